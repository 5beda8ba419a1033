/*
 * Builds an editor page with three checked trees for choosing refinements: an owner filter and a
 * type filter stacked on the left, and an instance tree on the right whose grouping two radio
 * buttons switch. Each viewer forwards check and expand events to a controller obtained from the
 * refinement manager, which the editor manager exposes. The page holds the widgets and wiring, and
 * the manager holds the tree data. Population starts the first time the page becomes active, and
 * its START and FINISH events lock editing, update the Run, script, schedule and clone buttons,
 * and then feed tree inputs through a UI job. Changes to the job's can-edit flag toggle every
 * registered control, and busy-queue messages are mirrored in the form header.
 */
package com.lanronia.change.schema.newrefinements.ui.page;

import com.lanronia.change.common.editor.action.OverviewEditorFallback;
import com.lanronia.change.common.editor.action.VerifyConnectionAction;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.controls.ControlContainer;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.common.ui.viewers.ChangeCheckedTreeViewer;
import com.lanronia.change.common.ui.viewers.ICheckstateProvider;
import com.lanronia.change.editor.composites.SplitSectionComposite;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.newrefinements.IRefinementsReference;
import com.lanronia.change.schema.newrefinements.model.IEnableListener;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.IPopulationListener;
import com.lanronia.change.schema.newrefinements.population.PopulationEvent;
import com.lanronia.change.schema.newrefinements.ui.InstanceNodeByTypeCheckstateProvider;
import com.lanronia.change.schema.newrefinements.ui.RefinementNodeCheckstateProvider;
import com.lanronia.change.schema.newrefinements.ui.action.PopulateRefinementJob;
import com.lanronia.change.schema.newrefinements.ui.tree.TreeCollator;
import com.lanronia.change.schema.newrefinements.ui.tree.TreeLabelProvider;
import com.lanronia.change.schema.newrefinements.ui.tree.instance.AbstractInstanceTreeController;
import com.lanronia.change.schema.newrefinements.ui.tree.instance.InstanceByTypeTreeController;
import com.lanronia.change.schema.newrefinements.ui.tree.instance.InstanceTreeByOwnerContentProvider;
import com.lanronia.change.schema.newrefinements.ui.tree.instance.InstanceTreeByTypeContentProvider;
import com.lanronia.change.schema.newrefinements.ui.tree.instance.InstanceTreeController;
import com.lanronia.change.schema.newrefinements.ui.tree.instance.InstanceTreeNode;
import com.lanronia.change.schema.newrefinements.ui.tree.instance.ViewByTypeTreeLabelProvider;
import com.lanronia.change.schema.newrefinements.ui.tree.owner.OwnerTreeContentProvider;
import com.lanronia.change.schema.newrefinements.ui.tree.owner.OwnerTreeController;
import com.lanronia.change.schema.newrefinements.ui.tree.owner.OwnerTreeNode;
import com.lanronia.change.schema.newrefinements.ui.tree.type.TypeTreeContentProvider;
import com.lanronia.change.schema.newrefinements.ui.tree.type.TypeTreeController;
import com.lanronia.change.schema.newrefinements.ui.tree.type.TypeTreeNode;
import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.TreeNodeContentProvider;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.progress.UIJob;

/**
 * Declared abstract, so only subclasses are instantiated. The interfaces let the page receive
 * population events, enable and disable calls from the refinement manager, busy-message updates
 * and property changes.
 */
