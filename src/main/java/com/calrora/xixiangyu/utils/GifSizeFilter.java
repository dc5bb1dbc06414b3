/*
 * Matisse picker filter that applies only to GIFs, through constraintTypes. filter reads the image
 * bounds and the file length. It returns an IncapableCause quoting the limits when any test fails,
 * else null so the item stays selectable.
 */
package com.calrora.xixiangyu.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.io.IOException;
import java.util.Set;

/**
 * Picker rule for GIFs: both sides at least minWidth x minHeight pixels and the file at most
 * maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    /**
     * maxSize is in bytes. The message shows it in whole megabytes by integer division, e.g.
     * 5242880 gives 5 and 1572864 gives 1.
     */
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSize;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // A length of 0 from an unreadable file never exceeds maxSize, so only the bounds can
        // reject it.
        if (size.x < minWidth || size.y < minHeight || fileSize(context, item) > maxSize) {
            return new IncapableCause(1, "GIF图片尺寸应大于" + minWidth + "x" + minHeight + "，且不超过" + maxSize / 1024 / 1024 + "M");
        }
        return null;
    }

    /**
     * Length of the item's file, or 0 when it can't be read.
     */
    private static long fileSize(Context context, Item item) {
        // try-with-resources closes the descriptor. An unknown length comes back from getLength as
        // a negative value and passes the size test.
        try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(item.getContentUri(), "r")) {
            return descriptor == null ? 0 : descriptor.getLength();
        } catch (IOException | SecurityException e) {
            return 0;
        }
    }
}
