package com.lanronia.change.schema.comparison.options.preferences;

import com.lanronia.change.schema.comparison.SchemaComparisonActivator;
import com.lanronia.change.schema.comparison.options.ChangeAlterOptionsManager;
import com.lanronia.change.schema.comparison.options.OptionsUtils;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.ServerVersion;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This class initializes the preferences
 *
 */
public abstract class SchemaPreferenceInitializer extends OptionsPreferenceInitializer {
	
	/**
	 * This constructor initializes default variables 
	 */
	protected SchemaPreferenceInitializer(EnumServerType serverType, ServerVersion version, String preferenceName) {		
		super(SchemaComparisonActivator.getDefault(), preferenceName, new ChangeAlterOptionsManager(new ServerIdentifier(null, serverType, version), null).getOptions());
		// This runs inside the constructor, so overrides of getDefaultDependenciesValue run before
		// subclass fields are set and must not rely on them.
		initDependenciesPreference(serverType);
	}
	
	private void initDependenciesPreference(EnumServerType serverType) {
		IPreferenceStore prefStore = SchemaComparisonActivator.getDefault().getPreferenceStore();
		prefStore.setDefault(OptionsUtils.getOptionBaseName(serverType) + ".enableDependencies", getDefaultDependenciesValue()); //$NON-NLS-1$
		// The category segment is literal text, giving keys like base name +
		// ".SYNCRONIZATION_OPTION_CATEGORY_NAME.SynchronizationOption"; readers must use this
		// exact spelling.
		prefStore.setDefault(OptionsUtils.getOptionBaseName(serverType) + "." + "SYNCRONIZATION_OPTION_CATEGORY_NAME" + "." + "SynchronizationOption",  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				EnumSynchronizationType.MANUAL.getName());		
	}
	
	/**
	 * Returns boolean indicating to include item dependencies or not.
	 * set the value depending on the database server type.
	 * @return boolean
	 */
	protected boolean getDefaultDependenciesValue() {
		return true;
	}
}
