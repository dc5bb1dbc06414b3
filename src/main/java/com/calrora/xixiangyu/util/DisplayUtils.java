package com.calrora.xixiangyu.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import com.calrora.xixiangyu.app.App;

/**
 * 常用工具类汇总
 */

public class DisplayUtils {
    /**
     * 功能描述：dp转换为px
     */
    public static int dpToPx(float dp) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value only for non-negative input.
        // Example: 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 功能描述：px转换为dp
     */
    public static int pxToDp(float px) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        // Uses the application's density, while the sp methods read it from the Context passed in.
        return (int) (px / scale + 0.5f);
    }

    /**
     * 功能描述：px转换sp
     */
    public static int pxToSp(Context context, float px) {
        // scaledDensity includes the user's font size setting, so results change when that setting
        // changes.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / fontScale + 0.5f);
    }



    /**
     * 功能描述：spToPx
     */
    public static  int spToPx(Context context,float sp){
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }

    /**
     * 功能描述：模糊图片
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {

        // The bitmap is shrunk to 40% before blurring so there are fewer pixels to process. The
        // returned bitmap stays at that reduced size; for example, 1000x500 comes back as 400x200.
        float scaleFactor = 0.4f;
        Bitmap outBitmap;

        {
            bitmap = Bitmap.createScaledBitmap(bitmap,
                    Math.round(bitmap.getWidth() * scaleFactor),
                    Math.round(bitmap.getHeight() * scaleFactor), false);
        }

        //Copy the scaled bitmap as the output bitmap
        outBitmap = Bitmap.createBitmap(bitmap);

        //Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);

        //Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);

        //Set the radius of the blur
        blurScript.setRadius(radius);

        //Perform the Renderscript
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);

        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap);

        //Release the native resources held by the Renderscript objects
        allIn.destroy();
        allOut.destroy();
        blurScript.destroy();
        rs.destroy();

        // The result is the reduced-size bitmap, not one matching the input's dimensions.
        return outBitmap;
    }



    /**
     * 功能描述：获得View在屏幕上的坐标
     */
    public static RectF getViewScreenBounds(View view) {
        // The location array holds the view's top-left x and y on screen. Before layout, width and
        // height are 0, so the rectangle is empty.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0],location[1],location[0] + view.getWidth(),location[1] + view.getHeight());
    }

    /**
     * 功能描述：得到虚拟按键的高度
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the dimen does not exist. getDimensionPixelSize then throws
        // for that id.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //判断手机是否有虚拟按键
        boolean hasNavigationBar = ViewConfiguration.get(context).hasPermanentMenuKey() && KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        int height = 0;
        // The height is read unless the device reports both a permanent menu key and a hardware
        // back key; in that case the result is 0.
        if (!hasNavigationBar) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }
}
