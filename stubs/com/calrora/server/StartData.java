/* Part of the local replacement server (see LocalServer): the start-up config (util/getServerData) with versions the
   app compares against what it cached, the resource packs the config points to (zip files built here in memory,
   laid out the way the app reads them once unzipped into its download folders), the profile labels (label/getList),
   the web pages (util/getWebUrl) and the images the config names. */
package com.calrora.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class StartData {

    static final int LOCAL_DATA_V = 1, GIFT_V = 1, VIP_LIST_V = 1, VIP_POWER_V = 1;
    static final String[][] INDENT_TYPES = {{"1", "运动健身"}, {"2", "连麦交友"}, {"3", "结伴旅行"}, {"4", "情感倾诉"},
            {"5", "玩游戏"}, {"6", "以歌会友"}, {"7", "约饭"}, {"8", "看电影"}};
    /** giftId, name, price in diamonds. */
    static final String[][] GIFTS = {{"1", "玫瑰", "10"}, {"2", "棒棒糖", "20"}, {"3", "香水", "66"}, {"4", "钻戒", "520"},
            {"5", "跑车", "1314"}, {"6", "城堡", "3344"}};

    /** The price of a gift; a gift not in the list is refused (1101). */
    static int giftPrice(String giftId) {
        for (String[] g : GIFTS) {
            if (g[0].equals(giftId)) {
                return Integer.parseInt(g[2]);
            }
        }
        throw new LocalServer.ApiError(1101, "礼物不存在");
    }
    /** group, code, name, sex ("" any): LYY friendship purposes; LBW satisfied body parts, by sex. */
    static final String[][] LABELS = {
            {"LYY", "LYY01", "找对象", ""}, {"LYY", "LYY02", "交朋友", ""}, {"LYY", "LYY03", "约会", ""},
            {"LYY", "LYY04", "运动伙伴", ""}, {"LYY", "LYY05", "旅行搭子", ""}, {"LYY", "LYY06", "聊天解闷", ""},
            {"LYY", "LYY07", "吃喝玩乐", ""}, {"LYY", "LYY08", "学习交流", ""},
            {"LBW", "LBW101", "眼睛", "1"}, {"LBW", "LBW102", "笑容", "1"}, {"LBW", "LBW103", "手", "1"},
            {"LBW", "LBW104", "肩膀", "1"}, {"LBW", "LBW105", "腹肌", "1"}, {"LBW", "LBW106", "腿", "1"},
            {"LBW", "LBW201", "眼睛", "2"}, {"LBW", "LBW202", "笑容", "2"}, {"LBW", "LBW203", "锁骨", "2"},
            {"LBW", "LBW204", "腰", "2"}, {"LBW", "LBW205", "腿", "2"}, {"LBW", "LBW206", "头发", "2"}};
    static final String[][] WEB_PAGES = {{"1", "用户协议"}, {"3", "处罚名单"}, {"4", "账号帮助"}, {"5", "帮助中心"},
            {"6", "隐私政策"}, {"7", "社区规范"}, {"recharge", "首充礼包"}};

    private final LocalServer s;
    private int appVersion = 105;
    private boolean appForce;
    private List<String> appNotes = new ArrayList<>();

    StartData(LocalServer s) {
        this.s = s;
        buildFiles();
        s.route("util/getServerData", true, this::serverData);
        s.route("util/getWebUrl", true, c -> {
            String type = c.req("type", "参数错误");
            if (!s.blobs.containsKey("web/" + type)) {
                throw new LocalServer.ApiError(1101, "页面不存在");
            }
            return m("url", s.baseUrl() + "web/" + type);
        });
        // With label_type: that group (LBW by sex "type"); without: every label, as the app's label table stores it.
        s.route("label/getList", true, c -> {
            String group = c.param("label_type"), sex = c.param("type");
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < LABELS.length; i++) {
                String[] l = LABELS[i];
                if (group.isEmpty()) {
                    list.add(m("label_code", l[1], "label_name", l[2], "status", "1", "type", l[0], "sort", String.valueOf(i + 1)));
                } else if (l[0].equals(group) && (sex.isEmpty() || l[3].isEmpty() || l[3].equals(sex))) {
                    list.add(m("label_code", l[1], "label_name", l[2]));
                }
            }
            return list;
        });
    }

    /** The comma-separated label codes that exist, in the given order. */
    static String knownLabels(String codes) {
        StringBuilder sb = new StringBuilder();
        for (String code : codes.split(",")) {
            for (String[] l : LABELS) {
                if (l[1].equals(code.trim())) {
                    sb.append(sb.length() == 0 ? "" : ",").append(l[1]);
                }
            }
        }
        return sb.toString();
    }

    void publishAppVersion(int version, boolean force, byte[] apk, String... notes) {
        appVersion = version;
        appForce = force;
        appNotes = new ArrayList<>(Arrays.asList(notes));
        if (apk != null) {
            s.store("app/app-" + version + ".apk", "server", "application/vnd.android.package-archive", apk);
        }
    }

    /**
     * The config. Each versioned part is left out when the version the app sent (vipPowerV, vipListV, giftV,
     * localDataV; indentTypeV / homeFilterV = first 6 hex digits of md5 of its cached text) equals the current one;
     * a call without versions (main screen, refresh) gets everything.
     */
    private Object serverData(LocalServer.Call c) {
        String base = s.baseUrl();
        Map<String, Object> d = m("staticsPath", base + "statics/", "mobileRex", LocalServer.MOBILE_REX,
                "weChatPublic", "");
        String homeFilter = s.gson.toJson(homeFilter());
        if (!LocalServer.md5(homeFilter).substring(0, 6).equals(c.param("homeFilterV"))) {
            d.put("homeFilter", homeFilter);
        }
        List<Object> types = new ArrayList<>();
        for (String[] t : INDENT_TYPES) {
            types.add(m("typeId", Integer.parseInt(t[0]), "title", t[1]));
        }
        String indentType = s.gson.toJson(m("url", base + "res/indent-1.zip", "list", types));
        if (!LocalServer.md5(indentType).substring(0, 6).equals(c.param("indentTypeV"))) {
            d.put("indentType", indentType);
        }
        if (!String.valueOf(LOCAL_DATA_V).equals(c.param("localDataV"))) {
            d.put("localData", m("version", LOCAL_DATA_V, "url", base + "res/load_data-" + LOCAL_DATA_V + ".zip"));
        }
        if (!String.valueOf(GIFT_V).equals(c.param("giftV"))) {
            List<Object> gifts = new ArrayList<>();
            for (String[] g : GIFTS) {
                gifts.add(m("giftId", g[0], "giftName", g[1], "giftPrice", g[2], "giftPath", "images/gift/" + g[0] + ".png"));
            }
            d.put("gift", m("version", GIFT_V, "url", base + "res/gift-" + GIFT_V + ".zip", "list", gifts));
        }
        if (!String.valueOf(VIP_LIST_V).equals(c.param("vipListV"))) {
            d.put("vipList", m("version", VIP_LIST_V, "list", vipPlans()));
        }
        if (!String.valueOf(VIP_POWER_V).equals(c.param("vipPowerV"))) {
            d.put("vipPower", vipPower());
        }
        d.put("appVersion", m("version", appVersion, "force", appForce ? 1 : 0,
                "url", base + "statics/app/app-" + appVersion + ".apk", "updateTime", java.time.LocalDate.now().toString(),
                "content", appNotes));
        List<String> backgrounds = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            backgrounds.add("images/background/" + i + ".png");
        }
        d.put("bgPhoto", m("version", 1, "url", backgrounds));
        d.put("defaultShow", m("user", m("min", 18, "max", 35), "indent", m("start", 0, "end", 7)));
        return d;
    }

    private static List<Object> homeFilter() {
        return Arrays.asList(
                m("key", "sex", "required", false, "list", Arrays.asList(item("2", "女生", false),
                        item("1", "男生", false))),
                m("key", "orderType", "required", true, "list", Arrays.asList(item("1", "在线", true),
                        item("2", "附近", false))),
                m("key", "type", "required", false, "list", Arrays.asList(item("1", "会员", false),
                        item("2", "真人认证", false), item("3", "新人", false))));
    }

    private static Map<String, Object> item(String value, String text, boolean def) {
        return m("value", value, "text", text, "def", def);
    }

    static List<Object> vipPlans() {
        return Arrays.asList(vipPlan(1, "1个月", 30, "45", 30), vipPlan(2, "3个月", 78, "135", 90),
                vipPlan(3, "12个月", 238, "540", 365));
    }

    private static Map<String, Object> vipPlan(int id, String name, int price, String original, int days) {
        return m("id", id, "name", name, "price", price, "originalPrice", original, "dayNum", days, "note", "",
                "noteColorBegin", "#DB6EE9", "noteColorEnd", "#F9989F", "tip", "",
                "content", name + "会员，" + days + "天内享受全部会员特权");
    }

    /** Limits and prices: user = man without VIP, user_girl = woman not verified, girl = verified woman, vip. */
    static Map<String, Object> vipPower() {
        Map<String, Object> limited = m("advanced_search", true, "cmt_livewall", true, "contact_way_diamond", 30,
                "contact_way_num_day", false, "indent", 20, "join_indent", 3, "livewall", 10, "look_photo", 3,
                "look_user_info", 10, "look_video_diamond", false, "look_video_num_all", 3, "look_video_num_day", false,
                "message_diamond", PeopleRoutes.UNLOCK_PRICE, "message_num_day", false, "voice_diamond", 30, "voice_num_day", false);
        Map<String, Object> full = m("advanced_search", false, "cmt_livewall", false, "contact_way_diamond", 10,
                "contact_way_num_day", 3, "indent", false, "join_indent", false, "livewall", false, "look_photo", false,
                "look_user_info", false, "look_video_diamond", false, "look_video_num_all", false,
                "look_video_num_day", false, "message_diamond", 5, "message_num_day", 10, "voice_diamond", 10,
                "voice_num_day", 3);
        Map<String, Object> viewLimited = m("look_user_info", "每日可查看10位用户", "advanced_search", "不可使用",
                "indent", "20钻/次", "join_indent", "每日3次", "look_video", "每日3位", "contact_way", "30钻/人",
                "message", "20钻/人", "voice", "30钻/人", "livewall", "10钻/条", "look_photo", "每日3次",
                "cmt_livewall", "不可评论");
        Map<String, Object> viewFull = m("look_user_info", "无限查看", "advanced_search", "高级筛选",
                "indent", "免费发布", "join_indent", "无限报名", "look_video", "无限观看", "contact_way", "每日3次免费",
                "message", "每日10人免费", "voice", "每日3次免费", "livewall", "免费发布", "look_photo", "无限查看",
                "cmt_livewall", "可以评论");
        return m("version", VIP_POWER_V,
                "data", m("user", limited, "user_girl", limited, "girl", full, "vip", full),
                "view", m("user", viewLimited, "user_girl", viewLimited, "girl", viewFull, "vip", viewFull));
    }

    // ------------------------------------------------------------------------------------------- files

    private void buildFiles() {
        try {
            // indent pack: <typeId>.png (type grid) and <typeId>_min.png (list flag) at the root
            Map<String, byte[]> indent = new LinkedHashMap<>();
            for (String[] t : INDENT_TYPES) {
                int color = COLORS[Integer.parseInt(t[0]) % COLORS.length];
                indent.put(t[0] + ".png", png(96, color));
                indent.put(t[0] + "_min.png", png(32, color));
            }
            s.store("res/indent-1.zip", "server", "application/zip", zip(indent));

            // local data pack: the JSON files the profile screens read (provinces_cities, profession, demand,
            // introduce, skills)
            Map<String, byte[]> local = new LinkedHashMap<>();
            local.put("provinces_cities.json", json(m("hot", Arrays.asList("北京", "上海", "广州", "深圳", "杭州", "成都"),
                    "list", Arrays.asList(
                            m("name", "北京", "list", Arrays.asList("北京")),
                            m("name", "上海", "list", Arrays.asList("上海")),
                            m("name", "天津", "list", Arrays.asList("天津")),
                            m("name", "重庆", "list", Arrays.asList("重庆")),
                            m("name", "广东", "list", Arrays.asList("广州", "深圳", "佛山", "东莞", "珠海")),
                            m("name", "浙江", "list", Arrays.asList("杭州", "宁波", "温州", "绍兴")),
                            m("name", "江苏", "list", Arrays.asList("南京", "苏州", "无锡", "常州")),
                            m("name", "四川", "list", Arrays.asList("成都", "绵阳", "乐山")),
                            m("name", "湖北", "list", Arrays.asList("武汉", "宜昌", "襄阳")),
                            m("name", "陕西", "list", Arrays.asList("西安", "宝鸡", "咸阳"))))));
            local.put("profession.json", json(Arrays.asList(
                    m("name", "IT互联网", "list", Arrays.asList("程序员", "产品经理", "设计师", "运营", "测试")),
                    m("name", "金融", "list", Arrays.asList("银行职员", "投资顾问", "会计", "保险")),
                    m("name", "教育", "list", Arrays.asList("教师", "培训师", "学生")),
                    m("name", "医疗", "list", Arrays.asList("医生", "护士", "药剂师")),
                    m("name", "服务业", "list", Arrays.asList("销售", "餐饮", "酒店", "导游")),
                    m("name", "其他", "list", Arrays.asList("自由职业", "公务员", "创业者")))));
            local.put("demand.json", json(Arrays.asList(
                    m("type", "boy", "list", Arrays.asList(
                            m("title", "温柔体贴", "detail", "希望她温柔体贴，懂得关心人"),
                            m("title", "活泼开朗", "detail", "希望她性格开朗，爱笑爱生活"),
                            m("title", "独立自信", "detail", "希望她有自己的事业和想法"),
                            m("title", "顾家", "detail", "希望她重视家庭，愿意一起经营生活"))),
                    m("type", "girl", "list", Arrays.asList(
                            m("title", "成熟稳重", "detail", "希望他做事靠谱，有责任心"),
                            m("title", "幽默风趣", "detail", "希望他有趣，能让我开心"),
                            m("title", "上进", "detail", "希望他有目标，努力生活"),
                            m("title", "细心体贴", "detail", "希望他懂得照顾人，细心周到"))))));
            local.put("introduce.json", json(Arrays.asList("喜欢旅行和美食，希望遇见有趣的你",
                    "工作之余喜欢运动，周末常去爬山", "爱看电影，也爱听歌，想找个人一起分享",
                    "性格随和，喜欢交朋友", "热爱生活，认真对待每一天", "喜欢安静地看书，也喜欢热闹的聚会",
                    "会做饭，想找个人一起吃饭", "喜欢摄影，记录生活中的美好", "希望在这里认识志同道合的朋友",
                    "简单真诚，期待一段美好的缘分")));
            local.put("skills.json", json(Arrays.asList("唱歌", "跳舞", "摄影", "做饭", "健身", "游泳", "画画", "吉他",
                    "钢琴", "英语", "编程", "瑜伽")));
            s.store("res/load_data-" + LOCAL_DATA_V + ".zip", "server", "application/zip", zip(local));

            // gift pack: <giftId>.png and <giftId>.svga (an SVGA 1.x animation: movie.spec + image) at the root;
            // the pictures are also served as images/gift/<giftId>.png (giftPath)
            Map<String, byte[]> gift = new LinkedHashMap<>();
            for (String[] g : GIFTS) {
                byte[] picture = png(120, COLORS[Integer.parseInt(g[0]) % COLORS.length]);
                gift.put(g[0] + ".png", picture);
                gift.put(g[0] + ".svga", svga(picture, 120));
                s.store("images/gift/" + g[0] + ".png", "server", "image/png", picture);
            }
            s.store("res/gift-" + GIFT_V + ".zip", "server", "application/zip", zip(gift));

            for (int i = 1; i <= 4; i++) {
                s.store("images/background/" + i + ".png", "server", "image/png", png(160, COLORS[i]));
            }
            s.store("images/activity/first_recharge_max.png", "server", "image/png", png(300, COLORS[0]));
            s.store("images/activity/first_recharge_min.png", "server", "image/png", png(80, COLORS[0]));
            for (String[] page : WEB_PAGES) {
                s.store("web/" + page[0], "server", "text/html; charset=utf-8", ("<!DOCTYPE html><html><head>"
                        + "<meta charset=\"utf-8\"><title>" + page[1] + "</title></head><body><h1>" + page[1]
                        + "</h1><p>本页由本地服务提供。</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final int[] COLORS = {0xEF5871, 0x4A90E2, 0x50C878, 0xF5A623, 0x9B59B6, 0x1ABC9C, 0xE67E22,
            0x34495E, 0xE91E63};

    private byte[] json(Object value) {
        return s.gson.toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** A size×size RGB PNG: a filled disc of the colour on white. */
    static byte[] png(int size, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        int r = size / 2;
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int dx = x - r, dy = y - r;
                int c = dx * dx + dy * dy <= r * r * 4 / 5 ? rgb : 0xFFFFFF;
                raw.write(c >> 16);
                raw.write(c >> 8 & 0xff);
                raw.write(c & 0xff);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", idat.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** SVGA 1.x: a zip of movie.spec (JSON) and the image it names; here the picture fades in over 20 frames. */
    private byte[] svga(byte[] picture, int size) throws IOException {
        List<Object> frames = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            frames.add(m("alpha", (i + 1) / 20.0, "layout", m("x", 0, "y", 0, "width", size, "height", size),
                    "transform", m("a", 1, "b", 0, "c", 0, "d", 1, "tx", 0, "ty", 0)));
        }
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("movie.spec", json(m("ver", "1.1.0",
                "movie", m("viewBox", m("width", size, "height", size), "fps", 20, "frames", 20),
                "images", m("gift", "gift"),
                "sprites", Arrays.asList(m("imageKey", "gift", "frames", frames)))));
        files.put("gift.png", picture);
        return zip(files);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}
