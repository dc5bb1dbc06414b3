/*
 * Static helpers whose parameters match the three CommentaryView callbacks; their bodies are
 * empty, so calling any of them has no effect and target is never called.
 */
package com.calrora.xixiangyu.contract;

import java.util.List;

/**
 * No-op static helpers taking a {@link CommentaryContract.CommentaryView}.
 */
public final class CommentaryViewUtil {

    public static void notifyCommentSent(CommentaryContract.CommentaryView target) {
    }

    public static void notifyCommentDeleted(CommentaryContract.CommentaryView target, int position) {
    }

    public static void notifyComments(CommentaryContract.CommentaryView target, List list) {
    }
}
