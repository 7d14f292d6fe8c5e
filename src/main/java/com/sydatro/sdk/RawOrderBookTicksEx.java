/*
 * Splits a reply of angle-bracketed records into a SydatroResultSet holding one
 * RawOrderBookTicksEx per record, each wrapping an OrderBookRecord. parseResult scans a tokenizer
 * that returns "<", ">" and spaces as tokens. On each "<" it passes that same tokenizer to
 * OrderBookRecord.fromString with "<" and ">" as the brackets, then resumes reading from wherever
 * that call stopped.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

public class RawOrderBookTicksEx extends SydatroResultSet {
	private OrderBookRecord orderBook;

	private void initFields() {
		this.orderBook = new OrderBookRecord();
	}
	public OrderBookRecord getOrderBook() {
		return orderBook;
	}
	public void setOrderBook(OrderBookRecord orderBook) {
		this.orderBook = orderBook;
	}
	
	static SydatroResultSet parseResult(String requestResult) {
		SydatroResultSet result = new SydatroResultSet();
		StringTokenizer st = new StringTokenizer(requestResult, "<> ", true);
		//-- Sydatro2 protocol format: <field1 field2 field3> --//
		while(st.hasMoreTokens()) {
			String token = st.nextToken();
			
			if(token.equals(" ")) {
				continue;
			}
			else if(token.equals(">")) {
				continue;
			}
			else if(token.equals("<")) {
				RawOrderBookTicksEx rec = new RawOrderBookTicksEx();
				rec.orderBook = OrderBookRecord.fromString(st, "<", ">");
				result.add(rec);
				continue;
			}
			else {
				// Any text outside angle brackets rejects the whole reply, and an empty reply
				// gives an empty set.
				throw new RuntimeException("Error in parsing result from the server: unexpected format of result string: " + requestResult);
			}
		}
		return result;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(orderBook.toString());
		return sb.toString();
	}
	public String getTCLStringOutput() {
		StringBuffer sb = new StringBuffer();
		sb.append(orderBook.getTCLStringOutput());
		return sb.toString();
	}
	
	public RawOrderBookTicksEx() {
		super();
		initFields();
	}
}
