/*
 * Names video cache files by the MD5 of the URL, appending the URL's extension when
 * extractExtension finds a short one.
 */
package com.calrora.xixiangyu.utils;

import android.text.TextUtils;

import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.ProxyCacheUtils;

/**
 * VideoCache 设置文件名
 */
public class VideoCacheFileNameGenerator implements FileNameGenerator {

    private static final int EXTRA_LENGTH = 4;

    /**
     * 抽取扩展名
     *
     * @param url 地址
     * @return 扩展名，没有时返回空字符串
     */
    private String extractExtension(String url) {

        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');

        //点号存在且位于最后一个斜杠之后
        boolean validExtensionPosition = dotIndex != -1 && dotIndex > slashIndex;

        // The dot must follow the last slash and leave at most 4 characters after it, since
        // dotIndex + 6 > length; ".../v.mp4" gives "mp4", while "v.mp4?x=1" has 7 characters after
        // the dot and gives "".
        if (validExtensionPosition && (dotIndex + 2 + EXTRA_LENGTH > url.length())) {

            return url.substring(dotIndex + 1, url.length());
            //否则
        } else {

            return "";
        }
    }

    /**
     * 根据地址生成缓存文件名
     *
     * @param imageUrl 地址
     * @return 文件名
     */
    @Override
    public String generate(String imageUrl) {

        //抽取扩展名
        String extension = extractExtension(imageUrl);

        //以地址的MD5作为文件名，有扩展名时加在其后
        String name = ProxyCacheUtils.computeMD5(imageUrl);

        if (!TextUtils.isEmpty(extension)) {
            name = name + "." + extension;
        }

        return name;

    }
}
