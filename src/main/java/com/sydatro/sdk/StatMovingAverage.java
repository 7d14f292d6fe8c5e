package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * Contains the 2 fields that make up result of the moving average statistic
 * operator. 
 * <p>
 * <b>Field Descriptions</b>
 * <ul>
 * <li><b>timeStamp</b>
 *     The timestamp of the record, whose movingAverage is
 *     being retrieved.
 * <li><b>movingAverage</b>
 *     The moving average of the underlying record series for the 
 *     record that corresponds to the timeStamp value
 * </ul>
 */

public class StatMovingAverage extends SydatroResultSet {
    // Tcl equivalents "timeStamp|movingAverage"
    private Long timeStamp;
    private Double movingAverage;
    
    /**
     * Sets all the fields to zero.
     */
    private void initFields() {
    	// The cast of 0.0 yields 0L. Both fields start at zero, so a record with a missing value
    	// still returns numbers.
    	this.timeStamp = new Long((long)0.0);
    	this.movingAverage = new Double(0.0);
    }

    /**
     * Returns the value of the timeStamp field.
     */
    public Long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(Long timeStamp) { this.timeStamp = timeStamp; }

    /**
     * Returns the value of the movingAverage field.
     */
    public Double getMovingAverage() { return movingAverage; }
    public void setMovingAverage(Double movingAverage) { this.movingAverage = movingAverage; }

    // Reads the field values in order from the tokenizer up to the closing
    // brace of the record; a braced value is collected as a single token.
    static StatMovingAverage fromString(StringTokenizer stringTokens)
    {
    	StatMovingAverage rec = new StatMovingAverage();
    	String nextToken;
    	int valNum = 1;
    	while (stringTokens.hasMoreTokens()) {
    		nextToken = stringTokens.nextToken();
    		// parseResult's tokenizer returns its delimiters, so spaces arrive as tokens and are
    		// skipped here.
    		if (nextToken.equals(" "))
        		continue;
    		// The record's closing brace is consumed, so parseResult resumes with the next record.
    		if (nextToken.equals("}")) {
    			break;
    		}
    		if (nextToken.equals("{")) {
    			boolean processed = false;
    			StringBuffer combined = new StringBuffer("{");
    			while (stringTokens.hasMoreTokens()) {
    				nextToken = stringTokens.nextToken();
    				// The first closing brace ends a braced value, and nested braces are not
    				// tracked. The braces stay in the token handed to the number parse.
    				if (nextToken.equals("}")) {
    	    			processed = true;
    					combined.append("}");
    					nextToken = combined.toString();
    					break;
    				}
    				else 
    				    combined.append(nextToken);
    			}
    			// An unclosed braced value is an error. A record cut off outside braces keeps what
    			// was read.
    			if (!processed)
    				throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
    		}
    		try {
	    		switch (valNum) {
	    		case 1:
	    			rec.setTimeStamp(new Long(nextToken));
	    			break;
	    		case 2:
	    			rec.setMovingAverage(new Double(nextToken));
	    			break;
	    		}
    		} catch (NumberFormatException e) {
    			throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
    		}
    		// Values past the second are ignored. A record holding only "100" keeps movingAverage
    		// at 0.0.
    		valNum++;
    	}
    	
    	return rec;
    }
    
    // The result is a Tcl list of lists, each sub-list holding two elements:
    // the timeStamp and the movingAverage. Each sub-list becomes one
    // StatMovingAverage in the returned SydatroResultSet.

    /**
     * This method is used to create a SydatroResultSet object from the passed-in
     * result string.
     *
     * @param result A result string received from the server 
     */
    static SydatroResultSet parseResult(String result) {
        SydatroResultSet rs = new SydatroResultSet();
    	// First tokenize on the brace characters, we need to keep the delimiters
    	StringTokenizer stringTokens = new StringTokenizer(result, "{} ", true);
    	String nextToken;
    	while (stringTokens.hasMoreTokens()) {
    		nextToken = stringTokens.nextToken();
    		// Ignore all empty spaces and closing braces
    		if (nextToken.equals(" ") || nextToken.equals("}"))
    			continue;
    		// Only an opening brace may start a record, so a bare value such as "100 2.5" is
    		// rejected. Stray closing braces are skipped above.
    		if (!nextToken.equals("{")) {
    			throw new RuntimeException("Error in parsing result from the server: unexpected format of result string: " + result);
    		}
	        // fromString consumes tokens through the record's closing brace. "{100 2.5} {200 3.0}"
	        // adds two records, (100, 2.5) and (200, 3.0). An empty or all-space string gives an
	        // empty set.
	        rs.add(StatMovingAverage.fromString(stringTokens));
    	}
    	return rs;
    }


    /**
     * Converts to a string that is somewhat readable.
     */
    public String toString() {
        StringBuffer resultSb = new StringBuffer();
        resultSb.append("timeStamp=");
        resultSb.append(this.timeStamp);
        resultSb.append(",");
        resultSb.append("movingAverage=");
        resultSb.append(this.movingAverage);
        return resultSb.toString();
    }
    
    /**
     * Returns the StatMovingAverage fields as a String so that it can be
     * easily embedded in a Tcl list.
     */
    public String getTCLStringOutput()
    {
    	StringBuffer tclString = new StringBuffer();
    	tclString.append(this.timeStamp);
    	tclString.append(" ");
    	tclString.append(this.movingAverage);
    	return tclString.toString();
    }

    /**
     * Creates a new StatMovingAverage object and initializes all its fields.
     */
    public StatMovingAverage() {
    	super();
    	initFields();
    }
}
