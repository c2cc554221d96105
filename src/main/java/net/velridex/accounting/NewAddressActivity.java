/*
 * Collects a recipient name, phone number and detail address, plus a province and city chosen from
 * two fixed, index-aligned tables. It validates them and sends them to HttpClient.SaveAddress. The
 * picker callback fills the id and name fields that saveAddress reads, so a save before any pick
 * is rejected with a toast. A server code of 1 closes the screen. Any other code shows the server
 * message and leaves the form open.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.MessageVO;

/**
 * 新增收货地址。保存后关闭，AddressActivity 在 onResume 中重新加载列表。
 */
public class NewAddressActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before it. tvAddress is also the click
     * target for address.
     */
    @BindView(R.id.edtUserName)
    public EditText edtUserName;
    @BindView(R.id.edtPhone)
    public EditText edtPhone;
    @BindView(R.id.edtAddressName)
    public EditText edtAddressName;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * 省份 {ProviceId, ProviceName}，与 CITYS 按下标对应。
     */
    static final String[][] PROVINCES = {
            {"110000", "北京市"},
            {"310000", "上海市"},
            {"440000", "广东省"},
            {"320000", "江苏省"},
            {"330000", "浙江省"}
    };
    /**
     * 各省的城市 {CityId, CityName}。
     */
    static final String[][][] CITYS = {
            {{"110100", "北京市"}},
            {{"310100", "上海市"}},
            {{"440100", "广州市"}, {"440300", "深圳市"}},
            {{"320100", "南京市"}, {"320500", "苏州市"}},
            {{"330100", "杭州市"}, {"330200", "宁波市"}}
    };

    /**
     * The four province and city fields stay empty until the picker callback sets them, and
     * saveAddress refuses to send while the names are empty. AddressId is passed through unchanged
     * and is never set in this class.
     */
    protected String AddressId = "";
    protected String ProviceId = "";
    protected String ProviceName = "";
    protected String CityId = "";
    protected String CityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        // bind must follow setContentView so the bound views exist. tvTitle is used right after.
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        tvTitle.setText("新增地址");
        findViewById(R.id.layoutBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //选择省市
    @OnClick(R.id.tvAddress)
    void address() {
        // Row i of options1Items is PROVINCES[i], and options2Items.get(i) lists CITYS[i]. Because
        // of that, the picker's indexes map straight back into the tables. The lists are rebuilt
        // on each tap.
        final List<String> options1Items = new ArrayList<>();
        final List<List<String>> options2Items = new ArrayList<>();
        for (int i = 0; i < PROVINCES.length; i++) {
            options1Items.add(PROVINCES[i][1]);
            List<String> citys = new ArrayList<>();
            for (int j = 0; j < CITYS[i].length; j++) {
                citys.add(CITYS[i][j][1]);
            }
            options2Items.add(citys);
        }
        // options3 is ignored, because only two levels are given to setPicker.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Example: choosing the third province and its second city gives options1=2 and
                // options2=1. That yields ProviceId "440000" and CityId "440300" from CITYS[2][1].
                ProviceId = PROVINCES[options1][0];
                ProviceName = PROVINCES[options1][1];
                CityId = CITYS[options1][options2][0];
                CityName = CITYS[options1][options2][1];
                // For that pick the label reads "广东省 深圳市".
                tvAddress.setText(ProviceName + " " + CityName);
            }
        }).setTitleText("选择地区")
                .build();
        // The two lists must line up by index with the tables, or the callback would read the
        // wrong row.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    //保存地址
    @OnClick(R.id.tvSaveAddress)
    void saveAddress() {
        // Trimming means input made only of spaces counts as empty.
        String userName = edtUserName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String addressName = edtAddressName.getText().toString().trim();
        // The checks run in order and return at the first failure, so each tap shows at most one
        // message.
        if (userName.equals("")) {
            ToastUtil.showShort(getApplicationContext(), "收货人为空！");
            return;
        }
        if (phone.equals("")) {
            ToastUtil.showShort(getApplicationContext(), "手机号为空！");
            return;
        }
        if (ProviceName.equals("") || CityName.equals("")) {
            ToastUtil.showShort(getApplicationContext(), "请选择所在地区！");
            return;
        }
        // 编辑时（有 AddressId）详细地址可留空，保留原地址
        if (addressName.equals("") && AddressId.equals("")) {
            ToastUtil.showShort(getApplicationContext(), "详细地址为空！");
            return;
        }
        // The argument order is names first, then the two ids, then AddressId. The user id is read
        // from SharedPreferencesUtils at save time.
        HttpClient.SaveAddress(SharedPreferencesUtils.getUserId(), userName, phone, ProviceName, CityName,
                addressName, ProviceId, CityId, AddressId, new HttpCallback<MessageVO>() {
                    @Override
                    public void onSuccess(MessageVO messageVO) {
                        // Only code 1 counts as saved; any other code keeps the form so it can be
                        // corrected.
                        if (messageVO.getD().getCode() == 1) {
                            ToastUtil.showShort(getApplicationContext(), "保存成功");
                            finish();
                        } else {
                            // The "" + prefix turns a null message into the text null instead of
                            // passing null on.
                            ToastUtil.showShort(getApplicationContext(), "" + messageVO.getD().getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Any failure shows the same message and keeps the entered data on screen
                        // for a retry.
                        ToastUtil.showShort(getApplicationContext(), "保存失败");
                    }
                });
    }
}
