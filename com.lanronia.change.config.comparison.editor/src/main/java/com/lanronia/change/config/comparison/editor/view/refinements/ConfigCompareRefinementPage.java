/*
 * Refinement page of a configuration comparison editor, where the user edits a refinement template
 * and runs, exports or cancels the comparison through editor actions. populateContent registers
 * the page as an EMF adapter on the change job. notifyChanged then reacts to job items being
 * added, removed or set: updateModel rebuilds the source reader and refinement template, and the
 * buttons are refreshed. resolveSourceReader reads from the source item, falls back to a single
 * target item, or combines both. Template edits are written back to the job only while it is
 * editable.
 */
package com.lanronia.change.config.comparison.editor.view.refinements;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.comparison.algorithm.readers.ComparisonItemReaderFactory;
import com.lanronia.change.config.comparison.algorithm.readers.IComparisonItemReader;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.readers.CompositeSourceReader;
import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModel;
import com.lanronia.change.config.propertysource.ui.refinements.views.AbstractConfigRefinementPage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.events.HyperlinkEvent;

/**
 * Each comparson editor has a refinement page that can be used to apply refinements and also run a comparison.
 *
 */
public class ConfigCompareRefinementPage extends AbstractConfigRefinementPage {

    
    public ConfigCompareRefinementPage () {
    	super(null, Messages.ConfigCompareRefinementPage_ComparisonJobTypeName);
    }

    
    protected void populateContent(IPropertySourceDescriptor descriptor, DefaultConnectionService connectionService) {

        // Register with the change job for changes.
        final ChangeJob job = getChangeJob();
        if (job != null) {
            // Joining the job's adapter list is what routes later job notifications to
            // notifyChanged.
            job.eAdapters().add(this);
        }
    	
    	if (job != null) {
    		// Without a job there is nothing to read, so the reader and template are left
    		// unchanged.
    		updateModel(descriptor, connectionService);
    	}
    }
 
    
    /**
     * Updates the current model based on the job's source items.
     */
    private void updateModel(IPropertySourceDescriptor descriptor, DefaultConnectionService connectionService) {

        // Assumes the change job is a ConfigComparisonJob; any other job type fails this cast.
        final ConfigComparisonJob job = (ConfigComparisonJob) getChangeJob();
        setSourceReader(resolveSourceReader (job, descriptor, connectionService)); 
        setRefinementTemplate(job.getRefinementTemplate());
    }
    
    
    /**
     * Determines the source reader based on the current comparison job.
     */
    private static ISourceReader resolveSourceReader (final ConfigComparisonJob job, final IPropertySourceDescriptor descriptor, final DefaultConnectionService connectionService) {

        // Stays null when there is no source item and not exactly one target item, and that null
        // is handed to setSourceReader.
        IComparisonItemReader reader = null;
        
        // Pickup the source item reader.
        if (job.getSourceItem() != null) {
            ChangeJobItem item = job.getSourceItem();
            reader = ComparisonItemReaderFactory.createComparisonItemReader(item, descriptor, connectionService, true); 
        } 
        
        // Use the reader for the target if we can.
        if (job.getTargetItems().size() == 1 && reader == null) {   
           ChangeJobItem item = (ChangeJobItem)job.getTargetItems().iterator().next();
           reader = ComparisonItemReaderFactory.createComparisonItemReader(item, descriptor, connectionService, true);
        
        // If both the target and the source are available, then maybe use a composite reader to check for existence. 
        }  else if (job.getTargetItems().size() == 1 && reader != null && !reader.isUniDirectional()) {
        	ChangeJobItem item = (ChangeJobItem)job.getTargetItems().iterator().next();
        	IComparisonItemReader targetReader = ComparisonItemReaderFactory.createComparisonItemReader(item, descriptor, connectionService, true);
            // The source reader comes first in the array, followed by the target reader.
            return new CompositeSourceReader(new ISourceReader[] {reader, targetReader});
        }
        return reader;
    }

    

