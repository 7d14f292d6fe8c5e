package com.sydatro.sdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs stubs/standin-server.tcl for a test, with a replies file from src/test/resources, and
 * stops it afterwards.
 */
public class StandinServer {

	public static final String HOST = "127.0.0.1";

	private final Process process;
	private final BufferedReader output;
	private final StringBuffer log = new StringBuffer();
	private final int port;

	public StandinServer(String replies) throws IOException {
		this(replies, 0);
	}

	/**
	 * Blocks until the first line arrives. If the process prints something else or exits first, it
	 * is destroyed and an IOException is raised.
	 */
	public StandinServer(String replies, int port) throws IOException {
		process = new ProcessBuilder("tclsh", "stubs/standin-server.tcl", String.valueOf(port),
				new File("src/test/resources", replies).getPath()).redirectErrorStream(true).start();
		output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
		String first = output.readLine();
		if (first == null || !first.startsWith("listening on ")) {
			process.destroy();
			throw new IOException("the stand-in server did not start: " + first);
		}
		// The port is the text after the last colon of the "listening on" line.
		this.port = Integer.parseInt(first.substring(first.lastIndexOf(':') + 1));
	}

	public int port() {
		return port;
	}

	// The scripts received so far; the stand-in prints each one before it answers.
	public String log() throws IOException {
		// ready() keeps log() from waiting, so it only collects lines already printed. A script
		// printed after the call shows up at the next call.
		while (output.ready()) {
			log.append(output.readLine()).append('\n');
		}
		return log.toString();
	}

	public void stop() throws InterruptedException {
		// waitFor makes stop return only once the process has ended.
		process.destroy();
		process.waitFor();
	}
}
