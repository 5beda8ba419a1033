/*
 * Lets the user pick one masking rule for a column and then fill in that rule's parameters. The
 * caller constructs it with the project and calls init with the column before the page controls
 * are built, because RulePage reads the column when it lists and preselects rules. The caller
 * reads getMaskedColumnInfo afterwards. performFinish takes the page's selection and opens
 * AddColumnMaskingRuleDialog, handing it the column's current rule only if that rule has the same
 * name. It then stores the dialog's result on the column.
 */
package com.lanronia.change.masker.ui.wizards;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;
import com.lanronia.change.masker.ui.dialogs.AddColumnMaskingRuleDialog;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Chooses the masking rule of one column of a published data source: the rules valid for the
 * column's data type are listed; on finish the chosen rule's parameters are asked for and the rule
 * is set on the column.
 */
public class MaskingRuleSelectionWizard extends Wizard {

	/**
	 * Passed to the data-type check of every rule, together with the column.
	 */
	private final String project;
	/**
	 * Null until init; with no column, the page lists every rule and preselects none.
	 */
	private MaskedColumnInfo columnInfo = null;
	private RulePage rulePage = null;

	/**
	 * @param project the project of the published data source
	 */
	public MaskingRuleSelectionWizard(String project) {
		super();
		this.project = project;
	}

	/**
	 * @param info the column to choose the rule of
	 * @param tableName the qualified name of the column's table, shown as the window title
	 */
	public void init(MaskedColumnInfo info, String tableName) {
		this.columnInfo = info;
		setWindowTitle(tableName);
	}

	/**
	 * @return the column, with the rule chosen once the wizard finished
	 */
	public MaskedColumnInfo getMaskedColumnInfo() {
		return columnInfo;
	}

	@Override
	public void addPages() {
		rulePage = new RulePage();
		addPage(rulePage);
	}

	@Override
	public boolean performFinish() {
		MaskingRule rule = rulePage.getSelectedRule();
		if (rule == null || columnInfo == null) {
			return false;
		}
		// The column's existing parameters are offered only when they belong to the chosen rule.
		// For a different rule the dialog starts from null, so the old rule's settings are not
		// carried over.
		ColumnMaskingRule current = columnInfo.getMMaskingRules();
		if (current != null && !rule.getName().equals(current.getMaskingRuleName())) {
			current = null;
		}
		// A column info without a ColumnInfo gives the dialog a null column name.
		String colName = columnInfo.getMColumn() == null ? null : columnInfo.getMColumn().getName();
		AddColumnMaskingRuleDialog dlg = new AddColumnMaskingRuleDialog(rule);
		// The dialog is created before init receives the current rule and the column name. open
		// then shows it.
		dlg.create();
		dlg.init(current, colName);
		// Returning false keeps the wizard open and leaves the column's rule unchanged, whether
		// the dialog was cancelled or produced no rule.
		if (dlg.open() != Window.OK || dlg.getColumnMaskingRule() == null) {
			return false;
		}
		columnInfo.setMMaskingRules(dlg.getColumnMaskingRule());
		return true;
	}

	/**
	 * The masking rules valid for the column, with the description of the one selected.
	 */
	private class RulePage extends WizardPage {
		private ListViewer viewer = null;
		private Text txtDescription = null;

		RulePage() {
			super("rule"); //$NON-NLS-1$
			setTitle(Messages.RulePage_Title);
			setDescription(Messages.RulePage_Description);
			setImageDescriptor(MaskingRuleImageRegistry.getImageDescriptor(MaskingRuleImageRegistry.ICON_STANDARD));
		}

		@Override
		public void createControl(Composite parent) {
			Composite comp = new Composite(parent, SWT.NONE);
			comp.setLayout(new GridLayout(1, false));
			viewer = new ListViewer(comp, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL);
			viewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			viewer.setContentProvider(ArrayContentProvider.getInstance());
			viewer.setLabelProvider(new LabelProvider() {
				@Override
				public String getText(Object element) {
					MaskingRule rule = (MaskingRule) element;
					// The display name is preferred, and the internal name is shown when a rule
					// has none.
					return rule.getDisplayName() != null ? rule.getDisplayName() : rule.getName();
				}
			});
			txtDescription = new Text(comp, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.READ_ONLY);
			GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
			gd.heightHint = 60;
			txtDescription.setLayoutData(gd);

			// The valid rules are computed once, when the page control is built.
			List<MaskingRule> rules = getValidRules();
			viewer.setInput(rules);
			// The listener is added before the preselection below. The viewer fires it for that
			// setSelection, so the description box and page completion reflect the preselected
			// rule.
			viewer.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					MaskingRule rule = getSelectedRule();
					txtDescription.setText(rule == null || rule.getDescription() == null ? "" : rule.getDescription()); //$NON-NLS-1$
					setPageComplete(rule != null);
				}
			});
			ColumnMaskingRule current = columnInfo == null ? null : columnInfo.getMMaskingRules();
			if (current != null) {
				// The loop does not stop at a match, so if several rules share the current name,
				// the last one stays selected.
				for (MaskingRule rule : rules) {
					if (rule.getName().equals(current.getMaskingRuleName())) {
						viewer.setSelection(new StructuredSelection(rule), true);
					}
				}
			}
			// With no preselected rule, the page stays incomplete until the user clicks a rule.
			setPageComplete(getSelectedRule() != null);
			setControl(comp);
		}

		/**
		 * With no column, every rule is valid. Otherwise each rule is tested against the column's
		 * JDBC type, the column and the project. A null rule vector gives an empty list, so
		 * nothing can be selected and the page never completes.
		 */
		private List<MaskingRule> getValidRules() {
			List<MaskingRule> valid = new ArrayList<MaskingRule>();
			Vector<MaskingRule> rules = MaskerUtils.getAllMaskingRules();
			ColumnInfo column = columnInfo == null ? null : columnInfo.getMColumn();
			if (rules != null) {
				for (MaskingRule rule : rules) {
					if (column == null
							|| MaskerUtils.isValidDataTypeForMasking(rule, column.getJDBCType(), columnInfo, project)) {
						valid.add(rule);
					}
				}
			}
			return valid;
		}

		/**
		 * Returns null before createControl has built the viewer, and also when nothing is
		 * selected. performFinish relies on this null to refuse finishing.
		 */
		MaskingRule getSelectedRule() {
			if (viewer == null) {
				return null;
			}
			return (MaskingRule) ((IStructuredSelection) viewer.getSelection()).getFirstElement();
		}
	}
}
