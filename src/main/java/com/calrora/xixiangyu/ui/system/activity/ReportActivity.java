/*
 * Collects a report and sends it through FriendPresenter4. Reasons load from the presenter into
 * ReportReasonAdapter, whose taps go to ReportReasonClickListener, and updateSelection restyles
 * the submit button. Photos are picked into ImageSelectorAdapter, limited to MAX_IMAGES. Submit
 * needs a reason: without photos it calls reportUser at once with null photos. Otherwise
 * loadOssInfo leads to showOssInfo, which compresses the photos with Luban and uploads each one
 * with a ReportUploadCallback that shares one StringBuilder and pendingUploads.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.FeedbackContract;
import com.calrora.xixiangyu.model.bean.ReportReasonBean;
import com.calrora.xixiangyu.oss.ImageUploadType;
import com.calrora.xixiangyu.oss.OssUploader;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.FriendPresenter4;
import com.calrora.xixiangyu.ui.image.ImagePickerHelper;
import com.calrora.xixiangyu.ui.image.ImageSelectorAdapter;
import com.calrora.xixiangyu.ui.system.adapter.ReportReasonAdapter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 举报: a user (type 0), an indent (type 1) or a mood (type 2). One reason from the server list,
 * a description and up to four photos, which go to OSS first.
 */
public class ReportActivity extends BaseActivity<FriendPresenter4> implements FeedbackContract.FeedbackView {

    /**
     * Read back in initView; any type other than TYPE_INDENT or TYPE_MOOD gets the user title.
     */
    public static final int TYPE_USER = 0;
    public static final int TYPE_INDENT = 1;
    public static final int TYPE_MOOD = 2;
    /**
     * Also gives the grid columns and the count's second number, as in "2/4".
     */
    private static final int MAX_IMAGES = 4;

    @BindView(R.id.tv_report_cancel)
    ImageView reportCancel;
    @BindView(R.id.et_report)
    EditText mContent;
    @BindView(R.id.tv_report_count)
    TextView mImageCount;
    @BindView(R.id.rv_report)
    RecyclerView mRecyclerView;
    @BindView(R.id.reason_list)
    RecyclerView reasonList;
    @BindView(R.id.tv_report_submit)
    RoundTextView mSubmit;
    @BindView(R.id.tv_report_title)
    TextView reportTitle;

    ReportReasonAdapter reasonAdapter;
    ReportReasonBean selectedReason;
    /**
     * Sent as the report "title": what is reported, followed by the indent or mood id for those
     * types, e.g. "举报动态:123".
     */
    String reportedUserId;
    /**
     * Photos whose upload has not succeeded yet; ReportUploadCallback submits at zero.
     */
    int pendingUploads;

    private ImageSelectorAdapter imageAdapter;
    /**
     * Position of the tile being replaced, read when request 1001 returns.
     */
    private int selectedIndex;

