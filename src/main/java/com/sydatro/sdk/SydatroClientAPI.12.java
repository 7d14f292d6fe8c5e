package com.sydatro.sdk;
import java.util.Vector;

public class SydatroClientAPI{

    private SydatroServerInterface vsi = new SydatroServerInterface();

    // Each call below builds a Tcl command (looking up the symbol first where one is given),
    // runs it on the server and turns a reply starting with "TBError" into a RuntimeException.
    public SydatroResultSet tradeListEx(String symbol, Integer count, Long startTime, Long endTime) 
                                                             throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradelist_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradeListEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        command.append("$symbolptr ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, Integer count) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, Integer count, Long startTime) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, Integer count, Long startTime, Long endTime) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        command.append("$symbolptr ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, Integer count, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, Integer count, Long startTime, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotes(String symbol, Integer count, Long startTime, Long endTime, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotes.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        command.append("$symbolptr ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, Integer count) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, Integer count, Long startTime) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, Integer count, Long startTime, Long endTime) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        command.append("$symbolptr ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, Integer count, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, Integer count, Long startTime, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public SydatroResultSet tradesAndQuotesEx(String symbol, Integer count, Long startTime, Long endTime, boolean milliSec) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_tradesandquotes_ex ");
        String preCommand = "set symbolptr [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbolptr ");
        command.append(count);
        command.append(" ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        if(milliSec)
            command.append("/milliSecOption");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return TradesAndQuotesEx.parseResult(response.toString());
    }

    public String unLoadMasterIndex(String index) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_unloadmasteridx ");
        command.append(tclQuote(index));
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return response.toString();
    }

    public String getVersion() throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_version ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return response.toString();
    }

    public SydatroResultSet vwapByInterval(String symbol) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_vwapbyinterval ");
        String preCommand = "set symbol [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        command.append("$symbol ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return VwapByInterval.parseResult(response.toString());
    }

    public SydatroResultSet vwapByInterval(String symbol, Long count) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_vwapbyinterval ");
        String preCommand = "set symbol [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbol ");
        command.append(count);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return VwapByInterval.parseResult(response.toString());
    }

    public SydatroResultSet vwapByInterval(String symbol, Long startTime, Long endTime) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_vwapbyinterval ");
        String preCommand = "set symbol [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbol ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return VwapByInterval.parseResult(response.toString());
    }

    public SydatroResultSet vwapByInterval(String symbol, Long startTime, Long endTime, Integer count) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_vwapbyinterval ");
        String preCommand = "set symbol [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbol ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        command.append(count);
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return VwapByInterval.parseResult(response.toString());
    }

    public SydatroResultSet vwapByInterval(String symbol, Long startTime, Long endTime, Integer count, Vector intervals) throws RuntimeException,  NumberFormatException {
        StringBuffer command = new StringBuffer("return [tb_vwapbyinterval ");
        String preCommand = "set symbol [tb_getsymbol "+tclQuote(symbol)+" /create ]\n";
        command.insert(0, preCommand);        
        
        command.append("$symbol ");
        command.append(startTime);
        command.append(" ");
        command.append(endTime);
        command.append(" ");
        command.append(count);
        command.append(" ");
        command.append(Utility.generateTCLList(intervals));
        command.append(" ");
        command.append("]\n");
        StringBuffer response = new StringBuffer("");
        vsi.executeQuery(command.toString(), response);
        if(response.toString().startsWith("TBError")){
            throw new RuntimeException("Error received from server: "+response.toString());
        }
        return VwapByInterval.parseResult(response.toString());
    }

    // Renders a value as a single Tcl word, so that it reaches the command as one literal argument.
    private static String tclQuote(String value) {
        String text = String.valueOf(value);
        StringBuilder quoted = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\n': quoted.append("\\n"); break;
                case '\r': quoted.append("\\r"); break;
                case '\t': quoted.append("\\t"); break;
                case '\f': quoted.append("\\f"); break;
                case '\u000B': quoted.append("\\v"); break;
                case '[': case ']': case '{': case '}': case '$':
                case '"': case '\\': case ';': case ' ':
                    quoted.append('\\').append(c);
                    break;
                default: quoted.append(c);
            }
        }
        return quoted.toString();
    }

}
