/*
 * Holds a broadcast server's seconds-since-last-update count and its address string, parsed from a
 * shared tokenizer or a space-separated string and written back in labelled or plain form. Both
 * readers take the integer first and the address second, and getTCLStringOutput writes them in
 * that order.
 */
package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class BroadcastServerInfo {
	private Integer secondsSinceLastUpdate;
	private String BSIPAddress;

	/**
	 * The address starts as null while the count starts at zero, so toString shows
	 * "BSIPAddress=null" until an address is parsed or set.
	 */
	private void initFields() {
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
	 * Position 1 must parse as an Integer or a RuntimeException is thrown. Position 2 is kept as
	 * text, so a brace group such as tokens {, x, } is stored as the address "{x}". Positions
	 * beyond the second are consumed and ignored, and parsing stops at "}".
	 */
	static BroadcastServerInfo fromString(StringTokenizer stringTokenizer) {
		String token = null;
		int i = 1;
		BroadcastServerInfo serverInfo = new BroadcastServerInfo();
		while (stringTokenizer.hasMoreTokens()) {
			token = stringTokenizer.nextToken();
			if (token.equals(" "))
				continue;
			if (token.equals("}"))
				break;
			if (token.equals("{")) {
				StringBuffer stringBuffer = new StringBuffer("{");
				boolean closed = false;
				for (; stringTokenizer.hasMoreTokens(); stringBuffer
						.append(token)) {
					token = stringTokenizer.nextToken();
					if (token.equals("}")) {
						closed = true;
						stringBuffer.append("}");
						token = stringBuffer.toString();
						break;
					}
				}

				if (!closed)
					throw new RuntimeException(
							"Exception in parsing result from the server: unexpected end of record");
			}
			try {
				switch (i) {
				case 1:
					serverInfo.secondsSinceLastUpdate = new Integer(token);
					break;

				case 2:
					serverInfo.BSIPAddress = new String(token);
					break;
				}
			} catch (NumberFormatException e) {
				throw new RuntimeException(
						"Exception in parsing result from the server: "
								+ e.getMessage());
			}
			i++;
		}

		return serverInfo;
	}

	/**
	 * Reads count/address pairs, and later pairs overwrite earlier ones. "5 h1 9" leaves count 9
	 * with address h1, because the missing second address ends the loop through
	 * NoSuchElementException. A non-integer first token throws NumberFormatException to the
	 * caller.
	 */
	static BroadcastServerInfo parseResult(String result) {
		StringTokenizer stringTokenizer = new StringTokenizer(result, " ");
		BroadcastServerInfo serverInfo = new BroadcastServerInfo();
		try {
			while (stringTokenizer.hasMoreTokens()) {
				serverInfo.secondsSinceLastUpdate = new Integer(
						stringTokenizer.nextToken());
				serverInfo.BSIPAddress = new String(stringTokenizer
						.nextToken());
			}
		} catch (NoSuchElementException e) {
		}
		return serverInfo;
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
	 * Count and address separated by one space, the order parseResult reads back.
	 */
	public String getTCLStringOutput() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(secondsSinceLastUpdate);
		stringBuffer.append(" ");
		stringBuffer.append(BSIPAddress);
		return stringBuffer.toString();
	}

	public BroadcastServerInfo() {
		initFields();
	}
}
