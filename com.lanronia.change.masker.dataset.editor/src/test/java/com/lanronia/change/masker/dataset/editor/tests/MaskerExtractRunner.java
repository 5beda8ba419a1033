/*
 * Builds a masking job end to end and runs it. It registers a JDBC server and opens the project.
 * It then describes the named table as a published data source, reading the columns from the
 * server and putting a random-values rule on the column called "name", and commits it to a .dso
 * file. Next it builds a data set job that maps every column one to one into a flat file, saves
 * it, starts the engine and executes the saved job file. Each step's result goes into the returned
 * map, and any failure is recorded there as well.
 */
package com.lanronia.change.masker.dataset.editor.tests;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.dataset.editor.DataSetSaveService;
import com.lanronia.change.masker.dataset.editor.FFDatasourceItemBuilder;
import com.lanronia.change.masker.dataset.editor.MaskerExtractCommandLineJob;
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
import com.lanronia.dbobject.generic.Column;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.Table;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.core.resources.IFile;

/**
 * Runs inside the platform that MaskerExtractTest starts, as the program would: a masked data
 * source of a PostgreSQL table with a masking rule on one column is saved in the project, a data set
 * job extracting it into a flat file is saved by the editor's save service, the engine is started
 * as at start-up, and the job file is run by its command-line handler.
 */
public class MaskerExtractRunner implements Function<Map<String, String>, Map<String, Object>> {

