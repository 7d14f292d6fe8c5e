package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * The Trade Class that represents Trade Records returned from the TS Server
 */
public class RawTrade {
    /**
     * Declared in the same order as the server's values. The positional parsers below depend on
     * this sequence of 18 fields.
     */
    private Long timestamp; 
    private Float tradePrice; 
    private Long tickVolume; 
    private Float bidPrice; 
    private Float askPrice; 
    private Integer tickInfo; 
    private String sequenceID; 
    private String referenceID; 
    private String tickType; 
    private Long bidSize; 
    private Long askSize; 
    private String tradeExchangeCode; 
    private String bidExchangeCode; 
    private String askExchangeCode; 
    private String salesCode; 
    private Integer openCloseIndicator; 
    private Integer hiLoIndicator; 
    private String MDS_127G; 
  
    /**
     * Numeric fields default to 0 and string fields to null. A value the server omits reads back
     * as that default.
     */
    private void initFields(){
		this.timestamp =  new Long(0);
		this.tradePrice =  new Float(0.0);
		this.tickVolume =  new Long(0);
		this.bidPrice =  new Float(0.0);
		this.askPrice =  new Float(0.0);
		this.tickInfo =  new Integer(0);
		this.sequenceID = null;
		this.referenceID = null;
		this.tickType = null;
		this.bidSize =  new Long(0);
		this.askSize =  new Long(0);
		this.tradeExchangeCode = null;
		this.bidExchangeCode = null;
		this.askExchangeCode = null;
		this.salesCode = null;
		this.openCloseIndicator =  new Integer(0);
		this.hiLoIndicator =  new Integer(0);
		this.MDS_127G = null;
    }

    /**
     * The getter function for timestamp
     */
    public Long getTimestamp(){
		return this.timestamp;
    }

    /**
     * The setter function for timestamp 
     * @param  timestamp the timestamp value
     */
    public void setTimestamp(Long timestamp){
		this.timestamp = timestamp;
    }

    /**
     * The getter function for tradePrice
     */
    public Float getTradePrice(){
		return this.tradePrice;
    }

    /**
     * The setter function for tradePrice 
     * @param  tradePrice the tradePrice value
     */
    public void setTradePrice(Float tradePrice){
		this.tradePrice = tradePrice;
    }

    /**
     * The getter function for tickVolume
     */
    public Long getTickVolume(){
		return this.tickVolume;
    }

    /**
     * The setter function for tickVolume 
     * @param  tickVolume the tickVolume value
     */
    public void setTickVolume(Long tickVolume){
		this.tickVolume = tickVolume;
    }

    /**
     * The getter function for bidPrice
     */
    public Float getBidPrice(){
		return this.bidPrice;
    }

    /**
     * The setter function for bidPrice 
     * @param  bidPrice the bidPrice value
     */
    public void setBidPrice(Float bidPrice){
		this.bidPrice = bidPrice;
    }

    /**
     * The getter function for askPrice
     */
    public Float getAskPrice(){
		return this.askPrice;
    }

    /**
     * The setter function for askPrice 
     * @param  askPrice the askPrice value
     */
    public void setAskPrice(Float askPrice){
		this.askPrice = askPrice;
    }

    /**
     * The getter function for tickInfo
     */
    public Integer getTickInfo(){
		return this.tickInfo;
    }

    /**
     * The setter function for tickInfo 
     * @param  tickInfo the tickInfo value
     */
    public void setTickInfo(Integer tickInfo){
		this.tickInfo = tickInfo;
    }

    /**
     * The getter function for sequenceID
     */
    public String getSequenceID(){
		return this.sequenceID;
    }

    /**
     * The setter function for sequenceID 
     * @param  sequenceID the sequenceID value
     */
    public void setSequenceID(String sequenceID){
		this.sequenceID = sequenceID;
    }

    /**
     * The getter function for referenceID
     */
    public String getReferenceID(){
		return this.referenceID;
    }

    /**
     * The setter function for referenceID 
     * @param  referenceID the referenceID value
     */
    public void setReferenceID(String referenceID){
		this.referenceID = referenceID;
    }

