/*
 * Drives the address screens end to end under Robolectric against the stub service. The list is
 * reached either through the Mine tab or by building it directly over records inserted into the
 * stub's addresses table. Forms are opened from the intent the list started, and each check reads
 * both the RecyclerView rows and the stored JSON records. The list controller kept in a field lets
 * add and back pause and resume the list so it reloads in onResume. Replies arrive on other
 * threads, so rows are read only after waitFor sees the awaited state.
 */
package net.velridex.accounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;

import net.velridex.accounting.adapter.AddressAdapter;
import net.velridex.accounting.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The address job: list, add (NewAddressActivity), edit (SaveAddressActivity), set the default, delete. */
public class AddressTest extends AppTest {

    /**
     * Set only by openFromMineTab; add and back drive it, so they work only in a test that opened
     * the list that way.
     */
    private ActivityController<AddressActivity> list;

    @Test
    public void addTwoEditOneMakeItDefaultDeleteTheOther() {
        AddressActivity addresses = openFromMineTab();

        add(addresses, "张三", "13800000001", 2, "天河路1号");
        add(addresses, "李四", "13800000002", 3, "中山路2号");
        waitFor("two rows", () -> rowCount(addresses) == 2);
        // The assertion expects province wheel value 2 to land on 广州市, with the row joining city
        // and detail by a single space.
        assertEquals("广州市 天河路1号", text(row(addresses, 0), R.id.tvAddressName));
        assertTrue("the first address is the default", ((CheckBox) row(addresses, 0).findViewById(R.id.ckDefault)).isChecked());
        assertFalse(((CheckBox) row(addresses, 1).findViewById(R.id.ckDefault)).isChecked());

        tap(row(addresses, 1).findViewById(R.id.tvEdit));
        // next() takes the intent the edit tap started, so the form is built with the row's data
        // as the list passed it.
        SaveAddressActivity edit = Robolectric.buildActivity(SaveAddressActivity.class, next()).setup().get();
        assertEquals("李四", edit.edtUserName.getText().toString());
        assertEquals("江苏省 南京市", edit.tvAddress.getText().toString());
        edit.edtUserName.setText("李四四");
        tap(edit.findViewById(R.id.tvSaveAddress));
        waitFor("edit saved", edit::isFinishing);
        // Resuming the list after the form finished reloads it; the row text is polled because the
        // reply is handled later.
        back(addresses);
        waitFor("edited row", () -> "李四四".equals(text(row(addresses, 1), R.id.tvUserName)));
        assertEquals("the detail left blank is kept", "南京市 中山路2号", text(row(addresses, 1), R.id.tvAddressName));
        // The city id stored at add time survives an edit that only renamed the consignee.
        assertEquals("320100", stored(1).get("CityId").getAsString());

        // Ticking another row's box moves the default: the stored record is polled first, then the
        // list, which catches up after its reload.
        tap(row(addresses, 1).findViewById(R.id.ckDefault));
        waitFor("default moved", () -> stored(1).get("IsDefault").getAsBoolean());
        waitFor("list shows it", () -> !((CheckBox) row(addresses, 0).findViewById(R.id.ckDefault)).isChecked());
        assertFalse(stored(0).get("IsDefault").getAsBoolean());
        assertTrue(((CheckBox) row(addresses, 1).findViewById(R.id.ckDefault)).isChecked());

        // Deleting row 0, the old default, must leave exactly one record in the server table as
        // well as one row.
        tap(row(addresses, 0).findViewById(R.id.layoutDel));
        waitFor("one row left", () -> rowCount(addresses) == 1);
        assertEquals("李四四", text(row(addresses, 0), R.id.tvUserName));
        assertEquals(1, server.db.table("addresses").size());
    }

    @Test
    public void deletingTheDefaultMakesTheOldestLeftTheDefault() {
        // Records go straight into the stub's table in the order a1, a2, a3, so a1 is the oldest
        // and is stored(0).
        login(0);
        store("a1", "王五", false);
        store("a2", "赵六", true);
        store("a3", "孙七", false);
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        waitFor("rows", () -> rowCount(addresses) == 3);
        // Row 1 is a2, the default; once it is gone, a1 is expected to take the default both on
        // screen and in storage.
        tap(row(addresses, 1).findViewById(R.id.layoutDel));
        waitFor("deleted", () -> rowCount(addresses) == 2);
        assertTrue(((CheckBox) row(addresses, 0).findViewById(R.id.ckDefault)).isChecked());
        assertFalse(((CheckBox) row(addresses, 1).findViewById(R.id.ckDefault)).isChecked());
        assertTrue(stored(0).get("IsDefault").getAsBoolean());
    }

