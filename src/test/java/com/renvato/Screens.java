/*
 * Opens screens the way a user reaches them. Each helper clicks or taps on the current screen,
 * takes the Intent that screen started and builds the next Activity from it with setup(), so
 * extras carry over. topic() chains home, category and tap.
 */
package com.renvato;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.robolectric.Robolectric;

/**
 * Opens the app's screens as a user reaches them: from the launcher, through a category and its list.
 */
final class Screens {
	static HomeActivity home() {
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	/** The screen that the given one started last, opened from the Intent it sent. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static TopicsListActivity category(int buttonId) {
		HomeActivity home = home();
		home.findViewById(buttonId).performClick();
		return next(home, TopicsListActivity.class);
	}

	@SuppressWarnings("unchecked")
	static VideoSelectorActivity tap(TopicsListActivity list, String name) {
		ListView lv = list.getListView();
		// getPosition matches the name with equals; a name not in the list gives -1, and getView
		// then throws.
		int position = ((ArrayAdapter<String>) lv.getAdapter()).getPosition(name);
		// The position is also passed as the id, matching ArrayAdapter's ids.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		return next(list, VideoSelectorActivity.class);
	}

	static VideoSelectorActivity topic(int categoryButtonId, String name) {
		return tap(category(categoryButtonId), name);
	}
}
