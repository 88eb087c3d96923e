/*
 * Sets looping at any player info event; returning false leaves it unhandled.
 */
package com.kc.openset.video;

import android.media.MediaPlayer;

public class LoopingInfoListener implements MediaPlayer.OnInfoListener {

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        mp.setLooping(true);
        return false;
    }
}
