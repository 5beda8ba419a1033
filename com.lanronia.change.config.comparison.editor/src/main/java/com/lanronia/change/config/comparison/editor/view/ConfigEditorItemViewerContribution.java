/*
 * Lets one side of a change-job editor, source or target, be set either to a live datasource or to
 * a stored version of a configuration archive job on the same server. Control runs two ways.
 * Widget listeners on the live and archive radios, the job combo, the version combo and the
 * select-archive button build new ChangeJobItems and write them into the bound ChangeJob, as its
 * source item or as its only target item. Model changes, caught by the ChangeJobListener adapter,
 * and newly loaded resources holding archive jobs, caught by the DomainListener, both call
 * updateUI, which rebuilds radios and combos from the model on the UI thread. setChangeJobData
 * binds the type and model, createFormContent wires listeners after the superclass builds the
 * widgets, and dispose unhooks both listeners.
 */
package com.lanronia.change.config.comparison.editor.view;

import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.page.item.EnumItemType;
import com.lanronia.change.common.editor.viewercontribution.AbstractEditorItemViewerContribution;
import com.lanronia.change.common.editor.viewercontribution.internal.ArchiveSelectionDialog;
import com.lanronia.change.common.editor.viewercontribution.internal.ArchiveVersionListModelItem;
import com.lanronia.change.common.editor.viewercontribution.internal.ArchiveVersionNode;
import com.lanronia.change.common.editor.viewercontribution.internal.EnumArchiveVersionType;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.standard.util.LoaderUtil;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.DemultiplexingListener;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Class that shows an items current archive version data when the "Archive" radio is checked and
 * the datasource name when the "Live Datasource" radio is checked
 */
public class ConfigEditorItemViewerContribution extends AbstractEditorItemViewerContribution {

  /**
   * Filtered to resource-loaded notifications; registered with ChangeEMFUtil in addListeners and
   * removed in dispose, so it only reacts while the panel is alive.
   */
  private DomainListener                  domainListener    = new DomainListener(NotificationFilter.RESOURCE_LOADED);

  /**
   * A single adapter instance that follows the bound model: setChangeJobData removes it from the
   * previous model before adding it to the new one, so it is never left on a model the panel no
   * longer shows.
   */
  private ChangeJobListener               changeJobListener = new ChangeJobListener();

  /**
   * Reacts to a choice in the archive job combo: enables the version controls, loads the job's
   * versions into the version model, preselects the most recent one and writes an archive item for
   * it into the model.
   */
  private SelectionListener               jobListener       = new SelectionListener() {

                                                              @Override
                                                              public void widgetDefaultSelected(SelectionEvent e) {
                                                                // A default selection, such as pressing Enter in the
                                                                // combo, is treated like a normal selection.
                                                                widgetSelected(e);
                                                              }

                                                              @Override
                                                              public void widgetSelected(SelectionEvent e) {

                                                                // An index of -1 means no job is selected; then only
                                                                // the version combo is disabled and the
                                                                // select-archive button keeps its state.
                                                                if (jobList.getSelectionIndex() != -1) {
                                                                  selectArchiveBtn.setEnabled(true);

                                                                  versionList.setEnabled(true);

                                                                  // The version model gets the job with no preselected
                                                                  // version, and the combo is then pointed at the
                                                                  // most-recent entry by name.
                                                                  versionModel.setInput(getSelectedJob(), null);
                                                                  versionList.select(versionModel.getItemIndexByVersionName(EnumArchiveVersionType.MOST_RECENT_VERSION.getName()));

                                                                  ConfigurationArchiveJob job = getSelectedJob();
                                                                  // Null when the job has no result whose name equals
                                                                  // the most-recent name; in that case the model is
                                                                  // left unchanged.
                                                                  ConfigurationArchiveJobVersion version = getArchiveJobVersion(job, EnumArchiveVersionType.MOST_RECENT_VERSION.getName());
                                                                  if (version != null) {
                                                                    ChangeJobItem<?> item = ConfigArchiveFactory.eINSTANCE.createChangeJobArchiveItem();
                                                                    item.init(version);
                                                                    switch (type) {
                                                                    case SOURCE:
                                                                      model.setSourceItem(item);
                                                                      break;
                                                                    case TARGET:
                                                                      // The target list is cleared first so the model
                                                                      // holds exactly one target; doJobItemChanged shows
                                                                      // an empty selection when there is more than one.
                                                                      model.getTargetItems().clear();
                                                                      model.getTargetItems().add(item);
                                                                      break;
                                                                    }
                                                                  }
                                                                } else {
                                                                  versionList.setEnabled(false);
                                                                }
                                                              }
                                                            };

