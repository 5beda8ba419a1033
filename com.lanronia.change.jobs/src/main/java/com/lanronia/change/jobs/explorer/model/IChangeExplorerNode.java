/*
 * An action filter and datasource info node that also gives its type as a string.
 */
package com.lanronia.change.jobs.explorer.model;

import com.lanronia.talon.core.model.tree.IETDatasourceInfo;

import org.eclipse.ui.IActionFilter;

public interface IChangeExplorerNode extends
		IActionFilter, IETDatasourceInfo {

		public String getNodeTypeString();
}
