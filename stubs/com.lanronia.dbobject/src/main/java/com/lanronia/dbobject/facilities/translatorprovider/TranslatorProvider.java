/* Stand-in for the maker's database object library (com.lanronia.dbobject): the named providers
 * that choose which properties the translators of a task (a comparison, a population) read. */
package com.lanronia.dbobject.facilities.translatorprovider;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.marshaller.DatasourceCompareTranslatorProvider;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.translator.Translator;

import java.util.HashMap;
import java.util.Map;

public final class TranslatorProvider {

	private static final TranslatorProvider INSTANCE = new TranslatorProvider();

	private final Map<String, DatasourceCompareTranslatorProvider> providers = new HashMap<String, DatasourceCompareTranslatorProvider>();

	private TranslatorProvider() {
	}

	public static TranslatorProvider instance() {
		return INSTANCE;
	}

	/** Keeps the provider under the name, in place of one registered before under it. */
	public synchronized void registerProvider(String name, DatasourceCompareTranslatorProvider provider) {
		providers.put(name, provider);
	}

	/**
	 * Lets the provider of that name choose the properties the translator reads for objects of the
	 * type on the server; without such a provider the translator is left as it is.
	 */
	public synchronized void modifyTranslator(String name, Translator translator, ServerIdentifier server, EnumObjectType type) {
		DatasourceCompareTranslatorProvider provider = providers.get(name);
		if (provider != null) {
			provider.modifyTranslator(translator, server, type);
		}
	}
}
