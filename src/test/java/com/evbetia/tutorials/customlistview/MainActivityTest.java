/*
 * Checks that the voice list has nine rows, the same count as MenuActivity's VOICE_RATES. The name
 * in each end row is checked too.
 */
package com.evbetia.tutorials.customlistview;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrilio.voicechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsTheNineVoices() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) main.findViewById(R.id.list);
		ListAdapter adapter = list.getAdapter();

		assertEquals(9, adapter.getCount());
		// Row 0 and row 8 are the two ends of the list.
		assertEquals("Young Lady", ((TextView) adapter.getView(0, null, list)
				.findViewById(R.id.textView)).getText().toString());
		assertEquals("Scary voice", ((TextView) adapter.getView(8, null, list)
				.findViewById(R.id.textView)).getText().toString());
	}
}
