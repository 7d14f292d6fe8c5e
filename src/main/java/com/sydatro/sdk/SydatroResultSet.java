package com.sydatro.sdk;

import java.util.Vector;

//Represents result set of a query to sydatro server
public class SydatroResultSet extends Vector	//Contains the Result object
{
	/**
	 * Starts empty; parsers add one result object per record received.
	 */
	public 	SydatroResultSet() 
	{
	}
}
