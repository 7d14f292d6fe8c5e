/*
 * Parses a server result string of brace-delimited records, each a timestamp followed by three
 * decimal numbers, into a result set of TiBBands objects, and turns one record back into text.
 * parseResult scans the top level of the string and passes its tokenizer to fromString at each
 * opening brace. fromString then consumes tokens up to the closing brace, so both methods advance
 * one shared tokenizer in turn.
 */
package com.sydatro.sdk;

/**
 * A Bollinger Bands record
 * <br>
 *    Timestamp<br>
 *    Moving Average<br>
 *    Upper Bollinger Band<br>
 *    Lower Bollinger Band<br>
 */
public class TiBBands extends SydatroResultSet
{
   private Long timeStamp;
   private Double movingAverage;
   private Double upperBBand;
   private Double lowerBBand;

    /**
     * Sets every field to zero so that a record that closes after fewer than four values still has
     * no null fields; the constructor calls this before fromString fills anything in.
     */
    private void initFields() {
        this.timeStamp = new Long(0);
        this.movingAverage = new Double(0.0);
        this.upperBBand = new Double(0.0);
        this.lowerBBand = new Double(0.0);
    }

    public Long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Double getMovingAverage() {
        return this.movingAverage;
    }

    public void setMovingAverage(Double movingAverage) {
        this.movingAverage = movingAverage;
    }

    public Double getUpperBBand() {
        return this.upperBBand;
    }

    public void setUpperBBand(Double upperBBand) {
        this.upperBBand = upperBBand;
    }

    public Double getLowerBBand() {
        return this.lowerBBand;
    }

    public void setLowerBBand(Double lowerBBand) {
        this.lowerBBand = lowerBBand;
    }

    /**
     * Expects parseResult to have consumed the opening brace already; stops at the closing brace
     * or, with no error, when the tokens run out.
     */
    static TiBBands fromString(java.util.StringTokenizer tokens) {
        int i = 1;
        TiBBands record = new TiBBands();
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            if (token.equals(" "))
                continue;
            else if (token.equals("}"))
                break;
            else if (token.equals("{")) {
                // A nested brace group becomes one value: all tokens up to the first closing
                // brace, spaces included, are joined between braces, so {1 2} is passed on as the
                // single string {1 2}.
                java.lang.StringBuffer buff =
                        new java.lang.StringBuffer("{");
                boolean isClosed = false;
                while (tokens.hasMoreTokens()) {
                    token = tokens.nextToken();
                    if (token.equals("}")) {
                        isClosed = true;
                        buff.append("}");
                        token = buff.toString();
                        break;
                    } else
                        buff.append(token);
                }
                // An unclosed nested group throws here, but an outer record that reaches the end
                // of the string just returns what it has read.
                if (isClosed == false)
                    throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
            }
            try {
                // Values fill fields by position, so {1000 20.5 22.1 18.9} sets timeStamp 1000,
                // movingAverage 20.5, upperBBand 22.1 and lowerBBand 18.9; a fifth value only
                // advances i.
                switch(i) {
                    case 1:
                         record.timeStamp = new Long(token);
                         break;
                    case 2:
                         record.movingAverage = new Double(token);
                         break;
                    case 3:
                         record.upperBBand = new Double(token);
                         break;
                    case 4:
                         record.lowerBBand = new Double(token);
                         break;
                 }
            } catch (NumberFormatException e) {
                throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
            }
            i++;
        }
        return record;
    }

    static SydatroResultSet parseResult(String rs) {
        SydatroResultSet result = new SydatroResultSet();
        java.util.StringTokenizer tokens = new java.util.StringTokenizer(rs , "{} ", true);
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            // At the top level, spaces and stray closing braces are passed over and any bare value
            // throws; an empty string yields an empty result.
            if (token.equals(" "))
                continue;
            else if (token.equals("}"))
                continue;
            else if (token.equals("{"))
                result.add(fromString(tokens));
            else
                throw new RuntimeException("Error in parsing result from the server: unexpected format of result string: " + rs);
        }
        return result;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer buff = new java.lang.StringBuffer();
        buff.append("timeStamp=");
        buff.append(this.timeStamp);
        buff.append(",");
        buff.append("movingAverage=");
        buff.append(this.movingAverage);
        buff.append(",");
        buff.append("upperBBand=");
        buff.append(this.upperBBand);
        buff.append(",");
        buff.append("lowerBBand=");
        buff.append(this.lowerBBand);
        return buff.toString();
    }

    /**
     * Prints the values in the same order fromString reads them, one space apart.
     */
    public java.lang.String getTCLStringOutput() {
        java.lang.StringBuffer buff = new java.lang.StringBuffer();
        buff.append(this.timeStamp);
        buff.append(" ");
        buff.append(this.movingAverage);
        buff.append(" ");
        buff.append(this.upperBBand);
        buff.append(" ");
        buff.append(this.lowerBBand);
        return buff.toString();
    }

    public TiBBands() {
        super();
        initFields();
      }

}
