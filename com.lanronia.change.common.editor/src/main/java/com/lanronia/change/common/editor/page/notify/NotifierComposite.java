/*
 * Builds the form section that edits one notifier's settings inside a ChangeJob, and keeps the
 * job's NotifierData for that notifier in step with the widgets. The constructor stores its inputs
 * and calls init to make the widget maps, then createContent to build a titled section. When the
 * notifier is licensed, that section holds an enable checkbox and a hideable body; otherwise it
 * holds only a disabled checkbox. The body holds the contribution's own form, then radio and check
 * groups whose layout depends on whether the notifier sends email. Each group registers its
 * buttons in a map keyed by the enum's string form and in the shared controls list. One
 * ButtonListener writes each choice back into NotifierData, which is looked up again from the job
 * on every access. setNotifierEnabled and the update methods then recompute which threshold and
 * report-type buttons may be used.
 */
package com.lanronia.change.common.editor.page.notify;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.common.jobs.util.NotificationUtil;
import com.lanronia.change.common.ui.CommonFontRegistry;
import com.lanronia.change.notifications.api.INotifier;
import com.lanronia.change.notifications.api.INotifierViewerContribution;
import com.lanronia.change.notifications.api.NotificationOnlyEnum;
import com.lanronia.change.notifications.api.NotificationReportToMailEnum;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.change.notifications.api.ThresholdEnum;
import com.lanronia.change.util.ThresholdUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Composite that represents the configuration data for a {@link INotifier}.
 * 
 */
public class NotifierComposite extends Composite {
  /**
   * Released in dispose when set; the constructor starts it as null.
   */
  private Font boldFont;

  /**
   * Every read of this job's notifier settings goes through getNotifierData, so the object
   * currently stored under the notifier id is always the one changed.
   */
  private ChangeJob job;
  private INotifier notifier;
  private INotifierViewerContribution viewContribution;
  private FormToolkit toolkit;

  /**
   * Radio buttons keyed by the lowercase string form of their enum constant; that key is what is
   * written into NotifierData on selection and what is looked up to restore a saved choice.
   */
  private Map<String, Button> runForRadioMap;
  private Map<String, Button> reportTypeRadioMap;
  private Map<String, Button> notifyOnRadioMap;
  /**
   * Keyed by the ATTACH and PUBLISH string forms without lowercasing; keys are compared with
   * equalsIgnoreCase.
   */
  private Map<String, Button> reportToEmailMap;
  private Map<ThresholdEnum, Button> thresholdMap;
  /**
   * Widgets whose enabled state follows the notifier's effective enabled state; setNotifierEnabled
   * toggles them all together.
   */
  private List<Control> controls;
  private ButtonListener buttonListener;
  /**
   * Created only when thresholds are supported, so every use is guarded by supportsThresholds.
   */
  private Hyperlink complianceLink;
  private boolean supportsThresholds;
  private Button includeLogAlways;
  private Button includeLogOnError;
  /**
   * Set in createContent; when false, no listener, body or hidden-body label is created and
   * setEnabled leaves the widgets alone.
   */
  private boolean isLicensed = false;
  private Button enableButton;
  /**
   * Chooses between the two body layouts and turns on the report-type enablement rules, which
   * apply only to email notifiers.
   */
  private boolean isEmailNotifier = false;
  private Button attachButton;
  private Button webLinkButton;
  /**
   * The section, body and placeholder label are created only for licensed notifiers;
   * updateBodyHiddenState swaps the body and label.
   */
  private Section section;
  private Composite hideableBody;
  private Label hiddenBodyLabel;

