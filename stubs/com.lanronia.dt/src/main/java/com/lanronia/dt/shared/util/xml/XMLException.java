/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): an XML
 * document could not be read or written. */
package com.lanronia.dt.shared.util.xml;

public class XMLException extends Exception {

    private static final long serialVersionUID = 1L;

    public XMLException(String message) {
        super(message);
    }

    public XMLException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
