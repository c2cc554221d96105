/*
 * Shows a grid answer card with one numbered cell per question, lets the user jump to a question,
 * and can ask the server to clear the card for a record. The constructor binds views, registers
 * with EventBus and builds the adapter, and onDismiss unregisters, so the bus holds the popup from
 * construction until dismissal. Tapping a cell dismisses the popup and posts that cell's
 * zero-based index as a StringEvent. The delete area sends the clear request and dismisses without
 * waiting for the reply.
 */
package net.velridex.accounting.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.MessageVO;
import net.velridex.accounting.vo.SaveUserAnswer;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class TestCardPopup extends BasePopupWindow {
    private Context context;
    /**
     * getCount returns this, so saveUserAnswers needs an entry for every index below it except
     * answerPosition.
     */
    private int Size;
    @BindView(R.id.gvCard)
    public GridView card;
    private String recordId;
    /**
     * Zero-based index of the current question; its cell gets the highlighted style instead of an
     * answer-state style.
     */
    private int answerPosition;
    private List<SaveUserAnswer> saveUserAnswers;

    public TestCardPopup(Context context, int Size, String recordId, int position, List<SaveUserAnswer> saveUserAnswers) {
        super(context);
        this.context = context;
        // Must run before initAnswerCard, which calls setAdapter on the bound grid.
        ButterKnife.bind(this, getContentView());
        // Registering needs the empty goAnswerPosition subscriber below, because EventBus rejects
        // a class with no @Subscribe method.
        EventBus.getDefault().register(this);
        this.Size = Size;
        this.recordId = recordId;
        this.answerPosition = position;
        this.saveUserAnswers = saveUserAnswers;
        initAnswerCard();
    }

    private void initAnswerCard() {
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return Size;
            }

            @Override
            public Object getItem(int i) {
                return i;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Inflates a fresh cell on every call and ignores the recycled view, so each
                // cell's style is set from scratch. Example: with Size 5 and answerPosition 2,
                // cell i=2 shows "3" in the highlighted style, and the other four are styled from
                // saveUserAnswers.get(i).
                view = LayoutInflater.from(context).inflate(R.layout.answercard_item, null);
                TextView tv = view.findViewById(R.id.tvCardItem);
                tv.setText(String.valueOf(i + 1));
                if (answerPosition == i) {
                    tv.setBackground(context.getResources().getDrawable(R.drawable.answer_stroke));
                    tv.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    // isRight 0 and 1 get the same style. 2 gets another background and keeps the
                    // layout's text color. Any other value keeps the layout's defaults.
                    if (saveUserAnswers.get(i).getIsRight() == 0) {
                        tv.setBackground(context.getResources().getDrawable(R.drawable.answer_right_stroke));
                        tv.setTextColor(context.getResources().getColor(R.color.cardRightText));
                    } else if (saveUserAnswers.get(i).getIsRight() == 1) {
                        tv.setBackground(context.getResources().getDrawable(R.drawable.answer_right_stroke));
                        tv.setTextColor(context.getResources().getColor(R.color.cardRightText));
                    } else if (saveUserAnswers.get(i).getIsRight() == 2) {
                        tv.setBackground(context.getResources().getDrawable(R.drawable.answer_null_stroke));
                    }
                }
                return view;
            }
        };
        card.setAdapter(adapter);
        card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TestCardPopup.this.dismiss();
                // Sends the tapped cell's zero-based index as text; for example, the fourth cell
                // sends "3".
                EventBus.getDefault().post(new StringEvent(10013, "" + i));
            }
        });
    }

    //删除答题卡
    private void delCard() {
        // The reply's message is shown with the stored context, so the toast can still appear
        // after del() has dismissed the popup. A failure shows nothing.
        HttpClient.EmptyAnswerCard(SharedPreferencesUtils.getUserId(),
                recordId, new HttpCallback<MessageVO>() {
                    @Override
                    public void onSuccess(MessageVO messageVO) {
                        ToastUtil.showShort(context, messageVO.getD().getMsg());
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goAnswerPosition(StringEvent event) {

    }

    @Override
    public void onDismiss() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.testcard_popup);
    }

    @OnClick(R.id.ivClose)
    void close() {
        dismiss();
    }

    @OnClick(R.id.layoutDel)
    void del() {
        delCard();
        dismiss();
    }
}