  public NotifierComposite(Composite parent, ChangeJob job,
      boolean supportsThresholds, INotifier notifier,
      INotifierViewerContribution viewContribution, FormToolkit toolkit) {
    super(parent, SWT.NONE);
    toolkit.adapt(this);
    this.job = job;
    this.notifier = notifier;
    this.viewContribution = viewContribution;
    this.toolkit = toolkit;
    this.supportsThresholds = supportsThresholds;
    this.boldFont = null;
    GridLayout layout = new GridLayout();
    // Zero margins let the section line up with the parent's edges.
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    setLayout(layout);
    // init must run first: the create methods called from createContent fill the maps and the
    // controls list it makes.
    init();
    createContent();
  }

  private void init() {
    controls = new ArrayList<Control>();
    runForRadioMap = new HashMap<String, Button>();
    reportTypeRadioMap = new HashMap<String, Button>();
    notifyOnRadioMap = new HashMap<String, Button>();
    reportToEmailMap = new HashMap<String, Button>();
    thresholdMap = new HashMap<ThresholdEnum, Button>();
    buttonListener = new ButtonListener();
    // Computed before createContent because createHideableBody picks its layout from it.
    isEmailNotifier = NotificationUtil.isEmailNotifier(notifier);
  }

  /**
   * Looked up by notifier id on every call; returns whatever the job holds, which can be null
   * until the enable checkbox stores new data.
   */
  private NotifierData getNotifierData() {
    return job.getNotifierData(notifier.getId());
  }

  /**
   * The effective state is the request ANDed with licensing and the stored data's enabled flag.
   * For example, setEnabled(true) on a job whose data is disabled still greys out every control.
   */
  private void setNotifierEnabled(boolean enable) {
    boolean enabled = enable && NotificationUtil.checkNotificator(notifier)
        && getNotifierData() != null && getNotifierData().isEnabled();
    for (Control c : controls) {
      c.setEnabled(enabled);
    }
    if (supportsThresholds) {
      // The underline follows the link's enabled state, so a disabled link does not look
      // clickable.
      complianceLink.setEnabled(enabled && shouldComplianceBeEnabled());
      complianceLink.setUnderlined(complianceLink.getEnabled());
    }
    if (viewContribution != null) {
      viewContribution.setEnabled(enabled);
    }

    // Writes the current widget selections into the data. This also stores defaults chosen at
    // build time, such as BOTH for run-for when nothing was saved. Each radio loop stops at the
    // first selected button.
    if (enabled && getNotifierData() != null) {
      for (String key : runForRadioMap.keySet()) {
        Button b = runForRadioMap.get(key);
        if (b.getSelection()) {
          getNotifierData().setRunForString(key);
          break;
        }
      }
      for (String key : reportTypeRadioMap.keySet()) {
        Button b = reportTypeRadioMap.get(key);
        if (b.getSelection()) {
          getNotifierData().setReportTypeString(key);
          break;
        }
      }
      for (ThresholdEnum key : thresholdMap.keySet()) {
        Button b = thresholdMap.get(key);
        if (b.getSelection()) {
          // Each checked threshold's lowercase name is appended to the data's threshold list.
          getNotifierData().getNotificationThresholds().add(
              key.getName().toLowerCase());
        }
      }
      // Guards against a log radio that is absent or already disposed before reading its
      // selection.
      if (includeLogAlways != null && !includeLogAlways.isDisposed()) {
        getNotifierData().setIncludeLogs(includeLogAlways.getSelection());
      }
    }
    // Runs after the writes above because compliance enablement reads the stored threshold count
    // and the notify-on radio.
    if (enabled) {
      updateComplianceEnablement();
      updateReportTypeEnablement();
    }

  }

