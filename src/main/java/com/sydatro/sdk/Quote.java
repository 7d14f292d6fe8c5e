/*
 * Holds one quote of eleven fields, with bid and ask prices and sizes, and fills it from server
 * text in one of two ways. fromString reads values by position from a token stream up to the end
 * delimiter, while parseResult reads a flat space-separated line in a fixed order. toString gives
 * name=value pairs, and getTCLStringOutput writes the values space-separated in the order
 * parseResult reads them. Each reader starts from a fresh instance with zero numbers and null
 * text.
 */
package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * <code>Quote</code> is the wrapper class for quote result from the
 * server. 
 */
public class Quote {
    /**
     * Constructor - just does data field initializations.
     * 
     */
    public Quote() {
        this.initFields();
    }
  
    /**
     * Initialize the data fields.
     *
     */ 
    private void initFields() {
      // Numbers start at zero and text at null; sequenceID is text here, so it starts null and is
      // stored unparsed.
      this.timestamp = new Long(0);
      this.bidPrice = new Float(0);
      this.askPrice = new Float(0);
      this.bidSize = new Integer(0);
      this.askSize = new Integer(0);
      this.bidExchangeCode = null;
      this.askExchangeCode = null;
      this.quoteCondition = null;
      this.sequenceID = null;
      this.mmid = null;
      this.milliseconds = new Long(0);
    }
    
    
    public Long getTimestamp() {
        return this.timestamp;
    }
    
    public void setTimestamp(final Long timestamp) {
        this.timestamp = timestamp;
    }
    
    public Float getBidPrice() {
        return this.bidPrice;
    }
    
    public void setBidPrice(final Float bidPrice) {
        this.bidPrice = bidPrice;
    }
    
    public Float getAskPrice() {
        return this.askPrice;
    }
    
    public void setAskPrice(final Float askPrice) {
        this.askPrice = askPrice;
    }
    
    public Integer getBidSize() {
        return this.bidSize;
    }
    
    public void setBidSize(final Integer bidSize) {
        this.bidSize = bidSize;
    }
    
    public Integer getAskSize() {
        return this.askSize;
    }
    
    public void setAskSize(final Integer askSize) {
        this.askSize = askSize;
    }
    
    public String getBidExchangeCode() {
        return this.bidExchangeCode;
    }
    
    public void setBidExchangeCode(final String bidExchangeCode) {
        this.bidExchangeCode = bidExchangeCode;
    }
    
    public String getAskExchangeCode() {
        return this.askExchangeCode;
    }
    
    public void setAskExchangeCode(final String askExchangeCode) {
        this.askExchangeCode = askExchangeCode;
    }
    
    public String getQuoteCondition() {
        return this.quoteCondition;
    }
    
    public void setQuoteCondition(final String quoteCondition) {
        this.quoteCondition = quoteCondition;
    }
    
    public String getSequenceID() {
        return this.sequenceID;
    }
    
    public void setSequenceID(final String sequenceID) {
        this.sequenceID = sequenceID;
    }
    
    public String getMmid() {
        return this.mmid;
    }
    
    public void setMmid(final String mmid) {
        this.mmid = mmid;
    }
    
    public Long getMilliseconds() {
        return this.milliseconds;
    }
    
    public void setMilliseconds(final Long milliseconds) {
        this.milliseconds = milliseconds;
    }
    
    /**
     * There is no header skip: the caller must consume the quote's opening delimiter first,
     * because any begin token here starts a complex value. For "1 2.5 2.75 100 200 N}" after that
     * brace, the quote gets timestamp 1, bidPrice 2.5, askPrice 2.75, bidSize 100, askSize 200 and
     * bidExchangeCode N.
     */
    public static Quote fromString(StringTokenizer st, String begin, String end) {
      int i = 1;
      Quote quote;
      quote = new Quote();
      while (st.hasMoreTokens()) {
          String value = st.nextToken();
          if (value.equals(" ")) {
              continue;
          }
          // The end delimiter closes the quote; if tokens run out first, the partly filled quote
          // is returned without error.
          if (value.equals(end)) {
              break;
          }
          if (value.equals(begin)) {
              // A complex value collects every token up to the next end delimiter between literal
              // braces, whatever begin and end are. It is usable only at the text positions 6 to
              // 10, since the numeric positions reject it.
              StringBuffer complexObject = new StringBuffer("{");
              boolean foundComplexObject = false;
              while (st.hasMoreTokens()) {
                  value = st.nextToken();
                  if (value.equals(end)) {
                      foundComplexObject = true;
                      complexObject.append("}");
                      value = complexObject.toString();
                      break;
                  } else {
                      complexObject.append(value);
                  }
              }
              
              // Running out of tokens inside a complex value throws, unlike running out between
              // values.
              if (!foundComplexObject) {
                  throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
              }
          }

          try {          
            // Positions 1 to 11 follow field declaration order; later values are consumed and
            // dropped.
            switch (i) {
                case 1:
                  quote.timestamp = new Long(value);
                  break;
                case 2:
                  quote.bidPrice = new Float(value);
                  break;
                case 3:
                  quote.askPrice = new Float(value);
                  break;
                case 4:
                  // bidSize and askSize are int-sized: a value such as 3000000000 overflows and,
                  // like any malformed number, ends in the RuntimeException below.
                  quote.bidSize = new Integer(value);
                  break;
                case 5:
                  quote.askSize = new Integer(value);
                  break;
                case 6:
                  quote.bidExchangeCode = new String(value);
                  break;
                case 7:
                  quote.askExchangeCode = new String(value);
                  break;
                case 8:
                  quote.quoteCondition = new String(value);
                  break;
                case 9:
                  quote.sequenceID = new String(value);
                  break;
                case 10:
                  quote.mmid = new String(value);
                  break;
                case 11:
                  quote.milliseconds = new Long(value);
                  break;
                default:
                  break;
            }
          } catch (NumberFormatException e) {
              // The parse stops at the first bad number and the partly filled quote is discarded.
              throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
          }
          i++;
      }
      
      return quote;
    }
    
