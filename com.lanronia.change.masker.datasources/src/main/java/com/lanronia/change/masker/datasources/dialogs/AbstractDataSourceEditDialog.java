package com.lanronia.change.masker.datasources.dialogs;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite;
import com.lanronia.change.masker.datasources.composites.DataSourceGeneralComposite;
import com.lanronia.change.masker.datasources.composites.IDataSourceComposite;
import com.lanronia.change.masker.datasources.composites.IDataSourceModifier;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Tabbed edit dialog with a fixed General tab plus subclass tabs. A snapshot of the datasource is
 * taken at construction so it can be restored or compared later.
 */
public abstract class AbstractDataSourceEditDialog extends Dialog implements
		IDataSourceModifier, SelectionListener {

	private static final Logger LOG = Logger
			.getLogger(AbstractDataSourceEditDialog.class);
	/**
	 * -1 means no tab change has been handled yet, so the first change has no previous tab to
	 * flush.
	 */
	private int lastTabItemSelected = -1;
	private IDataSource datasource;
	private TabFolder tabFolder = null;

	/**
	 * This class stores the saved values of different properties from the
	 * datasource into a inner private class, so they can be restored later
	 * or compared with the current column infos.
	 * 
	 */
	private final class LocalStore {

		private EList<ColumnInfo> colInfo = null;
		private String mName = null;
		private String mDescription = null;
		// properties
		private EMap<String, String> props = null;

	}

	private LocalStore savedValues = new LocalStore();

	public AbstractDataSourceEditDialog(IDataSource datasource) {
		// Must run on the UI thread. Elsewhere Display.getCurrent() returns null and this throws.
		super(Display.getCurrent().getActiveShell());
		this.datasource = datasource;
		// The snapshot is taken before any composite can write to the datasource.
		saveValues(datasource);
	}

	/**
	 * Saves values from the datasource to the inner class. Most importantly,
	 * the column infos are cloned and the properties are copied into a new
	 * map, so later changes to the datasource's collections do not alter the
	 * saved values.
	 * 
	 * @param datasource
	 */
	public void saveValues(IDataSource datasource) {

		savedValues.colInfo = new BasicEList<ColumnInfo>();
		List<ColumnInfo> dsColumnInfos = datasource.getColumnInfos();
		// A null or empty list leaves an empty saved list. Each ColumnInfo is cloned so later
		// edits do not reach the saved copy.
		if (dsColumnInfos != null && dsColumnInfos.size() > 0) {
			for (int i = 0; i < dsColumnInfos.size(); i++)
				savedValues.colInfo.add((ColumnInfo) dsColumnInfos.get(i)
						.clone());
		}

		savedValues.mName = datasource.getName();
		savedValues.mDescription = datasource.getDescription();
		// properties
		savedValues.props = new BasicEMap<String, String>();
		savedValues.props.putAll(datasource.getProperties());
	}

	/**
	 * Restores values from the inner class to the datasource. Most importantly,
	 * column infos and Property maps are copied directly and not iterated over
	 * one by one.
	 * 
	 * @param datasource
	 */
	public void restoreValues(IDataSource datasource) {

		datasource.setName(savedValues.mName);
		datasource.setDescription(savedValues.mDescription);
		// The saved list and map are passed as they are; no per-item copy is made here.
		datasource.setColumnInfos(savedValues.colInfo);
		datasource.setProperties(savedValues.props);
	}

	/**
	 * Creates the dialog area and then invokes createDataSourceComposites which
	 * will be implemented by subclasses to create the appropriate tabs.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		Composite control = new Composite(parent, SWT.NONE);
		control.setSize(500, 500);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		control.setLayout(gl);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.widthHint = 550;
		gd.heightHint = 450;
		control.setLayoutData(gd);

		tabFolder = new TabFolder(control, SWT.NONE);

		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		tabFolder.setLayoutData(gd);

		// General is always tab 0. Its composite is stored as tab data so the loops over tab items
		// can reach it.
		TabItem tabGeneral = new TabItem(tabFolder, SWT.NONE);
		tabGeneral.setText(Messages.label_general);

		DataSourceGeneralComposite mGeneral = new DataSourceGeneralComposite(
				this);
		Composite genComposite = mGeneral.createComposite(tabFolder);
		tabGeneral.setControl(genComposite);
		tabGeneral.setData(mGeneral);
		mGeneral.initComposite(datasource);

		// Subclass tabs must be added before the passes below, which only visit tabs already in
		// tabFolder.
		createDataSourceComposites(tabFolder);
		tabFolder.addSelectionListener(this);

		this.initializeEditSettings();

		addListeners();

		return control;
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(getDialogTitle());
		super.configureShell(newShell);
	}

	protected abstract String getDialogTitle();

	private void initializeEditSettings() {
		if (tabFolder != null && tabFolder.getItemCount() > 0) {
			TabItem[] tabItems = tabFolder.getItems();
			for (int i = 0; i < tabItems.length; i++) {
				Object obj = tabItems[i].getData();
				if (obj != null && obj instanceof IDataSourceComposite) {
					((IDataSourceComposite) obj).initComposite(datasource);
				}
			}
		}
	}

	private void addListeners() {
		if (tabFolder != null && tabFolder.getItemCount() > 0) {
			TabItem[] tabItems = tabFolder.getItems();
			for (int i = 0; i < tabItems.length; i++) {
				Object obj = tabItems[i].getData();
				if (obj instanceof IDataSourceComposite) {
					((IDataSourceComposite) obj).addListeners();
				}
			}
		}
	}

	protected abstract void createDataSourceComposites(TabFolder tabFolder);

	protected IDataSource getDatasource() {
		return datasource;
	}

	/**
	 * Enables the OK button only if the current tab validates.
	 */
	public void validateUI() {
		// The button is null until the button bar exists, so validation before that is skipped.
		Button btn = getButton(IDialogConstants.OK_ID);
		if (btn != null)
			btn.setEnabled(check() == null);
	}

	/**
	 * This executes the check for the tab item currently selected and returns
	 * the error message if there is a validation error. Else returns null if
	 * validation succeeds.
	 * 
	 * @return String error message if there is an error. Else returns null
	 */
	protected String check() {
		// Only the selected tab is validated; errors on other tabs do not block OK. Any failure
		// yields the same generic message.
		if (tabFolder != null) {
			int index = tabFolder.getSelectionIndex();
			if (index >= 0) {
				TabItem item = tabFolder.getItem(index);
				Object obj = item.getData();
				if (obj instanceof IDataSourceComposite) {
					boolean retVal = ((IDataSourceComposite) obj)
							.validateEntries();
					if (!retVal)
						return "Error in validation";
				}
			}
		}
		return null;
	}

	protected abstract void updateDataSource(IDataSource dataSource);

	/**
	 * Every tab writes into the datasource first, so the subclass updateDataSource runs last and
	 * sees all tab values. This always returns true.
	 */
	protected boolean performServerAction() {

		if (tabFolder != null && tabFolder.getItemCount() > 0) {
			TabItem[] tabItems = tabFolder.getItems();
			for (int i = 0; i < tabItems.length; i++) {
				Object obj = tabItems[i].getData();
				if (obj instanceof IDataSourceComposite) {
					((IDataSourceComposite) obj).updateDataSource(datasource);
				}
			}
		}

		updateDataSource(datasource);

		return true;
	}

	protected void tabItemSelected(TabItem item, int lastTabItemIndex) {
		// The tab being left writes its values into the datasource before the new tab is visited.
		// Tab data must be an AbstractDataSourceComposite, or the cast below throws.
		AbstractDataSourceComposite previousComposite = getDataSourceCompositeAtIndex(lastTabItemIndex);
		if (previousComposite != null)
			previousComposite.updateDataSource(getDatasource());
		AbstractDataSourceComposite selectedComposite = (AbstractDataSourceComposite) item
				.getData();
		selectedComposite.visitComposite();
	}

	protected TabItem getTabItemAt(int index) {
		return tabFolder.getItem(index);
	}

	protected AbstractDataSourceComposite getDataSourceCompositeAtIndex(
			int index) {
		if (index >= 0 && index < tabFolder.getItemCount())
			return (AbstractDataSourceComposite) tabFolder.getItem(index)
					.getData();
		return null;
	}

	protected int getSelectedTabItemIndex() {
		return tabFolder.getSelectionIndex();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.widget == tabFolder) {
			int index = tabFolder.getSelectionIndex();
			if (index >= 0 && index < tabFolder.getItemCount()) {
				TabItem topTabItem = tabFolder.getItem(index);
				// The previous index is passed in before lastTabItemSelected is overwritten.
				tabItemSelected(topTabItem, lastTabItemSelected);
				lastTabItemSelected = index;
			}
		}
	}

	/**
	 * Always returns true, so changes are saved without asking.
	 */
	public boolean shouldSaveChanges(String prefKey, String tglMessage) {
		return true;
	}

	public boolean refreshAndPropagate() {
		return true;
	}

	public boolean needPropagation(ColumnInfo[] newcol) {
		// Columns are compared position by position using ColumnInfo.equals. A different count, a
		// reordering or any changed column all count as needing propagation.
		ColumnInfo[] oldcol = savedValues.colInfo.toArray(new ColumnInfo[0]);
		if (newcol.length != oldcol.length)
			return true;
		for (int i = 0; i < newcol.length; i++) {
			if (!newcol[i].equals(oldcol[i])) {
				return true;
			}
		}
		return false;
	}

	protected void okPressed() {

		// On a validation error the dialog only logs it and stays open.
		String error = check();
		if (error != null) {
			LOG.error(error);
			return;
		}

		boolean retVal = performServerAction();
		if (retVal) {
			super.okPressed();
		}
	}

}
