/*
 * Binds NewAddressActivity's view fields and click handlers from a view hierarchy, and later
 * undoes that binding. The constructor looks up each required view by id and assigns the edit-text
 * and text-view fields on the target. It also attaches debouncing click listeners that call
 * address() and saveAddress(). unbind() clears those fields and listeners, and succeeds only once
 * per binding object.
 */
package net.velridex.accounting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewAddressActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); null afterwards marks the binding as already cleared.
     */
    private NewAddressActivity target;

    /**
     * Kept only so unbind() can detach the click listener from this view.
     */
    private View addressView;
    private View saveAddressView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public NewAddressActivity_ViewBinding(NewAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
        this.target = target;

        target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.edtAddressName = Utils.findRequiredViewAsType(source, R.id.edtAddressName, "field 'edtAddressName'", EditText.class);
        // tvAddress is both a field and a click target, so it is fetched untyped, then cast, and
        // the same view instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'address'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        addressView = view;
        // A ButterKnife debouncing listener, so a burst of taps does not call address() several
        // times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.address();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // tvSaveAddress has no field on the target, and only its click is bound; the reference is
        // kept just for unbind().
        view = Utils.findRequiredView(source, R.id.tvSaveAddress, "method 'saveAddress'");
        saveAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveAddress();
            }
        });
    }

    @Override
    public void unbind() {
        NewAddressActivity target = this.target;
        // A second unbind() throws here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtUserName = null;
        target.edtPhone = null;
        target.edtAddressName = null;
        target.tvAddress = null;
        target.tvTitle = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that capture the target.
        addressView.setOnClickListener(null);
        addressView = null;
        saveAddressView.setOnClickListener(null);
        saveAddressView = null;
    }
}
