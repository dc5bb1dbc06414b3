/* Part of the local replacement server (see LocalServer): discovering people and their profiles — the home grid
   (user/getList), a profile (info/getUserDetail, with the daily profile-view quota), following (relation/addConcern,
   relation/addConcerns, relation/cancelConcern, relation/concernList), the recommended users
   (relation/getVipRecommendFriend), blocking (relation/addBlacklist, relation/blacklist,
   relation/cancelBlacklist), reports (data/getInformReasonsList, member/addUserReport), who likes me
   (relation/getWhoLikeMe) and the search by id (user/isUserExist). Relations and the views of the day live here, in memory. */
package com.calrora.server;

import com.calrora.server.LocalServer.ApiError;
import com.calrora.server.LocalServer.Call;
import com.calrora.server.LocalServer.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PeopleRoutes {
    /** Profiles a man without VIP or a woman not verified may open per day (vipPower look_user_info). */
    static final int LOOK_USER_INFO = 10;

    static final String[] REPORT_REASONS = {"色情低俗", "骚扰谩骂", "广告诈骗", "虚假资料", "其他"};
    /** Reports received, for review: from, friendId, friendIm_Id, friendImId, title, reasons, content, photo. */
    public final List<Map<String, String>> reports = new ArrayList<>();
    private final LocalServer s;
    /** follower id → the ids they follow, in order. */
    private final Map<String, Set<String>> concerns = new HashMap<>();
    /** user id → the ids they blocked. */
    private final Map<String, Set<String>> blocked = new HashMap<>();
    /** "blocker>blocked" → when. */
    private final Map<String, Long> blockedAt = new HashMap<>();
    /** viewer id → "day" and the ids opened that day. */
    private final Map<String, String> viewDay = new HashMap<>();
    private final Map<String, Set<String>> viewed = new HashMap<>();
    /** buyer id → the ids whose chat, call and contact way they unlocked. */
    private final Map<String, Set<String>> unlocked = new HashMap<>();

    PeopleRoutes(LocalServer s) {
        this.s = s;
        s.route("user/getList", false, this::userList);
        s.route("info/getUserDetail", false, this::userDetail);
        s.route("user/isUserExist", false, c -> {
            User u = s.users.get(c.req("userId", "请输入用户ID"));
            return u != null && u.profileDone && !hidden(c.user, u) ? "1" : "0";
        });
        s.route("relation/addConcern", false, c -> {
            User friend = friend(c);
            if (hidden(c.user, friend)) {
                throw new ApiError(1101, "对方已将你拉黑");
            }
            set(concerns, c.user.id).add(friend.id);
            return null;
        });
        // One tap likes all the ticked recommended users (ids joined by ",").
        s.route("relation/addConcerns", false, c -> {
            for (String id : c.req("friendId", "参数错误").split(",")) {
                User friend = other(c, id);
                if (!hidden(c.user, friend)) {
                    set(concerns, c.user.id).add(friend.id);
                }
            }
            return null;
        });
        // Recommended users: the others not yet followed, VIP first, then the newest; nine, a page of the grid.
        s.route("relation/getVipRecommendFriend", false, c -> {
            List<User> found = new ArrayList<>();
            for (User u : s.users.values()) {
                if (u != c.user && u.profileDone && !hidden(c.user, u) && !follows(c.user, u)) {
                    found.add(u);
                }
            }
            found.sort(Comparator.comparing((User u) -> !vip(u)).thenComparing(u -> -Integer.parseInt(u.id)));
            List<Object> list = new ArrayList<>();
            for (User u : found) {
                list.add(friend(u));
            }
            return page(list, c, 9);
        });
        s.route("relation/cancelConcern", false, c -> {
            if (!set(concerns, c.user.id).remove(friend(c).id)) {
                throw new ApiError(1101, "你还没有喜欢TA");
            }
            return null;
        });
        s.route("relation/concernList", false, c -> {
            boolean mine = !"2".equals(c.param("concern"));
            List<Object> list = new ArrayList<>();
            for (User u : s.users.values()) {
                if (u != c.user && !hidden(c.user, u)
                        && (mine ? follows(c.user, u) : follows(u, c.user))) {
                    list.add(friend(u));
                }
            }
            return page(list, c, 20);
        });
        s.route("info/buyUserContact", false, this::buyContact);
        s.route("relation/addBlacklist", false, c -> {
            User friend = friend(c);
            set(blocked, c.user.id).add(friend.id);
            blockedAt.put(c.user.id + ">" + friend.id, System.currentTimeMillis());
            set(concerns, c.user.id).remove(friend.id);
            set(concerns, friend.id).remove(c.user.id);
            return null;
        });
        // Who likes me: my followers of the other sex (good), those of them sharing one of my friendship purposes
        // (count), and the first three avatars.
        s.route("relation/getWhoLikeMe", false, c -> {
            int good = 0, count = 0;
            List<Object> heads = new ArrayList<>();
            for (User u : s.users.values()) {
                if (u != c.user && follows(u, c.user) && !str(u, "sex").equals(str(c.user, "sex"))) {
                    good++;
                    count += purposes(u).removeAll(purposes(c.user)) ? 1 : 0;
                    if (heads.size() < 3) {
                        heads.add(str(u, "head_img"));
                    }
                }
            }
            return Map.of("good", good, "count", count, "head_img", heads);
        });
        // Reports of a user, an invitation or a mood: the reasons to choose from, and a report kept for review.
        s.route("data/getInformReasonsList", false, c -> List.of(REPORT_REASONS));
        // From chat (friendImId) the reason the user typed comes in the title instead.
        s.route("member/addUserReport", false, c -> {
            boolean chat = !c.param("friendImId").isEmpty();
            String reason = chat ? c.req("title", "请选择举报原因") : c.req("reasons", "请选择举报原因");
            if (!chat && !List.of(REPORT_REASONS).contains(reason)) {
                throw new ApiError(1101, "请选择举报原因");
            }
            Map<String, String> report = new LinkedHashMap<>();
            report.put("from", c.user.id);
            for (String k : new String[]{"friendId", "friendIm_Id", "friendImId", "title", "reasons", "content", "photo"}) {
                report.put(k, c.param(k));
            }
            reports.add(report);
            return null;
        });
        // The users I blocked, the latest first, 20 a page.
        s.route("relation/blacklist", false, c -> {
            List<Object> list = new ArrayList<>();
            for (String id : set(blocked, c.user.id)) {
                Map<String, Object> row = friend(s.users.get(id));
                row.put("createtime", String.valueOf(blockedAt.get(c.user.id + ">" + id)));
                list.add(0, row);
            }
            return page(list, c, 20);
        });
        s.route("relation/cancelBlacklist", false, c -> {
            if (!set(blocked, c.user.id).remove(c.req("friendId", "参数错误"))) {
                throw new ApiError(1101, "该用户不在黑名单中");
            }
            return null;
        });
    }

    /** Whether this user follows that one. */
    public boolean follows(String follower, String followed) {
        synchronized (s) {
            return set(concerns, follower).contains(followed);
        }
    }

    /** Whether this user blocked that one. */
    public boolean blocks(String user, String other) {
        synchronized (s) {
            return set(blocked, user).contains(other);
        }
    }

    /** The friendship purposes (LYY labels) a user chose. */
    private static Set<String> purposes(User u) {
        Set<String> out = new HashSet<>();
        for (String code : str(u, "label").split(",")) {
            if (code.startsWith("LYY")) {
                out.add(code);
            }
        }
        return out;
    }

    private static Set<String> set(Map<String, Set<String>> map, String id) {
        return map.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    private boolean bought(User buyer, User target) {
        return set(unlocked, buyer.id).contains(target.id);
    }

    private boolean follows(User a, User b) {
        return set(concerns, a.id).contains(b.id);
    }

    /** Either one blocked the other. */
    private boolean hidden(User a, User b) {
        return set(blocked, a.id).contains(b.id) || set(blocked, b.id).contains(a.id);
    }

    /** The other user of a relation, a chat or a call: by user id (friendId) or IM id (friendImId). */
    User friend(Call c) {
        String imId = c.param("friendImId"), id = c.param("friendId");
        for (User u : s.users.values()) {
            if (u != c.user && u.profileDone && (u.id.equals(id) || imId.equals(u.imId))) {
                return u;
            }
        }
        throw new ApiError(1101, "用户不存在");
    }

    private User other(Call c, String id) {
        User u = s.users.get(id);
        if (u == null || !u.profileDone || u == c.user) {
            throw new ApiError(1101, "用户不存在");
        }
        return u;
    }

    private static String str(User u, String key) {
        Object v = u.f.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    static boolean vip(User u) {
        String type = str(u, "vip_type");
        long until;
        try {
            until = Long.parseLong(str(u, "vip_valid_date"));
        } catch (NumberFormatException e) {
            return false;
        }
        return !type.isEmpty() && "1234".contains(type) && until * 1000 > System.currentTimeMillis();
    }

    // ------------------------------------------------------------------------------------------- home grid

    private Object userList(Call c) {
        String sex = c.param("sex"), type = c.param("type"), locality = c.param("locality");
        String labels = c.param("userLabel");
        int ageFrom = num(c.param("age_begin"), 0), ageTo = num(c.param("age_end"), 999);
        int heightFrom = num(c.param("height_begin"), 0), heightTo = num(c.param("height_end"), 999);
        List<User> found = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u == c.user || !u.profileDone || hidden(c.user, u)) {
                continue;
            }
            if (("1".equals(sex) || "2".equals(sex)) && !sex.equals(str(u, "sex"))) {
                continue;
            }
            if ("1".equals(type) && !vip(u) || "2".equals(type) && !"1".equals(str(u, "is_real"))) {
                continue;
            }
            if (!locality.isEmpty() && !str(u, "locality").contains(locality)
                    && !str(u, "per_address").contains(locality)) {
                continue;
            }
            int age = LocalServer.age(str(u, "birthday"));
            int height = num(str(u, "height"), 0);
            if (age < ageFrom || age > ageTo || height < heightFrom || height > heightTo) {
                continue;
            }
            if (!labels.isEmpty() && !hasAll(str(u, "label"), labels)) {
                continue;
            }
            found.add(u);
        }
        String order = c.param("orderType");
        if ("3".equals(type)) { // new users
            found.sort(Comparator.comparingInt((User u) -> Integer.parseInt(u.id)).reversed());
        } else if ("2".equals(order)) {
            found.sort(Comparator.comparingDouble(u -> km(c.user, u)));
        } else {
            found.sort(Comparator.comparingLong((User u) -> Math.max(u.onlineAt, u.lastLogin)).reversed());
        }
        List<Object> rows = new ArrayList<>();
        for (User u : found) {
            Map<String, Object> b = s.userBean(u);
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : new String[]{"user_id", "nickname", "head_img", "sex", "age", "birthday", "is_show_age",
                    "introduce", "locality", "is_real", "video_id", "video_path", "vip_type", "vip_valid_date"}) {
                row.put(k, b.get(k));
            }
            double km = km(c.user, u);
            row.put("distance", km < 0 ? "" : String.format("%.1fkm", km));
            row.put("mark", (str(u, "locality").isEmpty() ? str(u, "per_address") : str(u, "locality"))
                    + (km < 0 ? "" : String.format(" · %.1fkm", km)));
            row.put("online_time", String.valueOf(Math.max(u.onlineAt, u.lastLogin) / 1000));
            row.put("is_have_video", str(u, "video_id").isEmpty() ? "0" : "1");
            row.put("car_icon", str(u, "car_icon"));
            row.put("relation", follows(c.user, u) ? 2 : 0);
            rows.add(row);
        }
        return page(rows, c, 20);
    }

    private static boolean hasAll(String have, String wanted) {
        Set<String> codes = new HashSet<>(List.of(have.split(",")));
        for (String w : wanted.split(",")) {
            if (!w.trim().isEmpty() && !codes.contains(w.trim())) {
                return false;
            }
        }
        return true;
    }

    private static int num(String v, int otherwise) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Great-circle distance in km, or -1 when either has no position. */
    private static double km(User a, User b) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(str(a, "lat"))), lo1 = Math.toRadians(Double.parseDouble(str(a, "lon")));
            double la2 = Math.toRadians(Double.parseDouble(str(b, "lat"))), lo2 = Math.toRadians(Double.parseDouble(str(b, "lon")));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static List<Object> page(List<Object> all, Call c, int size) {
        int num = Math.max(1, num(c.param("num"), size)), page = Math.max(1, num(c.param("page"), 1));
        int from = Math.min(all.size(), (page - 1) * num);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + num)));
    }

    private Map<String, Object> friend(User u) {
        Map<String, Object> b = s.userBean(u);
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : new String[]{"user_id", "im_id", "nickname", "head_img", "background_img", "sex", "age",
                "birthday", "introduce", "locality", "is_real", "video_id", "video_path", "vip_type", "vip_valid_date"}) {
            row.put(k, b.get(k));
        }
        row.put("status", "1");
        row.put("is_disturb", str(u, "is_im_disturb"));
        return row;
    }

    // ------------------------------------------------------------------------------------------- paid unlock

    /**
     * Diamonds one unlock of chat, call and contact way costs a man without VIP (the chat's price, message_diamond:
     * the request does not say which of the three is asked), and a VIP past his free ones.
     */
    static final int UNLOCK_PRICE = 20, VIP_UNLOCK_PRICE = 10, VIP_FREE_UNLOCKS = 3;
    private final Map<String, String> unlockDay = new HashMap<>();
    private final Map<String, Integer> unlocksToday = new HashMap<>();

    /**
     * One payment unlocks chat, call and contact way with that user. Without confirm=1 it only tells the price
     * (status 0; VIP: 373 with free unlocks left, 372 when used); with it, it spends a VIP's free unlock or charges
     * the balance: 330 when short, 200 unlocked.
     */
    private Object buyContact(Call c) {
        User target = other(c, c.req("userId", "参数错误"));
        Map<String, Object> r = new LinkedHashMap<>();
        if (bought(c.user, target)) {
            r.put("status", 200);
            r.put("num", 0);
            return r;
        }
        String today = LocalDate.now().toString();
        if (!today.equals(unlockDay.get(c.user.id))) {
            unlockDay.put(c.user.id, today);
            unlocksToday.put(c.user.id, 0);
        }
        boolean vip = vip(c.user);
        int freeLeft = vip ? Math.max(0, VIP_FREE_UNLOCKS - unlocksToday.get(c.user.id)) : 0;
        if (!"1".equals(c.param("confirm"))) {
            r.put("status", vip ? (freeLeft > 0 ? 373 : 372) : 0);
            r.put("num", freeLeft);
            return r;
        }
        if (freeLeft > 0) {
            unlocksToday.merge(c.user.id, 1, Integer::sum);
        } else {
            int price = vip ? VIP_UNLOCK_PRICE : UNLOCK_PRICE;
            if (c.user.money < price) {
                r.put("status", 330);
                r.put("num", c.user.money);
                return r;
            }
            c.user.money -= price;
        }
        set(unlocked, c.user.id).add(target.id);
        r.put("status", 200);
        r.put("num", 0);
        return r;
    }

    // ------------------------------------------------------------------------------------------- profile

    /** Whether vipPower's "user" limits apply: a man without VIP, or a woman not verified (profile views, moods). */
    static boolean limited(User viewer) {
        if (vip(viewer)) {
            return false;
        }
        return !("2".equals(str(viewer, "sex")) && "1".equals(str(viewer, "is_real")));
    }

    private Set<String> viewedToday(User viewer) {
        String today = LocalDate.now().toString();
        if (!today.equals(viewDay.get(viewer.id))) {
            viewDay.put(viewer.id, today);
            viewed.put(viewer.id, new HashSet<>());
        }
        return viewed.get(viewer.id);
    }

    private Object userDetail(Call c) {
        String id = c.param("userId"), imId = c.param("imId");
        User target = null;
        for (User u : s.users.values()) {
            if (!id.isEmpty() ? u.id.equals(id) : !imId.isEmpty() && imId.equals(u.imId)) {
                target = u;
            }
        }
        if (target == null || !target.profileDone && target != c.user) {
            throw new ApiError(1101, "用户不存在");
        }
        if (target != c.user && hidden(c.user, target)) {
            throw new ApiError(1101, "对方已将你拉黑");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        Set<String> seen = viewedToday(c.user);
        if (target != c.user && limited(c.user) && !seen.contains(target.id)) {
            int left = Math.max(0, LOOK_USER_INFO - seen.size());
            if (left == 0 || !"1".equals(c.param("confirm"))) {
                bean.put("status", left == 0 ? 370 : 371);
                bean.put("isBuy", false);
                bean.put("checkData", Map.of("num_look", left, "num_user_info", LOOK_USER_INFO));
                return bean;
            }
            seen.add(target.id);
        }
        bean.put("status", 200);
        bean.put("isBuy", target == c.user || bought(c.user, target));
        bean.put("checkData", Map.of("num_look", limited(c.user) ? LOOK_USER_INFO - seen.size() : 0,
                "num_user_info", LOOK_USER_INFO));
        bean.put("userInfo", detail(c.user, target));
        return bean;
    }

    private Map<String, Object> detail(User viewer, User u) {
        Map<String, Object> b = s.userBean(u);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userId", u.id);
        d.put("imId", b.get("im_id"));
        d.put("nickname", b.get("nickname"));
        d.put("avatar", b.get("head_img"));
        d.put("sex", b.get("sex"));
        d.put("age", b.get("age"));
        d.put("birthday", b.get("birthday"));
        d.put("constellation", constellation(str(u, "birthday")));
        d.put("height", b.get("height"));
        d.put("weight", b.get("weight"));
        d.put("profession", b.get("profession"));
        d.put("residence", b.get("per_address"));
        d.put("introduction", b.get("introduce"));
        d.put("mark", str(u, "locality"));
        d.put("concernCount", String.valueOf(set(concerns, u.id).size()));
        int fans = 0;
        for (Set<String> f : concerns.values()) {
            fans += f.contains(u.id) ? 1 : 0;
        }
        d.put("fans", String.valueOf(fans));
        d.put("relation", follows(viewer, u) ? 2 : 0);
        d.put("vipType", b.get("vip_type"));
        d.put("vipValidDate", b.get("vip_valid_date"));
        d.put("isReal", "1".equals(str(u, "is_real")));
        d.put("videoId", b.get("video_id"));
        d.put("videoPath", b.get("video_path"));
        d.put("videoUrl", b.get("video_path"));
        d.put("carIcon", str(u, "car_icon"));
        // The contact way only to its owner or to one who unlocked it.
        boolean open = viewer == u || bought(viewer, u);
        d.put("contactWay", open ? b.get("contact_way") : "");
        d.put("isContactWay", b.get("is_contact_way"));
        String[] partner = str(u, "partner_views").split("\\|", 2);
        d.put("expectTitle", partner[0]);
        d.put("expectDetail", partner.length > 1 ? partner[1] : "");
        d.put("emotionAnother", str(u, "partner_views"));
        List<String> parts = new ArrayList<>(), purposes = new ArrayList<>();
        List<String> partCodes = new ArrayList<>(), purposeCodes = new ArrayList<>();
        for (String code : str(u, "label").split(",")) {
            for (String[] l : StartData.LABELS) {
                if (l[1].equals(code.trim())) {
                    ("LBW".equals(l[0]) ? parts : purposes).add(l[2]);
                    ("LBW".equals(l[0]) ? partCodes : purposeCodes).add(l[1]);
                }
            }
        }
        d.put("satisfaction", parts);
        d.put("satisfactionCode", String.join(",", partCodes));
        d.put("friends", purposes);
        d.put("friendsCode", String.join(",", purposeCodes));
        d.put("skill", split(str(u, "have_skills")));
        d.put("skillString", str(u, "have_skills"));
        d.put("study", split(str(u, "learn_skills")));
        d.put("studyString", str(u, "learn_skills"));
        d.put("indent", s.indents.myList(u));
        d.put("photoList", s.albums.beans(u.id, viewer));
        d.put("gift", new ArrayList<>());
        return d;
    }

    private static List<String> split(String v) {
        List<String> out = new ArrayList<>();
        for (String p : v.split("[,|]")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }

    private static String constellation(String birthday) {
        try {
            LocalDate d = LocalDate.parse(birthday);
            int md = d.getMonthValue() * 100 + d.getDayOfMonth();
            int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
            String[] names = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
                    "射手座", "摩羯座"};
            for (int i = starts.length - 1; i >= 0; i--) {
                if (md >= starts[i]) {
                    return names[i];
                }
            }
            return "摩羯座";
        } catch (Exception e) {
            return "";
        }
    }
}
