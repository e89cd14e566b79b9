// Stand-in for the ad service's banner view (not rebuilt here): it shows a plain placeholder
// in place of an ad once a request is handed to it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setText("Reklam");
	}
}
