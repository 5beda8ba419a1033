/*
 * Shows the outcome of a data-masking run on an editor page: a summary of start time, elapsed
 * time, finished-task count and a progress bar, a pair of report links, and a table of the run and
 * its tasks. A caller passes either a task-chain run or a single-task run, plus the table mapping,
 * to one of the two update methods. That stores the run, seeds the table rows and starts a
 * background job that polls the engine. Each poll rebuilds the shared row vector and the result
 * object, then pushes them to the widgets on the UI thread. The report links read that same
 * result, and clicking a task's error cell opens its log messages in a dialog.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.export.AbstractViewReportListener;
import com.lanronia.change.common.ui.export.ExportReportListener;
import com.lanronia.change.common.ui.export.LinkDescriptor;
import com.lanronia.change.common.ui.export.ReportComposite;
import com.lanronia.change.common.ui.export.ReportCompositeDescriptor;
import com.lanronia.change.common.ui.swttable.CheckColumnClickListener;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.masker.dataset.editor.dialogs.LogErrorDialog;
import com.lanronia.change.masker.dataset.editor.report.DataMaskerHtmlExport;
import com.lanronia.change.masker.dataset.editor.report.DataMaskerResult;
import com.lanronia.change.masker.dataset.editor.utils.DatasetUtils;
import com.lanronia.change.masker.datasources.utils.EngineUtils;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.util.TimeFormat;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dt.console.communication.accessor.LogAccessor;
import com.lanronia.dt.console.communication.accessor.TaskAccessor;
import com.lanronia.dt.console.communication.accessor.TaskChainAccessor;
import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.LogInfo;
import com.lanronia.dt.console.communication.dataobjects.LogInfoWrapper;
import com.lanronia.dt.console.communication.dataobjects.MessageTypeFilter;
import com.lanronia.dt.console.communication.dataobjects.TaskChainRunInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskInfo;
import com.lanronia.dt.console.communication.dataobjects.task.TaskProgress;
import com.lanronia.dt.console.communication.dataobjects.taskchain.DetailedTaskChainRunInfo;
import com.lanronia.dt.console.communication.dataobjects.taskchain.TaskChainTaskInstanceInfo;
import com.lanronia.dt.console.communication.socket.ServerHandle;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Provides a summary for the job, and a link to the full report.
 */
public class ResultsPage extends ChangeJobBasePage implements SelectionListener {
	public static final String PAGE_ID = "com.lanronia.change.masker.dataset.editor.ResultsPage"; //$NON-NLS-1$

	private static final Logger LOG = Logger.getLogger(ResultsPage.class);

	/**
	 * Stays null until createResultsSection runs; the update methods, the poll and widgetSelected
	 * all check for null, so a run can be handed over before the page's controls exist.
	 */
	private TableViewer mViewer = null;

	private Table mTable = null;

	private TableLayout mTableLayout = null;

	private Button btnRefresh = null;

	private Label lblStartTime = null;

	private Label lblElapsedTime = null;

	private Label lblTablesExtracted = null;
	
	private ProgressBar progressBar = null;

	private ReportComposite reportComposite = null;

	/**
	 * Holds either a TaskChainRunInfo or a TaskInfo, and its runtime type decides which engine
	 * accessor a poll or refresh uses. Polls replace it with the freshly fetched object, so later
	 * polls start from the newest run info.
	 */
	private Object runInfo = null;

	/**
	 * Rows of the results table. The run itself is always first, followed by its per-task entries
	 * for chains. The update methods, the background poll (off the UI thread), widgetSelected and
	 * the content provider all read or refill this one vector.
	 */
	private Vector<Object> tableData = new Vector<Object>();

	/**
	 * Resolves source and target names for each task row, and its size is the progress bar's
	 * maximum, so it must be set before the first poll posts its UI update.
	 */
	private EMap<String, TableMapping> taskMapping = null;

