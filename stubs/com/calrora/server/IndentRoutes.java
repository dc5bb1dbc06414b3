/* Part of the local replacement server (see LocalServer): invitations ("indent/*") — publishing one (paid by a man
   without VIP or a woman not verified), the list with its filters, the detail, joining (a daily limit, verification
   for women, an optional gift held until the owner answers), answering a join, my lists, deleting, pinning (free pins
   to claim, else diamonds), bumping, a gift added to one's own invitation, inviting a user, and the pickers' data
   (sport and game themes, movies). Kept in memory. */
package com.calrora.server;

import com.calrora.server.LocalServer.ApiError;
import com.calrora.server.LocalServer.Call;
import com.calrora.server.LocalServer.User;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IndentRoutes {
    /** Diamonds a man without VIP or a woman not verified pays to publish (vipPower user.indent). */
    static final int PUBLISH_PRICE = 20;
    /** Joins a day for a man without VIP (vipPower user.join_indent). */
    static final int JOINS_PER_DAY = 3;
    static final int OPEN_LIMIT = 3, TOP_PRICE = 30, FREE_TOP_DAYS = 7;
    static final long TOP_SECONDS = 24 * 3600;
    static final String[] SPORTS = {"跑步", "健身", "羽毛球", "篮球", "游泳", "瑜伽"};
    static final String[] GAMES = {"王者荣耀", "和平精英", "英雄联盟", "狼人杀"};
    /** id, name, category, director, actors, score. */
    static final String[][] MOVIES = {{"1", "流浪星球", "科幻", "李导", "张三,李四", "9.1"},
            {"2", "夏日晚风", "爱情", "王导", "王五,赵六", "8.6"}};

    /** One invitation. Fields hold what the app sent, under its own keys. */
    public static final class Indent {
        public final String id, userId;
        public final Map<String, String> f = new LinkedHashMap<>();
        public final long createdAt = System.currentTimeMillis() / 1000;
        public long bumpedAt = createdAt, topUntil;
        /** A gift the owner added (indentAddGift), paid and held for the partner she accepts. */
        public String giftId = "";

        Indent(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** One join request: "0" waiting, "1" accepted, "2" refused; a gift sent with it is held until answered. */
    public static final class Join {
        public final String id, indentId, userId, giftId;
        public String status = "0";

        Join(String id, String indentId, String userId, String giftId) {
            this.id = id;
            this.indentId = indentId;
            this.userId = userId;
            this.giftId = giftId;
        }
    }

    private final LocalServer s;
    /** Newest first. */
    public final List<Indent> indents = new ArrayList<>();
    public final List<Join> joins = new ArrayList<>();
    /** Invitations sent to users: {from, to, indentId, type}. */
    public final List<String[]> invites = new ArrayList<>();
    private final Map<String, String> joinDay = new HashMap<>();
    private final Map<String, Integer> joinsToday = new HashMap<>();
    /** Free pins held, and when each user last claimed one. */
    private final Map<String, Integer> freeTops = new HashMap<>();
    private final Map<String, LocalDate> claimedOn = new HashMap<>();
    private int nextId = 1, nextJoin = 1;

    IndentRoutes(LocalServer s) {
        this.s = s;
        s.route("indent/isAddIndent", false, c -> {
            if (mine(c.user).size() >= OPEN_LIMIT) {
                throw new ApiError(1101, "最多同时发布" + OPEN_LIMIT + "个邀约");
            }
            return null;
        });
        s.route("indent/addIndent", false, this::add);
        s.route("indent/getList", false, this::list);
        s.route("indent/getDetails", false, c -> detail(indent(c), c.user));
        s.route("indent/addInterest", false, this::join);
        s.route("indent/updateIndentJoinStatus", false, this::answer);
        s.route("indent/getMyList", false, c -> myList(c.user));
        // Successful invitations: accepted joins, mine or on my invitations, with the other person.
        s.route("indent/getMyJoinList", false, c -> {
            List<Object> out = new ArrayList<>();
            for (Join j : joins) {
                Indent i = find(j.indentId);
                if ("1".equals(j.status) && (j.userId.equals(c.user.id) || i.userId.equals(c.user.id))) {
                    out.add(myBean(i, s.user(j.userId.equals(c.user.id) ? i.userId : j.userId)));
                }
            }
            return out;
        });
        s.route("indent/del", false, c -> {
            Indent i = own(c);
            for (Join j : new ArrayList<>(joins)) {
                if (j.indentId.equals(i.id)) {
                    if ("0".equals(j.status)) {
                        give(j.userId, j.giftId);
                    }
                    joins.remove(j);
                }
            }
            give(i.userId, i.giftId);
            indents.remove(i);
            return null;
        });
        s.route("indent/refresh", false, c -> {
            own(c).bumpedAt = System.currentTimeMillis() / 1000;
            return null;
        });
        s.route("indent/getSetTopInfo", false, c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            int wait = daysToClaim(c.user);
            r.put("setTopGet", wait == 0);
            r.put("setTopGetDay", wait);
            r.put("setTopPrice", TOP_PRICE);
            r.put("setTopNum", String.valueOf(freeTops.getOrDefault(c.user.id, 0)));
            r.put("money", String.valueOf(c.user.money));
            return r;
        });
        s.route("welfare/getSetTopNum", false, c -> {
            if (daysToClaim(c.user) > 0) {
                throw new ApiError(1101, daysToClaim(c.user) + "天后可领取");
            }
            claimedOn.put(c.user.id, LocalDate.now(ZoneId.systemDefault()));
            freeTops.merge(c.user.id, 1, Integer::sum);
            return null;
        });
        // A free pin if I hold one, else diamonds: the invitation leads the list for a day.
        s.route("indent/setTop", false, c -> {
            Indent i = own(c);
            int free = freeTops.getOrDefault(c.user.id, 0);
            if (free > 0) {
                freeTops.put(c.user.id, free - 1);
            } else {
                pay(c.user, TOP_PRICE);
            }
            i.topUntil = System.currentTimeMillis() / 1000 + TOP_SECONDS;
            return null;
        });
        s.route("indent/indentAddGift", false, c -> {
            Indent i = own(c);
            String giftId = c.req("giftId", "请选择礼物");
            pay(c.user, price(giftId));
            give(i.userId, i.giftId);
            i.giftId = giftId;
            return null;
        });
        s.route("indent/getIndentJoinInfo", false, c -> {
            Indent i = indent(c);
            String imId = c.req("friendImId", "参数错误");
            Map<String, Object> r = new LinkedHashMap<>();
            for (Join j : joins) {
                User other = s.user(j.userId.equals(c.user.id) ? i.userId : j.userId);
                if (j.indentId.equals(i.id) && imId.equals(other.imId)
                        && (j.userId.equals(c.user.id) || i.userId.equals(c.user.id))) {
                    r.put("id", j.id);
                    r.put("indent_id", i.id);
                    r.put("title", title(i));
                    r.put("indent_status", "1");
                    r.put("user_id", j.userId);
                    r.put("relation", s.people.follows(c.user.id, other.id) ? 2 : 0);
                    r.put("status", j.status);
                    return r;
                }
            }
            throw new ApiError(1101, "没有报名记录");
        });
        s.route("sysSendNotice/invite", false, c -> {
            Indent i = own(c);
            User friend = s.user(c.req("friendUserId", "参数错误"));
            if (friend == null || !friend.profileDone || friend == c.user) {
                throw new ApiError(1101, "用户不存在");
            }
            if (s.people.blocks(friend.id, c.user.id)) {
                throw new ApiError(1101, "对方已将你拉黑");
            }
            invites.add(new String[]{c.user.id, friend.id, i.id, c.param("type")});
            return null;
        });
        s.route("data/getIndentSportsList", false, c -> List.of(SPORTS));
        s.route("data/getIndentGameList", false, c -> List.of(GAMES));
        s.route("movie/getList", false, c -> {
            List<Object> out = new ArrayList<>();
            for (String[] m : MOVIES) {
                out.add(movie(m));
            }
            return out;
        });
        s.route("movie/getDetail", false, c -> {
            for (String[] m : MOVIES) {
                if (m[0].equals(c.param("id"))) {
                    return movie(m);
                }
            }
            throw new ApiError(1101, "影片不存在");
        });
    }

    /** Publishes an invitation of this type for this user: addIndent's core, and for tests another user's phone. */
    public synchronized Indent publish(String userId, String type, String content, String peopleSex) {
        Indent i = new Indent(String.valueOf(nextId++), userId);
        i.f.put("type", type);
        i.f.put("content", content);
        i.f.put("people_sex", peopleSex);
        i.f.put("people_str", "0".equals(peopleSex) ? "不限性别" : "1".equals(peopleSex) ? "仅限男士" : "仅限女士");
        i.f.put("pay_type", "2");
        i.f.put("travel_date_str", "不限时间");
        indents.add(0, i);
        return i;
    }

    // ------------------------------------------------------------------------------------------- publish

    private Object add(Call c) {
        String type = c.req("type", "请选择邀约类型");
        if (!type.matches("[1-8]")) {
            throw new ApiError(1101, "请选择邀约类型");
        }
        String content = c.req("content", "内容不能为空");
        String sex = c.param("people_sex");
        if (!sex.matches("[012]")) {
            throw new ApiError(1101, "请选择对象性别");
        }
        String date = epoch(c.param("travel_date_time"));
        if (c.param("travel_date_str").isEmpty() && date.isEmpty()) {
            throw new ApiError(1101, "请选择时间");
        }
        String photos = c.param("photos");
        for (String p : photos.isEmpty() ? new String[0] : photos.split("\\|")) {
            if (!s.imageOk(c.user, p)) {
                throw new ApiError(1101, "图片不存在");
            }
        }
        if (mine(c.user).size() >= OPEN_LIMIT) {
            throw new ApiError(1101, "最多同时发布" + OPEN_LIMIT + "个邀约");
        }
        if (!free(c.user)) {
            pay(c.user, PUBLISH_PRICE);
        }
        Indent i = publish(c.user.id, type, content, sex);
        for (String k : new String[]{"site", "people_str", "pay_type", "travel_date_str", "play_days", "trip_mode",
                "photos", "need", "theme", "travel_sense", "travel_hope", "tell_me", "lat", "lon", "movieId"}) {
            i.f.put(k, c.param(k));
        }
        i.f.put("travel_date_time", date);
        return Integer.parseInt(i.id);
    }

    /** A VIP, or a verified woman, publishes and joins without paying or a daily limit. */
    private static boolean free(User u) {
        return PeopleRoutes.vip(u) || "2".equals(u.f.get("sex")) && "1".equals(u.f.get("is_real"));
    }

    /** A date as the date picker gives it ("2026-12-5") becomes epoch seconds; digits stay; else "". */
    private static String epoch(String v) {
        if (v.matches("\\d+")) {
            return v;
        }
        String[] d = v.split("-");
        try {
            return String.valueOf(LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]))
                    .atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void pay(User u, int price) {
        if (u.money < price) {
            throw new ApiError(330, "余额不足");
        }
        u.money -= price;
    }

    /** Days until this user may claim the next free pin (one each FREE_TOP_DAYS); 0 now. */
    private int daysToClaim(User u) {
        LocalDate last = claimedOn.get(u.id);
        long since = last == null ? FREE_TOP_DAYS : LocalDate.now(ZoneId.systemDefault()).toEpochDay() - last.toEpochDay();
        return (int) Math.max(0, FREE_TOP_DAYS - since);
    }

    /** Pays a gift's price to this user: a held gift back to its payer, or on to its receiver. */
    private void give(String userId, String giftId) {
        if (!giftId.isEmpty() && s.user(userId) != null) {
            s.user(userId).money += price(giftId);
        }
    }

    private static int price(String giftId) {
        for (String[] g : StartData.GIFTS) {
            if (g[0].equals(giftId)) {
                return Integer.parseInt(g[2]);
            }
        }
        throw new ApiError(1101, "礼物不存在");
    }

    // ------------------------------------------------------------------------------------------- list, detail

    /** A user's invitations as MyIndentBean rows: their own list, and the one on their profile. */
    List<Object> myList(User u) {
        List<Object> out = new ArrayList<>();
        for (Indent i : mine(u)) {
            out.add(myBean(i, null));
        }
        return out;
    }

    private List<Indent> mine(User u) {
        List<Indent> out = new ArrayList<>();
        for (Indent i : indents) {
            if (i.userId.equals(u.id)) {
                out.add(i);
            }
        }
        return out;
    }

    private Object list(Call c) {
        String type = c.param("indentType"), sex = c.param("sex"), locality = c.param("locality");
        String who = c.param("indentUserId");
        // The filter's region comes as "province-city", "全部" for all of a part: the narrowest named part is matched.
        String[] region = ("-" + locality).replace("全部", "").split("-");
        locality = region.length == 0 ? "" : region[region.length - 1];
        long now = System.currentTimeMillis() / 1000;
        List<Indent> found = new ArrayList<>();
        for (Indent i : indents) {
            User owner = s.user(i.userId);
            if (!who.isEmpty() && !who.equals(i.userId)) {
                continue;
            }
            if (s.people.blocks(c.user.id, i.userId) || s.people.blocks(i.userId, c.user.id)) {
                continue;
            }
            if (!type.isEmpty() && !type.equals(i.f.get("type"))
                    || sex.matches("[12]") && !sex.equals(owner.f.get("sex"))
                    || !locality.isEmpty() && !String.valueOf(owner.f.get("locality")).contains(locality)
                    || "1".equals(c.param("isHaveGift")) && i.giftId.isEmpty()
                    || "1".equals(c.param("isHaveVideo")) && "".equals(owner.f.getOrDefault("video_id", ""))) {
                continue;
            }
            found.add(i);
        }
        Comparator<Indent> order;
        if ("2".equals(c.param("orderType"))) {
            order = Comparator.comparingLong(i -> i.f.get("travel_date_time") == null
                    || i.f.get("travel_date_time").isEmpty() ? Long.MAX_VALUE : Long.parseLong(i.f.get("travel_date_time")));
        } else if ("3".equals(c.param("orderType"))) {
            order = Comparator.comparingDouble(i -> km(c.param("lat"), c.param("lon"), s.user(i.userId)));
        } else {
            order = Comparator.comparingLong((Indent i) -> i.bumpedAt).reversed();
        }
        // Pinned ones lead.
        found.sort(Comparator.comparing((Indent i) -> i.topUntil < now).thenComparing(order));
        int num = Math.max(1, num(c.param("num"), 20)), page = Math.max(1, num(c.param("page"), 1));
        List<Object> out = new ArrayList<>();
        for (Indent i : found.subList(Math.min(found.size(), (page - 1) * num), Math.min(found.size(), page * num))) {
            Map<String, Object> b = bean(i);
            b.put("recommend", i.topUntil >= now ? 100 : 200);
            out.add(b);
        }
        return out;
    }

    private static int num(String v, int otherwise) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Rough distance in km from the given position to the user's, large when either is unknown. */
    private static double km(String lat, String lon, User u) {
        try {
            double dy = Double.parseDouble(String.valueOf(u.f.get("lat"))) - Double.parseDouble(lat);
            double dx = (Double.parseDouble(String.valueOf(u.f.get("lon"))) - Double.parseDouble(lon))
                    * Math.cos(Math.toRadians(Double.parseDouble(lat)));
            return 111.2 * Math.sqrt(dx * dx + dy * dy);
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    private String title(Indent i) {
        String theme = i.f.getOrDefault("theme", "");
        return theme.isEmpty() ? StartData.INDENT_TYPES[Integer.parseInt(i.f.get("type")) - 1][1] : theme;
    }

    /** The invitation with its owner, under the keys of IndentListBean and IndentBean. */
    private Map<String, Object> bean(Indent i) {
        Map<String, Object> u = s.userBean(s.user(i.userId));
        Map<String, Object> b = new LinkedHashMap<>();
        for (String k : new String[]{"user_id", "im_id", "nickname", "head_img", "sex", "age", "birthday", "is_show_age",
                "is_real", "video_id", "vip_type", "vip_valid_date", "locality"}) {
            b.put(k, u.get(k));
        }
        b.put("car_icon", u.getOrDefault("car_icon", ""));
        b.put("is_have_video", "".equals(u.get("video_id")) ? "0" : "1");
        for (String k : new String[]{"type", "content", "theme", "site", "pay_type", "photos", "people_sex", "people_str",
                "travel_date_str", "travel_date_time", "play_days", "trip_mode", "travel_sense", "travel_hope", "need",
                "lat", "lon"}) {
            b.put(k, i.f.getOrDefault(k, ""));
        }
        b.put("id", i.id);
        b.put("title", title(i));
        b.put("createtime", String.valueOf(i.createdAt));
        b.put("mark", u.get("locality") + " · " + ago(i.bumpedAt));
        b.put("is_have_gift", i.giftId.isEmpty() ? "0" : "1");
        b.put("gift_id", i.giftId);
        return b;
    }

    private static String ago(long at) {
        long m = (System.currentTimeMillis() / 1000 - at) / 60;
        return m < 1 ? "刚刚" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m / 1440 + "天前";
    }

    /** The detail adds the viewer's own join: join_status and join_id (absent when none). */
    private Map<String, Object> detail(Indent i, User viewer) {
        Map<String, Object> b = bean(i);
        for (Join j : joins) {
            if (j.indentId.equals(i.id) && j.userId.equals(viewer.id)) {
                b.put("join_status", j.status);
                b.put("join_id", j.id);
            }
        }
        return b;
    }

    private Indent find(String id) {
        for (Indent i : indents) {
            if (i.id.equals(id)) {
                return i;
            }
        }
        return null;
    }

    private Indent indent(Call c) {
        Indent i = find(c.req("indentId", "邀约不存在"));
        if (i == null) {
            throw new ApiError(1101, "邀约不存在");
        }
        return i;
    }

    private Indent own(Call c) {
        Indent i = indent(c);
        if (!i.userId.equals(c.user.id)) {
            throw new ApiError(1101, "只能操作自己的邀约");
        }
        return i;
    }

    private Map<String, Object> myBean(Indent i, User friend) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", i.id);
        b.put("indent_id", i.id);
        b.put("type", i.f.get("type"));
        b.put("title", title(i));
        b.put("title_min", title(i));
        for (String k : new String[]{"content", "site", "theme", "travel_sense"}) {
            b.put(k, i.f.getOrDefault(k, ""));
        }
        b.put("is_bask", "0");
        b.put("friend_id", friend == null ? "" : friend.id);
        b.put("friend_nickname", friend == null ? "" : friend.f.getOrDefault("nickname", ""));
        return b;
    }

    // ------------------------------------------------------------------------------------------- joining

    /**
     * Status "0" joined; "1" the day's joins are used (a man without VIP); "2" a woman must verify first. The
     * invitation's partner sex is enforced; a gift is paid now and held until the owner answers.
     */
    private Object join(Call c) {
        Indent i = indent(c);
        User u = c.user;
        if (i.userId.equals(u.id)) {
            throw new ApiError(1101, "不能报名自己的邀约");
        }
        if (s.people.blocks(i.userId, u.id)) {
            throw new ApiError(1101, "对方已将你拉黑");
        }
        for (Join j : joins) {
            if (j.indentId.equals(i.id) && j.userId.equals(u.id)) {
                throw new ApiError(1101, "你已报名该邀约");
            }
        }
        String sex = i.f.getOrDefault("people_sex", "0");
        if (!"0".equals(sex) && !sex.equals(u.f.get("sex"))) {
            throw new ApiError(1101, "对方只允许" + ("2".equals(sex) ? "女士" : "男士") + "报名");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        String today = LocalDate.now().toString();
        if (!today.equals(joinDay.get(u.id))) {
            joinDay.put(u.id, today);
            joinsToday.put(u.id, 0);
        }
        if (!free(u)) {
            if ("2".equals(u.f.get("sex"))) {
                r.put("status", "2");
                return r;
            }
            if (joinsToday.get(u.id) >= JOINS_PER_DAY) {
                r.put("status", "1");
                return r;
            }
        }
        String giftId = c.param("giftId");
        if (!giftId.isEmpty()) {
            pay(u, price(giftId));
        }
        joinsToday.merge(u.id, 1, Integer::sum);
        Join join = new Join(String.valueOf(nextJoin++), i.id, u.id, giftId);
        joins.add(join);
        s.chat.indentNotice(u, s.user(i.userId), new String[]{i.id, title(i), i.f.get("content")}, join.id, giftId);
        r.put("status", "0");
        return r;
    }

    /** The owner accepts (1) or refuses (2) a waiting join: the held gift goes to the owner or back. */
    private Object answer(Call c) {
        String status = c.param("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            throw new ApiError(1101, "参数错误");
        }
        String id = c.req("joinId", "参数错误");
        for (Join j : joins) {
            Indent i = find(j.indentId);
            if (j.id.equals(id) && i.userId.equals(c.user.id)) {
                if (!"0".equals(j.status)) {
                    throw new ApiError(1101, "已处理过该报名");
                }
                j.status = status;
                give("1".equals(status) ? i.userId : j.userId, j.giftId);
                if ("1".equals(status)) {
                    // The owner's own gift goes to the partner she accepts.
                    give(j.userId, i.giftId);
                    i.giftId = "";
                }
                return null;
            }
        }
        throw new ApiError(1101, "报名不存在");
    }

    private static Map<String, Object> movie(String[] m) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", Integer.parseInt(m[0]));
        b.put("nm", m[1]);
        b.put("img", "images/gift/" + m[0] + ".png");
        b.put("cat", m[2]);
        b.put("dir", m[3]);
        b.put("star", m[4]);
        b.put("sc", Double.parseDouble(m[5]));
        b.put("dra", m[1] + "的故事");
        b.put("dur", "120");
        b.put("rt", "2026-12-01");
        b.put("info", "");
        b.put("imax", false);
        b.put("is3D", false);
        return b;
    }
}
