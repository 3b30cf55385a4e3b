/*
 * Turns a password into the form sent to the server: 32 lower-case hex characters, two for each of
 * the 16 digest bytes.
 */
package cn.zalvovo.usercenter.common.base.core.util;

import java.security.MessageDigest;

/** Passwords go to the server as the lower-case hex of their MD5. */
public final class PasswordEncoder {

	private PasswordEncoder() {
	}

	public static String encode(String password) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The mask turns a signed byte into 0..255, so byte -1 becomes "ff" and byte 10
				// becomes "0a".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// Every failure is rethrown unchecked, including the NullPointerException from a null
			// password.
			throw new IllegalStateException(e);
		}
	}
}
