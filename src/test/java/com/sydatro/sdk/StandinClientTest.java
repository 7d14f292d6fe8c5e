package com.sydatro.sdk;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.function.ThrowingRunnable;

/**
 * A test class that calls the API of one client whose pool holds one stand-in server, started
 * with the class's replies file by startWith.
 */
public abstract class StandinClientTest {

	protected static StandinServer server;
	protected static SydatroClientAPI api;

	protected static void startWith(String replies) throws Exception {
		server = new StandinServer(replies);
		api = new SydatroClientAPI();
		api.addServerToPool(StandinServer.HOST, server.port());
	}

	@AfterClass
	public static void stop() throws Exception {
		api.cleanup();
		server.stop();
	}

	// "a b" and "1 2" give "a=1,b=2", the form of the result classes' toString.
	protected static String record(String names, String values) {
		String[] name = names.split(" ");
		String[] value = values.split(" ");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < name.length; i++) {
			sb.append(i == 0 ? "" : ",").append(name[i]).append('=').append(value[i]);
		}
		return sb.toString();
	}

	protected static void assertFails(String messageStart, ThrowingRunnable call) {
		RuntimeException e = assertThrows(RuntimeException.class, call);
		assertTrue(e.getMessage(), e.getMessage().startsWith(messageStart));
	}

	protected static void assertServerError(ThrowingRunnable call) {
		assertFails("Error received from server: TBError", call);
	}

	protected static void assertParseError(ThrowingRunnable call) {
		assertFails("Exception in parsing result from the server", call);
	}
}
