package com.sydatro.sdk;

/**
 * An extended time and sales record; records in the result string
 * are delimited by '<' and '>'.
 */
public class TimeAndSalesEx extends SydatroResultSet {
	/**
	 * Numeric fields start at zero and string fields start null. Fields the record never reached
	 * print as "0" or "null".
	 */
	private Long timestamp;
	private Float tradePrice;
	private Long tickVolume;
	private Float bidPrice;
	private Float askPrice;
	private Integer tick;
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
	private Long milliseconds;

	private void initFields() {
		this.timestamp = new Long(0);
		this.tradePrice = new Float(0.0);
		this.tickVolume = new Long(0);
		this.bidPrice = new Float(0.0);
		this.askPrice = new Float(0.0);
		this.tick = new Integer(0);
		this.sequenceID = null;
		this.referenceID = null;
		this.tickType = null;
		this.bidSize = new Long(0);
		this.askSize = new Long(0);
		this.tradeExchangeCode = null;
		this.bidExchangeCode = null;
		this.askExchangeCode = null;
		this.salesCode = null;
		this.openCloseIndicator = new Integer(0);
		this.hiLoIndicator = new Integer(0);
		this.MDS_127G = null;
		this.milliseconds = new Long(0);
	}

	public Long getTimestamp() {
		return this.timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public Float getTradePrice() {
		return this.tradePrice;
	}

	public void setTradePrice(Float tradePrice) {
		this.tradePrice = tradePrice;
	}

	public Long getTickVolume() {
		return this.tickVolume;
	}

	public void setTickVolume(Long tickVolume) {
		this.tickVolume = tickVolume;
	}

	public Float getBidPrice() {
		return this.bidPrice;
	}

	public void setBidPrice(Float bidPrice) {
		this.bidPrice = bidPrice;
	}

	public Float getAskPrice() {
		return this.askPrice;
	}

	public void setAskPrice(Float askPrice) {
		this.askPrice = askPrice;
	}

	public Integer getTick() {
		return this.tick;
	}

	public void setTick(Integer tick) {
		this.tick = tick;
	}

	public String getSequenceID() {
		return this.sequenceID;
	}

	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}

