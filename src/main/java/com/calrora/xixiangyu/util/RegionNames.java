/*
 * Shortens Chinese province and city names for display. A fixed map first swaps the official names
 * of autonomous regions and prefectures for their short forms, then "省" and "市" are stripped. The
 * two label methods read a stored filter level and return "全部", the province alone, or
 * "province-city" built from the saved location.
 */
package com.calrora.xixiangyu.util;

import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.model.cache.SystemPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * 地区名称处理. <br>
 */
public class RegionNames {

    /**
     * Keys are full official names and values their short display forms; the map is filled only
     * once, in the static block.
     */
    private static Map<String, String> shortNames = new HashMap<>(16);

    static {
        shortNames.put("内蒙古自治区", "内蒙古");
        shortNames.put("新疆维吾尔自治区", "新疆");
        shortNames.put("宁夏回族自治区", "宁夏");
        shortNames.put("广西壮族自治区", "广西");
        shortNames.put("西藏自治区", "西藏");
        shortNames.put("延边朝鲜族自治州", "延边");
        shortNames.put("恩施土家族苗族自治州", "恩施");
        shortNames.put("湘西土家族苗族自治州", "湘西");
        shortNames.put("阿坝藏族羌族自治州", "阿坝");
        shortNames.put("甘孜藏族自治州", "甘孜");
        shortNames.put("凉山彝族自治州", "凉山");
        shortNames.put("黔东南苗族侗族自治州", "黔东");
        shortNames.put("黔南布依族苗族自治州", "黔南");
        shortNames.put("黔西南布依族苗族自治州", "黔西");
        shortNames.put("楚雄彝族自治州", "楚雄");
        shortNames.put("红河哈尼族彝族自治州", "红河");
        shortNames.put("文山壮族苗族自治州", "文山");
        shortNames.put("西双版纳傣族自治州", "西双版纳");
        shortNames.put("大理白族自治州", "大理");
        shortNames.put("德宏傣族景颇族自治州", "德宏");
        shortNames.put("怒江傈僳族自治州", "怒江");
        shortNames.put("迪庆藏族自治州", "迪庆");
        shortNames.put("临夏回族自治州", "临夏");
        shortNames.put("甘南藏族自治州", "甘南");
        shortNames.put("海南藏族自治州", "海南");
        shortNames.put("海北藏族自治州", "海北");
        shortNames.put("海西蒙古族藏族自治州", "海西");
        shortNames.put("黄南藏族自治州", "黄南");
        shortNames.put("果洛藏族自治州", "果洛");
        shortNames.put("玉树藏族自治州", "玉树");
        shortNames.put("伊犁哈萨克自治州", "伊犁");
        shortNames.put("博尔塔拉蒙古自治州", "博尔塔拉");
        shortNames.put("昌吉回族自治州", "昌吉");
        shortNames.put("巴音郭楞蒙古自治州", "巴音郭楞");
        shortNames.put("克孜勒苏柯尔克孜自治州", "克孜勒苏");
    }

    /**
     * 区域简称 <br>
     * 省+地级市（自治州）
     */
    public static String shortRegion(String province, String city) {
        // The province and city must be non-null, since contains is called on them below. The map
        // lookup comes first so that mapped names skip the stripping steps.
        if (shortNames.containsKey(province))
            province = shortNames.get(province);
        if (shortNames.containsKey(city))
            city = shortNames.get(city);
        if (province.contains("省"))
            province = province.replace("省", "");
        if (province.contains("市"))
            province = province.replace("市", "");
        // The city is stripped only of "市", and replace removes every occurrence, not just a
        // suffix.
        if (city.contains("市"))
            city = city.replace("市", "");

        // For example, ("广东省","深圳市") gives "广东-深圳", and ("新疆维吾尔自治区","伊犁哈萨克自治州") gives "新疆-伊犁".
        return province + "-" + city;
    }

    /**
     * Applies the same map lookup and the same stripping of "省" and "市" to a single name, so "北京市"
     * becomes "北京".
     */
    public static String shortName(String name) {
        if (shortNames.containsKey(name))
            name = shortNames.get(name);
        if (name.contains("省"))
            name = name.replace("省", "");
        if (name.contains("市"))
            name = name.replace("市", "");
        return name;
    }

    /**
     * 地区过滤简称
     */
    public static String regionFilterLabel() {
        // Level 0 means all regions and 1 means province only; any other value falls through to
        // the province-city form.
        if (SystemPrefs.getFilterUserCity() == 0) { //全部
            return "全部";
        } else if (SystemPrefs.getFilterUserCity() == 1) { //省
            return shortName(LocationStore.getProvince());
        } else {
            return shortRegion(LocationStore.getProvince(), LocationStore.getCity());
        }
    }


    /**
     * 地区订单简称
     */
    public static String regionLabel() {
        // Same three-way choice as regionFilterLabel, but driven by the order filter setting.
        if (SystemPrefs.getFilterIndentCity() == 0) { //全部
            return "全部";
        } else if (SystemPrefs.getFilterIndentCity() == 1) { //省
            return shortName(LocationStore.getProvince());
        } else {
            return shortRegion(LocationStore.getProvince(), LocationStore.getCity());
        }
    }
}
