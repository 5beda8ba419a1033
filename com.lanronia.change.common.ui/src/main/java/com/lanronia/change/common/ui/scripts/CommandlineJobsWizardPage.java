/*
 * Lets the user build and order the generator's list of command-line jobs in a multi-select table,
 * and set report types and a report directory for the selected jobs. The viewer's input is
 * generator.getJobs(), reloaded by updateJobsInTable after each change, and row indices go
 * straight to the generator, so rows must keep the generator's order. Each selection change runs
 * enableButtonsBasedOnTableSelection, which sets the move and remove buttons and refreshes the
 * report widgets from the selected jobs. Generator callbacks re-validate the page, which is
 * complete only when jobs exist and every reporting job has a valid directory.
 */
package com.lanronia.change.common.ui.scripts;

import com.lanronia.change.common.ui.controls.LocationSelector;
import com.lanronia.change.common.ui.scripts.model.IScriptGenerator;
import com.lanronia.change.common.ui.scripts.model.IScriptGeneratorListener;
import com.lanronia.change.common.ui.scripts.model.ReportType;
import com.lanronia.change.common.ui.swttable.TableCellRenderer;
import com.lanronia.change.common.ui.table.IChangeTableDescriptor;
import com.lanronia.change.common.ui.util.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * 
 * A wizard page for setting up jobs for the commandline console.
 * 
 */
