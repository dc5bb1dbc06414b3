/*
 * Gathers preference file names, preference keys, string state and flag values, profile step
 * numbers and storage paths as shared constants. The path constants are built during class
 * initialization from App.getInstance(), so the application instance must be available before this
 * class is first used.
 */
package com.calrora.xixiangyu.config;

import android.os.Environment;

import com.calrora.xixiangyu.app.App;

import java.io.File;

public class AppPaths {

    public static final String USER_PREF_NAME = "user_pref";

    public static final String SYSTEM_PREF_NAME = "system_pref";

    public static final int RETRY_LIMIT = 4;

    public static final String SYSTEM_KEY = "sys_101";

    public static final String STAFF_PREFIX = "staff_";
    public static final String MOBILE_REGEX = "mobileRex";
    public static final String KEY_HAS_LOGIN = "hasLogin";
    public static final String KEY_HAS_LAUNCHED = "hasLaunched";

    //存储上次登录的时间
    public static final String KEY_LAST_LOGIN_TIME = "lastLoginTime";

    //用户的资料齐全状态
    public static final String KEY_PERFECT_DATA = "perfect_data";

    //用户资料步骤
    public static final String KEY_PERFECT_DATA_STEP = "perfect_data_step";

    /**
     * STATE_A and STATE_D share the value 2, so a stored value cannot tell them apart.
     */
    public static final String STATE_A = "2";
    public static final String STATE_B = "0";
    public static final String STATE_C = "1";
    public static final String STATE_D = "2";
    public static final String STATE_E = "3";
    public static final String STATE_F = "4";
    public static final String STATE_G = "5";

    //填写资料步骤
    public static final int PERFECT_STEP_0  = 0;
    public static final int PERFECT_STEP_1  = 1;
    public static final int PERFECT_STEP_2  = 2;
    public static final int PERFECT_STEP_3  = 3;
    public static final int PERFECT_STEP_4  = 4;
    public static final int PERFECT_STEP_5  = 5;


    /**
     * Several flags share values: FLAG_UNSET and FLAG_OFF are both 0, and FLAG_SET and FLAG_ON are
     * both 1.
     */
    public static final String FLAG_UNSET = "0";
    public static final String FLAG_SET = "1";
    public static final String FLAG_TWO = "2";
    public static final String FLAG_NEGATIVE_ONE = "-1";
    public static final String FLAG_OFF = "0";
    public static final String FLAG_ON = "1";


    //##########################路径相关##############################
    public static final String CACHE_DIR_PATH = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String NET_CACHE_PATH = CACHE_DIR_PATH + "/NetCache";
    public static final String EXTERNAL_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "xtw" + File.separator + "xixiangyu";

}
