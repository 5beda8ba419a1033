/*
 * Log4j appender that forwards events to the SQL log of ETSQLLogPlugin. A message that is already
 * an ETSQLStatus is passed through unchanged. A string message is wrapped in a new ETSQLStatus
 * whose severity comes from the log4j level. Any other message type is dropped. A layout must be
 * configured, but it is only consulted for ignoresThrowable, never to format text.
 */
package com.lanronia.change.logging.appenders;

import com.lanronia.logging.Messages;
import com.lanronia.talon.sqllog.ETSQLLogPlugin;
import com.lanronia.talon.sqllog.ETSQLStatus;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.spi.ErrorCode;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;
import org.eclipse.core.runtime.IStatus;

/** SQL Log appender.
 */
public class SQLLogAppender extends AppenderSkeleton
{
    /*------------------------------------------------------------------------*/
    /* Methods from AppenderSkeleton                                          */
    /*------------------------------------------------------------------------*/

    /** {@inheritDoc}
     *
     * Marks the appender as closed.
     */
    public void close()
    {
        // AppenderSkeleton.doAppend checks this flag and stops calling append once it is set.
        closed = true;
    }

    /** {@inheritDoc}
     */
    public boolean requiresLayout()
    {
        return true;
    }


    /** {@inheritDoc}
     *
     * If LoggingEvent contains an embedded IStatus, this IStatus is directly inserted into the SQL Log document.
     * Else, its message (String) is inserted as an ETSQLStatus.
     */
    public void append( LoggingEvent inputRecord )
    {
        String strMessage = null;
        IStatus rowToAppend = null;

        if (null == layout)
        {
            errorHandler.error( Messages.SQLLogAppender_0 + this.name, null, ErrorCode.MISSING_LAYOUT );
            return;
        }
        else if (inputRecord.getMessage() instanceof ETSQLStatus)
        {
            ETSQLLogPlugin.getDefault().getSQLLog().log( (ETSQLStatus) inputRecord.getMessage() );
            return;
        }
        else if (inputRecord.getMessage() instanceof String)
        {
            strMessage = (String) inputRecord.getMessage();
            Throwable exception = null;
            // The event's throwable is attached to the status only when the layout reports that it
            // ignores throwables; otherwise the status carries none.
            if (layout.ignoresThrowable())
            {
                ThrowableInformation information = inputRecord.getThrowableInformation();
                if (null != information)
                {
                    exception = information.getThrowable();
                }
            }
            Level inputRecordLevel = inputRecord.getLevel();
            // Thresholds are tested from highest down: FATAL and ERROR map to ERROR, WARN to
            // WARNING, and INFO and DEBUG to INFO. Anything below DEBUG, such as TRACE, stays OK.
            // For example, INFO (20000) fails the ERROR and WARN tests but passes DEBUG_INT
            // (10000), giving INFO.
            int inputRecordSeverity = IStatus.OK;

            // Map log4j level to IStatus severity
            if (inputRecordLevel.toInt() >= Level.ERROR_INT)
            {
                inputRecordSeverity = IStatus.ERROR;
            }
            else if (inputRecordLevel.toInt() >= Level.WARN_INT)
            {
                inputRecordSeverity = IStatus.WARNING;
            }
            else if (inputRecordLevel.toInt() >= Level.DEBUG_INT)
            {
                inputRecordSeverity = IStatus.INFO;
            }
            long timeStamp = System.currentTimeMillis();
            // The mapped severity is used both as the status severity and as its code, and the
            // timestamp is taken at append time.
            ETSQLStatus status = new ETSQLStatus( inputRecordSeverity, "com.lanronia.logging", inputRecordSeverity, strMessage, exception, timeStamp, "" );
            rowToAppend = status;
        }
        else
        {
            return;
        }
        ETSQLLogPlugin.getDefault().getSQLLog().log( rowToAppend );
    }

}
