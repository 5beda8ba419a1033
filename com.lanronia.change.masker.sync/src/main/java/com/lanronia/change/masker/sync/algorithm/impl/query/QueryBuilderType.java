package com.lanronia.change.masker.sync.algorithm.impl.query;

import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Defines the types of query builders that can be created via the QueryBuilderFactory.
 *
 */
public enum QueryBuilderType {
    /**
     * Generated queries that count rows of a table in the source database.
     */
    COUNT_SOURCE {
        // Pairs the source identifier with source names. Identifier and flag must stay matched, or
        // one side's names get quoted by the other server's rules.
        @Override
        protected IQueryBuilder getNewBuilder(ServerIdentifier source, ServerIdentifier target) {
            return new CountQueryBuilder(source, true);
        }
    },

    /**
     * Generated queries that count rows of a table in the target database.
     */
    COUNT_TARGET {
        // Pairs the target identifier with target names.
        @Override
        protected IQueryBuilder getNewBuilder(ServerIdentifier source, ServerIdentifier target) {
            return new CountQueryBuilder(target, false);
        }
    },

    /**
     * Generate queries to retrieve the data of table mappings from a given db server.
     */
    SELECT {
        // Reads only from the source server. The target identifier is ignored.
        @Override
        protected IQueryBuilder getNewBuilder(ServerIdentifier source, ServerIdentifier target) {
            return new DefaultSelectQueryBuilder(source);
        }
    },

    /**
     * Generate queries that delete rows from target.
     */
    DELETE {
        // Deletes all rows of the target table, with no filter applied.
        @Override
        protected IQueryBuilder getNewBuilder(ServerIdentifier source, ServerIdentifier target) {
            return new DefaultDeleteQueryBuilder(target);
        }
    },

    /**
     * Generate queries which turn on identity insert for given db server.
     */
    IDENTITY_ON {
        // IDENTITY_ON and IDENTITY_OFF both work on the target. They yield an empty query for
        // tables without an identity column.
        @Override
        public IQueryBuilder getNewBuilder(ServerIdentifier source, ServerIdentifier target) {
            return new IdentityInsertQueryBuilder(target, true);
        }
    },

    /**
     * Generate queries which turn off identity insert for table.
     */
    IDENTITY_OFF {
        @Override
        public IQueryBuilder getNewBuilder(ServerIdentifier source, ServerIdentifier target) {
            return new IdentityInsertQueryBuilder(target, false);
        }
    };

    /**
     * Template method for creating a query builder.  Implemented by each query builder type.
     * @param source Server Identifier for the source database
     * @param target Server Identifier for the target database
     * @return IQueryBuilder as defined by each Enum value.
     */
    protected abstract IQueryBuilder getNewBuilder(ServerIdentifier source, ServerIdentifier target);
}
