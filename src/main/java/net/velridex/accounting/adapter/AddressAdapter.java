/*
 * Renders the user's saved addresses. Each row can delete itself, become the default, or open an
 * edit screen. Delete and default changes go to the server through HttpClient, and on success they
 * ask the static AddressActivity.addressActivity to reload the whole list. Row state therefore
 * comes back from the server instead of being patched locally. Editing passes the row's fields to
 * SaveAddressActivity as Intent extras.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.AddressActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.SaveAddressActivity;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.AddressVO;
import net.velridex.accounting.vo.MessageVO;

public class AddressAdapter extends BaseQuickAdapter<AddressVO.DBean.ListBean, BaseViewHolder> {

    /**
     * Caller's context, used to start SaveAddressActivity and to show error toasts.
     */
    private Context context;

    public AddressAdapter(int layoutResId, List<AddressVO.DBean.ListBean> data, Context context) {
        super(R.layout.address_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final AddressVO.DBean.ListBean listBean) {
        RelativeLayout layoutDel = helper.getView(R.id.layoutDel);
        CheckBox ckDefault = helper.getView(R.id.ckDefault);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        tvUserName.setText(listBean.getConsignee());
        TextView tvUserPhone = helper.getView(R.id.tvUserPhone);
        tvUserPhone.setText(listBean.getPhone());
        TextView tvAddressName = helper.getView(R.id.tvAddressName);
        TextView tvEdit = helper.getView(R.id.tvEdit);
        // Shows the city name and the detailed address joined by one space; the province name is
        // not shown but is sent to the edit screen.
        tvAddressName.setText(listBean.getCityName() + " " + listBean.getDetailedAddress());


        // The checkbox mirrors the server's default flag for this address. A reused row's listener
        // is cleared first, so setting the tick sends no request for the previous row's address.
        ckDefault.setOnCheckedChangeListener(null);
        if (listBean.isIsDefault()){
            ckDefault.setChecked(true);
        }else {
            ckDefault.setChecked(false);
        }


        layoutDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by this row's address id for the current user. A failed request leaves
                // the row in place, since nothing reloads the list.
                HttpClient.deleteAddressPersonal(SharedPreferencesUtils.getUserId(), listBean.getAddressId(), new HttpCallback<MessageVO>() {
                    @Override
                    public void onSuccess(MessageVO messageVO) {
                        // Depends on AddressActivity having set its static addressActivity; the
                        // reload rebinds every row.
                        AddressActivity.addressActivity.getAddressList();
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
            }
        });

        ckDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking sends this row's address id; unticking sends an empty string in its
                // place.
                if (isChecked){
                    setDefaultAddress(listBean.getAddressId());
                }else {
                    setDefaultAddress("");
                }
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Address extra carries the province name and AddressName carries the city
                // name; the detailed address is not passed.
                Intent intent = new Intent(getContext(), SaveAddressActivity.class);
                intent.putExtra("AddressId",listBean.getAddressId());
                intent.putExtra("UserName", listBean.getConsignee());
                intent.putExtra("Phone",listBean.getPhone());
                intent.putExtra("Address",listBean.getProviceName());
                intent.putExtra("AddressName",listBean.getCityName());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Shared by tick and untick. Success reloads the list, so every row's checkbox is reset from
     * the server's default flags; failure toasts the exception message.
     */
    private void setDefaultAddress(String addressId) {
        HttpClient.setPersonalDefaultAddress(SharedPreferencesUtils.getUserId(), addressId, new HttpCallback<MessageVO>() {
            @Override
            public void onSuccess(MessageVO messageVO) {
                AddressActivity.addressActivity.getAddressList();
            }

            @Override
            public void onFail(Exception e) {
                ToastUtil.showShort(context, e.getMessage());
            }
        });
    }
}
