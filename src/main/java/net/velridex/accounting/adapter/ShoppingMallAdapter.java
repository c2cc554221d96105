/*
 * Shows products as rows with a picture, a name, a discounted price and a struck-through original
 * price. Tapping the row opens the product detail screen. Tapping the buy button as a logged-in
 * user calls goBuy, which saves an order through HttpClient.saveOrder. When the reply has code 1
 * and a non-empty order id, goBuy opens ConfirmOrderActivity with the order id, the product name
 * and both prices. Logged-out users only see a toast.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.ConfirmOrderActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.ShopMallDetailsActivity;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.OrderMessageVO;
import net.velridex.accounting.vo.ShopVO;

public class ShoppingMallAdapter extends BaseQuickAdapter<ShopVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public ShoppingMallAdapter(int layoutResId, List<ShopVO.DBean.ListBean> data, Context context) {
        super(R.layout.shoppingmall_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopVO.DBean.ListBean listBean) {
        LinearLayout clShopMall = helper.getView(R.id.clShopMall);
        TextView tvShopMall = helper.getView(R.id.tvShopMall);
        ImageView ivShopMall = helper.getView(R.id.ivShopMall);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        // The discount amount is concatenated as-is between the currency sign and "元".
        tvPrice.setText("￥" + listBean.getDiscountAmount() + "元");//价格
        TextView tvGoBuy = helper.getView(R.id.tvGoBuy);//支付
        TextView tvPrices = helper.getView(R.id.tvPrices);
        // Set on every bind, so recycled rows keep the strike-through on the original price.
        tvPrices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // Appending "" turns the amount into a String whatever its numeric type.
        tvPrices.setText(listBean.getUnitAmount() + "");//原价

        Glide.with(context).load(listBean.getPictureUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivShopMall);//商品图片
        tvShopMall.setText(listBean.getProductName());//商品名称

        clShopMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ShopMallDetailsActivity.class);
                intent.putExtra("ProductId", listBean.getProductId());//产品id
                intent.putExtra("ImageUrl", listBean.getPictureUrl());//图片
                context.startActivity(intent);
            }
        });
        tvGoBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtils.getIsLogin()) {//true 登录状态   false 未登录状态
                    // Price and DiscountAmount both receive the discount amount, and Prices and
                    // Amount both receive the unit amount. For a discount of 80 and a unit amount
                    // of 100, goBuy gets "80", "100", the id, the name, "100" and "80".
                    goBuy(listBean.getDiscountAmount() + "", listBean.getUnitAmount() + "", listBean.getProductId(), listBean.getProductName(), listBean.getUnitAmount() + "", listBean.getDiscountAmount() + "");

                } else {
                   ToastUtil.showShort(getContext(), "未登录");
                }

            }
        });

    }

    /**
     * Runs asynchronously: it returns at once, and the confirmation screen can only be opened from
     * the callback after the server replies.
     */
    private void goBuy(String Price, String Prices, String ProductId, String ProductName, String Amount, String DiscountAmount) {
        // The discount amount is sent twice, as the DiscountAmount and the Price argument,
        // followed by Prices and the product id.
        HttpClient.saveOrder(SharedPreferencesUtils.getUserId(), DiscountAmount, Price, Prices, ProductId, new HttpCallback<OrderMessageVO>() {
            @Override
            public void onSuccess(OrderMessageVO orderMessageVO) {
                // Any code other than 1 ends here without navigation.
                if (orderMessageVO.getD().getCode() == 1) {//返回成功
                    String POId = orderMessageVO.getD().getPOId();//产品订单id
                    // An empty order id stops navigation; a null one would throw
                    // NullPointerException here.
                    if (!POId.equals("")) {
                        Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                        intent.putExtra("OrderName", ProductName);//产品名称
                        intent.putExtra("POId", POId);//产品订单id
                        intent.putExtra("Amount", Amount);//原价
                        intent.putExtra("DiscountAmount", DiscountAmount);//优惠价
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
