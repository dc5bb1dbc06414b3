package com.calrora.xixiangyu.ui.indent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.calrora.server.IndentRoutes;
import com.calrora.server.LocalServer;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.indent.activity.IndentDetailActivity;
import com.calrora.xixiangyu.ui.publish.common.ProbablyPlaceActivity;
import com.calrora.xixiangyu.ui.publish.common.PublishIndentActivity;
import com.calrora.xixiangyu.ui.publish.common.SelectDateActivity;
import com.calrora.xixiangyu.ui.publish.film.activity.SelectCinemaActivity;
import com.calrora.xixiangyu.ui.publish.film.activity.SelectFilmActivity;
import com.calrora.xixiangyu.ui.publish.sport.activity.SelectThemeActivity;
import com.calrora.xixiangyu.ui.publish.travel.activity.ModeAndFeeActivity;
import com.calrora.xixiangyu.ui.publish.travel.activity.PublishTravelActivity;
import com.calrora.xixiangyu.ui.publish.travel.activity.TravelDestinationActivity;
import com.calrora.xixiangyu.ui.publish.travel.activity.TravelPartnerActivity;
import com.calrora.xixiangyu.widget.PublishTogetherItemLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing invitations from the 厢遇 page's button, as a man without VIP: the publish gate offers paying the
 * server's price in diamonds; against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class PublishIndentTest {
    private AppUser user;
    private LocalServer server;
    private String me;

    @Before
    public void logIn() throws Exception {
        user = new AppUser(null);
        server = AppUser.server();
        String phone = String.format("1370200%04d", server.users.size());
        user.launch();
        user.register(phone, "发" + server.users.size());
        me = server.userIdOf(phone);
    }

    @After
    public void quit() {
        user.quit();
    }

    /** Type 连麦交友, paid with 20 diamonds, a photo, any time, a text; the new invitation opens. */
    @Test
    public void aPaidVoiceChatInvitationIsPublishedAndOpens() {
        server.credit(me, 20);
        openForm("连麦交友");
        // The "add" tile, then the picture already in the phone's gallery.
        user.tap(R.id.iv_select_photo_item);
        user.answer(new Intent().setData(Uri.fromFile(
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png"))));
        IndentRoutes.Indent indent = finish("晚上一起连麦聊聊天");
        user.until(() -> user.describe().contains("晚上一起连麦聊聊天"), "the new invitation");
        assertEquals(me, indent.userId);
        assertEquals("2", indent.f.get("type"));
        assertTrue(indent.f.get("photos").contains(me + "_"));
        assertEquals(0, server.balance(me));
    }

    /** An empty text is refused on the phone; without 20 diamonds the server refuses with 330. */
    @Test
    public void anEmptyTextOrAnEmptyPurseIsRefused() {
        openForm("情感倾诉");
        user.tap(R.id.ptl_indent_time);
        user.tap(R.id.tv_time_casual);
        user.tap(R.id.tv_indent_publish);
        assertTrue(ShadowToast.showedCustomToast("内容不能为空", R.id.tv_toast_msg));
        user.type(R.id.et_indent_content, "想找人说说心里话");
        user.tap(R.id.tv_indent_publish);
        user.until(() -> ((FragmentActivity) user.screen()).getSupportFragmentManager()
                .findFragmentByTag("LackBalanceDialog") != null, "the lack-of-diamonds dialog");
        assertTrue(user.screen() instanceof PublishIndentActivity);
        assertTrue(server.indents.indents.stream().noneMatch(i -> i.userId.equals(me)));
    }

    /** "AA" on the form reaches the server as its pay type. */
    @Test
    public void anAaInvitationIsPublishedAsAa() {
        server.credit(me, 20);
        openForm("约饭");
        user.tap("AA");
        assertEquals("2", finish("周末一起吃火锅").f.get("pay_type"));
    }

    /** For a woman, the form's partner sex starts on men, not on "仅限女士". */
    @Test
    public void aWomansInvitationStartsOnMen() throws Exception {
        user.logOut();
        String phone = String.format("1370201%04d", server.users.size());
        user.logIn(phone, "secret66");
        user.tap(R.id.ly_female);
        user.completeProfile("她" + server.users.size());
        server.credit(server.userIdOf(phone), 20);
        openForm("约饭");
        assertTrue(((RadioButton) user.screen().findViewById(R.id.rb_indent_male)).isChecked());
    }

    /** With three invitations open the server refuses a fourth before the form. */
    @Test
    public void aFourthOpenInvitationIsRefused() {
        for (int i = 0; i < 3; i++) {
            server.indents.publish(me, "7", "饭局" + i, "0");
        }
        user.tap("厢遇");
        user.tap(R.id.fab_together);
        user.tap("约饭");
        user.until(() -> ShadowToast.showedCustomToast("最多同时发布3个邀约", R.id.tv_toast_msg), "the refusal");
        assertTrue(user.screen() instanceof MainHDActivity);
    }

    /** A sport invitation takes its theme, an approximate place and tomorrow, in place of any time, from their screens. */
    @Test
    public void aSportInvitationTakesThemeAndPlaceFromThePickers() {
        server.credit(me, 20);
        openForm("运动健身");
        ((PublishTogetherItemLayout) user.screen().findViewById(R.id.ptl_indent_theme)).getInfoView().performClick();
        user.waitFor(SelectThemeActivity.class);
        user.tap("羽毛球");
        user.tap(R.id.tv_theme_done);
        user.waitFor(PublishIndentActivity.class);
        user.tap(R.id.ptl_indent_place);
        user.tap(R.id.tv_place_probably);
        user.waitFor(ProbablyPlaceActivity.class);
        ((TextInputLayout) user.screen().findViewById(R.id.et_probably_input)).getEditText().setText("西湖边");
        user.tap(R.id.tv_probably_done);
        user.waitFor(PublishIndentActivity.class);
        user.tap(R.id.ptl_indent_time);
        user.tap(R.id.tv_time_casual);
        user.tap(R.id.ptl_indent_time);
        user.tap(R.id.tv_time_custom);
        user.waitFor(SelectDateActivity.class);
        LocalDate day = LocalDate.now().plusDays(1);
        user.tap(String.valueOf(day.getDayOfMonth()));
        user.waitFor(PublishIndentActivity.class);
        user.type(R.id.et_indent_content, "周末一起打球");
        user.tap(R.id.tv_indent_publish);
        user.waitFor(IndentDetailActivity.class);
        IndentRoutes.Indent indent = server.indents.indents.get(0);
        assertEquals("羽毛球", indent.f.get("theme"));
        assertEquals("西湖边", indent.f.get("site"));
        assertEquals(String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()),
                indent.f.get("travel_date_time"));
        assertEquals("", indent.f.get("travel_date_str"));
    }

    /** A film from the server's list, the cinema left to the partner. */
    @Test
    public void aMovieInvitationTakesTheFilm() {
        server.credit(me, 20);
        payToPublish("看电影");
        user.waitFor(SelectFilmActivity.class);
        user.tap("流浪星球  9.1分");
        user.waitFor(SelectCinemaActivity.class);
        user.until(() -> user.describe().contains("流浪星球"), "the film's detail");
        user.tap("确定");
        user.waitFor(PublishIndentActivity.class);
        IndentRoutes.Indent indent = finish("一起看科幻片");
        assertEquals("1", indent.f.get("movieId"));
        assertEquals("流浪星球", indent.f.get("theme"));
        assertEquals("由对方决定", indent.f.get("site"));
    }

    /** A travel invitation: destination typed in the search, then time (any time in place of tomorrow), who pays, partner and a text. */
    @Test
    public void aTravelInvitationIsPublishedFromItsPickers() {
        server.credit(me, 20);
        payToPublish("结伴旅行");
        user.waitFor(TravelDestinationActivity.class);
        ((SearchView) user.screen().findViewById(R.id.search_destination)).setQuery("大理", true);
        user.waitFor(PublishTravelActivity.class);
        user.tap(R.id.ptl_travel_time);
        user.tap(R.id.tv_time_custom);
        user.waitFor(SelectDateActivity.class);
        user.tap(String.valueOf(LocalDate.now().plusDays(1).getDayOfMonth()));
        user.waitFor(PublishTravelActivity.class);
        user.tap(R.id.ptl_travel_time);
        user.tap(R.id.tv_time_casual);
        user.tap(R.id.ptl_travel_mode);
        user.waitFor(ModeAndFeeActivity.class);
        // A finger on "AA" (the mode buttons answer touches, not clicks).
        user.screen().findViewById(R.id.rb_mode_2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        user.tap("飞机");
        user.tap(R.id.tv_fee_done);
        user.waitFor(PublishTravelActivity.class);
        // Opened again, the picker keeps the choice.
        user.tap(R.id.ptl_travel_mode);
        user.waitFor(ModeAndFeeActivity.class);
        user.tap(R.id.tv_fee_done);
        user.waitFor(PublishTravelActivity.class);
        user.tap(R.id.ptl_travel_partner);
        user.waitFor(TravelPartnerActivity.class);
        user.tap("萌妹纸");
        user.waitFor(PublishTravelActivity.class);
        user.type(R.id.et_travel_content, "五一去大理看洱海");
        user.tap(R.id.tv_travel_publish);
        user.waitFor(IndentDetailActivity.class);
        IndentRoutes.Indent indent = server.indents.indents.get(0);
        assertEquals("3", indent.f.get("type"));
        assertEquals("大理", indent.f.get("site"));
        assertEquals("2", indent.f.get("pay_type"));
        assertEquals("2", indent.f.get("people_sex"));
        assertEquals("飞机", indent.f.get("trip_mode"));
        assertEquals(List.of("不限时间", ""), List.of(indent.f.get("travel_date_str"), indent.f.get("travel_date_time")));
    }

    /**
     * The destination screen lists provinces with their cities, the 国外 tab countries with their places; a
     * place opens the form with it.
     */
    @Test
    public void aTravelDestinationIsPickedFromTheList() {
        server.credit(me, 20);
        payToPublish("结伴旅行");
        user.until(() -> user.describe().contains("丽江"), "the provinces");
        user.tap("国外");
        user.tap("曼谷");
        PublishTravelActivity form = user.waitFor(PublishTravelActivity.class);
        assertEquals("曼谷", ((PublishTogetherItemLayout) form.findViewById(R.id.ptl_travel_destination)).getInfoString());
    }

    /** Any time, the form's text and "publish"; the invitation the server then holds. */
    private IndentRoutes.Indent finish(String content) {
        user.tap(R.id.ptl_indent_time);
        user.tap(R.id.tv_time_casual);
        user.type(R.id.et_indent_content, content);
        user.tap(R.id.tv_indent_publish);
        user.waitFor(IndentDetailActivity.class);
        return server.indents.indents.get(0);
    }

    private void openForm(String type) {
        payToPublish(type);
        user.waitFor(PublishIndentActivity.class);
    }

    /** From the 厢遇 page: the button, the type, then the gate's "pay to publish". */
    private void payToPublish(String type) {
        user.tap("厢遇");
        user.tap(R.id.fab_together);
        user.tap(type);
        user.until(() -> user.describe().contains("付费发布（20钻）"), "the publish gate");
        user.tap(R.id.start);
    }
}
