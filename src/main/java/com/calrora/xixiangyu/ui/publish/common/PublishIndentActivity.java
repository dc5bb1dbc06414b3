/*
 * Collects the settings for a new activity invitation (theme, place, time, partner gender, fee,
 * text and up to three images) and hands them to TravelPublishPresenter. The "type" extra from the
 * start methods drives which sections initView shows. Pickers and bottom sheets report back
 * through onActivityResult under request codes 114, 117, 118, 119, 1001 and 1002. Publishing
 * without images calls showRegisterError(null) directly. With images, the presenter's OSS info
 * arrives in showOssInfo, which compresses and uploads each file. showIndentPublished then opens
 * the created invitation's detail page and closes this form.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.util.TogetherTexts;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.model.bean.system.MovieBean;
import com.calrora.xixiangyu.oss.ImageUploadType;
import com.calrora.xixiangyu.oss.OssUploader;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.TravelPublishPresenter;
import com.calrora.xixiangyu.contract.RegisterContract;
import com.calrora.xixiangyu.ui.image.ImagePickerHelper;
import com.calrora.xixiangyu.ui.image.ImageSelectorAdapter;
import com.calrora.xixiangyu.ui.indent.activity.IndentDetailActivity;
import com.calrora.xixiangyu.ui.publish.sport.activity.SelectThemeActivity;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.calrora.xixiangyu.widget.PublishTogetherItemLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.zhihu.matisse.Matisse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * 发布新的活动约会
 */

public class PublishIndentActivity extends BaseActivity<TravelPublishPresenter> implements RegisterContract.RegisterView {

    @BindView(R.id.ptl_indent_theme)
    PublishTogetherItemLayout mTheme;
    @BindView(R.id.ptl_indent_place)
    PublishTogetherItemLayout mPlace;
    @BindView(R.id.ptl_indent_time)
    PublishTogetherItemLayout mTime;
    @BindView(R.id.rb_indent_male)
    RadioButton mRbMale;
    @BindView(R.id.rb_indent_female)
    RadioButton mRbFemale;
    @BindView(R.id.rb_indent_both)
    RadioButton mRbBoth;
    @BindView(R.id.rg_indent_sex)
    RadioGroup mRgSex;
    @BindView(R.id.rb_indent_fee1)
    RadioButton mFee1;
    @BindView(R.id.rb_indent_fee2)
    RadioButton mFee2;
    @BindView(R.id.rg_indent_fee)
    RadioGroup mRgFee;
    @BindView(R.id.cb_indent_way)
    CheckBox mWay;
    @BindView(R.id.cb_indent_partner)
    CheckBox mPartner;
    @BindView(R.id.et_indent_content)
    TextInputEditText mContent;
    @BindView(R.id.tv_indent_publish)
    TextView mPublish;
    @BindView(R.id.rv_indent_images)
    RecyclerView mRecyclerView;

    @BindView(R.id.titleToolbar)
    BaseTitleToolbar titleToolbar;
    @BindView(R.id.conditions)
    View conditions;

    @BindView(R.id.cb_real_verify)
    View real;

    /**
     * One dialog is created in initView and reused by both the place and the time pickers; each
     * picker swaps in its own content view before show.
     */
    private BottomSheetDialog bottomSheet;
    /**
     * Set only from a PoiItem, either from the "place" extra or from request 118. Otherwise both
     * stay 0.0 and are sent that way.
     */
    private double latitude = 0.00, longitude = 0.00;
    /**
     * Filled only from a "film" extra, so it stays null for every type except film invitations.
     */
    private String movieId;
    private String indentType;
    /**
     * Gender code "1", "2" or "0", written by the sex radio group listener; it is mapped to a
     * label through TogetherTexts for validation and publishing.
     */
    private String partnerType = "";//性别类型
    private String feeType = "";//费用类型
    /**
     * timeCondition and customTime are kept mutually exclusive: choosing a preset clears
     * customTime, and request 117 clears timeCondition.
     */
    private String timeCondition = "";//时间条件
    private String customTime = "";//自定义时间
    private ImageSelectorAdapter imageAdapter;
    /**
     * Grid position remembered when an existing image is tapped, so the single result of request
     * 1001 replaces that cell.
     */
    private int selectedImageIndex;
    int uploadCount = 0;

    /**
     * Because && binds tighter than ||, the time check fails only when both timeCondition and
     * customTime are empty. Each other check fails on its own, and the theme is required even for
     * types whose theme row is hidden.
     */
    private boolean isFormInvalid() {
        return TextUtils.isEmpty(indentType)
                || TextUtils.isEmpty(TogetherTexts.getGenderLabel(partnerType))//性别类型
                || TextUtils.isEmpty(timeCondition) && TextUtils.isEmpty(customTime) //时间
                || TextUtils.isEmpty(mContent.getText().toString()) //内容
                || TextUtils.isEmpty(mTheme.getInfoString())//主题
                ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_indent;
    }

