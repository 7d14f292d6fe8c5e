/*
 * Checks the reference-data calls of SydatroClientAPI against a StandinServer that replies from
 * reference.txt. The calls covered are corrections, cancels, corporate actions, the adjustment
 * options, market figures, profile and fundamental data. Expected records are built by record from
 * field names and values, so field order matters.
 */
package com.sydatro.sdk;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReferenceDataTest extends StandinClientTest {

	/**
	 * The field names of a correction record, in toString order; C1 and C2 give the matching
	 * values.
	 */
	static final String CORRECTION = "timestamp sequenceID SequenceIDTrade tradePriceCorrect tradeSizeCorrect tradePriceLast tradeHighToday"
			+ " tradeLowToday tradeSize tradeVolTotal primExchange tradeExchange tradeCode tickDir corrType tradeStatusBits";
	static final String C1 = "1700000000 S1 T1 101.25 300 101.5 102.5 100.25 200 15000 N P @ + C 0x01";
	static final String C2 = "1700000060 S2 T2 101.3 100 101.55 102.5 100.25 100 15100 N N F - X 0x02";
	/**
	 * The field names of a corporate action; the test below supplies their values inline.
	 */
	static final String ACTION = "actionType value exDate recordDate payDate applicationDate dividendRatio splitRatio newSymbol cusip";

	@BeforeClass
	public static void start() throws Exception {
		startWith("reference.txt");
	}

	@Test
	public void corrections() {
		SydatroResultSet corrections = api.corrections("IBM", 1700000000L, 1700000060L, new Vector());
		assertEquals(2, corrections.size());
		assertEquals(record(CORRECTION, C1), corrections.get(0).toString());
		assertEquals(record(CORRECTION, C2), corrections.get(1).toString());
	}

	@Test
	public void cancelsComeInTheCorrectionLayout() {
		// Cancels parses its records with Corrections, so the same CORRECTION names apply. The
		// expected order is C2 then C1, the reverse of corrections, so the result is not sorted by
		// timestamp.
		SydatroResultSet cancels = api.cancels("IBM", 1700000000L, 1700000060L, new Vector());
		assertEquals(2, cancels.size());
		assertEquals(record(CORRECTION, C2), cancels.get(0).toString());
		assertEquals(record(CORRECTION, C1), cancels.get(1).toString());
	}

	@Test
	public void corporateActions() {
		SydatroResultSet actions = api.getCorporateActions("IBM", 1700000000L, 1700086400L);
		assertEquals(2, actions.size());
		// The date fields print as doubles, such as 231115.0, so the expected values keep the .0.
		assertEquals(record(ACTION, "DIV 0.5 231115.0 231116.0 231201.0 231115.0 0.25 1.0 IBM 459200101"), actions.get(0).toString());
		assertEquals(record(ACTION, "SPLIT 0.0 231120.0 231121.0 231122.0 231120.0 0.0 2.0 IBMX 459200102"), actions.get(1).toString());
	}

	@Test
	public void applyCorporateAndPriceAdjustmentOptions() {
		// Option 1 must be accepted and option 2 refused with a TBError; applyPAOption must accept
		// 3 and refuse 4 in the same way.
		api.applyCAOption(1);
		assertServerError(() -> api.applyCAOption(2));
		api.applyPAOption(3, true);
		assertServerError(() -> api.applyPAOption(4, true));
	}

	@Test
	public void marketCapAndPeRatio() {
		assertEquals(Double.valueOf(123456789012.5), api.marketCap("IBM"));
		assertEquals(Double.valueOf(22.75), api.peRatio("IBM"));
	}

	@Test
	public void profile() {
		SydatroResultSet profile = api.profile("IBM", 0, 0L, 1700000000L, 1700086400L, 0L, 0, "", "");
		assertEquals(2, profile.size());
		assertEquals(record("timestamp avgTradeVolume avgNumberOfTrades avgTurnOver avgVwap", "1700000000 1500000 12000 152000000 101.3"),
				profile.get(0).toString());
		assertEquals(record("timestamp avgTradeVolume avgNumberOfTrades avgTurnOver avgVwap", "1700086400 1400000 11000 141000000 101.75"),
				profile.get(1).toString());
	}

	@Test
	public void fundamentalData() {
		// loadFundamentalData returns the server's reply text as it is.
		assertEquals("loaded 2 records", api.loadFundamentalData("income"));
		ReadFundamentalDataRecord rec = api.readFundamentalDataRecord("income", 0L);
		// The record splits a status, kept as the String "0", from the record text; the second
		// call checks that the category name chooses the record.
		assertEquals("0", rec.getStatus());
		assertEquals("revenue=1200 costs=800", rec.getFundamentalRecord());
		assertEquals("margin=33%", api.readFundamentalDataRecord("ratios", 0L).getFundamentalRecord());
	}

	@Test
	public void errorPaths() {
		assertServerError(() -> api.corrections("XYZ"));
		assertParseError(() -> api.marketCap("BAD"));
		// numberOfUpdates takes an int date and a symbol, and a reply that does not parse must
		// raise the parse error.
		assertParseError(() -> api.numberOfUpdates(20231116, "IBM"));
	}
}
