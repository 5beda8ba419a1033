package com.lanronia.change.schema.comparison.options;

import com.lanronia.dbobject.facilities.alter.framework.options.Comparator;
import com.lanronia.dbobject.facilities.alter.framework.options.compare.CompareOptionBoolean;
import com.lanronia.dbobject.facilities.alter.framework.options.framework.OptionValueListener;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.ResourceBundle;

import org.apache.commons.collections.MultiMap;

/**
 * Compare option for ignoring object permissions
 */
public class IgnoreObjectPermissionsOption extends CompareOptionBoolean {

	/**
	 * Constructor
	 * 
	 * @param valueChangedListener
	 * @param bundle
	 */
	public IgnoreObjectPermissionsOption(OptionValueListener valueChangedListener, ResourceBundle bundle) {
		// The id must equal SCHEMA_COMPARE_IGNORE_PERMISSIONS and the IgnoreObjectPermissions
		// entry in the display list; the option defaults to true.
		super("IgnoreObjectPermissions", true, valueChangedListener, bundle);
	}

	/**
	 * Always return null so ignore all permissions
	 */
	@Override
	public Comparator getComparator() {
		return null;
	}

	/**
	 * Always return null to apply compared at all objects
	 */
	@Override
	public MultiMap getTypesMap() {
		return null;
	}

	@Override
	public boolean isApplicable(EnumObjectType objectType, EnumTranslatorProperties property) {
		// The option is offered for every object type and property, consistent with the null types
		// map.
		return true;
	}
}
