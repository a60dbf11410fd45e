/*
 * Shows the topic names passed in under "xml_array" as a filterable list. A tap starts
 * VideoSelectorActivity with the tapped row's text in the "list_selection" extra.
 */
package com.renvato;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class TopicsListActivity extends ListActivity {
	public static final String LIST_SELECTION = "list_selection";
	public static final String XML_ARRAY = "xml_array";
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
		 // Call super class
        super.onCreate(savedInstanceState);
        
        // Get Intent
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        ArrayList<String> aFootballTopicNames = extras.getStringArrayList(XML_ARRAY);
        
        // Each row uses list_item; the cast to TextView in the click handler relies on that layout
        // being a single TextView.
        setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item, aFootballTopicNames));
        
        ListView lv = getListView();
        // Typing narrows the visible rows through the adapter's filter, which changes row
        // positions.
        lv.setTextFilterEnabled(true);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 	
				// Send name to intent for future use
				Intent intent = new Intent();
    			// The displayed text, not the position, identifies the topic, so a filtered list
    			// still sends the name the user tapped.
    			intent.putExtra(LIST_SELECTION, ((TextView)view).getText());
    			intent.setClass(TopicsListActivity.this, VideoSelectorActivity.class);
    			startActivity(intent);
			   }
        });
    }
}