    //弹出选择地点
    private void showPlacePicker() {
        // The sheet offers two routes. A concrete place (request 118) also yields coordinates,
        // while a probable place (request 114) only sets the place text.
        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_place, null);
        ((TextView) view.findViewById(R.id.tv_place_detail)).setText("选择地点");
        RxView.clicks(view.findViewById(R.id.tv_place_detail))
                .subscribe(obj -> {
                    SelectPlaceActivity.startForResult(activity, 118, indentType, mTheme.getInfoString());
                    bottomSheet.dismiss();
                });
        RxView.clicks(view.findViewById(R.id.tv_place_probably))
                .subscribe(obj -> {
                    ProbablyPlaceActivity.start(activity, 114);
                    bottomSheet.dismiss();
                });
        RxView.clicks(view.findViewById(R.id.tv_place_cancel))
                .subscribe(obj -> bottomSheet.dismiss());
        bottomSheet.setContentView(view);
        bottomSheet.show();
    }

    //弹出选择时间
    private void showTimePicker() {
        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_time, null);
        RxView.clicks(view.findViewById(R.id.tv_time_casual))
                .subscribe(obj -> {
                    bottomSheet.dismiss();
                    mTime.setInfo("不限时间");
                    // A preset replaces a custom time from request 117, which replaces a preset.
                    timeCondition = mTime.getInfoString();
                    customTime = "";
                });
        RxView.clicks(view.findViewById(R.id.tv_time_weekend))
                .subscribe(obj -> {
                    bottomSheet.dismiss();
                    mTime.setInfo("平时周末");
                    timeCondition = mTime.getInfoString();
                    customTime = "";
                });
        RxView.clicks(view.findViewById(R.id.tv_time_custom))
                .subscribe(obj -> {
                    // The current time text is passed to the date screen, and its result arrives
                    // as request 117.
                    SelectDateActivity.startForResult(activity, 117, mTime.getInfoString());
                    bottomSheet.dismiss();
                });
        RxView.clicks(view.findViewById(R.id.tv_time_cancel)).subscribe(obj -> bottomSheet.dismiss());
        bottomSheet.setContentView(view);
        bottomSheet.show();
    }

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, PublishIndentActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The PoiItem is read back in initView, which fills the place text and the coordinates from
     * it.
     */
    public static void startWithPlace(Context context, String type, PoiItem poiItem) {
        Intent intent = new Intent(context, PublishIndentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("place", poiItem);
        context.startActivity(intent);
    }

    /**
     * Forces type "8". Without a PoiItem it puts a fixed "decision" text in the place row instead,
     * and the coordinates stay 0.0.
     */
    public static void startWithFilm(Context context, MovieBean bean, PoiItem poiItem) {
        Intent intent = new Intent(context, PublishIndentActivity.class);
        intent.putExtra("type", "8");
        intent.putExtra("film", bean);
        if(poiItem != null) {
            intent.putExtra("place", poiItem);
        } else {
            intent.putExtra("decision", "由对方决定");
        }
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        indentType = getIntent().getStringExtra("type");
        titleToolbar.setNavigationOnClickListener(this);
        // Flowable.just emits synchronously, so this configuration runs before the listeners
        // below. It must, because the fee and sex listeners read conditions' visibility on their
        // first emission.
        io.reactivex.Flowable.just(indentType)
            .subscribe(type -> {
                RxView.visibility(mPlace).accept(TogetherTexts.isSocialCode(type));
                RxView.visibility(findViewById(R.id.view_fee)).accept(TogetherTexts.isMealOrGameCode(type));
                titleToolbar.setTitle(TogetherTexts.getTopicTitle(type));
                mContent.setHint(TogetherTexts.getChatPrompt(type));
                mTheme.getInfoView().setHint("选择主题");
                RxView.visibility(mTheme).accept(TogetherTexts.isSportOrTravelCode(type));
                if ("8".equals(type)) {
                    mTheme.getInfoView().setHint("选择影片");
                }
                // These are substring tests on the literal, so "2,4".contains(type) matches type
                // "2" or "4". For those types the theme text is filled with the topic title, which
                // then satisfies the theme check in isFormInvalid.
                if ("2,4".contains(type)) {
                    mTheme.getInfoView().setText(TogetherTexts.getTopicTitle(type));
                }
                if ("2,4,5".contains(type)) {
                    conditions.setVisibility(View.GONE);
                }
                if ("6,7".contains(type)) {
                    mTheme.getInfoView().setText(TogetherTexts.getTopicTitle(type));
                }
            });

        // Read before the "place" extra, so a PoiItem title would overwrite this text if both were
        // present.
        if (getIntent().hasExtra("decision")) {
            mPlace.setInfo(getIntent().getStringExtra("decision"));
        }

        io.reactivex.Flowable.just(getIntent().hasExtra("place"))
                .filter(is -> is)
                .map(is -> (PoiItem) getIntent().getParcelableExtra("place"))
                .subscribe(poiItem -> {
                    mPlace.setInfo(poiItem.getTitle());
                    latitude = poiItem.getLatLonPoint().getLatitude();
                    longitude = poiItem.getLatLonPoint().getLongitude();
                });

        io.reactivex.Flowable.just(getIntent().hasExtra("film"))
                .filter(is -> is)
                .map(bs -> (MovieBean) getIntent().getSerializableExtra("film"))
                .subscribe(bean -> {
                    movieId = String.valueOf(bean.getId());
                    mTheme.setInfo(bean.getNm());
                });

        //相册
        imageAdapter = new ImageSelectorAdapter(activity)
                .setListener(position -> {
                    // The adapter uses the string "add" as the cell for adding more. Tapping it
                    // picks up to the remaining count (request 1002); tapping a real image picks
                    // one replacement (request 1001).
                    if ("add".equals(imageAdapter.getData().get(position))) {
                        ImagePickerHelper.pickImages(activity, imageAdapter.getRemainingCount(), 1002);
                    } else {
                        selectedImageIndex = position;
                        ImagePickerHelper.pickImages(activity, 1, 1001);
                    }
                }).setMaxCount(3);
        mRecyclerView.setLayoutManager(new NonScrollGridLayoutManager(this, activity, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(imageAdapter);
        bottomSheet = new BottomSheetDialog(activity);

        // 主题
        RxView.clicks(mTheme.getInfoView()).subscribe(obj -> {
            // The switch compares the displayed title text from getTopicTitle. Only these two
            // titles open theme selection, both under request 119; a tap does nothing for any
            // other title.
            switch (titleToolbar.getTitle().toString()) {
                case "运动健身":
                    SelectThemeActivity.start(activity, 119, indentType);
                    break;
                case "玩游戏":
                    SelectThemeActivity.start(activity, 119, indentType);
                    break;
            }
        });

        // The initial selection depends on UserStatusChecks.isSetupComplete().
        // RxRadioGroup.checkedChanges emits the current checked id on subscription, so the
        // listeners below set partnerType and feeType from this default right away.
        mRgSex.check(UserStatusChecks.isSetupComplete() ? R.id.rb_indent_female : R.id.rb_indent_male);
        mRgFee.check(UserStatusChecks.isSetupComplete() ? R.id.rb_indent_fee2 : R.id.rb_indent_fee1);

        RxRadioGroup.checkedChanges(mRgSex).subscribe(checkedId -> {
            // The second fee button's label depends on the selected gender. When that button is
            // selected and the fee section is visible, feeType is refreshed so it carries the new
            // label.
            mFee2.setText(mRgSex.getCheckedRadioButtonId() == R.id.rb_indent_male ? "当然你买单" : "我买单");
            if (conditions.getVisibility() != View.GONE && mRgFee.getCheckedRadioButtonId() == R.id.rb_indent_fee2) {
                feeType = mFee2.getText().toString();
            }
            mPartner.setEnabled(true);
            switch (checkedId) {
                case R.id.rb_indent_male:
                    mPartner.setText("对方可携带三两好友");
                    partnerType = "1";
                    break;
                case R.id.rb_indent_female:
                    mPartner.setText("对方可携带一名闺蜜");
                    partnerType = "2";
                    break;
                // Any other id, such as the "both" button, unchecks the partner box and records
                // gender code "0".
                default:
                    mPartner.setChecked(false);
                    partnerType = "0";
                    break;
            }
        });

        //选择费用类型
        RxRadioGroup.checkedChanges(mRgFee).subscribe(checkedId -> {
            // When conditions is hidden (types 2, 4 and 5), feeType stays empty and is sent
            // through getPayModeCode as such.
            if (conditions.getVisibility() == View.GONE) {
                return;
            }
            switch (checkedId) {
                case R.id.rb_indent_fee1:
                    // feeType holds the button's label, not a code. showRegisterError maps it through
                    // getPayModeCode, so editing these labels changes what that mapping receives.
                    feeType = mFee1.getText().toString();
                    break;
                case R.id.rb_indent_fee2:
                    feeType = mFee2.getText().toString();
                    break;
                default:
                    feeType = mFee1.getText().toString();
                    break;
            }
        });

        RxView.clicks(mTime).subscribe(obj -> showTimePicker());
        RxView.clicks(mPlace).subscribe(obj -> showPlacePicker());
        // Checks run in order, each stopping the flow. First empty content gets focus and a toast,
        // then an incomplete form gets a toast, and only then are images considered.
        RxView.clicks(mPublish).map(obj -> TextUtils.isEmpty(mContent.getText()))
                .subscribe(isEmpty -> {
                            if (isEmpty) {
                                mContent.requestFocus();
                                showToast("内容不能为空");
                                return;
                            }
                            //表单是否不完整
                            if (isFormInvalid()) {
                                //参数错误
                                ToastUtil.showShortToast("参数错误");
                                return;
                            }
                            //检查是否有图
                            if (imageAdapter.getSelectedData().size() == 0) {
                                showRegisterError(null);
                                return;
                            }
                            // With images, showRegisterError is not called here; the flow continues through
                            // presenter.loadOssInfo().
                            showLoading2();
                            presenter.loadOssInfo();
                        }
                );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, leaving the previous choices in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 114://模糊地址
                    mPlace.setInfo(data.getStringExtra("probably"));
                    break;
                case 119://选择主题
                    mTheme.setInfo(data.getStringExtra("theme"));
                    break;
                case 118://选择确定的地点
                    // The filter drops a missing or non-PoiItem extra, so the place text and
                    // coordinates change only for a real PoiItem.
                    io.reactivex.Flowable.just(data.getParcelableExtra("place"))
                            .filter(is -> is instanceof PoiItem)
                            .map(bs -> (PoiItem) bs)
                            .subscribe(poiItem -> {
                                mPlace.setInfo(poiItem.getTitle());
                                latitude = poiItem.getLatLonPoint().getLatitude();
                                longitude = poiItem.getLatLonPoint().getLongitude();
                            });
                    break;
                case 117: //自定义时间
                    mTime.setInfo(data.getStringExtra("time"));
                    customTime = mTime.getInfoString();
                    timeCondition = "";
                    break;
                case 1002://选择图片
                    // Replaces the adapter's items with the picker's path list rather than
                    // appending to it.
                    imageAdapter.setItems(Matisse.obtainPathResult(data));
                    break;
                case 1001://替换图片
                    // Only the first returned path is used, matching the single-image pick started
                    // for request 1001.
                    imageAdapter.updateItem(selectedImageIndex, Matisse.obtainPathResult(data).get(0));
                    break;
            }
        }
    }

    @Override
    public void showRegisterError(String imageLinks) {
        // Two flags become a JSON string. For example, mWay checked and mPartner unchecked gives
        // js "1" and xd "0".
        Map<String, String> map = new HashMap<>(2);
        map.put("js", mWay.isChecked() ? "1" : "0");
        map.put("xd", mPartner.isChecked() ? "1" : "0");

        // Arguments are positional, so the null slots and their order must match
        // publishIndent.
        presenter.publishIndent(indentType,
            mPlace.getInfoString(),
            TogetherTexts.getGenderLabel(partnerType),
            partnerType,
            TogetherTexts.getPayModeCode(feeType),
            timeCondition,
            customTime,
            null,
            null,
            mContent.getText().toString(),
            imageLinks,
            new JSONObject(map).toString(),
            mTheme.getInfoString(),
            null, null,
            latitude,
            longitude,
            movieId, ((Checkable) real).isChecked());
    }

    @Override
    public void showIndentPublished(String indentId) {
        IndentDetailActivity.start(activity, indentId);
        // Finishing removes the form from the back stack, so back from the detail page does not
        // return to it.
        finish();
    }

    @Override
    public void showOssInfo(OSSInfoBean bean) {
        // The count of images to upload, set before any upload starts. The same StringBuilder is
        // passed to every ImageUploadCallback, so all uploads append into one builder.
        uploadCount = imageAdapter.getSelectedData().size();
        StringBuilder builder = new StringBuilder();
        io.reactivex.Flowable.just(imageAdapter.getSelectedData())
                .compose(RxTransformers.ioToIo())
                .flatMap(list -> io.reactivex.Flowable.fromIterable(Luban.with(activity).load(list).get()))
                .subscribe(file -> {
                    OssUploader.getInstance().setInfo(bean).setImageType(ImageUploadType.header)
                            .setListener(new ImageUploadCallback(this, builder))
                            .uploadSimple(file.getAbsolutePath());
                }, throwable -> runOnUiThread(() -> {
                    hideLoading2();
                    ToastUtil.showShortToast("图片处理失败");
                }));
    }

}
