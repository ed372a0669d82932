package com.calrevex.base.utils;

import android.os.Build;

public final class VersionUtils {

    private VersionUtils() {
    }

    /** Android 10 (Q) or later: scoped storage. */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
