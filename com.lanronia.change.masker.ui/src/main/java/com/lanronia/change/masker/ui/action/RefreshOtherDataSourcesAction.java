/*
 * Reloads a project's XML and flat-file data sources into the "other data sources" tree node and
 * then refreshes the whole viewer. The stored selection may be that parent node itself or one of
 * its flat-file or XML children. For a child, the code first moves one level up before loading the
 * sources.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.masker.datasources.model.FlatFileDatasourcesTreeObject;
import com.lanronia.change.masker.datasources.model.ITreeNode;
import com.lanronia.change.masker.datasources.model.XMLDatasourcesTreeObject;
import com.lanronia.change.masker.ui.model.OtherDatasourcesTreeObject;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * 
 * Refresh the "other" Data Sources repository
 */
public class RefreshOtherDataSourcesAction extends Action {

	///////////////////////
	// Member variables
	///////////////////////
	private ITreeNode mSelNode = null;
	private TreeViewer mViewer = null;
	private String project;

	///////////////////////
	// Structors
	///////////////////////
	public RefreshOtherDataSourcesAction(ITreeNode selNode, TreeViewer viewer, String project) {
		this.mSelNode = selNode;
		this.mViewer = viewer;

		setText("Refresh...");
		this.project = project;
	}

	///////////////////////
	// Method implementations
	///////////////////////
	@Override
	public void run() {

		// Load the data
		if (mSelNode != null) {

			// The project comes from the constructor. A null result leaves both the tree and the
			// viewer untouched.
			EList<IDataSource> sources = MaskerUtils.getXMLAndFlatFileDataSources(project);

			if (sources != null) {

				// Look "close" to the selection to see where we can start
				ITreeNode treeObj = mSelNode;

				// For example, when an XMLDatasourcesTreeObject is selected, its parent receives
				// the sources. When the OtherDatasourcesTreeObject itself is selected, it is used
				// directly.
				if ((mSelNode instanceof FlatFileDatasourcesTreeObject) || (mSelNode instanceof XMLDatasourcesTreeObject)) {
					treeObj = mSelNode.getParent();
				}

				// Refresh the sources
				if (treeObj instanceof OtherDatasourcesTreeObject) {
					((OtherDatasourcesTreeObject) treeObj).initializeWithSources(sources);
				}

				// The whole viewer is refreshed even when the node found is not an
				// OtherDatasourcesTreeObject and nothing was loaded.
				mViewer.refresh();
			}
		}
	}
}
