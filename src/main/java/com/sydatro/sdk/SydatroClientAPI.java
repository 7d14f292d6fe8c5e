package com.sydatro.sdk;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Thin client that turns each call into a two-line Tcl script, sends it through vsi and parses the
 * reply. Every overload follows the same pattern, and only the trailing positional arguments
 * differ. The order of appends must match the argument order the server command expects.
 */
/**
 * Builds short TCL scripts for the server's tb_ commands and turns the replies into SydatroResultSet
 * objects. Each public method sends one script: a symbol lookup line, then a line returning the
 * command's result. A reply that starts with TBError is thrown as a RuntimeException.
 */
/*******************************************************************
 * SydatroClientAPI - Sydatro Client API Class
 * Each method builds a Tcl query, sends it to the server and parses the reply.
 ******************************************************************/
/*
 * Public query methods that build a TCL command string, send it through the server interface,
 * check the reply for a TBError prefix, and parse the reply into a result type.
 */
/***
 * SydatroClientAPI provides general purpose APIs for data enquiry related
 * functions. The APIs to execute data queries are categorized in various
 * groups. For instance, various technical indicator APIs are provided in the
 * group Technical Indicator. <br>
 * The API have optional parameters for some of them. While indicating optional
 * parameters, the API signature explicitly indicates how many parameters are
 * optional other than their datatypes. <br>
 * Ensure atleast mandatory parameters are supplied. If an optional parameter is
 * not used, neighboring spaces are to be left blank. For example: if the
 * optional parameter field1 has to be used but not field2 then the SydatroQuery
 * should be "ADR(C 1 2) /fields nyse"
 * 
 * 
 */
/**
 * Java counterpart of the Tcl functions defined on the server. Each method
 * builds a Tcl command, runs it on the server and returns the parsed reply.
 */
/**
 * Every public call here builds a short Tcl script, sends it through vsi.executeQuery, and
 * converts the text that comes back. Any reply starting with "TBError" is raised as a
 * RuntimeException before conversion. Arguments are positional, so their order must match the
 * server command exactly.
 */
/**
 * The <code>SydatroClientAPI<code> abstracts the TCL interface into 
 * easier to use methods which take Java native objects.
 * 
 * All methods in this class take TCL style arguments which wrap the underlying 
 * fixed/positional arguments for the corresponding TCL functions.
 * 
 */
public class SydatroClientAPI {

	public static final boolean DEBUG = false;

	private SydatroServerInterface vsi = new SydatroServerInterface();

	// Constructor. Initializes the underlying SydatroServerInterface object.
	public SydatroClientAPI() {
		vsi.init();
	}

	// Adds a server to the pool of SydatroServers used by this API.
	public boolean addServerToPool(String server, int port) {
		return vsi.addServerToPool(server, port);
	}

	// Removes a server from the pool of SydatroServers used by this API.
	public boolean removeServerFromPool(String server, int port) {
		return vsi.removeServerFromPool(server, port);
	}

	// Sends a query to the server pool and stores the reply in resultArray.
	public boolean executeQuery(String query, StringBuffer resultArray) {
		return vsi.executeQuery(query, resultArray);
	}

	// Returns the last error received by this API object.
	public String getLastError() {
		return vsi.getLastError();
	}

	// Returns the server that was used by the last query.
	public SydatroServer getLastServerUsed() {
		return vsi.getLastServerUsed();
	}

	// Returns the current list of servers managed by this API object.
	public Vector getServerList() {
		return vsi.getServerList();
	}

	// Checks if the server with the given hostname and port is alive.
	public boolean checkIfConnectedToAE(String server, int port) {
		return vsi.checkIfConnectedToAE(server, port);
	}

	// Checks if any of the servers in the pool is still alive.
	public boolean isAnyServerAlive() {
		return vsi.isAnyServerAlive();
	}
	public void cleanup() {
		vsi.cleanup();
	}

	public void setTargetServer(String server, int port) {
		vsi.setTargetServer(server, port);
	}
	public void unsetTargetServer() {
		vsi.unsetTargetServer();
	}
	public void setKeepAlivePeriod(int periodInSecs)
	{
		vsi.setKeepAlivePeriod(periodInSecs);
	}
	public int getKeepAlivePeriod()
	{
		return vsi.getKeepAlivePeriod();
	}
	public void setConnectionPersistence(boolean persist)
	{
		vsi.setConnectionPersistence(persist);
	}
	public boolean getConnectionPersistence()
	{
		return vsi.getConnectionPersistence();
	}
	

