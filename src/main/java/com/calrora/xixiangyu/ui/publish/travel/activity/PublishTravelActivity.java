/*
 * Collects the details of a shared trip and publishes it through TravelPublishPresenter. The time
 * comes from a bottom sheet, the day count from a dialog, and the fee, partner and label choices
 * from three child screens whose results onActivityResult stores in fields. Publish first checks
 * isFormInvalid. If photos are chosen, loadOssInfo leads to showOssInfo, which compresses them
 * with Luban and uploads each one with an ImageUploadListener that shares one StringBuilder and
 * the remainingUploads count with this activity. Without photos, onImagesUploaded("") publishes at
 * once. On success showIndentPublished opens the new indent and closes the form.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.RegisterContract;
import com.calrora.xixiangyu.oss.ImageUploadType;
import com.calrora.xixiangyu.oss.OssUploader;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.TravelPublishPresenter;
import com.calrora.xixiangyu.ui.image.ImagePickerHelper;
import com.calrora.xixiangyu.ui.image.ImageSelectorAdapter;
import com.calrora.xixiangyu.ui.indent.activity.IndentDetailActivity;
import com.calrora.xixiangyu.ui.publish.common.SelectDateActivity;
import com.calrora.xixiangyu.util.TogetherTexts;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.calrora.xixiangyu.widget.PublishTogetherItemLayout;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;

import java.io.File;

import top.zibin.luban.Luban;

/**
 * 发布结伴旅行 (indent type 3): time, days, who pays and how to travel, partner, mood and hope
 * labels, text and up to three photos, for the destination picked before.
 */
public class PublishTravelActivity extends BaseActivity<TravelPublishPresenter> implements RegisterContract.RegisterView {

    /**
     * Day counts offered by showDaysPicker. The chosen entry goes to publishTravel without the 天
     * suffix, so index 7 sends "10".
     */
    private static final String[] PLAY_DAYS = {"1", "2", "3", "4", "5", "6", "7", "10", "15"};

    BaseTitleToolbar titleToolbar;
    PublishTogetherItemLayout mDestination;
    PublishTogetherItemLayout mTime;
    PublishTogetherItemLayout mDays;
    PublishTogetherItemLayout mMode;
    PublishTogetherItemLayout mPartner;
    PublishTogetherItemLayout mLabel;
    CheckBox mTell;
    CheckBox mReal;
    EditText mContent;
    RecyclerView mRecyclerView;
    TextView mPublish;

    private BottomSheetDialog bottomSheet;
    private ImageSelectorAdapter imageAdapter;
    /**
     * Position of the photo tile being replaced, read back when request 1001 returns.
     */
    private int selectedImageIndex;

    /**
     * At most one of timeCondition and customTime is non-empty: a preset clears customTime and a
     * picked date clears timeCondition. isFormInvalid accepts either one.
     */
    private String timeCondition = "";
    private String customTime = "";
    /**
     * Stays null until the days dialog is used; isFormInvalid does not check it, so publishTravel
     * may receive null here.
     */
    private String playDays;
    /** Label of who pays, and its pay_type code. */
    private String payMode;
    private String payType;
    /** Label of how to travel, sent as trip_mode. */
    private String tripMode;
    /** "" until chosen: the partner picker matches its rows against it. */
    private String partner = "";
    /**
     * Required by isFormInvalid; set only together with partner from request 121.
     */
    private String partnerSex;
    /**
     * travelSense, travelHope and label arrive together from request 122; label is also passed
     * back when TravelLabelActivity is reopened.
     */
    private String travelSense;
    private String travelHope;
    private String label;

    /**
     * Photos whose upload has not succeeded yet; ImageUploadListener publishes at zero.
     */
    int remainingUploads;

