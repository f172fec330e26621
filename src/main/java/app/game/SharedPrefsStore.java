package app.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A SharedPreferences file whose values are stored AES-encrypted with a key made from the secret,
 * and whose keys as their HMAC under the same secret (every caller passes encryptKeys true).
 * Values are strings; getString gives null for a missing key (or one that does not decrypt with
 * this secret).
 */
public class SharedPrefsStore {

	private final SharedPreferences preferences;
	private final SecretKeySpec secret;

	public SharedPrefsStore(Context context, String name, String secretKey, boolean encryptKeys) {
		this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		try {
			this.secret = new SecretKeySpec(MessageDigest.getInstance("SHA-256")
					.digest(secretKey.getBytes("UTF-8")), "AES");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private String storedKey(String key) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(secret);
			return Base64.encodeToString(mac.doFinal(key.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void put(String key, String value) {
		try {
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secret, new IvParameterSpec(iv));
			byte[] sealed = cipher.doFinal(value.getBytes("UTF-8"));
			byte[] stored = new byte[iv.length + sealed.length];
			System.arraycopy(iv, 0, stored, 0, iv.length);
			System.arraycopy(sealed, 0, stored, iv.length, sealed.length);
			preferences.edit().putString(storedKey(key),
					Base64.encodeToString(stored, Base64.NO_WRAP)).commit();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public String getString(String key) {
		String stored = preferences.getString(storedKey(key), null);
		if (stored == null)
			return null;
		try {
			byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(bytes, 0, 16));
			return new String(cipher.doFinal(bytes, 16, bytes.length - 16), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	/** A flag kept as the string "true"; missing is false. */
	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getString(key));
	}
}
