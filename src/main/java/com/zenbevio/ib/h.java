/*
 * Passes the given Context straight to ContextUtils.prepare and does nothing else.
 */
package com.zenbevio.ib;

import android.content.Context;

import com.zenbevio.hu.ContextUtils;

public class h {
    public static void r(Context context) {
        ContextUtils.prepare(context);
    }
}
