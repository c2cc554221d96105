/*
 * Plays one video in a JzvdStd player. onCreate reads the URL and name from the intent, shows the
 * name as the title and starts playback through the app's proxy. Pause, resume, back and destroy
 * are handed to Jzvd's static helpers.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import net.velridex.accounting.utils.StatusBarUtil;
import net.velridex.accounting.utils.application;

/**
 * 直播 / 回放播放页：播放 "VideoUrl"，标题为 "VideoName"。
 */
public class VideoPlayActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that.
     */
    @BindView(R.id.jsFineVideo)
    public JzvdStd jsFineVideo;
    private String VideoUrl;
    private String VideoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // Must follow setContentView, because binding searches the views that call just inflated.
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        VideoUrl = getIntent().getStringExtra("VideoUrl");
        VideoName = getIntent().getStringExtra("VideoName");
        // The title and back views are found by hand rather than bound, and back simply finishes
        // the activity.
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(VideoName);
        findViewById(R.id.layoutBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setVideoPlay(VideoUrl, VideoName);
    }

    /**
     * Returns without touching the player when url is null or empty. Otherwise the URL is
     * rewritten by the proxy from application.getProxy, and the player is set up with it and
     * started by simulating a tap on its start button.
     */
    public void setVideoPlay(String url, String videoName) {
        if (url == null || url.equals("")) {
            return;
        }
        String proxyUrl = application.getProxy(this).getProxyUrl(url);
        jsFineVideo.setUp(proxyUrl, videoName);
        jsFineVideo.startButton.performClick();
    }

    @Override
    public void onBackPressed() {
        // If Jzvd handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so playback follows whether the screen is in the
        // foreground.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player so no playback outlives this screen.
        Jzvd.releaseAllVideos();
    }
}
