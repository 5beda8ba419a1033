package com.lanronia.change.data.comparison.editor.results.db;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.data.comparison.editor.DataChangeJobBasePage;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.action.DataSyncScriptUICallback;
import com.lanronia.change.data.comparison.editor.composites.SplitSectionComposite;
import com.lanronia.change.data.comparison.editor.results.DataDiffViewUtil;
import com.lanronia.change.data.comparison.util.CompareOptionsUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.resolution.options.ResolutionOptionsUtil;
import com.lanronia.change.data.resolution.scriptgen.DataSyncScriptsManager;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult.ResolveDirection;
import com.lanronia.talon.ui.jobs.ETJob;

import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * Results page itself, displays the comparison result information
 * for a given <code>IAtomContainerComparisonResult</code>. Displays information
 * in a tabular format.
 * 
 * @conditional For this page to display proper the results the input result
 *              <code>IAtomContainerComparisonResult</code> must be set through
 *              the <code>setResult(IAtomContainerComparisonResult)</code> method.
 * @see #setResult(IAtomContainerComparisonResult)
 */
public class DBResultsPage extends DataChangeJobBasePage
{
  private static final Logger LOG = Logger.getLogger(ChangeJobBasePage.class);
	
	/**
	 * The standard result page ID constant for referencing the result page.
	 */
	public static final String PAGE_ID = "com.lanronia.change.data.comparison.editor.results.DBResultsPage"; //$NON-NLS-1$
	
	/**
	 * The standard page title to serve as the upper section title.
	 */
	private String resultsOverviewTitle = Messages.DBResultsPage_TitleResultsOverview;

	/**
	 * The height of the top section of the page.
	 */
	private final int topSectionHeight = 40;
	
	/**
	 * The comparison result this page is being used to display. This page will not properly display information if this variable is null.
	 * 
	 * @conditional For this page to display proper the results the input result <code>IAtomContainerComparisonResult</code> must be set through the <code>setResult(IAtomContainerComparisonResult)</code> method. 
	 * @see DBResultsPage#setResult(IAtomContainerComparisonResult)
	 */
	private IAtomContainerComparisonResult comparisonResult;

	/**
	 * The result that is currently selected in the top section of the page. The information in the bottom section of the page and in the tables corresponds to this result. 
	 */
	private IAtomComparisonResult selectedResult;

	/**
	 * The main section composite of this page. Contains the top and bottom sections.
	 */
	private SplitSectionComposite sections;

	/**
	 * The composite that contains the compared tables.
	 */
	private Composite tablesComp;
	
	/**
	 * The resizable sash that separates the source table from the target table.
	 */
	private Sash tableSash;

	/**
	 * The table that contains the comparison database table list.
	 */
	private Table topTable;

	/**
	 * The table viewer that contains the comparison database table list.
	 */
	private TableViewer topTableViewer;

	/**
	 * The source table that corresponds to the target table.
	 */
	private Table sourceTable;

	/**
	 * The source table viewer that corresponds to the target table.
	 */
	private TableViewer sourceTableViewer;

	/**
	 * The textual source table identification/description.
	 */
	private AtomTypeLabel sourceTableLabel;

	/**
	 * The target table that corresponds to the source table and displays information in the selected table.
	 */
	private Table targetTable;

	/**
	 * The target table viewer that corresponds to the source table and displays information in the selected table.
	 */
	private TableViewer targetTableViewer;

	/**
	 * The textual target table identification/description.
	 */
	private AtomTypeLabel targetTableLabel;

	/**
	 * The image hyperlink for generating the SQL script.
	 */
	private ImageHyperlink genSQLLink;
	
	/**
	 * The resolve button to change resolution direction to sync right.
	 * <p>
	 * @see DBResultsPage#resolveSelectedRight
	 * @see DBResultsPage#resolveSelectedLeft 
	 * @see DBResultsPage#clearResolutionOnSelected
	 * 
	 */
	private Button resolveSelectedRight;

	/**
	 * The resolve button to change resolution direction to sync left.
	 * <p>
	 * @see DBResultsPage#resolveSelectedLeft
	 * @see DBResultsPage#resolveSelectedRight 
	 * @see DBResultsPage#clearResolutionOnSelected
	 * 
	 */
	private Button resolveSelectedLeft;
	
	/**
	 * The resolve button to don't change resolution direction.
	 * <p>
	 * @see DBResultsPage#clearResolutionOnSelected
	 * @see DBResultsPage#resolveSelectedRight 
	 * @see DBResultsPage#resolveSelectedLeft
	 * 
	 */
	private Button clearResolutionOnSelected;

	/**
	 * The spacing between the two bottom table components in pixels.
	 */
	private final int spaceBetweenTables = 40;

