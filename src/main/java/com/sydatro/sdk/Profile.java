/*
 * Holds a timestamp and four averages for one profile, and reads a set of profiles from a
 * brace-delimited server string. parseResult scans the string and, for each opening brace, lets
 * fromString read one record's values by position up to its closing brace, adding each record to a
 * new SydatroResultSet through add. toString and getTCLStringOutput render one profile as
 * name=value pairs or as space-separated values.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

public class Profile extends SydatroResultSet {
    public Profile() {
        this.initFields();
    }

    private void initFields() {
        // Numeric fields start at zero, so a profile whose record ends early reports zero for the
        // values never read.
        this.timestamp = new Long(0);
        this.avgTradeVolume = new Long(0);
        this.avgNumberOfTrades = new Long(0);
        this.avgTurnOver = new Long(0);
        this.avgVwap = new Float(0);
    }
    
    public Long getTimestamp() {
        return this.timestamp;
    }
    public void setTimestamp(final Long timestamp) {
        this.timestamp = timestamp;
    }
    
    public Long getAvgTradeVolume() {
        return this.avgTradeVolume;
    }
    public void setAvgTradeVolume(final Long avgTradeVolume) {
        this.avgTradeVolume = avgTradeVolume;
    }
    
    public Long getAvgNumberOfTrades() {
        return this.avgNumberOfTrades;
    }
    public void setAvgNumberOfTrades(final Long avgNumberOfTrades) {
        this.avgNumberOfTrades = avgNumberOfTrades;
    }
    
    public Long getAvgTurnOver() {
        return this.avgTurnOver;
    }
    public void setAvgTurnOver(final Long avgTurnOver) {
        this.avgTurnOver = avgTurnOver;
    }
    
    public Float getAvgVwap() {
        return this.avgVwap;
    }
    public void setAvgVwap(final Float avgVwap) {
        this.avgVwap = avgVwap;
    }
    
    /**
     * There is no header skip here: the caller must already have consumed the record's opening
     * brace. Any further { starts a complex value that fails in the number constructors, since all
     * five positions are numeric. So "{{1 2 3 4 5.5}}" fails, while "{1 2 3 4 5.5}" yields
     * timestamp 1 and avgVwap 5.5.
     */
    static Profile fromString(StringTokenizer st) {
      int i = 1;
      Profile profile;
      profile = new Profile();
      while (st.hasMoreTokens()) {
          String value = st.nextToken();
          if (value.equals(" ")) {
              continue;
          }
          // Running out of tokens before } returns the partly filled profile, which parseResult
          // still adds.
          if (value.equals("}")) {
              break;
          }
          if (value.equals("{")) {
              StringBuffer complexObject = new StringBuffer("{");
              boolean foundComplexObject = false;
              while (st.hasMoreTokens()) {
                  value = st.nextToken();
                  if (value.equals("}")) {
                      foundComplexObject = true;
                      complexObject.append("}");
                      value = complexObject.toString();
                      break;
                  } else {
                      complexObject.append(value);
                  }
              }
              
              if (!foundComplexObject) {
                  throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
              }
          }

          try {          
            // Values past the fifth are consumed and ignored.
            switch (i) {
                case 1:
                  profile.timestamp = new Long(value);
                  break;
                case 2:
                  profile.avgTradeVolume = new Long(value);
                  break;
                case 3:
                  profile.avgNumberOfTrades = new Long(value);
                  break;
                case 4:
                  profile.avgTurnOver = new Long(value);
                  break;
                case 5:
                  profile.avgVwap = new Float(value);
                  break;
                default:
                  break;
            }
          } catch (NumberFormatException e) {
              throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
          }
          i++;
      }
      
      return profile;
    }
  
    static SydatroResultSet parseResult(String str) {
        SydatroResultSet resultSet = new SydatroResultSet();
        // Braces and spaces come back as tokens so that records can be found between them.
        StringTokenizer st = new StringTokenizer(str, "{} ", true);
        while (st.hasMoreTokens()) {
            String value = st.nextToken();
            // Spaces and stray closing braces between records are skipped; an empty string yields
            // an empty result set.
            if (value.equals(" ") || value.equals("}")) {
                continue;
            } else if (value.equals("{")) {
                // Need to traverse within this set to get the sets of
                // profiles
                resultSet.add(Profile.fromString(st));
            } else {
                // Any bare value outside braces rejects the whole string.
                throw new RuntimeException("Error in parsing result from the server: unexpected format of result string: " + str);
            }
        }
        
        return resultSet;
    }
    
    
    /**
     * Returns the object as a string containing the name value pairs.
     */
    public String toString() {
        StringBuffer returnValue = new StringBuffer();
        
        returnValue.append("timestamp=");
        returnValue.append(this.timestamp);
        returnValue.append(",");
        returnValue.append("avgTradeVolume=");
        returnValue.append(this.avgTradeVolume);
        returnValue.append(",");
        returnValue.append("avgNumberOfTrades=");
        returnValue.append(this.avgNumberOfTrades);
        returnValue.append(",");
        returnValue.append("avgTurnOver=");
        returnValue.append(this.avgTurnOver);
        returnValue.append(",");
        returnValue.append("avgVwap=");
        returnValue.append(this.avgVwap);
        return returnValue.toString();
    }
    
    public String getTCLStringOutput() {
        // Values follow the same field order that fromString assigns.
        StringBuffer returnValue = new StringBuffer();
        
        returnValue.append(this.timestamp);
        returnValue.append(" ");
        returnValue.append(this.avgTradeVolume);
        returnValue.append(" ");
        returnValue.append(this.avgNumberOfTrades);
        returnValue.append(" ");
        returnValue.append(this.avgTurnOver);
        returnValue.append(" ");
        returnValue.append(this.avgVwap);
        
        return returnValue.toString();
    }
    
    private Long timestamp;
    private Long avgTradeVolume;
    private Long avgNumberOfTrades;
    private Long avgTurnOver;
    private Float avgVwap;
}
