/*
 * Lets the user pick or type one profile answer and returns it to the calling activity as a
 * result. start opens the screen with a "type" extra, and initView reads it and hands it to
 * setupType, which sets the toolbar title, the tag text, the text box limits, the suggestion
 * adapter and the layout manager for that type. Tapping a suggestion writes text into mEditText.
 * For the organ type, the presenter loads the choices and showOrgans filters them into organList,
 * which backs the adapter. The save menu item puts the trimmed text into the result, plus the
 * checked codes for the organ type, then finishes.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.recycler.GridSpacingItemDecoration;
import com.calrora.xixiangyu.model.bean.system.OrganBean;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.presenter.ListPresenter2;
import com.calrora.xixiangyu.contract.OrganContract;
import com.calrora.xixiangyu.ui.userinfo.adapter.AnotherOpinionAdapter;
import com.calrora.xixiangyu.ui.userinfo.adapter.CommonOpinionAdapter;
import com.calrora.xixiangyu.ui.userinfo.adapter.OrganAdapter;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class SelectInfoActivity extends BaseActivity<ListPresenter2> implements OrganContract.OrganView {

    /**
     * These values travel as the "type" extra from start to setupType. TYPE_PROFESSION is also
     * what initView uses when the extra is absent.
     */
    public final static int TYPE_PROFESSION = 1; // 职业
    public final static int TYPE_LOVE_VIEW = 2; // 对爱情的看法
    public final static int TYPE_SEX_VIEW = 3; // 对性的看法
    public final static int TYPE_REQUIREMENT = 4;// 对另一半的要求
    public final static int TYPE_ORGAN = 5; // 满意部位
    public final static int TYPE_SKILL = 6; // 擅长
    public final static int TYPE_LEARN = 7; // 想学

    @BindView(R.id.toolbar_select_info)
    CenterTitleToolbar mToolbar;
    @BindView(R.id.tll_select_info)
    TextInputLayout mInputLayout;
    @BindView(R.id.et_select_info)
    TextInputEditText mEditText;
    @BindView(R.id.tv_select_info_tag)
    TextView mTag;
    @BindView(R.id.rv_select_info)
    RecyclerView mRecyclerView;

    /**
     * setupType assigns both fields. The save handler later checks the adapter's class to decide
     * whether "ids" goes into the result.
     */
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Only the organ type creates this list, and the same instance is handed to OrganAdapter.
     * showOrgans fills it in place and needs it to exist, so it is only usable for that type.
     */
    private List<OrganBean> organList;

    /**
     * The caller gets the answer in onActivityResult under requestCode. The result has "info", and
     * for TYPE_ORGAN also "ids".
     */
    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, SelectInfoActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Each case builds its own adapter and layout manager. The two lines after the switch attach
     * them. A type outside 1 to 7 hits default, so both fields stay null when attached.
     */
    private void setupType(int type) {
        switch (type) {
            case TYPE_PROFESSION:
                mToolbar.setTitle("职业");
                mTag.setText(Html.fromHtml("<span></span>"));
                // A tap replaces the whole text instead of appending, and moves the caret to the
                // end.
                adapter = new CommonOpinionAdapter(activity, s -> {
                    mEditText.setText(s);
                    mEditText.setSelection(mEditText.getText().length());
                }, R.array.professions);
                layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                break;
            case TYPE_LOVE_VIEW:
                mToolbar.setTitle("对爱情的看法");
                mTag.setText("说说你的看法");
                // The three opinion types share this free-text setup: at least three visible
                // lines, with a character counter shown against 60.
                mEditText.setMinLines(3);
                mInputLayout.setCounterMaxLength(60);
                mInputLayout.setCounterEnabled(true);
                layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, DisplayUtils.dpToPx(8.0F), true));
                adapter = new CommonOpinionAdapter(activity, s -> {
                    mEditText.setText(s);
                    mEditText.setSelection(mEditText.getText().length());
                }, R.array.loveOpinions);
                break;
            case TYPE_SEX_VIEW:
                mToolbar.setTitle("对性的看法");
                mTag.setText("说说你的看法");
                mEditText.setMinLines(3);
                mInputLayout.setCounterMaxLength(60);
                mInputLayout.setCounterEnabled(true);
                layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, DisplayUtils.dpToPx(8.0F), true));
                adapter = new CommonOpinionAdapter(activity, s -> {
                    mEditText.setText(s);
                    mEditText.setSelection(mEditText.getText().length());
                }, R.array.sexOpinions);
                break;
            case TYPE_REQUIREMENT:
                mToolbar.setTitle("对另一半的要求");
                mTag.setText("说说你的要求");
                mEditText.setMinLines(3);
                mInputLayout.setCounterMaxLength(60);
                mInputLayout.setCounterEnabled(true);
                // Unlike the other cases, this adapter takes no array resource; only the activity
                // and a tap listener are given.
                adapter = new AnotherOpinionAdapter(activity).setListener(s -> {
                    mEditText.setText(s);
                    mEditText.setSelection(mEditText.getText().length());
                });
                layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, DisplayUtils.dpToPx(8.0F), true));
                break;
            case TYPE_ORGAN:
                // Typing is turned off, so the text only changes through checks in the grid. The
                // listener ignores the integer it receives and rebuilds the text from all checked
                // names each time.
                mEditText.setEnabled(false);
                mToolbar.setTitle("满意部位");
                mTag.setText("");
                organList = new ArrayList<>();
                adapter = new OrganAdapter(organList).setListener(integer -> {
                    mEditText.setText(((OrganAdapter) adapter).getCheckedNames());
                    mEditText.setSelection(mEditText.getText().length());
                });
                layoutManager = new GridLayoutManager(activity, 3);
                // Attached before loadOrgans so that showOrgans always has a bound adapter to
                // refresh. The shared lines at the end set the same objects again.
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dpToPx(4.0F), true));
                mRecyclerView.setAdapter(adapter);
                presenter.loadOrgans();
                break;
            case TYPE_SKILL:
                // Skill and learn are set up identically, both reading R.array.skills with
                // setMaxSelectCount(5). They differ only in title.
                mEditText.setEnabled(false);
                mToolbar.setTitle("擅长");
                mTag.setVisibility(View.GONE);
                layoutManager = new GridLayoutManager(activity, 3);
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                        DisplayUtils.dpToPx(14.0F), true));
                adapter = new CommonOpinionAdapter(activity, s -> {
                    mEditText.setText(s);
                    mEditText.setSelection(mEditText.getText().length());
                }, R.array.skills).setMaxSelectCount(5);
                break;
            case TYPE_LEARN:
                mEditText.setEnabled(false);
                mToolbar.setTitle("想学");
                mTag.setVisibility(View.GONE);
                layoutManager = new GridLayoutManager(activity, 3);
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                        DisplayUtils.dpToPx(14.0F), true));
                adapter = new CommonOpinionAdapter(activity, s -> {
                    mEditText.setText(s);
                    mEditText.setSelection(mEditText.getText().length());
                }, R.array.skills).setMaxSelectCount(5);
                break;
            default:
                break;
        }
        // For every type except organ, this is where the RecyclerView first gets its layout
        // manager and adapter.
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_info;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.colorPageBg, true);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", TYPE_PROFESSION);
        setupType(type);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The "info" text is trimmed, so entering only spaces returns an empty string. The result
        // is set before finish so the caller receives it.
        if (item.getItemId() == R.id.action_select_info_save) {
            Intent intent = new Intent();
            intent.putExtra("info", mEditText.getText().toString().trim());
            if (adapter instanceof OrganAdapter) {
                intent.putExtra("ids", ((OrganAdapter) adapter).getCheckedCodes());
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }

        // Returning false leaves any other menu item to other handlers. The up arrow is handled by
        // the toolbar navigation listener set in initView.
        return false;
    }

    @Override
    public void showOrgans(List<OrganBean> list) {
        // With no scheduler given, the filter and subscribe run synchronously on the caller's
        // thread. If UserPrefs.getSex() returns the string "1", beans labelled "1" or "3" are
        // appended and "2" is dropped. The list is appended to, not replaced, so a second call
        // adds duplicates.
        Flowable.fromIterable(list)
                .filter(bean -> bean.getLabelType().equals(UserPrefs.getSex())
                        || "3".equals(bean.getLabelType()))
                .toList()
                .subscribe(tmp -> {
                    organList.addAll(tmp);
                    adapter.notifyDataSetChanged();
                });
    }
}
