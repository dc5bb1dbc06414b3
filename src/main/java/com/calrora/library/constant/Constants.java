/*
 * Holds a fixed set of string configuration values as interface fields, which Java makes
 * implicitly public, static and final, so callers read them as constants without creating any
 * instance.
 */
package com.calrora.library.constant;

public interface Constants {
    public String configValue01 = "YOUR_SECRET_01";
    public String configValue02 = "YOUR_APP_KEY_02";
    public String configValue03 = "YOUR_APP_SECRET_03";
    /**
     * Has the same text as configValue02, and configValue05 has the same text as configValue03.
     */
    public String configValue04 = "YOUR_APP_KEY_02";
    public String configValue05 = "YOUR_APP_SECRET_03";

    public String configValue06 = "YOUR_APP_ID_06";

    public String configValue07 = "YOUR_APP_SECRET_07";

    public String configValue08 = "YOUR_APP_ID_08";

    public String configValue09 = "YOUR_APP_KEY_09";

    public String configValue10 = "YOUR_APP_ID_10";

    public String configValue11 = "YOUR_APP_KEY_11";


    public String configValue12 = "YOUR_APP_KEY_12";

    public String configValue13 = "YOUR_APP_KEY_13";

}
