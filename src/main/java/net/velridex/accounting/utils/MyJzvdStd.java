/*
 * Extends the JzvdStd video player with a mute button and endless looping. init binds the button
 * from the custom layout that getLayoutId supplies, and clicks on it flip the process-wide
 * application.isMute flag. setVolume then applies the flag to both the icon and mediaInterface.
 * onPrepared applies the flag again whenever playback becomes ready, so each player follows the
 * mute state that any other player last set.
 */
package net.velridex.accounting.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import net.velridex.accounting.R;

public class MyJzvdStd extends JzvdStd {
    private ImageView imgMute;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The layout from getLayoutId must contain a view with id mute, or imgMute is null and the
        // next call throws.
        imgMute = findViewById(R.id.mute);
        imgMute.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_jz_layout_std;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        setVolume();
    }


    public void setVolume() {
        if (application.isMute) {
            imgMute.setImageDrawable(getResources().getDrawable(R.drawable.jz_mute));
            // Left and right channel gains: 0 silences the audio and 1 plays it at full volume.
            mediaInterface.setVolume(0, 0);
        } else {
            imgMute.setImageDrawable(getResources().getDrawable(R.drawable.jz_volume));
            mediaInterface.setVolume(1, 1);
        }
    }

    @Override
    public void onClick(View v) {
        // The parent handles its standard controls first; only the mute id is handled here.
        super.onClick(v);
        if (v.getId() == R.id.mute) {
            application.isMute = !application.isMute;
            setVolume();
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // 循环播放
        startVideo();
    }
}
