/*
 * Holds servers in a Vector, with helpers that add at either end and remove entries without
 * throwing.
 */
package com.sydatro.sdk;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * A Vector of SydatroServer entries. addFirst, addLast and the remove methods lock the list.
 */
public class SydatroServerList extends Vector
{
	
	public ListIterator iterator = null;
	
	public SydatroServerList()
	{
		super();
	}
	
	public SydatroServerList(List l)
	{
		super(l);
	}
	
	/**
	 * Each call replaces the stored iterator; it throws ConcurrentModificationException if the
	 * list changes outside it, which removeServerFromPool handles by rescanning.
	 */
	public Iterator getIterator()
	{
		iterator = this.listIterator(0);
		return iterator;
	}
	
	public synchronized void addFirst(Object s)
	{
		super.add(0, s);
	}
	
	public synchronized void addLast(Object s)
	{
		super.add(s);
	}
	
	/**
	 * Returns false instead of throwing for an index outside the list.
	 */
	public synchronized boolean removeServerAt(int i)
	{
		try
		{
			super.remove(i);
		}
		catch (IndexOutOfBoundsException exception)
		{
			return false;
		}
		return true;
	}
	
	public synchronized boolean remove(SydatroServer server)
	{
		if (super.remove(server))
			return true;
		return false;
	}
}
