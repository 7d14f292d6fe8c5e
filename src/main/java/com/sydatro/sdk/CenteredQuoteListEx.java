/*
 * Parses a server reply of angle-bracketed records into quote rows and formats each row back as
 * text. parseResult walks the reply with one StringTokenizer and, at each "<", hands that same
 * tokenizer to fromString, which fills fields by position and returns after the record's closing
 * ">", so the outer loop resumes just past it. Each row has eleven fields, taken in one fixed
 * order that toString and getTCLStringOutput repeat. A bad number, a stray top-level token or an
 * unclosed nested record raises a RuntimeException.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * One quote row from a server result. parseResult returns a SydatroResultSet holding one of these
 * for each "<...>" record.
 */
public class CenteredQuoteListEx extends SydatroResultSet {
	
     /**
      * Numeric fields start at zero and text fields at null; fromString sets only the positions a
      * record supplies, so a three-value record leaves the other eight at these defaults.
      */
     private Long timestamp = new Long(0);
     private Float bidPrice = new Float(0);
     private Float askPrice = new Float(0);
     private Integer bidSize = new Integer(0);
     private Integer askSize = new Integer(0);
     private String bidExchangeCode = null;
     private String askExchangeCode = null;
     private String quoteCondition = null;
     private String sequenceID = null;
     private String mmid = null;
     private Long milliseconds = new Long(0);

	/**
	 *
	 * @return value of timestamp
	 */
	public Long getTimestamp() {
		return (timestamp);
	}

	public void setTimestamp (Long value) {
		this.timestamp = value;
	}

	/**
	 *
	 * @return value of bidPrice
	 */
	public Float getBidPrice() {
		return (bidPrice);
	}

	public void setBidPrice (Float value) {
		this.bidPrice = value;
	}

	/**
	 *
	 * @return value of askPrice
	 */
	public Float getAskPrice() {
		return (askPrice);
	}

	public void setAskPrice (Float value) {
		this.askPrice = value;
	}

	/**
	 *
	 * @return value of bidSize
	 */
	public Integer getBidSize() {
		return (bidSize);
	}

	public void setBidSize (Integer value) {
		this.bidSize = value;
	}

	/**
	 *
	 * @return value of askSize
	 */
	public Integer getAskSize() {
		return (askSize);
	}

	public void setAskSize (Integer value) {
		this.askSize = value;
	}

	/**
	 *
	 * @return value of bidExchangeCode
	 */
	public String getBidExchangeCode() {
		return (bidExchangeCode);
	}

	public void setBidExchangeCode (String value) {
		this.bidExchangeCode = value;
	}

	/**
	 *
	 * @return value of askExchangeCode
	 */
	public String getAskExchangeCode() {
		return (askExchangeCode);
	}

	public void setAskExchangeCode (String value) {
		this.askExchangeCode = value;
	}

	/**
	 *
	 * @return value of quoteCondition
	 */
	public String getQuoteCondition() {
		return (quoteCondition);
	}

	public void setQuoteCondition (String value) {
		this.quoteCondition = value;
	}

	/**
	 *
	 * @return value of sequenceID
	 */
	public String getSequenceID() {
		return (sequenceID);
	}

	public void setSequenceID (String value) {
		this.sequenceID = value;
	}

	/**
	 *
	 * @return value of mmid
	 */
	public String getMmid() {
		return (mmid);
	}

	public void setMmid (String value) {
		this.mmid = value;
	}

	/**
	 *
	 * @return value of milliseconds
	 */
	public Long getMilliseconds() {
		return (milliseconds);
	}