	public String getReferenceID() {
		return this.referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getTickType() {
		return this.tickType;
	}

	public void setTickType(String tickType) {
		this.tickType = tickType;
	}

	public Long getBidSize() {
		return this.bidSize;
	}

	public void setBidSize(Long bidSize) {
		this.bidSize = bidSize;
	}

	public Long getAskSize() {
		return this.askSize;
	}

	public void setAskSize(Long askSize) {
		this.askSize = askSize;
	}

	public String getTradeExchangeCode() {
		return this.tradeExchangeCode;
	}

	public void setTradeExchangeCode(String tradeExchangeCode) {
		this.tradeExchangeCode = tradeExchangeCode;
	}

	public String getBidExchangeCode() {
		return this.bidExchangeCode;
	}

	public void setBidExchangeCode(String bidExchangeCode) {
		this.bidExchangeCode = bidExchangeCode;
	}

	public String getAskExchangeCode() {
		return this.askExchangeCode;
	}

	public void setAskExchangeCode(String askExchangeCode) {
		this.askExchangeCode = askExchangeCode;
	}

	public String getSalesCode() {
		return this.salesCode;
	}

	public void setSalesCode(String salesCode) {
		this.salesCode = salesCode;
	}

	public Integer getOpenCloseIndicator() {
		return this.openCloseIndicator;
	}

	public void setOpenCloseIndicator(Integer openCloseIndicator) {
		this.openCloseIndicator = openCloseIndicator;
	}

	public Integer getHiLoIndicator() {
		return this.hiLoIndicator;
	}

	public void setHiLoIndicator(Integer hiLoIndicator) {
		this.hiLoIndicator = hiLoIndicator;
	}

	public String getMDS_127G() {
		return this.MDS_127G;
	}

	public void setMDS_127G(String MDS_127G) {
		this.MDS_127G = MDS_127G;
	}

	public Long getMilliseconds() {
		return this.milliseconds;
	}

	public void setMilliseconds(Long milliseconds) {
		this.milliseconds = milliseconds;
	}

	/**
	 * Reads one record after its "<". Up to 19 values fill the fields in declaration order, from
	 * timestamp through milliseconds. Values past the 19th are consumed and dropped, missing ones
	 * keep their defaults, and end of input before ">" returns the partial record.
	 */
	static TimeAndSalesEx fromString(java.util.StringTokenizer tokens) {
		int i = 1;
		TimeAndSalesEx _fromString_result = new TimeAndSalesEx();
		while (tokens.hasMoreTokens()) {
			String _tmp = tokens.nextToken();
			if (_tmp.equals(" "))
				continue;
			else if (_tmp.equals(">"))
				break;
			else if (_tmp.equals("<")) {
				// A nested "<...>" group becomes one value, rebuilt with "{" and "}" rather than
				// angle brackets, and inner spaces are kept. So a string field holding spaces
				// arrives as e.g. "{A B}". In a numeric position that text fails to parse.
				java.lang.StringBuffer buff = new java.lang.StringBuffer("{");
				boolean isClosed = false;
				while (tokens.hasMoreTokens()) {
					_tmp = tokens.nextToken();
					if (_tmp.equals(">")) {
						isClosed = true;
						buff.append("}");
						_tmp = buff.toString();
						break;
					} else
						buff.append(_tmp);
				}
				if (isClosed == false)
					throw new RuntimeException(
							"Exception in parsing result from the server: unexpected end of record");
			}
			// Integer positions (tick, openCloseIndicator, hiLoIndicator) reject values above
			// 2147483647. Long positions reject decimals such as "1.5". Either failure aborts the
			// whole result string, not just this record.
			try {
				switch (i) {
				case 1:
					_fromString_result.timestamp = new Long(_tmp);
					break;
				case 2:
					_fromString_result.tradePrice = new Float(_tmp);
					break;
				case 3:
					_fromString_result.tickVolume = new Long(_tmp);
					break;
				case 4:
					_fromString_result.bidPrice = new Float(_tmp);
					break;
				case 5:
					_fromString_result.askPrice = new Float(_tmp);
					break;
				case 6:
					_fromString_result.tick = new Integer(_tmp);
					break;
				case 7:
					// String positions take the token as is, so "{" or "}" inside a value stay
					// part of it.
					_fromString_result.sequenceID = new String(_tmp);
					break;
				case 8:
					_fromString_result.referenceID = new String(_tmp);
					break;
				case 9:
					_fromString_result.tickType = new String(_tmp);
					break;
				case 10:
					_fromString_result.bidSize = new Long(_tmp);
					break;
				case 11:
					_fromString_result.askSize = new Long(_tmp);
					break;
				case 12:
					_fromString_result.tradeExchangeCode = new String(_tmp);
					break;
				case 13:
					_fromString_result.bidExchangeCode = new String(_tmp);
					break;
				case 14:
					_fromString_result.askExchangeCode = new String(_tmp);
					break;
				case 15:
					_fromString_result.salesCode = new String(_tmp);
					break;
				case 16:
					_fromString_result.openCloseIndicator = new Integer(_tmp);
					break;
				case 17:
					_fromString_result.hiLoIndicator = new Integer(_tmp);
					break;
				case 18:
					_fromString_result.MDS_127G = new String(_tmp);
					break;
				case 19:
					_fromString_result.milliseconds = new Long(_tmp);
					break;
				}
			} catch (NumberFormatException e) {
				throw new RuntimeException(
						"Exception in parsing result from the server: "
								+ e.getMessage());
			}
			i++;
		}
		return _fromString_result;
	}

	static SydatroResultSet parseResult(String rs) {
		SydatroResultSet _parseResult_result = new SydatroResultSet();
		// Only "<", ">" and the space character separate values. Braces, tabs and newlines stay
		// inside tokens.
		java.util.StringTokenizer tokens = new java.util.StringTokenizer(rs,
				"<> ", true);
		while (tokens.hasMoreTokens()) {
			String _tmp = tokens.nextToken();
			// Stray ">" between records are skipped, and any value outside angle brackets rejects
			// the whole string. An empty string gives an empty result set.
			if (_tmp.equals(" "))
				continue;
			else if (_tmp.equals(">"))
				continue;
			else if (_tmp.equals("<"))
				_parseResult_result.add(fromString(tokens));
			else
				throw new RuntimeException(
						"Error in parsing result from the server: unexpected format of result string: "
								+ rs);
		}
		return _parseResult_result;
	}

	public java.lang.String toString() {
		java.lang.StringBuffer _toString_buff = new java.lang.StringBuffer();
		_toString_buff.append("timestamp=");
		_toString_buff.append(this.timestamp);
		_toString_buff.append(",");
		_toString_buff.append("tradePrice=");
		_toString_buff.append(this.tradePrice);
		_toString_buff.append(",");
		_toString_buff.append("tickVolume=");
		_toString_buff.append(this.tickVolume);
		_toString_buff.append(",");
		_toString_buff.append("bidPrice=");
		_toString_buff.append(this.bidPrice);
		_toString_buff.append(",");
		_toString_buff.append("askPrice=");
		_toString_buff.append(this.askPrice);
		_toString_buff.append(",");
		_toString_buff.append("tick=");
		_toString_buff.append(this.tick);
		_toString_buff.append(",");
		_toString_buff.append("sequenceID=");
		_toString_buff.append(this.sequenceID);
		_toString_buff.append(",");
		_toString_buff.append("referenceID=");
		_toString_buff.append(this.referenceID);
		_toString_buff.append(",");
		_toString_buff.append("tickType=");
		_toString_buff.append(this.tickType);
		_toString_buff.append(",");
		_toString_buff.append("bidSize=");
		_toString_buff.append(this.bidSize);
		_toString_buff.append(",");
		_toString_buff.append("askSize=");
		_toString_buff.append(this.askSize);
		_toString_buff.append(",");
		_toString_buff.append("tradeExchangeCode=");
		_toString_buff.append(this.tradeExchangeCode);
		_toString_buff.append(",");
		_toString_buff.append("bidExchangeCode=");
		_toString_buff.append(this.bidExchangeCode);
		_toString_buff.append(",");
		_toString_buff.append("askExchangeCode=");
		_toString_buff.append(this.askExchangeCode);
		_toString_buff.append(",");
		_toString_buff.append("salesCode=");
		_toString_buff.append(this.salesCode);
		_toString_buff.append(",");
		_toString_buff.append("openCloseIndicator=");
		_toString_buff.append(this.openCloseIndicator);
		_toString_buff.append(",");
		_toString_buff.append("hiLoIndicator=");
		_toString_buff.append(this.hiLoIndicator);
		_toString_buff.append(",");
		_toString_buff.append("MDS_127G=");
		_toString_buff.append(this.MDS_127G);
		_toString_buff.append(",");
		_toString_buff.append("milliseconds=");
		_toString_buff.append(this.milliseconds);
		return _toString_buff.toString();
	}

	/**
	 * Values in fromString order, separated by single spaces, with no brackets. A null string
	 * field prints as "null". A string value containing spaces adds extra words, so the count may
	 * exceed 19.
	 */
	public java.lang.String getTCLStringOutput() {
		java.lang.StringBuffer _getTCLStringOutput_buff = new java.lang.StringBuffer();
		_getTCLStringOutput_buff.append(this.timestamp);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.tradePrice);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.tickVolume);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.bidPrice);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.askPrice);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.tick);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.sequenceID);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.referenceID);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.tickType);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.bidSize);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.askSize);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.tradeExchangeCode);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.bidExchangeCode);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.askExchangeCode);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.salesCode);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.openCloseIndicator);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.hiLoIndicator);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.MDS_127G);
		_getTCLStringOutput_buff.append(" ");
		_getTCLStringOutput_buff.append(this.milliseconds);
		return _getTCLStringOutput_buff.toString();
	}

	public TimeAndSalesEx() {
		super();
		initFields();
	}

}