	/**
	 * The height of the divider sash in pixels.
	 * 
	 * @see DBResultsPage#createTableSash(IManagedForm, Composite)
	 */
	private final int sashHeight = 20;

	/**
	 * The minimum width for a table in pixels.
	 * This value is used to stop the user from dragging the sash into a position that would cause either bottom table to become too small
	 * 
	 * @see DBResultsPage#createTableSash(IManagedForm, Composite)
	 */
	private final int minTableWidth = 50;
	
	/**
	 * The y position of the sash.
	 * 
	 * @see DBResultsPage#createTableSash(IManagedForm, Composite)
	 */
	private final int sashStartY = 25;
	
	/**
	 * The empty string used for the top table descriptor.
	 * @see DBResultsPage#createTopTable(IManagedForm, Composite)
	 */
	private final String emptyString = ""; //$NON-NLS-1$
	
	/**
	 * This job actually loads the bottom table data, used for canceling if the object still exist.
	 * 
	 */
	private ETJob loadDataJob;
	
	/**
	 * Create a new default empty <code>DBResultsPage</code>. Use <code>setResult(IAtomContainerComparisonResult)</code> to use this object.
	 * 
	 * @see DBResultsPage#setResult(IAtomContainerComparisonResult)
	 */
	public DBResultsPage() {
		// This creates a page with no editor and no results.
		this(null, (IDataComparisonResult)null);
	}
	
	private IDataComparisonResult allResults;
	
	/**
	 * Create a new <code>DBResultsPage</code> with the input result that indicates information about the contained <code>IAtomComparisonResult</code>.
	 */
	public DBResultsPage(ChangeEditor editor, IDataComparisonResult allResults) {
		
		super(editor, PAGE_ID, Messages.DBResultsPage_PageNameDBResults, false);
		this.allResults = allResults;
	}

	@Override
	protected void createContent(IManagedForm managedForm, Composite parent) {

		managedForm.addPart(new AbstractFormPart(){});
		
		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		
		Composite comp = managedForm.getToolkit().createComposite(parent,  SWT.NONE);
		comp.setLayout(layout);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		// These are preferred-size hints. Because the cell grabs space in both directions, the
		// composite still fills any larger area.
		data.widthHint = 600;
		data.heightHint = 500;
		comp.setLayoutData(data);
		
		sections = new SplitSectionComposite(
				comp, 
				managedForm, 
				topSectionHeight,
				3
		);
		
		sections.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		sections.setTopSectionTitle(resultsOverviewTitle);
		sections.setBottomSectionTitle(Messages.DBResultsPage_TitleSelectedTable);

		createTopTable(managedForm, sections.getTopComposite());
		createBottomSection(managedForm, sections.getBottomComposite());
		
		// All resolve buttons start disabled until a table is selected in the top section.
		disableResolveLinks(true, true);
	}
	
	/**
	 * Create the top table, which displays information about the various tables involved in the comparison.
	 * 
	 * @param managedForm The form currently being used.
	 * @param parent The parent <code>Composite</code> of the top table.
	 */
	protected void createTopTable(IManagedForm managedForm, Composite parent) {
		
		// The column headers come from the source and target aliases. The remaining two descriptor
		// texts are left empty.
		topDescriptor =
	        new ResultsOverviewTableDescriptor(allResults.getSourceSystem().getAlias(), allResults.getTargetSystem().getAlias(), emptyString, emptyString);

	    topTable = UIUtil.createTable(parent, managedForm.getToolkit(), topDescriptor);
	    topTableViewer = UIUtil.createTableViewer(topTable, topDescriptor);
	    topTableViewer.setContentProvider(new ResultsOverviewContentProvider());
	    topTableViewer.setLabelProvider(new ResultsOverviewLabelProvider());
	    topTableViewer.addSelectionChangedListener(
	            new ISelectionChangedListener() {
	              /** {@inheritDoc} */
	              public void selectionChanged(SelectionChangedEvent event) {
		                             
	                // Null or non-atom selections are ignored, so an empty selection in the top
	                // table leaves the bottom section as it was.
	                if (event.getSelection() == null) {
	                  return;
	                }
	                
	                Object obj = ((IStructuredSelection)event.getSelection()).getFirstElement();
	                if (obj != null && obj instanceof IAtomComparisonResult) {
	                  setSelectedContent((IAtomComparisonResult)obj);
	                }
	              }
	            });
	
	  DBResultsUtil.addEraseListener(topTable);
	}
	 
	private ResultsOverviewTableDescriptor topDescriptor;
	
