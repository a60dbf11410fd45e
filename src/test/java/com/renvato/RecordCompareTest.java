/*
 * Tests the record and compare buttons on the Tunnel topic's screen. Recording goes through
 * CustomVideoCamera, which receives the target path in myVideoPath and starts the system capture.
 * On success it looks up the recorded file through the media provider and moves it to that path.
 * Compare starts VideoComparerActivity only for an existing video on usable storage, and a toast
 * explains each refusal.
 */
package com.renvato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The record and compare buttons of a topic's screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordCompareTest {
	private File myVideo;
	private VideoSelectorActivity topic;

	@Before
	public void openTopic() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The user's own recording lives in the default Football folder under the topic's file
		// name with a my_ prefix: tunnel.mp4 becomes my_tunnel.mp4.
		myVideo = new File(Environment.getExternalStorageDirectory(), "Football/my_tunnel.mp4");
		topic = Screens.topic(R.id.technique_dribbling_button, "Tunnel");
	}

	/** Opens the camera as the record button starts it; returns the request it sent to the recorder. */
	private CustomVideoCamera record() {
		topic.findViewById(R.id.my_video_button).performClick();
		// The record button starts the camera for a result, so the Intent comes from the
		// for-result queue rather than getNextStartedActivity.
		Intent toCamera = shadowOf(topic).getNextStartedActivityForResult().intent;
		assertEquals(CustomVideoCamera.class.getName(), toCamera.getComponent().getClassName());
		assertEquals(myVideo.getPath(), toCamera.getStringExtra("myVideoPath"));
		// Building the camera from the same Intent hands it the myVideoPath extra.
		return Robolectric.buildActivity(CustomVideoCamera.class, toCamera).setup().get();
	}

	/** Plays the media provider's part: the DATA column of any video is the recorder's file. */
	private static ContentProvider mediaProvider(final File recorded) {
		return new ContentProvider() {
			public boolean onCreate() { return true; }
			// query ignores its uri, projection and selection and always returns one DATA row, so
			// any video lookup resolves to the given file.
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
				MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Video.Media.DATA });
				cursor.addRow(new Object[] { recorded.getPath() });
				return cursor;
			}
			public String getType(Uri uri) { return null; }
			public Uri insert(Uri uri, ContentValues values) { return null; }
			public int delete(Uri uri, String selection, String[] args) { return 0; }
			public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
		};
	}

	@Test
	public void recordingIsMovedToTheTopicsPath() throws Exception {
		CustomVideoCamera camera = record();
		// The camera starts the capture itself while being set up, before any result comes back.
		Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
		File recorded = new File(Environment.getExternalStorageDirectory(), "VID_0001.mp4");
		byte[] bytes = { 4, 5, 6, 7 };
		Files.write(recorded.toPath(), bytes);
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaProvider(recorded));
		shadowOf(camera).receiveResult(capture, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/video/media/1")));
		assertTrue(camera.isFinishing());
		// The bytes arrive at my_tunnel.mp4 and VID_0001.mp4 is gone, so the recording is moved,
		// not copied.
		assertArrayEquals(bytes, Files.readAllBytes(myVideo.toPath()));
		assertFalse(recorded.exists());
	}

	@Test
	public void cancelledRecordingFinishesWithoutMoving() {
		CustomVideoCamera camera = record();
		Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
		// A cancelled capture returns no data Intent, so the camera must finish without reading
		// one.
		shadowOf(camera).receiveResult(capture, Activity.RESULT_CANCELED, null);
		assertTrue(camera.isFinishing());
		assertFalse(myVideo.exists());
	}

	@Test
	public void recordingNeedsWriteableStorage() {
		// Storage turns read-only only after the topic opened, so the check must happen at click
		// time.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		topic.findViewById(R.id.my_video_button).performClick();
		assertEquals(topic.getString(R.string.mediaNotWriteable), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(topic).getNextStartedActivity());
	}

	@Test
	public void comparePlaysBothVideosSideBySide() throws Exception {
		// The content does not matter; compare only needs the file to exist.
		Files.write(myVideo.toPath(), new byte[] { 1 });
		topic.findViewById(R.id.compare_button).performClick();
		VideoComparerActivity comparer = Screens.next(topic, VideoComparerActivity.class);
		ShadowVideoView video = shadowOf((VideoView) comparer.findViewById(R.id.video));
		ShadowVideoView mine = shadowOf((VideoView) comparer.findViewById(R.id.my_video));
		assertEquals("http://videos.example/football/tunnel.mp4", video.getVideoPath());
		assertEquals(myVideo.getPath(), mine.getVideoPath());
		// START means play was called on both views, so the two videos begin together.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertEquals(ShadowVideoView.START, mine.getCurrentVideoState());
	}

	@Test
	public void compareTellsWhyItCannot() {
		topic.findViewById(R.id.compare_button).performClick();
		assertEquals(topic.getString(R.string.myVideoNotExist), ShadowToast.getTextOfLatestToast());
		// The file is missing in both clicks, yet the message changes once storage is removed, so
		// storage is checked before the file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		topic.findViewById(R.id.compare_button).performClick();
		assertEquals(topic.getString(R.string.mediaNotAvailable), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(topic).getNextStartedActivity());
	}
}