  /**
   * Turns a pick in the version combo into a model change. The SELECT_VERSION placeholder entry
   * opens the version dialog through a new SelectArchiveVersionListener, which writes the model
   * itself, so version stays null and nothing more is written here.
   */
  private SelectionListener               versionListener   = new SelectionListener() {

                                                              @Override
                                                              public void widgetDefaultSelected(SelectionEvent e) {
                                                                widgetSelected(e);
                                                              }

                                                              @Override
                                                              public void widgetSelected(SelectionEvent e) {
                                                                CCombo c = (CCombo) e.getSource();

                                                                ConfigurationArchiveJobVersion version = null;
                                                                // The combo index is used directly as an index into
                                                                // the version model, so the combo entries and the
                                                                // model items must be in the same order.
                                                                ArchiveVersionListModelItem archiveListItem = versionModel.getItemByIndex(c.getSelectionIndex());
                                                                if (archiveListItem.getVersionName().equals(EnumArchiveVersionType.SELECT_VERSION.getName())) {
                                                                  SelectArchiveVersionListener selectVersionListener = new SelectArchiveVersionListener();
                                                                  selectVersionListener.widgetSelected(e);
                                                                } else {

                                                                  ConfigurationArchiveJob job = getSelectedJob();
                                                                  version = getArchiveJobVersion(job, archiveListItem.getVersionName());

                                                                }
                                                                // Null when the placeholder was chosen or when the
                                                                // selected job has no version with that name.
                                                                if (version != null) {
                                                                  ChangeJobItem<?> item = ConfigArchiveFactory.eINSTANCE.createChangeJobArchiveItem();
                                                                  item.init(version);
                                                                  switch (type) {
                                                                  case SOURCE:
                                                                    model.setSourceItem(item);
                                                                    break;
                                                                  case TARGET:
                                                                    model.getTargetItems().clear();
                                                                    model.getTargetItems().add(item);
                                                                    break;
                                                                  }
                                                                }
                                                              }
                                                            };

  @Override
  public void createFormContent(Composite parent, FormToolkit toolkit) {
    // The superclass has to create the widgets first, since addListeners asserts that both radios
    // exist and attaches listeners to all the controls.
    super.createFormContent(parent, toolkit);
    addListeners();
  }

  /**
   * Returns the project's archive jobs whose server identifier has the same unique identifier as
   * serverId, in loader order. Jobs with no identifier are skipped and a null serverId gives an
   * empty list; for example, three jobs of which two belong to server X yield those two when
   * called with X.
   */
  public static List<ConfigurationArchiveJob> getArchiveJobs(ServerIdentifier serverId, String project) {
    List<ConfigurationArchiveJob> ret = new ArrayList<ConfigurationArchiveJob>();
    if (serverId != null) {
      for (ConfigurationArchiveJob aj : LoaderUtil.getArchiveJobs(project)) {
        ServerIdentifier sid = ArchiveUtils.getArchiveJobServerIdentifier(aj);
        if (sid != null && sid.getUniqueIdentifier().equals(serverId.getUniqueIdentifier())) {
          ret.add(aj);
        }
      }
      return ret;
    } else {
      return ret;
    }
  }

  /**
   * Makes the live and archive radios mutually exclusive and enables the archive controls only
   * when live is not chosen; setNonEmptySelection runs even if the widgets are already disposed.
   */
  private void liveButtonSelected(boolean isSelected) {
    setNonEmptySelection();
    // Disposed widgets can't be touched, so the method stops here after a panel has been closed.
    if (liveBtn == null || liveBtn.isDisposed()) {
      return;
    }
    liveBtn.setSelection(isSelected);
    archiveBtn.setSelection(!isSelected);

    selectArchiveBtn.setEnabled(!isSelected);
    jobList.setEnabled(!isSelected);
    versionList.setEnabled(!isSelected);
  }

