/*
 * Sends text queries either to a pool of servers or to one fixed target server, and keeps the pool
 * healthy. executeQuery tries pool servers in list order through executeQueryDirect and
 * sendCommandToServer. It moves each server that failed into the sick list and rotates the server
 * that answered to the end, so successive queries go round robin. A SydatroSickServerMonitor
 * thread, started once by init, moves sick servers that answer again back into the pool. All
 * traffic shares one SydatroSocket, which sendCommandToServer either keeps open as a persistent
 * connection or closes after each query, and the text of the last failure is kept for
 * getLastError.
 */
package com.sydatro.sdk;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public class SydatroServerInterface
{
	    private boolean debug = false;
	    private boolean m_bInitCalled;
	    private boolean m_bCleanupDone;
	    private String m_strError;
	    private boolean m_bTargetServerSet;
	    private boolean m_bPersist;
	    /**
	     * True once the persistence command has gone out on the current socket; every path that
	     * closes or replaces m_socket resets it, so the next persistent send repeats the command
	     * on the new connection.
	     */
	    private boolean m_bSentOnce;
	    /**
	     * Argument of the persistence command, sent each time a new persistent connection is made,
	     * so a change affects only connections opened afterwards.
	     */
	    private int m_iKeepAlivePeriod = 60;
	    private SydatroServer m_TargetServer;
	    private SydatroServer m_lastServerUsed;
	    private SydatroSocket m_socket;
	    private SydatroServerList m_serverList;
	    /**
	     * Servers taken out of m_serverList after a failed query; the monitor thread pings these
	     * and moves answering ones back.
	     */
	    private SydatroServerList m_sickServerList;
	    private SydatroSickServerMonitor m_sickServerMonitor;
	    /**
	     * Longest time, in milliseconds, cleanup waits for the monitor thread to end.
	     */
	    private long SICK_THREAD_JOIN_WAIT_TIME = 1000;
	
	    
    private boolean startSickServerMonitor() {
    	
		m_sickServerMonitor.start();
		
		return true;
	}
	
	/**
	 * Synchronized, so every caller, the monitor thread included, takes turns with the single
	 * shared m_socket. Returns true with the reply appended to strResult, or false with a TBError
	 * message appended. A non-persistent call drops any socket it finds and its own socket after
	 * use, so a monitor ping also ends a persistent connection; the next persistent call opens a
	 * new one and sends the persistence command again.
	 */
	private synchronized boolean sendCommandToServer(String strIPAddr, int iPort,
    											     String strQuery, StringBuffer strResult, boolean persist)
    {
        
        // init is synchronized on this same object and re-entrant here, so the first query starts
        // the monitor thread if the caller never did.
        if(m_bInitCalled == false){
        	//may forget to call this function
            if ( !init()) {
                strResult.append("TBError: Socket Library initialization failed");
                return false;
            }
        }
        
        if(m_socket == null)
        	m_socket = new SydatroSocket();
        else if(persist == false){
        	if(debug) System.out.println("Persist = false, hence closing socket...");
        	m_socket.close();
        	m_bSentOnce = false;
        	m_socket = new SydatroSocket();
        }
        	

        boolean retried = false;
        // Runs at most twice: once normally, and a second time only after a persistent socket
        // fails on send or receive.
        while(true) {
	        /* create socket - Connect to server */
	        if (!m_socket.connect(strIPAddr, iPort)) {
			m_socket = null;
			m_bSentOnce = false;
	            strResult.append("TBError: Failed to connect to server " + strIPAddr);
	            return false;
	        }
	        // The persistence command goes out before the caller's query, only on the first query
	        // of a new connection.
	        if(persist == true && (m_bSentOnce == false)){  //first connection
	        	if(!makeConnectionPersistent(m_iKeepAlivePeriod)){
	        		m_socket.close();
	        		m_socket = null;
	        		strResult.append("TBError: Failed to create a persistent connection with the server " +
	        								strIPAddr);
	        		return false;
	        	}
	        	if(debug)
	        		System.out.println("Connection is persistent now");
			m_bSentOnce = true;
	        }
	        
	        // The first failure on a persistent socket replaces the socket and loops to reconnect,
	        // resend the persistence command and resend the query; a second failure, or any
	        // failure without persistence, gives up.
	        if(m_socket.sendReceive(strQuery, strResult) == false) {
	        	//this is the case when getting a EOF, since server must have closed connection
	        	if(persist == false || retried) {
					m_socket.close();
	        		m_socket = null;
	        		m_bSentOnce = false;
	        		strResult.append("TBError: Failed to communicate with server " + strIPAddr);
	        		return false;
	        	}
	        	
	        	// socket connection is known to be closed at this point 
	        	m_socket.close();
	        	m_socket = new SydatroSocket();
	        	m_bSentOnce = false;
	        	
	        	//try one more time when using persist sockets, since old socket
	        	//may have timed out
	        	retried = true;
	        	
	        	if(debug)
	        		System.out.println("Persistent connection found closed, may be a timeout");
	        }
	        else break;
        }

        // A non-persistent socket is released at once; a persistent one stays open and marked so
        // later calls skip the persistence command.
        if(!persist) {
        	m_socket.close();
        	m_socket = null;
        	m_bSentOnce = false;
        }
        else
        	m_bSentOnce = true;

        return true;
    }
	
	/**
	 * Uses its own result buffer, so the reply never reaches the caller's strResult; with ttl 60
	 * the command is "return [tb_setthreadpersistence 60 ]" plus a newline.
	 */
	private boolean makeConnectionPersistent(int ttl) {
		String strCommand = "return [tb_setthreadpersistence " + 
							 ttl + " ]\n";
		StringBuffer strResult = new StringBuffer("");
		
		if(!m_socket.sendReceive(strCommand, strResult)) {
			if(debug)
				System.out.println("Unable to make connection persistent: " + strResult);
			return false;
		}
		
		if(debug)
			System.out.println("SetThreadPersistence successful: " + strResult);
		
        return true;
	}
	
    public void setKeepAlivePeriod(int ttl) {
    	
    	m_iKeepAlivePeriod = ttl;
    }
    
    public int getKeepAlivePeriod() {
    	
    	return m_iKeepAlivePeriod;
    }
    
    
    /**
     * Turning persistence off clears m_bSentOnce, so if it is turned on again the next connection
     * sends the persistence command.
     */
    public void setConnectionPersistence(boolean bPersist) {
    	
    	m_bPersist = bPersist;	
		
    	if(!m_bPersist)
			m_bSentOnce = false;
    }
    
    public boolean getConnectionPersistence() {
    	
    	return m_bPersist;
    }
    
    /**
     * Returns the live list, not a copy; the monitor thread and executeQuery change it while
     * callers may hold it.
     */
    public SydatroServerList getSickServerList() {
    	
    	return m_sickServerList;
    }	
    
    public SydatroServerList getServerList() {
    	
    	return m_serverList;
    }	
    
	public SydatroServer getLastServerUsed()
	{
		return m_lastServerUsed;
	}
    
    /**
     * The monitor thread is created here but started only by init.
     */
    public SydatroServerInterface()
    {  
    	m_strError       = new String();
    	m_bInitCalled    = false;
    	m_serverList     = new SydatroServerList();
    	m_sickServerList = new SydatroServerList();
    	m_sickServerMonitor = new SydatroSickServerMonitor(this);
	}

    /******************************************************
	 * Public interface  
	 ******************************************************/
	public synchronized boolean init()
	{
		// The monitor thread can be started only once.
		if(m_bInitCalled)
			return true;
		
		/* Start a monitor thread that will keep checking if
		 * a server that went down is back again */
		startSickServerMonitor();
	
		// This flag makes later calls, including the implicit one in sendCommandToServer, return
		// at once.
		m_bInitCalled = true;
		return true;
	}
	
	/**
	 * Runs its body at most once; later calls, including the one from finalize, return at once.
	 * m_bInitCalled is never reset, so init after cleanup does not restart the monitor.
	 */
	public void cleanup()
	{
		if(m_bCleanupDone)
			return;
		
		if(m_bInitCalled) {
			/** Stop the monitor thread */
			m_sickServerMonitor.stopThread();
			
			// stopThread wakes the monitor from its pause; if it is still busy after
			// SICK_THREAD_JOIN_WAIT_TIME ms, cleanup carries on without it.
			try {
				//wait for the thread to die
				m_sickServerMonitor.join(SICK_THREAD_JOIN_WAIT_TIME);
			}catch(InterruptedException ex) {
				// Restores the interrupt flag so the caller can still see it.
				Thread.currentThread().interrupt();
			}
		}
		if (m_socket != null)
			m_socket.close();
		
		m_bSentOnce = false;
		m_bCleanupDone = true;
		if(debug)
			System.out.println("Finished with SydatroServerInterface, bye bye ...");
		
	}
	public void finalize() throws Throwable
	{
		try {
			cleanup();
		}finally {
			super.finalize();
		}
	}
	
	/**
	 * While a target is set, executeQuery skips the pool and sends every query to this server with
	 * m_bPersist. The new server gets the persistence command on its first query.
	 */
	public void setTargetServer(String strIPAddr, int iPort) {
			
		m_TargetServer = new SydatroServer();
		m_TargetServer.m_strIPAddr = new String(strIPAddr);
		m_TargetServer.m_iPort = iPort;
		m_bTargetServerSet = true;
		m_bSentOnce = false;
		
		if(debug)
			System.out.println("DEBUG: Target server set to: " + strIPAddr);
	}
	
	public void unsetTargetServer() {
			
		// Also turns persistence off, so a later target gets non-persistent queries until
		// setConnectionPersistence(true) is called again.
		m_TargetServer = null;
		m_bTargetServerSet = false;
		setConnectionPersistence(false);
		
		if(debug)
			System.out.println("DEBUG: Target server unset, resuming load balancing");
	}
	
	/**
	 * New servers go to the front and are tried first by the next executeQuery; duplicates are not
	 * checked, and the result is always true.
	 */
	public synchronized boolean addServerToPool(String strIPAddr, int iPort)
	{
		SydatroServer newServer = new SydatroServer();

		newServer.m_strIPAddr = new String(strIPAddr);
		newServer.m_iPort = iPort;

		m_serverList.addFirst(newServer);
		return true;
	}

	/**
	 * Removes only the first entry with an equal address string and port. Vector iterators are
	 * fail-fast, so if another thread changes the list mid-scan, the scan restarts from the front.
	 */
	public synchronized boolean removeServerFromPool(String strIPAddr,int iPort)
	{
		while (true) {
			Iterator iter = m_serverList.getIterator();
			try {
				while (iter.hasNext()) {
					SydatroServer server = (SydatroServer)iter.next();
					if (server.m_strIPAddr.equals(strIPAddr) == true &&
				        server.m_iPort == iPort )  {
					
						// remove the server from the pool
						m_serverList.remove(server);
						return true;
					}
				}
				break;
			} catch (ConcurrentModificationException ex) {};
		}

		return false;
	}

	public boolean executeQuery(String strQuery, StringBuffer strResult)
	{
		boolean	responded = false;
	
		boolean	sickServerFound = false;
		SydatroServer last_server = null;
		int server_chosen = 0;
		SydatroServer sick_server;
		SydatroServerList server_list = null;
		
		// Servers that fail during this call are collected here and moved only after the loop.
		SydatroServerList tempServers = new SydatroServerList();
	
		if (strResult == null){
			synchronized(m_strError){
				m_strError = "TBError: Null StringBuffer passed to hold the result in executeQuery";
			}
			return false;
		}
	
                if( !m_bTargetServerSet ){
                	// A copy is walked, so other threads can add or remove pool servers while this
                	// query runs.
                	server_list = new SydatroServerList(m_serverList);
					
					for( int i=0; i < server_list.size(); i++){
						last_server = (SydatroServer)server_list.get(i);
						server_chosen = 1;
						
						// clear the str
						strResult.delete(0, strResult.length());
						
						if(debug)
							System.out.println("Sending query: " + strQuery);
						
						// Pool queries never use a persistent connection, whatever m_bPersist
						// says.
						if (executeQueryDirect(last_server.m_strIPAddr, last_server.m_iPort, 
									strQuery, strResult, false)) {
							responded = true;
							break;
						} else {
							sickServerFound = true;
							if(debug)
								System.out.println("Found a sickserver = " + last_server.m_strIPAddr );
							tempServers.addFirst(last_server);
						}
					}
			}
			else {
				if(debug)
					System.out.println("Using the target server for the queury ");
					// clear the str
				strResult.delete(0, strResult.length());
				server_chosen = 1;
				if (executeQueryDirect(m_TargetServer.m_strIPAddr, m_TargetServer.m_iPort, 
									strQuery, strResult, m_bPersist)) {
							responded = true;
						} else { 
							if(debug)
								System.out.println("Target Server " + m_TargetServer.m_strIPAddr +" is down" );
						}
				
			}
	
		if ( sickServerFound ){
			for( int i=0; i < tempServers.size(); i++){
				sick_server = (SydatroServer)tempServers.get(i);
				// Move the bad ones to SickList
				if(debug)
					System.out.println("Removing the sickserver: " + sick_server.m_strIPAddr);
				// Example: with pool [A, B, C], if A fails and B answers, A moves to the sick list
				// and the pool becomes [B, C].
				m_serverList.remove(sick_server);
				removeServerFromPool(sick_server.m_strIPAddr, sick_server.m_iPort);
				m_sickServerList.addFirst(sick_server);
			}
		}
	
		// Continuing the example, B moves to the end, so [B, C] becomes [C, B] and C is tried
		// first next time; a single server is not rotated.
		if (responded && m_serverList.size() > 1){
			if( !m_bTargetServerSet ){//Round Robin
				removeServerFromPool(last_server.m_strIPAddr, last_server.m_iPort);
				m_serverList.addLast(last_server);
			}
		}
	
		if(responded)
			if(!m_bTargetServerSet)
				m_lastServerUsed = last_server;
			else
				m_lastServerUsed = m_TargetServer;
			
		if (!responded)
		{
			// server_chosen stays 0 only when no target is set and the pool copy was empty.
			if (server_chosen == 1){
				// strResult already holds the TBError text from the last failed attempt, which
				// becomes the last error unchanged.
				if(strResult.length() > 0){
					synchronized(m_strError){
						m_strError = strResult.toString();
					}
				}
				else
					{
						synchronized(m_strError){
							m_strError = "TBError: Failed to communicate with any server in the server pool.";
							strResult.append(m_strError);
						}
					}
			}
			else
				{
					synchronized(m_strError){
						m_strError = "TBError: No servers in the pool.";
						strResult.append(m_strError);
					}
				}
		}
		return responded;
	}
	
	/**
	 * Bypasses the pool and the sick list. Success clears the last error to an empty string;
	 * failure stores strResult's text, or a generic message that is also appended to strResult.
	 */
	public boolean executeQueryDirect(String strIPAddr, int iPort, String strQuery,
								  		StringBuffer strResult, boolean bPersist)
	{
		boolean	cmd_success = false;
		
		if (strResult == null){
			synchronized(m_strError){
				m_strError = "TBError: Empty result StringBuffer passed to executeQueryDirect";
			}
			return false;
		}
		
		cmd_success = sendCommandToServer(strIPAddr, iPort, strQuery, strResult, bPersist);
	
		if ( cmd_success == false ){
			if(strResult.length() > 0){
				synchronized(m_strError){
					m_strError = strResult.toString();
				}
			}
			else
				{
					synchronized(m_strError){
						m_strError = "TBError: Failed to communicate with the server.";
						strResult.append(m_strError);
					}
				}
		}
			else{
				synchronized(m_strError){
					m_strError = "";
				}
		}
		return cmd_success;
	}
	
	public boolean checkIfConnectedToAE(String strIPAddr, int iPort)
	{
		// A tb_noop round trip using the current persistence setting; the reply is discarded.
		return executeQueryDirect(strIPAddr, iPort, "return [tb_noop]\n", new StringBuffer(), m_bPersist);
	}

	public boolean isAnyServerAlive()
	{
		// Goes through executeQuery, so failing servers move to the sick list and the one that
		// answers is rotated to the end.
		return executeQuery("return [tb_noop];", new StringBuffer());
	}

	public String getLastError()
	{
		return m_strError;
	}
}