  private void createContent() {
    section = createSection(this, toolkit);
    section.setText(notifier.getName());
    Composite body = (Composite) section.getClient();

    // An unlicensed notifier gets only a disabled checkbox carrying the not-licensed message.
    isLicensed = NotificationUtil.checkNotificator(notifier);
    String message = isLicensed ? Messages.bind(
        Messages.NotificationPage_EnableNotifier, notifier.getName())
        : Messages.bind(Messages.Notifier_Not_Licensed, notifier.getName());
    enableButton = toolkit.createButton(body, message, SWT.CHECK);
    enableButton.setEnabled(isLicensed);
    if (isLicensed) {
      enableButton.addSelectionListener(new SelectionAdapter() {
        @Override
        public void widgetSelected(SelectionEvent e) {
          // Creates data when the job has none and stores it under the notifier id before anything
          // calls getNotifierData. That lets the contribution and setNotifierEnabled below see the
          // new object.
          final Button button = (Button) e.getSource();
          NotifierData notifierData = job.getNotifierData(notifier.getId());
          if (notifierData == null) {
            notifierData = ChangeJobFactory.eINSTANCE.createNotifierData();
          }

          final boolean enabled = button.getSelection();
          notifierData.setEnabled(enabled);

          job.setNotifierData(notifier.getId(), notifierData);
          if (viewContribution != null) {
            viewContribution.setData(getNotifierData());
          }
          // Passes true so the effective state falls back to the data's enabled flag: checking the
          // box enables the controls and unchecking disables them.
          setNotifierEnabled(true);
          updateBodyHiddenState(enabled);
        }

      });

      final boolean initiallyEnabled = getNotifierData() != null
          && getNotifierData().isEnabled();
      enableButton.setSelection(initiallyEnabled);

      // The body is created before the placeholder label so it comes first in the grid.
      // updateBodyHiddenState needs both widgets to exist.
      hideableBody = createHideableBody(body);
      hiddenBodyLabel = toolkit.createLabel(body,
          Messages.NotifierComposite_EnableToShowBody, SWT.WRAP);
      GridData labelGridData = new GridData(SWT.FILL, SWT.FILL, true, false);
      hiddenBodyLabel.setLayoutData(labelGridData);
      updateBodyHiddenState(initiallyEnabled);
    }
  }

  /**
   * Sets each widget's GridData exclude flag inside the visibility expression, so a hidden widget
   * also takes no space. With enabled=true the body gets exclude=false and becomes visible, while
   * the label gets exclude=true and is hidden. The parent layout is then recomputed, and the
   * section is expanded so the change shows even when the section was collapsed.
   */
  private void updateBodyHiddenState(boolean enabled) {
    GridData bodyData = ((GridData) hideableBody.getLayoutData());
    GridData labelData = ((GridData) hiddenBodyLabel.getLayoutData());
    hideableBody.setVisible(!(bodyData.exclude = !enabled));
    hiddenBodyLabel.setVisible(!(labelData.exclude = enabled));
    hideableBody.getParent().layout();
    section.setExpanded(true);
  }

  private Composite createHideableBody(Composite parent) {
    GridLayout layout = new GridLayout();
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
    Composite hideable = toolkit.createComposite(parent);
    hideable.setLayout(layout);
    hideable.setLayoutData(gridData);

    Composite contributedBody = null;
    // Data is passed to the contribution before createFormContent so its form is built from the
    // current settings. It is placed above the groups and joins controls so that it is enabled
    // along with them.
    if (viewContribution != null) {
      viewContribution.setData(getNotifierData());
      contributedBody = viewContribution.createFormContent(hideable, toolkit);
      contributedBody.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
      controls.add(contributedBody);
    }

    // Non-email notifiers get send-for and attachments groups side by side. Email notifiers get a
    // log-file group above send-for and reports.
    if (!isEmailNotifier) {
      Composite groupsComp = toolkit.createComposite(hideable);
      groupsComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
      groupsComp.setLayout(new GridLayout(2, false));

      createSendNotificationGroup(groupsComp);
      createAttachmentsGroup(groupsComp);
    }
    else {
      Composite comp = toolkit.createComposite(hideable);
      comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
      comp.setLayout(new GridLayout());

      createAttachLogFileGroup(comp);

      Composite groupsComp = toolkit.createComposite(hideable);
      groupsComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
      groupsComp.setLayout(new GridLayout(2, false));

      createSendNotificationGroup(groupsComp);
      createReportsGroup(groupsComp);
    }

    // Stores the threshold checkbox states into the data, then applies the job's edit permission,
    // so read-only jobs show greyed controls.
    updateThresholdList();
    setNotifierEnabled(job.isCanEdit());
    return hideable;
  }

