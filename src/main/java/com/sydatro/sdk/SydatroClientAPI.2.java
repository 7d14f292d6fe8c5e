package com.sydatro.sdk;
import java.util.Vector;

public class SydatroClientAPI {
	private SydatroServerInterface vsi = new SydatroServerInterface(); 
	
	/**
	 * 
	 * @param Symbol, Timestamp, NumBars, Offset, BarSize, Rollup, TimeZone, Unused
	 * @returns SydatroResultSet parsed from the tb_bar_rollupbarsoverperiod result
	 */
	public SydatroResultSet barRollupBarsOverPeriod(String Symbol, Long Timestamp, Long NumBars, Long Offset, Integer BarSize, Long Rollup, Integer TimeZone, Integer Unused)
			throws RuntimeException, NumberFormatException {
		StringBuffer sbMessage = new StringBuffer ( "return [tb_bar_rollupbarsoverperiod ");
		sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
		sbMessage.append( "$" );
		sbMessage.append( "symbol" + " " );
		sbMessage.append( Timestamp + " " );
		sbMessage.append( NumBars + " " );
		sbMessage.append( Offset + " " );		
		sbMessage.append( BarSize + " " );
		sbMessage.append( Rollup + " " );
		sbMessage.append( TimeZone + " " );
		sbMessage.append( Unused + " " );	
		
		sbMessage.append( "]\n" );
		
		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return BarRollupBarsOverPeriod.parseResult(sbMessageReceived.toString());
	}	// end of function
	
	/**
	 * 
	 * @param Symbol, Timestamp, NumBars, Offset, BarSize, Rollup, TimeZone
	 * @returns SydatroResultSet parsed from the tb_barstat_ema result
	 */
	public SydatroResultSet barStatEMA(String Symbol, Long Timestamp, Long NumBars, Long Offset, Integer BarSize, Integer Rollup, Integer TimeZone)
			throws RuntimeException, NumberFormatException {
		StringBuffer sbMessage = new StringBuffer ( "return [tb_barstat_ema ");
		sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
		sbMessage.append( "$" );
		sbMessage.append( "symbol" + " " );
		sbMessage.append( Timestamp + " " );
		sbMessage.append( NumBars + " " );
		sbMessage.append( Offset + " " );		
		sbMessage.append( BarSize + " " );
		sbMessage.append( Rollup + " " );
		sbMessage.append( TimeZone + " " );
		
		sbMessage.append( "]\n" );
		
		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return BarStatEMA.parseResult(sbMessageReceived.toString());
	}	// end of function
	
	/**
	 * 
	 * @param Symbol, Timestamp, NumBars, Offset, BarSize, Rollup, TimeZone, ColumnsList
	 * @returns SydatroResultSet parsed from the tb_barstat_ema result
	 */
	public SydatroResultSet barStatEMA(String Symbol, Long Timestamp, Long NumBars, Long Offset, Integer BarSize, Integer Rollup, Integer TimeZone, String ColumnsList)
			throws RuntimeException, NumberFormatException {
		StringBuffer sbMessage = new StringBuffer ( "return [tb_barstat_ema ");
		sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
		sbMessage.append( "$" );
		sbMessage.append( "symbol" + " " );
		sbMessage.append( Timestamp + " " );
		sbMessage.append( NumBars + " " );
		sbMessage.append( Offset + " " );		
		sbMessage.append( BarSize + " " );
		sbMessage.append( Rollup + " " );
		sbMessage.append( TimeZone + " " );
		sbMessage.append( ColumnsList + " " );
		
		sbMessage.append( "]\n" );
		
		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return BarStatEMA.parseResult(sbMessageReceived.toString());
	}	// end of function
	
