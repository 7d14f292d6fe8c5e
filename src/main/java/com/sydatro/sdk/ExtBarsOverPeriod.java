package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * One bar record of fourteen positional fields from a server reply, read in declaration order:
 * timestamp, open, close, high, low, volume, start and end bid, start and end ask, vwap, the two
 * averages and the trade count.
 */
public class ExtBarsOverPeriod extends SydatroResultSet {

  private Long timeStamp;
  private Double openPrice;
  private Double closePrice;
  private Double highPrice;
  private Double lowPrice;
  private Integer volume;
  private Double startBid;
  private Double endBid;
  private Double startAsk;
  private Double endAsk;
  private Double vwap;
  private Double startAverage;
  private Double stopAverage;
  private Integer numTrades;


  // Method for initializing the fields to default values
  private void initFields() {

    timeStamp = new Long(0);
    openPrice = new Double(0.0);
    closePrice = new Double(0.0);
    highPrice = new Double(0.0);
    lowPrice = new Double(0.0);
    volume = new Integer(0);
    startBid = new Double(0.0);
    endBid = new Double(0.0);
    startAsk = new Double(0.0);
    endAsk = new Double(0.0);
    vwap = new Double(0.0);
    startAverage = new Double(0.0);
    stopAverage = new Double(0.0);
    numTrades = new Integer(0);
  }

  /**
  * Gets the time attribute of the ExtBarsOverPeriod object
  *
  * @return   The time value
  */
  public Long getTimeStamp() {
    return timeStamp;
  }

  /**
  * Sets the time attribute of the ExtBarsOverPeriod object
  *
  * @param  T  The new time value
  */
  public void setTimeStamp(Long T) {
    timeStamp = T;
  }

  /**
  * Gets the open attribute of the ExtBarsOverPeriod object
  *
  * @return   The open value
  */
  public Double getOpenPrice() {
    return openPrice;
  }

  /**
  * Sets the open attribute of the ExtBarsOverPeriod object
  *
  * @param  O  The new open value
  */
  public void setOpenPrice(Double O) {
    openPrice = O;
  }

  /**
  * Gets the close attribute of the ExtBarsOverPeriod object
  *
  * @return   The close value
  */
  public Double getClosePrice() {
    return closePrice;
  }

  /**
  * Sets the close attribute of the ExtBarsOverPeriod object
  *
  * @param  C  The new close value
  */
  public void setClosePrice(Double C) {
    closePrice = C;
  }

  /**
  * Gets the high attribute of the ExtBarsOverPeriod object
  *
  * @return   The high value
  */
  public Double getHighPrice() {
    return highPrice;
  }

  /**
  * Sets the high attribute of the ExtBarsOverPeriod object
  *
  * @param  H  The new high value
  */
  public void setHighPrice(Double H) {
    highPrice = H;
  }

  /**
  * Gets the low attribute of the ExtBarsOverPeriod object
  *
  * @return   The low value
  */
  public Double getLowPrice() {
    return lowPrice;
  }

  /**
  * Sets the low attribute of the ExtBarsOverPeriod object
  *
  * @param  L  The new low value
  */
  public void setLowPrice(Double L) {
    lowPrice = L;
  }

  /**
  * Gets the volume attribute of the ExtBarsOverPeriod object
  *
  * @return   The volume value
  */
  public Integer getVolume() {
    return volume;
  }

  /**
  * Sets the volume attribute of the ExtBarsOverPeriod object
  *
  * @param  V  The new volume value
  */
  public void setVolume(Integer V) {
    volume = V;
  }

  /**
  * Gets the startBid attribute of the ExtBarsOverPeriod object
  *
  * @return   The startBid value
  */
  public Double getStartBid() {
    return startBid;
  }

  /**
  * Sets the startBid attribute of the ExtBarsOverPeriod object
  *
  * @param  sB  The new startBid value
  */
  public void setStartBid(Double sB) {
    startBid = sB;
  }

  /**
  * Gets the endBid attribute of the ExtBarsOverPeriod object
  *
  * @return   The endBid value
  */
  public Double getEndBid() {
    return endBid;
  }

