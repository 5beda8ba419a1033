/*
 * Walks the user through defining a selection list and saves it into the project on finish. init
 * must run before the pages are built. It supplies either the list to edit or a new flat-file list
 * bound to the project, and every page reads and writes that one shared SelectionList. getNextPage
 * routes flat file and XML sources from the general page to the columns page, and
 * regular-expression sources straight to the data types page. performFinish copies the general and
 * data types pages into the list, removes duplicate column names and saves it.
 */
package com.lanronia.change.masker.ui.wizards.selectionlist;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionListSourceType;
import com.lanronia.change.masker.datasources.wizards.IWizadButtonActions;
import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import java.util.LinkedHashSet;
import java.util.StringTokenizer;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Creates or edits a selection list of a project: its name, description and source (the columns of
 * a flat file or XML data source, or a regular expression), then the data types it may mask. The
 * list is saved in the project when the wizard finishes.
 */
public class SelectionListWizard extends Wizard {

	private final String project;
	/**
	 * Shared by all pages. getNextPage reads its source type, so init has to be called before the
	 * wizard is shown.
	 */
	private SelectionList selectionList = null;

	private GeneralPage generalPage = null;
	private FFListWizardPage columnsPage = null;
	private DataTypesPage dataTypesPage = null;

	/**
	 * @param project the project the selection list belongs to
	 */
	public SelectionListWizard(String project) {
		super();
		this.project = project;
		setWindowTitle(Messages.Wizard_Title);
	}

	/**
	 * @param list the selection list to edit, or null for a new one
	 */
	public void init(SelectionList list) {
		if (list == null) {
			list = MaskerFactory.eINSTANCE.createSelectionList();
			// A new list defaults to a flat file source, which makes the general page start with
			// the flat file option selected.
			list.setSourceType(SelectionListSourceType.FF_SOURCE);
			list.setProject(project);
		}
		this.selectionList = list;
	}

	/**
	 * @return the selection list the wizard works on
	 */
	public SelectionList getSelectionList() {
		return selectionList;
	}

	@Override
	public void addPages() {
		generalPage = new GeneralPage();
		columnsPage = new FFListWizardPage("columns"); //$NON-NLS-1$
		dataTypesPage = new DataTypesPage();
		addPage(generalPage);
		addPage(columnsPage);
		addPage(dataTypesPage);
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		// The general page stores the source type on every radio change, so this route always
		// follows the radio button currently selected.
		if (page == generalPage) {
			return SelectionListSourceType.REGEX_SOURCE.equals(selectionList.getSourceType()) ? dataTypesPage
					: columnsPage;
		}
		if (page == columnsPage) {
			return dataTypesPage;
		}
		// The data types page is last, so a null here means it has no Next.
		return null;
	}

	@Override
	public boolean canFinish() {
		// Finish is offered only while the data types page is showing.
		return getContainer().getCurrentPage() == dataTypesPage;
	}

	@Override
	public boolean performFinish() {
		// Each store returns early if its page's controls were never built. Pages the user skipped
		// then leave the list's values as they were.
		generalPage.store();
		dataTypesPage.store();
		// the columns page appends the checked columns each time its Next is pressed
		LinkedHashSet<String> columns = new LinkedHashSet<String>(selectionList.getColumnName());
		// Duplicates are removed in first-seen order. For example, ["A", "B", "A"] becomes ["A",
		// "B"].
		selectionList.getColumnName().clear();
		selectionList.getColumnName().addAll(columns);
		// An edited list without a project is bound to this wizard's project before saving.
		if (selectionList.getProject() == null) {
			selectionList.setProject(project);
		}
		// The wizard closes only when the save reports success.
		return MaskerUtils.saveSelectionList(selectionList);
	}

	/**
	 * Name, description and kind of source of the list.
	 */
	private class GeneralPage extends WizardPage implements IWizadButtonActions {
		private Text txtName = null;
		private Text txtDescription = null;
		private Button rdbFlatFile = null;
		private Button rdbXML = null;
		private Button rdbRegex = null;
		private Text txtRegex = null;

		GeneralPage() {
			super("general"); //$NON-NLS-1$
			setTitle(Messages.GeneralPage_Title);
			setDescription(Messages.GeneralPage_Description);
			setImageDescriptor(MaskingRuleImageRegistry.getImageDescriptor(MaskingRuleImageRegistry.ICON_STANDARD));
		}

