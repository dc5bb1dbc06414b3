/*
 * Starts the Matisse media picker only after runtime permission for the camera and both storage
 * permissions. Every method uses the same chain: RxPermissions asks for all three permissions at
 * once, a filter shows a toast and stops the chain on refusal, and only then is the picker
 * configured and launched with forResult. The chosen items return to the caller's onActivityResult
 * under the given request code. The methods differ in whether they start from an Activity or a
 * Fragment, how many items may be chosen, which MIME types are offered and which size filter
 * applies.
 */
package com.calrora.xixiangyu.ui.image;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.utils.GifSizeFilter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class ImagePickerHelper {

    /**
     * Lets the user pick up to maxCount images from an activity. Numbered check marks appear only
     * when more than one image may be chosen. Camera shots are saved as public files through the
     * app's FileProvider authority.
     */
    public static void pickImages(Activity activity, int maxCount, int requestCode) {
        // The picker is configured only inside subscribe, so nothing opens until the permission
        // request has answered.
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .filter(granted -> {
                    // RxPermissions emits one result for the whole request, which is true only
                    // when all three permissions are granted. A refusal shows the toast, and
                    // returning false drops the value, so subscribe never runs and the picker
                    // stays closed.
                    if (!granted) {
                        ToastUtil.showShortToast("权限被拒绝，不能使用本功能");
                    }
                    return granted;
                })
                .subscribe(granted -> Matisse.from(activity)
                        .choose(MimeType.ofImage(), false)
                        .countable(maxCount > 1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(
                                true,
                                "com.calrora.xixiangyu.fileprovider"))
                        .maxSelectable(maxCount)
                        .addFilter(new GifSizeFilter(320, 320, 5242880))
                        .restrictOrientation(1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .setOnSelectedListener((uriList, pathList) -> {
                        })
                        .showSingleMediaType(true)
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .autoHideToolbarOnSingleTap(true)
                        .theme(R.style.Matisse_Dracula)
                        .setOnCheckedListener(isOriginal -> {

                        })
                        .forResult(requestCode));
    }

    /**
     * Uses the same options as pickImages, but Matisse starts from the fragment, so the result
     * reaches the fragment's onActivityResult. RxPermissions is still built on the host activity,
     * so the fragment must be attached when this is called.
     */
    public static void pickImagesForFragment(Fragment fragment, int maxCount, int requestCode) {

        new RxPermissions(fragment.getActivity())
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .filter(granted -> {
                    if (!granted) {
                        // Handles a denial the same way as pickImages: the toast is shown and the
                        // chain ends without a picker.
                        ToastUtil.showShortToast("权限被拒绝，不能使用本功能");
                    }
                    return granted;
                })
                .subscribe(granted -> Matisse.from(fragment)
                        .choose(MimeType.ofImage(), false)
                        .countable(maxCount > 1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(
                                true,
                                "com.calrora.xixiangyu.fileprovider"))
                        .maxSelectable(maxCount)
                        .addFilter(new GifSizeFilter(320, 320, 5242880))
                        .restrictOrientation(1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .setOnSelectedListener((uriList, pathList) -> {
                        })
                        .showSingleMediaType(true)
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .autoHideToolbarOnSingleTap(true)
                        .theme(R.style.Matisse_Dracula)
                        .setOnCheckedListener(isOriginal -> {

                        })
                        .forResult(requestCode));
    }

    /**
     * Single-image picker from a fragment, limited to JPEG and PNG. MinImageSizeFilter refuses
     * images under 600 pixels on either side. Counting is off because only one item can be chosen.
     */
    public static void pickImagesFromFragment(Fragment fragment, int requestCode) {
        new RxPermissions(fragment.getActivity())
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .filter(granted -> {
                    if (!granted) {
                        ToastUtil.showShortToast("权限被拒绝，不能使用本功能");
                    }
                    return granted;
                })
                .subscribe(granted -> {
                    Matisse.from(fragment)
                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                            .capture(true)
                            .countable(false)
                            .addFilter(new MinImageSizeFilter())
                            .maxSelectable(1)
                            .captureStrategy(new CaptureStrategy(
                                    true,
                                    "com.calrora.xixiangyu.fileprovider"))
                            .theme(R.style.Matisse_Dracula)
                            .imageEngine(new GlideEngine())
                            .forResult(requestCode);
                });
    }

    /**
     * Single-image variant for an activity. It uses the same options as pickImages with
     * maxSelectable fixed at 1, while the numbered check mark stays on.
     */
    public static void pickImagesForActivity(Activity activity, int requestCode) {

        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .filter(granted -> {
                    if (!granted) {
                        ToastUtil.showShortToast("权限被拒绝，不能使用本功能");
                    }
                    return granted;
                })
                .subscribe(granted -> Matisse.from(activity)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(
                                true,
                                "com.calrora.xixiangyu.fileprovider"))
                        .maxSelectable(1)
                        .addFilter(new GifSizeFilter(320, 320, 5242880))
                        .restrictOrientation(1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .setOnSelectedListener((uriList, pathList) -> {
                        })
                        .showSingleMediaType(true)
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .autoHideToolbarOnSingleTap(true)
                        .theme(R.style.Matisse_Dracula)
                        .setOnCheckedListener(isOriginal -> {

                        })
                        .forResult(requestCode));
    }

    /**
     * Picker for one MP4 video from a fragment. Camera capture is allowed, and captured files use
     * the same FileProvider authority as the image pickers.
     */
    public static void pickVideo(Fragment fragment, int requestCode) {
        new RxPermissions(fragment.getActivity())
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .filter(granted -> {
                    if (!granted) {
                        ToastUtil.showShortToast("权限被拒绝，不能使用本功能");
                    }
                    return granted;
                })
                .subscribe(granted -> Matisse.from(fragment)
                        .choose(MimeType.of(MimeType.MP4))
                        .capture(true)
                        .countable(false)
                        .addFilter(new MinImageSizeFilter())
                        .maxSelectable(1)
                        .captureStrategy(new CaptureStrategy(true,
                                "com.calrora.xixiangyu.fileprovider"))
                        .theme(R.style.Matisse_Dracula)
                        .imageEngine(new GlideEngine())
                        .forResult(requestCode));
    }
}
