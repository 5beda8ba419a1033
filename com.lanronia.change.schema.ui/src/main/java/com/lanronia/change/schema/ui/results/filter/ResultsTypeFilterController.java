/*
 * Base for type-filter controllers. Each listener it creates is bound to a fixed group of alter
 * types, and when its check button toggles it sends a ResultTypeFilterEvent to the results
 * manager. The counter label is only stored here, and check-state notices are ignored unless a
 * subclass overrides that method.
 */
package com.lanronia.change.schema.ui.results.filter;

import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.results.IResultsManager;
import com.lanronia.dbobject.facilities.comparison.AlterType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;

public abstract class ResultsTypeFilterController implements
		IResultsTypeFilterController {

	protected IResultsManager manager;

	protected Label selectedObjectCounter;

	public ResultsTypeFilterController(IResultsManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void setSelectedObjectCounter(Label selectedObjectCounter) {
		this.selectedObjectCounter = selectedObjectCounter;
	}

	@Override
	public SelectionListener createSelectionListener(final AlterType... alterTypes) {
		SelectionListener selectionListener = new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// An unchecked button means the group is filtered out, so the event flag is the
				// inverse of the selection.
				boolean isFiltered = ! ((Button) e.getSource()).getSelection();
				// A new list is built for each event from the captured varargs array.
				List<AlterType> listAlterTypes = new ArrayList<AlterType>();
				Collections.addAll(listAlterTypes, alterTypes);
				manager.notifyResultTypeFilterChanged(new ResultTypeFilterEvent(
						isFiltered, listAlterTypes));
			}
		};
		return selectionListener;
	}

	@Override
	public void notifyCheckstateChanged(Collection<AbstractResultNode<?>> modifications) {
	}

}
