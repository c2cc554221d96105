/*
 * Adapter for the not-started live list, built the same way as LiveAdapter. Each live_item row is
 * a date group with a date label, a marker icon (ic_livedate at position 0, ic_livedates
 * otherwise) and a nested vertical RecyclerView. A new LiveNoStartAdapters binds that nested list
 * over the group's getListAlls().
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.LiveVO;

public class LiveNoStartAdapter extends BaseQuickAdapter<LiveVO.DBean.ListNoStartBean, BaseViewHolder> {
    private Context context;
    private LiveNoStartAdapters liveAdapters;

    public LiveNoStartAdapter(int layoutResId, List<LiveVO.DBean.ListNoStartBean> data, Context context) {
        super(R.layout.live_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVO.DBean.ListNoStartBean listNoStartBean) {

        ImageView ivLives = helper.getView(R.id.ivLives);
        // The position is the holder's position at bind time, so only the first group gets the
        // distinct marker.
        if (helper.getPosition() ==0){
            ivLives.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livedate));
        }else{
            ivLives.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livedates));
        }

        TextView tvDate = helper.getView(R.id.tvDate);
        tvDate.setText(listNoStartBean.getDate());
        RecyclerView rvAllLive = helper.getView(R.id.rvAllLive);
        rvAllLive.setLayoutManager(new LinearLayoutManager(getContext()));
        // The layout manager and inner adapter are rebuilt on every bind, so the nested list
        // always matches the current date group.
        rvAllLive.setAdapter(liveAdapters = new LiveNoStartAdapters(R.layout.live_items, listNoStartBean.getListAlls(), context));
    }

}