	public SydatroResultSet barsOverPeriodEx(String symbol, Long from, Long to, Long interval, Integer constraint1,
			Integer constraint2,
			boolean openInterest, boolean tickCount,
			String conditions)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_bar_barsoverperiod_ex ");
		query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(symbol).append(" /create]\n").toString());
		query.append("$symbol ");
		query.append(from); query.append(" ");
		query.append(to); query.append(" ");
		query.append(interval); query.append(" ");
		query.append(constraint1); query.append(" ");
		query.append(constraint2); query.append(" ");
		if (openInterest) {query.append("/openint ");}
		if (tickCount) {query.append("/tickCount ");}
		if (!(conditions.equals(""))) {query.append(conditions);}
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			return BarsOverPeriodEx.parseResult(resultArray.toString(), openInterest, tickCount);
		}
	}

	public void applyCAOption(Integer caOption) throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_applycaoption ");
		query.append(caOption); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
	}

	public void applyPAOption(boolean useGlobal) throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_applypaoption ");
		if (useGlobal) {query.append("/useGlobal");}
		query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
	}

	public void applyPAOption(Integer paOption) throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_applypaoption ");
		query.append(paOption); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
	}

	public void applyPAOption(Integer paOption,
			boolean setGlobal)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_applypaoption ");
		query.append(paOption); query.append(" ");
		if (setGlobal) {query.append("/setglobal");}
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
	}

	public Float askPrice(String symbol) throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_askprice ");
		query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(symbol).append(" /create ]\n").toString());
		query.append("$symbol ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			try {
				return new Float(resultArray.toString());
			}
			catch (NumberFormatException nfe) {
				throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
			}
		}
	}

	public SydatroResultSet barNormBars(String symbol,
			Long from, Long to,
			Long baseInterval, Integer barDensity,
			Integer fudgeFactor)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_bar_normbars ");
		query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(symbol).append(" /create ]\n").toString());
		query.append("$symbol ");
		query.append(from); query.append(" ");
		query.append(to); query.append(" ");
		query.append(baseInterval); query.append(" ");
		query.append(barDensity); query.append(" ");
		query.append(fudgeFactor); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			return BarNormBars.parseResult(resultArray.toString());
		}
	}

	public BarNumBars barNumBars(String symbol,
			Long from, Long to,
			Long baseInterval, Integer barDensity,
			Integer fudgeFactor)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_bar_numbars ");
		query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(symbol).append(" /create ]\n").toString());
		query.append("$symbol ");
		query.append(from); query.append(" ");
		query.append(to); query.append(" ");
		query.append(baseInterval); query.append(" ");
		query.append(barDensity); query.append(" ");
		query.append(fudgeFactor); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			return BarNumBars.parseResult(resultArray.toString());
		}
	}

	public String barsFromSeries(Long startSeries,
			Integer maxSeries)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_barsfromseries ");
		query.append(startSeries); query.append(" ");
		query.append(maxSeries); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			return resultArray.toString();
		}
	}

	public String barsFromSeries(Long startSeries,
			Integer maxSeries,
			Long maxInterval)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_barsfromseries ");
		query.append(startSeries); query.append(" ");
		query.append(maxSeries); query.append(" ");
		query.append(maxInterval); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			return resultArray.toString();
		}
	}

	public String barsFromSeries(Long startSeries,
			Integer maxSeries,
			Long maxInterval,
			Long startTime)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_barsfromseries ");
		query.append(startSeries); query.append(" ");
		query.append(maxSeries); query.append(" ");
		query.append(maxInterval); query.append(" ");
		query.append(startTime); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			return resultArray.toString();
		}
	}

	public Double barStatAverageVolume(String symbol,
			Long from, Long to,
			Long interval, Integer density,
			Integer fudgeFactor)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_barstat_avgvol ");
		query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(symbol).append(" /create ]\n").toString());
		query.append("$symbol ");
		query.append(from); query.append(" ");
		query.append(to); query.append(" ");
		query.append(interval); query.append(" ");
		query.append(density); query.append(" ");
		query.append(fudgeFactor); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			try {
				return new Double(resultArray.toString());
			}
			catch (NumberFormatException nfe) {
				throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
			}
		}
	}

	public Float barStatAutoCorrel(String symbol,
			Long from, Long to,
			Long interval, Integer constraint1,
			Integer constraint2, Integer lag)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_barstat_autocorrel ");
		query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(symbol).append(" /create ]\n").toString());
		query.append("$symbol ");
		query.append(from); query.append(" ");
		query.append(to); query.append(" ");
		query.append(interval); query.append(" ");
		query.append(constraint1); query.append(" ");
		query.append(constraint2); query.append(" ");
		query.append(lag); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			try {
				return new Float(resultArray.toString());
			}
			catch (NumberFormatException nfe) {
				throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
			}
		}
	}

	public BarStatHighLow barStatHighLow(String symbol,
			Long from, Long to,
			Long interval, Integer constraint1,
			Integer constraint2)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_barstat_highlow ");
		query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(symbol).append(" /create ]\n").toString());
		query.append("$symbol ");
		query.append(from); query.append(" ");
		query.append(to); query.append(" ");
		query.append(interval); query.append(" ");
		query.append(constraint1); query.append(" ");
		query.append(constraint2); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			return BarStatHighLow.parseResult(resultArray.toString());
		}
	}

	public Double barStatPeriodAverageVolume(String symbol,
			Long from, Long to,
			Long interval, Integer constraint1,
			Integer constraint2)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_barstat_pdavgvol ");
		query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(symbol).append(" /create ]\n").toString());
		query.append("$symbol ");
		query.append(from); query.append(" ");
		query.append(to); query.append(" ");
		query.append(interval); query.append(" ");
		query.append(constraint1); query.append(" ");
		query.append(constraint2); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			try {
				return new Double(resultArray.toString());
			}
			catch (NumberFormatException nfe) {
				throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
			}
		}
	}

	public Float barStatCorrel(String symbol1,
			String symbol2,
			Long from, Long to,
			Long interval, Integer constraint1,
			Integer constraint2)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_barstat_correl ");
		query.insert(0, new StringBuffer("set symbol1 [tb_getsymbol ").append(symbol1).append(" /create ]\n").toString());
		query.append("$symbol1 ");
		query.insert(0, new StringBuffer("set symbol2 [tb_getsymbol ").append(symbol2).append(" /create ]\n").toString());
		query.append("$symbol2 ");
		query.append(from); query.append(" ");
		query.append(to); query.append(" ");
		query.append(interval); query.append(" ");
		query.append(constraint1); query.append(" ");
		query.append(constraint2); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			try {
				return new Float(resultArray.toString());
			}
			catch (NumberFormatException nfe) {
				throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
			}
		}
	}

	public BarStatPartialCorrel barStatPartialCorrel(String symbol1,
			String symbol2,
			String symbol3,
			Long from, Long to,
			Long interval, Integer constraint1,
			Integer constraint2)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_barstat_partialcorrel ");
		query.insert(0, new StringBuffer("set symbol1 [tb_getsymbol ").append(symbol1).append(" /create ]\n").toString());
		query.append("$symbol1 ");
		query.insert(0, new StringBuffer("set symbol2 [tb_getsymbol ").append(symbol2).append(" /create ]\n").toString());
		query.append("$symbol2 ");
		query.insert(0, new StringBuffer("set symbol3 [tb_getsymbol ").append(symbol3).append(" /create ]\n").toString());
		query.append("$symbol3 ");
		query.append(from); query.append(" ");
		query.append(to); query.append(" ");
		query.append(interval); query.append(" ");
		query.append(constraint1); query.append(" ");
		query.append(constraint2); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			return BarStatPartialCorrel.parseResult(resultArray.toString());
		}
	}

	public SydatroResultSet barRollupBarsOverPeriod(
			String symbol,
			Long from,
			Long to,
			Long interval,
			Integer count
	)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_bar_rollupbarsoverperiod ");
		query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(symbol).append(" /create ]\n").toString());
		query.append("$symbol ");
		query.append(from); query.append(" ");
		query.append(to); query.append(" ");
		query.append(interval); query.append(" ");
		query.append(count); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			return BarRollupBarsOverPeriod.parseResult(resultArray.toString());
		}
	}

	public SydatroResultSet barRollupBarsOverPeriod(
			String symbol,
			Long from,
			Long to,
			Long interval1,
			Integer count1,
			Long interval2
	)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_bar_rollupbarsoverperiod ");
		query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(symbol).append(" /create ]\n").toString());
		query.append("$symbol ");
		query.append(from); query.append(" ");
		query.append(to); query.append(" ");
		query.append(interval1); query.append(" ");
		query.append(count1); query.append(" ");
		query.append(interval2); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			return BarRollupBarsOverPeriod.parseResult(resultArray.toString());
		}
	}

	public SydatroResultSet barRollupBarsOverPeriod(
			String symbol,
			Long from,
			Long to,
			Long interval1,
			Integer count1,
			Long interval2,
			Integer count2
	)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_bar_rollupbarsoverperiod ");
		query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(symbol).append(" /create ]\n").toString());
		query.append("$symbol ");
		query.append(from); query.append(" ");
		query.append(to); query.append(" ");
		query.append(interval1); query.append(" ");
		query.append(count1); query.append(" ");
		query.append(interval2); query.append(" ");
		query.append(count2); query.append(" ");
		query.append("]\n");

		StringBuffer resultArray = new StringBuffer("");
		vsi.executeQuery(query.toString(), resultArray);
		if (resultArray.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: " + resultArray.toString());
		}
		else {
			return BarRollupBarsOverPeriod.parseResult(resultArray.toString());
		}
	}
	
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
		sbMessage.append( tclWord(ColumnsList) + " " );
		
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

	/**
	 * Escapes a symbol name so it reaches tb_getsymbol as a single Tcl word. Letters and digits
	 * pass unchanged and every other character gets a backslash, so spaces, brackets, braces,
	 * quotes and dollar signs stay literal instead of splitting the word or causing substitution.
	 * For example "BRK B.N" becomes "BRK\ B\.N".
	 */
	private static String tclQuote(String value)
	{
		// A null name is not rejected here; it is sent as the bare word null.
		if(value == null)
			return "null";
		StringBuffer quoted = new StringBuffer();
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			// isLetterOrDigit also accepts non-ASCII letters, which pass through unescaped.
			// Newline, carriage return and tab become escape sequences rather than a backslash
			// plus the raw character, because a backslash before a real newline is a Tcl line
			// continuation and would merge the two script lines.
			if(Character.isLetterOrDigit(c))
				quoted.append(c);
			else if(c == '\n')
				quoted.append("\\n");
			else if(c == '\r')
				quoted.append("\\r");
			else if(c == '\t')
				quoted.append("\\t");
			else
				quoted.append('\\').append(c);
		}
		// An empty name yields an empty string, so tb_getsymbol then gets no name word before
		// /create.
		return quoted.toString();
	}

	/**
	 * Builds and runs tb_centeredquotelist_ex for one symbol. With ("IBM.N", 1000L, 3, true) the
	 * script sent is "set symbol [tb_getsymbol IBM\.N /create ]\nreturn [tb_centeredquotelist_ex
	 * $symbol 1000 3 /milliSecOption]\n".
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long centerEpochTime, Integer conditions, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		// The lookup line is inserted in front of the already-started return line, so $symbol is
		// set before the second line reads it.
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		// Numeric arguments go in unquoted; a null Long or Integer is appended as the text null.
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		// When false no flag is written, leaving a trailing space before the closing bracket,
		// which Tcl ignores.
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		// executeQuery writes the server reply into resultString, which starts empty.
		vsi.executeQuery(tclCommand.toString(),resultString);

		// Only replies that begin with TBError count as errors; anything else, including an empty
		// reply, goes to the parser.
		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		// Parsing belongs to CenteredQuoteListEx; any exception it raises reaches the caller
		// unchanged.
		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Adds total after conditions. Arguments are positional, so a later one cannot be given
	 * without all the earlier ones.
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Adds secsBefore after total.
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total, Integer secsBefore, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Adds secsAfter after secsBefore.
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Adds the columns list as one argument after secsAfter.
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, Vector columns, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		// The text from generateTCLList is inserted as is; it does not go through tclQuote.
		tclCommand.append(Utility.generateTCLList(columns));
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Adds the times list after columns.
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, Vector columns, Vector times, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		tclCommand.append(Utility.generateTCLList(columns));
		
		tclCommand.append(" ");
		tclCommand.append(Utility.generateTCLList(times));
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Adds the exch list after times; this is the longest argument list built for this command.
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, Vector columns, Vector times, Vector exch, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		tclCommand.append(Utility.generateTCLList(columns));
		
		tclCommand.append(" ");
		tclCommand.append(Utility.generateTCLList(times));
		
		tclCommand.append(" ");
		tclCommand.append(Utility.generateTCLList(exch));
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Same two-line script for tb_centeredtimeandsales_ex, with the reply parsed by
	 * CenteredTimeAndSalesEx. With ("IBM.N", 1000L) the second line is "return
	 * [tb_centeredtimeandsales_ex $symbol 1000 ]".
	 */
	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long centerEpochTime) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		// This overload and the ones up to ListOfFields never send /milliSecOption.
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long centerEpochTime, Integer conditions) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total, Integer secsBefore) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	/**
	 * Adds uptoDate after secsAfter; only the overloads without the millisecond flag go this far.
	 */
	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, Integer uptoDate) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		tclCommand.append(uptoDate);
		
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	/**
	 * ListOfFields comes last, after uptoDate; no overload combines it with the millisecond flag.
	 */
	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, Integer uptoDate, Vector ListOfFields) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		tclCommand.append(uptoDate);
		
		tclCommand.append(" ");
		tclCommand.append(Utility.generateTCLList(ListOfFields));
		
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	/**
	 * The millisecond variants of the time-and-sales calls stop at secsAfter, and the flag is
	 * always the last word.
	 */
	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long centerEpochTime, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		
		// No extra separator is needed here because centerEpochTime was already followed by a space.
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long centerEpochTime, Integer conditions, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total, Integer secsBefore, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long centerEpochTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(centerEpochTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}


	/**
	 * get consolidated trade with corresponding bar data of the center given
	 * time in consolidated and bar data for some preconfigured period of time
	 * before/ after the center time
	 * 
	 * 
	 * @param symbolName :
	 *            symbol name (ex. CSCO)
	 * @param centerEpochTime :
	 *            Epoch time reporesents the center point
	 * @param noBeforeConsolidatedTrades :
	 *            Number of Consolidated trades on the left of the center
	 * @param noAfterConsolidatedTrades :
	 *            Number of Consolidated trades on the right of the center
	 * @param timeBeforeSeconds :
	 *            Time in seconds before the center time for which bars are
	 *            fetched
	 * @param timeAfterSeconds :
	 *            Time in seconds after the center time for which bars are
	 *            fetched
	 * @param noOfBars :
	 *            number of bars to be fetched
	 * @param milliSec :
	 *            boolean for milliSecond option
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTimeAndSalesEx
	 */
	public SydatroResultSet centeredTimeAndSalesEx(String symbolName,
			Long centerEpochTime, Integer noBeforeConsolidatedTrades,
			Integer noAfterConsolidatedTrades, Integer timeBeforeSeconds,
			Integer timeAfterSeconds, Integer noOfBars, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		// Consolidated Trade with bars around trade fetch
		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtimeandsales_ex ");
		// prepend the symbol lookup to the script
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		// The lookup line inserted at position 0 must come first, because $symbol is only
		// substituted when the return line runs. With CSCO, center 1000 and counts 5 5 60 60 10,
		// the script is "set symbol [tb_getsymbol CSCO /create ]\n" followed by "return
		// [tb_centeredtimeandsales_ex $symbol 1000 5 5 60 60 10 ]\n".
		buff.append("$symbol ");
		// Numeric arguments are appended as they are, without tclWord. A null wrapper is written
		// as the word null in its position.
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(noBeforeConsolidatedTrades);
		buff.append(" ");
		buff.append(noAfterConsolidatedTrades);
		buff.append(" ");
		buff.append(timeBeforeSeconds);
		buff.append(" ");
		buff.append(timeAfterSeconds);
		buff.append(" ");
		buff.append(noOfBars);
		buff.append(" ");
		// The switch comes after all positional arguments, so leaving it out does not move any of
		// them. The trailing space before the closing bracket does no harm in TCL.
		if (milliSec) {
			buff.append("/milliSecOption");
		}

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		// The reply is read from result after this call. The buffer starts empty, so only the
		// reply text is tested and parsed.
		vsi.executeQuery(buff.toString(), result);
		// Failure is recognised only by the TBError prefix. Any other reply, including an empty
		// one, goes to the parser, and the method declares NumberFormatException for that path.
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTimeAndSalesEx.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * get consolidated trade with corresponding bar data of the center given
	 * time in consolidated and bar data for some preconfigured period of time
	 * before/ after the center time
	 * 
	 * 
	 * @param symbolName :
	 *            symbol name (ex. CSCO)
	 * @param centerEpochTime :
	 *            Epoch time reporesents the center point
	 * @param noBeforeConsolidatedTrades :
	 *            Number of Consolidated trades on the left of the center
	 * @param noAfterConsolidatedTrades :
	 *            Number of Consolidated trades on the right of the center
	 * @param timeBeforeSeconds :
	 *            Time in seconds before the center time for which bars are
	 *            fetched
	 * @param timeAfterSeconds :
	 *            Time in seconds after the center time for which bars are
	 *            fetched
	 * @param noOfBars :
	 *            number of bars to be fetched
	 * @param bars :
	 *            values sent to the server as a TCL list
	 * @param milliSec :
	 *            boolean for milliSecond option
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTimeAndSalesEx
	 */
	public SydatroResultSet centeredTimeAndSalesEx(String symbolName,
			Long centerEpochTime, Integer noBeforeConsolidatedTrades,
			Integer noAfterConsolidatedTrades, Integer timeBeforeSeconds,
			Integer timeAfterSeconds, Integer noOfBars, Vector bars,
			boolean milliSec) throws RuntimeException, NumberFormatException {
		// Builds the same script as the overload without bars, plus one extra argument between
		// noOfBars and the switch.
		SydatroResultSet returnObj = null;

		// Consolidated Trade with bars around trade fetch
		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtimeandsales_ex ");
		// prepend the symbol lookup to the script
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(noBeforeConsolidatedTrades);
		buff.append(" ");
		buff.append(noAfterConsolidatedTrades);
		buff.append(" ");
		buff.append(timeBeforeSeconds);
		buff.append(" ");
		buff.append(timeAfterSeconds);
		buff.append(" ");
		buff.append(noOfBars);
		buff.append(" ");
		// The bars list is one argument. Unlike the symbol, it does not pass through tclWord, so
		// its quoting depends entirely on Utility.generateTCLList.
		buff.append(Utility.generateTCLList(bars));
		buff.append(" ");
		if (milliSec) {
			buff.append("/milliSecOption");
		}

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTimeAndSalesEx.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * tb_centeredtradesandquotes Returns consolidated trade, earliest bid/ask
	 * and data between bid/ask and trade for a tick centered around the time
	 * given. If the time given is between two consolidated ticks, previous tick
	 * is taken as the center tick.
	 * 
	 * @param symbolName:
	 *            Symbol String (ex. VFIN)
	 * @param centerEpochTime:
	 *            epoch time of tick
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTradesAndQuotes
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime) throws RuntimeException,
			NumberFormatException {
		// Sends only the symbol and the center time. With VFIN and 1000, the second line is
		// "return [tb_centeredtradesandquotes $symbol 1000 ]\n".
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		// tclWord keeps a name that contains spaces or brackets as the single argument to
		// tb_getsymbol.
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * tb_centeredtradesandquotes Returns consolidated trade, earliest bid/ask
	 * and data between bid/ask and trade for a tick centered around the time
	 * given. If the time given is between two consolidated ticks, previous tick
	 * is taken as the center tick.
	 * 
	 * @param symbolName:
	 *            Symbol String (ex. VFIN)
	 * @param centerEpochTime:
	 *            epoch time of tick
	 * @param beforeTicks:
	 *            no of ticks before the center tick required
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTradesAndQuotes
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks)
			throws RuntimeException, NumberFormatException {
		// beforeTicks is the only count sent; the later counts are left out of the command
		// entirely.
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * tb_centeredtradesandquotes Returns consolidated trade, earliest bid/ask
	 * and data between bid/ask and trade for a tick centered around the time
	 * given. If the time given is between two consolidated ticks, previous tick
	 * is taken as the center tick.
	 * 
	 * @param symbolName:
	 *            Symbol String (ex. VFIN)
	 * @param centerEpochTime:
	 *            epoch time of tick
	 * @param beforeTicks:
	 *            no of ticks before the center tick required
	 * @param afterTicks:
	 *            no of ticks after the center tick required
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTradesAndQuotes
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks,
			Integer afterTicks) throws RuntimeException, NumberFormatException {
		// beforeTicks and afterTicks go out in that order, right after the center time.
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * tb_centeredtradesandquotes Returns consolidated trade, earliest bid/ask
	 * and data between bid/ask and trade for a tick centered around the time
	 * given. If the time given is between two consolidated ticks, previous tick
	 * is taken as the center tick.
	 * 
	 * @param symbolName:
	 *            Symbol String (ex. VFIN)
	 * @param centerEpochTime:
	 *            epoch time of tick
	 * @param beforeTicks:
	 *            no of ticks before the center tick required
	 * @param afterTicks:
	 *            no of ticks after the center tick required
	 * @param beforeBidAsks:
	 *            no of bid ask data before the center tick required
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTradesAndQuotes
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks,
			Integer afterTicks, Integer beforeBidAsks)
			throws RuntimeException, NumberFormatException {
		// The three counts follow the center time in the order beforeTicks, afterTicks,
		// beforeBidAsks.
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * tb_centeredtradesandquotes Returns consolidated trade, earliest bid/ask
	 * and data between bid/ask and trade for a tick centered around the time
	 * given. If the time given is between two consolidated ticks, previous tick
	 * is taken as the center tick.
	 * 
	 * @param symbolName:
	 *            Symbol String (ex. VFIN)
	 * @param centerEpochTime:
	 *            epoch time of tick
	 * @param beforeTicks:
	 *            no of ticks before the center tick required
	 * @param afterTicks:
	 *            no of ticks after the center tick required
	 * @param beforeBidAsks:
	 *            no of bid ask data before the center tick required
	 * @param afterBidAsks:
	 *            no of bid ask data after the center tick is required
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTradesAndQuotes
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks,
			Integer afterTicks, Integer beforeBidAsks,
			Integer afterBidAsks) throws RuntimeException, NumberFormatException {
		// All four counts are sent in a fixed order. Swapping two arguments of the same type
		// compiles, but it changes what the server receives.
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");
		buff.append(afterBidAsks);
		buff.append(" ");
								
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Same script as the two-argument form, with /milliSecOption added after the center time when
	 * milliSec is true. When it is false, the script is identical to that form.
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * Sends beforeTicks, then the optional switch. Positional words always come before the switch.
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * Sends beforeTicks and afterTicks, then the optional switch.
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks, Integer afterTicks,
			boolean milliSec) throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * Sends three counts, then the optional switch.
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks, Integer afterTicks,
			Integer beforeBidAsks, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * Sends all four counts, then the optional switch.
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks, Integer afterTicks,
			Integer beforeBidAsks, Integer afterBidAsks,
			boolean milliSec) throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");
		buff.append(afterBidAsks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the same argument layout as centeredTradesAndQuotes, but calls
	 * tb_centeredtradesandquotes_ex and parses the reply with CenteredTradesAndQuotesEx.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with beforeTicks as the only count.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with beforeTicks and afterTicks.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks,
			Integer afterTicks) throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with three counts in the order beforeTicks, afterTicks, beforeBidAsks.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks,
			Integer afterTicks, Integer beforeBidAsks)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with all four counts in a fixed order.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks,
			Integer afterTicks, Integer beforeBidAsks,
			Integer afterBidAsks) throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");
		buff.append(afterBidAsks);
		buff.append(" ");
								
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with only the center time, plus the switch when milliSec is true.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with beforeTicks, then the optional switch.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with beforeTicks and afterTicks, then the optional switch.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks, Integer afterTicks,
			boolean milliSec) throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with three counts, then the optional switch.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks, Integer afterTicks,
			Integer beforeBidAsks, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}

    
    
    

