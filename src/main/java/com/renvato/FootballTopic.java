/*
 * One entry from the topics XML: a display name, the type key that HomeActivity filters on, and
 * three video fields, all set by the constructor and read through getters.
 */
package com.renvato;

public class FootballTopic {
	String name;
	String type;
	String videoURL;
	String videoName;
	String myVideoName;
	
	public FootballTopic(String aName, String aType, String aVideoURL, String aVideoName, String aMyVideoName)
	{
		name = aName;
		type = aType;
		videoURL = aVideoURL;
		videoName = aVideoName;
		myVideoName = aMyVideoName;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getType()
	{
		return type;
	}
	
	public String getVideoURL()
	{
		return videoURL;
	}
	
	public String getVideoName()
	{
		return videoName;
	}
	
	public String getMyVideoName()
	{
		return myVideoName;
	}
}
