/*
 * Gates plugin start-up on a Google Play licence check when the has_lvl resource flag is set, and
 * otherwise calls the subclass's onPluginReady straight from onCreate. The checker reports back
 * through allow, dontAllow or applicationError: allow hands control to onPluginReady on the UI
 * thread, dontAllow cancels and finishes the activity, and applicationError only shows a toast.
 */
package project.vivid.ui.plugin.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Toast;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

import project.vivid.ui.plugin.miui.R;

/**
 * Activity that checks for a valid Google Play licence (when enabled) before loading the plugin
 */
public abstract class LicenseCheckActivity extends Activity implements LicenseCheckerCallback {

	private LicenseChecker licenseChecker;
	private Handler handler;
	public String licenseKey;

	/**
	 * Posts through the handler created in the licence branch of onCreate; it is only reached from
	 * applicationError, which cannot fire before that setup.
	 */
	private void showToast(final String message) {
		handler.post(new Runnable() {

			public void run() {
				Toast.makeText(LicenseCheckActivity.this, message,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void checkLicense() {
		this.licenseChecker.checkAccess(this);
	}
	
	protected abstract void onPluginReady();
	
	@Override
	public void allow(int reason) {
		
		// Ignores callbacks that arrive after the activity has begun finishing, so a late reply
		// neither runs onPluginReady nor shows a toast.
		if (isFinishing())
			return;
		
		// Licence callbacks can arrive off the UI thread, so onPluginReady is posted to it.
		runOnUiThread(new Runnable() {
			
			public void run() {
				onPluginReady();
			}
		});
	}

	@Override
	public void dontAllow(int reason) {

		if (isFinishing())
			return;
		
		Toast.makeText(this, "Plugin is not licensed by Google Play",
				Toast.LENGTH_SHORT).show();
		
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public void applicationError(int reason) {
		if (isFinishing())
			return;
		
		showToast("Application Error");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(getResources().getBoolean(R.bool.has_lvl)) {
			licenseKey = getString(R.string.key);
			byte[] salt = project.vivid.hex.bodhi.references.license.LicenseSalt.getSalt();
			// Combining the device ID with the licence key ties the policy's stored responses to
			// this device and key.
			String string = Settings.Secure.getString(getContentResolver(), "android_id");
			LicenseChecker licenseChecker = new LicenseChecker(this, new ServerManagedPolicy(this, new AESObfuscator(
					salt, getPackageName(), string + licenseKey)), licenseKey);
			this.licenseChecker = licenseChecker;

			this.handler = new Handler();
			checkLicense();
		} else {
			onPluginReady();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// licenseChecker stays null when has_lvl is false, so it is only torn down when a check
		// was started.
		if (licenseChecker != null) {
			licenseChecker.onDestroy();
		}
	}

}
