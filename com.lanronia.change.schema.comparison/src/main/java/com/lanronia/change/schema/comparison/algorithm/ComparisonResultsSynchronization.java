/*
 * Applies the alter scripts produced by a schema comparison to the target server, one fragment set
 * at a time. startSynchronization walks the result's alter repository and tells listeners about
 * each object. For each set it joins the fragment DDL, opens or reuses a JDBC connection on the
 * object's target catalog, runs the script piece by piece, and writes the synchronized flag back
 * into the repository. A failure is logged and recorded as an error entry, grouped by object type,
 * on the result, and the walk moves on to the next set. The connection and its current catalog are
 * state shared across these steps, closed when the walk ends or is cancelled.
 */
package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsFactory;
import com.lanronia.dbconnection.ConnectionWrapper;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultIterator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker.AlterFragmentSet;
import com.lanronia.dbobject.facilities.migration.framework.datacopy.FullNameUtilityFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.utils.naming.FactoryFullNameUtility;
import com.lanronia.utils.naming.FullNameUtility;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Runs the scripts resulted from a comparison against the target server
 */
@SuppressWarnings("restriction")
public class ComparisonResultsSynchronization
{
    private static final Logger LOG = Logger.getLogger(ComparisonResultsSynchronization.class);
    /**
     * Line separator placed around the server's statement delimiter when scripts are joined and
     * split.
     */
    private static final String NEW_LINE = "\n"; //$NON-NLS-1$
    private SchemaComparisonResult result;    
    /**
     * A clone of the target server identifier, used for connections and for formatting object
     * names.
     */
    private ServerIdentifier server;
    /**
     * Opened on demand by checkConnection and set back to null by closeConnection.
     */
    private ConnectionWrapper con;
    /**
     * The catalog the open connection uses. It starts as the target server's catalog and changes
     * when a different one is requested.
     */
    private String catalog;
    /**
     * Counts each fragment set visited, including those with empty scripts or connection failures.
     */
    private long scriptsRan = 0;
    private List<SynchronizationListener> listeners = new LinkedList<SynchronizationListener>();
    
    public ComparisonResultsSynchronization(SchemaComparisonResult result)
    {
        this.result = result;  
        ServerIdentifier si = ChangeEMFUtil.getServerId(result.getTarget());
        this.server = (ServerIdentifier)si.clone();
        catalog = server.getCatalog();        
    }

    /**
     * Returns false if the monitor reports cancellation after a fragment set is handled, and true
     * once all sets are done. Cancellation is checked only between sets, so a running script
     * always finishes.
     */
    public boolean startSynchronization(IProgressMonitor monitor)
    {   
        for (AlterResultIterator<AlterFragmentSet> it = result.getAlterRepository()
                .getAlterFragmentSetIterator(null);it.hasNext();)
        {
            AlterFragmentSet fragment =  it.next();
            AlterResultInfo objectResult = result.getAlterRepository()
                    .getAlterResultInfo(fragment.getResultId());    
            ++scriptsRan;
            // Falls back to the target identifier when there is no source identifier (an object
            // only in the target), so events and errors still name an object.
            ObjectIdentifier objectId = (objectResult.getSourceObjectID() == null)
                ? objectResult.getTargetObjectID() : objectResult.getSourceObjectID();
            // Listeners are told about each object before any SQL runs, even when its script turns
            // out to be empty.
            notifyListeners(new SynchronizationEvent(getFullObjectName(objectId),
                objectId.getType_(), objectResult.getResultID(),
                    fragment.getType(), false));

            String script = getSyncScript(fragment);
            // An empty script skips the connection and execution and leaves the synchronized flag
            // untouched. The result is still written back.
            if (script != null && script.length() != 0)
            {
                // connect to appropriate catalog
                try
                {
                    // Switches or reopens the connection when the object's target catalog differs
                    // from the current one.
                    checkConnection(objectResult.getTargetCatalog());
                }
                catch (SQLException ex)
                {
                    logError(objectResult.getResultID(), objectId, ex);
                    // On a connection failure the set is skipped: its result is not written back
                    // and the cancel check is not reached for this pass.
                    continue;
                }
                boolean success = executeScript(objectResult, objectId, script);
                objectResult.setSynchronized(success);       
            }
            // Replaces the stored entry so the repository keeps the updated synchronized flag and
            // moved-row count.
            updateAlterResult(objectResult);
            if (monitor.isCanceled())
            {
                // The connection is closed on the cancel path as well as after normal completion.
                closeConnection();
                return false;
            }
            
        }        
        closeConnection();
        return true;
    }
    
