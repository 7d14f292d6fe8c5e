package com.sydatro.sdk;
import java.util.Vector;

/*******************************************************************
 * SydatroClientAPI - Sydatro Client API Class
 * Each method builds a Tcl query, sends it to the server and parses the reply.
 ******************************************************************/
public class SydatroClientAPI {
    
    /**
     * Every query from this client goes through this one server interface instance.
     */
    private SydatroServerInterface vsi = new SydatroServerInterface();
    
    /**
     * Escapes a value so Tcl reads it as exactly one word, with no command, variable or quote
     * substitution. For example "AB CD" becomes "AB\ CD" and "a[b]" becomes "a\[b\]". A null input
     * returns null, which StringBuffer.append then writes as the text "null".
     */
    private static String tclWord(String s) {
        if (s == null) return null;
        // The extra capacity is only a hint for a few escapes; the buffer grows if more are
        // needed.
        StringBuffer sb = new StringBuffer(s.length() + 8);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                // Control characters become backslash escapes, which Tcl turns back into the same
                // character, so a newline inside a value cannot end the command early.
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                // Each of these characters would otherwise start a substitution, open a quote or
                // brace group, end the command, or split the word. The backslash makes Tcl take it
                // literally. Backslash itself has to be in this list, or a value ending in one
                // would escape whatever the query appends after it.
                case '\\': case '[': case ']': case '$': case '{': case '}':
                case '"': case ';': case ' ':
                    sb.append('\\').append(c); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    
    
    

public SydatroResultSet centeredTradesAndQuotesEx(String symbol, Long time, Integer numTrades, Integer numQuotes, Integer startIndex, Integer endIndex, boolean milliSec) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_centeredtradesandquotes_ex ");
	// The symbol lookup is prepended so the server runs it first and $symbol is set before the
	// main command reads it. The final text is "set symbol [tb_getsymbol X /create ]\nreturn
	// [tb_centeredtradesandquotes_ex $symbol ...]\n". Only the caller's text is escaped, because
	// $symbol has to stay a live variable reference.
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	// Numeric arguments are appended unescaped as their decimal text. A null Long or Integer is
	// written as the word "null".
	query.append(time);
	query.append(" ");
	query.append(numTrades);
	query.append(" ");
	query.append(numQuotes);
	query.append(" ");
	query.append(startIndex);
	query.append(" ");
	query.append(endIndex);
	query.append(" ");
	// The option is sent only when the flag is true. When it is false nothing is appended, so the
	// server receives one word fewer.
	if(milliSec) query.append("/milliSecOption");	
	// The space left after the last argument is only a separator, and Tcl ignores it before the
	// closing bracket. The newline ends the command.
	query.append("]\n");
	
	// The reply is read from this buffer after executeQuery returns.
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	// Server failures arrive as reply text beginning with "TBError", not as a Java exception, so
	// the prefix is checked before any parsing. Every other reply goes to the parser unchanged.
	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CenteredTradesAndQuotesEx.parseResult(result.toString());   
 }


public SydatroResultSet corrections(String symbol) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_corrections ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return Corrections.parseResult(result.toString());   
 }


public SydatroResultSet corrections(String symbol, Long time) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_corrections ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(time);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return Corrections.parseResult(result.toString());   
 }


public SydatroResultSet corrections(String symbol, Long startTime, Long endTime) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_corrections ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(startTime);
	query.append(" ");
	query.append(endTime);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return Corrections.parseResult(result.toString());   
 }


public SydatroResultSet corrections(String symbol, Long startTime, Long endTime, Vector fields) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_corrections ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(startTime);
	query.append(" ");
	query.append(endTime);
	query.append(" ");
	// The field list is formatted by Utility.generateTCLList rather than tclWord, so its quoting
	// is decided there.
	query.append(Utility.generateTCLList(fields)); 
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return Corrections.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol, String depth) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	// Depth, maxUI and size are passed as strings and escaped, so any text the caller supplies
	// stays one word.
	query.append(tclWord(depth));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol, String depth, String maxUI) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append(tclWord(maxUI));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol, String depth, String maxUI, String size) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append(tclWord(maxUI));
	query.append(" ");
	query.append(tclWord(size));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol, String depth, String maxUI, String size, Vector bids) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append(tclWord(maxUI));
	query.append(" ");
	query.append(tclWord(size));
	query.append(" ");
	// Bid, ask and trade lists are formatted by Utility.generateTCLList. The string arguments
	// before them are each escaped as a single word.
	query.append(Utility.generateTCLList(bids)); 
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol, String depth, String maxUI, String size, Vector bids, Vector asks) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append(tclWord(maxUI));
	query.append(" ");
	query.append(tclWord(size));
	query.append(" ");
	query.append(Utility.generateTCLList(bids)); 
	query.append(" ");
	query.append(Utility.generateTCLList(asks)); 
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


