/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode, using a fixed IV and zero-byte padding,
 * and passes ciphertext around as Base64. The one-argument methods first recover a working key.
 * The embedded Base64 value is decrypted with the literal key, the plaintext is Base64-decoded
 * into UTF-8 text, and that text is decrypted again with the literal key. The result then goes to
 * the two-argument encrypt or decrypt. Every method returns null when any step throws.
 */
package com.fenveto.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

	public static String decrypt(String body) {
		try {
			String sfname = "EO+yJ4dIfeyDT70UmeQ1XumCIWaTl4wbhtPltm/ewR4=";
			byte[] skey = Base64.decode(decrypt("AES_KEY_16_BYTES", sfname), 0);
			String key = new String(skey, "UTF-8");
			key = decrypt("AES_KEY_16_BYTES", key);
			// Spaces are turned back into '+' first, because form-URL decoding turns a Base64 '+'
			// into a space.
			return decrypt(key, body.replaceAll(" ", "+"));
		} catch (Exception e) {
			System.out.println("method-getEncryption:" + e.toString());
			return null;
		}
	}

	/**
	 * 加密
	 */
	public static String encrypt(String sKey, String sSrc) {
		try {
			/** 不使用PKCS7Padding的填充模式，自行补零 */
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

			// 计算补位（自行补位，系统不补位）
			int blockSize = cipher.getBlockSize();
			byte[] plaintext = sSrc.getBytes("UTF-8");

			int plaintextLen = plaintext.length;
			// Zero bytes are appended up to the next multiple of the block size. 20 bytes with a
			// 16-byte block gives 20 + (16 - 4) = 32, while a length that is already a multiple,
			// such as 16, is left as is.
			if (plaintextLen % blockSize != 0) {
				plaintextLen = plaintextLen
						+ (blockSize - (plaintextLen % blockSize));
			}
			byte[] plaintextLast = new byte[plaintextLen];
			System.arraycopy(plaintext, 0, plaintextLast, 0, plaintext.length);

			// getBytes() uses the default charset. AES accepts only 16, 24 or 32 key bytes, so any
			// other length throws in init and the method returns null.
			SecretKeySpec keyspec = new SecretKeySpec(sKey.getBytes(), "AES");
			IvParameterSpec ivspec = new IvParameterSpec("L+\\~f4,Ir)b$=pkf"
					.getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
			byte[] encrypted = cipher.doFinal(plaintextLast);
			String encrypt = Base64.encodeToString(encrypted, Base64.DEFAULT);

			return encrypt;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 加密
	 */
	public static String encrypt(String data) {
		try {
			String sfname = "EO+yJ4dIfeyDT70UmeQ1XumCIWaTl4wbhtPltm/ewR4=";
			byte[] skey = Base64.decode(decrypt("AES_KEY_16_BYTES", sfname), 0);
			String key = new String(skey, "UTF-8");
			key = decrypt("AES_KEY_16_BYTES", key);
			String encrypt = encrypt(key, data);

			return encrypt;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 解密
	 */
	public static String decrypt(String sKey, String sSrc) {
		try {
			byte[] encrypted = Base64.decode(sSrc, Base64.DEFAULT);

			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			SecretKeySpec keyspec = new SecretKeySpec(sKey.getBytes(), "AES");
			IvParameterSpec ivspec = new IvParameterSpec("L+\\~f4,Ir)b$=pkf"
					.getBytes());

			cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
			// With NoPadding, input whose decoded length is not a multiple of 16 makes doFinal
			// throw, which gives null.
			byte[] original = cipher.doFinal(encrypted);
			int len = original.length;
			// This strips the trailing zero bytes that encrypt added, and it also removes any zero
			// bytes the original text itself ended with.
			while (len > 0 && original[len - 1] == 0) {
				len--;
			}
			String originalString = new String(original, 0, len, "UTF-8");
			return originalString;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
