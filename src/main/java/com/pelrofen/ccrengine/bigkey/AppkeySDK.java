/*
 * Licenses the card-scanning native engine for the host app and reports usage to a vendor server.
 * initIDCardScan picks one of two paths from where the key's last hyphen sits. On the first path
 * the key goes straight to BankCardScan.InitEngine and may then be checked against a cached or
 * downloaded auth response. On the other path the key is a credential for an online check, and the
 * secret that check returns is fed to the engine. Auth responses are JSON with error, secret and
 * deadLine fields, cached in SharedPreferences under AUTHINFO or AUTHINFOOPEN. A non-empty secret
 * must match the uppercase MD5 of the app's first signing certificate, and initIDCardScan must run
 * first because it sets prefs, deviceId and the other fields later calls read.
 */
package com.pelrofen.ccrengine.bigkey;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.pelrofen.ccrengine.CommonUtil;
import com.pelrofen.nativelib.BankCardScan;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.json.JSONObject;

public class AppkeySDK {
    /**
     * Sent as the PV query value by reportUsage.
     */
    public static final String VERSION_2 = "1.0.10.20170505";
    private String secret = "";
    private String packageName;
    private String signatureMd5;
    /**
     * Read from the key by getReportType. 0 means no reporting, 1 reports at once, and 2 reports
     * only after a fixed period from the first init. -1 comes back when the type character is not
     * a digit.
     */
    private int reportType = 0;
    /**
     * Key handed to AESEncryptor when the device ID is stored and read back.
     */
    private String aesKey = "AES_KEY_PLACEHOLDER";
    private String deviceId;
    private SharedPreferences prefs;
    private String appKey;
    private static String KEY_PARAM = "?app_key=";
    private static String APP_ID_PARAM = "&app_id=";

    /**
     * Target of both auth POSTs, in requestAuth and requestOpenAuth; the key and package are also
     * appended as query values.
     */
    private static String UPDATE_USAGE_URL = "https://bcrs.sdkvendor.example/bcr/BCRSDK_Update_Usage_2";
    /**
     * Line labels of the auth POST body; the device and key labels start with a newline so the
     * body carries one field per line.
     */
    private static String APP_ID_LABEL = "app_id:";
    private static String DEVICE_ID_LABEL = "\ndevice_id:";
    private static String APP_KEY_LABEL = "\napp_key:";
    /**
     * Result codes returned by initIDCardScan; error values from the response JSON and raw HTTP
     * statuses from requestAuth can also pass through unchanged.
     */
    public static final int AUTH_SUCCESS = 0;
    public static final int ERROR_PACKAGENAME = 101;
    public static final int ERROR_APP_KEY = 102;
    public static final int ERROR_EXPIRED = 103;
    public static final int ERROR_DEVICE_NUM_LIMITED = 104;
    public static final int INTERNET_ERROR = 204;
    public static final int SERVER_ERROR = 203;
    public static final int ERROR_SIGNATURE = 201;
    public static final int ERROR_INNER = 202;
    public static final int ERROR_APP = 205;

    /**
     * Holds the platform's default hostname verifier, captured when the class loads.
     */
    public static final HostnameVerifier DO_NOT_VERIFY = HttpsURLConnection.getDefaultHostnameVerifier();


    /**
     * 上报信息
     */
    private static String vendorName = "SdkVendor";
    /**
     * Base of the GET that reportUsage builds; the constants below are its query keys, appended in
     * the order they are declared.
     */
    private static String QUERY_UPDATES_URL = "https://download.sdkvendor.example/app/query_updates2";
    private static String ID_PARAM = "?ID=";
    private static String PLATFORM_PARAM = "&PL=";
    private static String VERSION_PARAM = "&PV=";
    private static String PRODUCT_PARAM = "&P=";
    private static String SDK_VERSION_PARAM = "&VE=";
    private static String MODEL_PARAM = "&M=";
    private static String COUNTRY_PARAM = "&L=";
    private static String LANGUAGE_PARAM = "&LANG=";


    public String getSDKVersion() {
        return "SdkVendor_Android_BankCardReco_SDK_v2.14.1.20170801";
    }

