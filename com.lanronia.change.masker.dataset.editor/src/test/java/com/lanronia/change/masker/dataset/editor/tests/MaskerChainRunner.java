package com.lanronia.change.masker.dataset.editor.tests;

import com.lanronia.change.common.editor.page.item.DatasourceItemBuilder;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintType;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionListSourceType;
import com.lanronia.change.commandline.core.CommandLineProcessor;
import com.lanronia.change.masker.dataset.editor.DataSetSaveService;
import com.lanronia.change.masker.dataset.editor.PublishedDatasourceItemBuilder;
import com.lanronia.change.masker.dataset.editor.utils.DatasetUtils;
import com.lanronia.change.masker.datasources.utils.EngineUtils;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetFactory;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ColumnMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingFactory;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Runs inside the platform that MaskerExtractTest starts: a masked data source of two related
 * MariaDB tables (a MariaDB data source under the Sybase type; the name of the parent masked from a
 * selection list) and a data set job writing them into two other tables of the same database with
 * "clear target" checked are saved, and the job file is run by the program's command line, which
 * returns once the chain is handed to the engine, run by then (the engine is not started by hand:
 * it is up with the program). Given a listTable, it is the program's earlier start instead, in which
 * the selection list of that table's names is saved; given a listFile, the one in which a flat file
 * list and a regular expression list are saved (codeList then masks the parent's code too).
 */
public class MaskerChainRunner implements Function<Map<String, String>, Map<String, Object>> {

	@Override
	public Map<String, Object> apply(Map<String, String> in) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			ServerIdentifier server = registerMariaDb(in, "uid-chain", "MASKER_MARIA");
			ProjectsManager projects = new ProjectsManager("Change Management");
			projects.createCurrentProject();
			if (in.containsKey("listFile")) {
				EngineUtils.ensureEngineStarts(null, null, null);
				saveFileLists(in);
				return outcome;
			}
			if (in.containsKey("listTable")) {
				// the first start: the engine set up as at start-up, the selection list saved as its wizard does
				EngineUtils.ensureEngineStarts(null, null, null);
				SelectionList list = MaskerFactory.eINSTANCE.createSelectionList();
				list.setName(in.get("list"));
				list.setProject("Change Management");
				list.setSourceType(SelectionListSourceType.JDBC_SOURCE);
				list.setServerIdentifier(server.getName());
				list.setDatabaseName("backend");
				list.setTableName(in.get("listTable"));
				list.getColumnName().add("name");
				try {
					MaskerUtils.saveSelectionList(list);
				} catch (IllegalStateException noWorkbench) {
					// the masker view's refresh, after the list is registered, needs the workbench
				}
				return outcome;
			}

			PublishedDataSource ds = MaskerFactory.eINSTANCE.createPublishedDataSource();
			ds.setName("Shop");
			ds.setProject("Change Management");
			ds.setSourceType("DSTypeDatabase");
			ds.setServerIdentifier(server.getUniqueIdentifier());
			ds.setDatabase("backend");
			DataSetJob job = DatasetFactory.eINSTANCE.createNewDataSetJob();
			job.setName("MaskShop");
			job.setProject("Change Management");
			job.getDatasetOptions().put(5, Boolean.TRUE);
			DatabaseMapping databaseMapping = MappingFactory.eINSTANCE.createDatabaseMapping();
			databaseMapping.setSourceDatabaseName("backend");
			databaseMapping.setTargetDatabaseName("backend");
			databaseMapping.getSourceProperties().putAll(DatasetUtils.getProperties(server));
			databaseMapping.getSourceProperties().put("URL", in.get("url"));
			databaseMapping.getSourceProperties().put("SOURCEDATABASE", "backend");
			databaseMapping.getTargetProperties().putAll(DatasetUtils.getProperties(server));
			databaseMapping.getTargetProperties().put("URL", in.get("url"));
			databaseMapping.getTargetProperties().put("TARGETDATABASE", "backend");
			job.getDatabaseMappings().add(databaseMapping);
			// the child first: the job orders the tasks by their foreign keys
			String[] tables = { in.get("child"), in.get("parent") };
			for (String name : tables) {
				PublishedTableInfo published = MaskerFactory.eINSTANCE.createPublishedTableInfo();
				TableInfo tableInfo = DtFactory.eINSTANCE.createTableInfo();
				tableInfo.setTableCatalog("backend");
				tableInfo.setTableName(name);
				published.setMTable(tableInfo);
				published.setPublished(true);
				ConstraintObjectModel key = MaskerFactory.eINSTANCE.createConstraintObjectModel();
				key.setType(name.equals(in.get("child")) ? ConstraintType.FKEY.getName() : ConstraintType.PKEY.getName());
				key.setValue(name.equals(in.get("child")) ? "parent_id" : "id");
				key.setTableName(in.get("parent"));
				published.getMConstraints().add(key);
				TableMapping tableMapping = MappingFactory.eINSTANCE.createTableMapping();
				tableMapping.setSourceTableName(name);
				tableMapping.setTargetTableName(name + "_t");
				tableMapping.getSourceProperties().put("OWNER", "");
				tableMapping.getTargetProperties().put("TARGETTABLE", name + "_t");
				tableMapping.getTargetProperties().put("OWNER", "");
				String[] columns = name.equals(in.get("child")) ? new String[] { "id", "parent_id" }
						: in.containsKey("codeList") ? new String[] { "id", "name", "code" } : new String[] { "id", "name" };
				for (String column : columns) {
					ColumnInfo info = DtFactory.eINSTANCE.createColumnInfo();
					info.setName(column);
					MaskedColumnInfo masked = MaskerFactory.eINSTANCE.createMaskedColumnInfo();
					masked.setMColumn(info);
					if ("name".equals(column) || "code".equals(column)) {
						ColumnMaskingRule rule = MaskerFactory.eINSTANCE.createColumnMaskingRule();
						rule.setMaskingRuleName("replaceFromList");
						rule.getMParameterValues().add(column);
						rule.getMParameterValues().add(in.get("name".equals(column) ? "list" : "codeList"));
						masked.setMMaskingRules(rule);
					}
					published.getMColumns().add(masked);
					ColumnMapping columnMapping = MappingFactory.eINSTANCE.createColumnMapping();
					columnMapping.setSourceColumnName(column);
					columnMapping.setTargetColumnName(column);
					columnMapping.setSourceColumn(info);
					tableMapping.getColumnMappings().add(columnMapping);
				}
				ds.getMTables().add(published);
				databaseMapping.getTableMappings().add(tableMapping);
			}
			IFile dso = projects.getFile("dso", "Shop.dso");
			MaskerUtils.commitResource(ds, ChangeEMFUtil.createResource(dso.getLocation().toString()));
			ChangeJobItem<?> source = new PublishedDatasourceItemBuilder().buildChangeJobItem();
			source.init(ds);
			job.setSourceItem(source);
			job.setSourcePublishedDatasource(dso.getProjectRelativePath().toOSString());
			ChangeJobItem<?> target = new DatasourceItemBuilder().buildChangeJobItem();
			target.init(server);
			job.getTargetItems().add(target);
			new DataSetSaveService().save(job, null, false, false);
			outcome.put("status", String.valueOf(new CommandLineProcessor().execute(
					new String[] { "-job", job.eResource().getURI().toFileString() })));
		} catch (Throwable t) {
			outcome.put("error", t.toString());
			t.printStackTrace();
		}
		return outcome;
	}

	/**
	 * The first start with a listFile: a flat file data source of that file (a header line, then
	 * id,name rows), as the New Selection List wizard's flat file wizard fills it, the selection
	 * list of its column name and the one of values matching the regex, saved as that wizard does.
	 */
	private static void saveFileLists(Map<String, String> in) {
		FFDataSource file = DtFactory.eINSTANCE.createFFDataSource();
		file.setName("names");
		String[][] properties = { { "DATAFILE", in.get("listFile") }, { "DATASOURCE", "DELIMITED" }, { "COLTERMINATOR", "," },
				{ "ROWTERMINATOR", "\\n" }, { "STRING_DELIMITER", "\"STRING\"" }, { "METADATA_IN_FILE", "true" }, { "NOOFCOLS", "2" } };
		for (String[] property : properties) {
			file.getMProperties().put(property[0], property[1]);
		}
		FlatFileModelInstanceTreeObject node = DtFactory.eINSTANCE.createFlatFileModelInstanceTreeObject();
		node.setUserObject(file);
		EList<ColumnInfo> columns = new BasicEList<ColumnInfo>();
		for (String name : new String[] { "id", "name" }) {
			columns.add(DtFactory.eINSTANCE.createColumnInfo());
			columns.get(columns.size() - 1).setName(name);
		}
		node.setColumnInfos(columns);
		OtherDataSource sources = MaskerUtils.getOtherDataSource("Change Management");
		sources.getDataSources().add(node);
		MaskerUtils.saveOtherDataSource(sources);
		SelectionList names = MaskerFactory.eINSTANCE.createSelectionList();
		names.setName(in.get("list"));
		names.setProject("Change Management");
		names.setSourceType(SelectionListSourceType.FF_SOURCE);
		names.setDataSourceName("names");
		names.getColumnName().add("name");
		SelectionList codes = MaskerFactory.eINSTANCE.createSelectionList();
		codes.setName(in.get("codeList"));
		codes.setProject("Change Management");
		codes.setSourceType(SelectionListSourceType.REGEX_SOURCE);
		codes.setRegexExpression(in.get("regex"));
		for (SelectionList list : new SelectionList[] { names, codes }) {
			try {
				MaskerUtils.saveSelectionList(list);
			} catch (IllegalStateException noWorkbench) {
				// the masker view's refresh, after the list is registered, needs the workbench
			}
		}
	}

	/** Registers the MariaDB server the test names (url, user, password) under the Sybase type. */
	static ServerIdentifier registerMariaDb(Map<String, String> in, String uid, String name) throws Exception {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.mariadb.jdbc.Driver");
		options.setCustomOption("URL", in.get("url"));
		options.setCustomOption("UserName", in.get("user"));
		options.setCustomOption("Password", in.get("password"));
		ServerIdentifier server = new ServerIdentifier(uid, name, EnumServerType.SYBASE, options);
		ETDatasourceManager.getInstance().getServerManager().addServer(server, null);
		return server;
	}
}
