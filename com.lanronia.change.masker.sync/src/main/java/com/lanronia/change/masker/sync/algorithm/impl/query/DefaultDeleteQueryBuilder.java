package com.lanronia.change.masker.sync.algorithm.impl.query;

import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Create delete query for target.
 *
 *
 */
public class DefaultDeleteQueryBuilder extends AbstractQueryBuilder {
    /**
     * Constructs a DefaultDeleteQueryBuilder with a target ServerIdentifier from which queries
     * are generated.
     * @param identifier to the server for which this query builder will create queries
     */
    public DefaultDeleteQueryBuilder(ServerIdentifier identifier) {
        super(identifier);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String generateQuery(final ITableMapping mapping) {
        // No filter is applied, so every row of the target table is deleted. Names always come
        // from the target side.
        StringBuffer sb = new StringBuffer("DELETE ");
        sb.append("FROM ");
        sb.append(getQualifiedTableName(mapping, false));

        return sb.toString();
    }
}
