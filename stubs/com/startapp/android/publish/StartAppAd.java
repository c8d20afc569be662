/*
 * Stand-in for the StartApp ad SDK's interstitial ad, which cannot be had
 * here: it loads and shows nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	public void loadAd() {
	}
}
