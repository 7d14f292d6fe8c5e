package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Not a SydatroResultSet: parseResult returns one object with the time and value of the high and of
 * the low.
 */
public class BarStatHighLow {

   // member variables
   private Long highTime;
   private Double highValue;
   private Long lowTime;
   private Double lowValue;

   // initializes all member variables
   private void initFields() {
      // These zeros remain for any value the reply leaves out.
      highTime = new Long(0);
      highValue = new Double(0.000000);
      lowTime = new Long(0);
      lowValue = new Double(0.000000);
   }

   /**
    * 
    * @return highTime
    */
   public Long getHighTime() {
      return highTime;
   }

   /**
    * Timestamp of the High amount
    */
   public void setHighTime(Long highTime) {
      this.highTime = highTime;
   }

   /**
    * 
    * @return highValue
    */
   public Double getHighValue() {
      return highValue;
   }

   /**
    * High amount
    */
   public void setHighValue(Double highValue) {
      this.highValue = highValue;
   }

   /**
    * 
    * @return lowTime
    */
   public Long getLowTime() {
      return lowTime;
   }

   public void setLowTime(Long lowTime) {
      this.lowTime = lowTime;
   }

   /**
    * 
    * @return lowValue
    */
   public Double getLowValue() {
      return lowValue;
   }

   public void setLowValue(Double lowValue) {
      this.lowValue = lowValue;
   }

  /**
   * Create an instance of BarStatHighLow from the tokens passed
   *
   * @param values a <code>StringTokenizer</code> value
   * @return a <code>BarStatHighLow</code> value
   */
   static BarStatHighLow fromString(StringTokenizer values) {
      // Reads a brace-delimited record from a shared tokenizer through its closing '}'. Positions
      // are highTime, highValue, lowTime, lowValue, and further values are skipped. If tokens run
      // out first, what was read is returned.
      String aToken;
      int i = 1;
      BarStatHighLow aResult = new BarStatHighLow();

      // Create an instance of BarStatHighLow from the string passed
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
            switch (i) {
               // there is no more parameter token, just ignore
               default: { break; }
               case 1: {
                  aResult.highTime = new Long(aToken);
                  break;
               }
               case 2: {
                  aResult.highValue = new Double(aToken);
                  break;
               }
               case 3: {
                  aResult.lowTime = new Long(aToken);
                  break;
               }
               case 4: {
                  aResult.lowValue = new Double(aToken);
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
    * Parse the result for this result structure
    * 
    * @param result a <code>String</code> value
    * @return a <code>BarStatHighLow</code> value
    */
   static BarStatHighLow parseResult(String result) {
      // the result holds a single record without '{}' delimiters,
      // so the whole string is read as space separated values
      StringTokenizer defaultTokenizer = 
         new StringTokenizer(result, " ");
   
      // Braces are not delimiters here, so "{5" fails the Long parse, and that
      // NumberFormatException propagates unwrapped.
      BarStatHighLow resultSet = new BarStatHighLow();

      // read the parameter values in order; a missing value
      // ends the parsing
      try {
         // Values are read in groups of four, each full group overwriting the last. A short
         // trailing group overwrites only its leading fields and then ends in a swallowed
         // NoSuchElementException. "5 9.5 7 1.25" gives high 9.5 at 5 and low 1.25 at 7, while "5
         // 9.5 7 1.25 8" changes only highTime, to 8.
         while (defaultTokenizer.hasMoreTokens()) {
            resultSet.highTime = 
               new Long(defaultTokenizer.nextToken());
            resultSet.highValue = 
               new Double(defaultTokenizer.nextToken());
            // A time written as "7.0", or beyond the long range, throws NumberFormatException.
            resultSet.lowTime = 
               new Long(defaultTokenizer.nextToken());
            resultSet.lowValue = 
               new Double(defaultTokenizer.nextToken());
         }
      } catch (NoSuchElementException e) {}
      // return the result
      return resultSet;
   }


   // method to override toString() for Debugging purpose
   public String toString() {
      StringBuffer s = new StringBuffer();
      s.append("highTime=");
      s.append(this.highTime);
      s.append(",");
      s.append("highValue=");
      s.append(this.highValue);
      s.append(",");
      s.append("lowTime=");
      s.append(this.lowTime);
      s.append(",");
      s.append("lowValue=");
      s.append(this.lowValue);
      return s.toString();
   }

   // method to convert to a space separated string of parameters
   // in the format of TCL parameter output from the server
   public String getTCLStringOutput() {
      StringBuffer s = new StringBuffer();
      // Written in the order parseResult reads, so this output parses back to equal values unless
      // a field is null.
      s.append(this.highTime);
      s.append(" ");
      s.append(this.highValue);
      s.append(" ");
      s.append(this.lowTime);
      s.append(" ");
      s.append(this.lowValue);
      return s.toString();
   }


   // constructor
   public BarStatHighLow() {
     initFields();
   }
}