    /**
     * @param userId the reported user
     * @param type   TYPE_USER, TYPE_INDENT or TYPE_MOOD
     * @param id     the indent or mood id; null for a user
     */
    public static void start(Context context, String userId, int type, String id) {
        context.startActivity(new Intent(context, ReportActivity.class)
                .putExtra("userId", userId)
                .putExtra("type", type)
                .putExtra("id", id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.colorPageBg, true);
        // If the type extra is missing, the screen defaults to TYPE_USER.
        int type = getIntent().getIntExtra("type", TYPE_USER);
        String id = getIntent().getStringExtra("id");
        String title = type == TYPE_INDENT ? "举报邀约" : type == TYPE_MOOD ? "举报动态" : "举报用户";
        reportTitle.setText(title);
        // An indent with id 8 gives "举报邀约:8"; a user with null id gives just "举报用户".
        reportedUserId = id == null ? title : title + ":" + id;

        reasonAdapter = new ReportReasonAdapter(new ArrayList<>());
        reasonAdapter.setOnItemClickListener(new ReportReasonClickListener(this));
        reasonList.setLayoutManager(new LinearLayoutManager(activity));
        reasonList.setAdapter(reasonAdapter);

        imageAdapter = new ImageSelectorAdapter(activity)
                .setListener(position -> {
                    // The "add" tile picks more photos (1002); any other tile is replaced (1001).
                    if ("add".equals(imageAdapter.getData().get(position))) {
                        ImagePickerHelper.pickImages(activity, imageAdapter.getRemainingCount(), 1002);
                    } else {
                        selectedIndex = position;
                        ImagePickerHelper.pickImages(activity, 1, 1001);
                    }
                })
                .setMaxCount(MAX_IMAGES)
                .setColumns(MAX_IMAGES);
        mRecyclerView.setLayoutManager(new ReportLayoutManager(this, activity, MAX_IMAGES));
        mRecyclerView.setAdapter(imageAdapter);
        // Both run once at start, so the count reads "0/4" and the button is grey before the
        // reasons arrive.
        showImageCount();
        updateSelection();

        RxView.clicks(reportCancel).subscribe(o -> finish());
        RxView.clicks(mSubmit).subscribe(o -> submit());

        // The reasons arrive in showReportReasons.
        presenter.loadReportReasons();
    }

    private void submit() {
        if (selectedReason == null) {
            showToast("请选择举报原因");
            return;
        }
        // imageCount skips the "add" tile, so only real photos lead to the upload path.
        if (imageCount() == 0) {
            // The userId and imId extras come from the intent; the final null means no photos.
            presenter.reportUser(getIntent().getStringExtra("userId"), getIntent().getStringExtra("imId"),
                    reportedUserId, selectedReason.getReason(), mContent.getText().toString(), null);
        } else {
            // The photos go to OSS once the upload info arrives in showOssInfo.
            presenter.loadOssInfo();
        }
    }

    /**
     * The submit button looks active only once a reason is chosen.
     */
    final void updateSelection() {
        boolean chosen = selectedReason != null;
        // A chosen reason gives a pink button with white text, otherwise grey with grey text.
        // submit still checks the reason on its own.
        mSubmit.getDelegate().setBackgroundColor(Color.parseColor(chosen ? "#F9989F" : "#EFEFEF"));
        mSubmit.setTextColor(Color.parseColor(chosen ? "#ffffff" : "#999999"));
    }

    private int imageCount() {
        int count = 0;
        // The "add" tile is not counted, so [p1, p2, add] gives 2.
        for (String path : imageAdapter.getData()) {
            if (!"add".equals(path)) {
                count++;
            }
        }
        return count;
    }

    private void showImageCount() {
        // Shows the photo count out of MAX_IMAGES, e.g. "2/4".
        mImageCount.setText(String.format("%d/%d", imageCount(), MAX_IMAGES));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A cancelled pick returns earlier, leaving the list and the count unchanged.
        if (requestCode == 1002) {
            imageAdapter.setItems(Matisse.obtainPathResult(data));
        } else if (requestCode == 1001) {
            imageAdapter.updateItem(selectedIndex, Matisse.obtainPathResult(data).get(0));
        }
        // Refreshes the count after either request code.
        showImageCount();
    }

    @Override
    public void showReportReasons(List<String> names) {
        List<ReportReasonBean> reasons = new ArrayList<>();
        for (String name : names) {
            ReportReasonBean bean = new ReportReasonBean();
            bean.setReason(name);
            reasons.add(bean);
        }
        // A new reason list clears any earlier choice, because that bean is no longer in the list;
        // updateSelection greys the button again.
        selectedReason = null;
        reasonAdapter.setNewData(reasons);
        updateSelection();
    }

    @Override
    public void showOssInfo(OSSInfoBean bean) {
        // The paths are copied on the main thread before the work moves to io threads.
        List<String> paths = new ArrayList<>(imageAdapter.getSelectedData());
        // Set before any upload starts, so an early success cannot reach zero too soon.
        pendingUploads = paths.size();
        StringBuilder builder = new StringBuilder();
        // Luban compresses every path in one go, and each resulting file is uploaded with its own
        // callback sharing the builder.
        Flowable.just(paths)
                .compose(RxTransformers.ioToIo())
                .flatMap(list -> Flowable.fromIterable(Luban.with(activity).load(list).get()))
                .subscribe((File file) -> OssUploader.getInstance()
                        .setInfo(bean)
                        .setImageType(ImageUploadType.inform)
                        .setListener(new ReportUploadCallback(this, builder))
                        .uploadSimple(file.getAbsolutePath()), Throwable::printStackTrace);
    }

    @Override
    public void showSubmitSuccess() {
        // Finishing on success closes the report screen; a failed request leaves the form open.
        showToast("举报成功，我们会尽快处理");
        finish();
    }
}
