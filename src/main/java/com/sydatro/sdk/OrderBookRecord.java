/*
 * Holds one order-book record of nineteen typed fields and converts it to and from text. Two
 * readers fill it. fromString walks a brace-delimited token stream and assigns each value by its
 * position, while parseResult reads a flat space-separated line in a fixed field order. toString
 * renders name=value pairs. getTCLStringOutput writes the values space-separated in the same order
 * parseResult reads them, so a record whose string fields hold no spaces can be written and read
 * back. Every reader starts from a fresh instance whose numeric fields are zero and whose string
 * fields are null.
 */
package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * <code>OrderBookRecord</code> is the wrapper class for a orderbook record
 * instance. Right now this is the barebone class and does not contain any
 * helper methods to perform any operation on the record.
 * 
 */
public class OrderBookRecord {
    /**
     * Constructor - just does data field initializations.
     * 
     */
    public OrderBookRecord() {
        this.initFields();
    }
    
    /**
     * Initialize the data fields.
     *
     */ 
    private void initFields() {
        // Numeric fields start at zero and text fields at null, so a record that a parser fills
        // only partly still reports zero, not null, for every number it never reached.
        this.timestamp = new Long(0);
        this.price = new Float(0);
        this.size = new Long(0);
        this.exchange = null;
        this.region = null;
        this.currencyCode = null;
        this.marketSide = null;
        this.orderID = null;
        this.marketMakerID = null;
        this.marketMakerLocation = null;
        this.status = new Long(0);
        this.publicationTimestamp = new Long(0);
        this.sequenceID = new Long(0);
        this.transactionType = null;
        this.orderFlag = null;
        this.misc = null;
        this.reserved1 = new Long(0);
        this.reserved2 = new Long(0);
        this.orderCount = new Long(0);
    }
    
    /* =================== accessors for the data fields. ===================== */

    
    public Long getTimestamp() {
        return this.timestamp;
    }
    
    /**
     * Setters store the given reference as is, including null; a null field is later printed as
     * the text null by toString and getTCLStringOutput.
     */
    public void setTimestamp(final Long timestamp) {
        this.timestamp = timestamp;
    }
    
    public Float getPrice() {
        return this.price;
    }
    
    public void setPrice(final Float price) {
        this.price = price;
    }
    
    public Long getSize() {
        return this.size;
    }
    
    public void setSize(final Long size) {
        this.size = size;
    }
    
    public String getExchange() {
        return this.exchange;
    }
    
    public void setExchange(final String exchange) {
        this.exchange = exchange;
    }
    
    public String getRegion() {
        return this.region;
    }
    
    public void setRegion(final String region) {
        this.region = region;
    }
    
    public String getCurrencyCode() {
        return this.currencyCode;
    }
    
    public void setCurrencyCode(final String currencyCode) {
        this.currencyCode = currencyCode;
    }
    
    public String getMarketSide() {
        return this.marketSide;
    }
    
    public void setMarketSide(final String marketSide) {
        this.marketSide = marketSide;
    }
    
    public String getOrderID() {
        return this.orderID;
    }
    
    public void setOrderID(final String orderID) {
        this.orderID = orderID;
    }
    
    public String getMarketMakerID() {
        return this.marketMakerID;
    }
    
    public void setMarketMakerID(final String marketMakerID) {
        this.marketMakerID = marketMakerID;
    }
    
    public String getMarketMakerLocation() {
        return this.marketMakerLocation;
    }
    
    public void setMarketMakerLocation(final String marketMakerLocation) {
        this.marketMakerLocation = marketMakerLocation;
    }
    
    public Long getStatus() {
        return this.status;
    }
    
    public void setStatus(final Long status) {
        this.status = status;
    }
    
    public Long getPublicationTimestamp() {
        return this.publicationTimestamp;
    }
    
    public void setPublicationTimestamp(final Long publicationTimestamp) {
        this.publicationTimestamp = publicationTimestamp;
    }

    public Long getSequenceID() {
        return this.sequenceID;
    }
    
    public void setSequenceID(final Long sequenceID) {
        this.sequenceID = sequenceID;
    }
    
    public String getTransactionType() {
        return this.transactionType;
    }
    
