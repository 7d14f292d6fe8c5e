package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Holds four distribution moments from a server reply. Mean and standard deviation are Double;
 * skewness and kurtosis are Float.
 */
public class BarStatMoments {
	private Double mean;
	private Double standardDeviation;
	private Float skewness;
	private Float kurtosis;

	/**
	 * Every field starts at zero, so a reply with fewer values leaves the rest at 0 rather than
	 * null.
	 */
	private void finit$() {
		mean = new Double(0.0);
		standardDeviation = new Double(0.0);
		skewness = new Float(0.0);
		kurtosis = new Float(0.0);
	}

	public Double getMean() {
		return mean;
	}

	public void setMean(Double value) {
		mean = value;
	}

	public Double getStandardDeviation() {
		return standardDeviation;
	}

	public void setStandardDeviation(Double value) {
		standardDeviation = value;
	}

	public Float getSkewness() {
		return skewness;
	}

	public void setSkewness(Float value) {
		skewness = value;
	}

	public Float getKurtosis() {
		return kurtosis;
	}

	public void setKurtosis(Float value) {
		kurtosis = value;
	}

	/**
	 * Reads one brace record whose opening "{" the caller already consumed. Values fill mean,
	 * standard deviation, skewness and kurtosis by position, and extra values are ignored. A "}"
	 * or the end of tokens stops the read.
	 */
	static BarStatMoments fromString(StringTokenizer stringTokenizer) {
		String s = null;
		int i = 1;
		BarStatMoments barStatmoments = new BarStatMoments();
		while (stringTokenizer.hasMoreTokens()) {
			s = stringTokenizer.nextToken();
			if (s.equals(" "))
				continue;
			if (s.equals("}"))
				break;
			// A nested "{...}" is gathered into one value, and a missing closing "}" rejects the
			// record.
			if (s.equals("{")) {
				StringBuffer stringBuffer = new StringBuffer("{");
				boolean closed = false;
				for (; stringTokenizer.hasMoreTokens(); stringBuffer
						.append(s)) {
					s = stringTokenizer.nextToken();
					if (s.equals("}")) {
						closed = true;
						stringBuffer.append("}");
						s = stringBuffer.toString();
						break;
					}
				}

				if (!closed)
					throw new RuntimeException(
							"Exception in parsing result from the server: unexpected end of record");
			}
			try {
				switch (i) {
				case 1: // '\001'
					barStatmoments.mean = new Double(s);
					break;

				case 2: // '\002'
					barStatmoments.standardDeviation = new Double(s);
					break;

				case 3: // '\003'
					barStatmoments.skewness = new Float(s);
					break;

				case 4: // '\004'
					barStatmoments.kurtosis = new Float(s);
					break;

				}
			} catch (NumberFormatException e) {
				throw new RuntimeException(
						"Exception in parsing result from the server: "
								+ e.getMessage());
			}
			// Only value tokens advance the position, because space tokens were skipped above.
			i++;
		}

		return barStatmoments;
	}

	/**
	 * Reads groups of four space-separated values, and a later group overwrites earlier ones. A
	 * short trailing group overwrites only its leading fields. An empty string yields all zeros,
	 * and number errors still propagate.
	 */
	static BarStatMoments parseResult(String s) {
		StringTokenizer stringTokenizer = new StringTokenizer(s, " ");
		BarStatMoments barStatmoments = new BarStatMoments();
		try {
			while (stringTokenizer.hasMoreTokens()) {
				barStatmoments.mean = new Double(stringTokenizer.nextToken());
				barStatmoments.standardDeviation = new Double(stringTokenizer
						.nextToken());
				barStatmoments.skewness = new Float(stringTokenizer.nextToken());
				barStatmoments.kurtosis = new Float(stringTokenizer.nextToken());
			}
		} catch (NoSuchElementException e) {
		}
		return barStatmoments;
	}

	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("mean=");
		stringBuffer.append(mean);
		stringBuffer.append(",");
		stringBuffer.append("standardDeviation=");
		stringBuffer.append(standardDeviation);
		stringBuffer.append(",");
		stringBuffer.append("skewness=");
		stringBuffer.append(skewness);
		stringBuffer.append(",");
		stringBuffer.append("kurtosis=");
		stringBuffer.append(kurtosis);
		return stringBuffer.toString();
	}

	/**
	 * Uses the order and separator that parseResult reads, so the output parses back. A null field
	 * prints as "null".
	 */
	public String getTCLStringOutput() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(mean);
		stringBuffer.append(" ");
		stringBuffer.append(standardDeviation);
		stringBuffer.append(" ");
		stringBuffer.append(skewness);
		stringBuffer.append(" ");
		stringBuffer.append(kurtosis);
		return stringBuffer.toString();
	}

	public BarStatMoments() {
		finit$();
	}
}
