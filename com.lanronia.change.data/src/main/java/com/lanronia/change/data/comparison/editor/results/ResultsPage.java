/*
 * An editor form page that shows a data job's results and hands nearly all content and state to a
 * ResultsPageBuilder. createContent lays out a one-column grid, with a close-results strip on top
 * and a two-column area below that the builder fills. Progress, timing, result and lifecycle calls
 * go to the same builder, which owns the result data and its widgets. When a comparison message
 * reports completion or cancellation, the close-results link is refreshed after the builder has
 * handled that message.
 */
package com.lanronia.change.data.comparison.editor.results;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.util.IChangeEditorManager;
import com.lanronia.change.data.comparison.editor.DataChangeEditorManager;
import com.lanronia.change.data.comparison.editor.DataChangeJobBasePage;
import com.lanronia.change.data.result.listener.IResultNotificationListener;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IManagedForm;

public class ResultsPage<T extends IDataJobResult<?, ?>> extends DataChangeJobBasePage implements IResultNotificationListener {
    /**
     * Also the page id passed to the base page, and one of the two ids that removeResultsPage
     * removes.
     */
    public static final String PAGE_ID = "com.lanronia.change.data.comparison.editor.results.ResultsPage";
    
    // variables below are used for creating the view.
    private ResultsPageBuilder<T> pageBuilder = null;

    /**
     * The assert runs only when assertions are enabled; otherwise a null builder shows up later as
     * a NullPointerException on the first forwarded call.
     */
    public ResultsPage(ChangeEditor editor, ResultsPageBuilder<T> pageBuilder) {
        super(editor, PAGE_ID, Messages.ResultsPage_TabName, true);
        assert pageBuilder != null;
        this.pageBuilder = pageBuilder;
    }
    

    protected void createContent(IManagedForm managedForm, Composite parent) {

        // An anonymous part with no overrides; it only joins the form's part lifecycle and adds no
        // behavior of its own.
        managedForm.addPart(new AbstractFormPart() {});

        GridLayout layout = new GridLayout(1, false);
        layout.verticalSpacing = 10;
        parent.setLayout(layout);

        // The top row holds the close-results section, filling the width but keeping its natural
        // height.
        Composite closeComposite = managedForm.getToolkit().createComposite(parent,
                SWT.NULL);
        closeComposite.setLayoutData(new GridData(
                SWT.FILL, SWT.CENTER,
                true, false, 1, 1));
        closeComposite.setLayout(createNewLayout());
        createCloseResultsSection(managedForm.getToolkit(), closeComposite);

        // The parent grabs space in both directions so the result area below can grow with the
        // editor.
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        parent.setLayoutData(data);

        Composite comp = managedForm.getToolkit().createComposite(parent, SWT.NULL);
        comp.setLayout(new GridLayout(2, false));

        data = new GridData(SWT.FILL, SWT.FILL, true, true);
        // The hints of 600 by 500 set only the preferred size; the grid still stretches the area
        // to fill the page.
        data.widthHint = 600;
        data.heightHint = 500;
        comp.setLayoutData(data);
        
        // The builder fills the two-column composite with the results view.
        pageBuilder.createContent(managedForm, comp);
    }
    
    protected void removeResultsPage() {
        List<String> pageIDs = new ArrayList<String>();
        // The database results page and this page are removed together in one call.
        pageIDs.add("com.lanronia.change.data.comparison.editor.results.DatabaseResultsPage");
        pageIDs.add(getPageId());
        removePages(pageIDs);
    }
    
    @Override
    protected void removeJobResults(){
        // The base cleanup runs first, then the editor manager's current unsaved result is
        // cleared. The cast throws ClassCastException if the manager is not a
        // DataChangeEditorManager.
        super.removeJobResults();
        IChangeEditorManager manager = getEditor().getContentDesciptor().getEditorManager();
        ((DataChangeEditorManager)manager).setCurrentUnsavedResult(null);
    }
    
    public static boolean shouldStopOnError(ServerIdentifier system) {
        // Returns true only for the SYBASE server type.
        if (system.getServerType().equals(EnumServerType.SYBASE)) {
            return true;
        }
        else {
            return false;
        }
    }
    
    public void setCurrentTables(String tables) {
        pageBuilder.setCurrentTables(tables);
    }
    
    public void setCurrentRowCounts(String rowCount) {
        pageBuilder.setCurrentRowCounts(rowCount);       
    }
    
    public void setOverallProgress(Integer percent) {
        pageBuilder.setOverallProgress(percent);
    }
    
    public void setElapsedTime(String elapsedTime) {
        pageBuilder.setElapsedTime(elapsedTime);
    }
    
    public void updateElapsedTime(long milis) {
        pageBuilder.updateElapsedTime(milis);
    }
    
    public void setResult(T results, boolean isSaved) {
        assert results != null;
        pageBuilder.setResult(results, isSaved);
    }
    
    public IDataJobResult<?, ?> getResult() {
        return pageBuilder.getResult();
    }

    public void notifyComparisonResultsUpdated(ComparisonMessage msg) {
        pageBuilder.notifyJobResultsUpdated(msg);
        // The builder sees every message first; the close link is refreshed only for
        // ComparisonComplete or ComparisonCancel.
        if (msg.getMessageID() == ComparisonMessage.MessageType.ComparisonComplete 
                || msg.getMessageID() == ComparisonMessage.MessageType.ComparisonCancel) {
            updateCloseResultsLink(null);
        }
    }
    
    @Override
    public void dispose() {
        // The builder is disposed before the base page.
        pageBuilder.dispose();
        super.dispose();
    }

    public void disposeResults() {
        pageBuilder.disposeResults();
    }
    
    public void clearResults() {
        pageBuilder.clearResults();        
    }
    
    /**
     * This page reports no progress support, and getInstructionMessage gives no instruction text.
     */
    public boolean supportsProgress() {
        return false;
    }
    
    public String getInstructionMessage() {
        return null;
    }
}
