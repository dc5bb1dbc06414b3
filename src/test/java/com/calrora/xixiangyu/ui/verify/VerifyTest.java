/*
 * Runs the verification jobs as a logged-in user through AppUser. logIn registers a fresh
 * 138-prefixed number and keeps the server's User object in me. Tests preset state through me.f or
 * the server's credit, then check the result through the server's verify store and balance.
 * openCentre and openRow reach the verify centre from the Me tab. galleryPick and clip supply the
 * files that user.answer returns as the picker's or camera's result. VideoFrames stands in for
 * MediaMetadataRetriever, so the app can get a frame from the recorded clip. passed, submit and
 * tapBrand read or act on views of the current screen.
 */
package com.calrora.xixiangyu.ui.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrora.server.LocalServer;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ui.verify.activity.CarInfoActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.account.activity.DiamondRechargeActivity;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCarActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCentreActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyHeadViewActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifySuccessActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

/** The verification jobs as a logged-in user reaches them: Me tab, the verify centre, then a row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class VerifyTest {
    private AppUser user;
    /**
     * The server's own record of the logged-in user; writing to me.f before opening a screen sets
     * up what the server will report.
     */
    private LocalServer.User me;
    private final ByteArrayOutputStream seen = new ByteArrayOutputStream();

    @Before
    public void logIn() throws Exception {
        user = new AppUser(new PrintStream(seen, true, StandardCharsets.UTF_8));
        user.launch();
        // An 11-digit number with eight zero-padded random digits; for example, 42 gives
        // 13800000042.
        String phone = "138" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        user.register(phone, "Yun");
        me = AppUser.server().user(AppUser.server().userIdOf(phone));
    }

    @After
    public void quit() {
        user.quit();
    }

    private void openCentre() {
        user.tap("我的");
        user.tap(R.id.certification_center);
        user.waitFor(VerifyCentreActivity.class);
        // Waits for the car row's text, so all three rows are on screen before anything is tapped.
        user.until(() -> user.describe().contains("车辆认证"), "the three verification rows");
    }

    /** Taps this row of the verify centre, which opens that screen. */
    private void openRow(String row, Class<? extends Activity> screen) {
        openCentre();
        user.tap(row);
        user.waitFor(screen);
    }

    /** Whether the row at this index shows the passed mark. */
    private boolean passed(int row) {
        RecyclerView list = user.screen().findViewById(R.id.verify_centre_list);
        View item = list.getChildAt(row);
        // getChildAt returns null for an index not laid out, and that counts as not passed rather
        // than an error.
        return item != null && item.findViewById(R.id.verify_success).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theCentreShowsNothingVerifiedAndVideoWaitsForTheRealPersonCheck() {
        openCentre();
        assertFalse(passed(0));
        user.tap("视频认证");
        // The toast asking for the real-person check first shows up in the log, and the user stays
        // on the centre.
        user.until(() -> seen.toString(StandardCharsets.UTF_8).contains("请先真人认证"),
                "the toast to verify first");
        user.waitFor(VerifyCentreActivity.class);
    }

    @Test
    public void aHeadPhotoVerifiesTheRealPerson() throws Exception {
        openRow("真人认证", VerifyHeadViewActivity.class);
        user.tap(R.id.add_headview);
        user.answer(galleryPick());
        user.tap(R.id.next_step);
        user.waitFor(VerifySuccessActivity.class);
        // The server records the real-person check as is_real "1" and stores the upload under a
        // head/ path.
        assertEquals("1", me.f.get("is_real"));
        assertTrue(((String) me.f.get("head_img")).contains("head/"));

        user.tap(R.id.next_step);
        user.waitFor(VerifyCentreActivity.class);
        // The passed mark appears only once the centre reloads after returning from the success
        // screen, hence the wait.
        user.until(() -> passed(0), "the real-person row shown as passed");
    }

    @Test
    public void withoutAPhotoOfTheirOwnTheUserVerifiesByFaceScan() throws Exception {
        // The avatar was taken down (e.g. by moderation): the server asks for a face scan instead.
        me.f.put("head_img", "");
        openRow("真人认证", VerifyActivity.class);
        user.tap(R.id.tv_verify_start);
        user.waitFor(VerifySuccessActivity.class);
        assertEquals("1", me.f.get("is_real"));
    }

    /**
     * VideoFrames is added only for this test, because only the video screen needs a frame taken
     * from a clip.
     */
    @Test
    @Config(shadows = {ShadowNumericAddresses.class, VerifyTest.VideoFrames.class})
    public void aRecordedVideoIsUploadedAndWaitsForReview() throws Exception {
        // Verified as a real person before (see aHeadPhotoVerifiesTheRealPerson).
        me.f.put("is_real", "1");
        openRow("视频认证", VerifyVideoActivity.class);
        user.tap(R.id.iv_verify_video);
        // The camera's answer points at the file written by clip().
        user.answer(new Intent().setData(Uri.fromFile(clip())));
        user.waitFor(VerifyVideoActivity.class);
        user.tap(R.id.tv_verify_video_submit);
        user.waitFor(VerifyCentreActivity.class);
        assertTrue(seen.toString(StandardCharsets.UTF_8).contains("视频上传成功，请耐心等待审核结果"));
        // The server holds the video at status "0", the state this test pairs with the row reading
        // under review.
        assertEquals("0", AppUser.server().verify.status(me.id, "video"));
        user.until(() -> user.describe().contains("审核中"), "the video row shown as under review");
    }

    @Test
    public void aCarIsChargedItsPriceAndWaitsForReview() throws Exception {
        licenceOfACar();
        user.tap(R.id.iv_paperwork_in);
        user.answer(galleryPick());
        user.tap(R.id.iv_paperwork_out);
        user.answer(galleryPick());
        user.tap(R.id.tv_paperwork_submit);
        user.tap("确定");
        user.waitFor(VerifyCentreActivity.class);
        assertTrue(seen.toString(StandardCharsets.UTF_8).contains("资料提交成功，请等待工作人员审核"));
        // 150 diamonds credited less the first model's 120-diamond price leaves 30.
        assertEquals(30, AppUser.server().balance(me.id));
        assertEquals("101", AppUser.server().verify.cars.get(me.id).get("carId"));
        // The two car photos are stored as one string joined by |, so splitting gives two parts.
        assertEquals(2, AppUser.server().verify.cars.get(me.id).get("carImg").split("\\|").length);
        user.until(() -> user.describe().contains("审核中"), "the car row shown as under review");

        // Once the operator passes it, the car shows on my profile's car page.
        AppUser.server().verify.approveCar(me.id);
        // Closing the centre goes back to the main screen, from where the avatar opens the user's
        // own profile.
        user.screen().finish();
        user.waitFor(MainHDActivity.class);
        user.watch(1000);
        user.tap(R.id.img_head);
        user.waitFor(UserDetailActivity.class);
        // The nickname is matched in quotes, the way describe prints text, so the profile has
        // loaded the user's own data.
        user.until(() -> user.describe().contains("\"" + me.f.get("nickname") + "\""), "my profile");
        user.tap(R.id.careCertification);
        user.waitFor(CarInfoActivity.class);
        user.until(() -> user.describe().contains("\"朗逸\""), "the car");
    }

    @Test
    public void aCarMayGoWithoutPhotosOfTheCar() throws Exception {
        licenceOfACar();
        user.tap(R.id.tv_paperwork_no_image);
        user.waitFor(VerifyCentreActivity.class);
        // With no car photos the server stores an empty carImg and still holds the car at status
        // "0".
        assertEquals("", AppUser.server().verify.cars.get(me.id).get("carImg"));
        assertEquals("0", AppUser.server().verify.status(me.id, "car"));
    }

    @Test
    public void aCarDearerThanTheBalanceLeadsToRecharge() throws Exception {
        openCarVerify(150);
        tapBrand(2);
        // A different brand with the models panel's hide control tapped leads to a price above
        // 150, as the balance message shows.
        user.tap(R.id.tv_car_model_hide);
        user.until(() -> user.describe().contains("您当前账户有150个钻石"), "the price found above the balance");
        user.tap(R.id.tv_paperwork_submit);
        user.waitFor(DiamondRechargeActivity.class);
        // Nothing is charged when the price exceeds the balance; the submit button opens recharge
        // instead.
        assertEquals(150, AppUser.server().balance(me.id));
    }

    /** With this many diamonds, the car row of the verify centre. */
    private void openCarVerify(int diamonds) throws Exception {
        // Credits the server-side balance before the screen opens, so the car screen reads that
        // amount.
        AppUser.server().credit(me.id, diamonds);
        openRow("车辆认证", VerifyCarActivity.class);
    }

    /** With 150 diamonds: the first brand's first model (120 diamonds), then its licence, on to the car photos. */
    private void licenceOfACar() throws Exception {
        openCarVerify(150);
        tapBrand(0);
        user.tap("朗逸");
        // The submit button's text turns into the next-step label only after the balance has been
        // checked against the chosen model's price.
        user.until(() -> "下一步".contentEquals(submit().getText()), "the balance checked against the price");
        user.tap(R.id.iv_paperwork_license);
        user.answer(galleryPick());
        user.tap(R.id.tv_paperwork_submit);
    }

    private TextView submit() {
        return user.screen().findViewById(R.id.tv_paperwork_submit);
    }

    /** Taps the logo at this index of the brand grid, once the grid is shown. */
    private void tapBrand(int index) {
        user.until(() -> {
            RecyclerView grid = user.screen().findViewById(R.id.recyclerView);
            // The grid may not be attached or filled yet, so both null and too few children keep
            // the wait going.
            return grid != null && grid.getChildCount() > index;
        }, "the brand grid");
        // The grid is looked up again because the lambda's local is out of scope here.
        RecyclerView grid = user.screen().findViewById(R.id.recyclerView);
        grid.getChildAt(index).performClick();
        // Both checks guard the models panel, which may be missing or hidden until the brand click
        // takes effect.
        user.until(() -> user.screen().findViewById(R.id.tv_car_model_hide) != null
                && user.screen().findViewById(R.id.tv_car_model_hide).isShown(), "the models of the brand");
    }

    /** The picture the profile pages took from the gallery (AppUser.completeProfile), picked again. */
    static Intent galleryPick() {
        // Points at me.png in the public Pictures directory.
        return new Intent().setData(Uri.fromFile(new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png")));
    }

    /** The clip the camera app recorded. */
    public static File clip() throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4");
        // Creates the Movies directory first, since Files.write fails when the parent does not
        // exist.
        file.getParentFile().mkdirs();
        // Only a few bytes are written; the frame the app takes comes from VideoFrames, not from
        // this file's content.
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        return file;
    }

    /** The device decodes a frame of any video; Robolectric only of those registered. */
    @Implements(MediaMetadataRetriever.class)
    public static class VideoFrames extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            // Returns a new blank 64 by 64 bitmap whatever time or option is asked for.
            return Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        }
    }
}
