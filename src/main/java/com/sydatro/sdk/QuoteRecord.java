/*
 * Holds one quote with a symbol and a record type ahead of the price and size fields, and offers
 * two parsers. fromString reads one bracketed record from a tokenizer the caller supplies, with
 * the brackets passed in, and assigns fields 1 to 12 by position. parseResult instead splits a
 * flat space-separated string into twelve values in fixed order, with no brackets. toString and
 * getTCLStringOutput render the same twelve fields, labelled or space-separated, and initFields
 * sets the defaults for any field left unassigned.
 */
package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class QuoteRecord {
	/**
	 * Fields 1 to 12, in the order both parsers assign them.
	 */
	private java.lang.String symbol;
	private java.lang.String recordType;
	private java.lang.Long timestamp;
	private java.lang.Float bidPrice;
	private java.lang.Float askPrice;
	private java.lang.Integer bidSize;
	private java.lang.Integer askSize;
	private java.lang.String bidExchangeCode;
	private java.lang.String askExchangeCode;
	private java.lang.String quoteCondition;
	private java.lang.String sequenceID;
	private java.lang.String mmid;
	
	
	/**
	 * Numbers start at zero and strings at null, so any field a parser does not reach keeps these
	 * values.
	 */
	private void initFields() {
		this.symbol = null;
		this.recordType = null;
		this.timestamp = new Long(0);
		this.bidPrice = new Float(0.0);
		this.askPrice = new Float(0.0);
		this.bidSize = new Integer(0);
		this.askSize = new Integer(0);
		this.bidExchangeCode = null;
		this.askExchangeCode = null;
		this.quoteCondition = null;
		this.sequenceID = null;
		this.mmid = null;
	}
	public java.lang.String getSymbol() {
		return symbol;
	}
	public void setSymbol(java.lang.String symbol) {
		this.symbol = symbol;
	}
	
	public java.lang.String getRecordType() {
		return recordType;
	}
	public void setRecordType(java.lang.String recordType) {
		this.recordType = recordType;
	}
	
	public java.lang.Long getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(java.lang.Long timestamp) {
		this.timestamp = timestamp;
	}
	
	public java.lang.Float getBidPrice() {
		return bidPrice;
	}
	public void setBidPrice(java.lang.Float bidPrice) {
		this.bidPrice = bidPrice;
	}
	
	public java.lang.Float getAskPrice() {
		return askPrice;
	}
	public void setAskPrice(java.lang.Float askPrice) {
		this.askPrice = askPrice;
	}
	
	public java.lang.Integer getBidSize() {
		return bidSize;
	}
	public void setBidSize(java.lang.Integer bidSize) {
		this.bidSize = bidSize;
	}
	
	public java.lang.Integer getAskSize() {
		return askSize;
	}
	public void setAskSize(java.lang.Integer askSize) {
		this.askSize = askSize;
	}
	
	public java.lang.String getBidExchangeCode() {
		return bidExchangeCode;
	}
	public void setBidExchangeCode(java.lang.String bidExchangeCode) {
		this.bidExchangeCode = bidExchangeCode;
	}
	
	public java.lang.String getAskExchangeCode() {
		return askExchangeCode;
	}
	public void setAskExchangeCode(java.lang.String askExchangeCode) {
		this.askExchangeCode = askExchangeCode;
	}
	
	public java.lang.String getQuoteCondition() {
		return quoteCondition;
	}
	public void setQuoteCondition(java.lang.String quoteCondition) {
		this.quoteCondition = quoteCondition;
	}
	
	public java.lang.String getSequenceID() {
		return sequenceID;
	}
	public void setSequenceID(java.lang.String sequenceID) {
		this.sequenceID = sequenceID;
	}
	
	public java.lang.String getMmid() {
		return mmid;
	}
	public void setMmid(java.lang.String mmid) {
		this.mmid = mmid;
	}
	
		
	/**
	 * Expects st to be just past an opening bracket1, and reads through the matching bracket2 or
	 * to the end of input, leaving the tokenizer ready for the next record. Brackets are matched
	 * by equality with whole tokens, so they only take effect if st returns them as separate
	 * tokens. Spaces are skipped only when st returns " " as a token.
	 */
	public static QuoteRecord fromString (StringTokenizer st, String bracket1, String bracket2) {
		//-- Record format: bracket1 field1 field2 field3 bracket2 --//
		int fieldNo = 1;
		QuoteRecord retVal = new QuoteRecord();
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (token.equals(" ")) {
				continue;
			}
			else if (token.equals(bracket2)) {
				break;
			}
			else if(token.equals(bracket1)) {
				//-- Get everything up to the next bracket2 and wrap it with { } --//
				StringBuffer sb = new StringBuffer();
				sb.append("{");
				boolean isRecordComplete = false;
				while (st.hasMoreTokens()) {
					token = st.nextToken();
					if(token.equals(bracket2)) {
						isRecordComplete = true;
						sb.append("}");
						token = sb.toString();
						break;
					}
					// Everything up to bracket2, spaces included, joins one token, so a nested "<a
					// b>" fills one field as "{a b}".
					sb.append(token);
				}
				if(isRecordComplete == false) {
					throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
				}
			}
			
			try {
				// Twelve positional cases with no default, so a thirteenth value is counted but
				// ignored. Example "<ABC Q 100 1.5 ...>": symbol ABC, recordType Q, timestamp 100.
				switch(fieldNo) {
					case 1:
						retVal.symbol = new String(token);
						break;
					
					case 2:
						retVal.recordType = new String(token);
						break;
					
					case 3:
						retVal.timestamp = new Long(token);
						break;
					case 4:
						retVal.bidPrice = new Float(token);
						break;
					case 5:
						retVal.askPrice = new Float(token);
						break;
					case 6:
						retVal.bidSize = new Integer(token);
						break;
					case 7:
						retVal.askSize = new Integer(token);
						break;
					case 8:
						retVal.bidExchangeCode = new String(token);
						break;
					case 9:
						retVal.askExchangeCode = new String(token);
						break;
					case 10:
						retVal.quoteCondition = new String(token);
						break;
					case 11:
						retVal.sequenceID = new String(token);
						break;
					case 12:
						retVal.mmid = new String(token);
						break;
				}
			}
			catch(NumberFormatException nfe) {
				// Rethrown unchecked with the conversion message; the partly filled record is
				// discarded.
				throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
			}
			fieldNo++;
		}
		return retVal;
	}
	
	/**
	 * Spaces are not returned as tokens, so runs of spaces are skipped. Each pass of the loop
	 * reads twelve values and overwrites every field, so with 24 values the second group wins.
	 */
	static public QuoteRecord parseResult(String requestResult) {
		//-- Space-separated fields; an incomplete record is returned as parsed so far --//
		StringTokenizer st = new StringTokenizer(requestResult, " ");
		QuoteRecord rec = new QuoteRecord();
		
		// Only running out of tokens is caught here; a malformed number escapes as
		// NumberFormatException.
		try {
			while(st.hasMoreTokens()) {
				rec.symbol = new String(st.nextToken());
				rec.recordType = new String(st.nextToken());
				rec.timestamp = new Long(st.nextToken());
				rec.bidPrice = new Float(st.nextToken());
				rec.askPrice = new Float(st.nextToken());
				rec.bidSize = new Integer(st.nextToken());
				rec.askSize = new Integer(st.nextToken());
				rec.bidExchangeCode = new String(st.nextToken());
				rec.askExchangeCode = new String(st.nextToken());
				rec.quoteCondition = new String(st.nextToken());
				rec.sequenceID = new String(st.nextToken());
				rec.mmid = new String(st.nextToken());
			}
		}
		catch (NoSuchElementException nse) {
			// The input ran out mid-group, and the record keeps whatever that pass overwrote.
			// Example: with 14 values, symbol and recordType come from values 13 and 14, and the
			// rest from the first group.
			return rec;
		}
		return rec;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("symbol=");
		sb.append(symbol);
		sb.append(",");
		sb.append("recordType=");
		sb.append(recordType);
		sb.append(",");
		sb.append("timestamp=");
		sb.append(timestamp);
		sb.append(",");
		sb.append("bidPrice=");
		sb.append(bidPrice);
		sb.append(",");
		sb.append("askPrice=");
		sb.append(askPrice);
		sb.append(",");
		sb.append("bidSize=");
		sb.append(bidSize);
		sb.append(",");
		sb.append("askSize=");
		sb.append(askSize);
		sb.append(",");
		sb.append("bidExchangeCode=");
		sb.append(bidExchangeCode);
		sb.append(",");
		sb.append("askExchangeCode=");
		sb.append(askExchangeCode);
		sb.append(",");
		sb.append("quoteCondition=");
		sb.append(quoteCondition);
		sb.append(",");
		sb.append("sequenceID=");
		sb.append(sequenceID);
		sb.append(",");
		sb.append("mmid=");
		sb.append(mmid);
		return sb.toString();
	}
	
	/**
	 * Same twelve values as toString, unlabelled and space-separated, in the positional order the
	 * parsers use.
	 */
	public String getTCLStringOutput() {
		StringBuffer sb = new StringBuffer();
		sb.append(symbol);
		sb.append(" ");
		sb.append(recordType);
		sb.append(" ");
		sb.append(timestamp);
		sb.append(" ");
		sb.append(bidPrice);
		sb.append(" ");
		sb.append(askPrice);
		sb.append(" ");
		sb.append(bidSize);
		sb.append(" ");
		sb.append(askSize);
		sb.append(" ");
		sb.append(bidExchangeCode);
		sb.append(" ");
		sb.append(askExchangeCode);
		sb.append(" ");
		sb.append(quoteCondition);
		sb.append(" ");
		sb.append(sequenceID);
		sb.append(" ");
		sb.append(mmid);
		return sb.toString();
	}

	
	public QuoteRecord() {
		super();
		this.initFields();
	}
}
