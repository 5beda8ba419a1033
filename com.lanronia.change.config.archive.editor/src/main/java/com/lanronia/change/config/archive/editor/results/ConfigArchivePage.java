package com.lanronia.change.config.archive.editor.results;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.IgnoreChildrenLayout;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.actions.OpenExportWizardAction;
import com.lanronia.change.common.ui.export.AbstractViewReportListener;
import com.lanronia.change.common.ui.export.ExportReportListener;
import com.lanronia.change.common.ui.export.LinkDescriptor;
import com.lanronia.change.common.ui.export.ReportComposite;
import com.lanronia.change.common.ui.export.ReportCompositeDescriptor;
import com.lanronia.change.config.archive.ConfigArchiveImageRegistry;
import com.lanronia.change.config.archive.editor.ConfigArchiveEditorImageRegistry;
import com.lanronia.change.config.archive.editor.ConfigArchiveManager;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.export.archive.ArchiveHtmlExporter;
import com.lanronia.change.config.propertysource.ui.model.ITreeTableModelListener;
import com.lanronia.change.config.propertysource.ui.view.TreeTableLabelProvider;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.dbconnection.ServerIdentifier;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.progress.UIJob;

/**
 * The results page for an archive job.
 */
public class ConfigArchivePage extends ChangeJobBasePage implements ITreeTableModelListener 
{

	/** The logger. */
	private static final Logger LOG = Logger.getLogger(ConfigArchivePage.class);
	
	/** View name. */
	public static final String VIEWER_NAME = Messages.ConfigArchivePage_ConfigSummaryLabel;
	
	/** The archive job name. */
	public static final String ARCHIVE_NAME = Messages.ConfigArchivePage_ArchiveJobLabel;
	
	/** The default width of the columns.*/
	private static final int P_DEFAULT_COLUMN_WIDTH = 200;

	/** The archive version that is the source of the results. */
	private ConfigurationArchiveJobVersion version = null;
	
	/** The viewer. */
	protected TreeViewer viewer = null;

	/** The tree model. */
	protected ConfigArchiveTreeTableModel treeModel = null;

	/** The Source label.*/
	private Label lblSource = null;
	
	/** The Version label.*/
	protected Label lblVersion = null;

	/** The label that indicates the number of properties in the archive. */
	private Label lblNumProps = null;

	/** The property comparator. */
	private PropertyComparator comparator = null;

	/** The column to sort by. */
	private String sortColumn = null;

	/** The column sort direction is ascending. */
	private boolean isAscending = true;
	
	/** The report composite. */
	private ReportComposite reportComposite;
	
	/** The archive version adapter.  **/
	private Adapter versionAdapter = null;

	/**
	 * Constructor.
	 * @param editor
	 *            the editor for this page
	 */
	public ConfigArchivePage(ChangeEditor editor) 
	{
		super(editor, "com.lanronia.change.config.archive.editor.ArchivePage", null, true); //$NON-NLS-1$

		// create and init the tree model
		treeModel = new ConfigArchiveTreeTableModel(null);
		// Results are display-only, so the model is read-only.
		treeModel.setReadOnly(true); // set the tree model to read only
		treeModel.addTreeTableListener(this);
		// The initial sort column comes from the model, so the first toggle in createContent sees
		// it as unchanged.
		sortColumn = treeModel.getDefaultSortColumn();

		// set the part name which is the version number
		setPartName(getVersion());
		setFocus();
	}
	
	/**
	 * Returns the archive version.
	 * 
	 * @return the archive version.
	 */
	public ConfigurationArchiveJobVersion getArchiveVersion()
	{
		return version;
	}
	
	/**
	 * Set the archive version.
	 * 
	 * @param archiveVersion
	 *            the archive version
	 */
	public void setConfigArchiveJobVersion(ConfigurationArchiveJobVersion archiveVersion)
	{
		if(version != null)
		{
			// Detaches the adapter from the outgoing version, so later changes to that version no
			// longer refresh this page.
			ChangeEMFUtil.removeEquivilent(version.eAdapters(), versionAdapter);
		}
		
		version = archiveVersion;
		
		if(version != null)
		{
			// One adapter instance is created lazily and reused for every version this page is
			// given.
			if(versionAdapter == null)
			{
				versionAdapter = new ArchiveVersionAdapter();
			}
			version.eAdapters().add(versionAdapter);
		}
		// This also runs when archiveVersion is null; the refresh then closes this page.
		refreshVersionView();
		
		// Update the close results link.
		updateCloseResultsLink(LOG);
	}
	
