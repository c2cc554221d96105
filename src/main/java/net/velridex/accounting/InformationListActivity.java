/*
 * Lists study-guide items. onCreate sets the header text and a vertical layout manager.
 * getInformationList then fetches the list and, on success, wraps it in an InformationAdapter
 * attached to the RecyclerView. A failed request leaves the list empty.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.velridex.accounting.adapter.InformationAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.MoreHomeInformationVO;

/*
备考资料列表
 */
public class InformationListActivity extends AppCompatActivity {
    @BindView(R.id.rvInformation)
    public RecyclerView rvInformation;
    private List<MoreHomeInformationVO.DBean.ListBean> moreHomeInformationVOS;
    private InformationAdapter informationAdapter;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_list);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        tvTitle.setText("备考指南");
        // The layout manager is set before the request so the RecyclerView is ready when the
        // adapter arrives later.
        rvInformation.setLayoutManager(new LinearLayoutManager(this));
        getInformationList();
    }

    @OnClick(R.id.ivBack)
    void back() {
        finish();
    }

    /*
    获取资讯列表
     */
    private void getInformationList() {
        HttpClient.getMoreHomeInformation(new HttpCallback<MoreHomeInformationVO>() {
            @Override
            public void onSuccess(MoreHomeInformationVO homeInformationVO) {
                // Each successful call builds a new adapter around the response list, replacing
                // any earlier one.
                moreHomeInformationVOS = homeInformationVO.getD().getList();
                // The activity is passed as the third argument, which gives the adapter an
                // Activity context instead of the application context.
                informationAdapter = new InformationAdapter(R.layout.information_item, moreHomeInformationVOS, InformationListActivity.this);
                rvInformation.setAdapter(informationAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
