/*
 * Plain holder of one playable track: title, audio path given to MediaPlayer, cover path loaded by
 * Glide, and duration in milliseconds, where 0 means unknown until AudioPlayer fills it from the
 * prepared player.
 */
package net.velridex.accounting.play.vo;

/**
 * 一条可播放的音频
 */
public class Music {
    private String title;
    /**
     * 音频地址
     */
    private String path;
    private String coverPath;
    /**
     * 时长，毫秒
     */
    private long duration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
