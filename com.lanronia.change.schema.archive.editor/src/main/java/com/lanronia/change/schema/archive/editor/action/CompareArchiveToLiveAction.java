/*
 * Compares schema objects held in an archive ObjectRoot with live objects. It reuses the
 * selected-objects comparison and replaces only how its refinement selector is built.
 */
package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.schema.comparison.editor.action.CompareSelectedObjectsAction;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.model.selector.IRefinementSelector;
import com.lanronia.change.schema.newrefinements.model.selector.RefinementSelectorFactory;
import com.lanronia.dbobject.generic.ObjectRoot;

/**
 * Implementation of CompareArchiveToLiveAction action
 */
public class CompareArchiveToLiveAction extends CompareSelectedObjectsAction
{
	
	
	/**
	 * Constructor.
	 * 
	 * @param objectRoot The ObjectRoot with schema objects from the archives
	 */
	public CompareArchiveToLiveAction(ObjectRoot objectRoot)
	{
		archivedObject = objectRoot;
	}
	
	private ObjectRoot archivedObject;
	
	@Override
	protected IRefinementSelector createSelector(IRefinementManager manager)
	{
		// The selector receives both the refinement manager and the archived root given to the
		// constructor; the root is passed on as stored, even if null.
		return RefinementSelectorFactory.getRefinementSelector(manager,archivedObject);
	}
}
