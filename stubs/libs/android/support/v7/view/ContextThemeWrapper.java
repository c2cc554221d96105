// Stand-in for support-appcompat-v7's ContextThemeWrapper, only as the type cn.jzvd.JZUtils tests with instanceof (getBaseContext is inherited): no androidx context is one.
package android.support.v7.view;

import android.content.ContextWrapper;

public class ContextThemeWrapper extends ContextWrapper {
    public ContextThemeWrapper(android.content.Context base) {
        super(base);
    }
}