	/**
	 * Refresh the view in place.
	 */
	private void refreshVersionView()
	{
		Runnable runnable = new Runnable()
		{
			public void run()
			{
				treeModel.updateSource(version);

				if(version != null)
				{
					treeModel.updateSource(version);
					
					String versionName = getVersion();
					// The tab text is only set while the part control exists and is not disposed.
					// The part name is set in either case.
					if(getPartControl() != null && !getPartControl().isDisposed())
					{
						// Assumes the part control's parent is a CTabFolder, and that the item at
						// getIndex() is this page's tab.
						CTabFolder tabFolder = (CTabFolder)getPartControl().getParent();
						tabFolder.getItem(getIndex()).setText(versionName);
					}
					setPartName(versionName);
					
					// The labels are null until createContent has run, so before that only the
					// model and part name are updated.
					if(lblVersion != null && lblNumProps != null && 
							!lblVersion.isDisposed() && !lblNumProps.isDisposed())
					{
						lblVersion.setText(versionName);
						lblNumProps.setText(getPropertyCount());
					}
				}
				else
				{
					LOG.warn(Messages.ConfigArchivePage_UpdatingArchiveVersionIsNull);
					
					// With no version, the overview page is activated first and then this page is
					// removed by its own index.
					getEditor().setActivePage(
							"com.lanronia.change.archive.editor.ArchiveOverviewPage"); //$NON-NLS-1$
					getEditor().removePage(getIndex());
				}
			}
		};
		
		//make sure we are going to run the process on the ui thread
		// use the default thread here
		Display defaultDisplay = Display.getDefault();
		if(defaultDisplay != null)
		{
			// syncExec blocks the caller until the runnable has finished on the UI thread. If no
			// default display exists, no refresh happens.
			defaultDisplay.syncExec(runnable);
		}
	}
	
	@Override
	protected void removeJobResults()
	{
	    // Discarding results clears the manager's unsaved version.
	    getEditorManager().setCurrentUnsavedVersion(null);
	}
	
	@Override
	protected ConfigArchiveManager getEditorManager()
	{
	    return (ConfigArchiveManager)super.getEditorManager();
	}

	/**
	 * 
	 * ${@inheritDoc}
	 */
	protected void createContent(IManagedForm managedForm, Composite parent)
	{
		// One column to get the full page width.
		parent.setLayout(new GridLayout(1, false));
		
		FormToolkit toolkit = managedForm.getToolkit();
		
		//create close results section
		Composite linkComp = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		GridLayout gridLayout =  createNewLayout();
		linkComp.setLayout(gridLayout);

		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		linkComp.setLayoutData(data);
		
		createCloseResultsSection(managedForm.getToolkit(), linkComp);

		// Create the summary section
		Section sectionSummary = toolkit.createSection(parent, Section.TITLE_BAR | Section.COMPACT);
		sectionSummary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		sectionSummary.setText(getViewName());

		// create the summary section content
		Composite container = toolkit.createComposite(sectionSummary, SWT.NONE);
		container.setFocus();

		// set the client to the section
		sectionSummary.setClient(container);

		// format the client sections
		container.setLayout(new GridLayout(1, false));
		createSummaryInfo(container, managedForm);

		
		// Create the archive results section
		Section sectionArchive = toolkit.createSection(parent, Section.TITLE_BAR | Section.COMPACT);
		sectionArchive.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		sectionArchive.setText(Messages.ConfigArchivePage_ArchiveResultsSectionLabel);

		// create the archive results section
		Composite cViewer = toolkit.createComposite(sectionArchive);
		cViewer.setLayout(new GridLayout(1, false));
		
		
		// the lower composite will hold the table
        Composite tableContainer = new Composite(cViewer, SWT.NONE);
        
        viewer = createViewer(tableContainer, toolkit);
		// The comparator must exist before toggleSortColumn runs, because that method calls
		// comparator.setSortData and refreshes the viewer.
		comparator = new PropertyComparator(treeModel, sortColumn, isAscending);
		viewer.setComparator(comparator);

		// The same column is passed again, so this call flips the direction rather than resetting
		// it. The tree therefore opens sorted descending on the default column (true becomes
		// false), and the comparator built just above gets that direction through setSortData.
		toggleSortColumn(sortColumn);
		
		tableContainer.setLayout(new IgnoreChildrenLayout(viewer.getTree()));
		tableContainer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		viewer.getTree().setLayoutData(new IgnoreChildrenLayout(viewer.getTree()));

		// set the client to the section
		sectionArchive.setClient(cViewer);
	}

