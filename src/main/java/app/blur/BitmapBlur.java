/*
 * Applies a Gaussian blur to a bitmap with RenderScript's intrinsic blur script, writing the
 * result back into the same bitmap.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BitmapBlur {
    /**
     * Blurs the bitmap in place with the given radius; resources are released even on failure.
     */
    public static void blur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur script = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(
                    rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT
            );
            // Has the input's type, so the blurred pixels can be copied straight back into the
            // bitmap.
            output = Allocation.createTyped(rs, input.getType());

            // U8_4 expects four 8-bit channels per pixel, which matches an ARGB_8888 bitmap.
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);
            // ScriptIntrinsicBlur accepts radii above 0 up to 25; other values throw.
            script.setRadius(radius);
            script.forEach(output);

            output.copyTo(bitmap);
        } finally {
            if (rs != null) {
                // releaseAllContexts releases every RenderScript context in the process, not only
                // rs.
                RenderScript.releaseAllContexts();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (script != null) {
                script.destroy();
            }
        }
    }
}
