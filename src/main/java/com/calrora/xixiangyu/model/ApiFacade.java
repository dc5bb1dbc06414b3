/*
 * Puts nine separate HTTP API interfaces behind one object that implements all of them, so callers
 * hold a single reference for every network call. Each method forwards its arguments unchanged to
 * exactly one delegate and returns that delegate's Flowable as it is, with no logic, threading or
 * error handling of its own. The interface that declares a method fixes which delegate serves it,
 * and the private field names do not match their types, so read the routing from each field's
 * declared type. Only the constructor assigns the delegates. A null delegate shows up as a
 * NullPointerException only when a method routed to it is called.
 */
package com.calrora.xixiangyu.model;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.api.IndentApi;
import com.calrora.xixiangyu.api.LiveWallApi;
import com.calrora.xixiangyu.api.MemberApi;
import com.calrora.xixiangyu.api.MiscApi;
import com.calrora.xixiangyu.api.MoneyApi;
import com.calrora.xixiangyu.api.PayApi;
import com.calrora.xixiangyu.api.RelationApi;
import com.calrora.xixiangyu.api.UserApi;
import com.calrora.xixiangyu.api.UserInfoApi;
import com.calrora.xixiangyu.model.base.HttpResponse;
import com.calrora.xixiangyu.model.bean.RealCallBackBean;
import com.calrora.xixiangyu.model.bean.UserBaseInfoBean;
import com.calrora.xixiangyu.model.bean.indent.IndentBean;
import com.calrora.xixiangyu.model.bean.indent.IndentJoinInfo;
import com.calrora.xixiangyu.model.bean.indent.IndentListBean;
import com.calrora.xixiangyu.model.bean.indent.JoinIndentStatusBean;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;
import com.calrora.xixiangyu.model.bean.indent.SetTopBean;
import com.calrora.xixiangyu.model.bean.money.DiamondBean;
import com.calrora.xixiangyu.model.bean.money.PayWayBean;
import com.calrora.xixiangyu.model.bean.money.RechargeBean;
import com.calrora.xixiangyu.model.bean.money.RewardDetailBean;
import com.calrora.xixiangyu.model.bean.money.WithdrawBean;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.model.bean.relation.WhoLikeMeBean;
import com.calrora.xixiangyu.model.bean.session.AvChatBean;
import com.calrora.xixiangyu.model.bean.session.ReduceBean;
import com.calrora.xixiangyu.model.bean.system.AliRealTokenBean;
import com.calrora.xixiangyu.model.bean.system.BannarBean;
import com.calrora.xixiangyu.model.bean.system.CarListBean;
import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.model.bean.system.FirstRechargeBean;
import com.calrora.xixiangyu.model.bean.system.MovieBean;
import com.calrora.xixiangyu.model.bean.system.OrganBean;
import com.calrora.xixiangyu.model.bean.system.ReceivedRewardBean;
import com.calrora.xixiangyu.model.bean.system.ShareInfoBean;
import com.calrora.xixiangyu.model.bean.system.SinaLocationBean;
import com.calrora.xixiangyu.model.bean.system.SystemDataBean;
import com.calrora.xixiangyu.model.bean.system.UrlBean;
import com.calrora.xixiangyu.model.bean.system.VipBean;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.model.bean.task.TaskBean;
import com.calrora.xixiangyu.model.bean.user.AccountBean;
import com.calrora.xixiangyu.model.bean.user.BuyUserContactBean;
import com.calrora.xixiangyu.model.bean.user.CodeBean;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;
import com.calrora.xixiangyu.model.bean.user.OnlineStatusBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.model.bean.user.VicinityUserBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//Facade 相当于网络人口的统一管理类
public class ApiFacade implements MiscApi, UserApi, MemberApi, LiveWallApi, IndentApi, RelationApi, MoneyApi, PayApi, UserInfoApi {
	/**
	 * Holds the MiscApi and serves more methods than any other delegate: system data, media,
	 * photos, face-time, tasks, rewards, getUserSet and uploadFile.
	 */
	private MiscApi paymentApi;
	/**
	 * Holds the UserApi and serves login, registration, SMS codes and nearby users, including most
	 * of the methods that take params without a url.
	 */
	private UserApi profileApi;
	/**
	 * Holds the MemberApi and serves profile edits, binding, password reset, logout and online
	 * status.
	 */
	private MemberApi userApi;
	/**
	 * Holds the LiveWallApi and serves live-wall posts, comments, likes, gifts on posts, getList2
	 * and getDetails2.
	 */
	private LiveWallApi indentApi;
	/**
	 * Holds the IndentApi and serves indent listing, details, joining, set-top, refresh and
	 * delete.
	 */
	private IndentApi baseApi;
	/**
	 * Holds the RelationApi and serves concerns, friends, blacklist, recommendations and
	 * who-likes-me.
	 */
	private RelationApi moneyApi;
	/**
	 * Holds the MoneyApi and serves the balance, the money log, the withdrawal account and the
	 * withdrawal request.
	 */
	private MoneyApi moodApi;
	/**
	 * Holds the PayApi and serves recharge lists, pay info, pay ways and the VIP list.
	 */
	private PayApi relationApi;
	/**
	 * Holds the UserInfoApi, and only getUserDetail and buyUserContact are routed here.
	 */
	private UserInfoApi systemApi;
	/**
	 * Each argument lands in the field with the same name, not the same role. All nine parameter
	 * types differ, so passing them in the wrong order fails to compile unless one object
	 * implements several of these interfaces.
	 */
	public ApiFacade(MiscApi paymentApi, UserApi profileApi,MemberApi userApi,LiveWallApi indentApi,
	                 IndentApi baseApi ,RelationApi moneyApi ,MoneyApi moodApi ,PayApi relationApi,UserInfoApi systemApi) {
		this.paymentApi = paymentApi;
		this.profileApi = profileApi;
		this.userApi = userApi;
		this.indentApi = indentApi;
		this.baseApi = baseApi;
		this.moneyApi = moneyApi;
		this.moodApi = moodApi;
		this.relationApi = relationApi;
		this.systemApi = systemApi;

	}

