/*
 * One instance owns a ToneGenerator on the music stream at maximum volume plus the system
 * vibrator; playBeepSoundAndVibrate plays a 150 ms beep and a 200 ms vibration, and close releases
 * the generator.
 */
package com.mivonia.JTClient.scancode.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * 扫码成功后的提示：响一声并振动
 */
public class BeepManager {

    private final Vibrator vibrator;
    private ToneGenerator toneGenerator;

    public BeepManager(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
    }

    public void playBeepSoundAndVibrate() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrator != null) {
            vibrator.vibrate(200L);
        }
    }

    /**
     * After close the generator is null, so later calls only vibrate, and a repeated close does
     * nothing.
     */
    public void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
