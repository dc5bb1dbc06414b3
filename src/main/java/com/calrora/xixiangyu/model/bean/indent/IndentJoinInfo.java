/*
 * Represents one user's join request on an activity. Join states are string codes, and the
 * predicates split them by whether userId is the logged-in user. getTipString and getInfoString
 * turn that state, plus the relation value, into message text. Both methods check owner-side
 * states before viewer-side ones, and the order decides which text wins.
 */
package com.calrora.xixiangyu.model.bean.indent;

import android.text.TextUtils;

import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IndentJoinInfo implements Serializable {
    /**
     * The predicates below compare literal strings rather than these constants, so changing a
     * constant's value does not change their behaviour.
     */
    public static final String STATUS_LIKED = "0";
    public static final String STATUS_AGREED = "1";
    public static final String STATUS_REJECTED = "2";
    public static final String STATUS_THINKING = "3";
    public static final String STATUS_CLOSED = "4";

    private String id;
    @SerializedName("indent_id")
    private String indentId;
    private String title;
    @SerializedName("indent_status")
    private String indentStatus;
    @SerializedName("user_id")
    private String userId;
    /**
     * A value of 2 makes getTipString return the abnormal-relation message regardless of status.
     */
    private int relation;
    private String status;

    public int getReltion() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getIndentId() {
        return indentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }

    public String getIndentStatus() {
        return indentStatus;
    }

    public void setIndentStatus(String indentStatus) {
        this.indentStatus = indentStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Compares the logged-in id from UserPrefs with userId. It returns true when this user made
     * the join record.
     */
    public boolean isSelf() {
        return UserPrefs.getUserId().equals(userId);
    }

    /**
     * The status counts as unhandled when it is not a substring of "1234". For example, "0"
     * (liked) gives true and "3" gives false.
     */
    public boolean isShowAllButtons() {
        return isSelf() && !"1234".contains(status);
    }

    public boolean isInterested() {
        return !isSelf() && "0".equals(status);
    }

    public boolean isThinking() {
        return !isSelf() && "3".equals(status);
    }

    public boolean isAgreed() {
        return !isSelf() && "1".equals(status);
    }

    public boolean isSelfThinking() {
        return isSelf() && "3".equals(status);
    }

    public boolean isSelfAgreed() {
        return isSelf() && "1".equals(status);
    }

    public boolean isSelfRejected() {
        return isSelf() && "2".equals(status);
    }

    public boolean isRejected() {
        return !isSelf() && "2".equals(status);
    }

    /**
     * Any non-empty status counts as joined for a viewer, including the closed code "4".
     */
    public boolean isJoined() {
        return !isSelf() && !TextUtils.isEmpty(status);
    }

    /**
     * The relation check comes first, so an abnormal relation hides every status-based tip.
     */
    public String getTipString() {
        if (relation == 2) {
            return "双方关系异常，不能进行聊天";
        }
        if (isSelfThinking()) {
            return "";
        } else if (isSelfAgreed()) {
            return "";
        } else if (isSelfRejected()) {
            return "您已拒绝对方，本次约会您不能再联系Ta";
        } else if (isThinking()) {
            return "";
        } else if (isRejected()) {
            return "对方已拒绝您，本次约会您不能再联系Ta";
        } else if (isAgreed()) {
        }
        return "";
    }

    /**
     * Owner-side states are checked first. After them, a bare isSelf catches the owner's remaining
     * codes, such as "0" or "4", with the wants-to-join text. A viewer whose status matches no
     * branch, such as "4" or null, gets the same waiting text that thinking and liked give.
     */
    public String getInfoString(String nickname) {
        if (isSelfThinking()) {
            return nickname + "想参与您的活动";
        } else if (isSelfAgreed()) {
            return "已和" + nickname + "达成活动意向";
        } else if (isSelfRejected()) {
            return "您已拒绝了" + nickname + "的约会请求";
        } else if (isThinking()) {
            return "已告知对方您感兴趣，等待对方回应";
        } else if (isRejected()) {
            return nickname + "拒绝了您的约会请求";
        } else if (isAgreed()) {
            return nickname + "已同意你的请求";
        } else if (isInterested()) {
            return "已告知对方您感兴趣，等待对方回应";
        } else if (isSelf()) {
            return nickname + "想参与您的活动";
        }
        return "已告知对方您感兴趣，等待对方回应";
    }
}
