/*
 * Parses brace-delimited replies of timestamp and sum pairs into a SydatroResultSet holding one
 * StatCumSum per record. parseResult tokenizes with "{", "}" and space returned as tokens and
 * calls fromString on each "{". fromString reads from that same tokenizer up to the closing "}",
 * giving the first value to timeStamp as a Long and the second to sum as a Double. Extra values
 * are consumed and ignored, and missing ones keep the zero defaults from initFields.
 */
package com.sydatro.sdk;

import java.util.StringTokenizer;

	public class StatCumSum extends SydatroResultSet {
		private java.lang.Long timeStamp;
		private java.lang.Double sum;

		private void initFields() {
			timeStamp = new Long(0);
			sum = new Double(0.0);
			
		}
		public java.lang.Long getTimeStamp() {
			return timeStamp;
		}
		public void setTimeStamp(java.lang.Long timeStamp) {
			this.timeStamp = timeStamp;
		}
		
		public java.lang.Double getSum() {
			return sum;
		}
		public void setSum(java.lang.Double sum) {
			this.sum = sum;
		}
		
		/**
		 * Expects st to be just past an opening "{"; it consumes through the record's "}" so
		 * parseResult continues with the next record.
		 */
		static StatCumSum fromString (StringTokenizer st) {
			//-- Record format: {field1 field2 field3} --//
			int fieldNo = 1;
			StatCumSum retVal = new StatCumSum();
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				if (token.equals(" ")) {
					continue;
				}
				else if (token.equals("}")) {
					break;
				}
				else if(token.equals("{")) {
					//-- Get everything up to the next "}" and wrap it with { } --//
					StringBuffer sb = new StringBuffer();
					sb.append("{");
					boolean isRecordComplete = false;
					while (st.hasMoreTokens()) {
						token = st.nextToken();
						if(token.equals("}")) {
							isRecordComplete = true;
							sb.append("}");
							token = sb.toString();
							break;
						}
						// A nested brace group is gathered, spaces included, into one token such
						// as "{a b}" and then assigned by position.
						sb.append(token);
					}
					if(isRecordComplete == false) {
						throw new RuntimeException("Exception in parsing result from the server: unexpected end of record");
					}
				}
				
				try {
					// Example "{100 12.5}": timeStamp is 100 and sum is 12.5. "{100}" leaves sum
					// at 0.0, and a third value matches no case.
					switch(fieldNo) {
						case 1:
							retVal.timeStamp = new Long(token);
							break;
						case 2:
							retVal.sum = new Double(token);
							break;
						}
				}
				catch(NumberFormatException nfe) {
					// Rethrown unchecked, which aborts parseResult for the whole reply.
					throw new RuntimeException("Exception in parsing result from the server: " + nfe.getMessage());
				}
				fieldNo++;
			}
			return retVal;
		}
		
		static SydatroResultSet parseResult(String requestResult) {
			SydatroResultSet result = new SydatroResultSet();
			StringTokenizer st = new StringTokenizer(requestResult, "{} ", true);
			//-- Record format: {field1 field2 field3} --//
			while(st.hasMoreTokens()) {
				String token = st.nextToken();
				
				if(token.equals(" ")) {
					continue;
				}
				else if(token.equals("}")) {
					continue;
				}
				else if(token.equals("{")) {
					StatCumSum rec = StatCumSum.fromString(st);
					result.add(rec);
					continue;
				}
				else {
					// Any token outside braces rejects the whole reply, and an empty reply gives
					// an empty set.
					throw new RuntimeException("Error in parsing result from the server: unexpected format of result string: " + requestResult);
				}
			}
			return result;
		}
		
		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("timeStamp=");
			sb.append(timeStamp);
			sb.append(",");
			sb.append("sum=");
			sb.append(sum);
			return sb.toString();
		}
		public String getTCLStringOutput() {
			StringBuffer sb = new StringBuffer();
			sb.append(timeStamp);
			sb.append(" ");
			sb.append(sum);
			return sb.toString();
		}
		
		public StatCumSum() {
			super();
			initFields();
		}
	}
