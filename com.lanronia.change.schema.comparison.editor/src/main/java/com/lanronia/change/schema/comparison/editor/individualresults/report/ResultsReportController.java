/*
 * Builds the hyperlink listeners behind a comparison result report section: exporting the results,
 * writing the synchronization script to a chosen SQL file, generating a sync script through an
 * action, and opening a summary of the result tree. Each listener reads the result and version
 * from the shared manager when its link is activated, not when the listener is created, so it uses
 * whatever the manager holds at click time. Both script paths start from the result node tree and
 * pass on the nodes that SchemaComparisonUtil returns as selected.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.report;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.export.ExportReportListener;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.common.project.SQLSchemaResourceType;
import com.lanronia.change.schema.comparison.editor.action.GenerateSyncScriptAction;
import com.lanronia.change.schema.comparison.editor.action.IndividualResultsViewSummaryAction;
import com.lanronia.change.schema.comparison.editor.action.SchemaComparisonExportAction;
import com.lanronia.change.schema.comparison.editor.individualresults.IIndividualResultsManager;
import com.lanronia.change.schema.comparison.editor.individualresults.summary.IndividualResultsSummary;
import com.lanronia.change.schema.comparison.editor.utils.SchemaComparisonUtil;
import com.lanronia.change.schema.comparison.resolution.SchemaCompareSyncUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ComparisonResultNodeAdapter;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode;
import com.lanronia.change.schema.export.comparison.SchemaComparisonVersionResultInfo;
import com.lanronia.change.schema.ui.results.filter.ResultsFilterContainer;
import com.lanronia.dbobject.generic.FactoryGenericUtilities;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;

/**
 * Handles the result section event listeners in the comparsion result editor
 */
public class ResultsReportController extends ResultsFilterContainer implements IResultsReportController {
    
    private static final Logger LOG = Logger.getLogger(ResultsReportController.class);
    
    private IIndividualResultsManager manager;

    public ResultsReportController(IIndividualResultsManager manager){
       this.manager = manager;
              
    }
    
    @Override
    public IHyperlinkListener createExportScriptListener(final String project, final String folder){
        // The project and folder are captured so the save dialog can open in that project folder.
        return new HyperlinkAdapter() {
            @Override
            public void linkActivated(HyperlinkEvent e) {        
                exportToFile(project, folder);                
            }           
        };
    } 
       
    @Override
    public IHyperlinkListener createGenerateScriptListener(final String project, final String folder){
        return new HyperlinkAdapter() {
            @Override
            public void linkActivated(HyperlinkEvent e) {        
                // The node tree and the selection are read on each click, so selections made after
                // this listener was created are included.
                ResultNode node = manager.getResult().getResultNodeRepository()
                    .getResultNodeTree();
                List<ResultNode> nodes = SchemaComparisonUtil.getSelectedResultNodes(node);
                // The version's source name is passed to the action together with the target
                // project and folder.
                GenerateSyncScriptAction action = new GenerateSyncScriptAction(manager.getResult(),
                    nodes, manager.getVersion().getSourceName(), project, folder);
                action.run();              
            }            
        };
    }

    /**
     * Export the comparison object sync script to a file
     * 
     * @param project
     * @param folder
     */
    private void exportToFile(String project, String folder) {
        // The save dialog offers only .sql files and starts in the project's SQL schema folder
        // when getLocation can resolve it.
        FileDialog saveDialog = new FileDialog(Display.getDefault().getActiveShell(), SWT.SAVE);

        saveDialog.setFilterExtensions(new String[] { "*.sql" }); //$NON-NLS-1$
        saveDialog.setFilterNames(new String[] { "SQL file (*.sql)" }); //$NON-NLS-1$
        saveDialog.setFilterPath(getLocation(project, folder));

        String fileName = saveDialog.open();

        // SWT returns null when the dialog is cancelled, in which case nothing is written.
        if (fileName != null) {
            File file = new File(fileName);

            // An existing file is overwritten only after the user confirms; a new file is written
            // without asking. The project is then refreshed so the workspace picks up the written
            // file.
            if (!file.exists() || UIUtil.showConfirmDialog(Messages.ResultsReportController_ExportSyncScript, Messages.ResultsReportController_FileExists)) {
                generateSyncScript(file);
                ProjectsManager projectManager = new ProjectsManager(project);
                projectManager.refresh();
            }
        }
    }
    
    /**
     * Resolves the project's SQL schema folder to its file-system location, or returns null when
     * that folder is not found.
     */
    private String getLocation(String project, String folder) {
        ProjectsManager projectManager = new ProjectsManager(project);
        IContainer folderPath = projectManager.getFolder(SQLSchemaResourceType.INSTANCE, folder);
        if(folderPath != null){
            return folderPath.getLocation().toString();
        }
        return null;
    }

    /**
     * Generate Sync Script from result object.
     * 
     * @param file
     */
    private void generateSyncScript(File file) {
        SchemaCompareSyncUtil util = new SchemaCompareSyncUtil();
        ResultNode node = manager.getResult().getResultNodeRepository()
                .getResultNodeTree();
        List<ResultNode> nodes = SchemaComparisonUtil.getSelectedResultNodes(node);
        // An I/O failure is shown in a dialog and logged instead of thrown, so exportToFile still
        // goes on to refresh the project.
        try {
            util.generateSyncScript(file, manager.getResult(), nodes, null, true);
        } catch (IOException e) {
            UIUtil.showErrorMessageDialog(Messages.ResultsReportController_ExportSyncScript,
                    Messages.ResultsReportController_ExportFailed);
            LOG.error(Messages.ResultsReportController_ExportFailed, e);
        }
    }
    
    /**
     * Creates a link listener that is used to export the result.
     */
    private class ExportLinkListener extends ExportReportListener {

        @Override
        public void linkActivated(HyperlinkEvent e) {
                // The export action runs on the input that getInput builds at the moment of the
                // click.
                new SchemaComparisonExportAction(getInput()).run();

        }

        @Override
        public Object getInput() {
            // The input is built on each call from the manager's current version, which must be a
            // SchemaComparisonVersion or the cast fails.
            return new SchemaComparisonVersionResultInfo(
                    (SchemaComparisonVersion) manager.getVersion(),
                    manager.getResult());
        }
    }

    @Override
    public IHyperlinkListener createExportResultsListener() {
        return new ExportLinkListener();
    }
    
    @Override
    public IHyperlinkListener createViewSummaryListener() {       
        
        return new HyperlinkAdapter() {
            @Override
            public void linkActivated(HyperlinkEvent e) {               
                ResultNode node = manager.getResult().getResultNodeRepository()
                    .getResultNodeTree();
                
                // The display-name map comes from the generic factory for the server of the
                // comparison's source item, and is handed to the summary with the result tree.
                Map displayNameMap = FactoryGenericUtilities.get(ChangeEMFUtil.getServerId(getSourceItem())).getDisplayNameMap();               
                
                IndividualResultsSummary resultsSummary = new IndividualResultsSummary(new ComparisonResultNodeAdapter(node), displayNameMap);
                
                IndividualResultsViewSummaryAction action = new IndividualResultsViewSummaryAction(resultsSummary);
                // The summary action is handed to UIUtil.createUIJob instead of being run in this
                // handler.
                UIUtil.createUIJob(action);                
            }
        };
    }
    
    /**
     * Source item of the comparison job; like getInput, this needs the version to be a
     * SchemaComparisonVersion.
     */
    private ChangeJobItem<?> getSourceItem() {
        return ((SchemaComparisonVersion) manager.getVersion())
                .getChangeJobResultDetail().getSource();
    }

}