    /**
     * The getter function for tickType
     */
    public String getTickType(){
		return this.tickType;
    }

    /**
     * The setter function for tickType 
     * @param  tickType the tickType value
     */
    public void setTickType(String tickType){
		this.tickType = tickType;
    }

    /**
     * The getter function for bidSize
     */
    public Long getBidSize(){
		return this.bidSize;
    }

    /**
     * The setter function for bidSize 
     * @param  bidSize the bidSize value
     */
    public void setBidSize(Long bidSize){
		this.bidSize = bidSize;
    }

    /**
     * The getter function for askSize
     */
    public Long getAskSize(){
		return this.askSize;
    }

    /**
     * The setter function for askSize 
     * @param  askSize the askSize value
     */
    public void setAskSize(Long askSize){
		this.askSize = askSize;
    }

    /**
     * The getter function for tradeExchangeCode
     */
    public String getTradeExchangeCode(){
		return this.tradeExchangeCode;
    }

    /**
     * The setter function for tradeExchangeCode 
     * @param  tradeExchangeCode the tradeExchangeCode value
     */
    public void setTradeExchangeCode(String tradeExchangeCode){
		this.tradeExchangeCode = tradeExchangeCode;
    }

    /**
     * The getter function for bidExchangeCode
     */
    public String getBidExchangeCode(){
		return this.bidExchangeCode;
    }

    /**
     * The setter function for bidExchangeCode 
     * @param  bidExchangeCode the bidExchangeCode value
     */
    public void setBidExchangeCode(String bidExchangeCode){
		this.bidExchangeCode = bidExchangeCode;
    }

    /**
     * The getter function for askExchangeCode
     */
    public String getAskExchangeCode(){
		return this.askExchangeCode;
    }

    /**
     * The setter function for askExchangeCode 
     * @param  askExchangeCode the askExchangeCode value
     */
    public void setAskExchangeCode(String askExchangeCode){
		this.askExchangeCode = askExchangeCode;
    }

    /**
     * The getter function for salesCode
     */
    public String getSalesCode(){
		return this.salesCode;
    }

    /**
     * The setter function for salesCode 
     * @param  salesCode the salesCode value
     */
    public void setSalesCode(String salesCode){
		this.salesCode = salesCode;
    }

    /**
     * The getter function for openCloseIndicator
     */
    public Integer getOpenCloseIndicator(){
		return this.openCloseIndicator;
    }

    /**
     * The setter function for openCloseIndicator 
     * @param  openCloseIndicator the openCloseIndicator value
     */
    public void setOpenCloseIndicator(Integer openCloseIndicator){
		this.openCloseIndicator = openCloseIndicator;
    }

    /**
     * The getter function for hiLoIndicator
     */
    public Integer getHiLoIndicator(){
		return this.hiLoIndicator;
    }

    /**
     * The setter function for hiLoIndicator 
     * @param  hiLoIndicator the hiLoIndicator value
     */
    public void setHiLoIndicator(Integer hiLoIndicator){
		this.hiLoIndicator = hiLoIndicator;
    }

    /**
     * The getter function for MDS_127G
     */
    public String getMDS_127G(){
		return this.MDS_127G;
    }

    /**
     * The setter function for MDS_127G 
     * @param  MDS_127G the MDS_127G value
     */
    public void setMDS_127G(String MDS_127G){
		this.MDS_127G = MDS_127G;
    }


