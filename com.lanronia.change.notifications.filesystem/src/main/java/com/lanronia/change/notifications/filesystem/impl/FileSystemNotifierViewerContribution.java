/*
 * Builds the form section where a user sets the report, log and script directories for the
 * filesystem notifier, and keeps it in step with an INotifierData. createFormContent lays out
 * three label, text and Browse rows plus a link to the notifier's preference page, and records
 * every control so setEnabled can toggle them together. Typing writes the trimmed text into the
 * data under the row's file.* key, while Browse and setData write all three fields at once. Data
 * may arrive before or after the form is built; hasBeenInitialized stops setData from reloading
 * stored paths once the form exists.
 */
package com.lanronia.change.notifications.filesystem.impl;

import com.lanronia.change.common.editor.page.notify.TemplateMenu;
import com.lanronia.change.notifications.api.INotifierData;
import com.lanronia.change.notifications.api.INotifierViewerContribution;
import com.lanronia.change.notifications.filesystem.FileSystemNotifierConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * <p>FileSystemNotifierViewerContribution class.</p>
 *
 */
public class FileSystemNotifierViewerContribution implements INotifierViewerContribution {

    /**
     * Model the fields read from and write to; null until setData, and while null, edits only
     * change the widgets.
     */
    private INotifierData notificationData;

    private Composite body;

    /**
     * Every widget created by createFormContent, including the link; setEnabled walks this list,
     * which still holds the widgets after they are disposed.
     */
    private List<Control> controls;

    private Hyperlink preferenceLink;

    private Button browseLog;

    private Button browseReport;

    private Button browseScript;

    private Text logField;

    private Text reportField;

    private Text scriptField;
    
    /**
     * Set once createFormContent has run or setData has received non-null data; afterwards setData
     * no longer copies stored paths into the fields.
     */
    private boolean hasBeenInitialized = false;

    @Override
    public Composite createFormContent(Composite parent, FormToolkit toolkit) {

        /* GUI structure
         * 
         *  Main column layout
         *  --------------------------------------------------
         *  |body (composite) |                        |    |
         *  --------------------------------------------------
         *  |columnComp       |    ////////////////Form Link|
         *  --------------------------------------------------
         *  
         *  Columnn inner layout
         *  -------------------------------------------------- 
         *  |label  |text         |btn   | (report row)
         *  --------------------------------------------------
         *  |label  |text         |btn   | (log row)
         *  --------------------------------------------------
         *  |label  |text         |btn   | (script row)
         *  -------------------------------------------------- 
         */
        body = toolkit.createComposite(parent);
        body.setLayout(new GridLayout());
        controls = new ArrayList<Control>();
        // HERE COMES THE COLUMN COMPOSITE
        Composite columnComp = toolkit.createComposite(body);
        columnComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        // the column layout has 3 columns: label, text, button
        columnComp.setLayout(new GridLayout(3, false));

        // All three rows are built together here, which updateProperties relies on when it checks
        // only reportField before using all three fields.
        createReportRow(columnComp, toolkit);
        createLogRow(columnComp, toolkit);
        createScriptRow(columnComp, toolkit);

        createPreferencePageLink(body, toolkit);

        // The flag is set before loading so a later setData pushes field text into its data
        // instead of reloading; loading does nothing if no data has arrived yet.
        hasBeenInitialized = true;
        setInitialPathValues();
        
        return body;
    }

    private void createPreferencePageLink(Composite parent, FormToolkit toolkit) {

        preferenceLink = toolkit.createHyperlink(parent, Messages.FileSystemNotifierViewerContribution_ShowPreferencePage, SWT.NONE);
        preferenceLink.addHyperlinkListener(new HyperlinkAdapter() {

            @Override
            public void linkActivated(HyperlinkEvent e) {
                Hyperlink source = (Hyperlink) e.getSource();
                // Opens the preferences dialog on the filesystem settings page and, through the
                // displayed-ids array, shows only that page.
                PreferencesUtil.createPreferenceDialogOn(source.getShell(), 
                        "com.lanronia.change.notifications.filesystemsettings", 
                        new String[] { "com.lanronia.change.notifications.filesystemsettings" }, 
                        null).open();
            }
        });
        controls.add(preferenceLink);
    }

    private void createReportRow(Composite parent, FormToolkit toolkit) {

        Label label = toolkit.createLabel(parent, Messages.FileSystemNotifierViewerContribution_ReportDir);
        // The field starts with the stored report path, or empty when no data is set yet.
        String reportString = notificationData == null ? "" : notificationData.getNotificationProperties().get(
                FileSystemNotifierConstants.FILE_REPORT);
        reportField = toolkit.createText(parent, reportString, SWT.SINGLE | SWT.BORDER);
        reportField.addKeyListener(new TemplateMenu(reportField, false));
        browseReport = completeRowCreation(parent, toolkit, reportField, FileSystemNotifierConstants.FILE_REPORT);
        controls.add(label);
        controls.add(reportField);
        controls.add(browseReport);
    }

    private void createLogRow(Composite parent, FormToolkit toolkit) {

        Label label = toolkit.createLabel(parent, Messages.FileSystemNotifierViewerContribution_LogDir);
        String reportString = notificationData == null ? "" : notificationData.getNotificationProperties().get(
                FileSystemNotifierConstants.FILE_LOG);
        logField = toolkit.createText(parent, reportString, SWT.SINGLE | SWT.BORDER);
        logField.addKeyListener(new TemplateMenu(logField, false));
        browseLog = completeRowCreation(parent, toolkit, logField, FileSystemNotifierConstants.FILE_LOG);
        controls.add(label);
        controls.add(logField);
        controls.add(browseLog);

    }

