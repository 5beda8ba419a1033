/*
 * Connects the comparison action to the shared selected-objects delegate, and every call to
 * getAction builds a fresh CompareSelectedObjectsAction instead of reusing one.
 */
package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.schema.newrefinements.ui.action.AbstractSelectedObjectsAction;
import com.lanronia.change.schema.newrefinements.ui.action.AbstractSelectedObjectsActionDelegate;

public class CompareSelectedObjectsActionDelegate extends AbstractSelectedObjectsActionDelegate {

	@Override
	protected AbstractSelectedObjectsAction getAction() {
		return new CompareSelectedObjectsAction();
	}

}