  	/**
  	 * Refreshes the state of the generate SQL script link.
  	 */
  	private void setGenerateSQLLink() {
      // The script link is disabled only when neither direction can be resolved. Every other
      // direction enables it.
      switch (comparisonResult.getResolvableDirections()) {
        case NEITHER:
          genSQLLink.setEnabled(false);
          genSQLLink.setUnderlined(false);
          break;
        default:
          genSQLLink.setEnabled(true);
          genSQLLink.setUnderlined(true);
          break;
      }
  	}
  	
	/**
	 * Sets the <code>IAtomContainerComparisonResult</code> for this object. If <code>result</code> is a new result, then the pages content will be updated and the previous information will be cleared.
	 */
	public void setResult(IAtomContainerComparisonResult comparisonResult) {
		
		// Passing the same instance again does nothing. The top table and the bottom section are
		// not refreshed.
		if (comparisonResult == this.comparisonResult) {
			return;
		}
		
		this.comparisonResult = comparisonResult;
		setGenerateSQLLink();

	    topTableViewer.setInput(comparisonResult);
	    
	    refreshTopSectionTitle();
	    
	    // This clears the bottom section through a load job with a null result, which also
	    // disables the resolve buttons.
	    setSelectedContent(null);
	}
	 
	/**
	 * Sets the title for the top half of this page. Sets based on the current state of comparisonResult.
	 */
	@SuppressWarnings("nls")
	protected void refreshTopSectionTitle() {

		// Without a result, only the plain overview title is shown.
		if (comparisonResult == null) {
			sections.setTopSectionTitle(resultsOverviewTitle);
			return;
		}
		
		String source = comparisonResult.getSourceAtomContainerName();
		String target = comparisonResult.getTargetAtomContainerName();
		String subTitle = source;
		
		// The subtitle shows both names only when they differ. If the source is null or equals the
		// target, the source name alone is used.
		if (source != null && (!source.equals(target))) {
			subTitle = Messages.bind(Messages.DBResultsPage_SubTitle,
					 source, target);
		}

		sections.setTopSectionTitle(Messages.bind(
				Messages.DBResultsPage_TopSectionTitle,
				resultsOverviewTitle, subTitle));
	}
	
	/**
	 * Sets the content of this page's bottom section for the provided input result.
	 * Updates the table viewers and required section text based on input.
	 * 
	 * @param result The input {@code IAtomComparisonResult}.
	 * 
	 * @see DBResultsPage#sourceTableViewer 
	 * @see DBResultsPage#targetTableViewer
	 * @see DBResultsPage#selectedResult
	 */
	protected void setSelectedContent(IAtomComparisonResult result) {

		// The selected result is assigned only inside the job's first UI step. Until that step
		// runs, this check compares against the previous selection, so selecting the same row
		// again quickly still schedules a new load.
		if (selectedResult == result) {
			return;
		}

		// Cancelling only sets a flag on the previous job. That job checks the flag once, between
		// its two UI steps, so a job that is already running can still finish its first step
		// before stopping.
		if(this.loadDataJob != null){
			this.loadDataJob.cancel();
		}
		
		LoadDataJob job = new LoadDataJob(result);
		this.loadDataJob = job;

	    // SHORT priority lets the load run ahead of longer background jobs.
	    this.loadDataJob.setPriority(Job.SHORT);
	    this.loadDataJob.schedule();
	}
	
	private class LoadDataJob extends ETJob {
		private IAtomComparisonResult result;
		
		public LoadDataJob(IAtomComparisonResult result) {
			// The load job is tied to this page's editor.
			super(Messages.DBResultsPage_LoadingTableData, null, DBResultsPage.this.getEditor(), null);
			this.result = result;
		}
		
