/*
 * A submit dialog. tvOk opens ExaminationReportActivity with Time and QuestionNum passed through
 * plus a fixed title as extras, then closes; tvCancel only closes.
 */
package net.velridex.accounting.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.ExaminationReportActivity;
import net.velridex.accounting.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 交卷弹窗
 */

public class HandPopup extends BasePopupWindow {
    private Context context;
    /**
     * Both values are stored unchanged and only forwarded as Intent extras under the keys "Time"
     * and "QuestionNum".
     */
    private int Time;
    private int QuestionNum;

    public HandPopup(Context context, int Time, int QuestionNum) {
        super(context);
        this.context=context;
        this.Time=Time;
        this.QuestionNum=QuestionNum;
        ButterKnife.bind(this, getContentView());
    }

    @OnClick(R.id.tvCancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.tvOk)
    void tvOk() {
        // No FLAG_ACTIVITY_NEW_TASK is set, so it starts from the activity the popup shows over.
        Intent intent = new Intent(context, ExaminationReportActivity.class);
        intent.putExtra("Time",Time);
        intent.putExtra("QuestionNum",QuestionNum);
        // Title is always this fixed string, whatever screen opened the popup.
        intent.putExtra("Title","每日一练");
        getContext().startActivity(intent);
        dismiss();

    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.hand_popup);
    }
}
