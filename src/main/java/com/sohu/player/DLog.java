/*
 * Gates Android logging behind one static switch. setDLog stores the switch, loads the player
 * library and passes a numeric log level to the player's setLog, choosing the level by which host
 * logging class is on the classpath. Each logging overload checks the same SHOW_LOG flag before
 * calling android.util.Log. Any Exception or Error from that call goes to printStackTrace, which
 * prints only while the flag is on. The untagged overloads use the settable TAG field, and the
 * tagged ones drop null input.
 */
package com.sohu.player;

import android.util.Log;

public class DLog {
    /**
     * Tag for the untagged overloads and for setShowLog's own messages; setTAG replaces it for all
     * later calls.
     */
    private static String TAG = "DLog";
    /**
     * Off by default, so nothing is logged until setDLog(true) or setSHOW_LOG(true) runs.
     */
    private static boolean SHOW_LOG = false;

    /**
     * Both failure paths log through i(), which checks SHOW_LOG, so when logging is off a failed
     * setLog passes without any output.
     */
    private static void setShowLog(int logFlag) {
        try {
            SohuMediaPlayer.setLog(logFlag);
            DLog.v(DLog.TAG, "DLog:setLog success");
        } catch (UnsatisfiedLinkError e) {
            i(DLog.TAG, "UnsatisfiedLinkError e.toString():"+ e.toString());
            i(DLog.TAG, "UnsatisfiedLinkError e.getMessage():"+ e.getMessage());
        } catch (Exception e) {
            i(DLog.TAG, "Exception:"+ e.toString());
        }
    }

    /**
     * SHOW_LOG is assigned first so that the messages logged by setShowLog and by the catch blocks
     * below are already gated by the new value. Levels: false gives 0; true gives 2 if the first
     * host class loads, 1 if only the second does, else 3.
     */
    public static void setDLog(boolean isShowLog) {
        SHOW_LOG = isShowLog;

        // The library is loaded before any setLog call, whichever branch is taken.
        SohuMediaPlayer.loadSo();

        int logFlag = 0;
        if (SHOW_LOG) {
            // used when neither of the host classes below is present
            logFlag = 3;
            // Each successful lookup returns right after its own setShowLog call, so the fallback
            // call at the end runs only when logging is off or both lookups failed.
            try {
                Class.forName("com.sohu.qianfan.modules.storage.file.QFSLogStorage");
                setShowLog(2);
                return;
            } catch (ClassNotFoundException e) {
                i(DLog.TAG, "ClassNotFoundException e.getMessage():"+ e.getMessage());
                try {
                    Class.forName("com.android.sohu.sdk.common.toolbox.LogUtils");
                    setShowLog(1);
                    return;
                } catch (ClassNotFoundException e1) {
                    i(DLog.TAG, "ClassNotFoundException e.getMessage():"
                            + e1.getMessage());
                }
            }
        }
        // Reached with 0 when logging is off, or with 3 when neither class was found.
        setShowLog(logFlag);
    }

    public static boolean canShow() {
        return SHOW_LOG;
    }

    /**
     * Any Exception or Error thrown while printing is swallowed, so this method never throws.
     */
    public static void printStackTrace(Throwable throwable) {
        boolean isShowLog = DLog.canShow();
        SHOW_LOG = isShowLog;
        if (isShowLog) {
            if (throwable != null) {
                try {
                    throwable.printStackTrace();
                } catch (Exception | Error e) {
                }
            }
        }
    }

    /**
     * Untagged overloads pass a null message straight to Log, unlike the tagged ones further down.
     */
    public static void v(String message) {
        SHOW_LOG = canShow();
        if (SHOW_LOG) {
            try {
                Log.v(TAG, message);
            } catch (Exception e) {
                printStackTrace(e);
            } catch (Error error) {
                printStackTrace(error);
            }
        }
    }

    public static void i(final String message) {
        SHOW_LOG = canShow();
        if (SHOW_LOG) {
            try {
                Log.i(TAG, message);
            } catch (Exception e) {
                printStackTrace(e);
            } catch (Error error) {
                printStackTrace(error);
            }
        }
    }