  private void addListeners() {
    Assert.isNotNull(liveBtn);
    Assert.isNotNull(archiveBtn);

    liveBtn.addSelectionListener(new LiveSelectionListener());
    archiveBtn.addSelectionListener(new ArchiveSelectionListener());

    // The select-archive button and the SELECT_VERSION entry of the version combo share the same
    // dialog logic.
    selectArchiveBtn.addSelectionListener(new SelectArchiveVersionListener());

    jobList.addSelectionListener(jobListener);
    versionList.addSelectionListener(versionListener);

    ChangeEMFUtil.addTransactionListener(domainListener);

  }

  /**
   * Binds the panel to one side of a job and refreshes it right away; type and model must not be
   * null. The adapter is moved from the previous model to the new one so updates for the old model
   * no longer reach this panel.
   */
  public void setChangeJobData(EnumItemType type, ChangeJob model, IChangeEditorContentDescriptor descriptor) {
    Assert.isNotNull(type);
    Assert.isNotNull(model);
    if (this.model != null) {
      this.model.eAdapters().remove(changeJobListener);
    }
    this.type = type;
    this.model = model;
    model.eAdapters().add(changeJobListener);

    jobItemChanged(type);
  }

  /**
   * A null Display.getCurrent() means the caller is not on the UI thread, for example a
   * transaction listener; syncExec then runs the refresh on the UI thread and blocks until it is
   * done.
   */
  public void jobItemChanged(EnumItemType itemType) {

    if (Display.getCurrent() == null) {
      Display.getDefault().syncExec(new Runnable() {

        @Override
        public void run() {
          doJobItemChanged(itemType);
        }
      });
    } else {
      doJobItemChanged(itemType);
    }
  }