		@Override
		public void createControl(Composite parent) {
			Composite comp = new Composite(parent, SWT.NONE);
			comp.setLayout(new GridLayout(2, false));
			new Label(comp, SWT.NONE).setText(Messages.Name_Label);
			txtName = new Text(comp, SWT.BORDER);
			txtName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			new Label(comp, SWT.NONE).setText(Messages.Description_Label);
			txtDescription = new Text(comp, SWT.BORDER);
			txtDescription.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

			rdbFlatFile = createRadio(comp, Messages.FlatFile_Option);
			rdbXML = createRadio(comp, Messages.XML_Option);
			rdbRegex = createRadio(comp, Messages.Regex_Option);
			txtRegex = new Text(comp, SWT.BORDER);
			GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
			gd.horizontalIndent = 20;
			txtRegex.setLayoutData(gd);

			if (selectionList.getName() != null) {
				txtName.setText(selectionList.getName());
				// the name names the file of an existing list
				txtName.setEnabled(selectionList.eResource() == null);
			}
			if (selectionList.getDescription() != null) {
				txtDescription.setText(selectionList.getDescription());
			}
			if (selectionList.getRegexExpression() != null) {
				txtRegex.setText(selectionList.getRegexExpression());
			}
			rdbXML.setSelection(SelectionListSourceType.XML_SOURCE.equals(selectionList.getSourceType()));
			rdbRegex.setSelection(SelectionListSourceType.REGEX_SOURCE.equals(selectionList.getSourceType()));
			// Flat file is selected whenever the list is neither XML nor regex, which includes a
			// null source type.
			rdbFlatFile.setSelection(!rdbXML.getSelection() && !rdbRegex.getSelection());

			// Only the name and regex fields trigger store. A description edit reaches the list
			// only on the next store call, such as a radio change, a name edit, Next or Finish.
			ModifyListener modify = new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					store();
					validate();
				}
			};
			txtName.addModifyListener(modify);
			txtRegex.addModifyListener(modify);
			setControl(comp);
			// Validating at once means an empty name shows its error and blocks Next as soon as
			// the page opens.
			validate();
		}

		private Button createRadio(Composite comp, String text) {
			Button button = new Button(comp, SWT.RADIO);
			button.setText(text);
			button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			button.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					store();
					validate();
				}
			});
			return button;
		}

		/** Copies the page's values into the selection list. */
		void store() {
			// store can be called before the controls exist, for instance from performFinish when
			// the page was never shown.
			if (txtName == null) {
				return;
			}
			selectionList.setName(txtName.getText().trim());
			selectionList.setDescription(txtDescription.getText());
			// The regex text is stored only for regex sources. Choosing XML or flat file leaves
			// any earlier expression in the list unchanged.
			if (rdbRegex.getSelection()) {
				selectionList.setSourceType(SelectionListSourceType.REGEX_SOURCE);
				selectionList.setRegexExpression(txtRegex.getText());
			} else if (rdbXML.getSelection()) {
				selectionList.setSourceType(SelectionListSourceType.XML_SOURCE);
			} else {
				selectionList.setSourceType(SelectionListSourceType.FF_SOURCE);
			}
			txtRegex.setEnabled(rdbRegex.getSelection());
		}

		private void validate() {
			String error = null;
			// The name is checked first, so an empty name with an empty regex shows only the
			// missing-name error.
			if (txtName.getText().trim().length() == 0) {
				error = Messages.Error_NameMissing;
			} else if (rdbRegex.getSelection() && txtRegex.getText().trim().length() == 0) {
				error = Messages.Error_RegexMissing;
			}
			setErrorMessage(error);
			setPageComplete(error == null);
		}

		@Override
		public void nextButtonPressed() {
			// The source type is stored before the next page is asked for, because getNextPage
			// routes on it. A next page implementing IInitWizardPage is then refilled from the
			// list.
			store();
			IWizardPage next = getNextPage();
			if (next instanceof IInitWizardPage) {
				((IInitWizardPage) next).init();
			}
		}

		@Override
		public void backButtonPressed() {
		}

		@Override
		public void finishButtonPressed() {
		}

		@Override
		public void cancelButtonPressed() {
		}
	}

	/**
	 * The data types of the columns the list may mask, separated by ";".
	 */
	private class DataTypesPage extends WizardPage implements IInitWizardPage {
		private Text txtDataTypes = null;

		DataTypesPage() {
			super("datatypes"); //$NON-NLS-1$
			setTitle(Messages.DataTypesPage_Title);
			setDescription(Messages.DataTypesPage_Description);
			setImageDescriptor(MaskingRuleImageRegistry.getImageDescriptor(MaskingRuleImageRegistry.ICON_STANDARD));
		}

		@Override
		public void createControl(Composite parent) {
			Composite comp = new Composite(parent, SWT.NONE);
			comp.setLayout(new GridLayout(2, false));
			new Label(comp, SWT.NONE).setText(Messages.ValidDataTypes_Label);
			txtDataTypes = new Text(comp, SWT.BORDER);
			txtDataTypes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			setControl(comp);
			// The field is filled from the list as soon as it exists. init is also called again
			// when the general page's Next is pressed.
			init();
		}

		@Override
		public void init() {
			// Before createControl has run there is no field to fill, so the call does nothing.
			if (txtDataTypes == null) {
				return;
			}
			StringBuilder types = new StringBuilder();
			for (String type : selectionList.getValidDataTypes()) {
				// Types are joined with ";", so ["VARCHAR", "CHAR"] shows as "VARCHAR;CHAR".
				types.append(types.length() > 0 ? ";" : "").append(type); //$NON-NLS-1$ //$NON-NLS-2$
			}
			txtDataTypes.setText(types.toString());
		}

		/**
		 * The list's data types are replaced entirely. For example, " VARCHAR ; ;CHAR" stores
		 * [VARCHAR, CHAR], because blank pieces are dropped after trimming. An empty field clears
		 * the list, and repeated types are kept.
		 */
		void store() {
			if (txtDataTypes == null) {
				return;
			}
			selectionList.getValidDataTypes().clear();
			StringTokenizer tokens = new StringTokenizer(txtDataTypes.getText(), ";"); //$NON-NLS-1$
			while (tokens.hasMoreTokens()) {
				String type = tokens.nextToken().trim();
				if (type.length() > 0) {
					selectionList.getValidDataTypes().add(type);
				}
			}
		}
	}
}
