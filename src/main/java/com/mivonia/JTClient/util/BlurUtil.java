/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur and writes the result into a mutable
 * copy, so the input bitmap's pixels are not changed.
 */
package com.mivonia.JTClient.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtil {

    public static Bitmap fastblur(Context context, Bitmap bitmap, int radius) {
        // The output allocation is copied into this bitmap, so it must match the input's size and
        // config.
        Bitmap outputBitmap = bitmap.copy(bitmap.getConfig(), true);

        RenderScript renderScript = RenderScript.create(context);

        Allocation tmpIn = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation tmpOut = Allocation.createTyped(renderScript, tmpIn.getType());

        // The U8_4 element means four 8-bit channels per pixel, as in ARGB_8888 bitmaps.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        // The intrinsic accepts radii above 0 and up to 25; values outside that range make this
        // call throw.
        blurScript.setRadius(radius);

        blurScript.setInput(tmpIn);

        blurScript.forEach(tmpOut);

        tmpOut.copyTo(outputBitmap);

        return outputBitmap;
    }
}
