/*
 * Shows one comparison run as a vertical stack of labels (source, target, start time,
 * remaining-time estimate, elapsed time, current object) above a one-cell progress table. The job
 * is fixed at construction, while the version arrives later through setVersion, which refills the
 * labels; until then, or with a null job, only the prefixes show. During a run, callers push
 * updates through comparisonProgress, setEstimatedTime and setCompletionPercent, and
 * clearAfterComparison blanks the current-object line. The progress cell is drawn by a
 * ProgressRenderer from the percent held in the inner content provider.
 */
package com.lanronia.change.schema.comparison.editor.results;

import com.lanronia.change.common.jobs.estimator.TimeEstimationTextGenerator;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.ui.swttable.TableCellRenderer;
import com.lanronia.change.common.ui.table.AbstractTableDescriptor;
import com.lanronia.change.common.ui.table.ChangeTableColumn;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.ui.SchemaUIImageRegistry;
import com.lanronia.change.schema.ui.editor.results.summary.ProgressRenderer;
import com.lanronia.change.util.TimeFormat;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The composite showing the overall job summary (source /target / start time /
 * elapsed time / and processed object)
 */

public class SummaryComposite extends Composite {
	public static final int PROGRESS_BAR_CANCELED_STATUS = 300;
    public static final int PROGRESS_BAR_FAILED_STATUS = 200;
	public static final int PROGRESS_BAR_DONE_STATUS = 100;

	/**
	 * Each label text is rebuilt from these prefixes, so repeated updateInfo calls never pile up
	 * text.
	 */
	private String sourceNamePrefix = Messages.ResultsPage_SourceLabel;
	private String targetNamePrefix = Messages.ResultsPage_TargetLabel;
	private String startTimePrefix = Messages.ResultsPage_StartTimeLabel;
	private String elapsedTimePrefix = Messages.ResultsPage_ElapsedTime;

	private Label sourceLabel;
	private Label targetLabel;
	private Label startTimeLabel;
	private Label elapsedTimeLabel;
	private Label currentProcessedObjectLabel;
	private Label estimatedTimeLabel;
	
	/**
	 * Fixed for the composite's lifetime; when null, updateInfo shows prefixes only.
	 */
	private SchemaComparisonJob job;
	/**
	 * Null until setVersion is called.
	 */
	private SchemaComparisonVersion version;
	private final FormToolkit formToolkit;
	private ProgressBarTableContentProvider progressBarTableContentProvider;
	private TableViewer progressBarViewer;
	private TimeEstimationTextGenerator timeEstimationTextGenerator = new TimeEstimationTextGenerator();
	
	/**
	 * Creates the composite with its summary labels and progress bar.
	 * 
	 * @param parent
	 * @param style
	 * @param job
	 * @param formToolkit
	 */
	public SummaryComposite(Composite parent, int style, SchemaComparisonJob job, FormToolkit formToolkit) {
		super(parent, style);
		this.job = job;
		this.formToolkit = formToolkit;
		setBackground(parent.getBackground());
		init();
	}

	private void init() {
		// A default GridLayout has one column, so the labels stack in creation order; zero margins
		// keep them flush with the parent.
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		this.setLayout(layout);
		
		this.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// add labels
		sourceLabel = createLabel(sourceNamePrefix);
		targetLabel = createLabel(targetNamePrefix);
		startTimeLabel = createLabel(startTimePrefix);
		// Created empty; it gets text only when setEstimatedTime receives a positive value.
		estimatedTimeLabel = createLabel(""); //$NON-NLS-1$
		elapsedTimeLabel = createLabel(elapsedTimePrefix);
		currentProcessedObjectLabel = createLabel(""); //$NON-NLS-1$

		// Added after the labels so the progress table sits below them and, filling and grabbing
		// both ways, takes the remaining space.
		addProgressBar();
	}

