/*
 * Shows a configuration comparison's results as an editor page. The page has a summary of source
 * and target names, icons and the comparison date, and a stacked panel that switches between three
 * result counts and a progress bar. It also has a link to generate SQL scripts, export and report
 * links, and a virtual tree of results. The page listens to three sources: the EMF comparison job
 * (as an adapter), the results model, and the tree table model built with the tree. Widget updates
 * always happen on the UI thread, reached through UIJob, asyncExec or syncExec. createContent must
 * build the widgets before refreshContent can update them, and refreshContent reads the results
 * model directly, so a model must already be set.
 */
package com.lanronia.change.config.comparison.editor.results;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.common.editor.IgnoreChildrenLayout;
import com.lanronia.change.common.editor.composits.StylishProgressBar;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.export.AbstractViewReportListener;
import com.lanronia.change.common.ui.export.ExportReportListener;
import com.lanronia.change.common.ui.export.LinkDescriptor;
import com.lanronia.change.common.ui.export.ReportComposite;
import com.lanronia.change.common.ui.export.ReportCompositeDescriptor;
import com.lanronia.change.config.comparison.editor.ConfigEditorImageRegistry;
import com.lanronia.change.config.comparison.editor.action.GenerateScriptAction;
import com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModel;
import com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModelListener;
import com.lanronia.change.config.comparison.editor.results.model.ResultsRowType;
import com.lanronia.change.config.comparison.editor.results.table.model.IResultTreeTableModel;
import com.lanronia.change.config.comparison.editor.results.table.model.IResultTreeTableModelListener;
import com.lanronia.change.config.comparison.editor.results.table.model.ResultTreeTableModelFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.export.comparison.ComparisonHtmlExporter;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.progress.UIJob;

public class ConfigCompareResultsPage extends ChangeJobBasePage implements IResultTreeTableModelListener, IConfigComparisonResultsModelListener {

    /**
     * Identifier the page is registered under; it is passed to the base page constructor.
     */
    public static final String PAGE_ID = "com.lanronia.change.config.comparison.results.ConfigCompareResultsPage"; //$NON-NLS-1$

	private Section sectionSummary = null;
	private Section sectionResult = null;

	private Composite resultsTableComposite = null;
	private TreeViewer treeViewer = null;

	private Label sourceIcon = null;
	private CLabel sourceName = null;
	private Label targetIcon = null;
	private CLabel targetName = null;
	private Label comparisonDateLabel = null;
	private ScrolledForm form =null;
	
	/**
	 * One entry per row type (matched, mismatched, not found), filled in
	 * writeComparisonSummaryInfoResult and asked to redraw in rowCountChanged.
	 */
	private Collection<SummaryComposite> summaries = null;
	private Composite itemSummaryComposite = null;
	
	private Composite resultPanel = null;
	/**
	 * Stacks resultSummary and progress in the same space; ShowProgressRunnable picks which one is
	 * on top.
	 */
	private StackLayout resultLayout = null;
	
	private Composite progress = null;
	private Composite resultSummary = null;
		
	private StylishProgressBar bar = null;
	private Label details = null;
	
	private Composite parentComposite;
	private IConfigComparisonResultsModel model = null;
	/**
	 * Width hint in pixels for the summary section, which shares its grid row with the resolution
	 * section.
	 */
	private final int summaryWidth = 600;

	// Report feature
	private ReportComposite reportComposite;
	
	/**
	 * Shared by sortTree and the tree viewer, so changing its column index and direction followed
	 * by a refresh re-sorts the rows.
	 */
	private ComparisonResultComparator comparator = null;
	/**
	 * Holds only the per-target columns added in addTargetColumn, so they can be disposed and
	 * rebuilt without touching the static columns.
	 */
	private List<TreeColumn> targets = null;

	private ImageHyperlink genSQLLink = null;
	private IResultTreeTableModel tableModel = null;
	
	/**
	 * The editor's job is cast to ConfigComparisonJob, and the page is added to its EMF adapters
	 * so that job changes reach notifyChanged.
	 */
	public ConfigCompareResultsPage(ChangeEditor editor) {
		super(editor, PAGE_ID, Messages.ConfigCompareResultsPage_TabName, true);
		targets = new ArrayList<TreeColumn>();
        
        ConfigComparisonJob changeJob = (ConfigComparisonJob)editor.getChangeJob();
        changeJob.eAdapters().add(this);
	}
	
