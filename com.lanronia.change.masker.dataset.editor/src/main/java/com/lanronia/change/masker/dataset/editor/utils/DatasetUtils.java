package com.lanronia.change.masker.dataset.editor.utils;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintType;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.ChainEventInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.RunTaskActionInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskChainInfo;
import com.lanronia.change.dt.emf.model.shared.dt.taskchain.TaskchainFactory;
import com.lanronia.change.masker.dataset.editor.ResultsPage;
import com.lanronia.change.masker.datasources.FlatFileIdentifier;
import com.lanronia.change.masker.datasources.XMLFileIdentifier;
import com.lanronia.change.masker.datasources.utils.EngineUtils;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.EnumDatasetOptions;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ColumnMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;
import com.lanronia.change.masker.ui.model.PublishedDatasourceIdentifier;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.masker.ui.utils.QueryBuilder;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.Column;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.Table;
import com.lanronia.dt.console.communication.accessor.TaskAccessor;
import com.lanronia.dt.console.communication.accessor.TaskChainAccessor;
import com.lanronia.dt.console.communication.dataobjects.TaskChainRunInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.TransformerRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.task.ComponentInfo;
import com.lanronia.dt.console.communication.dataobjects.taskchain.TCDFGenerator;
import com.lanronia.dt.console.communication.socket.ServerHandle;

import java.io.IOException;
import java.io.StringWriter;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * DatasetUtils
 * 
 * Utility class to provide commonly accessed APIs/Utility methods for Masker.
 * 
 */
@SuppressWarnings("restriction")
public final class DatasetUtils {

    /*
     * LOG
     */
    private static final Logger LOG = Logger.getLogger(DatasetUtils.class);
    /*
     * DTD definition for JavaScript
     */
    private static final String JS_DTD = "<!ELEMENT ColumnMapAttachment (#PCDATA)><!ATTLIST ColumnMapAttachment ComponentName CDATA #REQUIRED>"; //$NON-NLS-1$

    /**
     * Constructor
     */
    private DatasetUtils() {

    }

    /**
     * Returns task name based on input parameters.
     * 
     * @param taskName The requested task name.
     * @param instanceId The instance id of the task.
     * @param isSource indicates if its a source type.
     * @param taskMapping The task name to table mapping.
     * @return The modified task name.
     */
    public static String getTaskName(String taskName, String instanceId, boolean isSource,
            EMap<String, TableMapping> taskMapping) {
        // Blank instance ids are ignored. Otherwise the trimmed id is appended after "$", so
        // "Task" with " 2 " becomes "Task$2", the same naming runMaskerExtractJob uses for its
        // task names.
        if (instanceId != null && instanceId.trim().length() > 0) {
            taskName = taskName + "$" + instanceId.trim(); //$NON-NLS-1$
        }
        // When the composed name is a key in taskMapping, the table name replaces it. Otherwise
        // the composed task name is returned unchanged.
        if (taskMapping != null) {
            TableMapping tblMap = taskMapping.get(taskName);
            if (tblMap != null) {
                if (isSource) {
                    taskName = tblMap.getSourceTableName();
                } else {
                    taskName = tblMap.getTargetTableName();
                }

            }
        }

        return taskName;
    }

    /**
     * Retrieves the properties for the specified DT Server and returns as a map.
     * 
     * @param serverIdentifier The server identifier.
     * @return EMap<String, String> The map of properties.
     */
    public static EMap<String, String> getProperties(ServerIdentifier serverIdentifier) {
        // Builds a database-type data source model from the server identifier, including its user
        // name and password, and returns its property form.
        DataSourceModel model = DtFactory.eINSTANCE.createDataSourceModel();
        model.setSourceType("DSTypeDatabase"); //$NON-NLS-1$
        model.setDbDisplayString(serverIdentifier.getServerType().getLiteral());
        model.setDbType(serverIdentifier.getServerType().getClassName());
        model.setDriverClassName(serverIdentifier.getJdbcDriverClass());
        model.setPassword(serverIdentifier.getPassword());
        model.setUserName(serverIdentifier.getUserName());
        model.setServerIdentifier(serverIdentifier.getUniqueIdentifier());
        return model.toProperties();
    }

