package com.lanronia.change.schema.comparison.util;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.schema.comparison.resolution.SchemaCompareSyncUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;

/**
 * The rules a schema comparison job is saved and its scripts written by.
 */
public class SchemaComparisonRulesTest {

	/**
	 * The custom options the user left off are not saved with the job; a category left without
	 * options goes too. Both are back in the job once it is saved (the category at the end).
	 */
	@Test
	public void customOptionsLeftOffAreNotSavedAndComeBackAfterwards() {
		SchemaComparisonJob job = SchemaComparisonFactory.eINSTANCE.createSchemaComparisonJob();
		OptionsModel model = OptionsFactory.eINSTANCE.createOptionsModel();
		OptionSet options = OptionsFactory.eINSTANCE.createOptionSet();
		model.setOptions(options);
		job.setOptionsModel(model);
		options.getCategories().add(category("Grants", option("IgnoreGrants", Boolean.TRUE), option("IgnoreOwners", Boolean.FALSE)));
		options.getCategories().add(category("Storage", option("IgnoreFill", null)));
		options.getCategories().add(category("Comments", option("IgnoreComments", Boolean.TRUE)));

		Map<CustomOptionCategory, List<AbstractOption>> removed = SchemaComparisonSaveUtils.filterOptions(job);
		assertEquals("[Grants: IgnoreGrants, Comments: IgnoreComments]", describe(options));

		SchemaComparisonSaveUtils.restoreOptions(job, removed);
		assertEquals("[Grants: IgnoreGrants IgnoreOwners, Comments: IgnoreComments, Storage: IgnoreFill]", describe(options));
	}

	/**
	 * A script of a SQL Server or Sybase target starts with a USE of the object's database, except
	 * for databases themselves and objects without a database; other targets take it as it is.
	 */
	@Test
	public void onlySqlServerAndSybaseScriptsStartWithTheUseOfTheDatabase() throws Exception {
		SchemaCompareSyncUtil util = new SchemaCompareSyncUtil();
		String script = "DROP TABLE dbo.t\ngo\n";

		assertEquals("\nUSE [sales] \ngo\n\n" + script, util.getSyncScript(item(EnumServerType.SQLSERVER), "sales", script, EnumObjectType.TABLE));
		assertEquals("\nUSE [sales] \ngo\n\n" + script, util.getSyncScript(item(EnumServerType.SYBASE), "sales", script, EnumObjectType.VIEW));
		assertEquals(script, util.getSyncScript(item(EnumServerType.SQLSERVER), "sales", script, EnumObjectType.DATABASE));
		assertEquals(script, util.getSyncScript(item(EnumServerType.SQLSERVER), null, script, EnumObjectType.TABLE));
		assertEquals(script, util.getSyncScript(item(EnumServerType.DB2), "sales", script, EnumObjectType.TABLE));
	}

	private static CustomOptionCategory category(String name, AbstractOption... options) {
		CustomOptionCategory category = OptionsFactory.eINSTANCE.createCustomOptionCategory();
		category.setName(name);
		for (AbstractOption option : options) {
			category.getCustomOptions().add(option);
		}
		return category;
	}

	private static AbstractOption option(String name, Object value) {
		AbstractOption option = OptionsFactory.eINSTANCE.createLegacyOption();
		option.setName(name);
		option.setValue(value);
		return option;
	}

	private static String describe(OptionSet options) {
		List<String> categories = new ArrayList<String>();
		for (OptionCategory category : options.getCategories()) {
			StringBuilder text = new StringBuilder(category.getName()).append(':');
			for (AbstractOption option : ((CustomOptionCategory) category).getCustomOptions()) {
				text.append(' ').append(option.getName());
			}
			categories.add(text.toString());
		}
		return categories.toString();
	}

	/** @return an item of a new data source of that type (which is not connected to) */
	private static ChangeJobDatasourceItem item(EnumServerType type) throws Exception {
		String uid = UUID.randomUUID().toString();
		ETDatasourceManager.getInstance().getServerManager()
				.addServer(new ServerIdentifier(uid, "ds " + uid, type, new ServerOptionList()), null);
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(uid);
		return item;
	}
}
