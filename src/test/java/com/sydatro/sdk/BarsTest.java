/*
 * Checks the bar-building calls of SydatroClientAPI against a StandinServer that replies from
 * bars.txt. Each record's toString is compared with its expected fields and values, in order.
 * Every test shares one client and server, set up once by start.
 */
package com.sydatro.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class BarsTest extends StandinClientTest {

	@BeforeClass
	public static void start() throws Exception {
		startWith("bars.txt");
	}

	@Test
	public void barsOverPeriodExWithAndWithoutOpenInterestAndTickCount() {
		// With both flags true, each record's toString ends with openInt and tickCount. In the
		// MSFT call below, with both false, those two fields are left out of toString entirely
		// rather than shown as zero or null.
		SydatroResultSet bars = api.barsOverPeriodEx("IBM", 1700000000L, 1700000120L, 60L, 0, 0, true, true, "");
		assertEquals(2, bars.size());
		assertEquals("timestamp=1700000000,openPrice=101.25,closePrice=101.5,highPrice=102.0,lowPrice=101.0,volume=1500,openInt=40,tickCount=12",
				bars.get(0).toString());
		assertEquals("timestamp=1700000060,openPrice=101.5,closePrice=101.3,highPrice=101.75,lowPrice=101.25,volume=900,openInt=41,tickCount=7",
				bars.get(1).toString());

		bars = api.barsOverPeriodEx("MSFT", 1700000000L, 1700000120L, 60L, 0, 0, false, false, "");
		assertEquals(2, bars.size());
		// The cast shows that a record without the optional fields still parses into
		// BarsOverPeriodEx.
		BarsOverPeriodEx bar = (BarsOverPeriodEx) bars.get(1);
		assertEquals("timestamp=1700000060,openPrice=370.2,closePrice=370.4,highPrice=370.6,lowPrice=370.1,volume=250",
				bar.toString());
	}

	@Test
	public void extBarsOverPeriod() {
		SydatroResultSet bars = api.extBarsOverPeriod("IBM", 1700000000L, 1700000120L, 60L, 100, 2);
		assertEquals(2, bars.size());
		// The records of extBarsOverPeriod name their time field timeStamp, unlike the timestamp
		// of barsOverPeriodEx, so the expected strings must keep that spelling.
		assertEquals("timeStamp=1700000000,openPrice=101.25,closePrice=101.5,highPrice=102.0,lowPrice=101.0,volume=1500,"
				+ "startBid=101.2,endBid=101.4,startAsk=101.3,endAsk=101.6,vwap=101.45,startAverage=101.3,stopAverage=101.5,numTrades=25",
				bars.get(0).toString());
		assertEquals("timeStamp=1700000060,openPrice=101.5,closePrice=101.3,highPrice=101.75,lowPrice=101.25,volume=900,"
				+ "startBid=101.4,endBid=101.2,startAsk=101.6,endAsk=101.35,vwap=101.4,startAverage=101.5,stopAverage=101.3,numTrades=18",
				bars.get(1).toString());
	}

	@Test
	public void barRollupBarsOverPeriod() {
		// The two timestamps differ by 300, the value passed as the fifth argument, whereas the
		// other calls here use 60.
		SydatroResultSet bars = api.barRollupBarsOverPeriod("IBM", 1700000000L, 2L, 0L, 300, 1L, 0, 0);
		assertEquals(2, bars.size());
		assertEquals("timeStamp=1700000000,openPrice=101.25,closePrice=101.5,highPrice=102.0,lowPrice=101.0,volume=1500",
				bars.get(0).toString());
		assertEquals("timeStamp=1700000300,openPrice=101.5,closePrice=101.3,highPrice=101.75,lowPrice=101.25,volume=900",
				bars.get(1).toString());
	}

	@Test
	public void barNormBarsAndBarNumBars() {
		SydatroResultSet bars = api.barNormBars("IBM", 1700000000L, 1700000120L, 60L, 10, 2);
		assertEquals(2, bars.size());
		assertEquals("timeStamp=1700000000,price=101.25", bars.get(0).toString());
		assertEquals("timeStamp=1700000060,price=101.3", bars.get(1).toString());
		// barNumBars yields a single record rather than a result set, so its toString is compared
		// directly.
		assertEquals("numberOfBars=390,numberOfBarsAdded=12", api.barNumBars("IBM", 1700000000L, 1700000120L, 60L, 10, 2).toString());
	}

	@Test
	public void barsFromSeries() {
		// barsFromSeries hands back the server's reply as a String, with no parsing: two brace
		// groups separated by a space.
		assertEquals("{7 1700000000 101.25} {8 1700000060 101.3}", api.barsFromSeries(7L, 2, 60L, 1700000000L));
	}
}
