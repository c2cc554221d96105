/*
 * Shows the signed-in user's collect records as a vertical list. onCreateView inflates the layout,
 * binds the RecyclerView with ButterKnife, sets its layout manager and starts the request. The
 * asynchronous callback then builds an adapter from the response list. onDestroy releases the
 * bindings.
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
import net.velridex.accounting.adapter.CollectRecordsAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.CollectRecordVO;

public class CollectRecordsFragment extends Fragment {
    private View view;
    private Unbinder unbinder;
    private CollectRecordsAdapter collectRecordsAdapter;
    @BindView(R.id.rvCollectRecords)
    public RecyclerView rvCollectRecords;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.collectrecords_fragment, container, false);
        // Binding has to come before the next line: ButterKnife.bind fills rvCollectRecords from
        // the inflated view, and the next line dereferences it.
        unbinder = ButterKnife.bind(this,view);

        rvCollectRecords.setLayoutManager(new LinearLayoutManager(getActivity()));
        getCollectRecords();
        return view;
    }
    private void getCollectRecords(){
        HttpClient.getCollectRecords(SharedPreferencesUtils.getUserId(), new HttpCallback<CollectRecordVO>() {
            @Override
            public void onSuccess(CollectRecordVO collectRecordVO) {
                // onDestroy's unbind sets rvCollectRecords to null. A response that arrives after
                // that returns here instead of throwing a NullPointerException.
                if (rvCollectRecords == null) return;
                List<CollectRecordVO.DBean.ListBean> collectRecordVOS = collectRecordVO.getD().getList();
                collectRecordsAdapter = new CollectRecordsAdapter(R.layout.collectrecords_item,collectRecordVOS,getActivity());
                rvCollectRecords.setAdapter(collectRecordsAdapter);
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
