package com.lanronia.change.masker.datasources.wizards.importmodel.flatfile;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.masker.datasources.model.FlatFilePreviewer;

import java.io.File;
import java.util.Arrays;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

/**
 * Reads a flat file into a flat file data source: the file and its encoding, then how its rows
 * split into columns (delimited or fixed width), then the columns' names and types. All pages
 * work on one previewer, whose properties are those of the data source being built.
 */
public class FlatFileReverseEngineerWizard extends Wizard {

	private final String project;

	private final FlatFilePreviewer ffPreviewer = new FlatFilePreviewer();

	private FlatFileModelInstanceTreeObject modelTreeObject;

	private FlatFileReverseEngineerPreviewPage previewPage;

	private FlatFileReverseEngineerDelimitedPage delimitedPage;

	private FlatFileReverseEngineerFixedWidthPage fixedWidthPage;

	private FlatFileReverseEngineerColumnSpecPage columnSpecPage;

	public FlatFileReverseEngineerWizard() {
		this(null);
	}

	/**
	 * @param project the project the data source belongs to
	 */
	public FlatFileReverseEngineerWizard(String project) {
		super();
		this.project = project;
		setWindowTitle("Flat File Data Source"); //$NON-NLS-1$
		setNeedsProgressMonitor(false);
	}

	/**
	 * Starts a new, empty data source. Call before the dialog is created.
	 */
	public void init() {
		FFDataSource dataSource = DtFactory.eINSTANCE.createFFDataSource();
		dataSource.setProject(project);
		FlatFileModelInstanceTreeObject treeObject = DtFactory.eINSTANCE.createFlatFileModelInstanceTreeObject();
		treeObject.setUserObject(dataSource);
		treeObject.setProject(project);
		setModelTreeObject(treeObject);
	}

	/**
	 * Edits a copy of the data source: its name, description, properties and columns. The data
	 * source itself stays as it is; getModelTreeObject gives the edited copy.
	 */
	public void initForEdit(FlatFileModelInstanceTreeObject dataSource) {
		init();
		modelTreeObject.setName(dataSource.getName());
		modelTreeObject.setDescription(dataSource.getDescription());
		modelTreeObject.getProperties().putAll(dataSource.getProperties());
		EList<ColumnInfo> columns = new BasicEList<ColumnInfo>(EcoreUtil.copyAll(dataSource.getColumnInfos()));
		modelTreeObject.setColumnInfos(columns);
		ffPreviewer.setColumnInfo(columns.toArray(new ColumnInfo[0]));
	}

	/**
	 * The wizard fills the given data source: the previewer works on its properties.
	 */
	public void setModelTreeObject(FlatFileModelInstanceTreeObject treeObject) {
		this.modelTreeObject = treeObject;
		ffPreviewer.setProperties(treeObject.getProperties());
		ffPreviewer.setColumnInfo(treeObject.getColumnInfos().toArray(new ColumnInfo[0]));
	}

	/**
	 * @return the data source the wizard filled
	 */
	public FlatFileModelInstanceTreeObject getModelTreeObject() {
		return modelTreeObject;
	}

	/**
	 * Writes the file page's entries (file, encoding, delimited or fixed width) into the data
	 * source: the page after it is shown before the file page is hidden and writes them itself.
	 */
	void takeFileEntries() {
		previewPage.updateDataSource(modelTreeObject);
	}

	public FlatFilePreviewer getFfPreviewer() {
		return ffPreviewer;
	}

	@Override
	public void addPages() {
		previewPage = new FlatFileReverseEngineerPreviewPage();
		delimitedPage = new FlatFileReverseEngineerDelimitedPage();
		fixedWidthPage = new FlatFileReverseEngineerFixedWidthPage();
		columnSpecPage = new FlatFileReverseEngineerColumnSpecPage();
		addPage(previewPage);
		addPage(delimitedPage);
		addPage(fixedWidthPage);
		addPage(columnSpecPage);
	}

	/**
	 * The file page leads to the delimited or the fixed width page, as chosen on it; both lead to
	 * the column page, the last one.
	 */
	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		if (page == previewPage) {
			return previewPage.isDelimited() ? delimitedPage : fixedWidthPage;
		}
		if (page == delimitedPage || page == fixedWidthPage) {
			return columnSpecPage;
		}
		return null;
	}

	@Override
	public IWizardPage getPreviousPage(IWizardPage page) {
		if (page == columnSpecPage) {
			return previewPage.isDelimited() ? delimitedPage : fixedWidthPage;
		}
		if (page == delimitedPage || page == fixedWidthPage) {
			return previewPage;
		}
		return null;
	}

	@Override
	public boolean canFinish() {
		return getContainer() != null && getContainer().getCurrentPage() == columnSpecPage
				&& columnSpecPage.isPageComplete();
	}

	/**
	 * Takes the columns the column page holds into the data source; a data source without a name
	 * is named after its file.
	 */
	@Override
	public boolean performFinish() {
		columnSpecPage.updateDataSource(modelTreeObject);
		ColumnInfo[] columns = ffPreviewer.getColumnInfo();
		modelTreeObject.setColumnInfos(new BasicEList<ColumnInfo>(Arrays.asList(columns == null ? new ColumnInfo[0] : columns)));
		String dataFile = modelTreeObject.getProperties().get("DATAFILE"); //$NON-NLS-1$
		if ((modelTreeObject.getName() == null || modelTreeObject.getName().length() == 0) && dataFile != null) {
			String name = new File(dataFile).getName();
			modelTreeObject.setName(name.indexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
		}
		return true;
	}
}
