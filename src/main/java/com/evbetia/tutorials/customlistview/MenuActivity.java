package com.evbetia.tutorials.customlistview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrilio.voicechanger.R;
import com.startapp.android.publish.StartAppAd;

public class MenuActivity extends Activity {
	// Show the ad when the menu opens; the exit screen's Cancel turns it off
	public static boolean splshAdd = true;
	public static StartAppAd startAppAd;
	// The menu that plays the recording for the voice list
	public static MenuActivity mainActivityplay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recordvoice);

		mainActivityplay = this;

		startAppAd = new StartAppAd(this);
		if (splshAdd) {
			startAppAd.showAd();
		}
	}

	// Plays the recording in the voice chosen in MainActivity.changevoice
	public void playRecord() {
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(MenuActivity.this, AddActivity.class);
		startActivity(i);
	}
}
