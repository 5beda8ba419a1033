/*
 * Builds the email part of a notification editor as a three-column grid: an error row, a
 * recipients row, a template row and a link to the email preference page. Edits in either field
 * are written into the INotifierData given through setData as the address.to and template.id
 * properties. The constructor registers with the plugin preference store, and createFormContent
 * adds a listener to EmailTemplateManager; dispose removes both. The error row is shown while the
 * mail host or sender preference is blank, or while the data publishes reports and a web
 * preference is blank. It is rechecked on preference changes and on notifyCompositeChanged.
 */
package com.lanronia.change.notifications.email.impl;

import com.lanronia.change.notifications.api.INotifierData;
import com.lanronia.change.notifications.api.INotifierViewerContribution;
import com.lanronia.change.notifications.email.Activator;
import com.lanronia.change.notifications.email.Messages;
import com.lanronia.change.notifications.email.api.IEmailTemplate;
import com.lanronia.change.notifications.email.dialog.EmailContactsSelectionDialog;
import com.lanronia.change.notifications.email.dialog.EmailTemplateSelectionDialog;
import com.lanronia.change.notifications.email.manager.EmailTemplateManager;
import com.lanronia.change.notifications.email.utils.EmailMessageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class EMailNotifierViewerContribution implements INotifierViewerContribution, IPropertyChangeListener {
    
    /**
     * Target of every property write; while it is null the fields start empty and updateProperties
     * does nothing.
     */
    private INotifierData notificationData;
    private Composite body;
    private StyledText toField;
    private Text templateField;
    private Button toButton;
    private Button templateButton;
    private Label settingsNotSetLabelImage;
    private Label settingsNotSetLabel;
    private Hyperlink preferenceLink;
    /**
     * Kept so dispose can unregister it from EmailTemplateManager.
     */
    private Listener templateListener;
    
    public EMailNotifierViewerContribution() {
        // Registered before any widget exists, so propertyChange can fire with no labels yet;
        // setErrorMessagePartVisible returns early in that case.
        Activator.getDefault().getPreferenceStore().addPropertyChangeListener(this);
    }

    @Override
    public Composite createFormContent(Composite parent, FormToolkit toolkit) {
        body = toolkit.createComposite(parent);
        body.setLayout(new GridLayout());
        // Each row inside uses three columns: a label or icon, a field and a button, or spans that
        // add up to three.
        Composite columnComp = toolkit.createComposite(body);
        columnComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        columnComp.setLayout(new GridLayout(3, false));
        createErrorMessagePart(columnComp, toolkit); 
        // Must run before createTemplateEntry, which may call updateProperties, and
        // updateProperties reads toField's text.
        createToEntry(columnComp, toolkit);
        createTemplateEntry(columnComp, toolkit);
        createPreferencePageLink(columnComp, toolkit);
        return body;
    }

    private void createErrorMessagePart(Composite parent, FormToolkit toolkit) {
        // The icon takes column one and the message spans the other two; both stay hidden until
        // setErrorMessagePartVisible decides.
        GridData data = new GridData(SWT.FILL, SWT.CENTER, false, false);
        data.horizontalSpan = 2;
        settingsNotSetLabelImage = toolkit.createLabel(parent, ""); //$NON-NLS-1$
        settingsNotSetLabelImage.setImage(JFaceResources.getImage(Dialog.DLG_IMG_MESSAGE_ERROR));
        settingsNotSetLabelImage.setVisible(false);
        
        settingsNotSetLabel = toolkit.createLabel(parent, ""); //$NON-NLS-1$
        settingsNotSetLabel.setText(Messages.EMailNotifierViewerContribution_1);
        settingsNotSetLabel.setLayoutData(data);
        settingsNotSetLabel.setVisible(false);
        setErrorMessagePartVisible();
    }
    
    private void setErrorMessagePartVisible() {
        // Also called from preference events, so it returns quietly before the labels are built or
        // after they are disposed.
        if (settingsNotSetLabel == null || settingsNotSetLabelImage == null 
                || settingsNotSetLabel.isDisposed() || settingsNotSetLabelImage.isDisposed()) {
            return;
        }
        settingsNotSetLabel.setVisible(!areSettingsSet());
        settingsNotSetLabelImage.setVisible(!areSettingsSet());
    }
    
    private void createPreferencePageLink(Composite parent, FormToolkit toolkit) {
        GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
        // Spans the full width below the entry rows; activating it opens a preference dialog on
        // the page with the id below.
        data.horizontalSpan = 3;
        preferenceLink = toolkit.createHyperlink(parent, 
                Messages.EMailNotifierViewerContribution_ShowNotifierLink, SWT.NONE);
        preferenceLink.setLayoutData(data);
        preferenceLink.addHyperlinkListener(new HyperlinkAdapter() {
            @Override
            public void linkActivated(HyperlinkEvent e) {
                Hyperlink source = (Hyperlink)e.getSource();
                PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(source.getShell(),
                        "com.lanronia.change.notifications.emailsettings", //$NON-NLS-1$
                        null, null);
                dialog.open();
            }
        });
    }

    private void createToEntry(Composite parent, FormToolkit toolkit) {
        toolkit.createLabel(parent, Messages.EMailNotifierViewerContribution_ToLabel);
        // Prefills from the stored address.to property; with no data yet the field starts empty.
        String toString = notificationData == null ? "" :  //$NON-NLS-1$
            notificationData.getNotificationProperties().get("address.to"); //$NON-NLS-1$
        toField = new StyledText(parent, SWT.SINGLE | SWT.BORDER);        
        toolkit.adapt(toField);     
        if (toString != null)
            toField.setText(toString);
        toField.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        toField.addModifyListener(new ModifyListener(){
            @Override
            public void modifyText(ModifyEvent e){
                // Stores the trimmed text on every edit.
                notificationData.setNotificationProperty("address.to", toField.getText().trim()); //$NON-NLS-1$
            }});
        
        // The validator and the menu attach themselves to toField in their constructors, so no
        // reference to them is kept here.
        new StyledTextContactValidator(toField);
        new EmailAdderDynamicMenu(toField);
        new AddressQuickType(toField);
        
        toButton = toolkit.createButton(parent, Messages.EMailNotifierViewerContribution_DotDotDot, SWT.PUSH);
        toButton.addSelectionListener(new SelectionAdapter(){
            public void widgetSelected(SelectionEvent e) {
                EmailContactsSelectionDialog d = new EmailContactsSelectionDialog();
                int status = d.open();
                // The field changes only when the dialog ends with OK.
                if (status == Dialog.OK)
                    updateToField(d.getSelectedAddresses());
            }});
    }
    
    /**
     * Appends addresses chosen in the dialog that the field does not already hold, then writes
     * both properties back.
     */
    private void updateToField(List<String> toAdd) {
        if (toAdd == null || toAdd.isEmpty())
            return;
        String text = toField.getText();
        // Adds a trailing separator so new addresses start a fresh entry.
        if (text.trim().length() > 0 && !text.endsWith(";")) //$NON-NLS-1$
            text += ";"; //$NON-NLS-1$
        String[] existingArray = text.split(";"); //$NON-NLS-1$
        List<String> existing = new ArrayList<String>();
        for (String s : existingArray) {
            s = s.trim();
            if (EmailMessageUtil.isValidEmailAddress(s))
                existing.add(s.toLowerCase());
        }
        StringBuffer sb = new StringBuffer();
        sb.append(text);
        for (String s : toAdd)
            if (!existing.contains(s.toLowerCase())) {
                sb.append(s);
                sb.append(";"); //$NON-NLS-1$
            }
        toField.setText(sb.toString());
        updateProperties();
    }

    /**
     * Returns the stored template.id only when it exactly equals the ID of a template
     * EmailTemplateManager now holds; a missing or unknown id yields an empty string.
     */
    private String getInitialNotifierString() {
        if (notificationData != null) {
            String aux = notificationData.getNotificationProperties().get("template.id"); //$NON-NLS-1$
            for (IEmailTemplate t : EmailTemplateManager.getInstance().getTemplates())
                if (t.getID().equals(aux))
                    return t.getID();
        }
        return ""; //$NON-NLS-1$
    }

    private void createTemplateEntry(Composite parent, FormToolkit toolkit) {
        toolkit.createLabel(parent, Messages.EMailNotifierViewerContribution_TemplateLabel);
        String templateString = getInitialNotifierString();
        templateField = toolkit.createText(parent, templateString, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
        templateField.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        // With no known template stored, the manager's default is filled in and stored at once,
        // because the modify listener below is not registered yet.
        if (templateString.length() == 0) {
            IEmailTemplate defaultTemplate = EmailTemplateManager.getInstance().getDefaultTemplate();
            templateField.setText(defaultTemplate.getID());
            updateProperties();
        }
        templateField.addModifyListener(new ModifyListener(){
            @Override
            public void modifyText(ModifyEvent e){
                updateProperties();
            }});
        // Called by EmailTemplateManager; syncExec runs the check on the UI thread and blocks the
        // caller until it is done. If the stored id no longer names a known template, the field is
        // set to an empty string and both properties are rewritten.
        templateListener = new Listener(){
            @Override
            public void handleEvent(Event event){
                Display.getDefault().syncExec(new Runnable(){
                   @Override
                   public void run(){
                       if (templateField != null && !templateField.isDisposed()) {
                           String init = getInitialNotifierString();
                           String current = templateField.getText();
                           if (!init.equals(current)) {
                               templateField.setText(init);
                               updateProperties();
                           }
                       }
                   }});
            }};
        EmailTemplateManager.getInstance().addListener(templateListener);
        templateButton = toolkit.createButton(parent, Messages.EMailNotifierViewerContribution_DotDotDot, SWT.PUSH);
        templateButton.addSelectionListener(new SelectionAdapter(){
            @Override
            public void widgetSelected(SelectionEvent e) {
                EmailTemplateSelectionDialog d = new EmailTemplateSelectionDialog(Display.getDefault().getActiveShell());
                int status = d.open();
                if (status == Dialog.OK) {
                    Object[] selection = d.getResult();
                    // Only the first selected element is used, and only when it is a template.
                    if (selection.length > 0 && selection[0] instanceof IEmailTemplate) {
                        IEmailTemplate t = (IEmailTemplate)selection[0];
                        templateField.setText(t.getID());
                        notificationData.setNotificationProperty("template.id", t.getID()); //$NON-NLS-1$
                    }
                }
            }});
    }

    /**
     * Copies both fields into the data as typed, without trimming; a null property map is first
     * replaced with an empty HashMap.
     */
    private void updateProperties() {
        if (notificationData != null) {
            Map<String, String> propMap = notificationData.getNotificationProperties();
            if (propMap == null) {
                notificationData.setNotificationProperties(new HashMap<String, String>());
                propMap = notificationData.getNotificationProperties();
            }
            notificationData.setNotificationProperty("address.to", toField.getText()); //$NON-NLS-1$
            notificationData.setNotificationProperty("template.id", templateField.getText()); //$NON-NLS-1$
        }
    }

    @Override
    public void dispose() {
        // Disposes the widget tree, then removes the preference listener from the constructor and
        // the template listener from createTemplateEntry.
        if (body != null && !body.isDisposed()) {
            body.dispose();
            body = null;
        }
        Activator.getDefault().getPreferenceStore().removePropertyChangeListener(this);
        if (templateListener != null) {
            EmailTemplateManager.getInstance().removeListener(templateListener);
            templateListener = null;
        }
    }

    @Override
    public void setData(INotifierData notificationData) {
        // When the widgets already exist and either field holds text, that text is pushed into the
        // new data at once, so data attached after the form was built gets what the user sees.
        this.notificationData = notificationData;
        if (toField != null && !toField.isDisposed()) 
            if (toField.getText().trim().length() > 0 || templateField.getText().trim().length() > 0)
                updateProperties();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // toField stands in for every control, since createFormContent creates them all together.
        if (toField != null && !toField.isDisposed()) {
            toField.setEnabled(enabled);
            templateField.setEnabled(enabled);
            toButton.setEnabled(enabled);
            templateButton.setEnabled(enabled);
            preferenceLink.setEnabled(enabled);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        String property = event.getProperty();
        // host.name and address.from always trigger a recheck; the two web settings do so only
        // while the current data publishes reports.
        if (property.equals("host.name") || property.equals("address.from") || //$NON-NLS-1$ //$NON-NLS-2$
                webPrefSettingsChanged(property))
            setErrorMessagePartVisible();
    }
    
    private boolean webPrefSettingsChanged(String property) {
        if (notificationData != null && notificationData.isPublishReports()) {
            if (property.equals("web.server.dir") || property.equals("web.url")) //$NON-NLS-1$ //$NON-NLS-2$
                return true;
        }
        return false;
    }

    /**
     * True when there is no preference store, or when host and sender are non-blank and
     * isPublishingReports returns false.
     */
    private boolean areSettingsSet() {
        IPreferenceStore pref = Activator.getDefault().getPreferenceStore();
        if (pref == null) return true;
        if (!StringUtils.isBlank(pref.getString("host.name")) //$NON-NLS-1$
                && !StringUtils.isBlank(pref.getString("address.from")) //$NON-NLS-1$
                && !isPublishingReports(pref))
            return true;
        return false;
    }
    
    private boolean isPublishingReports(IPreferenceStore pref) {
        // Returns true only when the data publishes reports and web.server.dir or web.url is
        // blank, which makes the error row show.
        if (notificationData != null && notificationData.isPublishReports()) {
            if (StringUtils.isBlank(pref.getString("web.server.dir")) //$NON-NLS-1$
                    || StringUtils.isBlank(pref.getString("web.url"))) //$NON-NLS-1$
                return true;
        }
        return false;
    }

    @Override
    public void notifyCompositeChanged() {
        // Rechecks the error row, which depends on the data's publish-reports flag as well as on
        // the preferences.
        setErrorMessagePartVisible();
    }
}
