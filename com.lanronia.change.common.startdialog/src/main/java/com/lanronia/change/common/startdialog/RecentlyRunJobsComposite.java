/*
 * Lists recently run jobs in a five-column table of name, start time, compare index, host and
 * run-by user, on top of AbstractRecentJobsComposite. The first sort is by run date, descending.
 * Each header gets its own SelectionAdapter from createSelectionAdapter, which sets that header's
 * comparator column, flips the direction and refills the table. fillTable sorts the shared jobs
 * list in place and rebuilds every row, showing the compare index as a percentage or as a
 * not-applicable text.
 */
package com.lanronia.change.common.startdialog;

import com.lanronia.change.common.startdialog.jobs.WelcomeJob;
import com.lanronia.change.common.startdialog.jobs.WelcomeJobListBuilder;

import java.text.DateFormat;
import java.text.NumberFormat;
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
 * Composite used to display a list of all jobs recently run and executed in
 * the current workspace. Allows the user to view change results.
 */
public class RecentlyRunJobsComposite extends AbstractRecentJobsComposite
{

	public RecentlyRunJobsComposite(Composite parent)
	{
		super(parent, WelcomeJobListBuilder.getRecentlyRunJobs(), Messages.WelcomeDialog_TAB_RECENT_RUN);
	}

	/**
	 * Sets the comparator state that the first fillTable sorts by.
	 */
	@Override
	protected TableColumn[] createColumns()
	{
		// comparator column 3 sorts by the run date
		comparator.setColumn(JobTableComparator.JOB_RUN_DATE);
		comparator.setDirection(JobTableComparator.DESCENDING);
				
		// The name column uses default alignment and the other four are right-aligned.
		TableColumn[] columns = 
		{
				new TableColumn(table, SWT.NONE),
				new TableColumn(table, SWT.RIGHT),
				new TableColumn(table, SWT.RIGHT),
				new TableColumn(table, SWT.RIGHT),
				new TableColumn(table, SWT.RIGHT)
		};

		columns[0].setText(Messages.RecentlyRunJobsComposite_TABLE_HEADERNAME);
		columns[0].addSelectionListener(createSelectionAdapter(comparator, JobTableComparator.JOB_NAME));
		columns[1].setText(Messages.RecentlyRunJobsComposite_TABLE_HEADERSTART_TIME);
		columns[1].addSelectionListener(createSelectionAdapter(comparator, JobTableComparator.JOB_RUN_DATE));
		columns[2].setText(Messages.RecentlyRunJobsComposite_TABLE_HEADERCOMPARE_INDEX);
		columns[2].addSelectionListener(createSelectionAdapter(comparator, JobTableComparator.JOB_COMPARE_INDEX));
		columns[3].setText(Messages.RecentlyRunJobsComposite_TABLE_HEADERHOST);
		columns[3].addSelectionListener(createSelectionAdapter(comparator, JobTableComparator.JOB_HOST));
		columns[4].setText(Messages.RecentlyRunJobsComposite_TABLE_HEADERRUN_BY);
		columns[4].addSelectionListener(createSelectionAdapter(comparator, JobTableComparator.JOB_RUN_BY));
		
		return columns;
	}
	
	/**
	 * The comparator and column id are bound into the adapter, so each header click sorts by its
	 * own column. The direction flips on every click, even when the column changes.
	 */
	private SelectionAdapter createSelectionAdapter(final JobTableComparator comparator, final int columnId)
	{
		return new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				comparator.setColumn(columnId);
				comparator.reverseDirection();
				fillTable(table);
			}
		};
	}
	
	@Override
	protected void fillTable(Table table)
	{
		// Redraw is off during the rebuild, and removeAll clears the old rows so a re-sort does
		// not duplicate them.
		table.setRedraw(false);
		table.removeAll();
		
		// In-place sort of the shared list, so later refills start from this order.
		Collections.sort(jobs, comparator);
		for (WelcomeJob job : jobs)
		{
			TableItem item = new TableItem(table, SWT.NONE);
			
			// Attaches the WelcomeJob to the row so a selected row can be mapped back to its job.
			item.setData(job);
			
			item.setText(0, job.getJobName());
			item.setImage(job.getImage());

			DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault());
			item.setText(1, dateFormat.format(job.getRunDate()));
			
			NumberFormat format = NumberFormat.getPercentInstance();
			// A compare index of -1 marks a run without a comparison and shows the not-applicable
			// text.
			if (job.getCompareIndex() == -1)
			{
				item.setText(2, Messages.RecentlyRunJobsComposite_NOTAPPLICABLE);
			}
			else
			{
				// The index is treated as a number out of 100: 87 becomes 0.87, which the percent
				// format shows as "87%" in an English locale.
				item.setText(2, format.format(job.getCompareIndex() / 100D));
			}
			item.setText(3, job.getHost());
			item.setText(4, job.getRunBy());
		}
		table.setRedraw(true);
	}
}
