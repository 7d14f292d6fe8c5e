/*
 * Reads the server's relative strength index output, a run of brace-delimited records each holding
 * a timestamp and a Double, into a result set of Ti_RSI records. parseResult handles the top level
 * and calls fromString once per opening brace, sharing one tokenizer. Each record can be printed
 * as labelled text or as space-separated values.
 */
package com.sydatro.sdk;

/**
 * A relative strength index record
 * <br>
 *    Timestamp<br>
 *    RSI value<br>
 */
public class Ti_RSI extends SydatroResultSet
{
   private Long timeStamp;
   private Double rsi;

    /**
     * Fields start at zero and stay so for any value the server record leaves out.
     */
    private void initFields() {
        this.timeStamp = new Long(0);
        this.rsi = new Double(0.0);
    }

    public Long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Double getRsi() {
        return this.rsi;
    }

    public void setRsi(Double rsi) {
        this.rsi = rsi;
    }

    /**
     * Consumes tokens up to the closing brace of the current record; when the string ends first,
     * the partly filled record is returned without error.
     */
    static Ti_RSI fromString(java.util.StringTokenizer tokens) {
        int i = 1;
        Ti_RSI record = new Ti_RSI();
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            if (token.equals(" "))
                continue;
            else if (token.equals("}"))
                break;
            else if (token.equals("{")) {
                // A nested brace group is gathered into a single braced string, spaces kept, and
                // counts as one position.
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
                if (isClosed == false)
                    throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
            }
            try {
                // Positions: 1 is the Long timestamp and 2 the Double rsi, so {42 63.2} gives
                // timeStamp 42 and rsi 63.2; later values are skipped.
                switch(i) {
                    case 1:
                         record.timeStamp = new Long(token);
                         break;
                    case 2:
                         record.rsi = new Double(token);
                         break;
                 }
            } catch (NumberFormatException e) {
                // Turns the unchecked NumberFormatException from a bad value into a
                // RuntimeException naming the parse failure.
                throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
            }
            i++;
        }
        return record;
    }

    static SydatroResultSet parseResult(String rs) {
        SydatroResultSet result = new SydatroResultSet();
        java.util.StringTokenizer tokens = new java.util.StringTokenizer(rs , "{} ", true);
        // Only spaces, braces and records are accepted here; text outside braces throws with the
        // whole input in the message.
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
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
        buff.append("rsi=");
        buff.append(this.rsi);
        return buff.toString();
    }

    public java.lang.String getTCLStringOutput() {
        java.lang.StringBuffer buff = new java.lang.StringBuffer();
        buff.append(this.timeStamp);
        buff.append(" ");
        buff.append(this.rsi);
        return buff.toString();
    }

    public Ti_RSI() {
        super();
        initFields();
      }

}
