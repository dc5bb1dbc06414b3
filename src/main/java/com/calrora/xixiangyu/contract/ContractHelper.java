/*
 * Groups four static bind methods, each taking a UserProfileContract.UserProfileView together with
 * one value: a raw Map, a UserBean, a String or a CodeBean.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.user.CodeBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;

import java.util.Map;

public final class ContractHelper {
    public static void bindMap(UserProfileContract.UserProfileView view , Map map){

    }
    public static void bindUser(UserProfileContract.UserProfileView view , UserBean bean){

    }
    public static void bindText(UserProfileContract.UserProfileView view , String values){

    }
    public static void bindCode(UserProfileContract.UserProfileView view , CodeBean bean){

    }

}
