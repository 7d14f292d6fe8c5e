/*
 * Checks the client calls for symbols, indexes, master index, tick archives, business days, server
 * information and plugin modules by comparing each call's return with a fixed value. All test
 * methods share the `api` field inherited from StandinClientTest, which is set up once for the
 * class from "reference.txt". List results are checked by size and by each row's toString, in
 * order.
 */
package com.sydatro.sdk;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class SymbolsAndServerTest extends StandinClientTest {

	/**
	 * Runs once before any test, so every test uses the same client state and none of them resets
	 * it.
	 */
	@BeforeClass
	public static void start() throws Exception {
		startWith("reference.txt");
	}

	@Test
	public void symbols() {
		assertEquals("IBM", api.getSymbol("IBM", true));
		assertEquals("International Business Machines", api.symbolName("IBM"));
		assertEquals("RIC", api.getSymbology("IBM"));
		assertEquals("1", api.enableSymbology(2));
		assertEquals("1", api.eraseSymbology("IBM"));
	}

	@Test
	public void symbolList() {
		SydatroResultSet symbols = api.getSymbolList("I*");
		assertEquals(2, symbols.size());
		assertEquals("symbols=IBM", symbols.get(0).toString());
		assertEquals("symbols=INTC", symbols.get(1).toString());
	}

	@Test
	public void indexes() {
		assertEquals("17", api.getIndex("SPX"));
		assertEquals("S&P 500", api.indexName("SPX"));
		SydatroResultSet indexes = api.getIndexSymbolList();
		assertEquals(2, indexes.size());
		assertEquals("symbolList=SPX", indexes.get(0).toString());
		assertEquals("symbolList=NDX", indexes.get(1).toString());
	}

	@Test
	public void masterIndex() {
		assertEquals("loaded", api.loadMasterIndex("master.idx", "20231115", 100));
		// List equality also checks order, so IBM must come before MSFT.
		assertEquals(Arrays.asList("IBM", "MSFT"), api.getMasterIndexSymbolList());
		assertEquals("unloaded", api.unLoadMasterIndex("master.idx"));
	}

	@Test
	public void tickArchives() {
		assertEquals(Arrays.asList("IBM", "MSFT"), api.listArchiveSymbols("/data/ticks.arc"));
		api.loadTickArchive("/data/ticks.arc");
		// The call is passed as a lambda so it runs inside assertServerError, not here.
		assertServerError(() -> api.loadTickArchive("/data/missing.arc"));
	}

	@Test
	public void businessDaysAndTime() {
		assertEquals("20231120", api.businessDay(3L));
		assertEquals("20231120", api.nextBusinessDay(20231117L));
		// Long.valueOf makes the check use the Object overload, so the result must be a Long equal
		// to 1700000000.
		assertEquals(Long.valueOf(1700000000L), api.currTime());
		api.time(1700000000L, "local", "all");
		// Differs from the accepted call above only by one second in the first argument.
		assertServerError(() -> api.time(1700000001L, "local", "all"));
		assertEquals(Long.valueOf(1520L), api.numberOfUpdates(20231115, "IBM"));
	}

	@Test
	public void serverInformation() {
		assertEquals("secondsSinceLastUpdate=5,BSIPAddress=127.0.0.1", api.broadcastServerInfo().toString());
		assertEquals("5.2.1", api.getVersion());
		assertEquals("1", api.enableMessage("quotes"));
		assertEquals("0", api.disableMessage("quotes"));
	}

	@Test
	public void pluginFrameworkModules() {
		assertEquals("interval=60", api.getPluginFrameworkModuleConfig("vwap"));
		assertEquals("loaded", api.loadPluginFrameworkModule("vwap"));
		assertEquals("unloaded", api.unLoadPluginFrameworkModule("vwap"));
		assertEquals(Arrays.asList("vwap", "bar builder"), api.listPluginFrameworkModules());
	}
}
