// Stand-in for the AdMob ad service (com.google.ads), written for this game alone (see README).
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad. A request is answered with onReceiveAd on the UI thread; show() presents it,
 * which here is a line in the log, and dismisses it at once.
 */
public class InterstitialAd implements Ad {
	private AdListener adListener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null)
					adListener.onReceiveAd(InterstitialAd.this);
			}
		});
	}

	public void show() {
		Log.i("Ads", "interstitial shown");
		if (adListener != null) {
			adListener.onPresentScreen(this);
			adListener.onDismissScreen(this);
		}
	}
}
