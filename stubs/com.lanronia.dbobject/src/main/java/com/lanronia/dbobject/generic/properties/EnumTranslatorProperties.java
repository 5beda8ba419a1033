/* Stand-in for the maker's database object library (com.lanronia.dbobject): a property of a
 * database object that a translator reads from the catalog, with the code that custom options keep
 * for it and the name it is shown under. The properties of each kind of object are the constants of
 * its own class, named Enum + the literal of its object type + Properties in
 * com.lanronia.dbobject.translator.properties (EnumTableProperties for tables) and typed as that
 * class; each of those classes extends EnumIdentifierProperties, whose constants are the parts of
 * every object's identifier. */
package com.lanronia.dbobject.generic.properties;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Object properties read by translators.
 */
public class EnumTranslatorProperties {

	private static final String CLASS_PREFIX = "com.lanronia.dbobject.translator.properties.Enum"; //$NON-NLS-1$

	private final int id;
	private final String displayName;

	protected EnumTranslatorProperties(int id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	/** @return the code of the property */
	public int getId() {
		return id;
	}

	/** @return the name the property is shown under */
	public String getDisplayName() {
		return displayName;
	}

	/** @return the name the property is shown under for objects of that server; the same for every server here */
	public String getDisplayName(ServerIdentifier serverId) {
		return displayName;
	}

	@Override
	public String toString() {
		return displayName;
	}

	/**
	 * @return the properties of objects of the type, those of its class first, then those of its
	 *         identifier; none for a type without a class of properties
	 */
	public static List<EnumTranslatorProperties> of(EnumObjectType type) {
		return new ArrayList<EnumTranslatorProperties>(byName(type).values());
	}

	/**
	 * @param name the property's name in its class, e.g. Columns
	 * @return the property of objects of the type named so, or null when they have none
	 */
	public static EnumTranslatorProperties of(EnumObjectType type, String name) {
		return byName(type).get(name);
	}

	/* The properties of objects of the type by their names in their classes, as of(type) orders them. */
	private static Map<String, EnumTranslatorProperties> byName(EnumObjectType type) {
		Map<String, EnumTranslatorProperties> properties = new LinkedHashMap<String, EnumTranslatorProperties>();
		Class<?> propertyClass;
		try {
			propertyClass = Class.forName(CLASS_PREFIX + type.getLiteral() + "Properties"); //$NON-NLS-1$
		} catch (ClassNotFoundException e) {
			return properties;
		}
		for (; propertyClass != EnumTranslatorProperties.class; propertyClass = propertyClass.getSuperclass()) {
			for (Field field : propertyClass.getDeclaredFields()) {
				if (field.getType() == propertyClass && Modifier.isStatic(field.getModifiers())) {
					try {
						properties.put(field.getName(), (EnumTranslatorProperties) field.get(null));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		return properties;
	}
}
