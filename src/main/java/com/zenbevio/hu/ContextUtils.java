/*
 * Offers a prepare hook that does nothing with the given context.
 */
package com.zenbevio.hu;

import android.content.Context;

public class ContextUtils {
    public static void prepare(Context context){
    }
}