	private void addProgressBar() {
		ProgressBarTableDescriptor progressBarDescriptor = new ProgressBarTableDescriptor();
		final Table progressBarTable = UIUtil.createInvisibleTable(this, formToolkit, progressBarDescriptor);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		progressBarTable.setLayoutData(data);

		progressBarTable.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clears every selection so the single progress row never shows a selection
				// highlight.
				progressBarTable.deselectAll();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// add renderer
		TableCellRenderer summaryTableRenderer = new TableCellRenderer(
				progressBarTable);
		
		Image success = SchemaUIImageRegistry.getImage(SchemaUIImageRegistry.ICON_SUCCESS);
		Image error = SchemaUIImageRegistry.getImage(SchemaUIImageRegistry.ICON_ERROR);
		
		// The renderer receives the success, error and canceled images and messages; the error
		// image is reused for the canceled state.
		summaryTableRenderer.addCellRendererItem(new ProgressRenderer(0, 0, success,
                Messages.ResultsPage_Done, error, Messages.ResultsPage_Error, error, Messages.ResultsPage_Canceled));

		this.progressBarViewer = UIUtil.createTableViewer(progressBarTable,
				progressBarDescriptor);

		progressBarTableContentProvider = new ProgressBarTableContentProvider();
		progressBarViewer.setContentProvider(progressBarTableContentProvider);

		// Text and images are null because the cell's look comes from the renderer.
		progressBarViewer.setLabelProvider(new ITableLabelProvider() {

			@Override
			public void removeListener(ILabelProviderListener listener) {
			}

			@Override
			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			@Override
			public void dispose() {
			}

			@Override
			public void addListener(ILabelProviderListener listener) {
			}

			@Override
			public String getColumnText(Object element, int columnIndex) {
				return null;
			}

			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}
		});
		// The content provider ignores the input value; setting any input makes the viewer fetch
		// its single row.
		progressBarViewer.setInput(0);

	}
	
	private Label createLabel(String text) {
		Label l = new Label(this, SWT.NONE);
		l.setText(text);
		l.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return l;
	}

	public void setVersion(SchemaComparisonVersion version) {
		this.version=version;
		updateInfo();
	}

	public void updateInfo() {
		// case of no job or no versions
		if (job == null || version == null) {
			sourceLabel.setText(sourceNamePrefix);
			targetLabel.setText(targetNamePrefix);
			startTimeLabel.setText(startTimePrefix);
			elapsedTimeLabel.setText(elapsedTimePrefix);		
			clearAfterComparison();
			return;
		}

		// Find how many targets
		List<ChangeJobItem<?>> targets = job.getTargetItems();
		int targetSize = targets.size();
		// One target shows its own name; any other count, zero included, shows the formatted
		// count, e.g. three targets give ResultsPage_Targets with 3.
		String targetString = targetSize == 1 ? targets.get(0).getName()
				: MessageFormat
						.format(Messages.ResultsPage_Targets, targetSize);

		// The source name comes from the version's result detail, which must be non-null here.
		sourceLabel.setText(new StringBuilder(String.valueOf(sourceNamePrefix)).append(version.getChangeJobResultDetail().getSource().getName()).toString());
		targetLabel.setText(new StringBuilder(String.valueOf(targetNamePrefix))
				.append(targetString).toString());
		startTimeLabel.setText(new StringBuilder(String.valueOf(startTimePrefix)).append(
				format(version.getRunDate())).toString());
		// A stored elapsed time is used when present; otherwise the time since the run date, e.g.
		// a run started 90,000 ms ago passes 90000 to formatElapsed. The run date must be
		// non-null.
		elapsedTimeLabel.setText(new StringBuilder(String.valueOf(elapsedTimePrefix))
				.append(TimeFormat
						.formatElapsed((version.getRunElapsedTime() != null ? version
								.getRunElapsedTime() : (System
								.currentTimeMillis() - version.getRunDate()
								.getTime())))).toString());
	}

	private String format(Date date) {
		// Uses the default locale's date-time style.
		return DateFormat.getDateTimeInstance().format(date);
	}
	
	public void comparisonProgress(String currentObjectText){
		currentProcessedObjectLabel.setText(currentObjectText);
		
	}
	
	public void clearAfterComparison() {
		// The null and disposed checks make this a no-op once the label is gone.
		if (currentProcessedObjectLabel != null
				&& !currentProcessedObjectLabel.isDisposed()) {
			currentProcessedObjectLabel.setText(""); //$NON-NLS-1$
		}
	}

	public void setCompletionPercent(int progressPercent) {
		// Stores the percent and then refreshes, so the viewer re-reads getElements and the
		// renderer redraws with the new value.
		progressBarTableContentProvider.setProgressPercent(progressPercent);
		progressBarViewer.refresh();
	}
	
	
	public void setEstimatedTime(long milliseconds)
	{
		// Zero or negative clears both text and tooltip. A positive value shows the generated text
		// plus a tooltip in whole seconds, e.g. 12,500 ms shows 12 through integer division.
		if(milliseconds>0)
		{
			estimatedTimeLabel.setText(Messages.bind(Messages.ResultsPage_TimeRemaining, timeEstimationTextGenerator.generateText(milliseconds)));
			estimatedTimeLabel.setToolTipText(Messages.bind(Messages.ResultsPage_EstimatedSeconds, milliseconds/1000));
		}
		else
		{
			estimatedTimeLabel.setText("");
			estimatedTimeLabel.setToolTipText("");
		}
	}

	/**
	 * A table descriptor for the progress bar
	 * 
	 */
	private class ProgressBarTableDescriptor extends AbstractTableDescriptor {

		/**
		 * Width of the single column that holds the progress cell.
		 */
		private static final int CELL_DEVAULT_WIDTH = 475;

		@Override
		protected void initDescriptor() {
			columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, null,
					CELL_DEVAULT_WIDTH, false, SWT.LEFT, 0,
					false));
		}

		@Override
		public int getDefaultSortColumn() {
			return 0;
		}

	}

	private class ProgressBarTableContentProvider implements
			IStructuredContentProvider {
		/**
		 * Written by setProgressPercent and read by getElements; starts at 0.
		 */
		private int progressPercent;

		ProgressBarTableContentProvider() {
			progressPercent = 0;
		}

		@Override
		public Object[] getElements(Object inputElement) {
			// Always returns exactly one row, an Object array wrapping the current percent,
			// whatever the input.
			return new Object[] { new Object[] { progressPercent } };
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		public void setProgressPercent(int progressPercent) {
			this.progressPercent = progressPercent;
		}
	}
}
