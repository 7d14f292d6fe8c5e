/*
 * Parses a server reply made of angle-bracketed, space-separated quote records into a
 * SydatroResultSet holding one QuoteListEx per record. It can also render a record as a labelled
 * string or as a space-separated line. parseResult walks the reply with a StringTokenizer that
 * returns "<", ">" and " " as tokens, and on each "<" hands that same tokenizer to fromString.
 * fromString consumes tokens up to the record's closing ">" and fills the fields by position, so
 * parseResult resumes at the next record. Fields a record does not supply keep the defaults set by
 * initFields.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * Holds one quote. parseResult returns a SydatroResultSet with one QuoteListEx for each "<...>"
 * record in the server reply.
 */
public class QuoteListEx extends SydatroResultSet {
	/**
	 * Fields 1 to 11 of a record, in the order fromString assigns them.
	 */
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
	private java.lang.Long milliseconds;

	/**
	 * Called from the constructor: numbers start at zero and strings at null, so a record with
	 * fewer than 11 values shows 0 or "null" for the rest.
	 */
	private void initFields() {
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
		this.milliseconds = new Long(0);
		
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
	
	public java.lang.Long getMilliseconds() {
		return milliseconds;
	}
	public void setMilliseconds(java.lang.Long milliseconds) {
		this.milliseconds = milliseconds;
	}
	
	static SydatroResultSet parseResult(String requestResult) {
		SydatroResultSet result = new SydatroResultSet();
		// The true argument returns delimiters as tokens, so "<1 2.5>" yields "<", "1", " ",
		// "2.5", ">" and the loop can see record boundaries.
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
				// fromString advances the shared tokenizer past this record's ">", so the next
				// token read here belongs to the following record.
				QuoteListEx record = QuoteListEx.fromString (st);
				result.add(record);
				continue;
			}
			else {
				// Bare text outside brackets, as in "abc <1>", rejects the whole reply; an empty
				// reply yields an empty result set.
				throw new RuntimeException("Error in parsing result from the server: unexpected format of result string: " + requestResult);
			}
		}
		return result;
	}
	
	/**
	 * Expects st to be just past an opening "<". Each non-space token goes to the next field by
	 * position until the first ">" or the end of input.
	 */
	static QuoteListEx fromString (StringTokenizer st) {
		//-- Sydatro2 protocol format: <field1 field2 field3> --//
		int fieldNo = 1;
		QuoteListEx retVal = new QuoteListEx();
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (token.equals(" ")) {
				continue;
			}
			else if (token.equals(">")) {
				break;
			}
			else if(token.equals("<")) {
				//-- Get everything up to the next ">" and wrap it with { } --//
				StringBuffer sb = new StringBuffer();
				sb.append("{");
				boolean isRecordComplete = false;
				while (st.hasMoreTokens()) {
					token = st.nextToken();
					if(token.equals(">")) {
						isRecordComplete = true;
						sb.append("}");
						token = sb.toString();
						break;
					}
					// Spaces are tokens here too, so "<a b>" inside a record becomes the single
					// token "{a b}", which fills one field.
					sb.append(token);
				}
				if(isRecordComplete == false) {
					throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
				}
			}
			
			try {
				// There is no default case, so a value past field 11 is counted but dropped. A
				// numeric case given text like "1.5" for bidSize raises NumberFormatException.
				switch(fieldNo) {
					case 1:
						retVal.timestamp = new Long(token);
						break;
					case 2:
						retVal.bidPrice = new Float(token);
						break;
					case 3:
						retVal.askPrice = new Float(token);
						break;
					case 4:
						retVal.bidSize = new Integer(token);
						break;
					case 5:
						retVal.askSize = new Integer(token);
						break;
					case 6:
						retVal.bidExchangeCode = new String(token);
						break;
					case 7:
						retVal.askExchangeCode = new String(token);
						break;
					case 8:
						retVal.quoteCondition = new String(token);
						break;
					case 9:
						retVal.sequenceID = new String(token);
						break;
					case 10:
						retVal.mmid = new String(token);
						break;
					case 11:
						retVal.milliseconds = new Long(token);
						break;
					
				}
			}
			catch(NumberFormatException nfe) {
				// Rethrown unchecked, which aborts parseResult for the whole reply.
				throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
			}
			// Trace "<100 1.5 1.6 10 20 N P R 7 M 250>": 100 is field 1 (timestamp), 10 is field 4
			// (bidSize) and 250 is field 11 (milliseconds); then ">" ends the loop.
			fieldNo++;
		}
		return retVal;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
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
		sb.append(",");
		sb.append("milliseconds=");
		sb.append(milliseconds);
		return sb.toString();
	}
	/**
	 * Same eleven values as toString, unlabelled and space-separated, in the order fromString
	 * reads them.
	 */
	public String getTCLStringOutput() {
		StringBuffer sb = new StringBuffer();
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
		sb.append(" ");
		sb.append(milliseconds);
		return sb.toString();
	}
	
	public QuoteListEx() {
		super();
		initFields();
	}
}
