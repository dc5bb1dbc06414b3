/* Part of the local replacement server (see LocalServer): each user's album of photos and videos — the list
   (photo/getPhotoList), adding photos (photo/addPhoto, at most 30 in the album) or a video (photo/addVideo) the user
   uploaded, and deleting one's own (photo/delPhoto). Items live here, in memory; a gift lock is an item's gift_id,
   and the buyers who unlocked it are kept with it. */
package com.calrora.server;

import com.calrora.server.LocalServer.ApiError;
import com.calrora.server.LocalServer.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AlbumRoutes {
    static final int MAX_PHOTOS = 30;

    /** One photo or video of an album. */
    public static final class Item {
        public final String id, userId, imgPath, videoId, videoPath;
        public String giftId = "0";
        public final Set<String> buyers = new LinkedHashSet<>();

        Item(String id, String userId, String imgPath, String videoId, String videoPath) {
            this.id = id;
            this.userId = userId;
            this.imgPath = imgPath;
            this.videoId = videoId;
            this.videoPath = videoPath;
        }
    }

    private final LocalServer s;
    /** All items, oldest first. */
    private final List<Item> items = new ArrayList<>();
    private int nextId = 1;

    AlbumRoutes(LocalServer s) {
        this.s = s;
        // A user's album (userId, else mine), as the viewer sees it.
        s.route("photo/getPhotoList", false, c -> beans(c.param("userId").isEmpty() ? c.user.id : c.param("userId"), c.user));

        s.route("photo/addPhoto", false, c -> {
            String[] keys = c.req("photo", "请选择图片").split("\\|");
            for (String key : keys) {
                if (!s.imageOk(c.user, key)) {
                    throw new ApiError(1101, "图片不存在");
                }
            }
            if (of(c.user.id).size() + keys.length > MAX_PHOTOS) {
                throw new ApiError(1101, "相册最多" + MAX_PHOTOS + "张");
            }
            for (String key : keys) {
                add(c.user.id, key);
            }
            return null;
        });

        // A video this user uploaded to the video service (see VerifyRoutes).
        s.route("photo/addVideo", false, c -> {
            String id = c.req("videoId", "请选择视频");
            if (!c.user.id.equals(s.verify.videoOwner(id))) {
                throw new ApiError(1101, "视频不存在");
            }
            add(c.user.id, "", id);
            return null;
        });

        s.route("photo/delPhoto", false, c -> {
            Item i = item(c.req("photoId", "参数错误"));
            if (i == null || !i.userId.equals(c.user.id)) {
                throw new ApiError(1101, "照片不存在");
            }
            items.remove(i);
            return null;
        });
    }

    /** Test-only, as the user's own phone would: adds a photo (a stored key) to this user's album. */
    public Item add(String userId, String imgPath) {
        return add(userId, imgPath, "");
    }

    /** Adds a photo, or (imgPath "") a video of the video service by its id, to this user's album. */
    public Item add(String userId, String imgPath, String videoId) {
        synchronized (s) {
            Item i = new Item(String.valueOf(nextId++), userId, imgPath, videoId,
                    videoId.isEmpty() ? "" : s.origin() + "/videos/" + videoId + ".mp4");
            items.add(i);
            return i;
        }
    }

    /** This user's items, oldest first. */
    public List<Item> of(String userId) {
        synchronized (s) {
            List<Item> out = new ArrayList<>();
            for (Item i : items) {
                if (i.userId.equals(userId)) {
                    out.add(i);
                }
            }
            return out;
        }
    }

    /** This user's album as the viewer sees it. */
    public List<Object> beans(String owner, User viewer) {
        List<Object> out = new ArrayList<>();
        for (Item i : of(owner)) {
            out.add(bean(i, viewer));
        }
        return out;
    }

    /** The item with this id, or null. */
    public Item item(String photoId) {
        synchronized (s) {
            for (Item i : items) {
                if (i.id.equals(photoId)) {
                    return i;
                }
            }
            return null;
        }
    }

    /** The item as the app's AlbumBean reads it; is_buy "1" for its owner and for a buyer of its gift. */
    public Map<String, Object> bean(Item i, User viewer) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("photo_id", i.id);
        b.put("user_id", i.userId);
        b.put("img_path", i.imgPath);
        b.put("gift_id", i.giftId);
        b.put("is_buy", i.userId.equals(viewer.id) || i.buyers.contains(viewer.id) ? "1" : "0");
        b.put("is_self", i.userId.equals(viewer.id) ? "1" : "0");
        b.put("video_id", i.videoId);
        b.put("video_path", i.videoPath);
        return b;
    }
}
