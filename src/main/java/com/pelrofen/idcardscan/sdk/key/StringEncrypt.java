/*
 * Hashes a string with a MessageDigest and returns the digest as lowercase hex.
 */
package com.pelrofen.idcardscan.sdk.key;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringEncrypt {
	public static String Encrypt(String strSrc, String encName) {
		MessageDigest md = null;
		String strDes = null;

		// Uses the platform default charset, so the same text can hash differently where that
		// default differs.
		byte[] bt = strSrc.getBytes();
		try {
			// A null or empty algorithm name falls back to SHA-256.
			if (encName == null || encName.equals("")) {
				encName = "SHA-256";
			}
			md = MessageDigest.getInstance(encName);
			md.update(bt);
			strDes = bytes2Hex(md.digest()); 
		} catch (NoSuchAlgorithmException e) {

			// An unknown algorithm name yields null rather than throwing.
			return null;
		}
		return strDes;
	}

	public static String bytes2Hex(byte[] bts) {
		String des = "";
		String tmp = null;
		for (int i = 0; i < bts.length; i++) {
			tmp = (Integer.toHexString(bts[i] & 0xFF));
			// Pads single-digit values: byte 0x0A gives "a", written as "0a", so each byte becomes
			// two characters.
			if (tmp.length() == 1) {
				des += "0";
			}
			des += tmp;
		}
		return des;
	}
	// 测试代码
	public static void main(String[] args) {
		String strSrc = "657485sdffdsaf11111111111111111";
		String strDes = StringEncrypt.Encrypt(strSrc, "");
	}
}