public SydatroResultSet centeredTradesAndQuotesEx(String symbol, Long time, Integer numTrades, Integer numQuotes, Integer startIndex, Integer endIndex, boolean milliSec) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_centeredtradesandquotes_ex ");
	// The symbol lookup is prepended so the server runs it first and $symbol is set before the
	// main command reads it. The final text is "set symbol [tb_getsymbol X /create ]\nreturn
	// [tb_centeredtradesandquotes_ex $symbol ...]\n". Only the caller's text is escaped, because
	// $symbol has to stay a live variable reference.
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	// Numeric arguments are appended unescaped as their decimal text. A null Long or Integer is
	// written as the word "null".
	query.append(time);
	query.append(" ");
	query.append(numTrades);
	query.append(" ");
	query.append(numQuotes);
	query.append(" ");
	query.append(startIndex);
	query.append(" ");
	query.append(endIndex);
	query.append(" ");
	// The option is sent only when the flag is true. When it is false nothing is appended, so the
	// server receives one word fewer.
	if(milliSec) query.append("/milliSecOption");	
	// The space left after the last argument is only a separator, and Tcl ignores it before the
	// closing bracket. The newline ends the command.
	query.append("]\n");
	
	// The reply is read from this buffer after executeQuery returns.
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	// Server failures arrive as reply text beginning with "TBError", not as a Java exception, so
	// the prefix is checked before any parsing. Every other reply goes to the parser unchanged.
	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CenteredTradesAndQuotesEx.parseResult(result.toString());   
 }


public SydatroResultSet corrections(String symbol) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_corrections ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return Corrections.parseResult(result.toString());   
 }


public SydatroResultSet corrections(String symbol, Long time) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_corrections ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(time);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return Corrections.parseResult(result.toString());   
 }


public SydatroResultSet corrections(String symbol, Long startTime, Long endTime) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_corrections ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(startTime);
	query.append(" ");
	query.append(endTime);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return Corrections.parseResult(result.toString());   
 }


public SydatroResultSet corrections(String symbol, Long startTime, Long endTime, Vector fields) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_corrections ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(startTime);
	query.append(" ");
	query.append(endTime);
	query.append(" ");
	// The field list is formatted by Utility.generateTCLList rather than tclWord, so its quoting
	// is decided there.
	query.append(Utility.generateTCLList(fields)); 
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return Corrections.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol, String depth) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	// Depth, maxUI and size are passed as strings and escaped, so any text the caller supplies
	// stays one word.
	query.append(tclWord(depth));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol, String depth, String maxUI) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append(tclWord(maxUI));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol, String depth, String maxUI, String size) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append(tclWord(maxUI));
	query.append(" ");
	query.append(tclWord(size));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol, String depth, String maxUI, String size, Vector bids) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append(tclWord(maxUI));
	query.append(" ");
	query.append(tclWord(size));
	query.append(" ");
	// Bid, ask and trade lists are formatted by Utility.generateTCLList. The string arguments
	// before them are each escaped as a single word.
	query.append(Utility.generateTCLList(bids)); 
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol, String depth, String maxUI, String size, Vector bids, Vector asks) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append(tclWord(maxUI));
	query.append(" ");
	query.append(tclWord(size));
	query.append(" ");
	query.append(Utility.generateTCLList(bids)); 
	query.append(" ");
	query.append(Utility.generateTCLList(asks)); 
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol, String depth, String maxUI, String size, Vector bids, Vector asks, Vector trades) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append(tclWord(maxUI));
	query.append(" ");
	query.append(tclWord(size));
	query.append(" ");
	query.append(Utility.generateTCLList(bids)); 
	query.append(" ");
	query.append(Utility.generateTCLList(asks)); 
	query.append(" ");
	query.append(Utility.generateTCLList(trades)); 
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


/**
 * Sends the command with no arguments and returns the reply as a number.
 */
public Long currTime() 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_currtime ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	{
	try
		{
	    	// Long(String) accepts only an optional sign and digits, so a reply with surrounding
	    	// whitespace or any other text fails here.
	    	return new Long(result.toString());
		} 
	catch (NumberFormatException e)
		{
	    	// The parse failure is rethrown as a RuntimeException, so callers see the same
	    	// exception type as for a "TBError" reply.
	    	throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
		}   
	}
 }


public SydatroResultSet depthOfMarket(String symbol, Integer msecBetweenQuotes) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_depthofmarket ");
	// Unlike the methods that resolve a handle with tb_getsymbol, this command receives the symbol
	// name itself as an escaped word.
	query.append(tclWord(symbol));
	query.append(" ");
	query.append(msecBetweenQuotes);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return DepthOfMarket.parseResult(result.toString());   
 }


public SydatroResultSet depthOfMarket(String symbol, Integer msecBetweenQuotes, String depth) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_depthofmarket ");
	query.append(tclWord(symbol));
	query.append(" ");
	query.append(msecBetweenQuotes);
	query.append(" ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return DepthOfMarket.parseResult(result.toString());   
 }


public SydatroResultSet depthOfMarket(String symbol, Integer msecBetweenQuotes, String depth, String maxUI) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_depthofmarket ");
	query.append(tclWord(symbol));
	query.append(" ");
	query.append(msecBetweenQuotes);
	query.append(" ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append(tclWord(maxUI));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return DepthOfMarket.parseResult(result.toString());   
 }


/**
 * Once the reply is known not to be an error, the server's text is returned as is, with no
 * parsing.
 */
public String disableMessage(String name) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_disablemessage ");
	query.append(tclWord(name));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return result.toString();   
 }


public String enableMessage(String name) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_enablemessage ");
	query.append(tclWord(name));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return result.toString();   
 }


public String enableSymbology(Integer connID) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_enablesymbology ");
	// The connection ID is written as a plain number. A null ID is sent as the word "null".
	query.append(connID);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return result.toString();   
 }


public String eraseSymbology() 
throws RuntimeException, NumberFormatException
{ 
    // Without an argument the command is sent bare. The overload below adds one escaped symbol
    // name.
    StringBuffer query = new StringBuffer("return [tb_erasesymbology ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return result.toString();   
 }


public String eraseSymbology(String symbolName) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_erasesymbology ");
	query.append(tclWord(symbolName));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return result.toString();   
 }


/**
 * Begin, end and width are appended in this order as plain numbers, followed by the quote interval
 * and the entry count. The server reads them by position, so the order must match
 * tb_ext_barsoverperiod.
 */
