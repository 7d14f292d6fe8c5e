/*
 * Represents one price bar (timestamp, open, close, high, low, volume, plus optional open interest
 * and tick count) and parses a server reply that holds many bars. parseResult tokenizes the reply
 * on '<', '>' and space, returning those delimiters as tokens, requires each record to start with
 * '<', and hands the shared tokenizer to fromString. fromString fills one bar by position up to
 * the matching '>' and the bar is added to a SydatroResultSet. The two boolean arguments decide
 * how positions 7 and 8 are read, and the bOpenInt and bTickCount markers decide whether the two
 * output methods include those optional values.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

public class BarsOverPeriodEx extends SydatroResultSet {
	private Long timestamp;
	private Float openPrice;
	private Float closePrice;
	private Float highPrice;
	private Float lowPrice;
	private Long volume;
	private Long tickCount;
	/**
	 * Set true only when parsing stores a tick count; toString and getTCLStringOutput print the
	 * tick count only while this is true.
	 */
	private boolean bTickCount;
	private Long openInt;
	/**
	 * Set true only when parsing stores open interest; setOpenInt leaves it unchanged, so a value
	 * given only through the setter is not printed.
	 */
	private boolean bOpenInt;

	private void initFields() {
		timestamp = new Long(0L);
		openPrice = new Float(0.0F);
		closePrice = new Float(0.0F);
		highPrice = new Float(0.0F);
		lowPrice = new Float(0.0F);
		volume = new Long(0L);
		tickCount = new Long(0L);
		bTickCount = false;
		openInt = new Long(0L);
		bOpenInt = false;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long value) {
		timestamp = value;
	}

	public Float getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(Float value) {
		openPrice = value;
	}

	public Float getClosePrice() {
		return closePrice;
	}

	public void setClosePrice(Float value) {
		closePrice = value;
	}

	public Float getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(Float value) {
		highPrice = value;
	}

	public Float getLowPrice() {
		return lowPrice;
	}

	public void setLowPrice(Float value) {
		lowPrice = value;
	}

	public Long getVolume() {
		return volume;
	}

	public void setVolume(Long value) {
		volume = value;
	}

	public Long getTickCount() {
		return tickCount;
	}

	public void setTickCount(Long value) {
		tickCount = value;
	}

	public Long getOpenInt() {
		return openInt;
	}

	public void setOpenInt(Long value) {
		openInt = value;
	}

	/**
	 * Positions 1 to 6 are fixed, position 7 depends on the flags, and position 8 is always stored
	 * as the tick count. With both flags true, "<100 1.0 2.0 3.0 0.5 900 40 12>" gives openInt 40
	 * and tickCount 12. With only hasTickCount, the seventh value is the tick count, and with
	 * neither flag it is read and discarded.
	 */
	public static BarsOverPeriodEx fromString(StringTokenizer stringTokenizer,
			boolean hasOpenInt, boolean hasTickCount) {
		String token = null;
		int i = 1;
		BarsOverPeriodEx bars = new BarsOverPeriodEx();
		while (stringTokenizer.hasMoreTokens()) {
			token = stringTokenizer.nextToken();
			if (token.equals(" "))
				continue;
			// The record's own closing '>' ends this bar and leaves the tokenizer just past it for
			// parseResult.
			if (token.equals(">"))
				break;
			if (token.equals("<")) {
				// A nested '<...>' group is rewritten with braces. Spaces are tokens here and are
				// kept, so <, 5, " ", 6, > becomes "{5 6}". That string is then passed to the
				// numeric constructor for the current position and fails as a RuntimeException.
				StringBuffer stringBuffer = new StringBuffer("{");
				boolean closed = false;
				for (; stringTokenizer.hasMoreTokens(); stringBuffer
						.append(token)) {
					token = stringTokenizer.nextToken();
					if (token.equals(">")) {
						closed = true;
						stringBuffer.append("}");
						token = stringBuffer.toString();
						break;
					}
				}

				if (!closed)
					throw new RuntimeException(
							"Exception in parsing result from the server: unexpected end of record");
			}
			try {
				switch (i) {
				case 1:
					bars.timestamp = new Long(token);
					break;

				case 2:
					bars.openPrice = new Float(token);
					break;

				case 3:
					bars.closePrice = new Float(token);
					break;

				case 4:
					bars.highPrice = new Float(token);
					break;

				case 5:
					bars.lowPrice = new Float(token);
					break;

				case 6:
					bars.volume = new Long(token);
					break;

				case 7:
					// open interest comes first when requested, otherwise the tick count
					if (hasOpenInt) {
						bars.openInt = new Long(token);
						bars.bOpenInt = true;
					} else if (hasTickCount) {
						bars.tickCount = new Long(token);
						bars.bTickCount = true;
					}
					break;

				// Reached only when an eighth value is present; it is stored as the tick count and
				// marked present whatever the flags say.
				case 8:
					bars.tickCount = new Long(token);
					bars.bTickCount = true;
					break;
				}
			} catch (NumberFormatException e) {
				throw new RuntimeException(
						"Exception in parsing result from the server: "
								+ e.getMessage());
			}
			i++;
		}

		return bars;
	}

	/**
	 * Returns an empty result set for an empty or all-space reply; otherwise it adds one bar per
	 * '<'-opened record, in reply order.
	 */
	public static SydatroResultSet parseResult(String result, boolean hasOpenInt,
			boolean hasTickCount) {
		SydatroResultSet sydatroResultSet = new SydatroResultSet();
		// Passing true returns '<', '>' and spaces as tokens, which fromString needs to find where
		// each record ends.
		StringTokenizer stringTokenizer = new StringTokenizer(result, "<> ", true);
		String token = null;
		while (stringTokenizer.hasMoreTokens()) {
			token = stringTokenizer.nextToken();
			if (token.equals(" "))
				continue;
			// Only spaces may sit between records; anything else, such as a stray number, is
			// rejected with the whole reply in the message.
			if (!token.equals("<"))
				throw new RuntimeException(
						"Error in parsing result from the server: unexpected format of result string: "
								+ result);
			// fromString consumes tokens up to and including this record's '>', so the loop
			// resumes at the gap before the next record.
			sydatroResultSet.add(fromString(stringTokenizer, hasOpenInt,
					hasTickCount));
		}

		return sydatroResultSet;
	}

	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("timestamp=");
		stringBuffer.append(timestamp);
		stringBuffer.append(",");
		stringBuffer.append("openPrice=");
		stringBuffer.append(openPrice);
		stringBuffer.append(",");
		stringBuffer.append("closePrice=");
		stringBuffer.append(closePrice);
		stringBuffer.append(",");
		stringBuffer.append("highPrice=");
		stringBuffer.append(highPrice);
		stringBuffer.append(",");
		stringBuffer.append("lowPrice=");
		stringBuffer.append(lowPrice);
		stringBuffer.append(",");
		stringBuffer.append("volume=");
		stringBuffer.append(volume);
		if (bOpenInt) {
			stringBuffer.append(",");
			stringBuffer.append("openInt=");
			stringBuffer.append(openInt);
		}
		if (bTickCount) {
			stringBuffer.append(",");
			stringBuffer.append("tickCount=");
			stringBuffer.append(tickCount);
		}
		return stringBuffer.toString();
	}

	public String getTCLStringOutput() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(timestamp);
		stringBuffer.append(" ");
		stringBuffer.append(openPrice);
		stringBuffer.append(" ");
		stringBuffer.append(closePrice);
		stringBuffer.append(" ");
		stringBuffer.append(highPrice);
		stringBuffer.append(" ");
		stringBuffer.append(lowPrice);
		stringBuffer.append(" ");
		stringBuffer.append(volume);
		// Open interest precedes tick count, the same order fromString reads positions 7 and 8.
		if (bOpenInt) {
			stringBuffer.append(" ");
			stringBuffer.append(openInt);
		}
		if (bTickCount) {
			stringBuffer.append(" ");
			stringBuffer.append(tickCount);
		}
		return stringBuffer.toString();
	}

	public BarsOverPeriodEx() {
		initFields();
	}
}