    /**
     * Reads one record whose opening brace has already been consumed, using a tokenizer that
     * returns "{", "}" and " " as tokens. The nth non-space token fills the nth field. A braced
     * group such as "{NY X}" is kept whole, braces included, as one value. An unclosed group
     * throws. Input that ends without the record's closing brace returns the fields read so far.
     */
    static RawTrade fromString(StringTokenizer str){
		int field =  1;
		RawTrade result =  new RawTrade();
		while (str.hasMoreTokens()) {
		    String token =  str.nextToken();
		    // Spaces arrive as tokens here and must not consume a field position.
		    if (token.equals(" ")) continue;
		    if (token.equals("}")) break;
		    if (token.equals("{")) {
			StringBuffer buffer =  new StringBuffer("{");
			boolean ok = false;
			while(str.hasMoreTokens()){
			    token = str.nextToken();
			    if (token.equals("}")) {
				ok =  true;
				buffer.append("}");
				token =  buffer.toString();
				break;
			    } else {
				buffer.append(token);
			    }
			}
			if (!ok)
			    throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");		
		    }
		    // A non-numeric, fractional or braced token in a Long or Integer field, or an Integer
		    // value above 2147483647, is rethrown as a RuntimeException.
		    try{
			switch (field) {
			case 1:{ // timestamp 
	    			result.timestamp =  new Long(token);
			    break;
			}
			case 2:{ // tradePrice 
	    			result.tradePrice =  new Float(token);
			    break;
			}
			case 3:{ // tickVolume 
	    			result.tickVolume =  new Long(token);
			    break;
			}
			case 4:{ // bidPrice 
	    			result.bidPrice =  new Float(token);
			    break;
			}
			case 5:{ // askPrice 
	    			result.askPrice =  new Float(token);
			    break;
			}
			case 6:{ // tickInfo 
	    			result.tickInfo =  new Integer(token);
			    break;
			}
			case 7:{ // sequenceID 
	    			result.sequenceID =  new String(token);
			    break;
			}
			case 8:{ // referenceID 
	    			result.referenceID =  new String(token);
			    break;
			}
			case 9:{ // tickType 
	    			result.tickType =  new String(token);
			    break;
			}
			case 10:{ // bidSize 
	    			result.bidSize =  new Long(token);
			    break;
			}
			case 11:{ // askSize 
	    			result.askSize =  new Long(token);
			    break;
			}
			case 12:{ // tradeExchangeCode 
	    			result.tradeExchangeCode =  new String(token);
			    break;
			}
			case 13:{ // bidExchangeCode 
	    			result.bidExchangeCode =  new String(token);
			    break;
			}
			case 14:{ // askExchangeCode 
	    			result.askExchangeCode =  new String(token);
			    break;
			}
			case 15:{ // salesCode 
	    			result.salesCode =  new String(token);
			    break;
			}
			case 16:{ // openCloseIndicator 
	    			result.openCloseIndicator =  new Integer(token);
			    break;
			}
			case 17:{ // hiLoIndicator 
	    			result.hiLoIndicator =  new Integer(token);
			    break;
			}
			case 18:{ // MDS_127G 
	    			result.MDS_127G =  new String(token);
			    break;
			}
			// Tokens after the 18th still advance the counter but are otherwise ignored.
			default:
	    		}
		    } catch (NumberFormatException e) {
			throw new RuntimeException("Exception in parsing result from the server: "+e.getMessage());
		    }
		    field++;
		}
		return result;	    
    }

    /**
     * Parses one line of plain values separated by spaces, with no brace handling, so "{NY X}"
     * splits into "{NY" and "X}". Runs of spaces are skipped by StringTokenizer, so they do not
     * shift positions. An empty string yields a record holding only defaults.
     */
    static RawTrade parseResult(String str){
		StringTokenizer s =  new StringTokenizer(str," ");
		RawTrade result =  new RawTrade();
	
		// Running out of tokens mid-pass ends parsing quietly. Fields already assigned keep their
		// values, and the rest keep their defaults.
		try{
		// Each pass assigns all 18 fields in order. With more than 18 tokens, later values
		// overwrite earlier ones, so the record can mix values from two passes.
		while (s.hasMoreTokens()) {
			
			    // A malformed number is not caught here. It propagates as NumberFormatException,
			    // unlike fromString, which wraps it in a RuntimeException.
			    result.timestamp =  new Long(s.nextToken());
			    result.tradePrice =  new Float(s.nextToken());
			    result.tickVolume =  new Long(s.nextToken());
			    result.bidPrice =  new Float(s.nextToken());
			    result.askPrice =  new Float(s.nextToken());
			    result.tickInfo =  new Integer(s.nextToken());
			    result.sequenceID =  new String(s.nextToken());
			    result.referenceID =  new String(s.nextToken());
			    result.tickType =  new String(s.nextToken());
			    result.bidSize =  new Long(s.nextToken());
			    result.askSize =  new Long(s.nextToken());
			    result.tradeExchangeCode =  new String(s.nextToken());
			    result.bidExchangeCode =  new String(s.nextToken());
			    result.askExchangeCode =  new String(s.nextToken());
			    result.salesCode =  new String(s.nextToken());
			    result.openCloseIndicator =  new Integer(s.nextToken());
			    result.hiLoIndicator =  new Integer(s.nextToken());
			    result.MDS_127G =  new String(s.nextToken());
			
		}
		}catch(NoSuchElementException e){		
			// Its an end of line so return whatever we read
		}
		return result;	    
    }

