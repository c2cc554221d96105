/*
 * Shows an answer card as a grid of numbered cells, one per question: the current question is
 * highlighted and the others are coloured by their saved result. Tapping a cell dismisses the
 * popup and posts a StringEvent with code 10013 and the zero-based position as text. The delete
 * row clears progress on the server for recordId, using one of two endpoints chosen by the title,
 * and toasts the server's message or the error. The popup registers with EventBus in its
 * constructor and unregisters in onDismiss.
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

public class TestAnswerCardPopup extends BasePopupWindow {

    @BindView(R.id.gvCard)
    public GridView card;

    private Context context;
    /**
     * Number of grid cells. Every non-current position is looked up in saveUserAnswers, so that
     * list needs at least Size entries.
     */
    private int Size;
    private String recordId;
    /**
     * Zero-based index of the highlighted cell; its saved result is never read.
     */
    private int answerPosition;
    private List<SaveUserAnswer> saveUserAnswers;
    private String Title;

    public TestAnswerCardPopup(Context context, int Size, String recordId, int answerPosition, List<SaveUserAnswer> saveUserAnswers, String title) {
        super(context);
        this.context = context;
        ButterKnife.bind(this, getContentView());
        // Registered at construction rather than on show, so onDismiss's unregister assumes the
        // constructor ran first.
        EventBus.getDefault().register(this);
        this.Size = Size;
        this.recordId = recordId;
        this.answerPosition = answerPosition;
        this.saveUserAnswers = saveUserAnswers;
        this.Title=title;

        initAnswerCard();
    }

    private void initAnswerCard() {
        BaseAdapter baseAdapter = new BaseAdapter() {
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
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A new cell is inflated on every call; convertView is overwritten rather than
                // reused.
                convertView = LayoutInflater.from(context).inflate(R.layout.answercard_item, null);
                TextView textView = convertView.findViewById(R.id.tvCardItem);

                // Labels are one-based: position 0 shows "1" and position 9 shows "10".
                textView.setText(String.valueOf(position + 1));
                // The current question takes priority over its saved result.
                if (answerPosition == position) {
                    textView.setBackground(context.getResources().getDrawable(R.drawable.answer_stroke));
                    textView.setTextColor(context.getResources().getColor(R.color.white));

                } else {
                    // isRight values 0, 1 and 2 select the error, right and null drawables. Only 0
                    // and 1 also change the text colour. Any other value leaves the cell as
                    // inflated.
                    if (saveUserAnswers.get(position).getIsRight() == 0) {
                        textView.setBackground(context.getResources().getDrawable(R.drawable.answer_error_stroke));
                        textView.setTextColor(context.getResources().getColor(R.color.cardWrongs));
                    } else if (saveUserAnswers.get(position).getIsRight() == 1) {
                        textView.setBackground(context.getResources().getDrawable(R.drawable.answer_right_stroke));
                        textView.setTextColor(context.getResources().getColor(R.color.cardRightText));
                    } else if (saveUserAnswers.get(position).getIsRight() == 2) {
                        textView.setBackground(context.getResources().getDrawable(R.drawable.answer_null_stroke));
                    }

                }
                return convertView;
            }
        };

        card.setAdapter(baseAdapter);

        card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                dismiss();
                // Example: tapping the third cell posts code 10013 with the text "2".
                EventBus.getDefault().post(new StringEvent(10013, ""+position));
            }
        });


    }

    /**
     * 清空进度
     */
    private void delCard() {

        // Uses the current user's ID with recordId; the toast shows the server's message on
        // success or the exception message on failure.
        HttpClient.EmptyAnswer(SharedPreferencesUtils.getUserId(), recordId, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                ToastUtil.showShort(context, messageVO.getD().getMsg());
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(context, e.getMessage());
            }
        });
    }

    /**
     * 清空进度
     */
    private void delSimulationCard() {
        // Same flow as delCard, but against the simulation endpoint.
        HttpClient.EmptySimulationAnswer(SharedPreferencesUtils.getUserId(), recordId, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                ToastUtil.showShort(context, messageVO.getD().getMsg());
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(context, e.getMessage());
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.testanswercard_popup);
    }

    @OnClick(R.id.layoutDel)
    void del() {
       // A title matching neither value sends no request, yet the popup still dismisses.
       if(Title.equals("历年真题")){
           delCard();
       }else if(Title.equals("模拟测试")){
           delSimulationCard();
       }
        dismiss();
    }

    /**
     * Kept as a subscriber method so that the constructor's register call finds one; EventBus
     * rejects registering a class that has none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goAnswerPosition(StringEvent stringEvent) {
    }

    @Override
    public void onDismiss() {
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ivClose)
    void close() {
        dismiss();
    }


}
