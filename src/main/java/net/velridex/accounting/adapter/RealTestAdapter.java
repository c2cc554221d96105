/*
 * Lists past exam papers and shows each as locked or unlocked according to its isunlock flag. For
 * a locked paper, the button opens an UnlockPopup labelled for past papers, carrying the paper
 * name and its DQB value. For an unlocked paper, it starts ExaminationActivity titled as past
 * papers, with the exam name and id. Binding and the click listener both read the same flag on the
 * same item.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.examination.ExaminationActivity;
import net.velridex.accounting.popup.UnlockPopup;
import net.velridex.accounting.vo.RealTestVO;

public class RealTestAdapter extends BaseQuickAdapter<RealTestVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public RealTestAdapter(int layoutResId, List<RealTestVO.DBean.ListBean> data, Context context) {
        super(R.layout.realtest_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RealTestVO.DBean.ListBean listBean) {

        ImageView ivLock = helper.getView(R.id.ivLock);
        TextView tvName = helper.getView(R.id.tvSimulationName);
        TextView tvDifficulty = helper.getView(R.id.tvDifficulty);
        TextView tvCount = helper.getView(R.id.tvCount);
        TextView tvSimulationCommit = helper.getView(R.id.tvSimulationCommit);

        tvName.setText(listBean.getExamName());//科目名称

        // Only the exact string "0" means locked; any other value gets the unlocked icon, label
        // and button style. A null flag throws NullPointerException.
        if (listBean.getIsunlock().equals("0")) {
            ivLock.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_test_lock));
            tvSimulationCommit.setText("积分解锁");
        } else {
            ivLock.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_test_locks));
            tvSimulationCommit.setText("开始测试");
            tvSimulationCommit.setTextColor(context.getResources().getColor(R.color.white));
            tvSimulationCommit.setBackground(getContext().getResources().getDrawable(R.drawable.btn_crice24_stroke));

        }
        tvSimulationCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean.getIsunlock().equals("0")) {
                    //解锁
                    UnlockPopup unlockPopup = new UnlockPopup(getContext(), "真题", listBean.getExamName(), listBean.getDQB() + "");
                    unlockPopup.showPopupWindow();
                } else {
                    Intent intent = new Intent(getContext(), ExaminationActivity.class);
                    intent.putExtra("Title", "历年真题");
                    intent.putExtra("ExaminationName", listBean.getExamName());//考试名称
                    // This list passes the exam id under "LevelTestId", while the mock-test list
                    // uses "ExamId" for the same activity.
                    intent.putExtra("LevelTestId", listBean.getExamId());//答题id
                    context.startActivity(intent);
                }

            }
        });

    }
}
