/*
 * Immutable value object holding the media choices the WebRTC peer reads: every field is final,
 * set once through the constructor and exposed only by getters. The nested enums name the
 * renderer, codecs and camera side, and NBMVideoFormat bundles capture width, height, image format
 * and frame rate.
 */
package com.sohu.jch.rloud.webrtcpeer;

/**
 * Media settings of the WebRTC peer: renderer, codecs, bandwidths, capture format, camera and
 * whether video is sent.
 */
public class NBMMediaConfiguration {
    public enum NBMRendererType {NATIVE, OPENGLES}

    public enum NBMAudioCodec {OPUS, ISAC}

    public enum NBMVideoCodec {VP8, VP9, H264}

    public enum NBMCameraPosition {ANY, BACK, FRONT}

    /**
     * Plain final-field holder; the peer reads width, height and frameRate from it when capture
     * starts.
     */
    public static class NBMVideoFormat {
        public final int width;
        public final int height;
        public final int imageFormat;
        public final int frameRate;

        public NBMVideoFormat(int width, int height, int imageFormat, int frameRate) {
            this.width = width;
            this.height = height;
            this.imageFormat = imageFormat;
            this.frameRate = frameRate;
        }
    }

    private final NBMRendererType rendererType;
    private final NBMAudioCodec audioCodec;
    /**
     * Bandwidths and start bitrate are stored as given, with no range check here.
     */
    private final int audioBandwidth;
    private final NBMVideoCodec videoCodec;
    private final int videoBandwidth;
    private final int videoStartBitrate;
    /**
     * The peer uses this format as the local capture size and rate in startCapture.
     */
    private final NBMVideoFormat receiverVideoFormat;
    /**
     * Initial camera side only; the peer copies it at construction and tracks later switches
     * itself.
     */
    private final NBMCameraPosition cameraPosition;
    /**
     * When false, the peer creates no capturer and no video track for the local stream.
     */
    private final boolean videoEnable;
    /**
     * Stored and returned unchanged; nothing in this class interprets it.
     */
    private final String beautyType;

    public NBMMediaConfiguration(NBMRendererType rendererType, NBMAudioCodec audioCodec, int audioBandwidth,
                                 NBMVideoCodec videoCodec, int videoBandwidth, int videoStartBitrate,
                                 NBMVideoFormat receiverVideoFormat, NBMCameraPosition cameraPosition,
                                 boolean videoEnable, String beautyType) {
        this.rendererType = rendererType;
        this.audioCodec = audioCodec;
        this.audioBandwidth = audioBandwidth;
        this.videoCodec = videoCodec;
        this.videoBandwidth = videoBandwidth;
        this.videoStartBitrate = videoStartBitrate;
        this.receiverVideoFormat = receiverVideoFormat;
        this.cameraPosition = cameraPosition;
        this.videoEnable = videoEnable;
        this.beautyType = beautyType;
    }

    public NBMRendererType getRendererType() {
        return rendererType;
    }

    public NBMAudioCodec getAudioCodec() {
        return audioCodec;
    }

    public int getAudioBandwidth() {
        return audioBandwidth;
    }

    public NBMVideoCodec getVideoCodec() {
        return videoCodec;
    }

    public int getVideoBandwidth() {
        return videoBandwidth;
    }

    public int getVideoStartBitrate() {
        return videoStartBitrate;
    }

    public NBMVideoFormat getReceiverVideoFormat() {
        return receiverVideoFormat;
    }

    public NBMCameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public boolean isVideoEnable() {
        return videoEnable;
    }

    public String getBeautyType() {
        return beautyType;
    }
}
