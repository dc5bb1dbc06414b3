package com.calrora.xixiangyu.ui.image;

import android.content.Context;
import android.graphics.Point;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.b.a_2;
import com.zhihu.matisse.c.c.d_2;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Picker filter for images only. An item whose width or height is below 600 pixels is marked
 * incapable with a message; any other item passes with null.
 */
public class MinImageSizeFilter extends a_2 {

    @Override
    protected Set<MimeType> a() {
        return MimeType.ofImage();
    }

    @Override
    public IncapableCause a(Context context, Item item) {
        Point size = d_2.a(context.getContentResolver(), item.a());
        // Both sides must reach 600, so a 600x599 image is rejected.
        if (size.x < 600 || size.y < 600) {
            return new IncapableCause(1, "图片尺寸应大于600x600");
        }
        return null;
    }
}
