package com.lanronia.change.common.ui.jobs;

import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;

/**
 * ChangeJobNewAction provides the basic class structure for creating a new
 * Change job.
 * 
 */
public abstract class ChangeJobNewAction extends ChangeJobAction {
	
	/**
	 * The source item to be associated with the new change job
	 */
	private ServerIdentifier sourceItem = null;

	/**
	 * The set of target items to be associated with the new change job
	 */
	private List<ServerIdentifier> targetItems = null;	
	
	/**
	 * The job editor to open based on the type of action being done
	 */
	private Action newEditorAction = null;		
	
	/**
	 * All changejob actions use a common list of target items. A change job can 
	 * use this to determine what all of the names associated with the targets 
	 * are and can add all of the target items to the action. 
	 * 
	 * @return The set of target items that is currently set for the action.
	 */
	public List<ServerIdentifier> getTargetItems() {
		// The list is created lazily and never null. Callers add targets straight into this
		// returned list, which is the action's own state.
		if(targetItems == null) {
			targetItems = new ArrayList<ServerIdentifier>();
		}
		return targetItems;
	}
	
	/**
	 * Returns the source item that is currently set for the action.
	 * 
	 * @return The source item that is currently set for the action.
	 */
	public ServerIdentifier getSourceItem() {
		// This is null until setSourceItem is called.
		return sourceItem;
			}

	/**
	 * This change job can use this to set the current initial source item to the new action.
	 * 
	 * @param sourceItem
	 */
	public void setSourceItem(ServerIdentifier sourceItem) {
		this.sourceItem = sourceItem;
	}

	/**
	 * This change job can use this to retrieve the editor action for the new action.
	 * 
	 * @return An action to be utilized the same way as an internal action the node.
	 */
	public Action getNewEditorAction() {
		// This is null until setNewEditorAction is called.
		return this.newEditorAction;
	}
	
	/**
	 * This change job can use this to set the current editor action for the new action.
	 * 
	 * @param newEditorAction The action to set.
	 */
	public void setNewEditorAction(Action newEditorAction) {
		this.newEditorAction = newEditorAction;
	}	

}
