/*
 * Holds four summary statistics of a series (mean and standard deviation as Double, skewness and
 * kurtosis as Float) and converts them to and from space-separated text. Two readers fill a fresh
 * instance: fromString reads a shared tokenizer by position until a closing brace, while
 * parseResult splits a whole string on spaces. toString gives a labelled form, and
 * getTCLStringOutput writes the bare values back in the order both readers expect.
 */
package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class BarStatMoments {
	private Double mean;
	private Double standardDeviation;
	private Float skewness;
	private Float kurtosis;

	/**
	 * Called from the constructor so a new or partly parsed instance starts with zeros rather than
	 * null fields.
	 */
	private void initFields() {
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
	 * Reads values by position (1 mean, 2 standard deviation, 3 skewness, 4 kurtosis) from a
	 * tokenizer the caller has placed inside a record, and stops at "}" or when tokens run out.
	 * Running out raises no error, and unread fields stay zero. Values past the fourth are
	 * consumed and ignored by the switch.
	 */
	static BarStatMoments fromString(StringTokenizer stringTokenizer) {
		String token = null;
		int i = 1;
		BarStatMoments moments = new BarStatMoments();
		while (stringTokenizer.hasMoreTokens()) {
			token = stringTokenizer.nextToken();
			// Skipped so a tokenizer that returns spaces as tokens does not advance the position
			// counter.
			if (token.equals(" "))
				continue;
			if (token.equals("}"))
				break;
			// A nested brace group is joined into one token, for example tokens {, 1, 2, } give
			// "{12}", which then fails numeric parsing and surfaces as a RuntimeException; a group
			// that never closes throws at once.
			if (token.equals("{")) {
				StringBuffer stringBuffer = new StringBuffer("{");
				boolean closed = false;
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
					moments.mean = new Double(token);
					break;

				case 2:
					moments.standardDeviation = new Double(token);
					break;

				case 3:
					moments.skewness = new Float(token);
					break;

				case 4:
					moments.kurtosis = new Float(token);
					break;

				}
			} catch (NumberFormatException e) {
				throw new RuntimeException(
						"Exception in parsing result from the server: "
								+ e.getMessage());
			}
			i++;
		}

		return moments;
	}

	/**
	 * Splits on spaces and assigns four tokens per pass, so later groups overwrite earlier ones:
	 * "1 2 3 4 5 6 7 8" leaves mean 5.0. A short group such as "1 2 3" ends the loop through
	 * NoSuchElementException, keeping mean 1.0, deviation 2.0 and skewness 3.0 with kurtosis still
	 * zero. A non-numeric token throws NumberFormatException to the caller.
	 */
	static BarStatMoments parseResult(String result) {
		StringTokenizer stringTokenizer = new StringTokenizer(result, " ");
		BarStatMoments moments = new BarStatMoments();
		try {
			while (stringTokenizer.hasMoreTokens()) {
				moments.mean = new Double(stringTokenizer.nextToken());
				moments.standardDeviation = new Double(stringTokenizer
						.nextToken());
				moments.skewness = new Float(stringTokenizer.nextToken());
				moments.kurtosis = new Float(stringTokenizer.nextToken());
			}
		} catch (NoSuchElementException e) {
		}
		return moments;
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
	 * Values separated by single spaces with no labels, in the order parseResult assigns them, for
	 * example "1.5 0.2 0.0 3.0".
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
		initFields();
	}
}
