/*
 * Hosts the three-tab feed screen, its filter button and its publish flow. initData wires the
 * ViewPager and tab strip and hands this fragment to TrendPageChangeListener and TrendTabListener;
 * selectFragment is the package-level hook that keeps currentFragment on the shown page. The
 * floating button opens IndentPublishDialog. Picking an item records indentType and asks
 * AccountPresenter whether publishing is allowed: an indent check on the meeting tab, a mood check
 * on the others. The answer dismisses the dialog and then either shows a publish tip to users who
 * fail the status checks or starts the matching publish screen.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.contract.SettingsContract;
import com.calrora.xixiangyu.presenter.AccountPresenter;
import com.calrora.xixiangyu.adapter.FragmentTabAdapter;
import com.calrora.xixiangyu.ui.home.fragment.trend.MeetingFragment;
import com.calrora.xixiangyu.ui.home.fragment.trend.TrendAllFragment;
import com.calrora.xixiangyu.ui.main.activity.IndentFilterActivity;
import com.calrora.xixiangyu.ui.mood.activity.PublishMoodActivity;
import com.calrora.xixiangyu.ui.publish.common.PublishIndentActivity;
import com.calrora.xixiangyu.ui.publish.film.activity.SelectFilmActivity;
import com.calrora.xixiangyu.ui.publish.travel.activity.TravelDestinationActivity;
import com.calrora.xixiangyu.utils.StatusBarUtils2;
import com.calrora.xixiangyu.widget.PublishTipDialog;
import com.calrora.xixiangyu.widget.IndentPublishDialog;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.jakewharton.rxbinding2.view.RxView;
import me.yokeyword.fragmentation.SupportFragment;

public class TrendFragment extends BaseMvpFragment<AccountPresenter> implements SettingsContract.SettingsView, DialogInterface.OnDismissListener, OnItemClickListener{


    @BindView(R.id.fab_together)
    FloatingActionButton mFab;

    @BindView(R.id.tablayout)
    SlidingScaleTabLayout tabLayout;

    @BindView(R.id.title_bar)
    View titleBar;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_indent_condition)
    ImageView filterCondition;

    IndentPublishDialog publishDialog;

    /**
     * Pages are built when the fragment is constructed; their order matches titles index by index,
     * and currentFragment always points into this array.
     */
    SupportFragment[] fragments = {
            MeetingFragment.newInstance(0),
            TrendAllFragment.newInstance(1),
            TrendAllFragment.newInstance2(2, String.valueOf(-1))
    };
    private String[] titles = {"厢遇", "西厢", "喜欢"};
    /**
     * Set in onItemClick; publishMood and publishIndent switch on it.
     */
    String indentType;
    /**
     * Page that the filter and publish actions act on; set to the first page in initData.
     */
    SupportFragment currentFragment;


    public static TrendFragment newInstance() {
        Bundle args = new Bundle();

        TrendFragment fragment = new TrendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trend;
    }

    @Override
    protected void inject() {
        createComponent().inject(this);
    }

    @Override
    protected void initView() {

    }

    /**
     * Forwarded by openFilter as extras to IndentFilterActivity.
     */
    private String orderType;//排序方式

    private String sex;//性别

    private String locality;//是否同城

    private String haveVideo;//是否有视频

    private String haveGift;//是否有礼物

    @Override
    protected void initData() {
        StatusBarUtils2.fitTitleBar(getActivity(), titleBar);
        viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), titles, fragments));
        // A limit of 3 with three pages keeps every page alive once it is created.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Set by hand because the listener is added after the first page is selected, so no
        // callback reports it.
        currentFragment = fragments[0];
        viewPager.addOnPageChangeListener(new TrendPageChangeListener(this));
        tabLayout.setOnTabSelectListener(new TrendTabListener(this));
        // Clicks on any page other than the meeting page are ignored.
        RxView.clicks(filterCondition).subscribe(o-> {
            if (currentFragment instanceof MeetingFragment) {
                openFilter();
            }
        });
        RxView.clicks(mFab).subscribe(o -> {
            // Dialog mode 1 is used on the two TrendAllFragment pages and 2 on the meeting page.
            publishDialog = IndentPublishDialog.newInstance(currentFragment instanceof TrendAllFragment ? 1 : 2);
            publishDialog.setListener(this);
            publishDialog.setOnDismissListener(this);
            publishDialog.show(getChildFragmentManager(), "publish_indent_dialog");
            // Paired with mFab.show() in onDismiss.
            mFab.hide();
        });

    }

    /**
     * 跳转筛选页面
     */
    private void openFilter() {
        // Takes the context of the current page, which the click guard has limited to the meeting
        // page.
        Intent intent = new Intent(currentFragment.getContext(), IndentFilterActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("sex", sex);
        intent.putExtra("locality", locality);
        intent.putExtra("isHaveVideo",haveVideo);
        intent.putExtra("isHaveGift",haveGift);
        // Started from the meeting page, whose onActivityResult reads the choice.
        currentFragment.startActivityForResult(intent, 2);
    }

    final void selectFragment(int position) {
        // There is no bounds check, so position must be 0, 1 or 2.
        currentFragment=fragments[position];
    }


    /**
     * 显示发布引导弹窗
     *
     * @param type 类型 1001:心情 1000：发布行程
     */
    private void showPublishTip(int type) {
        PublishTipDialog dialog = PublishTipDialog.newInstance(type);
        dialog.show(getChildFragmentManager(), "publishDialog");
        // The listener receives the same tip type that the dialog was created with.
        dialog.setListener(new TrendPublishTipListener(this,type));
    }

    /**
     * 发布心情
     */
    final void publishMood() {
        // indentType must already be set by onItemClick, because a switch on a null String throws.
        // Only ids 1, 2 and 3 start PublishMoodActivity, with the same number; any other id does
        // nothing.
        switch (indentType) {
            case "1":
                PublishMoodActivity.start(context, 1);
                break;
            case "2":
                PublishMoodActivity.start(context, 2);
                break;
            case "3":
                PublishMoodActivity.start(context, 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCanPublishMood() {
        // Closing the dialog fires onDismiss, which brings the floating button back.
        publishDialog.dismiss();
        // This is the same gate as in MineFragment: it fails when setup is complete without login,
        // or incomplete without authentication. Such users get the mood tip and nothing is
        // published.
        if ((UserStatusChecks.isSetupComplete() && !UserStatusChecks.isLoggedIn())
                || (!UserStatusChecks.isSetupComplete() && !UserStatusChecks.isAuthenticated())) {
            showPublishTip(1001);
            return;
        }
        publishMood();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // Presenter errors arrive here; the dialog is closed only while it is still showing.
        if (publishDialog.isVisible()) {
            publishDialog.dismiss();
        }
    }

    @Override
    public void showCanPublishIndent() {
        publishDialog.dismiss();
        // This uses the same status gate as the mood path, but a failure shows the trip tip
        // instead.
        if ((UserStatusChecks.isSetupComplete() && !UserStatusChecks.isLoggedIn())
                || (!UserStatusChecks.isSetupComplete() && !UserStatusChecks.isAuthenticated())) {
            showPublishTip(1000);
            return;
        }
        publishIndent();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs however the publish dialog closes and restores the button hidden when it opened.
        mFab.show();
    }

    final void publishIndent() {
        // Ids 3 and 8 have their own start screens; any other id is passed as a string to
        // PublishIndentActivity. Like publishMood, this needs indentType to be set.
        switch (indentType) {
            case "3":
                TravelDestinationActivity.start(context);
                break;
            case "8":
                SelectFilmActivity.start(context);
                break;
            default:
                PublishIndentActivity.start(context, indentType);
                break;
        }
    }

    @Override
    public void onItemClick(int id) {
        // Stored before the presenter call, because the show callbacks read it when the answer
        // arrives.
        indentType = String.valueOf(id);
        if (currentFragment instanceof MeetingFragment) {
            presenter.checkCanPublishIndent();
        } else {
            presenter.checkCanPublishMood();
        }
    }
}
