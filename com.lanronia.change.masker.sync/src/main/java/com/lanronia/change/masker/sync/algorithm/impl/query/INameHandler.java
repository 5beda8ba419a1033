package com.lanronia.change.masker.sync.algorithm.impl.query;

/**
 * Interface ensuring correct handling of database identifiers.
 *
 */
public interface INameHandler {
    /**
     * Encloses identifier into correct escaping character(s).
     *
     * @param name - identifier
     * @return enclosed identifiers string
     */
    String getEnclosedName(final String name);
}
