package com.calrora.xixiangyu.ui.system.activity;

import com.calrora.xixiangyu.model.bean.relation.FriendBean;

import io.reactivex.functions.Function;

/**
 * Stateless singleton mapper. It passes each FriendBean to RecommendActivity.preselect and emits the same object.
 */
public final class RecommendFriendFunction implements Function {
	public static final RecommendFriendFunction INSTANCE = new RecommendFriendFunction();

	private RecommendFriendFunction() {
	}

	@Override
	public final Object apply(Object t) throws Exception {
		// Input that is not a FriendBean throws ClassCastException.
		FriendBean it = (FriendBean) t;
		RecommendActivity.preselect(it);
		return it;
	}
}
