/*
 * Turns a server reply made of brace-wrapped records into a SydatroResultSet of DepthOfMarket
 * objects, each holding a numeric time and a quotes string, and renders them back as text.
 * parseResult walks the reply and, at every opening brace, hands the shared tokenizer to
 * fromString. fromString reads fields by position until the closing brace. Because both methods
 * advance the same tokenizer, each record's tokens are consumed exactly once.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

public class DepthOfMarket extends SydatroResultSet {

  private Long time;
  private String quotes;


  // Method for initializing the fields to default values
  private void initFields() {

    time = new Long(0);
    quotes = null;
  }

  /**
  * Gets the time attribute of the DepthOfMarket object
  *
  * @return   The time value
  */
  public Long getTime() {
    return time;
  }

  /**
  * Sets the time attribute of the DepthOfMarket object
  *
  * @param  _time  The new time value
  */
  public void setTime(Long _time) {
    time = _time;
  }

  /**
  * Gets the qUOTES attribute of the DepthOfMarket object
  *
  * @return   The qUOTES value
  */
  public String getQuotes() {
    return quotes;
  }

  /**
  * Sets the qUOTES attribute of the DepthOfMarket object
  *
  * @param  Q  The new qUOTES value
  */
  public void setQuotes(String Q) {
    quotes = Q;
  }

  /**
   * Field order is fixed: the first value becomes time, the second becomes quotes, and any later
   * values are read but dropped. A brace group is gathered into one value with its braces kept, so
   * "{123 {a b}}" gives time 123 and quotes "{a b}". If the tokens run out before a closing brace,
   * the partly filled record is returned.
   */
  static DepthOfMarket fromString(StringTokenizer tokens) {
    int i = 1;
    DepthOfMarket cls = new DepthOfMarket();

    while (tokens.hasMoreTokens()) {
      String token = tokens.nextToken();
      if (token.equals(" ")) {
        continue;
      }
      if (token.equals("}")) {
        break;
      }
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
              cls.time = new Long(token);
              break;
            }
          case 2:
            {
              cls.quotes = new String(token);
              break;
            }
        }
      } catch(NumberFormatException e) {
        // A time that is not a whole number, such as "12.5", surfaces as a RuntimeException
        // carrying the parser's message.
        throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
      }
      i++;
    }
    return cls;
  }

  static SydatroResultSet parseResult(String result) {
    SydatroResultSet lst = new SydatroResultSet();
    // Delimiters are returned as tokens so that braces and spaces can be told apart from values.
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
    buff.append("time=");
    buff.append(time);
    buff.append(",");
    buff.append("quotes=");
    buff.append(quotes);
    return buff.toString();
  }

  public String getTCLStringOutput() {
    StringBuffer buff = new StringBuffer();
    buff.append(time);
    buff.append(" " + quotes);
    return buff.toString();
  }

  public DepthOfMarket()
  {
    initFields();
  }
}