	@Override
	public Map<String, Object> apply(Map<String, String> in) {
		// Filled with "rule", "jobFile", "status" and "jobName" as each step is reached; a failure
		// adds "error" and keeps the entries written before it.
		Map<String, Object> outcome = new HashMap<String, Object>();
		// Throwable rather than Exception, so Errors also end up as an "error" entry and the
		// caller always gets the map back.
		try {
			ServerOptionList options = new ServerOptionList();
			options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
			options.setCustomOption("URL", in.get("url"));
			options.setCustomOption("UserName", in.get("user"));
			options.setCustomOption("Password", in.get("password"));
			ServerIdentifier server = new ServerIdentifier("uid-masker", "MASKER_PG", EnumServerType.JDBC, options);
			ETDatasourceManager.getInstance().getServerManager().addServer(server, null);
			ProjectsManager projects = new ProjectsManager("Change Management");
			projects.createCurrentProject();

			// the masked data source, as the publish table editor saves it
			PublishedDataSource ds = MaskerFactory.eINSTANCE.createPublishedDataSource();
			ds.setName("People");
			ds.setProject("Change Management");
			ds.setSourceType("DSTypeDatabase");
			ds.setServerIdentifier(server.getUniqueIdentifier());
			ds.setDatabase("backend");
			DataSourceModel model = DtFactory.eINSTANCE.createDataSourceModel();
			model.setDriverClassName(server.getJdbcDriverClass());
			model.setUserName(server.getUserName());
			model.setPassword(server.getPassword());
			model.setUrl(server.getConnectionDef().getDriverUrl());
			ds.setDataSource(model);
			PublishedTableInfo published = MaskerFactory.eINSTANCE.createPublishedTableInfo();
			TableInfo tableInfo = DtFactory.eINSTANCE.createTableInfo();
			tableInfo.setTableCatalog("backend");
			tableInfo.setTableSchema("public");
			tableInfo.setTableName(in.get("table"));
			published.setMTable(tableInfo);
			published.setPublished(true);
			ds.getMTables().add(published);
			// the table's columns as read from the server
			Table table = null;
			// The loop keeps the last root whose name matches. If none matches, table stays null
			// and the next loop throws, which is recorded under "error".
			for (ObjectRoot root : MaskerUtils.populateTables(server, "backend")) {
				if (in.get("table").equals(root.getName())) {
					table = (Table) root;
				}
			}
			for (Column column : table.getColumns()) {
				ColumnInfo info = DtFactory.eINSTANCE.createColumnInfo();
				info.setName(column.getName());
				// Type and primary-key flag come from the server's metadata, so the saved columns
				// match the live table.
				info.setDataType(column.getDatatype().getBaseType_());
				info.setPrimaryKey(column.isPartOfPrimaryKey());
				MaskedColumnInfo masked = MaskerFactory.eINSTANCE.createMaskedColumnInfo();
				masked.setMColumn(info);
				// Only a column named exactly "name" gets a rule. For columns id, name, city, only
				// name is masked and the other two pass through unchanged.
				if ("name".equals(column.getName())) {
					ColumnMaskingRule rule = MaskerFactory.eINSTANCE.createColumnMaskingRule();
					rule.setMaskingRuleName("replaceRandomValues");
					rule.getMParameterValues().add("name");
					masked.setMMaskingRules(rule);
				}
				published.getMColumns().add(masked);
			}
			outcome.put("rule", String.valueOf(MaskerUtils.getMaskingRule("replaceRandomValues").getDisplayName()));
			IFile dso = projects.getFile("dso", "People.dso");
			MaskerUtils.commitResource(ds, ChangeEMFUtil.createResource(dso.getLocation().toString()));

			// the flat file target
			FFDataSource file = DtFactory.eINSTANCE.createFFDataSource();
			file.setName("PeopleFile");
			file.getMProperties().put("DATAFILE", in.get("datafile"));
			file.getMProperties().put("COLTERMINATOR", ",");
			// In Java source this is a backslash followed by n, two characters, not a newline.
			file.getMProperties().put("ROWTERMINATOR", "\\n");
			// With this set, the extract writes a first line of column names ahead of the rows.
			file.getMProperties().put("METADATA_IN_FILE", "true");
			file.getMProperties().put("DATAFILEFORMAT", "UTF-8");
			FlatFileModelInstanceTreeObject fileNode = DtFactory.eINSTANCE.createFlatFileModelInstanceTreeObject();
			// The target item builder is initialised from this tree node, not from the
			// FFDataSource directly.
			fileNode.setUserObject(file);

			// the data set job, as the data set editor fills and saves it
			DataSetJob job = DatasetFactory.eINSTANCE.createNewDataSetJob();
			job.setName("MaskPeople");
			job.setProject("Change Management");
			ChangeJobItem<?> source = new PublishedDatasourceItemBuilder().buildChangeJobItem();
			source.init(ds);
			job.setSourceItem(source);
			job.setSourcePublishedDatasource(dso.getProjectRelativePath().toOSString());
			ChangeJobItem<?> target = new FFDatasourceItemBuilder().buildChangeJobItem();
			target.init(fileNode);
			job.getTargetItems().add(target);
			// No target database name is set; the target side is described only by the flat file's
			// properties.
			DatabaseMapping databaseMapping = MappingFactory.eINSTANCE.createDatabaseMapping();
			databaseMapping.setSourceDatabaseName("backend");
			databaseMapping.getSourceProperties().putAll(DatasetUtils.getProperties(server));
			// Overrides the URL from DatasetUtils.getProperties with the one copied from the
			// server connection.
			databaseMapping.getSourceProperties().put("URL", model.getUrl());
			databaseMapping.getSourceProperties().put("SOURCEDATABASE", "backend");
			databaseMapping.getTargetProperties().putAll(file.toProperties());
			job.getDatabaseMappings().add(databaseMapping);
			TableMapping tableMapping = MappingFactory.eINSTANCE.createTableMapping();
			tableMapping.setSourceTableName(in.get("table"));
			tableMapping.setSourceTableSchema("public");
			// The flat file target is named by the data file's path.
			tableMapping.setTargetTableName(in.get("datafile"));
			tableMapping.getSourceProperties().put("TABLENAME", in.get("table"));
			tableMapping.getSourceProperties().put("OWNER", "public");
			// One mapping per masked column, same name on both sides, in the order the server
			// returned them; this order sets the column order in the file.
			for (MaskedColumnInfo masked : published.getMColumns()) {
				ColumnMapping columnMapping = MappingFactory.eINSTANCE.createColumnMapping();
				columnMapping.setSourceColumnName(masked.getMColumn().getName());
				columnMapping.setTargetColumnName(masked.getMColumn().getName());
				columnMapping.setSourceColumn(masked.getMColumn());
				tableMapping.getColumnMappings().add(columnMapping);
			}
			databaseMapping.getTableMappings().add(tableMapping);
			// Saving puts the job in a resource. Without it, job.eResource() on the next line is
			// null and no job file exists to run.
			new DataSetSaveService().save(job, null, false, false);
			String jobFile = job.eResource().getURI().toFileString();
			outcome.put("jobFile", jobFile);

			// the engine starts with the program; then the job file runs from the command line
			EngineUtils.ensureEngineStarts(null, null, null);
			// Runs from the path of the saved file, so what executes is the job as written to
			// disk, not the in-memory object.
			ICommandLineJobResult result = new MaskerExtractCommandLineJob().execute(jobFile);
			outcome.put("status", String.valueOf(result.getStatus()));
			outcome.put("jobName", result.getJobName());
		} catch (Throwable t) {
			outcome.put("error", t.toString());
			t.printStackTrace();
		}
		// Returned even after a failure, with "error" set and the earlier entries kept.
		return outcome;
	}
}