	/**
	 * 
	 * @param Symbol, Timestamp, NumBars, Offset, BarSize, Rollup, TimeZone
	 * @returns SydatroResultSet parsed from the tb_barstat_ma result
	 */
	public SydatroResultSet barStatMA(String Symbol, Long Timestamp, Long NumBars, Long Offset, Integer BarSize, Integer Rollup, Integer TimeZone)
			throws RuntimeException, NumberFormatException {
		StringBuffer sbMessage = new StringBuffer ( "return [tb_barstat_ma ");
		sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
		sbMessage.append( "$" );
		sbMessage.append( "symbol" + " " );
		sbMessage.append( Timestamp + " " );
		sbMessage.append( NumBars + " " );
		sbMessage.append( Offset + " " );		
		sbMessage.append( BarSize + " " );
		sbMessage.append( Rollup + " " );
		sbMessage.append( TimeZone + " " );
		
		sbMessage.append( "]\n" );
		
		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return BarStatMA.parseResult(sbMessageReceived.toString());
	}	// end of function	
	
	/**
	 * 
	 * @param Symbol, Timestamp, NumBars, Offset, BarSize, Rollup, TimeZone
	 * @returns SydatroResultSet parsed from the tb_barstat_csum result
	 */
	public SydatroResultSet barStatCumSum(String Symbol, Long Timestamp, Long NumBars, Long Offset, Integer BarSize, Integer Rollup, Integer TimeZone)
			throws RuntimeException, NumberFormatException {
		StringBuffer sbMessage = new StringBuffer ( "return [tb_barstat_csum ");
		sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
		sbMessage.append( "$" );
		sbMessage.append( "symbol" + " " );
		sbMessage.append( Timestamp + " " );
		sbMessage.append( NumBars + " " );
		sbMessage.append( Offset + " " );		
		sbMessage.append( BarSize + " " );
		sbMessage.append( Rollup + " " );
		sbMessage.append( TimeZone + " " );
		
		sbMessage.append( "]\n" );
		
		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return BarStatCumSum.parseResult(sbMessageReceived.toString());
	}	// end of function
	

	/**
	 * 
	 * @param Symbol, Timestamp, NumBars, Offset, BarSize, Rollup
	 * @returns BarStatMoments parsed from the tb_barstat_moments result
	 */
	public BarStatMoments barStatMoments(String Symbol, Long Timestamp, Long NumBars, Long Offset, Integer BarSize, Integer Rollup)
			throws RuntimeException, NumberFormatException {
		StringBuffer sbMessage = new StringBuffer ( "return [tb_barstat_moments ");
		sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
		sbMessage.append( "$" );
		sbMessage.append( "symbol" + " " );
		sbMessage.append( Timestamp + " " );
		sbMessage.append( NumBars + " " );
		sbMessage.append( Offset + " " );		
		sbMessage.append( BarSize + " " );
		sbMessage.append( Rollup + " " );
		
		sbMessage.append( "]\n" );
		
		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return BarStatMoments.parseResult(sbMessageReceived.toString());
	}	// end of function

	/**
	 * 
	 * @param Symbol
	 * @returns the bid price of the symbol
	 */
	public Float bidPrice(String Symbol)			
			throws RuntimeException, NumberFormatException {
		StringBuffer sbMessage = new StringBuffer ( "return [tb_bidprice ");
		sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
		sbMessage.append( "$" );
		sbMessage.append( "symbol" + " " );
		
		sbMessage.append( "]\n" );
		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		try {
			return new Float( sbMessageReceived.toString() );
		} catch ( NumberFormatException oException ) {
			throw new RuntimeException("Exception in parsing result from the server: " +
					oException.getMessage() );
		} // end of try
	}	// end of function

	/**
	 * 	
	 * @return information on the broadcast server
	 */
	public BroadcastServerInfo broadcastServerInfo()			
			throws RuntimeException, NumberFormatException {
		StringBuffer sbMessage = new StringBuffer ( "return [tb_broadcastserverinfo ");
		sbMessage.append( "]\n" );
		
		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return BroadcastServerInfo.parseResult(sbMessageReceived.toString());
	}	// end of function	

	/**
	 * @param DayIndex day index
	 * @return business day string returned by the server
	 */
	public String businessDay(Long DayIndex)			
			throws RuntimeException, NumberFormatException {
		StringBuffer sbMessage = new StringBuffer ( "return [tb_businessday ");
		sbMessage.append( DayIndex + " " );
		
		sbMessage.append( "]\n" );
		
		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return sbMessageReceived.toString();
	}	// end of function		
	
