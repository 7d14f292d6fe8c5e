/*
 * Parses a server reply of brace-wrapped records into a SydatroResultSet of GetIndexSymbolList
 * objects, each holding one symbolList string, and writes them back as text. parseResult and
 * fromString share one tokenizer: parseResult finds each opening brace, and fromString consumes
 * that record's tokens up to its closing brace.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

public class GetIndexSymbolList extends SydatroResultSet {

  private String symbolList;


  // Method for initializing the fields to default values
  private void initFields() {

    symbolList = null;
  }

  /**
  * Gets the symbolList attribute of the GetIndexSymbolList object
  *
  * @return   The symbolList value
  */
  public String getSymbolList() {
    return symbolList;
  }

  /**
  * Sets the symbolList attribute of the GetIndexSymbolList object
  *
  * @param  sL  The new symbolList value
  */
  public void setSymbolList(String sL) {
    symbolList = sL;
  }

  /**
   * Only the first value of a record is kept; later values still advance i but match no case. A
   * nested group such as "{A B}" becomes the single value "{A B}" with the inner space kept, so a
   * record "{{A B}}" yields symbolList "{A B}".
   */
  static GetIndexSymbolList fromString(StringTokenizer tokens) {
    int i = 1;
    GetIndexSymbolList cls = new GetIndexSymbolList();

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
              cls.symbolList = new String(token);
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
   * An empty or all-space reply gives an empty set. A token other than a space, an opening brace
   * or a stray closing brace, where a record should start, raises an exception that quotes the
   * whole reply.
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
    buff.append("symbolList=");
    buff.append(symbolList);
    return buff.toString();
  }

  /**
   * A record whose reply held no value prints as "null".
   */
  public String getTCLStringOutput() {
    StringBuffer buff = new StringBuffer();
    buff.append(symbolList);
    return buff.toString();
  }

  public GetIndexSymbolList()
  {
    initFields();
  }
}