    @Override
    public void setActive (boolean active) {

    	// Buttons are refreshed before the base class handles activation, so they match the
    	// current job when the page shows.
    	updateButtonState();
    	super.setActive(active);
    }


    /**
     * Set the button and label state depending if the current comparison job is defined.
     */
    private void updateButtonState () {

        // Script and schedule buttons are enabled only while a change job exists. The label is set
        // only then, because getJobLabel dereferences the job.
        setScriptButtonEnabled(getChangeJob() != null);
        setScheduleButtonEnabled(getChangeJob() != null);
        if (getChangeJob() != null) {
            setJobLabel(getJobLabel());
        }
    }


    @Override
    public void refinementStateChanged (IRefinementTreeTableModel tableModel, RefinementTemplate refinementTemplate) {
    	
    	super.refinementStateChanged(tableModel, refinementTemplate);

    	ConfigComparisonJob job = (ConfigComparisonJob) getChangeJob();
    	// The base class updates the table first. The template is stored on the job only if the
    	// job can be edited; otherwise the job keeps its previous template.
    	if (job.isCanEdit()) {
    		job.setRefinementTemplate(refinementTemplate);
    	}
    }

    
    protected Event createLinkActivationEvent(HyperlinkEvent e) {
        return new ChangeEditorEvent(getEditor());
    }


    protected String getJobLabel() {
        // Example: a job with id 42 fills the label's placeholder with "42".
        return Messages.bind(Messages.ConfigCompareRefinementPage_JobLabel, String.valueOf(getChangeJob().getJobId()));
    }


    /**
     * Returns the job type name. 
     */
    protected String getJobTypeName () {
        return getChangeJob().getJobType().getName();
    }



    protected IAction getRunButtonAction() {

        ChangeEditor editor = getEditor();
        // The run button looks up the compare action by id in the editor's action service; the
        // script and stop buttons below do the same with the export and cancel ids.
        return editor.getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.compare");
         
    }
    
    
    protected IAction getScriptButtonAction() {

        ChangeEditor editor = getEditor();
        return editor.getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.export");
         
    }


    protected IAction getStopButtonAction() {
        
        ChangeEditor editor = getEditor();
        return editor.getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.cancel");
    }

    
    public void dirtyStateChanged () {

        // Any dirty-state change re-evaluates the button enablement and the job label.
        updateButtonState();
    }
    
    public void mutabilityChanged () { /* empty */ }



    /**
     * Monitor for changes to source items in the change job
     */
    public Notifier getTarget () {
        // setTarget ignores its argument, so the target reported here is whatever getChangeJob
        // currently returns.
        return getChangeJob();
    }



    public boolean isAdapterForType (Object type) {
        // Identity comparison: only the very same job object counts as this adapter's type.
        if (  type == this.getChangeJob()) {
            return true;
        }

        return false;
    }



    public void notifyChanged (Notification notification) {

        Object newValue = notification.getNewValue();


        // Reacts in two cases: a job item is the new value, or a job item is replaced by null
        // while exactly one target item remains. All other notifications are ignored.
        if ((newValue != null && (newValue instanceof ChangeJobItem))

            ||  (newValue == null && notification.getOldValue() instanceof ChangeJobItem && getChangeJob().getTargetItems().size() == 1)) {

            processChangeJobItemChanged(notification);
        }
    }



    public void setTarget (Notifier newTarget) { /* empty */}
    
   
    private void processChangeJobItemChanged (Notification notification) {

        // Repopulate the UI icluding other models listening.
        if (notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.SET) {

        	// Uses the descriptor and connection service held by the base page, then refreshes the
        	// buttons through dirtyStateChanged.
        	updateModel(getDescriptor(), getConnectionService());
           dirtyStateChanged();
        }
    }
    
    
    public String getInstructionMessage () {
    	return Messages.ConfigCompareRefinementPage_InstructionMessage;
    }


}
