/*
 * Shows the simulation tests for one course. onCreate binds the views, styles the status bar,
 * registers with EventBus, reads the courseId extra and starts the first load. getSimulation asks
 * HttpClient for the list using the stored user id and courseId. On success it builds a new
 * SimulationAdapter and sets it on the RecyclerView. Any StringEvent received while the activity
 * is registered runs the same reload, so the list refreshes when another screen posts one.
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

import net.velridex.accounting.adapter.SimulationAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.vo.SimulationVO;
import net.velridex.accounting.vo.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模拟测试
 */
public class SimulationActivity extends AppCompatActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvSimulation)
    public RecyclerView rvSimulation;
    /**
     * Replaced on each successful load; the adapter created in that same callback holds this list.
     */
    private List<SimulationVO.DBean.ListBean> listBeans;
    private SimulationAdapter simulationAdapter;
    private String courseId ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulation);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        // Paired with unregister in onDestroy, so events reach this screen only while it exists.
        EventBus.getDefault().register(this);
        rvSimulation.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        courseId = getIntent().getStringExtra("courseId");
        tvTitle.setText("模拟测试");
        getSimulation();
    }

    /**
     * 获取模拟测试
     */
    private void getSimulation(){
        // On failure nothing changes, so the previously shown list, if any, stays on screen.
        HttpClient.getSimulation(SharedPreferencesUtils.getUserId(), courseId, new HttpCallback<SimulationVO>() {
            @Override
            public void onSuccess(SimulationVO data) {
                listBeans = data.getD().getList();
                simulationAdapter = new SimulationAdapter(R.layout.simulation_item,listBeans,SimulationActivity.this);
                rvSimulation.setAdapter(simulationAdapter);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Delivered on the main thread so the reload can touch views; the event's contents are ignored
     * and every StringEvent triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jie(StringEvent event) {
        getSimulation();
    }

    @OnClick(R.id.layoutBack)
    void back() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
