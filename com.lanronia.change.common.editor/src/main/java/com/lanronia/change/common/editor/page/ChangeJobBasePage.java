package com.lanronia.change.common.editor.page;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.util.IChangeEditorManager;
import com.lanronia.change.common.editor.util.IDirtyStateListener;
import com.lanronia.change.common.editor.workflow.IWorkflowProgressPage;
import com.lanronia.change.common.editor.workflow.WorkflowProgressPageListener;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.progress.UIJob;

/**
 * Base class for change job editor pages
 *
 */
public abstract class ChangeJobBasePage extends FormPage implements Adapter, IWorkflowProgressPage {

	/**
	 * Layout hints, margins and spacing for subclasses, all in pixels.
	 */
	public final static int WIDTH_HINT = 600;
	public final static int HEIGHT_HINT = 500;
	public final static int BORDER_SIZE = 10;
	public final static int VERTICALINDENT_SIZE = 12;
	public final static String ERRORFONTTYPE = "Sans"; //$NON-NLS-1$
	public final static int ERRORFONTSIZE = 10;
	
    /**
     * Font for error messages 
     */
	protected Font errorFont;
    /**
     * Color for error messages 
     */
    public final static Color ERRORCOLOR = Display.getDefault().getSystemColor(
            SWT.COLOR_RED);

    /**
     * The default minimum bottom table height 
     */
	public static final int BOTTOM_TABLE_HEIGHT = 70;
	/**
	 * Both colours are system colours owned by the default display, so this class never disposes
	 * them.
	 */
	public final static Color BUTTON_BAR_COLOUR = Display.getDefault()
			.getSystemColor(SWT.COLOR_BLUE);

	/** Job id label */
	protected Label jobidLabel;
	
	protected boolean showButtons;
	
	protected Font sectionTitleFont;
	/** Indicates if the Page is considered complete */
	protected boolean pageComplete = false;

	/** Progress listeners */
	private List<WorkflowProgressPageListener> progressListeners = new ArrayList<WorkflowProgressPageListener>();

	
	/** Link to close the results page */
	protected ImageHyperlink closeResultsLink;

	/** Dirty state listener registered with the editor manager */
	private IDirtyStateListener dirtyStateListener;

	/**
	 * default constructor with passing arguments
	 */
	public ChangeJobBasePage() {
		// initialize checks for a null editor, so with no editor the listener setup is skipped.
		this(null, null, null);
	}

	/**
	 * Constructor ChangeJobBasePage
	 * @param editor  the editor
	 * @param pageID  the page ID
	 * @param pageName the page name
	 */
	public ChangeJobBasePage(FormEditor editor, String pageID, String pageName) {
		this(editor, pageID, pageName, true);
	}
	