  /**
   * Ignores changes for the other side, so a TARGET panel given SOURCE returns at once. It then
   * reads the side's item list and its first item and picks one of three states: archive item,
   * live item or empty selection.
   */
  private void doJobItemChanged(EnumItemType itemType) {
    if (type == null || itemType != type) {
      return;
    }
    // For SOURCE the list always has one entry, which may be null, so the size test below only
    // matters for TARGET.
    List<ChangeJobItem<?>> items = null;
    switch (type) {
    case SOURCE:
      items = new ArrayList<ChangeJobItem<?>>();
      items.add(model.getSourceItem());
      break;
    case TARGET:
      items = model.getTargetItems();
      break;
    }
    ChangeJobItem<?> item = null;
    switch (type) {
    case SOURCE:
      item = model.getSourceItem();
      break;
    case TARGET:
      if (!model.getTargetItems().isEmpty()) {
        item = model.getTargetItems().iterator().next();
      }
      break;
    }

    // No item, or two or more targets, can't be shown as a single choice, so the panel shows an
    // empty selection.
    if (items == null || items.size() > 1 || item == null) {
      setEmptySelection();
    } else if (item.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class)) {
      setNonEmptySelection();
      liveButtonSelected(false);

      ServerIdentifier serverId = null;
      ConfigurationArchiveJob archiveJob = null;
      // If the item can't adapt to a version, the combos keep their previous content.
      Object archiveJobVersionObj = item.adapt(ConfigurationArchiveJobVersion.class);
      if (archiveJobVersionObj != null) {
        ConfigurationArchiveJobVersion archiveJobVersion = (ConfigurationArchiveJobVersion) archiveJobVersionObj;
        archiveJob = archiveJobVersion.getConfigArchiveJob();
        serverId = ArchiveUtils.getArchiveJobServerIdentifier(archiveJob);
        updateArchiveJobCombo(serverId, archiveJob, archiveJobVersion);
      }
    } else if (item.getSupportedTypes().contains(ServerIdentifier.class)) {
      Object serverIdObj = item.adapt(ServerIdentifier.class);
      if (serverIdObj != null) {
        ServerIdentifier serverId = (ServerIdentifier) serverIdObj;
        if (!getArchiveJobs(serverId, model.getProject()).isEmpty()) {
          setNonEmptySelection();
          liveButtonSelected(true);
          // With no job or version given, the combo is filled but nothing is selected and the
          // version model gets a null job.
          updateArchiveJobCombo(serverId, null, null);
        } else {
          setEmptySelection();
        }
      }
    } else {
      // Items of any other kind can't be shown by this panel.
      setEmptySelection();
    }
  }

  @Override
  protected boolean supportsCreateAndUseNew() {
    return true;
  }

  /**
   * Rebuilds the job combo from getArchiveJobs and selects the first entry equal to
   * selectedArchiveJob, then loads the version model. A null serverId leaves the combos unchanged.
   */
  private void updateArchiveJobCombo(ServerIdentifier serverId, ConfigurationArchiveJob selectedArchiveJob,
      ConfigurationArchiveJobVersion selectedVersion) {
    if (jobList == null || jobList.isDisposed()) {
      return;
    }
    if (serverId != null) {
      jobList.clearSelection();
      jobList.removeAll();
      List<ConfigurationArchiveJob> jobs = getArchiveJobs(serverId, model.getProject());
      if (jobs == null) {
        return;
      }
      boolean selected = false;
      for (ConfigurationArchiveJob job : jobs) {
        jobList.add(job.getName());
        // Each job is stored as widget data keyed by its name so getSelectedJob can map a label
        // back to its job; two jobs with the same name share one key and the later one replaces
        // the earlier.
        jobList.setData(job.getName(), job);
        if (selectedArchiveJob != null && !selected && selectedArchiveJob.equals(job)) {
          // The job just added is the last entry, so count minus one is its index; the flag keeps
          // only the first match selected.
          jobList.select(jobList.getItemCount() - 1);
          selected = true;
        }
      }
      versionModel.setInput(selectedArchiveJob, selectedVersion);

      if (selectedVersion != null) {
        // The version is selected by its result name in the freshly loaded version model.
        versionList.select(versionModel.getItemIndexByVersionName(selectedVersion.getResultName()));
      }
    }
  }

  /**
   * Maps the selected label back to its job through the data stored by updateArchiveJobCombo; a
   * job must be selected when this is called.
   */
  private ConfigurationArchiveJob getSelectedJob() {
    return (ConfigurationArchiveJob) jobList.getData(jobList.getItem(jobList.getSelectionIndex()));
  }

  /**
   * Scans the job's results in order, casting each to an archive version, and returns the first
   * whose result name equals versionName, or null if none does.
   */
  private static ConfigurationArchiveJobVersion getArchiveJobVersion(ConfigurationArchiveJob job, String versionName) {
    for (ChangeJobResult result : job.getResults()) {
      ConfigurationArchiveJobVersion currentVersion = (ConfigurationArchiveJobVersion) result;
      if (currentVersion.getResultName().equals(versionName)) { return currentVersion; }
    }
    return null;
  }

  /**
   * Refreshes using the panel's own type, so the side check in doJobItemChanged passes whenever a
   * type is bound.
   */
  public void updateUI() {
    jobItemChanged(type);
  }

  @Override
  public void dispose() {
    // Both listeners are removed before super.dispose so no refresh reaches widgets that are being
    // disposed.
    ChangeEMFUtil.removeTransactionListener(domainListener);
    if (model != null) {
      model.eAdapters().remove(changeJobListener);
    }

    super.dispose();
  }

  /*
   * Listener class for updating the UI when a loaded resource contains an archive job of the
   * source or target ChangeJobItem's server
   */
  private class DomainListener extends DemultiplexingListener {

    public DomainListener(NotificationFilter filter) {
      super(filter);
    }

    @Override
    protected void handleNotification(final TransactionalEditingDomain domain, Notification notification) {
      // Nothing to compare when the panel's side has no item, so such notifications are dropped.
      if (model == null || ((model.getSourceItem() == null && model.getTargetItems().size() == 0)) || (type.equals(EnumItemType.SOURCE) && model.getSourceItem() == null)
          || (type.equals(EnumItemType.TARGET) && model.getTargetItems().size() == 0)) { return; }

      // Only resources holding at least one archive job go on to the server comparison.
      if (!filterNotification(notification)) { return; }
      Resource resource = (Resource) notification.getNotifier();

      switch (type) {
      case SOURCE:
        if (model.getSourceItem() != null) {
          handleChangeJobItem(model.getSourceItem(), resource);
        }
        break;
      case TARGET:
        if (model.getTargetItems().size() != 0) {
          handleChangeJobItem(model.getTargetItems().iterator().next(), resource);
        }
        break;
      }
    }

    /**
     * For each archive job in the loaded resource, compares the server of its source item with the
     * current item's server: taken directly from a live item, or through the source item of the
     * archive job an archive item adapts to. Each match calls updateUI, so a resource with two
     * matching jobs refreshes twice.
     */
    private void handleChangeJobItem(ChangeJobItem<?> item, Resource resource) {
      for (EObject object : resource.getContents()) {
        // Content objects that are not archive jobs are skipped.
        if (!ConfigurationArchiveJob.class.isInstance(object)) { continue; }
        ConfigurationArchiveJob newArchiveJob = (ConfigurationArchiveJob) object;
        ServerIdentifier serverIdentifier = (ServerIdentifier) newArchiveJob.getSourceItem().adapt(ServerIdentifier.class);
        ServerIdentifier auxServerIdentifier = null;
        if (item.getSupportedTypes().contains(ServerIdentifier.class)) {
          auxServerIdentifier = (ServerIdentifier) item.adapt(ServerIdentifier.class);
        } else if (item.getSupportedTypes().contains(ConfigurationArchiveJob.class)) {
          ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) item.adapt(ConfigurationArchiveJob.class);
          if (archiveJob != null) {
            auxServerIdentifier = (ServerIdentifier) archiveJob.getSourceItem().adapt(ServerIdentifier.class);
          }
        }
        // Servers match on their unique identifier strings; a missing identifier on either side
        // counts as no match.
        if (serverIdentifier != null && auxServerIdentifier != null && serverIdentifier.getUniqueIdentifier().equals(auxServerIdentifier.getUniqueIdentifier())) {
          updateUI();
        }
      }
    }

    /**
     * Returns true as soon as any top-level content object of the notifying resource is an archive
     * job.
     */
    private boolean filterNotification(Notification notification) {
      Resource resource = (Resource) notification.getNotifier();
      for (EObject object : resource.getContents()) {
        if (ConfigurationArchiveJob.class.isInstance(object)) { return true; }
      }
      return false;
    }

  }

  /**
   * Listener for the archive job data source selection
   */
  class ArchiveSelectionListener implements SelectionListener {

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    @Override
    public void widgetSelected(SelectionEvent e) {
      // true if the archive radio button was chosen and false otherwise
      if (archiveBtn.getSelection()) {
        // The first job is selected and a Selection event is fired so jobListener writes its most
        // recent version into the model, as if the user had picked it; with three jobs, index 0 is
        // chosen.
        jobList.setEnabled(true);
        assert (jobList.getItemCount() > 0);
        jobList.select(0);
        // SWT creates a fresh event when null is passed, so jobListener still receives a usable
        // SelectionEvent.
        jobList.notifyListeners(SWT.Selection, null);
      } else {
        // When the archive radio is deselected, both combos are disabled and the model is left as
        // it is.
        jobList.setEnabled(false);
        versionList.setEnabled(false);
      }
    }
  }

  /**
   * Listener class for updating the UI when the source or target ChangeJobItem live/archive status
   * changes
   */
  class ChangeJobListener implements Adapter {
    /**
     * Holds the notifier EMF passes through setTarget when the adapter is added to a model's
     * adapter list.
     */
    private Notifier notifier;

    @Override
    public Notifier getTarget() {
      return notifier;
    }

    @Override
    public boolean isAdapterForType(Object type) {
      // Returns true for every type, so this adapter answers any type query on the model.
      return true;
    }

    @Override
    public void notifyChanged(Notification notification) {
      Object notifier = notification.getNotifier();
      // Feature ids are only meaningful relative to the notifier's class, so the notifier's class
      // is used to resolve it.
      if (notifier == null) { return; }
      int featureId = notification.getFeatureID(notifier.getClass());
      // feature ids of the change job's source item and target items
      if (notifier instanceof ChangeJob && (featureId == ChangeJobPackage.CHANGE_JOB__SOURCE_ITEM || featureId == ChangeJobPackage.CHANGE_JOB__TARGET_ITEMS)) {
        // Fires for both sides; updateUI refreshes only this panel's own side.
        updateUI();
      }

    }

    @Override
    public void setTarget(Notifier newTarget) {
      this.notifier = newTarget;
    }

  }

  /**
   * Listener for the live data source selection
   */
  class LiveSelectionListener implements SelectionListener {

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {

    }

    /**
     * Turns the current archive item back into a live datasource item for the server of the
     * archive job's source item. It does nothing when the side has no item or its item is not an
     * archive job.
     */
    @Override
    public void widgetSelected(SelectionEvent e) {
      ChangeJobItem<?> currentItem = null;

      switch (type) {
      case SOURCE:
        currentItem = model.getSourceItem();
        break;
      case TARGET:
        if (!model.getTargetItems().isEmpty()) {
          currentItem = model.getTargetItems().iterator().next();
        }
        break;
      }
      if (currentItem == null || !currentItem.getSupportedTypes().contains(ConfigurationArchiveJob.class)) { return; }

      ConfigurationArchiveJob archiveObj = (ConfigurationArchiveJob) currentItem.adapt(ConfigurationArchiveJob.class);
      Object dsObject = archiveObj.getSourceItem().adapt(ServerIdentifier.class);
      ChangeJobItem<?> newItem = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
      newItem.init(dsObject);
      // Writing the new item makes ChangeJobListener call updateUI, which then shows the live
      // radio through doJobItemChanged.
      switch (type) {
      case SOURCE:
        model.setSourceItem(newItem);
        break;
      case TARGET:
        model.getTargetItems().clear();
        model.getTargetItems().add(newItem);
        break;
      }

    }
  }

  /**
   * Listener for the archive version selection
   */
  class SelectArchiveVersionListener implements SelectionListener {

    @Override
    public void widgetSelected(SelectionEvent e) {
      // The version dialog is opened against the active workbench window's shell and given the job
      // chosen in the combo.
      Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
      ArchiveSelectionDialog dialog = new ArchiveSelectionDialog(shell, new ConfigArchiveVersionLabelProviderDialog(),
          true, new ConfigArchiveVersionNodeValidator());
      dialog.setTitle(com.lanronia.change.common.editor.viewercontribution.Messages.ConfigEditorItemViewerContribution_ARCHIVE_VERSION_DIALOG_TITLE);
      dialog.setMessage(com.lanronia.change.common.editor.viewercontribution.Messages.ConfigEditorItemViewerContribution_ARCHIVE_VERSION_DIALOG_MESSAGE);
      dialog.setParent(getSelectedJob());
      int result = dialog.open();

      // Cancelling leaves the model untouched; on OK the chosen node's model object becomes the
      // new archive item for this side.
      if (result == Window.OK) {
        ArchiveVersionNode node = (ArchiveVersionNode) dialog.getFirstResult();
        ChangeJobItem<?> item = ConfigArchiveFactory.eINSTANCE.createChangeJobArchiveItem();
        item.init(node.getModelObject());
        switch (type) {
        case SOURCE:
          model.setSourceItem(item);
          break;
        case TARGET:
          model.getTargetItems().clear();
          model.getTargetItems().add(item);
          break;
        }
      }
    }

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
      widgetSelected(e);
    }
  }

  @Override
  protected String getUseDatasourceName() {
    // SOURCE uses the superclass label, while TARGET, and a panel with no type yet, use the label
    // from the message bundle.
    if (type != null && type != EnumItemType.TARGET) { return super.getUseDatasourceName(); }
    return com.lanronia.change.common.editor.viewercontribution.Messages.ConfigEditorItemViewerContribution_2;
  }

}
