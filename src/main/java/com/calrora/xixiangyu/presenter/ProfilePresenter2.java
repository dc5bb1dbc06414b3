/*
 * Sends signed server calls for profile and order-confirm work: loading and editing user details,
 * following, unfollowing and blocking users, sending invites, buying contact details, checking
 * whether an indent can be published, and compressing and uploading photos. Each call builds a
 * RequestParams, signs its timestamp with SignatureProvider, sends the signed map or multipart
 * body through ApiFacade, composes the RxTransformers steps and hands the result to a subscriber
 * built with this presenter and its view. Most subscriptions go through addDisposable, but
 * fetchMyIndents and fetchUserInfo return the Flowable for the caller to subscribe to.
 * updatePhotoTime only writes through DataRepository.
 */
package com.calrora.xixiangyu.presenter;

import androidx.annotation.Nullable;

import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.OrderConfirmContract;
import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.util.UserStatusChecks;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class ProfilePresenter2 extends BasePresenter<OrderConfirmContract.OrderConfirmView> implements OrderConfirmContract.OrderConfirmPresenter {

    private ApiFacade apiService;
    private DataRepository preferenceStore;

    @Inject
    public ProfilePresenter2(ApiFacade apiService, DataRepository preferenceStore) {
        this.apiService = apiService;
        // Both dependencies arrive by injection, and ProfilePresenter_Factory passes them in this
        // order.
        this.preferenceStore = preferenceStore;
    }

    @Override
    public void updatePhotoTime() {
        // Records the current time in milliseconds under the user id from UserPrefs. No ApiFacade
        // call is made here.
        preferenceStore.updatePhotoTime(UserPrefs.getUserId(), System.currentTimeMillis());
    }

    @Override
    public Flowable<List<MyIndentBean>> fetchMyIndents() {

        RequestParams requestParams = new RequestParams();

        // Without credentials, no request is made and Flowable.empty is returned, which completes
        // at once without emitting any item.
        if (UserStatusChecks.hasCredentials()) {
            // The filter checks credentials again when the response arrives. A response delivered
            // after the credentials were cleared is dropped, and the stream just completes.
            return apiService.getMyList(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                    .filter(response -> UserStatusChecks.hasCredentials()).compose(RxTransformers.ioToMain())
                    .compose(RxTransformers.unwrapResponse());
        } else {
            return Flowable.empty();
        }
    }

    /**
     * Subscribes to fetchUserInfo, so this request sends only userId and imId. loadUserDetail
     * differs by also sending confirm and by using UserInfoResultObserver.
     */
    public void loadProfile(String userId, String imId) {
        addDisposable(fetchUserInfo(userId, imId)
                .subscribeWith(new MineUserInfoSubscriber(this, view))
        );
    }

    @Override
    public void submitUserInfo(String nickName, String introduce, String height, String weight, String profession, String income, String perAddress, String loveViews, String sexualViews, String partnerViews, String haveSkills, String learnSkills, String label) {

        // Each argument maps to one server key, and several camelCase names become snake_case, for
        // example perAddress becomes per_address. All thirteen values go out as given, with no
        // local checks.
        RequestParams requestParams = new RequestParams()
                .addParam("nickname", nickName)
                .addParam("introduce", introduce)
                .addParam("height", height)
                .addParam("weight", weight)
                .addParam("profession", profession)
                .addParam("income", income)
                .addParam("per_address", perAddress)
                .addParam("love_views", loveViews)
                .addParam("sexual_views", sexualViews)
                .addParam("partner_views", partnerViews)
                .addParam("have_skills", haveSkills)
                .addParam("learn_skills", learnSkills)
                .addParam("label", label);

        // The same RequestParams is passed to UserInfoSaveObserver, so the subscriber holds the
        // values that were submitted.
        addDisposable(apiService.updateUserInfo(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserInfoSaveObserver(this, view, requestParams))
        );
    }

    @Override
    public void unfollowUser(String userId) {
        // Unfollow, follow and block all send the target user under "friendId". They differ only
        // in endpoint and subscriber: StringCompleteSubscriber, ClearCacheObserver and
        // StringCompleteSubscriber2.
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("friendId", userId);

        addDisposable(apiService.cancelConcern(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new StringCompleteSubscriber(this, view))
        );
    }

    @Override
    public Flowable<UserInfoBean> fetchUserInfo(String userId, String imId) {

        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        requestParams.addParam("imId", imId);

        // The stream is returned without subscribing, and nothing is registered with
        // addDisposable. The caller owns the subscription and its disposal.
        return apiService.getUserDetail(SignatureProvider.sign(requestParams.getTimestamp()),
                requestParams.toSignedMap()).compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse());
    }

    @Override
    public void loadUserDetail(String userId, String imId, String confirm) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        requestParams.addParam("imId", imId);
        // confirm is added as given here, while unlockContact adds it only when its flag is true.
        requestParams.addParam("confirm", confirm);

        // The result goes to UserInfoResultObserver, and nothing from this call is kept on the
        // presenter.
        addDisposable(apiService.getUserDetail(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserInfoResultObserver(this, view))
        );
    }

    @Override
    public void sendInviteNotice(String type, String friendUserId, String indentId) {

        RequestParams requestParams = new RequestParams();
        requestParams.addParam("type", type).addParam("friendUserId", friendUserId).addParam("indentId", indentId);

        // Here unwrapResponse is composed before ioToMain, which is the reverse of the order used
        // by the other requests in this class.
        addDisposable(apiService.sendInviteNotice(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.unwrapResponse())
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new InviteSentObserver(this, view))
        );
    }

    @Override
    public void blockUser(String userId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("friendId", userId);

        addDisposable(apiService.addBlacklist(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new StringCompleteSubscriber2(this, view))
        );
    }

    @Override
    public void updateContact(String contact) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("contact", contact);

        // contact is passed to NamedResultObserver as well as sent, so the subscriber has the new
        // value at hand.
        addDisposable(apiService.updateUserContact(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new NamedResultObserver(this, view, contact))
        );
    }

    @Override
    public void uploadImage(String imagePath) {
        // Compresses one image path with Luban, using the App instance, and keeps the first file
        // of the returned list. Luban's synchronous get runs inside map, after ioToIo has been
        // composed.
        addDisposable(Flowable.just(imagePath)
                .compose(RxTransformers.ioToIo())
                .map(url -> Luban.with(App.getInstance()).load(url)
                        .get().get(0))
                .flatMap(photoFile -> {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), photoFile);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("fileData", photoFile.getName(), requestFile);
                    // No parameters are added. The upload carries only what toMultipartBody builds
                    // from a bare RequestParams, plus the timestamp signature.
                    RequestParams requestParams = new RequestParams();
                    return apiService.uploadFile(SignatureProvider.sign(requestParams.getTimestamp()),
                            requestParams.toMultipartBody(), body);
                })
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new StringSubscriber(this, view))
        );
    }

    @Override
    public void checkCanPublishIndent() {
        // Sends a signed request with no added parameters, and MineFinishSubscriber handles the
        // answer.
        RequestParams requestParams = new RequestParams();

        addDisposable(apiService.isAddIndent(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MineFinishSubscriber(this, view))
        );
    }

    @Override
    public void loadVideoVoucher(@Nullable String videoId) {
        // videoId may be null and is passed to addParam unchanged.
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("videoId", videoId);

        addDisposable(apiService.getUpdateVoucher(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MineVoucherSubscriber(this, view))
        );
    }

    @Override
    public void updateUserPhoto(String fileUrl, boolean needAction) {

        RequestParams requestParams = new RequestParams();
        // needAction selects type "2", and its absence selects "1"; the file URL goes under
        // "photo".
        requestParams.addParam("type", needAction ? "2" : "1").addParam("photo", fileUrl);

        // PlainObserver receives only this presenter and its view, not the URL or needAction.
        addDisposable(apiService.updateUserPhoto(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new PlainObserver(this, view))
        );
    }

    @Override
    public void followUser(String userId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("friendId", userId);

        addDisposable(apiService.addConcern(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ClearCacheObserver(this, view))
        );
    }

    @Override
    public void uploadPhotos(List<String> photos, boolean needAction) {
        // Compresses all the paths in one Luban call and turns each compressed file into a form
        // part. The parts are gathered into one array and uploaded in a single request.
        addDisposable(Flowable.just(photos)
                .compose(RxTransformers.ioToIo())
                ////压缩流
                .flatMap(photoList ->
                        Flowable.fromIterable(Luban.with(App.getInstance())
                                .load(photoList).get()))
                //上传流程
                .map(photoFile -> {
                    RequestBody requestFile = RequestBody.create(MediaType
                            .parse("image/*"), photoFile);
                    // Every part uses the same form name, "fileData[]", and each keeps its own
                    // file name.
                    return MultipartBody.Part.createFormData("fileData[]", photoFile.getName(), requestFile);
                })
                .toList(photos.size())
                .map(photoList -> photoList.toArray(new MultipartBody.Part[photoList.size()]))
                .flatMapPublisher(photoList -> {
                    // This runs once, after every part has been collected. For example, three
                    // compressed files give one upload carrying three parts. type is TYPE_8 when
                    // needAction is true and TYPE_3 otherwise, and needAction also goes to
                    // StringResultSubscriber.
                    RequestParams requestParams = new RequestParams();
                    requestParams.addParam("type", needAction ? ApiConstants.TYPE_8 : ApiConstants.TYPE_3);
                    return apiService.uploadFile(SignatureProvider.sign(requestParams.getTimestamp()),
                            requestParams.toMultipartBody(), photoList);
                })
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new StringResultSubscriber(this, view, needAction))
        );
    }

    /**
     * "confirm" is sent as "1" only when confirm is true; otherwise the key is absent. type
     * and confirm both go to MineBuySubscriber.
     */
    @Override
    public void unlockContact(int type, boolean confirm, String userId) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("userId", userId);
        if (confirm) {
            requestParams.addParam("confirm", String.valueOf(1));
        }
        // type is never added to the request, so only MineBuySubscriber sees it.
        addDisposable(apiService.buyUserContact(SignatureProvider.sign(requestParams.getTimestamp()), requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MineBuySubscriber(this, view, type, confirm))
        );
    }

}
