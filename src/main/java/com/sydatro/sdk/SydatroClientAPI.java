package com.sydatro.sdk;
import java.util.Vector;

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
			Integer fudge1)
	throws RuntimeException, NumberFormatException {

		StringBuffer query = new StringBuffer("return [tb_barstat_avgvol ");
		query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(symbol).append(" /create ]\n").toString());
		query.append("$symbol ");
		query.append(from); query.append(" ");
		query.append(to); query.append(" ");
		query.append(interval); query.append(" ");
		query.append(density); query.append(" ");
		query.append(fudge1); query.append(" ");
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

}
