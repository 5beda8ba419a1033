/*
 * A Function called by scenario name that returns its findings as a map. Each scenario ensures a
 * JDBC server named SALES exists and creates a project. It then writes legacy repository beans
 * with XMLEncoder to the file PersistenceManager names, and lets every manager for version 4.0
 * offer and import all its jobs into that project. The .dcj files written are then loaded with a
 * separate EMF resource set and reduced to one-line descriptions. Failures come back as text under
 * "error", not as exceptions, and an unknown scenario returns an empty map.
 */
package com.lanronia.change.data.jobs.importer.tests;

import com.lanronia.change.common.jobs.importer.manager.ManagerProvider;
import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoManager;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping;
import com.lanronia.change.data.jobs.project.DataComparisonResorceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.ems.config.intf.bean.Comparison;
import com.lanronia.ems.config.intf.bean.ComparisonItem;
import com.lanronia.ems.config.intf.bean.ComparisonOption;
import com.lanronia.ems.config.intf.bean.ComparisonType;
import com.lanronia.ems.persistence.PersistenceManager;

import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.swt.widgets.Display;

/**
 * Runs inside the OSGi framework that DataJobsTest starts (this bundle is a fragment of the data
 * jobs importer): the data comparisons of a 4.0 repository offered and imported as data
 * comparison jobs. Answers what it found, by name.
 */
public class DataJobsRunner implements Function<String, Map<String, Object>> {

