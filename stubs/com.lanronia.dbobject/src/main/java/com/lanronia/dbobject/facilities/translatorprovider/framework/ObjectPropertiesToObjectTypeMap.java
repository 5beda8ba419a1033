/* Stand-in for the maker's database object library (com.lanronia.dbobject): which translator
 * properties hold objects of another type (the constraints and keys of a table), and that type. */
package com.lanronia.dbobject.facilities.translatorprovider.framework;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.EnumMap;
import java.util.Map;

public class ObjectPropertiesToObjectTypeMap {

	/** @return a new map from each property holding objects to their type */
	public Map<EnumTranslatorProperties, EnumObjectType> getMap() {
		Map<EnumTranslatorProperties, EnumObjectType> map = new EnumMap<EnumTranslatorProperties, EnumObjectType>(EnumTranslatorProperties.class);
		map.put(EnumTranslatorProperties.TABLE_CHECK_CONSTRAINTS, EnumObjectType.CHECKCONSTRAINT);
		map.put(EnumTranslatorProperties.TABLE_FOREIGN_KEY_CONSTRAINTS, EnumObjectType.FOREIGNKEY);
		map.put(EnumTranslatorProperties.TABLE_LOGICAL_PRIMARY_KEY_CONSTRAINTS, EnumObjectType.LOGICALPRIMARYKEYINDEX);
		map.put(EnumTranslatorProperties.TABLE_LOGICAL_FOREIGN_KEY_CONSTRAINTS, EnumObjectType.LOGICALFOREIGNKEY);
		map.put(EnumTranslatorProperties.TABLE_PRIMARY_KEY_CONSTRAINTS, EnumObjectType.PRIMARYKEYINDEX);
		map.put(EnumTranslatorProperties.TABLE_UNIQUE_KEY_CONSTRAINTS, EnumObjectType.UNIQUEKEYINDEX);
		return map;
	}
}
