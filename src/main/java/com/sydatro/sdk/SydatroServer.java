package com.sydatro.sdk;

// Contains IP Address and Port number of the Sydatro server
public class SydatroServer
{
   /**
    * Public fields with no checks; the port stays 0 until set.
    */
   public String    m_strIPAddr;
   public int       m_iPort;
}
