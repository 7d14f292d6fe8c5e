package com.sydatro.sdk;

import java.util.StringTokenizer;

/**
 * The Record Class that represents a Record returned from the TS Server
 */
public class RawRecords extends SydatroResultSet{
    /**
     * Fields are declared in the order the server sends them. fromString, toString and
     * getTCLStringOutput all depend on this same sequence of 18 values.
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
     * Numeric fields start at 0 and string fields at null. A field missing from a parsed record
     * reads back as that default rather than causing an error.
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
     * @param  timestamp the record's timestamp value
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
     * @param  tradePrice the record's tradePrice value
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
     * @param  tickVolume the record's tickVolume value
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
     * @param  bidPrice the record's bidPrice value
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
     * @param  askPrice the record's askPrice value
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
     * @param  tickInfo the record's tickInfo value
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
     * @param  sequenceID the record's sequenceID value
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
     * @param  referenceID the record's referenceID value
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
     * @param  tickType the record's tickType value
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
     * @param  bidSize the record's bidSize value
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
     * @param  askSize the record's askSize value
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
     * @param  tradeExchangeCode the record's tradeExchangeCode value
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
     * @param  bidExchangeCode the record's bidExchangeCode value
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
     * @param  askExchangeCode the record's askExchangeCode value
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
     * @param  salesCode the record's salesCode value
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
     * @param  openCloseIndicator the record's openCloseIndicator value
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
     * @param  hiLoIndicator the record's hiLoIndicator value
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
     * @param  MDS_127G the record's MDS_127G value
     */
    public void setMDS_127G(String MDS_127G){
		this.MDS_127G = MDS_127G;
    }


    /**
     * Parses one record after the caller has already consumed its opening brace. Tokens are
     * assigned to fields by position (1 = timestamp through 18 = MDS_127G). It expects a tokenizer
     * that returns "{", "}" and " " as tokens, which is how parseResult builds it. Reading stops
     * at the record's closing brace. If tokens run out first, the fields read so far are returned
     * without error.
     */
    static RawRecords fromString(StringTokenizer str){
		// Position of the next value. It advances once per non-space token, including tokens past
		// the 18th, which the switch ignores.
		int field =  1;
		RawRecords result =  new RawRecords();
		while (str.hasMoreTokens()) {
		    String token =  str.nextToken();
		    // Delimiters come back as tokens, so separating spaces must be dropped here; otherwise
		    // each one would take a field position.
		    if (token.equals(" ")) continue;
		    if (token.equals("}")) break;
		    // A braced value becomes a single field. Its inner tokens, spaces included, are joined
		    // and the braces are kept, so "{NY X}" yields the string "{NY X}". A nested "{" is
		    // copied as text, and the first "}" ends the value.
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
			// A brace group with no closing brace before the input ends is rejected instead of
			// being returned partially filled.
			if (!ok)
			    throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");		
		    }
		    // Numeric fields are parsed by the wrapper constructors. "1.5" in a Long field, a
		    // value above 2147483647 in an Integer field, or a braced value in any numeric field
		    // fails here and surfaces as a RuntimeException carrying the parser's message. Float
		    // fields also accept forms such as "1e3" or "NaN".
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
			// Values beyond the 18th are skipped without error.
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
     * Parses a sequence of brace-delimited records, such as "{r1 values} {r2 values}", into a
     * result set with one RawRecords per group. An empty or all-space string yields an empty set.
     * Any top-level token other than a space or a brace aborts, with the whole input in the
     * message.
     */
    static SydatroResultSet parseResult(String str){
		SydatroResultSet results =  new SydatroResultSet();
		StringTokenizer s =  new StringTokenizer(str,"{} ",true);
	
		while (s.hasMoreTokens()) {
		    String token =  s.nextToken();
		    if (token.equals(" ")) continue;
		    // A stray closing brace at the top level is tolerated, since fromString already
		    // consumes each record's own closing brace.
		    if (token.equals("}")) continue;
		    if (token.equals("{")) {
			results.add(fromString(s));
		    } else {
			throw new RuntimeException("Error in parsing result from the server: unexpected format of result string: "+str);
		    }
		}
		return results;	    
    }

    /**
     * Produces "name=value" pairs joined by commas. Unset string fields print as "null", and unset
     * numeric fields print as 0 or 0.0.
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
     * Writes the 18 values space-separated, in fromString's field order; a change to either order
     * must be mirrored in the other. Braced values keep their braces and so remain a single Tcl
     * word. Unset strings print as "null", which fromString would read back as the literal string
     * "null".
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
    public RawRecords(){
		initFields();
	}
}
