/*
 * Lists every file in the saved-work folder as a file Uri string and shows them in a grid.
 */
package com.pelverio.piplockscreen;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

/**
 * My Work: a grid of the files that the frame editor saved.
 */
public class CruiseMyWork extends ActionBarActivity
{
	GridView grid;

	/** The app's folder for saved work. */
	static File folder(Context context) {
		// Both the editor's save and this list take the folder from here, so they agree on where
		// saved work lives.
		return context.getExternalFilesDir("MyWork");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cruise_activity_my_work);

		ArrayList<String> uris=new ArrayList<String>();
		// listFiles promises no order, so the cell order can differ from the save order.
		for (File f : folder(this).listFiles()) {
			uris.add(Uri.fromFile(f).toString());
		}
		grid=(GridView) findViewById(R.id.grid);
		grid.setAdapter(new CruiseMyWorkCustomGrid(this, uris));
	}
}
