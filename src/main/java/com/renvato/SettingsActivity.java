/*
 * Builds the settings screen from the preferences XML resource; PreferenceActivity then reads and
 * writes each entry in the app's default shared preferences.
 */
package com.renvato;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings from the home screen's menu: the "videosDir" preference, the folder that
 * VideoSelectorActivity keeps its videos in.
 */
public class SettingsActivity extends PreferenceActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
