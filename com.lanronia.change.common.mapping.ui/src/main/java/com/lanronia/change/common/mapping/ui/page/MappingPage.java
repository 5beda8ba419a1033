package com.lanronia.change.common.mapping.ui.page;

import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.model.IMappableData;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.mapping.model.IMappingModel;
import com.lanronia.change.common.mapping.model.IMappingModelListener;
import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.ui.component.MappingComposite;
import com.lanronia.change.common.mapping.ui.component.MappingCompositeDescriptor;
import com.lanronia.change.common.mapping.ui.component.MappingCompositeModel;
import com.lanronia.change.common.mapping.ui.component.MappingTableCellModifier;

import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.progress.UIJob;

/**
 * <code>MappingPage</code> is a compound of information controls useful to the user
 * to get information about the mapping in progress. The controls include
 * tree and detail table. The page also includes hidden parent container and section.
 * The section hosts the compounds. This allows us to have a title of the compound
 * and many other way to present information to the user uniformly
 * 
 *
 */
public abstract class MappingPage extends ChangeJobBasePage
{		
	/**
	 * Mapping compound widget to show mapping information
	 */
	protected MappingComposite mappingComposite;
	
	/**
	 * Flag indicates if content is already created
	 */
	protected boolean contentCreated = false;
	
	/**
	 * Flag indicates if mapping model is loaded
	 */
	protected boolean contentTableCreated = false;
	
	/**
	 * Creates a MappingPage object
	 * 
	 * @param editor Mapping Editor that the page is displayed in
	 * @param pageID Page ID. Must not be <code>null</code>
	 * @param pageName Page name 
	 * @param showButtons Flag indicates whether pre-defined buttons should be displayed
	 * by the framework. 
	 */
		public MappingPage(FormEditor editor, String pageID, String pageName, boolean showButtons) {			
			super(editor, pageID, pageName,showButtons);

		}	
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected void createContent(IManagedForm managedForm,Composite parent)
	{			
		// Set layout to be a single cell layout.
		parent.setLayout(new GridLayout());
		
		FormToolkit toolkit = managedForm.getToolkit();
		
		// Create form section hosting the mapping composite.
		Section section = createSection(toolkit, parent, Messages.MappingPage_SectionName);
		
		// Prepares the mapping composite
		mappingComposite = new MappingComposite(section, managedForm, SWT.NONE);
		
		//Retrieve the Descriptor to customize the mapping composite
		MappingCompositeDescriptor compositeDescriptor = mappingComposite.getMappingCompositeDescriptor();
		// Subclasses customize the descriptor before buildComposite, so the built composite
		// reflects their settings.
		customizeMappingDescriptor(compositeDescriptor);
		mappingComposite.buildComposite();
		mappingComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		mappingComposite.setLayout(new GridLayout());
		
		// Set the flag to indicate that the content was already created
		contentCreated = true;				
	}
	
	/**
	 * Creates a section in the mapping page
	 * 
	 * @param toolkit Form's toolkit
	 * @param parent Parent of the section to be created
	 * @param description Section description
	 * @return Created <code>Section</code> object
	 */
	private Section createSection(final FormToolkit toolkit, final Composite parent, final String description)
	{
        // Create form section with a title bar.
		final Section section = toolkit.createSection(parent,Section.TITLE_BAR);
		section.setLayout(new GridLayout());		
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Create second level composite to use as a client for the 
		// form section.
		final Composite client = toolkit.createComposite(section);
		final GridLayout gridLayout = new GridLayout();		
		client.setLayout(gridLayout);
		client.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		  
		// Set section client and title.
		section.setClient(client);
		section.setText(description);		
 
		return section;
	}
	
	/**
	 * Retrieves the mapping manager
	 * @return the mappingManager
	 */
	protected abstract IMappingManager<?> getMappingManager(); 
	
	/**
	 * Adds custom data to the mapping composite descriptor
	 * 
	 * @param descriptor Mapping composite descriptor 
	 */
	protected abstract void customizeMappingDescriptor(MappingCompositeDescriptor descriptor);
	
	/**
	 * Constructs the cell modifier for mapping composite
	 * 
	 * @param compositeModel mapping composite model to be updated
	 */
	protected abstract MappingTableCellModifier getMappingCellModifier(final MappingCompositeModel compositeModel);	
		
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setActive(boolean active)
	{
		if (active)
		{			
			// The first activation loads the model. contentTableCreated is set only inside the UI
			// job, and only when a model exists, so each activation retries the load until one
			// succeeds.
			if(!contentTableCreated)
			{
				final boolean enable = getChangeJob().isCanEdit();				
				enableComposite(enable);	
		        mappingModelChanged();				
			}
			else
			{
				// On later activations, inclusion state is recomputed before the refresh so the
				// composite shows the current inclusion.
				getMappingManager().updatedInclusionState();
				mappingComposite.refresh();
			}
		}
		
		// This runs for both activation and deactivation.
		super.setActive(active);
	}
		
