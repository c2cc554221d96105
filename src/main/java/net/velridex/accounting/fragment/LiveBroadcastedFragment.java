/*
 * Lists the entries of the live response's back list, shown through LiveedAdapter with the
 * live_item row layout. onCreateView binds rvLiveBack, sets a linear layout manager and starts the
 * request. The callback builds and attaches the adapter. onDestroy unbinds, which nulls
 * rvLiveBack.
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
import net.velridex.accounting.adapter.LiveedAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.LiveVO;

public class LiveBroadcastedFragment extends Fragment {
    private View view;
    private Unbinder unbinder;
    @BindView(R.id.rvLiveBack)
    public RecyclerView rvLiveBack;
    private LiveedAdapter liveedAdapter;
    private List<LiveVO.DBean.ListBackBean> listBackBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.livebroadcast_fragment,container,false);
        unbinder = ButterKnife.bind(this, view);
        // The manager is installed before initData so the adapter set in the callback has a layout
        // to use.
        rvLiveBack.setLayoutManager(new LinearLayoutManager(getContext()));
        initData();
        return view;
    }

    private void initData() {
        HttpClient.getLive(SharedPreferencesUtils.getUserId(), new HttpCallback<LiveVO>() {
            @Override
            public void onSuccess(LiveVO liveVO) {
                // A null rvLiveBack means unbind already ran, so the response is ignored.
                if (rvLiveBack == null) return;
                listBackBeans = liveVO.getD().getListBack();
                // getActivity() is used for the adapter's context, as in LiveBroadcastingFragment.
                liveedAdapter = new LiveedAdapter(R.layout.live_item,listBackBeans,getActivity());
                rvLiveBack.setAdapter(liveedAdapter);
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