		protected IStatus run(IProgressMonitor monitor) {
			try {
				
				// The amount of work is not known in advance, so progress is shown as
				// indeterminate.
				monitor.beginTask(this.getName(), IProgressMonitor.UNKNOWN);
				
				DBResultsPage.this.busyMessageChanged(Messages.DBResultsPage_LoadingTableData);
				
				// SWT widgets may only be touched on the UI thread, and this job runs on a worker
				// thread. syncExec blocks the job until the runnable has finished, so both UI
				// steps always run in order.
				Display.getDefault().syncExec(
				  new Runnable() {
					@Override
				    public void run() {
				    	/* deselect tables which might have been selected during the loading */
					  DBResultsPage.this.sourceTable.deselectAll();
					  DBResultsPage.this.targetTable.deselectAll();
				      DBResultsPage.this.selectedResult = result;
				      
				  	  if (result == null) {
				  		DBResultsPage.this.clearSelection();
				  		DBResultsPage.this.disableResolveLinks(true, true);
				  	  } else {
				  		  
				  		// These locals shadow the sourceTable and targetTable fields only inside
				  		// this else block. The updateTable calls below the block use the widget
				  		// fields again.
				  		boolean sourceTable = result.getAtom().isIncludedInResolution();
				  		boolean targetTable = result.getAtom().getCorrespondingAtomInMapping().isIncludedInResolution();
				  		// The arguments mean "disable". If the target atom is not included in
				  		// resolution, the sync-to-target button is disabled. If the source atom is
				  		// not included, the sync-to-source button is disabled. The clear button
				  		// stays enabled while either direction is allowed.
				  		DBResultsPage.this.disableResolveLinks(!targetTable, !sourceTable);
				  		String sourceName =
				  		  Messages.bind(Messages.DBResultsPage_AtomIdentifier, new Object[] { 
				  				  DBResultsPage.this.allResults.getSourceSystem().getAlias(), result.getAtom().getContainingAssociatedContainer().getName(), result.getAtom().getName()});
				  		// The target label is built from the target system's alias, as the source
				  		// label uses the source system's alias.
				  		String targetName =
				  	      Messages.bind(Messages.DBResultsPage_AtomIdentifier, new Object[] { DBResultsPage.this.allResults.getTargetSystem().getAlias(), result.getAtom().getCorrespondingAtomInMapping().getContainingAssociatedContainer().getName(), result.getAtom().getCorrespondingAtomInMapping().getName()});
				  		
				  		DBResultsPage.this.sourceTableLabel.setIsTable(sourceTable, sourceName);
				  		DBResultsPage.this.targetTableLabel.setIsTable(targetTable, targetName);
				  	  }

				  	  // Clear out the table column width+content before re-setting content
		  			  // Note: this needs to be done before setting the content
		  	  		  UIUtil.updateTable(sourceTable, new SelectedTableDescriptor(result, true));
		  	  		  UIUtil.updateTable(targetTable, new SelectedTableDescriptor(result, false));
				  }
				});

				// This is the only point where cancellation is observed, before the tables receive
				// their new input.
				if (monitor!=null && monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
				
				if (monitor!=null && monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
				
				Display.getDefault().syncExec(
				  new Runnable() {
					@Override
				    public void run() {
					  // This reads the selectedResult field, which was set in the first UI step,
					  // rather than this job's own result.
					  DBResultsPage.this.sourceTableViewer.setInput(DBResultsPage.this.selectedResult);
					  DBResultsPage.this.targetTableViewer.setInput(DBResultsPage.this.selectedResult);
					  
					  DBResultsPage.this.sourceTableViewer.refresh();
					  DBResultsPage.this.targetTableViewer.refresh();
	
					  // Every load recenters the divider, discarding any position the user dragged
					  // it to.
					  DBResultsPage.this.resetBottomLayout();
				    }
				});
				
					
				return Status.OK_STATUS;
			} catch (Exception ex) {
				// Failures are only logged. The job still reports OK, so no error status reaches
				// the job framework.
				LOG.error(Messages.DBResultsPage_ErrorLoadingData,ex);
				return Status.OK_STATUS;
			} finally {
				// This runs on success, cancel and failure alike. It clears the busy state and
				// re-evaluates the script link against the comparison result.
				DBResultsPage.this.busyMessageChanged(null);
				monitor.done();
			}
		}
	}

	/**
	 * Clears away all information in the bottom section (may be used when the result is null).
	 * <br><br>
	 * Clears away all label information, the table content and the table headers.
	 * 
	 */
	protected void clearSelection() {
		sourceTableLabel.clearData();
		targetTableLabel.clearData();

		// To clear out a table, you need to create a new descriptor with their data nullified
		SelectedTableDescriptor descriptor = new SelectedTableDescriptor(null, true);
		UIUtil.updateTable(sourceTable, descriptor);

		descriptor = new SelectedTableDescriptor(null, false);
		UIUtil.updateTable(targetTable, descriptor);

		sourceTable.removeAll();
		targetTable.removeAll();
	}
	
	/**
	 * Enables or disables the resolve direction buttons.
	 * 
	 * @param intoTarget whether resolving into the target is disabled
	 * @param intoSource whether resolving into the source is disabled
	 */
	protected void disableResolveLinks(boolean intoTarget, boolean intoSource) {
		// Only the first button is checked. All three buttons are created together in
		// createResolveDirectionColumn, so this check covers the others.
		if(resolveSelectedRight != null && ! resolveSelectedRight.isDisposed()) {
            resolveSelectedRight.setEnabled( ! intoTarget);
            resolveSelectedLeft.setEnabled( ! intoSource);
            clearResolutionOnSelected.setEnabled( ! intoTarget || ! intoSource);
		}
	}
	
	/**
	 * Creates the bottom section of the page, which owns the tables, the sash, and the labels that indicate information about the contents of the tables.
	 * Calls small helper methods as needed to create each section of the page's bottom section.
	 * 
	 * @param managedForm The form currently being used.
	 * @param parent The parent composite of this composite.
	 * 
	 * @see DBResultsPage#createTableSash(IManagedForm, Composite)
	 * @see DBResultsPage#createTableComp(IManagedForm, Composite, boolean)
	 * @see DBResultsPage#createBottomSectionLinks(IManagedForm, Composite)
	 */
	protected void createBottomSection(IManagedForm managedForm, Composite parent) {
		
		tablesComp = managedForm.getToolkit().createComposite(parent);
		tablesComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		tablesComp.setLayout(new FormLayout());

		Composite sourceTableComp = managedForm.getToolkit().createComposite(tablesComp);
		Composite targetTableComp = managedForm.getToolkit().createComposite(tablesComp);
		Composite buttonColumnComp = managedForm.getToolkit().createComposite(tablesComp);

		// The sash must exist before the table panes and the button column are laid out, because
		// their FormData attach to it.
		tableSash = createTableSash(managedForm, tablesComp);

		sourceTableViewer = createTableComp(managedForm, sourceTableComp, true);
		targetTableViewer = createTableComp(managedForm, targetTableComp, false);

		addDataDiffViewListener(sourceTableViewer);
		addDataDiffViewListener(targetTableViewer);

		createResolveDirectionColumn(managedForm, buttonColumnComp);
		
		DBResultsUtil.syncTables(sourceTableViewer, targetTableViewer);
		
		// The table fields are set only after the viewers exist. Code that uses them, such as
		// clearSelection and updateDataDiffView, depends on createBottomSection having run.
		sourceTable = sourceTableViewer.getTable();
		targetTable = targetTableViewer.getTable();

		// The links go into the section composite, below tablesComp, not into its form layout.
		createBottomSectionLinks(managedForm, parent);
	}
	
	/**
	 * Creates the column that contains the resolve direction buttons.
	 * Creates the three buttons with images and methods to change the arrow direction for the synchronization.
	 * 
	 * @param managedForm The form currently being used.
	 * @param parent The parent composite of this composite.
	 * 
	 * @see DBResultsPage#createResolveButton(IManagedForm, Composite, String, Image, SelectionListener)
	 */
	protected void createResolveDirectionColumn(IManagedForm managedForm, Composite parent) {
		
		// Set up parent/internal composite layout
		FormData data = new FormData();
		// The button column spans sashHeight (20 px) on either side of the sash. This matches the
		// gap that createTableComp leaves beside each table, so the buttons sit in the 40 px space
		// between the tables.
		data.left = new FormAttachment(tableSash, -sashHeight);
		data.right = new FormAttachment(tableSash, sashHeight);
		// The column starts below the sash rather than at the top of the composite.
		data.top = new FormAttachment(tableSash, 0);
		data.bottom = new FormAttachment(100, 0);
		parent.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		parent.setLayout(layout);

		Composite columnInternal = managedForm.getToolkit().createComposite(parent);
		columnInternal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		columnInternal.setLayout(layout);

		// Create buttons
		SelectionListener listener = new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// Events whose source is not a button are ignored.
				if (e.getSource() == null || !(e.getSource() instanceof Button)) {
					return;
				}

				// The clear button falls through to DO_NOT_RESOLVE. Only the two arrow buttons are
				// matched explicitly.
				ResolveDirection direction = ResolveDirection.DO_NOT_RESOLVE;

				if (e.getSource() == DBResultsPage.this.resolveSelectedRight) {
					direction = ResolveDirection.SOURCE_TO_TARGET;
				} else if (e.getSource() == DBResultsPage.this.resolveSelectedLeft) {
					direction = ResolveDirection.TARGET_TO_SOURCE;
				}

				resolveSelected(direction);
			}
		};