    private void createScriptRow(Composite parent, FormToolkit toolkit) {

        Label label = toolkit.createLabel(parent, Messages.FileSystemNotifierViewerContribution_ScriptDir);
        String reportString = notificationData == null ? "" : notificationData.getNotificationProperties().get(
                FileSystemNotifierConstants.FILE_DDL);
        scriptField = toolkit.createText(parent, reportString, SWT.SINGLE | SWT.BORDER);
        scriptField.addKeyListener(new TemplateMenu(scriptField, false));
        browseScript = completeRowCreation(parent, toolkit, scriptField, FileSystemNotifierConstants.FILE_DDL);
        controls.add(label);
        controls.add(scriptField);
        controls.add(browseScript);
    }

    /**
     * Method shared by creating rows of controls and setting the layout of the text box in the row and creating the button with browse and
     * directory chooser action.
     *
     * @param parent
     *            parent composite
     * @param toolkit
     *            form toolkit to use
     * @param field
     *            text box to place in the row
     * @param propKey
     *            property key for row
     * @return button for row to add to controls collection
     */
    private Button completeRowCreation(final Composite parent, FormToolkit toolkit, final Text field, final String propKey) {

        // the text must grow horizontally
        field.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        // Each edit, including setText calls made by this class, writes only this row's trimmed
        // text to the data under propKey.
        field.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                if (notificationData != null) {
                    notificationData.setNotificationProperty(propKey, field.getText().trim());
                }
            }
        });

        // let's create the button with the directory chooser action
        Button button = toolkit.createButton(parent, Messages.FileSystemNotifierViewerContribution_Browse, SWT.PUSH);
        button.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // open returns null when the dialog is cancelled, which leaves the field
                // unchanged.
                DirectoryDialog d = new DirectoryDialog(Display.getDefault().getActiveShell());
                d.setMessage(Messages.FileSystemNotifierViewerContribution_PleaseSelectDir);
                String directory = d.open();
                if (directory != null) {
                    field.setText(directory);
                    // Writes all three fields into the data, not just this row.
                    updateProperties();
                }
            }
        });

        return button;
    }

    @Override
    public void dispose() {
        // Disposing body disposes every row and the link with it; controls keeps the disposed
        // references, which is why setEnabled checks isDisposed.
        if (body != null && !body.isDisposed()) {
            body.dispose();
            body = null;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {

        // Does nothing before createFormContent, while controls is still null.
        if (controls != null) {
            for (Control c : controls) {
                if (c != null && !c.isDisposed()) {
                    c.setEnabled(enabled);
                }
            }
            if (preferenceLink != null && !preferenceLink.isDisposed()) {
                // The underline is toggled with the enabled state, so a disabled link shows
                // without it.
                preferenceLink.setUnderlined(enabled);
            }
        }
    }

    @Override
    public void setData(INotifierData notificationData) {
        this.notificationData = notificationData;
        // Before the form exists, setInitialPathValues returns at once because the fields are not
        // built, and createFormContent loads them later; after the form exists this branch is
        // skipped.
        if (hasBeenInitialized == false && notificationData != null) {
            hasBeenInitialized = true;
            setInitialPathValues();
        }
      
        // Whitespace-only text counts as existing here, because getText checks length rather than
        // trimmed length.
        boolean existingLog = getText(logField) != null;
        boolean existingReport = getText(reportField) != null;
        boolean existingScript = getText(scriptField) != null;

        // If any field has text, all three field texts overwrite the new data's paths, empty ones
        // included: a form showing only a report path writes empty log and script paths into the
        // data.
        if (existingLog || existingReport || existingScript) {
            updateProperties();
        }
    }    

    /**
     * Gets initial values for paths and sets them into the fields.
     */
    private void setInitialPathValues() {
        // Checking logField covers all three fields, since createFormContent builds them together.
        if (logField != null && !logField.isDisposed()) {
            setInitialPathValue(logField, FileSystemNotifierConstants.FILE_LOG);
            setInitialPathValue(reportField, FileSystemNotifierConstants.FILE_REPORT);
            setInitialPathValue(scriptField, FileSystemNotifierConstants.FILE_DDL);
        }
    }

    private void setInitialPathValue(Text field, String notificationProp) {
        if (field != null && !field.isDisposed() && notificationData != null) {
            Map<String, String> props = notificationData.getNotificationProperties();
            String storedVal = props.get(notificationProp);
            // Blank stored values leave the field's current text in place, so a blank entry never
            // clears a field.
            if (storedVal != null && storedVal.trim().length() > 0) {
                field.setText(storedVal);
            }
        }
    }

    /**
     * Returns text of field if field is not null and field text is not empty.
     *
     * @param field
     *            text field
     * @return text or <code>null</code>
     */
    private String getText(Text field) {
        return field != null && !field.isDisposed() && field.getText().length() > 0 ? field.getText() : null;
    }

    /**
     * Sets new properties in model.
     */
    private void updateProperties() {
        if (this.notificationData != null) {

            Map<String, String> propMap = this.notificationData.getNotificationProperties();
            // A model without a property map is given an empty HashMap before the writes below.
            if (propMap == null) {
                this.notificationData.setNotificationProperties(new HashMap<String, String>());
                propMap = this.notificationData.getNotificationProperties();
            }

            // Only reportField is checked; logField and scriptField are expected to be built and
            // undisposed alongside it.
            if (reportField != null && !reportField.isDisposed()) {
                this.notificationData.setNotificationProperty(FileSystemNotifierConstants.FILE_REPORT, reportField.getText());
                this.notificationData.setNotificationProperty(FileSystemNotifierConstants.FILE_LOG, logField.getText());
                this.notificationData.setNotificationProperty(FileSystemNotifierConstants.FILE_DDL, scriptField.getText());

            }
        }
    }

    @Override
    public void notifyCompositeChanged() {
        // do nothing, not needed
    }
}
