/*
 * Parses extended time and sales data, in which each record is enclosed in angle brackets and
 * holds up to nineteen values, into a result set of TimeAndSalesEx objects. parseResult reads the
 * top level and calls fromString at each opening angle bracket; fromString then consumes that
 * record's values from the same tokenizer and assigns them to fields by position. The numeric
 * fields start at zero and the text fields start as null, and toString and getTCLStringOutput
 * print all nineteen values in parse order.
 */
package com.sydatro.sdk;

/**
 * An extended time and sales record; records in the result string
 * are delimited by '<' and '>'.
 */
public class TimeAndSalesEx extends SydatroResultSet {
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

	/**
	 * Numeric fields get zero and text fields get null; the constructor runs this, so any value
	 * missing from a short record keeps these defaults.
	 */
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
	 * Starts after parseResult has consumed the opening angle bracket, and reads until the closing
	 * one or until the tokens run out, which is not an error.
	 */
	static TimeAndSalesEx fromString(java.util.StringTokenizer tokens) {
		int i = 1;
		TimeAndSalesEx record = new TimeAndSalesEx();
		while (tokens.hasMoreTokens()) {
			String token = tokens.nextToken();
			if (token.equals(" "))
				continue;
			else if (token.equals(">"))
				break;
			else if (token.equals("<")) {
				// A nested angle group is rewritten with braces, not angle brackets: <N Q> inside
				// a record becomes the single value {N Q}, inner spaces kept.
				java.lang.StringBuffer buff = new java.lang.StringBuffer("{");
				boolean isClosed = false;
				while (tokens.hasMoreTokens()) {
					token = tokens.nextToken();
					if (token.equals(">")) {
						isClosed = true;
						buff.append("}");
						token = buff.toString();
						break;
					} else
						buff.append(token);
				}
				// Only a nested group left open at the end of input throws; a top-level record
				// left open returns the fields read so far.
				if (isClosed == false)
					throw new RuntimeException(
							"Exception in parsing result from the server: unexpected end of record");
			}
			try {
				// Positions run 1 to 19 in field declaration order: in <1000 12.5 300 12.4 12.6
				// ...> the values give timestamp 1000, tradePrice 12.5f, tickVolume 300, bidPrice
				// 12.4f and askPrice 12.6f. Any value after the nineteenth only advances i.
				switch (i) {
				case 1:
					record.timestamp = new Long(token);
					break;
				case 2:
					record.tradePrice = new Float(token);
					break;
				case 3:
					record.tickVolume = new Long(token);
					break;
				case 4:
					record.bidPrice = new Float(token);
					break;
				case 5:
					record.askPrice = new Float(token);
					break;
				case 6:
					record.tick = new Integer(token);
					break;
				case 7:
					// The text positions, 7 to 9, 12 to 15 and 18, take any token as it stands, so
					// they cannot fail. A nested group put here is stored in its braced form.
					record.sequenceID = new String(token);
					break;
				case 8:
					record.referenceID = new String(token);
					break;
				case 9:
					record.tickType = new String(token);
					break;
				case 10:
					record.bidSize = new Long(token);
					break;
				case 11:
					record.askSize = new Long(token);
					break;
				case 12:
					record.tradeExchangeCode = new String(token);
					break;
				case 13:
					record.bidExchangeCode = new String(token);
					break;
				case 14:
					record.askExchangeCode = new String(token);
					break;
				case 15:
					record.salesCode = new String(token);
					break;
				case 16:
					// Integer and Long positions reject a decimal token: 1.0 here throws, whereas
					// a price field would accept it.
					record.openCloseIndicator = new Integer(token);
					break;
				case 17:
					record.hiLoIndicator = new Integer(token);
					break;
				case 18:
					record.MDS_127G = new String(token);
					break;
				case 19:
					record.milliseconds = new Long(token);
					break;
				}
			} catch (NumberFormatException e) {
				// Any NumberFormatException is rethrown as an unchecked RuntimeException that
				// carries the original message.
				throw new RuntimeException(
						"Exception in parsing result from the server: "
								+ e.getMessage());
			}
			i++;
		}
		return record;
	}

