/*
 * Collects one snapshot of connection stats as plain mutable values: a caller fills an
 * NBMStatsMedia for audio, another for video and an NBMStatsTransport through their setters, then
 * attaches them with setAudio, setVideo and setTransport. No value is computed or checked here;
 * unset numbers stay 0 and unset strings and parts stay null.
 */
package com.sohu.jch.rloudsdk.kurentoroomclient.bean.model;

/**
 * Connection stats parsed from WebRTC reports: audio and video media and the transport.
 */
public class NBMStatsReport {
    /**
     * Audio and video share one media type, so picture fields such as height, width and frameRate
     * stay 0 on the audio entry unless set.
     */
    private NBMStatsMedia audio;
    private NBMStatsMedia video;
    private NBMStatsTransport transport;

    public void setAudio(NBMStatsMedia audio) {
        this.audio = audio;
    }

    public void setVideo(NBMStatsMedia video) {
        this.video = video;
    }

    public void setTransport(NBMStatsTransport transport) {
        this.transport = transport;
    }

    public static class NBMStatsMedia {
        /**
         * ssrc is a long because an RTP synchronization source is an unsigned 32-bit number, which
         * can exceed the int maximum of 2147483647.
         */
        private long ssrc;
        private String codec;
        /**
         * Each counter is an int, topping out at 2147483647, and is stored exactly as passed, with
         * no unit or rate conversion.
         */
        private int bytesSent, packetsLost, delay, height, width, framesEncoded, frameRate, nacks, firs, plis;

        public void setSsrc(long ssrc) {
            this.ssrc = ssrc;
        }

        public void setCodec(String codec) {
            this.codec = codec;
        }

        public void setBytesSent(int bytesSent) {
            this.bytesSent = bytesSent;
        }

        public void setPacketsLost(int packetsLost) {
            this.packetsLost = packetsLost;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setFramesEncoded(int framesEncoded) {
            this.framesEncoded = framesEncoded;
        }

        public void setFrameRate(int frameRate) {
            this.frameRate = frameRate;
        }

        public void setNacks(int nacks) {
            this.nacks = nacks;
        }

        public void setFirs(int firs) {
            this.firs = firs;
        }

        public void setPlis(int plis) {
            this.plis = plis;
        }
    }

    public static class NBMStatsTransport {
        private String protocol, localAddress, remoteAddress;
        /**
         * rtt and the three bitrates are kept in whatever unit the caller parsed them in; rtt is
         * set through setRTT.
         */
        private int bytesSent, bytesReceived, rtt, availableSendBitrate, availableRecvBitrate, transmitBitrate;

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setLocalAddress(String localAddress) {
            this.localAddress = localAddress;
        }

        public void setRemoteAddress(String remoteAddress) {
            this.remoteAddress = remoteAddress;
        }

        public void setBytesSent(int bytesSent) {
            this.bytesSent = bytesSent;
        }

        public void setBytesReceived(int bytesReceived) {
            this.bytesReceived = bytesReceived;
        }

        public void setRTT(int rtt) {
            this.rtt = rtt;
        }

        public void setAvailableSendBitrate(int availableSendBitrate) {
            this.availableSendBitrate = availableSendBitrate;
        }

        public void setAvailableRecvBitrate(int availableRecvBitrate) {
            this.availableRecvBitrate = availableRecvBitrate;
        }

        public void setTransmitBitrate(int transmitBitrate) {
            this.transmitBitrate = transmitBitrate;
        }
    }
}
