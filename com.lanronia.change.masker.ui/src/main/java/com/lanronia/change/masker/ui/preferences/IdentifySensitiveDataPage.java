/*
 * Shows a preference page where the user keeps two lists of patterns for spotting sensitive data:
 * column name patterns and data type patterns. The lists are read from the plug-in preference
 * store as comma-joined strings under "Name_Pattern" and "Type_Pattern" and split into two
 * vectors. Each vector feeds one table through its own content provider. The Add buttons open
 * NamePatternDialog or TypePatternDialog and append the result. The Remove buttons drop the
 * selected row, and selection changes turn those buttons on and off. performOk joins the vectors
 * back into strings and saves them; performDefaults reloads them from the store defaults.
 */
package com.lanronia.change.masker.ui.preferences;

import com.lanronia.change.masker.ui.Activator;

import java.util.Vector;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents Sensitive Data Identification page in data masker preferences 
 *
 */
public class IdentifySensitiveDataPage extends PreferencePage implements
		IWorkbenchPreferencePage, SelectionListener,	ISelectionChangedListener {

	/**
	 * COLUMNS is the single header of the name table; COLCOLUMNS gives the type table two headers,
	 * one for each half of a "type:size" entry that ByTypeTableLabelProvider splits on the colon.
	 */
	static final String[] COLUMNS = { Messages.Column_NamePattern };
	static final String[] COLCOLUMNS = { Messages.Column_DataType,
			Messages.Column_DataSize };

	private TableViewer byNameViewer = null;
	private TableViewer byTypeViewer = null;

	private Button btnAddbyName = null;
	private Button btnRemoveByName = null;
	private Button btnAddByType = null;
	private Button btnRemoveByType = null;
	private Button chkEnableIdentify = null;
	
	/**
	 * These vectors are the page's working copy of the patterns, and edits touch only them until
	 * performOk writes them back. The content providers read these fields directly rather than the
	 * viewer input, so code that assigns a new vector to a field only needs to refresh the viewer.
	 */
	private Vector<String> namePatterns = new Vector<String>();
	private Vector<String> typePatterns = new Vector<String>();
	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {

		final GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		
		Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(layout);
		GridData gd = new GridData( SWT.FILL, SWT.FILL, true, true);
		body.setLayoutData(gd);

		chkEnableIdentify = new Button(body, SWT.CHECK);
		chkEnableIdentify.setText(Messages.Enable_Identify_Data);
		chkEnableIdentify.addSelectionListener(this);

		TabFolder folder = new TabFolder(body, SWT.NONE);
		folder.setLayout(new GridLayout(1, false));
		folder.setLayoutData(new GridData( SWT.FILL, SWT.FILL, true, true));
		
		TabItem itemName = new TabItem(folder, SWT.NONE);
		itemName.setText(Messages.Label_ByName);
		
		Composite compName = new Composite(folder, SWT.NONE);
		compName.setLayout(new GridLayout(2, false));
		compName.setLayoutData(new GridData( SWT.FILL, SWT.FILL, true, true));
		
		// createTable also registers this page as the viewer's selection listener, and that is
		// what drives the enabling of the Remove button below.
		byNameViewer = createTable(compName, COLUMNS);
		byNameViewer.setContentProvider(new ByNameTableContentProvider());
		byNameViewer.setLabelProvider(new ByNameTableLabelProvider());
		byNameViewer.setInput(namePatterns);
		
		Composite btnNameComp = new Composite(compName, SWT.NONE);
		btnNameComp.setLayout(new GridLayout());
		btnNameComp .setLayoutData(new GridData( SWT.LEFT, SWT.FILL, false, true));
		
		btnAddbyName = new Button(btnNameComp, SWT.PUSH);
		btnAddbyName.setText(Messages.Button_Add);
		btnAddbyName.addSelectionListener(this);
		
		btnRemoveByName = new Button(btnNameComp, SWT.PUSH);
		btnRemoveByName.setText(Messages.Button_Remove);
		btnRemoveByName.addSelectionListener(this);
		// No row is selected when the table is built, so Remove starts disabled until
		// selectionChanged sees a selection.
		btnRemoveByName.setEnabled(false);
		
		itemName.setControl(compName);
		
		TabItem itemType = new TabItem(folder, SWT.NONE);
		itemType.setText(Messages.Label_ByType);
		
		Composite compType = new Composite(folder, SWT.NONE);
		compType.setLayout(new GridLayout(2, false));
		compType.setLayoutData(new GridData( SWT.FILL, SWT.FILL, true, true));
		
		byTypeViewer = createTable(compType, COLCOLUMNS);
		byTypeViewer.setContentProvider(new ByTypeTableContentProvider());
		byTypeViewer.setLabelProvider(new ByTypeTableLabelProvider());
		byTypeViewer.setInput(typePatterns);
		
		Composite btnTypeComp = new Composite(compType, SWT.NONE);
		btnTypeComp.setLayout(new GridLayout());
		btnTypeComp .setLayoutData(new GridData( SWT.LEFT, SWT.FILL, false, true));
		
		btnAddByType = new Button(btnTypeComp, SWT.PUSH);
		btnAddByType.setText(Messages.Button_Add);
		btnAddByType.addSelectionListener(this);
		
		btnRemoveByType = new Button(btnTypeComp, SWT.PUSH);
		btnRemoveByType.setText(Messages.Button_Remove);
		btnRemoveByType.addSelectionListener(this);
		btnRemoveByType.setEnabled(false);
		
		itemType.setControl(compType);	
		
		// initialize refreshes both viewers, so it has to run after both tables are created.
		initialize();
		return body;
	}

	/**
	 * This method creates a table viewer with one column per given header
	 */
	private TableViewer createTable(Composite parent, String[] columns) {
		// FULL_SELECTION lets a click anywhere in a row select it, which is the selection that the
		// Remove handler reads.
		Table tbl = new Table(parent, SWT.BORDER | SWT.FULL_SELECTION
				| SWT.V_SCROLL | SWT.H_SCROLL);
		tbl.setLayout(new GridLayout());

		tbl .setLayoutData(new GridData( SWT.FILL, SWT.FILL, true, true));

		TableViewer viewer = new TableViewer(tbl);
		for (String column : columns) {
			TableColumn tableColumn = new TableColumn(viewer.getTable(),
					SWT.NONE);
			// Each column gets a fixed width of 150 pixels, because the table has no layout that
			// sizes its columns.
			tableColumn.setWidth(150);
			tableColumn.setText(column);
		}

		viewer.getTable().setLinesVisible(true);
		viewer.getTable().setHeaderVisible(true);
		viewer.addSelectionChangedListener(this);
		return viewer;
	}

	/**
	 * Read patterns from the preference and populate the tables
	 */
	private void initialize () {
		IPreferenceStore store = getPreferenceStore();
						
		// The keys here must match the ones used in performOk and performDefaults; an absent key
		// gives the empty string, which parses to an empty list.
		String names = store.getString("Name_Pattern");
		String types = store.getString("Type_Pattern");
		
		namePatterns = getNamePatternsFrom(names);
		// Type entries use the same comma-separated format, and each item looks like "VARCHAR:20".
		typePatterns = getNamePatternsFrom(types);

		byNameViewer.refresh();
		byTypeViewer.refresh();
	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	@Override
	public void init(IWorkbench workbench) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#doGetPreferenceStore()
	 */
	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}


    /* (non-Javadoc)
     * @see org.eclipse.jface.preference.PreferencePage#performOk()
     */
    public boolean performOk() {
        IPreferenceStore store = getPreferenceStore();
        store.setValue("Name_Pattern",getStringRepFor(namePatterns));
        store.setValue("Type_Pattern",getStringRepFor(typePatterns));
        return true;
    }
    

	/**
	 * Joins the values with commas and no trailing separator, so ["a","b"] gives "a,b", and a null
	 * or empty vector gives "". getNamePatternsFrom reverses this.
	 */
	private String getStringRepFor(Vector<String> values) {
		
		StringBuffer retVal = new StringBuffer();
		
		if (values != null) {
			
			for (int i = 0; i < values.size(); i++) {
				
				if (i > 0) {
					retVal.append(",");
				}
				retVal.append(values.get(i));
			}

		}
		
		return retVal.toString();
	}
	
	
    /* (non-Javadoc)
     * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
     */
    protected void performDefaults() {
        // Only the working vectors and tables are reset to the default strings; the stored values
        // stay as they are until performOk saves them.
        super.performDefaults();
        IPreferenceStore store = getPreferenceStore();


		String names = store
				.getDefaultString("Name_Pattern");
		String types = store
				.getDefaultString("Type_Pattern");

		namePatterns = getNamePatternsFrom(names);
		typePatterns = getNamePatternsFrom(types);

		byNameViewer.refresh();
		byTypeViewer.refresh();

    }

	/**
	 * Splits on commas and skips pieces that are blank after trimming, but keeps the other pieces
	 * untrimmed. "a, ,b" gives ["a","b"], "a, b" gives ["a"," b"], and "" or null gives an empty
	 * vector. It always returns a new vector and never returns null.
	 */
	private Vector<String> getNamePatternsFrom(String names) {
		
		Vector<String> retVal = new Vector<String>();
		if (names != null) {
			String[] nameVals = names.split(",");

			if (nameVals != null) {

				for (int i = 0; i < nameVals.length; i++) {
					if (nameVals[i].trim().length() > 0) {
						retVal.add(nameVals[i]);
					}
				}
				return retVal;
			}
		}
		return retVal;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Action on the add and remove buttons
	 */
	public void widgetSelected(SelectionEvent e) {

		// One listener serves every button and the checkbox, so the source widget is compared by
		// reference with the stored fields to pick the action.
		if (e.widget == btnAddbyName) {

			NamePatternDialog dlg = new NamePatternDialog();
			int result = dlg.open();
			// The list changes only when the dialog closes with OK. Cancel leaves it untouched,
			// and the same pattern can be added twice.
			if (result == IDialogConstants.OK_ID) {

				String str = dlg.getNamePattern();
				namePatterns.add(str);
				byNameViewer.refresh();

			}
		} else if (e.widget == btnAddByType) {

			TypePatternDialog dlg = new TypePatternDialog();
			int result = dlg.open();
			if (result == IDialogConstants.OK_ID) {

				String str = dlg.getTypePattern();
				typePatterns.add(str);
				byTypeViewer.refresh();
			}
		} else if (e.widget == btnRemoveByName) {

			ISelection sel = byNameViewer.getSelection();
			if (sel != null && !sel.isEmpty()) {
				// Only the first selected element is removed. Vector.remove(Object) drops the
				// first equal string, so when there are duplicates a single copy goes.
				Object obj = ((IStructuredSelection) sel).getFirstElement();
				if (obj != null) {
					namePatterns.remove(obj);
					byNameViewer.refresh();
				}
			}
		} else if (e.widget == btnRemoveByType) {

			ISelection sel = byTypeViewer.getSelection();
			if (sel != null && !sel.isEmpty()) {
				Object obj = ((IStructuredSelection) sel).getFirstElement();
				if (obj != null) {
					typePatterns.remove(obj);
					byTypeViewer.refresh();
				}
			}
		} else if (e.widget == chkEnableIdentify){
		}
	}

	/**
	 * Enable remove button only when a row is selected
	 */
	public void selectionChanged(SelectionChangedEvent event) {

		// Both viewers share this listener, so the source tells which table's Remove button to
		// update.
		Object obj = event.getSource();
		ISelection sel = event.getSelection();
		boolean hasSelection = sel != null && !sel.isEmpty();
		if (obj == byNameViewer) {
			btnRemoveByName.setEnabled(hasSelection);
		} else if (obj == byTypeViewer) {
			btnRemoveByType.setEnabled(hasSelection);
		}
	}
	
	public class ByNameTableContentProvider implements
			IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {

			// inputElement is ignored, and the current field is always returned as a fresh array.
			if (namePatterns != null) {
				return namePatterns.toArray();
			}
			return null;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
	
	/**
	 * The inherited getText uses toString, so each row shows the pattern string exactly as stored.
	 */
	public class ByNameTableLabelProvider extends LabelProvider {

		public Image getImage(Object element) {
			return super.getImage(element);
		}

		public String getText(Object element) {
			return super.getText(element);
		}
	}

	public class ByTypeTableContentProvider implements
			IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {

			if (typePatterns != null) {
				return typePatterns.toArray();
	
			}
			return null;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	public class ByTypeTableLabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			// "VARCHAR:20" shows "VARCHAR" and "20". For "VARCHAR:", split drops the trailing
			// empty piece, so the size column falls through to "". Any column index other than 0
			// or 1 also gives "".
			String[] vals = ((String) element).split(":");
			switch (columnIndex) {
			case 0:
				if (vals != null && vals.length > 0) {
					return vals[0];
				}
				break;
			case 1:
				if (vals != null && vals.length > 1) {
					return vals[1];
				}
				break;
			}
			return "";
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}
	}
}