public SydatroResultSet extBarsOverPeriod(String symbol, Long beginPeriod, Long endPeriod, Long width, Integer msbetweenquotes, Integer numEntries) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_ext_barsoverperiod ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(beginPeriod);
	query.append(" ");
	query.append(endPeriod);
	query.append(" ");
	query.append(width);
	query.append(" ");
	query.append(msbetweenquotes);
	query.append(" ");
	query.append(numEntries);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return ExtBarsOverPeriod.parseResult(result.toString());   
 }


public SydatroResultSet getCorporateActions(String symbology) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_getcorporateactions ");
	// The parameter is named symbology, but it is resolved through tb_getsymbol just like the
	// symbol argument of the other methods.
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbology)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return GetCorporateActions.parseResult(result.toString());   
 }


public SydatroResultSet getCorporateActions(String symbology, Long startTime) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_getcorporateactions ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbology)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(startTime);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return GetCorporateActions.parseResult(result.toString());   
 }


public SydatroResultSet getCorporateActions(String symbology, Long startTime, Long endTime) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_getcorporateactions ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbology)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(startTime);
	query.append(" ");
	query.append(endTime);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return GetCorporateActions.parseResult(result.toString());   
 }


public String getIndex(String indexName) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_getindex ");
	query.append(tclWord(indexName));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return result.toString();   
 }


