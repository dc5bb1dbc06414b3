/*
 * Matisse filter that reads each image's pixel bounds and refuses any image under 600 pixels wide
 * or high, with a size message.
 */
package com.calrora.xixiangyu.ui.image;

import android.content.Context;
import android.graphics.Point;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public class MinImageSizeFilter extends Filter {

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofImage();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // A 600 x 599 image is refused. Returning null accepts the item.
        if (size.x < 600 || size.y < 600) {
            return new IncapableCause(1, "图片尺寸应大于600x600");
        }
        return null;
    }
}
