/*
 * Shows a full-screen list of nine promoted apps, built from four parallel arrays that are matched
 * by index. Tapping a row opens that app's market page. The exit button goes to the home screen
 * and then ends the process. The cancel button clears the static showSplashAd flag on MenuActivity
 * and starts MenuActivity. Back presses are ignored, so the buttons are the only way out.
 */
package com.evbetia.tutorials.customlistview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ixrilio.voicechanger.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddActivity extends Activity {
	Button exiButton, cancleButton;

	/**
	 * Package ids are read directly by the clicked row position, so they must stay in the same
	 * order as appNames, icons and descriptions.
	 */
	String[] moreapps = { "com.playslide.batterysaverbatterydoctor",

	"com.appphobia.lasersimulator",

	"com.appphobia.chathackprank",

	"com.funhome.ultrasoundscanner", "com.appphobia.fackcallgirlsms",

	"com.appphobia.Crackscreenprank", "com.appphobia.xrayscanner",

	"com.appphobia.wifihackermaster",

	"com.appphobia.solarbatterychargingprank" };

	/**
	 * Left empty so Back does nothing and the user must pick exit or cancel.
	 */
	@Override
	public void onBackPressed() {
		

	}

	// Names of the promoted apps
	String[] appNames = new String[] { "Battery Saver", "Laser Simulator",
			"Fake Chat", "Ultrasound Scanner", "Fake Call GirlFriend & SMS",
			"Crack My SCREEN", "Xray Scanner", "Wifi Hacker Master",
			"Solar Battery Charger" };

	// Icons of the promoted apps
	int[] icons = new int[] { R.drawable.ram, R.drawable.lazer,
			R.drawable.chatghack, R.drawable.girlvoice, R.drawable.gfsmscall,
			R.drawable.crackscreen, R.drawable.xray, R.drawable.wifibl,
			R.drawable.battery };

	// Descriptions of the promoted apps
	String[] descriptions = new String[] {
			"Battery Saver is a Mobile Battery Doctor. This Battery Saver  app has a lot of feature beside it shows the battery status.",
			"This application is a laser pointer simulator.Also a great Flashlight application.",
			"Chat Hacker makes it look like you can hack chats of your friends and contacts",
			"This is a complete fun gag free ultrasound app which will shock your friends for sure,the main thing is that you can trick your girlfriend that she is pregnant ",
			"With Best Fake Call & SMS application, you can create fake incoming calls to avoid any intolerable situation of your life.",
			"Very funny prank app,Perfect way to fool your friends and girlfriends with this amazing prank app!",
			"If you lover of joke and Prank,then sure you will love X-ray Scanner!",
			"Wifi Hacker Prank is a prank app for fun and entertainment purpose to hack Wifi.",
			" Solar Battery Charging Prank behaves like generating electricity and you will see the power of this solar battery charging" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainadd);
		
		// The full-screen flag is applied only on API 11 and above.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getActionBar();

		}

		exiButton = (Button) findViewById(R.id.exit);
		cancleButton = (Button) findViewById(R.id.cancle);

		// The loop bound of 9 is fixed, so each of the four arrays needs at least nine entries, or
		// the loop throws ArrayIndexOutOfBoundsException.
		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

		// populate list with our static data
		for (int i = 0; i < 9; i++) {
			HashMap<String, String> hm = new HashMap<String, String>();
			hm.put("txt", appNames[i]);
			hm.put("cur", descriptions[i]);
			// The drawable id is stored as a decimal string because SimpleAdapter parses a string
			// bound to an ImageView as a resource id.
			hm.put("flag", Integer.toString(icons[i]));
			aList.add(hm);
		}

		// keys used in Hashmap
		String[] from = { "flag", "txt", "cur" };

		// Ids of views in listview_layout
		int[] to = { R.id.flag, R.id.txt, R.id.cur };

		// Instantiating an adapter to store each items
		// R.layout.listview_layout defines the layout of each item
		SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList,
				R.layout.listview_layout, from, to);

		// Getting a reference to listview of mainadd.xml layout
		ListView listView = (ListView) findViewById(R.id.listview);

		// Setting the adapter to the listView
		listView.setAdapter(adapter);

		// Clicking an item opens the app's market page
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://details?id=" + moreapps[pos]));
				startActivity(i);

			}

		});

		exiButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The home screen is launched before the process ends, so the user lands on the
				// launcher instead of another task of this app.
				Intent i = new Intent(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_HOME);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);

				// Ends the VM with status 0 immediately after the home intent is sent.
				System.exit(0);

				android.os.Process.killProcess(android.os.Process.myPid());

			}
		});

		cancleButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Set before startActivity so the flag already holds false when the new
				// MenuActivity runs.
				MenuActivity.showSplashAd = false;

				Intent i = new Intent(AddActivity.this, MenuActivity.class);
				startActivity(i);

			}
		});

	}// onCreate

}
