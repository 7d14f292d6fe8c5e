package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Contains the 4 fields that make up result of the moments statistic
 * operator. 
 * <p>
 * <b>Field Descriptions</b>
 * <ul>
 * <li><b>mean</b>
 *     Mean of each datapoint in the underlying record series
 * <li><b>standardDeviation</b>
 *     Standard deviation of each datapoint in the underlying record series
 * <li><b>skewness</b>
 *     Skewness of each datapoint in the underlying record series
 * <li><b>kurtosis</b>
 *     Kurtosis of each datapoint in the underlying record series
 * </ul>
 */

public class StatMoments {
    // Tcl equivalents "mean|standardDeviation|skewness|kurtosis"
    private Double mean;
    private Double standardDeviation;
    private Float skewness;
    private Float kurtosis;
    
    /**
     * Sets all the fields to zero.
     */
    private void initFields() {
    	// Every field starts at zero, so a partial result still gives numbers, not null, from the
    	// getters.
    	this.mean = new Double(0.0);
    	this.standardDeviation = new Double(0.0);
    	this.skewness = new Float(0.0);
    	this.kurtosis = new Float(0.0);
    }

    /**
     * Returns the value of the mean field.
     */
    public Double getMean() { return mean; }
    public void setMean(Double mean) { this.mean = mean; }

    /**
     * Returns the value of the standardDeviation field.
     */
    public Double getStandardDeviation() { return standardDeviation; }
    public void setStandardDeviation(Double standardDeviation) { this.standardDeviation = standardDeviation; }

    /**
     * Returns the value of the skewness field.
     */
    public Float getSkewness() { return skewness; }
    public void setSkewness(Float skewness) { this.skewness = skewness; }

    /**
     * Returns the value of the kurtosis field.
     */
    public Float getKurtosis() { return kurtosis; }
    public void setKurtosis(Float kurtosis) { this.kurtosis = kurtosis; }

    // Reads the field values in order from the tokenizer up to the closing
    // brace of the record; a braced value is collected as a single token.
    static StatMoments fromString(StringTokenizer stringTokens)
    {
    	StatMoments rec = new StatMoments();
    	String nextToken;
    	int valNum = 1;
    	while (stringTokens.hasMoreTokens()) {
    		nextToken = stringTokens.nextToken();
    		// A space only arrives from a tokenizer that returns delimiters. It is skipped so that
    		// valNum counts values only.
    		if (nextToken.equals(" "))
        		continue;
    		// The closing brace ends this record and is consumed, leaving the shared tokenizer
    		// positioned for the caller.
    		if (nextToken.equals("}")) {
    			break;
    		}
    		if (nextToken.equals("{")) {
    			boolean processed = false;
    			StringBuffer combined = new StringBuffer("{");
    			while (stringTokens.hasMoreTokens()) {
    				nextToken = stringTokens.nextToken();
    				// The first closing brace ends the braced value, with no nesting. The braces
    				// stay in the combined token.
    				if (nextToken.equals("}")) {
    	    			processed = true;
    					combined.append("}");
    					nextToken = combined.toString();
    					break;
    				}
    				else 
    				    combined.append(nextToken);
    			}
    			// An unclosed braced value is an error. A record that ends without any brace
    			// returns what was read.
    			if (!processed)
    				throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
    		}
    		try {
	    		switch (valNum) {
	    		case 1:
	    			rec.setMean(new Double(nextToken));
	    			break;
	    		case 2:
	    			rec.setStandardDeviation(new Double(nextToken));
	    			break;
	    		case 3:
	    			// skewness and kurtosis are parsed as Float, so they keep only float
	    			// precision. A value beyond float range, such as "1e40", becomes Infinity
	    			// rather than failing.
	    			rec.setSkewness(new Float(nextToken));
	    			break;
	    		case 4:
	    			rec.setKurtosis(new Float(nextToken));
	    			break;
	    		}
    		} catch (NumberFormatException e) {
    			throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
    		}
    		// Values past the fourth are counted but ignored. Missing ones stay at zero.
    		valNum++;
    	}
    	
    	return rec;
    }
    
    // If this format is received, then the values are space separated:
    //    "0.0 0.0 0.0 0.0"
    static StatMoments parseResult(String result)
    {
    	StatMoments rec = null;
    	StringTokenizer stringTokens = new StringTokenizer(result, " ");
    	rec = new StatMoments();
    	try {
    		// Each pass reads four values in field order, and a later group overwrites an earlier
    		// one. For "0.5 1.2 3", mean is 0.5, standardDeviation is 1.2 and skewness is 3.0,
    		// while kurtosis stays 0.0.
    		while (stringTokens.hasMoreTokens()) {
    			rec.setMean(new Double(stringTokens.nextToken()));
    			rec.setStandardDeviation(new Double(stringTokens.nextToken()));
    			rec.setSkewness(new Float(stringTokens.nextToken()));
    			rec.setKurtosis(new Float(stringTokens.nextToken()));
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
        resultSb.append("mean=");
        resultSb.append(this.mean);
        resultSb.append(",");
        resultSb.append("standardDeviation=");
        resultSb.append(this.standardDeviation);
        resultSb.append(",");
        resultSb.append("skewness=");
        resultSb.append(this.skewness);
        resultSb.append(",");
        resultSb.append("kurtosis=");
        resultSb.append(this.kurtosis);
        return resultSb.toString();
    }
    
    /**
     * Returns the StatMoments fields as a String so that it can be
     * easily embedded in a Tcl list.
     */
    public String getTCLStringOutput()
    {
    	StringBuffer tclString = new StringBuffer();
    	// The order matches parseResult, so non-null output can be read back by it.
    	tclString.append(this.mean);
    	tclString.append(" ");
    	tclString.append(this.standardDeviation);
    	tclString.append(" ");
    	tclString.append(this.skewness);
    	tclString.append(" ");
    	tclString.append(this.kurtosis);
    	return tclString.toString();
    }

    /**
     * Creates a new StatMoments object and initializes all its fields.
     */
    public StatMoments() {
    	super();
    	initFields();
    }
}
