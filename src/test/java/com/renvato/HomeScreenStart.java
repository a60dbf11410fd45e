/*
 * Builds HomeActivity with Robolectric's setup(), which takes it through create, start and resume.
 * It then prints rather than asserts: the application class, each category button's label and
 * whether a banner view sits first in the ad container.
 */
package com.renvato;

import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the launcher screen, HomeActivity, in the app's host, Robolectric, with the
 * application class that the manifest names, and prints what it shows. The plain test run leaves it
 * out; README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenStart {
	@Test
	public void start() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		System.out.println("Application: " + home.getApplication().getClass().getName());
		for (int id : new int[] { R.id.technique_dribbling_button, R.id.technique_chutes_button,
				R.id.technique_driving_button, R.id.technique_others_button }) {
			// The cast throws ClassCastException if any of these ids is not a Button in the
			// inflated layout.
			System.out.println("Button: " + ((Button) home.findViewById(id)).getText());
		}
		LinearLayout ad = home.findViewById(R.id.MainAdMob);
		System.out.println("Banner in MainAdMob: " + (ad.getChildAt(0) instanceof AdView));
	}
}