	/**
	 * Constructor ChangeJobBasePage
	 * @param editor  the editor
	 * @param pageID  the page ID
	 * @param pageName the page name
	 * @param showButtons whether buttons are shown
	 */
	public ChangeJobBasePage(FormEditor editor, String pageID, String pageName, boolean showButtons) {
		super(editor, pageID, pageName);
		this.showButtons = showButtons;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.editor.FormPage#initialize(Eclipse forms
	 * editor)
	 */
	@Override
	public void initialize(FormEditor editor) {
		super.initialize(editor);
		// When the job's dirty state changes, the script, schedule and clone enablement is checked
		// again.
		if (getEditor() != null && getEditor().getChangeJob() != null) {
			// add a dirty state listener so we know when the changejob has been modified
			dirtyStateListener = new IDirtyStateListener() {
				@Override
				public void dirtyStateChanged() {
					setScriptButtonEnabled (runScriptButtonEnablementCheck());
					setScheduleButtonEnabled (runScheduleButtonEnablementCheck());
					setCloneButtonEnabled (runCloneButtonEnablementCheck());
				}
			};
			getEditor().getContentDesciptor().getEditorManager().addDirtyStateListener(dirtyStateListener);
		}
		// add the page as a listner to the change job
		if (getEditor() != null && getEditor().getChangeJob() != null) {
			// The contains check stops the page being added twice if initialize runs again. A
			// second copy would get every notification twice.
			if (!getEditor().getChangeJob().eAdapters().contains(this)){
				getEditor().getChangeJob().eAdapters().add(this);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
     * org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui.forms
     * .IManagedForm)
	 */
	@Override
	protected void createFormContent(final IManagedForm managedForm) {
		final ScrolledForm form = managedForm.getForm();

		// Create the main panel
		Composite body = form.getBody();
		body.setLayout(new GridLayout());
		GridData gd = new GridData(SWT.FILL,
				SWT.FILL, true, true);
		body.setLayoutData(gd);
		
		managedForm.getForm().setText("");
		createTopPanel(body);

}

	/**
	 * Creates the top part containing the name labels and URL link section
	 * @param body - the Composite body
	 */
	protected void createTopPanel(Composite body){
		IManagedForm managedForm = getManagedForm();
		
		// Create a new layout for the top panel
		GridLayout layout = new GridLayout();
		layout.marginLeft = BORDER_SIZE;
		layout.marginRight = BORDER_SIZE;;
		layout.numColumns = 2;
		layout.verticalSpacing = VERTICALINDENT_SIZE;
		
		Composite parent = getManagedForm().getToolkit().createComposite(body);
		parent.setLayout(layout);
		GridData gd = new GridData(SWT.FILL,
				SWT.FILL, true, true);
		parent.setLayoutData(gd);

		createContent(managedForm, parent);
	}
	
	/**
	 * Gets the run button action 
	 */
	protected IAction getRunButtonAction() {
		ChangeEditor editor = getEditor();
		// This id must match the one registered with the editor's action service.
		return editor.getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.compare"); //$NON-NLS-1$
	}

	/**
	 * Gets the stop button action
	 */
	protected IAction getStopButtonAction() {
		ChangeEditor editor = getEditor();
		return editor.getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.cancel"); //$NON-NLS-1$
	}

	/**
	 * Gets the export button action
	 */
	protected IAction getScriptButtonAction() {
		ChangeEditor editor = getEditor();
		return editor.getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.export"); //$NON-NLS-1$
	}

	/**
	 * Gets the job type name
	 * @return the name of the change job's type
	 */
	protected String getJobTypeName() {
		// This assumes both the editor and its change job are set.
		return getEditor().getChangeJob().getJobType().getName();
	}
	

	/**
	 * The hyperlink event is not used; the new event only carries the editor.
	 */
	protected Event createLinkActivationEvent(HyperlinkEvent e) {
		return new ChangeEditorEvent (getEditor());
	}

	
	/**
	 * Set the run button enabled.
	 * @param enabled
	 */
	public void setRunButtonEnabled(boolean enabled){
		getEditor().getRunJobCommand().setEnabled(enabled);
	}
		
	/**
	 * Set the stop button enabled.
	 * @param enabled
	 */
	public void setStopButtonEnabled(boolean enabled){
		getEditor().getStopJobCommand().setEnabled(enabled);
	}

	
	/**
	 * Content creation and update.
	 * @param managedForm
	 * @param composite
	 */
	protected abstract void createContent(IManagedForm managedForm,	Composite composite) ;

	
	/**
	 * Creates font to be used for error & warning text display
	 */
	protected Font createErrorFont() {
		// The font is made lazily, only once, and cached until dispose. A null device makes SWT
		// use the current display.
		if ( errorFont ==null )
		{
		  FontData errorFd = new FontData(ERRORFONTTYPE,
		                                ERRORFONTSIZE,
		                                SWT.NORMAL);
		  
		  errorFont = new Font( null, errorFd );
		}
		return errorFont;
			
	}
	
	/**
	 * implement adapter notifyChanged method
	 * @param notification  the notification object
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Any model notification checks enablement again. The setters skip UI work when the state
		// has not changed.
		setScriptButtonEnabled (runScriptButtonEnablementCheck());
		setScheduleButtonEnabled (runScheduleButtonEnablementCheck());
		setCloneButtonEnabled (runCloneButtonEnablementCheck());
	}


	/**
	 * @return the editor's model changejob, null if the editor is null
	 */
	protected ChangeJob getChangeJob() {
		return getEditor() == null ?  null : getEditor().getChangeJob();
	}

	/**
	 * @return the change job's EditorManager
	 */
	protected IChangeEditorManager getEditorManager() {
		return getEditor().getContentDesciptor().getEditorManager();		
	}

	/**
	 * implement adapter isAdapterForType method to check if the type is the editor's change job
	 * @param type  the type to check
	 * @return true if the type is the editor's change job
	 */
	@Override
	public boolean isAdapterForType(Object type) {
		// This compares identity, not equals, with the editor's current change job.
		if (getEditor().getChangeJob() == type){
			return true;
		}
		return false;
	}


	/**
	 * add implement adapter setTarget method
	 * @param newTarget
	 */
	@Override
	public void setTarget(Notifier newTarget) {
	}


	/**
	 * @return the target change job
	 */
	@Override
	public Notifier getTarget() {
		// This returns the editor's current job, because setTarget stores nothing.
		return getEditor().getChangeJob();
	}


	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	@Override
	public void dispose() {

		// The page detaches from the job before the parent disposes, so the model holds no
		// reference to a disposed page.
		if (getEditor().getChangeJob() != null) {
			getEditor().getChangeJob().eAdapters().remove(this);
		}

		if (dirtyStateListener != null) {
			getEditor().getContentDesciptor().getEditorManager().removeDirtyStateListener(dirtyStateListener);
			dirtyStateListener = null;
		}

		// This page created the font, so it must dispose it. Clearing the field lets
		// createErrorFont make a new one.
		if (errorFont != null) {
			errorFont.dispose();
			errorFont = null;
		}

		super.dispose();
	}

	
	/**
	 * The current state is compared on the calling thread. syncExec then blocks until the UI
	 * thread applies the change.
	 */
	public void setScriptButtonEnabled(final boolean enabled){
		// If the enablement status has changed then run UI thread to enable the button 
		if(getEditor().getCliJobCommand().isEnabled() != enabled) {
			Display.getDefault().syncExec(new Runnable(){
				@Override
				public void run() {
	        		// The editor may be closed or disposed before the runnable runs, so it is
	        		// checked again on the UI thread.
	        		if(getEditor() != null && ! getEditor().isDisposed() && getEditor().getCliJobCommand() != null){
	    				getEditor().getCliJobCommand().setEnabled(enabled);
	        		}
	        	}
	        });
		}
	}
	
	public void setScheduleButtonEnabled(final boolean enabled){
		// If command exists and the enablement status has changed then run UI thread to enable the button 
		if(getEditor().getScheduleJobCommand() != null && getEditor().getScheduleJobCommand().isEnabled() != enabled) {
			Display.getDefault().syncExec(new Runnable(){
				@Override
				public void run() {
	        		if(getEditor() != null && ! getEditor().isDisposed() && getEditor().getScheduleJobCommand() != null){
						getEditor().getScheduleJobCommand().setEnabled(enabled);
					}
	        	}
	        });
		}
	}

	public void setCloneButtonEnabled(final boolean enabled){
		// If it exists and the enablement status has changed then run UI thread to enable the button 
		if(getEditor().getCloneJobCommand() != null && getEditor().getCloneJobCommand().isEnabled() != enabled) {
			Display.getDefault().syncExec(new Runnable(){
				@Override
				public void run() {
	        		if(getEditor() != null && ! getEditor().isDisposed() && getEditor().getCloneJobCommand() != null){
						getEditor().getCloneJobCommand().setEnabled(enabled);
					}
	        	}
	        });
		}
	}

	/**
	 * A UIJob lets callers on any thread update the label.
	 */
	protected void setJobLabel(final String jobLabel) {
		// Execute the change of label in the UI thread with a UI job
		final UIJob uiJob = new UIJob("set job label id") {     //$NON-NLS-1$
		@Override
		public IStatus runInUIThread(IProgressMonitor monitor) {
			// The label may be disposed before the job runs.
			if (jobidLabel != null && !jobidLabel.isDisposed()) {
				jobidLabel.setText(jobLabel);
				// The parent is laid out again so the label resizes to fit the new text.
				jobidLabel.getParent().layout();
			}
			return Status.OK_STATUS;
		}
	};
	// As a system job it stays out of the progress view. DECORATE gives it the lowest priority.
	uiJob.setSystem(true);
		uiJob.setPriority(Job.DECORATE);
		uiJob.schedule();
	}
	
	/**
	 * Get the editor.
	 */
	@Override
	public ChangeEditor getEditor(){
		return (ChangeEditor ) super.getEditor();
	}
	
	/**
	 * Make the Page and set the set the page's run, stop, script and schedule buttons enablement based on the job running state
	 */
	@Override
	public void setActive(boolean active) {
		ChangeEditor editor = getEditor();
			// Run and stop are always set as opposites, from whether a comparison is running.
			setRunButtonEnabled(!editor.isComparisonJobRunning());
			setStopButtonEnabled(editor.isComparisonJobRunning());
			setScriptButtonEnabled(runScriptButtonEnablementCheck());
			setScheduleButtonEnabled(runScheduleButtonEnablementCheck());
			setCloneButtonEnabled(runCloneButtonEnablementCheck());
		// Only activate the page while its managed form exists
		if (getManagedForm() != null) {
			super.setActive(active);
		}
	}

	
	/**
	 * Check to see if the run script button should be enabled
	 * @return
	 */
	protected boolean runScriptButtonEnablementCheck() {
		// Script export needs a job attached to a resource and a licence for command-line
		// execution.
		if (!hasResource() || !EditionManager.isAllowed(EFeature.COMMAND_LINE_EXECUTION)){
					return false;
			}
		return true;
	}

	
	/**
	 * Check to see if the run schedule button should be enabled
	 * @return
	 */
	protected boolean runScheduleButtonEnablementCheck() {
	
		// Scheduling follows the same rule as script export.
		return runScriptButtonEnablementCheck();
	}


	/**
	 * Check to see if the run clone button should be enabled
	 * @return
	 */
	protected boolean runCloneButtonEnablementCheck() {
		
		// Clone needs a resource, a source and at most one target, with no comparison running.
		// Zero targets is allowed. hasResource runs first, so getChangeJob is not null after it.
		if (!hasResource() || 
	        	getChangeJob().getSourceItem() == null ||
	            getChangeJob().getTargetItems().size() > 1 ||
				getEditor().isComparisonJobRunning()){
					return false;
		}
		return true;
	}

	
	/**
	 * eResource is null when the job is not attached to an EMF resource.
	 */
	private boolean hasResource() {
		// True only if there is a change job and it has a resource
		if (getChangeJob() == null || getChangeJob().eResource() == null) {
			return false;
		}
		return true;
	}

	/**
	 * Utility job for updating the close results link.
	 */
	private class CloseResultsJob extends UIJob {

		/**
		 * The enabled state and the underline always change together, so a disabled link also
		 * looks inactive.
		 */
		private boolean isCloseable = false;
		
		public CloseResultsJob(boolean isCloseable) {
			super(""); //$NON-NLS-1$
			this.isCloseable = isCloseable;
		}
		
		@Override
		public IStatus runInUIThread(IProgressMonitor monitor) {
			// The link may be disposed before this UI job runs.
			if(closeResultsLink != null && ! closeResultsLink.isDisposed()) {
				closeResultsLink.setEnabled(isCloseable);
				closeResultsLink.setUnderlined(isCloseable);
			}
			return Status.OK_STATUS;
		}
	}
	
	/**
	 * Returns a GridLayout without margins.
	 *
	 * @return an instance of GridLayout
	 */
	protected GridLayout createNewLayout() {
		GridLayout gridLayout = new GridLayout();
		// Zero margins let nested composites line up with their parent's content.
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		return gridLayout;
	}

	/**
	 * Returns the Page ID.
	 *
	 * @return the id of this page
	 */
	protected String getPageId() {
		return getId();
	}

	/**
	 * Creates the close results link.
	 *
	 * @param toolkit the toolkit to be used
	 * @param composite the composite
	 * @return the newly created link
	 */
	protected ImageHyperlink createCloseResultsLink(final FormToolkit toolkit, final Composite composite) {
		// The link starts disabled and without underline until updateCloseResultsLink enables it.
		closeResultsLink = toolkit.createImageHyperlink(composite, SWT.NONE);
		closeResultsLink.setText(Messages.ChangeJobBasePage_CloseDialogTitle);
		closeResultsLink.setImage(CommonImageRegistry.getImage(CommonImageRegistry.CLOSE_16P));
		closeResultsLink.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, true, false));
        closeResultsLink.setEnabled(false);
        closeResultsLink.setUnderlined(false);
		return closeResultsLink;
	}

