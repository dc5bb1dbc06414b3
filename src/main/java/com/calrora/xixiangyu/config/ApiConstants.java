/*
 * Resolves the server roots once at class load from the xixiangyu.server system property and keeps
 * the response status codes and topic type codes beside them; getApiBaseUrl also hands its URL to
 * HttpManager.
 */
package com.calrora.xixiangyu.config;

import com.calrora.library.util.HttpManager;

public class ApiConstants {

    private static final String SERVER_URL = System.getProperty("xixiangyu.server", "https://api.app.example/api/");
    /**
     * With the property unset, uploads use a separate fixed host. With it set, uploads sit under
     * the server root by plain concatenation, so the property must end with a slash to yield a
     * path such as api/statics/uploads/.
     */
    private static final String UPLOAD_URL = System.getProperty("xixiangyu.server") == null ? "https://files.example/statics/uploads/" : SERVER_URL + "statics/uploads/";
    /**
     * Passes the URL to HttpManager.setBaseUrl on every call before returning it, so reading the
     * base URL here also updates HttpManager.
     */
    public static String getApiBaseUrl() {
        HttpManager.setBaseUrl(SERVER_URL);
        return SERVER_URL;
    }
    public static String getImageBaseUrl() {
        return UPLOAD_URL;
    }

    /**
     * 接口返回状态码
     */
     public static final int CODE_200 = 200;
     public static final int CODE_400 = 400;
     public static final int CODE_311 = 311;
     public static final int CODE_321 = 321;
     public static final int CODE_1100 = 1100;
     public static final int CODE_5000 = 5000;
     public static final int CODE_520 = 520;
     public static final int CODE_521 = 521;
     public static final int CODE_1101 = 1101;
     public static final int CODE_330 = 330;
     public static final int CODE_510 = 510;
     public static final int CODE_511 = 511;
     public static final int CODE_320 = 320;
     public static final int CODE_351 = 351;
     public static final int CODE_352 = 352;
     public static final int CODE_355 = 355;


    //主题分类
   public static String TYPE_1 = "1";//运动健身

   /**
    * These type codes are public and not final, so any code can reassign them; the sequence skips
    * 2 and 7.
    */
   public static String TYPE_3 = "3";//结伴旅行
   public static String TYPE_4 = "4";//情感倾诉
   public static String TYPE_5 = "5";//玩游戏
   public static String TYPE_6 = "6";//以歌会友
   public static String TYPE_8 = "8";//看电影
   public static String TYPE_9 = "9";
   public static String TYPE_10 = "10";
   public static String TYPE_11 = "11";
   public static String TYPE_12 = "12";

}
