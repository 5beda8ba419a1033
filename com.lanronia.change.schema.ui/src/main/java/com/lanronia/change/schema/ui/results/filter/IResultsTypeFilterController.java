/*
 * Type-filter controllers build a selection listener for a check button that is bound to a set of
 * AlterType values. They also hold a counter label and accept notices of changed check states.
 */
package com.lanronia.change.schema.ui.results.filter;

import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.dbobject.facilities.comparison.AlterType;

import java.util.Collection;

import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Label;

public interface IResultsTypeFilterController {

	public void setSelectedObjectCounter(Label selectedObjectCounter);

	public SelectionListener createSelectionListener(AlterType... alterType);
	
	public void notifyCheckstateChanged(Collection<AbstractResultNode<?>> modifications);
	
}
