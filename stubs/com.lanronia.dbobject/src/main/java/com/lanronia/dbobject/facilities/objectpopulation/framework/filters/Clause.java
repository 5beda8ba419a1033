/* Stand-in for the maker's database object library (com.lanronia.dbobject): a condition on one
 * property of the objects a population reads - the property, how it is compared, and the value.
 * An object whose value of the property is unknown passes only when the clause says so. */
package com.lanronia.dbobject.facilities.objectpopulation.framework.filters;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

public class Clause {

	/** How the property's value is compared with the clause's value. */
	public enum EnumClauseOperation {
		NOT_EQUALS
	}

	private final EnumTranslatorProperties property;
	private final EnumClauseOperation operation;
	private final String value;
	private final EnumObjectType objectType;
	private final boolean matchUnknown;

	Clause(EnumTranslatorProperties property, EnumClauseOperation operation, String value,
			EnumObjectType objectType, boolean matchUnknown) {
		this.property = property;
		this.operation = operation;
		this.value = value;
		this.objectType = objectType;
		this.matchUnknown = matchUnknown;
	}

	/**
	 * @param type the type of the objects the population reads
	 * @param propertyValue the object's value of the property, as text; null when unknown
	 * @return whether the object passes; a clause on another object type passes every object
	 */
	boolean accepts(EnumObjectType type, String propertyValue) {
		if (objectType != null && objectType != type) {
			return true;
		}
		if (propertyValue == null) {
			return matchUnknown;
		}
		switch (operation) {
		case NOT_EQUALS:
			return !propertyValue.equals(value);
		default:
			return false;
		}
	}

	EnumTranslatorProperties getProperty() {
		return property;
	}
}
