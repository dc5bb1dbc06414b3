/*
 * Shows recommended users in a three-column grid and follows the ticked ones in one request.
 * loadRecommendFriends replies through showFriends, which passes each bean through
 * RecommendFriendFunction before the adapter data is replaced. A bean's tag holds its ticked
 * state: item taps toggle it, FriendAdapter draws from it, and the like button collects from it.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.FriendContract;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.presenter.FriendRequestPresenter;
import com.calrora.xixiangyu.utils.GlideUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended VIP users, all ticked at first. "一键喜欢" likes every ticked one in a single
 * relation/addConcerns request, with the user ids joined by ",".
 */
public class RecommendActivity extends BaseActivity<FriendRequestPresenter> implements FriendContract.FriendView {

    /**
     * Tag value that marks a ticked user.
     */
    private static final String SELECTED = "1";

    RecyclerView mRecyclerView;
    TextView likeAll;
    private FriendAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecommendActivity.class));
    }

    /**
     * Ticks a user as it arrives; RecommendFriendFunction applies it to the whole list.
     */
    static void preselect(FriendBean bean) {
        // The tag is the only selection state, read both by FriendAdapter and by the like button.
        bean.setTag(SELECTED);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.rv_recommend);
        likeAll = findViewById(R.id.tv_recommend_like);
        adapter = new FriendAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            FriendBean bean = adapter.getData().get(position);
            // Toggles between "1" and null, then notifyItemChanged redraws only that tile.
            bean.setTag(SELECTED.equals(bean.getTag()) ? null : SELECTED);
            adapter.notifyItemChanged(position);
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        mRecyclerView.setAdapter(adapter);

        RxView.clicks(findViewById(R.id.iv_recommend_close)).subscribe(o -> finish());
        RxView.clicks(likeAll).subscribe(o -> {
            List<String> ids = new ArrayList<>();
            // Ids keep grid order, so ticked users 7 and 9 are sent as "7,9".
            for (FriendBean bean : adapter.getData()) {
                if (SELECTED.equals(bean.getTag())) {
                    ids.add(bean.getUserId());
                }
            }
            if (ids.isEmpty()) {
                showToast("请选择喜欢的人");
                return;
            }
            // The page stays until closed: closing it would cancel the request.
            presenter.followUsers(TextUtils.join(",", ids));
            // The toast appears right after the request is sent, before any reply.
            showToast("喜欢成功");
        });

        presenter.loadRecommendFriends();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showFriends(List<FriendBean> beans) {
        // Runs synchronously with no scheduler. The cast through List<?> lets the mapped list go
        // to setNewData, which replaces the grid's data.
        Flowable.fromIterable(beans)
                .map(RecommendFriendFunction.INSTANCE)
                .toList()
                .subscribe(list -> adapter.setNewData((List<FriendBean>) (List<?>) list));
    }

    private static class FriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
        FriendAdapter(List<FriendBean> data) {
            super(R.layout.item_recommend_friend, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FriendBean item) {
            helper.setText(R.id.tv_recommend_nickname, item.getNickname());
            GlideUtils.loadHeadImage(item.getAvatar(), helper.getView(R.id.iv_recommend_avatar));
            ImageView check = helper.getView(R.id.iv_recommend_check);
            // convert runs again after notifyItemChanged, so the check mark follows each toggle.
            check.setSelected(SELECTED.equals(item.getTag()));
        }
    }
}
