/*
 * On any registered content change, reads the music stream volume as a fraction of its maximum.
 * Only when that fraction differs from lastValue does it store it and send it through the JS
 * bridge to every registered session. lastValue is the state onChange and refresh share.
 */
package app.ad.state;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import app.ad.session.tracking.JsBridge;
import app.ad.session.tracking.SessionRegistry;
import app.ad.video.AdSession;

/**
 * Watches the system settings and hands every session the media volume (0 to 1) when it changes.
 */
public class SettingsObserver extends ContentObserver {
    public final Context context;
    public float lastValue;

    public SettingsObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
    }

    public float readValue() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A zero maximum gives 0 instead of dividing by zero. For example, 7 of 15 gives about
        // 0.467.
        return max <= 0 ? 0.0F : (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / max;
    }

    public void refresh() {
        for (AdSession session : SessionRegistry.instance.getSessions()) {
            JsBridge.instance.call(session.publisher.e(), "setDeviceVolume", String.valueOf(lastValue));
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        float value = readValue();
        // This is an exact float comparison. lastValue starts at 0, so a first reading of 0 sends
        // nothing.
        if (value != lastValue) {
            lastValue = value;
            refresh();
        }
    }
}
