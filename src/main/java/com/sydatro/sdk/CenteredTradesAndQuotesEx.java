/*
 * Parses a server reply of angle-bracketed records, each tagged "Q" or "T", into rows that hold
 * either a quote or a trade. parseResult reads the tag right after each "<" and passes the shared
 * tokenizer, with "<" and ">", to Quote.fromString or Trade.fromString; whatever tokens those
 * leave is read next by this loop. toString and getTCLStringOutput print the trade part when
 * recordType is "T" and the quote part otherwise.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

public class CenteredTradesAndQuotesEx extends SydatroResultSet {
	
     /**
      * Only the part named by recordType is filled by parseResult; the other keeps the default
      * instance built here.
      */
     private String recordType = null;
     private Trade trade = new Trade();
     private Quote quote = new Quote();

	/**
	 *
	 * @return value of recordType
	 */
	public String getRecordType() {
		return (recordType);
	}

	public void setRecordType (String value) {
		this.recordType = value;
	}

	/**
	 *
	 * @return value of trade
	 */
	public Trade getTrade() {
		return (trade);
	}

	public void setTrade (Trade value) {
		this.trade = value;
	}

	/**
	 *
	 * @return value of quote
	 */
	public Quote getQuote() {
		return (quote);
	}

	public void setQuote (Quote value) {
		this.quote = value;
	}
/**
 * Spaces and stray ">" tokens between records are skipped, a "<" followed by a tag other than "Q"
 * or "T" throws, and any other top-level token throws with the whole reply. An empty reply gives
 * an empty set.
 */
static SydatroResultSet parseResult (String result ) {
	SydatroResultSet returnVal = new SydatroResultSet ();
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
			CenteredTradesAndQuotesEx object = new CenteredTradesAndQuotesEx ();
			// No space skipping happens here, so the tag must follow "<" directly: "<T" works, "<
			// T" throws.
			String str = st.nextToken();
			if (str.equals("Q")){//quote
				object.recordType = str;
				// Quote.fromString draws from the same tokenizer, so its position when it returns
				// decides where this loop continues.
				object.quote = Quote.fromString (st, "<", ">");
				returnVal.add (object);
			}
			else if ( str.equals("T")){//trade
				object.recordType = str;
				object.trade = Trade.fromString (st, "<", ">");
				returnVal.add (object);
			}
			else
				throw new RuntimeException ("CenteredTradesAndQuotesEx (): " +
				"Received an object that is neither of type quote nor trade");
		}
		else
			throw new RuntimeException ("Error in parsing result from the server: "
			+ "unexpected format of result string: " + result );
	}
	return returnVal;
}

public String toString() {
    StringBuffer b = new StringBuffer();

    b.append("recordType=");
    b.append(recordType);
    b.append(",");

    // Any recordType other than "T", including "Q", prints the quote part.
    if (recordType.equals("T")){
		b.append(trade.toString());
	}
	else
    	b.append(quote.toString());

    return b.toString();
}

/**
 * Emits the tag, a space, then the chosen part's own output, such as "Q " followed by the quote
 * values.
 */
public String getTCLStringOutput() {
	StringBuffer b = new StringBuffer();

   	b.append(recordType);
   	b.append(" ");

   	if (recordType.equals("T"))
   		b.append(trade.getTCLStringOutput());
   	else
   		b.append(quote.getTCLStringOutput());

   	return b.toString();
}

}
