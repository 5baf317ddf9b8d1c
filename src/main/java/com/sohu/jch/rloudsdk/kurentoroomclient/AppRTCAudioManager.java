/*
 * Switches the audio service into communication mode with the loudspeaker on between start and
 * stop, saving the earlier mode and speaker flag first so stop can restore them. The running flag
 * makes repeated calls harmless: a second start cannot overwrite the saved values with call-mode
 * ones, and stop before any start changes nothing.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient;

import android.content.Context;
import android.media.AudioManager;

import java.util.Collections;
import java.util.Set;

/**
 * Puts the device audio in call mode on the loudspeaker while a room is in use, and gives the
 * previous mode and speaker state back on stop.
 */
public class AppRTCAudioManager {
    public enum AudioDevice {SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE}

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final AudioManager audioManager;
    private int savedMode;
    private boolean savedSpeakerphone;
    private boolean running;

    private AppRTCAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    /**
     * A null events is allowed; otherwise it is told at once that the speaker is both the selected
     * and the only available device.
     */
    public void start(AudioManagerEvents events) {
        if (running) {
            return;
        }
        running = true;
        savedMode = audioManager.getMode();
        savedSpeakerphone = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
        if (events != null) {
            events.onAudioDeviceChanged(AudioDevice.SPEAKER_PHONE, Collections.singleton(AudioDevice.SPEAKER_PHONE));
        }
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        audioManager.setSpeakerphoneOn(savedSpeakerphone);
        audioManager.setMode(savedMode);
    }
}
