/* Part of the local replacement server (see LocalServer): verification — the status of the real-person, video and
   car badges (approve/getApproveStatus), real-person verification by a head photo (approve/isUserRealImg,
   member/updateHeadimg with check_real) or by the face-scan SDK with a token this server issued
   (secret/getUserAliRealToken, approve/realCallback), video verification (approve/isCheckVideoed, approve/video) and
   car verification (approve/carCheck), which costs the car's price in diamonds; videos and cars wait for staff
   review. It also stands in for the video service: vod/getUpdateVoucher hands out an upload address on this port,
   /vod/<videoId>, which takes the file (multipart "file") with the voucher's auth as Authorization. Requests, their
   statuses and the uploaded videos live here, in memory. */
package com.calrora.server;

import com.calrora.server.LocalServer.ApiError;
import com.calrora.server.LocalServer.Call;
import com.calrora.server.LocalServer.User;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VerifyRoutes {
    /** Statuses as the app's verify centre reads them. */
    static final String NONE = "-1", PENDING = "0", PASSED = "1";
    static final long TOKEN_TTL = 10 * 60_000L;
    /** Diamonds to verify a car, as the app's car data (assets) gives them: brand id → price of a hidden model. */
    private static final Map<String, Integer> BRAND_PRICES = Map.of("1", 200, "2", 500, "3", 1000);
    /** Model id → price. */
    private static final Map<String, Integer> CAR_PRICES = Map.of("101", 120, "102", 200, "201", 400, "202", 600,
            "301", 900, "302", 1200);

    /** Brand and model names, as in the app's car data (assets). */
    private static final Map<String, String> CAR_NAMES = Map.of("1", "大众", "2", "奔驰", "3", "保时捷", "101", "朗逸",
            "102", "帕萨特", "201", "C级", "202", "E级", "301", "Macan", "302", "Cayenne");

    private final LocalServer s;
    /** user id → "video" / "car" → status. */
    private final Map<String, Map<String, String>> status = new HashMap<>();
    /** user id → the car request: checkImg, carImg, brandId, carId, isPrivacy. */
    public final Map<String, Map<String, String>> cars = new HashMap<>();
    /** face-scan token → user id and expiry. */
    private final Map<String, Object[]> faceTokens = new HashMap<>();
    /** video id → its owner's id and the upload auth, from the voucher. */
    private final Map<String, String[]> vouchers = new HashMap<>();
    /** video id → owner's id, once the file is uploaded. */
    private final Map<String, String> videos = new HashMap<>();

    VerifyRoutes(LocalServer s) {
        this.s = s;
        // Raw path (the app parses the whole envelope): the three statuses.
        s.route("approve/getApproveStatus", false, c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("real", "1".equals(c.user.f.get("is_real")) ? PASSED : NONE);
            r.put("video", status(c.user.id, "video"));
            r.put("car", status(c.user.id, "car"));
            return r;
        });

        // Which way to verify: true, by a head photo, when the avatar is a picture this user uploaded; else face scan.
        s.route("approve/isUserRealImg", false,
                c -> s.imageOk(c.user, String.valueOf(c.user.f.getOrDefault("head_img", ""))));

        // A new head photo; with check_real=1 it also verifies the user as a real person.
        s.route("member/updateHeadimg", false, c -> {
            String key = c.req("head_img", "请上传头像");
            if (!s.imageOk(c.user, key)) {
                throw new ApiError(1101, "图片不存在");
            }
            c.user.f.put("head_img", key);
            if ("1".equals(c.param("check_real"))) {
                c.user.f.put("is_real", "1");
            }
            return null;
        });

        s.route("secret/getUserAliRealToken", false, c -> {
            String token = s.hex(16);
            faceTokens.put(token, new Object[]{c.user.id, System.currentTimeMillis() + TOKEN_TTL});
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("verifyToken", token);
            return r;
        });

        // The verdict after the face scan: passes a user who holds a live token this server issued (used up here).
        s.route("approve/realCallback", false, c -> {
            boolean found = false;
            long now = System.currentTimeMillis();
            for (Map.Entry<String, Object[]> e : new HashMap<>(faceTokens).entrySet()) {
                if (c.user.id.equals(e.getValue()[0])) {
                    faceTokens.remove(e.getKey());
                    found |= (Long) e.getValue()[1] >= now;
                }
            }
            if (!found) {
                throw new ApiError(1101, "认证已失效，请重新认证");
            }
            c.user.f.put("is_real", "1");
            return new LinkedHashMap<>();
        });

        s.route("vod/getUpdateVoucher", false, c -> {
            String id = s.hex(8);
            vouchers.put(id, new String[]{c.user.id, s.hex(16)});
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("UploadAddress", s.origin() + "/vod/" + id);
            r.put("VideoId", id);
            r.put("RequestId", s.hex(8));
            r.put("UploadAuth", vouchers.get(id)[1]);
            return r;
        });

        // Whether a verification video is under review or passed.
        s.route("approve/isCheckVideoed", false, c -> !NONE.equals(status(c.user.id, "video")));

        // The verification video: one this user uploaded; it waits for review.
        s.route("approve/video", false, c -> {
            if (!c.user.id.equals(videos.get(c.req("video", "请先录制视频")))) {
                throw new ApiError(1101, "视频不存在");
            }
            if (!"1".equals(c.user.f.get("is_real"))) {
                throw new ApiError(1101, "请先真人认证");
            }
            status.computeIfAbsent(c.user.id, k -> new HashMap<>()).put("video", PENDING);
            return null;
        });

        s.route("approve/carCheck", false, this::carCheck);
        // A user's car (userId, else mine): others see it once it passed review, its owner at every stage.
        s.route("user/getCarList", false, c -> {
            String owner = c.param("userId").isEmpty() ? c.user.id : c.param("userId");
            Map<String, String> car = cars.get(owner);
            List<Object> list = new ArrayList<>();
            if (car != null && (owner.equals(c.user.id) || PASSED.equals(status(owner, "car")))) {
                String id = car.get("carId").isEmpty() ? car.get("brandId") : car.get("carId");
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("car_id", owner);
                r.put("car_name", CAR_NAMES.get(id));
                r.put("car_icon", "images/car/" + car.get("brandId") + ".png");
                r.put("car_img", car.get("carImg"));
                r.put("is_privary", car.get("isPrivacy"));
                r.put("status", status(owner, "car"));
                list.add(r);
            }
            return list;
        });
    }

    /** Test-only, as the operator: passes this user's car; the profile shows its brand's icon. */
    public void approveCar(String userId) {
        synchronized (s) {
            status.computeIfAbsent(userId, k -> new HashMap<>()).put("car", PASSED);
            s.user(userId).f.put("car_icon", "images/car/" + cars.get(userId).get("brandId") + ".png");
        }
    }

    /** The owner of an uploaded video, or null. */
    public String videoOwner(String videoId) {
        synchronized (s) {
            return videos.get(videoId);
        }
    }

    /** The video service's upload: POST /vod/<videoId>, Authorization = the voucher's auth, the file as "file". */
    void vodUpload(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/vod/".length());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        int code = 403;
        String reply = "{\"code\":\"Forbidden\"}";
        synchronized (s) {
            String[] voucher = vouchers.get(id);
            List<LocalServer.Part> files = new ArrayList<>();
            if (type.startsWith("multipart/form-data")) {
                LocalServer.multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""),
                        new HashMap<>(), files);
            }
            if (voucher != null && "POST".equals(ex.getRequestMethod())
                    && voucher[1].equals(ex.getRequestHeaders().getFirst("Authorization"))
                    && files.size() == 1 && files.get(0).data.length > 0) {
                vouchers.remove(id);
                s.store("videos/" + id + ".mp4", voucher[0], "video/mp4", files.get(0).data);
                videos.put(id, voucher[0]);
                code = 200;
                reply = "{\"VideoId\":\"" + id + "\",\"url\":\"" + s.origin() + "/videos/" + id + ".mp4\"}";
            }
        }
        byte[] data = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
        ex.close();
    }

    /** The status of one kind of request, "-1" for none. */
    public String status(String userId, String kind) {
        synchronized (s) {
            return status.computeIfAbsent(userId, k -> new HashMap<>()).getOrDefault(kind, NONE);
        }
    }

    /** The licence photo, the car photos ("a|b", may be none) and the car: charges its price, then waits for review. */
    private Object carCheck(Call c) {
        if (PENDING.equals(status(c.user.id, "car")) || PASSED.equals(status(c.user.id, "car"))) {
            throw new ApiError(1101, "车辆认证已提交");
        }
        String licence = c.req("checkImg", "请上传行驶证照片");
        String photos = c.param("carImg");
        for (String key : (licence + (photos.isEmpty() ? "" : "|" + photos)).split("\\|")) {
            if (!s.imageOk(c.user, key)) {
                throw new ApiError(1101, "图片不存在");
            }
        }
        Integer price = c.param("carId").isEmpty() ? BRAND_PRICES.get(c.param("brandId"))
                : CAR_PRICES.get(c.param("carId"));
        if (price == null) {
            throw new ApiError(1101, "车型不存在");
        }
        if (c.user.money < price) {
            throw new ApiError(330, "余额不足");
        }
        c.user.money -= price;
        Map<String, String> request = new LinkedHashMap<>();
        for (String k : new String[]{"checkImg", "carImg", "brandId", "carId", "isPrivacy"}) {
            request.put(k, c.param(k));
        }
        cars.put(c.user.id, request);
        status.computeIfAbsent(c.user.id, k -> new HashMap<>()).put("car", PENDING);
        return null;
    }
}
