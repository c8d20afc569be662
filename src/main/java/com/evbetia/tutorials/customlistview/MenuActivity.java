/*
 * Records the microphone to a private file and plays it back at a speed set by the chosen voice.
 * Record starts a background thread that writes raw 16-bit mono PCM to voice.pcm until the
 * volatile flag is cleared. Stop clears the flag, stops and joins the thread, releases the
 * recorder, then opens the voice list. playRecord reads the whole file and plays it through an
 * AudioTrack at SAMPLE_RATE times that voice's factor, so higher factors sound higher and shorter.
 * The static menuActivity field exposes the latest instance, and onDestroy ends any recording
 * still running.
 */
package com.evbetia.tutorials.customlistview;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixrilio.voicechanger.R;
import com.startapp.android.publish.StartAppAd;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class MenuActivity extends Activity {
	// Show the ad when the menu opens; the exit screen's Cancel turns it off
	public static boolean showSplashAd = true;
	/**
	 * A new ad object is made on every onCreate.
	 */
	public static StartAppAd startAppAd;
	// The menu that plays the recording for the voice list
	public static MenuActivity menuActivity;

	// The voice is recorded as 16-bit mono PCM at this sample rate
	static final int SAMPLE_RATE = 44100;
	// Playback speed of each voice in MainActivity's list, in its order
	static final double[] VOICE_RATES = { 1.3, 1.15, 1.45, 1.35, 1.4, 1.25,
			1.8, 0.8, 0.6 };

	Button recordButton, stopButton;
	File recordFile;
	AudioRecord audioRecord;
	Thread recordThread;
	/**
	 * Volatile so the record thread sees the UI thread's false and leaves its loop.
	 */
	volatile boolean isRecording = false;
	AudioTrack audioTrack;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recordvoice);

		// Each onCreate overwrites this, so it points at the most recently created menu.
		menuActivity = this;

		startAppAd = new StartAppAd(this);
		if (showSplashAd) {
			startAppAd.showAd();
		}

		// FileOutputStream truncates this file, so each recording replaces the last one.
		recordFile = new File(getFilesDir(), "voice.pcm");
		recordButton = (Button) findViewById(R.id.voicerecord);
		stopButton = (Button) findViewById(R.id.voicestop);

		recordButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startRecord();
			}
		});

		stopButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				stopRecord();
				Intent i = new Intent(MenuActivity.this, MainActivity.class);
				startActivity(i);
			}
		});
	}

	// Records the microphone into recordFile on a background thread
	void startRecord() {
		// A second Record click returns here, so only one recorder and one thread exist at a time.
		if (isRecording) {
			return;
		}
		// The platform's minimum buffer for this format is also used as the size of each read.
		int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
				SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		final byte[] buffer = new byte[bufferSize];
		audioRecord.startRecording();
		// Set before the thread starts; otherwise its loop could see false and exit at once.
		isRecording = true;

		recordThread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					FileOutputStream out = new FileOutputStream(recordFile);
					while (isRecording) {
						int read = audioRecord.read(buffer, 0, buffer.length);
						// Only positive counts are written, so zero or error returns add nothing
						// and the loop keeps polling.
						if (read > 0) {
							out.write(buffer, 0, read);
						}
					}
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		recordThread.start();
	}

	void stopRecord() {
		// Does nothing when not recording, as when onDestroy follows a Stop that already ran.
		if (!isRecording) {
			return;
		}
		isRecording = false;
		audioRecord.stop();
		try {
			// Waits for the writer to close the file, so the recording is complete before the
			// voice list opens and before release.
			recordThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		audioRecord.release();
	}

	// Plays the recording in the voice chosen in MainActivity.changevoice
	public void playRecord() {
		// Releases the previous track so repeated plays do not each keep one open.
		if (audioTrack != null) {
			audioTrack.release();
			audioTrack = null;
		}
		// File.length is 0 for a missing file, so playing before any recording returns without
		// making a track.
		byte[] data = new byte[(int) recordFile.length()];
		if (data.length == 0) {
			return;
		}
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(
					recordFile));
			in.readFully(data);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		// Voice 0 gives 44100 × 1.3 = 57330 Hz, and voice 8 gives 44100 × 0.6 = 26460 Hz, which is
		// lower and slower.
		int rate = (int) (SAMPLE_RATE * VOICE_RATES[MainActivity.changevoice]);
		// The buffer is as large as the recording, so the whole clip fits.
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, rate,
				AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
				data.length, AudioTrack.MODE_STREAM);
		// Playing first lets the blocking write feed the stream as it drains.
		audioTrack.play();
		audioTrack.write(ByteBuffer.wrap(data), data.length,
				AudioTrack.WRITE_BLOCKING);
	}

	// A recording still running when the menu goes away frees the microphone
	@Override
	protected void onDestroy() {
		stopRecord();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The back key opens the exit screen instead of finishing this activity.
		Intent i = new Intent(MenuActivity.this, AddActivity.class);
		startActivity(i);
	}
}