		resolveSelectedRight = createResolveButton(managedForm, columnInternal,	Messages.DBResultsPage_ToolTipSyncToTarget,
		                                           DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESOLVE_RIGHT),
		                                           listener);

		resolveSelectedLeft = createResolveButton(managedForm, columnInternal, Messages.DBResultsPage_ToolTipSyncToSource,
		                                          DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESOLVE_LEFT),
		                                          listener);

		clearResolutionOnSelected = createResolveButton(managedForm, columnInternal, Messages.DBResultsPage_ToolTipDoNotSync,
		                                                DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESOLVE_CLEAR),
		                                                listener);
	}
	
	/**
	 * Creates a single button for the buttons on the resolve column of this page.
	 * Creates a button with the input information, then sets the layout.
	 * 
	 * @param managedForm The form currently being used.
	 * @param parent The parent composite of this composite.
	 * @param tooltip The tooltip to use for this button.
	 * @param image The image of the button.
	 * @param listener The event listener.
	 * 
	 * @see DBResultsPage#resolveSelectedRight
	 * @see DBResultsPage#resolveSelectedLeft
	 * @see DBResultsPage#clearResolutionOnSelected
	 */
	protected Button createResolveButton(IManagedForm managedForm, Composite parent, String tooltip, Image image, SelectionListener listener) {

		Button button = managedForm.getToolkit().createButton(parent, null, SWT.PUSH);
		button.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false));
		// The buttons carry only an image, so the tooltip is their only text.
		button.setToolTipText(tooltip);
		button.setImage(image);
		button.addSelectionListener(listener);

		return button;
	}

	/**
	 * Changes the resolution direction for all atoms selected, also updates tables.
	 * 
	 * @param direction The direction to resolve the selected atoms.
	 */
	protected void resolveSelected(ResolveDirection direction) {
		
		// Only the source viewer's selection decides which rows get a new direction. A selection
		// made in the target table alone does nothing here.
		IStructuredSelection selection = (IStructuredSelection)sourceTableViewer.getSelection();
		if (selection.isEmpty()) {
			return;
		}

		for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
			Object item = iterator.next();
			if (item == null || !(item instanceof IRowComparisonResult)) {
				continue;
			}
			IRowComparisonResult row = (IRowComparisonResult)item;
			
			// The selected table result is passed along with the direction for every row in the
			// selection.
			row.setResolveDirection(direction, selectedResult);
		}
		
		// refresh tables to display resolution changes
		sourceTableViewer.refresh();
		targetTableViewer.refresh();
	}
	
	/**
	 * Creates the links that appear below the tables, which are "Select All" and "Generate Script".
	 * 
	 * @param managedForm The form currently being used.
	 * @param parent The parent composite of this composite.
	 */
	protected void createBottomSectionLinks(IManagedForm managedForm, Composite parent) {

		Composite bottomComp = managedForm.getToolkit().createComposite(parent);
		bottomComp.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false));
		// The layout has three columns: the select-all link, a spacer that takes up the free
		// width, and the script link pushed to the right.
		GridLayout layout = new GridLayout(3, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		bottomComp.setLayout(layout);

		ImageHyperlink sourceSelectAll = managedForm.getToolkit().createImageHyperlink(bottomComp, SWT.WRAP);
		sourceSelectAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		sourceSelectAll.setText(Messages.DBResultsPage_SelectAll);
		sourceSelectAll.addHyperlinkListener(
		  new HyperlinkAdapter() {
		    @Override
		    public void linkActivated(HyperlinkEvent e) {
		      DBResultsPage.this.selectAll();
		    }
		  }
		);
		
		Composite spacer = managedForm.getToolkit().createComposite(bottomComp);
		spacer.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		spacer.setLayout(new GridLayout());

		genSQLLink = managedForm.getToolkit().createImageHyperlink(bottomComp, SWT.WRAP);
		genSQLLink.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		genSQLLink.setText(Messages.DBResultsPage_GenerateScript);
		genSQLLink.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESOLVE));
		genSQLLink.addHyperlinkListener(
		  new HyperlinkAdapter() {
		    @Override
		    public void linkActivated(HyperlinkEvent e) {
		      DBResultsPage.this.generateSQLScript();
		    }
		  }
		);
	}
	
	protected void selectAll(){
		this.sourceTable.selectAll();
		// Both tables are selected, but only the source table's selection is used by
		// resolveSelected.
		this.targetTable.selectAll();
		this.sourceTable.setFocus();
	}
	
	/**
	 * Generates the SQL Script for the comparison result.
	 * 
	 * @see DataSyncScriptsManager
	 * @see DataSyncScriptUICallback
	 */
	protected void generateSQLScript(){
		
		// Script generation runs as a background job. It uses whichever comparison result is set
		// at the moment the job runs.
		ETJob job = new ETJob(Messages.DBResultsPage_GenerateScript, null, getEditor(), null) {

		@Override
        protected IStatus run(IProgressMonitor monitor) {
		
			DataSyncScriptsManager managerScripts = 
					new DataSyncScriptsManager((DataComparisonJob)getChangeJob(), DBResultsPage.this.allResults, true);
	
			DataSyncScriptUICallback callBack = new DataSyncScriptUICallback(getChangeJob());
			
			managerScripts.generateSyncScriptForAtomResult(
					callBack, 
					DBResultsPage.this.comparisonResult,
					false, 
					monitor, 
					ResolutionOptionsUtil.getResolutionOptions(getDataComparisonJob()), 
					false);
			
			return Status.OK_STATUS;
		}};
		
		job.setPriority(Job.SHORT);
		job.schedule();
	}
	
	/**
	 * Create the middle table sash, which allows users to resize the split in the bottom tables.
	 * Creates the sash object itself, then creates a picture widget and sets their layouts.
	 * 
	 * @param managedForm The form currently being used.
	 * @param parent The parent composite of this composite.
	 * @return The {@link Sash} widget.
	 */
	protected Sash createTableSash(IManagedForm managedForm, Composite parent) {
		
		Image sashImage = DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_STRETCH);
		int sashImageWidth = sashImage.getImageData().width;
		// One extra pixel of height is added to the image height used for the label's bottom
		// attachment.
		int sashImageHeight = sashImage.getImageData().height+1;

		Sash sash = new Sash(parent, SWT.VERTICAL);
		Label sashLabel = managedForm.getToolkit().createLabel(parent, null);
		sashLabel.setImage(sashImage);

		// Set up form data
		FormData data = new FormData();
		// The label is centred on the sash. With an image 16 px wide, left is sash - 9 and right
		// is sash + 10, giving a 19 px wide label.
		data.left   = new FormAttachment(sash, - (sashImageWidth / 2 + 1));
		data.right  = new FormAttachment(sash, sashImageWidth / 2 + 2);
		// The label starts at y 30, 5 px below the top of the sash, so the image sits inside the
		// sash's vertical span.
		data.top    = new FormAttachment(0, 30);
		data.bottom = new FormAttachment(0, 30 + sashImageHeight);
		sashLabel.setLayoutData(data);
		
		// Center the sash
		data = new FormData();
		// The sash starts 1 px wide at 50% of the width and spans sashStartY to sashStartY + 20,
		// which is y 25 to 45.
		data.left = new FormAttachment(50, 0);
		data.right = new FormAttachment(50, 1);
		data.top = new FormAttachment(0, sashStartY);
		data.bottom = new FormAttachment(0, sashStartY + 20);
		sash.setLayoutData(data);
		sash.setBackground(parent.getBackground());

		sash.addSelectionListener(new SelectionAdapter() {

			// When the sash moves, update the viewer width and resize the bottom tables
			@Override
			public void widgetSelected(SelectionEvent event) {
				int pos = event.x;
				// event.x is the proposed sash position. Drags that come within minTableWidth (50
				// px) of either edge are ignored. With a 600 px client area, only positions 51 to
				// 549 are accepted.
				if (pos > minTableWidth && pos < tablesComp.getClientArea().width - minTableWidth ) {
					((FormData) tableSash.getLayoutData()).left  = new FormAttachment(0, pos);
					((FormData) tableSash.getLayoutData()).right = new FormAttachment(0, pos + 1);

					// The parent must lay out again for the new attachments to take effect.
					tableSash.getParent().layout();
				}
			}
		});

		// When the sash is double clicked in the middle, reset the sash to be
		// centered
		sash.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
				// A double-click on the sash puts the divider back in the centre.
				resetBottomLayout();
			}
		});

		return sash;
	}

	/**
	 * Resets the table divider sash to its normal state.
	 * 
	 * @see DBResultsPage#tableSash
	 */
	protected void resetBottomLayout() {
		
		((FormData)tableSash.getLayoutData()).left = new FormAttachment(50, -1);
	  	((FormData)tableSash.getLayoutData()).right = new FormAttachment(50, 1);
	  	tableSash.getParent().layout();
	}
	
	/**
	 * Creates a table component, which is one of the two compared tables.
	 * Created with the sections text labels, the tables themselves, and their content.
	 * 
	 * @param managedForm The form currently being used.
	 * @param parent The parent composite of this composite.
	 * @param sourceComp Whether this will be a source table or a target table to distinguish
	 * @return The new table component.
	 * 
	 * @see DBResultsPage#sourceTableViewer
	 * @see DBResultsPage#targetTableViewer
	 * @see DBResultsPage#sourceTableLabel
	 * @see DBResultsPage#targetTableLabel
	 */
	protected TableViewer createTableComp(IManagedForm managedForm, Composite parent, boolean sourceComp) {

		// Set up parent/internal composite layout
		FormData data = new FormData();
		// The source pane ends 20 px left of the sash and the target pane starts 20 px right of
		// it. Both follow the sash when it moves.
		if (sourceComp) {
			data.left = new FormAttachment(0, 0);
			data.right = new FormAttachment(tableSash, -sashHeight);
		} else {
			data.left = new FormAttachment(tableSash, sashHeight);
			data.right = new FormAttachment(100, 0);
		}

		data.top = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);
		parent.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		parent.setLayout(layout);

		AtomTypeLabel label = new AtomTypeLabel(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		// Save off label for access later
		if (sourceComp) {
			sourceTableLabel = label;
		}  else {
			targetTableLabel = label;
		}
		
		// Create table i.e. create the content, labels and then set the viewer
		SelectedTableDescriptor descriptor = new SelectedTableDescriptor(null, sourceComp);
		// A virtual table creates its items on demand. MULTI allows the multi-row selections that
		// resolveSelected and selectAll work on.
		Table table = UIUtil.createTable(parent, managedForm.getToolkit(), descriptor, SWT.VIRTUAL | SWT.MULTI);
		TableViewer tableViewer =  UIUtil.createTableViewer(table, descriptor);
		tableViewer.setContentProvider(new SelectedTableContentProvider());
		tableViewer.setLabelProvider(new SelectedTableLabelProvider(sourceComp));
		// No cell editors are set, so rows cannot be edited in place.
		tableViewer.setCellEditors(null); // not editable 
		
		return tableViewer;
	}
	
	/**
	 * Add the data diff view listeners to a table viewer.
	 *
	 * @param tableViewer the viewer to add listener to
	 */
	protected void addDataDiffViewListener(TableViewer tableViewer) {	  
	  tableViewer.getTable().addSelectionListener(
		  new SelectionAdapter() {
		    @Override
		    public void widgetSelected(SelectionEvent e) {
		      // Selection, mouse-up and double-click all update the diff view. Only a double-click
		      // passes true.
		      updateDataDiffView(tableViewer, false);
		      
		    }
		});
		
		tableViewer.getTable().addMouseListener(
		  new MouseAdapter() {
		    @Override
		    public void mouseDoubleClick(MouseEvent e) {
		  	  updateDataDiffView(tableViewer, true);
		    }
		    /** {@inheritDoc} */
		    @Override
		    public void mouseUp(MouseEvent e) {
		      updateDataDiffView(tableViewer, false);
		    }
	  });
	}

    /**
     *  Update the data diff view from table item's selection.
     *
     * @param tableViewer the viewer to check
     * @param doubleClicked was the viewer double clicked
     */
	protected void updateDataDiffView(TableViewer tableViewer, boolean doubleClicked) {

		// The guard looks at the source table for both viewers. The index passed on is always the
		// source table's selection index, even when the event came from the target viewer.
		if (sourceTable.getSelectionCount() <= 0) {
          return;
	    }

	    Object obj = ((IStructuredSelection)tableViewer.getSelection()).getFirstElement();
	    if (obj != null && obj instanceof IRowComparisonResult) {
	      DBResultsUtil.updateDataDiffView(allResults, selectedResult, (IRowComparisonResult)obj, 
	                                     sourceTableViewer, targetTableViewer, sourceTable.getSelectionIndex(), doubleClicked,
	                                     CompareOptionsUtil.getComparisonOptions((DataComparisonJob) getChangeJob()));
	    }
	}
	
	/**
	 * Clears the data diff view and cancels loading when this page is closed.
	 */
	@Override
	public void dispose() {
		// The shared diff view and its listener are cleared, and any pending load is cancelled,
		// before the base class disposes the page.
		DataDiffViewUtil.clearContent();
	    DataDiffViewUtil.setModificationListener(null);
	    
	    if(this.loadDataJob != null){
	    	this.loadDataJob.cancel();
	    }
	    
		super.dispose();
	}

	/**
	 * Actions that are required for this page when it is no longer the current selection or is reactivated.
	 * Used to provide clarification when the editor is in a page that doesn't warrant this information. 
	 */
	@Override
	public void setActive(boolean active) {
		// The diff view is shared between pages, so it is cleared while this page is inactive and
		// refilled from the source viewer when the page is reactivated.
		if (!active) {
		      DataDiffViewUtil.clearContent();
		      DataDiffViewUtil.setModificationListener(null);
		} else {
	      updateDataDiffView(sourceTableViewer, false);
		}
		super.setActive(active);
	}
	
	public void busyMessageChanged(final String msg){
		
		// syncExec lets job threads call this method. A non-null message marks the form busy,
		// shows the message as its title and disables the links. Null reverses all three.
		Display.getDefault().syncExec(new Runnable(){

			@Override
			public void run() {
				// The first getForm returns the scrolled form and the second returns the Form
				// widget inside it, which carries the busy state and the title.
				Form form = getManagedForm().getForm().getForm();
				
				form.setBusy(msg!=null);
				
				form.setText(msg);
				
				setPageLinksEnabled(msg==null);
			}
			});
		
	}
	
	/**
	 * Disabling always turns the link off. Enabling defers to setGenerateSQLLink, so a result that
	 * resolves in neither direction keeps the link disabled.
	 */
	private void setPageLinksEnabled(boolean enabled){
		if(genSQLLink != null){
			if(!enabled){
				genSQLLink.setEnabled(enabled);
				genSQLLink.setUnderlined(enabled);
			}else{
				this.setGenerateSQLLink();
			}
		}
	}

	@Override
	public boolean supportsProgress() {
		return false;
	}
	
	@Override
	public String getInstructionMessage(){
		return null;
	}
}
