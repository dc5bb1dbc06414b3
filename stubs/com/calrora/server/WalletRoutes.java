/* Part of the local replacement server (see LocalServer): the wallet — balances (money/getUserMoney), recharge and
   VIP packages and pay ways, orders (pay/getRechargePayInfo: made and kept unpaid, no payment is ever taken here),
   gifts paid in diamonds (billing/givingGift, also to unlock a gift-locked album item), gift income and invite
   commission, withdrawals with an SMS code (money/getUserFetchAccount, money/isMoneyFetch, money/addMoneyFetch),
   the money logs, the invite page (member/getUserInvite) and the tasks (task/getTaskList, task/completeTask,
   task/getPrize). Diamonds move only from one user to another (gifts, unlocks) or through LocalServer.credit; a
   task prize is marked claimed but adds none. Locking an album item (AlbumRoutes) behind a gift:
   photo/updateGiftPhoto. */
package com.calrora.server;

import static com.calrora.server.StartData.m;

import com.calrora.server.LocalServer.ApiError;
import com.calrora.server.LocalServer.Call;
import com.calrora.server.LocalServer.User;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WalletRoutes {
    /** Recharge packages: yuan, diamonds that arrive, note. */
    static final String[][] RECHARGES = {{"6", "60", ""}, {"30", "300", ""}, {"68", "700", "赠送20钻"},
            {"128", "1330", "赠送50钻"}, {"298", "3130", "赠送150钻"}, {"648", "6880", "赠送400钻"}};
    /** Pay ways: id, name, pay class. */
    static final String[][] PAY_WAYS = {{"1", "支付宝支付", "alipayApp"}, {"2", "微信支付", "wxpayAPP"},
            {"3", "微信网页支付", "wxpayH5"}};
    /** Tasks: code, text, award in diamonds. */
    static final String[][] TASKS = {{"TFX001", "分享给好友", "10"}, {"TMZ001", "完善个人资料", "30"},
            {"TRZ002", "完成真人认证", "50"}, {"TRZ003", "完成视频认证", "50"}, {"TRZ004", "完成车辆认证", "50"}};
    /** Gift income to yuan (20 diamonds a yuan), the withdraw fee and the smallest withdrawal in yuan. */
    static final int GIFT_SCALE = 20, MIN_FETCH = 100;
    static final double FETCH_RATE = 0.05, RATE_VIP = 0.2, RATE_DIAMOND = 0.1;

    /** An order the app made; it stays unpaid. */
    public static final class Order {
        public final String id, userId, type, money, payClass;
        public boolean paid;

        Order(String id, String userId, String type, String money, String payClass) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.money = money;
            this.payClass = payClass;
        }
    }

    /** A user's income and history. Gift income is in diamonds, commission in yuan. */
    static final class Purse {
        int make;
        double brokerage;
        /** Log rows by type: 1 diamonds spent, 2 gift income, 3 commission. */
        final Map<String, List<Object>> logs = new HashMap<>();
        final Map<String, String> tasks = new HashMap<>();
        String accountName = "", accountId = "";
        boolean fetchPending;
        /** Gifts received: gift id → how many. */
        final Map<String, Integer> received = new LinkedHashMap<>();
    }

    private final LocalServer s;
    public final List<Order> orders = new ArrayList<>();
    private final Map<String, Purse> purses = new HashMap<>();
    private int nextId = 1;

    WalletRoutes(LocalServer s) {
        this.s = s;
        s.route("money/getUserMoney", false, c -> {
            Purse p = purse(c.user);
            return m("money", String.valueOf(c.user.money), "make_money", String.valueOf(p.make),
                    "brokerage", yuan(p.brokerage), "add_money", "0", "cost_money", "0");
        });
        // The gifts a user received, each with its count.
        s.route("user/getUserGiftCount", false, c -> {
            User u = s.user(c.req("userId", "参数错误"));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : u == null ? Map.<String, Integer>of().entrySet()
                    : purse(u).received.entrySet()) {
                list.add(m("giftId", e.getKey(), "giftName", giftName(e.getKey()), "giftPrice",
                        String.valueOf(giftPrice(e.getKey())), "giftPath", "images/gift/" + e.getKey() + ".png",
                        "count", String.valueOf(e.getValue())));
            }
            return list;
        });
        s.route("pay/getRechargeList", false, c -> {
            List<Object> list = new ArrayList<>();
            for (String[] r : RECHARGES) {
                list.add(m("money", Integer.parseInt(r[0]), "arrive", r[1], "note", r[2], "text", r[1] + "钻"));
            }
            return m("money", String.valueOf(c.user.money), "list", list);
        });
        s.route("pay/getPayWayList", false, c -> {
            List<Object> list = new ArrayList<>();
            for (String[] w : PAY_WAYS) {
                list.add(m("id", w[0], "pay_name", w[1], "pay_type", w[0], "pay_icon", "", "pay_class", w[2]));
            }
            return m("money", String.valueOf(c.user.money), "list", list);
        });
        s.route("pay/getVipList", false, c -> m("vipList", StartData.vipPlans(),
                "vipPower", StartData.vipPower().get("view")));
        s.route("pay/getRechargePayInfo", false, this::order);
        s.route("billing/givingGift", false, this::givingGift);
        s.route("money/getGiftMake", false, c -> {
            Purse p = purse(c.user);
            return m("make_money", String.valueOf(p.make), "today_make", String.valueOf(today(p)),
                    "frozen_make", "0", "make_scale", GIFT_SCALE + ":1");
        });
        s.route("money/isMoneyFetch", false, c -> {
            if (purse(c.user).fetchPending) {
                throw new ApiError(1101, "您有一笔提现正在审核中");
            }
            return null;
        });
        // Type 2 withdraws commission; any other type the gift income. The screen's next addMoneyFetch takes from it.
        s.route("money/getUserFetchAccount", false, c -> {
            Purse p = purse(c.user);
            boolean commission = "2".equals(c.param("type"));
            c.session.put("fetchType", commission ? "2" : "1");
            return m("fetchRate", FETCH_RATE, "minFetch", MIN_FETCH, "toRMBRate", commission ? 1.0 : 1.0 / GIFT_SCALE,
                    "account", m("id", p.accountId, "name", p.accountName), "activityMoney", yuan(available(c)));
        });
        s.route("money/addMoneyFetch", false, this::withdraw);
        s.route("money/getMoneyLogList", false, c -> {
            List<Object> rows = new ArrayList<>(purse(c.user).logs.getOrDefault(c.param("type"), new ArrayList<>()));
            Collections.reverse(rows);
            return PeopleRoutes.page(rows, c, 20);
        });
        s.route("member/getUserInvite", false, c -> {
            Purse p = purse(c.user);
            return m("inviteInfo", m("num", "0", "brokerage", yuan(p.brokerage)), "logo", "",
                    "moneyBrokerage", yuan(p.brokerage), "totalBrokerage", yuan(p.brokerage),
                    "reward", m("rateVip", RATE_VIP, "rateDiamond", RATE_DIAMOND),
                    "urlEvaluate", "", "urlShare", s.baseUrl() + "web/invite?code=" + c.user.id);
        });
        s.route("task/getTaskList", false, c -> tasks(c.user.id));
        // taskType 1: the user shared the invite page.
        s.route("task/completeTask", false, c -> {
            if (!"1".equals(c.param("taskType"))) {
                throw new ApiError(1101, "任务不存在");
            }
            purse(c.user).tasks.putIfAbsent("TFX001", "1");
            return null;
        });
        s.route("task/getPrize", false, c -> {
            String id = c.req("taskId", "任务不存在");
            String status = taskStatus(c.user, id);
            if (!"1".equals(status)) {
                throw new ApiError(1101, "2".equals(status) ? "奖励已领取" : "任务未完成");
            }
            purse(c.user).tasks.put(id, "2");
            return null;
        });
        // Locks my item behind a gift, or "0" to open it; needs my own verification video.
        s.route("photo/updateGiftPhoto", false, c -> {
            AlbumRoutes.Item ph = s.albums.item(c.req("photoId", "参数错误"));
            if (ph == null || !ph.userId.equals(c.user.id)) {
                throw new ApiError(1101, "照片不存在");
            }
            String giftId = c.req("giftId", "请选择礼物");
            if (!"0".equals(giftId) && "".equals(c.user.f.getOrDefault("video_id", ""))) {
                throw new ApiError(1101, "请先完成视频认证");
            }
            if (!"0".equals(giftId) && giftPrice(giftId) < 0) {
                throw new ApiError(1101, "礼物不存在");
            }
            ph.giftId = giftId;
            return null;
        });
    }

    /** The user's tasks (TaskBean keys); status 0 to do, 1 done and its prize to claim, 2 claimed. */
    public synchronized List<Object> tasks(String userId) {
        List<Object> list = new ArrayList<>();
        for (String[] t : TASKS) {
            list.add(m("id", t[0], "taskCode", t[0], "content", t[1], "awardNum", t[2],
                    "status", taskStatus(s.user(userId), t[0])));
        }
        return list;
    }

    /** The user's gift income in diamonds. */
    public synchronized int giftIncome(String userId) {
        return purse(s.user(userId)).make;
    }

    /** Makes an unpaid order and answers what the chosen pay class needs to start paying. */
    private Object order(Call c) {
        String type = c.req("type", "参数错误"), money = c.req("money", "请选择充值金额");
        boolean known = false;
        if ("1".equals(type)) {
            for (String[] r : RECHARGES) {
                known |= r[0].equals(money);
            }
        } else if ("2".equals(type)) {
            for (Object plan : StartData.vipPlans()) {
                known |= money.equals(String.valueOf(((Map<?, ?>) plan).get("price")));
            }
        }
        if (!known) {
            throw new ApiError(1101, "充值金额不正确");
        }
        String payClass = null;
        for (String[] w : PAY_WAYS) {
            payClass = w[0].equals(c.param("payTypeId")) ? w[2] : payClass;
        }
        if (payClass == null) {
            throw new ApiError(1101, "请选择支付方式");
        }
        Order o = new Order("XY" + LocalDate.now().toString().replace("-", "") + (nextId++), c.user.id, type, money, payClass);
        orders.add(o);
        String subject = "1".equals(type) ? "钻石充值" : "会员购买";
        switch (payClass) {
            case "alipayApp":
                return m("pid", o.id, "signStr", "app_id=local&method=alipay.trade.app.pay&out_trade_no=" + o.id
                        + "&total_amount=" + money + "&subject=" + subject + "&sign=" + LocalServer.md5(o.id + money));
            case "wxpayAPP":
                String nonce = s.hex(8), time = String.valueOf(System.currentTimeMillis() / 1000);
                return m("pid", o.id, "appid", "wxlocal", "partnerid", "local", "prepayid", "wx" + o.id,
                        "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time,
                        "sign", LocalServer.md5(o.id + nonce + time));
            default:
                s.store("web/pay/" + o.id, "server", "text/html; charset=utf-8", ("<html><body><h3>" + subject + " ￥"
                        + money + "</h3><p>订单 " + o.id + " 未支付</p><p>本地服务器不收款，订单保持未支付。</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                return m("pid", o.id, "payUrl", s.baseUrl() + "web/pay/" + o.id);
        }
    }

    /**
     * Gives giftNum of a gift to a user (friendId, or friendImId): the giver's diamonds go to the receiver's gift
     * income. With photoId it pays for that locked album item, which then stays open to the giver. 330 when short.
     */
    private Object givingGift(Call c) {
        User to = s.user(c.param("friendId"));
        for (User u : s.users.values()) {
            to = to == null && !c.param("friendImId").isEmpty() && c.param("friendImId").equals(u.imId) ? u : to;
        }
        if (to == null || to == c.user) {
            throw new ApiError(1101, "用户不存在");
        }
        int price = giftPrice(c.param("giftId"));
        String giftNum = c.param("giftNum").isEmpty() ? "1" : c.param("giftNum"); // one, unless told
        int num = giftNum.matches("[1-9]\\d{0,2}") ? Integer.parseInt(giftNum) : 0;
        if (price < 0 || num == 0) {
            throw new ApiError(1101, "礼物不存在");
        }
        AlbumRoutes.Item ph = null;
        if (!c.param("photoId").isEmpty()) {
            ph = s.albums.item(c.param("photoId"));
            if (ph == null || !ph.userId.equals(to.id) || !ph.giftId.equals(c.param("giftId"))) {
                throw new ApiError(1101, "照片不存在");
            }
            if (ph.buyers.contains(c.user.id)) {
                return m("money", String.valueOf(c.user.money));
            }
        }
        give(c.user, to, c.param("giftId"), num, ph);
        return m("money", String.valueOf(c.user.money));
    }

    /** One gift, paid from the giver's diamonds (330 when short): a mood's gift, or in tests as the giver's phone would. */
    public synchronized void give(String fromId, String toId, String giftId) {
        give(s.user(fromId), s.user(toId), giftId, 1, null);
    }

    private void give(User from, User to, String giftId, int num, AlbumRoutes.Item ph) {
        int cost = giftPrice(giftId) * num;
        if (from.money < cost) {
            throw new ApiError(330, "余额不足", m("money", String.valueOf(from.money)));
        }
        from.money -= cost;
        purse(to).make += cost;
        String name = giftName(giftId);
        log(from, "1", (ph == null ? "赠送" : "解锁相册，赠送") + name + "x" + num, "-" + cost);
        log(to, "2", "收到" + name + "x" + num, "+" + cost);
        if (ph != null) {
            ph.buyers.add(from.id);
        }
        purse(to).received.merge(giftId, num, Integer::sum);
    }

    /** A withdrawal request, from what the last getUserFetchAccount of this session chose; checked with the type-3 code. */
    private Object withdraw(Call c) {
        String name = c.req("accountName", "请输入真实姓名"), account = c.req("accountId", "请输入提现账号");
        String money = c.req("money", "请输入提现金额");
        if (!money.matches("\\d{1,7}")) {
            throw new ApiError(1101, "提现金额须为整数");
        }
        int amount = Integer.parseInt(money);
        if (amount < MIN_FETCH) {
            throw new ApiError(1101, "最低提现金额为" + MIN_FETCH + "元");
        }
        if (c.session.get("fetchType") == null) {
            throw new ApiError(1101, "参数错误");
        }
        Purse p = purse(c.user);
        if (p.fetchPending) {
            throw new ApiError(1101, "您有一笔提现正在审核中");
        }
        double total = amount * (1 + FETCH_RATE);
        if (total > available(c) + 1e-9) {
            throw new ApiError(1101, "可提现余额不足");
        }
        String phone = s.checkSms(c, "3");
        if (!phone.equals(c.user.phone)) {
            throw new ApiError(1101, "验证码已失效，请重新获取");
        }
        s.consumeSms(phone);
        if ("2".equals(c.session.get("fetchType"))) {
            p.brokerage -= total;
            log(c.user, "3", "提现至" + account, "-" + yuan(total));
        } else {
            int diamonds = (int) Math.ceil(total * GIFT_SCALE);
            p.make -= diamonds;
            log(c.user, "2", "提现至" + account, "-" + diamonds);
        }
        p.accountName = name;
        p.accountId = account;
        p.fetchPending = true;
        return null;
    }

    /** Yuan the session's withdraw screen may take: commission, or gift income at 20 diamonds a yuan. */
    private double available(Call c) {
        Purse p = purse(c.user);
        return "2".equals(c.session.get("fetchType")) ? p.brokerage : (double) p.make / GIFT_SCALE;
    }

    private String taskStatus(User u, String code) {
        String status = purse(u).tasks.get(code);
        if (status != null) {
            return status;
        }
        boolean done;
        switch (code) {
            case "TMZ001":
                done = u.profileDone;
                break;
            case "TRZ002":
                done = "1".equals(String.valueOf(u.f.get("is_real")));
                break;
            case "TRZ003":
                done = !"".equals(u.f.getOrDefault("video_id", ""));
                break;
            case "TRZ004":
                done = "1".equals(String.valueOf(u.f.get("carCheckStatus")));
                break;
            default:
                done = false;
        }
        return done ? "1" : "0";
    }

    private Purse purse(User u) {
        return purses.computeIfAbsent(u.id, k -> new Purse());
    }

    private void log(User u, String type, String content, String money) {
        purse(u).logs.computeIfAbsent(type, k -> new ArrayList<>()).add(m("content", content, "money", money,
                "createdate", String.valueOf(System.currentTimeMillis() / 1000),
                "status", "1", "awardNum", money, "day", LocalDate.now().toString()));
    }

    /** Gift income logged today, in diamonds. */
    private static int today(Purse p) {
        int sum = 0;
        for (Object row : p.logs.getOrDefault("2", new ArrayList<>())) {
            Map<?, ?> r = (Map<?, ?>) row;
            String money = String.valueOf(r.get("money"));
            sum += LocalDate.now().toString().equals(r.get("day")) && money.startsWith("+") ? Integer.parseInt(money.substring(1)) : 0;
        }
        return sum;
    }

    static int giftPrice(String giftId) {
        for (String[] g : StartData.GIFTS) {
            if (g[0].equals(giftId)) {
                return Integer.parseInt(g[2]);
            }
        }
        return -1;
    }

    private static String giftName(String giftId) {
        for (String[] g : StartData.GIFTS) {
            if (g[0].equals(giftId)) {
                return g[1];
            }
        }
        return "";
    }

    private static String yuan(double v) {
        return String.format("%.2f", v);
    }
}
