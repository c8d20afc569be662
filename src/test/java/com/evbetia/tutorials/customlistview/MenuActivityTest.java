package com.evbetia.tutorials.customlistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixrilio.voicechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	// Starts the app as the launcher does, from the manifest's launcher intent
	@Test
	public void startsFromLauncherIntent() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ixrilio.voicechanger");
		Class<? extends Activity> start = Class.forName(
				launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(start, launch).setup().get();

		assertSame(MenuActivity.class, menu.getClass());
		assertSame(menu, MenuActivity.mainActivityplay);
		assertEquals("Record", ((android.widget.Button) menu
				.findViewById(R.id.voicerecord)).getText().toString());
	}

	@Test
	public void backKeyOpensExitScreen() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		menu.onBackPressed();

		assertEquals(AddActivity.class.getName(), shadowOf(menu)
				.getNextStartedActivity().getComponent().getClassName());
	}
}
