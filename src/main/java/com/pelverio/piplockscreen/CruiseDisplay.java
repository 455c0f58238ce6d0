/*
 * Shows, shares or deletes one image, choosing its source from the "activity" string in the
 * "mypref" preferences. "FrameDesign" uses the file at CruiseFrameDesign.save_image_path, and
 * "MyWork" uses the URI string in CruiseMyWorkCustomGrid.mywork_uri. Each handler re-reads that
 * preference and branches the same way, so display, share, delete and back all act on the same
 * source. An interstitial ad is requested in onCreate and shown, when loaded, on share, on
 * deleting a frame design and on back. Delete and back send the user to CruiseMainActivity or
 * CruiseMyWork, depending on the source.
 */
package com.pelverio.piplockscreen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

@SuppressLint("NewApi")
public class CruiseDisplay extends ActionBarActivity
{
	ImageView display_image,share,delete,ic_back;
	File imgFile;
	SharedPreferences sharedPreferences;
	private InterstitialAd iad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cruise_activity_display);

		// Create the interstitial.
		iad = new InterstitialAd(this);
		iad.setAdUnitId(getString(R.string.cruisefull));

		// Loading starts here so the ad may be ready when share, delete or back calls show;
		// isLoaded guards each of those calls.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading the interstitial.
		iad.loadAd(adRequest);

		display_image=(ImageView) findViewById(R.id.display_image);
		share=(ImageView) findViewById(R.id.share);
		delete=(ImageView) findViewById(R.id.delete);
		ic_back=(ImageView)findViewById(R.id.ic_back);
		// The "activity" key in these private preferences selects which image source every handler
		// below works on.
		sharedPreferences=getSharedPreferences("mypref", MODE_PRIVATE);

		// The key must be set before this activity starts: getString returns the null default when
		// it is missing, and calling equals on that throws.
		if(sharedPreferences.getString("activity", null).equals("FrameDesign")){
			imgFile = new  File(CruiseFrameDesign.save_image_path);
			try {
				// The image is decoded and shown only when the saved file exists; any exception is
				// caught and leaves the view as the layout set it.
				if(imgFile.exists())
				{
					Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					display_image.setImageBitmap(myBitmap);
				}
			} catch (Exception e) {}
		}

		if(sharedPreferences.getString("activity", null).equals("MyWork")){
			// The stored value is a URI string; its path part is checked as a local file before
			// the view loads the URI.
			Uri my_work_uri=Uri.parse(CruiseMyWorkCustomGrid.mywork_uri);
			File f=new File(my_work_uri.getPath());
			try {
				if (f.exists()) {
					display_image.setImageURI(my_work_uri);
				}
			}catch (Exception e){ }

		}
		share.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {

				// The ad is shown first, if ready, and the share chooser is started right after
				// it.
				if (iad.isLoaded()) {
					iad.show();
				}

				if(sharedPreferences.getString("activity", null).equals("FrameDesign")){
					Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
					// The saved file is shared as a file URI with type image/jpeg; the MyWork
					// branch below passes its stored URI unchanged.
					Uri screenshotUri = Uri.fromFile(new File(CruiseFrameDesign.save_image_path));
					sharingIntent.setType("image/jpeg");
					sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
					startActivity(Intent.createChooser(sharingIntent, "Share image using"));
				}
				if(sharedPreferences.getString("activity", null).equals("MyWork")){
					Uri my_work_uri=Uri.parse(CruiseMyWorkCustomGrid.mywork_uri);
					Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
					sharingIntent.setType("image/jpeg");
					sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, my_work_uri);
					startActivity(Intent.createChooser(sharingIntent, "Share image using"));
				}

			}
		});

		delete.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {

				if(sharedPreferences.getString("activity", null).equals("FrameDesign")){
					if(imgFile.exists()) {
						// The scan and broadcast are requested after the delete. The app returns
						// to the main screen whether or not the delete succeeds.
						boolean deleted = imgFile.delete();
						// Scanning the removed path lets the media store drop its entry for the
						// file.
						MediaScannerConnection.scanFile(getApplicationContext(),
								new String[] { imgFile.getAbsolutePath() }, null,
								new MediaScannerConnection.OnScanCompletedListener() {
									public void onScanCompleted(String path, Uri uri) {
									}
								});
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imgFile)));

						if (deleted) {
							Toast.makeText(getApplicationContext(), "Image Deleted", Toast.LENGTH_SHORT).show();
						}
						Intent i=new Intent(getApplicationContext(),CruiseMainActivity.class);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						// Here the ad is shown after the intent to the main screen has been sent.
						if (iad.isLoaded()) {
							iad.show();
						}
					}
				}
				if(sharedPreferences.getString("activity", null).equals("MyWork")){
					Uri my_work_uri=Uri.parse(CruiseMyWorkCustomGrid.mywork_uri);
					File f=new File(my_work_uri.getPath());
					// Unlike the frame branch, the broadcast below is sent even when the file is
					// missing, and the return to CruiseMyWork happens only when the file existed.
					if (f.exists()) {
						f.delete();
						MediaScannerConnection.scanFile(getApplicationContext(),
								new String[] { f.getAbsolutePath() }, null,
								new MediaScannerConnection.OnScanCompletedListener() {
									public void onScanCompleted(String path, Uri uri) {
									}
								});
						Intent i=new Intent(getApplicationContext(),CruiseMyWork.class);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					}
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, my_work_uri));
				}
			}
		});
		ic_back.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				// Goes through onBackPressed so the icon and the system back key behave the same.
				onBackPressed();
			}
		});
	}
	@Override
	public void onBackPressed() {

		if (iad.isLoaded()) {
			iad.show();
		}

		if (sharedPreferences.getString("activity", null).equals("FrameDesign"))
		{
			Intent i=new Intent(getApplicationContext(),CruiseMainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		if (sharedPreferences.getString("activity", null).equals("MyWork"))
		{
			Intent i=new Intent(getApplicationContext(),CruiseMyWork.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.display, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// The settings item is consumed without action; other items get the default handling.
		if (id == R.id.action_settings)
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
