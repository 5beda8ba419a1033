package com.lanronia.change.logging.ui.dialog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/** Encapsulates a Change error. */
public class ChangeError implements Comparable<ChangeError>
{

    private Date timestamp;

    private String message;

    private Throwable exception;

    private String stackTrace;

    /** Constructor. */
    public ChangeError( String message )
    {
        // The timestamp is the creation time unless one is passed in.
        timestamp = new Date();
        this.message = message;
    }

    /** Constructor.
     * @param message a message description
     * @param ex an exception
     */
    public ChangeError( String message, Throwable ex )
    {
        this.exception = ex;
        timestamp = new Date();
        this.message = message;
    }

    /** Constructor.
     * @param message a message description
     * @param stackTrace a stack trace expression.
     * @param timestamp the time of crash
     */
    public ChangeError( String message, String stackTrace, Date timestamp )
    {
        // Must not be null, because compareTo dereferences it when errors are sorted.
        this.timestamp = timestamp;
        this.message = message;
        this.stackTrace = stackTrace;
    }

    /** Constructor.
     * @param message  a message description
     * @param stackTrace a stack trace expression.
     * @param ex an exception
     */
    public ChangeError( String message, String stackTrace, Throwable ex )
    {
        this.exception = ex;
        timestamp = new Date();
        this.message = message;
        this.stackTrace = stackTrace;
    }

    /** @return the exception */
    public Throwable getException()
    {
        return exception;
    }

    /** @return the timestamp */
    public Date getTimestamp()
    {
        return timestamp;
    }

    /** @return the message */
    public String getMessage()
    {
        return message;
    }

    /** @return the stackTrace */
    public String getStackTrace()
    {
        // A stored trace takes precedence over the exception's own. With neither, the result is an
        // empty string.
        if (stackTrace == null)
        {
            if (exception != null)
            {
                // The trace is rendered again on each call.
                StringWriter stackTrace = new StringWriter();
                PrintWriter printWriter = new PrintWriter( stackTrace );
                exception.printStackTrace( printWriter );
                return stackTrace.toString();
            }
            return ""; //$NON-NLS-1$
        }
        else
        {
            return stackTrace;
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Example: message "Failed" and exception message "x" give "Failed\n\nx\n\n" followed by
        // the trace.
        return getMessage() + "\n\n" //$NON-NLS-1$
                + ( exception == null ? "" : exception.getLocalizedMessage() + "\n\n" ) //$NON-NLS-1$ //$NON-NLS-2$
                + getStackTrace();
    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo( ChangeError o )
    {
        // Sorts oldest first; the dialog reverses this to list the newest errors first.
        return getTimestamp().compareTo( o.getTimestamp() );
    }

}
