/*
 * Keeps the parsed topic list on the Application object, which HomeActivity fills after a
 * successful load; getFootballTopics returns null until then.
 */
package com.renvato;

import android.app.Application;

import java.util.ArrayList;

public class FootballApp extends Application {
	private ArrayList<FootballTopic> aFootballTopics;

	public ArrayList<FootballTopic> getFootballTopics() {
		return aFootballTopics;
	}

	public void setFootballTopics(ArrayList<FootballTopic> aFootballTopics) {
		this.aFootballTopics = aFootballTopics;
	}
}
