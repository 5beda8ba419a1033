package com.lanronia.change.common.editor.page.item;

import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.internal.util.ChangeEditorUtil;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.IStandardConfig;
import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.change.common.systemmodel.model.IModeledObject;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.core.support.IETDatasource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IManagedForm;

/**
 * An abstract change job item viewer extends Composite to  
 * allow supports for drag and drop functionality.
 */
public abstract class AbstractChangeJobItemViewer extends Composite implements Adapter {

	/**
	 * stores the descriptor that supports the viewer
	 */
	protected IChangeEditorContentDescriptor descriptor = null;

	/**
	 * stores the working change job
	 */
	protected ChangeJob changeJob = null;
	
	/**
	 * stores the item type (source or target)
	 */
	protected EnumItemType type = null;
	
	/**
	 * stores the active state of the item
	 */
	protected boolean active = false;
	
	/**
	 * stores the drop target
	 */
	private DropTarget target = null;
	
	/**
	 * stores the font
	 */
	private Font font = null;

	/**
	 * create an AbstractChangeJobItemViewer.
	 * 
	 * @param parent the parent composite
	 * @param form the parent managed form
	 * @param descriptor a descriptor
	 * @param CJob a change job
	 * @param type the item type
	 */
	public AbstractChangeJobItemViewer(
		Composite parent,
		IManagedForm form,
		IChangeEditorContentDescriptor descriptor,
		ChangeJob CJob,
		EnumItemType type
	) {

		super(parent, SWT.NONE);

		this.descriptor = descriptor;
		// These asserts only run when assertions are enabled, so a null job fails later instead.
		assert (CJob != null);
		assert (type != null);
		this.changeJob = CJob;
		this.type = type;

		this.font = ChangeEditorUtil.createTitleFont(form.getForm().getDisplay());

		// Only moves of a selection from the local transfer are accepted, so drags must come from
		// within the same application.
		this.target=
			new DropTarget(
				this,
				DND.DROP_MOVE);

		target.setTransfer(new Transfer[] { LocalSelectionTransfer.getTransfer() });
		target.addDropListener(new ItemDropTarget(type));

		// active starts false, so this call is what registers the viewer as an adapter on the
		// change job.
		this.setActive(true);
	}

	/**
	 * returns the modifiable state
	 * 
	 * @return boolean
	 */
	protected boolean isModifiable() {
		// Subclasses can return false to refuse every drop.
		return true;
	}

	/**
	 * update the comparison model elements with a list of dropped items
	 * 
	 * @param itemsBeingDropped the items being dropped
	 */
	protected abstract void updateComparisonModel(List<ChangeJobItem<?>> itemsBeingDropped);

	/**
	 * set the active state of the item.
	 * 
	 * @param active the active state to set
	 */
	public void setActive(boolean active) {
		
		// deactivate
		if(this.active && !active) {
			// Adding or removing only on a real state change keeps the viewer in the adapter list
			// at most once.
			changeJob.eAdapters().remove(this);
		}
		// activate
		else if(!this.active && active) {
			changeJob.eAdapters().add(this);
		}
		this.active = active;		
	}
	
