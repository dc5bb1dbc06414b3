/*
 * Builds full image URLs by joining the upload prefix from SystemPrefs, the images/ folder and a
 * relative path, optionally adding a thumbnail size suffix, and maps VIP levels to badge
 * drawables. When the prefix is empty, getFullImageUrl and getOssUrl post a SystemEvent with its
 * post flag set on RxBus and return an empty string.
 */
package com.calrora.xixiangyu.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

import com.calrora.library.util.Logger2;
import com.calrora.library.util.RxBus;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.model.event.SystemEvent;

/**
 * 功能描述：图片处理
 */

public class ImageUrls {
    /**
     * 裂变图片裁剪后缀
     */
    public static final String THUMB_100X100_SUFFIX = "!100X100";
    public static final String THUMB_300X300_SUFFIX = "!300X300";
    public static final String THUMB_600X600_SUFFIX = "!600X600";
    public static final String THUMB_400X275_SUFFIX = "!400X275";
    public static final String THUMB_750X1150_SUFFIX = "!750X1150";

    public static String IMAGE_DIR = "images/";

    /**
     * 组装图片url
     */
    public static String getFullImageUrl(String subUrl){
        if (TextUtils.isEmpty(subUrl)){
            Logger2.error((Object) "缺少必须的参数,subUrl为null");
            return "";
        }

        if (TextUtils.isEmpty(SystemPrefs.getHomeUploadValue())){
            SystemEvent event = new SystemEvent();
            event.setPost(true);
            RxBus.getInstance().post(event);
            Logger2.error((Object) "缺少必须的参数,oss前缀为null");
            return "";
        }
        if (subUrl.startsWith("http:")||subUrl.startsWith("https:")){
            return subUrl;
        }else{
            StringBuffer sb = new StringBuffer();
            sb.append(SystemPrefs.getHomeUploadValue());
            // Any path that already contains images/ is appended as it is, so a.jpg and
            // images/a.jpg both become prefix + images/a.jpg.
            if (subUrl.contains(IMAGE_DIR)){
                sb.append(subUrl);
            }else{
                sb.append(IMAGE_DIR).append(subUrl);
            }
            return sb.toString();
        }
    }

    @DrawableRes
    public static int getVipBadgeRes(String vipLevel){
        // Level 1 and unknown levels return -1, which is not a drawable id, so callers must check
        // for it; a null level throws from the string switch.
        switch (vipLevel){
            case "1":return -1;
            case "2":return R.mipmap.ic_vip_silver;
            case "3":return R.mipmap.ic_vip_gold;
            case "4":return R.mipmap.ic_vip_platinum;
            case "5":return R.mipmap.ic_vip_diamond;
            default:return  -1;
        }
    }


    /**
     * Unlike getFullImageUrl, these car helpers skip the empty-prefix check; with brand 12 this
     * yields prefix + images/car/brand/12.png.
     */
    public static String getCarBrandUrl(int brandNumber){
        return SystemPrefs.getHomeUploadValue() + IMAGE_DIR + "car/brand/" + brandNumber + ".png";
    }

    public static String getCarImageUrl(int carId, String seq){
        return SystemPrefs.getHomeUploadValue() + IMAGE_DIR + "car/car/" + carId + "/" + seq + ".jpg";
    }

    /**
     * 图片处理组装
     */
    public static String getOssUrl(@NonNull String url, @NonNull String suffix){
        // The literal add is returned unchanged before the prefix check, and absolute URLs come
        // back without the suffix. Otherwise images/ is always inserted, so a.jpg with !300X300
        // gives prefix + images/a.jpg!300X300.
        if (TextUtils.isEmpty(url)){
            Logger2.error((Object) "缺少必须的参数,subUrl为null");
            return "";
        }
        if ("add".equals(url)){
            return "add";
        }
        if (TextUtils.isEmpty(SystemPrefs.getHomeUploadValue())){
            SystemEvent event = new SystemEvent();
            event.setPost(true);
            RxBus.getInstance().post(event);
            Logger2.error((Object) "缺少必须的参数,oss前缀为null");
            return "";
        }
        if (url.startsWith("http:")||url.startsWith("https:")){
            return url;
        }else{
            StringBuffer sb = new StringBuffer();
            sb.append(SystemPrefs.getHomeUploadValue());
            sb.append(IMAGE_DIR);
            sb.append(url);
            sb.append(suffix);
            return sb.toString();
        }
    }

}
