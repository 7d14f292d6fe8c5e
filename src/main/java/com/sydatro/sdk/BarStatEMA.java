package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * One sample per record: a Long timestamp, then the Float movingAverage value.
 */
public class BarStatEMA extends SydatroResultSet {

   // properties
   private Long timestamp;
   private Float movingAverage;

   // initializes all properties
   private void initFields() {
      timestamp = new Long(0);
      movingAverage = new Float(0.000000);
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
   public Float getMovingAverage() {
      return movingAverage;
   }

   public void setMovingAverage(Float movingAverage) {
      this.movingAverage = movingAverage;
   }

  /**
   * Create an instance of BarStatEMA from the tokens passed
   *
   * @param values a <code>StringTokenizer</code> value
   * @return a <code>BarStatEMA</code> value
   */
   static BarStatEMA fromString(StringTokenizer values) {
      // Reads one record from parseResult's tokenizer, beginning after its '{' and ending after
      // its '}', so parsing continues at the next record. An unterminated last record is returned
      // as read, with zeros for missing fields.
      String aToken;
      int i = 1;
      BarStatEMA aResult = new BarStatEMA();

      // Create an instance of BarStatEMA from the string passed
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
            // Everything up to the next '}' is joined into one value, spaces kept, and that value
            // takes the next position.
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
            switch (i) {
               // there is no more parameter token, just ignore
               default: { break; }
               case 1: {
                  aResult.timestamp = new Long(aToken);
                  break;
               }
               case 2: {
                  aResult.movingAverage = new Float(aToken);
                  break;
               }
            }
         } catch (NumberFormatException e) { 
            // Only the message of the NumberFormatException survives.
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
   
      // Only single spaces and braces are structure; a top-level token that is neither throws with
      // the full reply. "{10 0.5} {20 0.75}" yields two records with averages 0.5 and 0.75.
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
         // BarStatEMA object from it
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
      // Matches the positions fromString reads.
      s.append(this.timestamp);
      s.append(" ");
      s.append(this.movingAverage);
      return s.toString();
   }


   // constructor
   public BarStatEMA() {
     initFields();
   }
}
