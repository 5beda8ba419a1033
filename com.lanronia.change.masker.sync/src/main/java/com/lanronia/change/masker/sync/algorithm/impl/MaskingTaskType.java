package com.lanronia.change.masker.sync.algorithm.impl;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.masker.sync.algorithm.IComponentInfo;
import com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor;
import com.lanronia.change.masker.sync.algorithm.impl.javascript.IJavascriptBuilder;
import com.lanronia.change.masker.sync.algorithm.impl.javascript.JavaScriptBuilderFactory;
import com.lanronia.change.masker.sync.algorithm.impl.query.IQueryBuilder;
import com.lanronia.change.masker.sync.algorithm.impl.query.IQueryBuilderFactory;
import com.lanronia.change.masker.sync.algorithm.impl.query.QueryBuilderType;
import com.lanronia.change.masker.sync.algorithm.mapping.IColumnMapping;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.change.masker.sync.algorithm.utils.SyncUtils;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dt.console.communication.dataobjects.TransformerRuntimeProperties;

import java.util.Properties;

/**
 * This defines the types of masking tasks that can exist based upon the types
 * of source/target connections selected by the user.
 *
 */
public enum MaskingTaskType
{
    /**
     * This represents the type of masking task where the source and target are
     * both connected endpoints.
     */
    LIVE()
    {

        // Every LIVE task shares the accessor's base task name; it carries no per-table part.
        @Override
        public String getTaskName(ISynchronizationAccessor accessor)
        {
            return (accessor.getBaseTaskName());
        }

        // LIVE needs both endpoints to adapt to ServerIdentifier. If either one cannot, LIVE is
        // unsupported and getMaskingType finds no type.
        @Override
        public boolean isSupported(ISynchronizationAccessor accessor,
                ChangeJobItem<?> source, ChangeJobItem<?> target)
        {
            if ((source.getSupportedTypes().contains(ServerIdentifier.class))
                    && (target.getSupportedTypes().contains(ServerIdentifier.class)))
            {
                return true;
            }
            return false;
        }

        // The connection is not consulted. The type must equal "JDBCTransformer" exactly, and the
        // name must contain "Reader" anywhere, case-sensitive.
        @Override
        public boolean supportsReading(ChangeJobItem<?> connection,
                IComponentInfo component)
        {
            boolean isSupported = false;
            if (component.getType().equals("JDBCTransformer")
                    && (component.getName().indexOf("Reader") >= 0))
            {
                isSupported = true;
            }
            return isSupported;
        }

        // Same rule as supportsReading, with "Writer" in place of "Reader".
        @Override
        public boolean supportsWriting(ChangeJobItem<?> connection,
                IComponentInfo component)
        {
            boolean isSupported = false;
            if (component.getType().equals("JDBCTransformer")
                    && (component.getName().indexOf("Writer") >= 0))
            {
                isSupported = true;
            }
            return isSupported;
        }

        // A connection without ServerIdentifier support gets back only the instance name, with no
        // runtime properties set.
        @Override
        public TransformerRuntimeProperties getReaderProperties(
                ChangeJobItem<?> connection, String name,
                ITableMapping mapping, IQueryBuilderFactory factory)
        {
            TransformerRuntimeProperties properties = new TransformerRuntimeProperties();
            properties.setComponentInstanceName(name);
            if (connection.getSupportedTypes().contains(ServerIdentifier.class))
            {
                ServerIdentifier id = (ServerIdentifier)connection
                        .adapt(ServerIdentifier.class);
                Properties props = new Properties();
                // Order matters here. The fixed keys are put after setServerProperties, so they
                // overwrite any key of the same name that it sets.
                props.put("REPLACE_WITH_RUNTIME_PROPS", "true");
                SyncUtils.setServerProperties(id, props);
                props.put("DatasourceCount", "1");
                props.put("IS_STORED_PROCEDURE", "false");
                props.put("IGNORE_PREPOST_ERRORS", "false");
                props.put("CASE_SENSITIVE", "TRUE");
                props.put("CHUNKSIZE", "1000");
                props.put("STATE", "Reader");

                IQueryBuilder builder = factory
                        .createQueryBuilder(QueryBuilderType.SELECT);
                // The SELECT text comes from a builder made by the given factory. Properties
                // rejects null values, so the query and table name must be non-null.
                props.put("SELECTQUERY", builder.generateQuery(mapping));
                props.put("TABLENAME", mapping.getSourceTable());
                // InterBase and Firebird get neither OWNER nor SOURCEDATABASE. Every other server
                // type gets both from the mapping, and both must be non-null for put.
                if ((id.getServerType().equals(EnumServerType.INTERBASE))
                        || (id.getServerType().equals(EnumServerType.FIREBIRD))) {
                    
                }
                else
                {
                    props.put("OWNER", mapping.getSourceOwner());
                    props.put("SOURCEDATABASE", mapping.getSourceCatalog());
                }

                properties.setRuntimeProperties(props);
            }
            return properties;
        }

        // Mirrors getReaderProperties for the target side. A connection without ServerIdentifier
        // support again gets only the instance name.
        @Override
        public TransformerRuntimeProperties getWriterProperties(
                ChangeJobItem<?> connection, String name,
                ITableMapping mapping)
        {
            TransformerRuntimeProperties properties = new TransformerRuntimeProperties();
            properties.setComponentInstanceName(name);
            if (connection.getSupportedTypes().contains(ServerIdentifier.class))
            {
                Properties props = new Properties();
                ServerIdentifier id = (ServerIdentifier)connection
                        .adapt(ServerIdentifier.class);
                props.put("REPLACE_WITH_RUNTIME_PROPS", "true");
                SyncUtils.setServerProperties(id, props);
                props.put("STATE", "Writer");
                props.put("WRITER_MODE", "INSERT_APPEND");

                // set the default column mapping
                props.put("MAP_COLUMNS", getColumnMappingString(mapping));
                props.put("TABLENAME", mapping.getTargetTable());
                // Same server-type rule as the reader: InterBase and Firebird get no OWNER or
                // TARGETDATABASE.
                if ((id.getServerType().equals(EnumServerType.INTERBASE))
                        || (id.getServerType().equals(EnumServerType.FIREBIRD))) {

                } else
                {
                    props.put("OWNER", mapping.getTargetOwner());
                    props.put("TARGETDATABASE", mapping.getTargetCatalog());
                }
                // The target table is stored under both TABLENAME and TARGETTABLE.
                props.put("TARGETTABLE", mapping.getTargetTable());
                properties.setRuntimeProperties(props);
            }
            return properties;
        }
    };

