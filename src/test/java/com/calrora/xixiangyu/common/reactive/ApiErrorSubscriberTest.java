/*
 * Feeds server replies, written as JSON, through RxTransformers.unwrapResponse and an
 * ApiErrorSubscriber, and records which view calls each reply code leads to. Each reply gets its
 * own RecordingView, whose list holds the calls in order, and the data delivered to onNext is
 * added to the same list. The single test pairs each response code with the exact list of calls it
 * must produce.
 */
package com.calrora.xixiangyu.common.reactive;

import static org.junit.Assert.assertEquals;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.model.base.HttpResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

@RunWith(RobolectricTestRunner.class)
public class ApiErrorSubscriberTest {

    /** Records which of the view's calls a reply leads to. */
    static class RecordingView implements View2 {
        /**
         * Calls in the order they were made, so one test can check both which calls happened and
         * that no extra one did.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void showToast(String message) { calls.add("toast " + message); }
        @Override public void dismissLoading() { calls.add("dismissLoading"); }
        @Override public void goToLogin() { calls.add("login"); }
        @Override public void goToBindPhone(String message) { calls.add("bindPhone"); }
        @Override public void goToInformation() { calls.add("information"); }
        @Override public void showToastAndLogout(String message) { calls.add("logout " + message); }
        @Override public void showLackBalanceDialog(String message) { calls.add("lackBalance " + message); }
        @Override public void showVipRechargeDialog(String message) { calls.add("vipRecharge"); }
        @Override public void showVipPrivilegeDialog(String message) { calls.add("vipPrivilege"); }
        @Override public void showInviteDialog(String message) { calls.add("invite"); }
        @Override public void showTip(String message) { calls.add("tip " + message); }
        @Override public void showUpgradeDialog(String message) { calls.add("upgrade"); }
    }

    /** Runs one server reply, as Retrofit's Gson converter reads it, through unwrapResponse. */
    private List<String> reply(String json) {
        // The anonymous TypeToken subclass keeps the generic HttpResponse<String> type, so Gson
        // fills data as a String.
        HttpResponse<String> response = new Gson().fromJson(json, new TypeToken<HttpResponse<String>>() { }.getType());
        RecordingView view = new RecordingView();
        // The list is returned as soon as subscribe returns, so the assertions see only calls
        // delivered synchronously on this thread.
        Flowable.just(response)
                .compose(RxTransformers.unwrapResponse())
                .subscribe(new ApiErrorSubscriber<String>(view) {
                    @Override
                    public void onNext(String data) {
                        view.calls.add("data " + data);
                    }
                });
        return view.calls;
    }

    @Test
    public void eachHandledCodeReachesItsViewCall() {
        assertEquals(List.of("data ok"), reply("{\"code\":200,\"msg\":\"\",\"data\":\"ok\"}"));
        // Code 200 with no data reaches neither onNext nor any view call.
        assertEquals(List.of(), reply("{\"code\":200,\"msg\":\"\"}"));
        assertEquals(List.of("login"), reply("{\"code\":311,\"msg\":\"no token\"}"));
        assertEquals(List.of("login"), reply("{\"code\":320,\"msg\":\"not logged in\"}"));
        // Code 321 passes the message on to the logout call.
        assertEquals(List.of("logout failed"), reply("{\"code\":321,\"msg\":\"failed\"}"));
        // Code 330 passes data when present ("12"), and the message ("low") when data is missing,
        // as the next line shows.
        assertEquals(List.of("lackBalance 12"), reply("{\"code\":330,\"msg\":\"low\",\"data\":\"12\"}"));
        assertEquals(List.of("lackBalance low"), reply("{\"code\":330,\"msg\":\"low\"}"));
        // Code 351 only dismisses the loading state and shows nothing.
        assertEquals(List.of("dismissLoading"), reply("{\"code\":351,\"msg\":\"\"}"));
        assertEquals(List.of("information"), reply("{\"code\":352,\"msg\":\"\"}"));
        assertEquals(List.of("bindPhone"), reply("{\"code\":355,\"msg\":\"\"}"));
        assertEquals(List.of("toast unsafe"), reply("{\"code\":400,\"msg\":\"unsafe\"}"));
        assertEquals(List.of("vipRecharge"), reply("{\"code\":510,\"msg\":\"\"}"));
        assertEquals(List.of("vipPrivilege"), reply("{\"code\":511,\"msg\":\"\"}"));
        assertEquals(List.of("invite"), reply("{\"code\":520,\"msg\":\"\"}"));
        assertEquals(List.of("tip vip only"), reply("{\"code\":521,\"msg\":\"vip only\"}"));
        // An error code such as 1101 shows the server's message as a toast.
        assertEquals(List.of("toast wrong code"), reply("{\"code\":1101,\"msg\":\"wrong code\"}"));
        assertEquals(List.of("upgrade"), reply("{\"code\":5000,\"msg\":\"\"}"));
        // A code with no handler, such as 999, leads to no view call at all.
        assertEquals(List.of(), reply("{\"code\":999,\"msg\":\"unknown\"}"));
    }
}
