/*
 * Preference page that edits the list of default masking rules, the choice between applying them
 * only to unmasked columns or overriding earlier masking with an optional warning, and the number
 * of preview rows. createContents builds the widgets and then initialize loads every value from
 * the plug-in preference store; performOk writes them back, and performDefaults loads the store's
 * defaults into the widgets without saving. The maskingRules vector is the shared state: the
 * content provider reads it, the Add, Edit, Remove and Configure handlers in widgetSelected change
 * it, and storeRules serializes it. selectionChanged enables the selection-based buttons whenever
 * a table row is selected.
 */
package com.lanronia.change.masker.ui.preferences;

import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.masker.ui.Activator;
import com.lanronia.change.masker.ui.dialogs.AddColumnMaskingRuleDialog;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import java.util.Vector;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class DefaultMaskingRulesPage extends PreferencePage implements IWorkbenchPreferencePage, SelectionListener, ISelectionChangedListener{

	/**
	 * Header texts in table column order; DefaultRuleLabelProvider relies on index 0 being the
	 * data type and index 1 the masking rule.
	 */
	final static String [] COLUMNS = { Messages.Column_DataType, Messages.Column_MaskingRule};
	private TableViewer viewer = null;
	private Button btnAdd = null;
	private Button btnEdit = null;
	private Button btnRemove = null;
	private Button btnConfigure = null;
	private Button rdbOverrideMasked = null;
	private Button rdbApplyForUnmasked = null;
	private Button chkWarn = null;
	private Text txtPreviewRows = null;
	/**
	 * initialize and performDefaults replace this vector with a new one, so code must read the
	 * field when it runs rather than keep an earlier reference.
	 */
	private Vector<DefaultMaskingRule> maskingRules = new Vector<DefaultMaskingRule>();
	
	public DefaultMaskingRulesPage() {
		super();
	}
	
	@Override
	protected Control createContents(Composite parent) {
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;

		Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(layout);

		Group defaultGroup = new Group(body, SWT.NONE);
		defaultGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		defaultGroup.setText(Messages.Masker_Preference_Default);
		defaultGroup.setLayout(new GridLayout(2, false));

		viewer = createTable(defaultGroup, COLUMNS);
		viewer.setContentProvider(new DefaultRuleContentProvider());
		viewer.setLabelProvider(new DefaultRuleLabelProvider());
		// The content provider ignores this input and reads maskingRules itself, which is why
		// replacing the vector and calling refresh shows the new list.
		viewer.setInput(maskingRules);
		
		Composite btnNameComp = new Composite(defaultGroup, SWT.NONE);
		btnNameComp.setLayout(new GridLayout());
		btnNameComp.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, false, true));
		btnAdd = new Button(btnNameComp, SWT.PUSH);
		btnAdd.setText(Messages.Button_Add);
		btnAdd.addSelectionListener(this);

		btnEdit = new Button(btnNameComp, SWT.PUSH);
		btnEdit.setText(Messages.Button_Edit);
		btnEdit.addSelectionListener(this);
		// Edit, Remove and Configure act on the table selection, so they start disabled until
		// selectionChanged turns them on.
		btnEdit.setEnabled(false);

		btnRemove = new Button(btnNameComp, SWT.PUSH);
		btnRemove.setText(Messages.Button_Remove);
		btnRemove.addSelectionListener(this);
		btnRemove.setEnabled(false);

		btnConfigure = new Button(btnNameComp, SWT.PUSH);
		btnConfigure.setText(Messages.Configure_Label);
		btnConfigure.addSelectionListener(this);
		btnConfigure.setEnabled(false);
		
		Group btnGrp = new Group(defaultGroup, SWT.NONE);
		btnGrp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		btnGrp.setText(Messages.Masker_Preference_ButtonGroup);
		btnGrp.setLayout(new GridLayout(1, false));

		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalSpan = 2;
		rdbApplyForUnmasked = new Button(btnGrp, SWT.RADIO);
		rdbApplyForUnmasked.setText(Messages.ApplyForUnmased);
		rdbApplyForUnmasked.setLayoutData(gd);
		rdbApplyForUnmasked.addSelectionListener(this);
		
		rdbOverrideMasked = new Button(btnGrp, SWT.RADIO);
		rdbOverrideMasked.setText(Messages.OverrideMasked);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalSpan = 2;
		rdbOverrideMasked.setLayoutData(gd);
		rdbOverrideMasked.addSelectionListener(this);
		
		chkWarn = new Button(btnGrp, SWT.CHECK);
		chkWarn.setText(Messages.WarnOnOverride);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalSpan = 2;
		gd.horizontalIndent = 20;
		chkWarn.setLayoutData(gd);
		// Starts disabled; initialize enables it only in override mode, and the radio handlers
		// keep it in step afterwards.
		chkWarn.setEnabled(false);
		
		Group prvGrp = new Group(defaultGroup, SWT.NONE);
		prvGrp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		prvGrp.setText(Messages.Masker_Preference_PreviewGroup);
		prvGrp.setLayout(new GridLayout(2, false));
		
		Label lblPreviewRows = new Label(prvGrp, SWT.NONE);
		lblPreviewRows.setText(Messages.PreviewRows);
		txtPreviewRows = new Text(prvGrp, SWT.BORDER);
		txtPreviewRows.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		// Must run after every widget above exists, since it sets their state and refreshes the
		// viewer.
		initialize();
		return body;
	}
	
	private TableViewer createTable(Composite parent, String[] columns) {
		Table tbl = new Table(parent, SWT.BORDER | SWT.FULL_SELECTION
				| SWT.V_SCROLL | SWT.H_SCROLL);
		tbl.setLayout(new GridLayout());
		tbl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		TableViewer viewer = new TableViewer(tbl);
		TableColumn tableColumn;
		for (String column : columns) {
			tableColumn = new TableColumn(viewer.getTable(), SWT.NONE);
			tableColumn.setWidth(150);
			tableColumn.setText(column);
		}
		viewer.getTable().setLinesVisible(true);
		viewer.getTable().setHeaderVisible(true);
		// The page is the selection listener, and selectionChanged reads the field that
		// createContents assigns from this return value.
		viewer.addSelectionChangedListener(this);
		
		return viewer;
	}
	
	private void initialize() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		boolean applyForUnmasked = store.getBoolean(IDefaultMaskingRules.APPLY_FOR_UNMASKED_ONLY);
		if (applyForUnmasked) {
			rdbApplyForUnmasked.setSelection(true);
			
			chkWarn.setSelection(false);
			chkWarn.setEnabled(false);
		}
		else {
			boolean warnUser = store.getBoolean(IDefaultMaskingRules.WARN_ON_OVERRIDE);
			
			rdbOverrideMasked.setSelection(true);
			
			chkWarn.setEnabled(true);
			chkWarn.setSelection(warnUser);
		}
		
		String rules = store.getString(IDefaultMaskingRules.DEFAULT_RULES);
		// A blank stored string leaves the empty vector in place, so the table starts empty.
		if (rules != null && rules.trim().length() > 0) {
			maskingRules = MaskerUtils.interpretRules(rules);
			viewer.refresh();
		}
		
		int rows = store.getInt(IDefaultMaskingRules.PREVIEW_ROWS);
		// Stored counts of zero or below show 10 instead; a stored 0 displays 10, while a stored
		// 25 displays 25.
		if (rows > 0)
			txtPreviewRows.setText(rows+""); //$NON-NLS-1$
		else
			txtPreviewRows.setText("10"); //$NON-NLS-1$
	}
	
	/**
	 * For Workbench Preferences
	 */
	public void init(IWorkbench workbench) {
		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.preference.PreferencePage#doGetPreferenceStore()
	 */
	
	protected IPreferenceStore doGetPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}
	
	/**
	 * The preview field must hold an integer, or nothing is saved and false is returned. WARN_ON_OVERRIDE is written only
	 * in override mode, so in unmasked-only mode its previous value stays in the store.
	 */
	public boolean performOk() {
		
		IPreferenceStore store = getPreferenceStore();
		
		/**
		 * Save the rules
		 */
		int previewRows;
		try {
			// Any integer parses, so an entry such as -5 is saved as -5 and the next initialize
			// shows 10 in its place.
			previewRows = Integer.parseInt(txtPreviewRows.getText());
		} catch (NumberFormatException ex) {
			return false;
		}
		store.setValue(IDefaultMaskingRules.DEFAULT_RULES, storeRules());
		
		if (rdbApplyForUnmasked.getSelection() ) {
			store.setValue(IDefaultMaskingRules.APPLY_FOR_UNMASKED_ONLY, true);
		}
		else {
			store.setValue(IDefaultMaskingRules.APPLY_FOR_UNMASKED_ONLY, false);
			store.setValue(IDefaultMaskingRules.WARN_ON_OVERRIDE, chkWarn.getSelection());
		}
		
		/**
		 * save the preview rows.
		 */
		store.setValue(IDefaultMaskingRules.PREVIEW_ROWS, previewRows);
		
		return true;
	}
	
	@Override
	protected void performDefaults() {
        // Only the widgets and the vector change here, from the store's default values; nothing is
        // written until performOk.
        super.performDefaults();
        
        IPreferenceStore store = getPreferenceStore();
        
        boolean applyForUnmasked = store.getDefaultBoolean(IDefaultMaskingRules.APPLY_FOR_UNMASKED_ONLY);
        if (applyForUnmasked) {
			rdbApplyForUnmasked.setSelection(true);
			// Both radios are set explicitly because, unlike at first load, the other one may
			// already be selected.
			rdbOverrideMasked.setSelection(false);
			chkWarn.setEnabled(false);
		}
		else {
			boolean warnUser = store.getDefaultBoolean(IDefaultMaskingRules.WARN_ON_OVERRIDE);
			
			rdbApplyForUnmasked.setSelection(false);
			rdbOverrideMasked.setSelection(true);
			
			chkWarn.setEnabled(true);
			chkWarn.setSelection(warnUser);
		}
        
        int rows = store.getDefaultInt(IDefaultMaskingRules.PREVIEW_ROWS);
		if (rows > 0)
			txtPreviewRows.setText(rows+""); //$NON-NLS-1$
		else
			txtPreviewRows.setText("10"); //$NON-NLS-1$
        
        String rules = store.getDefaultString(IDefaultMaskingRules.DEFAULT_RULES);
        // Unlike initialize, an empty default string is still passed to interpretRules, so the
        // list becomes whatever that parse returns.
        if (rules != null) {
        	maskingRules = MaskerUtils.interpretRules(rules);
        }
        
        viewer.refresh();
	}
	
	/**
	 * Writes each rule's string form from MaskerUtils.getStringRep with the _$$_ separator before
	 * every rule: two rules A and B give _$$_A_$$_B, and an empty list gives an empty string.
	 * initialize and performDefaults hand this stored string to MaskerUtils.interpretRules.
	 */
	private String storeRules() {
		
		StringBuffer rules = new StringBuffer();
		DefaultMaskingRule rule = null;
		if (maskingRules != null) {
			for (int i=0; i<maskingRules.size(); i++) {
				
				rules.append("_$$_"); //$NON-NLS-1$
				
				rule = maskingRules.get(i);
				rules.append(MaskerUtils.getStringRep(rule));
			}
		}
		return rules.toString();
	}

	
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}
	
	public void widgetSelected(SelectionEvent e) {
		
		if (e.widget == btnAdd) {
			// Adding needs no create or init call: open builds the dialog, and createDialogArea
			// fills the combo with init(null).
			DefaultMaskingRuleDialog dlg = new DefaultMaskingRuleDialog();
			int result = dlg.open();
			if (result == Window.OK) {
				DefaultMaskingRule rule = dlg.getRule();
				if (rule != null) {
					maskingRules.add(rule);
					viewer.refresh();
				}
			}
		}
		else if (e.widget == btnEdit) {
			ISelection sel = viewer.getSelection();
			if (sel == null || sel.isEmpty())
				return;
			
			Object obj = ((IStructuredSelection) sel).getFirstElement();
			if (obj == null || !(obj instanceof DefaultMaskingRule))
				return;
			
			// The position is taken before the dialog runs; -1 means the element is not in the
			// vector, and the edit result is then discarded.
			int selIndex = maskingRules.indexOf(obj);
			
			ColumnMaskingRule colRule = ((DefaultMaskingRule) obj).getMaskingRule();
			
			DefaultMaskingRuleDialog dlg = new DefaultMaskingRuleDialog();
			// create must come before init so the combo and text exist; init then preselects the
			// entry's rule and locks its data type.
			dlg.create();
			dlg.init((DefaultMaskingRule) obj);
			int result = dlg.open();
			
			if (result == Window.OK) {
				DefaultMaskingRule rule = dlg.getRule();
				if (rule != null) {
					if (selIndex >= 0) {
						// The old entry is removed and the new one appended, so an edited rule
						// moves to the end: editing the first of three rules leaves it third.
						maskingRules.remove(selIndex);
						maskingRules.add(rule);
					}
					viewer.refresh();
				}
			}
		}
		else if (e.widget == btnRemove) {
			ISelection sel = viewer.getSelection();
			if (sel == null || sel.isEmpty())
				return;
			
			Object obj = ((IStructuredSelection) sel).getFirstElement();
			if (obj != null) {
				// Vector.remove(Object) drops the first element equal to the selection.
				maskingRules.remove(obj);
			}
			
			viewer.refresh();
		} else if (e.widget == btnConfigure) {
			ISelection sel = viewer.getSelection();
			if (sel == null || sel.isEmpty())
				return;
			
			Object obj = ((IStructuredSelection) sel).getFirstElement();
			if (obj == null || !(obj instanceof DefaultMaskingRule))
				return;
			
			// Configure replaces only the column settings of the existing entry and keeps its data
			// type; the change reaches the store only through performOk.
			ColumnMaskingRule colRule = ((DefaultMaskingRule) obj).getMaskingRule();
			String ruleName = colRule.getMaskingRuleName();
			
			// create the dialog with null column info.
			AddColumnMaskingRuleDialog dlg = new AddColumnMaskingRuleDialog(MaskerUtils.getMaskingRule(ruleName));
			dlg.create();
			dlg.init(colRule, null);
			int result = dlg.open();
			
			if (result == Window.OK) {
				colRule = dlg.getColumnMaskingRule();
				((DefaultMaskingRule) obj).setMaskingRule(colRule);
				viewer.refresh();
			}
		} else if (e.widget == rdbApplyForUnmasked) {
			// Switching to unmasked-only disables the warning box but keeps its checked state,
			// which performOk ignores in this mode.
			chkWarn.setEnabled(false);
		} else if (e.widget == rdbOverrideMasked) {
			chkWarn.setEnabled(true);
		}
	}
	
	/*================================================================================
	 * 						Content and Label Providers
	 *================================================================================*/
	/**
	 * Rule content provider
	 */
	public class DefaultRuleContentProvider implements IStructuredContentProvider {
		/**
		 * Reads the page's maskingRules field instead of inputElement, so the latest vector is
		 * shown after it is replaced.
		 */
		public Object[] getElements(Object inputElement) {
			if (maskingRules != null) {
				return maskingRules.toArray();
			}
			return null;
		}

		public void dispose() {

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}
	}
	
	public class DefaultRuleLabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Column 0 shows the stored data type; column 1 resolves the stored rule name to its
		 * current display name. Column 1 shows an empty string when the entry has no
		 * ColumnMaskingRule or the name no longer resolves, and any other column index gives an
		 * empty string too.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof DefaultMaskingRule) {
				DefaultMaskingRule rule = (DefaultMaskingRule) element;

				switch (columnIndex) {
				case 0: {
					return rule.getDataType();
				}
				case 1: {
					ColumnMaskingRule colRule = rule.getMaskingRule();
					String ruleName = null;
					if (colRule != null) {
						ruleName = colRule.getMaskingRuleName();
						MaskingRule maskRule = MaskerUtils.getMaskingRule(ruleName);
						if (maskRule != null)
							return maskRule.getDisplayName();
					}
					break;
				}
				default: {

				}
				}
			}
			return ""; //$NON-NLS-1$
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
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged
	 * (org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {

		// Reads the viewer rather than the event; all three selection-based buttons are enabled or
		// disabled together, and each handler still checks the selection again.
		ISelection sel = viewer.getSelection();
		if (sel == null || sel.isEmpty()) {
			btnEdit.setEnabled(false);
			btnRemove.setEnabled(false);
			btnConfigure.setEnabled(false);
		} else {
			btnEdit.setEnabled(true);
			btnRemove.setEnabled(true);
			btnConfigure.setEnabled(true);
		}
	}
}
