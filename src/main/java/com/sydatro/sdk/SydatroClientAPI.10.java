package com.sydatro.sdk;

import java.util.Iterator;
import java.util.Vector;

/**
 * Every public call here builds a short Tcl script, sends it through vsi.executeQuery, and
 * converts the text that comes back. Any reply starting with "TBError" is raised as a
 * RuntimeException before conversion. Arguments are positional, so their order must match the
 * server command exactly.
 */
public class SydatroClientAPI {
	
		/**
		 * Each client instance creates its own SydatroServerInterface when it is constructed, and
		 * every query from this instance goes through it.
		 */
		private SydatroServerInterface vsi = new SydatroServerInterface();
		
		/**
		 * Backslash-escapes the Tcl special characters so a caller's string cannot start command
		 * or variable substitution, or end the command early. Example: a[b]$c becomes a\[b\]\$c.
		 */
		private static String escapeTCL(String value){
		  // String.valueOf turns a null argument into the four characters null, so a null symbol
		  // or style is sent as that word rather than throwing.
		  String text = String.valueOf(value);
		  StringBuffer escaped = new StringBuffer(text.length());
		  for(int i = 0; i < text.length(); i++){
		    char c = text.charAt(i);
		    switch(c){
		      // The backslash must be escaped too. Otherwise a caller's trailing backslash would
		      // pair with the character this method adds next.
		      case '[': case ']': case '$': case '\\': case ';': case '"': case '{': case '}':
		        escaped.append('\\').append(c);
		        break;
		      // Raw line breaks would split the script into separate commands. They are sent as
		      // backslash sequences instead, so the value stays on one line.
		      case '\n':
		        escaped.append("\\n");
		        break;
		      case '\r':
		        escaped.append("\\r");
		        break;
		      default:
		        escaped.append(c);
		    }
		  }
		  return escaped.toString();
		}
		
		/**
		 * Sends tb_raworderbookticks with the symbol, an optional /count flag, interval, book and
		 * style, and returns the server's reply as a Long. Each longer overload below repeats this
		 * and adds one more trailing argument in fixed order.
		 */
		public Long rawOrderBookTicksEx(String symbol,
		  boolean count,
		  String interval,
		  Integer book,
		  String style) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_raworderbookticks ");

