package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * One bar per record, read by position: timestamp, open, close, high, low, volume.
 */
public class BarRollupBarsOverPeriod extends SydatroResultSet {

   // properties
   private Long timeStamp;
   private Double openPrice;
   private Double closePrice;
   private Double highPrice;
   private Double lowPrice;
   private Integer volume;

   // initializes all properties
   private void initFields() {
      // Fields absent from a record keep these zeros. For "{100 1.5}", close, high, low and volume
      // are 0.
      timeStamp = new Long(0);
      openPrice = new Double(0.000000);
      closePrice = new Double(0.000000);
      highPrice = new Double(0.000000);
      lowPrice = new Double(0.000000);
      volume = new Integer(0);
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
    * @return openPrice
    */
   public Double getOpenPrice() {
      return openPrice;
   }

   /**
    * 
    * @param openPrice
    */
   public void setOpenPrice(Double openPrice) {
      this.openPrice = openPrice;
   }

   /**
    * 
    * @return closePrice
    */
   public Double getClosePrice() {
      return closePrice;
   }

   /**
    * 
    * @param closePrice
    */
   public void setClosePrice(Double closePrice) {
      this.closePrice = closePrice;
   }

   /**
    * 
    * @return highPrice
    */
   public Double getHighPrice() {
      return highPrice;
   }

   /**
    * 
    * @param price
    */
   public void setHighPrice(Double price) {
      this.highPrice = price;
   }

   /**
    * 
    * @return lowPrice
    */
   public Double getLowPrice() {
      return lowPrice;
   }

   /**
    * 
    * @param lowPrice
    */
   public void setLowPrice(Double lowPrice) {
      this.lowPrice = lowPrice;
   }

   /**
    * 
    * @return volume
    */
   public Integer getVolume() {
      return volume;
   }

   /**
    * 
    * @param volume
    */
   public void setVolume(Integer volume) {
      this.volume = volume;
   }

  /**
   * Create an instance of BarRollupBarsOverPeriod from the tokens passed
   *
   * @param values a <code>StringTokenizer</code> value
   * @return a <code>BarRollupBarsOverPeriod</code> value
   */
   static BarRollupBarsOverPeriod fromString(StringTokenizer values) {
      // Runs after parseResult has consumed the record's '{' and shares its tokenizer. It consumes
      // tokens through the closing '}', leaving the caller at the next record. If tokens run out
      // before that '}', the partial record is returned without error.
      String aToken;
      int i = 1;
      BarRollupBarsOverPeriod aResult = new BarRollupBarsOverPeriod();

      // Create an instance of BarRollupBarsOverPeriod from the string passed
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
            // A '{' inside the group is copied as text and the first '}' ends it. The group's
            // text, braces and spaces included, becomes one value in the switch below.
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
            // Six positions map to the fields in declaration order, with open before close before
            // high before low. Further values are counted and skipped.
            switch (i) {
               // there is no more parameter token, just ignore
               default: { break; }
               case 1: {
                  aResult.timeStamp = new Long(aToken);
                  break;
               }
               case 2: {
                  aResult.openPrice = new Double(aToken);
                  break;
               }
               case 3: {
                  aResult.closePrice = new Double(aToken);
                  break;
               }
               case 4: {
                  aResult.highPrice = new Double(aToken);
                  break;
               }
               case 5: {
                  aResult.lowPrice = new Double(aToken);
                  break;
               }
               case 6: {
                  // Volume is an int, so "3000000000" exceeds its range and ends in a
                  // RuntimeException.
                  aResult.volume = new Integer(aToken);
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
   
      // With delimiters returned, braces bound records and lone spaces are skipped. Any other
      // top-level token, such as a tab, a newline or a bare value, throws with the whole reply in
      // the message. "{60 1.0 1.2 1.3 0.9 500}" gives one bar with open 1.0, close 1.2, high 1.3,
      // low 0.9 and volume 500.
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
         // BarRollupBarsOverPeriod object from it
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
      s.append("openPrice=");
      s.append(this.openPrice);
      s.append(",");
      s.append("closePrice=");
      s.append(this.closePrice);
      s.append(",");
      s.append("highPrice=");
      s.append(this.highPrice);
      s.append(",");
      s.append("lowPrice=");
      s.append(this.lowPrice);
      s.append(",");
      s.append("volume=");
      s.append(this.volume);
      return s.toString();
   }

   // method to convert to a space separated string of parameters
   // in the format of TCL parameter output from the server
   public String getTCLStringOutput() {
      // Written in the positional order fromString reads. Wrapping the output in braces and
      // passing it to parseResult rebuilds the record, unless a field is null and prints "null".
      StringBuffer s = new StringBuffer();
      s.append(this.timeStamp);
      s.append(" ");
      s.append(this.openPrice);
      s.append(" ");
      s.append(this.closePrice);
      s.append(" ");
      s.append(this.highPrice);
      s.append(" ");
      s.append(this.lowPrice);
      s.append(" ");
      s.append(this.volume);
      return s.toString();
   }


   // constructor
   public BarRollupBarsOverPeriod() {
     initFields();
   }
}
