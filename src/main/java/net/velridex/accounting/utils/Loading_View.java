/*
 * Dialog built in code: a centered vertical panel with a rounded translucent black background
 * holding a spinner and a loading label, on a transparent window that outside taps do not close.
 */
package net.velridex.accounting.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹窗
 */
public class Loading_View extends Dialog {

    public Loading_View(Context context) {
        super(context);
        // Must come before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes are in dp scaled to pixels: density 3 gives 60 px padding, 24 px corners and a 30
        // px gap above the label.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        TextView tvLoading = new TextView(context);
        tvLoading.setText("加载中...");
        tvLoading.setTextColor(Color.parseColor("#ffffff"));
        tvLoading.setPadding(0, (int) (10 * density), 0, 0);
        layout.addView(tvLoading);
        setContentView(layout);
        // A transparent window leaves only the rounded panel visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable is left at its default, so the back key still closes the dialog.
        setCanceledOnTouchOutside(false);
    }
}