	/**
	 * Created only in the constructor and never reassigned. Polls refill it, and both report link
	 * listeners hand it out as their input.
	 */
	private DataMaskerResult result = null;

	/**
	 * Height hint shared by the summary and results sections so the two line up.
	 */
	private final int topHeight = 187;

	/**
	 * Width hint shared by the summary and results sections.
	 */
	private final int summaryWidth = 400;

	static final String P_NAME = Messages.ResultsPage_NAME;

	static final String P_SOURCE = Messages.ResultPage_SOURCE;

	static final String P_TARGET = Messages.ResultPage_TARGET;

	static final String P_STARTTIME = Messages.ResultsPage_STARTTIME;

	static final String P_ENDTIME = Messages.ResultsPage_ENDTIME;

	static final String P_STATUS = Messages.ResultsPage_STATUS;

	static final String P_LOGS = Messages.ResultsPage_LOGS;

	static final String P_ROWS = Messages.ResultsPage_ROWS;

	static final String P_ERROR = Messages.ResultsPage_Error;

	/**
	 * Column order of the results table. The indices match the cases in
	 * ViewLabelProvider.getColumnText, and index 7 (P_ERROR) is the clickable error column.
	 */
	static final String[] COLCOLUMNS = { P_NAME, P_SOURCE, P_TARGET, P_STARTTIME, P_STATUS, P_ROWS,
			P_ENDTIME, P_ERROR };

	/**
	 * Delegates with a null editor.
	 */
	public ResultsPage() {
		this(null);
	}

	public ResultsPage(ChangeEditor editor) {
		super(editor, PAGE_ID, Messages.ResultsPage_TabName, true);
		// Built here so that report links and polls find a result even before any run is handed
		// over.
		result = new DataMaskerResult(getChangeJob());
	}

	/**
	 * Lays out one column holding, from top to bottom, the summary, the report links and the
	 * results table, inside a composite with a 600 by 500 size hint. The empty form part is
	 * registered with the managed form.
	 */
	protected void createContent(IManagedForm managedForm, Composite parent) {
		managedForm.addPart(new AbstractFormPart() {
		});

		GridLayout layout = new GridLayout(1, false);
		layout.verticalSpacing = 10;
		parent.setLayout(layout);

		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		parent.setLayoutData(data);

		Composite composite = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.widthHint = 600;
		data.heightHint = 500;
		composite.setLayoutData(data);

		createSummarySection(managedForm, composite);

		createReportSection(managedForm, composite);

		createResultsSection(managedForm, composite);
	}