    /**
     * 获取设备是否有虚拟导航键
     *
     * @param context
     * @return true 有导航栏 false无导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // Reports a navigation bar whenever either hardware key is missing. A device with a back
        // key but no permanent menu key returns true; only a device with both returns false.
        if (!hasMenuKey || !hasBackKey) {
            return true;
        }
        return false;
    }

    /**
     * @param appKey
     * @return 0 success
     * 101–package name验证错误，
     * 102–appkey验证错误
     * 103–授权已过期
     * 104–设备数量已达上限
     */
    public int initIDCardScan(Context context, String appKey) {
        // The key is stored before the null check, so a null key also replaces any earlier key
        // before ERROR_APP_KEY is returned.
        this.appKey = appKey;
        if (appKey == null) {
            return ERROR_APP_KEY;
        }
        // Sets the fields that getDeviceId, requestAuth and reportUsage read later; the
        // getDeviceId call below already depends on prefs being set.
        prefs = context.getSharedPreferences("CCREngnie", Context.MODE_PRIVATE);
        packageName = context.getPackageName();
        signatureMd5 = getSignatureMd5(context, packageName);
        Log.d("SDK", " pkg " + packageName + " " + signatureMd5);
        deviceId = getDeviceId(context);
        int temp = appKey.lastIndexOf("-");
        int Authcode = 0;

        Log.d("Test--linenum", "" + temp);
        // The key goes straight to the engine when its last hyphen is at index 26 or later, or at
        // index 0 in a key of at least 26 characters. With no hyphen (-1), or one between 1 and
        // 25, the key goes to the online check below. For example, '-' followed by 25 characters
        // takes the first path.
        if ((temp == 0 && appKey.length() >= 26) || 26 <= temp) {
            Authcode = authorizeWithEngine(context, appKey);
            Log.d("Test--Auth-code", "" + Authcode);
            if (Authcode == AUTH_SUCCESS) {
                // Report type and vendor are read only after the engine has accepted the key.
                reportType = getReportType(appKey);
                Log.d("Test---type_of_report", "" + reportType);
                String vendorId = getVenodrId(appKey);
                if (vendorId != null) {
                    vendorName = vendorId;
                }

                switch (reportType) {
                    case 0:
                        break;
                    case 1:
                        startReportTask();
                        break;
                    case 2:
                        // The first successful init records its time under
                        // PELROFEN-SDK-INSTALL-TIME, and later inits reuse the stored value.
                        long installTime = prefs.getLong("PELROFEN-SDK-INSTALL-TIME", -1);
                        if (installTime == -1) {
                            installTime = System.currentTimeMillis();
                            prefs.edit().putLong("PELROFEN-SDK-INSTALL-TIME", installTime).commit();
                        }
                        // Type 2 reporting starts only once the current time passes the stored
                        // install time plus this fixed offset in milliseconds; until then each
                        // init skips it.
                        long mTime = installTime + 1471228928;
                        if (System.currentTimeMillis() > mTime) {
                            startReportTask();
                        }
                        break;
                }
                // Any non-zero type, including -1 from an unreadable type character, also checks
                // the auth response. A cached one is judged at once; otherwise the request runs on
                // a background thread and this call still returns AUTH_SUCCESS.
                if (reportType != 0) {
                    String authContent = null;
                    String sign = signatureMd5;
                    int code = AUTH_SUCCESS;

                    authContent = prefs.getString("AUTHINFO", null);
                    if (!TextUtils.isEmpty(authContent)) {
                        Log.d("Test--Local-content", "" + authContent);
                        code = handleAuthResponse(authContent, sign, context, packageName, appKey, false);
                    } else {
                        Log.d("Test-Local-No-content", "");
                        startRetryAuthTask(context, packageName, appKey, sign, prefs);
                    }
                    Authcode = code;
                }
            }
        } else { //处理当Secret时候的key
            // The whole key acts as the credential for the online check; the engine is later
            // initialised with the secret from the response, not with the key.
            int code = 0;
            String tempSecret = null;

            tempSecret = appKey;

            Context ctx = context;
            String appk = tempSecret;
            SharedPreferences preferences = ctx.getSharedPreferences("CCREngnie", Context.MODE_PRIVATE);
            String packageName = ctx.getPackageName();
            String sign = getSignatureMd5(ctx, packageName);
            Log.d("SDK", " pkg " + packageName + " " + sign);
            String authContent = preferences.getString("AUTHINFOOPEN", null); //从本地读取  AUTHINFOOPEN


            // parseOpenAuthResult also loads this.secret, which the engine call below needs. No
            // cached response counts as ERROR_EXPIRED, so the network is tried.
            if (!TextUtils.isEmpty(authContent)) {
                /**检查本地文件是否有效，无效重新更新,或者离线情况可以使用**/
                code = parseOpenAuthResult(authContent, sign);
            } else {
                code = ERROR_EXPIRED;
            }


            // A failed or missing cache blocks on a fresh request. A valid one is used now and
            // refreshed on a background thread.
            if (code != 0) {  //处理结果返回
                code = requestOpenAuth(ctx, packageName, appk, sign, preferences);
            } else {
                new Thread(new OpenAuthRequestTask(this, ctx, packageName, appk, sign, preferences)).start();
            }
            Authcode = code;

            // secret was set by the last parse, from cache or network, so that parse has to come
            // before this call.
            if (code == 0) {  //真正的初始化注册code
                Authcode = authorizeWithEngine(context, secret);
            }
        }

        Log.d("Test--Auth-Finish---code", "" + Authcode);
        // Publishes the final code through the shared CommonUtil.code field.
        CommonUtil.code = Authcode;

        String logobject = CommonUtil.getPkgSigKeyLog(context, appKey);
        Log.d("sdkvendorlog:", logobject);
        return Authcode;
    }

