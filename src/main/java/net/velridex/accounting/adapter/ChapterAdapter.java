/*
 * Lists the chapters of a course, showing each chapter's name, a done/total question count and a
 * lock state. Rows whose unlocklistType is "0" show the lock icon and open nothing when tapped.
 * Any other value shows the unlocked label, and a tap launches ExaminationActivity with the
 * chapter id, chapter name, done count and a fixed title.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.examination.ExaminationActivity;
import net.velridex.accounting.vo.ChapterVO;

public class ChapterAdapter extends BaseQuickAdapter<ChapterVO.DBean.ListBean, BaseViewHolder> {

    private Context context;

    public ChapterAdapter(int layoutResId, List<ChapterVO.DBean.ListBean> data, Context context) {
        super(R.layout.chapter_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChapterVO.DBean.ListBean listBean) {
        LinearLayout layoutGoQuestion = helper.getView(R.id.layoutGoQuestion);
        TextView tvChapterName = helper.getView(R.id.tvChapterName);
        RelativeLayout layoutChapter = helper.getView(R.id.layoutChapter);
        tvChapterName.setText(listBean.getCapterName());

        TextView tvCount = helper.getView(R.id.tvCount);
        // Done count and total are joined with a slash; for example, 3 done out of 20 shows as
        // 3/20.
        tvCount.setText(listBean.getHaveDoneNum() + "/" + listBean.getQuestionNum());

        ImageView ivLock = helper.getView(R.id.ivLock);
        TextView tvLock = helper.getView(R.id.tvLock);
        // Both visibilities are set in each branch because rows are recycled; equals is called on
        // the type value, so a null type would throw.
        if (listBean.getUnlocklistType().equals("0")) {
            ivLock.setVisibility(View.VISIBLE);
            tvLock.setVisibility(View.GONE);
        }else {
            ivLock.setVisibility(View.GONE);
            tvLock.setVisibility(View.VISIBLE);
        }

        layoutChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock is checked again at tap time from the bean, not from the view's current
                // state.
                if (listBean.getUnlocklistType().equals("0")){
                    ivLock.setVisibility(View.VISIBLE);
                    tvLock.setVisibility(View.GONE);
                }else {
                    Intent intent = new Intent(getContext(), ExaminationActivity.class);
                    intent.putExtra("ChapterId",listBean.getCapterId());
                    intent.putExtra("Title","章节练习");
                    intent.putExtra("ExaminationName",listBean.getCapterName());
                    intent.putExtra("HaveNum",listBean.getHaveDoneNum());
                    context.startActivity(intent);
                }
            }
        });
    }
}
