/* Stand-in for the maker's data source library (com.lanronia.common): the filtered check-box tree
 * of the import wizard's page; a data source's name can be edited in place. */
package com.lanronia.common.datasource.importer.ui.contrib.base;

import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Item;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;

public class FilteredDatasourceTree extends FilteredTree implements ICellModifier {

	/** The column property of the name. */
	public static final String NAME_PROPERTY = "name"; //$NON-NLS-1$

	private final DatasourceSelectionPage page;

	public FilteredDatasourceTree(Composite parent, int orientation, int treeStyle, PatternFilter filter,
			DatasourceSelectionPage page) {
		super(parent, true, true);
		this.page = page;
		setOrientation(orientation);
		init(treeStyle, filter);
	}

	@Override
	protected TreeViewer doCreateTreeViewer(Composite parent, int style) {
		return new CheckboxTreeViewer(parent, style);
	}

	@Override
	protected Control createTreeControl(Composite parent, int style) {
		Control control = super.createTreeControl(parent, style);
		customizeTreeViewer();
		return control;
	}

	/** Sets the providers, the columns' properties and editors, and follows the check marks. */
	protected void customizeTreeViewer() {
		final CheckboxTreeViewer viewer = (CheckboxTreeViewer) getViewer();
		viewer.setContentProvider(new ContentProvider());
		viewer.setLabelProvider(createTreeViewerLabelProvider());
		String[] properties = createColumnProperties();
		viewer.setColumnProperties(properties);
		CellEditor[] editors = new CellEditor[properties.length];
		editors[0] = new TextCellEditor(viewer.getTree());
		viewer.setCellEditors(editors);
		viewer.setCellModifier(this);
		viewer.addCheckStateListener(event -> {
			viewer.setSubtreeChecked(event.getElement(), event.getChecked());
			page.checkedChanged();
		});
	}

	protected IBaseLabelProvider createTreeViewerLabelProvider() {
		return new LabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof FilteredDatasourceFolder) {
					return ((FilteredDatasourceFolder) element).getText();
				}
				return element instanceof IETImportableDatasource ? ((IETImportableDatasource) element).getName() : ""; //$NON-NLS-1$
			}

			@Override
			public Image getImage(Object element) {
				return element instanceof FilteredDatasourceFolder ? ((FilteredDatasourceFolder) element).getImage() : null;
			}
		};
	}

	protected String[] createColumnProperties() {
		return new String[] { NAME_PROPERTY };
	}

	public boolean canModify(Object element, String property) {
		return NAME_PROPERTY.equals(property) && element instanceof IETImportableDatasource;
	}

	public Object getValue(Object element, String property) {
		return ((IETImportableDatasource) element).getName();
	}

	/** Renames the data source of a tree item. */
	public void modify(Object element, String property, Object value) {
		Object data = element instanceof Item ? ((Item) element).getData() : element;
		if (NAME_PROPERTY.equals(property) && data instanceof IETImportableDatasource && value instanceof String) {
			((IETImportableDatasource) data).setName((String) value);
			getViewer().update(data, null);
		}
	}

	private static class ContentProvider implements ITreeContentProvider {

		public Object[] getElements(Object input) {
			return input instanceof Collection ? ((Collection<?>) input).toArray() : new Object[0];
		}

		public Object[] getChildren(Object parent) {
			if (parent instanceof FilteredDatasourceFolder) {
				FilteredDatasourceFolder folder = (FilteredDatasourceFolder) parent;
				List<Object> children = new ArrayList<Object>(folder.getSubFolders());
				children.addAll(folder.getDatasources());
				return children.toArray();
			}
			return new Object[0];
		}

		public Object getParent(Object element) {
			return element instanceof FilteredDatasourceFolder ? ((FilteredDatasourceFolder) element).getParent() : null;
		}

		public boolean hasChildren(Object element) {
			return getChildren(element).length > 0;
		}
	}
}