    static Quote parseResult(String str) {
        // Tokens are split on spaces only and delimiters are not returned, so braces are not
        // recognised and would be read as part of a value.
        StringTokenizer st = new StringTokenizer(str, " ");
        Quote quote = new Quote();
        try {
          // Each pass reads all 11 fields. With more tokens, the next pass overwrites the same
          // quote, so the last values read win, and a short final pass leaves earlier values in
          // the fields it did not reach.
          while (st.hasMoreTokens()) {
            // NumberFormatException is not caught here, so a bad number leaves this method
            // unchanged.
            quote.timestamp = new Long(st.nextToken());
            quote.bidPrice = new Float(st.nextToken());
            quote.askPrice = new Float(st.nextToken());
            quote.bidSize = new Integer(st.nextToken());
            quote.askSize = new Integer(st.nextToken());
            quote.bidExchangeCode = new String(st.nextToken());
            quote.askExchangeCode = new String(st.nextToken());
            quote.quoteCondition = new String(st.nextToken());
            quote.sequenceID = new String(st.nextToken());
            quote.mmid = new String(st.nextToken());
            quote.milliseconds = new Long(st.nextToken());
          }
        } catch (NoSuchElementException e) {
            // an incomplete record keeps the fields read so far
        }
        
        return quote;
    }

    /**
     * Returns the object as a string containing the name value pairs.
     */
    public String toString() {
        StringBuffer returnValue = new StringBuffer();
        
        returnValue.append("timestamp=");
        returnValue.append(this.timestamp);
        returnValue.append(",");
        returnValue.append("bidPrice=");
        returnValue.append(this.bidPrice);
        returnValue.append(",");
        returnValue.append("askPrice=");
        returnValue.append(this.askPrice);
        returnValue.append(",");
        returnValue.append("bidSize=");
        returnValue.append(this.bidSize);
        returnValue.append(",");
        returnValue.append("askSize=");
        returnValue.append(this.askSize);
        returnValue.append(",");
        returnValue.append("bidExchangeCode=");
        returnValue.append(this.bidExchangeCode);
        returnValue.append(",");
        returnValue.append("askExchangeCode=");
        returnValue.append(this.askExchangeCode);
        returnValue.append(",");
        returnValue.append("quoteCondition=");
        returnValue.append(this.quoteCondition);
        returnValue.append(",");
        returnValue.append("sequenceID=");
        returnValue.append(this.sequenceID);
        returnValue.append(",");
        returnValue.append("mmid=");
        returnValue.append(this.mmid);
        returnValue.append(",");
        returnValue.append("milliseconds=");
        returnValue.append(this.milliseconds);
        return returnValue.toString();
    }
    
    /**
     * Returns the field values separated by spaces, for use by tcl.
     */
    public String getTCLStringOutput() {
        // The order matches parseResult, so the output reads back when no text field contains a
        // space. A null text field comes back as the string null, and a null number makes the read
        // fail.
        StringBuffer returnValue = new StringBuffer();
        
        returnValue.append(this.timestamp);
        returnValue.append(" ");
        returnValue.append(this.bidPrice);
        returnValue.append(" ");
        returnValue.append(this.askPrice);
        returnValue.append(" ");
        returnValue.append(this.bidSize);
        returnValue.append(" ");
        returnValue.append(this.askSize);
        returnValue.append(" ");
        returnValue.append(this.bidExchangeCode);
        returnValue.append(" ");
        returnValue.append(this.askExchangeCode);
        returnValue.append(" ");
        returnValue.append(this.quoteCondition);
        returnValue.append(" ");
        returnValue.append(this.sequenceID);
        returnValue.append(" ");
        returnValue.append(this.mmid);
        returnValue.append(" ");
        returnValue.append(this.milliseconds);

        return returnValue.toString();
    }
    
    /**
     * Declaration order matches the positions in fromString, the token order in parseResult and
     * both output methods.
     */
    private Long timestamp;
    private Float bidPrice;
    private Float askPrice;
    private Integer bidSize;
    private Integer askSize;
    private String bidExchangeCode;
    private String askExchangeCode;
    private String quoteCondition;
    private String sequenceID;
    private String mmid;
    private Long milliseconds;
}
