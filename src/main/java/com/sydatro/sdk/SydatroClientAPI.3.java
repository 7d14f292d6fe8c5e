package com.sydatro.sdk;
import java.util.Vector;

/**
 * Thin client that turns each call into a two-line Tcl script, sends it through vsi and parses the
 * reply. Every overload follows the same pattern, and only the trailing positional arguments
 * differ. The order of appends must match the argument order the server command expects.
 */
public class SydatroClientAPI
{
	/**
	 * One server interface per client object; every query made through this instance shares it.
	 */
	private SydatroServerInterface vsi = new SydatroServerInterface();

	/**
	 * Escapes a symbol name so it reaches tb_getsymbol as a single Tcl word. Letters and digits
	 * pass unchanged and every other character gets a backslash, so spaces, brackets, braces,
	 * quotes and dollar signs stay literal instead of splitting the word or causing substitution.
	 * For example "BRK B.N" becomes "BRK\ B\.N".
	 */
	private static String tclQuote(String value)
	{
		// A null name is not rejected here; it is sent as the bare word null.
		if(value == null)
			return "null";
		StringBuffer quoted = new StringBuffer();
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			// isLetterOrDigit also accepts non-ASCII letters, which pass through unescaped.
			// Newline, carriage return and tab become escape sequences rather than a backslash
			// plus the raw character, because a backslash before a real newline is a Tcl line
			// continuation and would merge the two script lines.
			if(Character.isLetterOrDigit(c))
				quoted.append(c);
			else if(c == '\n')
				quoted.append("\\n");
			else if(c == '\r')
				quoted.append("\\r");
			else if(c == '\t')
				quoted.append("\\t");
			else
				quoted.append('\\').append(c);
		}
		// An empty name yields an empty string, so tb_getsymbol then gets no name word before
		// /create.
		return quoted.toString();
	}

	/**
	 * Builds and runs tb_centeredquotelist_ex for one symbol. With ("IBM.N", 1000L, 3, true) the
	 * script sent is "set symbol [tb_getsymbol IBM\.N /create ]\nreturn [tb_centeredquotelist_ex
	 * $symbol 1000 3 /milliSecOption]\n".
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long casualTime, Integer conditions, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		// The lookup line is inserted in front of the already-started return line, so $symbol is
		// set before the second line reads it.
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		// Numeric arguments go in unquoted; a null Long or Integer is appended as the text null.
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		// When false no flag is written, leaving a trailing space before the closing bracket,
		// which Tcl ignores.
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		// executeQuery writes the server reply into resultString, which starts empty.
		vsi.executeQuery(tclCommand.toString(),resultString);

		// Only replies that begin with TBError count as errors; anything else, including an empty
		// reply, goes to the parser.
		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		// Parsing belongs to CenteredQuoteListEx; any exception it raises reaches the caller
		// unchanged.
		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Adds total after conditions. Arguments are positional, so a later one cannot be given
	 * without all the earlier ones.
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long casualTime, Integer conditions, Integer total, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Adds secsBefore after total.
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long casualTime, Integer conditions, Integer total, Integer secsBefore, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Adds secsAfter after secsBefore.
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long casualTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Adds the columns list as one argument after secsAfter.
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long casualTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, Vector columns, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		// The text from generateTCLList is inserted as is; it does not go through tclQuote.
		tclCommand.append(Utility.generateTCLList(columns));
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Adds the times list after columns.
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long casualTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, Vector columns, Vector times, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		tclCommand.append(Utility.generateTCLList(columns));
		
		tclCommand.append(" ");
		tclCommand.append(Utility.generateTCLList(times));
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Adds the exch list after times; this is the longest argument list built for this command.
	 */
	public SydatroResultSet centeredQuoteListEx(String SymbolName, Long casualTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, Vector columns, Vector times, Vector exch, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredquotelist_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		tclCommand.append(Utility.generateTCLList(columns));
		
		tclCommand.append(" ");
		tclCommand.append(Utility.generateTCLList(times));
		
		tclCommand.append(" ");
		tclCommand.append(Utility.generateTCLList(exch));
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredQuoteListEx.parseResult(resultString.toString());
	}

	/**
	 * Same two-line script for tb_centeredtimeandsales_ex, with the reply parsed by
	 * CenteredTimeAndSalesEx. With ("IBM.N", 1000L) the second line is "return
	 * [tb_centeredtimeandsales_ex $symbol 1000 ]".
	 */
	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long casualTime) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		// This overload and the ones up to ListOfFields never send /milliSecOption.
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long casualTime, Integer conditions) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long casualTime, Integer conditions, Integer total) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long casualTime, Integer conditions, Integer total, Integer secsBefore) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long casualTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	/**
	 * Adds uptoDate after secsAfter; only the overloads without the millisecond flag go this far.
	 */
	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long casualTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, Integer uptoDate) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		tclCommand.append(uptoDate);
		
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	/**
	 * ListOfFields comes last, after uptoDate; no overload combines it with the millisecond flag.
	 */
	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long casualTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, Integer uptoDate, Vector ListOfFields) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		tclCommand.append(uptoDate);
		
		tclCommand.append(" ");
		tclCommand.append(Utility.generateTCLList(ListOfFields));
		
		tclCommand.append(" ");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	/**
	 * The millisecond variants of the time-and-sales calls stop at secsAfter, and the flag is
	 * always the last word.
	 */
	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long casualTime, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		
		// No extra separator is needed here because casualTime was already followed by a space.
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long casualTime, Integer conditions, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long casualTime, Integer conditions, Integer total, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long casualTime, Integer conditions, Integer total, Integer secsBefore, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

	public SydatroResultSet centeredTimeAndSalesEx(String SymbolName, Long casualTime, Integer conditions, Integer total, Integer secsBefore, Integer secsAfter, boolean milliSecs) throws RuntimeException,NumberFormatException
	{
	    StringBuffer tclCommand = new StringBuffer("return [tb_centeredtimeandsales_ex ");
		tclCommand.insert(0, "set symbol [tb_getsymbol "+tclQuote(SymbolName)+" /create ]\n");
		
		tclCommand.append("$symbol ");
		tclCommand.append(casualTime);
		tclCommand.append(" ");
		tclCommand.append(conditions);
		
		tclCommand.append(" ");
		tclCommand.append(total);
		
		tclCommand.append(" ");
		tclCommand.append(secsBefore);
		
		tclCommand.append(" ");
		tclCommand.append(secsAfter);
		
		tclCommand.append(" ");
		if(milliSecs)
			tclCommand.append("/milliSecOption");
		
		tclCommand.append("]\n");
		
		StringBuffer resultString = new StringBuffer("");

		vsi.executeQuery(tclCommand.toString(),resultString);

		if(resultString.toString().startsWith("TBError"))
			throw new RuntimeException("Error received from server: "+resultString.toString()); 

		return CenteredTimeAndSalesEx.parseResult(resultString.toString());
	}

}
