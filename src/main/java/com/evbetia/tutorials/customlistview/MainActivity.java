/*
 * Lists nine voice presets, each with the same mic icon, and pins an ad banner centered at the
 * bottom of the layout. The inner adapter binds one bitmap and one name per row and reuses row
 * views through a holder stored as the view tag. Pressing a row's play button stores the row
 * position in the static changevoice. It then shows and reloads the ad held on MenuActivity and
 * calls playRecord on MenuActivity's static instance.
 */
package com.evbetia.tutorials.customlistview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrilio.voicechanger.R;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;

public class MainActivity extends Activity {
	ListView listView;
	// Variable to distinguish play the voice
	public static int changevoice = 0;
	MainActivity mainActivity;
	VehicleAdapter myadapter;
	AlertDialog.Builder alertDialogBuilder;

	/**
	 * Its size sets the row count, and row position indexes both this list and the bitmap list.
	 */
	ArrayList<String> arr_voices = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mainActivity = this;

		// Getting a reference to listview of activity_main.xml layout file
		listView = (ListView) findViewById(R.id.list);

		// The banner is added in code with rules that center it horizontally and align it to the
		// parent's bottom edge.
		RelativeLayout mainLayout = (RelativeLayout) findViewById
				(R.id.activity_1);

		Banner startAppBanner = new Banner(this);
		RelativeLayout.LayoutParams bannerParameters =
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mainLayout.addView(startAppBanner, bannerParameters);

		// Creating and populating a bitmap array from the icons in drawable
		// folder
		ArrayList<Bitmap> arr_bitmaps = new ArrayList<Bitmap>(4);
		// Nine decodes of the same drawable, one per voice. getView reads bitmaps by position, so
		// there must be at least as many bitmaps as voice names. The initial capacity of 4 simply
		// grows.
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.mic));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.mic));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.mic));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.mic));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.mic));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.mic));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.mic));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.mic));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.mic));
		// Creating and populating the arraylist with the voice names
		arr_voices.add("Young Lady");
		// List order fixes the changevoice value for each preset; for example, "Prank call" is
		// index 7.
		arr_voices.add("35 years Woman");
		arr_voices.add("16 years girl");
		arr_voices.add("21 years girl");
		arr_voices.add("18 years girl");
		arr_voices.add("25 years girl");
		arr_voices.add("Small Babby");
		arr_voices.add("Prank call");
		arr_voices.add("Scary voice");

		// The adapter keeps references to these same lists instead of copies, so later changes to
		// them show up on the next bind.
		myadapter = new VehicleAdapter(MainActivity.this, arr_bitmaps, arr_voices);

		listView.setSelector(R.drawable.list_selector);

		listView.setAdapter(myadapter);
	}

	public class VehicleAdapter extends BaseAdapter {
		public Activity context;
		public LayoutInflater inflater;
		ArrayList<Bitmap> bitmaps;
		/**
		 * This empty list is replaced by the constructor argument.
		 */
		ArrayList<String> arr_voices = new ArrayList<String>();

		public String[] title, description;

		public VehicleAdapter(Activity context, ArrayList<Bitmap> arr_bitmaps,
				ArrayList<String> arr_voices) {
			super();
			this.bitmaps = arr_bitmaps;
			this.context = context;
			this.arr_voices = arr_voices;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public ArrayList<Bitmap> getBitmaps() {
			return bitmaps;

		}

		public void setBitmaps(ArrayList<Bitmap> arr_bitmap) {

			this.bitmaps = arr_bitmap;
		}

		@Override
		public int getCount() {
			// The count comes from the voice names, not the bitmaps.
			return arr_voices.size();
		}

		@Override
		public Object getItem(int position) {
			// Rows expose no item object or distinct id; the play listener relies on the captured
			// position instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Caches the row's child views so a recycled row skips repeated findViewById lookups.
		 */
		public class ViewHolder {

			ImageView image;
			TextView txtName;
			Button play;
			Button pause;
			RelativeLayout row;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null)

			{
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.list_item, null);
				holder.image = (ImageView) convertView
						.findViewById(R.id.imageView);
				holder.txtName = (TextView) convertView
						.findViewById(R.id.textView);
				holder.play = (Button) convertView.findViewById(R.id.button);
				holder.pause = (Button) convertView.findViewById(R.id.pause);
				// Pause is hidden only when a row is first inflated; recycled rows keep whatever
				// visibility they had before.
				holder.pause.setVisibility(View.INVISIBLE);
				holder.row = (RelativeLayout) convertView
						.findViewById(R.id.lineItem);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Rebinding happens on every call because a recycled view may still show another
			// position's data.
			holder.image.setImageBitmap(getBitmaps().get(position));
			holder.txtName.setText(arr_voices.get(position));

			// A new listener is set on each bind, so a recycled row's button always uses the
			// position it is currently bound to.
			holder.play.setOnClickListener(new View.OnClickListener()
			{

				public void onClick(View v)
				{

					// Pressing the button on the third row, for example, sets changevoice to 2
					// before playback starts.
					changevoice = position;
					// Request a new ad while showing the current one
					MenuActivity.startAppAd.showAd();
					MenuActivity.startAppAd.loadAd(); // load a new Ad
					MenuActivity.menuActivity.playRecord();

				}
			});

			return convertView;
		}
	}
}
