/*
 * Reads brace-wrapped records from a server reply into a SydatroResultSet of GetSymbolList
 * objects, each carrying one symbols string, and formats them for output. The same tokenizer
 * passes from parseResult into fromString, so after each fromString call parseResult resumes just
 * past that record's closing brace.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

public class GetSymbolList extends SydatroResultSet {

  private String symbols;


  // Method for initializing the fields to default values
  private void initFields() {

    symbols = null;
  }

  /**
  * Gets the symbols attribute of the GetSymbolList object
  *
  * @return   The symbols value
  */
  public String getSymbols() {
    return symbols;
  }

  /**
  * Sets the symbols attribute of the GetSymbolList object
  *
  * @param  S  The new symbols value
  */
  public void setSymbols(String S) {
    symbols = S;
  }

  static GetSymbolList fromString(StringTokenizer tokens) {
    int i = 1;
    GetSymbolList cls = new GetSymbolList();

    while (tokens.hasMoreTokens()) {
      String token = tokens.nextToken();
      if (token.equals(" ")) {
        continue;
      }
      if (token.equals("}")) {
        break;
      }
      // Gathers an inner brace group, spaces included, into one value. The first closing brace
      // ends the group, and running out of tokens before it raises an exception.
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
        // Only position 1 is stored, so a record "{ABC XYZ}" keeps "ABC" and drops "XYZ".
        switch(i) {
          case 1:
            {
              cls.symbols = new String(token);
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
      // Skipping stray closing braces and spaces above lets records sit side by side, as in "{ABC}
      // {XYZ}", which yields two entries.
      lst.add(fromString(tokens));
    } while (true);
    return lst;
  }

  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append("symbols=");
    buff.append(symbols);
    return buff.toString();
  }

  public String getTCLStringOutput() {
    StringBuffer buff = new StringBuffer();
    buff.append(symbols);
    return buff.toString();
  }

  /**
   * symbols starts as null until it is set or parsed.
   */
  public GetSymbolList()
  {
    initFields();
  }
}
