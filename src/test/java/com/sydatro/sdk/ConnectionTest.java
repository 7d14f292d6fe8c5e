/*
 * Exercises the connection handling of SydatroClientAPI against real StandinServer processes that
 * reply from connection.txt. The tests cover round-robin use of the pool, a stopped server
 * dropping out and coming back, a persistent connection to a target server, and the errors raised
 * for server, parse and connection failures. JUnit creates a fresh instance per test, so each test
 * gets a new client. Every server a test starts is recorded in servers, so that stopAll can stop
 * them all after the test, whether it passed or failed.
 */
package com.sydatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import org.junit.After;
import org.junit.Test;

public class ConnectionTest {

	/**
	 * Holds every StandinServer started by start, including ones the test has already stopped, so
	 * stopAll reaches each process.
	 */
	private final Vector servers = new Vector();
	private final SydatroClientAPI api = new SydatroClientAPI();

	/**
	 * Port 0 is used for a new server; a known port is used to start a server again on the port of
	 * one that was stopped. port() then gives the port the process reported.
	 */
	private StandinServer start(int port) throws Exception {
		StandinServer server = new StandinServer("connection.txt", port);
		servers.add(server);
		return server;
	}

	/**
	 * Starts a server and adds it to the client's pool, returning it so the test can compare its
	 * port or stop it.
	 */
	private StandinServer pooled() throws Exception {
		StandinServer server = start(0);
		api.addServerToPool(StandinServer.HOST, server.port());
		return server;
	}

	/**
	 * Pool members are matched by port alone, because every server runs on HOST.
	 */
	private boolean inPool(StandinServer server) {
		for (Object o : api.getServerList()) {
			if (((SydatroServer) o).m_iPort == server.port()) {
				return true;
			}
		}
		return false;
	}

	@After
	public void stopAll() throws Exception {
		// The client is cleaned up first, then each started server is stopped, so no process
		// outlives the test.
		api.cleanup();
		for (Object o : servers) {
			((StandinServer) o).stop();
		}
	}

	@Test
	public void queriesGoRoundRobinOverThePool() throws Exception {
		StandinServer a = pooled();
		StandinServer b = pooled();

		assertEquals(Float.valueOf(101.25f), api.askPrice("IBM"));
		// getLastServerUsed shows which pool member answered. With two members, three queries must
		// go first, other, first again.
		int first = api.getLastServerUsed().m_iPort;
		api.askPrice("IBM");
		int second = api.getLastServerUsed().m_iPort;
		api.askPrice("IBM");
		assertNotEquals(first, second);
		assertEquals(first, api.getLastServerUsed().m_iPort);

		// removeServerFromPool returns true when it removes the server; afterwards only b is left
		// in the pool.
		assertTrue(api.removeServerFromPool(StandinServer.HOST, a.port()));
		assertFalse(inPool(a));
		assertTrue(inPool(b));
	}

	@Test
	public void aStoppedServerLeavesThePoolAndTheMonitorBringsItBack() throws Exception {
		StandinServer a = pooled();
		StandinServer b = pooled();
		// b is stopped while still in the pool. Both queries below must still be answered, and by
		// a, and b must have left the pool: a dead member is dropped instead of failing the query.
		b.stop();

		for (int i = 0; i < 2; i++) {
			assertEquals(Float.valueOf(101.25f), api.askPrice("IBM"));
			assertEquals(a.port(), api.getLastServerUsed().m_iPort);
		}
		assertFalse(inPool(b));
		assertTrue(api.isAnyServerAlive());

		// A new server on b's old port stands for b coming back. The loop polls every 200 ms for
		// up to 8 seconds for the client to re-add it, and the assertion after the loop fails if
		// it never does.
		StandinServer again = start(b.port());
		long end = System.currentTimeMillis() + 8000;
		while (!inPool(again) && System.currentTimeMillis() < end) {
			Thread.sleep(200);
		}
		assertTrue(inPool(again));
	}