public class CommandlineJobsWizardPage extends WizardPage implements
		IScriptGeneratorListener
{
	private static final String P_JOBS_PAGE_ID = "com.lanronia.change.common.ui.script.wizard.jobs"; // $NON-NLS-1$
	private IScriptGenerator generator;

	private static final int P_VERTICAL_INDENT = 8;

	private Label reportLabel;
	private LocationSelector reportDirectory = null;
	/**
	 * Holds one check box per ReportType, filled by generateReportingOptions and read by the
	 * report-type listeners and enableReportSection.
	 */
	private Map<ReportType, Button> typeToSelectionMap = null;

	private Label formatLabel;

	private Button up;
	private Button down;
	private Button selectAll;
	private Button selectNone;
	private Button removeSelected;
	private Button addJob;

	private Table table;

	private IChangeTableDescriptor tableDescriptor;

	private TableViewer tableViewer;

	/**
	 * Constructor
	 * 
	 * @param generator the script generator
	 */
	public CommandlineJobsWizardPage(IScriptGenerator generator)
	{
		super(P_JOBS_PAGE_ID, Messages.CommandlineJobsWizardPage_JOBS_WIZARD_PAGE_TITLE, null);
		this.generator = generator;
		// Once registered, generator changes call scriptChanged or generatorOptionsChanged, which
		// re-run the setPageComplete() validation.
		this.generator.addScriptGeneratorListener(this);
		setDescription(Messages.CommandlineJobsWizardPage_JobsDescription); 
	}

	@Override
	public void createControl(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		createBody(composite);

		createSeparator(composite);

		createReportSection(composite);
		/*
		 * Call this to make the default state of the page correct
		 */
		setPageComplete(false);
		// Runs only after the body and the report section exist, because it leads to
		// enableButtonsBasedOnTableSelection, which uses the up, down and remove buttons and every
		// report widget; if there are jobs, the page opens with all of them selected.
		selectAll();
		table.setFocus();

		setControl(composite);
	}

	private void createBody(Composite parent)
	{
		Composite body = new Composite(parent, SWT.NONE);
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		body.setLayout(new GridLayout(2, false));

		createJobTable(body);

		createButtonColumn(body);
	}

	private void createSeparator(Composite parent)
	{
		Label lblSeperator = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData dLblSeperator = new GridData(SWT.FILL, SWT.CENTER, true, false);
		dLblSeperator.verticalIndent = P_VERTICAL_INDENT;
		lblSeperator.setLayoutData(dLblSeperator);
	}

	private void createReportSection(Composite parent)
	{
		reportLabel = new Label(parent, SWT.NONE);
		reportLabel.setText(Messages.CommandlineJobsWizardPage_ReportOutput);  

		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.horizontalIndent = 10;

		Composite reportComp = new Composite(parent, SWT.NONE);
		reportComp.setLayoutData(data);
		reportComp.setLayout(new GridLayout(2, false));

		formatLabel = new Label(reportComp, SWT.NONE);
		formatLabel.setText(Messages.CommandlineReportWizardPage_4);   
		// Starts disabled, as do the type check boxes and the directory field; enableReportSection
		// turns them on once jobs are selected.
		formatLabel.setEnabled(false);
		generateReportingOptions(reportComp);

		createReportDirectorySection(parent);

	}

	private Composite generateReportingOptions(Composite parent)
	{
		typeToSelectionMap = new HashMap<ReportType, Button>();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		ReportType[] types = ReportType.values();
		// One column per report type keeps all the check boxes on a single row.
		GridLayout layout = new GridLayout(types.length, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		for (ReportType type : types)
		{
			Button btnType = new Button(composite, SWT.CHECK);
			btnType.setText(type.getName());
			btnType.setEnabled(false);
			// Each box gets a listener bound to its own type, so toggling it changes only that
			// type on the selected jobs.
			btnType.addSelectionListener(new ReportTypeSelectionListener(type));
			typeToSelectionMap.put(type, btnType);
		}

		return composite;
	}

	private void createJobTable(Composite parent)
	{
		tableDescriptor = new JobsTableDescriptor();
		// SWT.MULTI allows several rows to be selected at once; moving, removing and the report
		// settings all act on the whole selection.
		table = UIUtil.createTable(parent, null, tableDescriptor, SWT.MULTI);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		TableCellRenderer tableRenderer = new TableCellRenderer(table);
		// add our cell renderer
		tableRenderer.addCellRendererItem(new JobsCellRenderer());

		JobsUtil.addCheckboxListeners(table, generator);
		addEraseListener();

		// The viewer wraps the same table, so its selection events and the table's selection
		// indices describe the same rows.
		tableViewer = UIUtil.createTableViewer(table, tableDescriptor);
		tableViewer.setContentProvider(new JobsContentProvider());
		tableViewer.setLabelProvider(new JobsLabelProvider());

		updateJobsInTable();

		tableViewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			@Override
			public void selectionChanged(SelectionChangedEvent event)
			{
				enableButtonsBasedOnTableSelection();
			}
		});
	}

	/**
	 * Recomputes the button and report-section state from the current selection; the disposal
	 * check makes it do nothing once the table is gone.
	 */
	protected void enableButtonsBasedOnTableSelection()
	{
		if (table != null && !table.isDisposed())
		{
			int[] selection = table.getSelectionIndices();

			if (selection != null && selection.length > 0)
			{
				/*
				 * Since we will be performing some operations on the selection,
				 * we want to sort the incoming selection array.
				 */
				Arrays.sort(selection);
				enableReportSection(true);
				// After sorting, the first and last entries are the topmost and bottommost
				// selected rows. With 5 jobs and selection {3,1}, sorted to {1,3}, Up is enabled
				// since 1 > 0 and Down since 3 < 4; a selection containing row 4 disables Down.
				// Down is measured against the generator's job count, so this relies on one row
				// per job.
				up.setEnabled(selection[0] > 0);
				down.setEnabled(selection[selection.length - 1] < (generator.getJobs().size() - 1));
				removeSelected.setEnabled(true);
			}
			else
			{
				enableReportSection(false);
				up.setEnabled(false);
				down.setEnabled(false);
				removeSelected.setEnabled(false);
			}
		}
	}

	/**
	 * Enables the directory field and shows the selected jobs' directory only when all of them
	 * share one; otherwise the field is cleared. The size check is needed because
	 * isSelectedSameReportDirectory treats an empty selection as matching. Setting the text fires
	 * the field's modify listener, whose empty-text guard keeps a cleared field from overwriting
	 * differing directories.
	 */
	private void enableReportLocationSection(boolean b)
	{
		reportDirectory.setEnabled(b);
		List<IJobListItem> selectedJobs = getSelectedJobs();
		if (b && isSelectedSameReportDirectory() && selectedJobs.size() != 0)
		{
			String directory = selectedJobs.get(0).getReportDirectory();
			reportDirectory.getPath().setText(directory == null ? "" : directory);
		}
		else
			reportDirectory.getPath().setText("");
	}

	/**
	 * Enables or disables the labels, the directory field and the type check boxes, then sets each
	 * box's state from every selected job.
	 */
	protected void enableReportSection(boolean enable)
	{
		enableReportLocationSection(enable);
		formatLabel.setEnabled(enable);
		reportLabel.setEnabled(enable);

		// If we are deactivating the if, then don't both checking to see if
		// should hook the entire report section to all reportable types in the
		// selected jobs.
		if (!enable)
		{
			for (ReportType t : typeToSelectionMap.keySet())
			{
				typeToSelectionMap.get(t).setEnabled(false);
				typeToSelectionMap.get(t).setSelection(false);
			}
			return;
		}

		// A type goes into disabledTypes if any selected job does not support it, and into
		// deselectedTypes if any job that supports it has it unchecked. For job A (T1 checked, T2
		// unchecked) and job B (supports only T1, checked), T2 lands in both lists and T1 in
		// neither, so the T1 box ends enabled and checked and the T2 box disabled and unchecked.
		List<ReportType> disabledTypes = new ArrayList<ReportType>();
		List<ReportType> deselectedTypes = new ArrayList<ReportType>();
		for (TableItem item : table.getSelection())
		{
			if (item.getData() != null && item.getData() instanceof IJobListItem)
			{
				IJobListItem job = (IJobListItem) item.getData();

				for (ReportType t : ReportType.values())
				{
					if (!job.isSupportedType(t))
					{
						disabledTypes.add(t);
					}
					else if (!job.isSelected(t))
					{
						deselectedTypes.add(t);
					}
				}
			}
		}

		for (ReportType t : typeToSelectionMap.keySet())
		{
			// Here enabled is true when some selected job lacks the type, hence the negation; a
			// disabled box is always shown unchecked.
			boolean enabled = disabledTypes.contains(t);
			typeToSelectionMap.get(t).setEnabled(!enabled);
			typeToSelectionMap.get(t).setSelection(!enabled && !deselectedTypes.contains(t));
		}
	}

	/**
	 * Paints selected rows itself, using the system selection colours.
	 */
	private void addEraseListener()
	{
		Assert.isNotNull(table);

		table.addListener(SWT.EraseItem, new Listener()
		{
			public void handleEvent(Event event)
			{
				if ((event.detail & SWT.SELECTED) != 0)
				{
					GC gc = event.gc;
					Rectangle rect = event.getBounds();

					// Ensure contrasting colours in the selected cell
					gc.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT));
					gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION));
					gc.fillRectangle(rect);
					// Clearing SWT.SELECTED stops SWT from drawing its own selection background
					// over the filled rectangle, while the foreground colour set above keeps the
					// text readable.
					event.detail &= ~SWT.SELECTED;
				}
			}
		});
	}

	private void createButtonColumn(Composite parent)
	{
		Composite buttonComp = new Composite(parent, SWT.NONE);
		buttonComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
		buttonComp.setLayout(new GridLayout());

		SelectionListener listener = new ButtonSelectionListener();
		// Up, Down and Remove start disabled because nothing is selected yet; after that, their
		// state is set only by enableButtonsBasedOnTableSelection.
		up = createButton(buttonComp, Messages.CommandlineJobsWizardPage_UpButton, listener, false);
		down = createButton(buttonComp, Messages.CommandlineJobsWizardPage_DownButton, listener, false);
		new Label(buttonComp, SWT.NONE);
		selectAll = createButton(buttonComp, Messages.CommandlineJobsWizardPage_SelectAllButton, listener, true);
		selectNone = createButton(buttonComp, Messages.CommandlineJobsWizardPage_DeselectAllButton, listener, true);
		Label s = new Label(buttonComp, SWT.NONE);
		// This spacer takes the spare vertical space, which pushes Add and Remove to the bottom of
		// the column.
		s.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
		addJob = createButton(buttonComp, Messages.CommandlineJobsWizardPage_AddButton, listener, true);
		removeSelected = createButton(buttonComp, Messages.CommandlineJobsWizardPage_RemoveButton, listener, false);
	}

	private Button createButton(Composite parent, String text, SelectionListener listener, boolean enabled)
	{
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.addSelectionListener(listener);
		button.setEnabled(enabled);
		button.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		return button;
	}

	private void createReportDirectorySection(Composite parent)
	{

		reportDirectory = new LocationSelector(parent,
				Messages.CommandlineReportWizardPage_FORMAT_LABEL);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.horizontalIndent = 15;

		reportDirectory.setEnabled(false);
		reportDirectory.setLayoutData(data);
		// The browse button opens TargetDirectorySelector, which writes the chosen path to the
		// field and to each selected job.
		reportDirectory.getBrowseButton().addSelectionListener(new TargetDirectorySelector());
		reportDirectory.getPath().addModifyListener(new ModifyListener()
		{

			@Override
			public void modifyText(ModifyEvent e)
			{
				boolean selectedSameDir = isSelectedSameReportDirectory();
				String typedPath = reportDirectory.getPath().getText();

				// Empty text with differing directories is the state enableReportLocationSection
				// leaves behind, so returning here keeps those jobs' directories untouched.
				// Otherwise every keystroke writes the typed path to all selected jobs through the
				// generator and reloads the table.
				if (!selectedSameDir && "".equals(typedPath))
				{
					return;
				}

				generator.setReportDirectory(typedPath, getSelectedJobs());
				updateJobsInTable();
			}

		});

	}

	/**
	 * Iterates through all jobs and determines if all reported job tasks have a
	 * proper report directory defined
	 * 
	 * @return the error messages, empty if all report directories are valid
	 */
	public List<String> isValidReportDirecories()
	{
		List<String> errors = new ArrayList<String>();
		for (IJobListItem job : generator.getJobs())
		{
			// A reporting job with a null or blank directory adds one copy of the same message, so
			// several such jobs give repeated entries; other reporting jobs add whatever
			// JobsUtil.isValidPath returns, and jobs that do not report are skipped.
			if (job.isReporting()
					&& (job.getReportDirectory() == null || "".equals(job.getReportDirectory().trim()))) //$NON-NLS-1$
			{
				errors.add(Messages.CommandlineJobsWizardPage_SpecifyReportDir);
			}
			else if (job.isReporting() && job.getReportDirectory() != null)
			{
				errors.addAll(JobsUtil.isValidPath(job.getReportDirectory()));
			}
		}
		return errors;
	}

	/**
	 * The comparison ignores case. An empty selection counts as matching. A null directory
	 * matches only another null directory.
	 */
	private boolean isSelectedSameReportDirectory()
	{
		// Every directory is compared with the first selected job's, so a single mismatch returns
		// false.
		List<IJobListItem> selectedJobs = getSelectedJobs();

		if (selectedJobs.size() > 0)
		{
			String directory = selectedJobs.get(0).getReportDirectory();
			for (IJobListItem item : selectedJobs)
			{
				String other = item.getReportDirectory();
				if (directory == null ? other != null : !directory.equalsIgnoreCase(other))
				{
					return false;
				}
			}
			return true;
		}
		else
		{
			return true;
		}
	}

	private void removeSelectedJobs()
	{
		int[] selection = table.getSelectionIndices();

		if (selection == null || selection.length == 0)
		{
			return;
		}

		boolean confirm = MessageDialog.openConfirm(getShell(),
				Messages.CommandlineJobsWizardPage_RemoveSelectedTitle,
				Messages.CommandlineJobsWizardPage_RemoveSelectedText);

		if (confirm)
		{
			// The indices go to the generator unchanged, which relies on the table rows following
			// the generator's job order; the table is then reloaded.
			generator.removeJobs(selection);
			updateJobsInTable();
		}
	}

	private void updateJobsInTable()
	{
		// Replaces the viewer input with the current job list; the page calls it after each change
		// it makes to the list, so the rows match the generator.
		tableViewer.setInput(generator.getJobs());
	}

	private void addJobs()
	{
		JobsUtil.addJobs(getShell(), generator);
		updateJobsInTable();
	}

	private void selectNone()
	{
		table.deselectAll();
		enableButtonsBasedOnTableSelection();
	}

	private void selectAll()
	{
		table.selectAll();
		enableButtonsBasedOnTableSelection();
	}

	private void moveSelectedDown()
	{
		// Passing false moves the selection down; the button states are recomputed afterwards
		// because the selected rows have moved.
		JobsUtil.moveSelection(tableViewer, generator.getJobs(), false);
		enableButtonsBasedOnTableSelection();
	}

	private void moveSelectedUp()
	{
		JobsUtil.moveSelection(tableViewer, generator.getJobs(), true);
		enableButtonsBasedOnTableSelection();
	}

	private void removeReportType(ReportType type)
	{
		setReportType(type, false);
	}

	private void addReportType(ReportType type)
	{
		setReportType(type, true);
	}

	/**
	 * Sets the type's flag through the generator for each selected job that supports it and leaves
	 * unsupported jobs alone; the redraw repaints the cells to show the new state.
	 */
	private void setReportType(ReportType type, boolean enabled)
	{
		if (table != null && !table.isDisposed())
		{
			for (TableItem item : table.getSelection())
			{
				if (item.getData() != null && item.getData() instanceof IJobListItem)
				{
					IJobListItem job = (IJobListItem) item.getData();
					if (job.isSupportedType(type))
					{
						generator.setIsSelected(job, type, enabled);
					}
				}
			}
			table.redraw();
		}
	}

	private class ButtonSelectionListener extends SelectionAdapter
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			// Dispatches by identity against the button fields, so each button must have its own
			// field set before any click arrives.
			Object source = e.getSource();
			if (source == up)
			{
				moveSelectedUp();
			}
			else if (source == down)
			{
				moveSelectedDown();
			}
			else if (source == selectAll)
			{
				selectAll();
			}
			else if (source == selectNone)
			{
				selectNone();
			}
			else if (source == addJob)
			{
				addJobs();
			}
			else if (source == removeSelected)
			{
				removeSelectedJobs();
			}
		}
	}

	protected List<IJobListItem> getSelectedJobs()
	{
		// Items whose data is missing or is not an IJobListItem are skipped, so the list can be
		// shorter than the selection count; its order follows table.getSelection().
		List<IJobListItem> selectedJobs = new ArrayList<IJobListItem>(table.getSelectionCount());

		for (TableItem item : table.getSelection())
		{
			if (item.getData() != null && item.getData() instanceof IJobListItem)
			{
				selectedJobs.add((IJobListItem) item.getData());
			}
		}

		return selectedJobs;
	}

	private class ReportTypeSelectionListener implements SelectionListener
	{
		private ReportType type = null;

		public ReportTypeSelectionListener(ReportType type)
		{
			Assert.isNotNull(type);
			this.type = type;
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e)
		{
			widgetSelected(e);
		}

		@Override
		public void widgetSelected(SelectionEvent e)
		{
			// The box's state is read after the click has toggled it, so a checked box adds the
			// type and an unchecked box removes it.
			if (typeToSelectionMap.get(type).getSelection())
			{
				addReportType(type);
			}
			else
			{
				removeReportType(type);
			}
		}

	}

	/**
	 * 
	 *         Pops up a Directory selection browser
	 */
	public class TargetDirectorySelector implements SelectionListener
	{

		@Override
		public void widgetDefaultSelected(SelectionEvent e)
		{
			widgetSelected(e);
		}

		@Override
		public void widgetSelected(SelectionEvent e)
		{
			// The selection is captured before the modal dialog opens, and these same jobs receive
			// the chosen path.
			List<IJobListItem> selectedItems = getSelectedJobs();

			DirectoryDialog dialog = new DirectoryDialog(getShell());
			dialog.setText(Messages.CommandlineReportWizardPage_TARGET_DIRECTORY_DIALOG_TITLE);
			dialog.setMessage(Messages.CommandlineReportWizardPage_TARGET_DIRECTORY_DIALOG_DESCRIPTION);

			// The dialog starts in the first selected job's directory if that directory is
			// non-empty, and otherwise in the user's home directory.
			if (selectedItems.size() != 0 && selectedItems.get(0).getReportDirectory() != null
					&& !selectedItems.get(0).getReportDirectory().equals(""))
			{
				dialog.setFilterPath(selectedItems.get(0).getReportDirectory());
			}
			else
			{
				dialog.setFilterPath(System.getProperty("user.home"));
			}

			// Read in the file selected in the dialog
			String path = dialog.open();
			// A cancelled dialog returns null and nothing changes. Setting the field text also
			// fires its modify listener, so the path reaches the selected jobs through the
			// generator as well as through the direct setReportDirectory calls below.
			if (path != null)
			{
				reportDirectory.getPath().setText(path);
				for (IJobListItem job : selectedItems)
				{
					job.setReportDirectory(path);
				}
			}

		}

	}
	
	/* ------------------ Listener Implementation ------------- */
	@Override
	public void generatorOptionsChanged(IScriptGenerator generator) 
	{
		// Option changes are handled like script changes: both just re-validate the page.
		scriptChanged(generator);
	}

	@Override
	public void scriptChanged(IScriptGenerator generator) 
	{
		setPageComplete();
	}
	
	/**
	 * Only the first directory error is shown, so fixing it may reveal the next one. On success
	 * the description is restored and any earlier error is cleared.
	 */
	private void setPageComplete()
	{
		boolean canContinue = true;
		if(generator.getJobs().size() == 0) 
		{
			setErrorMessage(Messages.CommandlineJobsWizardPage_SelectAJob);
			canContinue = false;
		} 
		else 
		{
			List<String> dirErrors = isValidReportDirecories();
			if(!dirErrors.isEmpty()) 
			{
				setErrorMessage(dirErrors.iterator().next());
				canContinue = false;
			} 
			else 
			{
				setDescription(Messages.CommandlineJobsWizardPage_JobsDescription);
				setErrorMessage(null);
			}
		}
		setPageComplete(canContinue);
	}
}
