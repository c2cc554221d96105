/*
 * Binds each radio audio item to a row showing its topic's cover with rounded corners and the
 * audio's name; no click handling is attached here.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.RadiosVO;

public class RadioListAdapter extends BaseQuickAdapter<RadiosVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public RadioListAdapter(int layoutResId, List<RadiosVO.DBean.ListBean> data, Context context) {
        super(R.layout.radiolist_item, data);
        // Glide requests below are tied to this context's lifecycle.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RadiosVO.DBean.ListBean listBean) {

        ImageView ivRadio = helper.getView(R.id.ivRadio);
        // The image comes from the topic's cover URL, not from the audio item, and its corners are
        // rounded by 20 pixels.
        Glide.with(context).load(listBean.getRadioTopicsURL()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivRadio);

        TextView tvRadioName = helper.getView(R.id.tvRadioName);//广播名称
        tvRadioName.setText(listBean.getRadioAudioName());

        ImageView ivPlay = helper.getView(R.id.ivPlay);

    }
}
