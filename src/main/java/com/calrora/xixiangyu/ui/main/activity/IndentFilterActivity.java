/*
 * Filter screen that collects a sort order, a sex, a region and gift/video switches, and hands
 * them back to the caller as extras on one result Intent. initData reads the launching intent's
 * extras, and those values seed the controls. Each control's listener then writes its current
 * value into resultIntent, and the save menu item returns that intent with RESULT_OK. On first
 * click the region row loads area.json from assets, prepends an "all" entry through
 * AddAllOptionMapper and builds a two-level province/city picker. TabSelectListener shares
 * resultIntent and mAreaView to update the order type and location extras.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;

import butterknife.BindView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.feature.home.entity.TabEntity;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.model.bean.system.AreaBean;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.flyco.tablayout.CommonTabLayout;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IndentFilterActivity extends BaseSimpleActivity {

    @BindView(R.id.toolbar_indent_filter)
    CenterTitleToolbar mToolbar;

    @BindView(R.id.rb_indent_filter_all)
    RadioButton sexAll;

    @BindView(R.id.rb_indent_filter_male)
    RadioButton sexMale;

    @BindView(R.id.rb_indent_filter_female)
    RadioButton sexFemale;

    @BindView(R.id.rg_indent_filter_sex)
    RadioGroup mSex;

    @BindView(R.id.ll_indent_filter_area)
    LinearLayout mAreaView;

    @BindView(R.id.tv_indent_filter_area)
    TextView mCity;

    @BindView(R.id.switch_indent_filter_gift)
    SwitchCompat gift;

    @BindView(R.id.switch_indent_filter_video)
    SwitchCompat video;

    @BindView(R.id.tl_indent_filter)
    CommonTabLayout tabLayout;

    /**
     * Tab position i corresponds to orderType i+1 in TabSelectListener, so the order of these
     * entries matters.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();

    private OptionsPickerView pickerView;
    /**
     * Province level of the picker, including the prepended "all" entry; it stays empty until a
     * load succeeds, and the click handler uses that emptiness to decide whether to load.
     */
    private List<AreaBean> areaList = new ArrayList<>();
    /**
     * Second picker level: cityLists.get(i) copies the cities of areaList.get(i), so the picker's
     * options1/options2 index both lists in step.
     */
    private List<List<String>> cityLists = new ArrayList<>();

    /**
     * Package-private so TabSelectListener can write into it; created in initData2 and returned
     * when the user saves.
     */
    Intent resultIntent;

    /**
     * Raw strings from the launching intent, any of which may be null: orderType "1"/"2"/"3", sex
     * "1" or "2", and gift/video "1" meaning on.
     */
    private String orderType;
    private String sex;
    private String locality;
    private String isHaveVideo;
    private String isHaveGift;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_indent_filter;
    }

    /**
     * Order matters here: initData must fill the fields before the controls are seeded, and
     * resultIntent must exist before the listeners and Rx subscriptions below, since they all
     * write into it.
     */
    @Override
    protected void initData2() {
        setStatusBarColor(R.color.colorPageBg, true);
        setSupportActionBar(mToolbar);

        initData();

        mToolbar.setTitle("筛选");
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("筛选");
        mToolbar.setNavigationOnClickListener(v -> onBackPressedSupport());

        tabItems.add(new TabEntity("最新发布"));
        tabItems.add(new TabEntity("近期约会"));
        tabItems.add(new TabEntity("离我最近"));
        tabLayout.setTabData(tabItems);

        // One instance collects every extra for the whole screen; later writes overwrite earlier
        // values under the same key.
        resultIntent = new Intent();

        tabLayout.setOnTabSelectListener(new TabSelectListener(this));

        // The incoming order type is echoed so that saving without touching the tabs keeps it;
        // when the extra is absent, null is stored.
        resultIntent.putExtra("orderType", orderType);
        // Example: orderType "3" selects the third tab, records the current coordinates and hides
        // the region row, matching what TabSelectListener does for index 2. Anything other than
        // "2" or "3", including null, falls to the first tab.
        if ("3".equals(orderType)) {
            tabLayout.setCurrentTab(2);
            resultIntent.putExtra("lat", LocationStore.getLatitude());
            resultIntent.putExtra("lng", LocationStore.getLongitude());
            mAreaView.setVisibility(View.GONE);
        } else if ("2".equals(orderType)) {
            tabLayout.setCurrentTab(1);
            mAreaView.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setCurrentTab(0);
            mAreaView.setVisibility(View.VISIBLE);
        }

        // Checked ids are compared against the buttons: male writes "1" and female writes "2"; the
        // all button removes the extra.
        RxRadioGroup.checkedChanges(mSex).subscribe(integer -> {
            switch (integer) {
                case R.id.rb_indent_filter_female:
                    resultIntent.putExtra("sex", "2");
                    break;
                case R.id.rb_indent_filter_male:
                    resultIntent.putExtra("sex", "1");
                    break;
                case R.id.rb_indent_filter_all:
                    resultIntent.removeExtra("sex");
                    break;
            }
        });

        // Seeding runs after the subscription, so checking a button here also writes the matching
        // sex extra. With no sex or an unknown sex, the all button is checked and no sex extra is
        // kept.
        if (TextUtils.equals(sex, "1")) {
            sexMale.setChecked(true);
        } else if (TextUtils.equals(sex, "2")) {
            sexFemale.setChecked(true);
        } else {
            sexAll.setChecked(true);
        }

        // Only the displayed text is seeded: the city extra is written only after a pick, so a
        // region the user leaves unchanged sends no city extra.
        mCity.setText(locality);
        // throttleFirst drops further taps within one second, so a quick double tap cannot start
        // two loads or stack two pickers.
        com.jakewharton.rxbinding2.view.RxView.clicks(mAreaView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // On the first tap only the data is loaded; loadAreaData then builds and shows the
            // picker itself.
            if (areaList.isEmpty()) {
                loadAreaData();
            } else {
                // On later taps a new picker is built each time. Unlike the first-load picker,
                // this one can be dismissed by tapping outside it.
                pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, (options1, options2, options3, view) ->
                {
                    // Example: province "A" with city "全部" gives "A-全部" and shows "A"; a city
                    // named like its province, "X-X", also shows once. The full joined string is
                    // stored as the city extra either way.
                    String selectCity = areaList.get(options1).getProvince() + "-" + areaList.get(options1).getCities().get(options2);
                    String[] selectCityArr = selectCity.split("-");
                    if (TextUtils.equals(selectCityArr[0], selectCityArr[1]) ||
                            TextUtils.equals(selectCityArr[1], "全部")) {
                        mCity.setText(selectCityArr[0]);
                    } else {
                        mCity.setText(selectCity);
                    }
                    resultIntent.putExtra("city", selectCity);
                }).setOutSideCancelable(true).build();
                // areaList and cityLists share indexes, which is what lets the callback index both
                // with options1 and options2.
                pickerView.setPicker(areaList, cityLists);
                pickerView.show();
            }
        });

        // RxBinding emits the current checked state on subscribe, so hasGift and hasVideo are
        // always present in the result as "1" or "0".
        RxCompoundButton.checkedChanges(gift).subscribe(aBoolean ->
                resultIntent.putExtra("hasGift", aBoolean ? "1" : "0"));
        // Any value other than "1", including null, leaves the switch off, and that in turn writes
        // "0".
        gift.setChecked(("1").equals(isHaveGift) ? true : false);
        RxCompoundButton.checkedChanges(video).subscribe(aBoolean ->
                resultIntent.putExtra("hasVideo", aBoolean ? "1" : "0"));
        video.setChecked(("1").equals(isHaveVideo) ? true : false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_vicinity_filter, menu);
        return true;
    }

    /**
     * Only the save item returns the result and finishes; other items report false and are left to
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_vicinity_save) {
            setResult(RESULT_OK, resultIntent);
            finish();
            return true;
        }
        return false;
    }

    /**
     * The region row is made unclickable while loading so that a second load cannot start; it is
     * re-enabled on error or on completion.
     */
    private void loadAreaData() {
        mAreaView.setClickable(false);

        // Reads the region list from the bundled asset file
        io.reactivex.Flowable.just("area.json")
                .map(s -> {
                    AssetManager manager = IndentFilterActivity.this.getAssets();
                    StringBuilder jsonBuilder = new StringBuilder();
                    // The asset is concatenated line by line without line breaks;
                    // try-with-resources closes the reader. An IOException here reaches the error
                    // consumer below.
                    try (BufferedReader br = new BufferedReader(new InputStreamReader(manager.open(s)))) {
                        String line;
                        while ((line = br.readLine()) != null) {
                            jsonBuilder.append(line);
                        }
                    }

                    // The TypeToken supplies the generic List<AreaBean> type, which Gson needs in
                    // order to build AreaBean items rather than untyped maps.
                    Type type = new AreaListTypeToken(this).getType();
                    return (List) new com.google.gson.Gson().fromJson(jsonBuilder.toString(), type);
                })
                .map(AddAllOptionMapper.INSTANCE)
                .compose(RxTransformers.ioToMain())
                .subscribe((Consumer<List>) area -> {
                            // areaList and area now hold the same AreaBean objects, and a
                            // non-empty areaList makes later clicks skip loading.
                            areaList.clear();
                            areaList.addAll(area);
                            for (int i = 0; i < area.size(); i++) {

                                // Provinces with several cities get a leading "all" option
                                if (((AreaBean) area.get(i)).getCities().size() != 1 &&
                                        !"全部".equals(((AreaBean) area.get(i)).getCities().get(0))) {
                                    ((AreaBean) area.get(i)).getCities().add(0, "全部");
                                }


                                // Copies each province's cities after the optional "全部" insert.
                                // The prepended entry and single-city provinces keep their one
                                // city, because the insert needs a size other than 1.
                                List<String> cityList = new ArrayList<>();
                                for (int j = 0; j < ((AreaBean) area.get(i)).getCities().size(); j++) {
                                    cityList.add(areaList.get(i).getCities().get(j));
                                }
                                cityLists.add(cityList);
                            }

                            // Same label and extra logic as the click path, written as separate
                            // branches.
                            pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, (options1, options2, options3, v) ->
                            {
                                String selectCity = areaList.get(options1).getProvince() + "-" +
                                        areaList.get(options1).getCities().get(options2);
                                String[] selectCityArr = selectCity.split("-");

                                if (TextUtils.equals(selectCityArr[0], selectCityArr[1])
                                ) {
                                    mCity.setText(selectCityArr[0]);
                                } else if ("全部".equals(selectCityArr[1])) {
                                    mCity.setText(selectCityArr[0]);
                                } else {
                                    mCity.setText(selectCity);
                                }

                                resultIntent.putExtra("city", selectCity);

                            }).build();
                            // area is passed instead of areaList; both hold the same entries in
                            // the same order at this point.
                            pickerView.setPicker(area, cityLists);

                            pickerView.show();
                        }, (Consumer<Throwable>) throwable -> {
                    // Any failure while reading, parsing or mapping lands here; areaList stays
                    // empty, so the next tap retries the load.
                    ToastUtil.showShortToast("加载地区数据出错！");
                    mAreaView.setClickable(true);
                },
                () -> mAreaView.setClickable(true));

    }

    /**
     * Each extra may be missing, and null then leads to the defaults above: the first tab, all
     * sexes, and both switches off.
     */
    private void initData() {
        orderType = getIntent().getStringExtra("orderType");
        sex = getIntent().getStringExtra("sex");
        locality = getIntent().getStringExtra("locality");
        isHaveVideo = getIntent().getStringExtra("isHaveVideo");
        isHaveGift = getIntent().getStringExtra("isHaveGift");
    }

}