	/**
	 * Create the summary information section.
	 * 
	 * @param parent
	 *            the parent content
	 * @param managedForm
	 *            the managed form for the container
	 */
	private void createSummaryInfo(Composite parent, IManagedForm managedForm)
	{
		FormToolkit toolkit = managedForm.getToolkit();

		Composite composite = toolkit.createComposite(parent);
		composite.setLayout(new GridLayout(4, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		// create the Source items
		createSourceLabels(composite, toolkit);

		// create the version label
		lblVersion = toolkit.createLabel(composite, getVersion());
		
		// The version label spans all 4 columns on a row of its own, 10 pixels below the source
		// row.
		GridData dLblVersion = new GridData(SWT.FILL, SWT.CENTER, true,false,4,1);
		dLblVersion.verticalIndent = 10;
		lblVersion.setLayoutData(dLblVersion);

		// place a check icon in front of the property count
		// this design to support more information about the overall status of the job
		//
		Label lblPropsCheck = toolkit.createLabel(composite, ""); //$NON-NLS-1$
		lblPropsCheck.setImage(ConfigArchiveEditorImageRegistry
				.getImage(ConfigArchiveEditorImageRegistry.ICON_SUCCESS));
		lblPropsCheck.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		// dynamic messages indicating number of properties in the archive
		//
		lblNumProps = toolkit.createLabel(composite, getPropertyCount());
		// The count spans the remaining 3 columns after the 1-column check icon.
		lblNumProps.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));

		createReportSection(parent, managedForm);
	}
	
	/**
	 * Create the report composite section.
	 * 
	 * @param comp
	 *            the comp
	 * @param managedForm
	 *            the managed form for the container
	 */
	private void createReportSection(Composite comp, IManagedForm managedForm)
	{
		FormToolkit toolkit = managedForm.getToolkit();
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;

		Composite parent = toolkit.createComposite(comp);
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		parent.setLayout(layout);

		reportComposite = new ReportComposite(parent, managedForm, SWT.NONE);

		ReportCompositeDescriptor descriptor = new ReportCompositeDescriptor();
		descriptor.addLinkDescriptor(new LinkDescriptor(Messages.ConfigArchivePage_ExportVersionLabel,
				new ExportLinkListener(), CommonImageRegistry
						.getImage(CommonImageRegistry.IMG_EXPORT_WIZ)));
		descriptor.addLinkDescriptor(new LinkDescriptor(Messages.ConfigArchivePage_ViewReport,
				new ViewReportLinkListener(), ConfigArchiveImageRegistry
						.getImage(ConfigArchiveImageRegistry.ICON_VIEW_REPORT)));
		
		reportComposite.setReportCompositeDescriptor(descriptor);
		reportComposite.build();
		reportComposite.setBackground(comp.getBackground());

		reportComposite.setVisible(true);
	}

	/**
	 * Link listener that will display the HTML report of the archive version.
	 */
	private class ViewReportLinkListener extends AbstractViewReportListener
	{
		
		/**
		 * Instantiates a new view report link listener.
		 *
		 */
		public ViewReportLinkListener()
		{
			super();
			
		}

		/**
		 * ${@inheritDoc}
		 */
		public JasperExporter getExporter()
		{
			return new ArchiveHtmlExporter();
		}

		/**
		 * ${@inheritDoc}
		 */
		public Object getInput()
		{
			// Read at call time, so the report uses whichever version is current when the link is
			// used.
			return version;
		}

		/**
		 * ${@inheritDoc}
		 */
		public String getReportName()
		{
			return Messages.ConfigArchivePage_ArchiveJasperReport;
		}

