/*
 * Connects IntegralShopFragment's rvIntegralShop field to its view and disconnects it again;
 * ButterKnife.bind builds this object and returns it as the fragment's Unbinder.
 */
package net.velridex.accounting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.accounting.R;

public class IntegralShopFragment_ViewBinding implements Unbinder {
    private IntegralShopFragment target;

    @UiThread
    public IntegralShopFragment_ViewBinding(IntegralShopFragment target, View source) {
        this.target = target;

        // Fails with an exception if the layout lacks this id or the view is not a RecyclerView.
        target.rvIntegralShop = Utils.findRequiredViewAsType(source, R.id.rvIntegralShop, "field 'rvIntegralShop'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        target.rvIntegralShop = null;
    }
}
