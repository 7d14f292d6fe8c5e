/*
 * Checks the order-book and raw-tick calls of SydatroClientAPI against a StandinServer that
 * replies from quotes.txt. Each expected string is built by record from a line of field names and
 * a line of values. The constants below therefore fix both the field order of the parsed records
 * and their values.
 */
package com.sydatro.sdk;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class OrderBookTest extends StandinClientTest {

	/**
	 * The field names of an order record, in the order its toString prints them. OB1 and OB2 give
	 * one value per name, since record pairs names and values by position.
	 */
	static final String ORDER = "timestamp price size exchange region currencyCode marketSide orderID marketMakerID marketMakerLocation"
			+ " status publicationTimestamp sequenceID transactionType orderFlag misc reserved1 reserved2 orderCount";
	static final String OB1 = "1700000000 101.25 300 NYSE US USD B O1 MM01 NY 1 1700000001 11 A F M 0 0 2";
	static final String OB2 = "1700000001 101.5 200 ARCA US USD S O2 MM02 CH 1 1700000002 12 A F M 0 0 3";
	/**
	 * The names used by rawRecords and rawTrade; R1 and R2 hold their values in the same order.
	 */
	static final String RAW = "timestamp tradePrice tickVolume bidPrice askPrice tickInfo sequenceID referenceID tickType bidSize askSize"
			+ " tradeExchangeCode bidExchangeCode askExchangeCode salesCode openCloseIndicator hiLoIndicator MDS_127G";
	static final String R1 = "1700000000 101.25 300 101.2 101.3 1 S1 R1 T 200 400 N P Q @ 0 1 X";
	static final String R2 = "1700000060 101.5 100 101.45 101.55 -1 S2 R2 T 100 300 Q N P F 1 0 Y";

	@BeforeClass
	public static void start() throws Exception {
		startWith("quotes.txt");
	}

	/**
	 * Shared by every call whose reply is the same two orders; the order must be OB1 first, then
	 * OB2.
	 */
	private static void assertTwoOrders(SydatroResultSet orders) {
		assertEquals(2, orders.size());
		assertEquals(record(ORDER, OB1), orders.get(0).toString());
		assertEquals(record(ORDER, OB2), orders.get(1).toString());
	}

	@Test
	public void rawRecordsAndRawTrade() {
		SydatroResultSet raws = api.rawRecords("IBM", 1700000000L, 1700000060L, new Vector());
		assertEquals(2, raws.size());
		assertEquals(record(RAW, R1), raws.get(0).toString());
		assertEquals(record(RAW, R2), raws.get(1).toString());
		// rawTrade returns one record; asked for sequence ID S2, it must equal R2, the second raw
		// record.
		assertEquals(record(RAW, R2), api.rawTrade("IBM", "S2", 1700000000L, 1700000060L).toString());
	}

	@Test
	public void orderBook() {
		assertTwoOrders(api.orderBook("IBM", "2", new Vector(), new Vector(), new Vector()));
	}

	@Test
	public void bestAskAndBestBid() {
		// The expected best ask is OB2, whose marketSide is S, and the best bid is OB1, whose
		// marketSide is B.
		assertEquals(record(ORDER, OB2), api.orderBookBestAsk("IBM", new Vector(), new Vector(), new Vector()).toString());
		assertEquals(record(ORDER, OB1), api.orderBookBestBid("IBM", new Vector(), new Vector(), new Vector()).toString());
	}

	@Test
	public void createOrderBook() {
		assertTwoOrders(api.createOrderBook("IBM", "2", "10", "100", new Vector(), new Vector(), new Vector()));
	}

	@Test
	public void depthOfMarket() {
		SydatroResultSet depth = api.depthOfMarket("IBM", 100, "2", "10");
		assertEquals(2, depth.size());
		// The toString of a depthOfMarket record prints quotes as a brace group holding price and
		// size.
		assertEquals("time=1700000000,quotes={101.25 300}", depth.get(0).toString());
		assertEquals("time=1700000001,quotes={101.5 200}", depth.get(1).toString());
	}

	@Test
	public void rawOrderBookTicksAndTheirCount() {
		assertTwoOrders(api.rawOrderBookTicks("IBM", "B", 2, "", "NYSE", 10, new Vector(), new Vector(), new Vector()));
		// The overload that starts with a boolean returns a Long count instead of records; MSFT
		// must give 42.
		assertEquals(Long.valueOf(42), api.rawOrderBookTicks("MSFT", true, "1d", 2, "0", "0", 10, new Vector(), new Vector(), new Vector()));
	}

	@Test
	public void rawOrderBookTicksExAndTheirCount() {
		assertTwoOrders(api.rawOrderBookTicksEx("IBM", "1d", 2, "0", "0", 10, new Vector(), new Vector(), new Vector()));
		// The counting form of rawOrderBookTicksEx comes in a long form and a five-argument form,
		// and each must parse its reply into a Long.
		assertEquals(Long.valueOf(17), api.rawOrderBookTicksEx("ORCL", true, "1d", 0, "full", "", 2, new Vector(), new Vector(), new Vector()));
		assertEquals(Long.valueOf(9), api.rawOrderBookTicksEx("BRK B", true, "1d", 0, "full"));
	}

	@Test
	public void errorPaths() {
		// The shorter overloads are used here: XYZ must give a server TBError, and the counting
		// rawOrderBookTicks for IBM must get a reply that does not parse.
		assertServerError(() -> api.orderBook("XYZ"));
		assertParseError(() -> api.rawOrderBookTicks("IBM", true));
	}
}