    @Test
    public void untickingTheDefaultKeepsIt() {
        login(0);
        store("a1", "王五", true);
        store("a2", "赵六", false);
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        waitFor("rows", () -> rowCount(addresses) == 2);
        CheckBox tick = row(addresses, 0).findViewById(R.id.ckDefault);
        // The box flips to unchecked at once on the tap; the later reload restores it from
        // storage, where neither record changed.
        tap(tick);
        assertFalse(tick.isChecked());
        waitFor("ticked again after the reload", () -> ((CheckBox) row(addresses, 0).findViewById(R.id.ckDefault)).isChecked());
        assertTrue(stored(0).get("IsDefault").getAsBoolean());
        assertFalse(stored(1).get("IsDefault").getAsBoolean());

        // A row view that showed 赵六 is reused for 王五, the default: ticking it sends nothing for 赵六.
        AddressAdapter adapter = (AddressAdapter) addresses.rvAddress.getAdapter();
        BaseViewHolder reused = adapter.createViewHolder(addresses.rvAddress, 0);
        // Binding position 1 and then 0 makes the holder's box go from unchecked to checked during
        // a bind.
        adapter.onBindViewHolder(reused, 1);
        adapter.onBindViewHolder(reused, 0);
        // Lets any request such a bind might send finish before the records are compared.
        waitForReplies();
        assertTrue(stored(0).get("IsDefault").getAsBoolean());
        assertFalse(stored(1).get("IsDefault").getAsBoolean());

        // Without the service, ticking 赵六 says the request failed.
        server.stop();
        tap(row(addresses, 1).findViewById(R.id.ckDefault));
        waitFor("failure shown", () -> ShadowToast.getLatestToast() != null);
    }

    /**
     * Inserts one record in the shape the address screens read, all in the same province and city;
     * only id, consignee and default flag differ, and insertion order is the table order that
     * stored(i) indexes.
     */
    private void store(String id, String name, boolean isDefault) {
        JsonObject a = new JsonObject();
        a.addProperty("AddressId", id);
        a.addProperty("CustomerId", USER);
        a.addProperty("Consignee", name);
        a.addProperty("Phone", "13800000000");
        a.addProperty("ProviceName", "北京市");
        a.addProperty("CityName", "北京市");
        a.addProperty("DetailedAddress", "长安街1号");
        a.addProperty("ProviceId", "110000");
        a.addProperty("CityId", "110100");
        a.addProperty("IsDefault", isDefault);
        server.db.insert("addresses", a);
    }

    /**
     * Follows the real route: log in, open the Mine tab, wait until its fragment is attached, tap
     * its address entry, then build the list from the intent that tap started.
     */
    private AddressActivity openFromMineTab() {
        login(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.rbMine);
        waitFor("Mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("mineFragment") != null);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mineFragment");
        tap(mine.getView().findViewById(R.id.layoutAddress));
        list = Robolectric.buildActivity(AddressActivity.class, next()).setup();
        return list.get();
    }

    /** Adds an address through 新增收货地址, picking the province (its first city) on the region wheel. */
    private void add(AddressActivity addresses, String name, String phone, int province, String detail) {
        tap(addresses.findViewById(R.id.tvAdd));
        // Paused as the form covers it, so the resume in back is a return to the list.
        list.pause();
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, next()).setup().get();
        form.edtUserName.setText(name);
        form.edtPhone.setText(phone);
        form.edtAddressName.setText(detail);
        tap(form.tvAddress);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker found depth first in the dialog's tree is the province wheel; the
        // city wheel stays on its first entry.
        find(picker.getWindow().getDecorView(), NumberPicker.class, null).get(0).setValue(province);
        // The confirm button is found by its text 确定.
        tap(find(picker.getWindow().getDecorView(), TextView.class, "确定").get(0));
        tap(form.findViewById(R.id.tvSaveAddress));
        // The form finishing is the signal that the save reply was handled.
        waitFor("saved", form::isFinishing);
        back(addresses);
    }

    /** Back on the list: it reloads in onResume. */
    private void back(AddressActivity addresses) {
        list.pause().resume();
    }

    private JsonObject stored(int i) {
        return server.db.table("addresses").get(i);
    }

    private static int rowCount(AddressActivity addresses) {
        RecyclerView.Adapter<?> adapter = addresses.rvAddress.getAdapter();
        // Before the first reply the adapter may not be set yet; that counts as no rows, so
        // waitFor keeps polling.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View row(AddressActivity addresses, int position) {
        RecyclerView rv = addresses.rvAddress;
        // The RecyclerView is measured and laid out at a fixed 1080 by 1920 pixels so that view
        // holders exist for the rows; without a layout pass findViewHolderForAdapterPosition finds
        // none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // A position outside the laid-out rows gives a null holder, and so a NullPointerException
        // here.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Intent next() {
        // Takes the next started intent off the shadow application's queue, so each call consumes
        // one start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Depth-first search collecting views of the type, each parent before its children; a non-null
     * text also requires the view to be a TextView, as it is cast to one.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, String text) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type, text));
            }
        }
        return found;
    }
}
