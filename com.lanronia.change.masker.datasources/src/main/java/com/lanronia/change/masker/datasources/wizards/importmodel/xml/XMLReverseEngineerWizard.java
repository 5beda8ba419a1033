package com.lanronia.change.masker.datasources.wizards.importmodel.xml;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.GrammarType;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;
import com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite;
import com.lanronia.change.masker.datasources.composites.IDataSourceModifier;
import com.lanronia.change.masker.datasources.composites.xml.XMLReverseEngineerColumnsComposite;
import com.lanronia.change.masker.datasources.composites.xml.XMLReverseEngineerDataSourceComposite;
import com.lanronia.change.masker.datasources.composites.xml.XMLReverseEngineerSchemaComposite;

import java.io.File;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

/**
 * Reads an XML file into an XML data source: the file and its grammar (DTD or XML schema), then
 * the columns mapped onto the grammar's elements and attributes, then the data schema those give.
 * The pages work on the composites the XML data source edit dialog shows as tabs.
 */
public class XMLReverseEngineerWizard extends Wizard {

	private XMLModelInstanceTreeObject treeObject;

	private XMLReverseEngineerColumnsComposite columnsComposite;

	private XMLReverseEngineerSchemaComposite schemaComposite;

	private final String project;

	public XMLReverseEngineerWizard() {
		this(null);
	}

	/**
	 * @param project the project the data source belongs to
	 */
	public XMLReverseEngineerWizard(String project) {
		super();
		this.project = project;
		setWindowTitle("XML Data Source"); //$NON-NLS-1$
	}

	/**
	 * Starts a new, empty data source. Call before the dialog is created.
	 */
	public void init() {
		XMLDataSource dataSource = DtFactory.eINSTANCE.createXMLDataSource();
		dataSource.setDataFile(""); //$NON-NLS-1$
		dataSource.setGrammerFilePath(""); //$NON-NLS-1$
		dataSource.setGrammerType(GrammarType.DTD_GRAMMAR_TYPE.getLiteral());
		treeObject = DtFactory.eINSTANCE.createXMLModelInstanceTreeObject();
		treeObject.setUserObject(dataSource);
		treeObject.setProject(project);
	}

	/**
	 * The wizard fills the given data source.
	 */
	public void setIDataSource(XMLModelInstanceTreeObject dataSource) {
		treeObject = dataSource;
	}

	/**
	 * Edits a copy of the data source; getIDataSource gives the edited copy.
	 */
	public void initForEdit(XMLModelInstanceTreeObject dataSource) {
		treeObject = DtFactory.eINSTANCE.createXMLModelInstanceTreeObject();
		treeObject.setUserObject(EcoreUtil.copy(dataSource.getXMLDataSource()));
		treeObject.setColumnInfos(new BasicEList<ColumnInfo>(EcoreUtil.copyAll(dataSource.getColumnInfos())));
		treeObject.setProject(dataSource.getProject());
		treeObject.setName(dataSource.getName());
		treeObject.setDescription(dataSource.getDescription());
	}

	/**
	 * @return the data source the wizard filled
	 */
	public IDataSource getIDataSource() {
		return treeObject;
	}

	@Override
	public void addPages() {
		addPage(new XMLPage(0, "XML File", "Choose the XML file and its grammar (DTD or XML schema).")); //$NON-NLS-1$ //$NON-NLS-2$
		addPage(new XMLPage(1, "Columns", "Map columns onto the grammar's elements and attributes.")); //$NON-NLS-1$ //$NON-NLS-2$
		addPage(new XMLPage(2, "Data Schema", "The data schema the columns give.")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Takes the current page's entries into the data source; a data source without a name is named after its
	 * file.
	 */
	@Override
	public boolean performFinish() {
		((XMLPage) getContainer().getCurrentPage()).composite.updateDataSource(treeObject);
		String dataFile = treeObject.getXMLDataSource().getDataFile();
		if ((treeObject.getName() == null || treeObject.getName().length() == 0) && dataFile != null
				&& dataFile.length() > 0) {
			String name = new File(dataFile).getName();
			treeObject.setName(name.indexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
		}
		return true;
	}

	/** One page per composite: the file (0), the columns (1) and the data schema (2). */
	private class XMLPage extends WizardPage implements IDataSourceModifier {

		private final int kind;

		private AbstractDataSourceComposite composite;

		XMLPage(int kind, String title, String description) {
			super("XMLReverseEngineerPage" + kind); //$NON-NLS-1$
			this.kind = kind;
			setTitle(title);
			setDescription(description);
		}

		public void createControl(Composite parent) {
			if (kind == 0) {
				XMLReverseEngineerDataSourceComposite fileComposite = new XMLReverseEngineerDataSourceComposite(this);
				setControl(fileComposite.createComposite(parent));
				composite = fileComposite;
			} else if (kind == 1) {
				columnsComposite = new XMLReverseEngineerColumnsComposite(this);
				setControl(columnsComposite.createComposite(parent));
				composite = columnsComposite;
			} else {
				schemaComposite = new XMLReverseEngineerSchemaComposite(this);
				setControl(schemaComposite.createComposite(parent));
				composite = schemaComposite;
				// the data schema follows the columns, as in the edit dialog
				columnsComposite.addDependentComposite(schemaComposite);
			}
			composite.addListeners();
		}

		/** Called by the composite after every edit. */
		public void validateUI() {
			setPageComplete(composite.validateEntries());
		}

		@Override
		public void setVisible(boolean visible) {
			if (visible) {
				// the page before is hidden only after this one is shown: its entries are taken first
				if (getPreviousPage() instanceof XMLPage) {
					((XMLPage) getPreviousPage()).composite.updateDataSource(treeObject);
				}
				composite.initComposite(treeObject);
				setPageComplete(composite.validateEntries());
			} else {
				// Leaving the page (either way) keeps its entries.
				composite.updateDataSource(treeObject);
			}
			super.setVisible(visible);
		}
	}
}
