/*
 * Records a video with the device camera app and moves the result to a path supplied by the
 * caller. onCreate reads the target path from the "myVideoPath" extra and launches the capture.
 * onActivityResult turns the returned content Uri into a file path through getRealPathFromURI,
 * renames that file to the target, and then finishes.
 */
package com.renvato;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

public class CustomVideoCamera extends Activity
{
		public String myVideoPath;
		 /**
		  * Request code that onActivityResult matches to recognise the capture result.
		  */
		 private static int VIDEO_CAPTURED = 1;
		 private static final String MY_VIDEO_PATH = "myVideoPath";

    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	
    	// Video path custom extra field in intent
    	Intent intent = getIntent();
    	Bundle extras = intent.getExtras();
    	// The launching Intent must carry extras; without them getExtras returns null and this
    	// line throws.
    	myVideoPath = extras.getString(MY_VIDEO_PATH);
    	
    	// Call video capture intent, once: a recreated activity gets the open recorder's result
    	if (savedInstanceState == null) {
    		Intent captureVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    		startActivityForResult(captureVideoIntent, VIDEO_CAPTURED);
    	}
    }
    
    protected void onActivityResult( int requestCode, int resultCode, Intent data)
    {
        if (requestCode == VIDEO_CAPTURED)
        {
            // Save myVideo to my File Path
        	try
        	{
	        	// If no Intent came back, data is null and this throws; the catch below only
	        	// prints the error.
	        	Uri androidUri = data.getData();
	        	String videoUri = getRealPathFromURI(androidUri);
	        	
	        	// Original File
	        	File file = new File(videoUri);
	        	
	        	// My File
	        	File myVideoFile = new File(myVideoPath);
	        	
	        	// Rename to My File
	    		file.renameTo(myVideoFile);
        	}
        	catch(Exception e)
        	{
        		e.printStackTrace();
        	}   
        }
        // Runs for every result, matching or not, successful or failed, so the activity closes
        // after any result.
        finish();
    }
    
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = { MediaStore.Video.Media.DATA };
        // Queries only the DATA column of the row behind the Uri; on an empty cursor moveToFirst
        // returns false and getString throws, which the caller's catch absorbs.
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
    
}
