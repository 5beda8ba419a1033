package com.lanronia.change.data.comparison.editor.results;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.export.AbstractViewReportListener;
import com.lanronia.change.common.ui.export.ExportReportListener;
import com.lanronia.change.common.ui.export.LinkDescriptor;
import com.lanronia.change.common.ui.export.ReportComposite;
import com.lanronia.change.common.ui.export.ReportCompositeDescriptor;
import com.lanronia.change.data.comparison.ComparisonOptions;
import com.lanronia.change.data.comparison.editor.DataChangeJobBasePage;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.action.DataSyncScriptUICallback;
import com.lanronia.change.data.comparison.editor.composites.SplitSectionComposite;
import com.lanronia.change.data.comparison.editor.results.rows.SelectedTableRow;
import com.lanronia.change.data.comparison.editor.results.table.CMKTable;
import com.lanronia.change.data.comparison.editor.results.table.ResultsOverviewTableModel;
import com.lanronia.change.data.comparison.editor.results.table.TableModel;
import com.lanronia.change.data.comparison.editor.results.table.TableSelectedTableModel;
import com.lanronia.change.data.comparison.util.CompareOptionsUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.export.result.detail.DataDetailResults;
import com.lanronia.change.data.export.result.detail.DataResultDetailHtmlExport;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.resolution.options.ResolutionOptionsUtil;
import com.lanronia.change.data.resolution.scriptgen.DataSyncScriptsManager;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.talon.ui.jobs.ETJob;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableCellSelectionAdapter;
import de.kupzog.ktable.KTableCellSelectionListener;

import java.util.Arrays;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.progress.UIJob;

/**
 * Database results page used to show all database results.
 * 
 */
public class DatabaseResultsPage extends DataChangeJobBasePage {

	/** Page ID for this page. */
	public static final String PAGE_ID = "com.lanronia.change.data.comparison.editor.results.DatabaseResultsPage"; //$NON-NLS-1$

	/** The currently selected table. */
	private IAtomComparisonResult selectedContainer;

	/** The selected table composite. */
	private Composite selectedTableComp;

	/** The results allRows button. */
	private Button allRows;

	/** The results mismatchedRows button. */
	private Button mismatchedRows;

	/** The results sourceRows button. */
	private Button sourceRows;

	/** The results targetRows button. */
	private Button targetRows;

	/** The results onlyTargetRows button. */
	private Button onlyTargetRows;

	/** The results onlySourceRows button. */
	private Button onlySourceRows;

	/** The Selected Source Table Model. */
	private TableSelectedTableModel selectedSourceTableModel;

	/** The target Table Model. */
	private TableSelectedTableModel selectedTargetTableModel;

	/** Currently selected data diff model. */
	private IDataDiffViewModel dataDiffViewModel;

	/** Results Overview Table. */
	private KTable resultsOverviewTable;

	/** Selected Source Table. */
	private KTable selectedSourceTable;

	/** Selected Target Table. */
	private KTable selectedTargetTable;

	/** Listener for selected tables scroll bars. */
	private SyncedScrollListener syncListener;

	/** Hyperlink to resolve selected rows to the right. */
	private ImageHyperlink resolveSelectedRight;

	/** Hyperlink to resolve selected rows to the left. */
	private ImageHyperlink resolveSelectedLeft;

	/** Hyperlink to clear selection. */
	private ImageHyperlink clearSelected;

	/** Hyperlink to generate SQL. */
	private ImageHyperlink genSQLLink;

	/** The report composite. */
	private ReportComposite reportComposite;

	/** Icon label for selected source table. */
	private Label selectedSourceImageLabel;

	/** Label for the selected source table. */
	private Label selectedSourceLabel;

	/** Icon label for selected target table. */
	private Label selectedTargetImageLabel;

	/** Label for the selected target table. */
	private Label selectedTargetLabel;

	/** Current comparison result shown in this page. */
	private IAtomContainerComparisonResult comparisonResult;

	/** Height of table in top portion in pixels. */
	private final int topTableHeight = 160;

	/** Max label length. */
	private final int maxLabelLength = 70;

	/** Current result set. */
	private IDataComparisonResult allResults;

	/** Current comparison options. */
	private ComparisonOptions comparisonOptions;

	/** Model change listener. */
	private DataDiffView.IDiffViewModificationListener diffListener;

	/** Duplicate rows validator. */
	private DuplicateRowValidator duplicateRowValidator;

	/** Split section composite. */
	private SplitSectionComposite sections;

	/** Height of top section in pixels. */
	private final int topSectionHeight = 40;

	/** Height of top section in pixels for saved results. */
	private final int topSectionSavedHeight = 90;

	/** Model for the current table. */
	private TableModel tableModel;

	/** Text field for page number. */
	private Text pageNumber;

	/** Label for total pages. */
	private Label totalPages;

	private Composite paginationComposite;

	/** First page hyper link. */
	private ImageHyperlink first;

	/** Previous page hyper link. */
	private ImageHyperlink previous;

	/** Next page hyper link. */
	private ImageHyperlink next;

	/** Last page hyper link. */
	private ImageHyperlink last;

	/** Whether or not the current comparison is a saved result. */
	private boolean isSavedResult;

