package com.sydatro.sdk;
import java.util.Vector;

/**
 * Java counterpart of the Tcl functions defined on the server. Each method
 * builds a Tcl command, runs it on the server and returns the parsed reply.
 */
public class SydatroClientAPI 
{
    private SydatroServerInterface vsi = new SydatroServerInterface();

    /**
     * Escapes a value so that the Tcl interpreter reads it as one literal word.
     */
    private static String tclWord( String value )
    {
        if( value == null ) {
            return value;
        }
        StringBuffer word = new StringBuffer();
        for( int i = 0; i < value.length(); i++ ) {
            char c = value.charAt( i );
            switch( c ) {
                case '\n': word.append( "\\n" ); break;
                case '\r': word.append( "\\r" ); break;
                case '\t': word.append( "\\t" ); break;
                case '\f': word.append( "\\f" ); break;
                case '\u000b': word.append( "\\v" ); break;
                case '\\': case '[': case ']': case '{': case '}':
                case '$': case '"': case ';': case ' ':
                    word.append( '\\' );
                    word.append( c );
                    break;
                default:
                    word.append( c );
            }
        }
        return word.toString();
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth, String fromTime) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " " );
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth, String fromTime,String toTime ) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " " );
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth, String fromTime,String toTime, Integer limit ) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " " );
        cmd.append( limit );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @param columns The columns of Order book Ticks 
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth, String fromTime,String toTime, Integer limit,Vector columns) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " " );
        cmd.append( limit );
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( columns ));
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @param columns The columns of Order book Ticks 
     * @param groups Group by Columns
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth, String fromTime,String toTime, Integer limit,Vector columns,Vector groups) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " " );
        cmd.append( limit );
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( columns ));
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( groups ));
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @param columns The columns of Order book Ticks 
     * @param groups Group by Columns
     * @param filters Filter by Columns.
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicks( String symbol,boolean count , String range, Integer depth, String fromTime,String toTime, Integer limit,Vector columns,Vector groups,Vector filters) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " " );
        cmd.append( limit );
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( columns ));
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( groups ));
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( filters ));
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth, String fromTime) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth, String fromTime, String toTime) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth, String fromTime, String toTime, Integer limit) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " ");
        cmd.append( limit );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @param columns The columns of Order book Ticks 
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth, String fromTime, String toTime, Integer limit,Vector columns) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " ");
        cmd.append( limit );
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( columns ));
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @param columns The columns of Order book Ticks 
     * @param groups Group by Columns
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth, String fromTime, String toTime, Integer limit,Vector columns,Vector groups) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " ");
        cmd.append( limit );
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( columns ));
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( groups ));
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @param fromTime 'From Time'
     * @param toTime 'To Time'
     * @param limit maximum number of records
     * @param columns The columns of Order book Ticks 
     * @param groups Group by Columns
     * @param filters Filter by Columns.
     * @return Result Set of all Order book Ticks which meet the criteria
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public SydatroResultSet rawOrderBookTicksEx( String symbol,String range, Integer depth, String fromTime, String toTime, Integer limit,Vector columns,Vector groups,Vector filters) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        fromTime = tclWord( fromTime );
        toTime = tclWord( toTime );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks_ex " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        
        cmd.append( range );
        cmd.append( " ");
        cmd.append( depth );
        cmd.append( " ");
        cmd.append( fromTime );
        cmd.append( " ");
        cmd.append( toTime );
        cmd.append( " ");
        cmd.append( limit );
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( columns ));
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( groups ));
        cmd.append( " ");
        cmd.append( Utility.generateTCLList( filters ));
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        return RawOrderBookTicksEx.parseResult( result.toString() ) ;

    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicksEx( String symbol,boolean count ) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicksEx( String symbol,boolean count , String range ) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

    /**
     * @param symbol  - The symbol that needs to be analyzed
     * @param count - Whether to add the /count flag to the query.
     * @param range Range into the past for which this function
     *     will return the Order book Ticks.
     * @param depth Ticks Depth.
     * @return count number of records that satisfy the criteria.
     * @throws java.lang.RuntimeException
     * @throws java.lang.NumberFormatException
     */
    public Long rawOrderBookTicksEx( String symbol,boolean count , String range, Integer depth) throws RuntimeException, NumberFormatException 
    {
        symbol = tclWord( symbol );
        range = tclWord( range );
        StringBuffer cmd = new StringBuffer( "return [tb_raworderbookticks " );

        // insert symbol definition.
        cmd.insert( 0 , "set symbol [tb_getsymbol " + symbol + " /create ]\n" );
        
        cmd.append( "$symbol ");
        

        if( count ) {
            cmd.append( "/count" );
        }
        
        cmd.append( " " );
        cmd.append( range );
        cmd.append( " " );
        cmd.append( depth );
        cmd.append( " ");
        cmd.append(  "]\n" );

        StringBuffer result = new StringBuffer("");
        vsi.executeQuery( cmd.toString() , result );
        
        if(  result.toString().startsWith( "TBError" ) ) {
            throw new RuntimeException("Error received from server: " + result.toString() );
        }
        
        try {
            return new Long( result.toString() );
        } catch( NumberFormatException e ) {
            throw new RuntimeException("Exception in parsing result from the server: " + e.getMessage() );
        }
    }

}
