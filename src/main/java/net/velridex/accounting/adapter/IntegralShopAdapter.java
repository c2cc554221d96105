/*
 * Lists points-shop products in integralshop_item rows, each with a name, a cost followed by "积分",
 * and a picture loaded by Glide. Tapping a row's tvIsChange sends an exchange request through
 * HttpClient.GetPointsExchange. The request carries the product id, the cost as text, the stored
 * user id and the product name. When the call succeeds, the message from the response is shown as
 * a short toast.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.IntegralShopVO;
import net.velridex.accounting.vo.MessageVos;

public class IntegralShopAdapter extends BaseQuickAdapter<IntegralShopVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public IntegralShopAdapter(int layoutResId, List<IntegralShopVO.DBean.ListBean> data, Context context) {
        super(R.layout.integralshop_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralShopVO.DBean.ListBean listBean) {
        ImageView ivShop = helper.getView(R.id.ivShop);
        TextView tvIntegralName = helper.getView(R.id.tvIntegralName);
        TextView tvIntegralScore = helper.getView(R.id.tvIntegralScore);
        TextView tvIsChange = helper.getView(R.id.tvIsChange);
        tvIntegralName.setText(listBean.getProductName());
        // The cost is joined to the suffix by string concatenation, so a cost of 500 shows as
        // "500积分".
        tvIntegralScore.setText(listBean.getExchangeIntegral() + "积分");
        Glide.with(context).load(listBean.getPictureUrl()).into(ivShop);

        //积分兑换
        tvIsChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cost is sent as a String through + "". The user id is read from
                // SharedPreferencesUtils when the button is tapped, not when the row is bound, so
                // it reflects whoever is stored at that moment. No login check is made before the
                // request.
                HttpClient.GetPointsExchange(listBean.getProductId(), listBean.getExchangeIntegral() + "", SharedPreferencesUtils.getUserId(), listBean.getProductName(), new HttpCallback<MessageVos>() {
                    @Override
                    public void onSuccess(MessageVos messageVos) {
                        // The toast text comes from the message inside the response's D part.
                        ToastUtil.showShort(getContext(), messageVos.getD().getMsg());
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
            }
        });
    }
}
