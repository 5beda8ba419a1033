package com.lanronia.change.masker.sync.algorithm.impl.query;

import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Create count query.
 *
 */
public class CountQueryBuilder extends AbstractQueryBuilder {
    /**
     * Picks source or target names. It must describe the same side as the identifier passed to the
     * constructor.
     */
    private boolean isSource;

    /**
     * Constructs a CountQueryBuilder with a ServerIdentifier from which
     * queries are generated.  The boolean isSource is true if the
     * identifier describes the source database and false if it describes
     * the target database of the migration.
     *
     * @param identifier to the server for which this query builder will create queries
     * @param isSource true if identifier describes source server, false if target
     */
    public CountQueryBuilder(ServerIdentifier identifier, boolean isSource) {
        super(identifier);
        this.isSource = isSource;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String generateQuery(ITableMapping mapping) {
        // The where clause is appended even when it is empty, which leaves a trailing space. This
        // still requires a non-null filter.
        StringBuffer query = new StringBuffer("SELECT COUNT(*) FROM ");
        query.append(getQualifiedTableName(mapping, isSource))
             .append(" ")
             .append(getWhereClause(mapping));

        return query.toString();
    }
}
