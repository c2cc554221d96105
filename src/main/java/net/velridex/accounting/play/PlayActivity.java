/*
 * Full-screen player page that mirrors the shared AudioPlayer. On create it wires the back,
 * play/pause and seek controls, fills itself from the track AudioPlayer already holds, then
 * registers as a listener so later events keep the cover, title, seek bar and time labels current.
 * The seek bar works in milliseconds: its max is the track duration and its progress is the
 * position from onPublish. While the user drags, isDragging stops onPublish from moving the thumb,
 * and the seek is sent only on release. onDestroy removes the listener again.
 */
package net.velridex.accounting.play;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.Locale;

import net.velridex.accounting.R;
import net.velridex.accounting.play.service.AudioPlayer;
import net.velridex.accounting.play.service.OnPlayerEventListener;
import net.velridex.accounting.play.vo.AlbumPlayListVO;
import net.velridex.accounting.play.vo.Music;
import net.velridex.accounting.utils.StatusBarUtil;

/**
 * 电台播放页：显示 AudioPlayer 当前音频的封面、标题和进度，可播放/暂停、拖动进度。
 */
public class PlayActivity extends AppCompatActivity implements OnPlayerEventListener {

    private TextView tvTitle;
    private ImageView ivPlayCover;
    private TextView tvPlayTitle;
    private SeekBar sbProgress;
    private TextView tvCurrentTime;
    private TextView tvTotalTime;
    private ImageView ivPlayPause;
    /**
     * True only between touch start and touch stop on the seek bar; onPublish skips its updates
     * meanwhile so the periodic position reports do not drag the thumb back under the finger.
     */
    private boolean isDragging = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, false);
        tvTitle = findViewById(R.id.tvTitle);
        ivPlayCover = findViewById(R.id.ivPlayCover);
        tvPlayTitle = findViewById(R.id.tvPlayTitle);
        sbProgress = findViewById(R.id.sbProgress);
        tvCurrentTime = findViewById(R.id.tvCurrentTime);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        ivPlayPause = findViewById(R.id.ivPlayPause);
        tvTitle.setText("正在播放");
        findViewById(R.id.layoutBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioPlayer.get().playPause();
            }
        });
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user moves update the label here, because progress set from onPublish
                    // already writes the label itself.
                    tvCurrentTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isDragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isDragging = false;
                // One seek per drag, sent on release; AudioPlayer ignores it unless a track is
                // playing or paused.
                AudioPlayer.get().seekTo(seekBar.getProgress());
            }
        });

        // Sync with the current state before listening; with no track the title shows a
        // placeholder and the bar keeps its layout values.
        Music music = AudioPlayer.get().getPlayMusic();
        if (music != null) {
            onChange(music);
        } else {
            tvPlayTitle.setText("暂无播放");
        }
        // isPlaying is true only after addAndPlay has set a track, so onPlayerStart always finds
        // one here.
        if (AudioPlayer.get().isPlaying()) {
            onPlayerStart();
        } else {
            onPlayerPause();
        }
        // Registered after the initial fill; a repeated add is ignored by AudioPlayer.
        AudioPlayer.get().addOnPlayEventListener(this);
    }

    @Override
    protected void onDestroy() {
        // Without this the singleton player would keep calling into this finished page's views.
        AudioPlayer.get().removeOnPlayEventListener(this);
        super.onDestroy();
    }

    @Override
    public void onChange(Music music) {
        tvPlayTitle.setText(music.getTitle());
        // Duration is 0 for tracks whose length is not yet known, giving max 0 until onPlayerStart
        // sets it.
        sbProgress.setMax((int) music.getDuration());
        sbProgress.setProgress(0);
        sbProgress.setSecondaryProgress(0);
        tvCurrentTime.setText(formatTime(0));
        tvTotalTime.setText(formatTime(music.getDuration()));
        Glide.with(this).load(music.getCoverPath()).into(ivPlayCover);
    }

    @Override
    public void onChanges(AlbumPlayListVO.DataBean.PageQueryBean.ListBean music) {
    }

    @Override
    public void onPlayerStart() {
        // 时长可能在准备好之后才知道
        Music music = AudioPlayer.get().getPlayMusic();
        // Example: a stream built without a length gets max 0 in onChange; onPrepared fills 185000
        // ms, so here the max becomes 185000 and the total reads 03:05.
        sbProgress.setMax((int) music.getDuration());
        tvTotalTime.setText(formatTime(music.getDuration()));
        ivPlayPause.setImageResource(android.R.drawable.ic_media_pause);
        ivPlayPause.setContentDescription("暂停");
    }

    @Override
    public void onPlayerPause() {
        ivPlayPause.setImageResource(android.R.drawable.ic_media_play);
        ivPlayPause.setContentDescription("播放");
    }

    @Override
    public void onPublish(int progress) {
        if (!isDragging) {
            sbProgress.setProgress(progress);
            tvCurrentTime.setText(formatTime(progress));
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Percent is scaled to the bar's millisecond range: max 185000 and 40 percent give 74000.
        sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
    }

    /**
     * 毫秒 → mm:ss
     */
    private static String formatTime(long millis) {
        // Integer division drops partial seconds: 185999 ms is 185 s, shown as 03:05. Minutes are
        // not wrapped into hours, so 3725000 ms shows 62:05.
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
