package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Holds the seconds since a broadcast server last updated, together with an address string.
 */
public class BroadcastServerInfo {
	private Integer secondsSinceLastUpdate;
	private String BSIPAddress;

	/**
	 * The address starts null, so until it is set it prints as "null".
	 */
	private void finit$() {
		secondsSinceLastUpdate = new Integer(0);
		BSIPAddress = null;
	}

	public Integer getSecondsSinceLastUpdate() {
		return secondsSinceLastUpdate;
	}

	public void setSecondsSinceLastUpdate(Integer value) {
		secondsSinceLastUpdate = value;
	}

	public String getBSIPAddress() {
		return BSIPAddress;
	}

	public void setBSIPAddress(String s) {
		BSIPAddress = s;
	}

	/**
	 * Position 1 is parsed as an Integer and position 2 is kept as text. A braced value at
	 * position 2 keeps its braces. A "}" ends the record.
	 */
	static BroadcastServerInfo fromString(StringTokenizer stringTokenizer) {
		String s = null;
		int i = 1;
		BroadcastServerInfo broadcastserverinfo = new BroadcastServerInfo();
		while (stringTokenizer.hasMoreTokens()) {
			s = stringTokenizer.nextToken();
			if (s.equals(" "))
				continue;
			if (s.equals("}"))
				break;
			if (s.equals("{")) {
				StringBuffer stringBuffer = new StringBuffer("{");
				boolean closed = false;
				for (; stringTokenizer.hasMoreTokens(); stringBuffer
						.append(s)) {
					s = stringTokenizer.nextToken();
					if (s.equals("}")) {
						closed = true;
						stringBuffer.append("}");
						s = stringBuffer.toString();
						break;
					}
				}

				if (!closed)
					throw new RuntimeException(
							"Exception in parsing result from the server: unexpected end of record");
			}
			try {
				switch (i) {
				case 1: // '\001'
					broadcastserverinfo.secondsSinceLastUpdate = new Integer(s);
					break;

				case 2: // '\002'
					broadcastserverinfo.BSIPAddress = new String(s);
					break;
				}
			} catch (NumberFormatException e) {
				throw new RuntimeException(
						"Exception in parsing result from the server: "
								+ e.getMessage());
			}
			i++;
		}

		return broadcastserverinfo;
	}

	/**
	 * Reads pairs of tokens. A lone trailing number updates secondsSinceLastUpdate and keeps the
	 * address from the previous pair. A non-integer first token throws NumberFormatException.
	 */
	static BroadcastServerInfo parseResult(String s) {
		StringTokenizer stringTokenizer = new StringTokenizer(s, " ");
		BroadcastServerInfo broadcastserverinfo = new BroadcastServerInfo();
		try {
			while (stringTokenizer.hasMoreTokens()) {
				broadcastserverinfo.secondsSinceLastUpdate = new Integer(
						stringTokenizer.nextToken());
				broadcastserverinfo.BSIPAddress = new String(stringTokenizer
						.nextToken());
			}
		} catch (NoSuchElementException e) {
		}
		return broadcastserverinfo;
	}

	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("secondsSinceLastUpdate=");
		stringBuffer.append(secondsSinceLastUpdate);
		stringBuffer.append(",");
		stringBuffer.append("BSIPAddress=");
		stringBuffer.append(BSIPAddress);
		return stringBuffer.toString();
	}

	/**
	 * Matches the order parseResult reads: the count, then the address.
	 */
	public String getTCLStringOutput() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(secondsSinceLastUpdate);
		stringBuffer.append(" ");
		stringBuffer.append(BSIPAddress);
		return stringBuffer.toString();
	}

	public BroadcastServerInfo() {
		finit$();
	}
}
