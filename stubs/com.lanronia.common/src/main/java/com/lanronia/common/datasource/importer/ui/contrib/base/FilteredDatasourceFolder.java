/* Stand-in for the maker's data source library (com.lanronia.common): a folder of the import
 * wizard's tree; it holds sub-folders and importable data sources. */
package com.lanronia.common.datasource.importer.ui.contrib.base;

import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class FilteredDatasourceFolder {

	private FilteredDatasourceFolder parent;
	private final String text;
	private final List<FilteredDatasourceFolder> subFolders = new ArrayList<FilteredDatasourceFolder>();
	private final List<IETImportableDatasource> datasources = new ArrayList<IETImportableDatasource>();

	/** The folder is not added to parent's sub-folders here. */
	public FilteredDatasourceFolder(FilteredDatasourceFolder parent, String text) {
		this.parent = parent;
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public FilteredDatasourceFolder getParent() {
		return parent;
	}

	public void setParent(FilteredDatasourceFolder parent) {
		this.parent = parent;
	}

	public List<FilteredDatasourceFolder> getSubFolders() {
		return subFolders;
	}

	/** @return the data sources directly in this folder */
	public List<IETImportableDatasource> getDatasources() {
		return datasources;
	}

	/** @return the data sources in this folder and all its sub-folders */
	public List<IETImportableDatasource> getAllDatasources() {
		List<IETImportableDatasource> all = new ArrayList<IETImportableDatasource>(datasources);
		for (FilteredDatasourceFolder folder : subFolders) {
			all.addAll(folder.getAllDatasources());
		}
		return all;
	}

	public Image getImage() {
		return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
	}
}
