/*
 * Parses a server reply of angle-bracketed records into time-and-sales rows of nineteen fields and
 * formats them back as text. parseResult scans the reply with one StringTokenizer that returns
 * "<", ">" and space as tokens, and for each top-level "<" passes that same tokenizer to
 * fromString. fromString consumes the record through its closing ">" and assigns each non-space
 * token to the field matching its position, so the outer loop picks up right after the record.
 * toString and getTCLStringOutput emit the fields in that same position order. Malformed numbers,
 * stray top-level tokens and unclosed nested records raise a RuntimeException.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * One time-and-sales row from a server result. parseResult returns a SydatroResultSet holding one of
 * these for each "<...>" record.
 */
public class CenteredTimeAndSalesEx extends SydatroResultSet {
	
     /**
      * Numbers default to zero and text to null; any position a record omits keeps its default, so
      * a record with only the first seven values leaves referenceID through milliseconds unset.
      */
     private Long timestamp = new Long(0);
     private Float tradePrice = new Float(0);
     private Long tickVolume = new Long(0);
     private Float bidPrice = new Float(0);
     private Float askPrice = new Float(0);
     private Integer tick = new Integer(0);
     private String sequenceID = null;
     private String referenceID = null;
     private String tickType = null;
     /**
      * bidSize and askSize are Long in these rows, so their tokens must be whole numbers within
      * the long range.
      */
     private Long bidSize = new Long(0);
     private Long askSize = new Long(0);
     private String tradeExchangeCode = null;
     private String bidExchangeCode = null;
     private String askExchangeCode = null;
     private String salesCode = null;
     private Integer openCloseIndicator = new Integer(0);
     private Integer hiLoIndicator = new Integer(0);
     private String MDS_127G = null;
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
	 * @return value of tradePrice
	 */
	public Float getTradePrice() {
		return (tradePrice);
	}

	public void setTradePrice (Float value) {
		this.tradePrice = value;
	}

	/**
	 *
	 * @return value of tickVolume
	 */
	public Long getTickVolume() {
		return (tickVolume);
	}

