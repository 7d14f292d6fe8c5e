/*
 * Wraps one TCP socket and exchanges length-prefixed messages with a server. connect opens the
 * connection or reuses it. sendReceive frames a query with a four-byte big-endian byte count and
 * sends it with sendData. It then reads a four-byte count and exactly that many reply bytes
 * through ReceiveData.
 */
package com.sydatro.sdk;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class SydatroSocket
{
	private boolean debug = false;
	
	private Socket m_socket;
	private InetSocketAddress m_serverAddr;
	private InputStream m_input;
	private Writer m_output;
	
	
	/**
	 * If the address can't be built, the exception is swallowed and m_serverAddr keeps its
	 * previous value.
	 */
	private void setServerAddress(String strIP, int iPort)
	{
		// set socket fields for server address

		try
		{
			m_serverAddr = new InetSocketAddress(strIP, iPort);
		}
		catch (Exception ex)
		{
			if(debug)
			{
				System.out.println("Exception: " + ex.getMessage());
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Reads the first four bytes as an unsigned big-endian count; Java bytes are signed, so a
	 * negative byte b counts as 256 + b. Example: 0, 0, 1, 44 gives 1 * 256 + 44 = 300. A message
	 * shorter than four bytes gives 0.
	 */
	protected long sizeOfResponseMessage(byte[] message)
	{
		// message structure = [nbytes] data

		long size = 0;
		long j = 1;

		for (int i = 3; i >= 0 && message.length >= 4; i--)
		{
			int c = (message[i] >= 0) ? message[i] : (256 + message[i]);
			size += (c * j);
			j *= 256;
		}

		return size;
	}
	
	/*******************
	 *     PUBLIC      *
	 *******************/
	public SydatroSocket()
	{
		m_serverAddr  = null;
		m_input       = null;
		m_output      = null;
		
		m_socket = new Socket();
	}

	public boolean IsClosed()
	{
		return m_socket.isClosed();
	}
	
	public void SetKeepAlive(boolean val)
	{
	    if (m_socket != null)
	    {
	        try
	        {
	            m_socket.setKeepAlive(val);        
	        }
	        catch (SocketException ex)
	        {
	            if(debug)
	                System.out.println("Exception thrown in SetKeepAlive" + ex.getMessage());
	        }
	    }      
	}
	
	/**
	 * Returns true with no network traffic when already connected to the same address. A
	 * connection to a different address is closed and replaced by a new Socket, since a
	 * java.net.Socket connects only once. Any exception makes it return false.
	 */
	public boolean connect(String strIP, int iPort)
	{
		try
		{
			if (m_serverAddr != null)
			{
				if (m_socket.isConnected())
				{
					if (m_serverAddr.equals(new InetSocketAddress(strIP, iPort)))
					{
						if(debug)
							System.out.println("Requested to connect to already connected server");
						return true;
					}
					else
					{
						if(debug)
						{
							System.out.println("Already connected, but need to connect to a different server, hence closing the old connection");
							System.out.println("Old Connection Details: Hostname = " +
									m_serverAddr.getHostName() + ", port = " + m_serverAddr.getPort());
						}
							
						m_socket.close();
						m_socket =  null;
						setServerAddress(strIP, iPort);
					}
				}
				else
				{
					setServerAddress(strIP, iPort);
				}
			}
			else
			{
				setServerAddress(strIP, iPort);
			}

			if(m_socket == null)
				m_socket = new Socket();
			
			// Blocks with no timeout until the connection is made or fails.
			m_socket.connect(m_serverAddr);
			
			m_output = new OutputStreamWriter(m_socket.getOutputStream());
			m_input = new BufferedInputStream(m_socket.getInputStream());
			
			if(debug && m_socket.isConnected())
				System.out.println("Connected");
			
		}
		catch (Exception ex)
		{
			if(debug)
			{
				System.out.println("Exception: " + ex.getMessage());
				ex.printStackTrace();
			}
			return false;
		}

		return true;
	}
	
	public boolean sendReceive(String strQuery, StringBuffer strResult)
	{
		byte[] sdata = null;

		if(m_socket.isConnected() == false)
			return false;
		
		// Encoded with the platform default charset, the same one used to decode the reply.
		byte[] bytes = strQuery.getBytes();
		int querySize = bytes.length;
		int allocationSize = 4 + querySize;
		int tmp = querySize;

		// append number of bytes to byte array
		sdata = new byte[allocationSize];

		// Writes the byte count big-endian into the first four bytes; a 300-byte query gives 0, 0,
		// 1, 44, and a 200 stored as a byte reads back as 200 in sizeOfResponseMessage.
		for (int i = 3; i >= 0; i--)
		{
			sdata[i] = (byte)(tmp % 256);
			tmp = tmp >> 8;
		}

		// append data of query to rest of bytes
		for (int i = 0; i < querySize; i++)
			sdata[i + 4] = bytes[i];

		//Sending data
		if(sendData(sdata) == false)
			return false;
		
		if(debug)
			System.out.println("Sent the request successfully...");

		// Receive
		byte[] recvBuffer = new byte[4];  

		// returning length first
		if(ReceiveData(recvBuffer, 4) == false)
			return false;

		long lengthResponse = sizeOfResponseMessage(recvBuffer);
		// The four-byte count can reach 2^32 - 1, beyond the int range, so larger counts are
		// refused.
		if (lengthResponse < 0 || lengthResponse > Integer.MAX_VALUE)
		{
			if(debug)
				System.out.println("Unexpected result size: " + lengthResponse);
			return false;
		}
		int responseSize = (int)lengthResponse;

		// read the response in chunks so memory grows only as data arrives
		ByteArrayOutputStream received = new ByteArrayOutputStream(Math.min(responseSize, 8192));
		byte[] chunk = new byte[8192];
		int remaining = responseSize;
		boolean bresult = true;
		while (remaining > 0)
		{
			int toRead = Math.min(remaining, chunk.length);
			if (ReceiveData(chunk, toRead) == false)
			{
				bresult = false;
				break;
			}
			received.write(chunk, 0, toRead);
			remaining -= toRead;
		}
		byte[] recvBuf = received.toByteArray();
		
		if(debug)
		{
			System.out.println("Expected result size: " + lengthResponse);
		}
		
		if(bresult == false)
			return false;

		if(debug)
			System.out.println("Received From the Server: " + new String(recvBuf));
		
		// Only a complete reply is appended; every failure path above returns before strResult is
		// touched.
		strResult.append(new String(recvBuf));
		
		return true;
	}

	public boolean sendData(byte[] sock_buf)
	{
		if (m_socket.isConnected() == false)
			return false;

		// using JAVA Streams
		try
		{
			// Writes the framed bytes straight to the socket's output stream.
			m_socket.getOutputStream().write(sock_buf);
		}
		catch (Exception e1)
		{
			if(debug)
				e1.printStackTrace();
			return false;
		}
		
		return true;
	}

	public boolean ReceiveData(byte[] recv_buf, int lengthNeeded)
	{
		// using JAVA Streams
		
		try
		{
			int bytesRecvd = 0;
			int toReadCurrent = lengthNeeded;
 
			// read may return fewer bytes than asked, so this loops until lengthNeeded bytes are
			// in recv_buf; end of stream first, or any exception, returns false.
			while(bytesRecvd < lengthNeeded)
			{
				int retval = m_input.read(recv_buf, bytesRecvd, toReadCurrent);
				if(retval == -1)
				{
					if(debug)
						System.out.println("Less than expected amount of data received: " + bytesRecvd);
					return false;
				}
				bytesRecvd += retval;
				toReadCurrent -= retval;
			}
		}
		catch (Exception e)
		{
			if(debug)
			{
				System.out.println("ReceiveData: Exception: " + e.getMessage());
				e.printStackTrace();
			}
			return false;
		}
		
		return true;
	}

	
	/**
	 * Exceptions are swallowed. After this m_socket is null, so callers create a new SydatroSocket
	 * before sending again.
	 */
	public void close()
	{
		try
		{
			if (m_socket != null)
			{
				if (m_socket.isConnected()) 
					m_socket.close();
				m_socket = null;
			}
			
			// Closing a Socket also closes its streams, so these calls may find them already
			// closed.
			if(m_output != null) 
				m_output.close();
			
			if(m_input != null) 
				m_input.close();
		}
		catch (Exception ex)
		{
			if(debug)
			{
				System.out.println("Exception: " + ex.getMessage());
				ex.printStackTrace();
			}
		}
		
	}
}
