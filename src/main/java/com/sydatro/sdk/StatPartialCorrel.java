package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Contains the 6 fields that make up result of the partial correlation statistic
 * operator.
 * <p>
 * <b>Field Descriptions</b>
 * <ul>
 * <li><b>correlation</b>
 *     Correlation between the first and the second stream.
 * <li><b>correlation1</b>
 *     Correlation between the first and a 3rd stream.
 * <li><b>correlation2</b>
 *     Correlation between the second and a 3rd stream.
 * <li><b>partCorrelation1</b>
 *     Part correlation between the first and a 3rd stream.
 * <li><b>partCorrelation2</b>
 *     Part correlation between the second and a 3rd stream.
 * <li><b>partCorrelation3</b>
 *     Part correlation between the first stream and the second stream.
 * </ul>
 */

public class StatPartialCorrel {
    // Tcl equivalents "correlation|correlation1|correlation2|partCorrelation1|partCorrelation2|partCorrelation3"
    private Double correlation;
    private Double correlation1;
    private Double correlation2;
    private Double partCorrelation1;
    private Double partCorrelation2;
    private Double partCorrelation3;

    /**
     * Sets all the fields to zero.
     */
    private void initFields() {
    	// All six fields start at zero, so the getters never return null unless a setter stores
    	// one.
    	this.correlation = new Double(0.0);
    	this.correlation1 = new Double(0.0);
    	this.correlation2 = new Double(0.0);
    	this.partCorrelation1 = new Double(0.0);
    	this.partCorrelation2 = new Double(0.0);
    	this.partCorrelation3 = new Double(0.0);
    }

    /**
     * Returns the value of the correlation field.
     */
    public Double getCorrelation() { return correlation; }
    public void setCorrelation(Double correlation) { this.correlation = correlation; }

    /**
     * Returns the value of the correlation1 field.
     */
    public Double getCorrelation1() { return correlation1; }
    public void setCorrelation1(Double correlation1) { this.correlation1 = correlation1; }

    /**
     * Returns the value of the correlation2 field.
     */
    public Double getCorrelation2() { return correlation2; }
    public void setCorrelation2(Double correlation2) { this.correlation2 = correlation2; }

    /**
     * Returns the value of the partCorrelation1 field.
     */
    public Double getPartCorrelation1() { return partCorrelation1; }
    public void setPartCorrelation1(Double partCorrelation1) { this.partCorrelation1 = partCorrelation1; }

    /**
     * Returns the value of the partCorrelation2 field.
     */
    public Double getPartCorrelation2() { return partCorrelation2; }
    public void setPartCorrelation2(Double partCorrelation2) { this.partCorrelation2 = partCorrelation2; }

    /**
     * Returns the value of the partCorrelation3 field.
     */
    public Double getPartCorrelation3() { return partCorrelation3; }
    public void setPartCorrelation3(Double partCorrelation3) { this.partCorrelation3 = partCorrelation3; }