public SydatroResultSet createOrderBook(String symbol, String depth, String maxUI, String size, Vector bids, Vector asks, Vector trades) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_createorderbook ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append(tclWord(maxUI));
	query.append(" ");
	query.append(tclWord(size));
	query.append(" ");
	query.append(Utility.generateTCLList(bids)); 
	query.append(" ");
	query.append(Utility.generateTCLList(asks)); 
	query.append(" ");
	query.append(Utility.generateTCLList(trades)); 
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return CreateOrderBook.parseResult(result.toString());   
 }


/**
 * Sends the command with no arguments and returns the reply as a number.
 */
public Long currTime() 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_currtime ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	{
	try
		{
	    	// Long(String) accepts only an optional sign and digits, so a reply with surrounding
	    	// whitespace or any other text fails here.
	    	return new Long(result.toString());
		} 
	catch (NumberFormatException e)
		{
	    	// The parse failure is rethrown as a RuntimeException, so callers see the same
	    	// exception type as for a "TBError" reply.
	    	throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
		}   
	}
 }


public SydatroResultSet depthOfMarket(String symbol, Integer msecBetweenQuotes) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_depthofmarket ");
	// Unlike the methods that resolve a handle with tb_getsymbol, this command receives the symbol
	// name itself as an escaped word.
	query.append(tclWord(symbol));
	query.append(" ");
	query.append(msecBetweenQuotes);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return DepthOfMarket.parseResult(result.toString());   
 }


public SydatroResultSet depthOfMarket(String symbol, Integer msecBetweenQuotes, String depth) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_depthofmarket ");
	query.append(tclWord(symbol));
	query.append(" ");
	query.append(msecBetweenQuotes);
	query.append(" ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return DepthOfMarket.parseResult(result.toString());   
 }


public SydatroResultSet depthOfMarket(String symbol, Integer msecBetweenQuotes, String depth, String maxUI) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_depthofmarket ");
	query.append(tclWord(symbol));
	query.append(" ");
	query.append(msecBetweenQuotes);
	query.append(" ");
	query.append(tclWord(depth));
	query.append(" ");
	query.append(tclWord(maxUI));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return DepthOfMarket.parseResult(result.toString());   
 }


/**
 * Once the reply is known not to be an error, the server's text is returned as is, with no
 * parsing.
 */
public String disableMessage(String name) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_disablemessage ");
	query.append(tclWord(name));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return result.toString();   
 }


public String enableMessage(String name) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_enablemessage ");
	query.append(tclWord(name));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return result.toString();   
 }


public String enableSymbology(Integer connID) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_enablesymbology ");
	// The connection ID is written as a plain number. A null ID is sent as the word "null".
	query.append(connID);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return result.toString();   
 }


public String eraseSymbology() 
throws RuntimeException, NumberFormatException
{ 
    // Without an argument the command is sent bare. The overload below adds one escaped symbol
    // name.
    StringBuffer query = new StringBuffer("return [tb_erasesymbology ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return result.toString();   
 }


public String eraseSymbology(String symbolName) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_erasesymbology ");
	query.append(tclWord(symbolName));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return result.toString();   
 }


/**
 * Begin, end and width are appended in this order as plain numbers, followed by the quote interval
 * and the entry count. The server reads them by position, so the order must match
 * tb_ext_barsoverperiod.
 */
public SydatroResultSet extBarsOverPeriod(String symbol, Long beginPeriod, Long endPeriod, Long width, Integer msbetweenquotes, Integer numEntries) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_ext_barsoverperiod ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbol)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(beginPeriod);
	query.append(" ");
	query.append(endPeriod);
	query.append(" ");
	query.append(width);
	query.append(" ");
	query.append(msbetweenquotes);
	query.append(" ");
	query.append(numEntries);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return ExtBarsOverPeriod.parseResult(result.toString());   
 }


public SydatroResultSet getCorporateActions(String symbology) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_getcorporateactions ");
	// The parameter is named symbology, but it is resolved through tb_getsymbol just like the
	// symbol argument of the other methods.
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbology)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return GetCorporateActions.parseResult(result.toString());   
 }


public SydatroResultSet getCorporateActions(String symbology, Long startTime) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_getcorporateactions ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbology)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(startTime);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return GetCorporateActions.parseResult(result.toString());   
 }


public SydatroResultSet getCorporateActions(String symbology, Long startTime, Long endTime) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_getcorporateactions ");
	query.insert(0, new StringBuffer("set symbol [tb_getsymbol ").append(tclWord(symbology)).append(" /create ]\n").toString());
	query.append("$symbol ");
	query.append(startTime);
	query.append(" ");
	query.append(endTime);
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return GetCorporateActions.parseResult(result.toString());   
 }


public String getIndex(String indexName) 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_getindex ");
	query.append(tclWord(indexName));
	query.append(" ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return result.toString();   
 }


public SydatroResultSet getIndexSymbolList() 
throws RuntimeException, NumberFormatException
{ 
    StringBuffer query = new StringBuffer("return [tb_getindexsymbollist ");
	query.append("]\n");
	
	StringBuffer result = new StringBuffer("");
	vsi.executeQuery(query.toString(), result);   

	if(result.toString().startsWith("TBError")) 
	    throw new RuntimeException("Error received from server: " + result.toString());
	else
	    return GetIndexSymbolList.parseResult(result.toString());   
 }
}
