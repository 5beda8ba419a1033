package com.lanronia.change.masker.datasources.composites.xml;

/**
 * Checked exception for parser implementations. MatraDTDParserImpl wraps every DTDException from
 * the library in one, so callers handle a single type.
 */
public class DTDParserException extends Exception 
{
    /** Constructs a DTDParserException with no detail message
     */
	public DTDParserException()
    {
		super();
    }

    /** Constructs an DTDParserException with the specified detail message
     * @param s the detail message
     */
    public DTDParserException(String s)
    {
        super(s);
    }

    /** Constructs a DTDParserException with the specified detail message and nested exception. 
     * @param s the detail message
     * @param cause the nested exception
     */
    public DTDParserException(String s, Throwable cause)
    {
        super(s,cause);
    }

    /** Constructs a DTDParserException with the nested exception. 
     * @param cause the nested exception
     */
    public DTDParserException(Throwable cause)
    {
        super(cause);
    }
}