	/**
	 * Enables or disables the mapping composite in the UI thread
	 * 
	 * @param enable <code>true</code> to enable the composite
	 */
	public void enableComposite(final boolean enable)
	{
		// Enabling is deferred to the UI thread. The job may run before createContent or after
		// dispose, which is why it checks for a null composite.
		final UIJob uiJob = new UIJob(Messages.MappingPage_PageName)
		{				
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				if(mappingComposite != null)
				{
					monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);
					mappingComposite.setEnabled(enable);
					monitor.done();
				}
				
				return Status.OK_STATUS;
			}
		};
		
		uiJob.setPriority(Job.SHORT);
		// As a system job it does not appear in the progress views.
		uiJob.setSystem(true);
		uiJob.schedule();		
	}		
	
	/**
	 * Loads the mapping model into the mapping composite in the UI thread
	 */
	protected void mappingModelChanged()
	{
		final UIJob uiJob = new UIJob(Messages.MappingPage_RefreshModel)
		{	
			
			/** 
			 * {@inheritDoc}
			 */
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				// With no composite or no model this job does nothing and contentTableCreated
				// stays false.
				if(mappingComposite != null && getMappingManager().getMappingModel() != null)
				{
					getMappingManager().updatedInclusionState();
					
					final IMappingModel<?> mappingModel = getMappingManager().getMappingModel();
					// Any change to the model's dirty state marks the editor dirty and recomputes
					// page completion.
					mappingModel.addMappingModelListener(new IMappingModelListener()
					{
						 public void dirtyStateChanged()
						 {
							 getEditor().getContentDesciptor().getEditorManager().markDirty(true);
							 updatePageComplete();
						 }
					});						
					
					mappingComposite.setModel(mappingModel);			
					contentTableCreated = true;
				}
				
				return Status.OK_STATUS;
			}
		};
		
		uiJob.setSystem(true);
		uiJob.setPriority(Job.SHORT);
		uiJob.schedule();		
	}
	
	/**
	 * Updates the page complete properties
	 */
	private void updatePageComplete()
	{
		// With no model, page completion is left as it was; with no mapping container it becomes
		// false.
		if(getMappingManager().getMappingModel() != null)
		{
			final MappingContainer mappingContainer = getMappingManager().getMappingModel().getMappingContainer(false); 
			boolean pageComplete = false;						
			if(mappingContainer != null)
			{
				final IMappableData<?> mappableData = getMappingManager().getMappingModel().getMappableData();
				final Collection<?> sourceRoots = mappableData.getSource().getChildren();
				
				for(Object node : sourceRoots)
				{
					final IMappingNode<?> sourceNode = (IMappingNode<?>)node;
					int count = sourceNode.getTargetAssociates().size();
					
					if(sourceNode.isIncluded())
					{
						// An included root with no children counts only if it has at least one
						// target associate of its own.
						pageComplete = sourceNode.hasChildren() || (count > 0);
						
						if(sourceNode.hasChildren())
						{
							for(Object child:sourceNode.getChildren())
							{
								count = ((IMappingNode<?>)child).getTargetAssociates().size();
								// For a root with children, only its direct children's associates
								// count, and its own are ignored. Each child overwrites the flag
								// until one has an associate.
								pageComplete = count > 0; 
								if(pageComplete)
								{
									break;
								}
							}
						}
						// The scan stops at the first qualifying root; excluded roots never count.
						if(pageComplete)
						{
							break;
						}
					}
				}
			}
			
			setPageComplete(pageComplete);
		}
	}	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose()
	{
		if (mappingComposite != null)
		{
			mappingComposite.dispose();
			// Clearing the field makes UI jobs that are still pending skip their work.
			mappingComposite = null;
		}
		
		super.dispose();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override	
	public void notifyChanged(Notification notification) 
	{
		super.notifyChanged(notification);
		
		// If attribute value change of the job
		Object feature = notification.getNewValue();
		if (feature != null)
		{
			// Edit permission is re-read here too, so the enabled state follows later changes to
			// the job.
			if(notification.getFeatureID(feature.getClass()) == 6)
			{
				final boolean enable = getChangeJob().isCanEdit();				
				enableComposite(enable);				
			}
		}
	}

}
