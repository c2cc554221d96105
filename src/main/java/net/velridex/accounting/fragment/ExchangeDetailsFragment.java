/*
 * Shows the signed-in user's exchange details in a vertical list, reusing the collect-records
 * screen and item layouts. onCreateView inflates, binds, sets a linear layout manager and fires
 * the request. The success callback stores the returned list and attaches an
 * ExchangeDetailsAdapter built from it.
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

import net.velridex.accounting.ExchangeDetailsAdapter;
import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.ExchangeDetailsVO;

public class ExchangeDetailsFragment extends Fragment {
    private View view;
    private Unbinder unbinder;
    private ExchangeDetailsAdapter exchangeDetailsAdapter;
    @BindView(R.id.rvCollectRecords)
    public RecyclerView rvCollectRecords;

    private List<ExchangeDetailsVO.DBean.ListBean> listBeans;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is shared with CollectRecordsFragment. That is why the bound RecyclerView
        // here has the id and field name rvCollectRecords.
        view = inflater.inflate(R.layout.collectrecords_fragment, container, false);
        unbinder = ButterKnife.bind(this,view);
        // This has to follow ButterKnife.bind, which is what assigns rvCollectRecords.
        rvCollectRecords.setLayoutManager(new LinearLayoutManager(getActivity()));
        getExchangeDetails();
        return view;
    }
    private void getExchangeDetails(){
        HttpClient.getExchangeDetails(SharedPreferencesUtils.getUserId(), new HttpCallback<ExchangeDetailsVO>() {
            @Override
            public void onSuccess(ExchangeDetailsVO exchangeDetailsVO) {
                // The list is kept in listBeans and handed to the adapter as is. The adapter draws
                // each entry with the collect-records item layout.
                listBeans = exchangeDetailsVO.getD().getList();
                exchangeDetailsAdapter = new ExchangeDetailsAdapter(R.layout.collectrecords_item,listBeans,getContext());
                rvCollectRecords.setAdapter(exchangeDetailsAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
