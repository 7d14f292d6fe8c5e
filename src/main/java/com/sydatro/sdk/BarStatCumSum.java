package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * One sample per record: the timestamp, then the sum.
 */
public class BarStatCumSum extends SydatroResultSet {

   // properties
   private Long timestamp;
   private Double sum;

   // initializes all properties
   private void initFields() {
      timestamp = new Long(0);
      sum = new Double(0.000000);
   }

   /**
    * 
    * @return timestamp
    */
   public Long getTimestamp() {
      return timestamp;
   }

   /**
    * 
    * @param sampledTime
    */
   public void setTimestamp(Long sampledTime) {
      this.timestamp = sampledTime;
   }

   /**
    * 
    * @return sum
    */
   public Double getSum() {
      return sum;
   }

   /**
    * 
    * @param sum
    */
   public void setSum(Double sum) {
      this.sum = sum;
   }

  /**
   * Create an instance of BarStatCumSum from the tokens passed
   *
   * @param values a <code>StringTokenizer</code> value
   * @return a <code>BarStatCumSum</code> value
   */
   static BarStatCumSum fromString(StringTokenizer values) {
      // Shares parseResult's tokenizer, starting just after a record's '{' and consuming through
      // its '}'. A reply cut off before that '}' still yields a record, with unread fields left at
      // 0.
      String aToken;
      int i = 1;
      BarStatCumSum aResult = new BarStatCumSum();

      // Create an instance of BarStatCumSum from the string passed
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
            // Position 1 is the timestamp and position 2 the sum. A braced group occupies one
            // position, and extra values are skipped.
            switch (i) {
               // there is no more parameter token, just ignore
               default: { break; }
               case 1: {
                  // Long accepts only a signed decimal integer, so "1.5e3" or "1000.0" throws
                  // here.
                  aResult.timestamp = new Long(aToken);
                  break;
               }
               case 2: {
                  aResult.sum = new Double(aToken);
                  break;
               }
            }
         } catch (NumberFormatException e) { 
            // The RuntimeException carries only the parse message, not the cause.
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
   
      // Records sit in braces separated by single spaces. A '}' at top level is ignored, so "{5
      // 2.5}}" still gives one record, while a newline or a bare number throws. "{5 2.5} {6 4.0}"
      // yields (5, 2.5) and (6, 4.0) in that order.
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
         // BarStatCumSum object from it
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
      s.append("timestamp=");
      s.append(this.timestamp);
      s.append(",");
      s.append("sum=");
      s.append(this.sum);
      return s.toString();
   }

   // method to convert to a space separated string of parameters
   // in the format of TCL parameter output from the server
   public String getTCLStringOutput() {
      StringBuffer s = new StringBuffer();
      // The same two values fromString reads, in the same order. A null field prints "null" and
      // cannot be read back.
      s.append(this.timestamp);
      s.append(" ");
      s.append(this.sum);
      return s.toString();
   }


   // constructor
   public BarStatCumSum() {
     initFields();
   }
}
