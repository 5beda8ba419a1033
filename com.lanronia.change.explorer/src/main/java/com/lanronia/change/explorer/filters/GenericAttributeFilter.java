/*
 * A check-box action labelled with the given filter name, which getFilterName returns; the
 * no-argument constructor leaves that name empty.
 */
package com.lanronia.change.explorer.filters;

import org.eclipse.jface.action.Action;

public class GenericAttributeFilter extends Action {

	private String filterName = ""; //$NON-NLS-1$ 

	public GenericAttributeFilter(String filterName) {
		super(filterName, Action.AS_CHECK_BOX);
		this.filterName = filterName;

	}

	public GenericAttributeFilter() {
		super();
	}

	public String getFilterName(){
		return filterName;
	}
}
