package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * One sample per record: a Long timestamp, then the movingAverage value.
 */
public class BarStatMA extends SydatroResultSet {

   // properties
   private Long timestamp;
   private Double movingAverage;

   // initializes all properties
   private void initFields() {
      timestamp = new Long(0);
      movingAverage = new Double(0.000000);
   }

   /**
    * 
    * @return timestamp
    */
   public Long getTimestamp() {
      return timestamp;
   }

   /**
    * Timestamp
    */
   public void setTimestamp(Long timestamp) {
      this.timestamp = timestamp;
   }

   /**
    * 
    * @return movingAverage
    */
   public Double getMovingAverage() {
      return movingAverage;
   }

   public void setMovingAverage(Double movingAverage) {
      this.movingAverage = movingAverage;
   }

  /**
   * Create an instance of BarStatMA from the tokens passed
   *
   * @param values a <code>StringTokenizer</code> value
   * @return a <code>BarStatMA</code> value
   */
   static BarStatMA fromString(StringTokenizer values) {
      // Starts right after the record's '{' that parseResult consumed and stops after its '}',
      // leaving the shared tokenizer at the next record. Reaching the end of input first returns
      // the partial record with zero defaults rather than throwing.
      String aToken;
      int i = 1;
      BarStatMA aResult = new BarStatMA();

      // Create an instance of BarStatMA from the string passed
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
            // This group may hold any text up to the first '}' and becomes one value. With a
            // nested group, a '{' is copied in, and the later '}' ends the record early.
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
            // Position 1 goes to timestamp and position 2 to movingAverage. A third value onward
            // is counted but ignored.
            switch (i) {
               // there is no more parameter token, just ignore
               default: { break; }
               case 1: {
                  aResult.timestamp = new Long(aToken);
                  break;
               }
               case 2: {
                  aResult.movingAverage = new Double(aToken);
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
   
      // Structure is braces and single spaces only. A top-level '}' is skipped; anything else
      // unexpected throws with the whole reply. "{1 2.0} {2 3.5}" yields samples (1, 2.0) then (2,
      // 3.5), and "" yields none.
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
         // BarStatMA object from it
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
      s.append("movingAverage=");
      s.append(this.movingAverage);
      return s.toString();
   }

   // method to convert to a space separated string of parameters
   // in the format of TCL parameter output from the server
   public String getTCLStringOutput() {
      StringBuffer s = new StringBuffer();
      // Matches the positions fromString reads. A null field prints "null", which fromString would
      // reject.
      s.append(this.timestamp);
      s.append(" ");
      s.append(this.movingAverage);
      return s.toString();
   }


   // constructor
   public BarStatMA() {
     initFields();
   }
}
