/*
 * Reuses the frame grid's cells for saved files. Each cell's click records the chosen Uri and the
 * source screen, then opens CruiseDisplay.
 */
package com.pelverio.piplockscreen;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Grid of the saved files' Uri strings, in CruiseAllFrameCustomGridAdapter's cells. Tapping one
 * opens it in CruiseDisplay.
 */
public class CruiseMyWorkCustomGrid extends CruiseAllFrameCustomGridAdapter {
	/** The tapped file's Uri string, read by CruiseDisplay. */
	public static String mywork_uri;
	private ArrayList<String> uris;
	public CruiseMyWorkCustomGrid(Context c,ArrayList<String> uris) {
		super(c, uris);
		this.uris=uris;
		// The strings are already complete file Uris built by CruiseMyWork, so the inherited
		// prefix is emptied.
		uri_prefix="";
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View grid=super.getView(position, convertView, parent);
		// This is set on every getView call, so a recycled cell's listener is replaced and opens
		// the file at the cell's new position.
		grid.findViewById(R.id.grid_image).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mywork_uri=uris.get(position);
				v.getContext().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putString("activity", "MyWork").apply();
				v.getContext().startActivity(new Intent(v.getContext(), CruiseDisplay.class));
			}
		});
		return grid;
	}
}