	public Map<String, Object> apply(String scenario) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			// the import wizard runs on the display's thread: the managers' images are made there
			Display.getDefault();
			// A name matching neither scenario runs nothing and returns an empty map without an
			// "error" entry.
			if ("olderComparisons".equals(scenario)) {
				olderComparisons(outcome);
			} else if ("unqualifiedTables".equals(scenario)) {
				unqualifiedTables(outcome);
			}
		} catch (Throwable t) {
			StringBuilder trace = new StringBuilder();
			// Walks the cause chain to its end. Each cause adds its own line followed by one "
			// at" line for each stack frame.
			for (Throwable cause = t; cause != null; cause = cause.getCause()) {
				trace.append("\n").append(cause);
				for (StackTraceElement element : cause.getStackTrace()) {
					trace.append("\n  at ").append(element);
				}
			}
			outcome.put("error", trace.toString());
		}
		return outcome;
	}

	private void olderComparisons(Map<String, Object> outcome) throws Exception {
		salesServer();
		File legacyFolder = project("Legacy");

		// The bean class is written out in full because a bare System would mean java.lang.System.
		com.lanronia.ems.core.intf.bean.System sales = new com.lanronia.ems.core.intf.bean.System();
		sales.setSystemId(7);
		sales.setName("SALES");
		// Orders and Weekly use type 2. The comparison named "Other type" uses type 3.
		ComparisonType data = new ComparisonType();
		data.setComparisonTypeId(2);
		ComparisonType other = new ComparisonType();
		other.setComparisonTypeId(3);

		// its own options (101): case ignored (old 0), large values cached (old 3); its mapping
		// generated (-1), one table with its key column
		Comparison orders = comparison(11, "Orders", data, 101, -1, 0, 3);
		orders.setDescription("sales against its copy");
		// The comparison points at system 7, the SALES system above, both as its single item and
		// in its item list.
		orders.setComparisonItem(system(7));
		orders.getComparisonItems().add(system(7));
		// Written out in full because DatabaseMapping is already imported as the job model's
		// class.
		com.lanronia.ems.config.intf.bean.DatabaseMapping database = new com.lanronia.ems.config.intf.bean.DatabaseMapping();
		database.setSourceDatabaseName("sales");
		database.setTargetDatabaseName("sales_copy");
		database.setSourceOwnerName("dbo");
		database.setTargetOwnerName("dbo");
		database.setIsCompare(Boolean.TRUE);
		com.lanronia.ems.config.intf.bean.TableMapping table = new com.lanronia.ems.config.intf.bean.TableMapping();
		// Owner-qualified names with different owners and table names on each side. describe
		// prints owner and table separately, so the outcome shows how they were split.
		table.setSourceTableName("dbo.Orders");
		table.setTargetTableName("archive.Orders2");
		table.setComparisonKeyName("PK_Orders");
		table.setSourceFilterCriterion("year = 2007");
		table.setIsCompare(Boolean.TRUE);
		table.setMustNotBeMapped(Boolean.FALSE);
		com.lanronia.ems.config.intf.bean.ColumnMapping column = new com.lanronia.ems.config.intf.bean.ColumnMapping();
		column.setSourceColumnName("id");
		column.setTargetColumnName("order_id");
		column.setIsCompare(Boolean.TRUE);
		// The key column; describe marks it with "*", giving id>order_id*.
		column.setIsComparisionKey(Boolean.TRUE);
		column.setMustNotBeMapped(Boolean.FALSE);
		table.getColumnMappings().add(column);
		database.getTableMappings().add(table);
		// a table mapped to nothing: no target table
		com.lanronia.ems.config.intf.bean.TableMapping unmapped = new com.lanronia.ems.config.intf.bean.TableMapping();
		// No target table, not compared, and flagged as not to be mapped.
		unmapped.setSourceTableName("dbo.Lines");
		unmapped.setIsCompare(Boolean.FALSE);
		unmapped.setMustNotBeMapped(Boolean.TRUE);
		database.getTableMappings().add(unmapped);
		orders.getDatabaseMappings().add(database);
		// without its own options: the defaults
		Comparison weekly = comparison(12, "Weekly", data);
		// Unlike Orders, the system is set only as the single item and is not added to the item
		// list.
		weekly.setComparisonItem(system(7));

		// The system and all three comparisons go into one list, written as a single object.
		List<Object> records = new ArrayList<Object>(Arrays.asList(sales, orders, weekly, comparison(13, "Other type", other)));
		File repository = PersistenceManager.getInstance().getRepositoryFile();
		// Creates the repository's parent folder so the output stream can be opened.
		repository.getParentFile().mkdirs();
		// Closing the encoder finishes the XML document before the managers read the file.
		try (XMLEncoder encoder = new XMLEncoder(new FileOutputStream(repository))) {
			encoder.writeObject(records);
		}

		// as the workspace import wizard finds the managers of 4.0 jobs and imports what they offer
		List<String> offered = new ArrayList<String>();
		for (IImportableJobInfoManager manager : new ManagerProvider().getManagers(ApplicationVersion.CM_4_0_X)) {
			// Keeps the jobs in the order they were offered.
			Set<IImportableJobInfo> chosen = new LinkedHashSet<IImportableJobInfo>();
			for (IImportableJobInfoContainer container : manager.getImportableJobs(null)) {
				for (IImportableJobInfo info : container.getImportableJobs()) {
					// Each offered job is recorded as "title: container: job".
					offered.add(manager.getJobTypeTitle() + ": " + container.getName() + ": " + info.getName());
					// The target project must be set on each job before importJobs.
					info.setProject("Legacy");
					chosen.add(info);
				}
			}
			manager.importJobs(chosen, new NullProgressMonitor());
		}
		outcome.put("offered", offered);
		// read yields null when no file was written, and describe passes that null on.
		outcome.put("orders", describe(read(new File(legacyFolder, "Orders.dcj"))));
		outcome.put("weekly", describe(read(new File(legacyFolder, "Weekly.dcj"))));
	}

	/** a comparison whose tables are stored without an owner, as on a server without owners */
	private void unqualifiedTables(Map<String, Object> outcome) throws Exception {
		salesServer();
		File plainFolder = project("Plain");

		com.lanronia.ems.core.intf.bean.System sales = new com.lanronia.ems.core.intf.bean.System();
		sales.setSystemId(7);
		sales.setName("SALES");
		ComparisonType data = new ComparisonType();
		data.setComparisonTypeId(2);
		Comparison notes = comparison(21, "Notes", data);
		notes.setComparisonItem(system(7));
		notes.getComparisonItems().add(system(7));
		com.lanronia.ems.config.intf.bean.DatabaseMapping database = new com.lanronia.ems.config.intf.bean.DatabaseMapping();
		database.setSourceDatabaseName("sales");
		database.setTargetDatabaseName("sales_copy");
		database.setIsCompare(Boolean.TRUE);
		com.lanronia.ems.config.intf.bean.TableMapping table = new com.lanronia.ems.config.intf.bean.TableMapping();
		table.setSourceTableName("notes");
		table.setTargetTableName("notes");
		table.setComparisonKeyName("PK_notes");
		table.setIsCompare(Boolean.TRUE);
		table.setMustNotBeMapped(Boolean.FALSE);
		database.getTableMappings().add(table);
		notes.getDatabaseMappings().add(database);

		File repository = PersistenceManager.getInstance().getRepositoryFile();
		repository.getParentFile().mkdirs();
		// FileOutputStream replaces any repository file written earlier, so only SALES and Notes
		// are offered here.
		try (XMLEncoder encoder = new XMLEncoder(new FileOutputStream(repository))) {
			encoder.writeObject(new ArrayList<Object>(Arrays.asList(sales, notes)));
		}
		for (IImportableJobInfoManager manager : new ManagerProvider().getManagers(ApplicationVersion.CM_4_0_X)) {
			Set<IImportableJobInfo> chosen = new LinkedHashSet<IImportableJobInfo>();
			for (IImportableJobInfoContainer container : manager.getImportableJobs(null)) {
				for (IImportableJobInfo info : container.getImportableJobs()) {
					info.setProject("Plain");
					chosen.add(info);
				}
			}
			manager.importJobs(chosen, new NullProgressMonitor());
		}
		outcome.put("notes", describe(read(new File(plainFolder, "Notes.dcj"))));
	}

	/**
	 * Adds SALES only if it is missing, so both scenarios can run in one framework and share the
	 * server.
	 */
	private static void salesServer() throws Exception {
		if (ETDatasourceManager.getInstance().getServerManager().getServer("SALES") == null) {
			ServerOptionList options = new ServerOptionList();
			ETDatasourceManager.getInstance().getServerManager().addServer(new ServerIdentifier("uid-sales", "SALES", EnumServerType.JDBC, options), null);
		}
	}

	/**
	 * Each option id given becomes one ComparisonOption; with none, the comparison has an empty
	 * option list. The creation date is fixed.
	 */
	private static Comparison comparison(int id, String name, ComparisonType type, int... optionIds) {
		Comparison comparison = new Comparison();
		comparison.setComparisonId(id);
		comparison.setName(name);
		comparison.setComparisonType(type);
		comparison.setIsCompliance(Boolean.FALSE);
		comparison.setCreateDate(new Date(1000));
		for (int optionId : optionIds) {
			ComparisonOption option = new ComparisonOption();
			option.setComparisonOptionId(optionId);
			comparison.getComparisonOptions().add(option);
		}
		return comparison;
	}

	/**
	 * An item referring to a system by its id.
	 */
	private static ComparisonItem system(Integer systemId) {
		ComparisonItem item = new ComparisonItem();
		item.setItemType(1);
		item.setSystemId(systemId);
		return item;
	}

	/** @return the folder the project keeps its data comparison jobs in */
	private static File project(String name) {
		ProjectsManager manager = new ProjectsManager(name);
		manager.createCurrentProject();
		// The folder where the project keeps its data comparison jobs, as a local file.
		return manager.getFolder(DataComparisonResorceType.INSTANCE).getLocation().toFile();
	}

	/** @return the job as the file holds it, read apart from the program's resources; null for none */
	private static DataComparisonJob read(File file) {
		// The importer may not have written the file, and in that case there is nothing to read.
		if (!file.isFile()) {
			return null;
		}
		ResourceSet resources = new ResourceSetImpl();
		// Mapping "*" to the XMI factory loads the .dcj file whatever factories are registered.
		// Its first content object is the job.
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return (DataComparisonJob) resources.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0);
	}

	/** @return name, project, items, the options set, and the mapping of the job */
	private static String describe(DataComparisonJob job) {
		if (job == null) {
			return null;
		}
		StringBuilder text = new StringBuilder(job.getName()).append(" in ").append(job.getProject()).append(": ")
				.append(job.getDescription()).append(", ").append(uid(job.getSourceItem())).append(" to [");
		// Each target's identifier is followed by a space inside the brackets.
		for (Object target : job.getTargetItems()) {
			text.append(uid(target)).append(' ');
		}
		text.append("], mapping ").append(job.isMappingGenerated() ? "generated" : "not generated").append(", options on");
		// Only options whose key maps to TRUE are named. Options that are false or absent are left
		// out.
		for (EnumComparisonOptions option : EnumComparisonOptions.VALUES) {
			if (Boolean.TRUE.equals(job.getComparisonOptions().get(option.getKey()))) {
				text.append(' ').append(option.getName());
			}
		}
		for (DatabaseMapping database : job.getDatabaseMappings()) {
			text.append(", ").append(database.getSourceDatabaseName()).append(" to ").append(database.getTargetDatabaseName());
			for (TableMapping table : database.getTableMappings()) {
				// StringBuilder appends a null String as "null", so a missing owner, key or filter
				// shows up in the text.
				text.append(": ").append(table.getSourceOwnerName()).append('.').append(table.getSourceTableName()).append(" to ")
						.append(table.getTargetOwnerName()).append('.').append(table.getTargetTableName()).append(" by ")
						.append(table.getComparisonKeyName()).append(" where ").append(table.getSourceFilterCriterion()).append(" [");
				for (ColumnMapping column : table.getColumnMappings()) {
					text.append(column.getSourceColumnName()).append('>').append(column.getTargetColumnName())
							.append(column.isIsComparisonKey() ? "*" : "").append(']');
				}
			}
		}
		return text.toString();
	}

	private static String uid(Object item) {
		// Gives a data source item's unique identifier. Anything else goes through String.valueOf,
		// so null becomes "null".
		return item instanceof ChangeJobDatasourceItem ? ((ChangeJobDatasourceItem) item).getUniqueIdentifier() : String.valueOf(item);
	}
}
