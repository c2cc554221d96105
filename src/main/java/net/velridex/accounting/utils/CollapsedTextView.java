/*
 * Text view limited to four lines, ending the last shown line with an ellipsis when the text is
 * longer.
 */
package net.velridex.accounting.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 列表中的帖子正文：超过 4 行收起并以省略号结尾，全文在详情页查看
 */
public class CollapsedTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 4;

    public CollapsedTextView(Context context) {
        // Delegates so both constructors apply the line limit and ellipsis.
        this(context, null);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
