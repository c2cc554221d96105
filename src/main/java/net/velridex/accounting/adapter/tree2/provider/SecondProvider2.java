/*
 * Binds the second-level rows of the expandable tree list and opens a question session from them.
 * Each row shows the name and question count held in the SecondNode2's setvo object. A click
 * listener on the row's inner layout checks the count and picks a case from setvo's name-title. It
 * then starts ExaminationActivity with a Title extra and one more extra, either ChapterId or
 * recordId, which carries the same sumId. The provider's own onClick does nothing, so the inner
 * listener is the only click path.
 */
package net.velridex.accounting.adapter.tree2.provider;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.velridex.accounting.R;
import net.velridex.accounting.examination.ExaminationActivity;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.node.tree2.SecondNode2;

public class SecondProvider2 extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_seconds;
    }

    @Override
    public void convert(BaseViewHolder helper, final BaseNode data) {
        final SecondNode2 entity = (SecondNode2) data;
        helper.setText(R.id.title, entity.getSetvo().getName());
        // The count is joined to a fixed suffix, so a sumNum of 12 shows as 12道题.
        helper.setText(R.id.Nums, entity.getSetvo().getSumNum() + "道题");
        // A new listener is set on every bind and captures this bind's entity, so a recycled row
        // launches the node it shows now.
        helper.findView(R.id.lyChapterItemVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of zero starts nothing and shows a short toast instead.
                if (entity.getSetvo().getSumNum() != 0) {
                    // The name-title picks the mode. A value that matches none of the six cases
                    // falls through, and no activity is started.
                    switch (entity.getSetvo().getNameTitle()) {
                        case "错题章节": {
                            // The two chapter cases (this one and 标记章节) pass sumId as ChapterId.
                            // The other four cases pass it as recordId.
                            Intent intent = new Intent(getContext(), ExaminationActivity.class);
                            intent.putExtra("Title", "错题章节");
                            intent.putExtra("ChapterId", entity.getSetvo().getSumId());
                            context.startActivity(intent);
                            break;
                        }
                        case "错题真题": {
                            Intent intent = new Intent(getContext(), ExaminationActivity.class);
                            intent.putExtra("Title", "错题真题");
                            intent.putExtra("recordId", entity.getSetvo().getSumId());
                            context.startActivity(intent);
                            break;
                        }
                        case "错题模拟": {
                            Intent intent = new Intent(getContext(), ExaminationActivity.class);
                            intent.putExtra("Title", "错题模拟");
                            intent.putExtra("recordId", entity.getSetvo().getSumId());
                            context.startActivity(intent);
                            break;
                        }
                        case "标记章节": {
                            Intent intent = new Intent(getContext(), ExaminationActivity.class);
                            intent.putExtra("Title", "标记章节");
                            intent.putExtra("ChapterId", entity.getSetvo().getSumId());
                            context.startActivity(intent);
                            break;
                        }
                        case "标记真题": {
                            Intent intent = new Intent(getContext(), ExaminationActivity.class);
                            intent.putExtra("Title", "标记真题");
                            intent.putExtra("recordId", entity.getSetvo().getSumId());
                            context.startActivity(intent);
                            break;
                        }
                        case "标记模拟": {
                            Intent intent = new Intent(getContext(), ExaminationActivity.class);
                            intent.putExtra("Title", "标记模拟");
                            intent.putExtra("recordId", entity.getSetvo().getSumId());
                            context.startActivity(intent);
                            break;
                        }
                    }
                } else {
                    // Reached only when sumNum is 0, so a row with no questions only shows a
                    // toast.
                    ToastUtil.showShort(getContext(), "暂无题目");
                }
            }
        });
    }

    /**
     * Left empty, because taps are handled by the listener set on lyChapterItemVideo in convert.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }


}