    /**
     * The destination is shown in its row, and an empty one fails isFormInvalid.
     */
    public static void start(Context context, String destination) {
        context.startActivity(new Intent(context, PublishTravelActivity.class).putExtra("destination", destination));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_travel;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        titleToolbar = findViewById(R.id.titleToolbar);
        mDestination = findViewById(R.id.ptl_travel_destination);
        mTime = findViewById(R.id.ptl_travel_time);
        mDays = findViewById(R.id.ptl_travel_days);
        mMode = findViewById(R.id.ptl_travel_mode);
        mPartner = findViewById(R.id.ptl_travel_partner);
        mLabel = findViewById(R.id.ptl_travel_label);
        mTell = findViewById(R.id.cb_travel_tell);
        mReal = findViewById(R.id.cb_real_verify);
        mContent = findViewById(R.id.et_travel_content);
        mRecyclerView = findViewById(R.id.rv_travel_images);
        mPublish = findViewById(R.id.tv_travel_publish);

        titleToolbar.setNavigationOnClickListener(this);
        // Topic "3" also gives the title sent with publishTravel and the hint in the content box.
        titleToolbar.setTitle(TogetherTexts.getTopicTitle("3"));
        mContent.setHint(TogetherTexts.getChatPrompt("3"));
        mDestination.setInfo(getIntent().getStringExtra("destination"));
        // One sheet is reused; showTimePicker sets fresh content on it each time it opens.
        bottomSheet = new BottomSheetDialog(activity);

        // Tapping the "add" tile picks up to getRemainingCount photos under request 1002; tapping
        // any other tile picks one photo under 1001 to replace that position.
        imageAdapter = new ImageSelectorAdapter(activity)
                .setListener(position -> {
                    if ("add".equals(imageAdapter.getData().get(position))) {
                        ImagePickerHelper.pickImages(activity, imageAdapter.getRemainingCount(), 1002);
                    } else {
                        selectedImageIndex = position;
                        ImagePickerHelper.pickImages(activity, 1, 1001);
                    }
                }).setMaxCount(3);
        // Four columns, holding at most the three photos allowed.
        mRecyclerView.setLayoutManager(new NonScrollGridLayoutManager(this, activity, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(imageAdapter);

        // Each tap adds no state here; all pickers report back through onActivityResult or their
        // own click handlers.
        RxView.clicks(mTime).subscribe(o -> showTimePicker());
        RxView.clicks(mDays).subscribe(o -> showDaysPicker());
        // Request codes 120, 121 and 122 are matched in onActivityResult, and the current values
        // are passed along to each picker.
        RxView.clicks(mMode).subscribe(o -> ModeAndFeeActivity.start(activity, 120, payMode, tripMode));
        RxView.clicks(mPartner).subscribe(o -> TravelPartnerActivity.start(activity, 121, partner));
        RxView.clicks(mLabel).subscribe(o -> TravelLabelActivity.start(activity, 122, label));
        RxView.clicks(mPublish).subscribe(o -> {
            if (isFormInvalid()) {
                showToast("请完善旅行信息");
                return;
            }
            // Photos exist if there is no "add" tile (all three slots filled) or more than one
            // entry. [add] publishes directly, while [p1, add] and [p1, p2, p3] upload first.
            if (!imageAdapter.getData().contains("add") || imageAdapter.getData().size() > 1) {
                // The loading view stays until showIndentPublished, showRegisterError or the
                // image-failure handler hides it.
                showLoading2();
                presenter.loadOssInfo();
            } else {
                onImagesUploaded("");
            }
        });
    }

    private boolean isFormInvalid() {
        // && binds tighter than ||, so time counts as missing only when both timeCondition and
        // customTime are empty. Content is trimmed, so text of spaces alone fails.
        return TextUtils.isEmpty(mDestination.getInfoString())
                || TextUtils.isEmpty(timeCondition) && TextUtils.isEmpty(customTime)
                || TextUtils.isEmpty(payType)
                || TextUtils.isEmpty(partnerSex)
                || TextUtils.isEmpty(mContent.getText().toString().trim());
    }

    private void showTimePicker() {
        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_time, null);
        RxView.clicks(view.findViewById(R.id.tv_time_casual)).subscribe(o -> {
            bottomSheet.dismiss();
            mTime.setInfo("不限时间");
            // Read back from the row so the value sent matches the text shown.
            timeCondition = mTime.getInfoString();
            customTime = "";
        });
        RxView.clicks(view.findViewById(R.id.tv_time_weekend)).subscribe(o -> {
            bottomSheet.dismiss();
            mTime.setInfo("平时周末");
            timeCondition = mTime.getInfoString();
            customTime = "";
        });
        RxView.clicks(view.findViewById(R.id.tv_time_custom)).subscribe(o -> {
            // The current row text goes to SelectDateActivity, and its answer returns as request
            // 117.
            SelectDateActivity.startForResult(activity, 117, mTime.getInfoString());
            bottomSheet.dismiss();
        });
        RxView.clicks(view.findViewById(R.id.tv_time_cancel)).subscribe(o -> bottomSheet.dismiss());
        bottomSheet.setContentView(view);
        bottomSheet.show();
    }

    private void showDaysPicker() {
        // Builds labels "1天" through "15天" in PLAY_DAYS order, so the dialog's which indexes both
        // arrays alike.
        String[] items = new String[PLAY_DAYS.length];
        for (int i = 0; i < PLAY_DAYS.length; i++) {
            items[i] = PLAY_DAYS[i] + "天";
        }
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    playDays = PLAY_DAYS[which];
                    mDays.setInfo(items[which]);
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every field as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 117:
                mTime.setInfo(data.getStringExtra("time"));
                customTime = mTime.getInfoString();
                timeCondition = "";
                break;
            case 120:
                payMode = data.getStringExtra("mode");
                tripMode = data.getStringExtra("fee");
                payType = data.getStringExtra("payType");
                // Shows "mode，fee", or only the mode when the fee is empty; payType is kept
                // separately for the form check.
                mMode.setInfo(TextUtils.isEmpty(tripMode) ? payMode : payMode + "，" + tripMode);
                break;
            case 121:
                partner = data.getStringExtra("partner");
                partnerSex = data.getStringExtra("sex");
                mPartner.setInfo(partner);
                break;
            case 122:
                travelSense = data.getStringExtra("sense");
                travelHope = data.getStringExtra("hope");
                label = data.getStringExtra("label");
                mLabel.setInfo(label);
                break;
            case 1002:
                // The picker's paths go to setItems; 1001 replaces only the tile at
                // selectedImageIndex with the first returned path.
                imageAdapter.setItems(Matisse.obtainPathResult(data));
                break;
            case 1001:
                imageAdapter.updateItem(selectedImageIndex, Matisse.obtainPathResult(data).get(0));
                break;
            default:
                break;
        }
    }

