package com.lanronia.change.masker.sync.algorithm.impl.query;

import com.lanronia.change.masker.sync.algorithm.mapping.IColumnMapping;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Create select query for source.
 *
 */
public class DefaultSelectQueryBuilder extends AbstractQueryBuilder {
    /**
     * Constructs a DefaultSelectQueryBuilder with a source ServerIdentifier from which queries
     * are generated.
     * @param identifier to the server for which this query builder will create queries
     */
    public DefaultSelectQueryBuilder(ServerIdentifier identifier) {
        super(identifier);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String generateQuery(final ITableMapping mapping) {
        StringBuffer sb = new StringBuffer("SELECT ");
        // The flag keeps a comma off the first column. Every mapped column is selected in mapping
        // order using source names, whatever its masking type.
        boolean hasColumns = false;
        for (IColumnMapping column : mapping.getColumnMapping()) {
            if (!hasColumns) {
                hasColumns = true;
            } else {
                sb.append(", ");
            }
            sb.append(getQualifiedColumnName(mapping, column, true));
        }
        sb.append(" FROM ");
        sb.append(getQualifiedTableName(mapping, true));
        // Unlike the count query, the where clause is added only when the mapping reports a
        // filter.
        if (mapping.hasFilter()) {
            sb.append(" ").append(getWhereClause(mapping));
        }

        return sb.toString();
    }
}
