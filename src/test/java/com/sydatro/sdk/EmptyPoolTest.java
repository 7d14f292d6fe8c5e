/*
 * A client with no server in its pool reports the same message both ways: executeQuery returns
 * false with the message in getLastError, and askPrice throws a RuntimeException whose message
 * carries it after the server-error prefix. cleanup runs in finally even when an assertion fails.
 */
package com.sydatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class EmptyPoolTest {

	@Test
	public void aClientWithNoServerReportsAnEmptyPool() {
		SydatroClientAPI api = new SydatroClientAPI();
		try {
			StringBuffer sb = new StringBuffer();
			assertFalse(api.executeQuery("return [tb_noop]\n", sb));
			assertEquals("TBError: No servers in the pool.", api.getLastError());
			try {
				api.askPrice("IBM");
				fail("askPrice answered without a server");
			} catch (RuntimeException e) {
				assertTrue(e.getMessage(), e.getMessage().startsWith(
						"Error received from server: TBError: No servers in the pool."));
			}
		} finally {
			api.cleanup();
		}
	}
}