    /**
     * Public entry point that delegates to hideLoading2.
     */
    public void hideLoading() {
        hideLoading2();
    }

    /**
     * Publishes with the uploaded photo addresses joined by "|", or "" without photos.
     */
    final void onImagesUploaded(String photos) {
        // Content is sent untrimmed, although the check used its trimmed form; photos is "" when
        // no image was chosen.
        presenter.publishTravel(mDestination.getInfoString(), travelSense, travelHope, partnerSex, partner,
                timeCondition, customTime, playDays, tripMode, payType, mTell.isChecked(),
                mContent.getText().toString(), photos, TogetherTexts.getTopicTitle("3"), mReal.isChecked());
    }

    @Override
    public void showOssInfo(OSSInfoBean bean) {
        // Set before any upload starts, so with two photos the listeners count down from 2.
        remainingUploads = imageAdapter.getSelectedData().size();
        // One builder is shared by every listener to gather the uploaded addresses.
        StringBuilder builder = new StringBuilder();
        // Luban compresses the whole list at once on an io thread, and the files are then uploaded
        // one by one, each with its own listener.
        Flowable.just(imageAdapter.getSelectedData())
                .compose(RxTransformers.ioToIo())
                .flatMap(list -> Flowable.fromIterable(Luban.with(activity).load(list).get()))
                .subscribe((File file) -> OssUploader.getInstance().setInfo(bean)
                        .setImageType(ImageUploadType.header)
                        .setListener(new ImageUploadListener(this, builder))
                        .uploadSimple(file.getAbsolutePath()), throwable -> runOnUiThread(() -> {
                    // Compression or stream errors land here; this runs on the UI thread to clear
                    // the loading view and show a toast.
                    hideLoading2();
                    showToast("图片处理失败");
                }));
    }

    @Override
    public void showIndentPublished(String indentId) {
        hideLoading2();
        // Finishing removes the form, so Back from the detail page does not return to it.
        IndentDetailActivity.start(activity, indentId);
        finish();
    }

    @Override
    public void showRegisterError(String error) {
        // The form keeps its values, so the user can publish again.
        hideLoading2();
        showToast(error);
    }
}
