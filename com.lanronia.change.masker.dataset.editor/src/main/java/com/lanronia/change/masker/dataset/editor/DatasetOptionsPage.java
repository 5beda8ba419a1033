/*
 * Options page of a dataset job editor that shows three checkboxes. Each checkbox is tied by an
 * integer key to a Boolean entry in the job's dataset options map. createContent builds the
 * sections and registers each checkbox in checkboxMap with one shared listener. That listener
 * writes a checkbox's new state into the map, and setActive(true) copies the map back into the
 * checkboxes. The options map is fetched through getChangeJob on every read, so the page keeps no
 * copy of the option values.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.EnumDatasetOptions;

import java.util.HashMap;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class DatasetOptionsPage extends ChangeJobBasePage
{
  /**
   * Same literal as the id passed to the base constructor in the editor constructor, so the two
   * must be changed together.
   */
  public static final String PAGE_ID = "com.lanronia.change.data.comparison.editor.options.OptionsPage";
  /**
   * Left indent in pixels given to each description text under its checkbox.
   */
  public static final int DESCRIPTION_HORIZONTAL_INDENT = 18;
  private Button ignoreInsertErrors;
  private Button saveForNextMaskingRun;
  private Button clearTargetTablesFirst;
  /**
   * Links each checkbox to its key in the options map. It is filled only by the create…Section
   * methods, so before createContent runs, setCheckboxValues has nothing to do and the listener
   * ignores every event.
   */
  private HashMap<Button, Integer> checkboxMap = new HashMap();

  /**
   * One listener instance serves all three checkboxes and tells them apart through checkboxMap.
   */
  private DatasetOptionsPage.CheckSelectionListener listener = new DatasetOptionsPage.CheckSelectionListener();

  public DatasetOptionsPage()
  {
    // Creates the page with a null editor.
    this(null);
  }

  public DatasetOptionsPage(ChangeEditor editor) {
    super(editor, "com.lanronia.change.data.comparison.editor.options.OptionsPage", "DataSetOptions", true);
  }

  public boolean supportsProgress()
  {
    return false;
  }

  public String getInstructionMessage() {
    return null;
  }

  public void setActive(boolean active)
  {
    // Reloading on each activation makes the checkboxes show the model's current values rather
    // than the state they were left in.
    if (active) {
      setCheckboxValues();
    }
    super.setActive(active);
  }

  private void setCheckboxValues()
  {
    for (Button b : this.checkboxMap.keySet()) {
      Integer id = this.checkboxMap.get(b);
      // A key absent from the model's map yields null here.
      Boolean val = getOptionsFromModel().get(id);

      // On null the checkbox keeps its current state, such as the default given in
      // createCheckSection.
      if (val != null)
        b.setSelection(val.booleanValue());
    }
  }

  /**
   * Enabling needs the option key to be present in the model, because its value is unboxed. With
   * enable false the box is unchecked and disabled whatever the model holds.
   */
  private void setCheckboxEnabled(boolean enable, Button checkbox, Integer optionKey)
  {
    if (enable && (checkbox != null) && (!checkbox.isDisposed())) {
      checkbox.setSelection(getOptionsFromModel().get(optionKey).booleanValue());
      checkbox.setEnabled(true);
    } else {
      checkbox.setSelection(false);
      checkbox.setEnabled(false);
    }
  }

  protected void createContent(IManagedForm managedForm, Composite parent) {
    GridLayout layout = new GridLayout(1, false);
    layout.verticalSpacing = 10;
    parent.setLayout(layout);

    GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
    parent.setLayoutData(data);

    Composite comp = managedForm.getToolkit().createComposite(parent, 0);
    comp.setLayout(new GridLayout());

    data = new GridData(SWT.FILL, SWT.FILL, true, true);
    comp.setLayoutData(data);

    createSections(managedForm, comp);

    // Recomputes the form layout after all controls exist so the form sizes itself to them.
    managedForm.reflow(true);
  }

  private void createSections(IManagedForm managedForm, Composite parent)
  {
    // The call order fixes the display order from top to bottom: target, then error handling, then
    // masking.
    createTargetOptionsSection(managedForm, parent);
    createErrorHandlingOptionsSection(managedForm, parent);
    createMaskingOptionsSection(managedForm, parent);
  }

  private void createErrorHandlingOptionsSection(IManagedForm managedForm, Composite parent)
  {
    Composite comp = createSectionComp(managedForm, parent, Messages.Error_Options);

    // Starts unchecked; setActive replaces this with the model value when the key exists.
    this.ignoreInsertErrors = createCheckSection(managedForm, comp, false, Messages.IgnoreInsertError, 
      Messages.IgnoreInsertErrorDesc, "DummyHelp1");
    this.checkboxMap.put(this.ignoreInsertErrors, Integer.valueOf(EnumDatasetOptions.IGNORE_INSERT_ERROR_VALUE));
    this.ignoreInsertErrors.addSelectionListener(this.listener);

    // The empty label adds a blank row of spacing below the checkbox row in the one-column section
    // body.
    new Label(comp, 0);    
  }

  private void createTargetOptionsSection(IManagedForm managedForm, Composite parent)
  {
    Composite comp = createSectionComp(managedForm, parent, Messages.Target_Options);

    this.clearTargetTablesFirst = createCheckSection(managedForm, comp, false, Messages.ClearTargetTablesFirst, 
      Messages.ClearTargetTablesFirstDesc, "DummyHelp6");
    this.checkboxMap.put(this.clearTargetTablesFirst, Integer.valueOf(EnumDatasetOptions.CLEAR_TARGET_TABLE_VALUE));
    this.clearTargetTablesFirst.addSelectionListener(this.listener);    

    new Label(comp, 0);    
  }

  private void createMaskingOptionsSection(IManagedForm managedForm, Composite parent)  {
    Composite comp = createSectionComp(managedForm, parent, Messages.Masking_Options);

    // Starts checked, unlike the other two, until the model supplies a value.
    this.saveForNextMaskingRun = createCheckSection(managedForm, comp, Boolean.valueOf(true), Messages.SaveForNextMaskingRun, 
      Messages.SaveForNextMaskingRunDesc, "DummyHelp5");
    this.checkboxMap.put(this.saveForNextMaskingRun, Integer.valueOf(EnumDatasetOptions.SAVE_FOR_NEXT_RUN_VALUE));
    this.saveForNextMaskingRun.addSelectionListener(this.listener);    

    new Label(comp, 0);
  }

  private Composite createSectionComp(IManagedForm managedForm, Composite parent, String title)
  {
    // Created expanded with a twistie, so the user can collapse the section.
    Section section = managedForm.getToolkit().createSection(parent, Section.TWISTIE | Section.COMPACT | Section.EXPANDED | Section.TITLE_BAR);

    section.setText(title);
    section.setLayout(new GridLayout());
    section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

    Composite comp = managedForm.getToolkit().createComposite(section, 0);
    comp.setLayout(new GridLayout());
    comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

    // setClient makes the composite the section's body; callers add their rows to the returned
    // composite.
    section.setClient(comp);

    return comp;
  }

  /**
   * checked must not be null, because it is unboxed.
   */
  private Button createCheckSection(IManagedForm managedForm, Composite parent, Boolean checked, String name, String description, String contextHelpId)
  {
    Composite comp = managedForm.getToolkit().createComposite(parent, 0);
    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    layout.makeColumnsEqualWidth = false;
    comp.setLayout(layout);

    comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

    // The checkbox and the empty label fill the first row of the two-column grid, so the
    // description starts a new row in the first column.
    Button check = new Button(comp, SWT.CHECK);
    check.setSelection(checked.booleanValue());
    check.setText(name);

    new Label(comp, 0);

    Text descriptionLabel = new Text(comp, SWT.WRAP);
    descriptionLabel.setText(description);
    // Disabled so the description can be neither edited nor focused.
    descriptionLabel.setEnabled(false);

    GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);

    // The 600-pixel width hint sets the preferred width at which the wrapping text breaks its
    // lines.
    data.widthHint = 600;
    data.horizontalIndent = DESCRIPTION_HORIZONTAL_INDENT;
    descriptionLabel.setLayoutData(data);
    descriptionLabel.setForeground(Display.getDefault().getSystemColor(17));

    IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();

    // The same help context goes on the row composite and on the description.
    helpSystem.setHelp(comp, contextHelpId);
    helpSystem.setHelp(descriptionLabel, contextHelpId);

    return check;
  }

  protected EMap<Integer, Boolean> getOptionsFromModel()
  {
    // Raw EMap taken from the job; reading it needs the page's change job to be a DataSetJob.
    EMap fromModelOptions = getDataSetJob().getDatasetOptions();
    return fromModelOptions;
  }

  private DataSetJob getDataSetJob() {
    ChangeJob job = getChangeJob();

    // Any other job type gives null.
    if ((job instanceof DataSetJob)) {
      return (DataSetJob)job;
    }
    return null;
  }

  private class CheckSelectionListener implements SelectionListener
  {
    private CheckSelectionListener()
    {
    }

    /**
     * A key missing from the map is written with the selection. Writing only on a
     * difference avoids a redundant change to the model.
     */
    public void widgetSelected(SelectionEvent e)
    {
      Object source = e.getSource();
      // Events from buttons not registered in checkboxMap are ignored.
      if (DatasetOptionsPage.this.checkboxMap.containsKey(source))
      {
        boolean selectionValue = ((Button)source).getSelection();

        EMap optionsFromModel = DatasetOptionsPage.this.getOptionsFromModel();

        Boolean fromModelValue = (Boolean)optionsFromModel.get(DatasetOptionsPage.this.checkboxMap.get(source));

        // For example, a box toggled to checked while the model holds false puts true; if the
        // model already holds true, nothing is written.
        if ((fromModelValue == null) || (fromModelValue.booleanValue() != selectionValue))
          optionsFromModel.put(DatasetOptionsPage.this.checkboxMap.get(source), Boolean.valueOf(selectionValue));
      }
    }

    /**
     * Default selection is not handled for these checkboxes.
     */
    public void widgetDefaultSelected(SelectionEvent e)
    {
    }
  }
}
