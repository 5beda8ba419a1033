package com.lanronia.change.schema.comparison.editor.individualresults.details.object;

import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.resolution.utils.ResolutionUtil;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.comparison.editor.action.OpenSchemaCompareSQLEditorAction;
import com.lanronia.change.schema.comparison.editor.individualresults.IIndividualResultsManager;
import com.lanronia.change.schema.comparison.editor.individualresults.IndividualResultsPageUtil;
import com.lanronia.change.schema.comparison.resolution.SchemaCompareSyncUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Date;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Controller class for object details section
 */
public class ObjectDetailsController extends HyperlinkAdapter {

    /** The individual results manager */
    private IIndividualResultsManager manager;

    /** The result info */
    private AlterResultInfo resultInfo;

    /** The section */
    private Section section;

    /** The table viewer */
    private TableViewer tableViewer;

    /** The view script link */
    private Hyperlink openChangeScriptLink;

    /** The view differences link */
    private Hyperlink viewDiffLink;

    /** The view details link */
    private Hyperlink viewDetailsLink;

    /** The tab folder **/
    private TabFolder tabFolder;

    /**
     * Create a new instance of ObjectDetailsController.
     * 
     * @param manager the individual results manager
     */
    public ObjectDetailsController(IIndividualResultsManager manager) {
        // The section, table viewer, links and tab folder must all be set before
        // notifyObjectDetailsChanged, which uses them without null checks.
        this.manager = manager;
    }

    /**
     * Set the section of the object details area.
     * 
     * @param section the section
     */
    public void setSection(Section section) {
        this.section = section;
    }

    /**
     * Set the table viewer.
     * 
     * @param tableViewer the table viewer
     */
    public void setTableViewer(TableViewer tableViewer) {
        this.tableViewer = tableViewer;
    }

    /**
     * This method notifies controller objects details changed
     * 
     * @param resultID
     *            the result id
     */
    public void notifyObjectDetailsChanged(Long resultID) {
        // An unknown id gives null here; the view is still refreshed, with empty rows and an empty
        // section title.
        resultInfo = manager.getResult().getAlterRepository().getAlterResultInfo(resultID);

        Object viewInput = null;
        if (resultInfo == null) {
            // A plain Object makes the content provider return its four empty rows rather than
            // clearing the table.
            viewInput = new Object();
        } else {
            viewInput = new ObjectDetailsTableModel(resultInfo, getServerIdentifier());
        }
        tableViewer.setInput(viewInput);
        // The title is set after the input, and layout runs after setText so the section resizes
        // to the new title.
        section.setText(getSectionName());
        section.layout();

        // Set the hyper links status
        openChangeScriptLink.setEnabled(IndividualResultsPageUtil.isOpenChangeScriptEnable(tabFolder));
        openChangeScriptLink.setUnderlined(IndividualResultsPageUtil.isOpenChangeScriptEnable(tabFolder));
        // Each link's underline mirrors its enabled state, so a disabled link does not look
        // clickable.
        viewDiffLink.setEnabled(IndividualResultsPageUtil.isNotNone(resultInfo));
        viewDiffLink.setUnderlined(IndividualResultsPageUtil.isNotNone(resultInfo));
        viewDetailsLink.setEnabled(IndividualResultsPageUtil.isViewDetailsEnable(resultInfo));
        viewDetailsLink.setUnderlined(IndividualResultsPageUtil.isViewDetailsEnable(resultInfo));
    }

    /**
     * Get the result info section name.
     * 
     * @return the name for the section
     */
    private String getSectionName() {
        // With no result selected, the section title is empty.
        if (resultInfo == null) {
            return ""; //$NON-NLS-1$
        }
        // The source identifier is preferred; the target identifier is used when the source one is
        // null.
        ObjectIdentifier objId = resultInfo.getSourceObjectID() != null ? resultInfo.getSourceObjectID() : resultInfo
                .getTargetObjectID();
        String name = Utils.getObjectName(getServerIdentifier(), objId);
        return name;
    }

    /**
     * Get serverIdentifier from target in comparison result.
     * 
     * @return the server identifier.
     */
    private ServerIdentifier getServerIdentifier() {
        // The server identifier always comes from the comparison target, even when naming a source
        // object.
        ServerIdentifier si = (ServerIdentifier) manager.getResult().getTarget().adapt(ServerIdentifier.class);
        return si;
    }

    /**
     * Set the view script link.
     * 
     * @param openChangeScriptLink the view script link
     */
    public void setOpenChangeScriptLink(Hyperlink openChangeScriptLink) {
        this.openChangeScriptLink = openChangeScriptLink;
    }

