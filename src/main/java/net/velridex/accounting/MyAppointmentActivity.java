/*
 * Plays the lesson videos of one product chosen by the launching screen. onCreate reads the
 * "ProductId" extra and requests the lesson list. On success the list is shown and its first video
 * starts, and tapping a row switches the player to that row's video. An accelerometer listener
 * from the player library is registered in onResume and removed in onPause, so orientation-driven
 * fullscreen is active only while the screen is in front.
 */
package net.velridex.accounting;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.danikula.videocache.HttpProxyCacheServer;

import java.util.List;

import net.velridex.accounting.adapter.AppointmentAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.utils.application;
import net.velridex.accounting.vo.AppointmentVO;

/**
 *  我的预约
 */
public class MyAppointmentActivity extends AppCompatActivity {

    @BindView(R.id.jsFineVideo)
    public JzvdStd jsFineVideo;
    @BindView(R.id.rvMyAppointment)
    public RecyclerView  rvMyAppointment;
    private AppointmentAdapter appointmentAdapter;
    private List<AppointmentVO.DBean.ListBean> listBeans;
    /**
     * Taken from the launching intent; it is null when the extra is absent and is passed to the
     * request as is.
     */
    private String ProductId;
    SensorManager mSensorManager;
    Jzvd.JZAutoFullscreenListener mSensorEventListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        //获取系统的SensorManager
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        ProductId = getIntent().getStringExtra("ProductId");
        rvMyAppointment.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        initData();
    }

    private void initData(){
        HttpClient.getLearningDetails(SharedPreferencesUtils.getUserId(),ProductId,new HttpCallback<AppointmentVO>() {
            @Override
            public void onSuccess(AppointmentVO entity) {
                listBeans = entity.getD().getList();
                // An empty list only shows a toast, so no adapter is set and nothing plays.
                if(listBeans.size() != 0){
                    appointmentAdapter = new AppointmentAdapter(R.layout.appointment_item,listBeans,getApplicationContext());
                    rvMyAppointment.setAdapter(appointmentAdapter);
                    // The first lesson starts playing as soon as the list arrives.
                    setVideoPlay(listBeans.get(0).getVideoFile(),listBeans.get(0).getVideoTitle());
                    appointmentAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                             // The adapter was built from this same list, so a row's position
                             // indexes straight into listBeans.
                             setVideoPlay(listBeans.get(position).getVideoFile(),listBeans.get(position).getVideoTitle());
                        }
                    });
                }else{
                    ToastUtil.showShort(getApplicationContext(),"暂无课程内容");
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

   public void setVideoPlay(String path,String title){
        if(jsFineVideo != null){
            // Playback goes through a local caching proxy: the player reads the proxy URL rather
            // than path itself, so repeat plays can be served from cache.
            HttpProxyCacheServer proxy = application.getProxy(this);
            String proxyUrl = proxy.getProxyUrl(path);//获取代理路径
            JZDataSource jzDataSource = new JZDataSource(proxyUrl, title);
            // Looping restarts the video when it ends.
            jzDataSource.looping = true;
            jsFineVideo.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
            // Simulates a tap on the start button so playback begins without user input.
            jsFineVideo.startButton.performClick();
        }
    }

    @OnClick(R.id.layoutBack)
    void back(){
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the player library reports it handled the back press, for example by leaving
        // fullscreen, the activity finishes at once. Otherwise the normal back handling applies.
        if (Jzvd.backPress()) {
            finish();
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        // Pauses whichever player is currently playing, so playback stops when the screen leaves
        // the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers at the normal sensor rate, paired with the unregister call in onPause.
        Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
}