		  // The symbol lookup is prepended, not appended, because $symbol must be set before the
		  // return line uses it. The /create switch is passed on every lookup.
		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(symbol)).append(" /create ]\n").toString());
		  // The trailing space here is the only separator before the flag or the next argument.
		  // When count is false, two spaces end up adjacent, which Tcl word splitting ignores.
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  if(count)
		    apiQuery.append("/count");
		  //flag
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(interval));
		  //interval
		  
		  apiQuery.append(" ");
		  // Integer and Long values go in without escaping because their text is only digits and
		  // an optional minus sign. A null is appended as the word null.
		  apiQuery.append(book);
		  //book
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(style));
		  //style
		  
		  apiQuery.append(" ");
		  // The closing bracket ends the command substitution opened by return [. It must stay
		  // last, after every argument.
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  // The check is case-sensitive and only looks at the prefix. Text such as "tberror" or an
		  // error message further into the reply is treated as a normal result.
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    // new Long needs the whole reply to be a decimal integer with nothing around it. "42"
		    // gives 42, but "42\n" or " 42" fails.
		    return new Long(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    // A parse failure is rethrown as a plain RuntimeException, so callers catching
		    // NumberFormatException do not see it here. Only the parser's message is kept, not the
		    // reply text.
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Same as the five-argument form, plus escaped flags after style.
		 */
		public Long rawOrderBookTicksEx(String symbol,
		  boolean count,
		  String interval,
		  Integer book,
		  String style,
		  String flags) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_raworderbookticks ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(symbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  if(count)
		    apiQuery.append("/count");
		  //flag
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(interval));
		  //interval
		  
		  apiQuery.append(" ");
		  apiQuery.append(book);
		  //book
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(style));
		  //style
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(flags));
		  //flags
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    return new Long(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Adds depth after flags. It is unescaped like the other numeric arguments.
		 */
		public Long rawOrderBookTicksEx(String symbol,
		  boolean count,
		  String interval,
		  Integer book,
		  String style,
		  String flags,
		  Integer depth) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_raworderbookticks ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(symbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  if(count)
		    apiQuery.append("/count");
		  //flag
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(interval));
		  //interval
		  
		  apiQuery.append(" ");
		  apiQuery.append(book);
		  //book
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(style));
		  //style
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(flags));
		  //flags
		  
		  apiQuery.append(" ");
		  apiQuery.append(depth);
		  //depth
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    return new Long(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Adds a time list after depth. Utility.generateTCLList supplies the Tcl list text for the
		 * Vector.
		 */
		public Long rawOrderBookTicksEx(String symbol,
		  boolean count,
		  String interval,
		  Integer book,
		  String style,
		  String flags,
		  Integer depth,
		  Vector times) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_raworderbookticks ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(symbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  if(count)
		    apiQuery.append("/count");
		  //flag
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(interval));
		  //interval
		  
		  apiQuery.append(" ");
		  apiQuery.append(book);
		  //book
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(style));
		  //style
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(flags));
		  //flags
		  
		  apiQuery.append(" ");
		  apiQuery.append(depth);
		  //depth
		  
		  apiQuery.append(" ");
		  // The list goes in as built by Utility.generateTCLList, with no escapeTCL pass, so any
		  // quoting of its elements is left to that helper.
		  apiQuery.append(Utility.generateTCLList(times));
		  //timelist
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    return new Long(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Adds a limit list after the time list.
		 */
		public Long rawOrderBookTicksEx(String symbol,
		  boolean count,
		  String interval,
		  Integer book,
		  String style,
		  String flags,
		  Integer depth,
		  Vector times,
		  Vector limits) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_raworderbookticks ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(symbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  if(count)
		    apiQuery.append("/count");
		  //flag
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(interval));
		  //interval
		  
		  apiQuery.append(" ");
		  apiQuery.append(book);
		  //book
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(style));
		  //style
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(flags));
		  //flags
		  
		  apiQuery.append(" ");
		  apiQuery.append(depth);
		  //depth
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(times));
		  //timelist
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(limits));
		  //limitlist
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    return new Long(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * The longest form adds a volume list after the limit list. All ten arguments keep the
		 * positional order shared by the shorter overloads.
		 */
		public Long rawOrderBookTicksEx(String symbol,
		  boolean count,
		  String interval,
		  Integer book,
		  String style,
		  String flags,
		  Integer depth,
		  Vector times,
		  Vector limits,
		  Vector volumes) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_raworderbookticks ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(symbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  if(count)
		    apiQuery.append("/count");
		  //flag
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(interval));
		  //interval
		  
		  apiQuery.append(" ");
		  apiQuery.append(book);
		  //book
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(style));
		  //style
		  
		  apiQuery.append(" ");
		  apiQuery.append(escapeTCL(flags));
		  //flags
		  
		  apiQuery.append(" ");
		  apiQuery.append(depth);
		  //depth
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(times));
		  //timelist
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(limits));
		  //limitlist
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(volumes));
		  //volumelist
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    return new Long(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Reads one fundamental-data record. The server's status and record text are returned
		 * together and split by ReadFundamentalDataRecord.parseResult.
		 */
		public ReadFundamentalDataRecord readFundamentalDataRecord(String field,
		  Long offset) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  // out is cleared first so the reply never carries a value left from an earlier script in
		  // the same interpreter.
		  StringBuffer apiQuery = new StringBuffer("set out [concat \"\"];\n set ret [tb_read_fd_rec ");

		  apiQuery.append(escapeTCL(field));
		  //field
		  
		  apiQuery.append(" ");
		  // offset is a Long and is placed unescaped. A null appears as the word null.
		  apiQuery.append(offset);
		  //offset
		  
		  apiQuery.append(" ");
		  // out is passed by name, without $, so tb_read_fd_rec can write into it. The final line
		  // returns the command's status, a newline, then the record text. For example, a status
		  // of 0 and a record R give "0", a line break, and R.
		  apiQuery.append("out]\n");
		  //output variable
		  
		  apiQuery.append("return [format \"$ret\n$out\"]");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   // Unlike the numeric calls, parsing is delegated here, so parse errors take whatever
		   // form parseResult gives them.
		   return ReadFundamentalDataRecord.parseResult(apiResult.toString());}
		
		/**
		 * Sends two value lists to tb_stat_correl and expects one decimal number back.
		 */
		public Double statCorrel(Vector s0,
		  Vector s1) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_correl ");

		  apiQuery.append(Utility.generateTCLList(s0));
		  //volumes0
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(s1));
		  //volumes1
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    // new Double accepts forms like "0.5" or "1e-3", but a reply with surrounding text
		    // fails. The failure is rethrown as RuntimeException.
		    return new Double(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Sends one value list and an integer lag to tb_stat_autocorrel and parses a single
		 * Double.
		 */
		public Double statAutoCorrel(Vector volumes,
		  Integer lag) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_autocorrel ");

		  apiQuery.append(Utility.generateTCLList(volumes));
		  //volumes
		  
		  apiQuery.append(" ");
		  apiQuery.append(lag);
		  //lag
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  try{
		    return new Double(apiResult.toString());
		  }catch(NumberFormatException nfe){
		    throw new RuntimeException( new StringBuffer("Exception in parsing result from the server: ").append(nfe.getMessage()).toString());
		  }}
		
		/**
		 * Sends three lists in fixed order: error0, error1, controls.
		 * StatPartialCorrel.parseResult then parses the reply.
		 */
		public StatPartialCorrel statPartialCorrel(Vector error0,
		  Vector error1,
		  Vector controls) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_partialcorrel ");

		  apiQuery.append(Utility.generateTCLList(error0));
		  //error0
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(error1));
		  //error1
		  
		  apiQuery.append(" ");
		  apiQuery.append(Utility.generateTCLList(controls));
		  //controls
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return StatPartialCorrel.parseResult(apiResult.toString());}
		
		/**
		 * Sends one list to tb_stat_moments. StatMoments.parseResult interprets the reply.
		 */
		public StatMoments statMoments(Vector v) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_moments ");

		  apiQuery.append(Utility.generateTCLList(v));
		  //list
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return StatMoments.parseResult(apiResult.toString());}
		
		/**
		 * inputvalues is a Vector whose elements must themselves be Vectors. They are wrapped
		 * together as one [list ...] argument, so the server receives a list of lists followed by
		 * periods.
		 */
		public SydatroResultSet statMovingAverage(Vector inputvalues,
												Integer periods) throws java.lang.RuntimeException,java.lang.NumberFormatException{
			
			StringBuffer apiQuery = new StringBuffer("return [tb_stat_ma ");

			
			  //open List of lists 
			  apiQuery.append("[list ");
			  //escape this list of list
			  Iterator valuesiterator = inputvalues.iterator();
			  // An empty inputvalues still produces "[list ]", an empty list, rather than dropping
			  // the argument and shifting periods into its place.
			  while(valuesiterator.hasNext()){
				  // Any element that is not a Vector throws ClassCastException here, before
				  // anything is sent.
				  Vector avalue = (Vector) valuesiterator.next();
				 apiQuery.append(Utility.generateTCLList(avalue));
				 //next value
				 apiQuery.append(" ");
			  }
			  //close escaping of list of lists
			  apiQuery.append("] ");

			  // periods comes after the closing bracket of the list of lists. The space appended
			  // just before it keeps the two apart.
			  apiQuery.append(periods);
			  //period
			  
			  apiQuery.append(" ");
			  apiQuery.append("]\n");
			  //ENDTCL
			  
			  StringBuffer apiResult = new StringBuffer("");
			  vsi.executeQuery(apiQuery.toString(),apiResult);
			  if(apiResult.toString().startsWith("TBError")){
			    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
			  }
			   return StatMovingAverage.parseResult(apiResult.toString());
			
		}
		
		/**
		 * Same list-of-lists layout as the moving average, but sent to tb_stat_ema with periods
		 * only.
		 */
		public SydatroResultSet statExpMovingAverage(Vector inputvalues,
		  Integer periods) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_ema ");

		  //open List of lists 
		  apiQuery.append("[list ");
		  //escape this list of list
		  Iterator valuesiterator = inputvalues.iterator();
		  while(valuesiterator.hasNext()){
			  Vector avalue = (Vector) valuesiterator.next();
			 apiQuery.append(Utility.generateTCLList(avalue));
			 //next value
			 apiQuery.append(" ");
		  }
		  //close escaping of list of lists
		  apiQuery.append("] ");

		  apiQuery.append(periods);
		  //period
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return StatExpMovingAverage.parseResult(apiResult.toString());}
		
		/**
		 * Adds vol after periods and shares the same result parser as the two-argument form.
		 */
		public SydatroResultSet statExpMovingAverage(Vector inputvalues,
		  Integer periods,
		  Integer vol) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_ema ");

		  //open List of lists 
		  apiQuery.append("[list ");
		  //escape this list of list
		  Iterator valuesiterator = inputvalues.iterator();
		  while(valuesiterator.hasNext()){
			  Vector avalue = (Vector) valuesiterator.next();
			 apiQuery.append(Utility.generateTCLList(avalue));
			 //next value
			 apiQuery.append(" ");
		  }
		  //close escaping of list of lists
		  apiQuery.append("] ");

		  apiQuery.append(periods);
		  //period
		  
		  apiQuery.append(" ");
		  apiQuery.append(vol);
		  //vol
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return StatExpMovingAverage.parseResult(apiResult.toString());}
		
		/**
		 * Cumulative sum takes the list of lists and vol. There is no periods argument.
		 */
		public SydatroResultSet statCumSum(Vector inputvalues,
		  Integer vol) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_csum ");

		  //open List of lists 
		  apiQuery.append("[list ");
		  //escape this list of list
		  Iterator valuesiterator = inputvalues.iterator();
		  while(valuesiterator.hasNext()){
			  Vector avalue = (Vector) valuesiterator.next();
			 apiQuery.append(Utility.generateTCLList(avalue));
			 //next value
			 apiQuery.append(" ");
		  }
		  //close escaping of list of lists
		  apiQuery.append("] ");

		  apiQuery.append(vol);
		  //vol
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return StatCumSum.parseResult(apiResult.toString());}
		
		/**
		 * High/low takes only the list of lists, so the command closes right after it.
		 */
		public StatHighLow statHighLow(Vector inputvalues) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_stat_highlow ");

		  //open List of lists 
		  apiQuery.append("[list ");
		  //escape this list of list
		  Iterator valuesiterator = inputvalues.iterator();
		  while(valuesiterator.hasNext()){
			  Vector avalue = (Vector) valuesiterator.next();
			 apiQuery.append(Utility.generateTCLList(avalue));
			 //next value
			 apiQuery.append(" ");
		  }
		  //close escaping of list of lists
		  apiQuery.append("] ");

		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return StatHighLow.parseResult(apiResult.toString());}
		
		/**
		 * Resolves the symbol through tb_getsymbol, then asks tb_symbolname for its name.
		 */
		public String symbolName(String internalSymbol) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_symbolname ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(internalSymbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		  // The reply is returned unchanged, including any surrounding whitespace. Only the
		  // TBError prefix is checked.
		  return apiResult.toString();}
		
		/**
		 * The numeric arguments follow the symbol in this order: periods, start, end, MA type,
		 * deviations up, deviations down, data type. TiBBands.parseResult reads the reply.
		 */
		public SydatroResultSet tiBBands(String internalSymbol,
		  Long periods,
		  Long startTime,
		  Long endTime,
		  Integer maType,
		  Integer deviationsUp,
		  Integer deviationsDown,
		  Integer dataType) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_ti_bbands ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(internalSymbol)).append(" /create ]\n").toString());
		  // periods is appended right after this line with no separator of its own. The trailing
		  // space in "$symbol " is what keeps the two words apart.
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  apiQuery.append(periods);
		  //periods
		  
		  apiQuery.append(" ");
		  apiQuery.append(startTime);
		  //start_time
		  
		  apiQuery.append(" ");
		  apiQuery.append(endTime);
		  //end_time
		  
		  apiQuery.append(" ");
		  apiQuery.append(maType);
		  //ma_type
		  
		  apiQuery.append(" ");
		  apiQuery.append(deviationsUp);
		  //deviations_up
		  
		  apiQuery.append(" ");
		  apiQuery.append(deviationsDown);
		  //deviations_down
		  
		  apiQuery.append(" ");
		  apiQuery.append(dataType);
		  //data_type
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return TiBBands.parseResult(apiResult.toString());}
		
		/**
		 * Parabolic SAR call. Arguments go in the order periods, start, end, step, max, each
		 * unescaped.
		 */
		public SydatroResultSet tiPsar(String internalSymbol,
		  Long periods,
		  Long startTime,
		  Long endTime,
		  Integer inputStep,
		  Integer inputMax) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_ti_psar ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(internalSymbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  apiQuery.append(periods);
		  //period
		  
		  apiQuery.append(" ");
		  apiQuery.append(startTime);
		  //startTime
		  
		  apiQuery.append(" ");
		  apiQuery.append(endTime);
		  // endTime
		  
		  apiQuery.append(" ");
		  apiQuery.append(inputStep);
		  //inputStep
		  
		  apiQuery.append(" ");
		  apiQuery.append(inputMax);
		  //inputmax
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return TiPsar.parseResult(apiResult.toString());}
		
		/**
		 * RSI call. Arguments go in the order periods, start, end, MA type, data type, chart type.
		 */
		public SydatroResultSet ti_RSI(String internalSymbol,
		  Long periods,
		  Long startTime,
		  Long endTime,
		  Integer maType,
		  Integer datatype,
		  Integer chartType) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_ti_rsi ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(internalSymbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  apiQuery.append(periods);
		  // period.
		  
		  apiQuery.append(" ");
		  apiQuery.append(startTime);
		  // starttime.
		  
		  apiQuery.append(" ");
		  apiQuery.append(endTime);
		  //endtime.
		  
		  apiQuery.append(" ");
		  apiQuery.append(maType);
		  //matype.
		  
		  apiQuery.append(" ");
		  apiQuery.append(datatype);
		  //datatype.
		  
		  apiQuery.append(" ");
		  apiQuery.append(chartType);
		  //charttype.
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return Ti_RSI.parseResult(apiResult.toString());}
		
		/**
		 * Same as the seven-argument ti_RSI, with extra appended last before the closing bracket.
		 */
		public SydatroResultSet ti_RSI(String internalSymbol,
		  Long periods,
		  Long startTime,
		  Long endTime,
		  Integer maType,
		  Integer datatype,
		  Integer chartType,
		  Integer extra) throws java.lang.RuntimeException,java.lang.NumberFormatException{
		  StringBuffer apiQuery = new StringBuffer("return [tb_ti_rsi ");

		  apiQuery.insert(0,new StringBuffer("set symbol [tb_getsymbol ").append(escapeTCL(internalSymbol)).append(" /create ]\n").toString());
		  apiQuery.append("$symbol ");
		  //symbol
		  
		  apiQuery.append(periods);
		  // period.
		  
		  apiQuery.append(" ");
		  apiQuery.append(startTime);
		  // starttime.
		  
		  apiQuery.append(" ");
		  apiQuery.append(endTime);
		  //endtime.
		  
		  apiQuery.append(" ");
		  apiQuery.append(maType);
		  //matype.
		  
		  apiQuery.append(" ");
		  apiQuery.append(datatype);
		  //datatype.
		  
		  apiQuery.append(" ");
		  apiQuery.append(chartType);
		  //chartType
		  
		  apiQuery.append(" ");
		  apiQuery.append(extra);
		  // extra
		  
		  apiQuery.append(" ");
		  apiQuery.append("]\n");
		  //ENDTCL
		  
		  StringBuffer apiResult = new StringBuffer("");
		  vsi.executeQuery(apiQuery.toString(),apiResult);
		  if(apiResult.toString().startsWith("TBError")){
		    throw new RuntimeException( new StringBuffer( "Error received from server: ").append(apiResult.toString()).toString());
		  }
		   return Ti_RSI.parseResult(apiResult.toString());}
		
}
