/*
 * Callback contract through which the player pushes its state to the app: lifecycle events,
 * buffering and position progress, error codes, and decoder or diagnostic reports as numbers and
 * strings.
 */
package com.sohu.player;

/**
 * Playback events of SohuMediaPlayer.
 */
public interface SohuMediaPlayerListener {
    void onPrepared();

    void onComplete();

    void onBufferingStart();

    void onBufferingUpdate(int percent, int speed);

    void onUpdateDuration(int duration);

    void onUpdatePlayPosition(int position);

    void onErrorReport(int what, int extra);

    void onDLNANewVideoUrl(String url);

    void onDecodeTypeChange(int playerType);

    void onCatonAnalysis(String info);

    void onDecoderStatusReport(int status, String info);
}