	/**
	 * Default constructor.
	 * @param editor
	 *            Associated CHANGE Actual model editor.
	 * @param allResults
	 *            The result set for the current value options.
	 * @param comparisonOptions
	 *            The current value options.
	 * @param isSavedResult
	 *            <code>true</code> if the result is loaded, and not from the current comparison.
	 */
	public DatabaseResultsPage(final ChangeEditor editor, final IDataComparisonResult allResults,
			final ComparisonOptions comparisonOptions, final boolean isSavedResult) {
		super(editor, PAGE_ID, Messages.DatabaseResultsPage_DBResultsTabText, false);
		this.comparisonOptions = comparisonOptions;
		this.allResults = allResults;
		this.isSavedResult = isSavedResult;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createContent(final IManagedForm managedForm, final Composite parent) {

		managedForm.addPart(new AbstractFormPart() {
		});

		// The scroll listener must exist before createSelectedTableSection, which registers it on
		// all four scroll bars.
		syncListener = new SyncedScrollListener();
		final Composite closeComposite = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		closeComposite.setLayout(createNewLayout());
		closeComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		createCloseResultsSection(managedForm.getToolkit(), closeComposite);

		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		parent.setLayout(layout);

		layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		final Composite comp = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		comp.setLayout(layout);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.widthHint = 600;
		data.heightHint = 500;
		comp.setLayoutData(data);

		// Saved results get a taller top section.
		sections = new SplitSectionComposite(comp, managedForm, isSavedResult ? topSectionSavedHeight : topSectionHeight,
				3);
		sections.setLayoutData(new GridData(GridData.FILL_BOTH));
		sections.setTopSectionTitle(Messages.DatabaseResultsPage_ResultsOverviewTitle);
		sections.setBottomSectionTitle(Messages.DatabaseResultsPage_SelectedTableTitle);

		createResultsOverviewSection(managedForm, sections.getTopComposite());
		createSelectedTableSection(managedForm, sections.getBottomComposite());

		// The resolve links are created after the sections. setResult and setSelectedContent both
		// use the links and the tables.
		makeResolveLinks(managedForm, comp);

		updateCloseResultsLink(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean showCloseResultsDialog() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IFormPage getReturnPage() {
		return getEditor().findPage("com.lanronia.change.data.comparison.editor.results.ResultsPage"); //$NON-NLS-1$
	}

	/**
	 * Set the new result set for this page. Refresh this page with the new information.
	 * @param comparisonResult
	 *            The new set of data comparison results to show for this page.
	 */
	public void setResult(final IAtomContainerComparisonResult comparisonResult) {
		disableResolveLinks();
		// The new result must be non-null, since its container names are read right away.
		this.comparisonResult = comparisonResult;
		if (selectedContainer != null) {
			if (tableModel != null) {
				tableModel.dispose();
			}
			// Clearing the selection before setSelectedContent(null) makes pagination hide and the
			// icons clear.
			selectedContainer = null;
		}
		changeTitle(comparisonResult.getSourceAtomContainerName(), comparisonResult.getTargetAtomContainerName());
		resultsOverviewTable.setModel(new ResultsOverviewTableModel(resultsOverviewTable, comparisonResult));
		sections.setBottomSectionTitle(Messages.DatabaseResultsPage_SelectedTableTitle);
		setGenerateSQLLink();
		setSelectedContent(null);
	}

	/**
	 * Set generate SQL hyperlink in the enabled/disabled state corresponding to the presence of
	 * rows to resolve.
	 */
	private void setGenerateSQLLink() {
		if (!isSavedResult) {
			// NEITHER always disables generation. Otherwise the link is enabled only while some
			// rows are marked for resolution. The underline follows the enabled state.
			switch (comparisonResult.getResolvableDirections()) {
			case NEITHER:
				genSQLLink.setEnabled(false);
				genSQLLink.setUnderlined(false);
				break;
			default:
				genSQLLink.setEnabled(comparisonResult.hasRowsForResolution());
				genSQLLink.setUnderlined(comparisonResult.hasRowsForResolution());
				break;
			}
		}
	}

	/**
	 * Disables all resolve hyperlinks.
	 */
	private void disableResolveLinks() {
		// Saved results never create these links, so touching them would fail.
		if (!isSavedResult) {
			resolveSelectedRight.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_NO_RESOLVE_RIGHT));
			resolveSelectedLeft.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_NO_RESOLVE_LEFT));
			clearSelected.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_NO_RESOLVE_CLEAR));

			resolveSelectedRight.setEnabled(false);
			resolveSelectedLeft.setEnabled(false);
			clearSelected.setEnabled(false);

			resolveSelectedRight.redraw();
			resolveSelectedLeft.redraw();
			clearSelected.redraw();
		}
	}

	/**
	 * Enables resolve hyperlinks.
	 * @param source
	 *            <code>true</code> if the resolve right link should be enabled.
	 * @param target
	 *            <code>true</code> if the resolve left link should be enabled.
	 */
	private void enableResolveLinks(final boolean source, final boolean target) {
		// This method only turns links on. Callers reset them with disableResolveLinks first, or
		// links from an earlier selection stay enabled.
		if (source) {
			resolveSelectedRight.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESOLVE_RIGHT));
			resolveSelectedRight.setEnabled(true);
			resolveSelectedRight.redraw();
		}

		if (target) {
			resolveSelectedLeft.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESOLVE_LEFT));
			resolveSelectedLeft.setEnabled(true);
			resolveSelectedLeft.redraw();
		}

		if (source || target) {
			clearSelected.setEnabled(true);
			clearSelected.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESOLVE_CLEAR));
			clearSelected.redraw();

		}
	}

	/**
	 * Change the sub-titles for the sections.
	 * @param source
	 *            The source data system name.
	 * @param target
	 *            The target data system name.
	 */
	private void changeTitle(final String source, final String target) {

		// Don't show the same source system twice.
		String subTitle = source;
		// When both sides have the same name it appears once, for example "db1" instead of "db1 /
		// db1".
		if (source != null && !source.equals(target)) {
			subTitle = source + " / " + target; //$NON-NLS-1$
		}

		sections.setTopSectionTitle(Messages.DatabaseResultsPage_ResultsOverviewTitle + " - " + subTitle); //$NON-NLS-1$
	}

	/**
	 * Create the results overview section.
	 * @param managedForm
	 *            Associated managed form.
	 * @param parent
	 *            The parent composite.
	 */
	private void createResultsOverviewSection(final IManagedForm managedForm, final Composite parent) {

		final Composite topComp = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		topComp.setLayout(new GridLayout());
		topComp.setLayoutData(new GridData(GridData.FILL_BOTH));

		final Composite tableBorderComp = managedForm.getToolkit().createComposite(topComp, SWT.NONE);
		tableBorderComp.setLayout(new GridLayout());
		tableBorderComp.setLayoutData(new GridData(GridData.FILL_BOTH));

		resultsOverviewTable = new CMKTable(tableBorderComp, 198400);
		resultsOverviewTable.setModel(new ResultsOverviewTableModel(resultsOverviewTable, null));
		resultsOverviewTable.setBackground(parent.getBackground());
		resultsOverviewTable.addCellSelectionListener(new RowSelectionListener());
		resultsOverviewTable.setLayout(new GridLayout());
		final GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = topTableHeight;
		resultsOverviewTable.setLayoutData(data);

		createReportSection(managedForm, parent);
	}

	/**
	 * Create the report link section.
	 * @param managedForm
	 *            Associated managed form.
	 * @param comp
	 *            Parent composite.
	 */
	private void createReportSection(final IManagedForm managedForm, final Composite comp) {
		if (!isSavedResult) {
			final Composite linkComp = managedForm.getToolkit().createComposite(comp, SWT.NONE);
			linkComp.setLayout(new GridLayout());
			linkComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			reportComposite = new ReportComposite(linkComp, managedForm, SWT.NONE);
			final ReportCompositeDescriptor descriptor = new ReportCompositeDescriptor();
			descriptor.addLinkDescriptor(new LinkDescriptor(Messages.DatabaseResultsPage_ExportResults,
					new ExportLinkListener(), CommonImageRegistry.getImage(CommonImageRegistry.IMG_EXPORT_WIZ)));
			descriptor.addLinkDescriptor(new LinkDescriptor(Messages.DatabaseResultsPage_ViewReport,
					new ViewReportLinkListener(), DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESULTS)));
			reportComposite.setReportCompositeDescriptor(descriptor);
			reportComposite.build();
			reportComposite.setBackground(comp.getBackground());
			reportComposite.setVisible(true);
		}
	}

	/**
	 * Create the generate SQL link.
	 * @param managedForm
	 *            Associated managed form.
	 * @param parent
	 *            The parent composite.
	 */
	private void makeResolveLinks(final IManagedForm managedForm, final Composite parent) {
		if (!isSavedResult) {
			GridLayout layout = new GridLayout(2, false);
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			final Composite resolveComp = managedForm.getToolkit().createComposite(parent, SWT.NONE);
			resolveComp.setLayout(layout);
			resolveComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

			final Composite filler = managedForm.getToolkit().createComposite(resolveComp, SWT.NONE);
			filler.setLayout(new GridLayout());
			filler.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

			final Composite generateComp = managedForm.getToolkit().createComposite(resolveComp, SWT.NONE);
			generateComp.setLayout(new GridLayout());

			final Composite resolveLinkComp = managedForm.getToolkit().createComposite(resolveComp, SWT.NONE);
			resolveLinkComp.setLayout(new GridLayout());

			genSQLLink = managedForm.getToolkit().createImageHyperlink(generateComp, SWT.WRAP);
			genSQLLink.setText(Messages.ResultsPage_GenerateSQL);
			genSQLLink.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESOLVE));
			genSQLLink.addHyperlinkListener(new HyperlinkAdapter() {
				@Override
				public void linkActivated(final HyperlinkEvent e) {
					// A new validator is created on every click. generateSQLScript reads its
					// duplicate row choice when it schedules the job.
					duplicateRowValidator = new DuplicateRowValidator();
					if (duplicateRowValidator.validateScriptGeneration(comparisonResult)) {
						generateSQLScript();
					}
				}
			});
		}
	}

	/**
	 * Create the content of the Selected Table Section.
	 * @param managedForm
	 *            Associated managed form.
	 * @param parent
	 *            The parent composite.
	 */
	private void createSelectedTableSection(final IManagedForm managedForm, final Composite parent) {

		selectedTableComp = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		selectedTableComp.setLayout(new GridLayout());
		selectedTableComp.setLayoutData(new GridData(GridData.FILL_BOTH));

		if (isSavedResult) {
			final Label label = new Label(selectedTableComp, SWT.NONE);
			label.setText(Messages.DatabaseResultsPage_NoRowInfoSaved);
			return;
		}

		final Composite tableBorderComp = managedForm.getToolkit().createComposite(selectedTableComp, SWT.NONE);
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = 20;
		tableBorderComp.setLayout(layout);
		tableBorderComp.setLayoutData(new GridData(GridData.FILL_BOTH));

		final Composite sourceLabelComp = managedForm.getToolkit().createComposite(tableBorderComp, SWT.NONE);
		sourceLabelComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		sourceLabelComp.setLayout(new GridLayout(2, false));

		selectedSourceImageLabel = new Label(sourceLabelComp, SWT.NONE);
		selectedSourceImageLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));

		selectedSourceLabel = new Label(sourceLabelComp, SWT.NONE);
		selectedSourceLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		new Label(tableBorderComp, SWT.NONE);

		final Composite targetLabelComp = managedForm.getToolkit().createComposite(tableBorderComp, SWT.NONE);
		targetLabelComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		targetLabelComp.setLayout(new GridLayout(2, false));

		selectedTargetImageLabel = new Label(targetLabelComp, SWT.NONE);
		selectedTargetImageLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		selectedTargetLabel = new Label(targetLabelComp, SWT.NONE);
		selectedTargetLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		selectedSourceTable = new CMKTable(tableBorderComp, 197378);
		selectedSourceTable.setLayout(new GridLayout());
		selectedSourceTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		tableModel = new TableModel(null);
		selectedSourceTableModel = new TableSelectedTableModel(selectedSourceTable, tableModel, true);
		selectedSourceTable.setModel(selectedSourceTableModel);
		selectedSourceTable.setBackground(parent.getBackground());
		selectedSourceTable.getVerticalBar().addSelectionListener(syncListener);
		selectedSourceTable.getHorizontalBar().addSelectionListener(syncListener);
		addDiffDialogMouseListener(selectedSourceTable);
		selectedSourceTable.addCellSelectionListener(new KTableCellSelectionAdapter() {
			@Override
			public void cellSelected(final int col, final int row, final int statemask) {
				// Resolving to the right writes to the target, so it depends on the mapped target
				// atom being included in resolution.
				final boolean enableLink = selectedContainer != null
						&& selectedContainer.getAtom().getCorrespondingAtomInMapping().isIncludedInResolution();
				enableResolveLinks(enableLink, false);
				// The target table's selection follows the source table's selection, and the
				// reverse happens in the target listener.
				createSelectionSyncUIJob(selectedSourceTable, selectedTargetTable);
			}
		});

		final Composite resolveColumnComp = managedForm.getToolkit().createComposite(tableBorderComp, SWT.NONE);
		layout = new GridLayout();
		layout.horizontalSpacing = 0;
		layout.marginWidth = 0;
		resolveColumnComp.setLayout(layout);

		resolveSelectedRight = managedForm.getToolkit().createImageHyperlink(resolveColumnComp, SWT.WRAP);
		resolveSelectedRight.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_NO_RESOLVE_RIGHT));
		resolveSelectedRight.setToolTipText(Messages.DatabaseResultsPage_0);
		resolveSelectedRight.addHyperlinkListener(new HyperlinkAdapter() {
			@Override
			public void linkActivated(final HyperlinkEvent e) {
				resolveSelectedRight();
			}
		});

		new Label(resolveColumnComp, SWT.NONE);
		resolveSelectedLeft = managedForm.getToolkit().createImageHyperlink(resolveColumnComp, SWT.WRAP);
		resolveSelectedLeft.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_NO_RESOLVE_LEFT));
		resolveSelectedLeft.setToolTipText(Messages.DatabaseResultsPage_16);
		resolveSelectedLeft.addHyperlinkListener(new HyperlinkAdapter() {
			@Override
			public void linkActivated(final HyperlinkEvent e) {
				resolveSelectedLeft();
			}
		});

		new Label(resolveColumnComp, SWT.NONE);
		clearSelected = managedForm.getToolkit().createImageHyperlink(resolveColumnComp, SWT.WRAP);
		clearSelected.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_NO_RESOLVE_CLEAR));
		clearSelected.setToolTipText(Messages.DatabaseResultsPage_20);
		clearSelected.addHyperlinkListener(new HyperlinkAdapter() {
			@Override
			public void linkActivated(final HyperlinkEvent e) {
				clearSelectedResolveDirections();
			}
		});

		selectedTargetTable = new CMKTable(tableBorderComp, 197378);
		selectedTargetTable.setLayout(new GridLayout());
		selectedTargetTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		selectedTargetTableModel = new TableSelectedTableModel(selectedTargetTable, tableModel, false);
		selectedTargetTable.setModel(selectedTargetTableModel);
		selectedTargetTable.setBackground(parent.getBackground());
		selectedTargetTable.getVerticalBar().addSelectionListener(syncListener);
		selectedTargetTable.getHorizontalBar().addSelectionListener(syncListener);
		addDiffDialogMouseListener(selectedTargetTable);
		selectedTargetTable.addCellSelectionListener(new KTableCellSelectionAdapter() {
			@Override
			public void cellSelected(final int col, final int row, final int statemask) {
				// Resolving to the left depends on the source atom being included in resolution.
				final boolean enableLink = selectedContainer != null
						&& selectedContainer.getAtom().isIncludedInResolution();
				enableResolveLinks(false, enableLink);
				createSelectionSyncUIJob(selectedTargetTable, selectedSourceTable);
			}
		});

		final Composite intermediate = managedForm.getToolkit().createComposite(tableBorderComp, SWT.NONE);
		intermediate.setLayout(new GridLayout(2, false));
		intermediate.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));

		final ImageHyperlink sourceSelectAll = managedForm.getToolkit().createImageHyperlink(intermediate, SWT.WRAP);
		sourceSelectAll.setText(Messages.DatabaseResultsPage_17);
		sourceSelectAll.addHyperlinkListener(new HyperlinkAdapter() {
			@Override
			public void linkActivated(final HyperlinkEvent e) {
				selectAllSource();
			}
		});

		createPaginationComposite(managedForm, intermediate);
		makeViewRowsOptions(managedForm, selectedTableComp);
	}

	/**
	 * Create composite that handles table pagination.
	 * @param managedForm
	 *            Associated managed form.
	 * @param parent
	 *            The parent composite.
	 */
	private void createPaginationComposite(final IManagedForm managedForm, final Composite parent) {

		paginationComposite = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(6, false);
		paginationComposite.setLayout(gridLayout);
		GridData gridData = new GridData(SWT.END, SWT.FILL, true, false);
		paginationComposite.setLayoutData(gridData);

		first = managedForm.getToolkit().createImageHyperlink(paginationComposite, SWT.NONE);
		first.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_FIRST_NAV));
		first.setToolTipText(Messages.DatabaseResultsPage_FirstPage);
		first.addHyperlinkListener(new HyperlinkAdapter() {
			@Override
			public void linkActivated(HyperlinkEvent e) {
				tableModel.firstPage();
				updatePage();
				pageChanged();
			}
		});

		previous = managedForm.getToolkit().createImageHyperlink(paginationComposite, SWT.NONE);
		previous.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_LEFT_NAV));
		previous.setToolTipText(Messages.DatabaseResultsPage_PreviousPage);
		previous.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				tableModel.previousPage();
				updatePage();
				pageChanged();
			}
		});

		pageNumber = new Text(paginationComposite, SWT.BORDER | SWT.SINGLE);
		pageNumber.setToolTipText(Messages.DatabaseResultsPage_PageNumber);
		GridData numberGridData = new GridData();
		numberGridData.widthHint = 25;
		pageNumber.setLayoutData(numberGridData);
		pageNumber.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Enter applies the typed page. Escape restores the current one.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					changePage();
					pageChanged();
				} else if (e.keyCode == SWT.ESC) {
					updatePage();
				}
			}
		});

		pageNumber.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {

			}

			@Override
			public void focusLost(FocusEvent e) {
				// Leaving the field also applies the typed page, so an edit is not lost without
				// Enter.
				changePage();
				pageChanged();
			}
		});
		
		pageNumber.addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event e) {
				Text t = (Text) e.widget;
				// Deletions carry empty text and are always allowed, so the field can become
				// empty. changePage then falls back to the current page number.
				if (e.text.length() > 0) {
					try {
						// Rejects any typed text that is not an integer, such as letters.
						Integer.parseInt(e.text);
						// With no table chosen there is no page count, so any integer edit is
						// accepted.
						if (selectedContainer != null) {
							String text = t.getText();

							// This builds the text the field would hold after the edit by splicing
							// the typed text over the replaced range. For example, current text
							// "1" with "3" appended gives "13". With 12 pages, that edit is
							// rejected.
							String number = text.substring(0, e.start) + e.text + text.substring(e.end, text.length());

							int page = Integer.parseInt(number);
							if (page < 1 || page > tableModel.getPageCount()) {
								e.doit = false;
							}
						}
					} catch (NumberFormatException e1) {
						e.doit = false;
					}

				}
			}
		});

		totalPages = new Label(paginationComposite, SWT.NONE);
		totalPages.setToolTipText(Messages.DatabaseResultsPage_PageCount);
		GridData totalNumberGridData = new GridData();
		totalNumberGridData.widthHint = 25;
		totalPages.setLayoutData(totalNumberGridData);

		next = managedForm.getToolkit().createImageHyperlink(paginationComposite, SWT.NONE);
		next.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_RIGHT_NAV));
		next.setToolTipText(Messages.DatabaseResultsPage_NextPage);
		next.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				tableModel.nextPage();
				updatePage();
				pageChanged();
			}
		});

		last = managedForm.getToolkit().createImageHyperlink(paginationComposite, SWT.NONE);
		last.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_LAST_NAV));
		last.setToolTipText(Messages.DatabaseResultsPage_LastPage);
		last.addHyperlinkListener(new HyperlinkAdapter() {
			@Override
			public void linkActivated(final HyperlinkEvent e) {
				tableModel.lastPage();
				updatePage();
				pageChanged();
			}
		});
	}

	/**
	 * A page change redraws both tables, updates the navigation state, and then moves the diff
	 * view to the new page.
	 */
	private void pageChanged() {
		selectedSourceTable.redraw();
		selectedTargetTable.redraw();
		updatePaginationComposite();
		selectionChanged(false);
	}
	
	/**
	 * Updates the page number field.
	 */
	private void updatePage() {
		if (selectedContainer != null) {
			int page = tableModel.getPageNumber();
			pageNumber.setText(String.valueOf(page));
		}
	}

	/**
	 * Applies the page number entered in the pagination text field.
	 */
	private void changePage() {
		try {
		// Text that is not a number puts the current page back into the field.
		int page = Integer.valueOf(pageNumber.getText());
		tableModel.setPage(page);
		} catch (NumberFormatException e) {
			updatePage();
		}
	}

	/**
	 * Updates the whole component to set the actual state of the pagination composite.
	 */
	private void updatePaginationComposite() {
		// Every control is reset to enabled first, then the ones that do not apply on the current
		// page are disabled. This way a move away from the first or last page re-enables them.
		paginationComposite.setVisible(true);
		first.setEnabled(true);
		first.setUnderlined(true);
		previous.setEnabled(true);
		previous.setUnderlined(true);
		next.setEnabled(true);
		next.setUnderlined(true);
		last.setEnabled(true);
		last.setUnderlined(true);
		first.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_FIRST_NAV));
		previous.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_LEFT_NAV));
		next.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_RIGHT_NAV));
		last.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_LAST_NAV));

		if (selectedContainer == null) {
			paginationComposite.setVisible(false);
		} else {
			int pageCount = tableModel.getPageCount();
			int page = tableModel.getPageNumber();
	
			// Pagination stays hidden when all rows fit on a single page.
			if (pageCount < 2) {
				paginationComposite.setVisible(false);
			} else {
				if (page == 1) {
					first.setEnabled(false);
					first.setUnderlined(false);
					previous.setEnabled(false);
					previous.setUnderlined(false);
					first.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_FIRST_NAV_DISABLED));
					previous.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_LEFT_NAV_DISABLED));
				} else if (page == pageCount) {
					next.setEnabled(false);
					next.setUnderlined(false);
					last.setEnabled(false);
					last.setUnderlined(false);	
					next.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_RIGHT_NAV_DISABLED));
					last.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_LAST_NAV_DISABLED));
				}
			}
		}
		paginationComposite.redraw();
	}

	/**
	 * Create/set the view rows options.
	 * @param managedForm
	 *            Associated managed form.
	 * @param parent
	 *            The parent composite.
	 */
	private void makeViewRowsOptions(final IManagedForm managedForm, final Composite parent) {
		final Composite directionComp = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		directionComp.setLayout(new GridLayout(7, false));
		directionComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		final Label label = new Label(directionComp, SWT.NONE);
		label.setText(Messages.DatabaseResultsPage_ShowRowsOptions);

		allRows = new Button(directionComp, SWT.RADIO);
		allRows.setText(Messages.DatabaseResultsPage_AllRowsOption);
		allRows.setToolTipText(Messages.DatabaseResultsPage_ToolTipText21);

		mismatchedRows = new Button(directionComp, SWT.RADIO);
		mismatchedRows.setText(Messages.DatabaseResultsPage_MismatchedRowsOption);
		mismatchedRows.setToolTipText(Messages.DatabaseResultsPage_ToolTipText22);
		sourceRows = new Button(directionComp, SWT.RADIO);
		sourceRows.setText(Messages.DatabaseResultsPage_SourceRowsOption);
		sourceRows.setToolTipText(Messages.DatabaseResultsPage_ToolTipText23);
		onlySourceRows = new Button(directionComp, SWT.RADIO);
		onlySourceRows.setText(Messages.DatabaseResultsPage_OnlySourceRows);
		onlySourceRows.setToolTipText(Messages.DatabaseResultsPage_ToolTipText24);
		targetRows = new Button(directionComp, SWT.RADIO);
		targetRows.setText(Messages.DatabaseResultsPage_TargetRowsOption);
		targetRows.setToolTipText(Messages.DatabaseResultsPage_ToolTipText25);
		onlyTargetRows = new Button(directionComp, SWT.RADIO);
		onlyTargetRows.setText(Messages.DatabaseResultsPage_OnlyTargetRows);
		onlyTargetRows.setToolTipText(Messages.DatabaseResultsPage_ToolTipText26);

		allRows.setSelection(true);

		final SelectionListener listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Switching a radio fires for both the button that was turned off and the one
				// turned on. Acting only on the selected one runs the change once.
				if (((Button) e.widget).getSelection()) {
					changeViewRowsOption();
				}
			}
		};
		allRows.addSelectionListener(listener);
		mismatchedRows.addSelectionListener(listener);
		sourceRows.addSelectionListener(listener);
		targetRows.addSelectionListener(listener);
		onlySourceRows.addSelectionListener(listener);
		onlyTargetRows.addSelectionListener(listener);

		updateShowRowsButtons();
	}

	/**
	 * Update enablement of ShowRow button options based on ComparisonOptions that existed at comparison time.
	 */
	private void updateShowRowsButtons() {
		// Enablement follows the options stored in the job when the comparison ran, not the
		// options this page was given.
		final ComparisonOptions options = CompareOptionsUtil.getComparisonOptions(getDataComparisonJob());
		targetRows.setEnabled(options.isEnabled(ComparisonOptions.Option.CHECK_ROWS_FROM_TARGET));
		sourceRows.setEnabled(options.isEnabled(ComparisonOptions.Option.CHECK_ROWS_FROM_SOURCE));
		onlyTargetRows.setEnabled(options.isEnabled(ComparisonOptions.Option.CHECK_ROWS_FROM_TARGET));
		onlySourceRows.setEnabled(options.isEnabled(ComparisonOptions.Option.CHECK_ROWS_FROM_SOURCE));
	}

	/**
	 * Change the view rows option on all currently viewable models.
	 */
	private void changeViewRowsOption() {
		// Saved results have no diff model or table model.
		if (!isSavedResult) {
			// "All" shows both one-sided kinds. The "only" options hide mismatched rows. For
			// example, "only source rows" gives left true, right false and mismatched false.
			final boolean showLeftOnly = allRows.getSelection() || sourceRows.getSelection() || onlySourceRows.getSelection();
			final boolean showRightOnly = allRows.getSelection() || targetRows.getSelection() || onlyTargetRows.getSelection();
			// If the user is only wanting to view source or target then mismatched rows must be suppressed.
			final boolean showMismatched = !onlySourceRows.getSelection() && !onlyTargetRows.getSelection();
			// The diff view and the table get the same flags, so their row numbering stays
			// aligned.
			dataDiffViewModel.setShowLeftOnlyRows(showLeftOnly);
			dataDiffViewModel.setShowRightOnlyRows(showRightOnly);
			dataDiffViewModel.setShowMismatchedRows(showMismatched);
			tableModel.setShowLeftOnlyRows(showLeftOnly);
			tableModel.setShowRightOnlyRows(showRightOnly);
			tableModel.setShowMismatchedRows(showMismatched);
			tableModel.refreshRows();
			selectedSourceTable.redraw();
			selectedTargetTable.redraw();
			selectionChanged(false);
		}
	}

	/**
	 * Add a listener to show the difference dialog.
	 * @param table
	 *            The source or target table.
	 */
	private void addDiffDialogMouseListener(final KTable table) {
		Assert.isNotNull(table);

		table.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseUp(final MouseEvent e) {
				selectionChanged(false);
			}

			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				selectionChanged(true);
			}
		});
	}

	/**
	 * Update the difference view.
	 * @param doubleClicked
	 *            <code>true</code> if the selection came from a double click.
	 */
	private void selectionChanged(final boolean doubleClicked) {

		// Before the tables exist, or with no table chosen, there is nothing to show.
		if (selectedSourceTable == null || selectedContainer == null) {
			return;
		}

		// Update the Diff View
		final int[] rowSelection = selectedSourceTable.getRowSelection();
		// Only the first selected row drives the diff view.
		if (rowSelection != null && rowSelection.length > 0) {
			updateDataDiffView(rowSelection[0], doubleClicked);
		} else {
			updateDataDiffView(0, doubleClicked);
		}
	}

	/**
	 * Update the difference view.
	 * @param selectedRow
	 *            The currently selected row.
	 * @param doubleClicked
	 *            <code>true</code> if the selection came from a double click.
	 */
	private void updateDataDiffView(final int selectedRow, final boolean doubleClicked) {
		DataDiffViewUtil.setModel(dataDiffViewModel);
		if (selectedContainer != null) {
			// The cast relies on setSelectedContent always creating an
			// AtomComparisonResultDataDiffViewModel.
			int pageNumber = tableModel.getPageNumber();
			((AtomComparisonResultDataDiffViewModel) dataDiffViewModel).setPage(pageNumber);
		}
		// The diff view is indexed from 0, while table rows start after the single header row,
		// hence the minus one. When nothing is selected, selectionChanged passes 0, which becomes
		// -1 here.
		DataDiffViewUtil.setContent(selectedRow - 1, doubleClicked);
		diffListener = new DataDiffView.IDiffViewModificationListener() {

			@Override
			public void selectionChanged(final int row) {
				// This reverses the offset used in updateDataDiffView: diff view row r is table
				// row r + 1.
				selectedSourceTable.setSelection(0, row + 1, true);
			}

			@Override
			public void actionModified(final int row, final int column) {
				redrawContent();
			}
		};
		DataDiffViewUtil.setModificationListener(diffListener);
	}

	/**
	 * Get the qualified atom label.
	 * @param content
	 *            Result content object (corresponding to the source atom).
	 * @param source
	 *            <code>true</code> if the source side label is wanted.
	 * @return The appropriate label (including the qualified system name).
	 */
	private String getAtomLabel(final IAtomComparisonResult content, final boolean source) {

		final ServerIdentifier sid = source ? comparisonResult.getParent().getSourceSystem() : comparisonResult.getParent()
				.getTargetSystem();
		final EnumServerType serverType = sid.getServerType();

		String containerName = source ? comparisonResult.getSourceAtomContainerName() : comparisonResult
				.getTargetAtomContainerName();
		// The target label uses the atom mapped to the source atom, not the source atom itself.
		final IAtom atom = source ? content.getAtom() : content.getAtom().getCorrespondingAtomInMapping();
        // DB2 and Oracle labels never use the owner. Other servers use the atom's owner slice name
        // when one exists.
        String owner = (serverType.equals(EnumServerType.DB2) || serverType.equals(EnumServerType.ORACLE))
                                                                                                          ? "" //$NON-NLS-1$
                                                                                                          : atom.getOwnerSlice() == null
                ? "" : atom.getOwnerSlice().getName(); //$NON-NLS-1$
		// A non-empty owner replaces the container name. For example, alias "SRV", container
		// "db1", owner "dbo" and atom "Orders" give "SRV.dbo.Orders". On Oracle the same atom
		// gives "SRV.db1.Orders".
		if (!StringUtils.isEmpty(owner)) {
			containerName = owner;
		}
		return sid.getAlias() + "." + containerName + "." + atom.getName(); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Update the selected table atom labels.
	 * @param content
	 *            Result content object.
	 */
	private void updateAtomLabels(final IAtomComparisonResult content) {

		// The tooltip of the previous table is cleared first; only a cut label sets a new one.
		selectedSourceLabel.setToolTipText(null);
		selectedTargetLabel.setToolTipText(null);
		// Missing content or a missing result leaves both labels blank.
		if (content == null || comparisonResult == null) {
			selectedSourceLabel.setText(""); //$NON-NLS-1$
			selectedTargetLabel.setText(""); //$NON-NLS-1$
			return;
		}

		String source = getAtomLabel(content, true);
		String target = getAtomLabel(content, false);

		// Labels over 70 characters are cut to 70 plus "...", 73 in total. The full label is kept
		// in the tooltip.
		if (source.length() > maxLabelLength) {
			selectedSourceLabel.setToolTipText(source);
			source = source.substring(0, maxLabelLength) + "..."; //$NON-NLS-1$
		}

		if (target.length() > maxLabelLength) {
			selectedTargetLabel.setToolTipText(target);
			target = target.substring(0, maxLabelLength) + "..."; //$NON-NLS-1$
		}

		selectedSourceLabel.setText(source);
		selectedTargetLabel.setText(target);
	}

	/**
	 * Sets the currently selected table content.
	 * @param content
	 *            The currently selected content; possibly <code>null</code>.
	 */
	private void setSelectedContent(final IAtomComparisonResult content) {

		// Saved results never create the row tables or their models, so there is nothing to
		// update.
		if (isSavedResult) {
			return;
		}
		
		disableResolveLinks();

		((TableSelectedTableModel) selectedSourceTable.getModel()).dispose();
		((TableSelectedTableModel) selectedTargetTable.getModel()).dispose();

		updateAtomLabels(content);
		sections.setBottomSectionTitle(Messages.DatabaseResultsPage_SelectedTableTitle);
		// Source and target views share a single TableModel. The boolean picks the side each view
		// shows.
		tableModel = new TableModel(content);
		selectedSourceTableModel = new TableSelectedTableModel(selectedSourceTable, tableModel, true);
		selectedTargetTableModel = new TableSelectedTableModel(selectedTargetTable, tableModel, false);
		selectedSourceTable.setModel(selectedSourceTableModel);
		selectedTargetTable.setModel(selectedTargetTableModel);
		dataDiffViewModel = new AtomComparisonResultDataDiffViewModel(content, allResults, comparisonOptions);

		// The page total and the text limit use the selectedContainer field, not the argument. The
		// limit equals the digit count, so 120 pages allow 3 characters.
		if (selectedContainer != null) {
			int pageCount = tableModel.getPageCount();
			totalPages.setText(new StringBuilder("/").append(pageCount).toString());
			pageNumber.setTextLimit(String.valueOf(pageCount).length());
		}
		updatePage();
		updatePaginationComposite();

		// Icons are shown for each side separately: view or table, on the source atom and on its
		// mapped target atom.
		if (selectedSourceLabel != null && selectedContainer != null) {
			if (selectedContainer.getAtom().isView()) {
				selectedSourceImageLabel.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_VIEW));
				selectedSourceImageLabel.setToolTipText(Messages.DatabaseResultsPage_ViewToolTip);
			} else {
				selectedSourceImageLabel.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_TABLE));
				selectedSourceImageLabel.setToolTipText(Messages.DatabaseResultsPage_TableToolTip);
			}

			if (selectedContainer.getAtom().getCorrespondingAtomInMapping().isView()) {
				selectedTargetImageLabel.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_VIEW));
				selectedTargetImageLabel.setToolTipText(Messages.DatabaseResultsPage_ViewToolTip);
			} else {
				selectedTargetImageLabel.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_TABLE));
				selectedTargetImageLabel.setToolTipText(Messages.DatabaseResultsPage_TableToolTip);
			}

			selectedSourceImageLabel.getParent().layout();
			selectedTargetImageLabel.getParent().layout();

		} else {
			selectedSourceImageLabel.setImage(null);
			selectedSourceImageLabel.setToolTipText(""); //$NON-NLS-1$

			selectedTargetImageLabel.setImage(null);
			selectedTargetImageLabel.setToolTipText(""); //$NON-NLS-1$
		}

		selectedSourceTable.redraw();
		selectedTargetTable.redraw();
	}

	/**
	 * Redraw the content of the tables.
	 */
	private void redrawContent() {
		resultsOverviewTable.redraw();
		selectedSourceTable.redraw();
		selectedTargetTable.redraw();
		setGenerateSQLLink();
	}

	/**
	 * Generate the SQL scripts for this composite if permitted.
	 */
	private void generateSQLScript() {

		// Lock the results during script generation.
		allResults.setLocked(true);
		final boolean excludeDuplicateRows = duplicateRowValidator.excludeDuplicateRows();

		// Create a new job for generating the SQL.
		final ETJob job = new ETJob(Messages.ResultsPage_16, null, getEditor(), null) {

			@Override
			protected IStatus run(final IProgressMonitor monitor) {

				// This saves pending table edits from the job thread. saveSelectedContainer is
				// synchronized because it is also called from setActive on the UI thread.
				saveSelectedContainer();

				try {
					// Generate the scripts for the given resolution.
					final DataSyncScriptsManager managerScripts = new DataSyncScriptsManager(
							(DataComparisonJob) DatabaseResultsPage.this.getChangeJob(), allResults, true);
					final DataSyncScriptUICallback callBack = new DataSyncScriptUICallback(
							DatabaseResultsPage.this.getChangeJob());
					managerScripts.generateSyncScriptForAtomResult(callBack, comparisonResult, false, monitor,
							ResolutionOptionsUtil.getResolutionOptions(DatabaseResultsPage.this.getDataComparisonJob()),
							excludeDuplicateRows);
					
				} finally {
					// The results are locked from the click until the job ends. The finally block
					// unlocks them even when generation throws.
					allResults.setLocked(false);
				}
				return Status.OK_STATUS;
			}
		};

		// The job runs asynchronously, so the page stays usable while the script is generated.
		job.setPriority(Job.SHORT);
		job.schedule();
	}

	/**
	 * Add rows to source side resolution table.
	 */
	private void resolveSelectedRight() {

		resolveSelected(selectedSourceTable, IRowComparisonResult.ResolveDirection.SOURCE_TO_TARGET);
	}

	/**
	 * Add rows to target side resolution table.
	 */
	private void resolveSelectedLeft() {

		resolveSelected(selectedTargetTable, IRowComparisonResult.ResolveDirection.TARGET_TO_SOURCE);
	}

	/**
	 * Do not resolve rows to either side.
	 */
	private void clearSelectedResolveDirections() {

		// Clearing uses the source table's selection, matching resolveSelectedRight.
		resolveSelected(selectedSourceTable, IRowComparisonResult.ResolveDirection.DO_NOT_RESOLVE);
	}

	/**
	 * Toggle the resolution direction arrow.
	 * @param table
	 *            The table that should have the toggle cell selected.
	 * @param direction
	 *            The desired direction.
	 */
	private void resolveSelected(final KTable table, final IRowComparisonResult.ResolveDirection direction) {

		final int[] selection = table.getRowSelection();
		// There is nothing to do without a chosen table or a row selection.
		if (selectedContainer == null || selection == null || selection.length <= 0) {
			return;
		}

		// The counter walks only the rows that pass the current view filter, so it matches the row
		// numbers the user sees. Table row 0 is the fixed header, which is why the selection is
		// compared against i + 1. For example, with "target rows" chosen, rows [LEFT_ONLY,
		// DIFFERENT, RIGHT_ONLY] show as table rows 1 and 2, and selecting row 2 changes the
		// RIGHT_ONLY result.
		int i = 0;
		for (final SelectedTableRow result : tableModel.getRows()) {
			if (isResultVisible(result.getResultObject())) {
				if (arrayContains(selection, i + 1)) {
					result.getResultObject().setResolveDirection(direction, selectedContainer);
				}
				i++;
			}
		}

		// Redrawing also refreshes the generate SQL link, because the set of rows marked for
		// resolution may have changed.
		redrawContent();
	}

	/**
	 * Checks if the specified row is visible in the table.
	 * @param result
	 *            The row comparison result.
	 * @return <code>true</code> if the result is visible in the table.
	 */
	private boolean isResultVisible(final IRowComparisonResult result) {
		// This filter must stay in step with the flags set in changeViewRowsOption. Otherwise
		// resolveSelected would map selected row numbers onto the wrong results. LEFT_ONLY rows
		// are hidden under mismatched, target or only-target. RIGHT_ONLY rows are hidden under
		// mismatched, source or only-source. DIFFERENT rows are hidden under either "only" option.
		return !(result.getComparisonResultType() == IRowComparisonResult.ComparisonResultType.LEFT_ONLY
				&& (mismatchedRows.getSelection() || targetRows.getSelection() || onlyTargetRows.getSelection())
				|| result.getComparisonResultType() == IRowComparisonResult.ComparisonResultType.RIGHT_ONLY
				&& (mismatchedRows.getSelection() || sourceRows.getSelection() || onlySourceRows.getSelection()) || result
				.getComparisonResultType() == IRowComparisonResult.ComparisonResultType.DIFFERENT
				&& (onlyTargetRows.getSelection() || onlySourceRows.getSelection()));
	}

	/**
	 * Check if the array contains the given value.
	 * @param array
	 *            The array to check.
	 * @param value
	 *            The value in the array to check.
	 * @return <code>true</code> if the array contains the value.
	 */
	private boolean arrayContains(final int[] array, final int value) {
		for (int element : array) {
			if (element == value) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Select all the rows in the source table.
	 */
	private void selectAllSource() {
		selectAll(selectedSourceTable);
	}

	/**
	 * Select all rows in the table.
	 * @param table
	 *            The table to select all rows from.
	 */
	private void selectAll(final KTable table) {

		// With only header rows there is nothing to select.
		if (table.getModel().getRowCount() <= table.getModel().getFixedHeaderRowCount()) {
			return;
		}

		final int start = table.getModel().getFixedHeaderRowCount();
		final int end = table.getModel().getRowCount();
		// Rows run from the first data row up to, but not including, the row count. For example, 1
		// header row and 5 rows in total give rows 1 to 4.
		final Point[] points = new Point[end - start];
		for (int i = start; i < end; i++) {
			points[i - start] = new Point(0, i);
		}
		// The old selection is cleared first, so the result holds exactly the data rows.
		table.clearSelection();
		table.setSelection(points, false);
		table.redraw();
	}

	/**
	 * Sync up the row selections between the two tables.
	 * @param source
	 *            The source table; cannot be <code>null</code>.
	 * @param target
	 *            The target table; cannot be <code>null</code>.
	 */
	private void syncRowSelection(final KTable source, final KTable target) {

		final int[] rows = source.getRowSelection();
		// The target is only touched when the two selections differ. This keeps a sync from
		// rewriting an already matching selection. The diff view is refreshed either way.
		final boolean doUpdate = !isSelectedRowsMatched(rows, target.getRowSelection());
		if (doUpdate) {
			// An empty source selection clears the target.
			if (rows.length <= 0) {
				target.clearSelection();
				selectionChanged(false);
				return;
			}

			if (rows.length == 1) {
				target.clearSelection();
				target.setSelection(0, rows[0], true);
				selectionChanged(false);
				return;
			}

			// For several rows, each one is selected in column 0 of the target, the same column
			// used by selectAll.
			final Point[] rowPoints = new Point[rows.length];
			int i = 0;
			for (final int r : rows) {
				rowPoints[i] = new Point(0, r);
				i++;
			}

			target.clearSelection();
			target.setSelection(rowPoints, false);
		}

		selectionChanged(false);
	}

	/**
	 * Checks if the selected rows match between two row index arrays.
	 * @param source
	 *            The source row selection.
	 * @param target
	 *            The target row selection.
	 * @return <code>true</code> if the values in the source and target match when ignoring order.
	 */
	private boolean isSelectedRowsMatched(final int[] source, final int[] target) {
		// A null array matches only another null. Two nulls count as matched.
		if (source != null && target == null || source == null && target != null) {
			return false;
		}

		if (source != null) {
			if (source.length != target.length) {
				return false;
			}

			if (source.length == 1 && target.length == 1) {
				if (source[0] == target[0]) {
					return true;
				}
				return false;
			}

			// Both arrays are sorted in place, so callers see them reordered. Only the count and
			// the values matter, not the order of selection. For example, [3, 1] matches [1, 3].
			Arrays.sort(source);
			Arrays.sort(target);
			int i = 0;
			for (i = 0; i < source.length; i++) {
				if (source[i] != target[i]) {
					return false;
				}
			}

			if (i != target.length) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Create a job for syncing up the row selections.
	 * @param source
	 *            The source table.
	 * @param target
	 *            The target table.
	 */
	private void createSelectionSyncUIJob(final KTable source, final KTable target) {
		// Syncing is deferred to a UI job, so it runs after the current cell selection handler
		// returns. It is marked as a system job, so it is not shown in progress views.
		final UIJob uiJob = new UIJob(Messages.DatabaseResultsPage_17) {
			@Override
			public IStatus runInUIThread(final IProgressMonitor monitor) {
				syncRowSelection(source, target);
				return Status.OK_STATUS;
			}
		};
		uiJob.setPriority(Job.SHORT);
		uiJob.setSystem(true);
		uiJob.schedule();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		DataDiffViewUtil.clearContent();
		// The diff view listener is removed before the tables it redraws are disposed.
		DataDiffViewUtil.removeModificationListener(diffListener);
		if (sections != null) {
			sections.dispose();
		}
		// Side models are disposed before their tables. The fields are then nulled so later calls
		// see the page as torn down.
		if (selectedSourceTable != null && selectedSourceTable.getModel() != null) {
			((TableSelectedTableModel) selectedSourceTable.getModel()).dispose();
		}
		if (selectedTargetTable != null && selectedTargetTable.getModel() != null) {
			((TableSelectedTableModel) selectedTargetTable.getModel()).dispose();
		}
		if (resultsOverviewTable != null) {
			resultsOverviewTable.dispose();
			resultsOverviewTable = null;
		}
		if (selectedSourceTable != null) {
			selectedSourceTable.dispose();
			selectedSourceTable = null;
		}
		if (selectedTargetTable != null) {
			selectedTargetTable.dispose();
			selectedTargetTable = null;
		}
		super.dispose();
	}

	@Override
	public void setActive(final boolean active) {

		// On leaving the page, the shared diff view is cleared and detached, and pending edits are
		// saved.
		if (!active) {
			DataDiffViewUtil.clearContent();
			DataDiffViewUtil.removeModificationListener(diffListener);
			saveSelectedContainer();
		}

		super.setActive(active);
	}
	
	/**
	 * Save the selected container result.
	 */
	private synchronized void saveSelectedContainer() {
		if (selectedContainer != null) {
			if (tableModel != null) {
				tableModel.save();
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean supportsProgress() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getInstructionMessage() {
		return null;
	}

	/**
	 * Selection listener for the results overview table.
	 */
	private class RowSelectionListener implements KTableCellSelectionListener {

		@Override
		public void cellSelected(final int col, final int row, final int val) {
			doAction(row);
		}

		@Override
		public void fixedCellSelected(final int col, final int row, final int val) {
			doFixedAction(row, col);
		}

		/**
		 * Sort column when clicking on column headers.
		 * @param row
		 *            The cell row.
		 * @param col
		 *            The cell column.
		 */
		private void doFixedAction(final int row, final int col) {
			// Only header row clicks sort. Other fixed cells are ignored.
			if (row == 0) {
				final ResultsOverviewTableModel model = (ResultsOverviewTableModel) resultsOverviewTable.getModel();
				model.setSortColumn(col);
				resultsOverviewTable.redraw();
				// Re-apply the current row selection after sorting.
				final int[] selection = resultsOverviewTable.getRowSelection();
				// After sorting, the container now at the selected index becomes the shown one.
				if (selection.length > 0) {
					doAction(selection[0]);
				}
			}
		}

		/**
		 * Perform the appropriate action for a row selection.
		 * @param row
		 *            The row that was selected.
		 */
		private void doAction(final int row) {

			// Saved results have no row tables, so selecting a container does nothing.
			if (isSavedResult) {
				return;
			}

			if (selectedContainer != null && tableModel != null) {
				tableModel.dispose();
			}

			// Overview row 0 is the header, so content index row - 1 is the chosen container.
			// selectedContainer must be set before setSelectedContent, which reads this field to
			// decide about pagination and icons.
			selectedContainer = ((ResultsOverviewTableModel) resultsOverviewTable.getModel()).getRowContent(row - 1);
			setSelectedContent(selectedContainer);
			// The current "show rows" choice is applied to the new table model, which starts with
			// its own defaults.
			changeViewRowsOption();
			selectedSourceTable.redraw();
			selectedTargetTable.redraw();
		}
	}

	/**
	 * Synchronize the scrolling of the left and right tables.
	 */
	private class SyncedScrollListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(final SelectionEvent e) {
			widgetSelected(e);
		}

		@Override
		public void widgetSelected(final SelectionEvent e) {

			final ScrollBar sourceVBar = selectedSourceTable.getVerticalBar();
			final ScrollBar sourceHBar = selectedSourceTable.getHorizontalBar();
			final ScrollBar targetHBar = selectedTargetTable.getHorizontalBar();
			// Events from any bar other than the source bars are treated as coming from the target
			// table.
			final boolean source = e.getSource() == sourceVBar || e.getSource() == sourceHBar;

			if (source) {
				// This takes the top visible data row: the cell just below the fixed header rows
				// of the scrolled table.
				final Point cell = selectedSourceTable.getCellForCoordinates(0, getHeaderHeight(selectedSourceTable));
				final int showRow = cell.y;
				final int showCol = sourceHBar.getSelection();
				selectedTargetTable.scroll(showCol, showRow);
			} else {
				final Point cell = selectedTargetTable.getCellForCoordinates(0, getHeaderHeight(selectedTargetTable));
				final int showRow = cell.y;
				final int showCol = targetHBar.getSelection();
				selectedSourceTable.scroll(showCol, showRow);
			}
		}

		/**
		 * Gets the height of the header in the given table.
		 * @param table
		 *            The table.
		 * @return The height of the header.
		 */
		private int getHeaderHeight(final KTable table) {

			// The measured height starts 2 pixels below zero and adds every fixed header row. For
			// example, one header row 20 pixels high gives 22, which is a point inside the first
			// data row.
			int headerHeight = 2;
			for (int i = 0; i < table.getModel().getFixedHeaderRowCount(); i++) {
				headerHeight += table.getModel().getRowHeight(i);
			}
			return headerHeight;
		}
	}

	/**
	 * The export report listener.
	 */
	private class ExportLinkListener extends ExportReportListener {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public Object getInput() {
			return new DataDetailResults(selectedContainer, comparisonResult);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean shouldNotExport() {
			// Export needs a chosen table as well as a result.
			if (comparisonResult == null || selectedContainer == null) {
				return true;
			}
			return false;
		}
	}

	/**
	 * View report listener.
	 */
	private class ViewReportLinkListener extends AbstractViewReportListener {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean shouldNotGenerateReport() {
			// A report needs a chosen table as well as a result.
			if (comparisonResult == null || selectedContainer == null) {
				return true;
			}
			return false;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getReportName() {
			return Messages.ResultsPage_DetailReportName;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public JasperExporter getExporter() {
			return new DataResultDetailHtmlExport();
		}

		@Override
		public Object getInput() {
			return new DataDetailResults(selectedContainer, comparisonResult);
		}
	}
}