    // Reads the field values in order from the tokenizer up to the closing
    // brace of the record; a braced value is collected as a single token.
    static StatPartialCorrel fromString(StringTokenizer stringTokens)
    {
    	StatPartialCorrel rec = new StatPartialCorrel();
    	String nextToken;
    	int valNum = 1;
    	while (stringTokens.hasMoreTokens()) {
    		nextToken = stringTokens.nextToken();
    		// Spaces arrive only from a tokenizer that returns delimiters. They are skipped so
    		// that valNum counts values alone.
    		if (nextToken.equals(" "))
        		continue;
    		// The record's closing brace is consumed, leaving the shared tokenizer just after this
    		// record for the caller.
    		if (nextToken.equals("}")) {
    			break;
    		}
    		if (nextToken.equals("{")) {
    			boolean processed = false;
    			StringBuffer combined = new StringBuffer("{");
    			while (stringTokens.hasMoreTokens()) {
    				nextToken = stringTokens.nextToken();
    				// The first closing brace ends the braced value, with no tracking of nested
    				// braces. The braces remain part of the token that is parsed below.
    				if (nextToken.equals("}")) {
    	    			processed = true;
    					combined.append("}");
    					nextToken = combined.toString();
    					break;
    				}
    				else 
    				    combined.append(nextToken);
    			}
    			// Tokens running out inside a braced value is an error. Running out anywhere else
    			// just returns the fields filled so far.
    			if (!processed)
    				throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
    		}
    		try {
	    		switch (valNum) {
	    		case 1:
	    			rec.setCorrelation(new Double(nextToken));
	    			break;
	    		case 2:
	    			rec.setCorrelation1(new Double(nextToken));
	    			break;
	    		case 3:
	    			rec.setCorrelation2(new Double(nextToken));
	    			break;
	    		case 4:
	    			rec.setPartCorrelation1(new Double(nextToken));
	    			break;
	    		case 5:
	    			rec.setPartCorrelation2(new Double(nextToken));
	    			break;
	    		// This is the last field. A seventh value is counted but dropped, and fields that
	    		// get no value stay 0.0.
	    		case 6:
	    			rec.setPartCorrelation3(new Double(nextToken));
	    			break;
	    		}
    		} catch (NumberFormatException e) {
    			// Only the message of the parse failure is carried into the unchecked exception.
    			throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
    		}
    		valNum++;
    	}
    	
    	return rec;
    }
    
    // If this format is received, then the values are space separated:
    //    "0.0 0.0 0.0 0.0 0.0 0.0"
    static StatPartialCorrel parseResult(String result)
    {
    	StatPartialCorrel rec = null;
    	StringTokenizer stringTokens = new StringTokenizer(result, " ");
    	rec = new StatPartialCorrel();
    	try {
    		// Each pass reads six values in field order. With eight tokens, the second pass sets
    		// correlation and correlation1 from tokens seven and eight and then stops, so the
    		// other four fields keep the first group's values. With three tokens, the three part
    		// correlations stay 0.0. An empty string leaves all zeros.
    		while (stringTokens.hasMoreTokens()) {
    			rec.setCorrelation(new Double(stringTokens.nextToken()));
    			rec.setCorrelation1(new Double(stringTokens.nextToken()));
    			rec.setCorrelation2(new Double(stringTokens.nextToken()));
    			rec.setPartCorrelation1(new Double(stringTokens.nextToken()));
    			rec.setPartCorrelation2(new Double(stringTokens.nextToken()));
    			rec.setPartCorrelation3(new Double(stringTokens.nextToken()));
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
        // A null field appears as "null" in this text.
        resultSb.append("correlation=");
        resultSb.append(this.correlation);
        resultSb.append(",");
        resultSb.append("correlation1=");
        resultSb.append(this.correlation1);
        resultSb.append(",");
        resultSb.append("correlation2=");
        resultSb.append(this.correlation2);
        resultSb.append(",");
        resultSb.append("partCorrelation1=");
        resultSb.append(this.partCorrelation1);
        resultSb.append(",");
        resultSb.append("partCorrelation2=");
        resultSb.append(this.partCorrelation2);
        resultSb.append(",");
        resultSb.append("partCorrelation3=");
        resultSb.append(this.partCorrelation3);
        return resultSb.toString();
    }
    
    /**
     * Returns the StatPartialCorrel fields as a String so that it can be
     * easily embedded in a Tcl list.
     */
    public String getTCLStringOutput()
    {
    	StringBuffer tclString = new StringBuffer();
    	// The order matches parseResult. A null field is written as "null", which parseResult
    	// cannot read back as a number.
    	tclString.append(this.correlation);
    	tclString.append(" ");
    	tclString.append(this.correlation1);
    	tclString.append(" ");
    	tclString.append(this.correlation2);
    	tclString.append(" ");
    	tclString.append(this.partCorrelation1);
    	tclString.append(" ");
    	tclString.append(this.partCorrelation2);
    	tclString.append(" ");
    	tclString.append(this.partCorrelation3);
    	return tclString.toString();
    }

    /**
     * Creates a new StatPartialCorrel object and initializes all its fields.
     */
    public StatPartialCorrel() {
    	super();
    	initFields();
    }
}
