// Stand-in for Google's ad service, which is not served: a plain view that the layout inflates and
// that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		// The layout's ad size and ad unit attributes are ignored here; Google's AdView reads both
		// from the XML.
		super(context, attrs);
	}

	/** Shows no ad: there is no ad service behind this stand-in. */
	public void loadAd(AdRequest request) {
	}
}