    /**
     * This will provide the expected masking task name.
     *
     * @param accessor
     *            The synchronization accessor to use
     * @return The expected name of the task
     */
    public abstract String getTaskName(ISynchronizationAccessor accessor);

    /**
     * Returns true if this masking task type is supported by the given source
     * and target of the masking job
     *
     * @param accessor
     *            The synchronization accessor to use
     * @param source
     *            The source of the masking
     * @param target
     *            The target of the masking
     *
     * @return true if the given source and target of the masking job are
     *         supported for this mapping task type
     */
    public abstract boolean isSupported(ISynchronizationAccessor accessor,
            ChangeJobItem<?> source, ChangeJobItem<?> target);

    /**
     * Returns true if this masking task type supports reading from the given
     * source connection with the given component.
     *
     * @param source
     *            The source of the masking
     * @param component
     *            The reader to enable
     * @return true if the given reader connection component is compatible with
     *         this masking task type
     */
    public abstract boolean supportsReading(ChangeJobItem<?> source,
            IComponentInfo component);

    /**
     * Returns true if this masking task type supports writing to the given
     * connection with the given component.
     *
     * @param source
     *            The target of the masking
     * @param component
     *            The writer to enable
     * @return true if the given writer connection component is compatible with
     *         this masking task type
     */
    public abstract boolean supportsWriting(ChangeJobItem<?> source,
            IComponentInfo component);

