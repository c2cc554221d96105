/*
 * Process-wide player wrapping one MediaPlayer and a four-value state that decides which calls
 * act. addAndPlay resets and prepares asynchronously; onPrepared starts playback, and while
 * playing a main-thread runnable sends the position to every listener every 300 ms. Pause,
 * completion, error and stop cancel that runnable and tell listeners to show the play icon.
 * Listeners are called in registration order, and playMusic survives a stop so playPause can
 * replay it.
 */
package net.velridex.accounting.play.service;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import net.velridex.accounting.play.vo.Music;

/**
 * 全局音频播放器（MediaPlayer），播放状态通过 OnPlayerEventListener 通知播放条和播放页
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    /**
     * 播放进度的通知间隔，毫秒
     */
    private static final long TIME_UPDATE = 300L;

    private static AudioPlayer instance;

    private MediaPlayer mediaPlayer;
    private Handler handler;
    private Music playMusic;
    private int state = STATE_IDLE;
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();

    /**
     * Built on first call and shared afterwards.
     */
    public static AudioPlayer get() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    private AudioPlayer() {
        // Main-looper handler so publishRunnable runs on the UI thread, where listeners touch
        // views.
        handler = new Handler(Looper.getMainLooper());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A prepare that finishes after the state has left preparing, such as after an
                // error stop, starts nothing.
                if (state == STATE_PREPARING) {
                    // A length already set on the Music is kept; only 0 or negative is replaced by
                    // the player's value.
                    if (playMusic.getDuration() <= 0) {
                        playMusic.setDuration(mp.getDuration());
                    }
                    startPlayer();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A completed player restarts from the beginning on the next start().
                handler.removeCallbacks(publishRunnable);
                // Pause state lets playPause resume through startPlayer; listeners reset their
                // bars to 0.
                state = STATE_PAUSE;
                for (OnPlayerEventListener listener : listeners) {
                    listener.onPublish(0);
                    listener.onPlayerPause();
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                for (OnPlayerEventListener listener : listeners) {
                    listener.onBufferingUpdate(percent);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "play error: " + what + ", " + extra);
                stopPlayer();
                // Returning true marks the error handled; the player is reset to idle.
                return true;
            }
        });
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        // Duplicates are dropped so one listener is not notified twice per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * 播放这条音频（替换当前播放）
     */
    public void addAndPlay(Music music) {
        playMusic = music;
        // Stops position ticks of the old track before the player is reset.
        handler.removeCallbacks(publishRunnable);
        try {
            // reset returns the player to its initial state so setDataSource is allowed whatever
            // it was doing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(music.getPath());
            mediaPlayer.prepareAsync();
            // Listeners get the new track and progress 0 at once, before preparing completes.
            state = STATE_PREPARING;
            for (OnPlayerEventListener listener : listeners) {
                listener.onChange(music);
                listener.onPublish(0);
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + music.getPath(), e);
            for (OnPlayerEventListener listener : listeners) {
                listener.onChange(music);
            }
            stopPlayer();
        }
    }

    /**
     * 播放中则暂停，暂停中则继续，停止后重新播放当前音频
     */
    public void playPause() {
        // While preparing, a press does nothing.
        if (state == STATE_PLAYING) {
            pausePlayer();
        } else if (state == STATE_PAUSE) {
            startPlayer();
        } else if (state == STATE_IDLE && playMusic != null) {
            addAndPlay(playMusic);
        }
    }

    /**
     * 跳到指定位置，毫秒
     */
    public void seekTo(int msec) {
        // Seeking needs a prepared player; in idle or preparing the call is ignored.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            mediaPlayer.seekTo(msec);
            for (OnPlayerEventListener listener : listeners) {
                // Publishes the target immediately instead of waiting for the next tick.
                listener.onPublish(msec);
            }
        }
    }

    public Music getPlayMusic() {
        return playMusic;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    private void startPlayer() {
        mediaPlayer.start();
        state = STATE_PLAYING;
        // First position goes out right away; the runnable then reschedules itself.
        handler.post(publishRunnable);
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerStart();
        }
    }

    private void pausePlayer() {
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(publishRunnable);
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
    }

    private void stopPlayer() {
        handler.removeCallbacks(publishRunnable);
        // Drops the data source; playMusic is kept for a later replay.
        mediaPlayer.reset();
        state = STATE_IDLE;
        for (OnPlayerEventListener listener : listeners) {
            listener.onPublish(0);
            listener.onPlayerPause();
        }
    }

    /**
     * Reports the current position, then reschedules only while playing, so a state change ends
     * the loop at its next run even if not removed.
     */
    private final Runnable publishRunnable = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING) {
                for (OnPlayerEventListener listener : listeners) {
                    listener.onPublish(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, TIME_UPDATE);
            }
        }
    };
}
