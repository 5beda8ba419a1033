package com.lanronia.change.common.jobs.util;

/**
 * Exception to signal that the XML is not well-formed
 * 
 */
public class MalformedXMLException extends Exception
{
   
   /**
    * The serialized form stays compatible between builds as long as the fields do not change.
    */
   private static final long serialVersionUID = -6366339111280328587L;


   /**
    * The constructor of the exception.
    * 
    * @param message
    *             - The message of the exception
    * @param throwable
    *             - The throwable causing this exception, if one
    *             It can be null in cases in which it is thrown "manually"
    *             and not as a result of something else
    */
   public MalformedXMLException(String message, Throwable throwable)
   {
      // throwable may be null when the exception is raised directly rather than wrapping another
      // error.
      super(message, throwable);
   }
}