	static SydatroResultSet parseResult(String rs) {
		SydatroResultSet result = new SydatroResultSet();
		// Angle brackets and spaces are returned as tokens; braces are not delimiters, so a brace
		// at the top level becomes part of a bare token and makes parsing throw.
		java.util.StringTokenizer tokens = new java.util.StringTokenizer(rs,
				"<> ", true);
		while (tokens.hasMoreTokens()) {
			String token = tokens.nextToken();
			// Spaces and stray closing angle brackets are skipped; any bare text outside a record
			// rejects the whole string.
			if (token.equals(" "))
				continue;
			else if (token.equals(">"))
				continue;
			else if (token.equals("<"))
				result.add(fromString(tokens));
			else
				throw new RuntimeException(
						"Error in parsing result from the server: unexpected format of result string: "
								+ rs);
		}
		return result;
	}

	/**
	 * Text fields that were never set are null and print as the word null.
	 */
	public java.lang.String toString() {
		java.lang.StringBuffer buff = new java.lang.StringBuffer();
		buff.append("timestamp=");
		buff.append(this.timestamp);
		buff.append(",");
		buff.append("tradePrice=");
		buff.append(this.tradePrice);
		buff.append(",");
		buff.append("tickVolume=");
		buff.append(this.tickVolume);
		buff.append(",");
		buff.append("bidPrice=");
		buff.append(this.bidPrice);
		buff.append(",");
		buff.append("askPrice=");
		buff.append(this.askPrice);
		buff.append(",");
		buff.append("tick=");
		buff.append(this.tick);
		buff.append(",");
		buff.append("sequenceID=");
		buff.append(this.sequenceID);
		buff.append(",");
		buff.append("referenceID=");
		buff.append(this.referenceID);
		buff.append(",");
		buff.append("tickType=");
		buff.append(this.tickType);
		buff.append(",");
		buff.append("bidSize=");
		buff.append(this.bidSize);
		buff.append(",");
		buff.append("askSize=");
		buff.append(this.askSize);
		buff.append(",");
		buff.append("tradeExchangeCode=");
		buff.append(this.tradeExchangeCode);
		buff.append(",");
		buff.append("bidExchangeCode=");
		buff.append(this.bidExchangeCode);
		buff.append(",");
		buff.append("askExchangeCode=");
		buff.append(this.askExchangeCode);
		buff.append(",");
		buff.append("salesCode=");
		buff.append(this.salesCode);
		buff.append(",");
		buff.append("openCloseIndicator=");
		buff.append(this.openCloseIndicator);
		buff.append(",");
		buff.append("hiLoIndicator=");
		buff.append(this.hiLoIndicator);
		buff.append(",");
		buff.append("MDS_127G=");
		buff.append(this.MDS_127G);
		buff.append(",");
		buff.append("milliseconds=");
		buff.append(this.milliseconds);
		return buff.toString();
	}

	/**
	 * Values follow parse order, one space apart; a text field holding a nested group keeps its
	 * inner spaces, so the output can have more words than there are fields.
	 */
	public java.lang.String getTCLStringOutput() {
		java.lang.StringBuffer buff = new java.lang.StringBuffer();
		buff.append(this.timestamp);
		buff.append(" ");
		buff.append(this.tradePrice);
		buff.append(" ");
		buff.append(this.tickVolume);
		buff.append(" ");
		buff.append(this.bidPrice);
		buff.append(" ");
		buff.append(this.askPrice);
		buff.append(" ");
		buff.append(this.tick);
		buff.append(" ");
		buff.append(this.sequenceID);
		buff.append(" ");
		buff.append(this.referenceID);
		buff.append(" ");
		buff.append(this.tickType);
		buff.append(" ");
		buff.append(this.bidSize);
		buff.append(" ");
		buff.append(this.askSize);
		buff.append(" ");
		buff.append(this.tradeExchangeCode);
		buff.append(" ");
		buff.append(this.bidExchangeCode);
		buff.append(" ");
		buff.append(this.askExchangeCode);
		buff.append(" ");
		buff.append(this.salesCode);
		buff.append(" ");
		buff.append(this.openCloseIndicator);
		buff.append(" ");
		buff.append(this.hiLoIndicator);
		buff.append(" ");
		buff.append(this.MDS_127G);
		buff.append(" ");
		buff.append(this.milliseconds);
		return buff.toString();
	}

	public TimeAndSalesEx() {
		super();
		initFields();
	}

}
