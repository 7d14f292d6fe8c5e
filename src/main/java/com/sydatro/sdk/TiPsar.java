/*
 * Turns a server string of brace-delimited records, each a timestamp and one SAR value, into a
 * result set of TiPsar objects. parseResult finds each opening brace and lets fromString read that
 * record's values from the same tokenizer. toString and getTCLStringOutput print the two fields.
 */
package com.sydatro.sdk;

/**
 * A parabolic SAR record
 * <br>
 *    Timestamp<br>
 *    SAR value<br>
 */
public class TiPsar extends SydatroResultSet
{
   private Long timestamp;
   private Float sar;

    /**
     * Gives both fields a zero starting value; a record with fewer than two values keeps these
     * zeros.
     */
    private void initFields() {
        this.timestamp = new Long(0);
        this.sar = new Float(0.0);
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Float getSar() {
        return this.sar;
    }

    public void setSar(Float sar) {
        this.sar = sar;
    }

    /**
     * Reads values after an opening brace already consumed by parseResult; the first closing brace
     * ends the record.
     */
    static TiPsar fromString(java.util.StringTokenizer tokens) {
        int i = 1;
        TiPsar record = new TiPsar();
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            if (token.equals(" "))
                continue;
            else if (token.equals("}"))
                break;
            else if (token.equals("{")) {
                // Joins a nested brace group, inner spaces included, into one string such as {3
                // 4}; the numeric parse below then rejects it.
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
                // Position 1 goes to timestamp and position 2 to sar, so {500 12.75} gives 500 and
                // 12.75f; sar is parsed as a Float, and values after the second are counted but
                // ignored.
                switch(i) {
                    case 1:
                         record.timestamp = new Long(token);
                         break;
                    case 2:
                         record.sar = new Float(token);
                         break;
                 }
            } catch (NumberFormatException e) {
                // A bad number, such as 12.5 in the Long timestamp slot, is rethrown unchecked
                // with the parser's message.
                throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
            }
            i++;
        }
        return record;
    }

    static SydatroResultSet parseResult(String rs) {
        SydatroResultSet result = new SydatroResultSet();
        // Braces and spaces are returned as tokens, and this is how both loops see where records
        // begin and end.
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
        buff.append("timestamp=");
        buff.append(this.timestamp);
        buff.append(",");
        buff.append("sar=");
        buff.append(this.sar);
        return buff.toString();
    }

    public java.lang.String getTCLStringOutput() {
        java.lang.StringBuffer buff = new java.lang.StringBuffer();
        buff.append(this.timestamp);
        buff.append(" ");
        buff.append(this.sar);
        return buff.toString();
    }

    public TiPsar() {
        super();
        initFields();
      }

}