    /**
     * Retrieves the list of TableMapping which need to be executed in sorted order, based on dependency.
     * 
     * @param changeJob The Masker Job
     * @param pkMap The map containing PK constraints
     * @param fkMap The map containing FK constraints
     * @param isRefMap The map telling whether a table is referenced by a FK
     * @return EList<TableMapping> The list of tables sorted by dependency
     */
    public static EList<TableMapping> getTablesSortedByDependency(DataSetJob changeJob,
            EMap<String, EList<ConstraintObjectModel>> pkMap, EMap<String, EList<ConstraintObjectModel>> fkMap,
            EMap<String, Boolean> isRefMap) {
        EList<TableMapping> retVal = new BasicEList<TableMapping>();
        if (changeJob != null) {
            PublishedDataSource srcModel = changeJob.getPublishedDatasource();
            if (srcModel != null) {
                EList<PublishedTableInfo> publishedTables = srcModel.getMTables();
                EList<DatabaseMapping> dbMaps = changeJob.getDatabaseMappings();
                if (dbMaps != null && dbMaps.size() > 0) {
                    // Only the first database mapping is considered.
                    DatabaseMapping dbMap = dbMaps.get(0);
                    EList<TableMapping> tableMaps = dbMap.getTableMappings();

                    // Prepare the sorted TableMapping list
                    EList<String> sortedList = new BasicEList<String>();
                    EList<String> refTableList = new BasicEList<String>();
                    // First extract the tables which has no dependencies, i.e.
                    // tables with no FK
                    for (int i = 0; i < tableMaps.size(); i++) {
                        TableMapping tableMap = tableMaps.get(i);
                        // Tables flagged mustNotBeMapped are left out of the order and out of all
                        // constraint maps.
                        if (!tableMap.isMustNotBeMapped()) {
                            PublishedTableInfo tInfo = findPublishedTable(publishedTables, tableMap);
                            if (tInfo != null) {
                                EList<ConstraintObjectModel> constraints = tInfo.getMConstraints();
                                if (constraints != null) {
                                    boolean foundFKey = false;
                                    EList<ConstraintObjectModel> listPKCons = pkMap.get(tInfo.getMTable()
                                            .getTableName());
                                    if (listPKCons == null) {
                                        listPKCons = new BasicEList<ConstraintObjectModel>();
                                    }
                                    EList<ConstraintObjectModel> listFKCons = fkMap.get(tInfo.getMTable()
                                            .getTableName());
                                    if (listFKCons == null) {
                                        listFKCons = new BasicEList<ConstraintObjectModel>();
                                    }
                                    for (int j = 0; j < constraints.size(); j++) {
                                        if (constraints.get(j).getType().equals(ConstraintType.FKEY.getName())) {
                                            foundFKey = true;
                                            listFKCons.add(constraints.get(j));

                                            // Collect information about
                                            // referenced PK tables
                                            String tblName = constraints.get(j).getTableName();
                                            if (refTableList.indexOf(tblName) < 0) {
                                                refTableList.add(constraints.get(j).getTableName());
                                            }
                                        } else if (constraints.get(j).getType().equals(ConstraintType.PKEY.getName())) {
                                            listPKCons.add(constraints.get(j));
                                        }
                                    }

                                    // The caller's maps are filled here, keyed by table name.
                                    // Entries that already exist are extended, not replaced.
                                    // isRefMap starts as FALSE for every processed table and is
                                    // raised below.
                                    pkMap.put(tInfo.getMTable().getTableName(), listPKCons);
                                    fkMap.put(tInfo.getMTable().getTableName(), listFKCons);
                                    isRefMap.put(tInfo.getMTable().getTableName(), Boolean.FALSE);

                                    if (!foundFKey) {
                                        // Inserting at index 0 puts tables without foreign keys in
                                        // the reverse of their order in the mapping list. Their
                                        // relative order does not matter because none of them
                                        // depends on another.
                                        sortedList.add(0, tableMap.getSourceTableName());
                                    }
                                }

                            }
                        }
                    }
                    // Find if they have PK and FK - update hte isRefMap
                    if (refTableList.size() > 0) {
                        for (int i = 0; i < refTableList.size(); i++) {
                            // Check for PK
                            boolean isPKTableSelected = pkMap.keySet().contains(refTableList.get(i));
                            if (isPKTableSelected) {
                                isRefMap.put(refTableList.get(i), Boolean.TRUE);

                            }

                        }
                    }

                    // Now sort the tables based on FK
                    int countNoDepTables = sortedList.size();
                    for (int i = 0; i < tableMaps.size(); i++) {
                        TableMapping tableMap = tableMaps.get(i);
                        if (!tableMap.isMustNotBeMapped() && sortedList.indexOf(tableMap.getSourceTableName()) < 0) {
                            PublishedTableInfo tInfo = findPublishedTable(publishedTables, tableMap);
                            if (tInfo != null) {
                                EList<ConstraintObjectModel> constraints = tInfo.getMConstraints();
                                if (constraints != null) {
                                    TableMapping foundTable = null;
                                    for (int j = 0; j < constraints.size(); j++) {
                                        if (constraints.get(j).getType().equals(ConstraintType.FKEY.getName())) {
                                            String fkTblName = constraints.get(j).getTableName();
                                            foundTable = findSelectedTable(tableMaps, fkTblName);

                                            // Once a table is placed, its later foreign keys are
                                            // skipped. So only its first foreign key decides where
                                            // it lands before the fix-up passes below.
                                            if (sortedList.indexOf(tableMap.getSourceTableName()) < 0) {
                                                if (foundTable != null) {
                                                    // countNoDepTables marks the end of the block of
                                                    // tables without foreign keys. A table whose
                                                    // referenced table is among the mappings goes
                                                    // directly after that block, ahead of tables placed
                                                    // earlier in this loop. A table that references only
                                                    // tables outside the mappings goes to the end.
                                                    sortedList.add(countNoDepTables, tableMap.getSourceTableName());
                                                } else {
                                                    sortedList.add(sortedList.size(), // just
                                                                                      // position
                                                                                      // at
                                                                                      // the
                                                                                      // end
                                                            tableMap.getSourceTableName());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Check if any changes in the last column because of the
                    // run above..
                    // Also if the table at position down the line had any FK
                    // reference to tables
                    // {required if say tables A, B, C is the order and B had FK
                    // to C}
                    boolean isChanged = false;
                    Set<List<String>> seenOrders = new HashSet<List<String>>();
                    // Passes repeat until one makes no move, or until an order repeats, which
                    // happens only when foreign keys form a cycle. Moving a referenced table forward can
                    // put it ahead of a table it references itself, and only the next pass catches
                    // that. The TableMapping list is rebuilt from sortedList each time, so every
                    // pass walks the current order.
                    do {
                        // We evaluated FKs twice,
                        // (1) When proceesing all tables but setting in the list
                        // if the table has no dependencies
                        // (2) If FKs were not found in (1), evaluated only FKs
                        // without evaluating if referenced FK table exists
                        // Now this FK re-evaluation is done at the last point,
                        // which will check if any changes needed because of new
                        // position in the whole table list.
                        // example - Consider tables in the order "A, B ,C" and
                        // say table B has FK to C? Then if the move B to a
                        // position after C, thus resulting in "A, C, B" order

                        // Prepare the list of TableMappings
                        EList<TableMapping> sortedTableMap = new BasicEList<TableMapping>();
                        for (int i = sortedList.size() - 1; i >= 0; i--) {
                            TableMapping tMap = findSelectedTable(tableMaps, sortedList.get(i));
                            sortedTableMap.add(0, tMap);
                        }

                        isChanged = doFurtherPasses(sortedTableMap, publishedTables, sortedList)
                                && seenOrders.add(new ArrayList<String>(sortedList));

                    } while (isChanged);

                    if (sortedList != null) {
                        // Prepare the list of TableMappings
                        for (int i = 0; i < sortedList.size(); i++) {
                            TableMapping tMap = findSelectedTable(tableMaps, sortedList.get(i));
                            retVal.add(tMap);
                        }
                        return retVal;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Needs to be called multiple times after initial run (if tables are sorted in the order ot the biggest dependency
     * and sorting it again on the tables with no dependencies is not sufficient), because of the case when the last
     * processed table is referencing a table earlier in the list without a reference to a third table listed later.
     * 
     * @param tableMaps The EList with selected TableMapping instances.
     * @param publishedTables The EList containing published tables.
     * @param sortedList The order of sorted table list, returned to caller after calling the method.
     * @return boolean Check if any order change took place or not.
     */
    private static boolean doFurtherPasses(EList<TableMapping> tableMaps, EList<PublishedTableInfo> publishedTables,
            EList<String> sortedList) {
        // Rule enforced here: every foreign key of a mapped table must point at a table placed
        // earlier in sortedList. Returns true when at least one move was made in this pass.
        boolean anythingChanged = false;

        for (int i = 0; i < tableMaps.size(); i++) {
            TableMapping tableMap = tableMaps.get(i);
            if (!tableMap.isMustNotBeMapped()) {
                PublishedTableInfo tInfo = findPublishedTable(publishedTables, tableMap);
                if (tInfo != null) {
                    EList<ConstraintObjectModel> constraints = tInfo.getMConstraints();
                    if (constraints != null) {
                        for (int j = 0; j < constraints.size(); j++) {
                            if (constraints.get(j).getType().equals(ConstraintType.FKEY.getName())) {
                                String fkTblName = constraints.get(j).getTableName();
                                String tblName = tableMap.getSourceTableName();

                                // Indices are looked up again for every constraint because earlier
                                // moves in this pass shift positions. A referenced table that is
                                // not in the list gives -1 and never triggers a move. A
                                // self-reference gives equal indices and is also left alone.
                                int fkTblIndex = sortedList.indexOf(fkTblName);
                                int tblIndex = sortedList.indexOf(tblName);

                                if (fkTblIndex > tblIndex) {
                                    // EList.move takes (newPosition, oldPosition), so this moves
                                    // the referenced table from fkTblIndex up to tblIndex and
                                    // shifts the dependent table one place right. Example: [A, B,
                                    // C] where B references C gives fkTblIndex 2 and tblIndex 1,
                                    // and the result is [A, C, B].
                                    sortedList.move(tblIndex, fkTblIndex);
                                    anythingChanged = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        return anythingChanged;
    }

    /**
     * Returns the TableMapping instance for the table name.
     * 
     * @param tableMaps The list of TableMappings to iterate through.
     * @param fkTblName The table name to be verified.
     * @return TableMapping The TableMapping corresponding to referenced FK table, returns null if not found.
     */
    public static TableMapping findSelectedTable(EList<TableMapping> tableMaps, String fkTblName) {
        TableMapping retVal = null;
        if (tableMaps != null && fkTblName != null) {
            // Matches on source table name, exactly and case-sensitively, and the first match
            // wins. Tables flagged mustNotBeMapped are matched too. Null inputs or no match give
            // null.
            for (int i = 0; i < tableMaps.size(); i++) {
                if (fkTblName.equals(tableMaps.get(i).getSourceTableName())) {
                    retVal = tableMaps.get(i);
                    return retVal;
                }
            }
        }
        return retVal;
    }

    /**
     * Finds the PublishedTable instance for the corresponding TableMapping.
     * 
     * @param publishedTables The EList with published tables.
     * @param tableMap The TableMapping object for the table.
     * @return PublishedTableInfo The corresponding PublishedTableInfo.
     */
    public static PublishedTableInfo findPublishedTable(EList<PublishedTableInfo> publishedTables, TableMapping tableMap) {
        PublishedTableInfo retVal = null;
        if (publishedTables != null && tableMap != null) {
            for (int i = 0; i < publishedTables.size(); i++) {
                // Compares the published table name with the mapping's source table name. The
                // first match is returned, or null when there is none.
                String tblName = publishedTables.get(i).getMTable().getTableName();
                if (tblName.equals(tableMap.getSourceTableName())) {
                    retVal = publishedTables.get(i);
                    return retVal;
                }
            }
        }

        return retVal;
    }

    /**
     * Converts an EMap to Properties object
     * 
     * @param map The EMap which needs to be converted
     * @return Properties The converted properties instance
     */
    private static Properties convertEMapToProperties(EMap<String, String> map) {
        Properties props = new Properties();
        if (map != null) {
            // Properties rejects null keys and values, so a null entry in the map throws
            // NullPointerException.
            props.putAll(map.map());
        }
        return props;
    }

    /**
     * Returns the column mapping string for the input EList of ColumnMapping.
     * 
     * @param colMap The column mapping
     * @return String The formatted string
     */
    private static String getColMapString(EList<ColumnMapping> colMap) {
        String str = ""; //$NON-NLS-1$
        if (colMap != null && colMap.size() > 0) {
            for (int i = 0; i < colMap.size(); i++) {
                if (i > 0) {
                    str = str + ";"; //$NON-NLS-1$
                }
                // Produces "src1:tgt1;src2:tgt2". A null or empty list gives "".
                str = str + colMap.get(i).getSourceColumnName() + ":" + colMap.get(i).getTargetColumnName(); //$NON-NLS-1$
            }
            return str;
        }

        return str;
    }

    /**
     * Returns the javascript for the transformer based on the input parameters.
     * 
     * @param dsJob The Masker Job model.
     * @param tbl The selected table.
     * @param colMapName The column map component name.
     * @return String The corresponding column map javascript.
     */
    private static String getJavaScript(DataSetJob dsJob, TableMapping tbl, String colMapName) {
        String retVal = ""; //$NON-NLS-1$
        if (tbl != null) {
            retVal = retVal + "importPackage(Packages.java.sql);\n"; //$NON-NLS-1$

            EList<PublishedTableInfo> tInfo = dsJob.getPublishedDatasource().getMTables();
            PublishedTableInfo pubTInfo = findPublishedTable(tInfo, tbl);

            if (pubTInfo != null) {
                EList<MaskedColumnInfo> cols = pubTInfo.getMColumns();
                String varStatement = ""; //$NON-NLS-1$
                EList<String> lstTransformers = new BasicEList<String>();
                for (int i = 0; i < cols.size(); i++) {
                    ColumnMaskingRule maskRule = cols.get(i).getMMaskingRules();
                    if (maskRule != null) {
                        MaskingRule rule = MaskerUtils.getMaskingRule(maskRule.getMaskingRuleName());
                        if (rule != null) {
                            String className = rule.getTransformerClassName();

                            String trnfName = ""; //$NON-NLS-1$
                            String packName = ""; //$NON-NLS-1$

                            int index = className.lastIndexOf("."); //$NON-NLS-1$
                            if (index > 0) {
                                trnfName = className.substring(index + 1);
                                packName = className.substring(0, index);
                            }

                            // Transformers are deduplicated by simple class name. Each gets one
                            // importPackage line and one shared instance named "m" plus the simple
                            // name, built with inputRowset1 and DTComponent.
                            if (lstTransformers.indexOf(trnfName) < 0) {
                                lstTransformers.add(trnfName);
                                retVal = retVal + "importPackage(Packages." + packName + ");" + "\n"; //$NON-NLS-1$ //$NON-NLS-2$

                                String importPacakage = "var m" + trnfName + " = new Packages." + className + "(inputRowset1, DTComponent); "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                varStatement = varStatement + importPacakage + "\n"; //$NON-NLS-1$
                            }
                        }
                    }
                }

                retVal = retVal + varStatement + "\n"; //$NON-NLS-1$

                for (int i = 0; i < cols.size(); i++) {
                    ColumnMaskingRule maskRule = cols.get(i).getMMaskingRules();
                    if (maskRule != null) {
                        MaskingRule rule = MaskerUtils.getMaskingRule(maskRule.getMaskingRuleName());
                        if (rule != null) {
                            String className = rule.getTransformerClassName();

                            String trnfName = ""; //$NON-NLS-1$

                            int index = className.lastIndexOf("."); //$NON-NLS-1$
                            if (index > 0) {
                                trnfName = className.substring(index + 1);
                            }
                            // Emits one call per masked column, in column order, on the shared
                            // instance. Class "a.b.Hash" with method "mask" and parameters string
                            // "x" and int 3 gives: mHash.mask( "x", 3 );
                            retVal = retVal + "m" + trnfName + "." + rule.getMethodToCall() + "( "; //$NON-NLS-1$ //$NON-NLS-2$

                            // If a rule has parameters
                            EList<RuleParameter> ruleParms = rule.getParameters();
                            EList<String> parmVals = maskRule.getMParameterValues();

                            for (int j = 0; j < ruleParms.size(); j++) {
                                if (j > 0) {
                                    retVal = retVal + ", "; //$NON-NLS-1$
                                }
                                String parmVal = ""; //$NON-NLS-1$
                                // Missing parameter values become empty, so a string parameter is
                                // sent as "" and any other type as a blank argument.
                                if (parmVals.size() > j) {
                                    parmVal = maskRule.getMParameterValues().get(j);
                                }
                                // If the parameter is of String type, add quote; a backslash or quote in it is escaped
                                if (ruleParms.get(j).getParameterType().equalsIgnoreCase("string")) { //$NON-NLS-1$
                                    retVal = retVal + "\"" + String.valueOf(parmVal).replace("\\", "\\\\").replace("\"", "\\\"") + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
                                } else {
                                    retVal = retVal + parmVal;
                                }
                            }
                            retVal = retVal + " );\n"; //$NON-NLS-1$
                        }
                    }
                }

                if (lstTransformers != null) {
                    for (int i = 0; i < lstTransformers.size(); i++) {
                        // Each transformer instance gets exactly one cleanup() call, after all
                        // column calls.
                        retVal = retVal + "m" + lstTransformers.get(i) + ".cleanup();" + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
                    }
                }
            }

        }

        Document doc = null;
        try {
            // The DOM document is Xerces' DocumentImpl loaded by class name, so the Xerces DOM
            // must be on the classpath.
            doc = (Document) Class.forName("org.apache.xerces.dom.DocumentImpl").newInstance(); //$NON-NLS-1$
        } catch (Exception ex) {
            LOG.error(ex);
        }

        Element rootElement = doc.createElement("ColumnMapAttachment"); //$NON-NLS-1$
        rootElement.setAttribute("ComponentName", colMapName); //$NON-NLS-1$
        doc.appendChild(rootElement);

        // The script is placed in a CDATA section, so its quotes and angle brackets need no
        // escaping in the XML.
        CDATASection dataSec = doc.createCDATASection(retVal);
        rootElement.appendChild(dataSec);

        StringWriter writer = new StringWriter();
        OutputFormat of = new OutputFormat();
        of.setIndenting(true);
        of.setPreserveSpace(true);
        XMLSerializer xmlser = new XMLSerializer(writer, of);
        try {
            xmlser.serialize(doc);
        } catch (IOException io) {
            LOG.error(io);
        }

        String xmlDoc = writer.toString();

        // The serializer's XML declaration is replaced by one that carries the DOCTYPE from
        // JS_DTD.
        return insertDTD(xmlDoc, JS_DTD, "ColumnMapAttachment"); //$NON-NLS-1$

    }

    /**
     * Adds DTD to an XML document.
     * 
     * @param xmlDocument The XML document in the form of a string
     * @param dtdInfo The DTD info to be added to the XML document
     * @param rootElement The root level element in the XML
     * 
     * @return String The DTD info added XML document
     */
    private static String insertDTD(String xmlDocument, String dtdInfo, String rootElement) {
        int startIndex = -2;
        int endIndex = -2;
        // The value -2 means no declaration was found. When the text starts with "<?", everything
        // up to and including the first "?>" is removed, so the result has a single declaration.
        if (xmlDocument.startsWith("<?")) { //$NON-NLS-1$
            startIndex = 0;
            endIndex = xmlDocument.indexOf("?>") + 2; //$NON-NLS-1$
        }

        StringBuffer responseBuffer = new StringBuffer(xmlDocument);
        if (startIndex != -2 && endIndex != -2) {
            responseBuffer.delete(startIndex, endIndex);
        }
        StringBuffer dtd = new StringBuffer();
        dtd.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); //$NON-NLS-1$
        // Result: <?xml version="1.0" encoding="UTF-8"?><!DOCTYPE ColumnMapAttachment [ ...]>
        // followed by the root element.
        dtd.append("<!DOCTYPE " + rootElement + " [ " + dtdInfo + "]>"); //$NON-NLS-1$

        responseBuffer.insert(0, dtd.toString());

        return responseBuffer.toString();
    }

    /**
     * Infers the target identifier for the Masker Job.
     * 
     * @param srcItem The Change Job item
     * @return Object The adapted target type - ServerIdentifier / FlatFileIdentifier / XMLFileIdentifier
     */
    public static Object getTargetIdentifier(ChangeJobItem<?> srcItem) {
        Object obj = null;
        if (srcItem != null) {
            // The first successful adaptation wins, tried in this order: database server, flat
            // file, XML file.
            obj = srcItem.adapt(ServerIdentifier.class);
            if (obj == null) {
                obj = srcItem.adapt(FlatFileIdentifier.class);
                if (obj == null) {
                    obj = srcItem.adapt(XMLFileIdentifier.class);
                }
            }
        }

        return obj;
    }

    /**
     * Infers the source identifier for the Masker Job.
     * 
     * @param srcItem The Change Job item
     * @return Object The adapted source type - ServerIdentifier / PublishedDatasourceIdentifier
     */
    public static Object getSourceIdentifier(ChangeJobItem<?> srcItem) {
        Object obj = null;
        if (srcItem != null) {
            // A database server is tried before a published data source.
            obj = srcItem.adapt(ServerIdentifier.class);
            if (obj == null) {
                obj = srcItem.adapt(PublishedDatasourceIdentifier.class);
            }
        }

        return obj;
    }

    /**
     * Returns the input param prefix based on server properties
     * 
     * @return String The prefix
     */
    private static String getInputPrefix() {
        Properties props = EngineUtils.getServerProperties();
        // This prefix starts the "PK" and "FK" task property keys built in runMaskerExtractJob.
        String inputProp = (String) props.get("com.lanronia.dt.impactAnalysis.inputParamPrefix"); //$NON-NLS-1$
        return inputProp;
    }

    /**
     * Returns the column map component name based on the input parameters.
     * 
     * @param obfuscationTask The obfuscation task name
     * @param src The source type
     * @param tgt The target type
     * @return String The column map component name
     */
    private static String getColMapName(String obfuscationTask, Object src, Object tgt) {
        String colMapName = ""; //$NON-NLS-1$
        if (src != null && tgt != null && obfuscationTask != null) {
            ComponentInfo[] comps = EngineUtils.getTaskComponents(obfuscationTask);

            if (comps != null) {
                for (int i = 0; i < comps.length; i++) {
                    // The first component of type ColumnMapTransformer is used. The result is ""
                    // when the task has none.
                    if (comps[i].getComponentType().equals("ColumnMapTransformer")) { //$NON-NLS-1$
                        colMapName = comps[i].getComponentName();
                        return colMapName;
                    }
                }
            }
        }

        return colMapName;
    }

    /**
     * Returns the writer component name based on the input parameters.
     * 
     * @param obfuscationTask The obfuscation task name
     * @param src The source type
     * @param tgt The target type
     * @return String The writer component name
     */
    private static String getWriterName(String obfuscationTask, Object src, Object tgt) {
        String writerName = ""; //$NON-NLS-1$
        if (src != null && tgt != null && obfuscationTask != null) {
            ComponentInfo[] comps = EngineUtils.getTaskComponents(obfuscationTask);

            if (comps != null) {
                for (int i = 0; i < comps.length; i++) {
                    if (comps[i].getComponentType().equals("JDBCTransformer")) { //$NON-NLS-1$
                        // The writer is the first component of the type that fits the target and
                        // whose name contains "Writer", matched case-sensitively. The result is ""
                        // when none matches.
                        if ((tgt instanceof ServerIdentifier) // database
                                && (comps[i].getComponentName().indexOf("Writer") >= 0)) { //$NON-NLS-1$
                            writerName = comps[i].getComponentName();
                            return writerName;
                        }
                    } else if (comps[i].getComponentType().equals("FlatFileTransformer")) { //$NON-NLS-1$
                        if ((tgt instanceof FFDataSource) && (comps[i].getComponentName().indexOf("Writer") >= 0)) { //$NON-NLS-1$
                            writerName = comps[i].getComponentName();
                            return writerName;
                        }
                    } else if (comps[i].getComponentType().equals("XMLTransformer")) { //$NON-NLS-1$
                        if (tgt instanceof XMLDataSource) {
                            if (comps[i].getComponentName().indexOf("Writer") >= 0) { //$NON-NLS-1$
                                writerName = comps[i].getComponentName();
                                return writerName;
                            }
                        }
                    }
                }
            }
        }

        return writerName;
    }

    /**
     * Returns the reader component name based on the input parameters.
     * 
     * @param obfuscationTask The obfuscation task name
     * @param src The source type
     * @param tgt The target type
     * @return String The reader component name
     */
    private static String getReaderName(String obfuscationTask, Object src, Object tgt) {
        String readerName = ""; //$NON-NLS-1$
        if (src != null && tgt != null && obfuscationTask != null) {
            ComponentInfo[] comps = EngineUtils.getTaskComponents(obfuscationTask);

            if (comps != null) {
                for (int i = 0; i < comps.length; i++) {
                    if (comps[i].getComponentType().equals("JDBCTransformer")) { //$NON-NLS-1$
                        // The reader is the first component of a matching type whose name contains
                        // "Reader", matched case-sensitively. The result is "" when none matches.
                        if ((src instanceof ServerIdentifier) // database
                                && (comps[i].getComponentName().indexOf("Reader") >= 0)) { //$NON-NLS-1$
                            readerName = comps[i].getComponentName();
                            return readerName;
                        } else // file
                        if ((src instanceof PublishedDataSource) && (comps[i].getComponentName().indexOf("Reader") >= 0)) { //$NON-NLS-1$
                            readerName = comps[i].getComponentName();
                            return readerName;
                        }
                    } else if (comps[i].getComponentType().equals("FlatFileTransformer")) { //$NON-NLS-1$
                        if ((src instanceof PublishedDataSource) && (comps[i].getComponentName().indexOf("Reader") >= 0)) { //$NON-NLS-1$
                            readerName = comps[i].getComponentName();
                            return readerName;
                        }
                    } else if (comps[i].getComponentType().equals("XMLTransformer")) { //$NON-NLS-1$
                        if ((src instanceof PublishedDataSource) && (comps[i].getComponentName().indexOf("Reader") >= 0)) { //$NON-NLS-1$
                            readerName = comps[i].getComponentName();
                            return readerName;
                        }
                    }
                }
            }
        }

        return readerName;
    }

    /**
     * Returns the obfuscation task name based on the input parameters.
     * 
     * @param src The source type
     * @param tgt The target type
     * @return String The obfuscation task name
     */
    private static String getTaskName(Object src, Object tgt) {
        // Each supported pair of source and target kinds maps to a task-name property of the
        // server. Any other pair gives an empty name, which runMaskerExtractJob treats as a
        // cancel.
        String obfuscationTask = ""; //$NON-NLS-1$
        if (src != null && tgt != null) {
            Properties props = EngineUtils.getServerProperties();
            if ((src instanceof ServerIdentifier) && (tgt instanceof ServerIdentifier)) { // database
                // to
                // database
                obfuscationTask = (String) props.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskName"); //$NON-NLS-1$
            } else if ((src instanceof PublishedDataSource) && (tgt instanceof ServerIdentifier)
                    && !(((PublishedDataSource) src).getDataSource() instanceof FFDataSource)
                    && !(((PublishedDataSource) src).getDataSource() instanceof XMLDataSource)) { // published
                // source to
                // database
                obfuscationTask = (String) props.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskName"); //$NON-NLS-1$
            } else if ((src instanceof ServerIdentifier) && (tgt instanceof FFDataSource)) { // database
                // to
                // flatfile
                obfuscationTask = (String) props.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskNameJF"); //$NON-NLS-1$
            } else if ((src instanceof ServerIdentifier) && (tgt instanceof XMLDataSource)) { // database
                // to
                // xml
                obfuscationTask = (String) props.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskNameJX"); //$NON-NLS-1$
            } else if ((src instanceof PublishedDataSource)) {
                // For a published source, the kind of the underlying data source picks the task.
                AbstractDataSource ds = ((PublishedDataSource) src).getDataSource();
                if (ds instanceof FFDataSource) {
                    // flat file to flat file
                    if (tgt instanceof FFDataSource) {
                        obfuscationTask = (String) props.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskNameFF"); //$NON-NLS-1$
                    } else // flat file to xml
                    if (tgt instanceof XMLDataSource) {
                        obfuscationTask = (String) props.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskNameFX"); //$NON-NLS-1$
                    } else // flat file to db
                    if (tgt instanceof ServerIdentifier) {
                        obfuscationTask = (String) props.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskNameFJ"); //$NON-NLS-1$
                    }

                } else if (ds instanceof XMLDataSource) {
                    // xml to xml
                    if (tgt instanceof XMLDataSource) {
                        obfuscationTask = (String) props.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskNameXX"); //$NON-NLS-1$
                    } else // xml to flat file
                    if (tgt instanceof FFDataSource) {
                        obfuscationTask = (String) props.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskNameXF"); //$NON-NLS-1$
                    } else // xml to db
                    if (tgt instanceof ServerIdentifier) {
                        obfuscationTask = (String) props.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskNameXJ"); //$NON-NLS-1$
                    }
                }
            }

        }

        return obfuscationTask;
    }

    /**
     * Populates the TransformerRuntimeProperties to be passed to the Task.
     * 
     * @param readerName The reader component instance name
     * @param colMapName The colmap component instance name
     * @param writerName The writer component instance name
     * @param model The model for the MASKER Job
     * @param tbl The TableMapping which contains all info about the table / column mappings
     * @param compProperties The EList which the retrieved TransformerRuntimeProperties will be added to
     * @param srcID The source identifer
     * @param tgtID The target identifier
     */
    private static void getTransformerRuntimeProperties(String readerName, String colMapName, String writerName,
            DataSetJob model, TableMapping tbl, EList<TransformerRuntimeProperties> compProperties, Object srcID,
            Object tgtID) {
        // populate the reader props
        TransformerRuntimeProperties trProp = new TransformerRuntimeProperties();
        // The three components are added in this order: reader, column map, writer.
        trProp.setComponentInstanceName(readerName);
        EMap<String, String> jdbcReaderProps = new BasicEMap<String, String>();

        // add built in reader props
        if (srcID instanceof ServerIdentifier) {
            jdbcReaderProps.put("DatasourceCount", "1"); //$NON-NLS-1$ //$NON-NLS-2$

            jdbcReaderProps.put("OWNER", ""); //$NON-NLS-1$ //$NON-NLS-2$

            // get selct query
            EList<PublishedTableInfo> tInfo = model.getPublishedDatasource().getMTables();
            PublishedTableInfo pubTInfo = findPublishedTable(tInfo, tbl);
            jdbcReaderProps.put("SELECTQUERY", QueryBuilder.prepareSelectQuery1(pubTInfo)); //$NON-NLS-1$

            if (tbl.getSourceProperties() != null) {
                // Later putAll calls overwrite earlier keys. Database-level source properties
                // therefore win over table-level ones, which in turn win over the built-in values
                // above.
                jdbcReaderProps.putAll(tbl.getSourceProperties());
            }

            jdbcReaderProps.putAll(tbl.getDatabaseMapping().getSourceProperties());
        } else if (srcID instanceof PublishedDataSource) {
            AbstractDataSource ds = ((PublishedDataSource) srcID).getDataSource();
            if (ds instanceof FFDataSource) {
                jdbcReaderProps.putAll(((FFDataSource) ds).getMProperties());
                // NOOFCOLS is dropped from the copied data source properties before they reach the
                // reader.
                jdbcReaderProps.remove("NOOFCOLS"); //$NON-NLS-1$
            } else if (ds instanceof XMLDataSource) {
                jdbcReaderProps.putAll(((XMLDataSource) ds).getMProperties());
                // XML_DATA_SCHEMAS is dropped from the copied data source properties before they
                // reach the reader.
                jdbcReaderProps.remove("XML_DATA_SCHEMAS"); //$NON-NLS-1$
            }

        }

        // set the properties
        trProp.setRuntimeProperties(convertEMapToProperties(jdbcReaderProps));
        compProperties.add(trProp);

        // populate the column map props
        TransformerRuntimeProperties colMapProp = new TransformerRuntimeProperties();
        colMapProp.setComponentInstanceName(colMapName);
        EMap<String, String> colMapProps = new BasicEMap<String, String>();
        String js = getJavaScript(model, tbl, colMapName);
        // Despite the key name, the value is the whole ColumnMapAttachment XML document built by
        // getJavaScript.
        colMapProps.put("JSCLASSNAME", js); //$NON-NLS-1$
        colMapProp.setRuntimeProperties(convertEMapToProperties(colMapProps));
        compProperties.add(colMapProp);

        // populate the writer props
        TransformerRuntimeProperties writerProp = new TransformerRuntimeProperties();
        writerProp.setComponentInstanceName(writerName);
        EMap<String, String> writerProps = new BasicEMap<String, String>();
        if (tgtID instanceof ServerIdentifier) {
            writerProps.put("MAP_COLUMNS", getColMapString(tbl.getColumnMappings())); //$NON-NLS-1$
            if (tbl.getTargetProperties() != null) {
                writerProps.putAll(tbl.getTargetProperties());
            }

            // Same precedence as for the reader: database-level target properties override
            // table-level ones and MAP_COLUMNS.
            writerProps.putAll(tbl.getDatabaseMapping().getTargetProperties());
        } else if (tgtID instanceof FFDataSource) {

            writerProps.putAll(((FFDataSource) tgtID).getMProperties());
            writerProps.remove("NOOFCOLS"); //$NON-NLS-1$
        } else if (tgtID instanceof XMLDataSource) {
            writerProps.putAll(((XMLDataSource) tgtID).getMProperties());
        }
        // add built in writer props
        if (isOptionSelected(model, EnumDatasetOptions.CLEAR_TARGET_TABLE_VALUE)) {
            writerProps.put("TRUNCATE_TABLE", "true"); //$NON-NLS-1$ //$NON-NLS-2$
            writerProps.put("WRITER_MODE", "INSERT_TRUNCATE"); //$NON-NLS-1$ //$NON-NLS-2$

        }
        writerProp.setRuntimeProperties(convertEMapToProperties(writerProps));
        compProperties.add(writerProp);
    }

    /**
     * Runs the Masker Job
     * 
     * @param editor The Masker editor
     * @param model The model corresponding to the Masker
     * @param monitor The progress monitor for the Job
     * @return IStatus The status of the run
     */
    public static IStatus runMaskerExtractJob(final ChangeEditor editor, DataSetJob model,
            IProgressMonitor monitor) {
        Boolean passed = Boolean.valueOf(false);
        Map<String, String> additionalProperties = new HashMap<String, String>();
        Long elapsedTime = 0L;
        try {
            EMap<String, TableMapping> taskMapping = new BasicEMap<String, TableMapping>();

            ServerHandle handle = null;
            // Without an engine handle nothing can be deployed or run, so the job is cancelled.
            try {
                handle = EngineUtils.getDTEngineServerHandle();
            } catch (Exception e2) {
                LOG.error("Could not start DTEngine", e2); //$NON-NLS-1$
                return Status.CANCEL_STATUS;
            }

            model.setCanEdit(false);

            if (monitor != null && monitor.isCanceled()) {
                return Status.CANCEL_STATUS;
            }

            ChangeJobItem<?> srcItem = model.getSourceItem();

            // Only the first target item is used.
            ChangeJobItem<?> tgtItem = (ChangeJobItem<?>) model.getTargetItems().get(0);
            Object srcID = DatasetUtils.getSourceIdentifier(srcItem);
            Object tgtID = DatasetUtils.getTargetIdentifier(tgtItem);

            String inputPrefix = getInputPrefix();

            String obfuscationTask = getTaskName(srcID, tgtID);
            // An unsupported pair of source and target kinds gives an empty task name, and the run
            // is cancelled before anything is deployed.
            if (obfuscationTask == null || obfuscationTask.length() == 0) {
                return Status.CANCEL_STATUS;
            }

            String readerName = getReaderName(obfuscationTask, srcID, tgtID);
            String writerName = getWriterName(obfuscationTask, srcID, tgtID);
            String colMapName = getColMapName(obfuscationTask, srcID, tgtID);

            EMap<String, EList<ConstraintObjectModel>> pkMap = new BasicEMap<String, EList<ConstraintObjectModel>>();
            EMap<String, EList<ConstraintObjectModel>> fkMap = new BasicEMap<String, EList<ConstraintObjectModel>>();
            EMap<String, Boolean> isRefMap = new BasicEMap<String, Boolean>();
            EList<TableMapping> tMap = getTablesSortedByDependency(model, pkMap, fkMap, isRefMap);
            boolean createTaskChain = true;

            // A chain is built whenever more than one table is sorted. A single table, or a source
            // of neither kind, runs as one task.
            if (srcID instanceof ServerIdentifier) {
                if (tMap != null && tMap.size() == 1) {
                    createTaskChain = false;
                }
            } else if (srcID instanceof PublishedDataSource) {
                if (tMap != null && tMap.size() == 1) {
                    createTaskChain = false;
                }
            } else {
                createTaskChain = false;
            }

            TaskChainRunInfo chainRunInfo = null;
            TaskInfo taskInfo = null;
            if (tMap != null && tMap.size() > 0) {
                TaskChainInfo tcInfo = TaskchainFactory.eINSTANCE.createTaskChainInfo();
                tcInfo.setTaskChainName(model.getName());

                String uiInfo = ""; //$NON-NLS-1$
                EList<TaskRuntimeProperties> taskRunProps = new BasicEList<TaskRuntimeProperties>();

                for (int i = 0; i < tMap.size(); i++) {
                    TableMapping tbl = tMap.get(i);

                    // Task names follow the table position. Index 0 uses the base name, index i
                    // uses "base$i", and srcTaskName is the task just before it. With base "T": i
                    // = 1 gives "T$1" after "T", and i = 3 gives "T$3" after "T$2".
                    String taskName = obfuscationTask;
                    String srcTaskName = taskName;
                    if (i > 0) {
                        taskName += "$" + i; //$NON-NLS-1$

                        if (i > 1) {
                            srcTaskName += "$" + (i - 1); //$NON-NLS-1$
                        }

                    }

                    // fill in task props
                    TaskRuntimeProperties runProp = new TaskRuntimeProperties(taskName);

                    // Maps each task name back to its table, for getTaskName and the results page.
                    taskMapping.put(taskName, tbl);

                    EList<TransformerRuntimeProperties> compProperties = new BasicEList<TransformerRuntimeProperties>();

                    DatasetUtils.getTransformerRuntimeProperties(readerName, colMapName, writerName, model, tbl,
                            compProperties, srcID, tgtID);

                    EMap<String, String> taskProps = new BasicEMap<String, String>();

                    Boolean isTableReferenced = isRefMap.get(tbl.getSourceTableName());

                    if (isTableReferenced) {
                        EList<ConstraintObjectModel> pkCons = pkMap.get(tbl.getSourceTableName());
                        String pkVal = ""; //$NON-NLS-1$
                        for (int j = 0; j < pkCons.size(); j++) {
                            if (j > 0) {
                                pkVal = pkVal + ";"; //$NON-NLS-1$
                            }
                            pkVal = pkVal + pkCons.get(j).getValue();
                        }
                        // The "<prefix>PK" property holds the table's PK constraint values joined
                        // by ";". It is set only for tables that another mapped table references.
                        taskProps.put(inputPrefix + "PK", pkVal); //$NON-NLS-1$

                    }

                    EList<ConstraintObjectModel> fkCons = fkMap.get(tbl.getSourceTableName());

                    if (fkCons != null && fkCons.size() > 0) {
                        String fkVal = ""; //$NON-NLS-1$
                        for (int j = 0; j < fkCons.size(); j++) {
                            if (j > 0) {
                                fkVal = fkVal + ";"; //$NON-NLS-1$
                            }
                            // The "<prefix>FK" property holds "referencedTable:value" pairs joined
                            // by ";", for example "P:v1;Q:v2".
                            fkVal = fkVal + fkCons.get(j).getTableName() + ":"
                                    + fkCons.get(j).getValue();
                        }
                        taskProps.put(inputPrefix + "FK", fkVal); //$NON-NLS-1$
                    }

                    runProp.setTaskRuntimeProperties(convertEMapToProperties(taskProps));
                    runProp.setTransformerRuntimeProperties(compProperties
                            .toArray(new TransformerRuntimeProperties[0]));
                    taskRunProps.add(runProp);

                    int count = tbl.getSourceForeignKeyConstraints().size();

                    if (count > 0 && i < tMap.size()) {
                        RunTaskActionInfo runInfo = TaskchainFactory.eINSTANCE.createRunTaskActionInfo();

                        EList<RunTaskActionInfo> runInfos = tcInfo.getRunTaskActionInfos();

                        // While the chain has no action yet, the precondition lists every earlier
                        // task joined by " && ", with the base name bare and the others in
                        // brackets; for i = 3 that is "T && [T$1] && [T$2]". Once an action
                        // exists, only the previous task is named: "T" for i = 1, "[T$2]" for i =
                        // 3.
                        if (runInfos == null || runInfos.size() == 0) {
                            String preCondition = ""; //$NON-NLS-1$
                            for (int j = 0; j < i; j++) {
                                String preConTaskName = obfuscationTask;
                                if (j > 0) {
                                    preCondition = preCondition + " && "; //$NON-NLS-1$
                                    preConTaskName = "[" + obfuscationTask + "$" + j + "]"; //$NON-NLS-1$ //$NON-NLS-2$
                                }
                                preCondition = preCondition + preConTaskName;
                            }
                            runInfo.setPreCondition(preCondition);
                        } else {
                            String preConTaskName = obfuscationTask;
                            if (i > 1) {
                                preConTaskName = "[" + obfuscationTask + "$" + (i - 1) + "]"; //$NON-NLS-1$ //$NON-NLS-2$
                            }
                            runInfo.setPreCondition(preConTaskName);
                        }

                        runInfo.setTargetTaskId(taskName);
                        // Action and event ids carry the table position, such as "A3" and "E3", so
                        // they are unique within the chain. The event fires when srcTaskName
                        // reports "Completed".
                        runInfo.setActionId("A" + i); //$NON-NLS-1$

                        ChainEventInfo chainInfo = TaskchainFactory.eINSTANCE.createChainEventInfo();
                        chainInfo.setActionId("A" + i); //$NON-NLS-1$
                        chainInfo.setEventCondition("Completed"); //$NON-NLS-1$
                        chainInfo.setEventName("E" + i); //$NON-NLS-1$
                        chainInfo.setEventStatus(true);
                        chainInfo.setSourceTaskID(srcTaskName);

                        runInfo.getEventInfos().add(chainInfo);

                        tcInfo.getRunTaskActionInfos().add(runInfo);
                    } else if (i > 0) {
                        RunTaskActionInfo runInfo = TaskchainFactory.eINSTANCE.createRunTaskActionInfo();

                        EList<RunTaskActionInfo> runInfos = tcInfo.getRunTaskActionInfos();

                        if (runInfos == null || runInfos.size() == 0) {
                            String preCondition = ""; //$NON-NLS-1$
                            for (int j = 0; j < i; j++) {
                                String preConTaskName = obfuscationTask;
                                if (j > 0) {
                                    preCondition = preCondition + " && "; //$NON-NLS-1$
                                    preConTaskName = "[" + obfuscationTask + "$" + j + "]"; //$NON-NLS-1$ //$NON-NLS-2$
                                }
                                preCondition = preCondition + preConTaskName;
                            }
                            runInfo.setPreCondition(preCondition);
                        } else {
                            String preConTaskName = obfuscationTask;
                            if (i > 1) {
                                preConTaskName = "[" + obfuscationTask + "$" + (i - 1) + "]"; //$NON-NLS-1$ //$NON-NLS-2$
                            }
                            runInfo.setPreCondition(preConTaskName);
                        }

                        runInfo.setTargetTaskId(taskName);
                        runInfo.setActionId("A" + i); //$NON-NLS-1$

                        ChainEventInfo chainInfo = TaskchainFactory.eINSTANCE.createChainEventInfo();
                        chainInfo.setActionId("A" + i); //$NON-NLS-1$
                        chainInfo.setEventCondition("Completed"); //$NON-NLS-1$
                        chainInfo.setEventName("E" + i); //$NON-NLS-1$
                        chainInfo.setEventStatus(true);
                        chainInfo.setSourceTaskID(srcTaskName);

                        runInfo.getEventInfos().add(chainInfo);

                        tcInfo.getRunTaskActionInfos().add(runInfo);
                    } else // just execute a task
                    if (!createTaskChain) {
                        TaskAccessor tAcc = new TaskAccessor();

                        Properties taskProperties = new Properties();
                        taskProperties.putAll(taskProps.map());
                        taskInfo = tAcc.executeTask(handle, taskName, taskProperties,
                                compProperties.toArray(new TransformerRuntimeProperties[0]));

                    }

                    if (i > 0) {
                        uiInfo += "%%"; //$NON-NLS-1$
                    }

                    // uiInfo pairs each task name with a position that shifts by 10 per task. Two
                    // tables give "T%%100:100%%T$1%%110:110".
                    uiInfo += taskName + "%%" + (10 * i + 100) + ":" + (10 * i + 100); //$NON-NLS-1$ //$NON-NLS-2$
                }

                String tcdf = ""; //$NON-NLS-1$

                if (createTaskChain) {
                    TCDFGenerator tcdfGen = new TCDFGenerator();

                    tcInfo.setUiInfo(uiInfo);

                    com.lanronia.dt.console.communication.dataobjects.TaskChainInfo dtTCInfo = new com.lanronia.dt.console.communication.dataobjects.TaskChainInfo(
                            tcInfo.getTaskChainName());
                    dtTCInfo.setUIInfo(tcInfo.getUiInfo());
                    dtTCInfo.setProperties(convertEMapToProperties(tcInfo.getProperties()));

                    for (int k = 0; k < tcInfo.getRunTaskActionInfos().size(); k++) {
                        dtTCInfo.addRunTaskAction(convertEMFToDTRunTaskActionInfo(tcInfo.getRunTaskActionInfos()
                                .get(k)));
                    }

                    tcdf = tcdfGen.getTCDF(dtTCInfo);
                }

                try {
                    if (createTaskChain) {
                        TaskChainAccessor tcAcc = new TaskChainAccessor();
                        boolean exists = tcAcc.doesTaskChainExist(handle, tcInfo.getTaskChainName());

                        // The chain is named after the job. An existing chain of that name is
                        // deleted and deployed again, so the run uses the current definition.
                        if (!exists) {
                            tcAcc.deployTaskChain(handle, tcdf, false);
                        } else {
                            tcAcc.deleteTaskChain(handle, tcInfo.getTaskChainName());
                            tcAcc.deployTaskChain(handle, tcdf, false);
                        }

                        chainRunInfo = tcAcc.executeTaskChain(handle, tcInfo.getTaskChainName(), null,
                                taskRunProps.toArray(new TaskRuntimeProperties[0]));
                    }
                } catch (Exception e) {
                    // Deploy and run failures are logged and the run is cancelled without a
                    // results page.
                    LOG.error(e.getMessage(), e);
                    return Status.CANCEL_STATUS;
                }
            }

            if (editor != null) {

                if (createTaskChain) {
                    DatasetUtils.createResultsPage(editor, chainRunInfo, taskMapping);
                } else {
                    DatasetUtils.createResultsPage(editor, taskInfo, taskMapping);
                }
            }

            return Status.OK_STATUS;
        } catch (Exception ex) {
            LOG.error(Messages.DataMaskingAction_ErrorInRun, ex);

            return Status.CANCEL_STATUS;
        }

        finally {

            // The finally block runs on every return, including the early cancels, so the running
            // flag is always cleared and the monitor always closed.
            if (editor != null) {
                editor.setComparisonJobRunning(false);
            }

            if (monitor != null) {

                monitor.done();
            }

            additionalProperties.put(NotificationPropertyEnum.DATE_TIME.getTag(), DateFormat.getDateTimeInstance()
                    .format(new Date()));
            additionalProperties.put(NotificationPropertyEnum.ELAPSED_TIME.getTag(), elapsedTime.toString());
            additionalProperties.put(NotificationPropertyEnum.MODULE.getTag(), Messages.Masker_Job);
            String outcome = passed.booleanValue() ? Messages.Job_Succes : Messages.Job_Failure;
            additionalProperties.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), outcome);

        }
    }

    /**
     * Creates a new page to hold the results.
     * 
     * @param editor the Masker editor.
     * @param chainRunInfo the run info of the executed task chain
     * @param taskMapping the task name to table mapping
     */
    private static ResultsPage createResultsPage(final ChangeEditor editor, final TaskChainRunInfo chainRunInfo,
            final EMap<String, TableMapping> taskMapping) {
        final ResultsPage rp = new ResultsPage(editor);
        // SWT widgets may only be touched on the display thread, so the page is swapped there.
        // syncExec blocks until that is done.
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {

                // Clear previous results before adding new.
                try {
                    ResultsPage rPage = (ResultsPage) editor.findPage("com.lanronia.change.masker.dataset.editor.ResultsPage"); //$NON-NLS-1$
                    // Any previous results page is cleared and removed first, so the editor holds
                    // at most one, found by its page id.
                    if (rPage != null) {
                        rPage.clearResults();
                        editor.removePage(rPage.getIndex());
                    }

                    editor.addPage(rp);
                    rp.update(chainRunInfo, taskMapping);
                    editor.setActivePage("com.lanronia.change.masker.dataset.editor.ResultsPage"); //$NON-NLS-1$
                } catch (PartInitException e) {
                    // On PartInitException the returned page may not have been added to the
                    // editor.
                    LOG.error(e.getLocalizedMessage(), e);
                }
            }
        });
        return rp;
    }

    /**
     * Creates a new page to hold the results.
     * 
     * @param editor the Masker editor.
     * @param taskInfo the info of the executed task
     * @param taskMapping the task name to table mapping
     */
    private static ResultsPage createResultsPage(final ChangeEditor editor, final TaskInfo taskInfo,
            final EMap<String, TableMapping> taskMapping) {
        final ResultsPage rp = new ResultsPage(editor);
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {

                // Clear previous results before adding new.
                try {
                    ResultsPage rPage = (ResultsPage) editor.findPage("com.lanronia.change.masker.dataset.editor.ResultsPage"); //$NON-NLS-1$
                    if (rPage != null) {
                        rPage.clearResults();
                        editor.removePage(rPage.getIndex());
                    }

                    editor.addPage(rp);
                    rp.update(taskInfo, taskMapping);
                    editor.setActivePage("com.lanronia.change.masker.dataset.editor.ResultsPage"); //$NON-NLS-1$
                } catch (PartInitException e) {
                    LOG.error(e.getLocalizedMessage(), e);
                }
            }
        });
        return rp;
    }

    /**
     * Converts EMF object to corresponding DT object
     * 
     * @param emfInfo The *RunTaskActionInfo* object
     * @return com.lanronia.dt.console.communication.dataobjects.RunTaskActionInfo The converted object instance
     */
    private static com.lanronia.dt.console.communication.dataobjects.RunTaskActionInfo convertEMFToDTRunTaskActionInfo(
            RunTaskActionInfo emfInfo) {
        com.lanronia.dt.console.communication.dataobjects.RunTaskActionInfo dtInfo = new com.lanronia.dt.console.communication.dataobjects.RunTaskActionInfo();

        dtInfo.setActionId(emfInfo.getActionId());

        dtInfo.setPreCondition(emfInfo.getPreCondition());
        dtInfo.setTargetTaskId(emfInfo.getTargetTaskId());

        EList<ChainEventInfo> eventInfos = emfInfo.getEventInfos();

        if (eventInfos != null) {
            for (int i = 0; i < eventInfos.size(); i++) {
                com.lanronia.dt.console.communication.dataobjects.ChainEventInfo chainInfo = new com.lanronia.dt.console.communication.dataobjects.ChainEventInfo();
                chainInfo.setActionId(eventInfos.get(i).getActionId());
                chainInfo.setEventCondition(eventInfos.get(i).getEventCondition());
                chainInfo.setEventName(eventInfos.get(i).getEventName());
                chainInfo.setSourceTaskName(eventInfos.get(i).getSourceTaskID());

                // Each action built in runMaskerExtractJob carries exactly one event.
                dtInfo.setEventInfo(chainInfo);
            }
        }

        return dtInfo;
    }

    /**
     * Returns if the datamapping configuration option is selected.
     * 
     * @param model The model for the MASKER Job
     * @param value The datamappping option value
     * @return boolean True if the option is selected or false if not
     */
    public static boolean isOptionSelected(DataSetJob model, int value) {
        // Option value
        boolean selected = false;
        // The key's position in the options map. It is -1 when the key is absent, and the result
        // is then false.
        int index = model.getDatasetOptions().indexOfKey(value);
        if (index >= 0) {
            // Walk the values up to the position of the key
            Iterator<Boolean> iterVals = model.getDatasetOptions().values().iterator();
            // Calls next() index + 1 times, so the last value read is the one at the key's
            // position. A key at index 2 reads three values and returns the third.
            while (index >= 0) {
                selected = iterVals.next();
                index--;
            }
        }
        return selected;
    }

    /**
     * Performs basic validation of Masker job. Check if all target tables / columns to which source tables / columns are
     * mapped, are present.
     * 
     * @param job The Masker job
     * @return String The list of errors found
     */
    public static String validateDatasetJob(DataSetJob job) {
        // Messages are appended one per line. An empty result means no problem was found.
        String errMsg = ""; //$NON-NLS-1$
        ChangeJobItem<?> chgJob = (ChangeJobItem<?>) job.getTargetItems().get(0);
        Object obj = chgJob.adapt(ServerIdentifier.class);

        // The target database name is required only when the target is a database server.
        if (obj != null && obj instanceof ServerIdentifier) {

            EList<DatabaseMapping> dbMap = job.getDatabaseMappings();
            if (dbMap != null && dbMap.size() > 0) {
                String tgtName = dbMap.get(0).getTargetDatabaseName();

                if (tgtName == null || tgtName.trim().length() == 0) {
                    errMsg = Messages.ErrorMsg_TargetDBMissing + "\n"; //$NON-NLS-1$
                }
            }
        }

        EList<TableMapping> tblMaps = job.getDatabaseMappings().get(0).getTableMappings();
        // Without table mappings there is nothing more to check, so the message is returned at
        // once.
        if (tblMaps == null || tblMaps.size() == 0) {
            errMsg = errMsg + Messages.ErrorMsg_NoTablesSelected + "\n"; //$NON-NLS-1$
            return errMsg;
        }

        for (int i = 0; i < tblMaps.size(); i++) {
            if (!tblMaps.get(i).isMustNotBeMapped()) {
                String tblName = tblMaps.get(i).getTargetTableName();
                if (tblName == null || tblName.length() == 0) {
                    errMsg = errMsg
                            + Messages.bind(Messages.ErrorMsg_TargetTableMissing, tblMaps.get(i).getSourceTableName())
                            + "\n"; //$NON-NLS-1$
                }

                // Now check if all the columns are mapped
                EList<ColumnMapping> colMaps = tblMaps.get(i).getColumnMappings();
                if (colMaps != null && colMaps.size() != 0) {
                    EList<Column> tgtCols = null;
                    if (obj != null && obj instanceof ServerIdentifier) {

                        // Get all target columns
                        EList<DatabaseMapping> dbMap = job.getDatabaseMappings();
                        if (dbMap != null && dbMap.size() > 0) {
                            try {
                                String tgtName = dbMap.get(0).getTargetDatabaseName();
                                // Target tables are read from the server and matched by exact
                                // name. A failure is logged, and the column check is then skipped
                                // for that table.
                                List<ObjectRoot> objRoots = MaskerUtils.populateTables((ServerIdentifier) obj, tgtName);
                                if (objRoots != null) {
                                    for (int j = 0; j < objRoots.size(); j++) {
                                        String tableName = objRoots.get(j).getName();
                                        if (tblName.equals(tableName)) {
                                            tgtCols = ((Table) objRoots.get(j)).getColumns();
                                            break;
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                LOG.error(e.getLocalizedMessage(), e);
                            }
                        }
                    }

                    // Every target column must be the target of some column mapping. Source
                    // columns without a target are not reported here.
                    if (tgtCols != null && tgtCols.size() > 0) {
                        for (int k = 0; k < tgtCols.size(); k++) {
                            boolean targetMapped = false;
                            for (int j = 0; j < colMaps.size(); j++) {
                                String colName = colMaps.get(j).getTargetColumnName();
                                if (colName != null && colName.equals(tgtCols.get(k).getName())) {
                                    targetMapped = true;
                                    break;
                                }
                            }

                            if (!targetMapped) {
                                Object[] parms = { tgtCols.get(k).getName(), tblName };
                                errMsg = errMsg + Messages.bind(Messages.ErrorMsg_TargetColumnMissing, parms) + "\n"; //$NON-NLS-1$
                            }
                        }
                    }
                } else {
                    // A mapped table with no column mappings is reported as having no columns
                    // selected.
                    errMsg = errMsg + Messages.bind(Messages.ErrorMsg_NoColumnsSelected, tblMaps.get(i).getSourceTableName())
                            + "\n"; //$NON-NLS-1$
                }

            }

        }

        return errMsg;
    }

}
