package com.sydatro.sdk;
import java.util.Vector;

/**
 * The <code>SydatroClientAPI<code> abstracts the TCL interface into 
 * easier to use methods which take Java native objects.
 * 
 * All methods in this class take TCL style arguments which wrap the underlying 
 * fixed/positional arguments for the corresponding TCL functions.
 * 
 */
public class SydatroClientAPI {	
	
	
	/**
	 * This is the only field. Every wrapper sends its script through this one instance.
	 */
	private SydatroServerInterface vsi = new SydatroServerInterface();
	
	/* Client API wrappers for TCL functions calls begin */
	
	
	

	
	/**
	 * @param sStockSymbol
	 * @param l3MonthsAgo
	 * @param lToday
	 * @param l6MonthsAgo
	 * @param iNumPeriodSmooth1
	 * @param iNumPeriodSmooth1WtFactor
	 * @param iNumPeriodSmooth2
	 * @param iNumPeriodSmooth2WtFactor
	 * @param iNumPeriodSmooth3
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet ti_RSI(String sStockSymbol, Long l3MonthsAgo, Long lToday, Long l6MonthsAgo, Integer iNumPeriodSmooth1, 
			Integer iNumPeriodSmooth1WtFactor, Integer iNumPeriodSmooth2, Integer iNumPeriodSmooth2WtFactor, Integer iNumPeriodSmooth3) throws RuntimeException, NumberFormatException {
		// The symbol is escaped before it enters the script, so that spaces, brackets and dollar
		// signs reach tb_getsymbol as one literal word instead of being split or substituted.
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_ti_rsi ");
		// The insert at position 0 puts the symbol lookup ahead of the call, so the script is two
		// lines: "set symbol [tb_getsymbol SYM /create ]" and then "return [tb_ti_rsi $symbol
		// ...]". Built the other way round, the script would read $symbol before setting it.
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		// This variable name must match the one set in the line inserted above.
		st.append("$symbol ");
		// The TCL call takes its arguments by position, so the append order alone fixes their
		// meaning; l6MonthsAgo comes after lToday here and must stay there. Numbers go through
		// append(Object) without quoting, so a null Long or Integer is written as the word null.
		st.append( l3MonthsAgo);st.append( " " );
		st.append( lToday);st.append( " " );
		st.append( l6MonthsAgo);st.append( " " );
		st.append( iNumPeriodSmooth1);st.append( " " );
		st.append( iNumPeriodSmooth1WtFactor);st.append( " " );
		st.append( iNumPeriodSmooth2);st.append( " " );
		st.append( iNumPeriodSmooth2WtFactor);st.append( " " );
		st.append( iNumPeriodSmooth3);st.append( " " );
		// Each argument already ends in a space, so the closing bracket follows a blank, which TCL
		// ignores. The final newline ends the return line.
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		// The reply is written into response in place; it starts empty so that its whole content
		// comes from this query.
		vsi.executeQuery(st.toString(), response );
				
		// Only the prefix is tested. Any reply that begins with TBError counts as a failure, and
		// its full text goes into the exception message. A reply that contains TBError further in
		// is passed to the parser.
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		// A reply without the error prefix is handed unchanged to Ti_RSI for parsing.
		return Ti_RSI.parseResult(response.toString());
	}
	/**
	 * @param sStockSymbol
	 * @param l3MonthsAgo
	 * @param lToday
	 * @param l6MonthsAgo
	 * @param iNumPeriodWtFactor
	 * @param iKSmoothInput
	 * @param iDSmoothInput
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet ti_SO(String sStockSymbol, Long l3MonthsAgo, Long lToday, Long l6MonthsAgo, Integer iNumPeriodWtFactor, 
			Integer iKSmoothInput, Integer iDSmoothInput) throws RuntimeException, NumberFormatException {
		// The script has the same two-line shape as in ti_RSI; only the command name and argument
		// list differ.
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_ti_so ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbol ");
		st.append( l3MonthsAgo);st.append( " " );
		st.append( lToday);st.append( " " );
		st.append( l6MonthsAgo);st.append( " " );
		st.append( iNumPeriodWtFactor);st.append( " " );
		st.append( iKSmoothInput);st.append( " " );
		st.append( iDSmoothInput);st.append( " " );
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return Ti_SO.parseResult(response.toString());
	}
    /**
     * @param sStockSymbol
     * @param l3MonthsAgo
     * @param lToday
     * @param l6MonthsAgo
     * @param iNumPeriodWtFactor
     * @param iKSmoothInput
     * @param iKPeriod
     * @param iDSmoothInput
     * @return
     * @throws RuntimeException
     * @throws NumberFormatException
     */
    public SydatroResultSet ti_SO(String sStockSymbol, Long l3MonthsAgo, Long lToday, Long l6MonthsAgo, Integer iNumPeriodWtFactor, 
            Integer iKSmoothInput, Integer iKPeriod, Integer iDSmoothInput) throws RuntimeException, NumberFormatException {
        sStockSymbol = quoteTCL(sStockSymbol);
        
    	StringBuffer st = new StringBuffer("return [tb_ti_so ");
        st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
        
        st.append("$symbol ");
        st.append( l3MonthsAgo);st.append( " " );
        st.append( lToday);st.append( " " );
        st.append( l6MonthsAgo);st.append( " " );
        st.append( iNumPeriodWtFactor);st.append( " " );
        st.append( iKSmoothInput);st.append( " " );
        // iKPeriod sits between the K and D smoothing inputs, so this overload is not the
        // seven-argument form with one value added at the end.
        st.append( iKPeriod);st.append( " " );
        st.append( iDSmoothInput);st.append( " " );
        st.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(st.toString(), response );
                
        if(response.toString().startsWith("TBError")) {
            throw new RuntimeException("Error received from server: " + response.toString());
        }
        
        return Ti_SO.parseResult(response.toString());
    }
	/**
	 * @param sStockSymbol
	 * @param l3MonthsAgo
	 * @param lToday
	 * @param l6MonthsAgo
	 * @param iNumPeriodWtFactor
	 * @param iKSmoothInput
	 * @param iKPeriod
	 * @param iDSmoothInput
	 * @param iDPeriod
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet ti_SO(String sStockSymbol, Long l3MonthsAgo, Long lToday, Long l6MonthsAgo, Integer iNumPeriodWtFactor, 
			Integer iKSmoothInput, Integer iKPeriod, Integer iDSmoothInput, Integer iDPeriod) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
    	

		StringBuffer st = new StringBuffer("return [tb_ti_so ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbol ");
		st.append( l3MonthsAgo);st.append( " " );
		st.append( lToday);st.append( " " );
		st.append( l6MonthsAgo);st.append( " " );
		st.append( iNumPeriodWtFactor);st.append( " " );
		st.append( iKSmoothInput);st.append( " " );
		st.append( iKPeriod);st.append( " " );
		st.append( iDSmoothInput);st.append( " " );
		// iDPeriod is the only word beyond the eight-argument form, and it comes last.
		st.append( iDPeriod);st.append( " " );
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return Ti_SO.parseResult(response.toString());
	}
	/**
	 * @param lServerTime
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public void time(Long lServerTime) throws RuntimeException, NumberFormatException {
		
		// There is no symbol lookup here, so the script is a single return line, and lServerTime
		// goes in as plain digits.
		StringBuffer st = new StringBuffer("return [tb_time ");
		st.append( lServerTime);st.append( " " );
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		// The reply is checked for the error prefix and then dropped, so this method hands nothing
		// back to the caller.
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
	}

	/**
	 * @param lServerTime
	 * @param sInfoType
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public void time(Long lServerTime, String sInfoType) throws RuntimeException, NumberFormatException {
		// Only the string argument is escaped; the Long is written as digits.
		sInfoType = quoteTCL(sInfoType);
		
		StringBuffer st = new StringBuffer("return [tb_time ");
		st.append( lServerTime);st.append( " " );
		st.append( sInfoType);st.append( " " );
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
	}
	
	
	/**
	 * @param lServerTime
	 * @param sInfoType
	 * @param seRetrieveOption
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public void time(Long lServerTime, String sInfoType, String seRetrieveOption) throws RuntimeException, NumberFormatException {
		sInfoType = quoteTCL(sInfoType);
		// Each string is escaped separately, so each reaches tb_time as its own word in this
		// order.
		seRetrieveOption = quoteTCL(seRetrieveOption);
		
		StringBuffer st = new StringBuffer("return [tb_time ");
		st.append( lServerTime);st.append( " " );
		st.append( sInfoType);st.append( " " );
		st.append( seRetrieveOption);st.append( " " );
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
	}
	/**
	 * @param sStockSymbol
	 * @param iDesiredNumberRecords
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet timeAndSalesEx(String sStockSymbol, Integer iDesiredNumberRecords ) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_timeandsales_ex ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbol ");
		st.append( iDesiredNumberRecords);st.append( " " );
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return TimeAndSalesEx.parseResult(response.toString());
	}
	
	/**
	 * @param sStockSymbol
	 * @param iDesiredNumberRecords
	 * @param lStartDate
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet timeAndSalesEx(String sStockSymbol, Integer iDesiredNumberRecords, Long lStartDate) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_timeandsales_ex ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbol ");
		st.append( iDesiredNumberRecords);st.append( " " );
		st.append( lStartDate);st.append( " " );
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return TimeAndSalesEx.parseResult(response.toString());
	}
	
	/**
	 * @param sStockSymbol
	 * @param iDesiredNumberRecords
	 * @param lStartDate
	 * @param lEndDate
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet timeAndSalesEx(String sStockSymbol, Integer iDesiredNumberRecords, Long lStartDate, Long lEndDate) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_timeandsales_ex ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbol ");
		st.append( iDesiredNumberRecords);st.append( " " );
		st.append( lStartDate);st.append( " " );
		st.append( lEndDate);st.append( " " );
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return TimeAndSalesEx.parseResult(response.toString());
	}
	
	/**
	 * @param sStockSymbol
	 * @param iDesiredNumberRecords
	 * @param lStartDate
	 * @param lEndDate
	 * @param iTimeZone
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet timeAndSalesEx(String sStockSymbol, Integer iDesiredNumberRecords, Long lStartDate, Long lEndDate, Integer iTimeZone) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_timeandsales_ex ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbol ");
		st.append( iDesiredNumberRecords);st.append( " " );
		st.append( lStartDate);st.append( " " );
		st.append( lEndDate);st.append( " " );
		st.append( iTimeZone);st.append( " " );
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return TimeAndSalesEx.parseResult(response.toString());
	}
	
	/**
	 * @param sStockSymbol
	 * @param iDesiredNumberRecords
	 * @param lStartDate
	 * @param lEndDate
	 * @param iTimeZone
	 * @param sTimeZone
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet timeAndSalesEx(String sStockSymbol, Integer iDesiredNumberRecords, Long lStartDate, Long lEndDate, Integer iTimeZone, Vector sTimeZone) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_timeandsales_ex ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbol ");
		st.append( iDesiredNumberRecords);st.append( " " );
		st.append( lStartDate);st.append( " " );
		st.append( lEndDate);st.append( " " );
		st.append( iTimeZone);st.append( " " );
		// The Vector is formatted by Utility.generateTCLList rather than quoteTCL; this method
		// does not escape its elements.
		st.append( Utility.generateTCLList(sTimeZone));st.append( " " );
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return TimeAndSalesEx.parseResult(response.toString());
	}
	/**
	 * @param sStockSymbol
	 * @param iDesiredNumberRecords
	 * @param bMilliSecOption
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet timeAndSalesEx(String sStockSymbol, Integer iDesiredNumberRecords, boolean bMilliSecOption) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		StringBuffer st = new StringBuffer("return [tb_timeandsales_ex ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
				
		st.append("$symbol ");
		st.append( iDesiredNumberRecords);st.append( " " );
		// The flag is written only when true. With false, the script matches the overload without
		// the flag. It has no trailing space and is the last word before the closing bracket.
		if (bMilliSecOption)
		st.append( "/milliSecOption");
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return TimeAndSalesEx.parseResult(response.toString());
	}
	
	/**
	 * @param sStockSymbol
	 * @param iDesiredNumberRecords
	 * @param lStartDate
	 * @param bMilliSecOption
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet timeAndSalesEx(String sStockSymbol, Integer iDesiredNumberRecords, Long lStartDate, boolean bMilliSecOption) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_timeandsales_ex ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbol ");
		st.append( iDesiredNumberRecords);st.append( " " );
		st.append( lStartDate);st.append( " " );
		if (bMilliSecOption)
		st.append( "/milliSecOption");
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return TimeAndSalesEx.parseResult(response.toString());
	}
	
	/**
	 * @param sStockSymbol
	 * @param iDesiredNumberRecords
	 * @param lStartDate
	 * @param lEndDate
	 * @param bMilliSecOption
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet timeAndSalesEx(String sStockSymbol, Integer iDesiredNumberRecords, Long lStartDate, Long lEndDate, boolean bMilliSecOption) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_timeandsales_ex ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbol ");
		st.append( iDesiredNumberRecords);st.append( " " );
		st.append( lStartDate);st.append( " " );
		st.append( lEndDate);st.append( " " );
		if (bMilliSecOption)
		st.append( "/milliSecOption");
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return TimeAndSalesEx.parseResult(response.toString());
	}
	
	/**
	 * @param sStockSymbol
	 * @param iDesiredNumberRecords
	 * @param lStartDate
	 * @param lEndDate
	 * @param iTimeZone
	 * @param bMilliSecOption
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet timeAndSalesEx(String sStockSymbol, Integer iDesiredNumberRecords, Long lStartDate, Long lEndDate, Integer iTimeZone, boolean bMilliSecOption) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_timeandsales_ex ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbol ");
		st.append( iDesiredNumberRecords);st.append( " " );
		st.append( lStartDate);st.append( " " );
		st.append( lEndDate);st.append( " " );
		st.append( iTimeZone);st.append( " " );
		if (bMilliSecOption)
		st.append( "/milliSecOption");
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return TimeAndSalesEx.parseResult(response.toString());
	}
	
	/**
	 * @param sStockSymbol
	 * @param iDesiredNumberRecords
	 * @param lStartDate
	 * @param lEndDate
	 * @param iTimeZone
	 * @param sTimeZone
	 * @param bMilliSecOption
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet timeAndSalesEx(String sStockSymbol, Integer iDesiredNumberRecords, Long lStartDate, Long lEndDate, Integer iTimeZone, Vector sTimeZone, boolean bMilliSecOption) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_timeandsales_ex ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbol ");
		st.append( iDesiredNumberRecords);st.append( " " );
		st.append( lStartDate);st.append( " " );
		st.append( lEndDate);st.append( " " );
		st.append( iTimeZone);st.append( " " );
		st.append( Utility.generateTCLList(sTimeZone));st.append( " " );
		if (bMilliSecOption)
		st.append( "/milliSecOption");
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return TimeAndSalesEx.parseResult(response.toString());
	}
	/**
	 * @param sStockSymbol
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public Trade trade(String sStockSymbol) throws RuntimeException, NumberFormatException {
		// With no argument beyond the symbol, the call is "return [tb_trade $symbol ]".
		sStockSymbol = quoteTCL(sStockSymbol);
		StringBuffer st = new StringBuffer("return [tb_trade ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbol ");
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return Trade.parseResult(response.toString());
	}
	
	/**
	 * @param sStockSymbol
	 * @param sNASDAQBroadcast
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public Trade trade(String sStockSymbol, String sNASDAQBroadcast) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		// The broadcast argument is escaped like the symbol and follows it as the second word of
		// the call.
		sNASDAQBroadcast = quoteTCL(sNASDAQBroadcast);
		StringBuffer st = new StringBuffer("return [tb_trade ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
				
		st.append("$symbol ");
		st.append( sNASDAQBroadcast);st.append( " " );
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return Trade.parseResult(response.toString());
	}
	/**
	 * @param sStockSymbol
	 * @param bMilliSecOption
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public Trade trade(String sStockSymbol, boolean bMilliSecOption) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		StringBuffer st = new StringBuffer("return [tb_trade ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
				
		st.append("$symbol ");
		// When the flag is false, the script is identical to the one-argument trade call.
		if (bMilliSecOption)
		st.append( "/milliSecOption");
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return Trade.parseResult(response.toString());
	}
	
	/**
	 * @param sStockSymbol
	 * @param sNASDAQBroadcast
	 * @param bMilliSecOption
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public Trade trade(String sStockSymbol, String sNASDAQBroadcast, boolean bMilliSecOption) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		sNASDAQBroadcast = quoteTCL(sNASDAQBroadcast);
		StringBuffer st = new StringBuffer("return [tb_trade ");
		st.insert(0, "set symbol [tb_getsymbol " + sStockSymbol + " /create ]\n");
				
		st.append("$symbol ");
		st.append( sNASDAQBroadcast);st.append( " " );
		if (bMilliSecOption)
		st.append( "/milliSecOption");
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return Trade.parseResult(response.toString());
	}
	
	/**
	 * @param sStockSymbol
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet tradeListEx(String sStockSymbol) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_tradelist_ex ");
		// This command uses the variable name symbolptr, so the set line and the $symbolptr
		// reference below must change together.
		st.insert(0, "set symbolptr [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbolptr ");
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return TradeListEx.parseResult(response.toString());
	}
	
	/**
	 * @param sStockSymbol
	 * @param iDesiredNumberRecords
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet tradeListEx(String sStockSymbol, Integer iDesiredNumberRecords) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_tradelist_ex ");
		st.insert(0, "set symbolptr [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbolptr ");
		// The record count is written as digits; a null Integer becomes the word null.
		st.append( iDesiredNumberRecords);st.append( " " );
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return TradeListEx.parseResult(response.toString());
	}
	
	/**
	 * @param sStockSymbol
	 * @param iDesiredNumberRecords
	 * @param lStartDate
	 * @return
	 * @throws RuntimeException
	 * @throws NumberFormatException
	 */
	public SydatroResultSet tradeListEx(String sStockSymbol, Integer iDesiredNumberRecords, Long lStartDate) throws RuntimeException, NumberFormatException {
		sStockSymbol = quoteTCL(sStockSymbol);
		
		StringBuffer st = new StringBuffer("return [tb_tradelist_ex ");
		st.insert(0, "set symbolptr [tb_getsymbol " + sStockSymbol + " /create ]\n");
		
		st.append("$symbolptr ");
		st.append( iDesiredNumberRecords);st.append( " " );
		st.append( lStartDate);st.append( " " );
		st.append("]\n");
		StringBuffer response = new StringBuffer("");
		vsi.executeQuery(st.toString(), response );
				
		if(response.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + response.toString());
		}
		
		return TradeListEx.parseResult(response.toString());
	}
/* Client API wrappers for TCL functions calls end */

	/**
	 * Backslash-quotes a string so that TCL reads it as one literal word.
	 */
	private static String quoteTCL(String s) {
		// A null string is sent as the bare word null, not as an empty word, so quoting never
		// throws on null.
		if (s == null) {
			return "null";
		}
		// Escaping only ever lengthens the text, so the input length is a lower bound for the
		// buffer size.
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 0x20 || c == 0x7f) {
				sb.append("\\u");
				sb.append(Integer.toHexString(c | 0x10000).substring(1));
			} else if (c == '[' || c == ']' || c == '$' || c == '{' || c == '}' || c == '"'
					|| c == '\\' || c == ';' || c == ' ' || c == '#') {
				sb.append('\\');
				sb.append(c);
			} else {
				// Every other character, including those above 0x7f, is copied unchanged.
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
