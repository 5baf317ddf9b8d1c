/*
 * Stores a set of room-login and media settings and lets them cross Android component boundaries
 * as a Parcelable. These settings are server addresses, room and user names, audio and video
 * switches, capture size and frame rate, bitrates, codecs and audio-processing flags. The setters
 * and getters only store and return fields, with no checks and no defaults beyond Java's zero
 * values. writeToParcel flattens every field in one fixed order, and the protected Parcel
 * constructor reads them back in exactly that order. CREATOR is how Android reaches that
 * constructor, so writer, reader and CREATOR must change together.
 */
package com.lansalix.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginParam implements Parcelable
{

    private String agentUrl;
    private String url;

    private String roomName;

    private String userName;

    private boolean videoAble;
    private boolean audioAble;

    private boolean publishVideo;
    private boolean receiveVideo;

    private boolean loopback;
    private boolean videoCallEnable;
    private boolean audioCallEnable;

    private int videoWidth;
    private int videoHeight;
    private int camerFps;
    private boolean captureQualitySlider;
    /**
     * Start and max video bitrates are plain ints; nothing here checks that the start is at most
     * the max or that either is positive.
     */
    private int videoStartBitrate;
    private int videoMaxBitrate;
    private String videoCodec;
    private boolean hwCodec;
    private boolean captureToTexture;
    private boolean noAudioProcessing;
    private boolean aecDump;
    private boolean useOpenSLES;
    private boolean disableBuiltInAEC;

    private int audioStartBitrate;
    private String audioCodec;


    private boolean displayHud;
    private boolean tracing;

    private boolean commandLineRun;
    private int runTimeMs;

    public String getAgentUrl()
    {
        return agentUrl;
    }

    public void setAgentUrl(String agentUrl)
    {
        this.agentUrl = agentUrl;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getRoomName()
    {
        return roomName;
    }

    public void setRoomName(String roomName)
    {
        this.roomName = roomName;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public boolean isLoopback()
    {
        return loopback;
    }

    public void setLoopback(boolean loopback)
    {
        this.loopback = loopback;
    }

    public boolean isVideoCallEnable()
    {
        return videoCallEnable;
    }

    public void setVideoCallEnable(boolean videoCallEnable)
    {
        this.videoCallEnable = videoCallEnable;
    }

    public boolean isAudioCallEnable()
    {
        return audioCallEnable;
    }

    public void setAudioCallEnable(boolean audioCallEnable)
    {
        this.audioCallEnable = audioCallEnable;
    }

    public int getVideoWidth()
    {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth)
    {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight()
    {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight)
    {
        this.videoHeight = videoHeight;
    }

    public int getCamerFps()
    {
        return camerFps;
    }

    public void setCamerFps(int camerFps)
    {
        this.camerFps = camerFps;
    }

    public boolean isCaptureQualitySlider()
    {
        return captureQualitySlider;
    }

    public void setCaptureQualitySlider(boolean captureQualitySlider)
    {
        this.captureQualitySlider = captureQualitySlider;
    }

    public int getVideoStartBitrate()
    {
        return videoStartBitrate;
    }

    public void setVideoStartBitrate(int videoStartBitrate)
    {
        this.videoStartBitrate = videoStartBitrate;
    }

    public String getVideoCodec()
    {
        return videoCodec;
    }

    public void setVideoCodec(String videoCodec)
    {
        this.videoCodec = videoCodec;
    }

    public boolean isHwCodec()
    {
        return hwCodec;
    }

    public void setHwCodec(boolean hwCodec)
    {
        this.hwCodec = hwCodec;
    }

    public boolean isCaptureToTexture()
    {
        return captureToTexture;
    }

    public void setCaptureToTexture(boolean captureToTexture)
    {
        this.captureToTexture = captureToTexture;
    }

    public boolean isNoAudioProcessing()
    {
        return noAudioProcessing;
    }

    public void setNoAudioProcessing(boolean noAudioProcessing)
    {
        this.noAudioProcessing = noAudioProcessing;
    }

    public boolean isAecDump()
    {
        return aecDump;
    }

    public void setAecDump(boolean aecDump)
    {
        this.aecDump = aecDump;
    }

    public boolean isUseOpenSLES()
    {
        return useOpenSLES;
    }

    public void setUseOpenSLES(boolean useOpenSLES)
    {
        this.useOpenSLES = useOpenSLES;
    }

    public boolean isDisableBuiltInAEC()
    {
        return disableBuiltInAEC;
    }

    public void setDisableBuiltInAEC(boolean disableBuiltInAEC)
    {
        this.disableBuiltInAEC = disableBuiltInAEC;
    }

    public int getAudioStartBitrate()
    {
        return audioStartBitrate;
    }

    public void setAudioStartBitrate(int audioStartBitrate)
    {
        this.audioStartBitrate = audioStartBitrate;
    }

    public String getAudioCodec()
    {
        return audioCodec;
    }

    public void setAudioCodec(String audioCodec)
    {
        this.audioCodec = audioCodec;
    }

    /**
     * This boolean accessor uses a get prefix rather than is, unlike the others, so callers must
     * use getDisplayHud.
     */
    public boolean getDisplayHud()
    {
        return displayHud;
    }

    public void setDisplayHud(boolean displayHud)
    {
        this.displayHud = displayHud;
    }

    public boolean isTracing()
    {
        return tracing;
    }

    public void setTracing(boolean tracing)
    {
        this.tracing = tracing;
    }

    public boolean isCommandLineRun()
    {
        return commandLineRun;
    }

    public void setCommandLineRun(boolean commandLineRun)
    {
        this.commandLineRun = commandLineRun;
    }

    public int getRunTimeMs()
    {
        return runTimeMs;
    }

    public void setRunTimeMs(int runTimeMs)
    {
        this.runTimeMs = runTimeMs;
    }

    public boolean isVideoAble()
    {
        return videoAble;
    }

    public void setVideoAble(boolean videoAble)
    {
        this.videoAble = videoAble;
    }

    public boolean isPublishVideo()
    {
        return publishVideo;
    }

    public void setPublishVideo(boolean publishVideo)
    {
        this.publishVideo = publishVideo;
    }

    public boolean isReceiveVideo()
    {
        return receiveVideo;
    }

    public void setReceiveVideo(boolean receiveVideo)
    {
        this.receiveVideo = receiveVideo;
    }

    public boolean isAudioAble()
    {
        return audioAble;
    }

    public void setAudioAble(boolean audioAble)
    {
        this.audioAble = audioAble;
    }

    public int getVideoMaxBitrate()
    {
        return videoMaxBitrate;
    }

    public void setVideoMaxBitrate(int videoMaxBitrate)
    {
        this.videoMaxBitrate = videoMaxBitrate;
    }

    /**
     * Leaves every field at its Java default (strings null, ints 0, booleans false); callers fill
     * it through the setters before parceling, and unset values travel as those zeros.
     */
    public LoginParam()
    {
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special content flag applies.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * A Parcel stores values without names, so the position of each write is its only key. This
     * order puts roomName and userName first, agentUrl near the end and runTimeMs last, unlike the
     * declaration order. It must be matched read for read by LoginParam(Parcel). flags goes unused
     * because no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.roomName);
        dest.writeString(this.userName);
        // Each boolean is encoded as one byte: true writes 1 and false writes 0, and the reader
        // turns any nonzero byte back into true.
        dest.writeByte(this.videoAble ? (byte) 1 : (byte) 0);
        dest.writeByte(this.audioAble ? (byte) 1 : (byte) 0);
        // url is written after the two ability flags, not next to agentUrl; moving either write
        // without the matching read shifts every later value.
        dest.writeString(this.url);
        dest.writeByte(this.publishVideo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.receiveVideo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.loopback ? (byte) 1 : (byte) 0);
        dest.writeByte(this.videoCallEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.audioCallEnable ? (byte) 1 : (byte) 0);
        // Ints go out as full 4-byte values, so a 1280 by 720 size writes 1280 then 720 and reads
        // back unchanged.
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoHeight);
        dest.writeInt(this.camerFps);
        dest.writeByte(this.captureQualitySlider ? (byte) 1 : (byte) 0);
        dest.writeInt(this.videoStartBitrate);
        dest.writeInt(this.videoMaxBitrate);
        dest.writeString(this.videoCodec);
        dest.writeByte(this.hwCodec ? (byte) 1 : (byte) 0);
        dest.writeByte(this.captureToTexture ? (byte) 1 : (byte) 0);
        dest.writeByte(this.noAudioProcessing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.aecDump ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useOpenSLES ? (byte) 1 : (byte) 0);
        dest.writeByte(this.disableBuiltInAEC ? (byte) 1 : (byte) 0);
        dest.writeInt(this.audioStartBitrate);
        dest.writeString(this.audioCodec);
        // agentUrl sits between audioCodec and displayHud in the stream, even though it is the
        // first field declared.
        dest.writeString(this.agentUrl);
        dest.writeByte(this.displayHud ? (byte) 1 : (byte) 0);
        dest.writeByte(this.tracing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.commandLineRun ? (byte) 1 : (byte) 0);
        // runTimeMs is the final value; a reader that reads one item too many or too few misaligns
        // every field from the point of difference.
        dest.writeInt(this.runTimeMs);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, consuming values in the same
     * sequence. For example, a parcel written with videoAble true and audioAble false holds bytes
     * 1 then 0 after the two strings, and the two byte reads below turn them back into true and
     * false.
     */
    protected LoginParam(Parcel in)
    {
        this.roomName = in.readString();
        this.userName = in.readString();
        this.videoAble = in.readByte() != 0;
        this.audioAble = in.readByte() != 0;
        this.url = in.readString();
        this.publishVideo = in.readByte() != 0;
        this.receiveVideo = in.readByte() != 0;
        this.loopback = in.readByte() != 0;
        this.videoCallEnable = in.readByte() != 0;
        this.audioCallEnable = in.readByte() != 0;
        // The int reads must line up with the int writes; reading a string here instead would
        // consume the width bytes as a string length and corrupt the rest.
        this.videoWidth = in.readInt();
        this.videoHeight = in.readInt();
        this.camerFps = in.readInt();
        this.captureQualitySlider = in.readByte() != 0;
        this.videoStartBitrate = in.readInt();
        this.videoMaxBitrate = in.readInt();
        this.videoCodec = in.readString();
        this.hwCodec = in.readByte() != 0;
        this.captureToTexture = in.readByte() != 0;
        this.noAudioProcessing = in.readByte() != 0;
        this.aecDump = in.readByte() != 0;
        this.useOpenSLES = in.readByte() != 0;
        this.disableBuiltInAEC = in.readByte() != 0;
        this.audioStartBitrate = in.readInt();
        this.audioCodec = in.readString();
        this.agentUrl = in.readString();
        this.displayHud = in.readByte() != 0;
        this.tracing = in.readByte() != 0;
        this.commandLineRun = in.readByte() != 0;
        this.runTimeMs = in.readInt();
    }

    /**
     * Android looks up this static field named CREATOR to unparcel LoginParam; createFromParcel
     * delegates to the Parcel constructor and newArray supplies typed arrays for parcelled arrays
     * of this type.
     */
    public static final Creator<LoginParam> CREATOR = new Creator<LoginParam>()
    {
        @Override
        public LoginParam createFromParcel(Parcel source)
        {
            return new LoginParam(source);
        }

        @Override
        public LoginParam[] newArray(int size)
        {
            return new LoginParam[size];
        }
    };
}
