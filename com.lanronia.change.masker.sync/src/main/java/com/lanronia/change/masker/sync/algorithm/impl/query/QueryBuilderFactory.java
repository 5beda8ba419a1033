package com.lanronia.change.masker.sync.algorithm.impl.query;

import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Implementation for an {@link IQueryBuilderFactory}.
 *
 */
public class QueryBuilderFactory implements IQueryBuilderFactory {
    private ServerIdentifier source = null;
    private ServerIdentifier target = null;

    /**
     * Construct a QueryBuilderFactory which will create queries for the given source and target
     * identifiers.
     * @param source Server Identifier for the source database
     * @param target Server Identifier for the target database
     */
    public QueryBuilderFactory(ServerIdentifier source, ServerIdentifier target) {
        // Checked only with assertions enabled. A null identifier otherwise passes through and
        // fails when a builder for that side is constructed.
        assert (source != null);
        assert (target != null);

        this.source = source;
        this.target = target;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IQueryBuilder createQueryBuilder(QueryBuilderType type) {
        // A new builder is made on each call. The type decides which identifier it uses.
        return type.getNewBuilder(source, target);
    }
}
