/*
 * Shows an app-update prompt built from an AppVersionBean passed in the arguments, with a
 * change-log list, an update button and, unless the update is forced, a close icon. Tapping update
 * closes the dialog and asks for storage permission. If it is granted, the package download is
 * queued with the system DownloadManager and its id is stored in SystemPrefs. onStart then sizes
 * the window to 80% of the screen width, centred, on a transparent background.
 */
package com.calrora.xixiangyu.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.library.util.DateUtils;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.model.bean.system.AppVersionBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class UpdateDialogFragment extends DialogFragment {

    /**
     * The bean is stored as a Serializable, so onCreateDialog only works for instances made here.
     */
    public static UpdateDialogFragment newInstance(AppVersionBean params) {
        UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
        Bundle b = new Bundle();
        b.putSerializable("data", params);
        dialogFragment.setArguments(b);

        return dialogFragment;
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppVersionBean params = (AppVersionBean) this.getArguments().getSerializable("data");
        AlertDialog dialog = new AlertDialog.Builder(this.getActivity(), R.style.ActivityDialog).create();
        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_new_version, null);
        ImageView updateClose = view.findViewById(R.id.iv_update_close);
        // A force value of 1 removes the close icon, leaving the update button as the only exit
        // the layout offers; any other value wires the icon to dismiss.
        if (params.getForce() == 1) {
            updateClose.setVisibility(View.GONE);
        } else {
            RxView.clicks(updateClose).subscribe((v) -> dialog.dismiss());
        }
        RxView.clicks(view.findViewById(R.id.tv_update_now)).subscribe((v) -> {
            // The dialog closes before the permission prompt; the request is made through the
            // fragment's activity.
            dialog.dismiss();
            new RxPermissions(this.getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((granted) -> {
                if (granted) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(params.getUrl()));
                    request.setTitle("西厢遇");
                    request.setDescription("新版本下载中");
                    request.setMimeType("application/vnd.android.package-archive");
                    // Saves to the public Downloads folder under xxy_ plus the current time down
                    // to the second and .apk, so downloads started in different seconds get
                    // different names.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "xxy_" + DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss") + ".apk");
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // Keeps the id returned by enqueue in SystemPrefs and tells the user the
                    // download continues in the background.
                    SystemPrefs.setDownloadId(App.downloadManager.enqueue(request));
                    ToastUtil.showShortToast("已为您转入后台下载");
                } else {
                    // Without storage permission nothing is downloaded; the toast asks the user to
                    // enable it in settings and retry, or download the app again from the official
                    // site.
                    ToastUtil.showShortToast("存储权限被拒绝，请到设置中心打开相关权限，并重试，或从官网重新下载app");
                }
            });
        });
        RecyclerView changeLogView = view.findViewById(R.id.rv_update);
        changeLogView.setAdapter(new ChangeLogAdapter(params.getContent()));
        changeLogView.setLayoutManager(new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false));
        // With one span and no edge spacing, each entry gets 0 left and right and an 18 dp top
        // offset except the first, giving 18 dp between entries.
        changeLogView.addItemDecoration(new GridSpacingDecoration.GridSpacingBuilder().setSpanCount(1).setSpacing(18).build());
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = this.getDialog().getWindow();
        // A transparent background lets the layout's own shape show; the width is 80% of the
        // display, so 1080 px becomes 864 px, and the height wraps the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics d = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = (int) ((double) d.widthPixels * 0.8);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * One row per change-log string, each placed in tv_change_log.
     */
    private class ChangeLogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ChangeLogAdapter(@Nullable List<String> data) {
            super(R.layout.item_change_log, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_change_log, item);
        }
    }
}
