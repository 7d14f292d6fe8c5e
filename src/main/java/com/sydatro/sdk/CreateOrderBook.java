/*
 * Wraps one OrderBookRecord for each braced group of a server result and collects the wrappers
 * into a SydatroResultSet; its text forms delegate to the wrapped record.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

public class CreateOrderBook extends SydatroResultSet {

	private OrderBookRecord orderBook; // Orderbook record type

	// initFields
	private void initFields() {
		// A fresh record gives toString and getTCLStringOutput a non-null target until
		// setOrderBook replaces it.
		orderBook = new OrderBookRecord();
	}
	
	// Methods

	public OrderBookRecord getOrderBook() {
		return orderBook;
	}

	public void setOrderBook(OrderBookRecord r) {
		orderBook = r;
	}

	// parseResult()
	static SydatroResultSet parseResult(String result) {
		SydatroResultSet resultSet = new SydatroResultSet(); 
		StringTokenizer st = new StringTokenizer(result, "{} ", true);
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (token.equals(" ")) {
				continue;
			} else if (token.equals("}")) {
				continue;
			} else if (token.equals("{")) {
				CreateOrderBook obj = new CreateOrderBook();
				// The tokenizer is passed on just after the "{", together with the brace strings;
				// any other bare top-level token rejects the whole result.
				obj.orderBook = OrderBookRecord.fromString(st, "{", "}");
				resultSet.add(obj);
			} else {
				throw new RuntimeException(
				  "Error in parsing result from the server: " +
				    "unexpected format of result string: " +
				    result);
			}
		}
    return resultSet;
	}

	// toString()
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(orderBook.toString());

		return sb.toString();
	}

	// getTCLStringOutput
	public String getTCLStringOutput() {
		StringBuffer sb = new StringBuffer();
		sb.append(orderBook.getTCLStringOutput());

		return sb.toString();
	}
	
	// Constructor
	public CreateOrderBook() {
		initFields();
	}
	
}
