/*
 * Turns a radio list entry into a Music and reports the outcome synchronously: execute calls
 * onPrepare, then onExecuteFail when the audio URL is null or empty, or onExecuteSuccess with
 * title, URL and topic image as cover. Duration stays 0 so AudioPlayer fills it after preparing.
 */
package net.velridex.accounting.play.executor;

import android.app.Activity;
import android.text.TextUtils;

import net.velridex.accounting.play.vo.Music;
import net.velridex.accounting.vo.RadiosVO;

/**
 * 播放网络音频：由电台条目得到 Music，交给 onExecuteSuccess；没有音频地址时 onExecuteFail
 */
public abstract class PlayOnlineMusic {
    private RadiosVO.DBean.ListBean mOnlineMusic;

    public PlayOnlineMusic(Activity activity, RadiosVO.DBean.ListBean onlineMusic) {
        mOnlineMusic = onlineMusic;
    }

    public void execute() {
        onPrepare();
        if (TextUtils.isEmpty(mOnlineMusic.getRadioAudioURL())) {
            onExecuteFail(new IllegalArgumentException("音频地址为空"));
            return;
        }
        Music music = new Music();
        music.setTitle(mOnlineMusic.getRadioAudioName());
        music.setPath(mOnlineMusic.getRadioAudioURL());
        music.setCoverPath(mOnlineMusic.getRadioTopicsURL());
        onExecuteSuccess(music);
    }

    public abstract void onPrepare();

    public abstract void onExecuteSuccess(Music music);

    public abstract void onExecuteFail(Exception e);
}