	/**
	 * Builds the results section around an eight-column table, one column per COLCOLUMNS entry,
	 * each 100 pixels wide and resizable.
	 */
	private void createResultsSection(IManagedForm managedForm, Composite comp) {
		Section sectionSummary = managedForm.getToolkit().createSection(comp, Section.COMPACT | Section.TITLE_BAR);
		sectionSummary.setLayout(new GridLayout());
		GridData data = new GridData(SWT.FILL, SWT.FILL, false, false);
		data.heightHint = topHeight;
		data.widthHint = summaryWidth;
		sectionSummary.setLayoutData(data);
		sectionSummary.setText(Messages.ResultsPage_Results);

		Composite composite = managedForm.getToolkit().createComposite(sectionSummary);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		sectionSummary.setClient(composite);

		mTable = new Table(composite, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		mTable.setLinesVisible(true);
		mViewer = new TableViewer(mTable);

		// Set up the table layout
		mTableLayout = new TableLayout();
		mTable.setLayout(mTableLayout);
		mTable.setHeaderVisible(true);

		// Create the columns
		for (int i = 0; i < COLCOLUMNS.length; i++) {
			TableColumn tc = new TableColumn(mTable, SWT.NONE, i);
			tc.setText(COLCOLUMNS[i]);
			tc.setResizable(true);
			ColumnLayoutData ldata = new ColumnPixelData(100);
			mTableLayout.addColumnData(ldata);
		}
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.verticalSpan = 3;
		mTable.setLayoutData(gd);

		mViewer.setContentProvider(new ViewContentProvider());
		mViewer.setLabelProvider(new ViewLabelProvider());

		// clicks on the error column open the task's log messages
		ErrorMouseListener listener = new ErrorMouseListener();
		// Column index 7 is the error column. With whole-cell clicking on, a click anywhere in
		// that cell reaches ErrorMouseListener.
		CheckColumnClickListener clickListener = new CheckColumnClickListener(mTable,
				listener, 16, new int[] { 7 });
		clickListener.setWholeCellClickable(true);

		// runInfo may still be null here. That is harmless because the content provider ignores
		// the viewer input and always reads tableData.
		mViewer.setInput(runInfo);
	}

	/**
	 * Builds the export and view-report links. Both read the shared result object.
	 */
	private void createReportSection(IManagedForm managedForm, Composite comp) {
		Composite parent = managedForm.getToolkit().createComposite(comp);

		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		reportComposite = new ReportComposite(parent, managedForm, SWT.NONE);

		ReportCompositeDescriptor descriptor = new ReportCompositeDescriptor();
		descriptor.addLinkDescriptor(new LinkDescriptor(Messages.ResultsPage_ExportResults,
				new ExportLinkListener(), CommonImageRegistry.getImage(CommonImageRegistry.IMG_EXPORT_WIZ)));
		descriptor.addLinkDescriptor(new LinkDescriptor(Messages.ResultsPage_ViewReport,
				new ViewReportLinkListener(), MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_RESULTS)));
		reportComposite.setReportCompositeDescriptor(descriptor);
		reportComposite.build();

		reportComposite.setBackground(comp.getBackground());
		// Hidden until a poll sees a Completed or Aborted state, so reports are offered only for a
		// finished run.
		reportComposite.setVisible(false);
	}

	/**
	 * Lays out label and value pairs in a two-column grid. Only the value labels and the progress
	 * bar are kept in fields, because the poll fills them later.
	 */
	private void createSummarySection(IManagedForm managedForm, Composite parent) {
		Section sectionSummary = managedForm.getToolkit().createSection(parent,
				Section.COMPACT | Section.TITLE_BAR);
		sectionSummary.setLayout(new GridLayout());
		GridData data = new GridData(SWT.FILL, SWT.FILL, false, false);
		data.heightHint = topHeight;
		data.widthHint = summaryWidth;
		sectionSummary.setLayoutData(data);
		sectionSummary.setText(Messages.ResultsPage_Summary);

		Composite summaryComp = managedForm.getToolkit().createComposite(sectionSummary);
		summaryComp.setLayout(new GridLayout(2, false));
		summaryComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		sectionSummary.setClient(summaryComp);

		Label timestampLabel = new Label(summaryComp, SWT.NONE);
		timestampLabel.setText(Messages.StartTimeLabel);

		lblStartTime = new Label(summaryComp, SWT.NONE);
		lblStartTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label elapsedTime = new Label(summaryComp, SWT.NONE);
		elapsedTime.setText(Messages.ElapsedTimeLabel);

		lblElapsedTime = new Label(summaryComp, SWT.NONE);
		lblElapsedTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Label tablesExtracted = new Label(summaryComp, SWT.NONE);
		tablesExtracted.setText(Messages.TablesExtractedLabel);

		lblTablesExtracted = new Label(summaryComp, SWT.NONE);
		lblTablesExtracted.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		progressBar = new ProgressBar(summaryComp, SWT.HORIZONTAL);
	}

	public void clearResults() {
	}

