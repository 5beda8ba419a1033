package com.lanronia.change.masker.sync.algorithm.impl.query;

import com.lanronia.change.masker.sync.algorithm.mapping.IColumnMapping;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Abstract implementation of {@link IQueryBuilder}.
 *
 */
public abstract class AbstractQueryBuilder implements IQueryBuilder {
    private static final String WHERE_PREFIX = "WHERE ";

    /**
     * Identifier of the database the queries are generated for.
     */
    protected ServerIdentifier identifier = null;
    private NameHandlerFactory nameHandlerFactory = null;
    private INameHandler nameHandler = null;

    /**
     * Create AbstractQueryBuilder.  Class is abstract, but this constructor
     * should be used by subclasses.
     * @param identifier for the server
     */
    public AbstractQueryBuilder(final ServerIdentifier identifier) {
        // Checked only when assertions are enabled. Otherwise a null identifier fails with a
        // NullPointerException on getServerType() below.
        assert (identifier != null);
        this.identifier = identifier;

        nameHandlerFactory = new NameHandlerFactory();
        // The handler is picked once from the server type and used for every name this builder
        // quotes.
        nameHandler = nameHandlerFactory.createNameHandler(identifier.getServerType());
    }

    /* Return fully qualified column name, which includes database name (if needed) and table name.
     * Example: "db"."owner"."tab"."col1"
     *
     */
    protected String getQualifiedColumnName(ITableMapping table, IColumnMapping column,
        boolean source) {
        //get db and table name (with double quotes around names, if needed).
        //e.g. "db"."owner"."tab"
        StringBuffer columnName = new StringBuffer(getQualifiedTableName(table, source));

        //add suffix and wrap quotes around it, if needed.
        //e.g. "db"."owner"."tab"."col1"
        columnName.append(".");

        // The source flag must match the one used for the table name, so that column and table
        // come from the same side.
        String columnStr = selectString(column.getSourceColumnName(),
                column.getTargetColumnName(), source);
        columnName.append(getEnclosedName(columnStr));

        return columnName.toString();
    }

    /**
     * Returns the full (or qualified) table name.
     *
     * Example: "db1"."owner"."table name"
     *
     * @param table the table
     * @param source true to use the source names, false for the target names
     * @return the name qualified with owner and database name
     */
    protected String getQualifiedTableName(ITableMapping table, boolean source) {
        StringBuffer tableName = new StringBuffer();

        String tableStr = selectString(table.getSourceTable(), table.getTargetTable(), source);

        EnumServerType type = identifier.getServerType();

        // The catalog is added only for SQL Server and Sybase, and the owner is left out only for
        // InterBase and Firebird. Examples: SQL Server gives "db"."dbo"."t", Firebird gives "t",
        // and other types give "owner"."t".
        if (type.equals(EnumServerType.SQLSERVER) || type.equals(EnumServerType.SYBASE)) {
            String catalogStr = selectString(table.getSourceCatalog(), table.getTargetCatalog(),
                    source);
            tableName.append(getEnclosedName(catalogStr));
            tableName.append(".");
        }

        //owner is skipped for InterBase and Firebird
        if (!type.equals(EnumServerType.INTERBASE) && !type.equals(EnumServerType.FIREBIRD)) {
            String ownerStr = selectString(table.getSourceOwner(), table.getTargetOwner(), source);
            tableName.append(getEnclosedName(ownerStr));
            tableName.append(".");
        }

        tableName.append(getEnclosedName(tableStr));

        return tableName.toString();
    }

    /**
     * Return filter clause, if any.
     */
    protected String getWhereClause(ITableMapping mapping) {
        // The filter must be non-null, because trim() is called on it. A blank filter returns an
        // empty string.
        String filter = mapping.getFilter();
        filter = filter.trim();

        if (filter.length() > 0) {
            // The prefix check ignores case and needs "WHERE " with a trailing space. "id > 5"
            // becomes "WHERE id > 5", while "where id > 5" is kept as it is.
            if (!filter.toUpperCase().startsWith(WHERE_PREFIX)) {
                filter = new StringBuilder(WHERE_PREFIX).append(filter).toString();
            }
        }

        return filter;
    }

    private static String selectString(String sourceValue, String targetValue, boolean isSource) {
        if (isSource) {
            return sourceValue;
        } else {
            return targetValue;
        }
    }

    private String getEnclosedName(String name) {
        return nameHandler.getEnclosedName(name);
    }
}
