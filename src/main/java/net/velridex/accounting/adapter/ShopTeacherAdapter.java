/*
 * Binds each lecturer from a product's detail data to a row. The name, main course and remark each
 * follow a fixed Chinese label, and the lecturer photo is shown in a circular crop.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.ShopDetailsVO;

public class ShopTeacherAdapter extends BaseQuickAdapter<ShopDetailsVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public ShopTeacherAdapter(int layoutResId, List<ShopDetailsVO.DBean.ListBean> data, Context context) {
        super(R.layout.shopteacher_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsVO.DBean.ListBean listBean) {

        ImageView ivTeacher = helper.getView(R.id.ivTeacher);
        TextView tvTeacher = helper.getView(R.id.tvTeacher);
        TextView tvShopTeacherTitle = helper.getView(R.id.tvShopTeacherTitle);
        TextView tvTeacherDetails = helper.getView(R.id.tvTeacherDetails);

        // String concatenation shows a null field as the text "null" after its label.
        tvTeacher.setText("讲师：" + listBean.getLecturerName());//讲师
        tvShopTeacherTitle.setText("主讲科目：" + listBean.getMainCourse());//主讲科目
        tvTeacherDetails.setText("讲师简介：" + listBean.getRemark());//讲师简介

        // No fallback or error image is set here, unlike the comment avatars, so a missing or
        // failed photo shows no default picture.
        Glide.with(context).load(listBean.getPictureUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivTeacher);
    }
}
