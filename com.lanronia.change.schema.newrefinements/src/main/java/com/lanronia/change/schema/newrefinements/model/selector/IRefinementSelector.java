package com.lanronia.change.schema.newrefinements.model.selector;

/**
 * Applies checkstate to all tree nodes based upon selections
 * imported from older refinements.
 */
public interface IRefinementSelector {

	/*
	 * Select tree nodes using refinement selections and current 
	 * server instance tree.
	 */
	void select();

	/**
	 * @return true if it is the default refinement selector.
	 */
	boolean isDefaultSelector();
}
