/*
 * Mini play bar bound to views inside a given FrameLayout, mirroring AudioPlayer like the play
 * page but with a plain ProgressBar and no seeking. The constructor finds the views and shows the
 * track already loaded; it does not register itself, so the caller must pass it to
 * addOnPlayEventListener to receive later events. Progress and buffering use the same millisecond
 * range as the track duration.
 */
package net.velridex.accounting.play.executor;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.velridex.accounting.R;
import net.velridex.accounting.play.service.AudioPlayer;
import net.velridex.accounting.play.service.OnPlayerEventListener;
import net.velridex.accounting.play.vo.AlbumPlayListVO;
import net.velridex.accounting.play.vo.Music;

/**
 * 电台页底部播放条（fl_play_bar 中的 include_play_bar）：封面、标题、播放/暂停、进度
 */
public class ControlPanel implements View.OnClickListener, OnPlayerEventListener {
    /**
     * Used for string resources, Glide and the destroyed check.
     */
    private Activity activity;
    private ImageView ivPlayBarCover;
    private TextView tvPlayBarTitle;
    private ImageView ivPlayBarPlay;
    private ProgressBar mProgressBar;

    public ControlPanel(FrameLayout flPlayBar, Activity activity) {
        this.activity = activity;
        ivPlayBarCover = flPlayBar.findViewById(R.id.iv_play_bar_cover);
        tvPlayBarTitle = flPlayBar.findViewById(R.id.tv_play_bar_title);
        ivPlayBarPlay = flPlayBar.findViewById(R.id.iv_play_bar_play);
        mProgressBar = flPlayBar.findViewById(R.id.pb_play_bar);
        ivPlayBarPlay.setOnClickListener(this);
        // A new bar shows what is already playing.
        Music music = AudioPlayer.get().getPlayMusic();
        if (music != null) {
            onChange(music);
            // When the track is paused or idle the button keeps the icon set by the layout.
            if (AudioPlayer.get().isPlaying()) {
                onPlayerStart();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play_bar_play) {
            AudioPlayer.get().playPause();
        }
    }

    @Override
    public void onChange(Music music) {
        tvPlayBarTitle.setText(music.getTitle());
        mProgressBar.setMax((int) music.getDuration());
        mProgressBar.setProgress(0);
        mProgressBar.setSecondaryProgress(0);
        // Skips the cover once the activity is destroyed, since Glide will not start a load for a
        // destroyed activity.
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(music.getCoverPath()).into(ivPlayBarCover);
        }
    }

    @Override
    public void onChanges(AlbumPlayListVO.DataBean.PageQueryBean.ListBean music) {
    }

    @Override
    public void onPlayerStart() {
        // The length may only be known once the stream is prepared.
        mProgressBar.setMax((int) AudioPlayer.get().getPlayMusic().getDuration());
        ivPlayBarPlay.setImageResource(android.R.drawable.ic_media_pause);
        ivPlayBarPlay.setContentDescription(activity.getString(R.string.play_bar_pause));
    }

    @Override
    public void onPlayerPause() {
        ivPlayBarPlay.setImageResource(android.R.drawable.ic_media_play);
        ivPlayBarPlay.setContentDescription(activity.getString(R.string.play_bar_play));
    }

    @Override
    public void onPublish(int progress) {
        // No drag state on the bar, so every tick is applied.
        mProgressBar.setProgress(progress);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Example: max 200000 and 25 percent give secondary progress 50000.
        mProgressBar.setSecondaryProgress(mProgressBar.getMax() * percent / 100);
    }
}