    /**
     * Unregisters from the previous model first so stale results stop arriving. A null argument
     * only detaches the listener and keeps the old reference in this.model. refreshContent runs in
     * both cases.
     */
    public void setConfigComparisonResultsModel(IConfigComparisonResultsModel newModel) {
        if (this.model != null) {
            this.model.removeConfigComparisonResultsModelListener(this);
        }
        if (newModel != null) {
            this.model = newModel;
            model.addConfigComparisonResultsModelListener(this);
        }
        refreshContent();
    }

    protected void removeJobResults() {
	    getChangeJob().setCurrentComparisonResult(null);
	}
    
	@Override
    protected ConfigComparisonJob getChangeJob() {
        return (ConfigComparisonJob)super.getChangeJob();
	}
    
	/**
	 * Builds the page top to bottom on a two-column grid. The link row spans both columns, the
	 * summary and resolution sections share one row, and the report links and results tree each
	 * span both columns.
	 */
	protected void createContent(IManagedForm managedForm, Composite parent) {
	    form = managedForm.getForm();
		parentComposite = parent;
		parentComposite.setLayout(new GridLayout(2, false));
		
		Composite linkComp = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		GridLayout gridLayout = createNewLayout();
		linkComp.setLayout(gridLayout);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.horizontalSpan = 2;
		linkComp.setLayoutData(data);
		createCloseResultsSection(managedForm.getToolkit(), linkComp);	
		createComparisonSummarySection(managedForm);
		createResolutionSection(managedForm);
		createReportSection(managedForm);
		createComparisonResultsSection(managedForm);
	}
	
	/**
	 * The generate-SQL link starts disabled and is enabled only by updateLinks once a result
	 * exists and isValidSQLGeneration agrees.
	 */
	private void createResolutionSection(IManagedForm managedForm) {
		Section section = managedForm.getToolkit().createSection(parentComposite, Section.TITLE_BAR|Section.COMPACT);
		section.setLayout(new GridLayout());

		GridData gridData= new GridData(SWT.FILL, SWT.FILL, false, false);
		section.setLayoutData(gridData);
		section.setText(Messages.ConfigCompareResultsPage_Resolution);
		Composite resolutionComp = managedForm.getToolkit().createComposite(section, SWT.NONE);
		resolutionComp.setLayout(new GridLayout());
		resolutionComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		resolutionComp.setBackground(section.getBackground());
		section.setClient(resolutionComp);
		// The generate SQL link
		Composite linkComp = managedForm.getToolkit().createComposite(resolutionComp, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 20;
		linkComp.setLayout(layout);
		linkComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		genSQLLink = managedForm.getToolkit().createImageHyperlink(linkComp, SWT.WRAP);
		genSQLLink.setText(Messages.ConfigCompareResultsPage_GenerateSqlScript);
		genSQLLink.setEnabled(false);
		genSQLLink.setUnderlined(false);
        genSQLLink.addHyperlinkListener(new  HyperlinkAdapter() {
			
			@SuppressWarnings("synthetic-access")
			@Override
			public void linkActivated(HyperlinkEvent e) {
				// Script generation runs in a background Job with LONG priority so the UI thread
				// is not blocked while scripts are built.
				GenerateAllScriptsJob job = new GenerateAllScriptsJob();
				job.setPriority(Job.LONG);
				job.schedule();
			}
        });
	}
	
	
	private void createComparisonSummarySection(IManagedForm managedForm) {
		sectionSummary = managedForm.getToolkit().createSection(parentComposite, Section.TITLE_BAR|Section.DESCRIPTION|Section.COMPACT);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		data.widthHint = summaryWidth;
		sectionSummary.setLayoutData(data);
		sectionSummary.setText(Messages.ConfigCompareResultsPage_ComparisonSummaryTitle);
		sectionSummary.setBackground(parentComposite.getBackground());
		sectionSummary.setLayout(new GridLayout());
		Composite topComp= managedForm.getToolkit().createComposite(sectionSummary);
		topComp.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1));
		GridLayout layout = new GridLayout(4, false);
		layout.marginLeft = 10;
		layout.marginRight = 10;
		topComp.setLayout(layout);
		sectionSummary.setClient(topComp);

