/*
 * Shows one daily task per row: its name, its reward with a leading "+", and a done or not-done
 * badge. Tapping a row opens the screen for that task, chosen by an exact match on the task name,
 * and any other name opens MainActivity. Intents are built with the adapter's getContext() but
 * started through the Context passed to the constructor.
 */
package net.velridex.accounting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.vo.DailyTasksVO;

public class DailyTasksAdapter extends BaseQuickAdapter<DailyTasksVO.DBean.ListBean , BaseViewHolder> {
    /**
     * Used to call startActivity for row taps. It is kept separately from the adapter's own
     * getContext(), which is used to build intents and read resources.
     */
    private Context context;
    public DailyTasksAdapter(int layoutResId, List<DailyTasksVO.DBean.ListBean> data, Context context) {
        super(R.layout.dailytasks_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyTasksVO.DBean.ListBean listBean) {
        TextView tvDailyTasksName,tvIntegral,tvCommit;
        RelativeLayout layoutTask;
        tvDailyTasksName = helper.getView(R.id.tvDailyTasksName);
        tvIntegral = helper.getView(R.id.tvIntegral);
        tvCommit = helper.getView(R.id.tvCommit);
        layoutTask = helper.getView(R.id.layoutTask);
        // A new listener is attached on every bind and replaces the one from the row's previous
        // item. A recycled row therefore opens the screen for the task it shows now.
        layoutTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches the whole task name string. A name that differs in any character, such
                // as an extra space, falls through to the default branch and opens MainActivity.
                switch (listBean.getTaskName()){
                    case "做题送积分":
                        Intent mainIntent = new Intent(getContext(), MainActivity.class);
                        context.startActivity(mainIntent);
                        break;
                    case "发帖送积分":
                        Intent sendPostIntent = new Intent(getContext(),SendPostActivity.class);
                        context.startActivity(sendPostIntent);
                        break;
                    case "每日听课送积分":
                        Intent myStudyIntent = new Intent(getContext(),MyStudyActivity.class);
                        context.startActivity(myStudyIntent);
                        break;
                    case "消费送积分":
                        Intent shopMallIntent = new Intent(getContext(),ShopMallActivity.class);
                        context.startActivity(shopMallIntent);
                        break;
                    default:
                        Intent defaultIntent = new Intent(getContext(),MainActivity.class);
                        context.startActivity(defaultIntent);
                        break;
            }
            }
        });
        tvDailyTasksName.setText(listBean.getTaskName());
        // A reward of 5 is shown as "+5".
        tvIntegral.setText("+"+listBean.getTaskReward());
        // 0 means not done, in the layout's colours (set again for a reused row). Any other value
        // shows the completed label in grey.
        if (listBean.getIscomplete()==0){
            tvCommit.setText("未完成");
            tvCommit.setTextColor(getContext().getResources().getColor(R.color.white));
            tvCommit.setBackground(getContext().getResources().getDrawable(R.drawable.btn_crice24_stroke));
        }else {
            tvCommit.setText("已完成");
            tvCommit.setTextColor(getContext().getResources().getColor(R.color.gray_B45));
            tvCommit.setBackground(getContext().getResources().getDrawable(R.drawable.gray_buy_nor));
        }
    }
}