    public void setTransactionType(final String transactionType) {
        this.transactionType = transactionType;
    }

    public String getOrderFlag() {
        return this.orderFlag;
    }
    
    public void setOrderFlag(final String orderFlag) {
        this.orderFlag = orderFlag;
    }
    
    public String getMisc() {
        return this.misc;
    }
    
    public void setMisc(final String misc) {
        this.misc = misc;
    }
    
    public Long getReserved1() {
        return this.reserved1;
    }
    
    public void setReserved1(final Long reserved1) {
        this.reserved1 = reserved1;
    }
    
    public Long getReserved2() {
        return this.reserved2;
    }
    
    public void setReserved2(final Long reserved2) {
        this.reserved2 = reserved2;
    }
    
    public Long getOrderCount() {
        return this.orderCount;
    }
    
    public void setOrderCount(final Long orderCount) {
        this.orderCount = orderCount;
    }
    
    /**
     * Fills the fields from the incoming string. If the string contains more
     * than one pair of { and }, it returns the first one.
     * 
     * @param str the string containing the result
     * @return The <code>OrderBookRecord</code> instance, or null if the string
     *         holds no record.
     */
    public static OrderBookRecord fromString(String str) {
      // Delimiters are returned as tokens, so braces and single spaces arrive as separate tokens
      // and the loop can tell structure from values.
      StringTokenizer st = new StringTokenizer(str, "{} ", true);
      while (st.hasMoreTokens()) {
          String val = st.nextToken();
          if (val.equals(" ")) {
              continue;
          } else if (val.equals("}")) {
              // A closing brace met before any opening one ends the search and the method returns
              // null, as it also does for an empty or all-space string.
              break;
          } else if (val.equals("{")) {
              // The opening brace is already consumed here, so the nested reader sees the rest of
              // the stream. Its result is returned at once and any later records in the string are
              // never read. For "{{5 1.25 100 X}}" the inner reader skips the second brace as a
              // header and returns a record with timestamp 5, price 1.25, size 100 and exchange X.
              return OrderBookRecord.fromString(st, "{", "}");
          } else {
              // Any other token outside braces, such as a bare number, makes the whole string
              // invalid.
              throw new RuntimeException("Error in parsing result from the server: unexpected format of result string: " + str);
          }
      }
      return null;
    }
    
    /**
     * Fills the fields from the incoming tokenizer.
     * 
     * @param st the tokenizer containing the tokens
     * @param begin the beginning delimiter
     * @param end the ending delimiter
     * @return the filled ordebookrecord
     */
    public static OrderBookRecord fromString(StringTokenizer st, String begin, String end) {
      // i is the 1-based position of the next value; it advances once per value token, complex
      // values included, and picks the field in the switch below.
      int i = 1;
      OrderBookRecord orderbookrecord;
      // isHeader stays true until timestamp is stored, so begin delimiters met before any value
      // are skipped rather than read as a complex value; this lets the caller's stream start
      // either just after or just before the record's own opening brace.
      boolean isHeader = true;
      orderbookrecord = new OrderBookRecord();
      while (st.hasMoreTokens()) {
          String value = st.nextToken();
          if (value.equals(" ")) {
              continue;
          }
          // The end delimiter closes the record; if the tokens run out first, the loop ends and
          // the partly filled record is returned without error.
          if (value.equals(end)) {
              break;
          }
          if (value.equals(begin)) {
              if (isHeader) {
                  continue;
              }
              // A begin delimiter after the first value starts a complex value: every following
              // token, spaces included when the tokenizer returns them, is appended until the next
              // end delimiter, giving one string such as {a b}. The wrapping braces are literal
              // whatever begin and end are, and a nested begin is copied as text, so the first end
              // closes the value.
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
              
              // Running out of tokens inside a complex value is an error, unlike running out
              // between plain values.
              if (!foundComplexObject) {
                  throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
              }
          }

          try {          
            // Positions 1 to 19 map to the fields in declaration order; values past position 19
            // are consumed and dropped, and a complex value landing on a numeric position fails in
            // the number constructor.
            switch (i) {
                case 1:
                  orderbookrecord.timestamp = new Long(value);
                  isHeader = false;
                  break;
                case 2:
                  orderbookrecord.price = new Float(value);
                  break;
                case 3:
                  orderbookrecord.size = new Long(value);
                  break;
                case 4:
                  orderbookrecord.exchange = new String(value);
                  break;
                case 5:
                  orderbookrecord.region = new String(value);
                  break;
                case 6:
                  orderbookrecord.currencyCode = new String(value);
                  break;
                case 7:
                  orderbookrecord.marketSide = new String(value);
                  break;
                case 8:
                  orderbookrecord.orderID = new String(value);
                  break;
                case 9:
                  orderbookrecord.marketMakerID = new String(value);
                  break;
                case 10:
                  orderbookrecord.marketMakerLocation = new String(value);
                  break;
                case 11:
                  orderbookrecord.status = new Long(value);
                  break;
                case 12:
                  orderbookrecord.publicationTimestamp = new Long(value);
                  break;
                case 13:
                  orderbookrecord.sequenceID = new Long(value);
                  break;
                case 14:
                  orderbookrecord.transactionType = new String(value);
                  break;
                case 15:
                  orderbookrecord.orderFlag = new String(value);
                  break;
                case 16:
                  orderbookrecord.misc = new String(value);
                  break;
                case 17:
                  orderbookrecord.reserved1 = new Long(value);
                  break;
                  
                case 18:
                  orderbookrecord.reserved2 = new Long(value);
                  break;
                case 19:
                  orderbookrecord.orderCount = new Long(value);
                  break;
                default:
                  break;
            }
          } catch (NumberFormatException e) {
              // A malformed number aborts the whole parse; the parser's message is carried over
              // and the partly filled record is discarded.
              throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
          }
          i++;
      }
      
      return orderbookrecord;
    }
    
