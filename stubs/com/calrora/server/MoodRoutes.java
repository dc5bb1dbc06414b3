/* Moods (the feed, "liveWall/*") and the banner list for the local server: moods, likes per user, comments and
   replies, gifts paid from the sender's balance, all kept in memory; likes and comments are told to the mood's
   owner as notices (ChatRoutes). Installed by LocalServer. */
package com.calrora.server;

import com.calrora.server.LocalServer.ApiError;
import com.calrora.server.LocalServer.Call;
import com.calrora.server.LocalServer.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MoodRoutes {
    static final int LIVEWALL_PRICE = 10;

    /** One mood. */
    public static final class Mood {
        public final String id, userId;
        public String content, photos, location, videoId;
        public boolean disableCmt;
        public final long createdAt = System.currentTimeMillis() / 1000;
        public final Set<String> likes = new HashSet<>();
        public int gifts;
        public final List<Comment> comments = new ArrayList<>();

        Mood(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    public static final class Comment {
        public final String id, userId, parentId, content;
        public final boolean privacy;
        public final long createdAt = System.currentTimeMillis() / 1000;

        Comment(String id, String userId, String parentId, String content, boolean privacy) {
            this.id = id;
            this.userId = userId;
            this.parentId = parentId;
            this.content = content;
            this.privacy = privacy;
        }
    }

    private final LocalServer s;
    /** Newest first. */
    public final List<Mood> moods = new ArrayList<>();
    /** Banners of slide/listSlide by type: {img, link, title}. */
    public final Map<String, List<String[]>> banners = new LinkedHashMap<>();
    private int nextId = 1, nextCmt = 1;

    MoodRoutes(LocalServer s) {
        this.s = s;
        banners.put("3", new ArrayList<>());
        banners.get("3").add(new String[]{"images/gift/1.png", "about:blank", "活动"});
        s.route("liveWall/isAddLiveWall", false, c -> "");
        s.route("liveWall/addLiveWall", false, this::add);
        s.route("liveWall/getList", false, this::list);
        s.route("liveWall/getDetails", false, c -> bean(mood(c), c.user, true));
        s.route("liveWall/iLike", false, c -> {
            Mood m = mood(c);
            if (!m.likes.remove(c.user.id)) {
                m.likes.add(c.user.id);
                s.chat.moodNotice(c.user, m, null);
            }
            return "";
        });
        s.route("liveWall/delLiveWall", false, c -> {
            Mood m = mood(c);
            if (!m.userId.equals(c.user.id)) {
                throw new ApiError(1101, "只能删除自己的动态");
            }
            moods.remove(m);
            return "";
        });
        s.route("liveWall/getLiveWallCmt", false, c -> comments(mood(c), c.user));
        s.route("liveWall/addLiveWallCmt", false, c -> {
            Mood m = mood(c);
            if (m.disableCmt) {
                throw new ApiError(1101, "该动态已关闭评论");
            }
            String content = c.req("content", "请输入评论内容");
            String parent = c.param("parentId");
            if (!parent.isEmpty() && !parent.equals("0") && comment(m, parent) == null) {
                throw new ApiError(1101, "评论不存在");
            }
            m.comments.add(new Comment(String.valueOf(nextCmt++), c.user.id, parent.isEmpty() ? "0" : parent, content,
                    "1".equals(c.param("privacy"))));
            s.chat.moodNotice(c.user, m, content);
            return "";
        });
        s.route("liveWall/delLiveWallCmt", false, c -> {
            String id = c.req("liveWallCmtId", "评论不存在");
            for (Mood m : moods) {
                Comment k = comment(m, id);
                if (k != null) {
                    if (!k.userId.equals(c.user.id) && !m.userId.equals(c.user.id)) {
                        throw new ApiError(1101, "只能删除自己的评论");
                    }
                    m.comments.removeIf(x -> x == k || x.parentId.equals(k.id));
                    return "";
                }
            }
            throw new ApiError(1101, "评论不存在");
        });
        s.route("liveWall/giveGift", false, c -> {
            Mood m = mood(c);
            if (m.userId.equals(c.user.id)) {
                throw new ApiError(1101, "不能给自己送礼物");
            }
            String giftId = c.req("giftId", "请选择礼物");
            int price = StartData.giftPrice(giftId);
            if (c.user.money < price) {
                throw new ApiError(330, "余额不足"); // without data: the app reads this answer's data as text
            }
            s.wallet.give(c.user.id, m.userId, giftId);
            m.gifts++;
            return "";
        });
        s.route("slide/listSlide", false, c -> {
            List<Object> out = new ArrayList<>();
            for (String[] b : banners.getOrDefault(c.param("type"), new ArrayList<>())) {
                out.add(Map.of("img", b[0], "link", b[1], "title", b[2]));
            }
            return out;
        });
    }

    /** Test-only, as another user's phone would: publishes a mood for this user. */
    public synchronized Mood publish(String userId, String content, String photos) {
        Mood m = new Mood(String.valueOf(nextId++), userId);
        m.content = content;
        m.photos = photos;
        m.location = "";
        m.videoId = "";
        moods.add(0, m);
        return m;
    }

    private Object add(Call c) {
        String content = c.param("content");
        String photos = c.param("photo");
        String videoId = c.param("videoId");
        if (content.isEmpty() && photos.isEmpty() && videoId.isEmpty()) {
            throw new ApiError(1101, "请输入动态内容");
        }
        for (String p : photos.isEmpty() ? new String[0] : photos.split("\\|")) {
            if (!s.imageOk(c.user, p)) {
                throw new ApiError(1101, "图片不存在");
            }
        }
        // Without VIP or verification each mood costs vipPower's livewall diamonds.
        if (PeopleRoutes.limited(c.user)) {
            if (c.user.money < LIVEWALL_PRICE) {
                throw new ApiError(330, "余额不足");
            }
            c.user.money -= LIVEWALL_PRICE;
        }
        Mood m = publish(c.user.id, content, photos);
        m.location = c.param("location");
        m.videoId = videoId;
        m.disableCmt = "1".equals(c.param("disableCmt"));
        return "";
    }

    private Object list(Call c) {
        String who = c.param("liveWallUserId");
        List<Object> out = new ArrayList<>();
        int page = Math.max(1, parse(c.param("page"), 1)), num = Math.max(1, parse(c.param("num"), 20));
        int skip = (page - 1) * num;
        for (Mood m : moods) {
            boolean in = who.isEmpty() ? true : who.equals("-1") ? s.people.follows(c.user.id, m.userId) : who.equals(m.userId);
            if (in && "2".equals(c.param("type"))) {
                in = !m.videoId.isEmpty();
            }
            if (in && skip-- <= 0 && out.size() < num) {
                out.add(bean(m, c.user, false));
            }
        }
        return out;
    }

    private static int parse(String v, int dflt) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private Mood mood(Call c) {
        String id = c.req("liveWallId", "动态不存在");
        for (Mood m : moods) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        throw new ApiError(1101, "动态不存在");
    }

    private static Comment comment(Mood m, String id) {
        for (Comment k : m.comments) {
            if (k.id.equals(id)) {
                return k;
            }
        }
        return null;
    }

    private Map<String, Object> bean(Mood m, User viewer, boolean withComments) {
        Map<String, Object> u = s.userBean(s.user(m.userId));
        Map<String, Object> b = new LinkedHashMap<>();
        for (String k : new String[]{"nickname", "head_img", "sex", "birthday", "age", "im_id", "is_show_age",
                "vip_type", "vip_valid_date", "is_real", "locality", "background_img"}) {
            b.put(k, u.get(k));
        }
        b.put("id", m.id);
        b.put("type", m.videoId.isEmpty() ? "1" : "2");
        b.put("user_id", m.userId);
        b.put("title", m.content);
        b.put("photo_wall", m.photos);
        b.put("location", m.location);
        b.put("status", "1");
        b.put("createtime", String.valueOf(m.createdAt));
        b.put("mark", "刚刚");
        b.put("video_id", m.videoId);
        b.put("gift_num", String.valueOf(m.gifts));
        b.put("cmt_num", String.valueOf(m.comments.size()));
        b.put("like_num", String.valueOf(m.likes.size()));
        b.put("is_like", m.likes.contains(viewer.id) ? "1" : "0");
        b.put("relation", s.people.follows(viewer.id, m.userId) ? 2 : 0);
        b.put("disable_cmt", m.disableCmt ? "1" : "0");
        if (withComments) {
            b.put("cmt", comments(m, viewer));
        }
        return b;
    }

    /** Private comments are seen only by their writer and the mood's owner. */
    private List<Object> comments(Mood m, User viewer) {
        List<Object> out = new ArrayList<>();
        for (Comment k : m.comments) {
            if (k.privacy && !k.userId.equals(viewer.id) && !m.userId.equals(viewer.id)) {
                continue;
            }
            Map<String, Object> u = s.userBean(s.user(k.userId));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", k.id);
            b.put("parent_id", k.parentId);
            b.put("user_id", k.userId);
            b.put("live_wall_id", m.id);
            b.put("is_privacy", k.privacy ? "1" : "0");
            b.put("content", k.content);
            b.put("createtime", String.valueOf(k.createdAt));
            b.put("nickname", u.get("nickname"));
            b.put("head_img", u.get("head_img"));
            out.add(b);
        }
        return out;
    }
}