    /**
     * @return The reader properties to use
     */
    public abstract TransformerRuntimeProperties getReaderProperties(
            ChangeJobItem<?> connection, String componentName,
            ITableMapping mapping, IQueryBuilderFactory queryFactory);

    /**
     * This will return the transformer properties for the transformer of the
     * given name
     *
     * @param name
     *            The name of the transformer
     * @param mapping
     *            The mapping that provides information on how to create the
     *            transformer
     *
     * @return The properties for the transformer with the given name
     */
    public TransformerRuntimeProperties getTransformerProperties(String name,
            ITableMapping mapping)
    {
        // This is shared by every task type, since only readers and writers depend on the
        // connection. The script is generated from both the mapping and the transformer name.
        TransformerRuntimeProperties runtimeProperties = new TransformerRuntimeProperties();
        runtimeProperties.setComponentInstanceName(name);
        Properties props = new Properties();
        IJavascriptBuilder builder = JavaScriptBuilderFactory
                .createJavaScriptBuilder();
        props.setProperty("JSCLASSNAME", builder.generateJavascript(mapping,
                name));
        props.put("SCRIPT_TIMEOUT", "0");
        runtimeProperties.setRuntimeProperties(props);
        return runtimeProperties;
    }

    /**
     * @return The writer properties to use
     */
    public abstract TransformerRuntimeProperties getWriterProperties(
            ChangeJobItem<?> connection, String componentName,
            ITableMapping mapping);

    /**
     * This will return a correctly formatted column map string for table map
     * <br>
     * the returned format is source:target pairs separated by ;<br>
     * - escapes columnName when it contains a :
     *
     * @param mapping
     *            The mapping to use
     *
     * @return The column map string to use in the construction of the
     *         transformer's properties
     */
    protected String getColumnMappingString(ITableMapping mapping)
    {
        // Pairs are source:target joined by ";", with colons in names escaped. For example, A to X
        // plus "B:1" to Y gives "A:X;B\:1:Y". A null mapping or null column list gives "". A null
        // column name is concatenated as the text "null". The emptiness check cannot skip a
        // separator, because every pair adds at least ":".
        String map = "";
        if ((mapping != null) && (mapping.getColumnMapping() != null))
        {
            for (IColumnMapping colMapping : mapping.getColumnMapping())
            {
                // if it's not the first item then add the delimiter
                if (!map.equals(""))
                {
                    map += ";";
                }

                map += getEscapedColumnName(colMapping.getSourceColumnName())
                        + ":" //$NON-NLS-1$
                        + getEscapedColumnName(colMapping.getTargetColumnName());

            }
        }
        return map;
    }

    /**
     * This will return the given column name with colons escaped
     * 
     * @param colName
     *            the column name to escape
     * @return the escaped column name
     */
    private String getEscapedColumnName(String colName)
    {
        if (colName != null)
        {
            // The pattern is a regex and the replacement text is a backslash followed by a colon,
            // so "a:b" becomes "a\:b".
            return colName.replaceAll(":", "\\\\:");
        }
        return null;
    }

    /**
     * This will select and return the appropriate type of masking task to use
     * based upon the source and target
     *
     * @param accessor
     *            The synchronization accessor to use
     *
     * @param source
     *            The source to read from
     * @param target
     *            The target to write to
     * @return The appropriate type of masking to use based upon the given
     *         source and target
     */
    public static MaskingTaskType getMaskingType(
            ISynchronizationAccessor accessor, ChangeJobItem<?> source,
            ChangeJobItem<?> target)
    {
        // values() follows declaration order, so the first type that supports the pair wins. The
        // result is null when no type supports it.
        MaskingTaskType maskingType = null;
        for (MaskingTaskType taskType : MaskingTaskType.values())
        {
            if (taskType.isSupported(accessor, source, target))
            {
                maskingType = taskType;
                break;
            }
        }
        return (maskingType);
    }
}
