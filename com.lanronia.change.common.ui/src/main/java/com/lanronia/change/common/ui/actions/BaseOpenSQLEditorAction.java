package com.lanronia.change.common.ui.actions;

import com.lanronia.change.common.resolution.preferences.CommonResolution;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.talon.core.commands.IConnectCallback;
import com.lanronia.talon.core.model.sqleditor.IMultiPageSQLEditor;
import com.lanronia.talon.core.support.ETConfigurationManager;
import com.lanronia.talon.ui.support.SQLEditorManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/*
 * Base action for opening a SQL script in the SQL Editor: configures the execution preferences,
 * opens the editor, connects it and shows the SQL Error View.
 */
public abstract class BaseOpenSQLEditorAction extends Action {

    private static final Logger LOG = Logger.getLogger(BaseOpenSQLEditorAction.class);
    private static final String SQL_SUFFIX = ".sql";//$NON-NLS-1$
    private static final String SPACE = " ";//$NON-NLS-1$
    protected String serverUniqueIdentifier;
    private boolean stopOnError;

    /**
     * serverUniqueIdentifier must name a datasource known to ETDatasourceManager. stopOnError
     * decides whether execution aborts on the first error.
     */
    public BaseOpenSQLEditorAction(String serverUniqueIdentifier, boolean stopOnError) {
        this.serverUniqueIdentifier = serverUniqueIdentifier;
        this.stopOnError = stopOnError;
    }

    @Override
    public void run() {
        // Preferences are written before the editor opens. The error view is shown only when an
        // editor was actually created.
        if(inputValid()) {
            configure();
            IMultiPageSQLEditor sqlEditor = openEditor();
            // if SQL Editor is not null then open SQL Error View
            if(sqlEditor != null) {
                openSQLErrorView();
            }
        }
    }

    /**
     * The name is built as prefix + alias + space + current date-time + ".sql", passed through
     * CommonUtils.getValidFileNameWithUnderspace, and placed in the script folder. For alias
     * "prod" it reads prefix, "prod", a space, then the timestamp. The timestamp uses the default
     * locale's format, so its shape varies by locale.
     */
    public String getSQLFilePath() {
        IETDatasource ds = ETDatasourceManager.getInstance().getDatasource(serverUniqueIdentifier);
        StringBuffer fileName = new StringBuffer();
        fileName.append(Messages.Sync_Prefix).append(ds.getAlias()).append(SPACE).append(//
                SimpleDateFormat.getDateTimeInstance().format(new Date())).append(SQL_SUFFIX);

        StringBuffer location = new StringBuffer();
        location.append(getSQLScriptFolder()).append(File.separator).append(
                CommonUtils.getValidFileNameWithUnderspace(fileName.toString()));

        return Path.fromOSString(location.toString()).toOSString();
    }

    protected abstract boolean inputValid();

    /**
     * get the full path of the folder which will save the generated script
     * @return the full path of the folder which will save the generated script
     */
    protected abstract String getSQLScriptFolder();

    /**
     * create input for the SQL Editor
     * @return the editor input
     */
    protected abstract IEditorInput createSqlEditorInput();

    /**
     * get auto commit flag from preference
     * @return the auto commit flag
     */
    protected Boolean isAutoCommit() {
        // Subclasses may override this to take the flag from elsewhere. configure applies the
        // result to every listed database type.
        return CommonResolution.getPreferenceStore().getBoolean("scriptexecution.autocommit"); //$NON-NLS-1$
    }

    protected IMultiPageSQLEditor openEditor() {
        final IEditorInput editorInput = createSqlEditorInput();

        // Checked again after the input is built. When the check fails, no editor opens and run
        // skips the error view.
        if(inputValid()) {
            IMultiPageSQLEditor sqlEditor = (IMultiPageSQLEditor)SQLEditorManager.createNewSQLEditor(PlatformUI.getWorkbench()
                    .getActiveWorkbenchWindow(), editorInput, serverUniqueIdentifier);
            connect(sqlEditor);
            return sqlEditor;
        }

        return null;
    }
    /**
     * The callback does nothing; only the connection itself is wanted.
     */
    private void connect(IMultiPageSQLEditor sqlEditor){
        if(sqlEditor != null){
            sqlEditor.connectToProvider(false, false, new IConnectCallback()
            {

                @Override
                public void onConnect()
                {
                    // nothing to do   
                }
            });
        }
        
    }
    
    /**
     * Values are written into the store from ETConfigurationManager and stay set after this action
     * finishes.
     */
    private void configure(){
        Preferences store = ETConfigurationManager.getPreferences();
        store.setValue("CHECK_SYNTAX_WHEN_EXECUTING", true); //$NON-NLS-1$
        store.setValue("USE_BATCH_PARSER_IF_NOT_PARSED", true); //$NON-NLS-1$

        // Set the stopOnError flag
        if(stopOnError) {
            // 1 aborts on the first error; 0 means no limit.
            store.setValue("MAX_ERRORS_BEFORE_ABORT", 1); //$NON-NLS-1$
        } else {
            // unlimited
            store.setValue("MAX_ERRORS_BEFORE_ABORT", 0); //$NON-NLS-1$
        }

        // Set the auto commit flag
        Boolean isAutoCommit = isAutoCommit();
        // The same flag is set for every database type, so auto-commit matches whichever platform
        // the datasource uses.
        store.setValue("SESSION_AUTO_COMMIT_DB2", isAutoCommit); //$NON-NLS-1$
        store.setValue("SESSION_AUTO_COMMIT_JDBC", isAutoCommit); //$NON-NLS-1$
        store.setValue("SESSION_AUTO_COMMIT_MYSQL", isAutoCommit); //$NON-NLS-1$
        store.setValue("SESSION_AUTO_COMMIT_ORACLE", isAutoCommit); //$NON-NLS-1$
        store.setValue("SESSION_AUTO_COMMIT_OS390", isAutoCommit); //$NON-NLS-1$
        store.setValue("SESSION_AUTO_COMMIT_SQL_SERVER", isAutoCommit); //$NON-NLS-1$
        store.setValue("SESSION_AUTO_COMMIT_SYBASE", isAutoCommit); //$NON-NLS-1$
    }

    /**
     * A failure to open the view is only logged, and the editor stays open.
     */
    private void openSQLErrorView() {
        try {
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(
                    "com.lanronia.talon.ui.views.sqlerror.SQLErrorView");
        } catch(PartInitException e) {
            LOG.error(e.getLocalizedMessage(), e);
        }
    }

}
