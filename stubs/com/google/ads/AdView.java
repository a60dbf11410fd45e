/*
 * Stand-in for the ad SDK's banner view (ads are not rebuilt here): a plain grey box of the banner's
 * height where the ad would be. loadAd fetches nothing and goes to no network.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		setBackgroundColor(Color.LTGRAY);
		setMinimumHeight((int) (adSize.height * activity.getResources().getDisplayMetrics().density));
	}

	public void loadAd(AdRequest request) {
	}
}
