package android.support.v4.media;

import android.content.Context;

/**
 * The detail views' shared step that reads a dimension resource as whole pixels.
 */
public final class g_2 {

    private g_2() {
    }

    /**
     * The dimension's size in pixels for the context's screen, as a whole number of pixels.
     */
    public static int a(Context context, int dimenRes) {
        return (int) context.getResources().getDimension(dimenRes);
    }
}
