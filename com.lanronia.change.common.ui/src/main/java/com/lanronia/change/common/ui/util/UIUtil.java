package com.lanronia.change.common.ui.util;

import com.lanronia.change.common.ui.table.IChangeTableColumn;
import com.lanronia.change.common.ui.table.IChangeTableDescriptor;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.progress.UIJob;

/**
 * Builds the common widgets of the change editors and dialogs: tables and viewers from a
 * {@link IChangeTableDescriptor}, sections, groups, links, and the message dialogs.
 */
public final class UIUtil {

	/**
	 * The cell editor of a table column. A column's property in the viewer is its type's name, so
	 * cell modifiers tell columns apart by comparing the property with the type's toString().
	 */
	public enum CellEditorType {
		TEXT, CHECK_BOX, COMBO_BOX;

		/**
		 * @param types the column types, in column order
		 * @return their names, for TableViewer.setColumnProperties
		 */
		public static String[] toString(CellEditorType[] types) {
			String[] names = new String[types.length];
			for (int i = 0; i < types.length; i++) {
				names[i] = types[i] == null ? null : types[i].toString();
			}
			return names;
		}
	}

	/**
	 * The key under which the select all/none links keep their id (Widget.getData(String)).
	 */
	private static final String LINK_ID = "name"; //$NON-NLS-1$

	private static final int TABLE_STYLE = SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL;

	private UIUtil() {
	}

	/**
	 * Creates a single selection table with a header and the descriptor's columns.
	 */
	public static Table createTable(Composite parent, FormToolkit toolkit, IChangeTableDescriptor descriptor) {
		return createTable(parent, toolkit, descriptor, SWT.SINGLE);
	}

	/**
	 * Creates a bordered table with a visible header and lines and the descriptor's columns.
	 * 
	 * @param toolkit the form toolkit; null for a plain table
	 * @param style extra table style, for example SWT.MULTI or SWT.VIRTUAL
	 */
	public static Table createTable(Composite parent, FormToolkit toolkit, IChangeTableDescriptor descriptor, int style) {
		Table table = newTable(parent, toolkit, TABLE_STYLE | SWT.BORDER | style);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		if (parent.getLayout() instanceof GridLayout) {
			GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
			data.heightHint = descriptor.getMinTableHeight();
			table.setLayoutData(data);
		}
		createColumns(table, descriptor);
		return table;
	}

	/**
	 * Creates a table without border, header and lines: its rows look like part of the form.
	 */
	public static Table createInvisibleTable(Composite parent, FormToolkit toolkit, IChangeTableDescriptor descriptor) {
		return createInvisibleTable(parent, toolkit, descriptor, SWT.SINGLE);
	}

	/**
	 * Creates a table without border, header and lines, with extra table style.
	 */
	public static Table createInvisibleTable(Composite parent, FormToolkit toolkit, IChangeTableDescriptor descriptor, int style) {
		Table table = newTable(parent, toolkit, TABLE_STYLE | style);
		table.setHeaderVisible(false);
		table.setLinesVisible(false);
		createColumns(table, descriptor);
		return table;
	}

	private static Table newTable(Composite parent, FormToolkit toolkit, int style) {
		return toolkit != null ? toolkit.createTable(parent, style) : new Table(parent, style);
	}

	/**
	 * Replaces the table's columns by the descriptor's; the rows are kept.
	 */
	public static void updateTable(Table table, IChangeTableDescriptor descriptor) {
		table.setRedraw(false);
		try {
			table.setSortColumn(null);
			for (TableColumn column : table.getColumns()) {
				column.dispose();
			}
			createColumns(table, descriptor);
		} finally {
			table.setRedraw(true);
		}
	}

	/**
	 * One table column per descriptor column, with its name, image, width and resizability; the
	 * column's id is kept as the TableColumn's data, where the comparators read it.
	 */
	private static void createColumns(Table table, IChangeTableDescriptor descriptor) {
		for (IChangeTableColumn column : descriptor.getTableColumns()) {
			TableColumn tableColumn = new TableColumn(table, SWT.NONE);
			tableColumn.setText(column.getColumnName() == null ? "" : column.getColumnName()); //$NON-NLS-1$
			if (column.getColumnImage() != null) {
				tableColumn.setImage(column.getColumnImage());
			}
			tableColumn.setWidth(column.getColumnWidth());
			tableColumn.setResizable(column.isResizable());
			tableColumn.setData(Integer.valueOf(column.getId()));
		}
	}

