/*
 * Robolectric tests for MenuActivity: launching, the back key, recording and playing back, ending
 * a recording on destroy, and playing with nothing recorded. Before each test a listener captures
 * every buffer written to an AudioTrack, with its sample rate. Fake microphones feed either known
 * bytes or endless silence through ShadowAudioRecord. pressPlay builds a fresh voice list and
 * clicks a row's play button, and the recording test expects each press to play the whole
 * recording once.
 */
package com.evbetia.tutorials.customlistview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.widget.ListView;

import com.ixrilio.voicechanger.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	/**
	 * 4000 bytes exceeds 255, so the test's byte values wrap around several times.
	 */
	static final int SPOKEN = 4000;

	/**
	 * One entry per write; each playRecord writes the whole file in one call.
	 */
	final List<byte[]> played = new ArrayList<byte[]>();
	final List<Integer> playedRates = new ArrayList<Integer>();

	@Before
	public void listenToTheSpeaker() {
		ShadowAudioTrack.addAudioDataListener(
				new ShadowAudioTrack.OnAudioDataWrittenListener() {

					@Override
					public void onAudioDataWritten(AudioTrack track,
							byte[] data, AudioFormat format) {
						played.add(data);
						playedRates.add(format.getSampleRate());
					}
				});
	}

	// Starts the app as the launcher does, from the manifest's launcher intent
	@Test
	public void startsFromLauncherIntent() throws Exception {
		// Finds the start activity through the package manager, so the test follows the manifest's
		// launcher entry.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ixrilio.voicechanger");
		Class<? extends Activity> start = Class.forName(
				launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(start, launch).setup().get();

		assertSame(MenuActivity.class, menu.getClass());
		assertSame(menu, MenuActivity.menuActivity);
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

	// The microphone hears SPOKEN bytes 0, 1, 2, ... and then silence
	@Test
	public void recordsOnceAndPlaysTheRecordingInTheChosenVoice()
			throws Exception {
		final CountDownLatch spoken = new CountDownLatch(1);
		final ShadowAudioRecord.AudioRecordSource microphone = new ShadowAudioRecord.AudioRecordSource() {
			int sent = 0;

			@Override
			public int readInByteArray(byte[] data, int offset, int size,
					boolean blocking) {
				// Gives at most the bytes still unsent: a 3000-byte read returns 3000, the next
				// returns 1000, then every later read returns 0.
				int n = Math.min(size, SPOKEN - sent);
				for (int i = 0; i < n; i++) {
					// Each byte is its absolute position cast to byte, so the expected data can be
					// rebuilt however the reads were split.
					data[offset + i] = (byte) (sent + i);
				}
				sent += n;
				// Released once every byte is delivered, so Stop is pressed only after the record
				// thread has drained the microphone.
				if (sent == SPOKEN) {
					spoken.countDown();
				}
				return n;
			}
		};
		final Set<AudioRecord> recorders = new HashSet<AudioRecord>();
		ShadowAudioRecord.setSourceProvider(
				new ShadowAudioRecord.AudioRecordSourceProvider() {

					@Override
					public ShadowAudioRecord.AudioRecordSource get(
							AudioRecord record) {
						// Collects each AudioRecord created, so the check below proves the second
						// click made none.
						recorders.add(record);
						return microphone;
					}
				});
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		menu.findViewById(R.id.voicerecord).performClick();
		menu.findViewById(R.id.voicerecord).performClick();
		// Fails if the record thread has not read all the bytes within 10 seconds.
		assertTrue(spoken.await(10, TimeUnit.SECONDS));
		menu.findViewById(R.id.voicestop).performClick();

		assertEquals(1, recorders.size());
		assertEquals(MainActivity.class.getName(), shadowOf(menu)
				.getNextStartedActivity().getComponent().getClassName());

		pressPlay(0);
		// Row 8 plays at 0.6 and row 0 at 1.3, so the second rate must be lower.
		pressPlay(8);

		byte[] recorded = new byte[SPOKEN];
		for (int i = 0; i < SPOKEN; i++) {
			recorded[i] = (byte) i;
		}
		assertEquals(2, played.size());
		assertArrayEquals(recorded, played.get(0));
		assertArrayEquals(recorded, played.get(1));
		assertTrue(playedRates.get(1) < playedRates.get(0));
	}

	@Test
	public void destroyingTheMenuStopsTheRecording() {
		// Always returns 0, so the record thread keeps looping until destroy clears the flag.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {

			@Override
			public int readInByteArray(byte[] data, int offset, int size,
					boolean blocking) {
				return 0;
			}
		});
		ActivityController<MenuActivity> controller = Robolectric
				.buildActivity(MenuActivity.class).setup();
		MenuActivity menu = controller.get();
		menu.findViewById(R.id.voicerecord).performClick();
		controller.pause().stop().destroy();

		assertFalse(menu.recordThread.isAlive());
		// A released AudioRecord reports the uninitialized state.
		assertEquals(AudioRecord.STATE_UNINITIALIZED, menu.audioRecord.getState());
	}

	@Test
	public void playBeforeRecordingPlaysNothing() {
		Robolectric.setupActivity(MenuActivity.class);
		// Nothing was recorded in this test, so playRecord returns before writing any audio.
		pressPlay(0);

		assertTrue(played.isEmpty());
	}

	// Presses the play button of a row of the voice list
	void pressPlay(int row) {
		// Builds a new voice list on each call.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) main.findViewById(R.id.list);
		list.getAdapter().getView(row, null, list).findViewById(R.id.button)
				.performClick();
	}
}
