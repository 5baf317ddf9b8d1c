/*
 * Loads urlconfig.properties from the app's assets and looks up single keys in it.
 */
package com.pelrofen.idcardscan.sdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * 获取配置文件
 */
public class ProperTies {
	/**
	 * 配置文件 地址：assets/urlconfig.properties
	 * 
	 * */
	public static Properties getProperties(Context context) {
		Properties localProperties = new Properties();
		try {
			AssetManager localAssetManager = context.getAssets();
			InputStream inputStream = localAssetManager
					.open("urlconfig.properties");
			localProperties.load(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure, such as a missing asset, is only printed, so an empty Properties is
		// returned and every lookup yields null.
		return localProperties;
	}

	public static String getPropertiesValue(String key, Context context) {
		// Reloads the asset on every call; nothing is cached between lookups.
		Properties localProperties = getProperties(context);
		String value = localProperties.getProperty(key);
		Log.i("TAG", key + "=" + value);
		return value;
	}
}