    /**
     * Produces "name=value" pairs joined by commas. Unset strings print as "null".
     */
    public String toString(){
		StringBuffer buffer =  new StringBuffer();
		buffer.append("timestamp=");
		buffer.append(timestamp);
		buffer.append(",");
		buffer.append("tradePrice=");
		buffer.append(tradePrice);
		buffer.append(",");
		buffer.append("tickVolume=");
		buffer.append(tickVolume);
		buffer.append(",");
		buffer.append("bidPrice=");
		buffer.append(bidPrice);
		buffer.append(",");
		buffer.append("askPrice=");
		buffer.append(askPrice);
		buffer.append(",");
		buffer.append("tickInfo=");
		buffer.append(tickInfo);
		buffer.append(",");
		buffer.append("sequenceID=");
		buffer.append(sequenceID);
		buffer.append(",");
		buffer.append("referenceID=");
		buffer.append(referenceID);
		buffer.append(",");
		buffer.append("tickType=");
		buffer.append(tickType);
		buffer.append(",");
		buffer.append("bidSize=");
		buffer.append(bidSize);
		buffer.append(",");
		buffer.append("askSize=");
		buffer.append(askSize);
		buffer.append(",");
		buffer.append("tradeExchangeCode=");
		buffer.append(tradeExchangeCode);
		buffer.append(",");
		buffer.append("bidExchangeCode=");
		buffer.append(bidExchangeCode);
		buffer.append(",");
		buffer.append("askExchangeCode=");
		buffer.append(askExchangeCode);
		buffer.append(",");
		buffer.append("salesCode=");
		buffer.append(salesCode);
		buffer.append(",");
		buffer.append("openCloseIndicator=");
		buffer.append(openCloseIndicator);
		buffer.append(",");
		buffer.append("hiLoIndicator=");
		buffer.append(hiLoIndicator);
		buffer.append(",");
		buffer.append("MDS_127G=");
		buffer.append(MDS_127G);
		return buffer.toString();
    }

    /**
     * Space-separated output in the same field order that parseResult reads. Unset strings print
     * as "null", and a string containing spaces would split into extra tokens on a re-parse.
     */
    public String getTCLStringOutput(){
		StringBuffer buffer =  new StringBuffer();
		buffer.append(timestamp);
		buffer.append(" ");
		buffer.append(tradePrice);
		buffer.append(" ");
		buffer.append(tickVolume);
		buffer.append(" ");
		buffer.append(bidPrice);
		buffer.append(" ");
		buffer.append(askPrice);
		buffer.append(" ");
		buffer.append(tickInfo);
		buffer.append(" ");
		buffer.append(sequenceID);
		buffer.append(" ");
		buffer.append(referenceID);
		buffer.append(" ");
		buffer.append(tickType);
		buffer.append(" ");
		buffer.append(bidSize);
		buffer.append(" ");
		buffer.append(askSize);
		buffer.append(" ");
		buffer.append(tradeExchangeCode);
		buffer.append(" ");
		buffer.append(bidExchangeCode);
		buffer.append(" ");
		buffer.append(askExchangeCode);
		buffer.append(" ");
		buffer.append(salesCode);
		buffer.append(" ");
		buffer.append(openCloseIndicator);
		buffer.append(" ");
		buffer.append(hiLoIndicator);
		buffer.append(" ");
		buffer.append(MDS_127G);
		return buffer.toString();
    }
    public RawTrade(){
		initFields();
	}
}
