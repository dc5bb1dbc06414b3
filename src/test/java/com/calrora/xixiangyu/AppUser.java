package com.calrora.xixiangyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrora.library.util.TrayStorage;
import com.calrora.server.LocalServer;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.login.Information.KnowYouActivity;
import com.calrora.xixiangyu.ui.login.Information.MeetingAddressActivity;
import com.calrora.xixiangyu.ui.login.Information.PeopleExpectActivity;
import com.calrora.xixiangyu.ui.login.Information.PhotoWallActivity;
import com.calrora.xixiangyu.ui.login.Information.ProfessionalAcityvity;
import com.calrora.xixiangyu.ui.login.Information.ResidentialAddressActivity;
import com.calrora.xixiangyu.ui.login.Information.SatisfiedLocationActivity;
import com.calrora.xixiangyu.ui.login.Information.WantToSayActivity;
import com.calrora.xixiangyu.ui.login.Information.WeiXinCodeActivity;
import com.calrora.xixiangyu.ui.login.activity.LoginActivityNew;
import com.calrora.xixiangyu.ui.login.activity.QuickLoginActivity;
import com.calrora.xixiangyu.ui.login.activity.SetLoginPwdActivity;
import com.calrora.xixiangyu.ui.login.activity.VerificationLoginActivity;
import com.calrora.xixiangyu.ui.system.activity.RecommendActivity;
import com.calrora.xixiangyu.ui.system.activity.SettingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The person at the phone, for the start command and the start tests. Robolectric starts nothing on its own, so this
 * does what the system would: it launches the manifest's launcher activity, creates each activity the app starts
 * (destroying finished ones and handing results back), runs the services the app starts, answers the permission
 * prompt with "allow" (but what the user refuses), and types and taps on the screen in front of it. The app talks to a LocalServer on 127.0.0.1.
 */
public final class AppUser {
    /** One per sandbox: ApiConstants reads the address once, when it is first loaded. */
    private static LocalServer server;

    private final Application app = RuntimeEnvironment.getApplication();
    private final PrintStream out;
    private final List<Screen> screens = new ArrayList<>();
    /** Requests for a result the app made to other apps (a picker, the camera), waiting for the user. */
    private final List<Intent> outside = new ArrayList<>();
    /** Permissions the user refuses for good at the prompt, and those the prompt asked for, once a prompt. */
    public final List<String> refuses = new ArrayList<>();
    public final List<String> asked = new ArrayList<>();
    private String shown = "";
    private int toasts;

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** out: where to print each new screen, or null. */
    public AppUser(PrintStream out) throws Exception {
        this.out = out;
        server();
        // The device's id, which Robolectric leaves unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0d3c9b7f2468");
        // A new process: singletons built for an earlier run's App are made again for this one.
        App.appComponent = null;
        Field trayContext = TrayStorage.class.getDeclaredField("context");
        trayContext.setAccessible(true);
        trayContext.set(null, app);
    }

    public static synchronized LocalServer server() throws IOException {
        if (server == null) {
            server = new LocalServer().start();
            System.setProperty("xixiangyu.server", server.baseUrl());
        }
        if (!server.baseUrl().equals(ApiConstants.getApiBaseUrl())) {
            throw new IllegalStateException("the app was pointed at " + ApiConstants.getApiBaseUrl() + " before");
        }
        return server;
    }

