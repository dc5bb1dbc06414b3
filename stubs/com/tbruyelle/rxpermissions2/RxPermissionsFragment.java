/* Stand-in for RxPermissions (rxpermissions2)'s headless RxPermissionsFragment: only what RxPermissions uses. */
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** A UI-less fragment that makes the permission request and hands each answer to a subject. */
@SuppressWarnings("deprecation")
public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    /** Pending answers by permission name; an entry lives until Android answers. */
    private final Map<String, PublishSubject<Boolean>> pending = new HashMap<>();
    /** Permissions whose request dialog is already on screen. */
    private final List<String> asked = new ArrayList<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    /** The coming answer for the permission: one item, then completion. */
    Observable<Boolean> resultFor(String permission) {
        PublishSubject<Boolean> subject = pending.get(permission);
        if (subject == null) {
            subject = PublishSubject.create();
            pending.put(permission, subject);
        }
        return subject;
    }

    /** Asks for those permissions whose request is not already on screen. */
    void requestMissing(List<String> permissions) {
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (!asked.contains(permission)) {
                asked.add(permission);
                toAsk.add(permission);
            }
        }
        if (!toAsk.isEmpty()) {
            requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (permissions.length == 0) {
            // The request was interrupted: nothing was granted.
            permissions = asked.toArray(new String[0]);
            grantResults = new int[0];
        }
        for (int i = 0; i < permissions.length; i++) {
            asked.remove(permissions[i]);
            PublishSubject<Boolean> subject = pending.remove(permissions[i]);
            if (subject != null) {
                boolean granted = i < grantResults.length
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(granted);
                subject.onComplete();
            }
        }
    }
}