  /**
   * Stacks the run-for, notify-on and, when supported, threshold controls in one group.
   */
  private Group createSendNotificationGroup(Composite parent) {
    Group group = createGroup(Messages.NotifierComposite_NotificationSendForGroup,
        parent);
    createRunForGroup(group);
    createNotifyOnGroup(group);
    if (supportsThresholds) {
      createThresholdGroup(group);
    }

    return group;
  }

  /**
   * Adapting the group gives it the toolkit's form colours; it fills horizontally and stays at the
   * top of its cell.
   */
  private Group createGroup(String name, Composite parent) {
    Group group = new Group(parent, SWT.NONE);
    toolkit.adapt(group);
    group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
    group.setLayout(new GridLayout());
    group.setText(name);
    return group;
  }

  private void createRunForGroup(Composite parent) {
    Label label = toolkit.createLabel(parent,
        Messages.NotifierComposite_NotifyGroupTitle);
    label.setFont(CommonFontRegistry.getBoldFont(label.getFont()));
    controls.add(label);

    // One grid column per enum value keeps all radios on a single row.
    Composite radioComp = toolkit.createComposite(parent);
    radioComp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    radioComp
        .setLayout(new GridLayout(NotificationRunForEnum.values().length, false));

    for (NotificationRunForEnum rf : NotificationRunForEnum.values()) {
      Button radio = toolkit.createButton(radioComp,
          rf.getStringRepresentation(), SWT.RADIO);
      runForRadioMap.put(rf.getStringRepresentation().toLowerCase(), radio);
      controls.add(radio);
      radio.addSelectionListener(buttonListener);
    }

    NotifierData data = getNotifierData();
    // With no data the key is null, and HashMap.containsKey(null) is false here, so a missing or
    // unrecognised saved value falls back to BOTH.
    String runForString = data != null ? data.getRunForString().toLowerCase()
        : null;
    if (runForRadioMap.containsKey(runForString)) {
      runForRadioMap.get(runForString).setSelection(true);
    }
    else {
      runForRadioMap.get(
          NotificationRunForEnum.BOTH.getStringRepresentation().toLowerCase()).setSelection(
          true);
    }
  }

  /**
   * Holds the report-type radios and the log-file radios for non-email notifiers.
   */
  private Group createAttachmentsGroup(Composite parent) {
    Group group = createGroup(
        Messages.NotifierComposite_AttachmentsGroupTitle, parent);
    group.setLayout(new GridLayout());
    createReportTypeGroup(group);
    createLogFileGroup(group);
    return group;
  }

  /**
   * The attach and publish checkboxes get their selections before createReportTypeGroup runs,
   * because each report-type radio takes its initial enabled state from them.
   */
  private Composite createReportsGroup(Composite parent) {
    Group group = createGroup(Messages.NotifierComposite_Reports, parent);
    group.setLayout(new GridLayout());

    attachButton = toolkit.createButton(group,
        Messages.NotifierComposite_Attach, SWT.CHECK);
    attachButton.setEnabled(true);
    attachButton.addSelectionListener(buttonListener);
    reportToEmailMap.put(NotificationReportToMailEnum.ATTACH.getStringRepresentation(),
        attachButton);
    controls.add(attachButton);

    webLinkButton = toolkit.createButton(group,
        Messages.NotifierComposite_PublishOnWebServer, SWT.CHECK);
    webLinkButton.setEnabled(true);
    webLinkButton.addSelectionListener(buttonListener);
    reportToEmailMap.put(NotificationReportToMailEnum.PUBLISH.getStringRepresentation(),
        webLinkButton);
    controls.add(webLinkButton);

    NotifierData data = getNotifierData();
    if (data != null) {
      attachButton.setSelection(data.isAttachReports());
      webLinkButton.setSelection(data.isPublishReports());
    }
    else {
      attachButton.setSelection(false);
      webLinkButton.setSelection(false);
    }

    createReportTypeGroup(group);

    return group;
  }

