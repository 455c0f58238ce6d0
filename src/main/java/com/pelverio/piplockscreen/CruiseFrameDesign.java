/*
 * Loads the frame chosen on the main screen from the assets and shows it. Save flattens it onto a
 * white bitmap and writes it as a JPEG in the My Work folder. It then leaves the file's path and
 * an "activity" preference behind and opens CruiseDisplay.
 */
package com.pelverio.piplockscreen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the frame at CruiseAllFrameCustomGridAdapter.item_pos. Save writes it on white as a new
 * JPEG file in the My Work folder and opens it in CruiseDisplay.
 */
public class CruiseFrameDesign extends ActionBarActivity
{
	/** The absolute path of the last saved file. */
	public static String save_image_path;
	ImageView frame_image;
	Bitmap frame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cruise_activity_frame_design);

		frame_image=(ImageView) findViewById(R.id.frame_image);
		// Builds the asset list again and indexes it with the grid's position, so this relies on
		// frames() listing in the same order as when the main screen built its grid.
		try (InputStream in = getAssets().open(CruiseMainActivity.frames(this).get(CruiseAllFrameCustomGridAdapter.item_pos))) {
			frame=BitmapFactory.decodeStream(in);
			frame_image.setImageBitmap(frame);
		} catch (IOException e) {}

		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The white fill is there because JPEG has no alpha channel, so transparent parts
				// of the frame come out white.
				Bitmap image=Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas=new Canvas(image);
				canvas.drawColor(Color.WHITE);
				canvas.drawBitmap(frame, 0, 0, null);
				try {
					// createTempFile adds a random part to the name, so each save makes a new file
					// and never overwrites an earlier one.
					File file=File.createTempFile("Frame_", ".jpg", CruiseMyWork.folder(getApplicationContext()));
					try (FileOutputStream out = new FileOutputStream(file)) {
						image.compress(Bitmap.CompressFormat.JPEG, 100, out);
					}
					save_image_path=file.getAbsolutePath();
				} catch (IOException e) {
					// A failed write leaves save_image_path as it was and opens nothing.
					return;
				}
				getSharedPreferences("mypref", MODE_PRIVATE).edit().putString("activity", "FrameDesign").apply();
				startActivity(new Intent(CruiseFrameDesign.this, CruiseDisplay.class));
			}
		});
	}
}
