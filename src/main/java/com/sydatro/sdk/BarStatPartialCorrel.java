/*
 * Holds three correlations and three partial correlations, all as Float, and converts them to and
 * from space-separated text. fromString fills a fresh instance by position from a tokenizer shared
 * with its caller, ending at a closing brace, while parseResult splits one complete string on
 * spaces. Both readers and getTCLStringOutput use the same order: the three correlations first,
 * then the three partial correlations. Fields start at zero through the constructor, so unread
 * positions stay zero.
 */
package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class BarStatPartialCorrel {
	private Float correlation1;
	private Float correlation2;
	private Float correlation3;
	private Float partCorrelation1;
	private Float partCorrelation2;
	private Float partCorrelation3;

	/**
	 * Gives every field 0.0F so an instance that parsing only partly fills never shows null for
	 * the positions it did not reach.
	 */
	private void initFields() {
		correlation1 = new Float(0.0F);
		correlation2 = new Float(0.0F);
		correlation3 = new Float(0.0F);
		partCorrelation1 = new Float(0.0F);
		partCorrelation2 = new Float(0.0F);
		partCorrelation3 = new Float(0.0F);
	}

	public Float getCorrelation1() {
		return correlation1;
	}

	public void setCorrelation1(Float value) {
		correlation1 = value;
	}

	public Float getCorrelation2() {
		return correlation2;
	}

	public void setCorrelation2(Float value) {
		correlation2 = value;
	}

	public Float getCorrelation3() {
		return correlation3;
	}

	public void setCorrelation3(Float value) {
		correlation3 = value;
	}

	public Float getPartCorrelation1() {
		return partCorrelation1;
	}

	public void setPartCorrelation1(Float value) {
		partCorrelation1 = value;
	}

	public Float getPartCorrelation2() {
		return partCorrelation2;
	}

	public void setPartCorrelation2(Float value) {
		partCorrelation2 = value;
	}

	public Float getPartCorrelation3() {
		return partCorrelation3;
	}

	public void setPartCorrelation3(Float value) {
		partCorrelation3 = value;
	}

	/**
	 * Maps positions 1 to 3 onto correlation1 to correlation3 and positions 4 to 6 onto
	 * partCorrelation1 to partCorrelation3, stopping at "}" or at the end of tokens. Reaching the
	 * end of tokens is not an error, and the remaining fields keep their zero defaults.
	 */
	static BarStatPartialCorrel fromString(StringTokenizer stringTokenizer) {
		String token = null;
		int i = 1;
		BarStatPartialCorrel correlations = new BarStatPartialCorrel();
		while (stringTokenizer.hasMoreTokens()) {
			token = stringTokenizer.nextToken();
			// Space tokens appear when the tokenizer returns delimiters; skipping them keeps the
			// position counter aligned with the values.
			if (token.equals(" "))
				continue;
			if (token.equals("}"))
				break;
			// A brace group is collapsed into one token, for example {, 0.1, 0.2, } becomes
			// "{0.10.2}", which Float cannot parse, so it ends as a RuntimeException; an unclosed
			// group throws the end-of-record error instead.
			if (token.equals("{")) {
				StringBuffer stringBuffer = new StringBuffer("{");
				boolean closed = false;
				// The for-update appends a token only after a pass that did not break, so the
				// closing brace is added once by the body rather than twice.
				for (; stringTokenizer.hasMoreTokens(); stringBuffer
						.append(token)) {
					token = stringTokenizer.nextToken();
					if (token.equals("}")) {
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
					correlations.correlation1 = new Float(token);
					break;

				case 2:
					correlations.correlation2 = new Float(token);
					break;

				case 3:
					correlations.correlation3 = new Float(token);
					break;

				case 4:
					correlations.partCorrelation1 = new Float(token);
					break;

				case 5:
					correlations.partCorrelation2 = new Float(token);
					break;

				case 6:
					correlations.partCorrelation3 = new Float(token);
					break;
				}
			} catch (NumberFormatException e) {
				// A malformed number surfaces as a RuntimeException carrying the parser'token message.
				throw new RuntimeException(
						"Exception in parsing result from the server: "
								+ e.getMessage());
			}
			// The counter advances for every value, including a joined group, so values beyond the
			// sixth are read and then dropped by the switch.
			i++;
		}

		return correlations;
	}

	/**
	 * Assigns six tokens per pass. With twelve values, the second six overwrite the first. With
	 * four values, the first four fields are set and the NoSuchElementException on the fifth ends
	 * parsing, so both remaining partial correlations stay zero. A non-numeric token throws
	 * NumberFormatException out of this method.
	 */
	static BarStatPartialCorrel parseResult(String result) {
		StringTokenizer stringTokenizer = new StringTokenizer(result, " ");
		BarStatPartialCorrel correlations = new BarStatPartialCorrel();
		try {
			while (stringTokenizer.hasMoreTokens()) {
				correlations.correlation1 = new Float(stringTokenizer
						.nextToken());
				correlations.correlation2 = new Float(stringTokenizer
						.nextToken());
				correlations.correlation3 = new Float(stringTokenizer
						.nextToken());
				correlations.partCorrelation1 = new Float(
						stringTokenizer.nextToken());
				correlations.partCorrelation2 = new Float(
						stringTokenizer.nextToken());
				correlations.partCorrelation3 = new Float(
						stringTokenizer.nextToken());
			}
		} catch (NoSuchElementException e) {
		}

		return correlations;
	}

	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("correlation1=");
		stringBuffer.append(correlation1);
		stringBuffer.append(",");
		stringBuffer.append("correlation2=");
		stringBuffer.append(correlation2);
		stringBuffer.append(",");
		stringBuffer.append("correlation3=");
		stringBuffer.append(correlation3);
		stringBuffer.append(",");
		stringBuffer.append("partCorrelation1=");
		stringBuffer.append(partCorrelation1);
		stringBuffer.append(",");
		stringBuffer.append("partCorrelation2=");
		stringBuffer.append(partCorrelation2);
		stringBuffer.append(",");
		stringBuffer.append("partCorrelation3=");
		stringBuffer.append(partCorrelation3);
		return stringBuffer.toString();
	}

	/**
	 * Six values joined by single spaces in the same order parseResult reads them, so the output
	 * can be fed back to it.
	 */
	public String getTCLStringOutput() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(correlation1);
		stringBuffer.append(" ");
		stringBuffer.append(correlation2);
		stringBuffer.append(" ");
		stringBuffer.append(correlation3);
		stringBuffer.append(" ");
		stringBuffer.append(partCorrelation1);
		stringBuffer.append(" ");
		stringBuffer.append(partCorrelation2);
		stringBuffer.append(" ");
		stringBuffer.append(partCorrelation3);
		return stringBuffer.toString();
	}

	public BarStatPartialCorrel() {
		initFields();
	}
}