  /**
  * Sets the endBid attribute of the ExtBarsOverPeriod object
  *
  * @param  eB  The new endBid value
  */
  public void setEndBid(Double eB) {
    endBid = eB;
  }

  /**
  * Gets the startAsk attribute of the ExtBarsOverPeriod object
  *
  * @return   The startAsk value
  */
  public Double getStartAsk() {
    return startAsk;
  }

  /**
  * Sets the startAsk attribute of the ExtBarsOverPeriod object
  *
  * @param  sA  The new startAsk value
  */
  public void setStartAsk(Double sA) {
    startAsk = sA;
  }

  /**
  * Gets the endAsk attribute of the ExtBarsOverPeriod object
  *
  * @return   The endAsk value
  */
  public Double getEndAsk() {
    return endAsk;
  }

  /**
  * Sets the endAsk attribute of the ExtBarsOverPeriod object
  *
  * @param  eA  The new endAsk value
  */
  public void setEndAsk(Double eA) {
    endAsk = eA;
  }

  /**
  * Gets the vWAP attribute of the ExtBarsOverPeriod object
  *
  * @return   The vWAP value
  */
  public Double getVwap() {
    return vwap;
  }

  /**
  * Sets the vWAP attribute of the ExtBarsOverPeriod object
  *
  * @param  vW  The new vWAP value
  */
  public void setVwap(Double vW) {
    vwap = vW;
  }

  /**
  * Gets the startAverage attribute of the ExtBarsOverPeriod object
  *
  * @return   The startAverage value
  */
  public Double getStartAverage() {
    return startAverage;
  }

  /**
  * Sets the startAverage attribute of the ExtBarsOverPeriod object
  *
  * @param  sA  The new startAverage value
  */
  public void setStartAverage(Double sA) {
    startAverage = sA;
  }

  /**
  * Gets the stopAverage attribute of the ExtBarsOverPeriod object
  *
  * @return   The stopAverage value
  */
  public Double getStopAverage() {
    return stopAverage;
  }

  /**
  * Sets the stopAverage attribute of the ExtBarsOverPeriod object
  *
  * @param  sA  The new stopAverage value
  */
  public void setStopAverage(Double sA) {
    stopAverage = sA;
  }

  /**
  * Gets the numTrades attribute of the ExtBarsOverPeriod object
  *
  * @return   The numTrades value
  */
  public Integer getNumTrades() {
    return numTrades;
  }

  /**
  * Sets the numTrades attribute of the ExtBarsOverPeriod object
  *
  * @param  nT  The new numTrades value
  */
  public void setNumTrades(Integer nT) {
    numTrades = nT;
  }

  /**
   * Reads one record's fields by position. i counts fields read, not tokens, so spaces do not
   * shift the mapping. Reading stops at the record's closing brace, or at the end of input without
   * error if that brace never comes. Fields past the fourteenth are read and dropped.
   */
  static ExtBarsOverPeriod fromString(StringTokenizer tokens) {
    int i = 1;
    ExtBarsOverPeriod cls = new ExtBarsOverPeriod();

    while (tokens.hasMoreTokens()) {
      String token = tokens.nextToken();
      if (token.equals(" ")) {
        continue;
      }
      if (token.equals("}")) {
        break;
      }
      // A field wrapped in braces is taken whole up to the first closing brace, with spaces and
      // braces kept. "{1 2}" becomes the single token "{1 2}", which no numeric field here
      // accepts.
      if (token.equals("{")) {
        StringBuffer cmpBuf = new StringBuffer("{");
        boolean done = false;
        while (tokens.hasMoreTokens()) {
          token = tokens.nextToken();
          if (token.equals("}")) {
            done = true;
            cmpBuf.append("}");
            token = cmpBuf.toString();
            break;
          }
          cmpBuf.append(token);
        }
        if (!done) {
          throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
        }
      }
      try {
        switch(i) {
          case 1:
            {
              // Long rejects a decimal point, so "1.5" here fails the record.
              cls.timeStamp = new Long(token);
              break;
            }
          case 2:
            {
              cls.openPrice = new Double(token);
              break;
            }
          case 3:
            {
              cls.closePrice = new Double(token);
              break;
            }
          case 4:
            {
              cls.highPrice = new Double(token);
              break;
            }
          case 5:
            {
              cls.lowPrice = new Double(token);
              break;
            }
          case 6:
            {
              // Volume and numTrades are int-sized. "2147483648" overflows and is reported as a
              // parse failure rather than wrapping.
              cls.volume = new Integer(token);
              break;
            }
          case 7:
            {
              cls.startBid = new Double(token);
              break;
            }
          case 8:
            {
              cls.endBid = new Double(token);
              break;
            }
          case 9:
            {
              cls.startAsk = new Double(token);
              break;
            }
          case 10:
            {
              cls.endAsk = new Double(token);
              break;
            }
          case 11:
            {
              cls.vwap = new Double(token);
              break;
            }
          case 12:
            {
              cls.startAverage = new Double(token);
              break;
            }
          case 13:
            {
              cls.stopAverage = new Double(token);
              break;
            }
          case 14:
            {
              cls.numTrades = new Integer(token);
              break;
            }
        }
      } catch(NumberFormatException e) {
        throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
      }
      i++;
    }
    return cls;
  }