    /**
     * Parses the incoming string result from the server.
     * 
     * @param str The incoming string containing the result.
     */
    public static OrderBookRecord parseResult(String str) {
        // Only spaces separate tokens and they are not returned, so runs of spaces are ignored and
        // a brace is read as part of a value.
        StringTokenizer st = new StringTokenizer(str, " ");
        OrderBookRecord orderbookrecord = new OrderBookRecord();
        try {
            // Each pass reads all 19 fields in order; with more than 19 tokens the next pass
            // writes over the same instance, so the returned record holds the last values read.
            // For 21 tokens the second pass sets timestamp and price from tokens 20 and 21, then
            // stops at the missing size and returns.
            while (st.hasMoreTokens()) {
                // A non-numeric token here or in any numeric field throws NumberFormatException
                // out of this method, since only NoSuchElementException is caught.
                orderbookrecord.timestamp = new Long(st.nextToken());
                orderbookrecord.price = new Float(st.nextToken());
                orderbookrecord.size = new Long(st.nextToken());
                orderbookrecord.exchange = new String(st.nextToken());
                orderbookrecord.region = new String(st.nextToken());
                orderbookrecord.currencyCode = new String(st.nextToken());
                orderbookrecord.marketSide = new String(st.nextToken());
                orderbookrecord.orderID = new String(st.nextToken());
                orderbookrecord.marketMakerID = new String(st.nextToken());
                orderbookrecord.marketMakerLocation = new String(st.nextToken());
                orderbookrecord.status = new Long(st.nextToken());
                orderbookrecord.publicationTimestamp = new Long(st.nextToken());
                orderbookrecord.sequenceID = new Long(st.nextToken());
                orderbookrecord.transactionType = new String(st.nextToken());
                orderbookrecord.orderFlag = new String(st.nextToken());
                orderbookrecord.misc = new String(st.nextToken());
                orderbookrecord.reserved1 = new Long(st.nextToken());
                orderbookrecord.reserved2 = new Long(st.nextToken());
                orderbookrecord.orderCount = new Long(st.nextToken());
            }
        } catch (NoSuchElementException e) {
            // an incomplete record keeps the fields read so far
        }
        
        return orderbookrecord;
    }
    
