package com.renvato;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class VideoSelectorActivity extends Activity {
	private static final String TAG = "Football";
	
	private static final String SERVER_PATH = "http://videos.example/football/";
	
	private static final String VIDEO_MP4 = "videoMp4";
	
	private static final String VIDEOS_DIR_DEFAULT = "Football"; 

	private static final String LIST_SELECTION = "list_selection";
	private String content_name;

	private static final int MY_VIDEO_ID = 2;
	private static final String MY_VIDEO_PATH = "myVideoPath";
	
	private String videoUrl = null; //YouTube URL
	
	private String videoUrlMp4 = null; //Server .MP4 URL
	private String videoPathMp4 = null; //Local .MP4 phone path 
	private String videoName = null; //Local .MP4 name
	
	private String myVideoName = null; //.MP4 MyVideo camera name
	private String myVideoPath = null; //.MP4 MyVideo phone path
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Any failure in setup is only logged. The activity stays open with whatever fields were
		// set before the failure.
		try{
			super.onCreate(savedInstanceState);
			
			/*
			 * Set Layout to Video Selector
			 */
			setContentView(R.layout.video_selector);
			
			/*
			 * Receive parameters
			 */
			Bundle extras=getIntent().getExtras();
			//Ball name selected to show
			content_name=extras.getString(LIST_SELECTION);

			/*
			 * Set Title to selected name
			 */
			TextView title = findViewById(R.id.video_selection_title);
			title.setText(content_name);

			/*
			 * AdMob
			 */
			LinearLayout adm = this.findViewById(R.id.adMob);
	        AdView adView = new AdView(this, AdSize.BANNER,
	    			"YOUR_ADMOB_PUBLISHER_ID"); // AdMob publisher id
	        adm.addView(adView);
	        AdRequest request = new AdRequest();
	        request.setTesting(true);
	        adView.loadAd(request);
	        
	        /*
			 * Find Football topic from list
			 */
	        ArrayList<FootballTopic> aFootballTopics = (((FootballApp)getApplicationContext()).getFootballTopics());
	        for(int i=0;i<aFootballTopics.size();i++){
	        	FootballTopic footballTopic = aFootballTopics.get(i);
				// There is no break, so if several topics share this name the last match sets the
				// fields. If none matches, they all stay null.
				if (footballTopic.getName().equals(content_name)){
					videoUrl = footballTopic.getVideoURL();

					//Set path where videos will be downloaded to external storage
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this); //Get videos dir name
					// The "videosDir" preference picks the folder name and falls back to
					// "Football" when unset.
					String footballDir = prefs.getString("videosDir", VIDEOS_DIR_DEFAULT);
					
					File path = new File(Environment.getExternalStorageDirectory(), footballDir); //Path = sdcard + Football directory 
					// mkdirs returns false when the folder already exists. The result is ignored,
					// and the path is used either way.
					path.mkdirs(); //Be sure path exists
					String downloadsPath =  path.getAbsolutePath() + File.separator;
					
					//Just one video downloaded from server to play locally
					videoName = footballTopic.getVideoName();
					myVideoName = footballTopic.getMyVideoName();
					myVideoPath = downloadsPath + myVideoName;
					
					videoPathMp4 = downloadsPath + videoName;
					videoUrlMp4 = SERVER_PATH + videoName;
				}
	        }
	        
		} catch (Exception e) {
			Log.e( TAG, e.getMessage(), e);
		}
	}
	
	public void onVideoClick(View v) {
		try {

			// An empty video name means no server copy exists, so only the YouTube version can be
			// shown.
			if (videoName.equals("")){
				//Show video from YouTube (No downloaded version available)
				showYouTubeVideo();
			}
			else{
				//Show local .MP4 video is it exist on local directory
				if (isVideoDownloaded()){
					showLocalVideo(videoPathMp4);
				}
				else{
					//Ask if the user wants to download the video file
					showAlertAskIfDownload();
				}
			}

		} catch (Exception e) {
			Log.e( TAG, e.getMessage(), e);
		}
	}

	public void showYouTubeVideo(){
		try {

			Uri uri = Uri.parse("vnd.youtube:" + videoUrl); //Opening Youtube app

			Intent intent = new Intent(Intent.ACTION_VIEW, uri);

			String availableFlashPlayer = availableHtcFlashPlayer(); //Check if HTC flash player is available

			// setPackage limits the intent to that player. Without it, any app that handles
			// vnd.youtube may be chosen.
			if (availableFlashPlayer!=null){
				intent.setPackage(availableFlashPlayer); //Use HTC flash HD
			}

			try {
				// If no app handles the URI, the error is printed and nothing is shown.
				startActivity(intent);
			} catch (ActivityNotFoundException ex) {
				ex.printStackTrace();
			}

		} catch (Exception e) {
			Log.e( TAG, e.getMessage(), e);
		} 
	}
	
	/**
	 * 
	 * @param videoPath
	 */
	public void showLocalVideo(String videoPath){
	        try {

	        	    File f = new File(videoPath);
	                Intent intent = new Intent();
	                intent.setAction(android.content.Intent.ACTION_VIEW);
	                intent.setDataAndType(Uri.fromFile(f),"video/*");
	                startActivity(intent);

	        } catch (Exception e) {
	        	Log.e( TAG, e.getMessage(), e);
	        } 
	}
	
	public void onMyVideoClick(View v){
		
		// Recording needs MEDIA_MOUNTED. A read-only mount is refused with a toast.
		if (SDCardWriteable()){
			//SD Card is mounted for writing
			
			//Record my video
	        Intent intent  = new Intent();
	        // The camera activity receives the target file path through the MY_VIDEO_PATH extra.
	        // Compare later looks for that same path.
	        intent.putExtra(MY_VIDEO_PATH, myVideoPath); //Path where video recorded will be saved
	        intent.setClass(this, CustomVideoCamera.class);
	        startActivityForResult(intent, MY_VIDEO_ID);
		}
		else{
        	Toast.makeText(getApplicationContext(), getString(R.string.mediaNotWriteable), Toast.LENGTH_LONG).show();
        }
		
        	
	}
	
	public boolean isVideoDownloaded(){
		boolean isVideoDownloaded = false;

		// A read-only mount is enough to check for the file. Downloading needs SDCardWriteable
		// instead.
		if (SDCardAvailable()){ //Check if SDCard exist and is mounted (writeable or not)
			File downloadedFile = new File(videoPathMp4);
			if (downloadedFile.exists()){
				isVideoDownloaded = true;
			}
		}

		return isVideoDownloaded;
	}
	
	public void onCompareClick(View v){
		
		try{
			if (SDCardAvailable()){ //Check if SDCard exist and is mounted (writeable or not)
		        	
				File file = new File(myVideoPath); //Check if a My Video file exists before compare
		        // The camera may not have saved a recording yet, so the file's existence is
		        // checked before comparing it.
		        if (file.exists()){
		        	//Compare my video with the video
		        	Intent intent = new Intent();
		        	intent.putExtra(MY_VIDEO_PATH, myVideoPath);
		        	intent.putExtra(VIDEO_MP4, videoUrlMp4);
		        	intent.setClass(this, VideoComparerActivity.class);
		        	startActivity(intent);
		        }
		        else{
		        	Toast.makeText(getApplicationContext(), getString(R.string.myVideoNotExist), Toast.LENGTH_LONG).show();
		        }
			}
			else{
				Toast.makeText(getApplicationContext(), getString(R.string.mediaNotAvailable), Toast.LENGTH_LONG).show();
			}
			
		} catch (Exception e) {
			Log.e( TAG, e.getMessage(), e);
		} 
	}
	
	public void showMyVideo(){
	        try {
                File f = new File(myVideoPath);
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(f),"video/*");
                startActivity(intent);
	        } catch (Exception e) {
	        	Log.e( TAG, e.getMessage(), e);
	        } 
	}
	
	/**
	 * Check if SD Card is mounted and available for reading or writening
	 * @return
	 */
	public boolean SDCardAvailable(){
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state) || Environment.MEDIA_MOUNTED.equals(state)) {
		    //we can read the External Storage...
		    return true;
		}
		
		return false;
	}
	
	/**
	 * Check if SD Card is mounted and available for writing
	 * @return
	 */
	public boolean SDCardWriteable(){
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
		    //we can write the External Storage...
		    return true;
		}

		return false;
	}
	
	/**
	 * Check if Htc Flash Player APP is available
	 * @return
	 */
	public String availableHtcFlashPlayer(){
		String availableFlashPlayer = null;
		String HTC_FLASH_PLAYER = "com.htc.flash";
		try{
			// When the package is not installed this throws rather than returning null, so the
			// catch below leaves the result null.
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(HTC_FLASH_PLAYER, 0);
		    if( appInfo != null ){
		        availableFlashPlayer = HTC_FLASH_PLAYER;
		    }
		} catch (Exception e) {
        	Log.e( TAG, e.getMessage(), e);
        }
		
		return availableFlashPlayer;
	}
	
	/**
	 * Alert Dialog -> Ask if User wants to download video
	 */
	public void showAlertAskIfDownload(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog cannot be dismissed with Back, so the user must pick download or YouTube.
		builder.setMessage(getString(R.string.askIfDownload))
		       .setCancelable(false)
		       .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   //Download the video
		        	   downloadAndShowVideo();
		           }
		       })
		       .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                // Declining the download falls back to the YouTube version.
		                showYouTubeVideo();
		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void downloadAndShowVideo(){
		//Check if SDCard is writeable
		if (SDCardWriteable()){
			// The download runs off the UI thread; the video is shown back on it once the file is
			// complete, and not at all when the download failed.
			new AsyncTask<Void, Void, Void>() {
				protected Void doInBackground(Void... params) {
					//Download the video from server to the local directory
					downloadVideo();
					return null;
				}

				protected void onPostExecute(Void result) {
					if (isVideoDownloaded()){
						showLocalVideo(videoPathMp4);
					}
				}
			}.execute();
		}
		else{
        	Toast.makeText(getApplicationContext(), getString(R.string.mediaNotWriteable), Toast.LENGTH_LONG).show();
        }
		
	}
	
	/**
	 * Download video into a ".part" file, renamed to the video's name only once it is complete
	 */
	public void downloadVideo(){
		//Local file where the video will be saved
		File f = new File(videoPathMp4);
		File part = new File(videoPathMp4 + ".part");
		BufferedOutputStream bufEcrivain = null;
		InputStream is = null;
		try {
			  // 1024 * 32 = 32768 bytes are copied per read.
			  final int BUFFER_SIZE = 1024 * 32;
	          FileOutputStream outStream = new FileOutputStream(part);
	          bufEcrivain = new BufferedOutputStream(outStream);
	          
	          URL url = new URL(videoUrlMp4);

	            //create the new connection
	            URLConnection ucon = url.openConnection();
	            
	            is = ucon.getInputStream();
	            BufferedInputStream VideoReader = new BufferedInputStream(is);
	          
	            byte[] buff = new byte[BUFFER_SIZE];
	            int len;
	            // read returns -1 at end of stream and, with a non-empty buffer, never returns 0,
	            // so the loop ends only at end of stream.
	            while ((len = VideoReader.read(buff)) > 0)
	            {
	            	 bufEcrivain.write(buff, 0, len);
	            }
	            bufEcrivain.flush();
	            bufEcrivain.close();
	            part.renameTo(f);
	         
	         } catch (IOException e) {
	           e.printStackTrace();
	           part.delete();
	         } catch (Exception e) {
	        	 Log.e( TAG, e.getMessage(), e);
	        	 part.delete();
	         } finally {
	        	 try {
	        		 if (bufEcrivain != null) bufEcrivain.close();
	        		 if (is != null) is.close();
	        	 } catch (IOException e) {
	        		 e.printStackTrace();
	        	 }
	         }
	}

}
