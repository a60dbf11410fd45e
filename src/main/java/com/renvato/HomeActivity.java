/*
 * Home screen that parses the topic XML resource into FootballTopic objects, stores the list on
 * FootballApp, warns when no Wi-Fi is connected and shows a banner ad. Each category button
 * filters the parsed list by its type key. It then starts TopicsListActivity with the matching
 * display names under the "xml_array" extra. The list field that loadFootballTopics fills during
 * onCreate is the state every click handler reads. Menu items open SettingsActivity or an About
 * dialog.
 */
package com.renvato;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class HomeActivity extends Activity {
	private static final String LOGTAG = "Football";
	// Xml array
	public static final String XML_ARRAY = "xml_array";
	
	/**
	 * Filled in XML order by loadFootballTopics and kept even when loading fails part way, so the
	 * handlers then see only the topics read before the error.
	 */
	private ArrayList<FootballTopic> aFootballTopics;
	
	// XML fields
	private static final String XML_FOOTBALL_TOPIC = "footballTopic";
	/**
	 * Attribute names read from each footballTopic element; matching is exact and case-sensitive.
	 */
	private static final String XML_NAME = "name";
	private static final String XML_TYPE = "type";
	private static final String XML_VIDEO_URL = "videoURL";
	private static final String XML_VIDEO_NAME = "videoName";
	private static final String XML_MY_VIDEO_NAME = "myVideoName";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// ArrayList
		aFootballTopics = new ArrayList<FootballTopic>();
		
		// The list is stored on FootballApp only when parsing ends without an exception; after a
		// failure FootballApp keeps whatever it held before, possibly null.
		if(loadFootballTopics())
		{
			FootballApp appState = ((FootballApp)getApplicationContext());
			appState.setFootballTopics(aFootballTopics);
		}
		
		// Alert dialog to make sure the user has wifi connection
		if(!hasWifiConnection())
		{
			// Only a warning: the screen still loads and the user may decline.
			showAlertActivateWifi();
		}
		
			// Ad Mob
			LinearLayout layout = findViewById(R.id.MainAdMob);
			AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			layout.addView(adView);
			AdRequest request = new AdRequest();
			// Marks the ad request as a test request.
			request.setTesting(true);
			adView.loadAd(request);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Returning true marks the item as consumed so the superclass is not consulted.
		if(item.getItemId() == R.id.settings)
		{
			startActivity(new Intent(HomeActivity.this, SettingsActivity.class));
			return true;
		}
		else if(item.getItemId() == R.id.about)
		{
			new AlertDialog.Builder(this)
				.setTitle(R.string.label_about)
				.setView(getLayoutInflater().inflate(R.layout.about, null))
				.show();
			return true;
		}
		// Items not recognised here fall through to the superclass handling.
		return super.onOptionsItemSelected(item);
	}
	
	//*************************************//
	//************onClick Methods**********//
	//*************************************//
    public void onDribblingClick(View v)
    {
    	// Creating an intent for a specific bundle
    	ArrayList<String> aList = getFootballTopicsList("technique_dribbling");
    	// The key must equal the XML type attribute exactly; for example only topics with
    	// type="technique_dribbling" appear here, and no match gives an empty list.
    	Intent intent = new Intent(HomeActivity.this, TopicsListActivity.class);
    	// The key "xml_array" must match the constant TopicsListActivity reads.
    	intent.putExtra(XML_ARRAY, aList);
        startActivity(intent);
    }
    
    public void onChutesClick(View v)
    {
    	// Creating an intent for a specific bundle
    	ArrayList<String> aList = getFootballTopicsList("technique_chutes");
    	Intent intent = new Intent(HomeActivity.this, TopicsListActivity.class);
    	intent.putExtra(XML_ARRAY, aList);
        startActivity(intent);
    }
    
    public void onDrivingClick(View v)
    {
    	// Creating an intent for a specific bundle
    	ArrayList<String> aList = getFootballTopicsList("technique_driving");
    	Intent intent = new Intent(HomeActivity.this, TopicsListActivity.class);
    	intent.putExtra(XML_ARRAY, aList);
        startActivity(intent);
    }
    
    public void onOthersClick(View v)
    {
    	// Creating an intent for a specific bundle
    	ArrayList<String> aList = getFootballTopicsList("technique_others");
    	Intent intent = new Intent(HomeActivity.this, TopicsListActivity.class);
    	intent.putExtra(XML_ARRAY, aList);
        startActivity(intent);
    }
    
    private boolean loadFootballTopics()
    {
    	// Load XML file
    	XmlPullParser parser = getResources().getXml(R.xml.football_topics);
    	
    	try {
			// Walks every parse event; text events have a null name, which the check below skips.
			while(parser.next() != XmlPullParser.END_DOCUMENT)
			{
				// Set values
				String mainTag = parser.getName();
				// Reset for each event so attributes never carry over from one element to the
				// next.
				String name = null;
				String type = null;
				String videoURL = null;
				String videoName = null;
				String myVideoName = null;
				
				if(mainTag != null && mainTag.equals(XML_FOOTBALL_TOPIC))
				{
					// For an end tag getAttributeCount returns -1, so the loop runs zero times and
					// all five values stay null. The closing footballTopic tag therefore adds
					// nothing; only the start tag can add a topic.
					int size = parser.getAttributeCount();
					
					for(int i=0; i<size; i++)
					{
						String attrName = parser.getAttributeName(i);
						String attrValue = parser.getAttributeValue(i);
						
						if(attrName != null && attrName.equals(XML_NAME))
						{
							name = attrValue;
						}
						else if(attrName != null && attrName.equals(XML_TYPE))
						{
							type = attrValue;
						}
						else if(attrName != null && attrName.equals(XML_VIDEO_URL))
						{
							videoURL = attrValue;
						}
						else if(attrName != null && attrName.equals(XML_VIDEO_NAME))
						{
							videoName = attrValue;
						}
						else if(attrName != null && attrName.equals(XML_MY_VIDEO_NAME))
						{
							myVideoName = attrValue;
						}
					}
					
					// An element missing any of the five attributes is skipped silently. Unknown
					// attributes are ignored, and a repeated attribute keeps its last value. The
					// name is a string resource name under package com.renvato; an unknown name
					// makes getIdentifier return 0, getString then throws, and that ends the whole
					// load.
					if(name != null && type != null && videoURL != null && videoName != null && myVideoName != null)
					{
						// Add new FootballTopic to ArrayList
						aFootballTopics.add(new FootballTopic(getString(getResources().getIdentifier(name, "string", "com.renvato")), type, videoURL, videoName, myVideoName));
					}
				}
			}
		} catch (Exception e) {
			// Any parse or resource error ends the load here; topics added before it stay in the
			// list.
			Log.e(LOGTAG, e.getMessage(), e);
			return false;
		}
    	
    	return true;
    }
    
    private ArrayList<String> getFootballTopicsList(String type)
    {
    	ArrayList<String> aFootballTopicsList = new ArrayList<String>();
    	
    	// Linear scan that keeps XML order and keeps duplicates; getType is never null because
    	// only elements with all five attributes were added.
    	for(int i=0; i<aFootballTopics.size(); i++)
    	{
    		FootballTopic footballTopic = aFootballTopics.get(i);
    		
    		if(footballTopic.getType().equals(type))
    		{
    			aFootballTopicsList.add(footballTopic.getName());
    		}
    	}
    	
    	return aFootballTopicsList;
    }
    
    public boolean hasWifiConnection()
	{
    	boolean hasWifiConnection = false;
    	
    	// Returns the manager class for status of WIFI
    	ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi counts as connected when any network whose type name is "WIFI" reports
        // isConnected; with none, the result stays false.
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo)
        {
            // The literal goes first so a null type name compares false instead of throwing.
            if ("WIFI".equals(ni.getTypeName()))
                if (ni.isConnected())
                    hasWifiConnection = true;
        }
        
        return hasWifiConnection;
	}
    
    public void showAlertActivateWifi()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	// The dialog is not cancelable, so back or an outside touch cannot dismiss it; the user
    	// must pick Yes or No.
    	builder.setMessage(getString(R.string.noWifiConnection))
    	       .setCancelable(false)
    	       .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
    	           public void onClick(DialogInterface dialog, int id) {
    	                // Opens the system Wi-Fi picker through its action string, with the home
    	                // screen left underneath.
    	                HomeActivity.this.startActivity(new Intent("android.net.wifi.PICK_WIFI_NETWORK"));
    	           }
    	       })
    	       .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
    	           // Does nothing beyond the dialog's own dismissal, so the app continues without
    	           // Wi-Fi.
    	           public void onClick(DialogInterface dialog, int id) {
    	           }
    	       });
    	AlertDialog alert = builder.create();
    	
    	alert.show();
    }
}
