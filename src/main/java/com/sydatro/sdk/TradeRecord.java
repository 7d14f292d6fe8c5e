/*
 * Holds one trade row of twenty columns and converts it to and from text. fromString reads columns
 * from a tokenizer the caller has already positioned and stops at an end-of-row token, while
 * parseResult reads twenty space-separated tokens from a whole string. getTCLStringOutput writes
 * the same twenty values in the same order, separated by single spaces, and toString writes them
 * as name=value pairs. The constructor gives numeric columns zero and text columns null, so any
 * column a parser does not reach keeps those values.
 */
package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class TradeRecord 
{
	private String       symbol;			//  1. Security symbol
	private String       recordType;		//  2. Type of record
	private Long         timestamp;			//  3. Timestamp
	private Float        tradePrice;		//  4. Trade price
	private Long         tickVolume;		//  5. Tick volume
	private Float        bidprice;			//  6. Bid price
	private Float        askprice;			//  7. Ask price
	private Integer      tickDirection;		//  8. Tick direction
	private String       sequnenceID;		//  9. Sequence ID
	private String       recordNumber;		// 10. Record number
	private String       tradeType;			// 11. Trade type
	private Long         bidSize;			// 12. Bid size
	private Long         askSize;			// 13. Ask size
	private String       tradeExchangeCode; // 14. Trade exchange code
	private String       bidExchangeCode;	// 15. Bid exchange code
	private String       askExchangeCode;	// 16. Ask exchange code
	private String       salesCondition;	// 17. Sales condition
	private Integer      openCloseIndicator;// 18. Open close indicator
	private Integer      hiLoIndicator;		// 19. Hi/low indicator
	/**
	 * Column 20, the last one read by both parsers and the last one written by toString and
	 * getTCLStringOutput.
	 */
	private String       TAQFlag;

	public String getSymbol()
	{ 
	   return( symbol );
	} 

	public void setSymbol( String symbol )
	{ 
	   this.symbol = symbol;
	} 

	public String getRecordType()
	{ 
	   return( recordType );
	} 

	public void setRecordType( String recordType )
	{ 
	   this.recordType = recordType;
	} 

	public Long getTimestamp()
	{ 
	   return( timestamp );
	} 

	public void setTimestamp( Long timestamp )
	{ 
	   this.timestamp = timestamp;
	} 

	public Float getTradePrice()
	{ 
	   return( tradePrice );
	} 

	public void setTradePrice( Float tradePrice )
	{ 
	   this.tradePrice = tradePrice;
	} 

	public Long getTickVolume()
	{ 
	   return( tickVolume );
	} 

	public void setTickVolume( Long tickVolume )
	{ 
	   this.tickVolume = tickVolume;
	} 

	public Float getBidprice()
	{ 
	   return( bidprice );
	} 

	public void setBidprice( Float bidprice )
	{ 
	   this.bidprice = bidprice;
	} 

	public Float getAskprice()
	{ 
	   return( askprice );
	} 

	public void setAskprice( Float askprice )
	{ 
	   this.askprice = askprice;
	} 

	public Integer getTickDirection()
	{ 
	   return( tickDirection );
	} 

	public void setTickDirection( Integer tickDirection )
	{ 
	   this.tickDirection = tickDirection;
	} 

	public String getSequnenceID()
	{ 
	   return( sequnenceID );
	} 

	public void setSequnenceID( String sequnenceID )
	{ 
	   this.sequnenceID = sequnenceID;
	} 

	public String getRecordNumber()
	{ 
	   return( recordNumber );
	} 

	public void setRecordNumber( String recordNumber )
	{ 
	   this.recordNumber = recordNumber;
	} 

	public String getTradeType()
	{ 
	   return( tradeType );
	} 

	public void setTradeType( String tradeType )
	{ 
	   this.tradeType = tradeType;
	} 

	public Long getBidSize()
	{ 
	   return( bidSize );
	} 

	public void setBidSize( Long bid_size )
	{ 
	   this.bidSize = bid_size;
	} 

	public Long getAskSize()
	{ 
	   return( askSize );
	} 

	public void setAskSize( Long askSize )
	{ 
	   this.askSize = askSize;
	} 

	public String getTradeExchangeCode()
	{ 
	   return( tradeExchangeCode );
	} 

	public void setTradeExchangeCode( String tradeExchangeCode )
	{ 
	   this.tradeExchangeCode = tradeExchangeCode;
	} 

	public String getBidExchangeCode()
	{ 
	   return( bidExchangeCode );
	} 

	public void setBidExchangeCode( String bidExchangeCode )
	{ 
	   this.bidExchangeCode = bidExchangeCode;
	} 

	public String getAskExchangeCode()
	{ 
	   return( askExchangeCode );
	} 

	public void setAskExchangeCode( String askExchangeCode )
	{ 
	   this.askExchangeCode = askExchangeCode;
	} 

	public String getSalesCondition()
	{ 
	   return( salesCondition );
	} 

	public void setSalesCondition( String salesCondition )
	{ 
	   this.salesCondition = salesCondition;
	} 

	public Integer getOpenCloseIndicator()
	{ 
	   return( openCloseIndicator );
	} 

	public void setOpenCloseIndicator( Integer openCloseIndicator )
	{ 
	   this.openCloseIndicator = openCloseIndicator;
	} 

	public Integer getHiLoIndicator()
	{ 
	   return( hiLoIndicator );
	} 

	public void setHiLoIndicator( Integer hiLoIndicator )
	{ 
	   this.hiLoIndicator = hiLoIndicator;
	} 

	public String getTAQFlag()
	{ 
	   return( TAQFlag );
	} 

	public void setTAQFlag( String TAQFlag )
	{ 
	   this.TAQFlag = TAQFlag;
	} 

	/**
	 * Reads one row from a tokenizer it shares with the caller, so the tokens it consumes are gone
	 * for the caller's own loop. Each token that is not a single space fills the next column,
	 * counting from 1. The row ends at endRow or when the tokenizer runs out, and the partly
	 * filled record is returned either way. Columns past 20 are read and counted but stored
	 * nowhere.
	 */
	public static TradeRecord fromString( StringTokenizer stringTokenizer, String beginRow, String endRow )
	{
		TradeRecord record = new TradeRecord();
	    // Advanced once per stored or grouped token, never for a space, so it indexes columns 1 to
	    // 20 of the switch below.
	    int    colNumber      = 1;
		String  token;

	    while( stringTokenizer.hasMoreTokens() )
	    {
	    	token = stringTokenizer.nextToken();
	    	// Spaces arrive as tokens only when the tokenizer returns its delimiters; skipping
	    	// them keeps a space from using up a column.
	    	if( token.equals( " " ) )
	    	{
		    	continue;
	    	}
	    	else if( token.equals( endRow ) )
	    	{
	    		// The end marker finishes the row without using a column, and anything after it
	    		// stays in the tokenizer for the caller.
	    		break;
	    	}
	    	else if( token.equals( beginRow ) )
	    	{
		    	// A beginRow marker opens a grouped value. Every token up to the next endRow,
		    	// spaces included, is joined into one string wrapped in { and }, whatever the two
		    	// markers are. For example, beginRow <, then a, a space, b, then > gives {a b},
		    	// which fills a single column. A second beginRow inside the group is copied as
		    	// plain text, and the first endRow closes the group.
		    	StringBuffer sb = new StringBuffer( "{" );
		    	boolean done = false;

		    	while( stringTokenizer.hasMoreTokens() )
		    	{
		    		token = stringTokenizer.nextToken();
		    		if( token.equals( endRow ) )
		    		{
		    			done = true;
		    			sb.append( "}" );
		    			token = sb.toString();
		    			break;
		    		}
		    		else
		    		{
		    			sb.append( token );
		    		}
		    	}

		    	// Running out of tokens inside a group means the row was cut short, and that is
		    	// raised as a parse failure instead of returning a partial record.
		    	if( !done )
		    	{
		    		throw new RuntimeException( "Exception in parsing result from the server: unexpected end of record" );
		    	}
	    	}

	    	try
	    	{
		    	// There is no default case, so a column number above 20 stores nothing. A grouped
		    	// {...} string is handled like any other token, so a group that lands in a numeric
		    	// column throws.
		    	switch( colNumber )
		    	{
			    	case 1:
			    		record.symbol = new String( token );
			    		break;
			    	case 2:
			    		record.recordType = new String( token );
			    		break;
			    	case 3:
			    		// new Long, new Float and new Integer throw NumberFormatException on text
			    		// that is not a number, for example 12.5 in this Long column; the catch
			    		// below turns that into a RuntimeException.
			    		record.timestamp = new Long( token );
			    		break;
			    	case 4:
			    		record.tradePrice = new Float( token );
			    		break;
			    	case 5:
			    		record.tickVolume = new Long( token );
			    		break;
			    	case 6:
			    		record.bidprice = new Float( token );
			    		break;
			    	case 7:
			    		record.askprice = new Float( token );
			    		break;
			    	case 8:
			    		record.tickDirection = new Integer( token );
			    		break;
			    	case 9:
			    		record.sequnenceID = new String( token );
			    		break;
			    	case 10:
			    		record.recordNumber = new String( token );
			    		break;
			    	case 11:
			    		record.tradeType = new String( token );
			    		break;
			    	case 12:
			    		record.bidSize = new Long( token );
			    		break;
			    	case 13:
			    		record.askSize = new Long( token );
			    		break;
			    	case 14:
			    		record.tradeExchangeCode = new String( token );
			    		break;
			    	case 15:
			    		record.bidExchangeCode = new String( token );
			    		break;
			    	case 16:
			    		record.askExchangeCode = new String( token );
			    		break;
			    	case 17:
			    		record.salesCondition = new String( token );
			    		break;
			    	case 18:
			    		record.openCloseIndicator = new Integer( token );
			    		break;
			    	case 19:
			    		record.hiLoIndicator = new Integer( token );
			    		break;
			    	case 20:
			    		record.TAQFlag = new String( token );
			    		break;
		    	}
	    	}
	    	catch( NumberFormatException ex )
	    	{
	    		// The error becomes an unchecked RuntimeException that carries only the original
	    		// message, and the half-filled record is dropped.
	    		throw new RuntimeException( "Exception in parsing result from the server: " + ex.getMessage() );
	    	}

	    	// This also runs after a grouped value, so a whole {...} group counts as one column.
	    	colNumber++;
	    }

	    return record;
	}
	

	/**
	 * Splits the string on spaces, without returning the delimiters, and assigns tokens to the
	 * twenty columns in order. The loop repeats while tokens remain and writes each further group
	 * of twenty over the same record, so with 40 tokens the second twenty win. Running out
	 * mid-group throws NoSuchElementException, which is swallowed: with 25 tokens, tokens 21 to 25
	 * overwrite columns 1 to 5, and columns 6 to 20 keep the first group's values. A non-numeric
	 * token in a numeric column throws NumberFormatException, which is not caught here.
	 */
	public static TradeRecord parseResult( String result )
	{
		StringTokenizer stringTokenizer = new StringTokenizer(result, " ");
		TradeRecord record = new TradeRecord();
		
		try
		{
		    while(stringTokenizer.hasMoreTokens())
		    {
		    	record.symbol            = new String( stringTokenizer.nextToken() );
		    	record.recordType        = new String( stringTokenizer.nextToken() );
		    	record.timestamp         = new Long( stringTokenizer.nextToken() );
		    	record.tradePrice        = new Float( stringTokenizer.nextToken() );
		    	record.tickVolume        = new Long( stringTokenizer.nextToken() );
		    	record.bidprice          = new Float( stringTokenizer.nextToken() );
		    	record.askprice          = new Float( stringTokenizer.nextToken() );
		    	record.tickDirection     = new Integer( stringTokenizer.nextToken() );
		    	record.sequnenceID       = new String( stringTokenizer.nextToken() );
		    	record.recordNumber      = new String( stringTokenizer.nextToken() );
		    	record.tradeType         = new String( stringTokenizer.nextToken() );
		    	record.bidSize  		 = new Long( stringTokenizer.nextToken() );
		    	record.askSize  		 = new Long( stringTokenizer.nextToken() );
		    	record.tradeExchangeCode = new String( stringTokenizer.nextToken() );
		    	record.bidExchangeCode   = new String( stringTokenizer.nextToken() );
		    	record.askExchangeCode   = new String( stringTokenizer.nextToken() );
		    	record.salesCondition    = new String( stringTokenizer.nextToken() );
		    	record.openCloseIndicator= new Integer( stringTokenizer.nextToken() );
		    	record.hiLoIndicator     = new Integer( stringTokenizer.nextToken() );
		    	record.TAQFlag           = new String( stringTokenizer.nextToken() );
		    }
		}
		catch( NoSuchElementException ex )
		{
		}
		
		// An empty or all-space string returns the constructor's defaults: zeros for numeric
		// columns and nulls for text.
		return record;
	}

	/**
	 * Lists every column as name=value, joined by commas with no trailing comma.
	 * StringBuffer.append writes a null column as the text null.
	 */
	public String toString()
	{
	   StringBuffer sb = new StringBuffer();
	   sb.append( "symbol=" );
	   sb.append( symbol );
	   sb.append( "," );
	   sb.append( "recordType=" );
	   sb.append( recordType );
	   sb.append( "," );
	   sb.append( "timestamp=" );
	   sb.append( timestamp );
	   sb.append( "," );
	   sb.append( "tradePrice=" );
	   sb.append( tradePrice );
	   sb.append( "," );
	   sb.append( "tickVolume=" );
	   sb.append( tickVolume );
	   sb.append( "," );
	   sb.append( "bidprice=" );
	   sb.append( bidprice );
	   sb.append( "," );
	   sb.append( "askprice=" );
	   sb.append( askprice );
	   sb.append( "," );
	   sb.append( "tickDirection=" );
	   sb.append( tickDirection );
	   sb.append( "," );
	   sb.append( "sequnenceID=" );
	   sb.append( sequnenceID );
	   sb.append( "," );
	   sb.append( "recordNumber=" );
	   sb.append( recordNumber );
	   sb.append( "," );
	   sb.append( "tradeType=" );
	   sb.append( tradeType );
	   sb.append( "," );
	   sb.append( "bidSize=" );
	   sb.append( bidSize );
	   sb.append( "," );
	   sb.append( "askSize=" );
	   sb.append( askSize );
	   sb.append( "," );
	   sb.append( "tradeExchangeCode=" );
	   sb.append( tradeExchangeCode );
	   sb.append( "," );
	   sb.append( "bidExchangeCode=" );
	   sb.append( bidExchangeCode );
	   sb.append( "," );
	   sb.append( "askExchangeCode=" );
	   sb.append( askExchangeCode );
	   sb.append( "," );
	   sb.append( "salesCondition=" );
	   sb.append( salesCondition );
	   sb.append( "," );
	   sb.append( "openCloseIndicator=" );
	   sb.append( openCloseIndicator );
	   sb.append( "," );
	   sb.append( "hiLoIndicator=" );
	   sb.append( hiLoIndicator );
	   sb.append( "," );
	   sb.append( "TAQFlag=" );
	   sb.append( TAQFlag );

	   return sb.toString();
	}

	/**
	 * Writes the twenty columns in the order fromString and parseResult read them, separated by
	 * single spaces. A record whose values contain no spaces and are not empty can therefore be
	 * read back by parseResult. A null text column is written as the word null, which parseResult
	 * reads back as that four-letter string, not as null.
	 */
	public String getTCLStringOutput()
	{
	   StringBuffer sb = new StringBuffer();
	   sb.append( symbol );
	   sb.append( " " );
	   sb.append( recordType );
	   sb.append( " " );
	   sb.append( timestamp );
	   sb.append( " " );
	   sb.append( tradePrice );
	   sb.append( " " );
	   sb.append( tickVolume );
	   sb.append( " " );
	   sb.append( bidprice );
	   sb.append( " " );
	   sb.append( askprice );
	   sb.append( " " );
	   sb.append( tickDirection );
	   sb.append( " " );
	   sb.append( sequnenceID );
	   sb.append( " " );
	   sb.append( recordNumber );
	   sb.append( " " );
	   sb.append( tradeType );
	   sb.append( " " );
	   sb.append( bidSize );
	   sb.append( " " );
	   sb.append( askSize );
	   sb.append( " " );
	   sb.append( tradeExchangeCode );
	   sb.append( " " );
	   sb.append( bidExchangeCode );
	   sb.append( " " );
	   sb.append( askExchangeCode );
	   sb.append( " " );
	   sb.append( salesCondition );
	   sb.append( " " );
	   sb.append( openCloseIndicator );
	   sb.append( " " );
	   sb.append( hiLoIndicator );
	   sb.append( " " );
	   sb.append( TAQFlag );

	   return sb.toString();
	}

	/**
	 * Numeric columns start at zero, not null, so callers and both printers see 0 for any column a
	 * parser never reached; text columns start null.
	 */
	public TradeRecord() 
	{
	   symbol                = null;
	   recordType            = null;
	   timestamp             = new Long( 0 );
	   tradePrice            = new Float( 0.0 );
	   tickVolume            = new Long( 0);
	   bidprice              = new Float( 0.0 );
	   askprice              = new Float( 0.0 );
	   tickDirection         = new Integer(0);
	   sequnenceID           = null;
	   recordNumber          = null;
	   tradeType             = null;
	   bidSize               = new Long( 0 );
	   askSize               = new Long( 0 );
	   tradeExchangeCode     = null;
	   bidExchangeCode       = null;
	   askExchangeCode       = null;
	   salesCondition        = null;
	   openCloseIndicator    = new Integer( 0 );
	   hiLoIndicator         = new Integer( 0 );
	   TAQFlag               = null;
	}
}
