/*
 * Drives HomeActivity's options menu. Settings opens SettingsActivity, whose videosDir value
 * changes the folder the video screen plays from. About shows a dialog holding the app name and
 * subtitle.
 */
package com.renvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.EditTextPreference;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Settings and About from the home screen's options menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void settingsSetTheFolderThatTheVideoScreenUses() throws Exception {
		// Storage is set to mounted so the folder can be written below and read by the video
		// screen.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HomeActivity home = Screens.home();
		// The menu is inflated into a RoboMenu directly to read the item title; clickMenuItem then
		// goes through the activity's own item handling.
		Menu menu = new RoboMenu(home);
		assertTrue(home.onCreateOptionsMenu(menu));
		assertEquals(home.getString(R.string.label_setting), menu.findItem(R.id.settings).getTitle().toString());
		shadowOf(home).clickMenuItem(R.id.settings);
		SettingsActivity settings = Screens.next(home, SettingsActivity.class);
		EditTextPreference folder = (EditTextPreference) settings.findPreference("videosDir");
		// Football is the default folder, the one the other tests rely on when nothing is set.
		assertEquals("Football", folder.getText());
		// setText persists the value to shared preferences, which is how the later topic screen
		// picks it up.
		folder.setText("MyClips");

		File clip = new File(Environment.getExternalStorageDirectory(), "MyClips/tunnel.mp4");
		clip.getParentFile().mkdirs();
		// One byte is enough: the Uri started below must be MyClips/tunnel.mp4 under external
		// storage, which proves the new setting was read.
		Files.write(clip.toPath(), new byte[] { 1 });
		VideoSelectorActivity topic = Screens.topic(R.id.technique_dribbling_button, "Tunnel");
		topic.findViewById(R.id.video_button).performClick();
		Intent intent = shadowOf(topic).getNextStartedActivity();
		assertEquals(Uri.fromFile(clip), intent.getData());
	}

	@Test
	public void aboutShowsTheAboutLayout() {
		HomeActivity home = Screens.home();
		shadowOf(home).clickMenuItem(R.id.about);
		AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		// Children 0 and 1 of the About view are expected to be the name and subtitle TextViews,
		// so reordering the layout breaks this test.
		ViewGroup view = (ViewGroup) shadowOf(about).getView();
		assertEquals(home.getString(R.string.app_name), ((TextView) view.getChildAt(0)).getText().toString());
		assertEquals(home.getString(R.string.home_subtitle), ((TextView) view.getChildAt(1)).getText().toString());
	}
}
