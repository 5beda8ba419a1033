package com.lanronia.change.masker.sync.algorithm.impl.query;

import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;

/**
 * Takes a table mapping and generates a query.
 *
 */
public interface IQueryBuilder {
    /**
     * Generate the target query.
     *
     * @param mapping - current table mapping
     * @return target query
     */
    public abstract String generateQuery(final ITableMapping mapping);
}
