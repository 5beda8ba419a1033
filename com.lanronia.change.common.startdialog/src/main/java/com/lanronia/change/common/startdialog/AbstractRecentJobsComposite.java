package com.lanronia.change.common.startdialog;

import com.lanronia.change.common.startdialog.jobs.WelcomeJob;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;

/**
 * Base for a tab listing recent jobs. Subclasses supply the columns and rows. Selecting one row
 * enables the open link. Double-clicking or activating the link opens that job, records this tab
 * as the default and closes the shell.
 */
public abstract class AbstractRecentJobsComposite extends Composite {

	protected Table table;

	protected JobTableComparator comparator = new JobTableComparator();

	/**
	 * A list containing the jobs that this composite will display.
	 */
	protected List<WelcomeJob> jobs;

	/**
	 * The current selected job (if any)
	 */
	private WelcomeJob selectedJob;

	/**
	 * The link that will open the selected job.
	 */
	private WelcomeHyperlink openJobLink;
	
	private String tabName;

	public AbstractRecentJobsComposite(Composite parent, List<WelcomeJob> jobs, String tabName) {
		super(parent, SWT.NONE);
		
		this.jobs = jobs;
		this.tabName = tabName;

		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginLeft = 10;
		gridLayout.marginTop = 12;
		gridLayout.marginRight = 10;
		gridLayout.marginBottom = 12;
		setLayout(gridLayout);

		int tableStyle = SWT.H_SCROLL | SWT.BORDER | SWT.FULL_SELECTION;
		table = new Table(this, tableStyle);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 400;
		table.setLayoutData(gridData);

		// Columns are created before fillTable runs, so the rows it adds have columns to fill.
		TableColumn[] columns = createColumns();

		fillTable(table);

		// Packing after filling sizes each column to its rows' content as well as its header.
		for (TableColumn column : columns) {
			column.pack();
		}

		// Listeners for selection changes and double clicks
		table.addSelectionListener(new JobTableSelectionListener());
		table.addMouseListener(new JotTableMouseListener());

		openJobLink = new WelcomeHyperlink(this, SWT.NONE);
		openJobLink.setText(Messages.AbstractRecentJobsComposite_OPEN_JOB);
		openJobLink.setImage(WelcomeDialogImageRegistry.IMG_ACTION_BULLET.getImage());
		// The link stays disabled until setSelectedJob receives a non-null job.
		openJobLink.setEnabled(false);
		GridData linkGridData = new GridData(SWT.END, SWT.CENTER, false, false);
		openJobLink.setLayoutData(linkGridData);
		openJobLink.addHyperlinkListener(new OpenJobHyperlinkListener());
	}

	/**
	 * Creates the columns for the table.
	 * 
	 * @return a array of TableColums creates and customized for the table
	 */
	protected abstract TableColumn[] createColumns();

	/**
	 * Fills the table with the jobs.
	 * 
	 * @param table
	 *            the table to fill
	 */
	protected abstract void fillTable(Table table);
	
	/**
	 * Sets the current selected Job
	 * 
	 * @param job
	 *            the selected Job, null will set the currently selected job to
	 *            null and the link will be disabled
	 */
	public void setSelectedJob(WelcomeJob job) {
		this.selectedJob = job;
		openJobLink.setEnabled(job != null);
	}

	private class JobTableSelectionListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {

		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			TableItem[] selected = table.getSelection();
			if (selected.length == 1) {
				// Each item's data must be the WelcomeJob set by fillTable, or this cast throws.
				setSelectedJob((WelcomeJob) selected[0].getData());
			} else {
				// When no single row is selected, the job is cleared and the link is disabled
				// again.
				setSelectedJob(null);
			}

		}
	}

	private class OpenJobHyperlinkListener implements IHyperlinkListener {

		@Override
		public void linkEntered(HyperlinkEvent e) {
		}

		@Override
		public void linkExited(HyperlinkEvent e) {
		}

		@Override
		public void linkActivated(HyperlinkEvent e) {
			// This relies on the link being enabled only while selectedJob is non-null, because
			// openJob dereferences it.
			GetStartedUtil.openJob(selectedJob);
			WelcomePreferences.setDefaultTab(tabName);
			getShell().close();
		}
	}

	/**
	 * MouseListener for the job table, it will listen for double click
	 * events.
	 */
	private class JotTableMouseListener implements MouseListener {

		@Override
		public void mouseDoubleClick(MouseEvent e) {

			// A double-click on empty space still fires here. It acts only when a row was selected
			// earlier.
			if (selectedJob != null) {
				GetStartedUtil.openJob(selectedJob);
				WelcomePreferences.setDefaultTab(tabName);
				getShell().close();
			}
		}

		@Override
		public void mouseDown(MouseEvent e) {
			// nothing
		}

		@Override
		public void mouseUp(MouseEvent e) {
			// nothing
		}

	}
}
