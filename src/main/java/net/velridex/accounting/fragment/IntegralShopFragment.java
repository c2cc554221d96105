/*
 * Shows the user's points-mall items in a vertical list. onCreateView binds the RecyclerView
 * through ButterKnife, gives it a linear layout manager, and only then starts the request. The
 * callback wraps the response list in an IntegralShopAdapter. onDestroy releases the binding,
 * which nulls the field the callback checks.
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
import net.velridex.accounting.adapter.IntegralShopAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.IntegralShopVO;

public class IntegralShopFragment extends Fragment {
    private View view;
    @BindView(R.id.rvIntegralShop)
    public RecyclerView rvIntegralShop;
    private IntegralShopAdapter integralShopAdapter;
    private List<IntegralShopVO.DBean.ListBean> listBeans;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.integralshop_fragment,container,false);
        unbinder = ButterKnife.bind(this, view);
        rvIntegralShop.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new request goes out each time the view is created, keyed by the user id held in
        // SharedPreferencesUtils.
        getIntegralShop();
        return view;
    }

    private void getIntegralShop() {
        HttpClient.getPointsMall(SharedPreferencesUtils.getUserId(), new HttpCallback<IntegralShopVO>() {
            @Override
            public void onSuccess(IntegralShopVO integralShopVO) {
                // unbind sets this field to null, so a response that arrives after onDestroy is
                // dropped here instead of touching a released view.
                if (rvIntegralShop == null) return;
                listBeans = integralShopVO.getD().getList();
                integralShopAdapter = new IntegralShopAdapter(R.layout.integralshop_item,listBeans,getContext());
                rvIntegralShop.setAdapter(integralShopAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A second unbind throws IllegalStateException, because the binder clears its target on
        // the first call.
        unbinder.unbind();
    }
}
