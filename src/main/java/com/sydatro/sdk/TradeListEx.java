/*
 * Holds one six-value price entry (timestamp, price, volume, bid, ask, tick) and parses a server
 * string of such entries, each wrapped in angle brackets, into a SydatroResultSet. parseResult
 * tokenizes on <, > and space with the delimiters returned, and each < hands the shared tokenizer
 * to fromString, which fills one entry and consumes its closing >. toString and getTCLStringOutput
 * render an entry back as labelled or space-separated text.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

public class TradeListEx extends SydatroResultSet
{
    private Long timestamp;
    private Float price;
    private Long volume;
    private Float bidPrice;
    private Float askPrice;
    private Integer tick;

    /**
     * Numeric fields start at zero, so an entry with fewer than six values keeps zero for the
     * rest.
     */
    private void initFields()
    {
        timestamp = new Long(0);
        price = new Float(0);
        volume = new Long(0);
        bidPrice = new Float(0);
        askPrice = new Float(0);
        tick = new Integer(0);
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Long getVolume() {
        return volume;
    }

    public void setVolume(Long volume) {
        this.volume = volume;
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

    public Integer getTick() {
        return tick;
    }

    public void setTick(Integer tick) {
        this.tick = tick;
    }

    // Parse the string fields into actual data types and construct a TradeListEx object.
    // The fields are space separated.
    // A bracketed sub list is collected into a single value wrapped in curly braces.
    static TradeListEx fromString(StringTokenizer st) {
        // k is the 1-based value position; values past the sixth match no case and are dropped.
        int k = 1; // keeps track of what is the current field being processed

        String openBracket = "<";
        String closeBracket = ">";
        String token = "";

        /* 0 timestamp   Integer
     1 price       Decimal
     2 volume      Integer
     3 bid_price   Decimal
     4 ask_price   Decimal
     5 tick_info   Integer
    */

        TradeListEx result = new TradeListEx();

        while (st.hasMoreTokens()) {
            token = st.nextToken();

            // Because parseResult's tokenizer returns its delimiters, the spaces between values
            // arrive as tokens and are skipped here so that they do not advance k.
            if (token.equals(" "))
                continue;

            if (token.equals(closeBracket))
                break;

            // A nested < collects the tokens, spaces included, up to the next > into one braced
            // value. All six positions are numeric, so such a value fails to parse and is rethrown
            // below, unless it falls past the sixth position, where it is silently dropped.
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

                // An entry whose nested bracket never closes fails, whereas an entry whose own >
                // is missing just ends when the tokens run out.
                if (!foundClosing) {
                    throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
                }
            }

            try {
                switch (k) {
                    case 1:
                        result.timestamp = new Long(token);
                        break; // 0
                    case 2:
                        result.price = new Float(token);
                        break; // 1
                    case 3:
                        result.volume = new Long(token);
                        break; // 2
                    case 4:
                        result.bidPrice = new Float(token);
                        break; // 3
                    case 5:
                        result.askPrice = new Float(token);
                        break; // 4
                    case 6:
                        result.tick = new Integer(token);
                        break; // 5
                }
            }
            catch (NumberFormatException e) {
                throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
            }

            k++;
        }

        return result;
    }

    /**
     * For the input "<1700 2.5 10 2.4 2.6 1> <1701 2.6 5 2.5 2.7 -1>", two entries are added in
     * order, and an empty string yields an empty set. Any top-level token other than a space, < or
     * > is rejected, with the whole input in the message.
     */
    static SydatroResultSet parseResult(String result) {
        SydatroResultSet rs = new SydatroResultSet();

        StringTokenizer st = new StringTokenizer(result, "<> ", true);
        String s = "";

        while (st.hasMoreTokens()) {
            s = st.nextToken();

            // fromString already consumes each entry's closing >, so a > seen here is a stray one
            // at top level and is passed over.
            if (s.equals(" ") || s.equals(">"))
                continue;

            else if (s.equals("<")) {
                rs.add(fromString(st));
            }
            else {
                throw new RuntimeException("Error in parsing result from the server: unexpected format of result string: " + result);
            }
        }

        return rs;
    }

    public String toString() {
        StringBuffer result = new StringBuffer();

        result.append("timestamp=");
        result.append(timestamp);
        result.append(",");
        result.append("price=");
        result.append(price);
        result.append(",");
        result.append("volume=");
        result.append(volume);
        result.append(",");
        result.append("bidPrice=");
        result.append(bidPrice);
        result.append(",");
        result.append("askPrice=");
        result.append(askPrice);
        result.append(",");
        result.append("tick=");
        result.append(tick);
        return result.toString();
    }

    /**
     * Writes the six values separated by spaces, without the angle brackets that parseResult
     * requires around each entry.
     */
    public String getTCLStringOutput() {
        StringBuffer output = new StringBuffer();

        output.append(timestamp);
        output.append(" ");
        output.append(price);
        output.append(" ");
        output.append(volume);
        output.append(" ");
        output.append(bidPrice);
        output.append(" ");
        output.append(askPrice);
        output.append(" ");
        output.append(tick);

        return output.toString();
    }

    public TradeListEx() {
        initFields();
    }
}
