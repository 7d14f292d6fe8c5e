package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * Holds one timestamp and price pair. fromString reads the values by position, and
 * getTCLStringOutput writes them in the same order.
 */
public class BarNormBars extends SydatroResultSet {

   // properties
   private Long timeStamp;
   private Float price;

   // initializes all properties
   private void initFields() {
      timeStamp = new Long(0);
      price = new Float(0.000000);
   }

   /**
    * 
    * @return timeStamp
    */
   public Long getTimeStamp() {
      return timeStamp;
   }

   /**
    * 
    * @param timestamp
    */
   public void setTimeStamp(Long timestamp) {
      this.timeStamp = timestamp;
   }

   /**
    * 
    * @return price
    */
   public Float getPrice() {
      return price;
   }

   /**
    * 
    * @param price
    */
   public void setPrice(Float price) {
      this.price = price;
   }

  /**
   * Create an instance of BarNormBars from the tokens passed
   *
   * @param values a <code>StringTokenizer</code> value
   * @return a <code>BarNormBars</code> value
   */
   static BarNormBars fromString(StringTokenizer values) {
      // Called by parseResult just after a record's opening '{', sharing its tokenizer. This
      // method consumes tokens through the record's closing '}', so the caller resumes at the next
      // record. If tokens run out first, the partly filled record is returned without error and
      // missing fields stay 0.
      String aToken;
      int i = 1;
      BarNormBars aResult = new BarNormBars();

      // Create an instance of BarNormBars from the string passed
      while (values.hasMoreTokens()) {
         aToken = values.nextToken();
         // ignore space character, useful when read the 
         // calling parameter in the string format:
         // "{...} {...} {...}..."
         if (aToken.equals(" ")) {
            continue;
         }
         // if this is the end of this record, i.e. the 
         // character '}' returned from the parameter list,
         // then return the newly built object
         else if (aToken.equals("}")) {
            return aResult;
         }
         // if the current token is the beginning of the
         // sub token list, then we read all tokens between
         // the next '{' and '}' together because we do not
         // expect any table-within-table
         else if (aToken.equals("{")) {
            StringBuffer subToken = new StringBuffer("{");
            boolean gotAll = false;
            while (values.hasMoreTokens()) {
               aToken = values.nextToken();
               if (aToken.equals("}")) {
                  gotAll = true;
                  subToken.append("}");
                  aToken = subToken.toString();
                  break;
               }
               subToken.append(aToken);
            }
            // throw exception if the closing '}' is not found
            if (!gotAll) {
               throw new RuntimeException(
                  "Exception in parsing result from the server: " +
                  "unexpected end of record");
            }
         }
         try {
            // i counts non-space values, and a braced group counts as one. Value 1 is the
            // timestamp and value 2 the price; later values are counted but skipped.
            switch (i) {
               // there is no more parameter token, just ignore
               default: { break; }
               case 1: {
                  aResult.timeStamp = new Long(aToken);
                  break;
               }
               case 2: {
                  // A float keeps about 7 significant digits, so "123.456789" is stored as
                  // 123.45679.
                  aResult.price = new Float(aToken);
                  break;
               }
            }
         } catch (NumberFormatException e) { 
            throw new RuntimeException(
               "Exception in parsing result from the server: " +
               e.getMessage());
         }
         i++;
      }
      return aResult;
   }

   /**
    * Parse Result Set for this result structure
    * 
    * @param result a <code>String</code> value
    * @return a <code>SydatroResultSet</code> value
    */
   static SydatroResultSet parseResult(String result) {
      String aToken;
      SydatroResultSet resultSet = new SydatroResultSet();
   
      // Delimiters come back as tokens so that braces mark record bounds. Only the space character
      // separates; a tab or newline is an unexpected token and throws. "{100 1.5} {200 2.5}" gives
      // two records, (100, 1.5) and (200, 2.5). An empty string gives an empty set.
      StringTokenizer defaultTokenizer = 
         new StringTokenizer(result, "{} ", true);
   
      // break this large string into smaller strings, each of which
      // contains all parameter values
      while (defaultTokenizer.hasMoreTokens()) {
         aToken = defaultTokenizer.nextToken();
         // ignore space character, useful when read the 
         // calling parameter in the string format:
         // "{...} {...} {...}..."
         if (aToken.equals(" ")) {
            continue;
         }
         // mark the end of a data value provided by the 
         // server
         else if (aToken.equals("}")) {
            // do nothing, just skip
         }
         // read the next parameter value and construct a new
         // BarNormBars object from it
         else if (aToken.equals("{")) {
            resultSet.add(fromString(defaultTokenizer));
         }
         else {
            throw new RuntimeException(
               "Error in parsing result from the server: " +
               "unexpected format of result string: " + result);
         }
      }
      // return the result set
      return resultSet;
   }


   // method to override toString() for Debugging purpose
   public String toString() {
      StringBuffer s = new StringBuffer();
      s.append("timeStamp=");
      s.append(this.timeStamp);
      s.append(",");
      s.append("price=");
      s.append(this.price);
      return s.toString();
   }

   // method to convert to a space separated string of parameters
   // in the format of TCL parameter output from the server
   public String getTCLStringOutput() {
      StringBuffer s = new StringBuffer();
      s.append(this.timeStamp);
      s.append(" ");
      s.append(this.price);
      return s.toString();
   }


   // constructor
   public BarNormBars() {
     initFields();
   }
}
