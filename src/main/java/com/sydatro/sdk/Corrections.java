/*
 * Parses a server result made of braced records into a SydatroResultSet whose entries are
 * Corrections objects, each filled by position with sixteen correction values. parseResult walks
 * the top level of the text and hands the shared tokenizer to fromString at each "{". fromString
 * reads one record up to its closing brace and returns, so both methods advance the same token
 * stream in turn. toString and getTCLStringOutput write the values back in the same positional
 * order.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * Holds the same 16 correction fields as CorrectionRecord, as an entry of a SydatroResultSet. The
 * field order here must stay in step with that class.
 */
public class Corrections extends SydatroResultSet {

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
		// Zero for numeric fields and null for text fields, which is what positions a record omits
		// keep.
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
	 * Called by parseResult after it has consumed a record's "{"; it expects a tokenizer that
	 * returns "{", "}" and " " as tokens. It assigns values by position from 1 to 16 and consumes
	 * the record's closing "}", so parseResult resumes after it. At end of input, a record with no
	 * closing brace is still returned with the positions it filled.
	 */
	static Corrections fromString(StringTokenizer st) {
		int field = 1;
		Corrections obj = new Corrections();
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			// Separating spaces are skipped without taking a position.
			if (token.equals(" ")) {
				continue;
			} else if (token.equals("}")) {
				break;
			} else if (token.equals("{")) {
				// A nested "{" gathers tokens, spaces included, up to the first "}" into one
				// braced value. Example: "{", "a", " ", "b", "}" becomes "{a b}" for the current
				// position.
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
				// End of input inside a nested group aborts the whole parse.
				if (!found2) {
					throw new RuntimeException(
					  "Exception in parsing result from the server: unexpected end of record");
				}
			}
			// Long and Float positions throw NumberFormatException for non-numeric or braced text,
			// which is rethrown as RuntimeException; text positions take anything.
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
		// Counts each assigned or ignored token; tokens past the sixteenth match no case.
		field++;
		}
		return obj;
	}

	// parseResult()
	static SydatroResultSet parseResult(String result) {
		// Returns delimiters as tokens so fromString can see spaces and braces. Example: "{1 A B
		// ...} {2 ...}" gives two entries in input order, and an empty or all-space string gives
		// an empty set.
		SydatroResultSet resultSet = new SydatroResultSet(); 
		StringTokenizer st = new StringTokenizer(result, "{} ", true);
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (token.equals(" ")) {
				continue;
			} else if (token.equals("}")) {
				continue;
			} else if (token.equals("{")) {
				resultSet.add(fromString(st));
			} else {
				// Any value outside braces rejects the whole result, quoting it in the message.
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
		// Name=value pairs joined by commas in field order; nulls print as "null".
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
		// Space-separated values in parse order, with no braces around them and null text fields
		// written as "null".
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
	public Corrections() {
		initFields();
	}
	
}
