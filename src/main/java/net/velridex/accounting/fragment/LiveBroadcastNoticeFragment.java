/*
 * Lists the entries of the live response's not-started list, shown with LiveNoStartAdapter and the
 * live_item row layout. It fetches the same live data as the other live fragments but keeps only
 * this list. The layout manager is set before the request so the adapter can be attached as soon
 * as data arrives. onDestroy's unbind nulls rvliveYU.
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
import net.velridex.accounting.adapter.LiveNoStartAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.LiveVO;

public class LiveBroadcastNoticeFragment extends Fragment {
    private View view;
    private Unbinder unbinder;
    @BindView(R.id.rvliveYU)
    public RecyclerView rvliveYU;
    private LiveNoStartAdapter liveNoStartAdapter;
    private List<LiveVO.DBean.ListNoStartBean> listNoStartBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.livebroadcastnotice_fragment,container,false);
        unbinder = ButterKnife.bind(this, view);
        rvliveYU.setLayoutManager(new LinearLayoutManager(getContext()));
        initData();
        return view;
    }

    private void initData() {
        // Each created view triggers its own getLive call with the stored user id.
        HttpClient.getLive(SharedPreferencesUtils.getUserId(), new HttpCallback<LiveVO>() {
            @Override
            public void onSuccess(LiveVO liveVO) {
                // rvliveYU is null once unbind has run, so handling of a late response ends here.
                if (rvliveYU == null) return;
                listNoStartBeans = liveVO.getD().getListNoStart();
                // The adapter gets getContext() here, where the other two live fragments pass
                // getActivity().
                liveNoStartAdapter = new LiveNoStartAdapter(R.layout.live_item,listNoStartBeans,getContext());
                rvliveYU.setAdapter(liveNoStartAdapter);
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
