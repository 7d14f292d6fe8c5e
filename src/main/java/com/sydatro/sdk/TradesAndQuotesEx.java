/*
 * Splits a server reply into TradesAndQuotesEx entries as TradesAndQuotes does, except that
 * entries are framed by < and > and braces are ordinary text. Each entry starts with < followed
 * directly by Q or T. The same tokenizer is then passed to Quote.fromString or Trade.fromString
 * with < and > as row markers. toString and getTCLStringOutput print the record type and delegate
 * to the trade or the quote that it selects.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

/*
-- Extended Trades And Quotes object
*/
public class TradesAndQuotesEx extends SydatroResultSet
{
	private 	String	recordType;					//Record type: Q = quote, T = trade	   
	private 	Trade	trade;						//Related trade
	private 	Quote 	quote;						//Related quote
	public String getRecordType()
	{ 
	   return( recordType );
	} 

	public void setRecordType( String recordType )
	{ 
	   this.recordType = recordType;
	} 

	public Trade getTrade()
	{ 
	   return( trade );
	} 

	public void setTrade( Trade trade )
	{ 
	   this.trade = trade;
	} 

	public Quote getQuote()
	{ 
	   return( quote );
	} 

	public void setQuote( Quote quote )
	{ 
	   this.quote = quote;
	} 
	static SydatroResultSet parseResult(String result)
	{
		SydatroResultSet vResultSet = new SydatroResultSet();
		// Because delimiters are returned, < and > arrive as their own tokens, and any other
		// top-level token makes the whole reply fail. An empty reply gives an empty set.
		StringTokenizer stringTokenizer = new StringTokenizer(result, "<> ", true);
		String  token;
	    
		while(stringTokenizer.hasMoreTokens())
	    {
	    	 token = stringTokenizer.nextToken();
	    	
	    	if( token.equals( " " ) )
	    	{
		    	continue;
	    	}
	    	else if( token.equals( ">" ) )
	    	{
	    		// A closing > at top level is skipped, so the end of an entry is accepted whether
	    		// or not the row reader consumed it.
	    		continue;
	    	}
	    	else if ( token.equals( "<" ) )
	    	{
	    		TradesAndQuotesEx trdAndQuo = new TradesAndQuotesEx();
	    		// The type letter must follow < directly; a space there is read as the type and
	    		// rejected below. If < is the last token, nextToken throws NoSuchElementException.
	    		token = stringTokenizer.nextToken();
	    		
	    		if(token.equals("Q"))
	    		{
	    			//A Quote has come
	    			trdAndQuo.recordType = token;
	    			Quote quote = Quote.fromString(stringTokenizer,"<",">");
	    			trdAndQuo.quote = quote;
	    			vResultSet.add(trdAndQuo);
	    		}
	    		else if(token.equals("T"))
	    		{
	    			//A trade has come
	    			trdAndQuo.recordType = token;
	    			Trade trade = Trade.fromString(stringTokenizer,"<",">");
	    			trdAndQuo.trade = trade;
	    			vResultSet.add(trdAndQuo);
	    		}
	    		else
	    		{
	    			//This is error
	    			throw new RuntimeException("TradesAndQuotesEx (): Received an object that is neither of type quote nor trade");
	    		}
	    	}
	    	else
	    	{
	    		//This is error. The string does not have the format we expect
	    		throw new RuntimeException( "Error in parsing result from the server: unexpected format of result string: " + result);
	    	}	    	
	    }
		return vResultSet;
	}
	public String toString()
	{
	   StringBuffer sb = new StringBuffer();
	   sb.append( "recordType=" );
	   sb.append( recordType );
	   sb.append( "," );
	   // Any type other than T, including Q, prints the quote. A null type, as left by the
	   // constructor, throws NullPointerException here.
	   if(recordType.equals("T"))
	   {
		   sb.append(trade.toString());		   
	   }
	   else
	   {
		   sb.append(quote.toString());
	   }
	   return sb.toString();
	}
	public String getTCLStringOutput()
	{
	   StringBuffer sb = new StringBuffer();
	   sb.append( recordType );
	   sb.append( " " );	   
	   if(recordType.equals("T"))
	   {
		   sb.append(trade.getTCLStringOutput());		   
	   }
	   else
	   {
		   sb.append(quote.getTCLStringOutput());
	   }
	   return sb.toString();
	}

	public TradesAndQuotesEx() 
	{
	   recordType  = null;
	   trade = new Trade();
	   quote = new Quote();
	}
}
