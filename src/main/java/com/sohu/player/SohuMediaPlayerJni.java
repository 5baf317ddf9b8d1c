/*
 * Supplies a fixed table of names through static getters.
 */
package com.sohu.player;

class SohuMediaPlayerJni
{
    // corresponding information about java to c
    private static String[] stringNames = {
            /* 0  */ "com.sohu.sohuvideo",
            /* 1  */ "com/sohu/player/SohuMediaPlayer",
            /* 2  */ "com/sohu/player/SplendidPlayer",
            /* 3  */ "com/sohu/player/SohuMediaPlayerItem",
            /* 4  */ "com/sohu/player/SohuOfflineDownload",
            /* 5  */ "com/sohu/player/SohuDrm",
            /* 6  */ "com/sohu/player/SohuMediaPlayerUtil",
            /* 7  */ "com/sohu/player/SohuVideoRender",
            /* 8  */ "com/sohu/player/SohuScrotListener",
            /* 9  */ "com/sohu/player/SohuEncodeListener",
            /* 10 */ "com/sohu/player/SohuMediaEncoder",
            /* 11 */ null,
    };

    public SohuMediaPlayerJni() {
    }

    public static int get_class_num() {
        return stringNames.length;
    }

    public static String[] get_class() {
        return stringNames;
    }

}
