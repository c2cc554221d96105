/*
 * Lists mock exams and shows each as locked or unlocked according to its isunlock flag. For a
 * locked exam, the button opens an UnlockPopup labelled "模拟" with the exam name and its DQB value.
 * For an unlocked exam, it starts ExaminationActivity titled "模拟测试", passing the exam name and the
 * exam id under "ExamId". The lock display and button handling follow the same pattern as the
 * past-paper list.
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
import net.velridex.accounting.vo.SimulationVO;

public class SimulationAdapter extends BaseQuickAdapter<SimulationVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public SimulationAdapter(int layoutResId, List<SimulationVO.DBean.ListBean> data, Context context) {
        super(R.layout.simulation_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimulationVO.DBean.ListBean listBean) {

        ImageView ivLock = helper.getView(R.id.ivLock);
        TextView tvName = helper.getView(R.id.tvSimulationName);
        TextView tvDifficulty = helper.getView(R.id.tvDifficulty);
        TextView tvCount = helper.getView(R.id.tvCount);
        TextView tvSimulationCommit = helper.getView(R.id.tvSimulationCommit);

        tvName.setText(listBean.getExamName());

        // Only the exact string "0" means locked; any other value gets the unlocked icon, the
        // "开始测试" label and white text. A null flag throws NullPointerException.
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
                    UnlockPopup unlockPopup = new UnlockPopup(getContext(), "模拟", listBean.getExamName(), listBean.getDQB() + "");
                    unlockPopup.showPopupWindow();
                } else {
                    //跳转答题页面
                    Intent intent = new Intent(getContext(), ExaminationActivity.class);
                    intent.putExtra("Title", "模拟测试");
                    // Appending "" passes a null exam name as the text "null" rather than as a
                    // null extra.
                    intent.putExtra("ExaminationName", listBean.getExamName() + "");
                    // The key here is "ExamId", whereas the past-paper list sends the exam id
                    // under "LevelTestId".
                    intent.putExtra("ExamId", listBean.getExamId());
                    context.startActivity(intent);
                }

            }
        });

    }
}
