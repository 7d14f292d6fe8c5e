package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Contains the 4 fields that make up result of the high-low statistic
 * operator. 
 * <p>
 * <b>Field Descriptions</b>
 * <ul>
 * <li><b>highTime</b>
 *     Indicates the time at which the max value of the underlying
 *     series was observed
 * <li><b>high</b>
 *     Indicates the max value of the underlying series
 * <li><b>lowTime</b>
 *     Indicates the time at which the min value of the underlying
 *     series was observed
 * <li><b>low</b>
 *     Indicates the min value of the underlying series
 * </ul>
 */

public class StatHighLow {
    // Tcl equivalents "highTime|high|lowTime|low"
    private Long highTime;
    private Double high;
    private Long lowTime;
    private Double low;
    
    /**
     * Sets all the fields to zero.
     */
    private void initFields() {
    	// The cast of 0.0 yields 0L. Every field starts at zero, so the getters of a record with
    	// missing values return numbers, not null.
    	this.highTime = new Long((long)0.0);
    	this.high = new Double(0.0);
    	this.lowTime = new Long((long)0.0);
    	this.low = new Double(0.0);
    }

    /**
     * Returns the value of the highTime field.
     */
    public Long getHighTime() { return highTime; }
    public void setHighTime(Long highTime) { this.highTime = highTime; }

    /**
     * Returns the value of the high field.
     */
    public Double getHigh() { return high; }
    public void setHigh(Double high) { this.high = high; }

    /**
     * Returns the value of the lowTime field.
     */
    public Long getLowTime() { return lowTime; }
    public void setLowTime(Long lowTime) { this.lowTime = lowTime; }

    /**
     * Returns the value of the low field.
     */
    public Double getLow() { return low; }
    public void setLow(Double low) { this.low = low; }

    // Reads the field values in order from the tokenizer up to the closing
    // brace of the record; a braced value is collected as a single token.
    static StatHighLow fromString(StringTokenizer stringTokens)
    {
    	StatHighLow rec = new StatHighLow();
    	String nextToken;
    	int valNum = 1;
    	while (stringTokens.hasMoreTokens()) {
    		nextToken = stringTokens.nextToken();
    		// A lone space only arrives from a tokenizer that returns its delimiters. Skipping it
    		// keeps valNum counting values only.
    		if (nextToken.equals(" "))
        		continue;
    		// The record's closing brace is consumed here, so the caller's shared tokenizer
    		// resumes right after this record.
    		if (nextToken.equals("}")) {
    			break;
    		}
    		if (nextToken.equals("{")) {
    			boolean processed = false;
    			StringBuffer combined = new StringBuffer("{");
    			while (stringTokens.hasMoreTokens()) {
    				nextToken = stringTokens.nextToken();
    				// The first closing brace ends a braced value, so nested braces are not
    				// tracked. The braces stay in the token passed to the number parse below.
    				if (nextToken.equals("}")) {
    	    			processed = true;
    					combined.append("}");
    					nextToken = combined.toString();
    					break;
    				}
    				else 
    				    combined.append(nextToken);
    			}
    			// Running out of tokens inside a braced value is an error. Running out outside one
    			// just returns the values read so far.
    			if (!processed)
    				throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
    		}
    		try {
	    		switch (valNum) {
	    		case 1:
	    			rec.setHighTime(new Long(nextToken));
	    			break;
	    		case 2:
	    			rec.setHigh(new Double(nextToken));
	    			break;
	    		case 3:
	    			rec.setLowTime(new Long(nextToken));
	    			break;
	    		case 4:
	    			rec.setLow(new Double(nextToken));
	    			break;
	    		}
    		} catch (NumberFormatException e) {
    			throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
    		}
    		// Values past the fourth are still counted but match no case. Fields that get no value
    		// keep zero.
    		valNum++;
    	}
    	
    	return rec;
    }
    
    // If this format is received, then the values are space separated:
    //    "0 0.0 0 0.0"
    static StatHighLow parseResult(String result)
    {
    	StatHighLow rec = null;
    	StringTokenizer stringTokens = new StringTokenizer(result, " ");
    	rec = new StatHighLow();
    	try {
    		// Each pass reads one group of four, and a later group overwrites an earlier one. For
    		// "5 1.5 3 0.5 7", highTime becomes 7 and the other three fields come from the first
    		// group. An empty string leaves all zeros. A value that fails to parse as a number is
    		// not caught here.
    		while (stringTokens.hasMoreTokens()) {
    			rec.setHighTime(new Long(stringTokens.nextToken()));
    			rec.setHigh(new Double(stringTokens.nextToken()));
    			rec.setLowTime(new Long(stringTokens.nextToken()));
    			rec.setLow(new Double(stringTokens.nextToken()));
    		}
    	} catch (NoSuchElementException e) {
    		// Incomplete result: keep the values parsed so far
    	}
    	return rec;
    }

    /**
     * Converts to a string that is somewhat readable.
     */
    public String toString() {
        StringBuffer resultSb = new StringBuffer();
        resultSb.append("highTime=");
        resultSb.append(this.highTime);
        resultSb.append(",");
        resultSb.append("high=");
        resultSb.append(this.high);
        resultSb.append(",");
        resultSb.append("lowTime=");
        resultSb.append(this.lowTime);
        resultSb.append(",");
        resultSb.append("low=");
        resultSb.append(this.low);
        return resultSb.toString();
    }
    
    /**
     * Returns the StatHighLow fields as a String so that it can be
     * easily embedded in a Tcl list.
     */
    public String getTCLStringOutput()
    {
    	StringBuffer tclString = new StringBuffer();
    	// Fields are written in the order parseResult reads them, so output with no null field
    	// parses back to the same values.
    	tclString.append(this.highTime);
    	tclString.append(" ");
    	tclString.append(this.high);
    	tclString.append(" ");
    	tclString.append(this.lowTime);
    	tclString.append(" ");
    	tclString.append(this.low);
    	return tclString.toString();
    }

    /**
     * Creates a new StatHighLow object and initializes all its fields.
     */
    public StatHighLow() {
    	super();
    	initFields();
    }
}
