/* Stand-in for the NetEase IM UI kit's SessionCustomization: what a chat screen adds to the input bar. */
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    /** Extra buttons of the input bar, in order. */
    public ArrayList<BaseAction> actions;
}
