/*
 * Holds one trade record of nineteen values and converts it to and from space-separated text. A
 * record can be parsed two ways. fromString walks a tokenizer supplied by the caller, stops at a
 * closing bracket token, and folds any bracketed run of tokens into one braced value. parseResult
 * splits a plain string on spaces and reads the values strictly in order. Both fill the fields in
 * the same fixed order that getTCLStringOutput writes them, and toString gives a labelled form of
 * the same values. Values that a record does not supply keep the defaults set by the constructor.
 */
package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class Trade {
    /*
    *  { 0 timestamp         Integer
    1 trade_price       Decimal
    2 tick_volume       Integer
    3 bid_price         Decimal
    4 ask_price         Decimal
    5 tick_info         Integer
    6 sequence_id       String
    7 reference_id      String
    8 tick_type         String
    9 bid_size          Integer
    10 ask_size          Integer
    11 trade_exch_code   String
    12 bid_exch_code     String
    13 ask_exch_code     String
    14 sales_cond        String
    15 oc_indic          Integer
    16 hl_indic          Integer
    17 mds127G           String
    18 milliseconds      Integer
              }

    **/
    private Long timestamp;
    /**
     * The fields follow the record's value order, with timestamp at position 1, tradePrice at 2,
     * and so on down to milliseconds at 19; fromString, parseResult and getTCLStringOutput all
     * rely on this same order.
     */
    private Float tradePrice;
    private Long tickVolume;
    private Float bidPrice;
    private Float askPrice;
    private Integer tickInfo;
    private String sequenceID;
    private String referenceID;
    private String tickType;
    private Long bidSize;
    private Long askSize;
    private String tradeExchangeCode;
    private String bidExchangeCode;
    private String askExchangeCode;
    private String salesCondition;
    private Integer openCloseIndicator;
    private Integer hiLoIndicator;
    private String MDS_127G;
    private Long milliseconds;

    /**
     * Numeric fields start at zero and text fields at null, so a record with fewer than nineteen
     * values leaves the rest at these defaults. A text field that is never set prints as the word
     * null in toString and getTCLStringOutput.
     */
    private void initFields()
    {
        timestamp = new Long(0);
        tradePrice = new Float(0);
        tickVolume = new Long(0);
        bidPrice = new Float(0);
        askPrice = new Float(0);
        tickInfo = new Integer(0);
        sequenceID = null;
        referenceID = null;
        tickType = null;
        bidSize = new Long(0);
        askSize = new Long(0);
        tradeExchangeCode = null;
        bidExchangeCode = null;
        askExchangeCode = null;
        salesCondition = null;
        openCloseIndicator = new Integer(0);
        hiLoIndicator = new Integer(0);
        MDS_127G = null;
        milliseconds = new Long(0);
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Setters store the value as given, null included; getTCLStringOutput writes a null numeric
     * field as the word null, and parseResult cannot read that back as a number.
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Float getTradePrice() {
        return tradePrice;
    }

    public void setTradePrice(Float tradePrice) {
        this.tradePrice = tradePrice;
    }

    public Long getTickVolume() {
        return tickVolume;
    }

    public void setTickVolume(Long tickVolume) {
        this.tickVolume = tickVolume;
    }

    public Float getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(Float bidPrice) {
        this.bidPrice = bidPrice;
    }

    public Float getAskPrice() {
        return askPrice;
    }

    public void setAskPrice(Float askPrice) {
        this.askPrice = askPrice;
    }

    public Integer getTickInfo() {
        return tickInfo;
    }

    public void setTickInfo(Integer tickInfo) {
        this.tickInfo = tickInfo;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public void setReferenceID(String referenceID) {
        this.referenceID = referenceID;
    }

    public String getTickType() {
        return tickType;
    }

    public void setTickType(String tickType) {
        this.tickType = tickType;
    }

    public Long getBidSize() {
        return bidSize;
    }

    public void setBidSize(Long bidSize) {
        this.bidSize = bidSize;
    }

    public Long getAskSize() {
        return askSize;
    }

    public void setAskSize(Long askSize) {
        this.askSize = askSize;
    }

    public String getTradeExchangeCode() {
        return tradeExchangeCode;
    }

    public void setTradeExchangeCode(String tradeExchangeCode) {
        this.tradeExchangeCode = tradeExchangeCode;
    }

    public String getBidExchangeCode() {
        return bidExchangeCode;
    }

    public void setBidExchangeCode(String bidExchangeCode) {
        this.bidExchangeCode = bidExchangeCode;
    }

    public String getAskExchangeCode() {
        return askExchangeCode;
    }

    public void setAskExchangeCode(String askExchangeCode) {
        this.askExchangeCode = askExchangeCode;
    }

    public String getSalesCondition() {
        return salesCondition;
    }

    public void setSalesCondition(String salesCondition) {
        this.salesCondition = salesCondition;
    }

    public Integer getOpenCloseIndicator() {
        return openCloseIndicator;
    }

    public void setOpenCloseIndicator(Integer openCloseIndicator) {
        this.openCloseIndicator = openCloseIndicator;
    }

    public Integer getHiLoIndicator() {
        return hiLoIndicator;
    }

    public void setHiLoIndicator(Integer hiLoIndicator) {
        this.hiLoIndicator = hiLoIndicator;
    }

    public String getMDS_127G() {
        return MDS_127G;
    }

    public void setMDS_127G(String MDS_127G) {
        this.MDS_127G = MDS_127G;
    }

    public Long getMilliseconds() {
        return milliseconds;
    }

    public void setMilliseconds(Long milliseconds) {
        this.milliseconds = milliseconds;
    }

    // Parse the string fields into actual data types and construct a Trade object.
    // The fields are space separated.
    // A bracketed sub list is collected into a single value wrapped in curly braces.
    public static Trade fromString(StringTokenizer st, String openBracket, String closeBracket) {
        // k is the 1-based position of the value about to be stored. It advances once per value, a
        // braced sub list counting as one value, and positions past 19 match no case, so extra
        // values are read and dropped.
        int k = 1; // keeps track of what is the current field being processed

        String token = "";

        Trade result = new Trade();

        while (st.hasMoreTokens()) {
            token = st.nextToken();

            // A lone space token, which a tokenizer that returns its delimiters would yield, is
            // skipped so that it does not advance k.
            if (token.equals(" "))
                continue;

            // A closing bracket at this level ends the record; the token is consumed, so the
            // caller's tokenizer resumes just after it.
            if (token.equals(closeBracket))
                break;

            // An opening bracket starts a sub list. The tokens that follow, up to the next closing
            // bracket, are joined with nothing added between them and wrapped in braces, so the
            // tokens a, space, b give {a b}. A bracket inside does not nest: the first closing
            // bracket ends the sub list.
            if (token.equals(openBracket)) {
                //do the snipping here
                StringBuffer buffer = new StringBuffer("{");

                boolean foundClosing = false;

                while (st.hasMoreTokens()) {
                    token = st.nextToken();

                    if (token.equals(closeBracket)) {
                        foundClosing = true;
                        buffer.append("}");
                        token = buffer.toString();
                        break;
                    }

                    buffer.append(token);
                }

                // Running out of tokens before the closing bracket fails the whole parse, unlike a
                // record that simply ends, which returns with defaults.
                if (!foundClosing) {
                    throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
                }
            }

            try {
                // A braced string lands in whatever field position k names; in a numeric position
                // it fails to parse and is reported below, and in a text position it is stored as
                // is.
                switch (k) {
                    case 1:
                        result.timestamp = new Long(token);
                        break; // 1. timestamp 1
                    case 2:
                        result.tradePrice = new Float(token);
                        break; // 2. trade_price 2
                    case 3:
                        result.tickVolume = new Long(token);
                        break; // 3. tick_volume 3
                    case 4:
                        result.bidPrice = new Float(token);
                        break; // 4. bid_price 4
                    case 5:
                        result.askPrice = new Float(token);
                        break;
                    case 6:
                        result.tickInfo = new Integer(token);
                        break;
                    case 7:
                        result.sequenceID = new String(
                                token
                        );
                        break;
                    case 8:
                        result.referenceID = new String(
                                token
                        );
                        break;
                    case 9:
                        result.tickType = new String(
                                token
                        );
                        break;
                    case 10:
                        result.bidSize = new Long(token);
                        break;
                    case 11:
                        result.askSize = new Long(token);
                        break;
                    case 12:
                        result.tradeExchangeCode = new String(token);
                        break;
                    case 13:
                        result.bidExchangeCode = new String(
                                token
                        );
                        ;
                        break;
                    case 14:
                        result.askExchangeCode = new String(token);
                        break;
                    case 15:
                        result.salesCondition = new String(
                                token
                        );
                        ;
                        break;
                    case 16:
                        result.openCloseIndicator = new Integer(token);
                        break;
                    case 17:
                        result.hiLoIndicator = new Integer(token);
                        break;
                    case 18:
                        result.MDS_127G = new String(
                                token
                        );
                        break;
                    case 19:
                        result.milliseconds = new Long(token);
                        break;
                }
            }
            catch (NumberFormatException e) {
                // Any value that is not a valid number for its field, such as 12.5 in the
                // timestamp position, is rethrown as an unchecked exception carrying the parser's
                // message.
                throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
            }

            k++;
        }

        return result;
    }

    /**
     * Splits only on spaces and reads the values strictly by position, with no bracket handling,
     * so for "1700 2.5 10" timestamp is 1700, tradePrice 2.5 and tickVolume 10, and the rest keep
     * their defaults. Running out of tokens mid-record stops quietly through the caught exception
     * and leaves the fields already read in place; a bad number is not caught and propagates as
     * NumberFormatException.
     */
    static Trade parseResult(String result) {
        StringTokenizer st = new StringTokenizer(result, " ");

        Trade value = new Trade();

        try {
            // Each pass reads up to nineteen values. With more than nineteen tokens the loop runs
            // again and later tokens overwrite fields from the start, so twenty tokens end with
            // timestamp taken from the twentieth.
            while (st.hasMoreTokens()) {
                value.timestamp = new Long(st.nextToken());
                value.tradePrice = new Float(st.nextToken());
                value.tickVolume = new Long(st.nextToken());
                value.bidPrice = new Float(st.nextToken());
                value.askPrice = new Float(st.nextToken());
                value.tickInfo = new Integer(st.nextToken());
                value.sequenceID = new String(st.nextToken());
                value.referenceID = new String(st.nextToken());
                value.tickType = new String(st.nextToken());
                value.bidSize = new Long(st.nextToken());
                value.askSize = new Long(st.nextToken());
                value.tradeExchangeCode = new String(st.nextToken());
                value.bidExchangeCode = new String(st.nextToken());
                value.askExchangeCode = new String(st.nextToken());
                value.salesCondition = new String(st.nextToken());
                value.openCloseIndicator = new Integer(st.nextToken());
                value.hiLoIndicator = new Integer(st.nextToken());
                value.MDS_127G = new String(st.nextToken());
                value.milliseconds = new Long(st.nextToken());
            }
        }
        catch (NoSuchElementException ex) {
        }
        return value;
    }

    /**
     * Builds a labelled, comma-separated form of all nineteen fields in record order for display;
     * unlike getTCLStringOutput, it is not laid out to be parsed back.
     */
    public String toString() {
        StringBuffer result = new StringBuffer();

        result.append("timestamp=");
        result.append(timestamp);
        result.append(",");
        result.append("tradePrice=");
        result.append(tradePrice);
        result.append(",");
        result.append("tickVolume=");
        result.append(tickVolume);
        result.append(",");
        result.append("bidPrice=");
        result.append(bidPrice);
        result.append(",");
        result.append("askPrice=");
        result.append(askPrice);
        result.append(",");
        result.append("tickInfo=");
        result.append(tickInfo);
        result.append(",");
        result.append("sequenceID=");
        result.append(sequenceID);
        result.append(",");
        result.append("referenceID=");
        result.append(referenceID);
        result.append(",");
        result.append("tickType=");
        result.append(tickType);
        result.append(",");
        result.append("bidSize=");
        result.append(bidSize);
        result.append(",");
        result.append("askSize=");
        result.append(askSize);
        result.append(",");
        result.append("tradeExchangeCode=");
        result.append(tradeExchangeCode);
        result.append(",");
        result.append("bidExchangeCode=");
        result.append(bidExchangeCode);
        result.append(",");
        result.append("askExchangeCode=");
        result.append(askExchangeCode);
        result.append(",");
        result.append("salesCondition=");
        result.append(salesCondition);
        result.append(",");
        result.append("openCloseIndicator=");
        result.append(openCloseIndicator);
        result.append(",");
        result.append("hiLoIndicator=");
        result.append(hiLoIndicator);
        result.append(",");
        result.append("MDS_127G=");
        result.append(MDS_127G);
        result.append(",");
        result.append("milliseconds=");
        result.append(milliseconds);
        return result.toString();
    }

    /**
     * Writes the nineteen values separated by single spaces, in the order parseResult reads them,
     * so output whose text fields hold no spaces can be read back by it. A text field containing a
     * space would shift every later position, and a null text field comes back as the word null
     * rather than null.
     */
    public String getTCLStringOutput() {
        StringBuffer output = new StringBuffer();

        output.append(timestamp);
        output.append(" ");
        output.append(tradePrice);
        output.append(" ");
        output.append(tickVolume);
        output.append(" ");
        output.append(bidPrice);
        output.append(" ");
        output.append(askPrice);
        output.append(" ");
        output.append(tickInfo);
        output.append(" ");
        output.append(sequenceID);
        output.append(" ");
        output.append(referenceID);
        output.append(" ");
        output.append(tickType);
        output.append(" ");
        output.append(bidSize);
        output.append(" ");
        output.append(askSize);
        output.append(" ");
        output.append(tradeExchangeCode);
        output.append(" ");
        output.append(bidExchangeCode);
        output.append(" ");
        output.append(askExchangeCode);
        output.append(" ");
        output.append(salesCondition);
        output.append(" ");
        output.append(openCloseIndicator);
        output.append(" ");
        output.append(hiLoIndicator);
        output.append(" ");
        output.append(MDS_127G);
        output.append(" ");
        output.append(milliseconds);

        return output.toString();
    }

    /**
     * Every new instance, including those built by both parsers, starts from the defaults in
     * initFields.
     */
    public Trade() {
        initFields();
    }
}
