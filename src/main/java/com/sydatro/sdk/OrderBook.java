package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * Wraps one OrderBookRecord for each brace-wrapped record in the reply.
 */
public class OrderBook extends SydatroResultSet {

  private OrderBookRecord orderBook;


  // Method for initializing the fields to default values
  private void initFields() {

    orderBook = new OrderBookRecord();
  }

  /**
  * Gets the orderBook attribute of the OrderBook object
  *
  * @return   The orderBook value
  */
  public OrderBookRecord getOrderBook() {
    return orderBook;
  }

  /**
  * Sets the orderBook attribute of the OrderBook object
  *
  * @param  oBR  The new orderBook value
  */
  public void setOrderBook(OrderBookRecord oBR) {
    orderBook = oBR;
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
      OrderBook inst = new OrderBook();
      // The tokenizer is shared, so wherever OrderBookRecord.fromString leaves it is where
      // scanning for the next record resumes.
      inst.orderBook = OrderBookRecord.fromString(tokens, "{", "}");
      lst.add(inst);continue;
    } while (true);
    return lst;
  }

  /**
   * Throws NullPointerException if setOrderBook was given null.
   */
  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append(orderBook.toString());
    return buff.toString();
  }

  public String getTCLStringOutput() {
    StringBuffer buff = new StringBuffer();
    buff.append(orderBook.getTCLStringOutput());
    return buff.toString();
  }

  public OrderBook()
  {
    initFields();
  }
}
