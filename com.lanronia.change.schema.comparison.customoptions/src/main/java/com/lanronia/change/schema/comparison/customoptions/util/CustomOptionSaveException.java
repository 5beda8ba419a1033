package com.lanronia.change.schema.comparison.customoptions.util;

/**
 * Exception to be thrown when the Custom Option could not be saved.
 */
public class CustomOptionSaveException extends Exception
{

    private static final long serialVersionUID = 1L;

    public CustomOptionSaveException()
    {
    }

    public CustomOptionSaveException(String message)
    {
        super(message);
    }

    public CustomOptionSaveException(Throwable cause)
    {
        super(cause);
    }

    /**
     * Wraps the IOException from a failed write, keeping its localized message as this exception's
     * message.
     */
    public CustomOptionSaveException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
