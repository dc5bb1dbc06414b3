/*
 * Translates between the string topic codes 1 to 8 and their Chinese display texts, payment
 * options, icons, hints and prompts, and tests codes against fixed sets. Every method throws
 * NullPointerException on a null argument, from either the string switch or String.contains.
 */
package com.calrora.xixiangyu.util;

import com.calrora.xixiangyu.R;

/**
 * 功能描述：关于朋友圈，文案字段
 */

public class TogetherTexts {
    public final static String TOPIC_FITNESS="运动健身";
    public final static String TOPIC_MAKE_FRIENDS="连麦交友";
    public final static String TOPIC_TRAVEL="结伴旅行";
    public final static String TOPIC_EMOTION="情感倾诉";
    public final static String TOPIC_GAMING="玩游戏";
    public final static String TOPIC_SINGING="以歌会友";
    public final static String TOPIC_MEAL="约饭";
    public final static String TOPIC_MOVIE="看电影";

    /**
     * Code 1 yields the placeholder prompt 选择主题 rather than TOPIC_FITNESS, which is the only
     * difference from getTopicTitle; unknown codes are returned unchanged.
     */
    public static String getTopicName(String topicCode){
        switch (topicCode){
            case "1": return "选择主题";
            case "2": return TOPIC_MAKE_FRIENDS;
            case "3": return TOPIC_TRAVEL;
            case "4": return TOPIC_EMOTION;
            case "5": return TOPIC_GAMING;
            case "6": return TOPIC_SINGING;
            case "7": return TOPIC_MEAL;
            case "8": return TOPIC_MOVIE;
            default: return topicCode;
        }
    }

    /**
     * Maps the payment labels shown to the user to codes, for example AA to 2; any unknown label
     * gives 0.
     */
    public static String getPayModeCode(String mode){
        switch (mode){
            case "当然你买单":return  "3";
            case "我承担全部": return  "8";
            case "我买单":return  "1";
            case "AA":return  "2";
            case "承担来回机票":  return "4";
            case "承担对方2000以内的费用": return  "5";
            case "承担对方3000以内的费用": return  "6";
            case "承担对方5000以内的费用": return  "7";
            default:return  "0";
        }
    }

    /**
     * Tests by substring containment, so besides single digits it accepts runs such as 36 or 78
     * and the empty string, while 10 or 2 return false.
     */
    public static boolean isSocialCode(String socialCode){
        if ("13678".contains(socialCode)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Uses the same containment test against 12458, so 45 is true and 3 is false.
     */
    public static boolean isSportOrTravelCode(String code){
        if ("12458".contains(code)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Uses the same containment test against 1678, so 67 is true and 2 is false.
     */
    public static boolean isMealOrGameCode(String code){
        if ("1678".contains(code)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Only codes 1 to 5 have their own icon; 6, 7, 8 and any other code get the other-topic icon.
     */
    public static int getTopicIconRes(String topicCode){
        switch (topicCode){
            case "1": return R.mipmap.ic_together_pop_travel;
            case "2": return R.mipmap.ic_together_pop_meal;
            case "3": return R.mipmap.ic_together_pop_film;
            case "4": return R.mipmap.ic_together_pop_sing;
            case "5": return R.mipmap.ic_together_pop_sport;
            default: return R.mipmap.ic_together_pop_other;
        }
    }

    /**
     * Works as the reverse of getTopicTitle: 看电影 gives 8, and any name outside the eight topics
     * gives an empty string.
     */
    public static String getTopicCode(String topicName){
        switch (topicName){
            case TOPIC_FITNESS:return "1";
            case TOPIC_MAKE_FRIENDS:return "2";
            case TOPIC_TRAVEL:return "3";
            case TOPIC_EMOTION:return "4";
            case TOPIC_GAMING:return "5";
            case TOPIC_SINGING:return "6";
            case TOPIC_MEAL:return "7";
            case TOPIC_MOVIE:return "8";
            default:return "";
        }
    }

    /**
     * Only codes 1 and 5 have a specific type label; all other codes get the custom-topic label.
     */
    public static String getTypeLabel(String type){
        switch (type){
            case "1": return "运动类型";
            case "5": return "游戏类型";
            default: return "自定义主题";
        }
    }

    public static String getTopicTitle(String code){
        switch (code){
            case "1":return  TOPIC_FITNESS;
            case "2": return TOPIC_MAKE_FRIENDS;
            case "3": return TOPIC_TRAVEL;
            case "4": return TOPIC_EMOTION;
            case "5": return TOPIC_GAMING;
            case "6": return TOPIC_SINGING;
            case "7": return TOPIC_MEAL;
            case "8": return TOPIC_MOVIE;
            default: return code;
        }
    }

    public static String getGenderLabel(String gender){
        switch (gender){
            case "1": return "仅限男士";
            case "2": return "仅限女士";
            case "0": return "不限性别";
            default: return gender;
        }
    }

    /**
     * Code 1 and every code other than 6 and 7 share the default hint.
     */
    public static String getSearchHint(String code){
        switch (code){
            case "1": return "搜一搜";
            case "6": return "搜索KTV名称";
            case "7": return "搜索商家，商品名称";
            default: return "搜一搜";
        }
    }

    /**
     * Codes 7, 8, 3 and 2 get a topic-specific prompt; every other code gets the shared fallback
     * prompt.
     */
    public static String getChatPrompt(String code){
        switch (code){
            case "7": return "说说为什么值得去吃呗...";
            case "8": return "说说这部电影呗...";
            case "3": return "说说有什么好玩的呗...";
            case "2": return "说说关于麦霸的事儿呗...";
            default:return "没有说明是没人报名的哟...";
        }
    }
}
