/*
 * A mutable value object describing one item to play. It has public fields and no accessors or
 * validation, and callers fill in whatever they need.
 */
package com.sohu.player;

public class SohuMediaPlayerItem
{
    public String vid;
    public String site;
    public String idOther;

    public String path;
    public int    startPos;
    public int    defType;
    public int    isOverlap;
    public String  m3u8Key;
    public int isScaleMode;
    public  int isDRM;

    public int     decodeType;

    public  int isStartServer;

    public boolean isP2PCacheVideo;

    /**
     * 1 means offline playback, which selects the seek function; any other value means online.
     */
    public int isOffline;              //是否离线播放，确定使用哪一个函数进行seek操作 1表示离线播放，其他表示在线播放

    public boolean is360Vr          = false;
    public boolean isLiveMedia      = false;
    public boolean isForHuYou       = false;
    public boolean unplayAudio      = false;

    // second
    public int duration             = 0;
}
