/*
 * Describes one row of the recent-conversation list: the account, display fields, the last message
 * as text and as the SDK's IMMessage, order and gift ids, an unread flag and a tag classifying the
 * row. The two-argument constructor and setNickname both keep the tag in step with the nickname by
 * matching it against two fixed labels.
 */
package com.calrora.xixiangyu.model.bean.session;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * 最近联系人会话列表项属性定义<br>
 *
 */
public class RecentContact implements Serializable {

    /**
     * SYSTEM 系统消息
     * INVITATION 邀约信息
     * NORMAL 普通消息
     */
    public static final int SYSTEM = 2;
    public static final int INVITATION = 1;
    public static final int NORMAL = 3;

    // 账号
    private String account;

    // 头像(可变)
    private String avatar;

    // 昵称(可变)
    private String nickname;

    // 时间(可变)
    private long time;

    // 最后一条消息(可变)
    private String last;

    //订单ID
    private String indentId;

    //礼物ID
    private String giftId;

    /**
     * 1 邀约消息
     * 2 系统消息
     * 3 普通消息
     */
    private int tag;

    /**
     * Starts false and changes only through setUnread.
     */
    private boolean unread;

    // SDK最后一条消息
    private IMMessage lastMessage;

    /**
     * Leaves tag at 0, which matches none of SYSTEM, INVITATION or NORMAL, until setNickname or
     * setTag runs.
     */
    public RecentContact() { }

    /**
     * Derives tag from an exact match on nickname: the system-message label gives SYSTEM (2), the
     * invitation label gives INVITATION (1), and anything else, including null, gives NORMAL (3).
     */
    public RecentContact(String account ,String nickname) {
        this.account = account;
        this.nickname = nickname;
        // Calling equals on the literal rather than on nickname keeps a null nickname from
        // throwing.
        if ("系统消息".equals(nickname)) {
            tag = SYSTEM;
        } else if ("邀约消息".equals(nickname)) {
            tag = INVITATION;
        } else {
            tag = NORMAL;
        }
    }

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getIndentId() {
        // Turns a null or empty indentId into "", so callers never get null from this getter.
        return TextUtils.isEmpty(indentId) ? "" : indentId;
    }

    public String getLast() {
        return last;
    }

    public IMMessage getLastMessage() {
        return lastMessage;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTag() {
        return tag;
    }

    public long getTime() {
        return time;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setLastMessage(IMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * Recomputes tag on every call, so it overwrites any value set earlier through setTag; to keep
     * a custom tag, call setTag after setNickname.
     */
    public void setNickname(String nickname) {
        if ("系统消息".equals(nickname)) {
            tag = SYSTEM;
        } else if ("邀约消息".equals(nickname)) {
            tag = INVITATION;
        } else {
            tag = NORMAL;
        }
        this.nickname = nickname;
    }

    /**
     * Stores the value without checking it against the three constants.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    @Override
    public String toString() {
        // Prints the raw indentId field rather than getIndentId(), so a null id shows as null
        // here.
        return "RecentContact{" +
                "account='" + account + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", time=" + time +
                ", last='" + last + '\'' +
                ", indentId='" + indentId + '\'' +
                ", giftId='" + giftId + '\'' +
                ", tag=" + tag +
                ", unread=" + unread +
                ", lastMessage=" + lastMessage +
                '}';
    }
}
