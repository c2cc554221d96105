package net.velridex.accounting.play.service;

import net.velridex.accounting.play.vo.AlbumPlayListVO;
import net.velridex.accounting.play.vo.Music;

/**
 * 播放事件
 */
public interface OnPlayerEventListener {

    /**
     * 切换音频
     */
    void onChange(Music music);

    /**
     * 切换专辑中的音频
     */
    void onChanges(AlbumPlayListVO.DataBean.PageQueryBean.ListBean music);

    /**
     * 开始播放
     */
    void onPlayerStart();

    /**
     * 暂停播放
     */
    void onPlayerPause();

    /**
     * 播放进度，毫秒
     */
    void onPublish(int progress);

    /**
     * 缓冲百分比
     */
    void onBufferingUpdate(int percent);
}
