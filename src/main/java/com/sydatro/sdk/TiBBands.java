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
   /**
    * Unset fields read as zero, not null. A record with fewer than four values still gives a
    * number from every getter.
    */
   private Long timeStamp;
   private Double movingAverage;
   private Double upperBBand;
   private Double lowerBBand;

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
     * Reads one record after its opening "{" has been consumed. Values fill timeStamp,
     * movingAverage, upperBBand and lowerBBand in that order. Extra values are dropped, and
     * missing ones keep their zero.
     */
    static TiBBands fromString(java.util.StringTokenizer tokens) {
        int i = 1;
        TiBBands _fromString_result = new TiBBands();
        // Running out of input before "}" is not an error here; the partly filled record is
        // returned.
        while (tokens.hasMoreTokens()) {
            String _tmp = tokens.nextToken();
            if (_tmp.equals(" "))
                continue;
            else if (_tmp.equals("}"))
                break;
            else if (_tmp.equals("{")) {
                // A nested braced group counts as one value, kept with its braces and inner
                // spaces, e.g. "{1 2}". That text is not a number, so it fails to parse in
                // positions one to four.
                java.lang.StringBuffer buff =
                        new java.lang.StringBuffer("{");
                boolean isClosed = false;
                while (tokens.hasMoreTokens()) {
                    _tmp = tokens.nextToken();
                    if (_tmp.equals("}")) {
                        isClosed = true;
                        buff.append("}");
                        _tmp = buff.toString();
                        break;
                    } else
                        buff.append(_tmp);
                }
                if (isClosed == false)
                    throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
            }
            // Long rejects a decimal point, so "1.5" as the timestamp ends the whole parse.
            try {
                switch(i) {
                    case 1:
                         _fromString_result.timeStamp = new Long(_tmp);
                         break;
                    case 2:
                         _fromString_result.movingAverage = new Double(_tmp);
                         break;
                    case 3:
                         _fromString_result.upperBBand = new Double(_tmp);
                         break;
                    case 4:
                         _fromString_result.lowerBBand = new Double(_tmp);
                         break;
                 }
            } catch (NumberFormatException e) {
                throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
            }
            i++;
        }
        return _fromString_result;
    }

    /**
     * Only "{", "}" and the space character separate values, so a tab or newline stays inside a
     * value. An empty string gives an empty result set.
     */
    static SydatroResultSet parseResult(String rs) {
        SydatroResultSet _parseResult_result = new SydatroResultSet();
        java.util.StringTokenizer tokens = new java.util.StringTokenizer(rs , "{} ", true);
        while (tokens.hasMoreTokens()) {
            String _tmp = tokens.nextToken();
            // Stray "}" between records are skipped, but any value outside braces rejects the
            // whole string.
            if (_tmp.equals(" "))
                continue;
            else if (_tmp.equals("}"))
                continue;
            else if (_tmp.equals("{"))
                _parseResult_result.add(fromString(tokens));
            else
                throw new RuntimeException("Error in parsing result from the server: unexpected format of result string: " + rs);
        }
        return _parseResult_result;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer _toString_buff = new java.lang.StringBuffer();
        _toString_buff.append("timeStamp=");
        _toString_buff.append(this.timeStamp);
        _toString_buff.append(",");
        _toString_buff.append("movingAverage=");
        _toString_buff.append(this.movingAverage);
        _toString_buff.append(",");
        _toString_buff.append("upperBBand=");
        _toString_buff.append(this.upperBBand);
        _toString_buff.append(",");
        _toString_buff.append("lowerBBand=");
        _toString_buff.append(this.lowerBBand);
        return _toString_buff.toString();
    }

    /**
     * Same order as fromString reads, but without braces, so parseResult would reject this text.
     */
    public java.lang.String getTCLStringOutput() {
        java.lang.StringBuffer _getTCLStringOutput_buff = new java.lang.StringBuffer();
        _getTCLStringOutput_buff.append(this.timeStamp);
        _getTCLStringOutput_buff.append(" ");
        _getTCLStringOutput_buff.append(this.movingAverage);
        _getTCLStringOutput_buff.append(" ");
        _getTCLStringOutput_buff.append(this.upperBBand);
        _getTCLStringOutput_buff.append(" ");
        _getTCLStringOutput_buff.append(this.lowerBBand);
        return _getTCLStringOutput_buff.toString();
    }

    public TiBBands() {
        super();
        initFields();
      }

}
