/*
 * Renders system notice rows. convert sets the notice name, then picks one of two outlined
 * backgrounds for the type label depending on the type string. It then wraps the notice's remark
 * in a small HTML page with inline styles and loads that page into a web view, so any markup in
 * the remark is rendered.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.utils.LollipopFixedWebView;
import net.velridex.accounting.vo.NoticeVO;

public class NoticeAdapter extends BaseQuickAdapter<NoticeVO.DBean.MessageSystemListBean, BaseViewHolder> {
    private Context context;

    public NoticeAdapter(int layoutResId, List<NoticeVO.DBean.MessageSystemListBean> data, Context context) {
        super(R.layout.notice_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeVO.DBean.MessageSystemListBean listBean) {
        TextView tvMessageName = helper.getView(R.id.tvMessageName);
        tvMessageName.setText(listBean.getMessageSystemName());
        TextView tvType = helper.getView(R.id.tvType);
        // Only an exact match with "活动" gets btn_message1_stroke; every other type string,
        // including an empty one, gets btn_message2_stroke.
        if (listBean.getMessageSystemType().equals("活动")) {
            tvType.setBackground(context.getResources().getDrawable(R.drawable.btn_message1_stroke));
        } else {
            tvType.setBackground(context.getResources().getDrawable(R.drawable.btn_message2_stroke));
        }
        tvType.setText(listBean.getMessageSystemType());

        LollipopFixedWebView webView = helper.getView(R.id.webView);
        // The inline CSS stretches every img to the web view's width with proportional height and
        // sets div text to 15px, so large images in a remark scale to fit the row.
        String linkCss = "<style type=\"text/css\"> img {width:100%;height:auto;}div{font-size:15px;}</style>";

        String html = "<html><header>" + linkCss + "</header><div>" + listBean.getMessageSystemRemark() + "</div></body></html>";
        // With an empty base URL and utf-8 encoding, the assembled string is rendered directly;
        // the remark is inserted as-is, so its own HTML tags act as markup.
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);

    }
}
