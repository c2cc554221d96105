/*
 * Adapter for the playback (ended) live list. Each live_item row is a date group with a date
 * label, a marker icon (ic_livedate at position 0, ic_livedates elsewhere) and a nested vertical
 * RecyclerView. A new LiveedAdapters fills that nested list from the group's getListAlls() on
 * every bind.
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

public class LiveedAdapter extends BaseQuickAdapter<LiveVO.DBean.ListBackBean, BaseViewHolder> {
    private Context context;
    private LiveedAdapters liveAdapters;

    public LiveedAdapter(int layoutResId, List<LiveVO.DBean.ListBackBean> data, Context context) {
        super(R.layout.live_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVO.DBean.ListBackBean listBackBean) {

        ImageView ivLives = helper.getView(R.id.ivLives);
        // The position is read at bind time, so only the group currently at position 0 gets the
        // distinct icon.
        if (helper.getPosition() ==0){
            ivLives.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livedate));
        }else{
            ivLives.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livedates));
        }

        TextView tvDate = helper.getView(R.id.tvDate);
        tvDate.setText(listBackBean.getDate());
        RecyclerView rvAllLive = helper.getView(R.id.rvAllLive);
        rvAllLive.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rebuilding the inner adapter on each bind keeps a recycled row from showing another
        // group's sessions.
        rvAllLive.setAdapter(liveAdapters = new LiveedAdapters(R.layout.live_items, listBackBean.getListAlls(), context));
    }
}
