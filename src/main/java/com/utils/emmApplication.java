/*
 * Static holders for the application context and for the handler that RunOnUIThread posts to.
 */
package com.utils;

import android.content.Context;
import android.os.Handler;

public class emmApplication {
    public static volatile Context applicationContext;
    public static volatile Handler applicationHandler;
}
