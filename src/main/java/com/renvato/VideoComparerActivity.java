/*
 * Plays a reference video and the user's own recording side by side in the compare layout.
 * onCreate reads the reference location from "videoMp4" and the recording path from "myVideoPath".
 * It gives each VideoView its own MediaController so the two are paused and moved separately, and
 * starts both at once.
 */
package com.renvato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoComparerActivity extends Activity {
    private static final String VIDEO_MP4 = "videoMp4";
    
    private static final String MY_VIDEO_PATH = "myVideoPath";
    private static final String TAG = "Football";
	private VideoView video;
	private MediaController mc;
	
	private VideoView myVideo;
	private MediaController mc2;
    
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        // Extras
    	Intent intent = getIntent();
    	Bundle extras = intent.getExtras();
        String myVideoPath = extras.getString(MY_VIDEO_PATH);
        String videoURL = extras.getString(VIDEO_MP4);
        
        try {
	        // Layout
	        setContentView(R.layout.compare);
	        
	        // Video
	        this.video = findViewById(R.id.video);
	        // Accepts either a URL or a local file path, since the string is parsed into a Uri.
	        video.setVideoPath(videoURL);
	        this.mc = new MediaController(this);
	        video.setMediaController(mc);
			video.start();
			
			// My Video
	        this.myVideo = findViewById(R.id.my_video);
	        myVideo.setVideoPath(myVideoPath);
	        this.mc2 = new MediaController(this);
	        myVideo.setMediaController(mc2);
			myVideo.start();
        
        } catch (Exception e) {
			// Errors are logged and swallowed, so a failure leaves the screen with whichever view
			// had already been set up.
			Log.e(TAG, e.toString());
			e.printStackTrace();
		}
    }
}
