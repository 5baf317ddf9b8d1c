/*
 * Holds static settings for library resources: the path, prefix and suffix of encrypted files, the
 * same three for decrypted so files, and a platform choice. Every string setter turns null into an
 * empty string, so no getter returns null. The decrypted-file setters and setPlatform are public.
 * The encrypted-file setters and all getters are package-private, so only code in this package
 * reads the values back.
 */
package com.sohu.player;

/**
 * @brief sdk加密动态更新so相关配置类
 */
public class SDKUpdateLib
{
    /*解密的so文件路径*/
    private static String  decSOPath  = "";
    /*解密so文件的前缀*/
    private static String decPrefix = "";
    /*解密so文件名的后缀*/
    private static String decSuffix = "";

    /*资源文件的路径*/
    private static String libPath   = "";
    /*加密文件的前缀*/
    private static String libPrefix = "";
    /*加密文件的后缀*/
    private static String libSuffix = "";
    /**
     * Both flags start false, and only setPlatform changes them.
     */
    private static boolean mips=false;
    private static boolean x86=false;

    /**
     * Matching ignores case and leaves at most one flag set; any other value, null included,
     * leaves both flags as they were. For example, "MIPS" after "x86" sets mips and clears x86.
     */
    public static void setPlatform(String plat){
        if ("x86".equalsIgnoreCase(plat)){
            x86=true;
            mips=false;
        }else if("mips".equalsIgnoreCase(plat)){
            x86=false;
            mips=true;
        }
    }

    static boolean isX86(){
        return x86;
    }

    static boolean isMips() {
        return mips;
    }

    /**
     * Null is stored as an empty string, the same as the initial value.
     */
    public static void setDecSOPath(String decSo)    {
        if (null == decSo)
        {
            decSOPath = "";
        }
        else
        {
            decSOPath = decSo;
        }
    }

    /**
     * 设置解密后的so的前缀
     * @param pref 需要加个的so的前缀
     */
    public static void setDecPrefix(String pref)
    {
        if (null == pref)
        {
            decPrefix = "";
        }
        else
        {
            decPrefix = pref;
        }
    }

    /**
     * 设置解密后的so的后缀
     * @param suffix 需要加个的so的后缀
     */
    public static void setDecSuffix(String suffix)
    {
        if (null == suffix)
        {
            decSuffix = "";
        }
        else
        {
            decSuffix = suffix;
        }
    }
    /**
     * 设置加密的资源文件路径
     * @param path 加密的资源文件的路径
     */
     static void setLibPath(String path)
    {
        // Same null handling as the public setters: null becomes an empty string.
        if (null == path)
        {
            libPath = "";
        }
        else
        {
            libPath = path;
        }
    }
    /**
     * 设置加密后的资源文件的前缀
     * @param prefix 加密后的资源的前缀
     */
     static void setLibPrefix(String prefix)
    {
        if (null == prefix)
        {
            libPrefix = "";
        }
        else
        {
            libPrefix = prefix;
        }
    }

    /**
     * 设置加密后的资源文件的后缀
     * @param suffix 加密后的资源的后缀
     */
     static void setLibSuffix(String suffix)
    {
        // A null suffix is stored as an empty string, like the other settings here.
        if (null == suffix)
        {
            libSuffix = "";
        }
        else
        {
            libSuffix = suffix;
        }
    }
    /**
     * 获取加密资源文件的路径、
     */
    static String getLibPath() { return  libPath;}
    /**
     * 获取加密的后的库的前缀
     */
    static String  getLibPrefix() { return libPrefix;}
    /**
     * 获取加密后的库的后缀
     */
    static String getLibSuffix() { return  libSuffix;}
    /**
     * 获取解密后的库的前缀
     */
    static String getDecPrefix()  { return  decPrefix;}
    /**
     * 获取解密后的库的后缀
     */
    static String getDecSuffix()  { return  decSuffix;}

    /**
     * 获取解密的so文件路径
     */
    static String getDecSOPath()  { return  decSOPath;}
}
