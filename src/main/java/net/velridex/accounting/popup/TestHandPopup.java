/*
 * Confirmation popup that, on OK, opens TestReportActivity with the title, record id, user time
 * and test name passed to the constructor; cancel only dismisses it.
 */
package net.velridex.accounting.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.R;
import net.velridex.accounting.TestReportActivity;

import razerdp.basepopup.BasePopupWindow;

public class TestHandPopup extends BasePopupWindow {
    private Context context;
    private int UserTime;
    private String Title, RecordId, TestName;

    public TestHandPopup(Context context, String title, String recordId, int userTime, String testName) {
        super(context);
        this.context = context;
        this.Title = title;
        this.RecordId = recordId;
        this.UserTime = userTime;
        this.TestName = testName;
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.hand_popup);
    }

    @OnClick(R.id.tvCancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.tvOk)
    void tvOk() {
        Intent intent = new Intent(context, TestReportActivity.class);
        intent.putExtra("Title", Title);
        intent.putExtra("RecordId", RecordId);
        // UserTime is put as an int, so it has to be read back with an int getter; the other three
        // extras are strings.
        intent.putExtra("UserTime", UserTime);
        intent.putExtra("TestName", TestName);
        // Starts the report from the popup's own context, not from the stored context field.
        getContext().startActivity(intent);
        dismiss();
    }
}
