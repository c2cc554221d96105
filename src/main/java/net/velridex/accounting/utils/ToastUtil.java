/*
 * Shows the message as a short-duration Toast using the given context; nothing is kept between
 * calls.
 */
package net.velridex.accounting.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtil {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
