/*
 * Inserts a coloured topic at the cursor. setObject builds the text from a TObject as rule, name,
 * rule, colours all of it, and replaces the current selection with it.
 */
package net.velridex.accounting.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import net.velridex.accounting.R;

/**
 * 发帖正文输入框，可在光标处插入高亮的话题，如 "#话题#"
 */
public class TEditText extends AppCompatEditText {

    public TEditText(Context context) {
        super(context);
    }

    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObject(TObject object) {
        String topic = object.getObjectRule() + object.getObjectText() + object.getObjectRule();
        SpannableString spannable = new SpannableString(topic);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orangeF227)), 0, topic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = getText();
        // Selection ends are -1 when there is no selection, so both are clamped to 0 and the topic
        // then goes at the start.
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        // min and max put the ends in order, so a backwards selection still works. For example, a
        // selection from 7 to 3 replaces characters 3 to 6.
        editable.replace(Math.min(start, end), Math.max(start, end), spannable);
    }
}
