package com.sydatro.sdk;
import java.util.Vector;

public class SydatroClientAPI {

    private SydatroServerInterface vsi = new SydatroServerInterface();

    private static String tclWord(String value) {
        String s = String.valueOf(value);
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\n') {
                out.append("\\n");
            } else if (c == '\r') {
                out.append("\\r");
            } else if (c == '\t') {
                out.append("\\t");
            } else {
                if ("\\[]${}\"; ".indexOf(c) >= 0) {
                    out.append('\\');
                }
                out.append(c);
            }
        }
        return out.toString();
    }

    public SydatroResultSet quoteListEx(String symbol, Integer numQuotes, Long startDate, Long endDate, boolean milliSecOption) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_quotelist_ex ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(numQuotes);
        query.append(" ");
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        if (milliSecOption){
            query.append("/milliSecOption");
        }
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return QuoteListEx.parseResult(result.toString());
    }


    public SydatroResultSet quoteListEx(String symbol, Integer numQuotes, Long startDate, Long endDate, Vector BidOrAsk, boolean milliSecOption) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_quotelist_ex ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(numQuotes);
        query.append(" ");
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        query.append(Utility.generateTCLList(BidOrAsk));
        query.append(" ");
        if (milliSecOption){
            query.append("/milliSecOption");
        }
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return QuoteListEx.parseResult(result.toString());
    }

    public SydatroResultSet quoteListEx(String symbol, Integer numQuotes, Long startDate, Long endDate, Vector attributeTypeList, Vector BidOrAsk, boolean milliSecOption) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_quotelist_ex ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(numQuotes);
        query.append(" ");
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        query.append(Utility.generateTCLList(attributeTypeList));
        query.append(" ");
        query.append(Utility.generateTCLList(BidOrAsk));
        query.append(" ");
        if (milliSecOption){
            query.append("/milliSecOption");
        }
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return QuoteListEx.parseResult(result.toString());
    }

    public SydatroResultSet quoteListEx(String symbol, Integer numQuotes, Long startDate, Long endDate, Vector attributeTypeList, Vector BidOrAsk, Vector attributeValueList, boolean milliSecOption) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_quotelist_ex ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(numQuotes);
        query.append(" ");
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        query.append(Utility.generateTCLList(attributeTypeList));
        query.append(" ");
        query.append(Utility.generateTCLList(BidOrAsk));
        query.append(" ");
        query.append(Utility.generateTCLList(attributeValueList));
        query.append(" ");
        if (milliSecOption){
            query.append("/milliSecOption");
        }
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return QuoteListEx.parseResult(result.toString());
    }

    public SydatroResultSet rawRecords(String symbol) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raws ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawRecords.parseResult(result.toString());
    }

    public SydatroResultSet rawRecords(String symbol, Long numRaws) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raws ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(numRaws);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawRecords.parseResult(result.toString());
    }

    public SydatroResultSet rawRecords(String symbol, Long startDate, Long endDate) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raws ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawRecords.parseResult(result.toString());
    }

    public SydatroResultSet rawRecords(String symbol, Long startDate, Long endDate, Vector BidOrAsk) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raws ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        query.append(Utility.generateTCLList(BidOrAsk));
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawRecords.parseResult(result.toString());
    }

    public RawTrade rawTrade(String symbol, String tradeId) throws RuntimeException, java.lang.NumberFormatException{
        tradeId = tclWord(tradeId);
        StringBuffer query = new StringBuffer("return [tb_rawtrade ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(tradeId);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawTrade.parseResult(result.toString());
    }

    public RawTrade rawTrade(String symbol, String tradeId, Long numRaws) throws RuntimeException, java.lang.NumberFormatException{
        tradeId = tclWord(tradeId);
        StringBuffer query = new StringBuffer("return [tb_rawtrade ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(tradeId);
        query.append(" ");
        query.append(numRaws);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawTrade.parseResult(result.toString());
    }

    public RawTrade rawTrade(String symbol, String tradeId, Long startDate, Long endDate) throws RuntimeException, java.lang.NumberFormatException{
        tradeId = tclWord(tradeId);
        StringBuffer query = new StringBuffer("return [tb_rawtrade ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(tradeId);
        query.append(" ");
        query.append(startDate);
        query.append(" ");
        query.append(endDate);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawTrade.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelLimit) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelLimit, String exchange) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        exchange = tclWord(exchange);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append(exchange);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelLimit, String exchange, String condition) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        exchange = tclWord(exchange);
        condition = tclWord(condition);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append(exchange);
        query.append(" ");
        query.append(condition);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelDepth, String levelCondition, String levelExchange, Integer levelLimit) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        levelCondition = tclWord(levelCondition);
        levelExchange = tclWord(levelExchange);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelDepth);
        query.append(" ");
        query.append(levelCondition);
        query.append(" ");
        query.append(levelExchange);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelDepth, String levelCondition, String levelExchange, Integer levelLimit, Vector attributeTypeList) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        levelCondition = tclWord(levelCondition);
        levelExchange = tclWord(levelExchange);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelDepth);
        query.append(" ");
        query.append(levelCondition);
        query.append(" ");
        query.append(levelExchange);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append(Utility.generateTCLList(attributeTypeList));
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelDepth, String levelCondition, String levelExchange, Integer levelLimit, Vector attributeTypeList, Vector attributeValueList) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        levelCondition = tclWord(levelCondition);
        levelExchange = tclWord(levelExchange);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelDepth);
        query.append(" ");
        query.append(levelCondition);
        query.append(" ");
        query.append(levelExchange);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append(Utility.generateTCLList(attributeTypeList));
        query.append(" ");
        query.append(Utility.generateTCLList(attributeValueList));
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public SydatroResultSet rawOrderBookTicks(String symbol, String BidOrAsk, Integer levelDepth, String levelCondition, String levelExchange, Integer levelLimit, Vector attributeTypeList, Vector attributeValueList, Vector attributeLimitList) throws RuntimeException, java.lang.NumberFormatException{
        BidOrAsk = tclWord(BidOrAsk);
        levelCondition = tclWord(levelCondition);
        levelExchange = tclWord(levelExchange);
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        
        
        query.append(BidOrAsk);
        query.append(" ");
        query.append(levelDepth);
        query.append(" ");
        query.append(levelCondition);
        query.append(" ");
        query.append(levelExchange);
        query.append(" ");
        query.append(levelLimit);
        query.append(" ");
        query.append(Utility.generateTCLList(attributeTypeList));
        query.append(" ");
        query.append(Utility.generateTCLList(attributeValueList));
        query.append(" ");
        query.append(Utility.generateTCLList(attributeLimitList));
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        return RawOrderBookTicks.parseResult(result.toString());
    }

    public Long rawOrderBookTicks(String symbol, boolean countOnly) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        if (countOnly){
            query.append("/count");
        }
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        try{
            return new Long(result.toString());
        }
        catch(NumberFormatException e){
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
        }
    }

    public Long rawOrderBookTicks(String symbol, boolean countOnly, String options) throws RuntimeException, java.lang.NumberFormatException{
        StringBuffer query = new StringBuffer("return [tb_raworderbookticks ");
        query.insert(0, new StringBuffer("set symbol [tb_getsymbol " + tclWord(symbol) + " /create ]\n").toString());
        query.append("$symbol ");
        if (countOnly){
            query.append("/count");
        }
        query.append(" ");
        query.append(options);
        query.append(" ");
        query.append("]\n");
        StringBuffer result = new StringBuffer("");
        vsi.executeQuery(query.toString(), result);
        
        if (result.toString().startsWith("TBError")){   // There was some Error, throw exception
            throw new RuntimeException("Error received from server: " + result.toString());
        }
        
        try{
            return new Long(result.toString());
        }
        catch(NumberFormatException e){
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage());
        }
    }

}