	/**
	 * Escapes a value so that the server reads it as one TCL word.
	 */
	private static String tclWord(String value) {
		String sValue = String.valueOf(value);
		StringBuffer sbWord = new StringBuffer(sValue.length() + 8);
		for (int i = 0; i < sValue.length(); i++) {
			char c = sValue.charAt(i);
			if (c == '\n') {
				sbWord.append("\\n");
			} else if (c == '\r') {
				sbWord.append("\\r");
			} else if (c == '\t') {
				sbWord.append("\\t");
			} else if (c < 0x20 || c == 0x7f) {
				String sHex = Integer.toHexString(c);
				sbWord.append("\\u");
				for (int j = sHex.length(); j < 4; j++) {
					sbWord.append('0');
				}
				sbWord.append(sHex);
			} else {
				if ("\\$[]{}\"; #".indexOf(c) >= 0) {
					sbWord.append('\\');
				}
				sbWord.append(c);
			}
		}
		return sbWord.toString();
	}

	public SydatroResultSet cancels(String Symbol )
			throws RuntimeException, NumberFormatException {
		StringBuffer sbMessage = new StringBuffer ( "return [tb_cancels ");
		sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
		sbMessage.append( "$" );
		sbMessage.append( "symbol" + " " );
		
		sbMessage.append( "]\n" );
		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return Cancels.parseResult(sbMessageReceived.toString());
	}	// end of function		
	

	/**
	 * 
	 * @param Symbol, Timestamp
	 * @return SydatroResultSet parsed from the tb_cancels result
	 */
	public SydatroResultSet cancels (String Symbol, Long Timestamp)
			throws RuntimeException, NumberFormatException {
		StringBuffer sbMessage = new StringBuffer ( "return [tb_cancels ");
		sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
		sbMessage.append( "$" );
		sbMessage.append( "symbol" + " " );
		sbMessage.append( Timestamp + " " );
		
		sbMessage.append( "]\n" );
		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return Cancels.parseResult(sbMessageReceived.toString());
	}	// end of function	
	
	/**
	 * 
	 * @param Symbol, StartDate, EndDate
	 * @return SydatroResultSet parsed from the tb_cancels result
	 */
	public SydatroResultSet cancels (String Symbol, Long StartDate, Long EndDate)
			throws RuntimeException, NumberFormatException {
		StringBuffer sbMessage = new StringBuffer ( "return [tb_cancels ");
		sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
		sbMessage.append( "$" );
		sbMessage.append( "symbol" + " " );
		sbMessage.append( StartDate + " " );
		sbMessage.append( EndDate + " " );
		
		sbMessage.append( "]\n" );
		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return Cancels.parseResult(sbMessageReceived.toString());
	}	// end of function	
	


	/**
	 * 
	 * @param Symbol, StartDate, EndDate, ColumnNames (sent as a TCL list)
	 * @return SydatroResultSet parsed from the tb_cancels result
	 */
	public SydatroResultSet cancels (String Symbol, Long StartDate, Long EndDate, Vector ColumnNames)
			throws RuntimeException, NumberFormatException {
		StringBuffer sbMessage = new StringBuffer ( "return [tb_cancels ");
		sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
		sbMessage.append( "$" );
		sbMessage.append( "symbol" + " " );
		sbMessage.append( StartDate + " " );
		sbMessage.append( EndDate + " " );		
		sbMessage.append( Utility.generateTCLList(ColumnNames) + " " );
		
		sbMessage.append( "]\n" );
		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return Cancels.parseResult(sbMessageReceived.toString());
	}	// end of function			 
	
	/*
	 * tb_centeredquotelist_ex <symbol> <refTime>
	 */
	public SydatroResultSet centeredQuoteListEx(String Symbol, Long refTime) 
		throws RuntimeException, NumberFormatException{
		
        StringBuffer sbMessage = new StringBuffer ( "return [tb_centeredquotelist_ex ");
        sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
        sbMessage.append( "$" );
        sbMessage.append( "symbol" + " " );
        sbMessage.append( refTime + " " );
        sbMessage.append( "]\n" );
 		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return CenteredQuoteListEx.parseResult(sbMessageReceived.toString());
	}	// end of function
	
