// Stand-in for RoundProgressBar (com.xx.roundprogressbar): draws a ring filled clockwise to current/max, the percentage in its centre and a caption below it.
package com.xx.roundprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class RoundProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float currentProgress;
    private float maxProgress = 100;
    private String thirdText = "";

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /** The caption drawn under the percentage. */
    public void setThirdText(String thirdText) {
        this.thirdText = thirdText != null ? thirdText : "";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float stroke = size / 12f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - stroke) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0xFFE6E6E6);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        float fraction = maxProgress > 0 ? Math.max(0f, Math.min(1f, currentProgress / maxProgress)) : 0f;
        if (fraction > 0) {
            ringPaint.setColor(0xFFFF6A00);
            canvas.drawArc(oval, -90, 360 * fraction, false, ringPaint);
        }

        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(size / 5f);
        canvas.drawText(Math.round(fraction * 100) + "%", cx, cy, textPaint);
        textPaint.setColor(0xFF666666);
        textPaint.setFakeBoldText(false);
        textPaint.setTextSize(Math.min(size / 9f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics())));
        canvas.drawText(thirdText, cx, cy + size / 6f, textPaint);
    }
}