	public void setTickVolume (Long value) {
		this.tickVolume = value;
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
	 * @return value of tick
	 */
	public Integer getTick() {
		return (tick);
	}

	public void setTick (Integer value) {
		this.tick = value;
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
	 * @return value of referenceID
	 */
	public String getReferenceID() {
		return (referenceID);
	}

	public void setReferenceID (String value) {
		this.referenceID = value;
	}

	/**
	 *
	 * @return value of tickType
	 */
	public String getTickType() {
		return (tickType);
	}

	public void setTickType (String value) {
		this.tickType = value;
	}

	/**
	 *
	 * @return value of bidSize
	 */
	public Long getBidSize() {
		return (bidSize);
	}

	public void setBidSize (Long value) {
		this.bidSize = value;
	}

	/**
	 *
	 * @return value of askSize
	 */
	public Long getAskSize() {
		return (askSize);
	}

	public void setAskSize (Long value) {
		this.askSize = value;
	}

	/**
	 *
	 * @return value of tradeExchangeCode
	 */
	public String getTradeExchangeCode() {
		return (tradeExchangeCode);
	}

	public void setTradeExchangeCode (String value) {
		this.tradeExchangeCode = value;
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
	 * @return value of salesCode
	 */
	public String getSalesCode() {
		return (salesCode);
	}

	public void setSalesCode (String value) {
		this.salesCode = value;
	}

	/**
	 *
	 * @return value of openCloseIndicator
	 */
	public Integer getOpenCloseIndicator() {
		return (openCloseIndicator);
	}

	public void setOpenCloseIndicator (Integer value) {
		this.openCloseIndicator = value;
	}

	/**
	 *
	 * @return value of hiLoIndicator
	 */
	public Integer getHiLoIndicator() {
		return (hiLoIndicator);
	}

	public void setHiLoIndicator (Integer value) {
		this.hiLoIndicator = value;
	}

	/**
	 *
	 * @return value of MDS_127G
	 */
	public String getMDS_127G() {
		return (MDS_127G);
	}

	public void setMDS_127G (String value) {
		this.MDS_127G = value;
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
 * Reads one record from a tokenizer placed just after its opening "<", ending at the matching ">"
 * or when tokens run out. counter starts at 1 and rises only for non-space tokens, so several
 * spaces between values never shift a field. For "<9 10.5 300 10.4 10.6 1 S1>" it sets timestamp
 * 9, tradePrice 10.5, tickVolume 300, bidPrice 10.4, askPrice 10.6, tick 1 and sequenceID "S1"; a
 * twentieth value or later is read and dropped.
 */
static CenteredTimeAndSalesEx fromString (StringTokenizer st) {
	CenteredTimeAndSalesEx r = new CenteredTimeAndSalesEx();
	String t;
	int counter = 1;
	while ( st.hasMoreTokens() ){
		t = st.nextToken ();
		if (t.equals(" "))
			continue;
		else if ( t.equals(">") ){
			break;
		} else if ( t.equals("<") ){ //sub-record: collected into a single braced token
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
		// Text positions are copied as-is, while numeric positions parse through the wrapper
		// constructors; a parse failure, such as a braced value in tick or "2.5" in tickVolume, is
		// rethrown as a RuntimeException with the parse message.
		try {
			switch ( counter ) {
				case 1:
					r.timestamp = new Long( t );
					break;
				case 2:
					r.tradePrice = new Float( t );
					break;
				case 3:
					r.tickVolume = new Long( t );
					break;
				case 4:
					r.bidPrice = new Float( t );
					break;
				case 5:
					r.askPrice = new Float( t );
					break;
				case 6:
					r.tick = new Integer( t );
					break;
				case 7:
					r.sequenceID = new String( t );
					break;
				case 8:
					r.referenceID = new String( t );
					break;
				case 9:
					r.tickType = new String( t );
					break;
				// Positions 10 and 11 follow tickType and precede the three exchange codes;
				// reordering these cases changes which token each field receives.
				case 10:
					r.bidSize = new Long( t );
					break;
				case 11:
					r.askSize = new Long( t );
					break;
				case 12:
					r.tradeExchangeCode = new String( t );
					break;
				case 13:
					r.bidExchangeCode = new String( t );
					break;
				case 14:
					r.askExchangeCode = new String( t );
					break;
				case 15:
					r.salesCode = new String( t );
					break;
				// openCloseIndicator and hiLoIndicator take Integer tokens, so a value such as
				// "1.0" here throws rather than truncating.
				case 16:
					r.openCloseIndicator = new Integer( t );
					break;
				case 17:
					r.hiLoIndicator = new Integer( t );
					break;
				case 18:
					r.MDS_127G = new String( t );
					break;
				case 19:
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
 * Returns one row per top-level "<" record in the reply. Spaces and stray ">" tokens between
 * records are skipped; any other top-level token, such as text before the first "<", throws with
 * the whole reply in the message. An empty reply yields an empty set.
 */
static SydatroResultSet parseResult (String result ) {
	SydatroResultSet returnVal = new SydatroResultSet ();
	// Returning delimiters makes each "<", ">" and single space its own token, which is how both
	// this loop and fromString see record bounds and skip gaps.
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
 * Lists all nineteen fields as name=value separated by commas, in parse order; unset text fields
 * print as "null".
 */
public String toString() {
    StringBuffer b = new StringBuffer();

    b.append("timestamp=");
    b.append(timestamp);
    b.append(",");

    b.append("tradePrice=");
    b.append(tradePrice);
    b.append(",");

    b.append("tickVolume=");
    b.append(tickVolume);
    b.append(",");

    b.append("bidPrice=");
    b.append(bidPrice);
    b.append(",");

    b.append("askPrice=");
    b.append(askPrice);
    b.append(",");

    b.append("tick=");
    b.append(tick);
    b.append(",");

    b.append("sequenceID=");
    b.append(sequenceID);
    b.append(",");

    b.append("referenceID=");
    b.append(referenceID);
    b.append(",");

    b.append("tickType=");
    b.append(tickType);
    b.append(",");

    b.append("bidSize=");
    b.append(bidSize);
    b.append(",");

    b.append("askSize=");
    b.append(askSize);
    b.append(",");

    b.append("tradeExchangeCode=");
    b.append(tradeExchangeCode);
    b.append(",");

    b.append("bidExchangeCode=");
    b.append(bidExchangeCode);
    b.append(",");

    b.append("askExchangeCode=");
    b.append(askExchangeCode);
    b.append(",");

    b.append("salesCode=");
    b.append(salesCode);
    b.append(",");

    b.append("openCloseIndicator=");
    b.append(openCloseIndicator);
    b.append(",");

    b.append("hiLoIndicator=");
    b.append(hiLoIndicator);
    b.append(",");

    b.append("MDS_127G=");
    b.append(MDS_127G);
    b.append(",");

    b.append("milliseconds=");
    b.append(milliseconds);

    return b.toString();
}

/**
 * Writes the nineteen values in parse order separated by single spaces with no names; braced
 * nested values keep their braces, and unset text fields print as "null".
 */
public String getTCLStringOutput() {
   StringBuffer b = new StringBuffer();

   b.append(timestamp);
   b.append(" ");

   b.append(tradePrice);
   b.append(" ");

   b.append(tickVolume);
   b.append(" ");

   b.append(bidPrice);
   b.append(" ");

   b.append(askPrice);
   b.append(" ");

   b.append(tick);
   b.append(" ");

   b.append(sequenceID);
   b.append(" ");

   b.append(referenceID);
   b.append(" ");

   b.append(tickType);
   b.append(" ");

   b.append(bidSize);
   b.append(" ");

   b.append(askSize);
   b.append(" ");

   b.append(tradeExchangeCode);
   b.append(" ");

   b.append(bidExchangeCode);
   b.append(" ");

   b.append(askExchangeCode);
   b.append(" ");

   b.append(salesCode);
   b.append(" ");

   b.append(openCloseIndicator);
   b.append(" ");

   b.append(hiLoIndicator);
   b.append(" ");

   b.append(MDS_127G);
   b.append(" ");

   b.append(milliseconds);

   return b.toString();
}

}
