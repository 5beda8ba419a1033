/*
 * Lists the jobs edited most recently in a two-column table of name and last-edited date, on top
 * of AbstractRecentJobsComposite, which supplies the table, the comparator and the jobs list.
 * createColumns sets the first sort to modified date, descending, and wires each header. A header
 * click sets the comparator column, flips its direction and calls fillTable, which sorts the
 * shared list in place and rebuilds every row.
 */
package com.lanronia.change.common.startdialog;

import com.lanronia.change.common.startdialog.jobs.WelcomeJob;
import com.lanronia.change.common.startdialog.jobs.WelcomeJobListBuilder;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Composite used to display a list of test definitions recently edited in the current
 * workspace. Allows the user to open a job in the designer. 
 */
public class RecentlyEditedJobsComposite extends AbstractRecentJobsComposite
{

	public RecentlyEditedJobsComposite(Composite parent)
	{
		super(parent, WelcomeJobListBuilder.getRecentlyEditedJobs(), Messages.WelcomeDialog_TAB_RECENT_EDIT);
	}	
	
	/**
	 * The comparator state set here is the sort used by the first fillTable.
	 */
	@Override
	protected TableColumn[] createColumns()
	{
		// comparator column 2 sorts by the last edited date
		comparator.setColumn(JobTableComparator.JOB_MODIFIED_DATE);
		comparator.setDirection(JobTableComparator.DESCENDING);
		
		// The date column is right-aligned and the name column uses default alignment.
		TableColumn[] columns = 
		{
				new TableColumn(table, SWT.NONE),
				new TableColumn(table, SWT.RIGHT)
		};
		columns[0].setText(Messages.RecentlyEditedJobsComposite_TABLE_HEADER_NAME);		
		columns[0].addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				comparator.setColumn(JobTableComparator.JOB_NAME);
				// The direction flips even when the column changes, so from the initial descending
				// state the first click on the name header sorts names in the opposite direction.
				comparator.reverseDirection();
				fillTable(table);
			}
		});
		columns[1].setText(Messages.RecentlyEditedJobsComposite_TABLE_HEADER_CHANGED_DATE);
		columns[1].addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				comparator.setColumn(JobTableComparator.JOB_MODIFIED_DATE);
				comparator.reverseDirection();
				fillTable(table);
			}
		});
		return columns;
	}
	
	@Override
	protected void fillTable(Table table)
	{
		// Redraw stays off while rows are rebuilt so the table repaints once, and removeAll stops
		// rows from being added twice on a re-sort.
		table.setRedraw(false);
		table.removeAll();
		
		// Sorting in place changes the order of the shared list itself, so later refills start
		// from this order.
		Collections.sort(jobs, comparator);
		for (WelcomeJob job : jobs)
		{
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(0, job.getJobName());
			item.setImage(job.getImage());
			// The row keeps its WelcomeJob as data, so code that handles a selected row can get
			// the job back.
			item.setData(job);

			// Medium date with short time in the default locale, built anew for each row.
			DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault());
			item.setText(1, dateFormat.format(job.getLastEdited()));
		}
		table.setRedraw(true);
	}
}
