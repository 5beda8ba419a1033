package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.resolution.utils.ResolutionUtil;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.schema.common.action.CompareObjectsAction;
import com.lanronia.dbconnection.QuoteName;
import com.lanronia.dbconnection.QuoteNameFactory;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.Date;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;

/**
 * This action class creates the restore script for a schema object and will
 * report the object in the SQL editor based on the project passed to this class
 */
public class RestoreObjectAction extends Action {

    // Objects to restore - database, table, view, procedure...
    private ObjectRoot sourceObj, targetObj;
    private ServerIdentifier server;
    private String sourceName;
    private String project;
    private IStatus status;

    /**
     * Constructor
     * 
     * @param sourceObj
     * @param targetObj
     * @param server
     * @param sourceName
     * @param project
     */
    public RestoreObjectAction(ObjectRoot sourceObj, ObjectRoot targetObj, ServerIdentifier server, String sourceName,
            String project) {

        // At least one object is required. The name and catalog are taken from sourceObj when it
        // is present, otherwise from targetObj.
        assert sourceObj != null || targetObj != null;

        this.sourceObj = sourceObj;
        this.targetObj = targetObj;
        this.server = server;
        this.sourceName = sourceName;
        this.project = project;
    }

    /**
     * Create a compare and synchronize action for this instance so that the
     * restore script can be properly compared and created.
     */
    @Override
    public void run() {
        CompareObjectsAction action;
        action = new CompareObjectsAction(this.sourceObj, this.targetObj, this.server);
        action.run();

        // status is set only here, so getStatus returns null before run.
        this.status = openSQLEditor(action.getSyncDDL());
    }

    public IStatus getStatus() {
        return status;
    }

    /**
     * Reports the object in the SQL editor so that the user can then choose to
     * execute the restore script.
     * 
     * @param syncDDL DDL string for the object
     * @return IStatus - status from the user/restore job, to be passed into the
     *         job to indicate success or error.
     */
    private IStatus openSQLEditor(String syncDDL) {
        String objectName;
        if (this.sourceObj != null) {
            objectName = this.sourceObj.getName();
        } else {
            objectName = this.targetObj.getName();
        }

        String editorName = Messages.bind(Messages.RestoreArchiveAction_SQLEditorName, objectName);

        // Null or empty DDL means there is nothing to restore. It returns INFO and no editor is
        // opened.
        if (syncDDL == null || syncDDL.length() == 0) {
            return new Status(IStatus.INFO, "com.lanronia.change.schema.archive.editor", Messages.RestoreArchiveAction_NoDifferences);
        }

        Action action = new OpenSchemaArchiveSQLEditorAction(this.server.getUniqueIdentifier(), editorName,
                formatSyncDDL(syncDDL, editorName), this.sourceName, false, this.project);

        UIUtil.createUIJob(action);

        return Status.OK_STATUS;
    }

    /**
     * Format and decorate the Sync DDL
     * 
     * @param syncDDL
     * @param editorName
     * @return the header, the use block and the sync DDL
     */
    private String formatSyncDDL(String syncDDL, String editorName) {
        String catalog;
        if (this.sourceObj != null) {
            catalog = this.sourceObj.getObjectIdentifier().getCatalog();
        } else {
            catalog = this.targetObj.getObjectIdentifier().getCatalog();
        }

        // The script is laid out as the header, then the USE block (empty when there is no
        // catalog), then the sync DDL.
        StringBuffer buffer = new StringBuffer();
        buffer.append(
                ResolutionUtil.generateHeader(new Date(), this.sourceName, this.server.getAlias(), editorName)).append(
                getUseBlock(catalog)).append(syncDDL);
        return buffer.toString();
    }

    /**
     * Creates the catalog or database selection block on a server
     * 
     * @param catalog database name to append
     * 
     * @return String to append to the content
     */
    private String getUseBlock(String catalog) {
        String useBlock = "";
        // A null or empty catalog produces no USE block at all.
        if (catalog != null && catalog.length() != 0) {
            QuoteName quote = QuoteNameFactory.create(this.server);
            StringBuffer buffer = new StringBuffer();
            // For catalog sales this gives "\nUSE " + the server's quoting of sales + "
            // \ngo\n\ngo", ending in a blank line before the DDL.
            buffer.append("\n").append("USE ").append(quote.quote(catalog)).append(" ").append("\n").append("go").append(
                    "\n").append("\n");
            useBlock = buffer.toString();
        }
        return useBlock;
    }
}