	/**
	 * Returns true only when the server type equals SYBASE. It is static and uses no page state.
	 */
	public static boolean shouldStopOnError(ServerIdentifier system) {
		if ((system.getServerType()).equals(EnumServerType.SYBASE))
			return true;
		else
			return false;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	public void disposeResults() {
	}

	/**
	 * Entry point for chain runs. It resets the rows to the chain alone, clears items already
	 * drawn in the table, then starts polling, which fills in the per-task rows.
	 */
	public void update(TaskChainRunInfo chainRunInfo, EMap<String, TableMapping> tskMap) {
		runInfo = chainRunInfo;
		taskMapping = tskMap;
		
		tableData.removeAllElements();
		tableData.add(chainRunInfo);

		if (mViewer != null) {
			// Existing items are removed before new input is set, so rows from an earlier run do
			// not linger.
			mViewer.getTable().removeAll();
			mViewer.setInput(tableData);
			mViewer.refresh();
		}
		refreshAndUpdate();
	}
	
	
	/**
	 * Polls the engine in a background job until the run is completed or aborted, a poll fails,
	 * the job is cancelled or the page's widgets are disposed (the editor closed), pushing the
	 * current state to the UI after each poll.
	 */
	private void refreshAndUpdate() {
		// Each call schedules a new polling job and does not stop one already running. The job
		// ends when the polled status reads Completed or Aborted, when a poll throws (the job then
		// reports that failure), when it is cancelled or once the page's widgets are disposed.
		Job job = new Job("Refresh Status") {

			protected IStatus run(IProgressMonitor monitor) {
				if (runInfo != null) {
				boolean taskCompleted = false;
				String status = "";
				// One pass per poll. The status is kept from the previous pass, so a pass that
				// returns nothing keeps the earlier status and the loop polls again.
				// Only the single-task branch sleeps (2000 ms) between polls.
				while (!taskCompleted && !monitor.isCanceled() && (progressBar == null || !progressBar.isDisposed())) {
					int noOfTasks = 0;
					
				try {
					// Fetches the run by chain name and execution id. Rows become the chain
					// followed by one TaskProgress per task, and noOfTasks counts the tasks whose
					// state is Completed or Aborted. For example, with states Completed, Running
					// and Aborted, the count is 2. The loop's end is still decided by the chain's
					// own status, not by this count.
					if (runInfo != null && runInfo instanceof TaskChainRunInfo) {
						TaskChainRunInfo rInfo = (TaskChainRunInfo) runInfo;
						TaskChainAccessor acc = new TaskChainAccessor();
						String chainName = rInfo.getTaskChainName();
						TaskChainRunInfo detRunInfo = acc.getTaskChainRunInfo(EngineUtils
								.getDTEngineServerHandle(), chainName, rInfo
								.getTaskChainExecutionId());
						// On a null reply, the rows, result and status from the previous pass stay
						// as they were.
						if (detRunInfo != null) {
							tableData.removeAllElements();
							runInfo = detRunInfo;
							tableData.add(runInfo);
							TaskProgress[] taskInfoList = detRunInfo.getTaskProgressInfo();
							if (result != null) {
								result.setResults(taskInfoList, taskMapping);
							}
							status = detRunInfo.getTaskChainStatus();
							if (taskInfoList != null) {
								for (int i = 0; i < taskInfoList.length; i++) {
									tableData.add(taskInfoList[i]);
									String taskState = taskInfoList[i].getExecStatus();
									if (isStateCompleted(taskState)) {
										noOfTasks = noOfTasks + 1;
									}
								}
							}
						}
					} else if (runInfo != null && runInfo instanceof TaskInfo) {
						TaskInfo taskRunInfo = (TaskInfo) runInfo;
						String taskName = taskRunInfo.getTaskId();
						int execId = taskRunInfo.getTaskExecutionId();
						TaskAccessor acc = new TaskAccessor();
						ServerHandle handle = EngineUtils.getDTEngineServerHandle();
						TaskInfo[] infos = acc.getTasksDetails(handle, taskName);
						// If this sleep is interrupted, the InterruptedException reaches the catch
						// below, so the job ends with an error status.
						Thread.sleep(2000);
						if (infos != null) {
							for (int i = 0; i < infos.length; i++) {
								if (infos[i].getTaskExecutionId() == execId) {
									taskRunInfo = infos[i];
									break;
								}
							}
						}
						tableData.removeAllElements();
						tableData.add(taskRunInfo);
						if (result != null) {
							result.setResults(taskRunInfo, taskMapping);
						}
						// Unlike the chain branch, which reads the chain status, this reads the
						// task's own state string.
						status = taskRunInfo.getStateAsString();
						
						if (isStateCompleted(status))
							noOfTasks = noOfTasks + 1;
					}
					} catch (Exception e1) {
						LOG.error(e1.getLocalizedMessage(), e1);
						return new Status(IStatus.ERROR, ResultsPage.class.getPackage().getName(), e1.getLocalizedMessage(), e1);
					}
					// Copies into finals for the runnable below. The runnable runs later on the UI
					// thread and reads tableData as it is at that moment.
					final int taskCount = noOfTasks;
					final String state = status;
					// SWT widgets may only be touched on the display thread, so every widget
					// change from this background job goes through asyncExec.
					Display.getDefault().asyncExec(new Runnable() {

						@Override
						public void run() {
							// A poll that ends after the editor closed finds the widgets disposed.
							if (progressBar != null && progressBar.isDisposed()) {
								return;
							}
							if (progressBar != null) {
								progressBar.setMinimum(0);
								// The maximum is the number of mapped tables and the selection is
								// the finished-task count. With 5 mappings and 2 finished tasks,
								// the bar shows 2 of 5.
								progressBar.setMaximum(taskMapping.size());
								progressBar.setSelection(taskCount);
							}
							if (mViewer != null) {
								mViewer.setInput(tableData);
								mViewer.refresh();
							}
							if (result != null) {
								lblStartTime.setText(result.getStartTime().toString());
								lblElapsedTime.setText(TimeFormat.formatElapsed(result.getElapsedTime()));
								// Shows the same Completed-or-Aborted task count that drives the
								// progress bar.
								lblTablesExtracted.setText(new StringBuilder(String.valueOf(taskCount)).toString());
							}
							if (isStateCompleted(state)) {
								reportComposite.setVisible(true);
							}
						}
					});
					// Checks the same status passed to the runnable, so the loop stops on the pass
					// that reveals the report links.
					if (isStateCompleted(status))
						taskCompleted = true;
				}
				
			}
			// Returns CANCEL only if cancelled. Otherwise it returns OK, including when runInfo
			// was null and no poll ran, or when the loop stopped because the widgets were
			// disposed.
			return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
		}
	};
		job.schedule();
	}

	/**
	 * Case-insensitive match on Completed or Aborted, and null gives false. An aborted run
	 * therefore counts as finished for the task count, for ending the poll and for showing the
	 * report links.
	 */
	private boolean isStateCompleted(String status) {
		if (status != null && (status.equalsIgnoreCase("Completed") || status.equalsIgnoreCase("Aborted"))) {
			return true;
		}
		return false;
	}

	/**
	 * Entry point for single-task runs. It seeds the table with the task alone, then starts
	 * polling.
	 */
	public void update(TaskInfo taskInfo, EMap<String, TableMapping> tskMap) {
		runInfo = taskInfo;
		taskMapping = tskMap;
		
		tableData.removeAllElements();
		tableData.add(taskInfo);

		if (mViewer != null) {
			mViewer.getTable().removeAll();
			mViewer.setInput(tableData);
			mViewer.refresh();
		}
		refreshAndUpdate();
	}

	/**
	 * ContentProvider class
	 */
	class ViewContentProvider implements IStructuredContentProvider {
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			// do nothing
		}

		public void dispose() {
		}

		public Object[] getElements(Object parent) {
			ArrayList<Object> list = new ArrayList<Object>();
			if (tableData != null) {
				list.addAll(tableData);
			}
			return list.toArray();
		}
	}