	/**
	 * Creates the viewer of a table made by createTable: each column gets the cell editor of its
	 * type and its type's name as property; with a comparator the table is sorted on the default
	 * sort column, and a click on a sortable column's header sorts on it (a second click reverses
	 * the order).
	 */
	public static TableViewer createTableViewer(Table table, IChangeTableDescriptor descriptor) {
		final TableViewer viewer = new TableViewer(table);
		List<IChangeTableColumn> columns = descriptor.getTableColumns();
		CellEditor[] editors = new CellEditor[columns.size()];
		String[] properties = new String[columns.size()];
		for (int i = 0; i < columns.size(); i++) {
			IChangeTableColumn column = columns.get(i);
			editors[i] = createCellEditor(table, column);
			column.setCellEditor(editors[i]);
			properties[i] = column.getCellEditorType() == null ? null : column.getCellEditorType().toString();
		}
		viewer.setColumnProperties(properties);
		viewer.setCellEditors(editors);

		if (descriptor.getTableViewerComparator() != null) {
			int sortColumn = descriptor.getDefaultSortColumn();
			if (sortColumn >= 0 && sortColumn < table.getColumnCount()) {
				table.setSortColumn(table.getColumn(sortColumn));
				table.setSortDirection(SWT.UP);
			}
			for (int i = 0; i < columns.size() && i < table.getColumnCount(); i++) {
				if (columns.get(i).isSortable()) {
					final TableColumn tableColumn = table.getColumn(i);
					tableColumn.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							sort(viewer, tableColumn);
						}
					});
				}
			}
			viewer.setComparator(descriptor.getTableViewerComparator());
		}
		return viewer;
	}

	/**
	 * Sorts the viewer on the column: ascending for a new column, the other way round for the
	 * current one.
	 */
	static void sort(TableViewer viewer, TableColumn column) {
		Table table = viewer.getTable();
		if (column.equals(table.getSortColumn())) {
			table.setSortDirection(table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP);
		} else {
			table.setSortColumn(column);
			table.setSortDirection(SWT.UP);
		}
		viewer.refresh();
	}

	private static CellEditor createCellEditor(Table table, IChangeTableColumn column) {
		if (column.getCellEditorType() == null) {
			return null;
		}
		switch (column.getCellEditorType()) {
		case CHECK_BOX:
			return new CheckboxCellEditor(table, column.getCellEditorStyle());
		case COMBO_BOX:
			return new ComboBoxCellEditor(table, new String[0], column.getCellEditorStyle());
		default:
			return new TextCellEditor(table, column.getCellEditorStyle());
		}
	}

	/**
	 * Creates a section with a title bar and returns its client, laid out in one grid column, where
	 * the caller puts the section's content.
	 * 
	 * @param style the section style, for example ExpandableComposite.TWISTIE
	 */
	public static Composite createSection(FormToolkit toolkit, Composite parent, String title, int style) {
		Section section = toolkit.createSection(parent, style | ExpandableComposite.TITLE_BAR);
		section.setText(title == null ? "" : title); //$NON-NLS-1$
		if (parent.getLayout() instanceof GridLayout) {
			section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		}
		Composite client = toolkit.createComposite(section);
		client.setLayout(new GridLayout());
		section.setClient(client);
		return client;
	}

	/**
	 * Creates a section whose title is plain text, without a title bar; the caller sets its client.
	 */
	public static Section createNoTitleBarSection(FormToolkit toolkit, Composite parent, String title) {
		Section section = toolkit.createSection(parent, SWT.NONE);
		section.setText(title == null ? "" : title); //$NON-NLS-1$
		return section;
	}

	/**
	 * Creates a group in the given background colour.
	 */
	public static Group createGroup(FormToolkit toolkit, Composite parent, Color background) {
		Group group = new Group(parent, SWT.SHADOW_NONE);
		if (toolkit != null) {
			toolkit.adapt(group);
		}
		group.setBackground(background);
		return group;
	}

	/**
	 * Creates a radio button.
	 */
	public static Button createRadioButton(FormToolkit toolkit, Composite parent, String text, boolean selected,
			SelectionListener listener) {
		Button button = toolkit != null ? toolkit.createButton(parent, text, SWT.RADIO) : new Button(parent, SWT.RADIO);
		button.setText(text);
		button.setSelection(selected);
		if (listener != null) {
			button.addSelectionListener(listener);
		}
		return button;
	}

	/**
	 * Creates a hyperlink; without a listener, activating it tells the user that the link does
	 * nothing yet.
	 */
	public static Hyperlink createHyperlink(Composite parent, FormToolkit toolkit, IHyperlinkListener listener, String text) {
		Hyperlink link = toolkit != null ? toolkit.createHyperlink(parent, text, SWT.WRAP) : new Hyperlink(parent, SWT.WRAP);
		link.setText(text);
		link.addHyperlinkListener(listener != null ? listener : new UnimplementedLinkListener());
		return link;
	}

	/**
	 * Creates a hyperlink with an image beside its text.
	 */
	public static ImageHyperlink createImageHyperLink(FormToolkit toolkit, Composite parent, String text, Image image,
			IHyperlinkListener listener) {
		ImageHyperlink link = toolkit != null ? toolkit.createImageHyperlink(parent, SWT.WRAP)
				: new ImageHyperlink(parent, SWT.WRAP);
		link.setText(text);
		link.setImage(image);
		link.addHyperlinkListener(listener != null ? listener : new UnimplementedLinkListener());
		return link;
	}

	/**
	 * Creates a hyperlink with an image in a composite of its own.
	 * 
	 * @param compositeLayoutData the layout data of the composite in the parent
	 * @param imageLayoutData the layout data of the link in the composite
	 */
	public static ImageHyperlink createImageHyperLink(FormToolkit toolkit, Composite parent, String text, Image image,
			IHyperlinkListener listener, Object compositeLayoutData, Object imageLayoutData) {
		Composite composite = toolkit != null ? toolkit.createComposite(parent) : new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(compositeLayoutData);
		ImageHyperlink link = createImageHyperLink(toolkit, composite, text, image, listener);
		link.setLayoutData(imageLayoutData);
		return link;
	}

	/**
	 * Creates "Select: All | None"; each link keeps its id under the data key "name", so one
	 * listener can serve both.
	 */
	public static Composite createSelectAllNoneSection(Composite parent, FormToolkit toolkit, String selectAllId,
			String selectNoneId, IHyperlinkListener selectAllListener, IHyperlinkListener selectNoneListener) {
		Composite composite = toolkit != null ? toolkit.createComposite(parent) : new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(4, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		Label select = toolkit != null ? toolkit.createLabel(composite, Messages.UIUtil_Select) : new Label(composite, SWT.NONE);
		select.setText(Messages.UIUtil_Select);
		Hyperlink all = createHyperlink(composite, toolkit, selectAllListener, Messages.UIUtil_All);
		all.setData(LINK_ID, selectAllId);
		Label separator = toolkit != null ? toolkit.createLabel(composite, "|") : new Label(composite, SWT.NONE); //$NON-NLS-1$
		separator.setText("|"); //$NON-NLS-1$
		Hyperlink none = createHyperlink(composite, toolkit, selectNoneListener, Messages.UIUtil_None);
		none.setData(LINK_ID, selectNoneId);
		return composite;
	}

	/**
	 * Runs the action in a UI job, so it runs on the UI thread whatever thread calls.
	 */
	public static UIJob createUIJob(final IAction action) {
		UIJob job = new UIJob(action.getText() == null ? "" : action.getText()) { //$NON-NLS-1$
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				action.run();
				return Status.OK_STATUS;
			}
		};
		job.setSystem(true);
		job.schedule();
		return job;
	}

	/**
	 * Shows an information dialog, from any thread.
	 */
	public static void showInfoMessageDialog(final String title, final String message) {
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				MessageDialog.openInformation(getShell(), title, message);
			}
		});
	}

	/**
	 * Shows an error dialog, from any thread.
	 */
	public static void showErrorMessageDialog(final String title, final String message) {
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				MessageDialog.openError(getShell(), title, message);
			}
		});
	}

	/**
	 * Asks the user to confirm, from any thread.
	 * 
	 * @return true if the user pressed OK
	 */
	public static boolean showConfirmDialog(final String title, final String message) {
		final boolean[] confirmed = new boolean[1];
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				confirmed[0] = MessageDialog.openConfirm(getShell(), title, message);
			}
		});
		return confirmed[0];
	}

	private static Shell getShell() {
		return Display.getDefault().getActiveShell();
	}

	/**
	 * The listener of links created without one.
	 */
	private static final class UnimplementedLinkListener extends HyperlinkAdapter {
		@Override
		public void linkActivated(HyperlinkEvent e) {
			MessageDialog.openInformation(getShell(), Messages.UIUtil_UnimplementedLinkDialogTitle,
					Messages.UIUtil_UnimplementedLinkDialogText);
		}
	}
}
