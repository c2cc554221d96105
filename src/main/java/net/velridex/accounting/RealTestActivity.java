/*
 * Lists past exam papers for the course named by the courseId extra, fetched with the stored user
 * id. Any StringEvent posted on the default EventBus while the activity is registered triggers the
 * same fetch again, so other screens can ask for a refresh. Registration happens in onCreate and
 * is undone in onDestroy.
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

import net.velridex.accounting.adapter.RealTestAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.RealTestVO;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealTestActivity extends AppCompatActivity {

    @BindView(R.id.rvRealTest)
    public RecyclerView rvRealTest;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    private List<RealTestVO.DBean.ListBean> listBeans;
    private RealTestAdapter realTestAdapter;
    private String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_test);
        // Must be paired with the unregister in onDestroy; otherwise the bus keeps a reference to
        // the finished activity and keeps delivering events to it.
        EventBus.getDefault().register(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true,false);
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("courseId");
        tvTitle.setText("历年真题");
        rvRealTest.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getRealTest();
    }
    private void getRealTest() {
        HttpClient.getRealTest(SharedPreferencesUtils.getUserId(), courseId, new HttpCallback<RealTestVO>() {
            @Override
            public void onSuccess(RealTestVO realTestVO) {
                // Each success replaces the list and installs a new adapter built from it.
                listBeans = realTestVO.getD().getList();
                realTestAdapter = new RealTestAdapter(R.layout.realtest_item, listBeans, RealTestActivity.this);
                rvRealTest.setAdapter(realTestAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
    /**
     * Runs on the main thread whatever thread posted the event; only the event's arrival matters,
     * and its content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jie(StringEvent stringEvent){
        getRealTest();
}

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
