/*
 * Shows a filter screen for age, height, location and labels. It is seeded from the
 * FilterResultBean passed in under "filter" and hands that bean back under "filter_result" when
 * the search button lets the user through. initView reads the bean first, wires the clicks, builds
 * the three grids and the two wheel pickers, then copies any saved locality, age and height into
 * the text views. The pickers, grids and city screen all write into the shared filterResult field,
 * and reset replaces that field with a fresh bean. Labels arrive later through
 * showBackgroundLabels, and the city choice comes back through onActivityResult.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.recycler.GridSpacingItemDecoration;
import com.calrora.xixiangyu.presenter.PerfectInfoPresenter;
import com.calrora.xixiangyu.contract.PerfectInfoContract;
import com.calrora.xixiangyu.contract.PerfectInfoViewHelper;
import com.calrora.xixiangyu.profile.model.SelectableItem;
import com.calrora.xixiangyu.profile.adapter.SatisfiedLocationListAdapter;
import com.calrora.xixiangyu.ui.main.adapter.AdvancedFilterAdapter;
import com.calrora.xixiangyu.model.bean.infomation.FilterResultBean;
import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.widget.AdvancedFilterDialog;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

import com.jakewharton.rxbinding2.view.RxView;

public class AdvancedFilterActivity extends BaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.PerfectInfoView{

    /**
     * Request code that start() launches with, so the calling fragment can match the result
     * carrying "filter_result".
     */
    public static final int REQUEST_CODE = 546;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_reset)
    TextView ivReset;
    @BindView(R.id.age_text)
    TextView ageText;
    @BindView(R.id.heightText)
    TextView heightText;
    @BindView(R.id.search_badge)
    Button searchBadge;
    @BindView(R.id.address_area)
    View addressArea;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.age_range)
    View ageRange;
    @BindView(R.id.height_range)
    View heightRange;
    @BindView(R.id.age_duan)
    RecyclerView ageDuan;
    @BindView(R.id.height_duan)
    RecyclerView heightDuan;
    @BindView(R.id.satisfied_location)
    RecyclerView satisfiedLocation;

    /**
     * Backing lists handed to the three grid adapters; reset and showBackgroundLabels change their
     * selection flags in place and then notify the adapters.
     */
    List<SelectableItem> ageItems = new ArrayList<>();
    List<SelectableItem> heightItems = new ArrayList<>();
    List<UserPerfectLebleBean> labelItems = new ArrayList<>();


    AdvancedFilterAdapter ageAdapter;
    AdvancedFilterAdapter heightAdapter;
    SatisfiedLocationListAdapter labelAdapter;

    /**
     * Fixed choices for the age grid; an item starts selected only when it equals the saved age
     * string exactly.
     */
    public static String [] ageOptions = new String[]{"80后", "90后", "00后"};

    /**
     * Fixed choices for the height grid, matched against the saved height the same exact way.
     */
    public static String [] heightOptions = new String[]{"165cm以下", "165～170", "170以上"};

    /**
     * Current filter state; listeners in other classes read and write it through this field, so
     * when reset replaces it they see the new bean on their next event.
     */
    FilterResultBean filterResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advanced_filter;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Must run before initRecyclerView and the text copies below, which all read filterResult;
        // start() always supplies this extra.
        filterResult = (FilterResultBean) getIntent().getSerializableExtra("filter");
        initPlaceholder();
        bindListeners();
        initRecyclerView();
        initHeightPicker();
        initAgePicker();
        com.calrora.library.util.Logger2.debug("LBW");
        if(!TextUtils.isEmpty(filterResult.getLocality()))address.setText(filterResult.getLocality());
        if(!TextUtils.isEmpty(filterResult.getAge()))ageText.setText(filterResult.getAge());
        if(!TextUtils.isEmpty(filterResult.getHeight()))heightText.setText(filterResult.getHeight());
    }

    private void initPlaceholder() {
    }

    private void bindListeners() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // Reset swaps in an empty FilterResultBean and puts the default texts back. It clears
        // every selection flag in the three grids and notifies each adapter so the checks
        // disappear.
        RxView.clicks(ivReset).subscribe(aVoid -> {
            filterResult = new FilterResultBean();
            ageText.setText("不限");
            heightText.setText("不限");
            address.setText("全部");
            for(SelectableItem item : ageItems){
                item.setSelected(false);
            }
            ageAdapter.notifyDataSetChanged();
            for (SelectableItem item : heightItems){
                item.setSelected(false);
            }
            heightAdapter.notifyDataSetChanged();
            for (UserPerfectLebleBean item : labelItems){
                item.setSelect(false);
            }
            labelAdapter.notifyDataSetChanged();
        });
        RxView.clicks(searchBadge).subscribe(aVoid -> {
            // Two user-status cases show an AdvancedFilterDialog with different tags instead of
            // returning. Setup complete but not logged in gives "show_vip". Setup incomplete and
            // not authenticated gives "show_real". Every other case returns the filter.
            if(UserStatusChecks.isSetupComplete() && !UserStatusChecks.isLoggedIn()){
                AdvancedFilterDialog dialog = AdvancedFilterDialog.newInstance();
                dialog.show(getSupportFragmentManager(), "show_vip");
            }else if(!UserStatusChecks.isSetupComplete() && !UserStatusChecks.isAuthenticated()){
                AdvancedFilterDialog dialog = AdvancedFilterDialog.newInstance();
                dialog.show(getSupportFragmentManager(), "show_real");
            }else{
                // Returns the current filterResult under "filter_result" with RESULT_OK, so the
                // fragment that called start() receives it with REQUEST_CODE.
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putSerializable("filter_result", filterResult);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        RxView.clicks(addressArea).subscribe(aVoid -> {
            CityListSelectActivity.start(activity);
        });
        RxView.clicks(ageRange).subscribe(avoid -> {
            // Both pickers are built in initView before any click can arrive, so agePicker and
            // heightPicker are set by the time these handlers run.
            agePicker.show();
        });
        RxView.clicks(heightRange).subscribe(aVoid -> {
            heightPicker.show();
        });
    }


    OptionsPickerView agePicker;

    /**
     * Both wheels list "不限" followed by ages 18 through 70 (i = 0..52), so index 1 is "18" and
     * setSelectOptions(1, 1) opens both ends on 18. The finish button wired by
     * PickerLayoutListener triggers AgeOptionsListener, which turns the two indices into the age
     * text.
     */
    private void initAgePicker(){
        List<String> ops1Items = new ArrayList<>();
        ops1Items.add("不限");
        for(int i = 0; i <= 52; i++){
            String item = String.format("%d", 18+i);
            ops1Items.add(item);
        }

        List<String> ops2Items = new ArrayList<>();
        ops2Items.add("不限");
        for(int i = 0; i <= 52; i++){
            String item = String.format("%d", 18+i);
            ops2Items.add(item);
        }
        //条件选择器
        agePicker = new OptionsPickerBuilder(this, new AgeOptionsListener(this, ops1Items, ops2Items))
                .setLayoutRes(R.layout.pickerview_custom_layout, new PickerLayoutListener(this))
                .isDialog(true)
                .setSelectOptions(1, 1)
                .setOutSideCancelable(true)
                .build();
        agePicker.setNPicker(ops1Items, ops2Items, null);
    }

    OptionsPickerView heightPicker;

    /**
     * Both wheels list "不限" followed by 140 through 200 (61 values). Index 21 is 140 + 20 = 160,
     * so the picker opens with both ends on 160. Selection and layout handling go to
     * OptionsSelectListener and CustomLayoutListener.
     */
    private void initHeightPicker(){

        List<String> ops1Items = new ArrayList<>();
        ops1Items.add("不限");
        for(int i = 0; i <= 60; i++){
            String item = String.format("%d", 140+i);
            ops1Items.add(item);
        }


        List<String> ops2Items = new ArrayList<>();
        ops2Items.add("不限");
        for(int i = 0; i <= 60; i++){
            String item = String.format("%d", 140+i);
            ops2Items.add(item);
        }


        //条件选择器
        heightPicker = new OptionsPickerBuilder(this, new OptionsSelectListener(this, ops1Items, ops2Items))
                .setLayoutRes(R.layout.pickerview_custom_layout, new CustomLayoutListener(this))
                .setSelectOptions(21, 21)
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        heightPicker.setNPicker(ops1Items, ops2Items, null);

    }

    /**
     * Each grid has three columns with 15dp spacing. Age and height items start selected only on
     * an exact string match with the saved filter, so a range picked on the wheel, such as
     * "20-27", leaves every grid item unselected.
     */
    private void initRecyclerView() {

        for(String op : ageOptions){
            ageItems.add(new SelectableItem(op, TextUtils.equals(filterResult.getAge(), op)));
        }
        for(String op : heightOptions){
            heightItems.add(new SelectableItem(op, TextUtils.equals(filterResult.getHeight(), op)));
        }

        ageAdapter = new AdvancedFilterAdapter(ageItems);
        ageDuan.setLayoutManager(new GridLayoutManager(activity, 3));
        ageDuan.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dpToPx(15.0F), true));
        ageDuan.setAdapter(ageAdapter);
        ageAdapter.setOnItemClickListener(new AgeItemClickListener(this));

        heightAdapter = new AdvancedFilterAdapter(heightItems);
        heightDuan.setLayoutManager(new GridLayoutManager(activity, 3));
        heightDuan.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dpToPx(15.0F), true));
        heightDuan.setAdapter(heightAdapter);
        heightAdapter.setOnItemClickListener(new HeightItemClickListener(this));

        labelAdapter = new SatisfiedLocationListAdapter(labelItems);
        satisfiedLocation.setLayoutManager(new GridLayoutManager(activity, 3));
        satisfiedLocation.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dpToPx(15.0F), true));
        satisfiedLocation.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new LabelItemClickListener(this));
    }

    /**
     * These view callbacks defer to PerfectInfoViewHelper, except showBackgroundLabels, which
     * fills the label grid here.
     */
    @Override
    public void showUser(UserBean userBean) {
        PerfectInfoViewHelper.showUser(this, userBean);
    }

    @Override
    public void showOssInfo(OSSInfoBean OSSInfoBean) {
        PerfectInfoViewHelper.showOssInfo(this, OSSInfoBean);
    }

    @Override
    public void showLabels(List<UserPerfectLebleBean> beans) {
        PerfectInfoViewHelper.showLabels(this, beans);
    }

    @Override
    public void showBackgroundLabels(List<UserPerfectLebleBean> beans) {
        // Null leaves the grid as it is. The beans are appended, not replaced, so a second call
        // adds them again.
        if(beans == null)return;
        labelItems.addAll(beans);

        // userLabel holds either one label code or several codes joined by '|'; for "a|b" the
        // items with codes a and b both get selected. split takes a regex, hence the escaped pipe.
        if(!TextUtils.isEmpty(filterResult.getUserLabel())){
            if(filterResult.getUserLabel().contains("|")){
                for(String label : filterResult.getUserLabel().split("\\|")){
                    for (UserPerfectLebleBean item : labelItems){
                        if(TextUtils.equals(label, item.getLabelCode())){
                            item.setSelect(true);
                        }
                    }
                }
            }else {
                for (UserPerfectLebleBean item : labelItems){
                    if(TextUtils.equals(filterResult.getUserLabel(), item.getLabelCode())){
                        item.setSelect(true);
                    }
                }
            }
        }
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCheck(CheckBean checkBean) {
        PerfectInfoViewHelper.showCheck(this, checkBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 50 with RESULT_OK is handled; the extras carry a CityInfoBean under
        // "cityinfo".
        if(resultCode == RESULT_OK && requestCode == 50){
            Bundle bundle = data.getExtras();
            CityInfoBean city = (CityInfoBean) bundle.getSerializable("cityinfo");
            // An empty merged name means no specific place, so the text goes back to "全部" and the
            // locality is cleared.
            if(TextUtils.isEmpty(city.getMergerShortName())){
                address.setText("全部");
                filterResult.setLocality("");
                return;
            }
            // The merged name is comma separated, and its second and third parts become the
            // locality; for example, "X,Y,Z" gives "Y-Z".
            String[] areas = city.getMergerShortName().split(",");
            StringBuffer buffer = new StringBuffer();
            buffer.append(areas[1]).append("-").append(areas[2]);
            filterResult.setLocality(buffer.toString());
            address.setText(filterResult.getLocality());
        }
    }

    /**
     * Launches this screen from a fragment so the result comes back to that fragment with
     * REQUEST_CODE. resultBean becomes filterResult and must not be null, since initView reads it
     * directly.
     */
    public static void start(Fragment from, FilterResultBean resultBean){
        Intent intent = new Intent();
        intent.putExtra("filter", resultBean);
        intent.setClass(from.getActivity(), AdvancedFilterActivity.class);
        from.startActivityForResult(intent, REQUEST_CODE);
    }

}