public SydatroResultSet getIndexSymbolList() 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_getindexsymbollist ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return GetIndexSymbolList.parseResult(result.toString());   
 }

  /**
   * Returns the master index symbols as a flat Vector of strings. An empty reply gives an empty
   * Vector.
   */
  public Vector getMasterIndexSymbolList() throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  // Every script ends with a newline after the closing bracket, and the reply is the value of the
  // return.
  cmd.append("return [tb_getmasterindexsymbollist ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  // Any reply starting with TBError is treated as a server error, even if a real value would begin
  // with that text. This check runs before any parsing, so parsers never see error replies.
  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  Vector symbolList = new Vector();
  // Braces and spaces are all delimiters, so nested TCL lists are flattened into one level. An
  // element with an embedded space is split into separate entries. Tabs and newlines are not
  // delimiters and stay inside tokens.
  StringTokenizer st = new StringTokenizer(result.toString(), "{} ");
  while (st.hasMoreTokens()){
  symbolList.add(st.nextToken());
  }
  return symbolList;
} //tb_getmasterindexsymbollist



  public String getSymbol(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_getsymbol ");
  cmd.append(tclWord(symbol));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_getsymbol



  /**
   * When _create is true, the /create flag follows the symbol. When it is false, the command is
   * identical to the one-argument getSymbol.
   */
  public String getSymbol(String symbol, boolean _create) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_getsymbol ");
  cmd.append(tclWord(symbol));
  cmd.append(" ");
  if (_create){
      cmd.append("/create");
  } //if
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_getsymbol



  public SydatroResultSet getSymbolList() throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_getsymbollist ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);






  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  // Parsing of the reply is left to GetSymbolList, so the reply format rules live there.
  return GetSymbolList.parseResult(result.toString());
} //tb_getsymbollist



  public SydatroResultSet getSymbolList(String pattern) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_getsymbollist ");
  cmd.append(tclWord(pattern));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);








  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return GetSymbolList.parseResult(result.toString());
} //tb_getsymbollist



  public String getSymbology(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_getsymbology ");
  cmd.append(tclWord(symbol));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_getsymbology



  public String indexName(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  // The buffer is empty here, so insert at 0 acts as an append and makes this line the first
  // statement of the script. The symbol is resolved with /create into the variable symbol, and the
  // next command reads it through $symbol. Both run in the same request.
  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_indexname ");
  // $symbol is written raw because TCL must substitute it on the server. Escaping it would pass
  // the literal text instead.
  cmd.append("$symbol ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_indexname



  public String loadFundamentalData(String record_type) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_load_fd ");
  cmd.append(tclWord(record_type));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_load_fd


  /**
   * Both arguments are escaped separately, so a date containing spaces still arrives as one word.
   */
  public String loadFundamentalData(String record_type, String Year_month_date) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_load_fd ");
  cmd.append(tclWord(record_type));
  cmd.append(" ");
  cmd.append(tclWord(Year_month_date));
  cmd.append(" ");

  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_load_fd



  /**
   * The reply is split the same way as in getMasterIndexSymbolList, with the same flattening of
   * nested lists.
   */
  public Vector listArchiveSymbols(String fullpath) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_listarchivesymbols ");
  cmd.append(tclWord(fullpath));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  Vector symbolList = new Vector();
  StringTokenizer st = new StringTokenizer(result.toString(), "{} ");
  while (st.hasMoreTokens()){
  symbolList.add(st.nextToken());
  }
  return symbolList;
} //tb_listarchivesymbols



  public String loadMasterIndex(String filename, String date) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_loadmasteridx ");
  cmd.append(tclWord(filename));
  cmd.append(" ");
  cmd.append(tclWord(date));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_loadmasteridx


  public String loadMasterIndex(String filename, String date, Integer n_entries) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_loadmasteridx ");
  cmd.append(tclWord(filename));
  cmd.append(" ");
  cmd.append(tclWord(date));
  cmd.append(" ");
  // The Integer is appended as decimal digits with no escaping, since digits and a minus sign need
  // none in TCL.
  cmd.append(n_entries);
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_loadmasteridx



  /**
   * The reply is discarded. A TBError reply is the only outcome the caller sees, as a
   * RuntimeException.
   */
  public void loadTickArchive(String filename) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_loadtickarchive ");
  cmd.append(tclWord(filename));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
} //tb_loadtickarchive


  public Double marketCap(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_marketcap ");
  cmd.append("$symbol ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  // A reply that is not a number, including an empty one, is rethrown as a RuntimeException with
  // the parser message. The NumberFormatException does not reach the caller from this step.
  try{
  return new Double(result.toString());
  }
  catch (NumberFormatException nfe){
      throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
  }
} //tb_marketcap



  /**
   * The day is appended as a plain number, and the server reply is returned as text without
   * conversion.
   */
  public String nextBusinessDay(Long _day) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_nextbusinessday ");
  cmd.append(_day);
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_nextbusinessday



  public Long numberOfUpdates() throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_noofupdates ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  // The reply must parse as a whole Long. Any other text, including an empty reply, is rethrown as
  // a RuntimeException.
  try{
  return new Long(result.toString());
  }
  catch (NumberFormatException nfe){
      throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
  }
} //tb_noofupdates


  public Long numberOfUpdates(Integer _date) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_noofupdates ");
  cmd.append(_date);
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  try{
  return new Long(result.toString());
  }
  catch (NumberFormatException nfe){
      throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
  }
} //tb_noofupdates


  /**
   * Arguments are positional, so the date must come before the symbol. To ask about a symbol, a
   * date must also be given.
   */
  public Long numberOfUpdates(Integer _date, String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_noofupdates ");
  cmd.append(_date);
  cmd.append(" ");
  cmd.append(tclWord(symbol));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  try{
  return new Long(result.toString());
  }
  catch (NumberFormatException nfe){
      throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
  }
} //tb_noofupdates



  /**
   * The order book overloads all resolve the symbol the same way and hand the reply to
   * OrderBook.parseResult.
   */
  public SydatroResultSet orderBook(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbook ");
  cmd.append("$symbol ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);




  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBook.parseResult(result.toString());
} //tb_orderbook



  public SydatroResultSet orderBook(String symbol, String levels) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbook ");
  cmd.append("$symbol ");
  cmd.append(tclWord(levels));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);





  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBook.parseResult(result.toString());
} //tb_orderbook


  public SydatroResultSet orderBook(String symbol, String levels, Vector excluded_exchanges) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbook ");
  cmd.append("$symbol ");
  cmd.append(tclWord(levels));
  cmd.append(" ");
  // The Vector is appended unescaped as built by Utility.generateTCLList, so it must already form
  // a single TCL word.
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);





  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBook.parseResult(result.toString());
} //tb_orderbook


  /**
   * Arguments are positional: levels, excluded exchanges, fields, then expand fields. Supplying a
   * later one requires all earlier ones.
   */
  public SydatroResultSet orderBook(String symbol, String levels, Vector excluded_exchanges, Vector fields) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbook ");
  cmd.append("$symbol ");
  cmd.append(tclWord(levels));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(fields));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBook.parseResult(result.toString());
} //tb_orderbook


  public SydatroResultSet orderBook(String symbol, String levels, Vector excluded_exchanges, Vector fields, Vector expandFields) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbook ");
  cmd.append("$symbol ");
  cmd.append(tclWord(levels));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(fields));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(expandFields));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBook.parseResult(result.toString());
} //tb_orderbook



  /**
   * The reply is converted by OrderBookRecord.fromString after the error check, so any format
   * rules for a single record apply there.
   */
  public OrderBookRecord orderBookBestAsk(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbookbestask ");
  cmd.append("$symbol ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);





  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBookRecord.fromString(result.toString());
} //tb_orderbookbestask


  public OrderBookRecord orderBookBestAsk(String symbol, Vector excluded_exchanges) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbookbestask ");
  cmd.append("$symbol ");
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBookRecord.fromString(result.toString());
} //tb_orderbookbestask


  public OrderBookRecord orderBookBestAsk(String symbol, Vector excluded_exchanges, Vector fields) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbookbestask ");
  cmd.append("$symbol ");
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(fields));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);







  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBookRecord.fromString(result.toString());
} //tb_orderbookbestask


  /**
   * This has the same positional order as orderBook without levels: excluded exchanges, fields,
   * expand fields.
   */
  public OrderBookRecord orderBookBestAsk(String symbol, Vector excluded_exchanges, Vector fields, Vector expandFields) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbookbestask ");
  cmd.append("$symbol ");
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(fields));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(expandFields));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBookRecord.fromString(result.toString());
} //tb_orderbookbestask


  /**
   * This mirrors orderBookBestAsk and differs only in the server command name.
   */
  public OrderBookRecord orderBookBestBid(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbookbestbid ");
  cmd.append("$symbol ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);





  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBookRecord.fromString(result.toString());
} //tb_orderbookbestbid


  public OrderBookRecord orderBookBestBid(String symbol, Vector excluded_exchanges) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbookbestbid ");
  cmd.append("$symbol ");
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBookRecord.fromString(result.toString());
} //tb_orderbookbestbid

	
	/**
	 * Escapes a caller-supplied value so the Tcl interpreter reads it as exactly one literal word.
	 * Without this, a symbol or module name could start a command substitution with "[", expand a
	 * variable with "$", open a brace or quote group, end the command with ";" or a newline, or
	 * split into two arguments at a space. The result is meant to be spliced in as a bare word,
	 * never inside braces or quotes.
	 */
	private static String quoteTclWord(String value) {
		// A null value becomes the four-letter word "null" rather than throwing. The server then
		// receives that text as the symbol or name.
		String text = String.valueOf(value);
		StringBuffer word = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			// Each of these characters is special to the Tcl parser, so a backslash is put before
			// it. For example "A B" becomes "A\ B" and "$x" becomes "\$x".
			case '[': case ']': case '{': case '}': case '$':
			case '\\': case '"': case ';': case ' ':
				word.append('\\').append(c);
				break;
			default:
				if (c < 0x20 || c == 0x7f) {
					word.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
				} else {
					word.append(c);
				}
			}
		}
		return word.toString();
	}
	
	/**
	 * 
	 * This API is used to get Order Book summary along with the best bid
	 * information. An application may choose to
	 * subscribe to best bid/ask information or order book depth information.
	 * Subscription to best bid/ask information will return the most "recent"
	 * best bid/ask, and should thus be the preferred method of subscribing to
	 * best bid/ask data. If no fields are specified for best bid, NULL should
	 * be specified for those as well.
	 * 
	 * @param networkSymbol
	 * @param orderBookSummaryFields
	 * @param bestBidFields
	 * 
	 * @return OrderBookRecord
	 * 
	 */
	public OrderBookRecord orderBookBestBid(
			String networkSymbol, Vector orderBookSummaryFields, Vector bestBidFields)
			throws RuntimeException,
			NumberFormatException {
		// Each call builds a two-line Tcl script. The first line resolves the symbol into the
		// variable "symbol", and the second returns the command's value. For price("IBM") the
		// script is "set symbol [tb_getsymbol IBM /create ]\nreturn [tb_price $symbol ]\n".
		StringBuffer queryBuff = new StringBuffer("return [tb_orderbookbestbid ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		// The symbol line is inserted in front of the "return" text that was already started, so
		// "symbol" is set before the second line reads it. Appending it instead would put it after
		// "return" and leave it unreached.
		queryBuff.insert(0,varSetStr);
		// The command takes the variable from the first line, not the raw symbol. Because of that,
		// the symbol text is escaped only once, in the "set" line.
		queryBuff.append("$symbol ");
		// Arguments are positional and separated by single spaces. Each field Vector becomes one
		// list argument in the order summary, then bid. Reordering these appends changes which
		// list the server reads as which.
		queryBuff.append(Utility.generateTCLList(orderBookSummaryFields));
		queryBuff.append(" ");
		queryBuff.append(Utility.generateTCLList(bestBidFields));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    // The server reports failure in-band. Any reply whose text starts with "TBError" becomes a
	    // RuntimeException carrying the whole reply, and every other reply is treated as data.
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	// Only non-error replies reach the parser.
	    	return OrderBookRecord.fromString(result.toString());
	    }
	}
	
	/**
	 * 
	 * This API is used to get Order Book summary along with the best bid/ask
	 * price/size information. An application may choose to
	 * subscribe to best bid/ask information or order book depth
	 * information. Subscription to best bid/ask information will return the
	 * most "recent" best bid/ask, and should thus be the preferred method of
	 * subscribing to best bid/ask data. If no fields are specified for best bid/ask, 
	 * NULL should be specified for those as well.
	 * 
	 * 
	 * @param networkSymbol
	 * @param orderBookSummaryFields
	 * @param bestBidFields
	 * @param bestAskFields
	 * 
	 * @return OrderBookRecord
	 */
	public OrderBookRecord orderBookBestBid(
			String networkSymbol, Vector orderBookSummaryFields, Vector bestBidFields,
			Vector bestAskFields) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_orderbookbestbid ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(Utility.generateTCLList(orderBookSummaryFields));
		queryBuff.append(" ");
		queryBuff.append(Utility.generateTCLList(bestBidFields));
		queryBuff.append(" ");
		// This overload adds the ask field list as the third list argument. The three-argument
		// form leaves it out entirely rather than sending an empty list.
		queryBuff.append(Utility.generateTCLList(bestAskFields));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return OrderBookRecord.fromString(result.toString());
	    }
	}
	
	/**
	 * 
	 * This API gets the P/E Ratio for any given symbol. The API can handle
	 * either ticker or network symbols. Results are available in real time for
	 * non-historical and historical queries and are updated every time a new
	 * tick is received for the underlying symbol or the p/e ratio is updated by
	 * the vendor.
	 * 
	 * @param networkSymbol
	 * @return Double
	 */
	public Double peRatio(String networkSymbol) throws RuntimeException,
			NumberFormatException {
		// The reply is expected to be a single number. It is parsed after the TBError check, so an
		// error text never reaches the parser.
		StringBuffer queryBuff = new StringBuffer("return [tb_peratio ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    // A reply that is not a number, including an empty reply, surfaces as a RuntimeException
	    // that carries the parser's message rather than as a NumberFormatException. Leading and
	    // trailing whitespace in the reply is accepted by the Double parser.
	    try{
	    	return new Double(result.toString());
	    }catch(NumberFormatException nfe){
	    	throw new RuntimeException("Exception in parsing result from the server: "+ nfe.getMessage());
	    }
	}
	
	/**
	 * Plugin calls pass the module name straight to the command. There is no tb_getsymbol step, so
	 * the escaped name is the only user text in the script. The reply text is returned as is.
	 */
	public String getPluginFrameworkModuleConfig(String moduleName)
		throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_pf_getmoduleconfig ");
		queryBuff.append(quoteTclWord(moduleName));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return result.toString();
	    }
	}
	
	/**
	 * This uses the same single-line script shape as the module config call, and the raw reply is
	 * returned on success.
	 */
	public String loadPluginFrameworkModule(String moduleName)
		throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_pf_loadmodule ");
		queryBuff.append(quoteTclWord(moduleName));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return result.toString();
	    }
	}
	
	/**
	 * This command takes no arguments, so the script is just the return line.
	 */
	public Vector listPluginFrameworkModules() throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_pf_listmodules ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	Vector vec = new Vector();
	    	// The reply is split on both braces, so each braced item becomes one element. For
	    	// example "{modA} {modB}" yields "modA", " " and "modB". An empty reply gives an empty
	    	// Vector.
	    	StringTokenizer st = new StringTokenizer(result.toString(),"{}");
	    	while(st.hasMoreTokens()){
	    		String next = st.nextToken();
	    		// Only a token that is exactly one space is dropped, which is the gap between two
	    		// braced items. Any other whitespace is kept as part of the element, and names
	    		// that are not in braces stay joined with their spaces in one element.
	    		if(next.equals(" "))
	    			continue;
	    		vec.add(next);
	    	}
	    	return vec;
	    }
	}
	
	/**
	 * This is the same pattern as loading a module. The escaped name is the only argument.
	 */
	public String unLoadPluginFrameworkModule(String moduleName)
		throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_pf_unloadmodule ");
		queryBuff.append(quoteTclWord(moduleName));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return result.toString();
	    }
	}
	
	/**
	 * 
	 * This API gets the most recent price for any given symbol. The API can
	 * handle either ticker or network symbols.
	 * 
	 * @param networkSymbol
	 * @return Float
	 */
	public Float price(String networkSymbol) throws RuntimeException,
			NumberFormatException {
		// The reply is parsed as a Float, so prices keep only single precision. Parse failures are
		// wrapped the same way as in peRatio.
		StringBuffer queryBuff = new StringBuffer("return [tb_price ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    try{
	    	return new Float(result.toString());
	    }catch(NumberFormatException nfe){
	    	throw new RuntimeException("Exception in parsing result from the server: "+ nfe.getMessage());
	    }
	}
	
	/***
	 * This API gets the profile for any given symbol. Results are returned as a
	 * Sydatro result set. A Sydatro result set allows access to each field of the
	 * profile by name (the field names PData.Names.PROFILE_*). All queries
	 * support both ticker as well as network symbols.
	 * 
	 * @param networkSymbol
	 * @param evaluatedFieldMode
	 * @param milliSeconds
	 *            (No longer supported - passed to tb_profile but ignored)
	 * @param contractStart
	 * @param contractEnd
	 * @param rollOptions
	 * 
	 * @return SydatroResultSet
	 */
	public SydatroResultSet profile(String networkSymbol, Integer evaluatedFieldMode,
			Long milliSeconds, Long contractStart, Long contractEnd, Long rollOptions)
			throws RuntimeException, NumberFormatException {
		// The profile overloads differ only by how many trailing positional arguments they send.
		// Each longer form adds one argument after the previous ones, so the order of the appends
		// below must match the command's argument order.
		StringBuffer queryBuff = new StringBuffer("return [tb_profile ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		// Numeric wrappers are appended with their decimal text, which needs no escaping. A null
		// wrapper is appended as the word "null", so the server receives that word in this
		// position.
		queryBuff.append(evaluatedFieldMode);
		queryBuff.append(" ");
		// The value is still sent so that the later arguments keep their positions, even though
		// the documentation says the server ignores it.
		queryBuff.append(milliSeconds);
		queryBuff.append(" ");
		queryBuff.append(contractStart);
		queryBuff.append(" ");
		queryBuff.append(contractEnd);
		queryBuff.append(" ");
		queryBuff.append(rollOptions);
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return  Profile.parseResult(result.toString());
	    }
	}
	
	/**
	 * 
	 * This API gets the profile for any given symbol. Results are returned as a
	 * Sydatro result set. A Sydatro result set allows access to each field of the
	 * profile by name (the field names PData.Names.PROFILE_*). All queries
	 * support both ticker as well as network symbols.
	 * 
	 * @param networkSymbol
	 * @param evaluatedFieldMode
	 * @param milliSeconds
	 *            (No longer supported - passed to tb_profile but ignored)
	 * @param contractStart
	 * @param contractEnd
	 * @param rollOptions
	 * @param dataMode
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet profile(String networkSymbol, Integer evaluatedFieldMode,
			Long milliSeconds, Long contractStart, Long contractEnd,
			Long rollOptions, Integer dataMode) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_profile ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(evaluatedFieldMode);
		queryBuff.append(" ");
		queryBuff.append(milliSeconds);
		queryBuff.append(" ");
		queryBuff.append(contractStart);
		queryBuff.append(" ");
		queryBuff.append(contractEnd);
		queryBuff.append(" ");
		queryBuff.append(rollOptions);
		queryBuff.append(" ");
		// This is the same as the six-argument form with dataMode added as the next positional
		// argument.
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return Profile.parseResult(result.toString());
	    }
	}
	
	/**
	 * 
	 * This API gets the profile for any given symbol. Results are returned as a
	 * Sydatro result set. A Sydatro result set allows access to each field of the
	 * profile by name (the field names PData.Names.PROFILE_*). All queries
	 * support both ticker as well as network symbols.
	 * 
	 * @param networkSymbol
	 * @param evaluatedFieldMode
	 * @param milliSeconds
	 *            (No longer supported - passed to tb_profile but ignored)
	 * @param contractStart
	 * @param contractEnd
	 * @param rollOptions
	 * @param dataMode
	 * @param fieldGenerationMode
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet profile(String networkSymbol, Integer evaluatedFieldMode,
			Long milliSeconds, Long contractStart, Long contractEnd,
			Long rollOptions, Integer dataMode, String fieldGenerationMode)
			throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_profile ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(evaluatedFieldMode);
		queryBuff.append(" ");
		queryBuff.append(milliSeconds);
		queryBuff.append(" ");
		queryBuff.append(contractStart);
		queryBuff.append(" ");
		queryBuff.append(contractEnd);
		queryBuff.append(" ");
		queryBuff.append(rollOptions);
		queryBuff.append(" ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		// String arguments, unlike the numeric ones, can contain Tcl specials, so they are
		// escaped.
		queryBuff.append(quoteTclWord(fieldGenerationMode));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return Profile.parseResult(result.toString());
	    }
	}
	
	/**
	 * This API gets the profile for any given symbol. Results are returned as a
	 * Sydatro result set. A Sydatro result set allows access to each field of the
	 * profile by name (the field names PData.Names.PROFILE_*). All queries
	 * support both ticker as well as network symbols.
	 * 
	 * @param networkSymbol
	 * @param evaluatedFieldMode
	 * @param milliSeconds
	 *            (No longer supported - passed to tb_profile but ignored).
	 *            Successful only for non-historical queries.
	 *            For historical queries, the value should be zero.
	 * @param contractStart
	 * @param contractEnd(both contractStart and contractEnd should be specified in UTC formats like time in milliseconds or in integer format(YYYYMMDDHHMMSS)
	 * 				only for historical queries, otherwise the value should be zero.
	 * @param rollOptions
	 * @param dataMode
	 * @param fieldGenerationMode
	 * @param fall
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet profile(String networkSymbol, Integer evaluatedFieldMode,
			Long milliSeconds, Long contractStart, Long contractEnd,
			Long rollOptions, Integer dataMode, String fieldGenerationMode,
			String fall) throws RuntimeException,
			NumberFormatException {
		
		StringBuffer queryBuff = new StringBuffer("return [tb_profile ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(evaluatedFieldMode);
		queryBuff.append(" ");
		queryBuff.append(milliSeconds);
		queryBuff.append(" ");
		queryBuff.append(contractStart);
		queryBuff.append(" ");
		queryBuff.append(contractEnd);
		queryBuff.append(" ");
		queryBuff.append(rollOptions);
		queryBuff.append(" ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append(quoteTclWord(fieldGenerationMode));
		queryBuff.append(" ");
		// This adds one more escaped word after fieldGenerationMode. Its position is fixed by the
		// append order.
		queryBuff.append(quoteTclWord(fall));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return Profile.parseResult(result.toString());
	    }
	}
	
	/**
	 * 
	 * This API gets the quote for any given symbol. Results are returned as a
	 * Sydatro result set. A Sydatro result set allows access to each field of the
	 * quote by name (the field names PData.Names.QUOTE_*). The API can handle
	 * either ticker or network symbols. Results are available in real time for
	 * non-historical and historical queries and are updated every time a new
	 * tick is received for the underlying symbol.
	 * 
	 * @param networkSymbol
	 * 
	 * @return Quote
	 * 
	 */
	public Quote quote(String networkSymbol)
			throws RuntimeException, NumberFormatException {
		// This form sends only the symbol variable.
		StringBuffer queryBuff = new StringBuffer("return [tb_quote ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return Quote.parseResult(result.toString());
	}
	
	/**
	 * @param networkSymbol
	 * @param milliSeconds
	 * 
	 * @return Quote
	 * 
	 */
	public Quote quote(String networkSymbol,
			boolean milliSeconds) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quote ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		// When the flag is set, the option word follows "$symbol " directly. When it is clear,
		// nothing is added, so both flag values produce a well-formed script.
		if (milliSeconds == true)
			queryBuff.append("/milliSecOption");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return Quote.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are returned
	 * as a Sydatro result set. A Sydatro result set allows access to each field of
	 * the quote by record position (the field names PData.Names.QUOTE_*). The
	 * API can handle either ticker or network symbols. Results are available in
	 * real time for non-historical and historical queries and are updated every
	 * time a new tick is received for the underlying symbol.
	 * 
	 * @param networkSymbol
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	
	public SydatroResultSet quoteListEx(String networkSymbol) throws RuntimeException,
			NumberFormatException {
		// The quoteListEx overloads all share one command. Each form appends one more positional
		// argument in the order dataMode, evaluatedFieldsMode, evaluatedDetailedFieldsMode, and
		// then up to three field lists.
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode)
			throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		// dataMode is appended as its decimal text, or as "null" when it is absent.
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param evaluatedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			Long evaluatedFieldsMode) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		// This goes in the second argument position, right after dataMode.
		queryBuff.append(evaluatedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param evaluatedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param evaluatedDetailedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			Long evaluatedFieldsMode, Long evaluatedDetailedFieldsMode)
			throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedFieldsMode);
		queryBuff.append(" ");
		// This goes in the third position, after evaluatedFieldsMode.
		queryBuff.append(evaluatedDetailedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or
	 * network symbols. Results are available in real time for non-historical 
	 * and historical queries and are updated every time a new tick is received
	 * for the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param evaluatedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param evaluatedDetailedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param calculatedQuoteFields
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			Long evaluatedFieldsMode, Long evaluatedDetailedFieldsMode,
			Vector calculatedQuoteFields) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedDetailedFieldsMode);
		queryBuff.append(" ");
		// The field Vector becomes a single list argument in the fourth position.
		queryBuff.append(Utility.generateTCLList(calculatedQuoteFields));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param evaluatedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param evaluatedDetailedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param calculatedQuoteFields 
	 * @param additionalCalculatedQuoteFields 
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			Long evaluatedFieldsMode, Long evaluatedDetailedFieldsMode,
			Vector calculatedQuoteFields, Vector additionalCalculatedQuoteFields)
			throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedDetailedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append(Utility.generateTCLList(calculatedQuoteFields));
		queryBuff.append(" ");
		// The second list goes in the fifth position. Swapping this append with the previous one
		// would swap the lists' meaning on the server.
		queryBuff.append(Utility.generateTCLList(additionalCalculatedQuoteFields));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param evaluatedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param evaluatedDetailedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param calculatedQuoteFields 
	 * @param additionalCalculatedQuoteFields 
	 * @param calculatedAdditionalQuoteFields 
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			Long evaluatedFieldsMode, Long evaluatedDetailedFieldsMode,
			Vector calculatedQuoteFields, Vector additionalCalculatedQuoteFields,
			Vector calculatedAdditionalQuoteFields)
			throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedDetailedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append(Utility.generateTCLList(calculatedQuoteFields));
		queryBuff.append(" ");
		queryBuff.append(Utility.generateTCLList(additionalCalculatedQuoteFields));
		queryBuff.append(" ");
		// The third list goes in the sixth and last position.
		queryBuff.append(Utility.generateTCLList(calculatedAdditionalQuoteFields));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param milliSeconds
	 *            (in case of historical,the start date and end date may be UTC format
	 *			with respect to time or it can be an integer (YYYYMMDDHHMMSS)
 	 *			without using /milliSecOption for general historical queries.)
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol,
			boolean milliSeconds) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		// The flag form sends no dataMode. The option word comes right after the symbol.
		if (milliSeconds == true)
			queryBuff.append("/milliSecOption");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param milliSeconds
	 *            (in case of historical,the start date and end date may be UTC format
	 *			with respect to time or it can be an integer (YYYYMMDDHHMMSS)
 	 *			without using /milliSecOption for general historical queries.)
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			boolean milliSeconds) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		// The option word is placed after dataMode and its trailing space, so it stays a separate
		// word.
		if (milliSeconds == true)
			queryBuff.append("/milliSecOption");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param evaluatedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param milliSeconds
	 *            (in case of historical,the start date and end date may be UTC format
	 *			with respect to time or it can be an integer (YYYYMMDDHHMMSS)
	 *			without using /milliSecOption for general historical queries.)
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			Long evaluatedFieldsMode, boolean milliSeconds)
			throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedFieldsMode);
		queryBuff.append(" ");
		// The option word follows evaluatedFieldsMode. There is no evaluatedDetailedFieldsMode in
		// this form, so the option takes the third position.
		if (milliSeconds == true)
			queryBuff.append("/milliSecOption");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	

    public SydatroResultSet quoteListEx(String symbol, Integer numQuotes, Long startDate, Long endDate, boolean milliSecOption) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_quotelist_ex ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(numQuotes);
        query.append(" ");
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        if (milliSecOption){
            query.append("/milliSecOption");
        }
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return QuoteListEx.parseResult(result.toString());
    }


    public SydatroResultSet quoteListEx(String symbol, Integer numQuotes, Long startDate, Long endDate, Vector BidOrAsk, boolean milliSecOption) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_quotelist_ex ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(numQuotes);
        query.append(" ");
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        query.append(Utility.generateTCLList(BidOrAsk));
        query.append(" ");
        if (milliSecOption){
            query.append("/milliSecOption");
        }
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return QuoteListEx.parseResult(result.toString());
    }

    public SydatroResultSet quoteListEx(String symbol, Integer numQuotes, Long startDate, Long endDate, Vector attributeTypeList, Vector BidOrAsk, boolean milliSecOption) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_quotelist_ex ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(numQuotes);
        query.append(" ");
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        query.append(Utility.generateTCLList(attributeTypeList));
        query.append(" ");
        query.append(Utility.generateTCLList(BidOrAsk));
        query.append(" ");
        if (milliSecOption){
            query.append("/milliSecOption");
        }
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return QuoteListEx.parseResult(result.toString());
    }

    public SydatroResultSet quoteListEx(String symbol, Integer numQuotes, Long startDate, Long endDate, Vector attributeTypeList, Vector BidOrAsk, Vector attributeValueList, boolean milliSecOption) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_quotelist_ex ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(numQuotes);
        query.append(" ");
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        query.append(Utility.generateTCLList(attributeTypeList));
        query.append(" ");
        query.append(Utility.generateTCLList(BidOrAsk));
        query.append(" ");
        query.append(Utility.generateTCLList(attributeValueList));
        query.append(" ");
        if (milliSecOption){
            query.append("/milliSecOption");
        }
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return QuoteListEx.parseResult(result.toString());
    }

    public SydatroResultSet rawRecords(String symbol) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raws ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawRecords.parseResult(result.toString());
    }

    public SydatroResultSet rawRecords(String symbol, Long numRaws) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raws ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(numRaws);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawRecords.parseResult(result.toString());
    }

    public SydatroResultSet rawRecords(String symbol, Long startDate, Long endDate) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raws ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawRecords.parseResult(result.toString());
    }

    public SydatroResultSet rawRecords(String symbol, Long startDate, Long endDate, Vector BidOrAsk) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raws ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        query.append(Utility.generateTCLList(BidOrAsk));
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawRecords.parseResult(result.toString());
    }

    public RawTrade rawTrade(String symbol, String tradeId) throws RuntimeException, java.lang.NumberFormatException{
        tradeId = tclWord(tradeId);
        StringBuffer query = new StringBuffer("return [tb_rawtrade ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(tradeId);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawTrade.parseResult(result.toString());
    }

    public RawTrade rawTrade(String symbol, String tradeId, Long numRaws) throws RuntimeException, java.lang.NumberFormatException{
        tradeId = tclWord(tradeId);
        StringBuffer query = new StringBuffer("return [tb_rawtrade ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(tradeId);
        query.append(" ");
        query.append(numRaws);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawTrade.parseResult(result.toString());
    }

    public RawTrade rawTrade(String symbol, String tradeId, Long startDate, Long endDate) throws RuntimeException, java.lang.NumberFormatException{
        tradeId = tclWord(tradeId);
        StringBuffer query = new StringBuffer("return [tb_rawtrade ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(tradeId);
        query.append(" ");
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawTrade.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelLimit) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelLimit, String exchange) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        exchange = tclWord(exchange);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append(exchange);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelLimit, String exchange, String condition) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        exchange = tclWord(exchange);
        condition = tclWord(condition);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append(exchange);
        query.append(" ");
        query.append(condition);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelDepth, String levelCondition, String levelExchange, Integer levelLimit) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        levelCondition = tclWord(levelCondition);
        levelExchange = tclWord(levelExchange);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelDepth);
        query.append(" ");
        query.append(levelCondition);
        query.append(" ");
        query.append(levelExchange);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelDepth, String levelCondition, String levelExchange, Integer levelLimit, Vector attributeTypeList) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        levelCondition = tclWord(levelCondition);
        levelExchange = tclWord(levelExchange);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelDepth);
        query.append(" ");
        query.append(levelCondition);
        query.append(" ");
        query.append(levelExchange);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append(Utility.generateTCLList(attributeTypeList));
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelDepth, String levelCondition, String levelExchange, Integer levelLimit, Vector attributeTypeList, Vector attributeValueList) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        levelCondition = tclWord(levelCondition);
        levelExchange = tclWord(levelExchange);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelDepth);
        query.append(" ");
        query.append(levelCondition);
        query.append(" ");
        query.append(levelExchange);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append(Utility.generateTCLList(attributeTypeList));
        query.append(" ");
        query.append(Utility.generateTCLList(attributeValueList));
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelDepth, String levelCondition, String levelExchange, Integer levelLimit, Vector attributeTypeList, Vector attributeValueList, Vector attributeLimitList) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        levelCondition = tclWord(levelCondition);
        levelExchange = tclWord(levelExchange);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelDepth);
        query.append(" ");
        query.append(levelCondition);
        query.append(" ");
        query.append(levelExchange);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append(Utility.generateTCLList(attributeTypeList));
        query.append(" ");
        query.append(Utility.generateTCLList(attributeValueList));
        query.append(" ");
        query.append(Utility.generateTCLList(attributeLimitList));
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public Long rawOrderBookTicks(String symbol, boolean countOnly) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        if (countOnly){
            query.append("/count");
        }
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        try{
            return new Long(result.toString());
        }
        catch(NumberFormatException e){
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
        }
    }

    public Long rawOrderBookTicks(String symbol, boolean countOnly, String options) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        if (countOnly){
            query.append("/count");
        }
        query.append(" ");
        // Each word of options goes in as one escaped Tcl word.
        StringTokenizer optionWords = new StringTokenizer(options);
        while (optionWords.hasMoreTokens()){
            query.append(tclWord(optionWords.nextToken()));
            query.append(" ");
        }
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        try{
            return new Long(result.toString());
        }
        catch(NumberFormatException e){
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
        }
    }


    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth, String fromTime) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " " );
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth, String fromTime,String toTime ) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " " );
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth, String fromTime,String toTime, Integer limit ) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " " );
        cmd.append( limit );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @param columns The columns of Order book Ticks 
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth, String fromTime,String toTime, Integer limit,Vector columns) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " " );
        cmd.append( limit );
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( columns ));
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @param columns The columns of Order book Ticks 
     * @param groups Group by Columns
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth, String fromTime,String toTime, Integer limit,Vector columns,Vector groups) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " " );
        cmd.append( limit );
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( columns ));
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( groups ));
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @param columns The columns of Order book Ticks 
     * @param groups Group by Columns
     * @param filters Filter by Columns.
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth, String fromTime,String toTime, Integer limit,Vector columns,Vector groups,Vector filters) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " " );
        cmd.append( limit );
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( columns ));
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( groups ));
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( filters ));
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth, String fromTime) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth, String fromTime, String toTime) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth, String fromTime, String toTime, Integer limit) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " ");
        cmd.append( limit );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @param columns The columns of Order book Ticks 
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth, String fromTime, String toTime, Integer limit,Vector columns) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " ");
        cmd.append( limit );
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( columns ));
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @param columns The columns of Order book Ticks 
     * @param groups Group by Columns
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth, String fromTime, String toTime, Integer limit,Vector columns,Vector groups) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " ");
        cmd.append( limit );
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( columns ));
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( groups ));
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @param columns The columns of Order book Ticks 
     * @param groups Group by Columns
     * @param filters Filter by Columns.
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth, String fromTime, String toTime, Integer limit,Vector columns,Vector groups,Vector filters) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " ");
        cmd.append( limit );
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( columns ));
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( groups ));
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( filters ));
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicksEx( String symbol,boolean count ) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicksEx( String symbol,boolean count , String range ) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicksEx( String symbol,boolean count , String range, Integer depth) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

		
		/**
		 * Backslash-escapes the Tcl special characters so a caller's string cannot start command
		 * or variable substitution, end the command early, or split into several words. Example:
		 * a[b]$c becomes a\[b\]\$c, and BRK B becomes BRK\ B.
		 */
		private static String escapeTCL(String value){
		  // String.valueOf turns a null argument into the four characters null, so a null symbol
		  // or style is sent as that word rather than throwing.
		  String text = String.valueOf(value);
		  StringBuffer escaped = new StringBuffer(text.length());
		  for(int i = 0; i < text.length(); i++){
		    char c = text.charAt(i);
		    switch(c){
		      // The backslash must be escaped too. Otherwise a caller's trailing backslash would
		      // pair with the character this method adds next.
		      case '[': case ']': case '$': case '\\': case ';': case '"': case '{': case '}': case ' ':
		        escaped.append('\\').append(c);
		        break;
		      // Raw line breaks would split the script into separate commands. They are sent as
		      // backslash sequences instead, so the value stays on one line.
		      case '\n':
		        escaped.append("\\n");
		        break;
		      case '\r':
		        escaped.append("\\r");
		        break;
		      case '\t':
		        escaped.append("\\t");
		        break;
		      default:
		        escaped.append(c);
		    }
		  }
		  return escaped.toString();
		}
		
		/**
		 * Sends tb_raworderbookticks with the symbol, an optional /count flag, interval, book and
		 * style, and returns the server's reply as a Long. Each longer overload below repeats this
		 * and adds one more trailing argument in fixed order.
		 */
		public Long rawOrderBookTicksEx(String symbol,
		  boolean count,
		  String interval,
		  Integer book,
		  String style) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_raworderbookticks ");

		  // The symbol lookup is prepended, not appended, because $symbol must be set before the
		  // return line uses it. The /create switch is passed on every lookup.
		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(symbol)).append(" /create ]\n").toString());
		  // The trailing space here is the only separator before the flag or the next argument.
		  // When count is false, two spaces end up adjacent, which Tcl word splitting ignores.
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  if(count)
		    apiQuery.append("/count");
		  //flag
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(interval));
		  //interval
		  
		  apiQuery.append(" ");
		  // Integer and Long values go in without escaping because their text is only digits and
		  // an optional minus sign. A null is appended as the word null.
		  apiQuery.append(book);
		  //book
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(style));
		  //style
		  
		  apiQuery.append(" ");
		  // The closing bracket ends the command substitution opened by return [. It must stay
		  // last, after every argument.
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  // The check is case-sensitive and only looks at the prefix. Text such as "tberror" or an
		  // error message further into the reply is treated as a normal result.
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    // new Long needs the whole reply to be a decimal integer with nothing around it. "42"
		    // gives 42, but "42\n" or " 42" fails.
		    return new Long(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    // A parse failure is rethrown as a plain RuntimeException, so callers catching
		    // NumberFormatException do not see it here. Only the parser's message is kept, not the
		    // reply text.
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Same as the five-argument form, plus escaped flags after style.
		 */
		public Long rawOrderBookTicksEx(String symbol,
		  boolean count,
		  String interval,
		  Integer book,
		  String style,
		  String flags) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_raworderbookticks ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(symbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  if(count)
		    apiQuery.append("/count");
		  //flag
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(interval));
		  //interval
		  
		  apiQuery.append(" ");
		  apiQuery.append(book);
		  //book
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(style));
		  //style
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(flags));
		  //flags
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    return new Long(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Adds depth after flags. It is unescaped like the other numeric arguments.
		 */
		public Long rawOrderBookTicksEx(String symbol,
		  boolean count,
		  String interval,
		  Integer book,
		  String style,
		  String flags,
		  Integer depth) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_raworderbookticks ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(symbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  if(count)
		    apiQuery.append("/count");
		  //flag
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(interval));
		  //interval
		  
		  apiQuery.append(" ");
		  apiQuery.append(book);
		  //book
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(style));
		  //style
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(flags));
		  //flags
		  
		  apiQuery.append(" ");
		  apiQuery.append(depth);
		  //depth
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    return new Long(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Adds a time list after depth. Utility.generateTCLList supplies the Tcl list text for the
		 * Vector.
		 */
		public Long rawOrderBookTicksEx(String symbol,
		  boolean count,
		  String interval,
		  Integer book,
		  String style,
		  String flags,
		  Integer depth,
		  Vector times) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_raworderbookticks ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(symbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  if(count)
		    apiQuery.append("/count");
		  //flag
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(interval));
		  //interval
		  
		  apiQuery.append(" ");
		  apiQuery.append(book);
		  //book
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(style));
		  //style
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(flags));
		  //flags
		  
		  apiQuery.append(" ");
		  apiQuery.append(depth);
		  //depth
		  
		  apiQuery.append(" ");
		  // The list goes in as built by Utility.generateTCLList, with no escapeTCL pass, so any
		  // quoting of its elements is left to that helper.
		  apiQuery.append(Utility.generateTCLList(times));
		  //timelist
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    return new Long(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Adds a limit list after the time list.
		 */
		public Long rawOrderBookTicksEx(String symbol,
		  boolean count,
		  String interval,
		  Integer book,
		  String style,
		  String flags,
		  Integer depth,
		  Vector times,
		  Vector limits) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_raworderbookticks ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(symbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  if(count)
		    apiQuery.append("/count");
		  //flag
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(interval));
		  //interval
		  
		  apiQuery.append(" ");
		  apiQuery.append(book);
		  //book
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(style));
		  //style
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(flags));
		  //flags
		  
		  apiQuery.append(" ");
		  apiQuery.append(depth);
		  //depth
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(times));
		  //timelist
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(limits));
		  //limitlist
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    return new Long(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * The longest form adds a volume list after the limit list. All ten arguments keep the
		 * positional order shared by the shorter overloads.
		 */
		public Long rawOrderBookTicksEx(String symbol,
		  boolean count,
		  String interval,
		  Integer book,
		  String style,
		  String flags,
		  Integer depth,
		  Vector times,
		  Vector limits,
		  Vector volumes) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_raworderbookticks ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(symbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  if(count)
		    apiQuery.append("/count");
		  //flag
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(interval));
		  //interval
		  
		  apiQuery.append(" ");
		  apiQuery.append(book);
		  //book
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(style));
		  //style
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(flags));
		  //flags
		  
		  apiQuery.append(" ");
		  apiQuery.append(depth);
		  //depth
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(times));
		  //timelist
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(limits));
		  //limitlist
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(volumes));
		  //volumelist
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    return new Long(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Reads one fundamental-data record. The server's status and record text are returned
		 * together and split by ReadFundamentalDataRecord.parseResult.
		 */
		public ReadFundamentalDataRecord readFundamentalDataRecord(String field,
		  Long offset) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  // out is cleared first so the reply never carries a value left from an earlier script in
		  // the same interpreter.
		  StringBuffer apiQuery = new StringBuffer("set out [concat \"\"];\n set ret [tb_read_fd_rec ");

		  apiQuery.append(escapeTCL(field));
		  //field
		  
		  apiQuery.append(" ");
		  // offset is a Long and is placed unescaped. A null appears as the word null.
		  apiQuery.append(offset);
		  //offset
		  
		  apiQuery.append(" ");
		  // out is passed by name, without $, so tb_read_fd_rec can write into it. The final line
		  // returns the command's status, a newline, then the record text. For example, a status
		  // of 0 and a record R give "0", a line break, and R. Both go in as %s arguments, so a
		  // percent sign in the record stays literal.
		  apiQuery.append("out]\n");
		  //output variable
		  
		  apiQuery.append("return [format \"%s\n%s\" $ret $out]");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   // Unlike the numeric calls, parsing is delegated here, so parse errors take whatever
		   // form parseResult gives them.
		   return ReadFundamentalDataRecord.parseResult(apiResult.toString());}
		
		/**
		 * Sends two value lists to tb_stat_correl and expects one decimal number back.
		 */
		public Double statCorrel(Vector volumes0,
		  Vector volumes1) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_correl ");

		  apiQuery.append(Utility.generateTCLList(volumes0));
		  //volumes0
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(volumes1));
		  //volumes1
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    // new Double accepts forms like "0.5" or "1e-3", but a reply with surrounding text
		    // fails. The failure is rethrown as RuntimeException.
		    return new Double(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Sends one value list and an integer lag to tb_stat_autocorrel and parses a single
		 * Double.
		 */
		public Double statAutoCorrel(Vector volumes,
		  Integer lag) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_autocorrel ");

		  apiQuery.append(Utility.generateTCLList(volumes));
		  //volumes
		  
		  apiQuery.append(" ");
		  apiQuery.append(lag);
		  //lag
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    return new Double(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Sends three lists in fixed order: error0, error1, controls.
		 * StatPartialCorrel.parseResult then parses the reply.
		 */
		public StatPartialCorrel statPartialCorrel(Vector error0,
		  Vector error1,
		  Vector controls) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_partialcorrel ");

		  apiQuery.append(Utility.generateTCLList(error0));
		  //error0
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(error1));
		  //error1
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(controls));
		  //controls
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return StatPartialCorrel.parseResult(apiResult.toString());}
		
		/**
		 * Sends one list to tb_stat_moments. StatMoments.parseResult interprets the reply.
		 */
		public StatMoments statMoments(Vector v) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_moments ");

		  apiQuery.append(Utility.generateTCLList(v));
		  //list
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return StatMoments.parseResult(apiResult.toString());}
		
		/**
		 * inputvalues is a Vector whose elements must themselves be Vectors. They are wrapped
		 * together as one [list ...] argument, so the server receives a list of lists followed by
		 * periods.
		 */
		public SydatroResultSet statMovingAverage(Vector inputvalues,
												Integer periods) throws java.lang.RuntimeException,java.lang.NumberFormatException{
			
			StringBuffer apiQuery = new StringBuffer("return [tb_stat_ma ");

			
			  //open List of lists 
			  apiQuery.append("[list ");
			  //escape this list of list
			  Iterator valuesiterator = inputvalues.iterator();
			  // An empty inputvalues still produces "[list ]", an empty list, rather than dropping
			  // the argument and shifting periods into its place.
			  while(valuesiterator.hasNext()){
				  // Any element that is not a Vector throws ClassCastException here, before
				  // anything is sent.
				  Vector avalue = (Vector) valuesiterator.next();
				 apiQuery.append(Utility.generateTCLList(avalue));
				 //next value
				 apiQuery.append(" ");
			  }
			  //close escaping of list of lists
			  apiQuery.append("] ");

			  // periods comes after the closing bracket of the list of lists. The space appended
			  // just before it keeps the two apart.
			  apiQuery.append(periods);
			  //period
			  
			  apiQuery.append(" ");
			  apiQuery.append("]\n");
			  //ENDTCL
			  
			  StringBuffer apiResult = new StringBuffer("");
			  vsi.executeQuery(apiQuery.toString(),apiResult);
			  if(apiResult.toString().startsWith("TBError")){
			    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
			  }
			   return StatMovingAverage.parseResult(apiResult.toString());
			
		}
		
		/**
		 * Same list-of-lists layout as the moving average, but sent to tb_stat_ema with periods
		 * only.
		 */
		public SydatroResultSet statExpMovingAverage(Vector inputvalues,
		  Integer periods) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_ema ");

		  //open List of lists 
		  apiQuery.append("[list ");
		  //escape this list of list
		  Iterator valuesiterator = inputvalues.iterator();
		  while(valuesiterator.hasNext()){
			  Vector avalue = (Vector) valuesiterator.next();
			 apiQuery.append(Utility.generateTCLList(avalue));
			 //next value
			 apiQuery.append(" ");
		  }
		  //close escaping of list of lists
		  apiQuery.append("] ");

		  apiQuery.append(periods);
		  //period
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return StatExpMovingAverage.parseResult(apiResult.toString());}
		
		/**
		 * Adds vol after periods and shares the same result parser as the two-argument form.
		 */
		public SydatroResultSet statExpMovingAverage(Vector inputvalues,
		  Integer periods,
		  Integer vol) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_ema ");

		  //open List of lists 
		  apiQuery.append("[list ");
		  //escape this list of list
		  Iterator valuesiterator = inputvalues.iterator();
		  while(valuesiterator.hasNext()){
			  Vector avalue = (Vector) valuesiterator.next();
			 apiQuery.append(Utility.generateTCLList(avalue));
			 //next value
			 apiQuery.append(" ");
		  }
		  //close escaping of list of lists
		  apiQuery.append("] ");

		  apiQuery.append(periods);
		  //period
		  
		  apiQuery.append(" ");
		  apiQuery.append(vol);
		  //vol
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return StatExpMovingAverage.parseResult(apiResult.toString());}
		
		/**
		 * Cumulative sum takes the list of lists and vol. There is no periods argument.
		 */
		public SydatroResultSet statCumSum(Vector inputvalues,
		  Integer vol) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_csum ");

		  //open List of lists 
		  apiQuery.append("[list ");
		  //escape this list of list
		  Iterator valuesiterator = inputvalues.iterator();
		  while(valuesiterator.hasNext()){
			  Vector avalue = (Vector) valuesiterator.next();
			 apiQuery.append(Utility.generateTCLList(avalue));
			 //next value
			 apiQuery.append(" ");
		  }
		  //close escaping of list of lists
		  apiQuery.append("] ");

		  apiQuery.append(vol);
		  //vol
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return StatCumSum.parseResult(apiResult.toString());}
		
		/**
		 * High/low takes only the list of lists, so the command closes right after it.
		 */
		public StatHighLow statHighLow(Vector inputvalues) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_highlow ");

		  //open List of lists 
		  apiQuery.append("[list ");
		  //escape this list of list
		  Iterator valuesiterator = inputvalues.iterator();
		  while(valuesiterator.hasNext()){
			  Vector avalue = (Vector) valuesiterator.next();
			 apiQuery.append(Utility.generateTCLList(avalue));
			 //next value
			 apiQuery.append(" ");
		  }
		  //close escaping of list of lists
		  apiQuery.append("] ");

		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return StatHighLow.parseResult(apiResult.toString());}
		
		/**
		 * Resolves the symbol through tb_getsymbol, then asks tb_symbolname for its name.
		 */
		public String symbolName(String internalSymbol) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_symbolname ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(internalSymbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  // The reply is returned unchanged, including any surrounding whitespace. Only the
		  // TBError prefix is checked.
		  return apiResult.toString();}
		
		/**
		 * The numeric arguments follow the symbol in this order: periods, start, end, MA type,
		 * deviations up, deviations down, data type. TiBBands.parseResult reads the reply.
		 */
		public SydatroResultSet tiBBands(String internalSymbol,
		  Long periods,
		  Long startTime,
		  Long endTime,
		  Integer maType,
		  Integer deviationsUp,
		  Integer deviationsDown,
		  Integer dataType) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_ti_bbands ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(internalSymbol)).append(" /create ]\n").toString());
		  // periods is appended right after this line with no separator of its own. The trailing
		  // space in "$symbol " is what keeps the two words apart.
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  apiQuery.append(periods);
		  //periods
		  
		  apiQuery.append(" ");
		  apiQuery.append(startTime);
		  //start_time
		  
		  apiQuery.append(" ");
		  apiQuery.append(endTime);
		  //end_time
		  
		  apiQuery.append(" ");
		  apiQuery.append(maType);
		  //ma_type
		  
		  apiQuery.append(" ");
		  apiQuery.append(deviationsUp);
		  //deviations_up
		  
		  apiQuery.append(" ");
		  apiQuery.append(deviationsDown);
		  //deviations_down
		  
		  apiQuery.append(" ");
		  apiQuery.append(dataType);
		  //data_type
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return TiBBands.parseResult(apiResult.toString());}
		
		/**
		 * Parabolic SAR call. Arguments go in the order periods, start, end, step, max, each
		 * unescaped.
		 */
		public SydatroResultSet tiPsar(String internalSymbol,
		  Long periods,
		  Long startTime,
		  Long endTime,
		  Integer inputStep,
		  Integer inputMax) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_ti_psar ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(internalSymbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  apiQuery.append(periods);
		  //period
		  
		  apiQuery.append(" ");
		  apiQuery.append(startTime);
		  //startTime
		  
		  apiQuery.append(" ");
		  apiQuery.append(endTime);
		  // endTime
		  
		  apiQuery.append(" ");
		  apiQuery.append(inputStep);
		  //inputStep
		  
		  apiQuery.append(" ");
		  apiQuery.append(inputMax);
		  //inputmax
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return TiPsar.parseResult(apiResult.toString());}
		
		/**
		 * RSI call. Arguments go in the order periods, start, end, MA type, data type, chart type.
		 */
		public SydatroResultSet ti_RSI(String internalSymbol,
		  Long periods,
		  Long startTime,
		  Long endTime,
		  Integer maType,
		  Integer datatype,
		  Integer chartType) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_ti_rsi ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(internalSymbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  apiQuery.append(periods);
		  // period.
		  
		  apiQuery.append(" ");
		  apiQuery.append(startTime);
		  // starttime.
		  
		  apiQuery.append(" ");
		  apiQuery.append(endTime);
		  //endtime.
		  
		  apiQuery.append(" ");
		  apiQuery.append(maType);
		  //matype.
		  
		  apiQuery.append(" ");
		  apiQuery.append(datatype);
		  //datatype.
		  
		  apiQuery.append(" ");
		  apiQuery.append(chartType);
		  //charttype.
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return Ti_RSI.parseResult(apiResult.toString());}
		
		/**
		 * Same as the seven-argument ti_RSI, with extra appended last before the closing bracket.
		 */
		public SydatroResultSet ti_RSI(String internalSymbol,
		  Long periods,
		  Long startTime,
		  Long endTime,
		  Integer maType,
		  Integer datatype,
		  Integer chartType,
		  Integer extra) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_ti_rsi ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(internalSymbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  apiQuery.append(periods);
		  // period.
		  
		  apiQuery.append(" ");
		  apiQuery.append(startTime);
		  // starttime.
		  
		  apiQuery.append(" ");
		  apiQuery.append(endTime);
		  //endtime.
		  
		  apiQuery.append(" ");
		  apiQuery.append(maType);
		  //matype.
		  
		  apiQuery.append(" ");
		  apiQuery.append(datatype);
		  //datatype.
		  
		  apiQuery.append(" ");
		  apiQuery.append(chartType);
		  //chartType
		  
		  apiQuery.append(" ");
		  apiQuery.append(extra);
		  // extra
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return Ti_RSI.parseResult(apiResult.toString());}
		
	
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

    // Each call below builds a Tcl command (looking up the symbol first where one is given),
    // runs it on the server and turns a reply starting with "TBError" into a RuntimeException.
    public SydatroResultSet tradeListEx(String symbol, Integer count, Long startTime, Long endTime) 
                                                             throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradelist_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradeListEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        command.append("$symbolptr ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, Integer count) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, Integer count, Long startTime) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, Integer count, Long startTime, Long endTime) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        command.append("$symbolptr ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, Integer count, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, Integer count, Long startTime, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, Integer count, Long startTime, Long endTime, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        command.append("$symbolptr ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, Integer count) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, Integer count, Long startTime) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, Integer count, Long startTime, Long endTime) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        command.append("$symbolptr ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, Integer count, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, Integer count, Long startTime, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, Integer count, Long startTime, Long endTime, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public String unLoadMasterIndex(String index) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_unloadmasteridx ");
        command.append(tclQuote(index));
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return response.toString();
    }

    public String getVersion() throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_version ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return response.toString();
    }

    public SydatroResultSet vwapByInterval(String symbol) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_vwapbyinterval ");
        String preCommand = "set symbol [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        command.append("$symbol ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return VwapByInterval.parseResult(response.toString());
    }

    public SydatroResultSet vwapByInterval(String symbol, Long count) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_vwapbyinterval ");
        String preCommand = "set symbol [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbol ");
        command.append(count);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return VwapByInterval.parseResult(response.toString());
    }

    public SydatroResultSet vwapByInterval(String symbol, Long startTime, Long endTime) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_vwapbyinterval ");
        String preCommand = "set symbol [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbol ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return VwapByInterval.parseResult(response.toString());
    }

    public SydatroResultSet vwapByInterval(String symbol, Long startTime, Long endTime, Integer count) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_vwapbyinterval ");
        String preCommand = "set symbol [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbol ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        command.append(count);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return VwapByInterval.parseResult(response.toString());
    }

    public SydatroResultSet vwapByInterval(String symbol, Long startTime, Long endTime, Integer count, Vector intervals) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_vwapbyinterval ");
        String preCommand = "set symbol [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbol ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        command.append(count);
        command.append(" ");
        command.append(Utility.generateTCLList(intervals));
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return VwapByInterval.parseResult(response.toString());
    }


}
