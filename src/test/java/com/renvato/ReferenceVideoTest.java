/*
 * Tests the topic screen's video button against a local HTTP server serving a temporary folder.
 * Java's proxy properties route the app's requests there. AsyncTask work waits in a paused
 * executor, so each test chooses when a download runs. Cases cover a topic with no server copy, a
 * file already in the folder, and the download question answered Yes, No, with a failure or on
 * read-only storage.
 */
package com.renvato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import videoserver.VideoServer;

/** The video button of a topic's screen, with the stand-in video server behind Java's proxy settings. */
@RunWith(RobolectricTestRunner.class)
public class ReferenceVideoTest {
	@Rule
	public TemporaryFolder served = new TemporaryFolder();

	private HttpServer server;
	/**
	 * 100000 bytes from a Random seeded with 7, the same on every run, so the downloaded file can
	 * be compared byte by byte.
	 */
	private byte[] video = new byte[100000];
	/**
	 * Tasks submitted here wait for runAll, so a test can inspect the screen while a download is
	 * still pending.
	 */
	private PausedExecutorService downloads = new PausedExecutorService();

	@Before
	public void startServer() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new Random(7).nextBytes(video);
		Files.write(new File(served.getRoot(), "tunnel.mp4").toPath(), video);
		// Port 0 lets the system pick a free port; the actual one is read back from the server's
		// address below.
		server = VideoServer.start(served.getRoot(), 0);
		// Routes AsyncTask background work to the paused executor, so it runs only on runAll.
		ShadowPausedAsyncTask.overrideExecutor(downloads);
		// HTTP requests that honour Java's proxy settings then reach this server whatever their
		// host, and it answers from the last part of the path, so a request for tunnel.mp4 finds
		// the written file.
		System.setProperty("http.proxyHost", server.getAddress().getAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		// These properties are JVM-wide, so they are cleared to keep later tests away from a
		// stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
		downloads.shutdown();
	}

	private static File videosFolder() {
		return new File(Environment.getExternalStorageDirectory(), "Football");
	}

	private static AlertDialog clickVideo(VideoSelectorActivity topic) {
		topic.findViewById(R.id.video_button).performClick();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void assertPlaysYouTube(VideoSelectorActivity topic, String videoId) {
		Intent intent = shadowOf(topic).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("vnd.youtube:" + videoId, intent.getDataString());
	}

	private static void assertPlaysFile(VideoSelectorActivity topic, File file) {
		Intent intent = shadowOf(topic).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(file), intent.getData());
		assertEquals("video/*", intent.getType());
	}

	@Test
	public void topicWithoutServerCopyPlaysYouTube() {
		// Zidane Roulette is expected to have no server copy, so the button plays its YouTube id
		// directly.
		VideoSelectorActivity topic = Screens.topic(R.id.technique_dribbling_button, "Zidane Roulette");
		clickVideo(topic);
		assertPlaysYouTube(topic, "kw4OxUBS_QE");
	}

	@Test
	public void videoInTheFolderPlaysFromThere() throws Exception {
		File local = new File(videosFolder(), "tunnel.mp4");
		videosFolder().mkdirs();
		// A file of the right name already in the folder is played as it is, with no download.
		Files.write(local.toPath(), new byte[] { 1, 2, 3 });
		VideoSelectorActivity topic = Screens.topic(R.id.technique_dribbling_button, "Tunnel");
		clickVideo(topic);
		assertPlaysFile(topic, local);
	}

	@Test
	public void yesDownloadsTheServersFileThenPlaysIt() throws Exception {
		VideoSelectorActivity topic = Screens.topic(R.id.technique_dribbling_button, "Tunnel");
		AlertDialog ask = clickVideo(topic);
		assertEquals(topic.getString(R.string.askIfDownload), shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowMainLooper().idle();
		// The download waits for its own thread, so the click returns at once with nothing played.
		assertNull(shadowOf(topic).getNextStartedActivity());
		// runAll runs the queued download; idling the looper then delivers its completion on the
		// main thread, which starts playback.
		downloads.runAll();
		shadowMainLooper().idle();
		File local = new File(videosFolder(), "tunnel.mp4");
		assertArrayEquals(video, Files.readAllBytes(local.toPath()));
		assertPlaysFile(topic, local);
	}

	@Test
	public void failedDownloadLeavesNoFileAndAsksAgain() {
		// Removing the served file makes the server answer 404, so the download fails.
		new File(served.getRoot(), "tunnel.mp4").delete();
		VideoSelectorActivity topic = Screens.topic(R.id.technique_dribbling_button, "Tunnel");
		AlertDialog ask = clickVideo(topic);
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		downloads.runAll();
		shadowMainLooper().idle();
		assertFalse(new File(videosFolder(), "tunnel.mp4").exists());
		assertNull(shadowOf(topic).getNextStartedActivity());
		// getLatestDialog returns a different object only if a new dialog was shown, so the
		// question is asked again.
		assertTrue(clickVideo(topic) != ask);
	}

	@Test
	public void noFallsBackToYouTube() {
		VideoSelectorActivity topic = Screens.topic(R.id.technique_dribbling_button, "Tunnel");
		clickVideo(topic).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowMainLooper().idle();
		// No plays Tunnel's YouTube id and downloads nothing.
		assertPlaysYouTube(topic, "ZHf6UBAReXs");
		assertFalse(new File(videosFolder(), "tunnel.mp4").exists());
	}

	@Test
	public void yesOnReadOnlyStorageWritesNothing() {
		VideoSelectorActivity topic = Screens.topic(R.id.technique_dribbling_button, "Tunnel");
		// Storage turns read-only after the screen opened, so the refusal comes from the check
		// made when Yes is pressed.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		clickVideo(topic).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowMainLooper().idle();
		assertEquals(topic.getString(R.string.mediaNotWriteable), ShadowToast.getTextOfLatestToast());
		assertFalse(new File(videosFolder(), "tunnel.mp4").exists());
		assertNull(shadowOf(topic).getNextStartedActivity());
	}
}
