/* Stand-in for the maker's database object library (com.lanronia.dbobject): a yes/no option of the
 * object comparison. Its display text and description come from a resource bundle (keys
 * <name>Display and <name>Description, the name itself when absent); a change of its value is told
 * to its value listener. Without a map of types it applies to every object type and property. */
package com.lanronia.dbobject.facilities.alter.framework.options.compare;

import com.lanronia.dbconnection.utils.options.EnumOptionType;
import com.lanronia.dbconnection.utils.options.framework.OptionBase;
import com.lanronia.dbobject.facilities.alter.framework.options.Comparator;
import com.lanronia.dbobject.facilities.alter.framework.options.framework.OptionValueListener;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.Collection;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.collections.MultiMap;

public class CompareOptionBoolean extends OptionBase implements CompareOption {

	/**
	 * @param name the option's name
	 * @param defaultValue its value until it is set
	 * @param valueChangedListener told when the value changes; may be null
	 * @param bundle the texts of the option; may be null
	 */
	public CompareOptionBoolean(String name, boolean defaultValue, final OptionValueListener valueChangedListener,
			ResourceBundle bundle) {
		super(name, text(bundle, name + "Display", name), text(bundle, name + "Description", name), //$NON-NLS-1$ //$NON-NLS-2$
				EnumOptionType.BOOLEAN, Boolean.valueOf(defaultValue));
		if (valueChangedListener != null) {
			addListener(optionName -> valueChangedListener.optionValueChanged(CompareOptionBoolean.this));
		}
	}

	/** @return how the option compares values; null when it compares them by equality */
	public Comparator getComparator() {
		return null;
	}

	/** @return the properties the option applies to, by object type; null for every type and property */
	public MultiMap getTypesMap() {
		return null;
	}

	public boolean isApplicable(EnumObjectType objectType, EnumTranslatorProperties property) {
		MultiMap types = getTypesMap();
		if (types == null) {
			return true;
		}
		Collection<?> properties = (Collection<?>) types.get(objectType);
		return properties != null && (property == null || properties.contains(property));
	}

	/** @return the text under the key, or the fallback when the bundle has none */
	public static String text(ResourceBundle bundle, String key, String fallback) {
		if (bundle != null) {
			try {
				return bundle.getString(key);
			} catch (MissingResourceException e) {
				return fallback;
			}
		}
		return fallback;
	}
}
