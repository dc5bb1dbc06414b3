/*
 * Supplies reusable Flowable transformers. unwrapResponse turns an HttpResponse into its payload
 * or an ApiException, while ioToMain and ioToIo choose the threads for subscription and delivery.
 * toObservable wraps a single, possibly null value as a stream. On the error path, unwrapResponse
 * writes login state to UserPrefs and SystemPrefs before it emits, so a subscriber such as
 * ApiErrorSubscriber finds that state already stored.
 */
package com.calrora.xixiangyu.common.reactive;

import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.model.base.HttpResponse;
import com.calrora.xixiangyu.model.bean.session.AvChatBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.model.cache.UserPrefs;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * 基于Rx的Transformers
 *
 */
public class RxTransformers {

    /**
     * 解析Response的Payload
     */
    public static <T> FlowableTransformer<HttpResponse<T>, T> unwrapResponse() {
        // Only code 200 counts as success. A null payload then completes the stream with no
        // onNext, so for void-like answers only onComplete signals success.
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() == 200) {
                return toObservable(response.getData());
            } else {
                ApiException apiException;
                // For 330 the exception message comes from the data: the money of an AvChatBean, a
                // String payload as it is, or otherwise the server msg.
                if (response.getCode() == 330) {
                    if (response.getData() != null && response.getData() instanceof AvChatBean) {
                        AvChatBean avChatBean = (AvChatBean) response.getData();
                        apiException = new ApiException(avChatBean.getMoney(), response.getCode());
                    } else if (response.getData() != null && response.getData() instanceof String) {
                        String moneyString = response.getData() + "";
                        apiException = new ApiException(moneyString, response.getCode());
                    } else {
                        apiException = new ApiException(response.getMsg(), response.getCode());
                    }
                } else {
                    apiException = new ApiException(response.getMsg(), response.getCode());
                }
                //返回时注册成功， 填写信息的id
                if (apiException.getCode() == 352 &&
                        response.getData() instanceof UserBean) {
                    // For 352 with a UserBean payload, the id, token, login flag and login time
                    // are saved before the error is emitted, so the session is kept even though
                    // the stream ends in error.
                    UserPrefs.setUserId(((UserBean) response.getData()).getUserId());
                    //token
                    UserPrefs.setUserToken(((UserBean) response.getData()).getUserToken());
                    //登陆成功
                    SystemPrefs.setHasLogin(true);

                    SystemPrefs.setLastLoginTime(System.currentTimeMillis());
                }

                Logger2.error((Object) ("错误提示信息：" +
                        apiException.getMessage()));
                Logger2.error((Object) ("错误提示code：" +
                        apiException.getCode()));
                // The error replaces the stream, so no operator after this flatMap sees a value
                // for a non-200 response.
                return Flowable.error(apiException);
            }
        });
    }

    /**
     * IO线程到主线程
     */
    public static <T> FlowableTransformer<T, T> ioToMain() {
        // subscribeOn runs the subscription, and with it a Retrofit request, on the IO scheduler.
        // observeOn delivers results on the Android main thread.
        return upstream -> upstream.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * IO线程到IO线程
     */
    public static <T> FlowableTransformer<T, T> ioToIo() {
        // Both subscription and delivery stay on IO schedulers.
        return upstream -> upstream.observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    //将T转换成Flowable,t为null时，不产生任何事件，不为null，产生一个值，然后完成
    public static <T> Flowable<T> toObservable(T t) {
        // Example: toObservable(null) emits only onComplete, and toObservable("ok") emits ok and
        // then onComplete. An exception thrown while emitting is logged and sent as onError.
        // BUFFER holds the single value until it is requested.
        return Flowable.create(emitter -> {
            if (t == null) {
                emitter.onComplete();
            } else {
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    Logger2.error((Object) ("服务器异常信息：" +
                            e.getMessage()));
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }
}
