/*
 * Static helpers for cache and storage. They store cache settings in public static fields, clear
 * cached files through a native call, measure free space on a path, and find the external storage
 * directory.
 */
package com.sohu.player;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.math.BigInteger;

public class SohuMediaPlayerUtil
{
    private static final String TAG = "SohuMediaPlayerUtil";

    public static int utilCacheSize = 0;
    public static int utilCacheTime = 0;
    public static String utilRootPath;

    public static void clearCachedFiles(String stringPath)
    {
        // The native call runs only when SohuMediaPlayer.isSupportSohuPlayer() returns true.
        if (SohuMediaPlayer.isSupportSohuPlayer())
        {
            try {
                clearCachedAllFiles(stringPath);
            }
            catch( UnsatisfiedLinkError e )
            {
                DLog.i(TAG, "UnsatisfiedLinkError e.toString():"+e.toString());
                DLog.i(TAG, "UnsatisfiedLinkError e.getMessage():"+e.getMessage());
            }
            catch( Exception exe )
            {
                DLog.i(TAG, "Exception:" + exe.toString());
            }
        }
    }

    /**
     * Only stores the values; the getters below return them unchanged. The root path stays null
     * until this is called.
     */
    public static void setMaxCacheSpace(int cacheSize, int cacheTime, String stringPath)
    {
        utilCacheSize = cacheSize;
        utilCacheTime = cacheTime;
        utilRootPath = stringPath;
    }

    public static BigInteger getFreeSpaceSize(String path)
    {
        // Stays 0 for a null or empty path, or if StatFs throws, so 0 cannot be told apart from a
        // full disk.
        BigInteger blockSize = BigInteger.valueOf(0L);
        try
        {
            if (null != path && path.length() > 0)
            {
                StatFs sf = new StatFs(path);
                long blockCount = sf.getAvailableBlocks();
                // Multiplied as BigInteger so the product cannot overflow a long. For example,
                // 1000 available blocks times 4096 bytes gives 4096000.
                blockSize = BigInteger.valueOf(blockCount).multiply(BigInteger.valueOf(sf.getBlockSize()));
            }
        }
        catch (Exception e)
        {
            ;
        }

        return blockSize;
    }

    public static String getSdcardPath()
    {
        String sdpath = "";
        // If external storage is not mounted, or its path is empty, this falls back to the system
        // root directory.
        boolean bexsit = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if( bexsit )
        {
            File ffile = Environment.getExternalStorageDirectory();

            sdpath = ffile.getPath();

            if( null != sdpath && sdpath.length() > 0 )
            {
                // Both branches end the same way, because File drops a trailing separator, so the
                // returned path has none. A missing directory is created first.
                if( sdpath.endsWith(File.separator) )
                {
                    File file = new File( sdpath );
                    if( false == file.exists() )
                    {
                        file.mkdirs();
                    }
                    return file.getPath();
                }

                File file = new File( sdpath + File.separator );
                if( false == file.exists() )
                {
                    file.mkdirs();
                }

                return file.getPath();
            }
            else
            {
                sdpath = Environment.getRootDirectory().getPath();
                return sdpath;
            }
        }
        else
        {
            sdpath = Environment.getRootDirectory().getPath();
            return sdpath;
        }

    }


    public static int getCacheSize()
    {
        return utilCacheSize;
    }


    public static int getCacheTime()
    {
        return utilCacheTime;
    }


    public static String getRootPath()
    {
        return utilRootPath;
    }

    // native function
    private static native void clearCachedAllFiles(String stringPath);

}
