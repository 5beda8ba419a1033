/*
 * Lets the user pick one licensed database platform for a new custom option and passes that choice
 * to the second wizard page. The constructor loads the licensed platforms, drops the JDBC entry
 * and preselects the first remaining one. createControl adds one radio button per remaining
 * platform. Every choice goes through setSelectedServerType, which records the type and pushes it
 * to the next page whenever the wizard can supply one.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.wizards;

import com.lanronia.common.datasource.core.ETCommonDatasourceContributorsProvider;
import com.lanronia.dbconnection.EnumServerType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class NewCustomOptionWizardPage1 extends WizardPage {
	private static final String PAGE_ID = "com.lanronia.change.schema.comparison.customoptions.ui.wizards.NewCustomOptionWizardPage1";
	private List<EnumServerType> supportedServerTypesList = new ArrayList<EnumServerType>();
	private EnumServerType selectedServerType;

	/**
	 * Constructor for NewCustomOptionWizardPage1
	 */
	public NewCustomOptionWizardPage1() {
		super(PAGE_ID);
		setTitle(Messages.NewCustomOptionWizard_wizardTitle);
		setDescription(Messages.NewCustomOptionWizardPage1_ChooseServerType);
		// The page has no wizard yet at this point, so getNextPage returns null during the
		// preselection and only selectedServerType is set; no radio button is marked selected by
		// this code.
		initServerTypes();
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		final Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Group platformsGroup = new Group(container, SWT.NULL);
		platformsGroup.setText(Messages.NewCustomOptionWizardPage1_SelectServerType);
		platformsGroup.setLayout(new GridLayout());
		platformsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		Iterator<EnumServerType> iter = supportedServerTypesList.iterator();
		while (iter.hasNext()) {
			final EnumServerType server = iter.next(); 

			Button serverTypeBtn = new Button(platformsGroup, SWT.RADIO);
			serverTypeBtn.setText(generateDisplayName(server));
			serverTypeBtn.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					setSelectedServerType(server);
				}

			});
		}

		setControl(container);
	}

	
    private void setSelectedServerType(EnumServerType serverType) {
    	selectedServerType = serverType;
		setSecondPageServerType(selectedServerType);
	}
	
	
	private void setSecondPageServerType(EnumServerType serverType) {
		// The cast below requires the wizard's next page to be a NewCustomOptionWizardPage2. A
		// null page, as before the page is attached to a wizard, is skipped.
		IWizardPage page2 = getNextPage();
		if (page2 != null) {
			((NewCustomOptionWizardPage2) page2).setServerType(serverType);
		}
	}


	/**
	 * Generates a <code>String</code> for the radio button with the mnemonic
	 * preceding the platform display name
	 * 
	 * @param serverType
	 *            the server type
	 * @return a <code>String</code> for the radio button
	 */
	private String generateDisplayName(EnumServerType serverType) {
		StringBuilder serverDisplayName = new StringBuilder(serverType.getName());
		// The platform's value picks the mnemonic. With value 1 it goes on the last character, so
		// a name "ABCD" becomes "ABC&D". Value 13 replaces the name with a message text and adds
		// no "&". Any other value puts "&" first, so "ABCD" becomes "&ABCD".
		switch (serverType.getValue()) {
		case 1:
			// mnemonic on the last character
			serverDisplayName.replace(serverDisplayName.length() - 1, serverDisplayName.length(), new StringBuilder("&").append(serverDisplayName.charAt(serverDisplayName.length() - 1)).toString());
			break;
		case 13:
			// Use [Firebird] without version when creating properties
			serverDisplayName = new StringBuilder(Messages.NewCustomOptionWizardPage1_Firebird);
			break;
		default:
			serverDisplayName.insert(0, "&");
		}

		return serverDisplayName.toString();
	}

	/**
	 * Initializes supported servers list
	 */
	private void initServerTypes() {
		//copy to ArrayList for removing JDBC type
		final EnumServerType[] supportedServerTypes = ETCommonDatasourceContributorsProvider.getContributorsProvider().getDatasourceLicenseManager().getLicensedPlatforms();
		// The list from Arrays.asList has a fixed size and its iterator cannot remove, so the
		// entries are copied into an ArrayList.
		supportedServerTypesList = new ArrayList<EnumServerType>(Arrays.asList(supportedServerTypes));
		
		// Removes only the first JDBC entry and then stops. At least one other platform must
		// remain: the list's first entry becomes the default, and on an empty list get(0) throws
		// IndexOutOfBoundsException.
		for (Iterator<EnumServerType> iter = supportedServerTypesList.iterator(); iter.hasNext();) {
			if (iter.next().equals(EnumServerType.JDBC)) {
				iter.remove();
				break;
			}
		}
		
		//the first supported server is the default one
		setSelectedServerType(supportedServerTypesList.get(0));
	}

	/**
	 * Returns the last clicked platform, or the first licensed non-JDBC one if no button was
	 * clicked.
	 */
	public EnumServerType getSelectedServerType() {
		return selectedServerType;
	}

}
