/*
 * Wraps one single-line EditText in a horizontal row, exposes a few of its setters and reads back
 * its text. The length cap is an input filter that reads the public field on every edit, so a
 * caller can change the cap at any time. setHint and addOnTextChangeListener return the layout, so
 * their calls can be chained.
 */
package net.velridex.accounting.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 登录/注册页的一行输入框（手机号、验证码、密码）
 */
public class LoginLineLayout extends LinearLayout {
    /**
     * 最多可输入的字符数，随时可改，下一次输入即按新值限制
     */
    public int maxEditTextLength = Integer.MAX_VALUE;
    private EditText editText;

    public LoginLineLayout(Context context) {
        this(context, null);
    }

    public LoginLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setTextSize(15);
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A new LengthFilter is built on each edit so that the current maxEditTextLength
                // applies. The default Integer.MAX_VALUE never cuts anything. For example, with a
                // cap of 11 and 10 characters already typed, a two-character paste keeps only its
                // first character.
                return new InputFilter.LengthFilter(maxEditTextLength).filter(source, start, end, dest, dstart, dend);
            }
        }});
        // Width 0 with weight 1 lets the field take whatever width the row has left.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public LoginLineLayout setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public LoginLineLayout addOnTextChangeListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        return this;
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public String getText() {
        return editText.getText().toString();
    }
}
