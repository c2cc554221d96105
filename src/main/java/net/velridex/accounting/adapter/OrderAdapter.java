/*
 * Shows order rows: order number, creation date, product name and paid amount, each prefixed with
 * a fixed label. The creation date arrives wrapped as "/Date(...)/"; convert strips that wrapper,
 * and stampToDate turns the remaining digits into a yyyy-MM-dd string.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.OrderVO;

public class OrderAdapter extends BaseQuickAdapter<OrderVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public OrderAdapter(int layoutResId, List<OrderVO.DBean.ListBean> data, Context context) {
        super(R.layout.order_item, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderVO.DBean.ListBean listBean) {

        //订单编号
        TextView tvOrderNum = helper.getView(R.id.tvOrderNum);
        //订单时间
        TextView tvTime = helper.getView(R.id.tvTime);
        //订单文本
        TextView tvOrderText = helper.getView(R.id.tvOrderText);

        //订单价格
        TextView tvPrices = helper.getView(R.id.tvPrices);

        tvOrderNum.setText("订单编号：" + listBean.getPONo());
        //订单时间
        tvTime.setText(stampToDate(listBean.getCreatedDate().replace("/Date(", "").replace(")/", "")));

        //订单文本
        tvOrderText.setText("商品名称：" + listBean.getProductName());

        //订单价格
        tvPrices.setText("实付金额：" + listBean.getTotalAmount() + "元");
    }

    /*
     * 将时间戳转换为时间
     */
    private static String stampToDate(String s) {
        String res;
        String startTime;
        // A 10-digit value is treated as seconds and padded to milliseconds, e.g. "1234567890"
        // becomes "1234567890000"; a string of any other length is used as milliseconds unchanged.
        if (s.length() == 10) {
            startTime = s + "000";
        } else {
            startTime = s;
        }
        // SimpleDateFormat uses the device's default time zone, so the same stamp can show a
        // different day on devices set to different zones.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Text that is not a plain decimal number makes this throw NumberFormatException, which is
        // not caught here.
        long lt = new Long(startTime);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}