    /**
     * Returns the object as a string containing the name value pairs.
     */
    public String toString() {
        // Fields appear as name=value pairs joined by commas in declaration order, and a null
        // field prints as null.
        StringBuffer returnValue = new StringBuffer();
        
        returnValue.append("timestamp=");
        returnValue.append(this.timestamp);
        returnValue.append(",");
        returnValue.append("price=");
        returnValue.append(this.price);
        returnValue.append(",");
        returnValue.append("size=");
        returnValue.append(this.size);
        returnValue.append(",");
        returnValue.append("exchange=");
        returnValue.append(this.exchange);
        returnValue.append(",");
        returnValue.append("region=");
        returnValue.append(this.region);
        returnValue.append(",");
        returnValue.append("currencyCode=");
        returnValue.append(this.currencyCode);
        returnValue.append(",");
        returnValue.append("marketSide=");
        returnValue.append(this.marketSide);
        returnValue.append(",");
        returnValue.append("orderID=");
        returnValue.append(this.orderID);
        returnValue.append(",");
        returnValue.append("marketMakerID=");
        returnValue.append(this.marketMakerID);
        returnValue.append(",");
        returnValue.append("marketMakerLocation=");
        returnValue.append(this.marketMakerLocation);
        returnValue.append(",");
        returnValue.append("status=");
        returnValue.append(this.status);
        returnValue.append(",");
        returnValue.append("publicationTimestamp=");
        returnValue.append(this.publicationTimestamp);
        returnValue.append(",");
        returnValue.append("sequenceID=");
        returnValue.append(this.sequenceID);
        returnValue.append(",");
        returnValue.append("transactionType=");
        returnValue.append(this.transactionType);
        returnValue.append(",");
        returnValue.append("orderFlag=");
        returnValue.append(this.orderFlag);
        returnValue.append(",");
        returnValue.append("misc=");
        returnValue.append(this.misc);
        returnValue.append(",");
        returnValue.append("reserved1=");
        returnValue.append(this.reserved1);
        returnValue.append(",");
        returnValue.append("reserved2=");
        returnValue.append(this.reserved2);
        returnValue.append(",");
        returnValue.append("orderCount=");
        returnValue.append(this.orderCount);
        return returnValue.toString();
    }
    
    /**
     * Returns the field values separated by spaces, for use by tcl.
     */
    public String getTCLStringOutput() {
        // Values come out in the order parseResult reads them, one space apart, so the output
        // parses back as long as no string field contains a space. A null string field comes back
        // as the text null, and a null numeric field makes the read fail.
        StringBuffer returnValue = new StringBuffer();
        
        returnValue.append(this.timestamp);
        returnValue.append(" ");
        returnValue.append(this.price);
        returnValue.append(" ");
        returnValue.append(this.size);
        returnValue.append(" ");
        returnValue.append(this.exchange);
        returnValue.append(" ");
        returnValue.append(this.region);
        returnValue.append(" ");
        returnValue.append(this.currencyCode);
        returnValue.append(" ");
        returnValue.append(this.marketSide);
        returnValue.append(" ");
        returnValue.append(this.orderID);
        returnValue.append(" ");
        returnValue.append(this.marketMakerID);
        returnValue.append(" ");
        returnValue.append(this.marketMakerLocation);
        returnValue.append(" ");
        returnValue.append(this.status);
        returnValue.append(" ");
        returnValue.append(this.publicationTimestamp);
        returnValue.append(" ");
        returnValue.append(this.sequenceID);
        returnValue.append(" ");
        returnValue.append(this.transactionType);
        returnValue.append(" ");
        returnValue.append(this.orderFlag);
        returnValue.append(" ");
        returnValue.append(this.misc);
        returnValue.append(" ");
        returnValue.append(this.reserved1);
        returnValue.append(" ");
        returnValue.append(this.reserved2);
        returnValue.append(" ");
        returnValue.append(this.orderCount);

        return returnValue.toString();
    }
    
    /** Data fields. */
    private Long timestamp;
    /**
     * These fields follow the same order as the positions in fromString, the tokens in parseResult
     * and both output methods; all four must change together when a field is added or moved.
     */
    private Float price;
    private Long size;
    private String exchange;
    private String region;
    private String currencyCode;
    private String marketSide;
    private String orderID;
    private String marketMakerID;
    private String marketMakerLocation;
    private Long status;
    private Long publicationTimestamp;
    private Long sequenceID;
    private String transactionType;
    private String orderFlag;
    private String misc;
    private Long reserved1;
    private Long reserved2;
    private Long orderCount;  
}
