// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only what quizpage calls.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing, since the stand-in serves no real ad. */
public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
