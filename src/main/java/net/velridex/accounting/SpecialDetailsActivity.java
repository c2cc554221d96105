/*
 * Shows one radio topic. onCreate reads the RadioTopicsId extra and starts two independent
 * requests. getDetails fetches the topic's audio list through HttpClient and wires item clicks to
 * play. getSpecial posts a JSON body with OkHttp, stores the topic name and cover URL in fields,
 * then sends message 200 to the handler, which fills tvTeacherName and loads the cover on the main
 * thread. play converts a clicked item into the RadiosVO list type, lets PlayOnlineMusic run, then
 * builds a Music with a measured duration and queues it in AudioPlayer.
 */
package net.velridex.accounting;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.IOException;
import java.util.List;

import net.velridex.accounting.adapter.SpecialListAdapter;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.play.executor.PlayOnlineMusic;
import net.velridex.accounting.play.service.AudioPlayer;
import net.velridex.accounting.play.vo.Music;
import net.velridex.accounting.utils.PostBodyUtil;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.RadiosVO;
import net.velridex.accounting.vo.SpecialDetailsVO;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题详情
 */
public class SpecialDetailsActivity extends AppCompatActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvSpecialDetails)
    public RecyclerView rvSpecialDetails;
    @BindView(R.id.tvTeacherName)
    public TextView tvTeacherName;

    private List<SpecialDetailsVO.DBean.RadioAudioListBean> radioAudioListBeans;
    private SpecialListAdapter specialListAdapter;
    private String RadioTopicsId;
    /**
     * Together with RadioTopicsURL, written on OkHttp's callback thread and read by the handler
     * after message 200 arrives; the message is the only handoff between those threads.
     */
    private String RadioTopicsName;
    @BindView(R.id.ivSpecialDetails)
    public ImageView ivSpecialDetails;
    private String RadioTopicsURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_details);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        rvSpecialDetails.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        RadioTopicsId = getIntent().getStringExtra("RadioTopicsId");
        tvTitle.setText("专题详情");
        // The two requests run concurrently and either may finish first; they fill separate views,
        // so their order does not matter.
        getDetails(SharedPreferencesUtils.getUserId());
        getSpecial(SharedPreferencesUtils.getUserId());
    }

    /**
     * 获取专题详情列表
     */
    private void getDetails(String UserId) {
        HttpClient.getradioStationDetails(RadioTopicsId, UserId, new HttpCallback<SpecialDetailsVO>() {
            @Override
            public void onSuccess(SpecialDetailsVO data) {
                radioAudioListBeans = data.getD().getRadioAudioList();
                specialListAdapter = new SpecialListAdapter(R.layout.speciallist_item, radioAudioListBeans, getApplicationContext());
                rvSpecialDetails.setAdapter(specialListAdapter);
                // A fresh listener is attached to each new adapter, so clicks always index the
                // list that adapter shows.
                specialListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes radioAudioListBeans, the same list given to the
                        // adapter, so the clicked row and the item match.
                        SpecialDetailsVO.DBean.RadioAudioListBean radioAudioListBean = radioAudioListBeans.get(position);
                        // Only the audio URL, name and cover URL are copied, because these are all
                        // play reads from the bean.
                        RadiosVO.DBean.ListBean listBean = new RadiosVO.DBean.ListBean();
                        listBean.setRadioAudioURL(radioAudioListBean.getRadioAudioURL());
                        listBean.setRadioAudioName(radioAudioListBean.getRadioAudioName());
                        listBean.setRadioTopicsURL(radioAudioListBean.getRadioTopicsURL());
                        play(listBean);
                    }
                });
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * 获取专题详情
     */
    private void getSpecial(String UserId) {
        final OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        // The JSON body comes from PostBodyUtil, built from the user id and topic id.
        RequestBody body = RequestBody.create(JSON, PostBodyUtil.getSpecial(UserId, RadioTopicsId));
        Request request = new Request.Builder()
                .url("http://edu.example/ws_InsterApp.asmx/GetradioStationDetails")
                .post(body)
                .build();
        Call call = client.newCall(request);
        // enqueue calls back on a background thread, which is why views are not touched here and a
        // Handler message is used instead.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Expects {"d":{"RadioTopicsFirst":{...}}}; on a JSONException the fields keep
                    // their earlier values (null the first time), and message 200 is still sent.
                    JSONObject D = jsonObject.getJSONObject("d");
                    JSONObject Content=  D.getJSONObject("RadioTopicsFirst");
                    RadioTopicsName = Content.getString("RadioTopicsName");
                    RadioTopicsURL = Content.getString("RadioTopicsURL");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The Bundle stays empty; the data travels in the fields, and the message only
                // signals that they are ready.
                Bundle data = new Bundle();
                Message msg = Message.obtain();
                msg.setData(data);
                msg.what = 200;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Created with no Looper argument while the activity is being constructed on the main thread,
     * so handleMessage runs there and may update views.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    tvTeacherName.setText(RadioTopicsName);
                    // RoundedCorners(20) gives the cover a 20-pixel corner radius.
                    Glide.with(SpecialDetailsActivity.this).load(RadioTopicsURL)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivSpecialDetails);


                    break;
                default:
                    break;
            }
        }
    };


    private void play(RadiosVO.DBean.ListBean onlineMusic){
        PlayOnlineMusic playOnlineMusic = new PlayOnlineMusic(SpecialDetailsActivity.this, onlineMusic) {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onExecuteSuccess(Music music) {
                // Built from the clicked list item rather than from the music argument, so the
                // title, path and cover always match the row tapped.
                Music music1 = new Music();
                music1.setTitle(onlineMusic.getRadioAudioName());
                music1.setPath(onlineMusic.getRadioAudioURL());
                music1.setCoverPath(onlineMusic.getRadioTopicsURL());
                try {
                    // prepare loads the stream synchronously, so getDuration returns the length in
                    // milliseconds; the player is released once the value is read.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(onlineMusic.getRadioAudioURL());
                    mediaPlayer.prepare();
                    int duration = mediaPlayer.getDuration();
                    Log.e("getRingDuring",""+duration);
                    music1.setDuration(duration);
                    mediaPlayer.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                AudioPlayer.get().addAndPlay(music1);
                ToastUtil.showShort(SpecialDetailsActivity.this, "已添加到播放列表");
            }

            @Override
            public void onExecuteFail(Exception e) {
                ToastUtil.showShort(SpecialDetailsActivity.this, "暂时无法播放");
            }
        };
        playOnlineMusic.execute();
    }
    //    根据网络音频获取时长

    public static int getRingDuring(String mUri) {

        MediaPlayer mediaPlayer = new MediaPlayer();

        int duration = 0;

        try {
            mediaPlayer.setDataSource(mUri);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            if (duration != 0) {
                mediaPlayer.release();
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        return duration;
    }
    @OnClick(R.id.layoutBack)
    void back() {
        this.finish();
    }
}