	/**
	 * get the title font
	 * 
	 * @return Font
	 */
	protected Font getTitleFont() {
		return font;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Widget#dispose()
	 */
	public void dispose() {
		if(changeJob != null) {
			// The adapter is removed whether or not the viewer is active, so a disposed viewer
			// gets no more notifications.
			changeJob.eAdapters().remove(this);
		}
		if(target != null) {
			// The drop target is released before the composite it is attached to is disposed.
			target.dispose();		
		}
		super.dispose();
		if(font != null && !font.isDisposed()) {
			font.dispose();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#getTarget()
	 */
	public Notifier getTarget() {
		// The target is always the change job given to the constructor, because setTarget ignores
		// its argument.
		return changeJob;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType(Object object) {
		
		// This matches by identity with the change job only.
		if(object == changeJob) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
	 */
	public void setTarget(Notifier newTarget) {
		// do nothing		
	}

	/**
	 * class: ItemDropTarget 
	 *
	 * supports drop functionality on the item.
	 */
	private class ItemDropTarget extends DropTargetAdapter {
		
		/**
		 * stores the type
		 */
		private EnumItemType type = null;

		/**
		 * create an ItemDropTarget.
		 * 
		 * @param type the item type
		 */
		public ItemDropTarget(EnumItemType type) {
			
			assert (type != null);
			
			this.type = type;
		}

		/**
		 * validate that selection data is valid to use
		 * 
		 * @param data the selection data
		 * 
		 * @return boolean
		 */
		private boolean validateSelectionData(Object data) {

			if (data != null && isModifiable()) {

				if (data instanceof TreeSelection) {

					TreeSelection selection = (TreeSelection) data;

					// More than one element is accepted only on a target viewer and only when the
					// job allows multiple targets. Source viewers always take a single element.
					if (selection.size() > 1 
						&& ((!changeJob.allowMultipleTargets() || type != EnumItemType.TARGET))) {
						return false;
					}

					for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
						
						Object obj = iterator.next();
						
						ChangeJobItem<?> changeJobItem = getChangeJobItem(obj);
						
						// One element that cannot become a change job item rejects the whole
						// selection.
						if (changeJobItem == null) {
							return false;
						}

						boolean validItem = false;
						
						switch (type) {
							
							case SOURCE:
								
								validItem = changeJob.isValidSourceItem(changeJobItem); 
								break;
								
							case TARGET:
								
								validItem = changeJob.isValidTargetItem(changeJobItem);

								if(validItem) {
									
									// An item already among the job's targets (by equals) is
									// rejected, so the same target cannot be added twice.
									List<ChangeJobItem<? extends Object>> targetList = changeJob.getTargetItems();
									
									for (ChangeJobItem<?> curItem : targetList) {
										if (changeJobItem.equals(curItem) ) {
											validItem = false;
											break;
										}
									}
								}
								break;

							// Any other item type leaves validItem false, which rejects the
							// selection.
							default:

						}
						
						if(!validItem) {
							return false;
						}
					}
				} else {				
					return false;
				}
			} else {
				return false;
			}
			// An empty tree selection passes this check. drop then builds an empty list and does
			// not call updateComparisonModel.
			return true;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.swt.dnd.DropTargetAdapter#dragEnter(org.eclipse.swt.dnd.DropTargetEvent)
		 */
		public void dragEnter(DropTargetEvent event) {

			// The selection is read from the local transfer because event.data is not filled in
			// until the drop.
			Object data = LocalSelectionTransfer.getTransfer().getSelection();
			
			if (changeJob == null || !changeJob.isCanEdit() || !validateSelectionData(data)) {
				event.detail = DND.DROP_NONE;
			}
		}

		/* (non-Javadoc)
		 * @see org.eclipse.swt.dnd.DropTargetAdapter#drop(org.eclipse.swt.dnd.DropTargetEvent)
		 */
		public void drop(DropTargetEvent event) {

			// The consistency check runs before any conversion. On errors only a dialog is shown
			// and nothing is dropped.
			String consistencyErrors = validateConsistency(event.data);
			
			if (consistencyErrors != null && consistencyErrors.length() != 0) {
				
				MessageDialog.openError(
					Display.getDefault().getActiveShell(),
					Messages.Invalid_Object_Title,
					Messages.Invalid_Object_Informations + "\n\n" + consistencyErrors +"\n");
				return;
			}			
					
			// Unlike validation, which requires a TreeSelection, any structured selection is
			// converted here.
			if (IStructuredSelection.class.isInstance(event.data)) {

				IStructuredSelection structuredSelection = (IStructuredSelection) event.data;
				
				Iterator<?> iterator = structuredSelection.iterator();
				List<ChangeJobItem<?>> itemsBeingDropped = new ArrayList<ChangeJobItem<?>>();
				
				while (iterator.hasNext()) {				
					
					Object obj = iterator.next();
		
					ChangeJobItem<?> changeJobItem = getChangeJobItem(obj);
					
					// Elements that cannot be converted are skipped without notice.
					if (changeJobItem != null) {
						itemsBeingDropped.add(changeJobItem);
					}
				}
				
				if (!itemsBeingDropped.isEmpty()) {
					
					updateComparisonModel(itemsBeingDropped);	
					setFocus();
				}	
			}
		}
		
		
		/**
		 * getter method for validating consistency  for 
		 * both branch and leaf nodes
		 * 
		 * @param object selectionData
		 * 
		 * @return the concatenated consistency errors, or null if there are none
		 */
		private String validateConsistency(Object object) {
			
			// This relies on a non-null descriptor, which the constructor does not assert.
			IChangeJobConsistencyUtil consUtil = descriptor.getEditorManager().getConsistencyUtility();
			
			if (object instanceof TreeSelection) {
				
				TreeSelection selection = (TreeSelection) object;
				
				for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
					Object jobObject = null;
					
					Object obj = iterator.next();
					
					// Only modeled objects are checked, so datasource nodes always pass.
					if (obj instanceof IModeledObject) {
						IModeledObject modelObj = (IModeledObject) obj;
						Object modeledObject = modelObj.getModelObject();
						
						if (modeledObject instanceof IChangeJob) {
							IChangeJob jobObj = (IChangeJob) modeledObject;
							
							// An IChangeJob without a job object leaves jobObject null, and null
							// is passed to the utility.
							if (jobObj.getJobObject() != null) {
								jobObject = jobObj.getJobObject();
							}
						} else {
							jobObject = modeledObject;
						}
						
						List<Status> errors = consUtil.validateConsistency(jobObject);
						
						if (errors != null && !errors.isEmpty()) {
							// Only the errors of the first failing element are reported; later
							// elements are not checked.
							return consUtil.conctenateErrors(errors);
						}
					}
				}
			}
			
			return null;
		}
		

		/**
		 * Returns a ChangeJobItem for the specified object.
		 * 
		 * @param obj an instance of Object
		 * 
		 * @return ChangeJobItem
		 */
		private ChangeJobItem<?> getChangeJobItem(Object obj) {
		
			ChangeJobItem<?> changeJobItem = null;
			
			if (obj instanceof IModeledObject) {

				IModeledObject modelObj = (IModeledObject) obj;
				
				Object modeledObject = modelObj.getModelObject();
						
				if (modeledObject instanceof IChangeJob) {
							
					IChangeJob jobObj = (IChangeJob) modeledObject;
							
					if (jobObj.getJobObject() != null) {					
						
						// The item kind is chosen from the runtime class of the wrapped object.
						// The result stays null when the descriptor has no matching item.
						changeJobItem = descriptor.createDefaultChangeJobItem(jobObj.getJobObject().getClass());
						
						if (changeJobItem != null) {
							changeJobItem.init(jobObj.getJobObject());
						}							
					}
					return changeJobItem;
				} else if (modeledObject instanceof IChangeJobResult) {
							
					IChangeJobResult jobObj = (IChangeJobResult) modeledObject;
							
					if (jobObj.getChangeJobResultObject() != null) {
	
						changeJobItem = descriptor.createDefaultChangeJobItem(jobObj.getChangeJobResultObject().getClass());
						
						if (changeJobItem != null) {
							changeJobItem.init(jobObj.getChangeJobResultObject());
						}							
					}
					return changeJobItem;
				} else if (modeledObject instanceof IStandardConfig) {
							
					IStandardConfig standardConfig = (IStandardConfig) modeledObject;
							
					if (standardConfig != null) {
	
						changeJobItem = descriptor.createDefaultChangeJobItem(standardConfig.getClass());
						
						if (changeJobItem != null) {
							changeJobItem.init(standardConfig);
						}							
					}
					return changeJobItem;
				}						
			}
			
			if (obj instanceof IETDatasourceNode) {
				
				IETDatasourceNode datasourceNode = (IETDatasourceNode) obj;
				
				// A datasource node counts only when its data is an IETDatasource that itself
				// holds non-null data.
				if (datasourceNode.getData() != null && datasourceNode.getData() instanceof IETDatasource) {
					
					IETDatasource datasource = (IETDatasource) datasourceNode.getData();
					
					if (datasource.getData() != null) {
						
						changeJobItem = descriptor.createDefaultChangeJobItem(datasource.getData().getClass());
											
						if (changeJobItem != null) {
							((ChangeJobItem) changeJobItem).init(datasource.getData());
						}
					}
				} 
			}						
				
			return changeJobItem;
		}	
	}
}
