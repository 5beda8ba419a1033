/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the error a
 * call to the engine reports, with an optional detailed message. */
package com.lanronia.dt.console.communication.common;

public class DTConsoleException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String detailedMessage;

    public DTConsoleException(String message) {
        this(message, "", null); //$NON-NLS-1$
    }

    public DTConsoleException(Throwable cause) {
        this(String.valueOf(cause.getMessage()), cause);
    }

    public DTConsoleException(String message, Throwable cause) {
        this(message, cause == null ? "" : String.valueOf(cause.getMessage()), cause); //$NON-NLS-1$
    }

    public DTConsoleException(String message, String detailedMessage, Throwable cause) {
        super(message, cause);
        this.detailedMessage = detailedMessage == null ? "" : detailedMessage; //$NON-NLS-1$
    }

    /** @return the engine's detail about the error, "" when it gave none */
    public String getDetailedMessage() {
        return detailedMessage;
    }
}