    /**
     * 授权
     */
    private int authorizeWithEngine(Context context, String secret) {

        // The engine reads the two database files copied out of the assets, so the copy must
        // finish before InitEngine.
        String[] dblist = prepareDatabaseFiles(context);

        int ret = BankCardScan.InitEngine(context, dblist[0], dblist[1], secret);


        String version = BankCardScan.GetVersion();
        Log.d("GetVersion", version);

        // Maps the native return. 1 is success, and -1, -2 and -3 become ERROR_APP_KEY, ERROR_APP
        // and ERROR_EXPIRED. Any other value, including 0, passes through unchanged.
        if (ret == -1) { //关键字错误
            return ERROR_APP_KEY;
        } else if (ret == -2) {
            return ERROR_APP;
        } else if (ret == -3) {
            return ERROR_EXPIRED;
        } else if (ret == 1) { //=1 就是注册成功
            return AUTH_SUCCESS;
        } else
            return ret;
    }

    /**
     * Reads five hex digits ending one character before the last hyphen, skipping the type digit
     * right before it; with no hyphen past index 0 it reads indexes 20 to 24 instead. It then adds
     * 20000000. For example, '30000' gives 196608 + 20000000 = 20196608. A result under 20150000,
     * such as '0000A' giving 20000010, returns null, and a key too short or not hex returns
     * 'error'.
     */
    public static String getExpireDate(String licenseTxt) {
        String date = null;
        int line = licenseTxt.lastIndexOf('-');
        try {
            if (line > 0) {
                date = licenseTxt.substring(line - 6, line - 1);
                int td = Integer.parseInt(date, 16) + 20000000;
                if (td < 20150000) {
                    return null;
                }
                date = td + "";
            } else {
                date = licenseTxt.substring(20, 25);
                int td = Integer.parseInt(date, 16) + 20000000;
                if (td < 20150000) {
                    return null;
                }
                date = td + "";
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            date = "error";
        }

        return date;
    }

    /**
     * Returns the single digit right before the last hyphen, or the last character when there is
     * no hyphen past index 0; for example, '...2-xyz' gives 2. A non-digit there gives -1.
     */
    public static int getReportType(String licenseTxt) {
        int r = -1;
        try {
            int line = licenseTxt.lastIndexOf('-');
            if (line > 0)
                r = Integer.parseInt(licenseTxt.substring(line - 1, line));
            else
                r = Integer.parseInt(licenseTxt.substring(licenseTxt.length() - 1,
                        licenseTxt.length()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return r;
    }


    /**
     * Rotates each ASCII letter after the last hyphen by 13 places within its case and keeps other
     * characters. For example, 'a' (97) becomes 110 'n', and 'z' (122) becomes 135, wrapped to 135
     * - 122 + 96 = 109 'm'. Returns null when there is no hyphen past index 0.
     */
    public static String getVenodrId(String licenseTxt) {
        int line = licenseTxt.lastIndexOf('-');
        if (line > 0) {
            try {
                String base64Str = licenseTxt.substring(line + 1);
                int size = base64Str.length();
                char[] rotChars = new char[size];
                for (int i = 0; i < size; i++) {
                    int ch = base64Str.charAt(i);
                    if (ch >= 97 && ch <= 122) {
                        ch += 13;
                        if (ch > 122) {
                            ch -= 122;
                            ch += 96;
                        }
                    } else if (ch >= 65 && ch <= 90) {
                        ch += 13;
                        if (ch > 90) {
                            ch -= 90;
                            ch += 64;
                        }
                    }
                    rotChars[i] = (char) ch;
                }
                return new String(rotChars);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 取应用第一个签名的MD5值
     */
    private String getSignatureMd5(Context context, String packageName) {
        try {
            // Only the first certificate is hashed. A null result, from no signatures or a failed
            // lookup, never equals a non-empty secret, so the signature checks below then fail.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES);
            Signature[] signs = info.signatures;
            if (signs.length == 0) {
                return null;
            }
            byte[] pubStream = signs[0].toByteArray();
            return md5Hex(pubStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts the app_id, device_id and app_key lines to the usage URL. A 200 body is cached under
     * AUTHINFO before it is parsed, so an error response is cached too. Any other HTTP status,
     * such as 500, is returned as the code itself, and any exception, including an unknown host,
     * becomes INTERNET_ERROR.
     */
    final int requestAuth(Context context, String packageName, String appKey, String sign, SharedPreferences prefs) {
        int code = SERVER_ERROR;
        HttpsURLConnection conn = null;
        try {
            String content = APP_ID_LABEL + packageName + DEVICE_ID_LABEL
                    + getDeviceId(context) + APP_KEY_LABEL + appKey;
            String urlStr = UPDATE_USAGE_URL + KEY_PARAM + appKey + APP_ID_PARAM + packageName;
            // Request, status and body are appended to the shared CommonUtil.webLoginfo as the
            // exchange proceeds.
            CommonUtil.webLoginfo += content + "\n" + urlStr;
            Log.d("Test---HTTP--urlStr", urlStr + "");
            Log.d("Test---HTTP--postData", content + "");
            URL url = new URL(urlStr);
            conn = (HttpsURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.getOutputStream().write(content.getBytes());
            int httpCode = conn.getResponseCode();
            CommonUtil.webLoginfo += "\n" + httpCode + "\n";
            Log.d("Test---HTTP--CODE", httpCode + "");
            if (httpCode == 200) {
                InputStream inputStream = conn.getInputStream();
                String authContent = readStream(inputStream);
                CommonUtil.webLoginfo += authContent + "\n";
                Log.d("Test---HTTP--saveAuthInfo", authContent + "");
                prefs.edit().putString("AUTHINFO", authContent).commit();
                code = handleAuthResponse(authContent, sign, context, packageName, appKey, true);
            } else {
                code = httpCode;
            }
        } catch (UnknownHostException e1) {
            CommonUtil.webLoginfo += e1.getMessage() + "\n";
            code = INTERNET_ERROR;
        } catch (Exception e) {
            CommonUtil.webLoginfo += e.getMessage() + "\n";
            e.printStackTrace();
            code = INTERNET_ERROR;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return code;
    }

    /**
     * Same exchange as requestAuth, with three differences: the body is cached under AUTHINFOOPEN,
     * it is judged by parseOpenAuthResult, and every status other than 200 becomes SERVER_ERROR
     * instead of the status itself.
     */
    final int requestOpenAuth(Context context, String packageName, String appKey, String sign, SharedPreferences prefs) {
        int code = SERVER_ERROR;
        HttpsURLConnection conn = null;
        try {
            String content = APP_ID_LABEL + packageName + DEVICE_ID_LABEL + getDeviceId(context) + APP_KEY_LABEL + appKey;
            String urlStr = UPDATE_USAGE_URL + KEY_PARAM + appKey + APP_ID_PARAM + packageName;

            URL url = new URL(urlStr);

            CommonUtil.webLoginfo += content + "\n" + urlStr;

            conn = (HttpsURLConnection) url.openConnection();

            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.getOutputStream().write(content.getBytes());
            int httpCode = conn.getResponseCode();

            CommonUtil.webLoginfo += httpCode + "\n";

            if (httpCode == 200) {
                InputStream inputStream = conn.getInputStream();
                String authContent = readStream(inputStream);

                CommonUtil.webLoginfo += authContent + "\n";
                Log.d("Test---HTTP--saveAuthInfo--OPNE", authContent + "");
                prefs.edit().putString("AUTHINFOOPEN", authContent).commit();
                code = parseOpenAuthResult(authContent, sign);
            } else {
                code = SERVER_ERROR;
            }
        } catch (UnknownHostException e1) {
            CommonUtil.webLoginfo += e1.getMessage() + "\n";
            code = INTERNET_ERROR;
        } catch (Exception e) {
            CommonUtil.webLoginfo += e.getMessage() + "\n";
            e.printStackTrace();
            code = INTERNET_ERROR;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return code;
    }

    /**
     * Stores the response secret in this.secret before any check, so even a rejected response
     * replaces it. A non-zero error is returned as is. Otherwise the secret, stripped of colons
     * and uppercased, must equal the signature MD5; for example, 'ab:cd' becomes 'ABCD', and an
     * empty secret skips this test. deadLine is in seconds, so a missing one reads as 0 and yields
     * ERROR_EXPIRED. Unparseable JSON gives ERROR_INNER.
     */
    private int parseOpenAuthResult(String authContent, String sign) {
        int code;
        try {
            JSONObject obj = new JSONObject(authContent);
            code = obj.optInt("error");
            String authsecret = obj.optString("secret");
            long deadLine = obj.optLong("deadLine");
            this.secret = authsecret;
            long time = System.currentTimeMillis() / 1000;
            if (code != 0) {
                return code;
            }
            if (!TextUtils.isEmpty(authsecret) && !TextUtils.equals(sign, authsecret.replace(":", "").toUpperCase())) {
                return ERROR_SIGNATURE;
            } else if (time > deadLine) {
                return ERROR_EXPIRED;
            } else {
                return AUTH_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = ERROR_INNER;
        }

        return code;
    }

    /**
     * With forceReauth true, used on fresh network data, it applies the signature test to a
     * successful response and otherwise returns the server's error. With it false, used on cached
     * data, a cached ERROR_EXPIRED triggers a blocking requestAuth. That call comes back here with
     * true, so the recursion stops after one level. Every other cached error yields AUTH_SUCCESS,
     * and a past deadline only starts a background refresh.
     */
    private int handleAuthResponse(String authContent, String sign, Context context, String packageName, String appKey, boolean forceReauth) {
        int code;
        try {
            JSONObject obj = new JSONObject(authContent);
            code = obj.optInt("error");
            String authsecret = obj.optString("secret");
            long deadLine = obj.optLong("deadLine");
            this.secret = authsecret;

            Log.d("Test-Local--content--detail:", "error:" + code + ",secret：" + authsecret + ",deadLine" + deadLine);


            if (forceReauth) {
                if (code == AUTH_SUCCESS) {
                    Log.d("secret:", "secret:" + authsecret + ",signature：" + sign);
                    if (!TextUtils.isEmpty(authsecret) && !TextUtils.equals(sign,
                            authsecret.replace(":", "").toUpperCase())) {
                        Log.d("secret:", "secret:" + authsecret + ",signature：" + sign);
                        code = ERROR_SIGNATURE;
                    }
                }
                return code;
            }

            if (code == ERROR_EXPIRED) {
                code = requestAuth(context, packageName, appKey, sign, prefs);
            } else {
                long time = System.currentTimeMillis() / 1000;
                // deadLine is in seconds; multiplying by 1000 gives the millisecond value
                // stampToDate expects, used here only for logging.
                long date = 1000 * deadLine;

                Log.d("Test-Time:deadLine date:", stampToDate(date + ""));
                Log.d("Test-Time:", "currentTime:" + time + ",deadLine：" + deadLine);

                if (time > deadLine) {
                    startRetryAuthTask(context, packageName, appKey, sign, prefs);
                }
                code = AUTH_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = ERROR_INNER;
        }

        return code;
    }

    /**
     * 时间戳转换时间格式
     *
     * @param time
     * @return
     */
    public static String stampToDate(String time) {
        // Parses the string as milliseconds since the epoch and formats it in the device's default
        // time zone; a non-numeric string throws NumberFormatException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(time);
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        return res;
    }


    /**
     * 使用系统默认的证书验证
     */
    public static void trustAllHosts() {
        try {
            // Null key and trust managers make init use the platform defaults. The new factory
            // becomes the default for HttpsURLConnection instances created later in the process,
            // and any failure is only printed.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static String readStream(InputStream in) throws IOException {
        // Decodes with the platform default charset and ends every line with '\n', so a one-line
        // body 'x' comes back as 'x\n'.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String line = null;
        StringBuffer sb = new StringBuffer();
        while ((line = reader.readLine()) != null) {
            sb.append(line + "\n");
        }
        return sb.toString();
    }


    /**
     * 将内容进行utf-8的url编码后返回
     */
    private static String urlEncode(String content) {
        try {
            // Form-encodes, so 'Pixel 3' becomes 'Pixel+3'; if the charset is unavailable the
            // input is returned unchanged.
            return URLEncoder.encode(content, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Emits two uppercase hex digits per digest byte, high nibble first. Masking with 0x0F after
     * the shift drops the sign bits, so byte -1 (0xFF) gives 'FF' and 0x3A gives '3A'. A 16-byte
     * digest yields the 32 characters the secret is compared against.
     */
    private String md5Hex(byte[] b) {
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(b);
            byte[] digest = mDigest.digest();
            char[] toDigits = {'0', '1', '2', '3', '4', '5', '6','7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            StringBuilder buf = new StringBuilder();
            for (byte bit : digest) {
                buf.append(toDigits[(bit >> 4) & 0x0F]);
                buf.append(toDigits[bit & 0x0F]);
            }
            return buf.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies each asset into the app's private files directory and returns the absolute paths, for
     * InitEngine, in input order.
     */
    String[] prepareDatabaseFiles(Context context) {
        String[] inputFiles = new String[]{"DB1.dat", "DB2.dat"};
        String[] outputFiles = new String[2];
        int outFileIndex = 0;
        for (String filename : inputFiles) {
            try {
                //将assets中的需要的文件复制到storage->file中
                InputStream myInput = context.getResources().getAssets().open(filename);
                // available() serves as the asset size; an existing copy whose length matches it
                // is reused without rewriting.
                long fileSize = myInput.available();
                byte[] buffer = new byte[1024];
                File outFile = context.getFileStreamPath(filename);
                long outFileSize = outFile.length();
                // The path is recorded before the skip check, so a reused file is still returned.
                outputFiles[outFileIndex++] = outFile.getAbsolutePath();

                if (outFile.exists() && fileSize == outFileSize) { //直接使用以前文件
                    continue;
                }
                FileOutputStream myOutput = new FileOutputStream(outFile);

                int length;
                while ((length = myInput.read(buffer)) != -1) {
                    myOutput.write(buffer, 0, length);
                }

                //Close the streams
                myInput.close();
                myOutput.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return outputFiles;
    }

    public String getDeviceId(Context context) {
        String deviceId = null;
        // Reads the prefs field, so initIDCardScan must have set it. A stored ID is decrypted and
        // returned; if decryption throws, the stored text is returned as it is.
        deviceId = prefs.getString("DEVICEID", null);
        if (deviceId != null) {
            try {
                deviceId = AESEncryptor.decrypt(aesKey, deviceId);
            } catch (Exception e) {
                Log.d("AESEncryptor", "AESEncryptor error");
            }
            return deviceId;
        }

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
            Log.d("TelephonyManager", "TelephonyManager error");
        }


        // An empty telephony ID, or one with more than ten '0' characters such as fifteen zeros,
        // is replaced by the ro.serialno system property, read through reflection.
        boolean parseDeviceNum = TextUtils.isEmpty(deviceId) || (deviceId == null ? true : (ratioDeviceNum(deviceId) > 10));
        if (parseDeviceNum) {
            try {
                Class class1 = Class.forName("android.os.SystemProperties");
                Method method = class1.getMethod("get", new Class[]{String.class});
                deviceId = (String) method.invoke(class1, new Object[]{"ro.serialno"});
            } catch (Exception e) {
                Log.d("ro.serialno", "ro.serialno error");
            }
        }

        // Later fallbacks are ANDROID_ID and then the current time in milliseconds, so a freshly
        // computed ID is never empty.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = System.currentTimeMillis() + "";
        }

        // If encryption fails the plain ID is stored instead; either way the plain ID is returned.
        String stored = deviceId;
        try {
            stored = AESEncryptor.encrypt(aesKey, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        prefs.edit().putString("DEVICEID", stored).commit();
        return deviceId;
    }

    /**
     * 启动startReportTask线程
     */
    private void startReportTask() {
        new Thread(new ReportInfoTask(this)).start();
    }

    private void startRetryAuthTask(Context context, String packageName, String appKey, String sign, SharedPreferences prefs) {
        new Thread(new AuthRequestTask(this, context, packageName, appKey, sign, prefs)).start();
    }

    /**
     * Sends one GET carrying device, platform, version, product, vendor name under VE, model,
     * country and language. It reads only the status and always returns null. Every failure,
     * including a 3-second connect or read timeout, is printed and swallowed. It reads the
     * deviceId field that initIDCardScan sets.
     */
    final String reportUsage() {
        try {
            String vendor = vendorName;
            String platform = "Android" + android.os.Build.VERSION.RELEASE;
            String productName = "IDCardSDK";
            String sdkVersion = vendor;
            String model = android.os.Build.MODEL;
            Locale locale = Locale.getDefault();
            String language = locale.toString().toLowerCase();
            String country = locale.getCountry();
            // Keeps at most five characters of the lower-cased locale; for example, 'zh_CN_#Hans'
            // becomes 'zh_cn'.
            language = language.subSequence(0, language.length() > 5 ? 5 : language.length()).toString();
            String urlStr = new StringBuffer()
                    .append(QUERY_UPDATES_URL)
                    .append(ID_PARAM).append(urlEncode(deviceId))
                    .append(PLATFORM_PARAM).append(urlEncode(platform))
                    .append(VERSION_PARAM).append(VERSION_2)
                    .append(PRODUCT_PARAM).append(productName)
                    .append(SDK_VERSION_PARAM).append(sdkVersion)
                    .append(MODEL_PARAM).append(urlEncode(model))
                    .append(COUNTRY_PARAM).append(country)
                    .append(LANGUAGE_PARAM).append(language)
                    .toString();
            URL url = new URL(urlStr);
            HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            int code = conn.getResponseCode();
            conn.disconnect();
            Log.d("report info: ", urlStr + "");
            Log.d("report code", code + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断字符串中包含0的个数
     */
    private static int ratioDeviceNum(String imeis) {
        // getDeviceId treats a count above ten as marking the telephony ID unusable.
        char[] imeis_num = imeis.toCharArray();

        int snap = 0;
        for (char c : imeis_num) {
            if (c == '0') {
                snap++;
            }
        }
        return snap;
    }

}
