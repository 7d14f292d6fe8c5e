/*
 * Holds one trade-correction record of sixteen values and converts it to and from space-separated
 * text. fromString reads values by position from a caller's StringTokenizer until a closing brace,
 * so several braced records can be read from one stream. parseResult reads a plain space-separated
 * string instead. Both parsers, toString and getTCLStringOutput use the same fixed order,
 * timestamp first and tradeStatusBits sixteenth, so a change to one must be made in all four.
 */
package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class CorrectionRecord {

	private Long timestamp;
	private String sequenceID;
	private String SequenceIDTrade; 
	private Float tradePriceCorrect; // Correction Of Traded Price
	private Long tradeSizeCorrect; // Correction of Trade Size
	private Float tradePriceLast;
	private Float tradeHighToday;
	private Float tradeLowToday;
	private Long tradeSize;
	private Long tradeVolTotal; // Trade Volume Total
	private String primExchange;
	private String tradeExchange;
	private String tradeCode;
	private String tickDir;
	private String corrType; // Trade Correction Type
	private String tradeStatusBits;

	// initFields
	private void initFields() {
		// Numeric fields start at zero and text fields at null, so positions the input never
		// reaches read back as 0, 0.0 or null.
		timestamp = new Long(0);
		sequenceID = null;
		SequenceIDTrade = null; 
		tradePriceCorrect = new Float(0);
		tradeSizeCorrect = new Long(0);
		tradePriceLast = new Float(0);
		tradeHighToday = new Float(0);
		tradeLowToday = new Float(0);
		tradeSize = new Long(0);
		tradeVolTotal = new Long(0);
		primExchange = null;
		tradeExchange = null;
		tradeCode = null;
		tickDir = null;
		corrType = null;
		tradeStatusBits = null;
	}

	// Methods

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long l) {
		timestamp = l;
	}
	
	public String getSequenceID() {
		return sequenceID;
	}

	public void setSequenceID(String l) {
		sequenceID = l;
	}

	public String getSequenceIDTrade() {
		return SequenceIDTrade;
	}

	public void setSequenceIDTrade(String id) {
		SequenceIDTrade = id;
	}
		
	public Float getTradePriceCorrect() {
		return tradePriceCorrect;
	}

	public void setTradePriceCorrect(Float l) {
		tradePriceCorrect = l;
	}

	public Long getTradeSizeCorrect() {
		return tradeSizeCorrect;
	}

	public void setTradeSizeCorrect(Long l) {
		tradeSizeCorrect = l;
	}

	public Float getTradePriceLast() {
		return tradePriceLast;
	}

	public void setTradePriceLast(Float d) {
		tradePriceLast = d;
	}

	public Float getTradeHighToday() {
		return tradeHighToday;
	}

	public void setTradeHighToday(Float d) {
		tradeHighToday = d;
	}

	public Float getTradeLowToday() {
		return tradeLowToday;
	}

	public void setTradeLowToday(Float d) {
		tradeLowToday = d;
	}

	public Long getTradeSize() {
		return tradeSize;
	}

	public void setTradeSize(Long l) {
		tradeSize = l;
	}

	public Long getTradeVolTotal() {
		return tradeVolTotal;
	}

	public void setTradeVolTotal(Long l) {
		tradeVolTotal = l;
	}

	public String getPrimExchange() {
		return primExchange;
	}

	public void setPrimExchange(String s) {
		primExchange = s;
	}

	public String getTradeExchange() {
		return tradeExchange;
	}

	public void setTradeExchange(String s) {
		tradeExchange = s;
	}

	public String getTradeCode() {
		return tradeCode;
	}

	public void setTradeCode(String s) {
		tradeCode = s;
	}

	public String getTickDir() {
		return tickDir;
	}

	public void setTickDir(String s) {
		tickDir = s;
	}

	public String getCorrType() {
		return corrType;
	}

	public void setCorrType(String s) {
		corrType = s;
	}

	public String getTradeStatusBits() {
		return tradeStatusBits;
	}

	public void setTradeStatusBits(String s) {
		tradeStatusBits = s;
	}


	/**
	 * Gives each non-space token the next position, counted by field from 1. It returns at the
	 * first top-level "}" or when tokens run out, leaving unfilled positions at their defaults.
	 * Tokens past the sixteenth still advance the counter but match no case and are dropped.
	 */
	public static CorrectionRecord fromString(StringTokenizer st) {
		int field = 1;
		CorrectionRecord obj = new CorrectionRecord();
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			// A lone space only arrives when the tokenizer returns delimiters as tokens; it
			// separates values and takes no position.
			if (token.equals(" ")) {
				continue;
			} else if (token.equals("}")) {
				break;
			} else if (token.equals("{")) {
				// A "{" starts a grouped value: the following tokens, spaces included, are
				// appended up to the first "}", and the braced text becomes one token for the
				// current position. Example: "{", "a", " ", "b", "}" yields "{a b}". A second "{"
				// inside the group is copied as text.
				boolean found2 = false;
				StringBuffer res2 = new StringBuffer("{");
				while (st.hasMoreTokens()) {
					token = st.nextToken();
					if (token.equals("}")) {
						found2 = true;
						res2.append("}");
						token = res2.toString();
						break;
					}
					res2.append(token);
				}
				// Input that ends inside a group fails rather than storing a partial value.
				if (!found2) {
					throw new RuntimeException(
					  "Exception in parsing result from the server: unexpected end of record");
				}
			}
			// A grouped or non-numeric token in a Long or Float position raises
			// NumberFormatException, which is rethrown with its message; text positions accept any
			// token.
			try {
	  		switch (field) {
	 			case 1 : obj.timestamp = new Long(token); break;
				case 2 : obj.sequenceID = new String(token); break;
                                case 3 : obj.SequenceIDTrade = new String(token); break;
				case 4 : obj.tradePriceCorrect = new Float(token); break;
				case 5 : obj.tradeSizeCorrect = new Long(token); break;
				case 6 : obj.tradePriceLast = new Float(token); break;
				case 7 : obj.tradeHighToday = new Float(token); break;
				case 8 : obj.tradeLowToday = new Float(token); break;
				case 9 : obj.tradeSize = new Long(token); break;
				case 10 : obj.tradeVolTotal = new Long(token); break;
				case 11 : obj.primExchange = new String(token); break;
				case 12 : obj.tradeExchange = new String(token); break;
				case 13 : obj.tradeCode = new String(token); break;
				case 14 : obj.tickDir = new String(token); break;
				case 15 : obj.corrType = new String(token); break;
				case 16 : obj.tradeStatusBits = new String(token); break;
                        }
			} catch (NumberFormatException e) {
				throw new RuntimeException(
				  "Exception in parsing result from the server: " + 
				    e.getMessage());
			}
		// Advances for stored and dropped tokens alike, but not for skipped spaces.
		field++;
		}
		return obj;
	}

	// parseResult()
	public static CorrectionRecord parseResult(String result) {
		// Splits on spaces with the delimiters dropped and runs of spaces collapsed, so no value
		// can hold a space and braces get no special meaning. An empty string returns the
		// defaults.
		StringTokenizer st = new StringTokenizer(result, " ");
		CorrectionRecord obj = new CorrectionRecord(); 
		try {
		
			// Each pass assigns all sixteen positions, so later passes overwrite earlier ones.
			// Example with 20 tokens: the first pass fills everything, then tokens 17 to 20
			// overwrite timestamp, sequenceID, SequenceIDTrade and tradePriceCorrect before the
			// tokens run out.
			while (st.hasMoreTokens()) {

				obj.timestamp = new Long(st.nextToken());
				obj.sequenceID = new String(st.nextToken());
                                obj.SequenceIDTrade = new String(st.nextToken());
				obj.tradePriceCorrect = new Float(st.nextToken());
				obj.tradeSizeCorrect = new Long(st.nextToken());
				obj.tradePriceLast = new Float(st.nextToken());
				obj.tradeHighToday = new Float(st.nextToken());
				obj.tradeLowToday = new Float(st.nextToken());
				obj.tradeSize = new Long(st.nextToken());
				obj.tradeVolTotal = new Long(st.nextToken());
				obj.primExchange = new String(st.nextToken());
				obj.tradeExchange = new String(st.nextToken());
				obj.tradeCode = new String(st.nextToken());
				obj.tickDir = new String(st.nextToken());
				obj.corrType = new String(st.nextToken());
				obj.tradeStatusBits = new String(st.nextToken());

			}
		} catch (NoSuchElementException e) {}
		// Running out of tokens mid-pass ends parsing quietly and keeps the earlier values. A
		// NumberFormatException from a malformed number is not caught and reaches the caller.
		return obj;
	}

	// toString()
	public String toString() {
		// Pairs each name with its value, comma-separated in field order; null prints as "null"
		// and a zero Float as 0.0.
		StringBuffer sb = new StringBuffer();
		sb.append("timestamp=");
		sb.append(timestamp);
		sb.append(",");
		sb.append("sequenceID=");
		sb.append(sequenceID);
		sb.append(",");
		sb.append("SequenceIDTrade=");
		sb.append(SequenceIDTrade);
		sb.append(",");
		sb.append("tradePriceCorrect=");
		sb.append(tradePriceCorrect);
		sb.append(",");
		sb.append("tradeSizeCorrect=");
		sb.append(tradeSizeCorrect);
		sb.append(",");
		sb.append("tradePriceLast=");
		sb.append(tradePriceLast);
		sb.append(",");
		sb.append("tradeHighToday=");
		sb.append(tradeHighToday);
		sb.append(",");
		sb.append("tradeLowToday=");
		sb.append(tradeLowToday);
		sb.append(",");
		sb.append("tradeSize=");
		sb.append(tradeSize);
		sb.append(",");
		sb.append("tradeVolTotal=");
		sb.append(tradeVolTotal);
		sb.append(",");
		sb.append("primExchange=");
		sb.append(primExchange);
		sb.append(",");
		sb.append("tradeExchange=");
		sb.append(tradeExchange);
		sb.append(",");
		sb.append("tradeCode=");
		sb.append(tradeCode);
		sb.append(",");
		sb.append("tickDir=");
		sb.append(tickDir);
		sb.append(",");
		sb.append("corrType=");
		sb.append(corrType);
		sb.append(",");
		sb.append("tradeStatusBits=");
		sb.append(tradeStatusBits);

		return sb.toString();
	}

	// getTCLStringOutput
	public String getTCLStringOutput() {
		// Values are space-separated in parse order, so parseResult can read this text back. A
		// null text field comes back as the string "null", and a value containing a space shifts
		// every later position.
		StringBuffer sb = new StringBuffer();
		sb.append(timestamp);
		sb.append(" ");
		sb.append(sequenceID);
		sb.append(" ");
		sb.append(SequenceIDTrade);
		sb.append(" ");
		sb.append(tradePriceCorrect);
		sb.append(" ");
		sb.append(tradeSizeCorrect);
		sb.append(" ");
		sb.append(tradePriceLast);
		sb.append(" ");
		sb.append(tradeHighToday);
		sb.append(" ");
		sb.append(tradeLowToday);
		sb.append(" ");
		sb.append(tradeSize);
		sb.append(" ");
		sb.append(tradeVolTotal);
		sb.append(" ");
		sb.append(primExchange);
		sb.append(" ");
		sb.append(tradeExchange);
		sb.append(" ");
		sb.append(tradeCode);
		sb.append(" ");
		sb.append(tickDir);
		sb.append(" ");
		sb.append(corrType);
		sb.append(" ");
		sb.append(tradeStatusBits);


		return sb.toString();
	}
	
	// Constructor
	public CorrectionRecord() {
		initFields();
	}
	
}
