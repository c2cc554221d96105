/*
 * Shows the shop's product list. onCreate binds the views, sets up a vertical list and requests
 * the products for the stored app data id, and the success callback creates the adapter from the
 * returned list and attaches it.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.velridex.accounting.adapter.ShoppingMallAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.ShopVO;

public class ShopMallActivity extends AppCompatActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvShop)
    public RecyclerView rvShop;
    private List<ShopVO.DBean.ListBean> listBeans;
    private ShoppingMallAdapter shoppingMallAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_mall);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        ButterKnife.bind(this);
        tvTitle.setText("商城");
        // A vertical linear list; each row uses the shoppingmall_item layout.
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvShop.setLayoutManager(manager);
        getShopList();
    }
    /**
     * The adapter exists only after a successful reply. On failure nothing is shown or reported,
     * and the list stays empty.
     */
    private void getShopList() {
        HttpClient.getShopList(SharedPreferencesUtils.getAppDataId(), new HttpCallback<ShopVO>() {
            @Override
            public void onSuccess(ShopVO shopVO) {
                listBeans = shopVO.getD().getList();
                shoppingMallAdapter=new ShoppingMallAdapter(R.layout.shoppingmall_item,listBeans,ShopMallActivity.this);
                rvShop.setAdapter(shoppingMallAdapter);
            }

            @Override
            public void onFail(Exception exception) {

            }
        });
    }
    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
