/*
 * Reuses the new-address screen to edit an existing address. After the parent's onCreate sets up
 * the page, it retitles it, fills the form from intent extras, and looks the passed province and
 * city names up in the inherited region tables to recover their ids.
 */
package net.velridex.accounting;

import android.os.Bundle;

/**
 * 编辑收货地址（AddressAdapter 的“编辑”打开）。与 NewAddressActivity 同一页面和绑定，
 * 带上 AddressId 保存，即修改该地址。
 */
public class SaveAddressActivity extends NewAddressActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("编辑地址");
        AddressId = getIntent().getStringExtra("AddressId");
        edtUserName.setText(getIntent().getStringExtra("UserName"));
        edtPhone.setText(getIntent().getStringExtra("Phone"));
        // "Address" 为省份名，"AddressName" 为城市名；省市编号从地区列表中按名称找回。
        ProviceName = getIntent().getStringExtra("Address");
        CityName = getIntent().getStringExtra("AddressName");
        // Missing extras become empty strings so the address line below shows a blank instead of
        // the text null.
        if (ProviceName == null) {
            ProviceName = "";
        }
        if (CityName == null) {
            CityName = "";
        }
        tvAddress.setText(ProviceName + " " + CityName);
        // 详细地址不随列表传来，留空则保留原来的
        edtAddressName.setHint("不修改可留空");
        // Scans every province row, matching column 1 (the name) and taking column 0 (the id). The
        // city search runs only in CITYS[i], the same index as the matched province. There is no
        // break, so with duplicate names the last match wins; with no match, ProviceId and CityId
        // stay as the parent left them.
        for (int i = 0; i < PROVINCES.length; i++) {
            if (PROVINCES[i][1].equals(ProviceName)) {
                ProviceId = PROVINCES[i][0];
                for (int j = 0; j < CITYS[i].length; j++) {
                    if (CITYS[i][j][1].equals(CityName)) {
                        CityId = CITYS[i][j][0];
                    }
                }
            }
        }
    }
}