	//tb_centeredquotelist_ex <symbol> <refTime> <milliSecs>
	public SydatroResultSet centeredQuoteListEx(String Symbol, Long refTime, Integer milliSecs) 
		throws RuntimeException, NumberFormatException{
		
        StringBuffer sbMessage = new StringBuffer ( "return [tb_centeredquotelist_ex ");
        sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
        sbMessage.append( "$" );
        sbMessage.append( "symbol" + " " );
        sbMessage.append( refTime + " " );
        sbMessage.append( milliSecs + " " );
        sbMessage.append( "]\n" );
 		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return CenteredQuoteListEx.parseResult(sbMessageReceived.toString());
	}	// end of function
	
	/*
	 *tb_centeredquotelist_ex <symbol> <refTime> <milliSecs> <beforeMilliSecs>
	 */
	public SydatroResultSet centeredQuoteListEx(String Symbol, Long refTime, Integer milliSecs, Integer beforeMilliSecs) 
		throws RuntimeException, NumberFormatException{
		
        StringBuffer sbMessage = new StringBuffer ( "return [tb_centeredquotelist_ex ");
        sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
        sbMessage.append( "$" );
        sbMessage.append( "symbol" + " " );
        sbMessage.append( refTime + " " );
        sbMessage.append( milliSecs + " " );
        sbMessage.append( beforeMilliSecs + " " );
        sbMessage.append( "]\n" );
 		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return CenteredQuoteListEx.parseResult(sbMessageReceived.toString());
	}	// end of function
	
	/*
	 * tb_centeredquotelist_ex <symbol> <refTime> <milliSecs> <beforeMilliSecs> <returnAfterMilliSecs>
	 */
	public SydatroResultSet centeredQuoteListEx(String Symbol, Long refTime, Integer milliSecs, Integer beforeMilliSecs, Integer returnAfterMilliSecs) 
		throws RuntimeException, NumberFormatException{
		
        StringBuffer sbMessage = new StringBuffer ( "return [tb_centeredquotelist_ex ");
        sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
        sbMessage.append( "$" );
        sbMessage.append( "symbol" + " " );
        sbMessage.append( refTime + " " );
        sbMessage.append( milliSecs + " " );
        sbMessage.append( beforeMilliSecs + " " );
        sbMessage.append( returnAfterMilliSecs + " " );
        sbMessage.append( "]\n" );
 		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return CenteredQuoteListEx.parseResult(sbMessageReceived.toString());
	}	// end of function
	
	/*
	 * tb_centeredquotelist_ex <symbol> <refTime> <milliSecs> <beforeMilliSecs> <returnAfterMilliSecs> <returnCount>
	 */
	public SydatroResultSet centeredQuoteListEx(String Symbol, Long refTime, Integer milliSecs, Integer beforeMilliSecs, Integer returnAfterMilliSecs, Integer returnCount) 
		throws RuntimeException, NumberFormatException{
		
        StringBuffer sbMessage = new StringBuffer ( "return [tb_centeredquotelist_ex ");
        sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
        sbMessage.append( "$" );
        sbMessage.append( "symbol" + " " );
        sbMessage.append( refTime + " " );
        sbMessage.append( milliSecs + " " );
        sbMessage.append( beforeMilliSecs + " " );
        sbMessage.append( returnAfterMilliSecs + " " );
        sbMessage.append( returnCount + " " );
        sbMessage.append( "]\n" );
 		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return CenteredQuoteListEx.parseResult(sbMessageReceived.toString());
	}	// end of function
	
	/*
	 * tb_centeredquotelist_ex <symbol> <refTime> <milliSecs> <beforeMilliSecs> <returnAfterMilliSecs> <returnCount> <columnNames>
	 */
	public SydatroResultSet centeredQuoteListEx(String Symbol, Long refTime, Integer milliSecs, Integer beforeMilliSecs, Integer returnAfterMilliSecs, Integer returnCount, Vector columnName) 
		throws RuntimeException, NumberFormatException{
		
        StringBuffer sbMessage = new StringBuffer ( "return [tb_centeredquotelist_ex ");
        sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
        sbMessage.append( "$" );
        sbMessage.append( "symbol" + " " );
        sbMessage.append( refTime + " " );
        sbMessage.append( milliSecs + " " );
        sbMessage.append( beforeMilliSecs + " " );
        sbMessage.append( returnAfterMilliSecs + " " );
        sbMessage.append( returnCount + " " );
        sbMessage.append( Utility.generateTCLList(columnName)+ " " );
        sbMessage.append( "]\n" );
 		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return CenteredQuoteListEx.parseResult(sbMessageReceived.toString());
	}	// end of function
	