    public static void d(String message) {
        SHOW_LOG = canShow();
        if (SHOW_LOG) {
            try {
                Log.d(TAG, message);
            } catch (Exception e) {
                printStackTrace(e);
            } catch (Error error) {
                printStackTrace(error);
            }
        }
    }

    public static void w(String message) {
        SHOW_LOG = canShow();
        if (SHOW_LOG) {
            try {
                Log.w(TAG, message);
            } catch (Exception e) {
                printStackTrace(e);
            } catch (Error error) {
                printStackTrace(error);
            }
        }
    }

    public static void e(String message) {
        SHOW_LOG = canShow();
        if (SHOW_LOG) {
            try {
                Log.e(TAG, message);
            } catch (Exception e) {
                printStackTrace(e);
            } catch (Error error) {
                printStackTrace(error);
            }
        }
    }

    public static void v(String tag, String message) {
        SHOW_LOG = canShow();
        if (SHOW_LOG) {
            // A null message is skipped without any call to Log.
            if (message != null) {
                try {
                    Log.i(tag, message);
                } catch (Exception e) {
                    printStackTrace(e);
                } catch (Error error) {
                    printStackTrace(error);
                }
            }
        }
    }

    public static void i(String tag, String message) {
        SHOW_LOG = canShow();
        if (SHOW_LOG) {
            if (message != null) {
                try {
                    Log.i(tag, message);
                } catch (Exception e) {
                    printStackTrace(e);
                } catch (Error error) {
                    printStackTrace(error);
                }
            }
        }
    }

    /**
     * Appending an empty string turns the object into text through its toString; a null object is
     * skipped, not printed as null.
     */
    public static void i(String tag, Object object) {
        SHOW_LOG = canShow();
        if (SHOW_LOG) {
            if (object != null) {
                try {
                    Log.i(tag, object + "");
                } catch (Exception e) {
                    printStackTrace(e);
                } catch (Error error) {
                    printStackTrace(error);
                }
            }
        }
    }

    public static void d(String tag, String message) {
        SHOW_LOG = canShow();
        if (SHOW_LOG) {
            if (message != null) {
                try {
                    Log.d(tag, message);
                } catch (Exception e) {
                    printStackTrace(e);
                } catch (Error error) {
                    printStackTrace(error);
                }
            }
        }
    }

    public static void w(String tag, String message) {
        SHOW_LOG = canShow();
        if (SHOW_LOG) {
            if (message != null) {
                try {
                    Log.w(tag, message);
                } catch (Exception e) {
                    printStackTrace(e);
                } catch (Error error) {
                    printStackTrace(error);
                }
            }
        }
    }

    public static void e(String tag, String message) {
        SHOW_LOG = canShow();
        if (SHOW_LOG) {
            if (message != null) {
                try {
                    Log.e(tag, message);
                } catch (Exception e) {
                    printStackTrace(e);
                } catch (Error error) {
                    printStackTrace(error);
                }
            }
        }
    }

    /**
     * Only a null message skips the call; a null throwable is passed to Log.e as is.
     */
    public static void e(String tag, String message, Throwable throwable) {
        SHOW_LOG = canShow();
        if (SHOW_LOG) {
            if (message != null) {
                try {
                    Log.e(tag, message, throwable);
                } catch (Exception e) {
                    printStackTrace(e);
                } catch (Error error) {
                    printStackTrace(error);
                }
            }
        }
    }

    public static String getTAG() {
        return TAG;
    }

    public static void setTAG(String TAG) {
        DLog.TAG = TAG;
    }

    public static boolean isSHOW_LOG() {
        return SHOW_LOG;
    }

    /**
     * Changes the flag alone; unlike setDLog, it sends no new level to the player's setLog.
     */
    public static void setSHOW_LOG(boolean SHOW_LOG) {
        DLog.SHOW_LOG = SHOW_LOG;
    }
}
