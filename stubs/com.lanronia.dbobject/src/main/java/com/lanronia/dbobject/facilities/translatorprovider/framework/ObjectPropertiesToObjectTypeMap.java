/* Stand-in for the maker's database object library (com.lanronia.dbobject): which translator
 * properties hold objects of another type (the constraints and keys of a table), and that type. */
package com.lanronia.dbobject.facilities.translatorprovider.framework;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;
import com.lanronia.dbobject.translator.properties.EnumTableProperties;

import java.util.HashMap;
import java.util.Map;

public class ObjectPropertiesToObjectTypeMap {

	/** @return a new map from each property holding objects to their type */
	public Map<EnumTranslatorProperties, EnumObjectType> getMap() {
		Map<EnumTranslatorProperties, EnumObjectType> map = new HashMap<EnumTranslatorProperties, EnumObjectType>();
		map.put(EnumTableProperties.CheckConstraints, EnumObjectType.CHECKCONSTRAINT);
		map.put(EnumTableProperties.ForeignKeyConstraints, EnumObjectType.FOREIGNKEY);
		map.put(EnumTableProperties.LogicalPrimaryKeyConstraints, EnumObjectType.LOGICALPRIMARYKEYINDEX);
		map.put(EnumTableProperties.LogicalForeignKeyConstraints, EnumObjectType.LOGICALFOREIGNKEY);
		map.put(EnumTableProperties.PrimaryKeyConstraints, EnumObjectType.PRIMARYKEYINDEX);
		map.put(EnumTableProperties.UniqueKeyConstraints, EnumObjectType.UNIQUEKEYINDEX);
		return map;
	}
}
