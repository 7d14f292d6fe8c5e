package com.sydatro.sdk;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 * Public query methods that build a TCL command string, send it through the server interface,
 * check the reply for a TBError prefix, and parse the reply into a result type.
 */
public class SydatroClientAPI {

  /**
   * Each client holds its own server interface, and every query method sends its whole script
   * through it in one executeQuery call.
   */
  private SydatroServerInterface vsi = new SydatroServerInterface();

  /*
   * Renders a string as a single TCL word by backslash-escaping word separators
   * and characters that TCL substitutes.
   */
  private static String tclWord(String value) {
    // A null argument becomes the four letters null and is sent as that word. Numeric arguments
    // elsewhere in this class are appended directly and behave the same way when null.
    String s = String.valueOf(value);
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Newline, carriage return and tab become the two-character escapes TCL reads back as the
      // same characters. This keeps each command on one line while the server still receives the
      // original value.
      switch (c) {
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '\t': sb.append("\\t"); break;
        // A space or semicolon would split the value into extra words or end the command. A dollar
        // sign or brackets would make TCL substitute a variable or run a nested command. For
        // example, the symbol A B is sent as A\ B and $x as \$x.
        case ' ': case ';': case '$': case '[': case ']':
        case '{': case '}': case '"': case '\\': case '#':
          sb.append('\\').append(c);
          break;
        default:
          sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Returns the master index symbols as a flat Vector of strings. An empty reply gives an empty
   * Vector.
   */
  public Vector getMasterIndexSymbolList() throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  // Every script ends with a newline after the closing bracket, and the reply is the value of the
  // return.
  cmd.append("return [tb_getmasterindexsymbollist ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  // Any reply starting with TBError is treated as a server error, even if a real value would begin
  // with that text. This check runs before any parsing, so parsers never see error replies.
  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  Vector symbolList = new Vector();
  // Braces and spaces are all delimiters, so nested TCL lists are flattened into one level. An
  // element with an embedded space is split into separate entries. Tabs and newlines are not
  // delimiters and stay inside tokens.
  StringTokenizer st = new StringTokenizer(result.toString(), "{} ");
  while (st.hasMoreTokens()){
  symbolList.add(st.nextToken());
  }
  return symbolList;
} //tb_getmasterindexsymbollist



  public String getSymbol(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_getsymbol ");
  cmd.append(tclWord(symbol));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_getsymbol



  /**
   * When _create is true, the /create flag follows the symbol. When it is false, the command is
   * identical to the one-argument getSymbol.
   */
  public String getSymbol(String symbol, boolean _create) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_getsymbol ");
  cmd.append(tclWord(symbol));
  cmd.append(" ");
  if (_create){
      cmd.append("/create");
  } //if
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_getsymbol



  public SydatroResultSet getSymbolList() throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_getsymbollist ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);






  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  // Parsing of the reply is left to GetSymbolList, so the reply format rules live there.
  return GetSymbolList.parseResult(result.toString());
} //tb_getsymbollist



  public SydatroResultSet getSymbolList(String pattern) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_getsymbollist ");
  cmd.append(tclWord(pattern));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);








  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return GetSymbolList.parseResult(result.toString());
} //tb_getsymbollist



  public String getSymbology(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_getsymbology ");
  cmd.append(tclWord(symbol));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_getsymbology



  public String indexName(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  // The buffer is empty here, so insert at 0 acts as an append and makes this line the first
  // statement of the script. The symbol is resolved with /create into the variable symbol, and the
  // next command reads it through $symbol. Both run in the same request.
  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_indexname ");
  // $symbol is written raw because TCL must substitute it on the server. Escaping it would pass
  // the literal text instead.
  cmd.append("$symbol ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_indexname



  public String loadFundamentalData(String record_type) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_load_fd ");
  cmd.append(tclWord(record_type));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_load_fd


  /**
   * Both arguments are escaped separately, so a date containing spaces still arrives as one word.
   */
  public String loadFundamentalData(String record_type, String Year_month_date) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_load_fd ");
  cmd.append(tclWord(record_type));
  cmd.append(" ");
  cmd.append(tclWord(Year_month_date));
  cmd.append(" ");

  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_load_fd



  /**
   * The reply is split the same way as in getMasterIndexSymbolList, with the same flattening of
   * nested lists.
   */
  public Vector listArchiveSymbols(String fullpath) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_listarchivesymbols ");
  cmd.append(tclWord(fullpath));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  Vector symbolList = new Vector();
  StringTokenizer st = new StringTokenizer(result.toString(), "{} ");
  while (st.hasMoreTokens()){
  symbolList.add(st.nextToken());
  }
  return symbolList;
} //tb_listarchivesymbols



  public String loadMasterIndex(String filename, String date) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_loadmasteridx ");
  cmd.append(tclWord(filename));
  cmd.append(" ");
  cmd.append(tclWord(date));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_loadmasteridx


  public String loadMasterIndex(String filename, String date, Integer n_entries) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_loadmasteridx ");
  cmd.append(tclWord(filename));
  cmd.append(" ");
  cmd.append(tclWord(date));
  cmd.append(" ");
  // The Integer is appended as decimal digits with no escaping, since digits and a minus sign need
  // none in TCL.
  cmd.append(n_entries);
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_loadmasteridx



  /**
   * The reply is discarded. A TBError reply is the only outcome the caller sees, as a
   * RuntimeException.
   */
  public void loadTickArchive(String filename) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_loadtickarchive ");
  cmd.append(tclWord(filename));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
} //tb_loadtickarchive


  public Double marketCap(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_marketcap ");
  cmd.append("$symbol ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  // A reply that is not a number, including an empty one, is rethrown as a RuntimeException with
  // the parser message. The NumberFormatException does not reach the caller from this step.
  try{
  return new Double(result.toString());
  }
  catch (NumberFormatException nfe){
      throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
  }
} //tb_marketcap



  /**
   * The day is appended as a plain number, and the server reply is returned as text without
   * conversion.
   */
  public String nextBusinessDay(Long _day) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_nextbusinessday ");
  cmd.append(_day);
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return result.toString();
} //tb_nextbusinessday



  public Long numberOfUpdates() throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_noofupdates ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  // The reply must parse as a whole Long. Any other text, including an empty reply, is rethrown as
  // a RuntimeException.
  try{
  return new Long(result.toString());
  }
  catch (NumberFormatException nfe){
      throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
  }
} //tb_noofupdates


  public Long numberOfUpdates(Integer _date) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_noofupdates ");
  cmd.append(_date);
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  try{
  return new Long(result.toString());
  }
  catch (NumberFormatException nfe){
      throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
  }
} //tb_noofupdates


  /**
   * Arguments are positional, so the date must come before the symbol. To ask about a symbol, a
   * date must also be given.
   */
  public Long numberOfUpdates(Integer _date, String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.append("return [tb_noofupdates ");
  cmd.append(_date);
  cmd.append(" ");
  cmd.append(tclWord(symbol));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  try{
  return new Long(result.toString());
  }
  catch (NumberFormatException nfe){
      throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
  }
} //tb_noofupdates



  /**
   * The order book overloads all resolve the symbol the same way and hand the reply to
   * OrderBook.parseResult.
   */
  public SydatroResultSet orderBook(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbook ");
  cmd.append("$symbol ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);




  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBook.parseResult(result.toString());
} //tb_orderbook



  public SydatroResultSet orderBook(String symbol, String levels) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbook ");
  cmd.append("$symbol ");
  cmd.append(tclWord(levels));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);





  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBook.parseResult(result.toString());
} //tb_orderbook


  public SydatroResultSet orderBook(String symbol, String levels, Vector excluded_exchanges) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbook ");
  cmd.append("$symbol ");
  cmd.append(tclWord(levels));
  cmd.append(" ");
  // The Vector is appended unescaped as built by Utility.generateTCLList, so it must already form
  // a single TCL word.
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);





  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBook.parseResult(result.toString());
} //tb_orderbook


  /**
   * Arguments are positional: levels, excluded exchanges, fields, then expand fields. Supplying a
   * later one requires all earlier ones.
   */
  public SydatroResultSet orderBook(String symbol, String levels, Vector excluded_exchanges, Vector fields) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbook ");
  cmd.append("$symbol ");
  cmd.append(tclWord(levels));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(fields));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBook.parseResult(result.toString());
} //tb_orderbook


  public SydatroResultSet orderBook(String symbol, String levels, Vector excluded_exchanges, Vector fields, Vector expandFields) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbook ");
  cmd.append("$symbol ");
  cmd.append(tclWord(levels));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(fields));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(expandFields));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBook.parseResult(result.toString());
} //tb_orderbook



  /**
   * The reply is converted by OrderBookRecord.fromString after the error check, so any format
   * rules for a single record apply there.
   */
  public OrderBookRecord orderBookBestAsk(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbookbestask ");
  cmd.append("$symbol ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);





  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBookRecord.fromString(result.toString());
} //tb_orderbookbestask


  public OrderBookRecord orderBookBestAsk(String symbol, Vector excluded_exchanges) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbookbestask ");
  cmd.append("$symbol ");
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBookRecord.fromString(result.toString());
} //tb_orderbookbestask


  public OrderBookRecord orderBookBestAsk(String symbol, Vector excluded_exchanges, Vector fields) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbookbestask ");
  cmd.append("$symbol ");
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(fields));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);







  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBookRecord.fromString(result.toString());
} //tb_orderbookbestask


  /**
   * This has the same positional order as orderBook without levels: excluded exchanges, fields,
   * expand fields.
   */
  public OrderBookRecord orderBookBestAsk(String symbol, Vector excluded_exchanges, Vector fields, Vector expandFields) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbookbestask ");
  cmd.append("$symbol ");
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(fields));
  cmd.append(" ");
  cmd.append(Utility.generateTCLList(expandFields));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBookRecord.fromString(result.toString());
} //tb_orderbookbestask


  /**
   * This mirrors orderBookBestAsk and differs only in the server command name.
   */
  public OrderBookRecord orderBookBestBid(String symbol) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbookbestbid ");
  cmd.append("$symbol ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);





  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBookRecord.fromString(result.toString());
} //tb_orderbookbestbid


  public OrderBookRecord orderBookBestBid(String symbol, Vector excluded_exchanges) throws RuntimeException, NumberFormatException{

  StringBuffer cmd = new StringBuffer("");
  StringBuffer result = new StringBuffer("");

  cmd.insert(0,"set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n");
  cmd.append("return [tb_orderbookbestbid ");
  cmd.append("$symbol ");
  cmd.append(Utility.generateTCLList(excluded_exchanges));
  cmd.append(" ");
  cmd.append("]\n");

  vsi.executeQuery(cmd.toString(), result);

  if (result.toString().startsWith("TBError")) {
      throw new RuntimeException("Error received from server: " + result.toString());
  }
  return OrderBookRecord.fromString(result.toString());
} //tb_orderbookbestbid

}
