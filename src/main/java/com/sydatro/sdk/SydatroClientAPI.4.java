package com.sydatro.sdk;
import java.util.Vector;

/**
 * Builds short TCL scripts for the server's tb_ commands and turns the replies into SydatroResultSet
 * objects. Each public method sends one script: a symbol lookup line, then a line returning the
 * command's result. A reply that starts with TBError is thrown as a RuntimeException.
 */
public class SydatroClientAPI {

	/**
	 * Every query from this client instance goes through this one server interface, which is
	 * created together with the client.
	 */
	private SydatroServerInterface vsi = new SydatroServerInterface();

	/**
	 * Quotes a value so that the TCL interpreter reads it as one literal word.
	 */
	private static String tclWord(String value) {
		// String.valueOf on a null String gives "null", so a null symbol name goes out as the word
		// null instead of failing here.
		String text = String.valueOf(value);
		// Each input character becomes at most two output characters, so twice the length is
		// enough and the buffer never has to grow. For example, "A B" (3 chars) becomes "A\ B" (4
		// chars).
		StringBuffer word = new StringBuffer(text.length() * 2);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Newline, carriage return and tab are written as TCL's named escapes. A raw newline
			// would end the command, and a backslash before a raw newline would be read by TCL as
			// a line continuation and turn into a space.
			if (c == '\n') {
				word.append("\\n");
			} else if (c == '\r') {
				word.append("\\r");
			} else if (c == '\t') {
				word.append("\\t");
			} else {
				// Every character that is not a letter or digit gets a backslash, so spaces,
				// brackets, braces, quotes and dollar signs cannot split the word or start a
				// substitution. For example, "BRK.A" is sent as "BRK\.A". Letters and digits of
				// any script pass through unchanged.
				if (!Character.isLetterOrDigit(c)) {
					word.append('\\');
				}
				word.append(c);
			}
		}
		// An empty value gives an empty string, which adds no word to the script. In the symbol
		// lookup, /create would then take the name's position.
		return word.toString();
	}

	/**
	 * get consolidated trade with corresponding bar data of the center given
	 * time in consolidated and bar data for some preconfigured period of time
	 * before/ after the center time
	 * 
	 * 
	 * @param symbolName :
	 *            symbol name (ex. CSCO)
	 * @param centerEpochTime :
	 *            Epoch time reporesents the center point
	 * @param noBeforeConsolidatedTrades :
	 *            Number of Consolidated trades on the left of the center
	 * @param noAfterConsolidatedTrades :
	 *            Number of Consolidated trades on the right of the center
	 * @param timeBeforeSeconds :
	 *            Time in seconds before the center time for which bars are
	 *            fetched
	 * @param timeAfterSeconds :
	 *            Time in seconds after the center time for which bars are
	 *            fetched
	 * @param noOfBars :
	 *            number of bars to be fetched
	 * @param milliSec :
	 *            boolean for milliSecond option
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTimeAndSalesEx
	 */
	public SydatroResultSet centeredTimeAndSalesEx(String symbolName,
			Long centerEpochTime, Integer noBeforeConsolidatedTrades,
			Integer noAfterConsolidatedTrades, Integer timeBeforeSeconds,
			Integer timeAfterSeconds, Integer noOfBars, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		// Consolidated Trade with bars around trade fetch
		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtimeandsales_ex ");
		// prepend the symbol lookup to the script
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		// The lookup line inserted at position 0 must come first, because $symbol is only
		// substituted when the return line runs. With CSCO, center 1000 and counts 5 5 60 60 10,
		// the script is "set symbol [tb_getsymbol CSCO /create ]\n" followed by "return
		// [tb_centeredtimeandsales_ex $symbol 1000 5 5 60 60 10 ]\n".
		buff.append("$symbol ");
		// Numeric arguments are appended as they are, without tclWord. A null wrapper is written
		// as the word null in its position.
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(noBeforeConsolidatedTrades);
		buff.append(" ");
		buff.append(noAfterConsolidatedTrades);
		buff.append(" ");
		buff.append(timeBeforeSeconds);
		buff.append(" ");
		buff.append(timeAfterSeconds);
		buff.append(" ");
		buff.append(noOfBars);
		buff.append(" ");
		// The switch comes after all positional arguments, so leaving it out does not move any of
		// them. The trailing space before the closing bracket does no harm in TCL.
		if (milliSec) {
			buff.append("/milliSecOption");
		}

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		// The reply is read from result after this call. The buffer starts empty, so only the
		// reply text is tested and parsed.
		vsi.executeQuery(buff.toString(), result);
		// Failure is recognised only by the TBError prefix. Any other reply, including an empty
		// one, goes to the parser, and the method declares NumberFormatException for that path.
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTimeAndSalesEx.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * get consolidated trade with corresponding bar data of the center given
	 * time in consolidated and bar data for some preconfigured period of time
	 * before/ after the center time
	 * 
	 * 
	 * @param symbolName :
	 *            symbol name (ex. CSCO)
	 * @param centerEpochTime :
	 *            Epoch time reporesents the center point
	 * @param noBeforeConsolidatedTrades :
	 *            Number of Consolidated trades on the left of the center
	 * @param noAfterConsolidatedTrades :
	 *            Number of Consolidated trades on the right of the center
	 * @param timeBeforeSeconds :
	 *            Time in seconds before the center time for which bars are
	 *            fetched
	 * @param timeAfterSeconds :
	 *            Time in seconds after the center time for which bars are
	 *            fetched
	 * @param noOfBars :
	 *            number of bars to be fetched
	 * @param bars :
	 *            values sent to the server as a TCL list
	 * @param milliSec :
	 *            boolean for milliSecond option
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTimeAndSalesEx
	 */
	public SydatroResultSet centeredTimeAndSalesEx(String symbolName,
			Long centerEpochTime, Integer noBeforeConsolidatedTrades,
			Integer noAfterConsolidatedTrades, Integer timeBeforeSeconds,
			Integer timeAfterSeconds, Integer noOfBars, Vector bars,
			boolean milliSec) throws RuntimeException, NumberFormatException {
		// Builds the same script as the overload without bars, plus one extra argument between
		// noOfBars and the switch.
		SydatroResultSet returnObj = null;

		// Consolidated Trade with bars around trade fetch
		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtimeandsales_ex ");
		// prepend the symbol lookup to the script
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(noBeforeConsolidatedTrades);
		buff.append(" ");
		buff.append(noAfterConsolidatedTrades);
		buff.append(" ");
		buff.append(timeBeforeSeconds);
		buff.append(" ");
		buff.append(timeAfterSeconds);
		buff.append(" ");
		buff.append(noOfBars);
		buff.append(" ");
		// The bars list is one argument. Unlike the symbol, it does not pass through tclWord, so
		// its quoting depends entirely on Utility.generateTCLList.
		buff.append(Utility.generateTCLList(bars));
		buff.append(" ");
		if (milliSec) {
			buff.append("/milliSecOption");
		}

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTimeAndSalesEx.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * tb_centeredtradesandquotes Returns consolidated trade, earliest bid/ask
	 * and data between bid/ask and trade for a tick centered around the time
	 * given. If the time given is between two consolidated ticks, previous tick
	 * is taken as the center tick.
	 * 
	 * @param symbolName:
	 *            Symbol String (ex. VFIN)
	 * @param centerEpochTime:
	 *            epoch time of tick
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTradesAndQuotes
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime) throws RuntimeException,
			NumberFormatException {
		// Sends only the symbol and the center time. With VFIN and 1000, the second line is
		// "return [tb_centeredtradesandquotes $symbol 1000 ]\n".
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		// tclWord keeps a name that contains spaces or brackets as the single argument to
		// tb_getsymbol.
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * tb_centeredtradesandquotes Returns consolidated trade, earliest bid/ask
	 * and data between bid/ask and trade for a tick centered around the time
	 * given. If the time given is between two consolidated ticks, previous tick
	 * is taken as the center tick.
	 * 
	 * @param symbolName:
	 *            Symbol String (ex. VFIN)
	 * @param centerEpochTime:
	 *            epoch time of tick
	 * @param beforeTicks:
	 *            no of ticks before the center tick required
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTradesAndQuotes
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks)
			throws RuntimeException, NumberFormatException {
		// beforeTicks is the only count sent; the later counts are left out of the command
		// entirely.
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * tb_centeredtradesandquotes Returns consolidated trade, earliest bid/ask
	 * and data between bid/ask and trade for a tick centered around the time
	 * given. If the time given is between two consolidated ticks, previous tick
	 * is taken as the center tick.
	 * 
	 * @param symbolName:
	 *            Symbol String (ex. VFIN)
	 * @param centerEpochTime:
	 *            epoch time of tick
	 * @param beforeTicks:
	 *            no of ticks before the center tick required
	 * @param afterTicks:
	 *            no of ticks after the center tick required
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTradesAndQuotes
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks,
			Integer afterTicks) throws RuntimeException, NumberFormatException {
		// beforeTicks and afterTicks go out in that order, right after the center time.
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * tb_centeredtradesandquotes Returns consolidated trade, earliest bid/ask
	 * and data between bid/ask and trade for a tick centered around the time
	 * given. If the time given is between two consolidated ticks, previous tick
	 * is taken as the center tick.
	 * 
	 * @param symbolName:
	 *            Symbol String (ex. VFIN)
	 * @param centerEpochTime:
	 *            epoch time of tick
	 * @param beforeTicks:
	 *            no of ticks before the center tick required
	 * @param afterTicks:
	 *            no of ticks after the center tick required
	 * @param beforeBidAsks:
	 *            no of bid ask data before the center tick required
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTradesAndQuotes
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks,
			Integer afterTicks, Integer beforeBidAsks)
			throws RuntimeException, NumberFormatException {
		// The three counts follow the center time in the order beforeTicks, afterTicks,
		// beforeBidAsks.
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * tb_centeredtradesandquotes Returns consolidated trade, earliest bid/ask
	 * and data between bid/ask and trade for a tick centered around the time
	 * given. If the time given is between two consolidated ticks, previous tick
	 * is taken as the center tick.
	 * 
	 * @param symbolName:
	 *            Symbol String (ex. VFIN)
	 * @param centerEpochTime:
	 *            epoch time of tick
	 * @param beforeTicks:
	 *            no of ticks before the center tick required
	 * @param afterTicks:
	 *            no of ticks after the center tick required
	 * @param beforeBidAsks:
	 *            no of bid ask data before the center tick required
	 * @param afterBidAsks:
	 *            no of bid ask data after the center tick is required
	 * @return SydatroResultSet
	 * @throws NumberFormatException
	 * @throws RuntimeException
	 * 
	 * @see CenteredTradesAndQuotes
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks,
			Integer afterTicks, Integer beforeBidAsks,
			Integer afterBidAsks) throws RuntimeException, NumberFormatException {
		// All four counts are sent in a fixed order. Swapping two arguments of the same type
		// compiles, but it changes what the server receives.
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");
		buff.append(afterBidAsks);
		buff.append(" ");
								
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Same script as the two-argument form, with /milliSecOption added after the center time when
	 * milliSec is true. When it is false, the script is identical to that form.
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * Sends beforeTicks, then the optional switch. Positional words always come before the switch.
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * Sends beforeTicks and afterTicks, then the optional switch.
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks, Integer afterTicks,
			boolean milliSec) throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * Sends three counts, then the optional switch.
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks, Integer afterTicks,
			Integer beforeBidAsks, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}

	/**
	 * Sends all four counts, then the optional switch.
	 */
	public SydatroResultSet centeredTradesAndQuotes(String symbolName,
			Long centerEpochTime, Integer beforeTicks, Integer afterTicks,
			Integer beforeBidAsks, Integer afterBidAsks,
			boolean milliSec) throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");
		buff.append(afterBidAsks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotes.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the same argument layout as centeredTradesAndQuotes, but calls
	 * tb_centeredtradesandquotes_ex and parses the reply with CenteredTradesAndQuotesEx.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with beforeTicks as the only count.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with beforeTicks and afterTicks.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks,
			Integer afterTicks) throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with three counts in the order beforeTicks, afterTicks, beforeBidAsks.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks,
			Integer afterTicks, Integer beforeBidAsks)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");

		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with all four counts in a fixed order.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks,
			Integer afterTicks, Integer beforeBidAsks,
			Integer afterBidAsks) throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");
		buff.append(afterBidAsks);
		buff.append(" ");
								
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with only the center time, plus the switch when milliSec is true.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with beforeTicks, then the optional switch.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with beforeTicks and afterTicks, then the optional switch.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks, Integer afterTicks,
			boolean milliSec) throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}


	/**
	 * Uses the _ex command with three counts, then the optional switch.
	 */
	public SydatroResultSet centeredTradesAndQuotesEx(String symbolName,
			Long centerEpochTime, Integer beforeTicks, Integer afterTicks,
			Integer beforeBidAsks, boolean milliSec)
			throws RuntimeException, NumberFormatException {
		SydatroResultSet returnObj = null;

		StringBuffer buff = new StringBuffer(
				"return [tb_centeredtradesandquotes_ex ");
		buff.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(
				tclWord(symbolName)).append(" /create ]\n").toString());

		buff.append("$symbol ");
		buff.append(centerEpochTime);
		buff.append(" ");
		buff.append(beforeTicks);
		buff.append(" ");
		buff.append(afterTicks);
		buff.append(" ");
		buff.append(beforeBidAsks);
		buff.append(" ");

		if(milliSec) {
			buff.append("/milliSecOption");
		}
		buff.append("]\n");
		StringBuffer result = new StringBuffer("");
		vsi.executeQuery(buff.toString(), result);
		if (result.toString().startsWith("TBError")) {
			throw new RuntimeException("Error received from server: "
					+ result.toString());
		}
		returnObj = CenteredTradesAndQuotesEx.parseResult(result.toString());
		return returnObj;
	}

}
