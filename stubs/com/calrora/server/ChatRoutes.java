/* Chat, calls and notifications for the local server: the free message quota and paid messages (billing/sendMsg),
   per-minute call billing (billing/faceTimeIs, faceTimeRecord, faceTimeEnd) and the customer-service account
   (staff/getStaffBindId); gifts in a chat and the balance are WalletRoutes'. It keeps the IM profiles of users and
   of the app's own accounts, and sends the like, comment, invitation and system notices as IM messages from those
   accounts, through the IM provider's server side (ImServer). Installed by LocalServer. */
package com.calrora.server;

import com.calrora.server.LocalServer.ApiError;
import com.calrora.server.LocalServer.Call;
import com.calrora.server.LocalServer.User;
import com.netease.nimlib.sdk.msg.ImServer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ChatRoutes {
    /** The app's IM accounts: notices (the app tells them by these names and ids) and customer service. */
    public static final String SYSTEM = "sys_xxy_sys", LIKE = "sys_xxy_like", COMMENT = "sys_xxy_cmt",
            INDENT = "sys_xxy_indent", STAFF = "xxy_staff";
    /** Diamonds a message costs once the day's free ones are used (VIPs write for free); a call minute. */
    static final int MESSAGE_PRICE = 2, CALL_PRICE = 10;

    private final LocalServer s;
    /** channel id → caller id, peer id, seconds billed; for calls going on. */
    public final Map<String, Object[]> calls = new HashMap<>();

    ChatRoutes(LocalServer s) {
        this.s = s;
        ImServer.updateUser(SYSTEM, "系统消息", null);
        ImServer.updateUser(LIKE, "点赞通知", null);
        ImServer.updateUser(COMMENT, "评论通知", null);
        ImServer.updateUser(INDENT, "邀约消息", null);
        ImServer.updateUser(STAFF, "客服", null);
        s.route("staff/getStaffBindId", false, c -> STAFF);
        s.route("billing/sendMsg", false, c -> {
            s.people.friend(c);
            if (s.freeMessagesLeft(c.user) > 0) {
                c.user.msgUsed++;
            } else if (!PeopleRoutes.vip(c.user)) {
                pay(c.user, MESSAGE_PRICE);
            }
            return m("freeSendMsgNum", s.freeMessagesLeft(c.user));
        });
        s.route("billing/faceTimeIs", false, c -> {
            User to = s.people.friend(c);
            if ("1".equals(to.f.get("is_call_disturb")) || s.people.blocks(to.id, c.user.id)) {
                throw new ApiError(1101, "对方暂时不方便接听");
            }
            Map<String, Object> r = m("friendImId", to.imId);
            r.put("price", CALL_PRICE);
            r.put("money", String.valueOf(c.user.money));
            r.put("relation", s.people.follows(c.user.id, to.id) ? 2 : 0);
            return r;
        });
        // Called at the start of each minute of a call: the minute is paid first, 330 when the balance is short.
        s.route("billing/faceTimeRecord", false, c -> {
            String channel = c.req("channelId", "通话不存在");
            Object[] call = calls.get(channel);
            if (call == null) {
                call = new Object[]{c.user.id, s.people.friend(c).id, 0};
                calls.put(channel, call);
            }
            if (!call[0].equals(c.user.id)) {
                throw new ApiError(1101, "通话不存在");
            }
            pay(c.user, CALL_PRICE);
            s.user((String) call[1]).money += CALL_PRICE;
            call[2] = (Integer) call[2] + 60;
            Map<String, Object> r = m("money", String.valueOf(c.user.money));
            r.put("second", call[2]);
            return r;
        });
        s.route("billing/faceTimeEnd", false, c -> {
            Object[] call = calls.remove(c.req("channelId", "通话不存在"));
            return m("second", call == null ? 0 : call[2]);
        });
    }

    /** The IM profile of a user who completed or edited their profile. */
    void profile(User u) {
        ImServer.updateUser(u.imId, String.valueOf(u.f.get("nickname")), String.valueOf(u.f.get("head_img")));
    }

    /** A notice from the system account to this user, as the operator sends it. */
    public void systemNotice(String userId, String text) {
        ImServer.send(SYSTEM, s.user(userId).imId, text, null);
    }

    /** Tells a mood's owner that someone liked it or (comment not null) commented on it. */
    void moodNotice(User from, MoodRoutes.Mood mood, String comment) {
        User owner = s.user(mood.userId);
        if (owner == from || owner.imId == null) {
            return;
        }
        Map<String, Object> ext = m("userInfo", userInfo(from));
        Map<String, Object> wall = m("id", mood.id);
        wall.put("title", mood.content);
        wall.put("photo_wall", mood.photos);
        ext.put("liveWallInfo", wall);
        ext.put("time", System.currentTimeMillis());
        if (comment != null) {
            ext.put("cmtInfo", m("content", comment));
        }
        ImServer.send(comment == null ? LIKE : COMMENT, owner.imId, comment == null ? "赞了你的动态" : comment, ext);
    }

    /** Tells an invitation's owner of a join request, which she answers from the notice (indentId, title, content). */
    void indentNotice(User from, User owner, String[] indent, String joinId, String giftId) {
        Map<String, Object> ext = m("userInfo", userInfo(from));
        Map<String, Object> info = m("id", indent[0]);
        info.put("title", indent[1]);
        info.put("content", indent[2]);
        ext.put("indentInfo", info);
        Map<String, Object> join = m("join_id", Integer.parseInt(joinId));
        join.put("gift_id", giftId);
        ext.put("joinInfo", join);
        ext.put("status", 0);
        ext.put("time", System.currentTimeMillis());
        ImServer.send(INDENT, owner.imId, "Hi,我对你的厢遇感兴趣", ext);
    }

    /** The sender as a notice's userInfo shows it. */
    private Map<String, Object> userInfo(User from) {
        Map<String, Object> user = new LinkedHashMap<>(s.userBean(from));
        user.keySet().retainAll(java.util.Arrays.asList("user_id", "nickname", "head_img", "sex", "age"));
        return user;
    }

    private static void pay(User u, int amount) {
        if (u.money < amount) {
            throw new ApiError(330, "余额不足");
        }
        u.money -= amount;
    }


    private static Map<String, Object> m(String k, Object v) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(k, v);
        return r;
    }
}
