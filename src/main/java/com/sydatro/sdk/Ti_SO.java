/*
 * Converts a server string of stochastic oscillator records, each a brace-delimited timestamp and
 * Double value, into a result set of Ti_SO objects. parseResult locates each record's opening
 * brace and lets fromString read that record's values from the same tokenizer. The getters,
 * setters and the two print methods cover only these two fields.
 */
package com.sydatro.sdk;

/**
 * A stochastic oscillator record
 * <br>
 *    Timestamp<br>
 *    Oscillator value<br>
 */
public class Ti_SO extends SydatroResultSet
{
   private Long timeStamp;
   private Double so;

    /**
     * Zero defaults mean a record such as {42} still ends with so equal to 0.0.
     */
    private void initFields() {
        this.timeStamp = new Long(0);
        this.so = new Double(0.0);
    }

    public Long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Double getSo() {
        return this.so;
    }

    public void setSo(Double so) {
        this.so = so;
    }

    /**
     * Reads the values of one record until its closing brace; a missing closing brace at the end
     * of input is not treated as an error.
     */
    static Ti_SO fromString(java.util.StringTokenizer tokens) {
        int i = 1;
        Ti_SO record = new Ti_SO();
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            if (token.equals(" "))
                continue;
            else if (token.equals("}"))
                break;
            else if (token.equals("{")) {
                java.lang.StringBuffer buff =
                        new java.lang.StringBuffer("{");
                // Tracks whether the nested group closed, since running out of tokens inside it
                // throws, unlike running out in the outer record.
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
                // The first value becomes the Long timeStamp and the second the Double so, as in
                // {7 81.4}; any third or later value is dropped.
                switch(i) {
                    case 1:
                         record.timeStamp = new Long(token);
                         break;
                    case 2:
                         record.so = new Double(token);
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
        // With returned delimiters, a string like {1 2}{3 4} yields two records, and the spaces
        // and braces between them are passed over.
        java.util.StringTokenizer tokens = new java.util.StringTokenizer(rs , "{} ", true);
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
        buff.append("so=");
        buff.append(this.so);
        return buff.toString();
    }

    /**
     * Writes the two values in parse order, one space apart.
     */
    public java.lang.String getTCLStringOutput() {
        java.lang.StringBuffer buff = new java.lang.StringBuffer();
        buff.append(this.timeStamp);
        buff.append(" ");
        buff.append(this.so);
        return buff.toString();
    }

    public Ti_SO() {
        super();
        initFields();
      }

}
