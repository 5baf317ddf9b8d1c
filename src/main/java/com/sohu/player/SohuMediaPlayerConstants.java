/*
 * Shared constants for the player: a version string, integer codes for player state, decoder type
 * and errors, and mutable static flags for multi-player and library-loading status.
 */
package com.sohu.player;

public class SohuMediaPlayerConstants {
    // current player version
    public static final String version = "1.1.0";    

    // player states definition
    public static class PlayerState
    {
        /**
         * Plain ints numbered 0 to 12 rather than an enum, so any int compiles where a state is
         * expected; new values must not reuse an existing number.
         */
        public static final int STATE_IDLE              = 0;
        public static final int STATE_INITIALIZED       = 1;
        public static final int STATE_OPENING           = 2;
        public static final int STATE_OPENED            = 3;
        public static final int STATE_SEEKING           = 4;
        public static final int STATE_BUFFERING         = 5;
        public static final int STATE_PAUSED            = 6;
        public static final int STATE_PLAY_WAIT         = 7;
        public static final int STATE_PLAYING           = 8;
        public static final int STATE_PLAY_COMPLETE     = 9;
        public static final int STATE_ERROR             = 10;
        public static final int STATE_CLOSED            = 11;
        public static final int STATE_END               = 12;
    }

    public static class DecoderType
    {
        /**
         * Unknown is -1, which keeps it apart from the two valid types.
         */
        public static final int DECODER_TYPE_NORMAL     = 0;
        public static final int DECODER_TYPE_HARDWARE   = 1;
        public static final int DECODER_TYPE_UNKNOWN    = -1;
    }

    // error definition
    public static class Error
    {
        /**
         * Open errors take 1 to 4; the remaining codes sit in a separate block starting at 10087.
         */
        public static final int OPEN_ERR_FORMAT    = 1;
        public static final int OPEN_ERR_IO        = 2;
        public static final int OPEN_ERR_TIMEOUT   = 3;
        public static final int OPEN_ERR_UNKNOWN   = 4;
        public static final int OPEN_LOCAL_ERR     = 10087;
        public static final int NETWORK_ERR        = 10088;
        public static final int OPEN_M4U8_ERR     = 10089;
        public static final int SURFACEVIEW_INVALID   = 10090;
    }
    
    public static class MultiPlayerConfig {
    	/**
    	 * Public, static and mutable, so every caller in the process reads and writes the same two
    	 * slots and flags.
    	 */
    	public static int[] player = {0, 0}; //0: idle   1: used
        public static boolean isLoadSo = false; //so has loaded
        public static boolean isLoadP2PSo = false; //P2P so has loaded
    }
}
