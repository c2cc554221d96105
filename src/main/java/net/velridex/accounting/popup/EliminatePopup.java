/*
 * A confirm dialog that clears one server-side list for the current user, chosen by the Title
 * given at construction. "错题" sends GetDelWrongTopicQuestion and "标记" sends GetDelTranslateList.
 * Both requests report success only with a toast and ignore failures.
 */
package net.velridex.accounting.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.MessageVO;

import razerdp.basepopup.BasePopupWindow;

public class EliminatePopup extends BasePopupWindow {
    private Context context;
    private String Title;

    public EliminatePopup(Context context, String Title) {
        super(context);
        this.Title = Title;
        ButterKnife.bind(this, getContentView());
    }

    @OnClick(R.id.tvCancel)
    void cancel() {
        dismiss();
    }

    /**
     * Title must not be null, or equals throws. A Title matching neither string sends nothing and
     * leaves the popup open. In the two matching cases the request starts and the popup closes
     * without waiting for it.
     */
    @OnClick(R.id.tvOk)
    void tvOk() {
        if (Title.equals("错题")) {
            delWrong();
            dismiss();
        } else if (Title.equals("标记")) {
            delTrans();
            dismiss();
        }

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.eliminate_popup);
    }


    /**
     * 清除错题
     */
    private void delWrong() {
        // Uses the user id held by SharedPreferencesUtils at call time. The toast text is fixed,
        // so it does not reflect what the server replied.
        HttpClient.GetDelWrongTopicQuestion(SharedPreferencesUtils.getUserId(),
                new HttpCallback<MessageVO>() {
                    @Override
                    public void onSuccess(MessageVO messageVO) {
                        ToastUtil.showShort(EliminatePopup.this.getContext(), "清除成功！");
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }


    /**
     * 清除标记
     */
    private void delTrans() {
        HttpClient.GetDelTranslateList(SharedPreferencesUtils.getUserId(),
                new HttpCallback<MessageVO>() {
                    @Override
                    public void onSuccess(MessageVO messageVO) {
                        ToastUtil.showShort(EliminatePopup.this.getContext(), "清除成功！");
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }
}
