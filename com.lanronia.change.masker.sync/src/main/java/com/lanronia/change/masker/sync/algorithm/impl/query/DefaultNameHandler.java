/*
 * Wraps a database identifier in double quotes.
 */
package com.lanronia.change.masker.sync.algorithm.impl.query;

/**
 * Database independent Name handler.
 *
 */
public class DefaultNameHandler implements INameHandler {
    /**
     * {@inheritDoc}
     */
    @Override
    public String getEnclosedName(String name) {
        // Embedded quotes are doubled, so a"b becomes "a""b".
        return new StringBuilder("\"")
                .append(name.replaceAll("\"", "\"\""))
                .append("\"")
                .toString();
    }
}