	/**
	 * Creates the close results section.
	 *
	 * @param toolkit the toolkit to be used
	 * @param composite the composite
	 */
	protected void createCloseResultsSection(final FormToolkit toolkit, final Composite composite) {
		closeResultsLink = createCloseResultsLink(toolkit, composite);
		closeResultsLink.addHyperlinkListener(new HyperlinkAdapter() {
			
			@Override
			public void linkActivated(HyperlinkEvent e) {
				// The link can fire after its composite has been disposed.
				if (composite.isDisposed()) {
					return;
				}
				// Get the page and set it active
				
				IFormPage page = getEditor().findPage(getPageId());
				// The link does nothing unless this page is still present and the editor is dirty.
				if (page != null && getEditor().isDirty()) {
					boolean okResult = showCloseResultsDialog();
					if(! okResult) {
						return;      // We're not removing this page after all!
					}
					// The order is: remove the page, clear the results, then go back to the
					// overview page.
					removeResultsPage();
					removeJobResults();
					IFormPage overview = getReturnPage();
					getEditor().setActivePage(overview.getIndex());
				}
			}
		});
	}


	/**
	 * @return the Overview Page
	 */
	protected IFormPage getReturnPage() {
		// The overview page is found by the same id the flow validator uses.
		return getEditor().findPage(DefaultEditorFlowValidator.OVERVIEW_PAGE_ID);
	}