    public long getTotalNumberOfScripts()
    {
        // Twice the repository size; for example, 15 alter results give 30.
        return (result.getAlterRepository().getSize() * 2);
    }

    public void addListener(SynchronizationListener listener)
    {
        listeners.add(listener);
    }
    /** 
     * Checks the connection. If the catalog is different, then the connection is reestablished.
     * For the case when the same catalog is used, a check is made if the connection is alive.
     * @param currentCatalog
     * @throws SQLException
     */
    private void checkConnection(String currentCatalog) throws SQLException
    {
        // The open connection is kept when no catalog was ever set or the requested one matches.
        // Only then is liveness checked, and a dead connection is replaced on the same catalog.
        if (con != null && (catalog == null || catalog.equals(currentCatalog)))
        {
            if (!con.isConnectionAlive())
            {
                con.close();
                this.con = server.getConnection();
                this.con.setCatalog(this.catalog);
                // For server type value 1, auto-commit is turned off so executeScript can commit
                // or roll back the whole script as one unit.
                if (server.getServerType().getValue() == 1)
                {
                    this.con.setAutoCommit(false);
                }
            }
        }
        else
        {
            if (con != null)
            {
                con.close();
            }
            // Otherwise any open connection is closed and a new one opened on the requested
            // catalog, which becomes the current catalog.
            catalog = currentCatalog;
            con = server.getConnection();
            con.setCatalog(currentCatalog);
            if (server.getServerType().getValue() == 1)
            {
                con.setAutoCommit(false);
            }
        }
    }
    
