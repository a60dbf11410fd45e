/*
 * Checks the launcher screen under Robolectric. It covers the 52 topics loaded into FootballApp,
 * the category buttons and banner, and the no-Wi-Fi dialog with both answers. It also checks that
 * each category button opens TopicsListActivity with exactly its own topics, and that a tapped
 * entry opens the topic's video screen.
 */
package com.renvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * BUTTONS, LABELS and TYPES are parallel arrays: index i gives one category's button, its
	 * expected label and the type string its topics carry, so all three must be reordered
	 * together.
	 */
	private static final int[] BUTTONS = { R.id.technique_dribbling_button, R.id.technique_chutes_button,
			R.id.technique_driving_button, R.id.technique_others_button };
	private static final int[] LABELS = { R.string.technique_dribbling, R.string.technique_chutes,
			R.string.technique_driving, R.string.technique_others };
	private static final String[] TYPES = { "technique_dribbling", "technique_chutes", "technique_driving",
			"technique_others" };

	@Test
	public void startLoadsEveryTopicAndShowsButtonsAndBanner() {
		HomeActivity home = Screens.home();
		ArrayList<FootballTopic> topics = ((FootballApp) home.getApplication()).getFootballTopics();
		// Positions 0, 7 and 51 pin both the count and the order in which the topics were loaded.
		assertEquals(52, topics.size());
		assertEquals("Tunnel", topics.get(0).getName());
		assertEquals("Heel to Heel Flick", topics.get(7).getName());
		assertEquals("Quaresma Rabona", topics.get(51).getName());
		for (int i = 0; i < BUTTONS.length; i++) {
			assertEquals(home.getString(LABELS[i]), ((Button) home.findViewById(BUTTONS[i])).getText().toString());
		}
		LinearLayout ad = home.findViewById(R.id.MainAdMob);
		assertTrue(ad.getChildAt(0) instanceof AdView);
	}

	@Test
	public void withoutWifiYesOpensTheWifiPicker() {
		HomeActivity home = Screens.home();
		// With no network set up, startup is expected to show the no-Wi-Fi dialog, which
		// getLatestDialog returns as the newest dialog shown.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(home.getString(R.string.noWifiConnection), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A dialog button reaches its listener through a message on the main looper, so idling
		// runs it before the started Intent is read.
		shadowMainLooper().idle();
		assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(home).getNextStartedActivity().getAction());
	}

	@Test
	public void withoutWifiNoOnlyCloses() {
		HomeActivity home = Screens.home();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowMainLooper().idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void connectedWifiShowsNoDialog() {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// A connected Wi-Fi NetworkInfo is registered for TYPE_WIFI before the screen is built, so
		// the check made during startup sees it.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// newInstance takes no type name, so it is set by reflection; a caller that compares
		// getTypeName() with "WIFI" then matches.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		Screens.home();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void eachCategoryListsExactlyItsTopicsInXmlOrder() {
		HomeActivity home = Screens.home();
		int listed = 0;
		for (int i = 0; i < BUTTONS.length; i++) {
			home.findViewById(BUTTONS[i]).performClick();
			// getNextStartedActivity removes the Intent it returns, so each pass sees the one its
			// own click started.
			Intent intent = shadowOf(home).getNextStartedActivity();
			assertEquals(TopicsListActivity.class.getName(), intent.getComponent().getClassName());
			ArrayList<String> expected = new ArrayList<String>();
			// The expected list is rebuilt from the loaded topics in load order, so the extra must
			// match both membership and order.
			for (FootballTopic topic : ((FootballApp) home.getApplication()).getFootballTopics()) {
				if (topic.getType().equals(TYPES[i])) {
					expected.add(topic.getName());
				}
			}
			assertFalse(expected.isEmpty());
			assertEquals(expected, intent.getStringArrayListExtra(TopicsListActivity.XML_ARRAY));
			listed += expected.size();
		}
		// Each topic has one type and is counted at most once, so a sum of 52 means every topic
		// belongs to one of the four categories; a topic with any other type would lower it.
		assertEquals(52, listed);
	}

	@Test
	public void theListShowsTheNamesAndATapOpensTheTopic() {
		TopicsListActivity list = Screens.category(R.id.technique_dribbling_button);
		ListView lv = list.getListView();
		ArrayList<String> names = list.getIntent().getStringArrayListExtra(TopicsListActivity.XML_ARRAY);
		assertEquals(names.size(), lv.getAdapter().getCount());
		for (int i = 0; i < names.size(); i++) {
			// getView with a null convertView builds each row afresh, so the texts compared are
			// the ones the list draws.
			assertEquals(names.get(i), ((TextView) lv.getAdapter().getView(i, null, lv)).getText().toString());
		}
		VideoSelectorActivity topic = Screens.tap(list, "Heel to Heel Flick");
		assertEquals("Heel to Heel Flick", ((TextView) topic.findViewById(R.id.video_selection_title)).getText().toString());
		assertTrue(((LinearLayout) topic.findViewById(R.id.adMob)).getChildAt(0) instanceof AdView);
	}
}
