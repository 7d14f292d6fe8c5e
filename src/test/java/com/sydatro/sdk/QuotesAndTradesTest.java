/*
 * Checks the quote and trade calls of SydatroClientAPI against a StandinServer that replies from
 * quotes.txt. Expected strings come from record, which pairs a line of field names with a line of
 * values. The same two quotes and two trades recur across the list, centered and mixed calls, so
 * each test compares the parsed records, in order, with Q1, Q2, T1 and T2.
 */
package com.sydatro.sdk;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class QuotesAndTradesTest extends StandinClientTest {

	/**
	 * The field names of a quote record, in toString order; Q1 and Q2 give one value per name.
	 */
	static final String QUOTE = "timestamp bidPrice askPrice bidSize askSize bidExchangeCode askExchangeCode quoteCondition sequenceID mmid milliseconds";
	static final String Q1 = "1700000000 101.25 101.5 200 300 N P R 1001 MM01 250";
	static final String Q2 = "1700000060 101.3 101.55 100 400 N N R 1002 MM02 500";
	/**
	 * The field names of a trade record. T1 and T2 have one value per name, ending with
	 * milliseconds.
	 */
	static final String TRADE = "timestamp tradePrice tickVolume bidPrice askPrice tickInfo sequenceID referenceID tickType bidSize askSize"
			+ " tradeExchangeCode bidExchangeCode askExchangeCode salesCondition openCloseIndicator hiLoIndicator MDS_127G milliseconds";
	/**
	 * Time-and-sales records print the same values under two different names, tick instead of
	 * tickInfo and salesCode instead of salesCondition, so T1 and T2 serve both layouts.
	 */
	static final String TIME_AND_SALES = TRADE.replace("tickInfo", "tick").replace("salesCondition", "salesCode");
	static final String T1 = "1700000000 101.25 300 101.2 101.3 1 S1 R1 T 200 400 N P Q @ 0 1 X 250";
	static final String T2 = "1700000060 101.5 100 101.45 101.55 -1 S2 R2 T 100 300 Q N P F 1 0 Y 500";

	@BeforeClass
	public static void start() throws Exception {
		startWith("quotes.txt");
	}

	@Test
	public void pricesOfTwoSymbols() {
		// IBM and MSFT must give different ask prices, showing that the symbol decides the answer.
		assertEquals(Float.valueOf(101.5f), api.askPrice("IBM"));
		assertEquals(Float.valueOf(370.2f), api.askPrice("MSFT"));
		assertEquals(Float.valueOf(101.25f), api.bidPrice("IBM"));
		assertEquals(Float.valueOf(101.4f), api.price("IBM"));
	}

	@Test
	public void quoteAndTrade() {
		assertEquals(record(QUOTE, Q1), api.quote("IBM", true).toString());
		assertEquals(record(QUOTE, Q2), api.quote("MSFT", true).toString());
		assertEquals(record(TRADE, T1), api.trade("IBM", "N", true).toString());
	}

	@Test
	public void quoteListEx() {
		SydatroResultSet quotes = api.quoteListEx("IBM", 2, 1700000000L, 1700000060L, new Vector(), new Vector(), new Vector(), true);
		assertEquals(2, quotes.size());
		assertEquals(record(QUOTE, Q1), quotes.get(0).toString());
		assertEquals(record(QUOTE, Q2), quotes.get(1).toString());
	}

	@Test
	public void centeredQuoteListEx() {
		// The centered call is given 1700000030, which lies between the two records' timestamps,
		// and must return both of them in time order.
		SydatroResultSet quotes = api.centeredQuoteListEx("IBM", 1700000030L, 0, 2, 60, 60, new Vector(), new Vector(), new Vector(), true);
		assertEquals(2, quotes.size());
		assertEquals(record(QUOTE, Q1), quotes.get(0).toString());
		assertEquals(record(QUOTE, Q2), quotes.get(1).toString());
	}

	@Test
	public void tradeListEx() {
		SydatroResultSet trades = api.tradeListEx("IBM", 2, 1700000000L, 1700000060L);
		assertEquals(2, trades.size());
		// tradeListEx records have only six fields, named price, volume and tick, so their
		// expected strings are built here rather than from TRADE.
		assertEquals(record("timestamp price volume bidPrice askPrice tick", "1700000000 101.25 300 101.2 101.3 1"),
				trades.get(0).toString());
		assertEquals(record("timestamp price volume bidPrice askPrice tick", "1700000060 101.5 100 101.45 101.55 -1"),
				trades.get(1).toString());
	}

	@Test
	public void timeAndSalesEx() {
		SydatroResultSet trades = api.timeAndSalesEx("IBM", 2, 1700000000L, 1700000060L, 0, new Vector(), true);
		assertEquals(2, trades.size());
		assertEquals(record(TIME_AND_SALES, T1), trades.get(0).toString());
		assertEquals(record(TIME_AND_SALES, T2), trades.get(1).toString());
	}

	@Test
	public void centeredTimeAndSalesEx() {
		SydatroResultSet trades = api.centeredTimeAndSalesEx("IBM", 1700000030L, 1, 1, 60, 60, 0, new Vector(), true);
		assertEquals(2, trades.size());
		assertEquals(record(TIME_AND_SALES, T1), trades.get(0).toString());
		assertEquals(record(TIME_AND_SALES, T2), trades.get(1).toString());
	}

	@Test
	public void tradesAndQuotesInBraces() {
		// The braced replies of tradesAndQuotes and centeredTradesAndQuotes must parse into the
		// same mixed records.
		assertMixed(api.tradesAndQuotes("IBM", 2, 1700000000L, 1700000060L, true));
		assertMixed(api.centeredTradesAndQuotes("IBM", 1700000030L, 1, 1, 1, 1, true));
	}

	@Test
	public void tradesAndQuotesInAngleBrackets() {
		// The Ex variants read replies in angle brackets, yet they must yield the same records as
		// the braced calls.
		assertMixed(api.tradesAndQuotesEx("IBM", 2, 1700000000L, 1700000060L, true));
		assertMixed(api.centeredTradesAndQuotesEx("IBM", 1700000030L, 1, 1, 0, 1, true));
	}

	/**
	 * Each mixed record's toString begins with recordType, T or Q, followed by the full trade or
	 * quote fields; the trade must come first.
	 */
	private static void assertMixed(SydatroResultSet records) {
		assertEquals(2, records.size());
		assertEquals("recordType=T," + record(TRADE, T1), records.get(0).toString());
		assertEquals("recordType=Q," + record(QUOTE, Q1), records.get(1).toString());
	}

	@Test
	public void errorPaths() {
		assertServerError(() -> api.quote("XYZ"));
		// XYZ must give a server TBError, BAD a parse error, and EMPTY an empty result set rather
		// than an exception.
		assertServerError(() -> api.quoteListEx("XYZ", 2, 1700000000L, 1700000060L, true));
		assertParseError(() -> api.quoteListEx("BAD", 2, 1700000000L, 1700000060L, true));
		assertEquals(0, api.quoteListEx("EMPTY", 2, 1700000000L, 1700000060L, true).size());
	}
}