  /**
   * Expects zero or more brace-wrapped records separated by spaces; an empty string gives an empty
   * result. Any other token at this level fails the whole reply, and the message includes the full
   * reply text.
   */
  static SydatroResultSet parseResult(String result) {
    SydatroResultSet lst = new SydatroResultSet();
    StringTokenizer tokens = new StringTokenizer(result, "{} ", true);
    do {
      if (!tokens.hasMoreTokens()) {
        break;
      }
      String token = tokens.nextToken();
      if (token.equals(" "))
      {
        continue;
      }
      // fromString consumes each record's closing brace, so a brace seen here is surplus and is
      // skipped.
      if (token.equals("}"))
      {
        continue;
      }
      if (!token.equals("{"))
      {
        throw new RuntimeException("Error in parsing result from the server: unexpected format of result string: " + result);
      }
      lst.add(fromString(tokens));
    } while (true);
    return lst;
  }

  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append("timeStamp=");
    buff.append(timeStamp);
    buff.append(",");
    buff.append("openPrice=");
    buff.append(openPrice);
    buff.append(",");
    buff.append("closePrice=");
    buff.append(closePrice);
    buff.append(",");
    buff.append("highPrice=");
    buff.append(highPrice);
    buff.append(",");
    buff.append("lowPrice=");
    buff.append(lowPrice);
    buff.append(",");
    buff.append("volume=");
    buff.append(volume);
    buff.append(",");
    buff.append("startBid=");
    buff.append(startBid);
    buff.append(",");
    buff.append("endBid=");
    buff.append(endBid);
    buff.append(",");
    buff.append("startAsk=");
    buff.append(startAsk);
    buff.append(",");
    buff.append("endAsk=");
    buff.append(endAsk);
    buff.append(",");
    buff.append("vwap=");
    buff.append(vwap);
    buff.append(",");
    buff.append("startAverage=");
    buff.append(startAverage);
    buff.append(",");
    buff.append("stopAverage=");
    buff.append(stopAverage);
    buff.append(",");
    buff.append("numTrades=");
    buff.append(numTrades);
    return buff.toString();
  }

  /**
   * Fields are joined by single spaces in the order fromString assigns them, so the output lines
   * up with the record layout.
   */
  public String getTCLStringOutput() {
    StringBuffer buff = new StringBuffer();
    buff.append(timeStamp);
    buff.append(" " + openPrice);
    buff.append(" " + closePrice);
    buff.append(" " + highPrice);
    buff.append(" " + lowPrice);
    buff.append(" " + volume);
    buff.append(" " + startBid);
    buff.append(" " + endBid);
    buff.append(" " + startAsk);
    buff.append(" " + endAsk);
    buff.append(" " + vwap);
    buff.append(" " + startAverage);
    buff.append(" " + stopAverage);
    buff.append(" " + numTrades);
    return buff.toString();
  }

  public ExtBarsOverPeriod()
  {
    initFields();
  }
}
