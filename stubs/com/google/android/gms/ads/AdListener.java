// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only what quizpage calls.
package com.google.android.gms.ads;

/** Told by InterstitialAd what happens to its ad; each method does nothing until overridden. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