    /** Taps the launcher icon: the activity of the manifest's MAIN/LAUNCHER filter. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        main.setClassName(app, app.getPackageManager().resolveActivity(main, 0).activityInfo.name);
        open(main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
        return screen();
    }

    /** The activity on top. */
    public Activity screen() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).controller.get();
    }

    /** Lets the app run until the activity on top is a T (at most 20 s); fails with what is on screen instead. */
    public <T extends Activity> T waitFor(Class<T> type) {
        until(() -> type.isInstance(screen()), type.getSimpleName());
        return type.cast(screen());
    }

    /** Lets the app run until the condition holds, at most 20 s. */
    public void until(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited for " + what + ", the screen shows " + describe());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app run for this long, as a user looking at the screen. */
    public void watch(long millis) {
        long end = System.currentTimeMillis() + millis;
        until(() -> System.currentTimeMillis() > end, "the time to pass");
    }

    /** Types into the field with this id on the screen on top. */
    public void type(int id, String text) {
        View field = visible(id);
        field.requestFocus();
        ((EditText) field).setText(text);
        step();
    }

    /** Taps the view with this id on the screen on top; it must be shown, have a size and be enabled. */
    public void tap(int id) {
        press(visible(id), name(id));
    }

    /** A finger can hit only a view with a width and a height. */
    private void press(View view, String what) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(what + " is not on the screen: " + describe());
        }
        if (!view.isEnabled()) {
            throw new AssertionError(what + " is not enabled on " + describe());
        }
        view.performClick();
        step();
    }

    /** Answers the app's latest request to another app (the picker, the camera) as that app does: OK, with data. */
    public void answer(Intent data) {
        until(() -> !outside.isEmpty(), "a request to another app");
        shadowOf(screen()).receiveResult(outside.remove(outside.size() - 1), Activity.RESULT_OK, data);
        step();
    }

    /** Taps the view showing this text (or the clickable view holding it), in a dialog first, once it is shown. */
    public void tap(String text) {
        View[] found = new View[1];
        until(() -> {
            for (View window : windows()) {
                found[0] = found[0] != null ? found[0] : withText(window, text);
            }
            return found[0] != null;
        }, "\"" + text + "\"");
        View view = found[0];
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        press(view, "\"" + text + "\"");
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The windows on screen, top first: shown dialogs, then the activity. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).getWindow() != null) {
                windows.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        if (screen() != null) {
            windows.add(screen().getWindow().getDecorView());
        }
        return windows;
    }

    private View visible(int id) {
        for (View window : windows()) {
            View view = window.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError(name(id) + " is not on " + describe());
    }

    private String name(int id) {
        return app.getResources().getResourceEntryName(id);
    }

    /** The SMS code the server sent to this phone, as the phone would receive it. */
    public String smsFor(String phone) {
        until(() -> server.smsCode(phone) != null, "an SMS code for " + phone);
        return server.smsCode(phone);
    }

    /**
     * Logs in from the login screens as a user does: "switch account" on the quick-login screen, the number, "next",
     * then the SMS code (and, for a number the server does not know, a password to register with) and the login
     * button. Ends on the main screen or, for a profile not yet complete, on its first page. It takes a second first:
     * the app drops a form request repeated within one.
     */
    public void logIn(String phone, String password) {
        watch(1000);
        until(() -> screen() instanceof QuickLoginActivity || screen() instanceof LoginActivityNew, "a login screen");
        if (screen() instanceof QuickLoginActivity) {
            tap(R.id.switch_account);
        }
        waitFor(LoginActivityNew.class);
        type(R.id.et_login_mobile, phone);
        tap(R.id.btn_login_next);
        until(() -> screen() instanceof VerificationLoginActivity || screen() instanceof SetLoginPwdActivity,
                "the SMS code screen");
        type(R.id.et_verification, smsFor(phone));
        if (screen() instanceof SetLoginPwdActivity) {
            type(R.id.et_pwd, password);
        }
        tap(R.id.btn_login);
        until(() -> screen() instanceof MainHDActivity || screen() instanceof KnowYouActivity,
                "the main screen or the profile pages");
    }

    /** From the main screen: "我的", settings, "log out" and its confirmation; ends on the login screen. */
    public void logOut() {
        waitFor(MainHDActivity.class);
        tap("我的");
        tap(R.id.setting);
        waitFor(SettingActivity.class);
        tap(R.id.tv_setting_logout);
        tap("退出");
        waitFor(LoginActivityNew.class);
    }

    /**
     * Fills the profile pages as a new user does (the first choices of each list, a picture from the gallery) and
     * submits them on the last one; on the main screen it closes the recommended users opened over it on a day's
     * first start, as a user not interested does.
     */
    public void completeProfile(String nickname) throws IOException {
        waitFor(KnowYouActivity.class);
        if (screen().findViewById(R.id.next_step).isEnabled()) {
            throw new AssertionError("next is enabled before the fields are filled: " + describe());
        }
        type(R.id.et_nick_name, nickname);
        for (int field : new int[]{R.id.ly_birthday, R.id.ly_height, R.id.ly_wight}) {
            tap(field);
            tap(R.id.tv_finish);
        }
        tap(R.id.next_step);
        waitFor(MeetingAddressActivity.class);
        tap("找对象");
        tap(R.id.next_step);
        waitFor(SatisfiedLocationActivity.class);
        tap("眼睛");
        tap(R.id.next_step);
        waitFor(PeopleExpectActivity.class);
        // The first of the expectations shown for the chosen sex.
        tap(((TextView) screen().findViewById(R.id.type)).getText().toString());
        waitFor(ProfessionalAcityvity.class);
        tap("IT互联网");
        tap("程序员");
        waitFor(ResidentialAddressActivity.class);
        tap("浙江");
        tap("杭州");
        waitFor(WantToSayActivity.class);
        tap("喜欢旅行和美食，希望遇见有趣的你");
        // Two more batches of the ten suggestions: the second shows the last five again.
        tap("换一批");
        tap("换一批");
        tap("会做饭，想找个人一起吃饭");
        tap(R.id.next_step);
        waitFor(PhotoWallActivity.class);
        tap(R.id.photo_albums);
        answer(new Intent().setData(Uri.fromFile(galleryPicture())));
        waitFor(WeiXinCodeActivity.class);
        type(R.id.et_describe, "wx_" + nickname);
        tap(R.id.complete);
        // A second on the next screen: the app drops a repeat of the avatar's upload-token request within one.
        watch(1000);
        until(() -> screen() instanceof MainHDActivity || screen() instanceof RecommendActivity, "the main screen");
        if (screen() instanceof RecommendActivity) {
            tap(R.id.iv_recommend_close);
        }
    }

    /** A new user: logs in with this phone (registering with "secret66"), completes the profile, ends on the main screen. */
    public void register(String phone, String nickname) throws IOException {
        logIn(phone, "secret66");
        completeProfile(nickname);
        waitFor(MainHDActivity.class);
    }

    /** A picture in the phone's gallery: a plain 200 x 200 PNG. */
    public File galleryPicture() throws IOException {
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        picture.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFEF5871);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** The activity on top and the texts it shows (hints of empty fields in brackets), each dialog after a "/". */
    public String describe() {
        if (screen() == null) {
            return "(no screen)";
        }
        StringBuilder sb = new StringBuilder(screen().getClass().getSimpleName()).append(':');
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            sb.append(i < windows.size() - 1 ? " /" : "");
            texts(windows.get(i), sb);
        }
        return sb.toString();
    }

    /** The texts of the latest toast (the app's toasts have their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        StringBuilder sb = new StringBuilder();
        texts(toast.getView(), sb);
        return sb.toString();
    }

    private static void texts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                sb.append(" \"").append(text.getText()).append('"');
            } else if (text.getHint() != null && text.getHint().length() > 0) {
                sb.append(" [").append(text.getHint()).append(']');
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), sb);
            }
        }
    }

    /** One round of what the system does: main-thread work, started services and activities, finished ones. */
    private void step() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean more = false;
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                startService(service);
                more = true;
            }
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity();
                open(started.intent, started.requestCode);
                more = true;
            }
            for (int i = screens.size() - 1; i >= 0; i--) {
                if (screens.get(i).controller.get().isFinishing()) {
                    close(i);
                    more = true;
                }
            }
            if (!more) {
                break;
            }
        }
        show();
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            allow(intent);
            return;
        }
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            print("(outside the app: " + intent + ")");
            if (requestCode >= 0) {
                outside.add(intent);
            }
            return;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity below = screen();
        if (below != null) {
            screens.get(screens.size() - 1).controller.pause();
        }
        screens.add(new Screen(Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume()
                .visible().topActivityResumed(true), intent, requestCode));
        if (below != null && !below.isFinishing()) {
            screens.get(screens.size() - 2).controller.stop();
        }
    }

    /** The system's permission prompt: the user allows everything asked for but what they refuse for good. */
    private void allow(Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        print("(allows " + Arrays.toString(names) + " but " + refuses + ")");
        asked.addAll(Arrays.asList(names));
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            if (!refuses.contains(names[i])) {
                shadowOf(app).grantPermissions(names[i]);
                results[i] = PackageManager.PERMISSION_GRANTED;
            } else {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        Intent answer = new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(screen()).receiveResult(request, Activity.RESULT_OK, answer);
    }

    private void close(int index) {
        Screen gone = screens.remove(index);
        boolean wasTop = index == screens.size();
        if (wasTop) {
            gone.controller.pause();
        }
        if (index > 0 && gone.requestCode >= 0) {
            ShadowActivity finished = shadowOf(gone.controller.get());
            shadowOf(screens.get(index - 1).controller.get())
                    .receiveResult(gone.intent, finished.getResultCode(), finished.getResultIntent());
        }
        if (wasTop && !screens.isEmpty()) {
            Screen back = screens.get(screens.size() - 1);
            back.controller.restart().resume().topActivityResumed(true);
        }
        gone.controller.stop().destroy();
    }

    /** Ends the run: every activity is destroyed, as when the process goes. */
    public void quit() {
        while (!screens.isEmpty()) {
            screens.get(screens.size() - 1).controller.get().finish();
            close(screens.size() - 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show() {
        List<Toast> shownToasts = shadowOf(app).getShownToasts();
        while (toasts < shownToasts.size()) {
            Toast shownToast = shownToasts.get(toasts++);
            StringBuilder toast = new StringBuilder("(toast:");
            if (shownToast.getView() != null) {
                texts(shownToast.getView(), toast);
            } else {
                toast.append(' ').append(ShadowToast.getTextOfLatestToast());
            }
            print(toast.append(')').toString());
        }
        String now = describe();
        if (!now.equals(shown)) {
            shown = now;
            print(now);
        }
    }

    private void print(String line) {
        if (out != null) {
            out.println(line);
        }
    }
}
