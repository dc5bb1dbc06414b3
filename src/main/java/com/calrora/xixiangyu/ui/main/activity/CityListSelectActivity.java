/*
 * Lets the user pick a city and returns it to the activity that called start with REQUEST_CODE.
 * initData2 wires the views and listeners, then loadCities reads the city file and fills three
 * things in one pass: cityList of CityInfoBean, sortModels for the lettered list and search, and
 * the hot-city grid. startLocation requests a single location fix handled by LocationCallback. The
 * location row looks its displayed text up in cityList and returns that entry.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.common.init.DownMangerService;
import com.calrora.xixiangyu.model.bean.infomation.HotCityBean;
import com.calrora.xixiangyu.model.bean.infomation.ProvincesBean;
import com.calrora.xixiangyu.model.bean.infomation.ProvincesCityBean;
import com.calrora.xixiangyu.ui.main.adapter.HotCityAdapter;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.FileUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citylist.sortlistview.SideBar;
import com.lljjcoder.style.citylist.sortlistview.SortModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * City picker of the advanced filter: hot cities, the located city and every city of the local
 * "provinces_cities" data sorted by pinyin, with a letter side bar and a search box. The pick goes
 * back as a CityInfoBean under "cityinfo"; "全部" (an empty merged name) means any city.
 */
public class CityListSelectActivity extends BaseSimpleActivity {

    /**
     * Callers compare onActivityResult's request code with this value.
     */
    public static final int REQUEST_CODE = 50;
    private static final String ALL = "全部";

    TextView locationText;
    ListView listView;
    HotCityAdapter hotCityAdapter;
    CitySortAdapter sortAdapter;
    /**
     * Every pickable city; its merged name is "中国,province,city".
     */
    List<CityInfoBean> cityList = new ArrayList<>();
    /**
     * Set just before the result is returned.
     */
    CityInfoBean selectedCity;

