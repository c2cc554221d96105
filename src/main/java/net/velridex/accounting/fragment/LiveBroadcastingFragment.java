/*
 * Shows the live list from the live response, through LiveingAdapter and the live_item row layout.
 * It uses the same response the other live fragments fetch. onCreateView binds rvLive, sets a
 * linear layout manager and starts the request, and the callback attaches the adapter. onDestroy's
 * unbind nulls rvLive so later callbacks stop early.
 */
package net.velridex.accounting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.adapter.LiveingAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.LiveVO;

public class LiveBroadcastingFragment extends Fragment {
    private View view;
    private Unbinder unbinder;
    @BindView(R.id.rvLive)
    public RecyclerView rvLive;
    private LiveingAdapter liveingAdapter;
    private List<LiveVO.DBean.ListLiveBean> listLiveBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.livebroadcasting_fragment,container,false);
        unbinder = ButterKnife.bind(this, view);
        rvLive.setLayoutManager(new LinearLayoutManager(getContext()));
        initData();
        return view;
    }

    private void initData() {
        // Every view creation issues a separate getLive request for the stored user id.
        HttpClient.getLive(SharedPreferencesUtils.getUserId(), new HttpCallback<LiveVO>() {
            @Override
            public void onSuccess(LiveVO liveVO) {
                // rvLive is null after unbind, so a response that arrives after onDestroy returns
                // here.
                if (rvLive == null) return;
                listLiveBeans = liveVO.getD().getListLive();
                // Each response replaces the adapter rather than updating the old one.
                liveingAdapter = new LiveingAdapter(R.layout.live_item,listLiveBeans,getActivity());
                rvLive.setAdapter(liveingAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
