/*
 * Robolectric tests for the exit screen. Tapping a promoted app row opens its market page, and
 * Cancel returns to the menu with the menu's ad turned off.
 */
package com.evbetia.tutorials.customlistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrilio.voicechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

	@Test
	public void clickOnAnAppOpensItsMarketPage() {
		AddActivity exit = Robolectric.setupActivity(AddActivity.class);
		ListView list = (ListView) exit.findViewById(R.id.listview);
		// Clicks row 6 with the view the adapter builds for it, at position and id 6.
		list.performItemClick(list.getAdapter().getView(6, null, list), 6, 6);

		// Reads the intent the exit screen started, without running it.
		Intent market = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.appphobia.xrayscanner",
				market.getDataString());
		assertEquals("Xray Scanner", ((TextView) list.getAdapter()
				.getView(6, null, list).findViewById(R.id.txt)).getText()
				.toString());
	}

	@Test
	public void cancelGoesBackToTheMenuWithoutItsAd() {
		// The flag is static and other tests may clear it, so it is set here first; the later
		// false then proves Cancel cleared it.
		MenuActivity.showSplashAd = true;
		AddActivity exit = Robolectric.setupActivity(AddActivity.class);
		exit.onBackPressed();
		// The back key on the exit screen does not close it.
		assertFalse(exit.isFinishing());

		exit.findViewById(R.id.cancle).performClick();

		assertFalse(MenuActivity.showSplashAd);
		assertEquals(MenuActivity.class.getName(), shadowOf(exit)
				.getNextStartedActivity().getComponent().getClassName());
	}
}