    /**
     * The full sorted set; filterData shows subsets but never changes it.
     */
    private final List<SortModel> sortModels = new ArrayList<>();
    private AMapLocationClient locationClient;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CityListSelectActivity.class), REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list_select;
    }

    @Override
    protected void initData2() {
        setStatusBarColor(R.color.colorPageBg, true);
        locationText = findViewById(R.id.tv_city_location);
        listView = findViewById(R.id.lv_city);
        RecyclerView hotView = findViewById(R.id.rv_hot_city);
        SideBar sideBar = findViewById(R.id.sidebar_city);
        EditText searchView = findViewById(R.id.et_city_search);

        findViewById(R.id.iv_city_close).setOnClickListener(new CloseClickListener(this));
        hotCityAdapter = new HotCityAdapter(new ArrayList<>());
        hotCityAdapter.setOnItemClickListener(new HotCityItemClickListener(this));
        hotView.setLayoutManager(new GridLayoutManager(activity, 4));
        hotView.setAdapter(hotCityAdapter);
        sortAdapter = new CitySortAdapter();
        listView.setAdapter(sortAdapter);
        listView.setOnItemClickListener(new CityItemClickListener(this));
        sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(this));
        searchView.addTextChangedListener(new SearchTextWatcher(this));
        // The located city is picked like any other, when the list has it.
        locationText.setOnClickListener(v -> {
            // When findCity returns null, such as before the data is loaded or for a name not in
            // the list, the tap does nothing.
            CityInfoBean city = CityInfoBean.findCity(cityList, locationText.getText().toString());
            if (city != null) {
                selectedCity = city;
                Bundle bundle = new Bundle();
                bundle.putSerializable("cityinfo", city);
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });

        loadCities();
        startLocation();
    }

    /**
     * On a read failure it returns before adding anything, so cityList, the lettered list and the
     * hot grid all stay empty.
     */
    private void loadCities() {
        ProvincesCityBean bean;
        try {
            String data = FileUtils.readFile(FileUtils.getFilePath(DownMangerService.getDownloadDir("load_data"), "provinces_cities"));
            bean = CommonUtils.parseObject(data, ProvincesCityBean.class);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "城市数据加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The "all" entry is added only to cityList and the hot grid, never to sortModels, so the
        // lettered list and search never show it.
        CityInfoBean all = new CityInfoBean();
        all.setName(ALL);
        all.setMergerShortName("");
        cityList.add(all);
        for (ProvincesBean province : bean.getList()) {
            for (String city : province.getList()) {
                CityInfoBean info = new CityInfoBean();
                info.setName(city);
                info.setMergerShortName("中国," + province.getName() + "," + city);
                cityList.add(info);
                SortModel model = new SortModel();
                model.setName(city);
                model.setSortLetters(letterOf(city));
                sortModels.add(model);
            }
        }
        // "#" goes last.
        Collections.sort(sortModels, (left, right) -> {
            if ("#".equals(left.getSortLetters())) {
                return "#".equals(right.getSortLetters()) ? 0 : 1;
            }
            return "#".equals(right.getSortLetters()) ? -1 : left.getSortLetters().compareTo(right.getSortLetters());
        });
        sortAdapter.setData(sortModels);

        // The hot grid always starts with the "all" cell, followed by the file's hot names in
        // order.
        List<HotCityBean> hotCities = new ArrayList<>();
        HotCityBean allCities = new HotCityBean();
        allCities.setCity(ALL);
        hotCities.add(allCities);
        for (String city : bean.getHot()) {
            HotCityBean hot = new HotCityBean();
            hot.setCity(city);
            hotCities.add(hot);
        }
        hotCityAdapter.setNewData(hotCities);
    }

    /**
     * Example: "beijing" gives "B", a Chinese first character gives the upper-cased first letter
     * of its pinyin, and "3a" gives "#". The name must not be empty because charAt(0) is read.
     */
    private static String letterOf(String name) {
        char first = name.charAt(0);
        if (String.valueOf(first).matches("[A-Za-z]")) {
            return String.valueOf(first).toUpperCase();
        }
        if (Pinyin.isChinese(first)) {
            return Pinyin.toPinyin(first).substring(0, 1).toUpperCase();
        }
        return "#";
    }

    private void startLocation() {
        // Single fix in battery-saving mode; the client is kept in a field so onDestroy can
        // release it.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(new AMapLocationClientOption()
                .setOnceLocation(true)
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving));
        locationClient.setLocationListener(new LocationCallback(this));
        locationClient.startLocation();
    }

    /**
     * Shows the cities whose name contains the text; an empty text shows them all.
     */
    final void filterData(String text) {
        if (TextUtils.isEmpty(text)) {
            // Hands back sortModels itself, restoring the full sorted list.
            sortAdapter.setData(sortModels);
            return;
        }
        List<SortModel> filtered = new ArrayList<>();
        for (SortModel model : sortModels) {
            // A name substring or an exact sort letter matches: typing "b" shows every city under
            // B plus any name containing "b". The filtered list keeps the sorted order, so the
            // letter headers still group correctly.
            if (model.getName().contains(text) || model.getSortLetters().equalsIgnoreCase(text)) {
                filtered.add(model);
            }
        }
        sortAdapter.setData(filtered);
    }

    @Override
    protected void onDestroy() {
        // Null when initData2 never reached startLocation.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Rows of cities; the first row of each letter shows the letter above the name.
     */
    static class CitySortAdapter extends BaseAdapter {
        /**
         * Starts empty so getCount is 0 before the first setData; setData stores the given list
         * itself rather than a copy.
         */
        private List<SortModel> models = new ArrayList<>();

        void setData(List<SortModel> models) {
            this.models = models;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public Object getItem(int position) {
            return models.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The first row whose letter starts with the section character, or -1.
         */
        int getPositionForSection(int section) {
            // Because rows are sorted by letter, the first match is the start of that letter's
            // group; for example section 'C' returns the first C row.
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_sort, parent, false);
            SortModel model = models.get(position);
            TextView letter = view.findViewById(R.id.tv_city_sort_letter);
            // A header shows when the letter differs from the row above: letters A, A, B show
            // headers on rows 0 and 2.
            boolean firstOfLetter = position == 0
                    || !model.getSortLetters().equals(models.get(position - 1).getSortLetters());
            letter.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
            letter.setText(model.getSortLetters());
            ((TextView) view.findViewById(R.id.tv_city_sort_name)).setText(model.getName());
            return view;
        }
    }
}