		// summary items (systems, date, results)
		writeComparisonSummaryInfoSystems(topComp);
		writeComparisonSummaryInfoDate(topComp);
		writeComparisonSummaryInfoStack(topComp);
	}
	
		
	/**
	 * The report links start hidden; updateLinks shows them only once the tree's table model holds
	 * a result and the job can be edited.
	 */
	private void createReportSection(IManagedForm managedForm) {
		Composite topComp= managedForm.getToolkit().createComposite(parentComposite);
		GridData gridData = new GridData(SWT.END, SWT.CENTER, false, false, 1, 1);
		gridData.horizontalSpan = 2;
		topComp.setLayoutData(gridData);
		topComp.setLayout(new GridLayout());

		reportComposite = new ReportComposite(topComp, managedForm, SWT.NONE); 
		ReportCompositeDescriptor descriptor = new ReportCompositeDescriptor();
		descriptor.addLinkDescriptor(new LinkDescriptor(Messages.ConfigCompareResultsPage_ExportResults,
                new ExportLinkListener(),
                CommonImageRegistry.getImage(CommonImageRegistry.IMG_EXPORT_WIZ)));
        descriptor.addLinkDescriptor(new LinkDescriptor(Messages.ConfigCompareResultsPage_ViewReportLink, new ViewReportLinkListener(), ConfigEditorImageRegistry.getImage(ConfigEditorImageRegistry.ICON_RESULTS)));
		reportComposite.setReportCompositeDescriptor(descriptor);
        reportComposite.build();
        reportComposite.setBackground(topComp.getBackground());
        reportComposite.setVisible(false);
        // tableModel is still null here because the results tree is created later in
        // createContent, so this call keeps the links hidden.
        updateLinks();
	}

    
	// ---------- Process results composite ---------------------
	private void writeComparisonSummaryInfoStack(Composite parent) {
		resultPanel = new Composite(parent, SWT.NONE);
		resultPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 4, 1));
		resultLayout = new StackLayout();
		resultPanel.setLayout(resultLayout);
		
		writeComparisonSummaryInfoResult(resultPanel);
		writeComparisonSummaryProgress(resultPanel);
		
		resultLayout.topControl = resultSummary;
		resultPanel.layout();
	}
	
	/**
	 * Each SummaryComposite receives the model reference held at construction time, and
	 * rowCountChanged later passes in the current model when redrawing.
	 */
	private void writeComparisonSummaryInfoResult(Composite parent) {
		summaries = new ArrayList<SummaryComposite>();
		resultSummary = new Composite(parent, SWT.NONE);
		resultSummary.setLayout(new GridLayout(4, false));

		summaries.add(new SummaryComposite(resultSummary, Messages.ConfigCompareResultsPage_MATCHED_PROPERTIES_LABEL, ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_ICON_SUCCESS), ResultsRowType.MATCHED, model));
		summaries.add(new SummaryComposite(resultSummary, Messages.ConfigCompareResultsPage_NON_MATCHED_PROPERTIES_LABEL, ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_ICON_ERROR), ResultsRowType.MISMATCHED, model));
		summaries.add(new SummaryComposite(resultSummary, Messages.ConfigCompareResultsPage_NOT_FOUND_PROPERTIES_LABEL, ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_ICON_WARNING), ResultsRowType.NOTFOUND, model));
	}
	
	private void writeComparisonSummaryProgress(Composite parent) {
		progress = new Composite(parent, SWT.NONE);
		progress.setLayout(new GridLayout(1, false));
		// add the progress bar
		bar = new StylishProgressBar(progress, SWT.NONE);
		GridData dBar = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		// Fixed 250-pixel width so the progress bar does not stretch with the summary text.
		dBar.widthHint = 250;
		bar.setLayoutData(dBar);
		
		// add details
		details = new Label(progress, SWT.HORIZONTAL);
		GridData dDetails = new GridData(SWT.FILL, SWT.TOP, false, false, 4, 1);
		dDetails.horizontalIndent = 16;
		details.setLayoutData(dDetails);
	}
	
	/**
	 * Recomputes link state from the current tableModel, model and job. It is called from
	 * createReportSection, refreshContent and the UIJob in notifyChanged. Every widget is checked
	 * for disposal because the UIJob may run after the page is closed.
	 */
	private void updateLinks() {
		// Determine the visibility of the report links block
		boolean status = false;
		if( reportComposite != null && !reportComposite.isDisposed()) {
			if( tableModel != null && tableModel.getComparisonResult() != null && getChangeJob().isCanEdit())
				status = true;
			
			// With no result in the table model and an editable job, the block is hidden outright.
			// In every other case it follows status, which is true only when a result exists and
			// the job is editable.
			if(tableModel != null && tableModel.getComparisonResult() == null && getChangeJob().isCanEdit()) {
				reportComposite.setVisible(false);
			} else {
    			reportComposite.setVisible(status);
			}
		}
		
		// Enable the generate SQL link only when script generation is possible
		if( genSQLLink != null && !genSQLLink.isDisposed() && model != null && model.getComparisonResult() != null) {
			boolean isEnabled = isValidSQLGeneration();
			genSQLLink.setEnabled(isEnabled);
			genSQLLink.setUnderlined(isEnabled);
		} else if( genSQLLink != null && !genSQLLink.isDisposed()) {
			genSQLLink.setEnabled(false);
			genSQLLink.setUnderlined(false);
		}
	}
	
	/**
	 * The source decides which server type the targets must match. For a server or archive source
	 * the type comes from its server; a standard source has no type and instead needs any target
	 * whose server supports DDL. Example: source server of type X (not DB2, InterBase or Firebird)
	 * with targets [archive, server of type X] skips the archive target and returns true on the
	 * second. Any null target returns false at once, and a non-editable job returns false before
	 * anything is checked.
	 */
	private boolean isValidSQLGeneration() {
		boolean isStandardSource = false;
		// Determine if we can edit
		if( getChangeJob().isCanEdit() == false)
			return false;
		// Validate the source system
		ComparisonResultDetail details = model.getComparisonResult().getChangeJobResultDetail();
		ChangeJobItem<?> source = details.getSource();
		EnumServerType type = null;
		if( source == null)
			return false;
		if( source.getSupportedTypes().contains(ServerIdentifier.class)) {
			ServerIdentifier sId = (ServerIdentifier)source.adapt(ServerIdentifier.class);
			if( sId == null )
				return false;
			type = ((ServerIdentifier)source.adapt(ServerIdentifier.class)).getServerType();
		} else if( source.getSupportedTypes().contains(ConfigurationArchiveJob.class)) {
			ConfigurationArchiveJob job = (ConfigurationArchiveJob)source.adapt(ConfigurationArchiveJob.class);
			if( job == null )
				return false;
			// For an archive source, the server type is read from the archive job's own source
			// item.
			type = ((ServerIdentifier)job.getSourceItem().adapt(ServerIdentifier.class)).getServerType();
		} else if (source.getSupportedTypes().contains(ConfigurationStandard.class) ){
		    ConfigurationStandard standard = (ConfigurationStandard)source.adapt(ConfigurationStandard.class);
		    if(standard != null){
		        isStandardSource = true;
		    }
		}
		
		
		// A source that is not a standard and whose server type is unknown or cannot generate DDL
		// rules out generation regardless of the targets.
		if( isStandardSource || (type != null && supportsDDLGeneration(type) ) ) {
            for (ComparisonTargetResult result : details.getTargetResults()) {
                ChangeJobItem<?> item = result.getTarget();
                if (item == null) {
                    return false;
                }

                // Targets that cannot adapt to a ServerIdentifier are skipped, so only server
                // targets can make the result true.
                if(item.getSupportedTypes().contains(ServerIdentifier.class)) {
					ServerIdentifier sid = (ServerIdentifier)item.adapt(ServerIdentifier.class);
					if( sid == null)
						return false;
					if( type != null ) {
						if( sid.getServerType().equals(type))
							return true;
					} else {
						if( sid != null && supportsDDLGeneration(sid.getServerType()))
							return true;
					}
				}
			}
		} else {
			return false;
		}
		return false;
	}
	
	/**
	 * DB2, InterBase and Firebird are the only server types excluded; every other EnumServerType
	 * counts as supporting DDL generation.
	 */
	private boolean supportsDDLGeneration(EnumServerType type) {
		return !type.equals(EnumServerType.DB2) && 
		!type.equals(EnumServerType.INTERBASE) && 
		!type.equals(EnumServerType.FIREBIRD);
	}
	
	@Override
    public void notifyChanged(Notification notification) {
        super.notifyChanged(notification);
        UIJob job = new UIJob(Messages.ConfigCompareResultsPage_UpdateLinkJob){
            
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                updateLinks();

                return Status.OK_STATUS;
            }
        };
        job.setSystem(true);
        job.schedule();
    }
	
	/**
	 * syncExec blocks the calling thread until the stack has switched, so a background caller sees
	 * the change applied on return.
	 */
	public void setProgressVisible(boolean isVisible) {
		Display.getDefault().syncExec(new ShowProgressRunnable(isVisible));
	}
	
	public ComparisonResult getComparisonResult() {
		return model.getComparisonResult();
	}
	
	/**
	 * Blocks the caller until the bar and label are updated; message must not be null (see
	 * UpdateProgressRunnable).
	 */
	public void updateProgress(int percent, String message) {
		Display.getDefault().syncExec(new UpdateProgressRunnable(percent, message));
	}

	/**
	 * Lays out label, icon and name for the source, then for the target, in one six-column row.
	 * The icons start empty and are filled by refreshContent.
	 */
	private void writeComparisonSummaryInfoSystems(Composite parent) {
		FormToolkit toolkit = getManagedForm().getToolkit();	
		itemSummaryComposite = toolkit.createComposite(parent);
		itemSummaryComposite.setLayout(new GridLayout(6, false));
		GridData data = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		data.widthHint = 500;
		itemSummaryComposite.setLayoutData(data);
		
		toolkit.createLabel(itemSummaryComposite, Messages.ConfigCompareResultsPage_SOURCE_LABEL);
		sourceIcon = toolkit.createLabel(itemSummaryComposite, null);
		GridData dSourceIcon = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		sourceIcon.setLayoutData(dSourceIcon);
		sourceName = new CLabel(itemSummaryComposite, SWT.LEFT|SWT.WRAP);
		sourceName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		toolkit.createLabel(itemSummaryComposite, Messages.ConfigCompareResultsPage_TARGET_LABEL);
		targetIcon = toolkit.createLabel(itemSummaryComposite, null);
		GridData dTargetIcon = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		targetIcon.setLayoutData(dTargetIcon);
		targetName = new CLabel(itemSummaryComposite, SWT.LEFT|SWT.WRAP);
		targetName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		toolkit.adapt(targetName);
	}

	private void writeComparisonSummaryInfoDate(Composite parent) {
		comparisonDateLabel = new Label(parent, SWT.LEFT);
		comparisonDateLabel.setBackground(parent.getBackground());
		comparisonDateLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
	}

	/**
	 * The composite's layout is set only after the table is written because IgnoreChildrenLayout
	 * needs the tree, which exists only then.
	 */
	private void createComparisonResultsSection(IManagedForm managedForm) {
		sectionResult = managedForm.getToolkit().createSection(parentComposite, Section.TITLE_BAR|Section.DESCRIPTION|Section.COMPACT);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gridData.horizontalSpan = 2;
		sectionResult.setLayoutData(gridData);
		sectionResult.setText(Messages.ConfigCompareResultsPage_ComparisonResultsTitle);
		resultsTableComposite = managedForm.getToolkit().createComposite(sectionResult, SWT.NONE);
		sectionResult.setClient(resultsTableComposite);

		writeComparisonResultsTable(resultsTableComposite);

		// handle the sizing myself
		resultsTableComposite.setLayout( new IgnoreChildrenLayout(treeViewer.getTree(), 12));
	}

	/**
	 * Only the static columns are created here; target columns depend on the result and are added
	 * in comparisonResultChanged for the tree model.
	 */
	private void writeComparisonResultsTable(Composite parent) {
		Tree tree = new Tree(parent, SWT.SINGLE|SWT.BORDER|SWT.HIDE_SELECTION|SWT.FULL_SELECTION|SWT.VIRTUAL);
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);
		tree.setBackground(parent.getBackground());
		
		// add static columns
		int colIndex = 0;
		for (ComparisonResultColumnType type: ComparisonResultColumnType.values())
		{
			if (type != ComparisonResultColumnType.TARGET)
			{
				addStaticTreeColumn(tree, type, colIndex++);
			}
		}

		treeViewer = new TreeViewer(tree);

		tableModel =  ResultTreeTableModelFactory.createResultsTreeTableModel();
		tableModel.addResultTreeTableModelListener(this);

		treeViewer.setContentProvider(new ComparisonResultContentProvider(tableModel));
		treeViewer.setLabelProvider(new ComparisonResultLabelProvider(tableModel));
		// The viewer's input is a placeholder object; the content and label providers read rows
		// from tableModel instead.
		treeViewer.setInput(new Object());
		treeViewer.expandAll();

		comparator = new ComparisonResultComparator(tableModel);
		treeViewer.setComparator(comparator);
		// The tree has no sort column yet, so this sorts column 0 descending.
		sortTree(treeViewer, 0);
	}
	
	/**
	 * Falls back first to the name stored in the result (marked as a missing data source), then to
	 * the "not available" text. Example: an empty system name with a stored name "prod" gives the
	 * missing-datasource message bound with "prod".
	 */
	private String getSourceName() {
		String name = model.getSourceSystemName();
		if (name == null || name.compareTo("") == 0) { //$NON-NLS-1$
			if(model.getComparisonResult() == null) {
				return Messages.ConfigCompareResultsPage_NotAvailable;
			} else {
				name = model.getComparisonResult().getSourceName();
				if (name != null && name.compareTo("") != 0) { //$NON-NLS-1$
					name = Messages.bind(Messages.ConfigCompareResultsPage_MissingDatasource, name);
				} else {
					name = Messages.ConfigCompareResultsPage_NotAvailable;
				}
			}
		}
		return name;
	}
	
	/**
	 * The stored target name is looked up by the target's position in model.getTargets(). Example:
	 * an unnamed target at index 1 with stored names ["a","b"] becomes the missing-datasource
	 * message for "b". Out-of-range indices leave the name empty, giving "not available".
	 */
	private String getTargetName(ChangeJobItem<?> target) {
		if( target == null)
			return Messages.ConfigCompareResultsPage_NotAvailable;
		String name = target.getName();
		if (name == null || name.compareTo("") == 0) { //$NON-NLS-1$
			int targetIndex = model.getTargets().indexOf(target);
			if( targetIndex >= 0 && 
					targetIndex < model.getComparisonResult().getTargetNames().size()) {
				name = model.getComparisonResult().getTargetNames().get(targetIndex);
				// user may have removed the target or source from the system
				name = Messages.bind(Messages.ConfigCompareResultsPage_MissingDatasource, name);
			}
			if (name == null || name.compareTo("") == 0) //$NON-NLS-1$
				return Messages.ConfigCompareResultsPage_NotAvailable;
		}
		return name;
	}

	
	/**
	 * Pushes every value from the model into the widgets. Each widget is checked for disposal, so
	 * a call after the page is closed skips the widget updates. The result is passed to tableModel
	 * only while treeViewer is non-null, which dispose clears.
	 */
	public void refreshContent() {
    	String msg = null;
		if( sourceIcon != null && !sourceIcon.isDisposed())
			sourceIcon.setImage(getItemImage(model.getSource()));

		if( sourceName != null && !sourceName.isDisposed())
			sourceName.setText(getItemName(getSourceName(), (model.isSourceRemoved() ? 1 : 0)));

		
		Image targetImage = null;
		// Only show a target image when there is a single target
		if( model.getTargets().size() == 1) {
			targetImage = getItemImage(model.getTargets().iterator().next());
		}
		if( targetIcon != null && !targetIcon.isDisposed())
			targetIcon.setImage(targetImage);
		
		if( targetName != null && !targetName.isDisposed())
			targetName.setText(getItemName(model.getTargetSystemName(), model.getNumTargetsRemoved()));
		
		// update the formatting
		if( itemSummaryComposite != null && !itemSummaryComposite.isDisposed())
			itemSummaryComposite.layout();
		
		if( comparisonDateLabel != null && !comparisonDateLabel.isDisposed())
		{
			Date comparisonDate = model.getComparisonDate();
			// Formats the date with the default locale's date-time format; with no date the label
			// is emptied instead of keeping an older value.
			msg = comparisonDate!= null ? DateFormat.getDateTimeInstance().format(comparisonDate) : ""; //$NON-NLS-1$
			comparisonDateLabel.setText(msg);
		}
		
		if( resultSummary != null && !resultSummary.isDisposed())
			resultSummary.layout();

		if( treeViewer != null ) {
			tableModel.setComparisonResult(model.getComparisonResult());
		}
		
		// Update the summary counts
		rowCountChanged(model, model.getMatched(), model.getNotMatched(), model.getNotFound());

		// Make sure everything is layed out properly.
		if( parentComposite != null && !parentComposite.isDisposed())
			parentComposite.layout();			
		// reflow(true) recomputes the scrolled form's size so newly wrapped names and counts are
		// not clipped.
		if( form != null && !form.isDisposed())
		    form.reflow(true);
		
		this.updateLinks();
	}
	
	/**
	 * Get the name register with this system to display.  If the system has been removed it will indicate.
	 * @param name
	 * @param numRemoved
	 * @return the name of the system to display.  If the system was removed it will indicate it was removed.
	 */
	private static String getItemName(String name, int numRemoved) {
		// Example: numRemoved 0 returns the name unchanged, 1 uses the single-item pattern, and 3
		// uses the plural pattern bound with both the name and the count 3.
		String decoratedName = name;
		if( numRemoved == 1) {
			decoratedName = Messages.bind(Messages.ConfigCompareResultsPage_REMOVED_ITEM_MESSAGE_PATTERN, name);
		} else if( numRemoved > 1) {
			decoratedName = Messages.bind(Messages.ConfigCompareResultsPage_REMOVED_ITEMS_MESSAGE_PATTERN, name, numRemoved);
		}

		return decoratedName;
	}

	/**
	 * Checks the supported types in a fixed order: server first, then archive version, then
	 * standard. An item matching none returns null (no icon); a null item shows the warning icon.
	 */
	private static Image getItemImage(ChangeJobItem<?> item) {
		if( item == null)
			return ConfigEditorImageRegistry.getImage(ConfigEditorImageRegistry.ICON_WARNING);

		List<Class<?>> types = item.getSupportedTypes();
		if( types.contains(ServerIdentifier.class)) {
			return ConfigEditorImageRegistry.getImage(ConfigEditorImageRegistry.ICON_DATASOURCE);
		} else if( types.contains(ConfigurationArchiveJobVersion.class)) {
			return ConfigEditorImageRegistry.getImage(ConfigEditorImageRegistry.ICON_ARCHIVE_JOB);
		} else if( types.contains(ConfigurationStandard.class)) {
			return ConfigEditorImageRegistry.getImage(ConfigEditorImageRegistry.ICON_STANDARD);
		}
		return null;
	}

	private void addStaticTreeColumn(Tree tree, ComparisonResultColumnType type, int colIndex) {
		TreeColumn tableColumn = new TreeColumn(tree, SWT.NONE);
		tableColumn.setText(type.getName());
		tableColumn.setToolTipText(type.getName());
		tableColumn.setWidth(type.getColumnWidth());
		tableColumn.addSelectionListener(new ColumnHeaderListener(colIndex));
	}

	/**
	 * colIndex is fixed when the column is created; the caller keeps it equal to the column's real
	 * position so header clicks sort the right column.
	 */
	private void addTargetColumn(Tree tree, ChangeJobItem<?> target, int colIndex) {
		TreeColumn tableColumn = new TreeColumn(tree, SWT.LEFT);
		tableColumn.setText(getTargetName(target));
		tableColumn.setToolTipText(ComparisonResultColumnType.TARGET.getName());
		tableColumn.setWidth(ComparisonResultColumnType.TARGET.getColumnWidth());
		tableColumn.addSelectionListener(new ColumnHeaderListener(colIndex));
		targets.add(tableColumn);
	}
	
	/**
	 * Each header stores its own column index so a click sorts by that column through the shared
	 * sortTree.
	 */
	private class ColumnHeaderListener implements SelectionListener {
		private int columnIndex;

		public ColumnHeaderListener(int columnIndex) {
			this.columnIndex = columnIndex;
		}
		public void widgetDefaultSelected(SelectionEvent e) { /* nothing to do. */ }
		public void widgetSelected(SelectionEvent e) {
			if (e.getSource() instanceof TreeColumn) {
				sortTree(treeViewer, columnIndex);
			}
		}
	}

	@Override
	public void dispose() {
	    // The summaries are disposed before the widgets. treeViewer is then nulled so that a later
	    // refreshContent does not push results into the tree.
	    if(summaries != null){
	        for(SummaryComposite sc : summaries){
	            sc.dispose();
	        }
	    }
		treeViewer = null;
		form.dispose();
		resultsTableComposite.dispose();
		sectionSummary.dispose();
		sectionResult.dispose();
		sourceIcon.dispose();
		sourceName.dispose();
		targetIcon.dispose();
		targetName.dispose();
		comparisonDateLabel.dispose();
	    super.dispose();
	}

	/**
	 * Clicking a different column sorts it descending; clicking the current sort column flips the
	 * direction. SWT.DOWN maps to comparator direction 1 and SWT.UP to -1, so clicking column 2
	 * twice gives 1 then -1.
	 */
	public void sortTree(TreeViewer treeViewer, int columnIndex) {
		TreeColumn column = treeViewer.getTree().getColumn(columnIndex);

		if (treeViewer.getTree().getSortColumn() != column) {
			treeViewer.getTree().setSortColumn(column);
			treeViewer.getTree().setSortDirection(SWT.DOWN);
		} else {
			if (treeViewer.getTree().getSortDirection() == SWT.DOWN)
				treeViewer.getTree().setSortDirection(SWT.UP);
			else
				treeViewer.getTree().setSortDirection(SWT.DOWN);
		}
		
		comparator.setColumnIndex(columnIndex);
		comparator.setDirection(treeViewer.getTree().getSortDirection() == SWT.DOWN ? 1 : -1);
		treeViewer.refresh();
	}

	/**
	 * pack sizes each column to its content, overriding the widths set from the column types.
	 */
	public void packColumns(Tree tree) {
		int columnCount = tree.getColumnCount();
		for (int i = 0; i < columnCount; i++) {
			tree.getColumn(i).pack();
		}
	}

    public IConfigComparisonResultsModel getModel() {
		return model;
	}
	
	/**
	 * Always false; the page shows its own progress through setProgressVisible and updateProgress.
	 */
	public boolean supportsProgress() {
	    return false;
	}
	
    public void reset() {
        refreshContent();
    }
    
    public String getInstructionMessage() {
        return null;
    }

    private class ExportLinkListener extends ExportReportListener {

        @Override
		public Object getInput() {
            return model.getComparisonResult();
        }
    }

    private class ViewReportLinkListener extends AbstractViewReportListener {

        @Override
		public JasperExporter getExporter() {
            return new ComparisonHtmlExporter();
        }

        @Override
		public Object getInput() {
            return model.getComparisonResult();
        }

        @Override
		public String getReportName() {
            return Messages.ConfigCompareResultsPage_ComparisonJasperReport;
        }
    }
    
    /**
     * The listener may be called off the UI thread, so refreshContent is posted with asyncExec and
     * runs later. updateCloseResultsLink runs right away on the calling thread.
     */
    @Override
    public void comparisonResultChanged(IConfigComparisonResultsModel model, ComparisonResult oldResult, ComparisonResult newResult) {
        PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable(){
            @Override
            @SuppressWarnings("synthetic-access")
			public void run() {
                refreshContent();
            }});
        updateCloseResultsLink(null);
    }
    
    /**
     * Runs each time the table model takes a new result. The old target columns are disposed
     * first, so new ones are numbered from the remaining static column count. With three static
     * columns and two targets, the targets get indices 3 and 4.
     */
    @Override
    public void comparisonResultChanged(IResultTreeTableModel model, ComparisonResult result) {
        // Remove the exiting target columns
        for( TreeColumn column : targets)
            column.dispose();
        targets.clear();
        int colIndex = treeViewer.getTree().getColumnCount();
        for( ChangeJobItem<?> target : tableModel.getTargets()) {
            addTargetColumn(treeViewer.getTree(), target, colIndex++);
        }

        // The columns have changed, so sort the tree again
        if (treeViewer.getTree().getSortColumn() != treeViewer.getTree().getColumn(0)) {
            sortTree(treeViewer, 0);
        }
        treeViewer.refresh();
        treeViewer.expandAll();
    }

    @Override
    public void rowCountChanged(IConfigComparisonResultsModel model, int matchCount, int hasDifferencesCount, int notFoundCount) {
        if(sectionSummary != null && !sectionSummary.isDisposed() && summaries != null){
            for(SummaryComposite summary : summaries){
                summary.displayResults(model);
            }
            
            return;
        }
    }
    
    // display the progress helpers
    public class ShowProgressRunnable implements Runnable {
    	private boolean isVisible = false;
    	
    	public ShowProgressRunnable(boolean isVisible) {
    		this.isVisible = isVisible;
    	}
    	
		@Override
		public void run() {
			if( !resultPanel.isDisposed()) {
				resultLayout.topControl = isVisible ? progress : resultSummary;
				resultPanel.layout();
			}
			
		}
    }
    
    // Update the progress while running
    public class UpdateProgressRunnable implements Runnable {
    	private int percent = 0;
    	private String message = null;
    	public UpdateProgressRunnable(int percent, String message)
    	{
    		assert(message != null);
    		this.percent = percent;
    		this.message = message;
    	}
		@Override
		public void run() {
			if( bar != null && !bar.isDisposed()) {
				bar.setPercent(percent);
				bar.refresh();
			}
			if( details != null && !details.isDisposed()) {
				details.setText(message);
			}
		}
    }
    
    /**
     * Reads the current result and job only when the job runs, not when the link is clicked, then
     * runs GenerateScriptAction on the worker thread and always reports OK.
     */
    private class GenerateAllScriptsJob extends Job {

    	public GenerateAllScriptsJob() {
    		super(Messages.ConfigCompareResultsPage_GenerateScriptsLabel);
    	}
		@Override
		@SuppressWarnings("synthetic-access")
		protected IStatus run(IProgressMonitor monitor) {
			// Create the action to generate the scripts, and run it
			new GenerateScriptAction(model.getComparisonResult(), getChangeJob()).run();
			return Status.OK_STATUS;
		}
    }
}
