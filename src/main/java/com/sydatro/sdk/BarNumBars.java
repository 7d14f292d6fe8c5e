package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Not a SydatroResultSet: parseResult yields a single object holding two counts.
 */
public class BarNumBars {

   // member variables
   private Integer numberOfBars;
   private Integer numberOfBarsAdded;

   // initializes all member variables
   private void initFields() {
      // These zeros remain when the reply is empty or stops before a value.
      numberOfBars = new Integer(0);
      numberOfBarsAdded = new Integer(0);
   }

   /**
    * 
    * @return numberOfBars
    */
   public Integer getNumberOfBars() {
      return numberOfBars;
   }

   public void setNumberOfBars(Integer numberOfBars) {
      this.numberOfBars = numberOfBars;
   }

   public Integer getNumberOfBarsAdded() {
      return numberOfBarsAdded;
   }

   public void setNumberOfBarsAdded(Integer numberOfBarsAdded) {
      this.numberOfBarsAdded = numberOfBarsAdded;
   }

  /**
   * Create an instance of BarNumBars from the tokens passed
   *
   * @param values a <code>StringTokenizer</code> value
   * @return a <code>BarNumBars</code> value
   */
   static BarNumBars fromString(StringTokenizer values) {
      // Reads one brace-delimited record from a shared tokenizer and stops after its closing '}'.
      // The first value is numberOfBars and the second numberOfBarsAdded; later ones are ignored.
      // If tokens run out first, what was read is returned.
      String aToken;
      int i = 1;
      BarNumBars aResult = new BarNumBars();

      // Create an instance of BarNumBars from the string passed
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
                  aResult.numberOfBars = new Integer(aToken);
                  break;
               }
               case 2: {
                  aResult.numberOfBarsAdded = new Integer(aToken);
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
    * @return a <code>BarNumBars</code> value
    */
   static BarNumBars parseResult(String result) {
      // the result holds a single record without '{}' delimiters,
      // so the whole string is read as space separated values
      StringTokenizer defaultTokenizer = 
         new StringTokenizer(result, " ");
   
      // Braces are not delimiters here, so "{10 3}" fails the Integer parse, and that
      // NumberFormatException propagates unwrapped.
      BarNumBars resultSet = new BarNumBars();

      // read the parameter values in order; a missing value
      // ends the parsing
      try {
         // Values are taken in pairs, and each full pair overwrites the last. With an odd count
         // the second read throws NoSuchElementException, which is swallowed. So "10 3 12" yields
         // numberOfBars 12 and numberOfBarsAdded 3, while "10 3" yields 10 and 3.
         while (defaultTokenizer.hasMoreTokens()) {
            resultSet.numberOfBars = 
               new Integer(defaultTokenizer.nextToken());
            // A value beyond the int range, such as 3000000000, throws NumberFormatException.
            resultSet.numberOfBarsAdded = 
               new Integer(defaultTokenizer.nextToken());
         }
      } catch (NoSuchElementException e) {}
      // return the result
      return resultSet;
   }


   // method to override toString() for Debugging purpose
   public String toString() {
      StringBuffer s = new StringBuffer();
      s.append("numberOfBars=");
      s.append(this.numberOfBars);
      s.append(",");
      s.append("numberOfBarsAdded=");
      s.append(this.numberOfBarsAdded);
      return s.toString();
   }

   // method to convert to a space separated string of parameters
   // in the format of TCL parameter output from the server
   public String getTCLStringOutput() {
      StringBuffer s = new StringBuffer();
      // The pair is written in the order parseResult reads it, so "10 3" round-trips.
      s.append(this.numberOfBars);
      s.append(" ");
      s.append(this.numberOfBarsAdded);
      return s.toString();
   }


   // constructor
   public BarNumBars() {
     initFields();
   }
}