	/**
	 * Shows the "Close Results" confirmation dialog.
	 *
	 * @return true if closed using the OK button
	 */
	protected boolean showCloseResultsDialog() {
		return UIUtil.showConfirmDialog(Messages.ChangeJobBasePage_CloseDialogTitle, Messages.ChangeJobBasePage_CloseDialogMsg);
	}

	/**
	 * Removes this page and any other ancillary pages with it.
	 */
	protected void removeResultsPage() {
		// By default only this page is removed.
		List<String> pageIDs = new ArrayList<String>();
		pageIDs.add(getPageId());
		removePages(pageIDs);
	}

	/**
	 * Removes an array of pages IDs.
	 *
	 * @param pageIDs the array of page IDs
	 */
	protected void removePages(List<String> pageIDs) {
		// Each page is looked up by id just before it is removed, because page indices shift after
		// each removal.
		for (String pageID : pageIDs) {
			IFormPage page = getEditor().findPage(pageID);
			if (page != null) {
				getEditor().removePage(page.getIndex());
			}
		}
	}

	/**
	 * Removes the job's results.
	 */
	protected void removeJobResults() {
		// Default to no-op. Should be overridden by descendants to provide removal functionality
	}

	/**
	 * Updates the appearance of the Close Results link from the editor's dirty state.
	 *
	 * @param log unused
	 */
	protected void updateCloseResultsLink(Logger log) {
		// The link is closeable exactly when the editor is dirty. The logger argument is ignored.
		updateCloseResultsLink(getEditor().isDirty());
	}

