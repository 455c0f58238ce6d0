/*
 * Shows the asset frames in a grid, starts the ad-parameter task and links to My Work. The editor
 * also calls frames() to look up the tapped frame by its position.
 */
package com.pelverio.piplockscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.GridView;

import java.io.IOException;
import java.util.ArrayList;

import nordavio.GetImageBanner;
import nordavio.PreferenceManager;

/**
 * The main screen: a grid of the frames in the assets' "frames" folder and a way into My Work.
 * It starts the ad-parameter fetch.
 */
public class CruiseMainActivity extends ActionBarActivity
{
	GridView grid;

	/** The frames' asset paths; CruiseAllFrameCustomGridAdapter.item_pos indexes this list. */
	static ArrayList<String> frames(Context context) {
		ArrayList<String> asset_path=new ArrayList<String>();
		try {
			for (String name : context.getAssets().list("frames")) {
				// AssetManager.list gives bare names, so the folder goes back in front to make a
				// path that open() accepts. A listing failure gives an empty list.
				asset_path.add("frames/" + name);
			}
		} catch (IOException e) {}
		return asset_path;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cruise_activity_main);

		// init must come before the task starts, because the task's results are stored through
		// PreferenceManager's static preferences.
		PreferenceManager.init(this);
		new GetImageBanner(this).execute();

		grid=(GridView) findViewById(R.id.grid);
		grid.setAdapter(new CruiseAllFrameCustomGridAdapter(this, frames(this)));

		findViewById(R.id.mywork).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(CruiseMainActivity.this, CruiseMyWork.class));
			}
		});
	}
}
