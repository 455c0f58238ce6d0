// Stand-in for Google Play Services ads, which no registry serves here. No ad network is reached,
// so no ad is ever loaded and show() is never reached.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		// Always false in this stub, where the real InterstitialAd reports true once loadAd has
		// fetched an ad.
		return false;
	}

	public void show() {
	}
}
