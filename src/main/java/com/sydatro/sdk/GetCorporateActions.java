package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * One corporate-action record of ten positional fields: the action type, seven Float fields from
 * value through splitRatio, then newSymbol and cusip as strings.
 */
public class GetCorporateActions extends SydatroResultSet {

  private String actionType;
  private Float value;
  private Float exDate;
  private Float recordDate;
  private Float payDate;
  private Float applicationDate;
  private Float dividendRatio;
  private Float splitRatio;
  private String newSymbol;
  private String cusip;


  // Method for initializing the fields to default values
  private void initFields() {

    // String fields default to null and numeric ones to zero. These values remain for any field
    // the record omits.
    actionType = null;
    value = new Float(0.0);
    exDate = new Float(0.0);
    recordDate = new Float(0.0);
    payDate = new Float(0.0);
    applicationDate = new Float(0.0);
    dividendRatio = new Float(0.0);
    splitRatio = new Float(0.0);
    newSymbol = null;
    cusip = null;
  }

  /**
  * Gets the actionType attribute of the GetCorporateActions object
  *
  * @return   The actionType value
  */
  public String getActionType() {
    return actionType;
  }

  /**
  * Sets the actionType attribute of the GetCorporateActions object
  *
  * @param  aT  The new actionType value
  */
  public void setActionType(String aT) {
    actionType = aT;
  }

  /**
  * Gets the value attribute of the GetCorporateActions object
  *
  * @return   The value value
  */
  public Float getValue() {
    return value;
  }

  /**
  * Sets the value attribute of the GetCorporateActions object
  *
  * @param  v  The new value value
  */
  public void setValue(Float v) {
    value = v;
  }

  /**
  * Gets the exDate attribute of the GetCorporateActions object
  *
  * @return   The exDate value
  */
  public Float getExDate() {
    return exDate;
  }

  /**
  * Sets the exDate attribute of the GetCorporateActions object
  *
  * @param  eD  The new exDate value
  */
  public void setExDate(Float eD) {
    exDate = eD;
  }

  /**
  * Gets the recordDate attribute of the GetCorporateActions object
  *
  * @return   The recordDate value
  */
  public Float getRecordDate() {
    return recordDate;
  }

  /**
  * Sets the recordDate attribute of the GetCorporateActions object
  *
  * @param  rD  The new recordDate value
  */
  public void setRecordDate(Float rD) {
    recordDate = rD;
  }

  /**
  * Gets the payDate attribute of the GetCorporateActions object
  *
  * @return   The payDate value
  */
  public Float getPayDate() {
    return payDate;
  }

  /**
  * Sets the payDate attribute of the GetCorporateActions object
  *
  * @param  pD  The new payDate value
  */
  public void setPayDate(Float pD) {
    payDate = pD;
  }

  /**
  * Gets the applicationDate attribute of the GetCorporateActions object
  *
  * @return   The applicationDate value
  */
  public Float getApplicationDate() {
    return applicationDate;
  }

  /**
  * Sets the applicationDate attribute of the GetCorporateActions object
  *
  * @param  aD  The new applicationDate value
  */
  public void setApplicationDate(Float aD) {
    applicationDate = aD;
  }

  /**
  * Gets the dividendRatio attribute of the GetCorporateActions object
  *
  * @return   The dividendRatio value
  */
  public Float getDividendRatio() {
    return dividendRatio;
  }

  /**
  * Sets the dividendRatio attribute of the GetCorporateActions object
  *
  * @param  dR  The new dividendRatio value
  */
  public void setDividendRatio(Float dR) {
    dividendRatio = dR;
  }

  /**
  * Gets the splitRatio attribute of the GetCorporateActions object
  *
  * @return   The splitRatio value
  */
  public Float getSplitRatio() {
    return splitRatio;
  }

  /**
  * Sets the splitRatio attribute of the GetCorporateActions object
  *
  * @param  sR  The new splitRatio value
  */
  public void setSplitRatio(Float sR) {
    splitRatio = sR;
  }

  /**
  * Gets the newSymbol attribute of the GetCorporateActions object
  *
  * @return   The newSymbol value
  */
  public String getNewSymbol() {
    return newSymbol;
  }

