package com.lanronia.change.masker.sync.algorithm.impl.query;

import com.lanronia.change.masker.sync.algorithm.mapping.IColumnMapping;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Create query for identity column on/off option.
 *
 */
public class IdentityInsertQueryBuilder extends AbstractQueryBuilder {
    private boolean enable = false;

    /**
     * Create query to turn on |off identity_insert option for
     * table based on ServerIdentifer <i>identifier</i>.
     * @param identifier to the server for which this query builder will create queries
     * @param enable true|false turn on|off
     */
    public IdentityInsertQueryBuilder(final ServerIdentifier identifier, boolean enable) {
        super(identifier);
        this.enable = enable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String generateQuery(final ITableMapping mapping) {
        // Returns "" when there are no column mappings or no identity column, never null. Names
        // are always taken from the target side.
        StringBuffer sb = new StringBuffer("");

        if (mapping.getColumnMapping() != null) {
            for (final IColumnMapping column : mapping.getColumnMapping()) { //there must be only one identity column
                if (column.isIdentityColumn()) {
                    // One statement is emitted per flagged column, so two identity columns give
                    // the statement twice.
                    sb.append("SET IDENTITY_INSERT ");
                    sb.append(getQualifiedTableName(mapping, false));
                    sb.append(enable ? " ON;" : " OFF;");
                }
            }
        }

        return sb.toString();
    }
}
