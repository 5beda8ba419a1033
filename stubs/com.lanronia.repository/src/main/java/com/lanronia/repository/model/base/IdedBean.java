/* Stand-in for the maker's repository library (com.lanronia.repository): the base of the
 * repository's records (beans that carry a repository id). */
package com.lanronia.repository.model.base;

/**
 * Base of the repository records.
 */
public abstract class IdedBean {
}
