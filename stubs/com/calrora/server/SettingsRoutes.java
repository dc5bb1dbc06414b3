/* The settings area of the local server: bound accounts, binding a phone or a QQ / WeChat account, changing the
   password with an SMS code, the privacy switches and the user's base info. Registered by LocalServer. */
package com.calrora.server;

import com.calrora.server.LocalServer.ApiError;
import com.calrora.server.LocalServer.Call;
import com.calrora.server.LocalServer.User;

import java.util.LinkedHashMap;
import java.util.Map;

final class SettingsRoutes {
    private final LocalServer s;

    SettingsRoutes(LocalServer s) {
        this.s = s;
    }

    void install() {
        // The accounts bound to me: the phone number ("" for none); QQ and WeChat "1" when bound, else "0".
        s.route("member/isBoundList", false, c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("mobile", c.user.phone == null ? "" : c.user.phone);
            r.put("qq", c.user.bound.containsKey("2") ? "1" : "0");
            r.put("wx", c.user.bound.containsKey("1") ? "1" : "0");
            return r;
        });

        // Binds a WeChat (1) or QQ (2) account to me; one social account belongs to one user.
        s.route("member/addBound", false, c -> {
            String type = c.param("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new ApiError(1101, "不支持的绑定方式");
            }
            String boundId = c.req("boundId", "第三方授权失败");
            String key = type + ":" + boundId;
            User other = s.byBound.get(key);
            if (other != null && other != c.user) {
                throw new ApiError(1101, "该账号已绑定其他用户");
            }
            String old = c.user.bound.put(type, boundId);
            if (old != null) {
                s.byBound.remove(type + ":" + old);
            }
            s.byBound.put(key, c.user);
            return null;
        });

        // Binds the number the type-4 code went to; a number of another account is refused.
        s.route("member/boundMobile", false, c -> {
            String phone = s.checkSms(c, "4");
            User owner = s.byPhone.get(phone);
            if (owner != null && owner != c.user) {
                throw new ApiError(1101, "该手机号已被其他账号使用");
            }
            s.consumeSms(phone);
            if (c.user.phone != null) {
                s.byPhone.remove(c.user.phone);
            }
            c.user.phone = phone;
            s.byPhone.put(phone, c.user);
            return null;
        });

        // Changes my password with the type-5 code sent to my number; answers a new token (the old one ends).
        s.route("member/reSetPassword", false, c -> {
            String phone = s.checkSms(c, "5");
            if (!phone.equals(c.user.phone)) {
                throw new ApiError(1101, "验证码已失效，请重新获取");
            }
            s.setPassword(c.user, c.req("password", "请设置密码"));
            s.consumeSms(phone);
            c.user.token = s.hex(16);
            return c.user.token;
        });

        // Privacy switches: 1 call do-not-disturb, 4 hide distance, 5 hide contact way; status 0 / 1.
        s.route("member/updateSet", false, c -> {
            String key = privacyKey(c);
            String status = c.param("status");
            if (!"0".equals(status) && !"1".equals(status)) {
                throw new ApiError(1101, "参数错误");
            }
            c.user.f.put(key, status);
            return null;
        });

        // One privacy switch of a user, by user id or IM id (the type as above): is "0" off, "1" on.
        s.route("user/getUserSet", false, c -> StartData.m("is", s.userBean(named(c)).get(privacyKey(c))));

        // A user's base info, by user id or IM id: ids, name, picture and the privacy switches.
        s.route("user/getUserBaseInfo", false, c -> {
            Map<String, Object> bean = s.userBean(named(c));
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : new String[]{"user_id", "im_id", "head_img", "nickname", "is_distance", "is_contact_way",
                    "is_call_disturb"}) {
                r.put(k, bean.get(k));
            }
            return r;
        });
    }

    private static String privacyKey(Call c) {
        switch (c.param("type")) {
            case "1":
                return "is_call_disturb";
            case "4":
                return "is_distance";
            case "5":
                return "is_contact_way";
            default:
                throw new ApiError(1101, "参数错误");
        }
    }

    /** The user the request names by userId or imId. */
    private User named(Call c) {
        User u = s.user(c.param("userId"));
        if (u == null && !c.param("imId").isEmpty()) {
            for (User o : s.users.values()) {
                u = c.param("imId").equals(o.imId) ? o : u;
            }
        }
        if (u == null) {
            throw new ApiError(1101, "用户不存在");
        }
        return u;
    }
}