	@Test
	public void aTargetServerKeepsOnePersistentConnection() throws Exception {
		StandinServer pooled = pooled();
		StandinServer target = start(0);
		api.setTargetServer(StandinServer.HOST, target.port());
		api.setConnectionPersistence(true);
		api.setKeepAlivePeriod(1);

		api.askPrice("IBM");
		api.askPrice("IBM");
		// Counts occurrences of the persistence command: split with -1 keeps trailing empty
		// pieces, so n occurrences give n+1 pieces even when the log ends with the word. One count
		// after two queries means the connection was set up once and reused.
		assertEquals(1, target.log().split("tb_setthreadpersistence", -1).length - 1);
		assertEquals(target.port(), api.getLastServerUsed().m_iPort);

		// The stand-in closes the connection after a second idle; the client reconnects once.
		Thread.sleep(2200);
		// The count rising to 2 shows that this query opened a fresh persistent connection after
		// the idle drop.
		assertEquals(Float.valueOf(101.25f), api.askPrice("IBM"));
		assertEquals(2, target.log().split("tb_setthreadpersistence", -1).length - 1);

		StandinServer next = start(0);
		// Switching the target opens a new persistent connection on the new server, so exactly one
		// command reaches it.
		api.setTargetServer(StandinServer.HOST, next.port());
		api.askPrice("IBM");
		assertEquals(1, next.log().split("tb_setthreadpersistence", -1).length - 1);

		// With the target unset, queries go back to the pool, and the pooled server must never
		// have received the persistence command.
		api.unsetTargetServer();
		api.askPrice("IBM");
		assertEquals(pooled.port(), api.getLastServerUsed().m_iPort);
		assertEquals(0, pooled.log().split("tb_setthreadpersistence", -1).length - 1);

		// checkIfConnectedToAE is true while the target process runs and false once it has been
		// stopped.
		assertTrue(api.checkIfConnectedToAE(StandinServer.HOST, target.port()));
		target.stop();
		assertFalse(api.checkIfConnectedToAE(StandinServer.HOST, target.port()));
	}

	@Test
	public void persistenceTurnedOnAgainRecoversFromADroppedConnection() throws Exception {
		StandinServer target = start(0);
		api.setTargetServer(StandinServer.HOST, target.port());
		api.setConnectionPersistence(true);
		api.setKeepAlivePeriod(1);
		api.askPrice("IBM");
		api.setConnectionPersistence(false);
		api.setConnectionPersistence(true);
		Thread.sleep(2200);

		StringBuffer sb = new StringBuffer();
		// The result of this query is not checked; the test only requires that the askPrice after
		// the 2.2 s wait is answered, after persistence was switched off and on again.
		api.executeQuery("return [tb_noop]\n", sb);
		assertEquals(Float.valueOf(101.25f), api.askPrice("IBM"));
	}

	@Test
	public void errorsFromTheServerAndFromTheConnection() throws Exception {
		StandinServer server = pooled();
		try {
			api.askPrice("XYZ");
			fail("an unknown symbol gave a price");
		} catch (RuntimeException e) {
			// A TBError answer from the server surfaces as a RuntimeException with this prefix;
			// the BAD reply below gives the parse-error prefix instead.
			assertTrue(e.getMessage(), e.getMessage().startsWith("Error received from server: TBError"));
		}
		try {
			api.askPrice("BAD");
			fail("a reply that is not a number gave a price");
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Exception in parsing result from the server"));
		}

		server.stop();
		// Aiming at the port of a stopped server makes executeQuery return false rather than
		// throw, and the reason is left in getLastError.
		api.setTargetServer(StandinServer.HOST, server.port());
		StringBuffer sb = new StringBuffer();
		assertFalse(api.executeQuery("return [tb_noop]\n", sb));
		assertEquals("TBError: Failed to connect to server " + StandinServer.HOST, api.getLastError());
	}

	@Test
	public void aRawScriptBuiltWithTheUtilityListsIsAnswered() throws Exception {
		StandinServer server = pooled();
		Vector symbols = new Vector();
		symbols.add("IBM");
		symbols.add("MSFT");
		Vector fields = new Vector();
		fields.add("bid");
		fields.add("ask");

		// The symbols are appended to the script buffer, while the field list comes back as a
		// string. The server's concat joins both into the one line checked below.
		StringBuffer script = new StringBuffer("return [concat ");
		Utility.generateSymbolList(symbols, script);
		script.append(" ").append(Utility.generateTCLList(fields)).append("]\n");
		StringBuffer sb = new StringBuffer();
		// Passing sb.toString() as the assertion message shows the server's reply if the query
		// fails.
		assertTrue(sb.toString(), api.executeQuery(script.toString(), sb));
		assertEquals("IBM MSFT bid ask", sb.toString());
	}
}
