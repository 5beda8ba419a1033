/* Stand-in for the maker's transformation engine transformer library (com.lanronia.dt): an error of
 * a transformer or of the data it looks up. */
package com.lanronia.dt.transformers.exceptions;

public class TransformerException extends Exception {

    private static final long serialVersionUID = 1L;

    public TransformerException(String message, Throwable cause) {
        super(message, cause);
    }
}
