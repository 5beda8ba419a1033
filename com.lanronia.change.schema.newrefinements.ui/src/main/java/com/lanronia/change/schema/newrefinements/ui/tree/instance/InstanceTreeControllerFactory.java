/*
 * Picks the instance tree controller for the requested view: a by-type controller when viewByType
 * is true, otherwise the plain instance tree controller.
 */
package com.lanronia.change.schema.newrefinements.ui.tree.instance;

import com.lanronia.change.schema.newrefinements.IInstanceTreeController;
import com.lanronia.change.schema.newrefinements.IInstanceTreeControllerFactory;

/**
 * Factory for the instance tree controller
 *
 */
public final class InstanceTreeControllerFactory implements
		IInstanceTreeControllerFactory {

	/**
	 * Each call builds a new controller, so callers do not share one.
	 */
	public IInstanceTreeController create(boolean viewByType) {
		if (viewByType) {
			return new InstanceByTypeTreeController();
		}
		return new InstanceTreeController();
	}
	
}
