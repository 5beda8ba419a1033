/* Stand-in for the maker's database object library (com.lanronia.dbobject): which translator
 * properties hold objects of another type (e.g. the columns of a table), and that type. None of the
 * properties this stand-in knows (identifier parts and flags) holds objects. */
package com.lanronia.dbobject.facilities.translatorprovider.framework;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import java.util.EnumMap;
import java.util.Map;

public class ObjectPropertiesToObjectTypeMap {

	/** @return a new map from each property holding objects to their type */
	public Map<EnumTranslatorProperties, EnumObjectType> getMap() {
		return new EnumMap<EnumTranslatorProperties, EnumObjectType>(EnumTranslatorProperties.class);
	}
}