  /**
  * Sets the newSymbol attribute of the GetCorporateActions object
  *
  * @param  nS  The new newSymbol value
  */
  public void setNewSymbol(String nS) {
    newSymbol = nS;
  }

  /**
  * Gets the cusip attribute of the GetCorporateActions object
  *
  * @return   The cusip value
  */
  public String getCusip() {
    return cusip;
  }

  /**
  * Sets the cusip attribute of the GetCorporateActions object
  *
  * @param  C  The new cusip value
  */
  public void setCusip(String C) {
    cusip = C;
  }

  /**
   * Positional reader: fields map by count, spaces are skipped, a closing brace ends the record,
   * and fields past the tenth are dropped. If input ends before the closing brace, the partly
   * filled record is returned.
   */
  static GetCorporateActions fromString(StringTokenizer tokens) {
    int i = 1;
    GetCorporateActions cls = new GetCorporateActions();

    while (tokens.hasMoreTokens()) {
      String token = tokens.nextToken();
      if (token.equals(" ")) {
        continue;
      }
      if (token.equals("}")) {
        break;
      }
      // Braced fields keep their braces, so a multi-word action type or symbol arrives as "{A B}",
      // not "A B".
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
              // String fields accept any token, so only the Float fields can fail to parse.
              cls.actionType = new String(token);
              break;
            }
          case 2:
            {
              // Float keeps integers exactly only up to 16777216, so "16777217" reads back as
              // 1.6777216E7. Float also accepts forms such as "1e3" and "NaN".
              cls.value = new Float(token);
              break;
            }
          case 3:
            {
              cls.exDate = new Float(token);
              break;
            }
          case 4:
            {
              cls.recordDate = new Float(token);
              break;
            }
          case 5:
            {
              cls.payDate = new Float(token);
              break;
            }
          case 6:
            {
              cls.applicationDate = new Float(token);
              break;
            }
          case 7:
            {
              cls.dividendRatio = new Float(token);
              break;
            }
          case 8:
            {
              cls.splitRatio = new Float(token);
              break;
            }
          case 9:
            {
              cls.newSymbol = new String(token);
              break;
            }
          case 10:
            {
              cls.cusip = new String(token);
              break;
            }
        }
      } catch(NumberFormatException e) {
        // Callers see a RuntimeException carrying the NumberFormatException message, and the
        // record being built is discarded.
        throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
      }
      i++;
    }
    return cls;
  }

  /**
   * Each brace-wrapped record becomes one GetCorporateActions. A stray closing brace or space is
   * skipped, and any other top-level token fails the whole reply.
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
    buff.append("actionType=");
    buff.append(actionType);
    buff.append(",");
    buff.append("value=");
    buff.append(value);
    buff.append(",");
    buff.append("exDate=");
    buff.append(exDate);
    buff.append(",");
    buff.append("recordDate=");
    buff.append(recordDate);
    buff.append(",");
    buff.append("payDate=");
    buff.append(payDate);
    buff.append(",");
    buff.append("applicationDate=");
    buff.append(applicationDate);
    buff.append(",");
    buff.append("dividendRatio=");
    buff.append(dividendRatio);
    buff.append(",");
    buff.append("splitRatio=");
    buff.append(splitRatio);
    buff.append(",");
    buff.append("newSymbol=");
    buff.append(newSymbol);
    buff.append(",");
    buff.append("cusip=");
    buff.append(cusip);
    return buff.toString();
  }

  /**
   * Null strings print as "null", so an absent newSymbol or cusip cannot be told apart from the
   * text "null".
   */
  public String getTCLStringOutput() {
    StringBuffer buff = new StringBuffer();
    buff.append(actionType);
    buff.append(" " + value);
    buff.append(" " + exDate);
    buff.append(" " + recordDate);
    buff.append(" " + payDate);
    buff.append(" " + applicationDate);
    buff.append(" " + dividendRatio);
    buff.append(" " + splitRatio);
    buff.append(" " + newSymbol);
    buff.append(" " + cusip);
    return buff.toString();
  }

  public GetCorporateActions()
  {
    initFields();
  }
}