	/**
	 * LabelProvider class
	 */
	class ViewLabelProvider extends LabelProvider implements ITableLabelProvider {
		/**
		 * SHORT date and time in the default locale, used for every start and end time column.
		 */
		private DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT,
				DateFormat.SHORT);

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			// The chain row supplies only name, start time, status and end time. An end time is
			// shown only once the engine reports one.
			if (element instanceof TaskChainRunInfo) {
				TaskChainRunInfo chainInfo = (TaskChainRunInfo) element;
				switch (columnIndex) {
				case 0:
					return chainInfo.getTaskChainName();
				case 1:
					return "";
				case 2:
					return "";
				case 3:
					return formatter.format(chainInfo.getTaskChainStartTime());
				case 4:
					return chainInfo.getTaskChainStatus();
				case 5:
					return "";
				case 6:
					return chainInfo.getTaskChainEndTime() == null ? "" : formatter.format(chainInfo
							.getTaskChainEndTime());
				case 7:
					return "";
				}
			} else if (element instanceof TaskChainTaskInstanceInfo) {
				TaskChainTaskInstanceInfo tcInfo = (TaskChainTaskInstanceInfo) element;
				switch (columnIndex) {
				case 0:
					return "";
				case 1:
					return DatasetUtils.getTaskName(tcInfo.getTaskInfo().getTaskId(), tcInfo
							.getTaskInstanceId(), true, taskMapping);
				case 2:
					return DatasetUtils.getTaskName(tcInfo.getTaskInfo().getTaskId(), tcInfo
							.getTaskInstanceId(), false, taskMapping);
				case 3:
					return formatter.format(tcInfo.getTaskInfo().getStartTime());
				case 4:
					return tcInfo.getTaskInfo().getStateAsString();
				case 5:
					return "";
				case 6:
					return tcInfo.getTaskInfo().getEndTime() == null ? "" : formatter
							.format(tcInfo.getTaskInfo().getEndTime());
				case 7:
					return "";
				}
			} else if (element instanceof TaskProgress) {
				TaskProgress tcInfo = (TaskProgress) element;
				switch (columnIndex) {
				case 0:
					return "";
				case 1:
					return DatasetUtils.getTaskName(tcInfo.getTaskId(), tcInfo.getTaskInstanceId(), true, taskMapping);
				case 2:
					return DatasetUtils.getTaskName(tcInfo.getTaskId(), tcInfo.getTaskInstanceId(), false, taskMapping);
				case 3:
					return "";
				case 4:
					return tcInfo.getExecStatus();
				case 5:
					return new StringBuilder(String.valueOf(tcInfo.getOutputRowCount())).toString();
				case 6:
					return "";
				// Matches "Aborted" exactly and case-sensitively, unlike isStateCompleted, so only
				// such rows show the View Error text that invites a click.
				case 7: {
					String status = tcInfo.getExecStatus();
					if (status != null && status.equals("Aborted"))
						return "View Error";
					return "";
				}
				}
			} else if (element instanceof TaskInfo) {
				TaskInfo info = (TaskInfo) element;
				switch (columnIndex) {
				case 0:
					return getChangeJob().getName();
				case 1:
					return DatasetUtils.getTaskName(info.getTaskId(), "", true, taskMapping);
				case 2:
					return DatasetUtils.getTaskName(info.getTaskId(), "", false, taskMapping);
				case 3:
					return formatter.format(info.getStartTime());
				case 4:
					return info.getStateAsString();
				case 6:
					return info.getEndTime() == null ? "" : formatter
							.format(info.getEndTime());
				}
			}
			return "";
		}
	}

	/**
	 * The page reports no progress support of its own.
	 */
	public boolean supportsProgress() {
		return false;
	}

	public String getInstructionMessage() {
		return null;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Only clicks on btnRefresh are acted on. A refresh does one engine fetch and redraws the
	 * table, but it does not touch result, the summary labels or the progress bar.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.widget == btnRefresh) {
			// Uses getTaskChainExecInfo, not the poll's getTaskChainRunInfo, so the rows after the
			// chain are TaskChainTaskInstanceInfo entries rather than TaskProgress. Any exception
			// is only logged.
			if (runInfo != null && runInfo instanceof TaskChainRunInfo) {
				try {
					TaskChainRunInfo rInfo = (TaskChainRunInfo) runInfo;
					TaskChainAccessor acc = new TaskChainAccessor();
					String chainName = rInfo.getTaskChainName();
					DetailedTaskChainRunInfo detRunInfo = acc.getTaskChainExecInfo(EngineUtils
							.getDTEngineServerHandle(), chainName, rInfo.getTaskChainExecutionId());
					if (detRunInfo != null) {
						tableData.removeAllElements();
						runInfo = detRunInfo.getTCRunInfo();
						tableData.add(runInfo);
						ArrayList taskInfoList = detRunInfo.getTaskInfoList();
						if (taskInfoList != null)
							tableData.addAll(taskInfoList);
					}
					if (mViewer != null) {
						mViewer.setInput(tableData);
						mViewer.refresh();
					}
				} catch (Exception e1) {
					LOG.error(e1.getLocalizedMessage(), e1);
				}
			} else if (runInfo != null && runInfo instanceof TaskInfo) {
				try {
					TaskInfo taskRunInfo = (TaskInfo) runInfo;
					String taskName = taskRunInfo.getTaskId();
					int execId = taskRunInfo.getTaskExecutionId();
					TaskAccessor acc = new TaskAccessor();
					ServerHandle handle = EngineUtils.getDTEngineServerHandle();
					TaskInfo[] infos = acc.getTasksDetails(handle, taskName);
					if (infos != null) {
						for (int i = 0; i < infos.length; i++) {
							if (infos[i].getTaskExecutionId() == execId) {
								taskRunInfo = infos[i];
								break;
							}
						}
					}
					tableData.removeAllElements();
					tableData.add(taskRunInfo);
					if (mViewer != null) {
						mViewer.setInput(tableData);
						mViewer.refresh();
					}
				} catch (DTConsoleException e1) {
					LOG.error(e1.getLocalizedMessage(), e1);
				}

			}

		}

	}

	/**
	 * The view-report link renders the shared result with the HTML exporter under the page's
	 * report name.
	 */
	private class ViewReportLinkListener extends AbstractViewReportListener {

		@Override
		public JasperExporter getExporter() {
			return new DataMaskerHtmlExport();
		}

		@Override
		public Object getInput() {
			return result;
		}

		@Override
		public String getReportName() {
			return Messages.ResultsPage_ReportName;
		}
	}

	/**
	 * The export link hands out the same result object as the view-report link.
	 */
	private class ExportLinkListener extends ExportReportListener {

		@Override
		public Object getInput() {
			return result;
		}

	}

	/**
	 * Receives clicks on the error column through CheckColumnClickListener. Only TaskProgress
	 * rows, which exist for chain runs, lead to a log fetch.
	 */
	private class ErrorMouseListener extends MouseAdapter {

		public void mouseUp(MouseEvent e) {
			Object obj = mViewer.getElementAt(e.y);
			if (obj instanceof TaskProgress) {
				try {
					TaskProgress tp = (TaskProgress) obj;
					LogAccessor acc = new LogAccessor();
					ServerHandle handle = EngineUtils.getDTEngineServerHandle();
					MessageTypeFilter filter = new MessageTypeFilter(true, true, false, false, false);
					// Fetches log entries for the task's id and execution id through the engine
					// handle. A dialog opens only when a wrapper comes back, and an engine error
					// is logged with no dialog shown.
					LogInfoWrapper logs = acc.getLogList(handle, tp.getTaskId(), tp.getTaskExecId(), filter, -1,
							0, false, true);
					if (logs != null) {
						LogInfo[] logInfos = logs.getLogInfo();
						LogErrorDialog dlg = new LogErrorDialog(logInfos);
						dlg.open();
					}
				} catch (DTConsoleException e1) {
					LOG.error(e1.getLocalizedMessage(), e1);
				}
			}
		}
	}

}
