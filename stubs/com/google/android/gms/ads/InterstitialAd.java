// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only what quizpage calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that serves nothing: loadAd makes it loaded at once and tells the listener, and
 * show() takes the ad away and tells the listener it was closed, as when the user dismisses it.
 */
public class InterstitialAd {
	private AdListener listener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/** The stand-in serves every unit alike. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			listener.onAdClosed();
		}
	}
}
