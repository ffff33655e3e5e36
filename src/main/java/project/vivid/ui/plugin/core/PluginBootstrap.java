/*
 * Once licensing allows, or is switched off, returns the plugin's package name, display name and
 * capability flags to the caller as an OK result, then finishes.
 */
package project.vivid.ui.plugin.core;

import android.content.Intent;

import project.vivid.ui.plugin.miui.R;

public class PluginBootstrap extends LicenseCheckActivity {

	boolean requiresDefaultOnlyMode = true;
	
	boolean hasNoFrame;
	boolean hasTintableTargets;
	boolean usePrimaryColor;
	String primaryColor = "#00000000";
	
	@Override
	protected void onPluginReady() {
		Intent data = new Intent();
		
		hasNoFrame = getResources().getBoolean(R.bool.has_no_frame);
		hasTintableTargets = getResources().getBoolean(R.bool.has_tintable_targets);
		// Inverted, so ui_primary_color is only added when the plugin has no adaptive switch
		// component.
		usePrimaryColor = !getResources().getBoolean(R.bool.has_adaptive_switch_component);
		
		data.putExtra("plugin", getPackageName());
		data.putExtra("plugin_name", getString(R.string.plugin_name));
		data.putExtra("REQUIRES_DEFAULT_ONLY_MODE", requiresDefaultOnlyMode);
		data.putExtra("HAS_NO_FRAMES_OPTION", hasNoFrame);
		data.putExtra("HAS_TINTABLE_TARGETS", hasTintableTargets);
		if(usePrimaryColor) {
			data.putExtra("ui_primary_color", primaryColor);
		}
		
		setResult(RESULT_OK, data);
		finish();
	}

}