		@Override
		public boolean shouldNotGenerateReport()
		{
			return false;
		}
	}
	
	/**
	 * The listener for when the Export link is selected.
	 */
	private class ExportLinkListener extends ExportReportListener
	{
		
		/**
		 * ${@inheritDoc}
		 */
		public void linkActivated(HyperlinkEvent e)
		{
			// Without a version the export link does nothing.
			if (version != null)
			{
				OpenExportWizardAction action = new OpenExportWizardAction(version);
				action.run();
			}
		}

		/**
		 * ${@inheritDoc}
		 */
		public Object getInput()
		{
			return version;
		}

		/**
		 * ${@inheritDoc}
		 */
		public boolean shouldNotExport() 
		{
			return false;
		}
	}

	/**
	 * Create the source label.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param toolkit
	 *            the form toolkit which to use
	 */
	private void createSourceLabels(Composite parent, FormToolkit toolkit)
	{
		// create the label
		Label lblSourceName = toolkit.createLabel(parent, Messages.ConfigArchivePage_SourceLabel);
		// The source row uses all 4 grid columns: name label 2, icon 1, source text 1.
		lblSourceName.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		
		Label lblDatasourceIcon = toolkit.createLabel(parent, null);
		lblDatasourceIcon.setImage(ConfigArchiveImageRegistry
				.getImage(ConfigArchiveImageRegistry.ICON_DATASOURCE));
		lblDatasourceIcon.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		lblSource = toolkit.createLabel(parent, getSource());

		GridData dLblSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);

