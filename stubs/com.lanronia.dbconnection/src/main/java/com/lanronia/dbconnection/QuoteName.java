/* Stand-in for the maker's connection library (com.lanronia.dbconnection): quotes an identifier
 * (catalog, owner, table name) the way one server type delimits identifiers. */
package com.lanronia.dbconnection;

public class QuoteName {

    private final String open;
    private final String close;

    /**
     * @param open the opening delimiter, empty when the server quotes nothing
     * @param close the closing delimiter
     */
    QuoteName(String open, String close) {
        this.open = open;
        this.close = close;
    }

    /**
     * Returns the name between the delimiters; a closing delimiter inside the name is doubled.
     */
    public String quote(String name) {
        if (name == null || open.length() == 0) {
            return name;
        }
        return open + name.replace(close, close + close) + close;
    }
}
