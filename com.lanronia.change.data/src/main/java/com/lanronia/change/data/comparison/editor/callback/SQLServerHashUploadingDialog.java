package com.lanronia.change.data.comparison.editor.callback;

import com.lanronia.change.data.comparison.algorithm.hash.HashUploadingDetails;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog with the options to perform the uploading of the hash scripts into
 * the system.
 *
 * It will enable allow the user to choose the database for which the CLR is
 * going to be compiled.
 */
public class SQLServerHashUploadingDialog extends AbstractHashUploadingDialog {
	/**
	 * Kept here as well as in the base dialog because the selector and setDefaultDB need them.
	 */
	private IDataComparisonResult dataCompareResult;
	private HashUploadingDetails sourceUploadingDetails;
	private HashUploadingDetails targetUploadingDetails;

	public SQLServerHashUploadingDialog(Shell parentShell, IDataComparisonResult dataCompareResult,
			HashUploadingDetails sourceUploadingDetails, HashUploadingDetails targetUploadingDetails) {
		super(parentShell, sourceUploadingDetails, targetUploadingDetails);
		this.dataCompareResult = dataCompareResult;
		this.sourceUploadingDetails = sourceUploadingDetails;
		this.targetUploadingDetails = targetUploadingDetails;
	}

	@Override
	protected Control createCustomArea(Composite parent) {
		// The selector is created first, so it sits above the base dialog's controls.
		createDBSelectionArea(parent);
		return super.createCustomArea(parent);
	}

	private void createDBSelectionArea(Composite parent) {
		Label uploadDBLabel = new Label(parent, SWT.NONE);
		uploadDBLabel.setText(Messages.HashUploadingDialog_UploadDropdownTitle);

		final boolean showSource = SQLServerHashUploadingDialog.showSource(sourceUploadingDetails);
		final boolean showTarget = SQLServerHashUploadingDialog.showTarget(sourceUploadingDetails, targetUploadingDetails);

		// Two columns: one row per shown server, with its alias label (its side without one) followed
		// by its combo.
		GridLayout layout = new GridLayout(2, false);
		Composite dbs = new Composite(parent, SWT.NONE);

		dbs.setLayout(layout);

		if (showSource) {
			Label sourceLabel = new Label(dbs, SWT.NONE);
			sourceLabel.setText(getServerName(sourceUploadingDetails, Messages.HashUploadingDialog_4));
			final Combo sourceCombo = new Combo(dbs, SWT.READ_ONLY);
			// getDBs already pushed the first catalog to the query builder when no default exists.
			// select(0) fires no selection event, so the builder is not touched again here. With
			// no items, nothing is selected.
			sourceCombo.setItems(getDBs(true));
			sourceCombo.select(0);
			sourceCombo.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}

				public void widgetSelected(SelectionEvent e) {
					// The user's choice replaces the database name on that side's hash query
					// builder.
					String selectedDb = sourceCombo.getItem(sourceCombo.getSelectionIndex());
					setDefaultDB(selectedDb, true);
				}
			});
		}

		if (showTarget) {
			Label targetLabel = new Label(dbs, SWT.NONE);
			targetLabel.setText(getServerName(targetUploadingDetails, Messages.HashUploadingDialog_6));
			final Combo targetCombo = new Combo(dbs, SWT.READ_ONLY);
			targetCombo.setItems(getDBs(false));
			targetCombo.select(0);
			targetCombo.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					// Do nothing
				}

				public void widgetSelected(SelectionEvent e) {
					String selectedDb = targetCombo.getItem(targetCombo.getSelectionIndex());
					setDefaultDB(selectedDb, false);
				}
			});
		}
	}

	private String getDefaultSourceDB() {
		return this.dataCompareResult.getSourceSystem().getConnectionDef().getDefaultCatalog();
	}

	private String getDefaultTargetDB() {
		return this.dataCompareResult.getTargetSystem().getConnectionDef().getDefaultCatalog();
	}

	/**
	 * Order: the non-blank default catalog first, then each result's catalog for that side,
	 * skipping those equal to the default. Example: default "A" and results A, B, C give [A, B,
	 * C].
	 */
	private String[] getDBs(boolean source) {
		ArrayList<String> dbList = new ArrayList<String>();
		List<IAtomContainerComparisonResult> results = this.dataCompareResult.getAtomContainerResults();
		String defaultDb = (source) ? getDefaultSourceDB() : getDefaultTargetDB();

		// The default, if available, that should be the firs in the list
		boolean alreadyHaveDefault = (defaultDb != null && !defaultDb.trim().equals("")) ? true : false;

		// Once the default is added the list already has one entry, so the size check below never
		// matches and the builder is left as it was.
		if (alreadyHaveDefault) {
			dbList.add(defaultDb);
		}

		// Also we will add the different databases found with differences
		for (IAtomContainerComparisonResult r : results) {
			// equals is called on defaultDb, so a null catalog name in a result simply does not
			// match.
			if ((alreadyHaveDefault) && (defaultDb.equals(source ? r.getSourceCatalogName() : r.getTargetCatalogName()))) {
				continue;
			} else {
				String db = (source) ? r.getSourceCatalogName() : r.getTargetCatalogName();
				if (dbList.contains(db)) {
					continue;
				}
				dbList.add(db);
				// With no default, the first catalog found is written to the builder right away.
				// On the same server, both sides get that catalog.
				if (dbList.size() == 1) { // This is the first db in the list, so we will make it default (can be changed later by the user)
					// Setting the default DB, as this will be used by
					// the widget selection listener, hence force the sync
					setDefaultDB(db, source);
					// If the source and target systems are the same,
					// set the same default database for both.
					boolean sameSystems = sourceUploadingDetails.getServer().getUniqueIdentifier()
							.equals(targetUploadingDetails.getServer().getUniqueIdentifier());
					if (sameSystems) {
						setDefaultDB(db, !source);
					}
				}
			}
		}
		String[] dbs = new String[dbList.size()];
		for (int i = 0; i < dbList.size(); i++) {
			dbs[i] = dbList.get(i);
		}
		return dbs;
	}

	/**
	 * Every call ends in updateDetails, including the calls made while the combos are being
	 * filled.
	 */
	private void setDefaultDB(String db, boolean source) {
		if (source) {
			sourceUploadingDetails.getHashProvider().getHashQueryBuilder().setDatabaseName(db);
		} else {
			targetUploadingDetails.getHashProvider().getHashQueryBuilder().setDatabaseName(db);
		}
		updateDetails();
	}
}