	/**
	 * Served by the MiscApi, not by the IndentApi that handles setTop and getSetTopInfo, and the
	 * count arrives as a String payload.
	 */
	@Override
	public Flowable<HttpResponse<String>> getSetTopNum(String url, Map<String, String> params) {
		return paymentApi.getSetTopNum(url,params);
	}

	/**
	 * One of only two systemApi methods, returning the full UserInfoBean, while getUserBaseInfo
	 * returns a UserBaseInfoBean from profileApi.
	 */
	@Override
	public Flowable<HttpResponse<UserInfoBean>> getUserDetail(String url, Map<String, String> params) {
		return systemApi.getUserDetail(url,params);
	}

	/**
	 * Same signature and delegate as getStaffBindIdAlt; the two differ only in which MiscApi
	 * method is invoked.
	 */
	@Override
	public Flowable<HttpResponse<String>> getStaffBindId(String url, Map<String, String> params) {
		return paymentApi.getStaffBindId(url,params);
	}

	/**
	 * The facade adds no keys of its own, so every parameter the endpoint needs must already be in
	 * params.
	 */
	@Override
	public Flowable<HttpResponse<String>> sendInviteNotice(String url, Map<String, String> params) {
		return paymentApi.sendInviteNotice(url,params);
	}

	/**
	 * Pairs with addBlacklist and getBlacklist, and all three go to the RelationApi held in
	 * moneyApi.
	 */
	@Override
	public Flowable<HttpResponse<String>> cancelBlacklist(String url, Map<String, String> params) {
		return moneyApi.cancelBlacklist(url,params);
	}

