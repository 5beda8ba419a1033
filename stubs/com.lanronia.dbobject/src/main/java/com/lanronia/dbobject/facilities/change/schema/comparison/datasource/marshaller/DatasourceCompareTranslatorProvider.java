/* Stand-in for the maker's database object library (com.lanronia.dbobject): the translator provider
 * of comparisons, named by the resource that lists the properties compared per object type. This
 * stand-in holds no such lists: the translators it is asked about keep every property they read. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.marshaller;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.translator.Translator;

public class DatasourceCompareTranslatorProvider {

	/** @param propertiesResource the resource listing the properties compared per object type (not read here) */
	public DatasourceCompareTranslatorProvider(String propertiesResource) {
	}

	/** Chooses the properties the translator reads for the type: all of them, here. */
	public void modifyTranslator(Translator translator, ServerIdentifier server, EnumObjectType type) {
	}
}