public abstract class SchemaNewRefinementsPage extends ChangeJobBasePage implements IEnableListener, IPopulationListener,
		BusyQueue.BusyQueueListener, IPropertyChangeListener
{
	public static final String PAGE_ID = "com.lanronia.change.schema.newrefinements.ui.page.SchemaNewRefinementsPage"; //$NON-NLS-1$
	
	/**
	 * Collects the three tree widgets and both radio buttons so notifyChanged can enable or
	 * disable them together when the can-edit flag changes.
	 */
	private ControlContainer controlContainer = new ControlContainer();

	/**
	 * Split composite whose top section holds the owner tree and whose bottom section holds the
	 * type tree. createTrees reaches the top Section again through the top composite's parent.
	 */
	private SplitSectionComposite leftSideComposite;
    private ChangeCheckedTreeViewer ownersViewer;
    private ChangeCheckedTreeViewer typesViewer;
    private ChangeCheckedTreeViewer instancesViewer;
 
    /**
     * The owner and type controllers are fetched once. instanceTreeController is replaced whenever
     * the view-by choice switches between owner and type grouping.
     */
    private TypeTreeController typeTreeController;
    private OwnerTreeController ownerTreeController;
    private AbstractInstanceTreeController instanceTreeController;

    private Button viewByOwnerButton;
	private Button viewByTypeButton;
    
    /**
     * Handed to the instance controllers and listened to by the page, so busy messages appear in
     * the form header.
     */
    private BusyQueue busyQueue;
    
    /**
     * Set once population has been started or the trees have been given input, so setActive does
     * not redo that work on every activation.
     */
    private boolean treesCreated;
    
	/**
	 * Schema New Refinements page helper
	 */
    public SchemaNewRefinementsPage()
    {
        super(null, PAGE_ID, Messages.SchemaNewRefinementsPage_Name, true);
    }

    @Override
    public void initialize(FormEditor editor)
    {
        // Registration happens only when an editor is supplied. The page then listens for
        // population events, becomes the manager's enable listener, and subscribes to the busy
        // queue that the instance controller later reuses.
        super.initialize(editor);
        if (editor != null)
        {
            getRefinementManager().addPopulationListener(this);
            getRefinementManager().setEnableListener(this);
            getEditorManager().setEditorFallback(new OverviewEditorFallback(getEditor()));

            busyQueue = getEditorManager().getBusyQueue();
            busyQueue.addListener(this);
        }
    }

	@Override
    public void dispose()
    {
        // Detaches from the busy queue and the refinement manager before the base dispose runs, so
        // neither calls back into a disposed page. The manager is left with a null enable
        // listener.
        busyQueue.removeListener(this);
		getRefinementManager().removePopulationListener(this);
		getRefinementManager().setEnableListener(null);
        super.dispose();
    }
	
    /*
     * The editor manager holds the refinement manager
     */
    private IRefinementManager getRefinementManager()
    {
    	// The cast requires the editor manager to implement IRefinementsReference, and any other
    	// manager throws ClassCastException here. Every access to the refinement manager in this
    	// page goes through this method.
    	return ((IRefinementsReference)getEditorManager()).getRefinementManager();
    }
    
	@Override
	protected void createContent(IManagedForm managedForm, Composite parent)
	{		
		Composite baseComposite = managedForm.getToolkit().createComposite(parent, SWT.NONE);
        // Two equal-width columns with a 50-pixel gap. The left column holds the owner/type split,
        // and the right column holds the instance tree section.
        GridLayout layout = new GridLayout(2, true);
        layout.horizontalSpacing = 50;
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        baseComposite.setLayout(layout);
        baseComposite.setLayoutData(data);

        //left side guy
        createLeftSideSection(managedForm, baseComposite);
        //rightSide guy
        createRightSideSection(managedForm, baseComposite);
	}
	
	/**
	 * Creates the left hand compositie that hosts the left owner and
	 * type sections
	 * @param managedForm
	 * @param parent
	 */
	private void createLeftSideSection(IManagedForm managedForm, Composite parent)
	{
		leftSideComposite = new SplitSectionComposite(parent, managedForm, 50);
		leftSideComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		leftSideComposite.setTopSectionTitle(Messages.SchemaNewRefinementsPage_FilterByOwner);
		leftSideComposite.setBottomSectionTitle(Messages.SchemaNewRefinementsPage_FilterByType);

		/* Populate this guy */
		//by owner
		boolean hasOwners = hasOwners();
		// The top composite's parent is cast to Section so the whole owner section can be disabled
		// and collapsed when the source has no owners. createTrees repeats this once population
		// finishes.
		Section leftTopSection = (Section)((leftSideComposite.getTopComposite().getParent()));
		leftTopSection.setEnabled(hasOwners);
		leftTopSection.setExpanded(hasOwners);
		createOwnerSection(managedForm, leftSideComposite.getTopComposite());
				
		//by type
		createTypeSection(managedForm, leftSideComposite.getBottomComposite());
		
		leftSideComposite.toggleSection(true);		
	}
	
	/**
	 * Creates the owner section, uses the refinement manager
	 * to get a handle for the current tree controller.
	 * @param managedForm
	 * @param parent
	 */
	private void createOwnerSection(IManagedForm managedForm, Composite parent)
	{
		ownersViewer = createSectionWithTreeViewer(managedForm, parent, 
				new OwnerTreeContentProvider(), null);
		// The manager's owner controller is registered as the check-state listener, so checking a
		// node here is handled by the shared controller rather than by the page.
		ownerTreeController = (OwnerTreeController)getRefinementManager().getOwnerTreeContoller();
		ownersViewer.addCheckStateListener(ownerTreeController);
		ownersViewer.setCheckstateProvider(new RefinementNodeCheckstateProvider());
		// Registered so the owner tree follows the can-edit flag together with the other controls.
		controlContainer.addComponent(ownersViewer.getTree());
	}
	
	/**
	 * Creates the type section, uses the refinement manager
	 * to get a handle for the current tree controller.
	 * @param managedForm
	 * @param parent
	 */
	private void createTypeSection(IManagedForm managedForm, Composite parent)
	{
		typesViewer = createSectionWithTreeViewer(managedForm, parent, 
				new TypeTreeContentProvider(), null);
		// Same wiring as the owner section, using the manager's type controller.
		typeTreeController = (TypeTreeController)getRefinementManager().getTypeTreeController();
		typesViewer.addCheckStateListener(typeTreeController);
		typesViewer.setCheckstateProvider(new RefinementNodeCheckstateProvider());
		controlContainer.addComponent(typesViewer.getTree());
	}
	
	/**
	 * Creates the right hand side composite that hosts the instance tree
	 * and the 'view by' radio buttons
	 * 
	 * @param managedForm
	 * @param parent
	 */
	private void createRightSideSection(IManagedForm managedForm, Composite parent)
	{
		Composite composite = managedForm.getToolkit().createComposite(parent);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// The section collapses through its twistie and starts expanded. Both the instance tree
		// and the view-by buttons end up in the composite that becomes its client.
		Section compositeSection = managedForm.getToolkit().createSection(composite, 
				Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
		compositeSection.setText(Messages.SchemaNewRefinementsPage_ObjectSectionTitle);
		compositeSection.setLayout( new GridLayout() );
		compositeSection.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true ) );
		
		//instance tree
		createInstanceSection(managedForm, compositeSection);
		
		//view by radio buttons
		createViewBySection(managedForm, compositeSection);
	}
	
	/**
	 * Creates the instance section and its tree
	 * 
	 * @param managedForm
	 * @param parent
	 */
	private void createInstanceSection(IManagedForm managedForm, Section parent)
	{
		instancesViewer = createSectionWithTreeViewer(managedForm, parent, 
				getInstanceTreeContentProvider(), null);	
		// Picks the controller that matches the initial content provider. With owners it uses the
		// owner-grouped controller from getInstanceTreeController(false), and without owners the
		// type-grouped one from getInstanceTreeController(true). The casts make a controller of
		// the wrong class fail here.
		instanceTreeController = hasOwners() ? (InstanceTreeController)getRefinementManager().getInstanceTreeController(false) : 
			(InstanceByTypeTreeController)getRefinementManager().getInstanceTreeController(true);

		instanceTreeController.setInstanceTreeViewer(instancesViewer);
		instanceTreeController.setBusyQueue(busyQueue);
		instanceTreeController.setFamilyId(getEditor());
		// The controller receives both expand/collapse and check events from the instance viewer.
		instancesViewer.addTreeListener(instanceTreeController);
		instancesViewer.addCheckStateListener(instanceTreeController);
		instancesViewer.setCheckstateProvider(new RefinementNodeCheckstateProvider());
        // The viewer's wrapping composite becomes the section client. createViewBySection adds the
        // buttons to that same composite, so collapsing the section hides the tree and the buttons
        // together.
        parent.setClient(instancesViewer.getControl().getParent());
       
		controlContainer.addComponent(instancesViewer.getTree());
    }
	
	/**
	 * Creates the radio buttons for 'view by' functionality
	 * @param managedForm
	 * @param parent
	 */
	private void createViewBySection(IManagedForm managedForm, Section parent)
	{
		// Parented to the instance tree's composite rather than to the section passed in, so the
		// buttons sit below the tree inside the section client.
		Composite section = managedForm.getToolkit().createComposite(instancesViewer.getControl().getParent(), SWT.NONE);
		section.setLayout(new GridLayout(2, false));
		section.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false));
		
		//radio buttons
		viewByOwnerButton = UIUtil.createRadioButton(managedForm.getToolkit(), section, 
				Messages.SchemaNewRefinementsPage_ViewByOwner, hasOwners(), 
				getViewByOwnerSelectionListener());
		//if there are owners only then we can have owners
		viewByOwnerButton.setEnabled(viewByOwnerButton.getEnabled() && hasOwners());
		
		// Exactly one button starts selected: by owner when the source has owners, by type
		// otherwise. Without owners the owner button is also disabled, which matches the by-type
		// content provider chosen in getInstanceTreeContentProvider.
		viewByTypeButton = UIUtil.createRadioButton(managedForm.getToolkit(), section, 
				Messages.SchemaNewRefinementsPage_ViewByType, !hasOwners(), 
				getViewByTypeSelectionListener());	
        
		controlContainer.addComponent(viewByOwnerButton);
		controlContainer.addComponent(viewByTypeButton);
	}
	
	/**
	 * Based on current view by setting, and existence of owners, 
	 * we have the content provider for instances
	 * 
	 * @return
	 */
	private TreeNodeContentProvider getInstanceTreeContentProvider()
	{
		// Owner grouping needs owners and either no button yet or a selected owner button. For
		// example, createInstanceSection calls this before createViewBySection, so
		// viewByOwnerButton is still null and a source with owners gets the by-owner provider. A
		// source without owners always gets the by-type provider.
		if (hasOwners() && (viewByOwnerButton == null || viewByOwnerButton.getSelection()))
		{
			return new InstanceTreeByOwnerContentProvider();
		}
		//default is view by type 
		return new InstanceTreeByTypeContentProvider();		
	}
	
	/**
	 * Return the View By Owner option listener
	 * 
	 * @return
	 */
	private SelectionListener getViewByOwnerSelectionListener()
	{
		// The returned listener regroups the instance tree by owner, and the type listener below
		// mirrors it for type grouping.
		return (new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {            
            	// The selection check ignores events from a button that was just deselected. The
            	// content-provider class check skips the swap when the tree already groups by
            	// owner.
            	if (viewByOwnerButton.getSelection() 
            			&& instancesViewer.getContentProvider().getClass() != InstanceTreeByOwnerContentProvider.class)
            	{
                	// The swap is scheduled as a UIJob, so it runs on the UI thread after this
                	// handler returns rather than inside it.
                	UIJob job = new UIJob(Messages.SchemaNewRefinementsPage_UpdatingUI)
                	{
                		@Override
                		public IStatus runInUIThread(IProgressMonitor monitor)
                		{
		            		// The old controller is detached first; otherwise both the old and the
		            		// new controller would receive the viewer's events.
		            		instancesViewer.removeTreeListener(instanceTreeController);
		            		instancesViewer.removeCheckStateListener(instanceTreeController);
		
		            		// The manager returns a different controller class for each grouping,
		            		// so the new controller is given the viewer and the busy queue again.
		            		instanceTreeController = (InstanceTreeController)getRefinementManager().getInstanceTreeController(false);
		            		instanceTreeController.setInstanceTreeViewer(instancesViewer);
		            		instanceTreeController.setBusyQueue(busyQueue);
		        			instancesViewer.addTreeListener(instanceTreeController);
		            		instancesViewer.addCheckStateListener(instanceTreeController);
		            		instancesViewer.setCheckstateProvider(new RefinementNodeCheckstateProvider());
		
		            		instancesViewer.setContentProvider(new InstanceTreeByOwnerContentProvider());
		            		instancesViewer.setLabelProvider(new TreeLabelProvider());
		
		            		// Both buttons are set explicitly so they reflect the new grouping
		            		// whichever one fired.
		            		viewByOwnerButton.setSelection(true);
		            		viewByTypeButton.setSelection(false);
            		
		        			return Status.OK_STATUS;
                		}
		        	};
		        	job.schedule();
            	}
            } 
        });
	}
	
	/**
	 * Return the View by type selection listener
	 * @return
	 */
	private SelectionListener getViewByTypeSelectionListener()
	{
		return (new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {               	            	
            	// Same filtering as the owner listener, but the swap is skipped when the tree
            	// already uses the by-type content provider.
            	if (viewByTypeButton.getSelection()
            			&& instancesViewer.getContentProvider().getClass() != InstanceTreeByTypeContentProvider.class)
            	{	
                	UIJob job = new UIJob(Messages.SchemaNewRefinementsPage_UpdatingUI)
                	{
                		@Override
                		public IStatus runInUIThread(IProgressMonitor monitor)
                		{
                    		instancesViewer.removeTreeListener(instanceTreeController);
        	        		instancesViewer.removeCheckStateListener(instanceTreeController);
    
        	        		// Unlike the owner switch, the type controller also gets the editor as
        	        		// its family id. The viewer then receives type-specific check-state
        	        		// and label providers.
        	        		instanceTreeController = (InstanceByTypeTreeController)getRefinementManager().getInstanceTreeController(true);
        	        		instanceTreeController.setInstanceTreeViewer(instancesViewer);
        	        		instanceTreeController.setBusyQueue(busyQueue);
        	        		((InstanceByTypeTreeController)instanceTreeController).setFamilyId(getEditor());
        	        		
        	        		instancesViewer.addTreeListener(instanceTreeController);
        	        		instancesViewer.addCheckStateListener(instanceTreeController);
        	        		instancesViewer.setCheckstateProvider(new InstanceNodeByTypeCheckstateProvider());

        	        		instancesViewer.setContentProvider(new InstanceTreeByTypeContentProvider());
        	        		instancesViewer.setLabelProvider(new ViewByTypeTreeLabelProvider());
    
        	        		// Button states are set explicitly here as well, after the viewer has
        	        		// been switched.
        	        		viewByOwnerButton.setSelection(false);
        	        		viewByTypeButton.setSelection(true);
    
                			return Status.OK_STATUS;
            			}
        			};
        			job.schedule();
                }	
            }});
	}
	
	/**
	 * Creates a tree viewer and sets a content provider
	 * and the tree's layout
	 * 
	 * @param managedForm
	 * @param parent
	 * @param contentProvider
	 * @param checkstateProvider
	 * @return
	 */
	private ChangeCheckedTreeViewer createSectionWithTreeViewer(IManagedForm managedForm, Composite parent, TreeNodeContentProvider contentProvider, ICheckstateProvider checkstateProvider)
	{
        // Each viewer gets its own filling composite, which callers later use through the tree
        // control's parent.
        Composite section = managedForm.getToolkit().createComposite(parent, SWT.NONE);
        section.setLayout(new GridLayout());
        section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// The 200 by 200 pixel hints give each tree a preferred size, and the grab flags still let
		// it grow with the form.
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.widthHint = 200;
		data.heightHint = 200;
		
		// Every viewer starts with the plain TreeLabelProvider, and the view-by-type switch
		// replaces it later.
		ChangeCheckedTreeViewer viewer = new ChangeCheckedTreeViewer(section);
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(new TreeLabelProvider());
		viewer.getTree().setLayoutData(data);
		
		return viewer;
	}

	/*
	 * 	Disables the page to make it not-editable
	 */
	public void disable()
	{
		// No widget is touched here. Widget enablement follows the flag through notifyChanged when
		// the model reports the CAN_EDIT change.
		getChangeJob().setCanEdit(false);
	}

	/*
	 * 	Enable the page 
	 */
	public void enable()
	{
		getChangeJob().setCanEdit(true);
	}
	
	@Override
	public void notifyChanged(Notification notification)
	{
		super.notifyChanged(notification);
		Object obj = notification.getNewValue();
		// Reacts only when the feature id for the new value's class equals CAN_EDIT. A null new
		// value is skipped before getFeatureID is called.
		if((null != obj) && (ChangeJobPackage.CHANGE_JOB__CAN_EDIT == notification.getFeatureID(obj.getClass())))
		{
			// syncExec makes the notifying thread wait until the controls are updated on the
			// display thread, so the flag may change from any thread.
			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					// The container is updated before the owner button check, so that check has
					// the final say.
					if (null != controlContainer)
					{
						controlContainer.setEnableState(getChangeJob().isCanEdit());
					}
					
					// After the container update, the owner button keeps its enabled state only
					// while the source has owners; otherwise it is disabled again.
					if (viewByOwnerButton != null && !viewByOwnerButton.isDisposed())
					{
						//the button is only enabled when there are owners
						viewByOwnerButton.setEnabled(viewByOwnerButton.getEnabled() && hasOwners());
					}
				}});
		}
	}

	/**
	 * This is called by the refinement manager when the refinements manager's
	 * population state changes.
	 */
	public void notifyPopulation(PopulationEvent event)
	{
		// START locks editing and turns the buttons off. FINISH sets tree input and marks the page
		// complete. Other event types are ignored.
		switch(event.getType())
		{
		case START: 
			getChangeJob().setCanEdit(false);
			updateButtons(false);
			break;
		case FINISH:
			verifyTrees();
			// After population, editing and the buttons are allowed only while no comparison job
			// is running. A running comparison leaves the page locked even though it is marked
			// complete.
			getChangeJob().setCanEdit(!getEditor().isComparisonJobRunning());
			setPageComplete(true);			
			updateButtons(!getEditor().isComparisonJobRunning());
			break;
		default:
			break;
		}
	}				

	/**
	 * The manager has not been populated so we populate it
	 * and create the trees.
	 */
	@Override
	public void setActive(boolean active)
	{
		if (active)
		{
			// On activation, the header shows the queue's current message, or is cleared with null
			// when the queue is idle.
			busyMessageChanged(busyQueue.isBusy()?busyQueue.getCurrentMessage():null);
				
			// Three cases: an unpopulated manager starts population, a populated manager without
			// trees gets its input now, and otherwise nothing is redone.
			if (!getRefinementManager().isPopulated())
			{
				//need to create the trees
				populateRefinement();
				// Set as soon as population starts, although the tree input only arrives later
				// through the FINISH event.
				treesCreated = true;
			}
			else if (!treesCreated)
			{
				// Covers a manager that was already populated before this page created its trees.
				// Editing then follows the comparison job, as it does on FINISH.
				treesCreated = true;
				//already populated but we were not able to create the trees previously
				verifyTrees();
				getChangeJob().setCanEdit(!getEditor().isComparisonJobRunning());
			}
		}
		super.setActive(active);
		// While population is still running, the buttons are forced off after the base activation.
		if (getRefinementManager().isPopulating())
		{
			updateButtons(false);
		}
	}
	
	/**
	 * Perform the population on the manager
	 */
	private void populateRefinement()
    {
		VerifyConnectionAction verifyConnectionAction = getEditorManager().getVerifyConnectionAction();
		// Population runs through the connection check: the PopulateRefinementJob is handed to
		// verify with the busy queue, and its START and FINISH come back through notifyPopulation.
		verifyConnectionAction.verify(new PopulateRefinementJob(getRefinementManager(), getEditor()), null, busyQueue);
    }
	
	/**
	 * Update the Run , Run Script buttons
	 */
	private void updateButtons(final boolean enabled) {

		// Button states are applied in a UI job, so callers on any thread can use this method.
		UIJob job = new UIJob(Messages.SchemaNewRefinementsPage_UpdatingUI)
        {
			@Override
			public IStatus runInUIThread(final IProgressMonitor monitor)
			{
				setRunButtonEnabled(enabled);
				// enabled acts as a master switch: false turns every button off, while true turns
				// Run on and leaves script, schedule and clone to also pass their own checks.
				setScriptButtonEnabled(enabled && runScriptButtonEnablementCheck());
				setScheduleButtonEnabled(enabled && runScheduleButtonEnablementCheck());
				setCloneButtonEnabled(enabled && runCloneButtonEnablementCheck());
				return Status.OK_STATUS;
			}
		};
		job.schedule();

	}


	/**
	 * Populates the tree viewers with input
	 */
	private void verifyTrees()
	{
		// Running the runnable only schedules a UIJob, so the trees receive their input
		// asynchronously after verifyTrees returns.
		Runnable treesRunnable = createTrees();
		treesRunnable.run();
	}

	/**
	 * Creates the trees runnable and returns it.
	 * This runnable sets the input for the trees and does little else
	 * 
	 * @return
	 */
	private Runnable createTrees()
	{
        // The runnable itself does no widget work, and each run schedules a fresh UIJob that sets
        // inputs on the UI thread.
        Runnable runnable = new Runnable()
        {
            public void run()
            {
            	UIJob job = new UIJob(Messages.SchemaNewRefinementsPage_UpdatingUI)
            	{
                	
                	@Override
                	public IStatus runInUIThread(IProgressMonitor monitor)
                	{
                		//without a source none of the trees should be created
                		if (getRefinementManager().getSource() == null)
                		{
                			// Without a source nothing is set, and the job still ends with OK and
                			// leaves the trees as they were.
                			return Status.OK_STATUS;
                		}
		             		
	            		// Evaluated once, so the owner section and the owner tree act on the same
	            		// answer.
	            		boolean hasOwners = hasOwners();

	            		//set the visibility of the owner section
	            		if (leftSideComposite != null && !leftSideComposite.isDisposed())	
	            		{
	            			Section leftTopSection = (Section)((leftSideComposite.getTopComposite().getParent()));
	            			leftTopSection.setEnabled(hasOwners);
	            			leftTopSection.setExpanded(hasOwners);
	            			leftSideComposite.toggleSection(true);
	            		}

	                    // Use a single comparator for all of the trees.
	                    ViewerComparator comparator = new ViewerComparator(new TreeCollator());
	                    // One comparator built on TreeCollator sorts all three trees. Each viewer
	                    // is skipped when it is null or disposed, and the owner tree only gets
	                    // input when the source has owners.
	                    if (ownersViewer != null && !ownersViewer.getTree().isDisposed() && hasOwners)
	                    {
							// Each call wraps the manager's tree in a new root node, then sorts,
							// expands two levels and refreshes.
							ownersViewer.setInput(new OwnerTreeNode(getRefinementManager().getOwnerTree(), true));
							ownersViewer.setComparator(comparator);
							ownersViewer.expandToLevel(2);
							ownersViewer.refresh();
	                    }
	                    	
	                    if (typesViewer != null && !typesViewer.getTree().isDisposed())
	                    {
							typesViewer.setInput(new TypeTreeNode(getRefinementManager().getTypeTree(), true));
							typesViewer.setComparator(comparator);
							typesViewer.expandToLevel(2);
							typesViewer.refresh();
	                    }

	                    if (instancesViewer != null && !instancesViewer.getTree().isDisposed())
	                    {
							// The instance tree gets the same input whatever the grouping, and the
							// installed content provider decides whether it is shown by owner or
							// by type.
							instancesViewer.setInput(new InstanceTreeNode(getRefinementManager().getInstanceTree(), true));
							instancesViewer.setComparator(comparator);
							instancesViewer.expandToLevel(2);
							instancesViewer.refresh();
	                    }
	                        
	        			return Status.OK_STATUS;
	        		}
            	};
            	
            	job.schedule();
            }
        };
        return runnable;
    }
	
	/**
	 * Returns true if the database source is not InterBase or Firebird
	 * @return
	 */
	private boolean hasOwners()
	{
		// The server identifier is derived from the manager's current source. Owners are reported
		// unless Utils.isInterBaseFirebird returns true for that identifier.
		ServerIdentifier serverIdentifier = ChangeEMFUtil.getServerId(getRefinementManager().getSource());
		
		return !Utils.isInterBaseFirebird(serverIdentifier);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event)
	{
		// Only busy_queue_property is handled. Its new value must be a Long, otherwise the cast
		// throws ClassCastException.
		if ("busy_queue_property".equals(event.getProperty())) //$NON-NLS-1$
		{
			busyQueue.setBusyEnd((Long)event.getNewValue());
		}
	}

	@Override
	public void busyMessageChanged(final String msg)
	{
		// A non-null message turns on the form's busy indicator and becomes its title. A null
		// message turns the indicator off and sets an empty title.
		UIJob uiJob = new UIJob(Messages.SchemaNewRefinementsPage_UpdateBusyMsg)
		{
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				// Skips the update when no managed form exists yet, because the queue can report
				// messages before the page content is created.
				if (getManagedForm() != null)
				{
					monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);
					Form form = getManagedForm().getForm().getForm();
					form.setBusy(msg != null);
					form.setText(msg == null?"":msg);	//$NON-NLS-1$
					monitor.done();
				}
				return Status.OK_STATUS;
			}};
			
		// Short priority and system status keep this frequent header update quick and out of the
		// progress views.
		uiJob.setPriority(Job.SHORT);
		uiJob.setSystem(true);
		uiJob.schedule();
	}
}
