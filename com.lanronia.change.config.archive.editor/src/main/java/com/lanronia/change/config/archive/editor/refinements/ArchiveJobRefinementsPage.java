/*
 * Shows the refinement view for a configuration archive job inside its editor and keeps the view
 * and the job in step. When content is populated the page attaches itself as an EMF adapter on the
 * job. It then builds a source reader from the job's server identifier, or none when the job has
 * no source item, and loads the job's refinement template. Later ADD or SET notifications carrying
 * a job item repeat that build and refresh the buttons. Refinement changes made in the view reach
 * the job only when it allows editing, and the toolbar buttons map to the editor's compare, export
 * and cancel actions.
 */
package com.lanronia.change.config.archive.editor.refinements;

import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.readers.DefaultSystemSourceReader;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModel;
import com.lanronia.change.config.propertysource.ui.refinements.views.AbstractConfigRefinementPage;
import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.events.HyperlinkEvent;

public class ArchiveJobRefinementsPage extends AbstractConfigRefinementPage {

	public ArchiveJobRefinementsPage() {
		// No first argument is passed to the superclass; the second is the localized archive job
		// type name.
		super(null, Messages.ArchiveJobRefinementsPage_ArchiveJobTypeName);
	}

	/**
	 * When a job item of the archive job changes, the model is updated
	 */

	@Override
	public void notifyChanged(Notification notification) {
		// The superclass sees every notification first, and only those whose new value is a job
		// item go on to rebuild the model.
		super.notifyChanged(notification);
		Object newValue = notification.getNewValue();
		if (newValue != null && newValue instanceof ChangeJobItem) {
			processChangeJobItemChanged(notification);
		}

	}

	@Override
	protected void populateContent(IPropertySourceDescriptor descriptor, DefaultConnectionService connectionService) {
		ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) getEditor().getChangeJob();
		if (archiveJob != null) {
			// Registers the page for the job's change notifications, which arrive in
			// notifyChanged.
			archiveJob.eAdapters().add(this);
		} 

		if (archiveJob != null) {
			// Nothing is loaded when the editor has no archive job.
			updateModel(descriptor, connectionService);
		}

	}

	private void updateModel(IPropertySourceDescriptor descriptor, DefaultConnectionService connectionService) {
		ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) getEditor().getChangeJob();
		// Without a source item no server can be derived, so the reader is cleared rather than
		// left pointing at an earlier server.
		if (archiveJob.getSourceItem() != null) {
			ServerIdentifier serverIdentifier = ArchiveUtils.getArchiveJobServerIdentifier(archiveJob);
			setSourceReader(new DefaultSystemSourceReader(serverIdentifier, descriptor, connectionService));
		} else {
			setSourceReader(null);
		}
		// The template is read from the job on every rebuild, so the view follows the job's
		// current template.
		setRefinementTemplate(archiveJob.getRefinementTemplate());
	}

	// Override superclass so the refinement template gets set on the archive
	// job
	@Override
	public void refinementStateChanged(IRefinementTreeTableModel changedRefinementModel,
			RefinementTemplate changedElement) {
		// The superclass handles the change in the view first; the job takes the new template only
		// when isCanEdit is true, otherwise it keeps its current one.
		super.refinementStateChanged(changedRefinementModel, changedElement);
		ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) getEditor().getChangeJob();
		if (archiveJob.isCanEdit()) {
			archiveJob.setRefinementTemplate(changedElement);
		}
	}

	/**
	 * Need to update button state
	 */
	@Override
	public void setActive(boolean visible) {

		// Buttons are refreshed before the superclass switches the page, so they match whether a
		// job is present.
		updateButtonState();
		super.setActive(visible);
	}

	@Override
	protected Event createLinkActivationEvent(HyperlinkEvent linkEvent) {
		// The event carries the editor, not anything taken from the clicked link.
		return new ChangeEditorEvent(getEditor());
	}

	protected String getJobLabel() {
		return "";  //$NON-NLS-1$
	}

	@Override
	protected String getJobTypeName() {
		return getChangeJob().getJobType().getName();
	}

	@Override
	protected IAction getRunButtonAction() {
		// Action ids are looked up in the editor's action service; the run button triggers the
		// compare action.
		return getEditor().getContentDesciptor().getActionService()
				.getAction("com.lanronia.change.editor.action.compare"); //$NON-NLS-1$
	}

	@Override
	protected IAction getScriptButtonAction() {
		return getEditor().getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.export"); //$NON-NLS-1$
	}

	@Override
	protected IAction getStopButtonAction() {
		return getEditor().getContentDesciptor().getActionService().getAction("com.lanronia.change.editor.action.cancel"); //$NON-NLS-1$
	}

	public void dirtyStateChanged() {
		updateButtonState();
	}
	private void updateButtonState() {

		// Both buttons depend only on a job being present, not on whether it has unsaved changes.
		setScriptButtonEnabled(getChangeJob() != null);
		setScheduleButtonEnabled(getChangeJob() != null);
		setJobLabel(getJobLabel());
	}
	
	private void processChangeJobItemChanged(Notification notification) {
		// Only additions and replacements rebuild the model; other event types, such as removals,
		// are ignored here.
		if (notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.SET) {
			updateModel(getDescriptor(), getConnectionService());
			dirtyStateChanged();
		}
	}
	@Override
	public String getInstructionMessage() {
		return Messages.ArchiveJobRefinementsPage_InstructionMessage;
	}
	
}
