/*
 * Adapter for the "all" live list. Each live_item row is one date group with a date label, a
 * marker icon and a nested vertical RecyclerView of that day's sessions, which LiveAdapters binds.
 * Every bind builds a new LinearLayoutManager and a new LiveAdapters over the group's
 * getListAlls() list.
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

public class LiveAdapter extends BaseQuickAdapter<LiveVO.DBean.ListAllBean, BaseViewHolder> {
    private Context context;
    private LiveAdapters liveAdapters;

    public LiveAdapter(int layoutResId, List<LiveVO.DBean.ListAllBean> data, Context context) {
        super(R.layout.live_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVO.DBean.ListAllBean listAllBean) {
        ImageView ivLives = helper.getView(R.id.ivLives);
        // getPosition() is the holder's position at bind time. Only position 0 gets ic_livedate,
        // and every other row gets ic_livedates.
        if (helper.getPosition() == 0) {
            ivLives.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livedate));
        } else {
            ivLives.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livedates));
        }

        TextView tvDate = helper.getView(R.id.tvDate);
        tvDate.setText(listAllBean.getDate());
        RecyclerView rvAllLive = helper.getView(R.id.rvAllLive);
        rvAllLive.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new inner adapter is created on each bind, so a recycled row never keeps the previous
        // group's sessions.
        rvAllLive.setAdapter(liveAdapters = new LiveAdapters(R.layout.live_items, listAllBean.getListAlls(), context));
    }
}
