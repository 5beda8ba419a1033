package com.lanronia.change.common.ui.sourceselection;

import com.lanronia.change.common.jobs.validator.ICrossPlatformItemValidator;

import java.util.Collection;

/**
 * Base of the item selectors: keeps the project; selectors that check items against the job
 * override setItemValidator and setIsSource.
 */
public abstract class AbstractEditorItemSelector implements IEditorItemSelector {

	protected String project = null;

	public AbstractEditorItemSelector() {
		super();
	}

	@Override
	public abstract Object[] getItems();

	@Override
	@SuppressWarnings("rawtypes")
	public abstract Collection<Class> getSupportedTypes();

	@Override
	public void setProject(String project) {
		this.project = project;
	}

	@Override
	public void setItemValidator(ICrossPlatformItemValidator validator) {
		// not used
	}

	@Override
	public void setIsSource(boolean isSource) {
		// not used
	}
}
