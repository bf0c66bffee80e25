/*
 * Stand-in for the common UI library's DensityUtil (outside code that no registry serves).
 */
package com.common.ui.util.size;

import android.content.res.Resources;

public class DensityUtil {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
