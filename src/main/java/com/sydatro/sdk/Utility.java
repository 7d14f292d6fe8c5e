package com.sydatro.sdk;

import java.util.Iterator;
import java.util.Vector;

public class Utility {
   /**
    * Renders the elements as a Tcl list, e.g. A and B give "[list A B ]"; an empty vector gives
    * "[list ]".
    */
   public static String generateTCLList(Vector list)
   {
      StringBuffer sb = new StringBuffer();

      sb.append("[list ");
      Iterator it = list.iterator();
      while(it.hasNext())
      {
         sb.append(it.next());
         sb.append(" ");
      }
      sb.append("]");
      return sb.toString();
   }

   /**
    * Prepends one tb_getsymbol line per symbol to sb and appends the matching variables, so two
    * symbols end sb with "[list $sym1 $sym2 ]". Both loops count from 1, keeping names aligned.
    */
   public static void generateSymbolList(Vector symbolList, StringBuffer sb)
   {
      StringBuffer sbList = new StringBuffer();
      int numSymbol = 1;

      Iterator it = symbolList.iterator();

      //Go through all the symbols associated with the request and
      //create a symbol object for each
      while(it.hasNext())
      {
         sbList.append("set sym" + numSymbol + " [tb_getsymbol ");
         sbList.append(it.next());
         sbList.append(" /create ]\n");
         numSymbol++;
      }

      //Prepend the symbol definitions to the request string
      sb.insert(0, sbList.toString());

      //Pass on our created symbol list to the request string
      sb.append("[list ");
      for(int i = 1; i <= symbolList.size(); i++)
      {
         sb.append("$" + "sym" + i + " ");
      }
      sb.append("]");
   }
}
