/*
 * Shows a vertical list of live broadcasts for the current user. onCreateView inflates the layout,
 * binds rvAllLive, and sends an HTTP request with the stored user id. On success, the response's
 * listAll entries back a new LiveAdapter, which is set on the list. A failed request leaves the
 * list without an adapter.
 */
package net.velridex.accounting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.adapter.LiveAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.LiveVO;

public class AllLiveBroadcastFragment extends Fragment {

    /**
     * Holds the listAll entries from the latest successful response, which back the adapter.
     */
    private List<LiveVO.DBean.ListAllBean> listAllBeans;
    @BindView(R.id.rvAllLive)
    public RecyclerView rvAllLive;
    private View view;
    private LiveAdapter liveAdapter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.alllivebroadcast_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The layout manager is set before the request starts, so the list can render as soon as
        // the adapter arrives.
        rvAllLive.setLayoutManager(new LinearLayoutManager(getContext()));
        initData();

        return view;
    }

    private void initData() {
        HttpClient.getLive(SharedPreferencesUtils.getUserId(), new HttpCallback<LiveVO>() {
            @Override
            public void onSuccess(LiveVO liveVO) {
                // The response can arrive after unbind has cleared rvAllLive. Returning here
                // avoids touching a released view.
                if (rvAllLive == null) return;
                // Each successful response builds a new adapter from its own list instead of
                // updating the previous one.
                listAllBeans = liveVO.getD().getListAll();
                liveAdapter = new LiveAdapter(R.layout.live_item, listAllBeans, getContext());
                rvAllLive.setAdapter(liveAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding, which sets rvAllLive to null. The success callback checks for that
        // null.
        unbinder.unbind();
    }
}
