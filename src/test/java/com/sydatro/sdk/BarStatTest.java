/*
 * Checks the bar-statistics calls of SydatroClientAPI against a StandinServer that replies from
 * bars.txt. Each test compares the parsed result with fixed numbers, or compares its toString with
 * a name=value string. The client and server are static and shared by every test of the class.
 * They are started once in start and stopped by the inherited stop, so no test may rely on another
 * having run first.
 */
package com.sydatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class BarStatTest extends StandinClientTest {

	@BeforeClass
	public static void start() throws Exception {
		// startWith fills the static server and api fields inherited from StandinClientTest, so it
		// must run before any test; that is why it sits in a BeforeClass method.
		startWith("bars.txt");
	}

	@Test
	public void averageVolumes() {
		// Boxed values are compared, so assertEquals goes through Double.equals and the parsed
		// number must match exactly (1250.5), not merely within a tolerance.
		assertEquals(Double.valueOf(1250.5), api.barStatAverageVolume("IBM", 1700000000L, 1700000120L, 60L, 10, 2));
		assertEquals(Double.valueOf(980.25), api.barStatPeriodAverageVolume("IBM", 1700000000L, 1700000120L, 60L, 0, 0));
	}

	@Test
	public void correlations() {
		assertEquals(Float.valueOf(0.25f), api.barStatAutoCorrel("IBM", 1700000000L, 1700000120L, 60L, 0, 0, 1));
		assertEquals(Float.valueOf(0.75f), api.barStatCorrel("IBM", "MSFT", 1700000000L, 1700000120L, 60L, 0, 0));
		// toString prints the fields as comma-joined name=value pairs in a fixed order, so this
		// one string checks all six parsed values and their order.
		assertEquals("correlation1=0.5,correlation2=0.25,correlation3=0.125,partCorrelation1=0.75,partCorrelation2=0.375,partCorrelation3=0.625",
				api.barStatPartialCorrel("IBM", "MSFT", "ORCL", 1700000000L, 1700000120L, 60L, 0, 0).toString());
	}

	@Test
	public void highLowAndMoments() {
		assertEquals("highTime=1700000060,highValue=102.5,lowTime=1700000120,lowValue=100.25",
				api.barStatHighLow("IBM", 1700000000L, 1700000120L, 60L, 0, 0).toString());
		assertEquals("mean=101.25,standardDeviation=0.5,skewness=-0.25,kurtosis=3.5",
				api.barStatMoments("IBM", 1700000000L, 3L, 0L, 60, 0).toString());
	}

	@Test
	public void exponentialMovingAverageKeepsExactTimestamps() throws Exception {
		SydatroResultSet ema = api.barStatEMA("IBM", 1700000000L, 3L, 0L, 60, 0, 0, "close volume");
		// The field list reaches the server as one argument with its inner space escaped, which
		// shows in the log as close\ volume; the Java literal doubles the backslash. log() only
		// holds what the server has printed, so this check must come after the call.
		assertTrue(server.log().contains(" 0 0 close\\ volume ]"));
		assertEquals(3, ema.size());
		assertEquals("timestamp=1700000000,movingAverage=101.25", ema.get(0).toString());
		assertEquals("timestamp=1700000060,movingAverage=101.3", ema.get(1).toString());
		// get returns the general record type, so the cast to BarStatEMA is needed to reach
		// getTimestamp, which must give the whole Long 1700000120.
		assertEquals(Long.valueOf(1700000120L), ((BarStatEMA) ema.get(2)).getTimestamp());
	}

	@Test
	public void movingAverageAndCumulativeSum() {
		SydatroResultSet ma = api.barStatMA("IBM", 1700000000L, 2L, 0L, 60, 0, 0);
		assertEquals(2, ma.size());
		assertEquals("timestamp=1700000000,movingAverage=101.25", ma.get(0).toString());
		assertEquals("timestamp=1700000060,movingAverage=101.5", ma.get(1).toString());
		SydatroResultSet sum = api.barStatCumSum("IBM", 1700000000L, 2L, 0L, 60, 0, 0);
		assertEquals(2, sum.size());
		assertEquals("timestamp=1700000000,sum=1500.0", sum.get(0).toString());
		assertEquals("timestamp=1700000060,sum=2400.0", sum.get(1).toString());
	}

	@Test
	public void errorPaths() {
		// XYZ must come back as a server TBError and BAD as text that does not parse; EMPTY must
		// give an empty result set rather than an exception.
		assertServerError(() -> api.barStatMA("XYZ", 1700000000L, 2L, 0L, 60, 0, 0));
		assertParseError(() -> api.barStatAverageVolume("BAD", 1700000000L, 1700000120L, 60L, 10, 2));
		assertParseError(() -> api.barStatAutoCorrel("BAD", 1700000000L, 1700000120L, 60L, 0, 0, 1));
		assertEquals(0, api.barStatMA("EMPTY", 1700000000L, 2L, 0L, 60, 0, 0).size());
	}
}
