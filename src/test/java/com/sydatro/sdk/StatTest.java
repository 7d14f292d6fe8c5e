/*
 * Checks the statistics and technical-indicator calls of SydatroClientAPI against a StandinServer
 * that replies from stats.txt. The value-list calls take prices(), and the time-series calls take
 * samples(), a list of time and value pairs. The expected numbers come from the replies, not from
 * computing the statistics. For example, a list correlated with itself gives 0.875 here, not 1, so
 * the tests check how each reply is parsed and named.
 */
package com.sydatro.sdk;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class StatTest extends StandinClientTest {

	@BeforeClass
	public static void start() throws Exception {
		startWith("stats.txt");
	}

	/**
	 * A flat Vector of three Doubles, the input of the value-list statistics.
	 */
	private static Vector prices() {
		Vector v = new Vector();
		v.add(Double.valueOf(101.25));
		v.add(Double.valueOf(101.5));
		v.add(Double.valueOf(101.75));
		return v;
	}

	/**
	 * A Vector of two [Long time, Double value] pairs 60 apart, the input of the time-series
	 * statistics.
	 */
	private static Vector samples() {
		Vector v = new Vector();
		Vector first = new Vector();
		first.add(Long.valueOf(1700000000L));
		first.add(Double.valueOf(101.25));
		Vector second = new Vector();
		second.add(Long.valueOf(1700000060L));
		second.add(Double.valueOf(101.5));
		v.add(first);
		v.add(second);
		return v;
	}

	@Test
	public void correlationsOfValueLists() {
		assertEquals(Double.valueOf(0.875), api.statCorrel(prices(), prices()));
		assertEquals(Double.valueOf(0.5), api.statAutoCorrel(prices(), 1));
		assertEquals("correlation=0.5,correlation1=0.25,correlation2=0.125,partCorrelation1=0.75,partCorrelation2=0.375,partCorrelation3=0.625",
				api.statPartialCorrel(prices(), prices(), prices()).toString());
	}

	@Test
	public void momentsAndHighLow() {
		assertEquals("mean=101.5,standardDeviation=0.25,skewness=-0.5,kurtosis=1.5", api.statMoments(prices()).toString());
		// statHighLow names its values high and low, unlike the highValue and lowValue of
		// barStatHighLow.
		assertEquals("highTime=1700000060,high=101.5,lowTime=1700000000,low=101.25", api.statHighLow(samples()).toString());
	}

	@Test
	public void movingAverages() {
		SydatroResultSet ma = api.statMovingAverage(samples(), 2);
		assertEquals(2, ma.size());
		assertEquals("timeStamp=1700000000,movingAverage=101.25", ma.get(0).toString());
		// 101.375 is the mean of 101.25 and 101.5, the two samples inside a window of 2.
		assertEquals("timeStamp=1700000060,movingAverage=101.375", ma.get(1).toString());
		SydatroResultSet ema = api.statExpMovingAverage(samples(), 2, 0);
		assertEquals(2, ema.size());
		assertEquals("timeStamp=1700000000,movingAverage=101.25", ema.get(0).toString());
		// Exponential records use the same timeStamp and movingAverage names as the simple ones.
		assertEquals("timeStamp=1700000060,movingAverage=101.4", ema.get(1).toString());
	}

	@Test
	public void cumulativeSum() {
		SydatroResultSet sum = api.statCumSum(samples(), 0);
		assertEquals(2, sum.size());
		assertEquals("timeStamp=1700000000,sum=101.25", sum.get(0).toString());
		// 202.75 is 101.25 + 101.5, the running total after the second sample.
		assertEquals("timeStamp=1700000060,sum=202.75", sum.get(1).toString());
	}

	@Test
	public void technicalIndicators() {
		SydatroResultSet bands = api.tiBBands("IBM", 20L, 1700000000L, 1700000060L, 0, 2, 2, 0);
		assertEquals(2, bands.size());
		// In both records the bands lie 1.0 above and below the moving average, for example 102.25
		// and 100.25 around 101.25.
		assertEquals("timeStamp=1700000000,movingAverage=101.25,upperBBand=102.25,lowerBBand=100.25", bands.get(0).toString());
		assertEquals("timeStamp=1700000060,movingAverage=101.5,upperBBand=102.5,lowerBBand=100.5", bands.get(1).toString());
		SydatroResultSet psar = api.tiPsar("IBM", 20L, 1700000000L, 1700000060L, 2, 20);
		// tiPsar records spell timestamp in lowercase, while the band, RSI and SO records use
		// timeStamp.
		assertEquals("timestamp=1700000000,sar=100.5", psar.get(0).toString());
		assertEquals("timestamp=1700000060,sar=100.75", psar.get(1).toString());
		SydatroResultSet rsi = api.ti_RSI("IBM", 1692000000L, 1700000060L, 1684000000L, 14, 1, 0, 1, 0);
		assertEquals("timeStamp=1700000000,rsi=55.5", rsi.get(0).toString());
		assertEquals("timeStamp=1700000060,rsi=60.25", rsi.get(1).toString());
		SydatroResultSet so = api.ti_SO("IBM", 1692000000L, 1700000060L, 1684000000L, 14, 3, 5, 3, 5);
		assertEquals("timeStamp=1700000000,so=80.5", so.get(0).toString());
		assertEquals("timeStamp=1700000060,so=75.25", so.get(1).toString());
	}

	@Test
	public void vwapByIntervalForTwoSymbols() {
		Vector intervals = new Vector();
		intervals.add(Long.valueOf(60L));
		// A single interval of 60 is passed. MSFT yields one record, so the size of the result
		// follows the reply, not the 2 passed.
		SydatroResultSet vwap = api.vwapByInterval("IBM", 1700000000L, 1700000120L, 2, intervals);
		assertEquals(2, vwap.size());
		assertEquals("timeStamp=1700000000,vwap=101.3,numTrades=25", vwap.get(0).toString());
		assertEquals("timeStamp=1700000060,vwap=101.45,numTrades=18", vwap.get(1).toString());
		vwap = api.vwapByInterval("MSFT", 1700000000L, 1700000120L, 2, intervals);
		assertEquals(1, vwap.size());
		assertEquals("timeStamp=1700000000,vwap=370.15,numTrades=40", vwap.get(0).toString());
	}
}