    /**
     * Joins the DDL of all fragments. A fragment that is exactly the delimiter becomes newline,
     * delimiter, newline, so executeScript can split there. With delimiter GO, the fragments
     * "CREATE A", "GO" and "CREATE B" become "CREATE A\nGO\nCREATE B".
     */
    private String getSyncScript(AlterFragmentSet fragment)
    {
        StringBuffer ddl = new StringBuffer();
        for (AlterFragment f : fragment.getFragmens())
        {
            if (server.getServerProperties().getDelimiter().equals(f.getSyncDDL()))
            {
                ddl.append(getSplitDelimiter());
            }
            else
            {
                ddl.append(f.getSyncDDL());
            }     
        }
        return ddl.toString();        
    }
    /**
     * Runs each delimited piece on one statement with escape processing off, so JDBC escape syntax
     * in the DDL is sent unchanged. Affected rows add up across pieces and are stored after each
     * successful one. The first failing piece stops the rest and triggers a rollback when
     * auto-commit is off. Returns true only when every piece and the final commit succeed.
     */
    private boolean executeScript(AlterResultInfo objectResult, ObjectIdentifier objectId, String script)
    {
        Statement statement = null;
        try
        {
            statement = con.createStatement();
            statement.setEscapeProcessing(false);
        }
        catch (SQLException ex)
        {
            logError(objectResult.getResultID(), objectId, ex);
            return false;
        }
        // The split happens only where the delimiter stands on its own line between newlines.
        String[] scripts = script.split(getSplitDelimiter());
        int totalTableAffectedRows = 0;
        for (String sql : scripts)
        {
            try
            {
                LOG.debug(Messages.bind(Messages.SchemaComparison_StartExecuteSyncScript,
                        FullNameUtilityFactory
                                .getFullNameUtility(server.getServerType()).generateFullName(objectId, server)));
                // executeUpdate returns 0 for DDL, so the total counts rows from data statements
                // only.
                totalTableAffectedRows += statement.executeUpdate(sql);
            }
            catch (SQLException ex)
            {
                logError(objectResult.getResultID(), objectId, ex);
                LOG.error(Messages.bind(Messages.SchemaComparison_ExecuteSyncScriptFail,
                        ex.getLocalizedMessage()), ex);
                rollbackAndClose(statement);
                return false;
            }
            objectResult.setAutosyncTableMovedRows(totalTableAffectedRows);
            LOG.debug(Messages.SchemaComparison_ExecuteSyncScriptSuccess);
        }
        if (statement != null)
        {
            try
            {
                // Commits only when checkConnection turned auto-commit off; otherwise each piece
                // was already committed as it ran.
                if (!con.getAutoCommit())
                {
                    con.commit();
                }            
                statement.close();
            }
            catch (SQLException ex)
            {
                logError(objectResult.getResultID(), objectId, ex);
                LOG.error(ex.getLocalizedMessage(), ex);
                rollbackAndClose(statement);
                return false;
            }
        }
        return true;
    }
    /**
     * Example: delimiter GO gives "\nGO\n".
     */
    private String getSplitDelimiter()
    {
        return new StringBuilder(NEW_LINE).append(server.getServerProperties()
            .getDelimiter()).append(NEW_LINE).toString();
    }
    /**
     * Rollback and close are tried separately, so a failed rollback still lets the statement
     * close. Errors from either are only logged.
     */
    private void rollbackAndClose(Statement statement)
    {
        try
        {
            if (!con.getAutoCommit())
            {
                statement.getConnection().rollback();
            }
        }
        catch (SQLException ex)
        {
            LOG.error(ex.getLocalizedMessage(), ex);
        }
        try
        {
            statement.close();
        }
        catch (SQLException ex)
        {
            LOG.error(ex.getLocalizedMessage(), ex);
        }
    }
    /**
     * Does nothing when no connection is open. Close errors are logged and the field is cleared
     * anyway, so the next checkConnection opens a fresh connection.
     */
    private void closeConnection()
    {
        if (con != null)
        {
            try
            {
                con.close();
            }
            catch (Exception ex)
            {
                LOG.error(ex.getLocalizedMessage(), ex);
            }
            con = null;
        }
    }
    private void updateAlterResult(AlterResultInfo objectResult)
    {
        result.getAlterRepository().replaceResult(objectResult);
    }
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void logError(Long resultId, ObjectIdentifier objectId, Exception ex)
    {
        LOG.error(ex.getLocalizedMessage(), ex);
        com.lanronia.change.schema.emf.jobs.model.errors.Error error = ErrorsFactory.eINSTANCE.createError();
        error.setDate(new Date());
        error.setErrorMsg(ex.getMessage());
        error.setErrorType(EnumErrorType.ERROR);
        error.setObjectIdentifier(objectId);
        error.setResultId(resultId);
        CharArrayWriter charWriter = new CharArrayWriter();
        ex.printStackTrace(new PrintWriter(charWriter));
        error.setStackTrace(charWriter.toString());
        
        // add the error. 
        EList<com.lanronia.change.schema.emf.jobs.model.errors.Error> errors = (EList) result.getAutoSyncErrors()
                .get(objectId.getType_());
        if (errors == null)
        {
            errors = new BasicEList<com.lanronia.change.schema.emf.jobs.model.errors.Error>();
            errors.add(error);
            result.getAutoSyncErrors().put(objectId.getType_(), errors);
        }
        else
        {
            errors.add(error);
        }
    }
    /**
     * Listeners are called in the order they were added, on the calling thread.
     */
    private void notifyListeners(SynchronizationEvent event)
    {
        for (SynchronizationListener listener : listeners)
        {
            listener.synchronizationEventOccurred(event);
        }
    }
    /**
     * Builds the display name through FactoryFullNameUtility for the cloned server, while
     * executeScript's log messages use FullNameUtilityFactory.
     */
    private String getFullObjectName(ObjectIdentifier objectId)
    {
        FullNameUtility nameUtility = FactoryFullNameUtility.create(server);
        return nameUtility.generateFullName(objectId, server);
    }
}
