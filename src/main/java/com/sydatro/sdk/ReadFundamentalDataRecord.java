package com.sydatro.sdk;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * The Record Class that represents a Record returned from the TS Server
 */
public class ReadFundamentalDataRecord {
    /**
     * Both fields are strings and default to null.
     */
    private String status; 
    private String fundamentalRecord; 
  
    private void initFields(){
		this.status = null;
		this.fundamentalRecord = null;
    }

    /**
     * The getter function for status
     */
    public String getStatus(){
		return this.status;
    }

    /**
     * The setter function for status 
     * @param  status the record's status value
     */
    public void setStatus(String status){
		this.status = status;
    }

    /**
     * The getter function for fundamentalRecord
     */
    public String getFundamentalRecord(){
		return this.fundamentalRecord;
    }

    /**
     * The setter function for fundamentalRecord 
     * @param  fundamentalRecord the record's fundamentalRecord value
     */
    public void setFundamentalRecord(String fundamentalRecord){
		this.fundamentalRecord = fundamentalRecord;
    }


    /**
     * Fills status from the first value and fundamentalRecord from the second, ignoring the rest.
     * A braced group is kept whole, braces included, and an unclosed group throws.
     */
    static ReadFundamentalDataRecord fromString(StringTokenizer str){
		int field =  1;
		ReadFundamentalDataRecord result =  new ReadFundamentalDataRecord();
		while (str.hasMoreTokens()) {
		    String token =  str.nextToken();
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
		    try{
			switch (field) {
			case 1:{ // status 
	    			result.status =  new String(token);
			    break;
			}
			case 2:{ // fundamentalRecord 
	    			result.fundamentalRecord =  new String(token);
			    break;
			}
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
     * Splits on "\n" only: the first line is status and the second is fundamentalRecord. Blank
     * lines are skipped. "\r" is not a delimiter, so CRLF input keeps a trailing "\r". A single
     * line leaves fundamentalRecord null, and lines after the second are ignored.
     */
    static ReadFundamentalDataRecord parseResult(String str){
		StringTokenizer s =  new StringTokenizer(str,"\n");
		ReadFundamentalDataRecord result =  new ReadFundamentalDataRecord();
	
		try{
		if (s.hasMoreTokens()) {
			
			    result.status =  new String(s.nextToken());
			    result.fundamentalRecord =  new String(s.nextToken());
			
		}
		}catch(NoSuchElementException e){		
			// Its an end of line so return whatever we read
		}
		return result;	    
    }

    public String toString(){
		StringBuffer buffer =  new StringBuffer();
		buffer.append("status=");
		buffer.append(status);
		buffer.append(",");
		buffer.append("fundamentalRecord=");
		buffer.append(fundamentalRecord);
		return buffer.toString();
    }

    public String getTCLStringOutput(){
		StringBuffer buffer =  new StringBuffer();
		buffer.append(status);
		buffer.append(" ");
		buffer.append(fundamentalRecord);
		return buffer.toString();
    }
    public ReadFundamentalDataRecord(){
		initFields();
	}
}