	/**
	 * Updates the appearance of the Close Results link.
	 *
	 * @param isCloseable true to make the link closeable
	 */
	protected void updateCloseResultsLink(boolean isCloseable) {
		
		// A new UIJob is used for each call, so this can be called from any thread.
		UIJob job = new CloseResultsJob(isCloseable);
		job.setSystem(true);
		job.schedule();
	}
	

	/**
	 * Gets the instruction message to display to the user
	 *
	 * @return the instruction message; an empty string to show no message; `null` to indicate that no message has been defined
	 */
	@Override
	public abstract String getInstructionMessage();


	/**
	 * Sets the indicator for whether this page is considered complete.
	 *
	 * @param pageComplete flag indicating if page should be considered complete
	 */
	final protected void setPageComplete(boolean pageComplete) {
		// Listeners are notified only when the value really changes.
		if (this.pageComplete != pageComplete) {
			this.pageComplete = pageComplete;
			
			// A snapshot lets listeners add or remove themselves while being notified.
			WorkflowProgressPageListener[] listeners = progressListeners.toArray(new WorkflowProgressPageListener[progressListeners.size()]);
			for (WorkflowProgressPageListener listener : listeners) {
				listener.notifyProgressPageUpdate();
			}
		}
	}

	/**
	 * Gets whether this page is currently considered as complete.
	 *
	 * @return `true` if complete; `false` otherwise
	 */
	@Override
	public boolean isPageComplete() {
		return pageComplete;
	}

	/**
	 * Gets whether the editor has gone far enough for the editing to be considered done.
	 *
	 * @return `true` if finishable; `false` otherwise
	 */
	@Override
	public boolean canFinish() {
		// Base pages never allow finishing; subclasses override this.
		return false;
	}

	/**
	 * Gets whether this page supports the notion of progress. If it does not, then further navigation should be based solely on forward page navigation
	 * assuming the content is valid. Subsequent page navigation should not be blocked via `isPageComplete()`.
	 *
	 * @return `true` for a page that does implement progress
	 */
	@Override
	public boolean supportsProgress() {
		return true;
	}

	/**
	 * Gets whether this page implements the instruction capability.
	 *
	 * @return `true` if instruction text capability is supported; `false` otherwise
	 */
	@Override
	public boolean supportsInstruction() {
		// Only null means no instruction. An empty string still counts as supported.
		if (getInstructionMessage() != null) {
			return true;
		}
		return false;
	}

	/**
	 * Add the listener.
	 *
	 * @param listener listener to add
	 */
	@Override
	public void addListener(WorkflowProgressPageListener listener) {
		// Null and duplicate listeners are ignored, so each listener is notified once.
		if (listener != null && !progressListeners.contains(listener)) {
			progressListeners.add(listener);
		}
	}

	/**
	 * remove the listener.
	 *
	 * @param listener listener to remove
	 */
	@Override
	public void removeListener(WorkflowProgressPageListener listener) {
		// Removing a listener that is not registered does nothing.
		progressListeners.remove(listener);
	}
}