    /**
     * Set the view differences link
     * 
     * @param viewDifferencesLink the view differences link
     */
    public void setViewDifferencesLink(Hyperlink viewDifferencesLink) {
        this.viewDiffLink = viewDifferencesLink;
    }

    /**
     * Set the view details link
     * 
     * @param hyperlink the view details link
     */
    public void setViewDetailsLink(Hyperlink hyperlink) {
        this.viewDetailsLink = hyperlink;

    }

    /**
     * Set the tab folder.
     * 
     * @param tabFolder the tab folder
     */
    public void setTabFolder(TabFolder tabFolder) {
        this.tabFolder = tabFolder;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.forms.events.HyperlinkAdapter#linkActivated(org.eclipse.ui
     * .forms.events.HyperlinkEvent)
     */
    @Override
    public void linkActivated(HyperlinkEvent e) {
        // Events without a widget are ignored.
        if (e.widget == null) {
            return;
        }
        // Each branch runs only when its link has been set and the event widget equals it.
        if (openChangeScriptLink != null && (e.widget).equals(openChangeScriptLink)) {
            // open change script
            openChangeScript();
        } else if (viewDiffLink != null && (e.widget).equals(viewDiffLink)) {
            // View difference
            OptionsModel optionsModel = getVersion().getChangeJobResultDetail()
                    .getSchemaComparisonJob().getOptionsModel();
            // The whitespace option comes from the comparison job that produced this version.
            ViewDiffAction viewDiffAction = new ViewDiffAction(resultInfo, optionsModel);
            viewDiffAction.run();
        } else if (viewDetailsLink != null && (e.widget).equals(viewDetailsLink)) {
            // View details
            ViewDetailsAction action = new ViewDetailsAction(resultInfo, getSourceName(), getTargetName());
            action.run();
        }
    }

    /**
     * get schemaComparisonVersion
     * 
     * @return schemaComparisonVersion
     */
    private SchemaComparisonVersion getVersion() {
        // The manager's version must be a SchemaComparisonVersion, or this cast throws
        // ClassCastException.
        return (SchemaComparisonVersion) manager.getVersion();
    }

    /**
     * Get the source name from the schema comparison version.
     * 
     * @return the source name
     */
    private String getSourceName() {
        return getVersion().getSourceName();
    }

    /**
     * Get the target name.
     * 
     * @return the target name
     */
    private String getTargetName() {
        return manager.getResult().getTarget().getName();
    }

    /**
     * Notification script changed.
     * 
     * @param script the script string.
     */
    public void notifyScriptTabChanged(String script) {
        // A null script leaves the link unchanged; an empty script disables it.
        if (script != null) {
            openChangeScriptLink.setEnabled(script.length() != 0);
            openChangeScriptLink.setUnderlined(script.length() != 0);
        }
    }

    /**
     * open change script
     */
    private void openChangeScript() {

        // This reads the source object name, or the target one when the source ID is null. The
        // action runs through a UI job.
        Action action = new OpenSchemaCompareSQLEditorAction(getServerIdentifier().getUniqueIdentifier(),
                IndividualResultsPageUtil.getEditorName(getObjectID().getName()), getSyncScript(),
                getEditorPath(), false, getProject());
        UIUtil.createUIJob(action);
    }

    private ObjectIdentifier getObjectID() {
        return resultInfo.getSourceObjectID() != null ? resultInfo.getSourceObjectID() : resultInfo
                .getTargetObjectID();
    }

    private String getEditorPath() {
        return getVersion().getChangeJobResultDetail().getSchemaComparisonJob()
                .getName();
    }

    private String getSyncScript() {
        SchemaCompareSyncUtil syncUtil = new SchemaCompareSyncUtil();
        // The script is built for the target connection and catalog from the change script text in
        // the tab folder, typed by the target object's type, or the source one's for an object only
        // in the source.
        String date = syncUtil.getSyncScript(manager.getResult().getTarget(), resultInfo.getTargetCatalog(),
                IndividualResultsPageUtil.getChangeScript(tabFolder), resultInfo.getTargetObjectID() != null
                        ? resultInfo.getTargetObjectID().getType_() : resultInfo.getSourceObjectID().getType_());
        StringBuffer sb = new StringBuffer();
        // A header with the current time, the source and target names and the editor name comes
        // before the script body.
        sb.append(ResolutionUtil.generateHeader(new Date(), getSourceName(), getTargetName(),
                IndividualResultsPageUtil.getEditorName(getObjectID().getName())));
        sb.append(date);
        return sb.toString();
    }

    private String getProject() {
        // The project name comes from the comparison job that produced this version.
        return getVersion().getChangeJobResultDetail().getSchemaComparisonJob()
                .getProject();
    }
}