	/**
	 * Routed to the IndentApi in baseApi, the same delegate as getSetTopInfo.
	 */
	@Override
	public Flowable<HttpResponse<String>> setTop(String url, Map<String, String> params) {
		return baseApi.setTop(url,params);
	}

	/**
	 * Same return type and delegate as getRecommendFriendList, but it calls a separate RelationApi
	 * method.
	 */
	@Override
	public Flowable<HttpResponse<List<FriendBean>>> getVipRecommendFriendList(String url, Map<String, String> params) {
		return moneyApi.getVipRecommendFriendList(url,params);
	}

	@Override
	public Flowable<HttpResponse<SinaLocationBean>> getUserIpLocation(String url, Map<String, String> params) {
		return paymentApi.getUserIpLocation(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<MovieBean>>> getMovieList(String url, Map<String, String> params) {
		return paymentApi.getMovieList(url,params);
	}

	/**
	 * Changes indent join state on the IndentApi, next to addInterest, which returns a
	 * JoinIndentStatusBean.
	 */
	@Override
	public Flowable<HttpResponse<String>> updateIndentJoinStatus(String url, Map<String, String> params) {
		return baseApi.updateIndentJoinStatus(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> deleteCarCheck(String url, Map<String, String> params) {
		return paymentApi.deleteCarCheck(url,params);
	}

	/**
	 * Reads the withdrawal account as a WithdrawBean from the MoneyApi in moodApi; addMoneyFetch
	 * on the same delegate submits a withdrawal.
	 */
	@Override
	public Flowable<HttpResponse<WithdrawBean>> getUserFetchAccount(String url, Map<String, String> params) {
		return moodApi.getUserFetchAccount(url,params);
	}

	/**
	 * The plural addConcerns and the singular addConcern both go to moneyApi but call different
	 * RelationApi methods.
	 */
	@Override
	public Flowable<HttpResponse<String>> addConcerns(String url, Map<String, String> params) {
		return moneyApi.addConcerns(url,params);
	}

	/**
	 * Deletes a post through the LiveWallApi in indentApi; comments are deleted separately by
	 * delLiveWallCmt.
	 */
	@Override
	public Flowable<HttpResponse<String>> delLiveWall(String url, Map<String, String> params) {
		return indentApi.delLiveWall(url,params);
	}

	@Override
	public Flowable<HttpResponse<UserBaseInfoBean>> getUserBaseInfo(String url, Map<String, String> params) {
		return profileApi.getUserBaseInfo(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<AlbumBean>>> getPhotoList(String url, Map<String, String> params) {
		return paymentApi.getPhotoList(url,params);
	}

	/**
	 * Gift calls are split: giveGift goes to LiveWallApi, indentAddGift to IndentApi, and
	 * givingGift and givingGiftAlt to MiscApi, which return AvChatBean.
	 */
	@Override
	public Flowable<HttpResponse<String>> giveGift(String url, Map<String, String> params) {
		return indentApi.giveGift(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> checkVersionTaskOver(String url, Map<String, String> params) {
		return paymentApi.checkVersionTaskOver(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> getStaffBindIdAlt(String url, Map<String, String> params) {
		return paymentApi.getStaffBindIdAlt(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<FriendBean>>> getConcernList(String url, Map<String, String> params) {
		return moneyApi.getConcernList(url,params);
	}

	@Override
	public Flowable<HttpResponse<JoinIndentStatusBean>> addInterest(String url, Map<String, String> params) {
		return baseApi.addInterest(url,params);
	}

	/**
	 * Served by the MemberApi in userApi and returns a UserBean, the same type the UserApi login
	 * methods return.
	 */
	@Override
	public Flowable<HttpResponse<UserBean>> getHomePage(String url, Map<String, String> params) {
		return userApi.getHomePage(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<String>>> getIndentGameList(String url, Map<String, String> params) {
		return paymentApi.getIndentGameList(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<MyIndentBean>>> getMyJoinList(String url, Map<String, String> params) {
		return baseApi.getMyJoinList(url,params);
	}

	/**
	 * Returns an OSSInfoBean whose type comes from the oss package rather than model.bean.
	 */
	@Override
	public Flowable<HttpResponse<OSSInfoBean>> getAliyunOssSts(String url, Map<String, String> params) {
		return paymentApi.getAliyunOssSts(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> indentAddGift(String url, Map<String, String> params) {
		return baseApi.indentAddGift(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> addVideo(String url, Map<String, String> params) {
		return paymentApi.addVideo(url,params);
	}

	@Override
	public Flowable<HttpResponse<AliRealTokenBean>> getUserAliRealToken(String url, Map<String, String> params) {
		return paymentApi.getUserAliRealToken(url,params);
	}

	@Override
	public Flowable<HttpResponse<UrlBean>> getWebUrl(String url, Map<String, String> params) {
		return paymentApi.getWebUrl(url,params);
	}

	/**
	 * Returns an Integer payload, unlike the String payload of most write calls here.
	 */
	@Override
	public Flowable<HttpResponse<Integer>> addIndent(String url, Map<String, String> params) {
		return baseApi.addIndent(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> addLiveWallCmt(String url, Map<String, String> params) {
		return indentApi.addLiveWallCmt(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> submitRealImg(String url, Map<String, String> params) {
		return paymentApi.submitRealImg(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> pushAnalyzeLog(String url, Map<String, String> params) {
		return paymentApi.pushAnalyzeLog(url,params);
	}

	/**
	 * Returns UserSetBean, which sits in this same package and so needs no import.
	 */
	@Override
	public Flowable<HttpResponse<UserSetBean>> getUserSet(String url, Map<String, String> params) {
		return paymentApi.getUserSet(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> completeTask(String url, Map<String, String> params) {
		return paymentApi.completeTask(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<FriendBean>>> getRecommendFriendList(String url, Map<String, String> params) {
		return moneyApi.getRecommendFriendList(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> addUserReport(String url, Map<String, String> params) {
		return userApi.addUserReport(url,params);
	}

	/**
	 * Goes to the PayApi held in the field relationApi, not to any RelationApi.
	 */
	@Override
	public Flowable<HttpResponse<RechargeBean>> getRechargePayInfo(String url, Map<String, String> params) {
		return relationApi.getRechargePayInfo(url,params);
	}

	/**
	 * Returns a MoodBean from LiveWallApi, the same type as getDetails2, while checkVideo and
	 * isCheckVideoed go to MiscApi.
	 */
	@Override
	public Flowable<HttpResponse<MoodBean>> getUserCheckVideo(String url, Map<String, String> params) {
		return indentApi.getUserCheckVideo(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> checkVideo(String url, Map<String, String> params) {
		return paymentApi.checkVideo(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<MyIndentBean>>> getMyList(String url, Map<String, String> params) {
		return baseApi.getMyList(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> getPrize(String url, Map<String, String> params) {
		return paymentApi.getPrize(url,params);
	}

	/**
	 * isFaceTime, givingGift, givingGiftAlt and getFaceTimeRecord all return AvChatBean from
	 * MiscApi, whereas endFaceTime returns only a String.
	 */
	@Override
	public Flowable<HttpResponse<AvChatBean>> isFaceTime(String url, Map<String, String> params) {
		return paymentApi.isFaceTime(url,params);
	}

	@Override
	public Flowable<HttpResponse<AvChatBean>> givingGift(String url, Map<String, String> params) {
		return paymentApi.givingGift(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<RewardDetailBean>>> getMoneyLogList(String url, Map<String, String> params) {
		return moodApi.getMoneyLogList(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> checkCar(String url, Map<String, String> params) {
		return paymentApi.checkCar(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> cancelConcern(String url, Map<String, String> params) {
		return moneyApi.cancelConcern(url,params);
	}

	@Override
	public Flowable<HttpResponse<AvChatBean>> givingGiftAlt(String url, Map<String, String> params) {
		return paymentApi.givingGiftAlt(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<String>>> getInformReasonsList(String url, Map<String, String> params) {
		return paymentApi.getInformReasonsList(url,params);
	}

	/**
	 * Routed to IndentApi and returns a String, so any yes/no answer must be read from the payload
	 * text.
	 */
	@Override
	public Flowable<HttpResponse<String>> isAddIndent(String url, Map<String, String> params) {
		return baseApi.isAddIndent(url,params);
	}

    /**
     * Writes the user's own contact through MemberApi; buying another user's contact is
     * buyUserContact on systemApi.
     */
    @Override
    public Flowable<HttpResponse<String>> updateUserContact(String url,Map<String, String> params) {
	    return userApi.updateUserContact(url,params);
    }
    @Override
    public Flowable<HttpResponse<String>> updateUserInfo(String url,Map<String, String> params) {
	    return userApi.updateUserInfo(url,params);
    }

	@Override
	public Flowable<HttpResponse<MoodBean>> getDetails2(String url, Map<String, String> params) {
		return indentApi.getDetails2(url,params);
	}

	/**
	 * The only multipart method. The RequestBody map and the varargs array pass through as
	 * received, so a call with zero parts gives the delegate an empty array.
	 */
	@Override
	public Flowable<HttpResponse<String>> uploadFile(String url, Map<String, RequestBody> data, MultipartBody.Part... part) {
		return paymentApi.uploadFile(url,data,part);
	}

	/**
	 * Returns RealCallBackBean, and submitRealImg and getUserAliRealToken are the other
	 * real-related calls on the same MiscApi.
	 */
	@Override
	public Flowable<HttpResponse<RealCallBackBean>> submitRealCallback(String url, Map<String, String> params) {
		return paymentApi.submitRealCallback(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> getInfoReward(String url, Map<String, String> params) {
		return paymentApi.getInfoReward(url,params);
	}

	/**
	 * Takes only params, so the UserApi declaration fixes the endpoint rather than the caller.
	 */
	@Override
	public Flowable<HttpResponse<UserBean>> loginUser(Map<String, String> params) {
		return profileApi.loginUser(params);
	}

	@Override
	public Flowable<HttpResponse<String>> updateHeadimg(String url, Map<String, String> data) {
		return userApi.updateHeadimg(url,data);
	}

	@Override
	public Flowable<HttpResponse<String>> addPhoto(String url, Map<String, String> params) {
		return paymentApi.addPhoto(url,params);
	}

	/**
	 * Returns a ReceivedRewardBean, whereas getInfoReward on the same delegate returns a String.
	 */
	@Override
	public Flowable<HttpResponse<ReceivedRewardBean>> getInfoRewardNum(String url, Map<String, String> params) {
		return paymentApi.getInfoRewardNum(url,params);
	}

    /**
     * Despite the name, returns a single AccountBean from MemberApi, not a list.
     */
    @Override
    public Flowable<HttpResponse<AccountBean>> isBoundList(String url, Map<String, String> params) {
        return userApi.isBoundList(url,params);
    }
    /**
     * Despite the name, returns a single DiamondBean from PayApi.
     */
    @Override
    public Flowable<HttpResponse<DiamondBean>> getRechargeList(String url, Map<String, String> params) {
        return relationApi.getRechargeList(url,params);
    }

    /**
     * Takes no url like loginUser and also yields a UserBean; resetPassword on MemberApi takes a
     * url and returns a String.
     */
    @Override
    public Flowable<HttpResponse<UserBean>> updateFindPasswordVerify(Map<String, String> params) {
        return profileApi.updateFindPasswordVerify(params);
    }

    @Override
    public Flowable<HttpResponse<List<OrganBean>>> getOrganList(String url, Map<String, String> params) {
        return paymentApi.getOrganList(url,params);
    }

    @Override
    public Flowable<HttpResponse<IndentJoinInfo>> getIndentJoinInfo(String url, Map<String, String> params) {
        return baseApi.getIndentJoinInfo(url,params);
    }

    @Override
    public Flowable<HttpResponse<UserBean>> updateRegUserMobile(Map<String, String> params) {
        return profileApi.updateRegUserMobile(params);
    }

    @Override
    public Flowable<HttpResponse<String>> delLiveWallCmt(String url, Map<String, String> data) {
        return indentApi.delLiveWallCmt(url,data);
    }

    @Override
    public Flowable<HttpResponse<UserBean>> regUserBound(Map<String, String> params) {
        return profileApi.regUserBound(params);
    }

    /**
     * Returns the balance as a MoneyBean from the MoneyApi in moodApi.
     */
    @Override
    public Flowable<HttpResponse<MoneyBean>> getUserMoney(String url,Map<String, String> params){
        return moodApi.getUserMoney(url,params);
    }
    @Override
    public Flowable<HttpResponse<String>> addBlacklist(String url, Map<String, String> params){
        return moneyApi.addBlacklist(url,params);
    }
    @Override
    public Flowable<HttpResponse<SetTopBean>> getSetTopInfo(String url, Map<String, String> params){
        return baseApi.getSetTopInfo(url,params);
    }
    /**
     * Code-based login on UserApi; requestSmsCode, which also takes no url, is on the same
     * delegate.
     */
    @Override
    public Flowable<HttpResponse<UserBean>> loginUserByCode(Map<String, String> params){
        return profileApi.loginUserByCode(params);
    }
    @Override
    public Flowable<HttpResponse<String>> isAddLiveWall(String url, Map<String, String> params){
        return indentApi.isAddLiveWall(url,params);
    }

	@Override
	public Flowable<HttpResponse<BuyUserContactBean>> buyUserContact(String url, Map<String, String> params) {
		return systemApi.buyUserContact(url,params);
	}

	/**
	 * Not interchangeable with getSmsCode: this one goes to MiscApi and returns a CodeBean, while
	 * getSmsCode goes to UserApi and returns a String.
	 */
	@Override
	public Flowable<HttpResponse<CodeBean>> getSmsCode2(String url, Map<String, String> params) {
		return paymentApi.getSmsCode2(url,params);
	}

	/**
	 * The only MiscApi method here that takes no url.
	 */
	@Override
	public Flowable<HttpResponse<List<UserPerfectLebleBean>>> getUserPerfectLabelList(Map<String, String> params) {
		return paymentApi.getUserPerfectLabelList(params);
	}

	/**
	 * A write that returns an OnlineStatusBean rather than a String.
	 */
	@Override
	public Flowable<HttpResponse<OnlineStatusBean>> updateUserOnlineStatus(String url, Map<String, String> params) {
		return userApi.updateUserOnlineStatus(url,params);
	}

	@Override
	public Flowable<HttpResponse<Boolean>> isCheckVideoed(String url, Map<String, String> params) {
		return paymentApi.isCheckVideoed(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<CarListBean>>> getCarList(String url, Map<String, String> params) {
		return profileApi.getCarList(url,params);
	}

	/**
	 * Sibling of boundMobile without a url, and the only MemberApi method here that takes no url.
	 */
	@Override
	public Flowable<HttpResponse<String>> boundMobileNoAuth(Map<String, String> params) {
		return userApi.boundMobileNoAuth(params);
	}

	@Override
	public Flowable<HttpResponse<String>> addConcern(String url, Map<String, String> params) {
		return moneyApi.addConcern(url,params);
	}

	/**
	 * Returns GiftBean items, a type from a separate library package, through UserApi.
	 */
	@Override
	public Flowable<HttpResponse<List<GiftBean>>> getUserGiftCount(String url, Map<String, String> params) {
		return profileApi.getUserGiftCount(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<TaskBean>>> getTaskList(String url, Map<String, String> params) {
		return paymentApi.getTaskList(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> deletePhoto(String url, Map<String, String> params) {
		return paymentApi.deletePhoto(url,params);
	}


	/**
	 * Returns IndentListBean items from IndentApi; getList2 instead returns MoodBean items from
	 * LiveWallApi.
	 */
	@Override
	public Flowable<HttpResponse<List<IndentListBean>>> getList(String url, Map<String, String> params) {
		return baseApi.getList(url,params);
	}

	@Override
	public Flowable<HttpResponse<SystemDataBean>> getServerData(String url, Map<String, String> params) {
		return paymentApi.getServerData(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> requestSmsCode(Map<String, String> params) {
		return profileApi.requestSmsCode(params);
	}

	@Override
	public Flowable<HttpResponse<String>> refresh(String url, Map<String, String> params) {
		return baseApi.refresh(url,params);
	}

	@Override
	public Flowable<HttpResponse<AvChatBean>> getFaceTimeRecord(String url, Map<String, String> params) {
		return paymentApi.getFaceTimeRecord(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> resetPassword(String url, Map<String, String> data) {
		return userApi.resetPassword(url,data);
	}

	/**
	 * Returns a ReduceBean rather than a String from MiscApi.
	 */
	@Override
	public Flowable<HttpResponse<ReduceBean>> sendMsg(String url, Map<String, String> params) {
		return paymentApi.sendMsg(url,params);
	}

	@Override
	public Flowable<HttpResponse<CheckBean>> checkGreen(String url, Map<String, String> params) {
		return paymentApi.checkGreen(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<BannarBean>>> listSlide(String url, Map<String, String> params) {
		return paymentApi.listSlide(url,params);
	}

	@Override
	public Flowable<HttpResponse<PayWayBean>> getPayWayList(String url, Map<String, String> params) {
		return relationApi.getPayWayList(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<MoodBean>>> getList2(String url, Map<String, String> data) {
		return indentApi.getList2(url,data);
	}

	@Override
	public Flowable<HttpResponse<VipBean>> getVipList(String url, Map<String, String> params) {
		return relationApi.getVipList(url,params);
	}

	/**
	 * Returns VicinityUserBean items from UserApi, the same item type as getCityStar, which takes
	 * no url.
	 */
	@Override
	public Flowable<HttpResponse<List<VicinityUserBean>>> getUserList(String url, Map<String, String> params) {
		return profileApi.getUserList(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> deleteIndent(String url, Map<String, String> data) {
		return baseApi.deleteIndent(url,data);
	}

    @Override
    public Flowable<HttpResponse<String>> getSmsCode(String url, Map<String, String> params) {
        return profileApi.getSmsCode(url,params);
    }

	@Override
	public Flowable<HttpResponse<VoucherBean>> getUpdateVoucher(String url, Map<String, String> params) {
		return paymentApi.getUpdateVoucher(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> updateUserPhoto(String url, Map<String, String> data) {
		return userApi.updateUserPhoto(url,data);
	}

	@Override
	public Flowable<HttpResponse<String>> addLiveWall(String url, Map<String, String> params) {
		return indentApi.addLiveWall(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> addBound(String url, Map<String, String> data) {
		return userApi.addBound(url,data);
	}

	@Override
	public Flowable<HttpResponse<String>> updateSet(String url, Map<String, String> data) {
		return userApi.updateSet(url,data);
	}

	/**
	 * Returns an IndentBean from IndentApi, while getDetails2 returns a MoodBean from LiveWallApi.
	 */
	@Override
	public Flowable<HttpResponse<IndentBean>> getDetails(String url, Map<String, String> data) {
		return baseApi.getDetails(url,data);
	}

	/**
	 * Returns one WhoLikeMeBean, not a list, from RelationApi.
	 */
	@Override
	public Flowable<HttpResponse<WhoLikeMeBean>> getWhoLikeMe(String url, Map<String, String> params) {
		return moneyApi.getWhoLikeMe(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> addMoneyFetch(String url, Map<String, String> data) {
		return moodApi.addMoneyFetch(url,data);
	}

	@Override
	public Flowable<HttpResponse<List<FriendBean>>> getFriendList(String url, Map<String, String> params) {
		return moneyApi.getFriendList(url,params);
	}

	@Override
	public Flowable<HttpResponse<AlbumBean>> getPhotoInfo(String url, Map<String, String> params) {
		return paymentApi.getPhotoInfo(url,params);
	}

	@Override
	public Flowable<HttpResponse<ShareInfoBean>> getUserInvite(String url, Map<String, String> params) {
		return userApi.getUserInvite(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<FriendBean>>> getBlacklist(String url, Map<String, String> params) {
		return moneyApi.getBlacklist(url,params);
	}

	@Override
	public Flowable<HttpResponse<MovieBean>> getMovieDetail(String url, Map<String, String> params) {
		return paymentApi.getMovieDetail(url,params);
	}

	/**
	 * Reads CommentaryBean items; addLiveWallCmt and delLiveWallCmt on the same LiveWallApi add
	 * and remove them.
	 */
	@Override
	public Flowable<HttpResponse<List<CommentaryBean>>> getLiveWallCmt(String url, Map<String, String> data) {
		return indentApi.getLiveWallCmt(url,data);
	}

	@Override
	public Flowable<HttpResponse<String>> like(String url, Map<String, String> params) {
		return indentApi.like(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<FirstRechargeBean>>> getActivityList(String url, Map<String, String> params) {
		return paymentApi.getActivityList(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> isUserExist(String url, Map<String, String> params) {
		return profileApi.isUserExist(url,params);
	}

	/**
	 * Logout goes to MemberApi with a url, while every login path is on UserApi.
	 */
	@Override
	public Flowable<HttpResponse<String>> loginOut(String url, Map<String, String> data) {
		return userApi.loginOut(url,data);
	}

	@Override
	public Flowable<HttpResponse<String>> updateGiftPhoto(String url, Map<String, String> params) {
		return paymentApi.updateGiftPhoto(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> endFaceTime(String url, Map<String, String> params) {
		return paymentApi.endFaceTime(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> getRegisterReward(String url, Map<String, String> params) {
		return paymentApi.getRegisterReward(url,params);
	}

	/**
	 * Unlike the other registration calls on UserApi, this one takes a url.
	 */
	@Override
	public Flowable<HttpResponse<UserBean>> updateRegUserInfo(String url, Map<String, String> params) {
		return profileApi.updateRegUserInfo(url,params);
	}

	@Override
	public Flowable<HttpResponse<List<String>>> getIndentSportsList(String url, Map<String, String> params) {
		return paymentApi.getIndentSportsList(url,params);
	}

	@Override
	public Flowable<HttpResponse<String>> boundMobile(String url, Map<String, String> data) {
		return userApi.boundMobile(url,data);
	}

	@Override
	public Flowable<HttpResponse<List<VicinityUserBean>>> getCityStar(Map<String, String> params) {
		return profileApi.getCityStar(params);
	}

    /**
     * The third login path on UserApi that takes no url, besides loginUser and loginUserByCode,
     * and it also returns a UserBean.
     */
    @Override
    public Flowable<HttpResponse<UserBean>> loginByMobileToken(Map<String, String> params) {
        return profileApi.loginByMobileToken(params);
    }

    /**
     * Goes to the MiscApi in paymentApi, the same field used by getServerData and
     * getFaceTimeRecord.
     */
    @Override
	public Flowable<HttpResponse<String>> getVideoInfo(String url ,Map<String, String> params) {
		return paymentApi.getVideoInfo(url,params);
	}


}
