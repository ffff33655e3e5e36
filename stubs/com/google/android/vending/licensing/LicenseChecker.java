// Stand-in for Google Play's licensing library; its licence server always refuses.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {

	public LicenseChecker(Context context, ServerManagedPolicy policy, String key) {
	}

	public void checkAccess(LicenseCheckerCallback callback) {
		// Refuses at once; the library asks Play and answers asynchronously.
		callback.dontAllow(0);
	}

	public void onDestroy() {
	}

}