  /**
   * Email-notifier wrapper that puts the log-file radios in their own group.
   */
  private Group createAttachLogFileGroup(Composite parent) {
    Group group = createGroup(Messages.NotifierComposite_AttachLogFiles,
        parent);
    group.setLayout(new GridLayout());
    group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    createLogFileGroup(group);
    return group;
  }

  /**
   * Two radios: always include logs, or only on error. With no data, on-error is selected. Only
   * the always radio has a listener. Radios sharing a parent are mutually exclusive, and SWT also
   * sends a selection event to the radio that loses its selection, so choosing on-error still
   * stores false.
   */
  private void createLogFileGroup(Composite parent) {
    Label label = toolkit.createLabel(parent,
        Messages.NotifierComposite_LogFilesGroupTitle);
    label.setFont(CommonFontRegistry.getBoldFont(label.getFont()));
    controls.add(label);

    Composite comp = toolkit.createComposite(parent);
    comp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    comp.setLayout(new GridLayout(2, false));
    includeLogAlways = new Button(comp, SWT.RADIO);
    includeLogAlways.setText(Messages.NotifierComposite_AttachLogsAlways);
    controls.add(includeLogAlways);

    includeLogOnError = new Button(comp, SWT.RADIO);
    includeLogOnError.setText(Messages.NotifierComposite_AttachLogsOnError);
    controls.add(includeLogOnError);

    // The listener and the restored selection apply only when a job is present.
    if (job != null) {
      NotifierData data = getNotifierData();
      if (data != null) {
        includeLogAlways.setSelection(data.isIncludeLogs());
        includeLogOnError.setSelection(!data.isIncludeLogs());
      }
      else {
        includeLogAlways.setSelection(false);
        includeLogOnError.setSelection(true);
      }

      includeLogAlways.addSelectionListener(new SelectionAdapter() {
        @Override
        public void widgetSelected(SelectionEvent e) {
          if (includeLogAlways != null && !includeLogAlways.isDisposed()) {
            NotifierData data = getNotifierData();
            if (data != null) {
              data.setIncludeLogs(includeLogAlways.getSelection());
            }
          }
        }
      });
    }
  }

  /**
   * Each radio's initial enabled state comes from shouldEnableReportType. The saved report type is
   * restored by its lowercase key; with no data, NONE is selected.
   */
  private void createReportTypeGroup(Composite parent) {
    Label label = toolkit.createLabel(parent,
        Messages.NotifierComposite_ReportGroupTitle);
    label.setFont(CommonFontRegistry.getBoldFont(label.getFont()));
    controls.add(label);
    Composite radioComp = toolkit.createComposite(parent);
    radioComp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    int numColumns = NotificationReportTypeEnum.values().length;
    radioComp.setLayout(new GridLayout(numColumns, false));
    for (NotificationReportTypeEnum rt : NotificationReportTypeEnum.values()) {
      Button radio = toolkit.createButton(radioComp,
          rt.getStringRepresentation(), SWT.RADIO);
      radio.setEnabled(shouldEnableReportType());
      reportTypeRadioMap.put(rt.getStringRepresentation().toLowerCase(), radio);
      controls.add(radio);
      radio.addSelectionListener(buttonListener);
    }
    final NotifierData data = getNotifierData();
    if (data != null) {
      reportTypeRadioMap.get(data.getReportTypeString().toLowerCase()).setSelection(
          true);
    }
    else {
      reportTypeRadioMap.get(
          NotificationReportTypeEnum.NONE.getStringRepresentation().toLowerCase()).setSelection(
          true);
    }

  }

