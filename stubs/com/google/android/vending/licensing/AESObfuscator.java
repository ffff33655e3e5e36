// Stand-in for Google Play's licensing library; its licence server always refuses.
package com.google.android.vending.licensing;

public class AESObfuscator {

	/**
	 * Ignores its arguments, unlike the library, which derives an AES key from them.
	 */
	public AESObfuscator(byte[] salt, String packageName, String deviceId) {
	}

}
