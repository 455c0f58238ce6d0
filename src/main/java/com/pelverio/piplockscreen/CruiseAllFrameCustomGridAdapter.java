/*
 * Supplies grid cells showing thumbnails of app asset images, one cell per path in the list given
 * at construction. Each cell loads its image through Glide at 100 by 100. A tap stores the tapped
 * position, and, for a path containing "all", a scale direction, in public static fields. It then
 * starts CruiseFrameDesign.
 */
package com.pelverio.piplockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class CruiseAllFrameCustomGridAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Set on each tap to the tapped cell's position; being static, it keeps the last tap across
	 * adapter instances.
	 */
	public static int item_pos;
	private ArrayList<String> asset_path;
	AssetManager assetManager;
	/**
	 * Set to "all" only when a tapped path contains "all"; other taps leave the earlier value in
	 * place.
	 */
	public static String scale_direction;
	/** What the paths are read under: the app's assets. */
	String uri_prefix = "file:///android_asset/";
	public CruiseAllFrameCustomGridAdapter(Context c,ArrayList<String> asset_path) {
		mContext = c;
		this.asset_path=asset_path;
	}
	
	public int getCount() {
		return asset_path.size();
	}

	public Object getItem(int position) {
		
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View grid;
		
		// Reuses a recycled cell when the grid passes one, so only new cells are inflated.
		if (convertView == null) {
			grid=mInflater.inflate(R.layout.cruise_allframe_grid_single, null);		
		} else {
			grid = convertView;
		}
		ImageView imageView = grid.findViewById(R.id.grid_image);
		Glide.with(mContext).load(Uri.parse(uri_prefix + asset_path.get(position)))
		.crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
		      .override(100, 100).into(imageView);

		imageView.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				item_pos=position;
				if (asset_path.get(position).contains("all")) {
					scale_direction = "all";
				}
				Intent i=new Intent(mContext, CruiseFrameDesign.class);
				// NEW_TASK lets the start work from a Context that may not be an activity;
				// CLEAR_TOP removes activities above an existing CruiseFrameDesign in the task.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mContext.startActivity(i);
			}
		});
		
		
		
		return grid;		
	}
}