	public void setMilliseconds (Long value) {
		this.milliseconds = value;
	}
/**
 * Reads one record from a tokenizer placed just after its opening "<" and stops at the matching
 * ">" or when tokens run out. Space tokens are skipped without moving the field position, and
 * tokens past the eleventh are read but ignored because the switch has no default. For "<5 1.25
 * 1.5 100 200>" it sets timestamp 5, bidPrice 1.25, askPrice 1.5, bidSize 100 and askSize 200.
 */
static CenteredQuoteListEx fromString (StringTokenizer st) {
	CenteredQuoteListEx r = new CenteredQuoteListEx();
	String t;
	int counter = 1;
	while ( st.hasMoreTokens() ){
		t = st.nextToken ();
		if (t.equals(" "))
			continue;
		else if ( t.equals(">") ){
			break;
		} else if ( t.equals("<") ){ //sub-record: collected into a single braced token
			// A nested "<" gathers every token up to the next ">", spaces included, into one
			// braced value that takes a single field position, so "<N Y>" becomes "{N Y}"; an
			// inner "<" is copied as text, and running out of tokens first throws.
			boolean quotePresent = false;
			StringBuffer buff = new StringBuffer("{");
			while ( st.hasMoreTokens() ){
				t = st.nextToken();
				if (t.equals(">")){
					quotePresent = true;
					String quote = "}";
					buff.append( quote );
					t = buff.toString();
					break;
				 }
				 buff.append( t );

			}if (quotePresent == false)
				throw new RuntimeException ( "Exception in parsing result from the server: " + "unexpected end of record");

		}
		// Numeric tokens go through the Long, Float and Integer String constructors, so "1.5" in a
		// Long field or a braced value in a numeric field raises NumberFormatException, rethrown
		// here as a RuntimeException with its message.
		try {
			switch ( counter ) {
				case 1:
					r.timestamp = new Long( t );
					break;
				case 2:
					r.bidPrice = new Float( t );
					break;
				case 3:
					r.askPrice = new Float( t );
					break;
				case 4:
					r.bidSize = new Integer( t );
					break;
				case 5:
					r.askSize = new Integer( t );
					break;
				case 6:
					r.bidExchangeCode = new String( t );
					break;
				case 7:
					r.askExchangeCode = new String( t );
					break;
				case 8:
					r.quoteCondition = new String( t );
					break;
				case 9:
					r.sequenceID = new String( t );
					break;
				case 10:
					r.mmid = new String( t );
					break;
				case 11:
					r.milliseconds = new Long( t );
					break;

			}
		} catch ( NumberFormatException nfe ){
			throw new RuntimeException ( "Exception in parsing result from the server: " + nfe.getMessage() );
		}
		counter ++;
	}

	return r;
	}
/**
 * Builds the set for a whole reply: top-level spaces and stray ">" tokens are skipped, each "<"
 * adds one row from fromString, and any other top-level token throws with the full reply in the
 * message. An empty reply gives an empty set.
 */
static SydatroResultSet parseResult (String result ) {
	SydatroResultSet returnVal = new SydatroResultSet ();
	// The true flag returns "<", ">" and each single space as tokens, which this loop and
	// fromString need to find record bounds.
	StringTokenizer st = new StringTokenizer ( result, "<> ", true );
	String ws = " ";
	String beginrec = "<";
	String endrec = ">";
	String token;
	while ( st.hasMoreTokens() ){
		token = st.nextToken();
		if (token.equals(ws)) continue;
		else if (token.equals(endrec)) continue;
		else if (token.equals(beginrec) ) {
			returnVal.add (fromString (st));
		}
		else
			throw new RuntimeException ("Error in parsing result from the server: "
			+ "unexpected format of result string: " + result );
	}
	return returnVal;
}

/**
 * Joins every field as name=value with commas, in parse order; a null text field prints as "null".
 */
public String toString() {
    StringBuffer b = new StringBuffer();

    b.append("timestamp=");
    b.append(timestamp);
    b.append(",");

    b.append("bidPrice=");
    b.append(bidPrice);
    b.append(",");

    b.append("askPrice=");
    b.append(askPrice);
    b.append(",");

    b.append("bidSize=");
    b.append(bidSize);
    b.append(",");

    b.append("askSize=");
    b.append(askSize);
    b.append(",");

    b.append("bidExchangeCode=");
    b.append(bidExchangeCode);
    b.append(",");

    b.append("askExchangeCode=");
    b.append(askExchangeCode);
    b.append(",");

    b.append("quoteCondition=");
    b.append(quoteCondition);
    b.append(",");

    b.append("sequenceID=");
    b.append(sequenceID);
    b.append(",");

    b.append("mmid=");
    b.append(mmid);
    b.append(",");

    b.append("milliseconds=");
    b.append(milliseconds);

    return b.toString();
}

/**
 * Writes the eleven values, unnamed, in parse order with single spaces; braced nested values keep
 * their braces.
 */
public String getTCLStringOutput() {
	StringBuffer b = new StringBuffer();

   	b.append(timestamp);
   	b.append(" ");

   	b.append(bidPrice);
   	b.append(" ");

   	b.append(askPrice);
   	b.append(" ");

   	b.append(bidSize);
   	b.append(" ");

   	b.append(askSize);
   	b.append(" ");

   	b.append(bidExchangeCode);
   	b.append(" ");

   	b.append(askExchangeCode);
   	b.append(" ");

   	b.append(quoteCondition);
   	b.append(" ");

   	b.append(sequenceID);
   	b.append(" ");

   	b.append(mmid);
   	b.append(" ");

   	b.append(milliseconds);

   	return b.toString();
}

}
