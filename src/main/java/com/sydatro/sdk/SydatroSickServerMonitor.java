/*
 * Runs as a background thread that pings every server in the interface's sick list with tb_noop
 * and moves each one that answers to the front of the pool. Each pass works on a copy of the sick
 * list, so removals during the pass are allowed, and then waits WAIT_TIME milliseconds. stopThread
 * ends the loop.
 */
package com.sydatro.sdk;

import java.util.Iterator;

public class SydatroSickServerMonitor
    extends Thread
{
	private boolean debug = false;
	SydatroServerInterface m_vsi;
	private boolean m_bStop;
	private long WAIT_TIME = 2000;

	private SydatroServerList getSickList()
	{
		return m_vsi.getSickServerList();
	}
	private SydatroServerList getServerList()
	{
		return m_vsi.getServerList();
	}
	/**
	 * Synchronized so that wait can be used; stopThread's notifyAll ends the wait early, and an
	 * interrupt also simply ends it.
	 */
	private synchronized void pause(long millisec)
	{
		try
		{
			wait(millisec);
		}
		catch (InterruptedException interruptedexception) { }
	}
	
	public void setSickServerMonitorInterval(long lmillis)
	{
		WAIT_TIME = lmillis;
	}
	public synchronized void stopThread()
	{
		if(debug)
			System.out.println("Stop requested ...");
		
		m_bStop = true;
		notifyAll();
	}
	
	public SydatroSickServerMonitor(SydatroServerInterface vsi)
	{
		m_bStop = false;
		m_vsi = vsi;
	}
	
	public void run()
	{
		if(debug)
			System.out.println("Sick server monitor running ..."); 
		String	pingCmd = "return [tb_noop]\n";
		StringBuffer res = new StringBuffer();
		
		while (!m_bStop)
		{
			/** Get the sick server list **/
			final SydatroServerList sickServers = getSickList();

			final SydatroServerList tempServers = new SydatroServerList(sickServers);
			
			final Iterator iter = tempServers.getIterator();
			while(iter.hasNext())
			{
				// Checked before each server, so a stop takes effect without finishing the pass.
				if (m_bStop)
				{
					if(debug)
						System.out.println("Stop signal received while processing the list ..."); 
					return;
				}
				final SydatroServer server = (SydatroServer)iter.next();
				res.delete(0, res.length());
				// Non-persistent ping through the synchronized interface, so it waits for any
				// query in progress.
				if(m_vsi.executeQueryDirect(server.m_strIPAddr, server.m_iPort, pingCmd, res, false)) {
					if (debug) 
						System.out.println("Sick server " + server.m_strIPAddr + "online now");

					/* Add it back to the server list */
					getServerList().addFirst(server);	
					
					/* Remove it from the sick server list */
					sickServers.remove(server);
				}
			}
			pause(WAIT_TIME);
		}
	}
	
}
