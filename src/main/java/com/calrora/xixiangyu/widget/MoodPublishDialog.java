/*
 * Shows a bottom dialog with camera, gallery and video actions, each gated by a runtime permission
 * request through RxPermissions. A tap requests the permissions and drops the result if no
 * listener is set. If all permissions are granted it calls the OnItemClickListener with 0, 1 or 2;
 * if any is refused it shows a toast and dismisses the dialog. A close icon dismisses, and the
 * optional dismiss listener is called before the framework's own dismissal handling.
 */
package com.calrora.xixiangyu.widget;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class MoodPublishDialog extends DialogFragment {

    public static final String TAG = "publish_mood_dialog";

    private OnItemClickListener listener;

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Sets an empty argument bundle, so getArguments() is non-null for instances made here.
     */
    public static MoodPublishDialog newInstance() {
        Bundle args = new Bundle();
        MoodPublishDialog fragment = new MoodPublishDialog();
        fragment.setArguments(args);

        return fragment;
    }

    public MoodPublishDialog setListener(OnItemClickListener listener) {
        this.listener = listener;

        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pop_mood, container);
        Window window = this.getDialog().getWindow();
        // A null window skips the styling but the click wiring below still runs.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Anchors the dialog to the bottom of the screen on a transparent background so only
            // the inflated layout shows.
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // ensure emits one boolean per click, true only when every listed permission is granted;
        // the prompt runs before the listener filter, so it appears even when no listener is set.
        RxView.clicks(root.findViewById(R.id.pi_mood_pop_camera)).compose(new RxPermissions(this.getActivity())
                .ensure(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE))
                .filter(granted -> this.listener != null)
                .subscribe(granted -> {
                    if (granted) {
                        this.listener.onItemClick(0);
                    } else {
                        // The toast tells the user that required permissions were refused and the
                        // feature cannot be used.
                        ToastUtil.showShortToast("必要权限被拒绝，该功能无法使用");
                        dismiss();
                    }
                }, Throwable::printStackTrace);
        RxView.clicks(root.findViewById(R.id.pi_mood_pop_gallery)).compose(new RxPermissions(this.getActivity())
                .ensure(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE))
                .filter(granted -> this.listener != null)
                .subscribe(granted -> {
                    if (granted) {
                        this.listener.onItemClick(1);
                    } else {
                        ToastUtil.showShortToast("必要权限被拒绝，该功能无法使用");
                        dismiss();
                    }
                }, Throwable::printStackTrace);
        // Video also needs RECORD_AUDIO on top of the camera and storage permissions; position 2
        // is sent only when all four are granted.
        RxView.clicks(root.findViewById(R.id.pi_mood_pop_video)).compose(new RxPermissions(this.getActivity())
                .ensure(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE))
                .filter(granted -> this.listener != null)
                .subscribe(granted -> {
                    if (granted) {
                        this.listener.onItemClick(2);
                    } else {
                        ToastUtil.showShortToast("必要权限被拒绝，该功能无法使用");
                        dismiss();
                    }
                }, Throwable::printStackTrace);

        RxView.clicks(root.findViewById(R.id.iv_publish_mood_close))
                .subscribe(o -> dismiss());
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Forwarded first so the outside listener runs before DialogFragment's own dismissal
        // handling.
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }

        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing before re-adding lets show be called on an instance that is already added;
            // any exception is printed and swallowed.
            manager.beginTransaction().remove(this).commit();
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public MoodPublishDialog setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;

        return this;
    }
}
