/*
 * Builds a preference page for the mail host, port, sender address, login name, password and web
 * reporting settings. createContents loads each field from the plug-in's preference store.
 * performOk writes the trimmed values back and saves the plug-in preferences. The password is
 * shown through EncryptingService.decrypt and stored through encrypt. A test button asks for a
 * recipient, then sends a mail from a background Job through the inherited
 * EMailNotifier.sendEmail, using the values as currently typed rather than the stored ones. All
 * inputs are enabled only when the EMAIL_NOTIFICATION feature is allowed.
 */
package com.lanronia.change.notifications.email.preference;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.notifications.email.Activator;
import com.lanronia.change.notifications.email.Messages;
import com.lanronia.change.notifications.email.impl.EMailNotifier;
import com.lanronia.change.notifications.email.utils.EncryptingService;

import java.text.MessageFormat;

import javax.mail.MessagingException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page for the email notification settings: mail host, user login, web reporting and a
 * button to send a test email.
 *
 * <p>
 * The values are stored in the preference store that belongs to the main plug-in class.
 * </p>
 */
public class EMailSettingsPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
   /**
    * Subclasses EMailNotifier so the page can call the inherited sendEmail with the page's own
    * values for host, port, address and login.
    */
   private class EmailNotifierSettingsTester extends EMailNotifier {

      /**
       * userAddress is the address the user confirmed in the test dialog. It is passed to
       * sendEmail twice, so the mail goes to the same address it is sent from.
       */
      public void sendTestEmail(final String hostName, final String hostPort, final String userAddress, final String userName,
            final String password) {
         // The send runs as a Job, off the UI thread, so the preference dialog stays responsive
         // during the network call.
         Job job = new Job(Messages.EMailSettingsPreferencePage_TestEmailJobName) {

            @Override
            protected IStatus run(IProgressMonitor monitor) {
               String subject = Messages.EMailSettingsPreferencePage_TestEmailSubject;
               // The body includes host, port, address and user name; the password is left out.
               String messageBody = MessageFormat.format(Messages.EMailSettingsPreferencePage_TestEmailBody, hostName,
                     hostPort, userAddress, userName);

               // send email
               try {
                  // Recipient is the same as the sender
                  EmailNotifierSettingsTester.this.sendEmail(hostName, hostPort, userAddress, userAddress, userName,
                        password, subject, messageBody);
               } catch (MessagingException e) {
                  // The job runs on a worker thread, and SWT dialogs must be opened on the UI
                  // thread, so the error dialog goes through syncExec.
                  Display.getDefault().syncExec(new Runnable() {
                     @Override
                     public void run() {
                        MessageDialog.openError(Display.getDefault().getActiveShell(),
                              Messages.EMailSettingsPreferencePage_TestEmailErrorTitle,
                              NLS.bind(Messages.EMailSettingsPreferencePage_TestEmailErrorMessage, e.getLocalizedMessage()));
                     }
                  });
               }
               // OK is returned even after a failure, so the error dialog is the only report of
               // it.
               return Status.OK_STATUS;
            }
         };
         // The job is scheduled to start after a 20 ms delay.
         job.schedule(20);
      }
   }

   // preferenceStore is initialized in createContents
   private IPreferenceStore preferenceStore;

   /**
    * Host and port as typed. Both sendTestEmail and performOk read them, trimmed.
    */
   private Text hostField;
   private Text hostPortField;

   private Text userAddressField;
   private Text userNameField;
   /**
    * Holds the decrypted plaintext. The SWT.PASSWORD style only masks it on screen.
    */
   private Text userPasswordField;

   private Text webServerDirField;
   private Text urlPrefixField;

   private Button testSettings;

   /**
    * Creates the contents for the preference page.
    */
   @Override
   protected Control createContents(Composite parent) {
      // Fetched before the section builders run, because each of them reads its initial values
      // from this store.
      this.preferenceStore = Activator.getDefault().getPreferenceStore();
      GridLayout layout = new GridLayout();
      layout.marginWidth = 0;
      layout.marginHeight = 0;

      Composite body = new Composite(parent, SWT.NONE);
      body.setLayout(layout);

      // The call order sets the vertical order of the sections in the single-column body.
      createSettingsNoteSection(body);
      createMailHostInformationSection(body);
      createUserLoginInformationSection(body);
      createWebServerSection(body);
      createTestSettings(body);

      return body;
   }

   /**
    * Creates the description label.
    * 
    * @param body the body.
    */
   private void createSettingsNoteSection(Composite body) {
      Label noteLabel = new Label(body, SWT.NONE);
      noteLabel.setText(Messages.EMailSettingsPreferencePage_7);
      noteLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
   }

   /**
    * Creates the mail host information section.
    * 
    * @param parent the parent control.
    */
   private void createMailHostInformationSection(Composite parent) {
      // TODO - Check if this needs to be disposed.
      FieldDecoration contentProposalImage = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_INFORMATION);
      // The required image marks the host and sender address fields. The information image carries
      // hint text for port, user name and password.
      FieldDecoration contentRequiredProposalImage = FieldDecorationRegistry.getDefault()
         .getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED);

      Group group = new Group(parent, SWT.NONE);
      group.setText(Messages.EMailSettingsPreferencePage_HostSettings);
      group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
      group.setLayout(new GridLayout(2, false));

      Label hostLabel = new Label(group, SWT.NONE);
      hostLabel.setText(Messages.EMailSettingsPreferencePage_HostLabel);

      this.hostField = new Text(group, SWT.BORDER | SWT.SINGLE);
      // IPreferenceStore.getString yields an empty string for an unset key, so a fresh install
      // shows empty fields.
      this.hostField.setText(this.preferenceStore.getString("host.name")); //$NON-NLS-1$
      this.hostField.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
      this.hostField.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));

      ControlDecoration hostFieldRequiredDecoration = new ControlDecoration(this.hostField, SWT.LEFT | SWT.TOP);
      hostFieldRequiredDecoration.setImage(contentRequiredProposalImage.getImage());

      Label portLabel = new Label(group, SWT.NONE);
      portLabel.setText(Messages.EMailSettingsPreferencePage_PortLabel);

      // LEFT alignment with a 100-pixel width hint keeps the port field narrow even though it
      // grabs space.
      GridData gd = new GridData(SWT.LEFT, SWT.FILL, true, false);
      gd.widthHint = 100;
      this.hostPortField = new Text(group, SWT.BORDER | SWT.SINGLE);
      this.hostPortField.setText(this.preferenceStore.getString("host.port")); //$NON-NLS-1$
      this.hostPortField.setLayoutData(gd);
      this.hostPortField.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));

      ControlDecoration hostPortFieldDecoration = new ControlDecoration(this.hostPortField, SWT.LEFT | SWT.TOP);
      hostPortFieldDecoration.setDescriptionText(Messages.EMailSettingsPreferencePage_6);
      hostPortFieldDecoration.setImage(contentProposalImage.getImage());
   }

   /**
    * Creates the user login information section group.
    * 
    * @param parent the parent control.
    */
   private void createUserLoginInformationSection(Composite parent) {
      // TODO - Check if this needs to be disposed.
      FieldDecoration contentProposalImage = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_INFORMATION);
      FieldDecoration contentRequiredProposalImage = FieldDecorationRegistry.getDefault()
         .getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED);

      Group group = new Group(parent, SWT.NONE);
      group.setText(Messages.EMailSettingsPreferencePage_UserInformationGroup);
      group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
      group.setLayout(new GridLayout(2, false));

      Label addressLabel = new Label(group, SWT.NONE);
      addressLabel.setText(Messages.EMailSettingsPreferencePage_AddressLabel);

      this.userAddressField = new Text(group, SWT.BORDER | SWT.SINGLE);
      this.userAddressField.setText(this.preferenceStore.getString("address.from")); //$NON-NLS-1$
      this.userAddressField.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
      this.userAddressField.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));

      ControlDecoration userAddressDecoration = new ControlDecoration(this.userAddressField, SWT.LEFT | SWT.TOP);
      userAddressDecoration.setImage(contentRequiredProposalImage.getImage());

      Label userLabel = new Label(group, SWT.NONE);
      userLabel.setText(Messages.EMailSettingsPreferencePage_UserNameLabel);

      // The hints for user name and password are attached to the right of their labels, not to the
      // text fields.
      ControlDecoration userDecoration = new ControlDecoration(userLabel, SWT.RIGHT | SWT.TOP);
      userDecoration.setDescriptionText(Messages.EMailSettingsPreferencePage_2);
      userDecoration.setImage(contentProposalImage.getImage());

      this.userNameField = new Text(group, SWT.BORDER | SWT.SINGLE);
      this.userNameField.setText(this.preferenceStore.getString("username")); //$NON-NLS-1$
      this.userNameField.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
      this.userNameField.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));

      Label passwordLabel = new Label(group, SWT.NONE);
      passwordLabel.setText(Messages.EMailSettingsPreferencePage_PasswordLabel);

      ControlDecoration passwordDecoration = new ControlDecoration(passwordLabel, SWT.RIGHT | SWT.TOP);
      passwordDecoration.setDescriptionText(Messages.EMailSettingsPreferencePage_3);
      passwordDecoration.setImage(contentProposalImage.getImage());

      this.userPasswordField = new Text(group, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
      // The stored value is decrypted for display. performOk encrypts the trimmed text again on
      // save.
      this.userPasswordField.setText(EncryptingService.decrypt(this.preferenceStore.getString("password"))); //$NON-NLS-1$
      this.userPasswordField.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
      this.userPasswordField.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));
   }

   /**
    * Creates the test settings job to send an email.
    * 
    * @param parent the parent control.
    */
   private void createTestSettings(Composite parent) {
      // Placed directly on the body, below the groups, rather than inside one.
      this.testSettings = new Button(parent, SWT.PUSH);
      this.testSettings.setText(Messages.EMailSettingsPreferencePage_testEmail);
      this.testSettings.setToolTipText(Messages.EMailSettingsPreferencePage_testEmailToolTip);
      this.testSettings.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));
      this.testSettings.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            sendTestEmail();
         }
      });
   }

   private void sendTestEmail() {
      // Reads the fields as they are now, not the stored values, so unsaved edits can be tested
      // before pressing OK.
      final String hostName = this.hostField.getText().trim();
      String hostPort = this.hostPortField.getText().trim();
      String userName = this.userNameField.getText().trim();
      // sendEmail logs in with the password as typed, the form EMailNotifier decrypts the stored
      // "password" value into. It is trimmed, as on save.
      String password = this.userPasswordField.getText().trim();

      // Prompt for destination address to send the email to.
      IInputValidator validator = new AddressValidator();
      // Pre-filled with the sender address. AddressValidator keeps OK disabled until the text is
      // exactly one valid address.
      InputDialog dlg =
            new InputDialog(Display.getDefault().getActiveShell(), Messages.EMailSettingsPreferencePage_TestEmailDialogTitle,
                  Messages.EMailSettingsPreferencePage_TestEmailDialogMessage, this.userAddressField.getText().trim(), validator);
      int rc = dlg.open();
      // Cancel sends nothing.
      if (rc == Window.OK) {
         // No trim is needed: the validator's full-string match already rules out surrounding
         // spaces.
         String userAddress = dlg.getValue();
         // A new tester is made per click, and each click schedules its own job.
         EmailNotifierSettingsTester tester = new EmailNotifierSettingsTester();
         tester.sendTestEmail(hostName, hostPort, userAddress, userName, password);
      }
   }

   /**
    * Creates the web server section group.
    * 
    * @param parent the parent control.
    */
   private void createWebServerSection(Composite parent) {

      // Web Reporting
      Group group = new Group(parent, SWT.NONE);
      group.setText(Messages.EmailWebServerGroupName);
      group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
      group.setLayout(new GridLayout(2, false));

      Label webServerDirLabel = new Label(group, SWT.NONE);
      webServerDirLabel.setText(Messages.EmailWebServerReportDirectory);

      this.webServerDirField = new Text(group, SWT.BORDER | SWT.SINGLE);
      // Like the other fields, these show an empty string when the key is unset. They carry no
      // decorations.
      this.webServerDirField.setText(this.preferenceStore.getString("web.server.dir")); //$NON-NLS-1$
      this.webServerDirField.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
      this.webServerDirField.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));

      Label urlPrefixLabel = new Label(group, SWT.NONE);
      urlPrefixLabel.setText(Messages.EmailWebURLPrefix);

      this.urlPrefixField = new Text(group, SWT.BORDER | SWT.SINGLE);
      this.urlPrefixField.setText(this.preferenceStore.getString("web.url")); //$NON-NLS-1$
      this.urlPrefixField.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
      this.urlPrefixField.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));
   }

   /**
    * Initializes the workbench preference page.
    * 
    * @param workbench - the workbench.
    */
   @Override
   public void init(IWorkbench workbench) {
      // As on the contacts page, Restore Defaults and Apply are hidden when the feature is not
      // allowed.
      if (!EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION)) {
         noDefaultAndApplyButton();
      }
   }

   /**
    * Handles setting of preferences when the ok button is clicked.
    */
   @Override
   public boolean performOk() {

      // Every value is trimmed before it is stored, so a field holding only spaces is saved as an
      // empty string.
      this.preferenceStore.setValue("host.name", this.hostField.getText().trim()); //$NON-NLS-1$
      this.preferenceStore.setValue("host.port", this.hostPortField.getText().trim()); //$NON-NLS-1$

      this.preferenceStore.setValue("address.from", this.userAddressField.getText().trim()); //$NON-NLS-1$
      this.preferenceStore.setValue("username", this.userNameField.getText().trim()); //$NON-NLS-1$
      // Only the encrypted form of the password is written to the store.
      this.preferenceStore.setValue("password", //$NON-NLS-1$
            EncryptingService.encrypt(this.userPasswordField.getText().trim()));

      this.preferenceStore.setValue("web.server.dir", this.webServerDirField.getText().trim()); //$NON-NLS-1$
      this.preferenceStore.setValue("web.url", this.urlPrefixField.getText().trim()); //$NON-NLS-1$

      // Persists the store after all keys are set, and true lets the dialog close.
      Activator.getDefault().savePluginPreferences();
      return true;
   }

   private class AddressValidator implements IInputValidator {

      @Override
      public String isValid(String newText) {
         String condition = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[_A-Za-z0-9-]+)"; //$NON-NLS-1$

         // The same pattern as ContactValidator, matched against the whole text. null enables OK,
         // and a message keeps it disabled.
         if (newText.matches(condition)) {
            return null;
         } else {
            return Messages.EMailContactsPreferencePage_ContactValidError;
         }
      }

   }
}