		lblSource.setLayoutData(dLblSource);
	}

	/**
	 * Get the property count string.
	 * 
	 * @return the string that describes the property count
	 */
	private String getPropertyCount()
	{
		
		if (version != null)
		{
			// Exactly one property gives the singular label. Any other count, including 0, binds
			// the plural label; for example, 3 properties gives the plural text with 3. This
			// assumes the detail has a property archive.
			if (version.getChangeJobResultDetail().getConfigurationPropertyArchive().getArchiveProperties().size() == 1)
				return Messages.ConfigArchivePage_SinglePropLabel;
			else
				return Messages.bind(Messages.ConfigArchivePage_MultiPropLabel, 
					version.getChangeJobResultDetail().getConfigurationPropertyArchive().getArchiveProperties().size());
		}
		
		return ""; //$NON-NLS-1$
	}

	/**
	 * returns the version string to display.
	 * 
	 * @return the version to display
	 */
	protected String getVersion()
	{
		if (version != null)
		{
			// A null version number marks a version that has not been saved yet.
			return (version.getVersionNumber() != null ? Messages.bind(Messages.ConfigArchivePage_ArchiveJobVersionNumber,version.getVersionNumber())
					: Messages.ConfigArchivePage_ArchiveJobVersionUnsaved);
		}
		else
		{
			return "";
		}
	}

	/** 
	 * returns the source string to display.
	 * 
	 * @return the source to display
	 */
	private String getSource()
	{
		// Assumes the job's source item adapts to ServerIdentifier; its alias is shown as the
		// source.
		return ((ServerIdentifier)getEditor().getChangeJob().getSourceItem().adapt(ServerIdentifier.class)).getAlias();
	}

	/**
	 * Toggle the sort column and direction.
	 * 
	 * @param column
	 *            the column name
	 */
	protected void toggleSortColumn(String column)
	{
		// set the new column and toggle the direction
		// if the column is new the direction is defaulted to
		// ascending, unless it has already been set
		if (!column.equals(sortColumn))
		{
			// the column is new so set the start sorting
			// direction to ascending
			sortColumn = column;
			isAscending = true;
		}
		else
		{
			isAscending = !isAscending;
		}

		// set the column and the column viewer
		int index = treeModel.getColumns().indexOf(column);
		viewer.getTree().setSortColumn(viewer.getTree().getColumn(index));
		viewer.getTree().setSortDirection(isAscending ? SWT.UP : SWT.DOWN);

		// pass the sort information to the comparator
		comparator.setSortData(column, isAscending);
		viewer.refresh();
	}

	/**
	 * gets the view name.
	 * 
	 * @return the view name
	 */
	protected String getViewName()
	{
		return VIEWER_NAME;
	}
	
	/**
	 * Removes this page as a listener of the tree model.
	 * 
	 * ${@inheritDoc}
	 */
	public void dispose()
	{
		// Unregisters from the tree model before the widgets go away, so modelChanged stops
		// scheduling refreshes for this page.
		treeModel.removeTreeTableListener(this);
		if(version != null && versionAdapter != null)
		{
			ChangeEMFUtil.removeEquivilent(version.eAdapters(), versionAdapter);
		}
		super.dispose();
	}

	/**
	 * Create the viewer.
	 * 
	 * @param parentContainer
	 *            the parent composite container
	 * @param toolkit
	 *            the form toolkit which to use
	 * @return the tree viewer
	 */
	protected TreeViewer createViewer(Composite parentContainer, FormToolkit toolkit)
	{
		// the viewer that holds the table.
		TreeViewer viewer = new TreeViewer(parentContainer, SWT.BORDER | SWT.FULL_SELECTION);
		viewer.setContentProvider(treeModel);
		viewer.setLabelProvider(new TreeTableLabelProvider(treeModel.getColumns()));

		// create the columns
		for (String column : treeModel.getColumns())
		{
			TreeColumn col = new TreeColumn(viewer.getTree(), SWT.NONE);
			col.setText(column);
			col.setWidth(P_DEFAULT_COLUMN_WIDTH);
			col.addSelectionListener(new HeaderSelectionListener(column));
		}

		viewer.getTree().setLinesVisible(true);
		viewer.getTree().setHeaderVisible(true);
		// The rows come from treeModel, which is the content provider; the input is only a fresh
		// object.
		viewer.setInput(new Object());

		return viewer;
	}

	public void mutablilityChanged()
	{
		// not supported
	}
	
	public void modelChanged()
	{
		// The refresh runs later on the UI thread, whichever thread raised the model change.
		UIJob updateTree = new UIJob(""){ //$NON-NLS-1$

			@Override
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				// The viewer is null until createContent has run.
				if (viewer != null && !viewer.getTree().isDisposed())
				{
					viewer.refresh();
					viewer.expandAll();
				}
				
				// An archive with no properties shows an error box each time the model changes.
				if(version != null && 
				   version.getChangeJobResultDetail().getConfigurationPropertyArchive().getArchiveProperties().size() == 0)
				{
				    MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),  SWT.ICON_ERROR | SWT.OK);
				    mb.setMessage(Messages.ConfigArchivePage_NoPermissionsError);  
					mb.setText(Messages.ConfigArchivePage_NoResults);
				    mb.open();		
	            }

				return Status.OK_STATUS;
			}
		};

		// As a system job it is not shown in the progress UI.
		updateTree.setSystem(true);
		updateTree.schedule();
	}

	/**
	 * The listener interested in column header clicks.
	 */
	public class HeaderSelectionListener implements SelectionListener
	{
		/** The column raising the selection. */
		private String column = null;

		/**
		 * Constructor.
		 * 
		 * @param column
		 *            the column raising the event
		 */
		public HeaderSelectionListener(String column)
		{
			this.column = column;
		}

		/**
		 * ${@inheritDoc}
		 */
		public void widgetDefaultSelected(SelectionEvent e)
		{
		}

		/**
		 * ${@inheritDoc}
		 */
		public void widgetSelected(SelectionEvent e)
		{
			toggleSortColumn(column);
		}
	}
	
	private class ArchiveVersionAdapter implements Adapter
	{

		@Override
		public Notifier getTarget()
		{
			// The target always follows the current version field; setTarget has no effect.
			return version;
		}

		@Override
		public boolean isAdapterForType(Object obj)
		{
			// Matches by identity against the current version only.
			if(obj == version)
			{
				return true;
			}
			return false;
		}

		@Override
		public void notifyChanged(Notification notification)
		{
			// A null new value always triggers a refresh. The null test must stay first, because
			// the second test calls getClass on the new value.
			if(notification.getNewValue() == null || 
			   notification.getFeatureID(notification.getNewValue().getClass()) == 11)
			{
				refreshVersionView();
			}
		}

		@Override
		public void setTarget(Notifier target)
		{	
		}	
	}

	@Override
	public boolean supportsProgress()
	{
		return false;
	}

	@Override
	public String getInstructionMessage()
	{
		return null;
	}
}
