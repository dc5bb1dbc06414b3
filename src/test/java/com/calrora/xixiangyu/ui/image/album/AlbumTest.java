/*
 * Drives the app as a freshly registered user through AppUser against the LocalServer it returns,
 * checking album behaviour from both sides. Each test seeds photos straight into the server with
 * stored(), then walks the Me tab into AlbumActivity. It compares the activity's albumBeans count,
 * where the add tile counts as one, with the server's album list for this user. Gallery and video
 * results are fed back with user.answer after addFrom has opened the chooser popup, and seen
 * captures what the app prints so the thirty-photo test can find the limit message.
 */
package com.calrora.xixiangyu.ui.image.album;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.calrora.server.AlbumRoutes;
import com.calrora.server.LocalServer;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.verify.VerifyTest;
import com.calrora.xixiangyu.widget.VideoVerfyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ThreadLocalRandom;

/** The album jobs as a logged-in user reaches them: Me tab, then the album. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class AlbumTest {
    private AppUser user;
    private LocalServer server;
    private LocalServer.User me;
    /** The picture the profile pages took from the gallery (AppUser.completeProfile). */
    private File picture;
    /**
     * Filled through the auto-flushing PrintStream handed to AppUser; only
     * theAlbumTakesNoMoreThanThirtyPhotos reads it.
     */
    private final ByteArrayOutputStream seen = new ByteArrayOutputStream();

    @Before
    public void logIn() throws Exception {
        user = new AppUser(new PrintStream(seen, true, StandardCharsets.UTF_8));
        user.launch();
        // Builds an 11-digit number from "139" and eight zero-padded random digits, so a draw of
        // 4217 gives 13900004217, which lets each test register under its own phone.
        String phone = "139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        user.register(phone, "Mei");
        server = AppUser.server();
        // The server-side record of this user, whose id names stored files and keys every album
        // lookup below.
        me = server.user(server.userIdOf(phone));
        // twoPictures copies this file and stored reads its bytes, so both rely on it existing
        // once register has returned.
        picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
    }

    @After
    public void quit() {
        user.quit();
    }

    /** Opens the album from the Me tab and waits for this many tiles (the add tile included). */
    private void openAlbum(int tiles) {
        user.tap("我的");
        user.tap(R.id.album);
        user.waitFor(AlbumActivity.class);
        shows(tiles);
        // A change reloads the album with the same request, which the app drops within a second of the last.
        user.watch(1000);
    }

    /** Waits until the album holds this many tiles. */
    private void shows(int tiles) {
        user.until(() -> ((AlbumActivity) user.screen()).albumBeans.size() == tiles, tiles + " tiles in the album");
    }

    /** Taps the tile at this place of the first row. */
    private void tapTile(int id) {
        RecyclerView rows = user.screen().findViewById(R.id.pictures);
        // Only the first row is searched, so the id picks one of its three tiles; pictures_01 is
        // the album's first photo.
        rows.getChildAt(0).findViewById(id).performClick();
        user.watch(100);
    }

    /** The add tile, the album's last (scrolled to), then this choice of the chooser. */
    private void addFrom(int choice) {
        // Rows hold three tiles, so the add tile's row is last / 3 and its slot last % 3; with 30
        // tiles, last is 29, giving row 9 and pictures_03, while an empty album gives row 0 and
        // pictures_01.
        int last = ((AlbumActivity) user.screen()).albumBeans.size() - 1;
        RecyclerView rows = user.screen().findViewById(R.id.pictures);
        rows.scrollToPosition(last / 3);
        // After scrolling, the row has no view holder until it is laid out, so the click below
        // would fail without this wait.
        user.until(() -> rows.findViewHolderForAdapterPosition(last / 3) != null, "the last row");
        int[] slots = {R.id.pictures_01, R.id.pictures_02, R.id.pictures_03};
        rows.findViewHolderForAdapterPosition(last / 3).itemView.findViewById(slots[last % 3]).performClick();
        user.watch(100);
        // The chooser is whichever popup the application showed last, which is the one opened by
        // the add tile's click.
        PopupWindow chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        chooser.getContentView().findViewById(choice).performClick();
    }

    /** The gallery's answer: two pictures. */
    private Intent twoPictures() throws Exception {
        File second = new File(picture.getParentFile(), "me2.png");
        Files.copy(picture.toPath(), second.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // A second item is added so the result carries two URIs, the way a multi-pick from the
        // gallery returns them.
        ClipData two = ClipData.newRawUri("", Uri.fromFile(picture));
        two.addItem(new ClipData.Item(Uri.fromFile(second)));
        Intent picked = new Intent();
        picked.setClipData(two);
        return picked;
    }

    /** A photo this user uploaded before, kept by the server. */
    private AlbumRoutes.Item stored(String name) throws Exception {
        String key = server.store("images/photo/2026/1/1/" + me.id + "_photo_" + name + ".png", me.id,
                "image/png", Files.readAllBytes(picture.toPath()));
        // The album entry refers to the stored key without its leading "images/".
        return server.albums.add(me.id, key.substring("images/".length()));
    }

    /** The add tile on the wall of my profile page adds a gallery picture to my photos. */
    @Test
    public void myProfileWallAddsAPicture() throws Exception {
        stored("a");
        user.tap("我的");
        user.tap(R.id.img_head);
        user.waitFor(UserDetailActivity.class);
        // With one stored photo, the wall's second slot is the add tile, so the test waits for it
        // to be laid out and visible.
        user.until(() -> user.screen().findViewById(R.id.pictures_02) != null
                && user.screen().findViewById(R.id.pictures_02).isShown(), "the wall with its add tile");
        user.watch(1000);
        user.tap(R.id.pictures_02);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pictures).performClick();
        user.answer(new Intent().setData(Uri.fromFile(picture)));
        // The single stored photo plus the one just picked makes two.
        user.until(() -> server.albums.of(me.id).size() == 2, "the second photo");
    }

    @Test
    public void theAlbumListsMyPhotos() throws Exception {
        stored("a");
        stored("b");
        // Two photos plus the add tile make three tiles.
        openAlbum(3);
    }

    @Test
    public void picturesFromTheGalleryAreAddedToTheAlbum() throws Exception {
        openAlbum(1);
        addFrom(R.id.pictures);
        user.answer(twoPictures());
        // The empty album's add tile plus the two picked pictures.
        shows(3);
        assertEquals(2, server.albums.of(me.id).size());
    }

    @Test
    public void aVideoFromThePhoneIsAddedToTheAlbum() throws Exception {
        openAlbum(1);
        addFrom(R.id.videos);
        user.answer(new Intent().setData(Uri.fromFile(VerifyTest.clip())));
        shows(2);
        // The video is the user's only item, so it is at index 0, and the verification store must
        // credit its videoId to this user.
        AlbumRoutes.Item video = server.albums.of(me.id).get(0);
        assertEquals(me.id, server.verify.videoOwner(video.videoId));
    }

    @Test
    public void theAlbumTakesNoMoreThanThirtyPhotos() throws Exception {
        for (int i = 0; i < 29; i++) {
            stored("p" + i);
        }
        // Twenty-nine photos plus the add tile fill thirty tiles; two more would pass the limit,
        // so nothing is uploaded and the server stays at 29.
        openAlbum(30);
        addFrom(R.id.pictures);
        user.answer(twoPictures());
        user.until(() -> seen.toString(StandardCharsets.UTF_8).contains("相册最多30张"), "the album limit told");
        assertEquals(29, server.albums.of(me.id).size());
    }

    @Test
    public void aPhotoDeletedInEditModeLeavesTheAlbum() throws Exception {
        stored("a");
        AlbumRoutes.Item kept = stored("b");
        openAlbum(3);
        user.tap("编辑");
        // Deletes the first tile, so the remaining photo, checked by id below, must be the second
        // one stored.
        tapTile(R.id.pictures_01);
        user.tap(R.id.tv_album_dialog_delete);
        shows(2);
        assertEquals(1, server.albums.of(me.id).size());
        assertEquals(kept.id, server.albums.of(me.id).get(0).id);
    }

    @Test
    public void settingAGiftNeedsTheVideoVerification() throws Exception {
        stored("a");
        openAlbum(2);
        user.tap("编辑");
        tapTile(R.id.pictures_01);
        user.tap("设置礼物");
        user.until(() -> ((AlbumActivity) user.screen()).getSupportFragmentManager()
                .findFragmentByTag("show_video") instanceof VideoVerfyDialog, "the video verification dialog");
        // The verification dialog stops the gift from being set, so the item keeps giftId "0".
        assertEquals("0", server.albums.of(me.id).get(0).giftId);
    }
}