  /**
   * Returns false only for an email notifier whose attach and publish checkboxes both exist and
   * are both unchecked. Non-email notifiers, and calls made before the checkboxes exist, get true.
   */
  private boolean shouldEnableReportType() {
    if (isEmailNotifier && attachButton != null && webLinkButton != null) {
      if (!attachButton.getSelection() && !webLinkButton.getSelection()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Same pattern as run-for, with ALWAYS selected when no saved value matches.
   */
  private void createNotifyOnGroup(Composite parent) {
    Label label = toolkit.createLabel(parent,
        Messages.NotifierComposite_SendNotificationGroupTitle);
    label.setFont(CommonFontRegistry.getBoldFont(label.getFont()));
    controls.add(label);
    Composite radioComp = toolkit.createComposite(parent);
    radioComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    radioComp.setLayout(new GridLayout(NotificationOnlyEnum.values().length, false));
    for (NotificationOnlyEnum no : NotificationOnlyEnum.values()) {
      Button radio = toolkit.createButton(radioComp,
          no.getStringRepresentation(), SWT.RADIO);
      notifyOnRadioMap.put(no.getStringRepresentation().toLowerCase(), radio);
      controls.add(radio);
      radio.addSelectionListener(buttonListener);
    }

    NotifierData data = getNotifierData();
    String notificationString = data != null ? data.getNotifyOnString().toLowerCase()
        : null;
    if (notifyOnRadioMap.containsKey(notificationString)) {
      notifyOnRadioMap.get(notificationString).setSelection(true);
    }
    else {
      notifyOnRadioMap.get(
          NotificationOnlyEnum.ALWAYS.getStringRepresentation().toLowerCase()).setSelection(
          true);
    }
  }

  /**
   * The extra grid column lets the compliance link sit on the same row after the checkboxes. A
   * checkbox starts checked when there is no data, so all thresholds are on by default, or when
   * the stored list holds its lowercase name.
   */
  private void createThresholdGroup(Composite parent) {
    Label label = toolkit.createLabel(parent,
        Messages.NotifierComposite_ThresholdGroup);
    label.setFont(CommonFontRegistry.getBoldFont(label.getFont()));
    controls.add(label);
    Composite radioComp = toolkit.createComposite(parent);
    radioComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    radioComp.setLayout(new GridLayout(ThresholdEnum.values().length + 1, false));
    NotifierData data = getNotifierData();
    for (ThresholdEnum t : ThresholdEnum.values()) {
      Button check = toolkit.createButton(radioComp, t.getName(), SWT.CHECK);
      thresholdMap.put(t, check);
      controls.add(check);
      check.addSelectionListener(buttonListener);
      check.setSelection(data == null
          || eListContains(data.getNotificationThresholds(), t.getName().toLowerCase()));
      // Tooltips are filled on hover; entering any checkbox refreshes the text of all of them.
      check.addMouseTrackListener(new MouseTrackAdapter() {
        @Override
        public void mouseEnter(MouseEvent e) {
          updateThresholdToolTips();
        }
      });

    }

    // The link must exist before updateComplianceEnablement runs and before setNotifierEnabled
    // touches it.
    addOpenCompliancePreferencePageLink(radioComp);
    updateComplianceEnablement();
  }

  private void updateThresholdToolTips() {
    Set<ThresholdEnum> thresholds = thresholdMap.keySet();
    for (ThresholdEnum te : thresholds) {
      thresholdMap.get(te).setToolTipText(ThresholdUtil.getThresholdDescription(te));
    }
  }

  /**
   * Opens the preference dialog on the compliance-levels page under the active shell. The dialog
   * may be null, so it is opened only when present.
   */
  private void addOpenCompliancePreferencePageLink(Composite parent) {
    complianceLink = new Hyperlink(parent, SWT.NONE);
    complianceLink.setUnderlined(true);
    controls.add(complianceLink);
    complianceLink.setText(Messages.NotifierComposite_openCompliancePage);
    complianceLink.setBackground(parent.getBackground());
    complianceLink.addHyperlinkListener(new HyperlinkAdapter() {
      @Override
      public void linkActivated(HyperlinkEvent e) {
        PreferenceDialog pref = PreferencesUtil.createPreferenceDialogOn(Display.getDefault().getActiveShell(),
            "com.lanronia.change.compliance.ui.preference.complianceLevels",
            null, null);
        if (pref != null) {
          pref.open();
        }

      }
    });

  }

  /**
   * Creates an expanded section with a title bar and twistie. Its body composite becomes the
   * section's client, which createContent gets back through getClient.
   */
  private static Section createSection(Composite parent, FormToolkit toolkit) {
    final Section section = toolkit.createSection(parent, Section.TITLE_BAR
        | Section.EXPANDED | Section.TWISTIE);
    section.setLayout(new GridLayout());
    section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    Composite body = toolkit.createComposite(section);
    GridLayout layout = new GridLayout();
    body.setLayout(layout);
    body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    section.setClient(body);
    return section;
  }

  /**
   * Finds which map holds the source button and writes that button's key into the data. A
   * notify-on change refreshes compliance, because thresholds apply only when on-failure is not
   * chosen. A threshold change rebuilds the stored list from the checkboxes. An attach or publish
   * change sets the matching flag, alerts the contribution on publish, and re-evaluates the
   * report-type radios.
   */
  private class ButtonListener extends SelectionAdapter {
    @Override
    public void widgetSelected(SelectionEvent e) {
      Button button = (Button) e.getSource();
      if (runForRadioMap.containsValue(button)) {
        for (String key : runForRadioMap.keySet()) {
          if (runForRadioMap.get(key) == button) {
            getNotifierData().setRunForString(key);
            break;
          }
        }
      }
      else if (reportTypeRadioMap.containsValue(button)) {
        for (String key : reportTypeRadioMap.keySet()) {
          if (reportTypeRadioMap.get(key) == button) {
            getNotifierData().setReportTypeString(key);

            break;
          }
        }
      }
      else if (notifyOnRadioMap.containsValue(button)) {
        for (String key : notifyOnRadioMap.keySet()) {
          if (notifyOnRadioMap.get(key) == button) {
            getNotifierData().setNotifyOnString(key);
            break;
          }
        }
        updateComplianceEnablement();
      }
      else if (supportsThresholds && thresholdMap.containsValue(button)) {
        updateThresholdList();
        updateComplianceEnablement();
      }
      else if (reportToEmailMap.containsValue(button)) {
        viewContribution.setData(getNotifierData());
        for (String key : reportToEmailMap.keySet()) {
          if (reportToEmailMap.get(key) == button) {
            if (isAtachingReport(key)) {
              getNotifierData().setAttachReports(button.getSelection());
            }
            else if (isPublishingToServer(key)) {
              getNotifierData().setPublishReports(button.getSelection());
              viewContribution.notifyCompositeChanged();
            }
            updateReportTypeEnablement();
          }
        }
      }
    }
  }

  /**
   * Finds the ON_FAILURE radio by case-insensitive key and returns true when it is not selected.
   * Returns false when thresholds are unsupported, or the radio is missing or disposed. For
   * example, choosing on-failure gives false, which disables every threshold checkbox.
   */
  private boolean shouldComplianceBeEnabled() {
    if (supportsThresholds) {
      enableLoop: for (String key : notifyOnRadioMap.keySet()) {
        if (key.equalsIgnoreCase(NotificationOnlyEnum.ON_FAILURE.getStringRepresentation())) {
          Button radio = notifyOnRadioMap.get(key);
          if (radio != null && !radio.isDisposed()) {
            return !radio.getSelection();
          }
          break enableLoop;
        }
      }
    }

    return false;

  }

  private void updateComplianceEnablement() {
    if (supportsThresholds) {
      boolean shouldBeEnabled = shouldComplianceBeEnabled();

      for (Button b : thresholdMap.values()) {
        b.setEnabled(shouldBeEnabled);
      }
      // When exactly one threshold is stored, the first checked box is disabled so the last
      // remaining choice cannot be cleared. For example, a list holding only "high" locks that
      // box. With two or more entries, any disabled box is enabled again.
      if (shouldBeEnabled && getNotifierData() != null) {

        List<String> selectedThresholds = getNotifierData().getNotificationThresholds();
        boolean disableSelected = selectedThresholds.size() == 1;
        for (Button b : thresholdMap.values()) {
          if (disableSelected) {
            if (b.getSelection()) {
              b.setEnabled(false);
              break;
            }
          }
          else {
            if (!b.isEnabled()) {
              b.setEnabled(true);
            }
          }
        }
      }
    }

  }

  /**
   * Applies only to email notifiers. When neither attach nor publish is checked, every report-type
   * radio is disabled, and NONE is forced both on screen and in the data.
   */
  private void updateReportTypeEnablement() {
    if (isEmailNotifier) {
      boolean shouldBeEnabled = shouldEnableReportType();

      for (Button b : reportTypeRadioMap.values()) {
        b.setEnabled(shouldBeEnabled);
      }
      if (!shouldBeEnabled) {
        for (String key : reportTypeRadioMap.keySet()) {
          if (NotificationReportTypeEnum.NONE.getStringRepresentation().equalsIgnoreCase(
              key)) {
            reportTypeRadioMap.get(key).setSelection(true);
            getNotifierData().setReportTypeString(key);
          }
          else {
            reportTypeRadioMap.get(key).setSelection(false);
          }
        }
      }
    }

  }

  /**
   * Brings the stored list in line with the checkboxes: missing lowercase names of checked boxes
   * are added and unchecked ones are removed, so no name is stored twice. When thresholds are
   * unsupported, selected is always false, so every threshold name is removed.
   */
  private void updateThresholdList() {
    if (getNotifierData() != null) {
      for (ThresholdEnum t : ThresholdEnum.values()) {
        boolean selected = supportsThresholds
            && thresholdMap.get(t).getSelection();
        EList<String> thresholds = getNotifierData().getNotificationThresholds();
        if (selected) {
          if (!eListContains(thresholds, t.getName().toLowerCase())) {
            thresholds.add(t.getName().toLowerCase());
          }
        }
        else {
          if (eListContains(thresholds, t.getName().toLowerCase())) {
            thresholds.remove(t.getName().toLowerCase());
          }
        }
      }
    }
  }

  /**
   * Matches by identity or equals; a null element matches only a null argument.
   */
  private boolean eListContains(EList<?> list, Object object) {
    for (Object o : list) {
      if (o == object || (o != null && o.equals(object))) {
        return true;
      }
    }
    return false;
  }

  /**
   * The font is released first, then the widget tree is disposed.
   */
  @Override
  public void dispose() {
    if (boldFont != null && !boldFont.isDisposed()) {
      boldFont.dispose();
    }
    super.dispose();
  }

  /**
   * Ignored after disposal. Only licensed composites pass the state on to the enable checkbox and
   * controls, so an unlicensed checkbox stays disabled.
   */
  @Override
  public void setEnabled(boolean enabled) {
    if (!isDisposed()) {
      super.setEnabled(enabled);
      if (isLicensed) {
        enableButton.setEnabled(enabled);
        setNotifierEnabled(enabled);
      }
    }
  }

  /**
   * Key tests ignore case to match the keys stored in reportToEmailMap.
   */
  private boolean isAtachingReport(String key) {
    return NotificationReportToMailEnum.ATTACH.getStringRepresentation().equalsIgnoreCase(
        key);
  }

  private boolean isPublishingToServer(String key) {
    return NotificationReportToMailEnum.PUBLISH.getStringRepresentation().equalsIgnoreCase(
        key);
  }

}
