/*
 * Lists purchasable courses with picture, name, discounted price and a buy button per row. A tap
 * by a logged-in user places an order through HttpClient.saveOrder. When the server answers with
 * code 1 and a non-empty order ID, the confirm-order screen opens with the order name, that ID and
 * the amounts. A tap while logged out only shows a short "not logged in" toast.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.ConfirmOrderActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.HomeCourseVO;
import net.velridex.accounting.vo.OrderMessageVO;

public class HomeCourseAdapter extends BaseQuickAdapter<HomeCourseVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public HomeCourseAdapter(int layoutResId, @Nullable List<HomeCourseVO.DBean.ListBean> data, Context context) {
        super(R.layout.homecourse_item, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCourseVO.DBean.ListBean listBean) {
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvCourseName = helper.getView(R.id.tvCourseName);
        tvCourseName.setText(listBean.getProductName());
        // The price reads as the yuan sign, the discount amount and the yuan character; for
        // example, an amount of 99 shows "￥99元".
        tvPrice.setText("￥" + listBean.getDiscountAmount() + "元");
        ImageView ivHomeCourse = helper.getView(R.id.ivHomeCourse);
        TextView tvBuy = helper.getView(R.id.tvBuy);
        // RoundedCorners(20) rounds the course picture's corners with a 20-pixel radius.
        Glide.with(context).load(listBean.getPictureUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(ivHomeCourse);
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferencesUtils.getIsLogin()) {
                    // The discount amount is sent in both price positions, so the order and the
                    // confirm screen see the same figure as both amount and discount amount.
                    goBuy(listBean.getDiscountAmount() + "", listBean.getDiscountAmount() + "", listBean.getProductId(), listBean.getProductName());
                } else {
                    ToastUtil.showShort(getContext(), "未登录");
                }
            }
        });
    }

    /**
     * Sends the order request and, on success, passes the returned order ID to the confirm screen.
     * Price and Prices go into the saveOrder call in the order shown, with Prices used twice.
     */
    private void goBuy(String Price, String Prices, String ProductId, String OrderName) {
        HttpClient.saveOrder(SharedPreferencesUtils.getUserId(), Prices, Price, Prices, ProductId, new HttpCallback<OrderMessageVO>() {
            @Override
            public void onSuccess(OrderMessageVO orderMessageVO) {
                if (orderMessageVO.getD().getCode() == 1) {
                    String POId = orderMessageVO.getD().getPOId();
                    // A code of 1 with an empty order ID opens nothing, and so does any other
                    // code.
                    if (!POId.equals("")) {
                        Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                        intent.putExtra("OrderName", OrderName);
                        intent.putExtra("POId", POId);
                        intent.putExtra("Amount", Price);
                        intent.putExtra("DiscountAmount", Prices);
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
