// Stand-in for Google's ad service, which is not served: a request that AdView.loadAd takes and
// ignores.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		/**
		 * Builds an empty request; Google's builder also carries keywords and other targeting
		 * options.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
