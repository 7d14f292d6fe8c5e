package com.sydatro.sdk;
import java.util.StringTokenizer;
import java.util.Vector;

/***
 * SydatroClientAPI provides general purpose APIs for data enquiry related
 * functions. The APIs to execute data queries are categorized in various
 * groups. For instance, various technical indicator APIs are provided in the
 * group Technical Indicator. <br>
 * The API have optional parameters for some of them. While indicating optional
 * parameters, the API signature explicitly indicates how many parameters are
 * optional other than their datatypes. <br>
 * Ensure atleast mandatory parameters are supplied. If an optional parameter is
 * not used, neighboring spaces are to be left blank. For example: if the
 * optional parameter field1 has to be used but not field2 then the SydatroQuery
 * should be "ADR(C 1 2) /fields nyse"
 * 
 * 
 */
public class SydatroClientAPI {

	/**
	 * Every query in this class is sent through this one instance, which is created with the
	 * client.
	 */
	private SydatroServerInterface vsi = new SydatroServerInterface();
	
	/**
	 * Escapes a caller-supplied value so the Tcl interpreter reads it as exactly one literal word.
	 * Without this, a symbol or module name could start a command substitution with "[", expand a
	 * variable with "$", open a brace or quote group, end the command with ";" or a newline, or
	 * split into two arguments at a space. The result is meant to be spliced in as a bare word,
	 * never inside braces or quotes.
	 */
	private static String quoteTclWord(String value) {
		// A null value becomes the four-letter word "null" rather than throwing. The server then
		// receives that text as the symbol or name.
		String text = String.valueOf(value);
		StringBuffer word = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			// Each of these characters is special to the Tcl parser, so a backslash is put before
			// it. For example "A B" becomes "A\ B" and "$x" becomes "\$x".
			case '[': case ']': case '{': case '}': case '$':
			case '\\': case '"': case ';': case ' ':
				word.append('\\').append(c);
				break;
			default:
				if (c < 0x20 || c == 0x7f) {
					word.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
				} else {
					word.append(c);
				}
			}
		}
		return word.toString();
	}
	
	/**
	 * 
	 * This API is used to get Order Book summary along with the best bid
	 * information. An application may choose to
	 * subscribe to best bid/ask information or order book depth information.
	 * Subscription to best bid/ask information will return the most "recent"
	 * best bid/ask, and should thus be the preferred method of subscribing to
	 * best bid/ask data. If no fields are specified for best bid, NULL should
	 * be specified for those as well.
	 * 
	 * @param networkSymbol
	 * @param orderBookSummaryFields
	 * @param bestBidFields
	 * 
	 * @return OrderBookRecord
	 * 
	 */
	public OrderBookRecord orderBookBestBid(
			String networkSymbol, Vector orderBookSummaryFields, Vector bestBidFields)
			throws RuntimeException,
			NumberFormatException {
		// Each call builds a two-line Tcl script. The first line resolves the symbol into the
		// variable "symbol", and the second returns the command's value. For price("IBM") the
		// script is "set symbol [tb_getsymbol IBM /create ]\nreturn [tb_price $symbol ]\n".
		StringBuffer queryBuff = new StringBuffer("return [tb_orderbookbestbid ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		// The symbol line is inserted in front of the "return" text that was already started, so
		// "symbol" is set before the second line reads it. Appending it instead would put it after
		// "return" and leave it unreached.
		queryBuff.insert(0,varSetStr);
		// The command takes the variable from the first line, not the raw symbol. Because of that,
		// the symbol text is escaped only once, in the "set" line.
		queryBuff.append("$symbol ");
		// Arguments are positional and separated by single spaces. Each field Vector becomes one
		// list argument in the order summary, then bid. Reordering these appends changes which
		// list the server reads as which.
		queryBuff.append(Utility.generateTCLList(orderBookSummaryFields));
		queryBuff.append(" ");
		queryBuff.append(Utility.generateTCLList(bestBidFields));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    // The server reports failure in-band. Any reply whose text starts with "TBError" becomes a
	    // RuntimeException carrying the whole reply, and every other reply is treated as data.
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	// Only non-error replies reach the parser.
	    	return OrderBookRecord.fromString(result.toString());
	    }
	}
	
	/**
	 * 
	 * This API is used to get Order Book summary along with the best bid/ask
	 * price/size information. An application may choose to
	 * subscribe to best bid/ask information or order book depth
	 * information. Subscription to best bid/ask information will return the
	 * most "recent" best bid/ask, and should thus be the preferred method of
	 * subscribing to best bid/ask data. If no fields are specified for best bid/ask, 
	 * NULL should be specified for those as well.
	 * 
	 * 
	 * @param networkSymbol
	 * @param orderBookSummaryFields
	 * @param bestBidFields
	 * @param bestAskFields
	 * 
	 * @return OrderBookRecord
	 */
	public OrderBookRecord orderBookBestBid(
			String networkSymbol, Vector orderBookSummaryFields, Vector bestBidFields,
			Vector bestAskFields) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_orderbookbestbid ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(Utility.generateTCLList(orderBookSummaryFields));
		queryBuff.append(" ");
		queryBuff.append(Utility.generateTCLList(bestBidFields));
		queryBuff.append(" ");
		// This overload adds the ask field list as the third list argument. The three-argument
		// form leaves it out entirely rather than sending an empty list.
		queryBuff.append(Utility.generateTCLList(bestAskFields));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return OrderBookRecord.fromString(result.toString());
	    }
	}
	
	/**
	 * 
	 * This API gets the P/E Ratio for any given symbol. The API can handle
	 * either ticker or network symbols. Results are available in real time for
	 * non-historical and historical queries and are updated every time a new
	 * tick is received for the underlying symbol or the p/e ratio is updated by
	 * the vendor.
	 * 
	 * @param networkSymbol
	 * @return Double
	 */
	public Double peRatio(String networkSymbol) throws RuntimeException,
			NumberFormatException {
		// The reply is expected to be a single number. It is parsed after the TBError check, so an
		// error text never reaches the parser.
		StringBuffer queryBuff = new StringBuffer("return [tb_peratio ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    // A reply that is not a number, including an empty reply, surfaces as a RuntimeException
	    // that carries the parser's message rather than as a NumberFormatException. Leading and
	    // trailing whitespace in the reply is accepted by the Double parser.
	    try{
	    	return new Double(result.toString());
	    }catch(NumberFormatException nfe){
	    	throw new RuntimeException("Exception in parsing result from the server: "+ nfe.getMessage());
	    }
	}
	
	/**
	 * Plugin calls pass the module name straight to the command. There is no tb_getsymbol step, so
	 * the escaped name is the only user text in the script. The reply text is returned as is.
	 */
	public String getPluginFrameworkModuleConfig(String moduleName)
		throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_pf_getmoduleconfig ");
		queryBuff.append(quoteTclWord(moduleName));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return result.toString();
	    }
	}
	
	/**
	 * This uses the same single-line script shape as the module config call, and the raw reply is
	 * returned on success.
	 */
	public String loadPluginFrameworkModule(String moduleName)
		throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_pf_loadmodule ");
		queryBuff.append(quoteTclWord(moduleName));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return result.toString();
	    }
	}
	
	/**
	 * This command takes no arguments, so the script is just the return line.
	 */
	public Vector listPluginFrameworkModules() throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_pf_listmodules ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	Vector vec = new Vector();
	    	// The reply is split on both braces, so each braced item becomes one element. For
	    	// example "{modA} {modB}" yields "modA", " " and "modB". An empty reply gives an empty
	    	// Vector.
	    	StringTokenizer st = new StringTokenizer(result.toString(),"{}");
	    	while(st.hasMoreTokens()){
	    		String next = st.nextToken();
	    		// Only a token that is exactly one space is dropped, which is the gap between two
	    		// braced items. Any other whitespace is kept as part of the element, and names
	    		// that are not in braces stay joined with their spaces in one element.
	    		if(next.equals(" "))
	    			continue;
	    		vec.add(next);
	    	}
	    	return vec;
	    }
	}
	
	/**
	 * This is the same pattern as loading a module. The escaped name is the only argument.
	 */
	public String unLoadPluginFrameworkModule(String moduleName)
		throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_pf_unloadmodule ");
		queryBuff.append(quoteTclWord(moduleName));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return result.toString();
	    }
	}
	
	/**
	 * 
	 * This API gets the most recent price for any given symbol. The API can
	 * handle either ticker or network symbols.
	 * 
	 * @param networkSymbol
	 * @return Float
	 */
	public Float price(String networkSymbol) throws RuntimeException,
			NumberFormatException {
		// The reply is parsed as a Float, so prices keep only single precision. Parse failures are
		// wrapped the same way as in peRatio.
		StringBuffer queryBuff = new StringBuffer("return [tb_price ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    try{
	    	return new Float(result.toString());
	    }catch(NumberFormatException nfe){
	    	throw new RuntimeException("Exception in parsing result from the server: "+ nfe.getMessage());
	    }
	}
	
	/***
	 * This API gets the profile for any given symbol. Results are returned as a
	 * Sydatro result set. A Sydatro result set allows access to each field of the
	 * profile by name (the field names PData.Names.PROFILE_*). All queries
	 * support both ticker as well as network symbols.
	 * 
	 * @param networkSymbol
	 * @param evaluatedFieldMode
	 * @param milliSeconds
	 *            (No longer supported - passed to tb_profile but ignored)
	 * @param contractStart
	 * @param contractEnd
	 * @param rollOptions
	 * 
	 * @return SydatroResultSet
	 */
	public SydatroResultSet profile(String networkSymbol, Integer evaluatedFieldMode,
			Long milliSeconds, Long contractStart, Long contractEnd, Long rollOptions)
			throws RuntimeException, NumberFormatException {
		// The profile overloads differ only by how many trailing positional arguments they send.
		// Each longer form adds one argument after the previous ones, so the order of the appends
		// below must match the command's argument order.
		StringBuffer queryBuff = new StringBuffer("return [tb_profile ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		// Numeric wrappers are appended with their decimal text, which needs no escaping. A null
		// wrapper is appended as the word "null", so the server receives that word in this
		// position.
		queryBuff.append(evaluatedFieldMode);
		queryBuff.append(" ");
		// The value is still sent so that the later arguments keep their positions, even though
		// the documentation says the server ignores it.
		queryBuff.append(milliSeconds);
		queryBuff.append(" ");
		queryBuff.append(contractStart);
		queryBuff.append(" ");
		queryBuff.append(contractEnd);
		queryBuff.append(" ");
		queryBuff.append(rollOptions);
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return  Profile.parseResult(result.toString());
	    }
	}
	
	/**
	 * 
	 * This API gets the profile for any given symbol. Results are returned as a
	 * Sydatro result set. A Sydatro result set allows access to each field of the
	 * profile by name (the field names PData.Names.PROFILE_*). All queries
	 * support both ticker as well as network symbols.
	 * 
	 * @param networkSymbol
	 * @param evaluatedFieldMode
	 * @param milliSeconds
	 *            (No longer supported - passed to tb_profile but ignored)
	 * @param contractStart
	 * @param contractEnd
	 * @param rollOptions
	 * @param dataMode
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet profile(String networkSymbol, Integer evaluatedFieldMode,
			Long milliSeconds, Long contractStart, Long contractEnd,
			Long rollOptions, Integer dataMode) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_profile ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(evaluatedFieldMode);
		queryBuff.append(" ");
		queryBuff.append(milliSeconds);
		queryBuff.append(" ");
		queryBuff.append(contractStart);
		queryBuff.append(" ");
		queryBuff.append(contractEnd);
		queryBuff.append(" ");
		queryBuff.append(rollOptions);
		queryBuff.append(" ");
		// This is the same as the six-argument form with dataMode added as the next positional
		// argument.
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return Profile.parseResult(result.toString());
	    }
	}
	
	/**
	 * 
	 * This API gets the profile for any given symbol. Results are returned as a
	 * Sydatro result set. A Sydatro result set allows access to each field of the
	 * profile by name (the field names PData.Names.PROFILE_*). All queries
	 * support both ticker as well as network symbols.
	 * 
	 * @param networkSymbol
	 * @param evaluatedFieldMode
	 * @param milliSeconds
	 *            (No longer supported - passed to tb_profile but ignored)
	 * @param contractStart
	 * @param contractEnd
	 * @param rollOptions
	 * @param dataMode
	 * @param fieldGenerationMode
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet profile(String networkSymbol, Integer evaluatedFieldMode,
			Long milliSeconds, Long contractStart, Long contractEnd,
			Long rollOptions, Integer dataMode, String fieldGenerationMode)
			throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_profile ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(evaluatedFieldMode);
		queryBuff.append(" ");
		queryBuff.append(milliSeconds);
		queryBuff.append(" ");
		queryBuff.append(contractStart);
		queryBuff.append(" ");
		queryBuff.append(contractEnd);
		queryBuff.append(" ");
		queryBuff.append(rollOptions);
		queryBuff.append(" ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		// String arguments, unlike the numeric ones, can contain Tcl specials, so they are
		// escaped.
		queryBuff.append(quoteTclWord(fieldGenerationMode));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return Profile.parseResult(result.toString());
	    }
	}
	
	/**
	 * This API gets the profile for any given symbol. Results are returned as a
	 * Sydatro result set. A Sydatro result set allows access to each field of the
	 * profile by name (the field names PData.Names.PROFILE_*). All queries
	 * support both ticker as well as network symbols.
	 * 
	 * @param networkSymbol
	 * @param evaluatedFieldMode
	 * @param milliSeconds
	 *            (No longer supported - passed to tb_profile but ignored).
	 *            Successful only for non-historical queries.
	 *            For historical queries, the value should be zero.
	 * @param contractStart
	 * @param contractEnd(both contractStart and contractEnd should be specified in UTC formats like time in milliseconds or in integer format(YYYYMMDDHHMMSS)
	 * 				only for historical queries, otherwise the value should be zero.
	 * @param rollOptions
	 * @param dataMode
	 * @param fieldGenerationMode
	 * @param fall
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet profile(String networkSymbol, Integer evaluatedFieldMode,
			Long milliSeconds, Long contractStart, Long contractEnd,
			Long rollOptions, Integer dataMode, String fieldGenerationMode,
			String fall) throws RuntimeException,
			NumberFormatException {
		
		StringBuffer queryBuff = new StringBuffer("return [tb_profile ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(evaluatedFieldMode);
		queryBuff.append(" ");
		queryBuff.append(milliSeconds);
		queryBuff.append(" ");
		queryBuff.append(contractStart);
		queryBuff.append(" ");
		queryBuff.append(contractEnd);
		queryBuff.append(" ");
		queryBuff.append(rollOptions);
		queryBuff.append(" ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append(quoteTclWord(fieldGenerationMode));
		queryBuff.append(" ");
		// This adds one more escaped word after fieldGenerationMode. Its position is fixed by the
		// append order.
		queryBuff.append(quoteTclWord(fall));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: " + result.toString());
	    }else{
	    	return Profile.parseResult(result.toString());
	    }
	}
	
	/**
	 * 
	 * This API gets the quote for any given symbol. Results are returned as a
	 * Sydatro result set. A Sydatro result set allows access to each field of the
	 * quote by name (the field names PData.Names.QUOTE_*). The API can handle
	 * either ticker or network symbols. Results are available in real time for
	 * non-historical and historical queries and are updated every time a new
	 * tick is received for the underlying symbol.
	 * 
	 * @param networkSymbol
	 * 
	 * @return Quote
	 * 
	 */
	public Quote quote(String networkSymbol)
			throws RuntimeException, NumberFormatException {
		// This form sends only the symbol variable.
		StringBuffer queryBuff = new StringBuffer("return [tb_quote ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return Quote.parseResult(result.toString());
	}
	
	/**
	 * @param networkSymbol
	 * @param milliSeconds
	 * 
	 * @return Quote
	 * 
	 */
	public Quote quote(String networkSymbol,
			boolean milliSeconds) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quote ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		// When the flag is set, the option word follows "$symbol " directly. When it is clear,
		// nothing is added, so both flag values produce a well-formed script.
		if (milliSeconds == true)
			queryBuff.append("/milliSecOption");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return Quote.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are returned
	 * as a Sydatro result set. A Sydatro result set allows access to each field of
	 * the quote by record position (the field names PData.Names.QUOTE_*). The
	 * API can handle either ticker or network symbols. Results are available in
	 * real time for non-historical and historical queries and are updated every
	 * time a new tick is received for the underlying symbol.
	 * 
	 * @param networkSymbol
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	
	public SydatroResultSet quoteListEx(String networkSymbol) throws RuntimeException,
			NumberFormatException {
		// The quoteListEx overloads all share one command. Each form appends one more positional
		// argument in the order dataMode, evaluatedFieldsMode, evaluatedDetailedFieldsMode, and
		// then up to three field lists.
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode)
			throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		// dataMode is appended as its decimal text, or as "null" when it is absent.
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param evaluatedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			Long evaluatedFieldsMode) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		// This goes in the second argument position, right after dataMode.
		queryBuff.append(evaluatedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param evaluatedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param evaluatedDetailedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			Long evaluatedFieldsMode, Long evaluatedDetailedFieldsMode)
			throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedFieldsMode);
		queryBuff.append(" ");
		// This goes in the third position, after evaluatedFieldsMode.
		queryBuff.append(evaluatedDetailedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or
	 * network symbols. Results are available in real time for non-historical 
	 * and historical queries and are updated every time a new tick is received
	 * for the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param evaluatedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param evaluatedDetailedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param calculatedQuoteFields
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			Long evaluatedFieldsMode, Long evaluatedDetailedFieldsMode,
			Vector calculatedQuoteFields) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedDetailedFieldsMode);
		queryBuff.append(" ");
		// The field Vector becomes a single list argument in the fourth position.
		queryBuff.append(Utility.generateTCLList(calculatedQuoteFields));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param evaluatedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param evaluatedDetailedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param calculatedQuoteFields 
	 * @param additionalCalculatedQuoteFields 
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			Long evaluatedFieldsMode, Long evaluatedDetailedFieldsMode,
			Vector calculatedQuoteFields, Vector additionalCalculatedQuoteFields)
			throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedDetailedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append(Utility.generateTCLList(calculatedQuoteFields));
		queryBuff.append(" ");
		// The second list goes in the fifth position. Swapping this append with the previous one
		// would swap the lists' meaning on the server.
		queryBuff.append(Utility.generateTCLList(additionalCalculatedQuoteFields));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param evaluatedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param evaluatedDetailedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param calculatedQuoteFields 
	 * @param additionalCalculatedQuoteFields 
	 * @param calculatedAdditionalQuoteFields 
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			Long evaluatedFieldsMode, Long evaluatedDetailedFieldsMode,
			Vector calculatedQuoteFields, Vector additionalCalculatedQuoteFields,
			Vector calculatedAdditionalQuoteFields)
			throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedDetailedFieldsMode);
		queryBuff.append(" ");
		queryBuff.append(Utility.generateTCLList(calculatedQuoteFields));
		queryBuff.append(" ");
		queryBuff.append(Utility.generateTCLList(additionalCalculatedQuoteFields));
		queryBuff.append(" ");
		// The third list goes in the sixth and last position.
		queryBuff.append(Utility.generateTCLList(calculatedAdditionalQuoteFields));
		queryBuff.append(" ");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param milliSeconds
	 *            (in case of historical,the start date and end date may be UTC format
	 *			with respect to time or it can be an integer (YYYYMMDDHHMMSS)
 	 *			without using /milliSecOption for general historical queries.)
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol,
			boolean milliSeconds) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		// The flag form sends no dataMode. The option word comes right after the symbol.
		if (milliSeconds == true)
			queryBuff.append("/milliSecOption");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param milliSeconds
	 *            (in case of historical,the start date and end date may be UTC format
	 *			with respect to time or it can be an integer (YYYYMMDDHHMMSS)
 	 *			without using /milliSecOption for general historical queries.)
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			boolean milliSeconds) throws RuntimeException,
			NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		// The option word is placed after dataMode and its trailing space, so it stays a separate
		// word.
		if (milliSeconds == true)
			queryBuff.append("/milliSecOption");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	/**
	 * 
	 * This API gets a list of quotes for any given symbol. Results are
	 * returned as a Sydatro result set. A Sydatro result set allows access to each
	 * field of the quote by record position (the field names
	 * PData.Names.QUOTE_*). The API can handle either ticker or network
	 * symbols. Results are available in real time for non-historical and 
	 * historical queries and are updated every time a new tick is received for
	 * the underlying symbol.
	 * 
	 * @param networkSymbol
	 * @param dataMode
	 * @param evaluatedFieldsMode
	 *            (historical queries only,otherwise zero should be set)
	 * @param milliSeconds
	 *            (in case of historical,the start date and end date may be UTC format
	 *			with respect to time or it can be an integer (YYYYMMDDHHMMSS)
	 *			without using /milliSecOption for general historical queries.)
	 * 
	 * @return SydatroResultSet
	 * 
	 */
	public SydatroResultSet quoteListEx(String networkSymbol, Integer dataMode,
			Long evaluatedFieldsMode, boolean milliSeconds)
			throws RuntimeException, NumberFormatException {
		StringBuffer queryBuff = new StringBuffer("return [tb_quotelist_ex ");
		String varSetStr = (new StringBuffer("set symbol [tb_getsymbol ")).append(quoteTclWord(networkSymbol)).append(" /create ]\n")
		.toString();
		queryBuff.insert(0,varSetStr);
		queryBuff.append("$symbol ");
		queryBuff.append(dataMode);
		queryBuff.append(" ");
		queryBuff.append(evaluatedFieldsMode);
		queryBuff.append(" ");
		// The option word follows evaluatedFieldsMode. There is no evaluatedDetailedFieldsMode in
		// this form, so the option takes the third position.
		if (milliSeconds == true)
			queryBuff.append("/milliSecOption");
		queryBuff.append("]\n");
		StringBuffer result = new StringBuffer("");
	    vsi.executeQuery(queryBuff.toString(), result);
	    if(result.toString().startsWith("TBError")){
	    	throw new RuntimeException("Error received from server: "+result.toString());
	    }
	    return QuoteListEx.parseResult(result.toString());
	}
	
	
}
