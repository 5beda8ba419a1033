/*
 * Supplies the fixtures the synchronisation tests share, built from anonymous implementations.
 * They cover a JDBC server on PostgreSQL whose URL and login come from system properties with
 * local defaults, and a plug-in instance whose preferences live in memory. They also build jobs
 * whose source and target items return given servers, and column, table and model mappings that
 * return fixed values. Both sides of a table share the owner and the catalog "backend", and each
 * column keeps its name on both sides as VARCHAR. So a test describes a mapping only by names,
 * masking rules and a filter.
 */
package com.lanronia.change.masker.sync;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.impl.ChangeJobDatasourceItemImpl;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;
import com.lanronia.change.masker.sync.algorithm.mapping.IColumnMapping;
import com.lanronia.change.masker.sync.algorithm.mapping.IMappingModel;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

/** Mappings, jobs and data sources (this machine's PostgreSQL) for the synchronisation tests. */
final class TestMapping {

    private TestMapping() {
    }

    static ServerIdentifier postgres() {
        ServerOptionList options = new ServerOptionList();
        options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
        // The system properties backend.pg.url, backend.db.user and backend.db.password replace
        // these defaults to reach another database.
        options.setCustomOption("URL", System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend"));
        options.setCustomOption("UserName", System.getProperty("backend.db.user", "backend"));
        options.setCustomOption("Password", System.getProperty("backend.db.password", "backend"));
        // nanoTime in the id gives each call its own server id.
        return new ServerIdentifier("uid-" + System.nanoTime(), "test", EnumServerType.JDBC, options);
    }

    /** The plug-in, with preferences kept in memory. */
    static void plugin() {
        // The plug-in constructor stores the new instance in the static field, so the subclass is
        // created only while none is registered and stop has not cleared it; later calls reuse it.
        if (MaskerSyncPlugin.getDefault() == null) {
            new MaskerSyncPlugin() {
                // Created without a file name, so the preferences stay in memory only.
                private final PreferenceStore store = new PreferenceStore();

                @Override
                public IPreferenceStore getPreferenceStore() {
                    return store;
                }
            };
        }
    }

    /** A synchronisation job from source to target. */
    static ChangeJob job(String name, ServerIdentifier source, ServerIdentifier target) {
        // The job has only a name, one source item and one target item.
        ChangeJob job = ChangeJobFactory.eINSTANCE.createChangeJob();
        job.setName(name);
        job.setSourceItem(item(source));
        job.getTargetItems().add(item(target));
        return job;
    }

    /**
     * Overrides only getData, so the item returns the given server.
     */
    private static ChangeJobDatasourceItemImpl item(final ServerIdentifier server) {
        return new ChangeJobDatasourceItemImpl() {
            @Override
            public ServerIdentifier getData() {
                return server;
            }
        };
    }

    /**
     * The column keeps its name on both sides and reports VARCHAR whatever its real type, e.g.
     * column("id", NONE) maps id to id unmasked.
     */
    static IColumnMapping column(final String name, final MaskingRuleType masking) {
        return new IColumnMapping() {
            public String getSourceColumnName() {
                return name;
            }

            public Integer getSourceColumnJdbcDatatype() {
                return java.sql.Types.VARCHAR;
            }

            public String getTargetColumnName() {
                return name;
            }

            public Integer getTargetColumnJdbcDatatype() {
                return java.sql.Types.VARCHAR;
            }

            public MaskingRuleType getMaskingType() {
                return masking;
            }

            public boolean isIdentityColumn() {
                return false;
            }
        };
    }

    /**
     * The filter is returned as given; hasFilter is true only when it has non-blank text, so "" or
     * spaces mean no filter.
     */
    static ITableMapping table(final String owner, final String source, final String target, final String filter,
            final IColumnMapping... columns) {
        return new ITableMapping() {
            public String getSourceOwner() {
                return owner;
            }

            public String getSourceCatalog() {
                // The catalog is fixed to "backend" on both sides, as the qualified names in the
                // expected queries show.
                return "backend";
            }

            public String getSourceTable() {
                return source;
            }

            public String getTargetOwner() {
                return owner;
            }

            public String getTargetCatalog() {
                return "backend";
            }

            public String getTargetTable() {
                return target;
            }

            // A new list on each call, so a caller that changes it does not change the mapping.
            public List<IColumnMapping> getColumnMapping() {
                List<IColumnMapping> list = new ArrayList<IColumnMapping>();
                Collections.addAll(list, columns);
                return list;
            }

            public boolean hasFilter() {
                return filter.trim().length() > 0;
            }

            public String getFilter() {
                return filter;
            }

            public List<ITableMapping> getDependantMappings() {
                return null;
            }
        };
    }

    /**
     * Returns the tables in the order given, in a new list on each call.
     */
    static IMappingModel model(final ITableMapping... tables) {
        return new IMappingModel() {
            public List<ITableMapping> getTableMappings() {
                List<ITableMapping> list = new ArrayList<ITableMapping>();
                Collections.addAll(list, tables);
                return list;
            }
        };
    }
}
