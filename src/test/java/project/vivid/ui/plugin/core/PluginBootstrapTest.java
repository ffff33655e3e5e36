/*
 * Tests how the plugin activity answers licence results under Robolectric, where the licensing
 * stub always refuses. Each test drives one callback by hand, then reads the result code, extras
 * and latest toast through shadows. Once a first answer finishes the activity, later answers leave
 * its result unchanged.
 */
package project.vivid.ui.plugin.core;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import project.vivid.ui.plugin.miui.R;

@RunWith(RobolectricTestRunner.class)
public class PluginBootstrapTest {

	/** Built with has_lvl off. */
	public static class Unlicensed extends PluginBootstrap {
		@Override
		public Resources getResources() {
			var r = super.getResources();
			// Wraps the real assets, metrics and configuration so only the has_lvl lookup turns
			// false.
			return new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
				@Override
				public boolean getBoolean(int id) {
					return id != R.bool.has_lvl && super.getBoolean(id);
				}
			};
		}
	}

	@Test
	public void startIsRefused() {
		// setup() runs the lifecycle, so the stub's immediate dontAllow has already toasted and
		// finished the activity.
		var controller = buildActivity(PluginBootstrap.class).setup();
		var activity = controller.get();
		assertTrue(activity.isFinishing());
		assertEquals("Plugin is not licensed by Google Play", getTextOfLatestToast());
		// A late allow keeps the refusal: the code stays RESULT_CANCELED.
		activity.allow(0);
		assertEquals(RESULT_CANCELED, shadowOf(activity).getResultCode());
		controller.destroy();
	}

	@Test
	public void allowReportsCapabilities() {
		// Never created, so no licence check runs and allow answers first.
		var activity = buildActivity(PluginBootstrap.class).get();
		activity.allow(0);
		var data = shadowOf(activity).getResultIntent();
		assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(activity.getPackageName(), data.getStringExtra("plugin"));
		assertEquals("MIUI", data.getStringExtra("plugin_name"));
		assertTrue(data.getBooleanExtra("REQUIRES_DEFAULT_ONLY_MODE", false));
		assertTrue(data.getBooleanExtra("HAS_NO_FRAMES_OPTION", false));
		assertFalse(data.getBooleanExtra("HAS_TINTABLE_TARGETS", true));
		assertEquals("#00000000", data.getStringExtra("ui_primary_color"));
		assertTrue(activity.isFinishing());
		// A later refusal leaves RESULT_OK in place.
		activity.dontAllow(0);
		assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void applicationErrorPostsToast() {
		var activity = buildActivity(PluginBootstrap.class).create().get();
		// Clears the finishing state that the stub's refusal left during create().
		shadowOf(activity).resetIsFinishing();
		activity.applicationError(0);
		// The error toast is read only after idling the main looper.
		ShadowLooper.idleMainLooper();
		assertEquals("Application Error", getTextOfLatestToast());
	}

	@Test
	public void licensingOffReportsFromCreate() {
		var controller = buildActivity(Unlicensed.class).setup();
		assertEquals(RESULT_OK, shadowOf(controller.get()).getResultCode());
		controller.destroy();
	}

}
