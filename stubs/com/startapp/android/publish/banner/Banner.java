/*
 * Stand-in for the StartApp ad SDK's banner, which cannot be had here:
 * an empty view that shows no ad.
 */
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

	public Banner(Context context) {
		super(context);
	}
}
