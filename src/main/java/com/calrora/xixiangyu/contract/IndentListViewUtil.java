package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.event.SystemEvent;

/**
 * No-op static helper taking an {@link IndentListContract.IndentListView}.
 */
public final class IndentListViewUtil {

    /**
     * Empty body. target.showSystemEvent is never invoked from here.
     */
    public static void notifySystemEvent(IndentListContract.IndentListView target, SystemEvent systemEvent) {
    }
}
