/*
 * Collects static helpers for an SDK built around a card-recognition engine: parsers for app-key
 * fields, a device-identifier lookup and a diagnostic report writer. getPkgSigKeyLog ties most of
 * them together. It hashes the package signature with md5Hex, adds the app key and the shared
 * static fields webLoginfo and code (translated through commentMsg), and saves the text through
 * writeEror_to_txt, which stamps it with get_nowDate. getDeviceId caches its first result in the
 * given SharedPreferences, so later calls skip the hardware lookups. getExpireDate, getReportType
 * and getVenodrId each find their field relative to the last '-' in the key, and the first two use
 * fixed positions when there is none.
 */
package com.pelrofen.ccrengine;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.pelrofen.ccrengine.bigkey.AppkeySDK;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommonUtil {
	/**
	 * Built once at class load from the external storage root; writeEror_to_txt creates both this
	 * directory and the log file inside it on first use.
	 */
	public static final String DIR_LOG_RESULT = Environment.getExternalStorageDirectory() + "/AcmeLog/";
	public static String webLoginfo = "";
	/**
	 * Starts at -100; getPkgSigKeyLog adds the init code and its message only once this differs
	 * from -100.
	 */
	public static int code = -100;

	private static String getPackageSignature(Context context, String packageName) {
		try {
			// Flag 64 is PackageManager.GET_SIGNATURES; only the first signature is hashed, and
			// any lookup failure, including an unknown package, yields null.
			Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
			if (signatures.length != 0)
				return md5Hex(signatures[0].toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String md5Hex(byte[] data) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(data);
			data = digest.digest();
			char[] hexChars = new char[16];
			hexChars[0] = 48;

			hexChars[1] = 49;

			hexChars[2] = 50;

			hexChars[3] = 51;

			hexChars[4] = 52;

			hexChars[5] = 53;

			hexChars[6] = 54;

			hexChars[7] = 55;

			hexChars[8] = 56;

			hexChars[9] = 57;

			hexChars[10] = 65;

			hexChars[11] = 66;

			hexChars[12] = 67;

			hexChars[13] = 68;

			hexChars[14] = 69;

			hexChars[15] = 70;

			StringBuilder builder = new StringBuilder();
			int length = data.length;
			int i = 0;
			// Each digest byte becomes two characters: the high nibble and then the low nibble
			// index the 16-entry table, so a 16-byte MD5 digest gives a 32-character string.
			// Masking with 0xF after the shift drops the sign bits a negative byte carries into
			// the int.
			while (i < length) {
				int value = data[i];
				builder.append(hexChars[(value >> 4 & 0xF)]);
				builder.append(hexChars[(value & 0xF)]);
				i += 1;
			}
			return builder.toString();
		} catch (Exception e) {
		}
		return null;
	}

	public static boolean checkDeviceHasNavigationBar(Context context) {
		boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
		boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

		// True unless the device reports both a permanent menu key and a hardware back key.
		boolean ret = (!hasMenuKey || !hasBackKey) ? true : false;
		return ret;
	}

	public static String commentMsg(int code) {
		// Several codes share a message (-2 and 101, -1 and 102, -3 and 103); any code not listed,
		// such as the initial -100, gives null.
		switch (code) {
		case -3:
			return "超过时间限制";
		case -2:
			return "包名有误";
		case -1:
			return "AppKEY错误";
		case 0:
			return "初始化成功";
		case 101:
			return "包名有误";
		case 201:
			return "签名有误";
		case 102:
			return "AppKEY错误";
		case 103:
			return "超过时间限制";
		case 202:
			return "其他错误";
		case 203:
			return "服务器错误";
		case 204:
			return "网络错误";
		case 104:
			return "达到设备限制";
		case 205:
			return "包名/签名错误";
		}
		return null;
	}

	public static void deleteAll(File file) {
		// list() is null for anything that is not a readable directory, so recursing into a plain
		// child returns here at once and the delete call in the loop below removes it.
		if ((file == null) || (file.list() == null))
			return;

		if ((file.isFile()) || (file.list().length == 0)) {
			file.delete();
			return;
		}

		File[] files = file.listFiles();
		int i = 0;
		// Children are emptied depth-first before their own delete, since a non-empty directory
		// cannot be deleted.
		while (i < files.length) {
			deleteAll(files[i]);
			files[i].delete();
			i += 1;
		}
		if (file.exists())
			file.delete();
	}

	public static String getDeviceId(Context context, SharedPreferences preferences) {
		// A cached value wins, so the identifier stays stable across calls once stored.
		String deviceId = preferences.getString("DEVICEID", null);
		if (deviceId != null)
			return deviceId;

		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
		try {
			deviceId = telephonyManager.getDeviceId();
		} catch (Exception e) {
		}

		// An empty value, or one with more than ten '0' characters, falls through to the
		// ro.serialno system property, read by reflection.
		if (TextUtils.isEmpty(deviceId) || isZeros(deviceId)) {
			try {
				Class systemProperties = Class.forName("android.os.SystemProperties");
				deviceId = (String) systemProperties.getMethod("get", new Class[] { String.class }).invoke(systemProperties, new Object[] { "ro.serialno" });
			} catch (Exception e) {
			}
		}

		if (TextUtils.isEmpty(deviceId)) {
			try {
				deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
			} catch (Exception e) {
			}
		}

		// Last resort is the current time in milliseconds, which stays fixed afterwards only
		// because it is persisted below.
		if (TextUtils.isEmpty(deviceId))
			deviceId = String.valueOf(System.currentTimeMillis());

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("DEVICEID", deviceId);
		// commit writes synchronously, so the stored value is visible to the very next call.
		editor.commit();
		return deviceId;

	}

	public static String getExpireDate(String appkey) {
		// With a '-', the field is the five characters ending one before the dash, so at least six
		// characters must precede it; without a dash it is characters 20 to 24.
		int targetStart = appkey.lastIndexOf('-');
		String target;
		if (targetStart > 0) {
			target = appkey.substring(targetStart - 6, targetStart - 1);
		} else {
			target = appkey.substring(20, 25);
		}
		try {
			// The field is read as hex and added to 20000000: "30D40" is 200000, giving 20200000,
			// while "0FFFF" is 65535, giving 20065535, which is below 20150000 and returns null.
			// Non-hex text returns "error".
			int date = 20000000 + Integer.parseInt(target, 16);
			if (date < 20150000){
				return null;
			}
			return date+"";
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return "error";
	}

	public static String getPkgSigKeyLog(Context context, String appKey) {
		StringBuffer sb = new StringBuffer();
		String pkg = context.getPackageName();
		String sig = getPackageSignature(context, pkg);
		sb.append("请将下面日志发送给Acme技术支持：");
		sb.append(pkg == null ? "" : "Pkg:" + pkg + "\n");
		sb.append(sig == null ? "" : "Sig:" + sig + "\n");
		sb.append("Appkey:" + appKey + "\n");
		// Keys shorter than 26 characters skip the expiry line.
		if (appKey.length() >= 26) {
			sb.append("ExpireDate:" + AppkeySDK.getExpireDate(appKey) + "\n");
		}
		if (!TextUtils.isEmpty(webLoginfo)) {
			sb.append("web response:" + webLoginfo + "\n");
		}
		if(code!=-100){
			sb.append("init code:" + code + "\n");
			sb.append("init msg:" + commentMsg(code) + "\n");
		}
		try {
			// Write failures are ignored; the returned text is the same either way.
			writeEror_to_txt(sb.toString());
		} catch (IOException e) {
		}
		return sb.toString();
	}

	public static int getReportType(String appKey) {
		try {
			int start = appKey.lastIndexOf('-');
			if (start > 0) {
				// The report type is the single character just before the last '-', or the key's
				// last character when there is no dash; a non-digit there gives -1.
				return Integer.parseInt(appKey.substring(start - 1, start));
			} else {
				return Integer.parseInt(appKey.substring(appKey.length() - 1,
						appKey.length()));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return -1;
	}
	public  static String getVenodrId(String appKey){
		int venodrStart = appKey.lastIndexOf('-');
		// A key with no '-', or with one only at index 0, gives null.
		if (venodrStart > 0) {
			try {
				String vendor = appKey.substring(venodrStart + 1);
				char[] temp= vendor.toCharArray();
				// ROT13 of the part after the last '-'
				for (int i = 0; i < temp.length; i++) {
					int ch = vendor.charAt(i);
					if (ch >= 'a' && ch <= 'z') {
						ch += 13;
						// Wraps past the end of the alphabet: 'x' (120) + 13 = 133, and 133 - 122
						// + 97 - 1 = 107, which is 'k'. Characters other than ASCII letters pass
						// through unchanged.
						if (ch > 'z') {
							ch -= 'z';
							ch += 'a';
							ch -= 1;
						}
					} else if (ch >= 'A' && ch <= 'Z') {
						ch += 13;
						if (ch > 'Z') {
							ch -= 'Z';
							ch += 'A';
							ch -= 1;
						}
					}
					temp[i] = (char) ch;
				}
				return new String(temp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			return null;
		}
		return null;
	}
	public static String get_nowDate() {
		Calendar c = Calendar.getInstance();
		String year = String.valueOf(c.get(Calendar.YEAR));
		// Calendar months start at 0, hence the + 1; no part is zero-padded.
		String month = String.valueOf(c.get(Calendar.MONTH) + 1);
		String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		String data = year + "-" + month + "-" + day;
		return data;
	}

	public static boolean isZeros(String str) {
		if (str == null)
			return true;

		int count = 0;
		char[] arr = str.toCharArray();
		// Zeros are counted anywhere in the string, not only in a run: fifteen '0' characters
		// return true, ten return false. Null also counts as zeros.
		for (char c : arr) {
			if (c == '0')
				count++;
		}
		return count > 10;
	}

	public static String stampToDate(String s) {
		String res;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Takes epoch milliseconds as decimal text, and non-numeric input throws
		// NumberFormatException; the output uses the device's default time zone.
		long lt = new Long(s);
		Date date = new Date(lt);
		res = simpleDateFormat.format(date);
		return res;
	}

	public static String urlencode(String str) {
		try {
			// On an encoding failure the input is returned unencoded.
			return URLEncoder.encode(str, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}

	public static void writeEror_to_txt(String error) throws IOException {
		File dir = new File(DIR_LOG_RESULT);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File logFile = new File(DIR_LOG_RESULT + "AcmeLog.txt");
		if (!logFile.exists()) {
			logFile.createNewFile();
		}
		FileWriter writer = null;
		String time = "时间:" + get_nowDate();
		String error_1 = time + "---" + "error:" + error;

		try {
			// Opening with append set to false replaces the file, so it only ever holds the latest
			// entry, prefixed with the date from get_nowDate.
			writer = new FileWriter(logFile, false);
			writer.write(error_1 + "\r\n");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}
}
