/*
 * Holds one record of three values: timeStamp, vwap and numTrades. The record is parsed from a
 * reply of space-separated, brace-delimited lists and printed back in two formats. parseResult
 * finds each braced record and calls fromString, which fills the fields by position.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

public	class VwapByInterval extends SydatroResultSet {
	private	Long    timeStamp = new Long(0L);
	private Double  vwap = new Double(0.0);
	private Integer numTrades = new Integer(0);
	
	public Long getTimeStamp() {
		return timeStamp;
	}
	
	
	public void setTimeStamp(Long ts) {
		timeStamp = ts;
	}
	
	public Double getVwap() {
		return vwap;
	}
	
	
	public void setVwap(Double newVwap) {
		vwap = newVwap;
	}
	
	public Integer getNumTrades() {
		return numTrades;
	}
	
	
	public void setNumTrades(Integer newNumTrades) {
		numTrades = newNumTrades;
	}
	
	
	/**
	 * Reads tokens up to the closing brace and assigns them by position: first to a Long, second
	 * to a Double, third to an Integer. Later values are ignored and missing ones keep 0. A nested
	 * {...} is joined into one token, which fails number parsing at positions 1 to 3. Running out
	 * of tokens before "}" returns the partial record.
	 */
	static VwapByInterval fromString( final StringTokenizer tokenizer )
	{
		VwapByInterval result = new VwapByInterval();
		
		int	i = 1;
		
		while( tokenizer.hasMoreTokens() )
		{
			String token = tokenizer.nextToken();
			
			if(token.equals(" "))	continue;
			
			if(token.equals("}"))
			{
				break;
			}
			else if(token.equals("{"))
			{
				StringBuffer sumString = new StringBuffer("{");
				boolean arrayFinished = false;
				while( tokenizer.hasMoreTokens() )
				{
					token = tokenizer.nextToken();
					if( token.equals("}") )
					{
						arrayFinished = true;
						sumString.append("}");
						token = sumString.toString();
						break;
					}
					sumString.append(token);
				}
				if( !arrayFinished )
				{
					throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
				}
			}
			
			try
			{
				switch( i )
				{
					case 1:
				result.timeStamp = new Long( token );
					break;
					case 2:
				result.vwap = new Double( token );
					break;
					case 3:
				result.numTrades = new Integer( token );
					break;
				}
			}
			catch(NumberFormatException e)
			{
				throw new RuntimeException( "Exception in parsing result from the server: " + e.getMessage() );
			}
			++i;
		}
		
		return result;
	}
	
	
	/**
	 * Example: "{1000 12.5 3} {2000 13.0 4}" gives two records. Spaces and stray closing braces
	 * between records are skipped; any other token outside braces throws.
	 */
	static SydatroResultSet parseResult( final String tclResult )
	{
		SydatroResultSet result = new SydatroResultSet();
		
		// Delimiters come back as tokens, so braces and spaces drive the parsing.
		StringTokenizer tokenizer = new StringTokenizer(tclResult, "{} ", true);
		
		
		while(tokenizer.hasMoreTokens())
		{
			String token = tokenizer.nextToken();
			
			if(token.equals(" ") || token.equals("}"))	continue;
			
			if(!token.equals("{"))
			{
				throw new RuntimeException("Error in parsing result from the server: unexpected format of result string: " + tclResult);
			}
			
			result.add( VwapByInterval.fromString( tokenizer ) );
		}
		
		return result;
	}
	
	public String toString()
	{
		StringBuffer result = new StringBuffer();
		
		result.append("timeStamp=");
		result.append( this.timeStamp );
		result.append(",");
		
		result.append("vwap=");
		result.append( this.vwap );
		result.append(",");
		
		result.append("numTrades=");
		result.append( this.numTrades );
		
		return result.toString();
	}
	
	/**
	 * Values separated by spaces without braces, e.g. "1000 12.5 3".
	 */
	public String getTCLStringOutput()
	{
		StringBuffer result = new StringBuffer();
		
		{
				result.append( this.timeStamp );
				result.append(" ");
				result.append( this.vwap );
				result.append(" ");
				result.append( this.numTrades );
		}
		
		return result.toString();
	}

	public VwapByInterval()
	{
	}
}
