/*
 * Lists a product's teachers in a vertical RecyclerView. ProductId comes from the host activity's
 * intent and is sent with the stored app-data id through HttpClient.getShopDetails. The returned
 * list is shown through a new ShopTeacherAdapter.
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
import net.velridex.accounting.adapter.ShopTeacherAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.vo.ShopDetailsVO;

public class ShopMallTeacherDetailsFragment extends Fragment {

    @BindView(R.id.rvTeacher)
    public RecyclerView rvTeacher;
    private Unbinder unbinder;
    private String ProductId;
    private ShopTeacherAdapter shopTeacherAdapter;
    private List<ShopDetailsVO.DBean.ListBean> listBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.shopmallteacherdetails_fragment,container,false);
        unbinder = ButterKnife.bind(this,v);
        rvTeacher.setLayoutManager(new LinearLayoutManager(getContext()));
        // The host activity's launch intent must carry the ProductId extra; without it the request
        // is sent with a null id.
        ProductId = getActivity().getIntent().getStringExtra("ProductId");

        getTeacherList();

        return v;
    }

    private void getTeacherList() {
        // The same product details call supplies the teacher list through its d list.
        HttpClient.getShopDetails(ProductId, SharedPreferencesUtils.getAppDataId(), new HttpCallback<ShopDetailsVO>() {
            @Override
            public void onSuccess(ShopDetailsVO shopDetailsVO) {
                // Each success builds a fresh adapter over the returned list, replacing anything
                // shown before.
                listBeans = shopDetailsVO.getD().getList();
                shopTeacherAdapter = new ShopTeacherAdapter(R.layout.shopteacher_item, listBeans, getContext());
                rvTeacher.setAdapter(shopTeacherAdapter);
            }

            // Failures are ignored, so the list simply stays empty.
            @Override
            public void onFail(Exception e) {

            }
        });
    }


}
