/*
 * Lists the current user's addresses and links to the screen that adds a new one. The list comes
 * from HttpClient.getAddressList, called with the user id read from SharedPreferencesUtils. Each
 * successful reply builds a fresh AddressAdapter and puts it on rvAddress. The request runs in
 * onCreate and again in every onResume, so the list reloads when the user comes back from
 * NewAddressActivity. The static addressActivity field exposes the most recently created instance
 * to other code.
 */
package net.velridex.accounting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.velridex.accounting.adapter.AddressAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.AddressVO;

public class AddressActivity extends AppCompatActivity {

    @BindView(R.id.rvAddress)
    public RecyclerView rvAddress;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    private List<AddressVO.DBean.ListBean> listBeans;
    private AddressAdapter addressAdapter;
    /**
     * Set in onCreate to the instance being created, so a second AddressActivity overwrites the
     * first.
     */
    public static AddressActivity addressActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true, false);
        ButterKnife.bind(this);
        addressActivity = this;

        tvTitle.setText("地址管理");
        rvAddress.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getAddressList();
    }

    /**
     * Public so it can be called from outside this screen. Each success replaces the adapter and
     * its list, so no rows from an earlier load stay on screen.
     */
    public void getAddressList(){
        String userid = SharedPreferencesUtils.getUserId();
        HttpClient.getAddressList(userid, new HttpCallback<AddressVO>() {
            @Override
            public void onSuccess(AddressVO addressVO) {
                listBeans = addressVO.getD().getList();
                addressAdapter = new AddressAdapter(R.layout.address_item,listBeans,AddressActivity.this);
                rvAddress.setAdapter(addressAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
    @Override
    protected void onResume(){
        super.onResume();
        getAddressList();
    }

    @OnClick(R.id.layoutBack)
    void back(){
        finish();
    }
    @OnClick(R.id.tvAdd)
    void goNewAddress(){
        Intent intent = new Intent(getApplicationContext(),NewAddressActivity.class);
        startActivity(intent);
    }

}
