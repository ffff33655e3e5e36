// Stand-in for Google Play's licensing library; its licence server always refuses.
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {

	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int reason);

}