	/*
	 * tb_centeredquotelist_ex <symbol> <refTime> <milliSecs> <beforeMilliSecs> <returnAfterMilliSecs> <returnCount> <columnNames> <bidOffset>
	 */
	public SydatroResultSet centeredQuoteListEx(String Symbol, Long refTime, Integer milliSecs, Integer beforeMilliSecs, Integer returnAfterMilliSecs, Integer returnCount, Vector columnName, Vector bidOffset) 
		throws RuntimeException, NumberFormatException{
		
        StringBuffer sbMessage = new StringBuffer ( "return [tb_centeredquotelist_ex ");
        sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
        sbMessage.append( "$" );
        sbMessage.append( "symbol" + " " );
        sbMessage.append( refTime + " " );
        sbMessage.append( milliSecs + " " );
        sbMessage.append( beforeMilliSecs + " " );
        sbMessage.append( returnAfterMilliSecs + " " );
        
        sbMessage.append( returnCount + " " );
        sbMessage.append( Utility.generateTCLList(columnName)+ " " );
        sbMessage.append( Utility.generateTCLList(bidOffset)+ " " );
        sbMessage.append( "]\n" );
 		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return CenteredQuoteListEx.parseResult(sbMessageReceived.toString());
	}	// end of function
	/*
	 * tb_centeredquotelist_ex <symbol> <refTime> <milliSecs> <beforeMilliSecs> <returnAfterMilliSecs> <returnCount> <columnNames> <bidOffset> <askOffset>
	 */
	public SydatroResultSet centeredQuoteListEx(String Symbol, Long refTime, Integer milliSecs, Integer beforeMilliSecs, Integer returnAfterMilliSecs, Integer returnCount, Vector columnName, Vector bidOffset, Vector askOffset) 
		throws RuntimeException, NumberFormatException{
		
        StringBuffer sbMessage = new StringBuffer ( "return [tb_centeredquotelist_ex ");
        sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
        sbMessage.append( "$" );
        sbMessage.append( "symbol" + " " );
        sbMessage.append( refTime + " " );
        sbMessage.append( milliSecs + " " );
        sbMessage.append( beforeMilliSecs + " " );
        sbMessage.append( returnAfterMilliSecs + " " );
        sbMessage.append( returnCount + " " );
        sbMessage.append( Utility.generateTCLList(columnName)+ " " );
        sbMessage.append( Utility.generateTCLList(bidOffset)+ " " );
        sbMessage.append( Utility.generateTCLList(askOffset)+ " " );
        
        
        sbMessage.append( "]\n" );
 		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return CenteredQuoteListEx.parseResult(sbMessageReceived.toString());
	}	// end of function
	
	/*
	 * tb_centeredquotelist_ex <symbol> <refTime> [/milliSecOption]
	 */ 	
	public SydatroResultSet centeredQuoteListEx(String Symbol, Long refTime, boolean milliSec) 
		throws RuntimeException, NumberFormatException{
        StringBuffer sbMessage = new StringBuffer ( "return [tb_centeredquotelist_ex ");
        sbMessage.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(Symbol) + " /create ]\n").toString());
        sbMessage.append( "$" );
        sbMessage.append( "symbol" + " " );
        sbMessage.append( refTime + " " );
        if(milliSec){
        	sbMessage.append( "/milliSecOption" );
        }
        sbMessage.append( "]\n" );
 		StringBuffer sbMessageReceived = new StringBuffer("");
		this.vsi.executeQuery(sbMessage.toString(), sbMessageReceived);
		if(sbMessageReceived.toString().startsWith("TBError") ){
			throw new RuntimeException("Error received from server: " + sbMessageReceived.toString());
		}
		return CenteredQuoteListEx.parseResult(sbMessageReceived.toString());
		
	}
}
