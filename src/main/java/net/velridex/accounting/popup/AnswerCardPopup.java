/*
 * Shows an answer card: a grid with one numbered cell per question, styled by whether each saved
 * answer is right, wrong or empty, with the current question highlighted. Tapping a cell closes
 * the popup and posts the chosen index over EventBus. The delete button asks the server to empty
 * the card for recordId. The popup registers with EventBus when it is built and unregisters only
 * in onDismiss, so an instance keeps receiving events until it is dismissed.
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

/**
 * 答题卡
 */

public class AnswerCardPopup extends BasePopupWindow {
    private Context context;
    @BindView(R.id.gvCard)
    public GridView card;
    /**
     * Number of grid cells. The adapter reads saveUserAnswers at every index below this one except
     * answerPosition, so the list must be at least this long.
     */
    private int Size;
    private String recordId;
    private int answerPosition;
    private List<SaveUserAnswer> saveUserAnswers;

    public AnswerCardPopup(Context context, int Size, String recordId,
                           int answerPosition,
                           List<SaveUserAnswer> saveUserAnswers) {
        // super builds the content view from onCreateContentView, which lets ButterKnife bind card
        // on the next line. card must be bound before initAnswerCard sets its adapter.
        super(context);
        this.context = context;
        ButterKnife.bind(this, getContentView());
        EventBus.getDefault().register(this);
        this.Size = Size;
        this.recordId = recordId;
        this.answerPosition = answerPosition;
        this.saveUserAnswers = saveUserAnswers;
        initAnswerCard();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.answercard_popup);
    }

    /**
     * Has no body; it gives the class a subscriber method, since EventBus refuses to register an
     * object that has none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goAnswerPosition(StringEvent stringEvent) {

    }

    @Override
    public void onDismiss() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * 加载答题卡
     */
    private void initAnswerCard() {
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return Size;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is ignored, so each call inflates a fresh cell.
                View view = LayoutInflater.from(context).inflate(R.layout.answercard_item, null);
                TextView tv = view.findViewById(R.id.tvCardItem);
                tv.setText(String.valueOf(position +1));
                // The current question overrides its answer state. Otherwise isRight 0 marks wrong
                // and 1 marks right, while 2 changes only the background. Any other value keeps
                // the layout's default look.
                if (answerPosition == position) {
                    tv.setBackground(context.getResources().getDrawable(R.drawable.answer_stroke));
                    tv.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    if (saveUserAnswers.get(position).getIsRight()==0) {
                        tv.setBackground(context.getResources().getDrawable(R.drawable.answer_error_stroke));
                        tv.setTextColor(context.getResources().getColor(R.color.cardWrongs));
                    } else if (saveUserAnswers.get(position).getIsRight()==1) {
                        tv.setBackground(context.getResources().getDrawable(R.drawable.answer_right_stroke));
                        tv.setTextColor(context.getResources().getColor(R.color.cardRightText));
                    }else if (saveUserAnswers.get(position).getIsRight()==2) {
                        tv.setBackground(context.getResources().getDrawable(R.drawable.answer_null_stroke));
                    }
                }
                return view;
            }
        };
        card.setAdapter(adapter);

        card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // Position is zero-based while cells show position + 1, so tapping the cell
                // labelled "3" posts event 10013 with the text "2".
                EventBus.getDefault().post(new StringEvent(10013, "" + position));

            }
        });
    }


    @OnClick(R.id.ivClose)
    void close() {
        dismiss();
    }

    @OnClick(R.id.layoutDel)
    void del() {
        // The request is sent and the popup closes right away. The toast shows later through the
        // stored context, and a failed request shows nothing.
        delCard();
        dismiss();
    }

    /**
     * 清空答题卡
     */
    private void delCard() {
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
}
