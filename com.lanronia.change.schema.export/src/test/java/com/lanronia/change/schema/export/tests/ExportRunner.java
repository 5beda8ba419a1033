/*
 * Builds schema job versions in memory over a scratch PostgreSQL schema, drives the platform's
 * exporters and report code with them, and collects each result under a fixed key in the map that
 * apply answers. apply runs its steps in order: make the Sales project current, register the two
 * data sources, create the scratch table, then the comparison, the archive and a comparison split
 * into parts. The finally block restores the report preference and drops the schema whether or not
 * a step failed. The nested Details subclasses expose the report builders' own section code to
 * report, which lays out the rest of the report the way the licensed path does.
 */
package com.lanronia.change.schema.export.tests;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.export.ExportFactory;
import com.lanronia.change.export.Exporter;
import com.lanronia.change.export.OutputType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.report.Activator;
import com.lanronia.change.report.components.AbstractCMReportJobSourceInfoGroup.ESourceTarget;
import com.lanronia.change.report.components.CMReportFooterBand;
import com.lanronia.change.report.components.CMReportHeaderBand;
import com.lanronia.change.report.components.CMReportJobInfoGroup;
import com.lanronia.change.report.components.CMReportJobSourceInfoBand;
import com.lanronia.change.report.components.CMReportTitleBand;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.paper.Margins;
import com.lanronia.change.report.paper.PaperSize;
import com.lanronia.change.report.preferences.util.PreferencesUtil;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.export.archive.SchemaArchiveJobInfo;
import com.lanronia.change.schema.export.comparison.SchemaCompareJobInfo;
import com.lanronia.change.schema.export.report.builder.archive.SchemaArchiveReportBuilder;
import com.lanronia.change.schema.export.report.builder.comparison.SchemaCompareReportBuilder;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.FactoryObjectRoot;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.awt.Color;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.OrientationEnum;
import net.sf.jasperreports.engine.type.WhenNoDataTypeEnum;

/**
 * Runs inside the OSGi framework that ExportTest starts (this bundle is a fragment of the schema
 * export plug-in): a comparison version (orders differs between the data sources, customers
 * matches) and an archive version (the orders table of a scratch schema on this machine's
 * PostgreSQL) are exported through the exporters contributed for them: to CSV, and to PDF, which
 * the refused licence stops; the PDF is then built behind that check from the same job information
 * and report builders, as the licensed path does. Answers what was written, by name.
 */
public class ExportRunner implements Function<File, Map<String, Object>> {

	/** What the report builders add to a report, reached from a subclass. */
	interface Details {
		LinkedHashMap<String, String> properties(IReportJobInfo jobInfo);

		/**
		 * Adds the builder's own sections to the design, numbered from the given chapter, which
		 * report passes after the job, source and target groups have taken theirs.
		 */
		void details(JasperDesign design, Map<String, Object> params, IReportJobInfo jobInfo, Color accent, int chapter)
				throws JRException;
	}

	/**
	 * The two flags go straight to the builder's constructor; this class adds only the Details
	 * methods that forward to the builder.
	 */
	static class ComparisonDetails extends SchemaCompareReportBuilder implements Details {
		ComparisonDetails() {
			super(true, true);
		}

		public LinkedHashMap<String, String> properties(IReportJobInfo jobInfo) {
			return getAdditionalJobInfoProperties(jobInfo);
		}

		public void details(JasperDesign design, Map<String, Object> params, IReportJobInfo jobInfo, Color accent, int chapter)
				throws JRException {
			fillInDetails(design, params, jobInfo, accent, chapter);
		}
	}

	/**
	 * Same forwarding as ComparisonDetails, over the archive report builder.
	 */
	static class ArchiveDetails extends SchemaArchiveReportBuilder implements Details {
		ArchiveDetails() {
			super(true);
		}

		public LinkedHashMap<String, String> properties(IReportJobInfo jobInfo) {
			return getAdditionalJobInfoProperties(jobInfo);
		}

		public void details(JasperDesign design, Map<String, Object> params, IReportJobInfo jobInfo, Color accent, int chapter)
				throws JRException {
			fillInDetails(design, params, jobInfo, accent, chapter);
		}
	}

	/**
	 * Base-36 nanoTime gives lower-case letters and digits, so each runner instance gets a fresh
	 * unquoted schema name; ExportTest matches it as export_ followed by word characters.
	 */
	private final String schema = "export_" + Long.toString(System.nanoTime(), 36);

	public Map<String, Object> apply(File out) {
		// Filled as each step finishes, so after a failure it still holds the results of the
		// earlier steps next to the error.
		Map<String, Object> outcome = new HashMap<String, Object>();
		ServerIdentifier postgres = null;
		try {
			// The jobs and caches built below all name this project.
			new ProjectsManager("Sales").createCurrentProject();
			// The URL can be set with the backend.pg.url system property; the user name and
			// password come from the properties server reads.
			postgres = server("pg", "org.postgresql.Driver",
					System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend"));
			// Port 1 and database none: this data source is registered only so that the comparison
			// result's target item names one, and nothing in this runner opens a connection to it.
			ServerIdentifier target = server("crm-test", "org.postgresql.Driver", "jdbc:postgresql://localhost:1/none");
			// The table gets a primary key and a numeric(10,2) column, so the archive CSV carries
			// them in the DDL that ExportTest matches.
			execute(postgres, "CREATE SCHEMA " + schema, "CREATE TABLE " + schema + ".orders (id int PRIMARY KEY, total numeric(10,2))");

			SchemaComparisonVersion comparison = comparison(postgres, target);
			exportAndBuild(comparison, new File(out, "comparison"), "comparison", outcome);
			// The same version goes through the report code behind the licence check. The texts
			// printed on its pages are kept for ExportTest, and the PDF is written to
			// comparison.pdf for assertPdf.
			outcome.put("comparisonPrint", texts(report(new ComparisonDetails(),
					new SchemaCompareJobInfo(comparison, resultIDs(comparison), true), new File(out, "comparison.pdf"))));

			SchemaArchiveVersion archive = archive(postgres);
			exportAndBuild(archive, new File(out, "archive"), "archive", outcome);
			// The reported object is built from the same schema, name and catalog as the one
			// archive writes to its cache.
			outcome.put("archivePrint", texts(report(new ArchiveDetails(),
					new SchemaArchiveJobInfo(archive, Arrays.asList(table(schema, "orders", "backend").getObjectIdentifier())),
					new File(out, "archive.pdf"))));

			// reports of at most one object each: a comparison of two objects is written in two parts
			Activator.getDefault().getPreferenceStore().setValue("number.of.objects.for.report", 1); //$NON-NLS-1$
			// A fresh version with its own cache name, exported after the preference above lowered
			// the number of objects per report to one, so its two objects go to two files.
			SchemaComparisonVersion twoObjects = comparison(postgres, target);
			Exporter<Object> parts = ExportFactory.INSTANCE.getExporter(OutputType.CSV, twoObjects);
			parts.setInput(twoObjects);
			// ExportTest takes what this returns as the directory holding compare.csv and
			// compare_1.csv.
			outcome.put("parts", parts.outputToFile(new File(out, "parts/compare.csv").getPath(), false));
		} catch (Throwable e) {
			StringWriter trace = new StringWriter();
			e.printStackTrace(new PrintWriter(trace));
			outcome.put("error", trace.toString());
		} finally {
			// Runs even after a failure, so later code in the same framework sees the default
			// number of objects per report again.
			Activator.getDefault().getPreferenceStore().setToDefault("number.of.objects.for.report"); //$NON-NLS-1$
			try {
				// CASCADE drops the orders table along with the schema.
				execute(postgres, "DROP SCHEMA " + schema + " CASCADE");
			} catch (Exception e) {
				// the scratch schema was not made
			}
		}
		return outcome;
	}

	/**
	 * Exports the version to CSV and tries PDF, through the exporters contributed for its type.
	 */
	private void exportAndBuild(Object version, File directory, String name, Map<String, Object> outcome) throws Exception {
		// For the comparison version ExportTest expects CSV, PDF, HTML, RTF and XML, in that
		// order.
		outcome.put(name + "Types", ExportFactory.INSTANCE.getValidOutputTypes(version)); //$NON-NLS-1$
		Exporter<Object> csv = ExportFactory.INSTANCE.getExporter(OutputType.CSV, version);
		csv.setInput(version);
		// ExportTest reads what outputToFile returns as the written file.
		outcome.put(name + "Csv", csv.outputToFile(directory.getPath(), true)); //$NON-NLS-1$
		Exporter<Object> pdf = ExportFactory.INSTANCE.getExporter(OutputType.PDF, version);
		pdf.setInput(version);
		// The PDF exporter is expected to throw here because the licence is refused. If it returns
		// normally, no Refused key is stored and the tests' assertNotNull on that key fails.
		try {
			pdf.outputToFile(directory.getPath(), true);
		} catch (RuntimeException refused) {
			outcome.put(name + "Refused", refused.getMessage()); //$NON-NLS-1$
		}
	}

	/**
	 * A comparison of the orders and customers tables: orders differs, customers matches.
	 */
	private SchemaComparisonVersion comparison(ServerIdentifier source, ServerIdentifier target) {
		SchemaComparisonJob job = SchemaComparisonFactory.eINSTANCE.createSchemaComparisonJob();
		job.setName("Nightly compare"); //$NON-NLS-1$
		job.setProject("Sales"); //$NON-NLS-1$
		job.setSourceItem(item(source));
		SchemaComparisonResult result = SchemaComparisonResultsFactory.eINSTANCE.createSchemaComparisonResult();
		result.setTarget(item(target));
		result.setCacheIdentifier(cache("Nightly compare")); //$NON-NLS-1$
		result.setStatus(EnumSchemaComparisonStatus.DONE);
		result.setCompareIndex(50);
		SchemaComparisonResultDetail detail = SchemaComparisonResultsFactory.eINSTANCE.createSchemaComparisonResultDetail();
		detail.setSchemaComparisonJob(job);
		detail.getResults().add(result);
		SchemaComparisonVersion version = SchemaComparisonResultsFactory.eINSTANCE.createSchemaComparisonVersion();
		version.setChangeJobResultDetail(detail);
		version.setRunDate(new Date(0));
		version.setRunElapsedTime(65000L);

		// Catalog crm and schema sales: the CSV names this object crm.sales.orders.
		AlterResultInfo orders = new AlterResultInfo(AlterType.RECREATE, table("sales", "orders", "crm"), table("sales", "orders", "crm"));
		// Result IDs 1 and 2 must stay in step with the two IDs that resultIDs lists for the
		// report.
		orders.setResultID(1L);
		// The source DDL holds a comma, so the CSV quotes it; the target DDL has none and is
		// written bare.
		orders.setSourceObjectDDL("CREATE TABLE sales.orders (id int, total numeric)"); //$NON-NLS-1$
		orders.setTargetObjectDDL("CREATE TABLE sales.orders (id int)"); //$NON-NLS-1$
		AlterResultInfo customers = new AlterResultInfo(AlterType.NONE, table("sales", "customers", "crm"), table("sales", "customers", "crm"));
		customers.setResultID(2L);
		AlterResultRepository repository = result.getAlterRepository();
		// This one fragment is what ExportTest finds as the Synchronization DDL of orders,
		// followed by two line breaks.
		repository.addResult(orders, Collections.emptyList(),
				Arrays.asList(new AlterFragment("ALTER TABLE sales.orders ADD total numeric")), Collections.emptyList()); //$NON-NLS-1$
		// Customers matches, so it gets no fragments at all.
		repository.addResult(customers, Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
		// Each result is also added as a node, and ExportTest expects a CSV row for both.
		result.getResultNodeRepository().addResultNode(orders);
		result.getResultNodeRepository().addResultNode(customers);
		return version;
	}

	/**
	 * A version of an archive of the data source, holding its table.
	 */
	private SchemaArchiveVersion archive(ServerIdentifier source) {
		SchemaArchiveJob job = SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob();
		job.setName("Weekly archive"); //$NON-NLS-1$
		job.setProject("Sales"); //$NON-NLS-1$
		job.setSourceItem(item(source));
		SchemaArchiveVersionDetail detail = SchemaArchiveResultsFactory.eINSTANCE.createSchemaArchiveVersionDetail();
		detail.setArchiveJob(job);
		detail.setSource(item(source));
		// Cache job names carry nanoTime (see cache), so this archive gets a cache of its own.
		detail.setCacheIdentifier(cache("Weekly archive")); //$NON-NLS-1$
		SchemaArchiveVersion version = SchemaArchiveResultsFactory.eINSTANCE.createSchemaArchiveVersion();
		version.setChangeJobResultDetail(detail);
		version.setRunDate(new Date(0));
		version.setRunElapsedTime(3000L);
		// Printed in the CSV as Captured version: Version 1.
		version.setResultName("Version 1"); //$NON-NLS-1$
		// Catalog backend is the database name in the default URL, and the schema is the scratch
		// one apply created.
		ObjectRoot orders = table(schema, "orders", "backend"); //$NON-NLS-1$ //$NON-NLS-2$
		// Only the identifier is set on this object. The column DDL ExportTest expects, such as
		// int4 for id, uses PostgreSQL's own type names, which ties the CSV to the scratch table
		// created before the export.
		detail.getArchiveRepository().getCacheHandler().write(orders.getObjectIdentifier(), orders);
		detail.getResultNodeRepository().addResultNode(orders.getObjectIdentifier());
		return version;
	}

	/**
	 * The report of the job as the report builder's licensed path builds it, written to the PDF
	 * file.
	 */
	private static JasperPrint report(Details builder, IReportJobInfo jobInfo, File pdf) throws JRException {
		// Filled by the bands as they are built and by TITLE and SUBTITLE below, then handed to
		// the fill.
		Map<String, Object> params = new HashMap<String, Object>();
		Margins margins = PreferencesUtil.getSelectedMargins();
		PaperSize paper = PreferencesUtil.getSelectedPaperSize();
		Color accent = PreferencesUtil.getSelectedAccentColor();
		JasperDesign design = new JasperDesign();
		design.setName("SchemaReport"); //$NON-NLS-1$
		design.setOrientation(OrientationEnum.PORTRAIT);
		design.setLeftMargin(margins.getLeft());
		design.setRightMargin(margins.getRight());
		design.setTopMargin(margins.getTop());
		design.setBottomMargin(margins.getBottom());
		design.setColumnCount(1);
		design.setPageWidth(paper.getPixelSize().getWidth());
		design.setPageHeight(paper.getPixelSize().getHeight());
		// Column width is the page width less both side margins: a page 595 wide with margins of
		// 20 gives 555.
		design.setColumnWidth(paper.getPixelSize().getWidth() - margins.getLeft() - margins.getRight());
		design.setTitle(new CMReportTitleBand(design, params, PreferencesUtil.getSelectedLogoURL(), accent));
		design.setPageHeader(new CMReportHeaderBand(design, accent));
		design.setPageFooter(new CMReportFooterBand(design, accent));
		design.setColumnHeader(new JRDesignBand());
		design.setColumnFooter(new JRDesignBand());
		// Chapters count up: job info is 1, source is 2 and target is 3 when there is one, so the
		// builder's details start at 4, or at 3 without a target band.
		int chapter = 1;
		design.addGroup(new CMReportJobInfoGroup(design, jobInfo, CMReportUtil.formatSection(chapter++, -1, -1), accent,
				builder.properties(jobInfo)));
		design.addGroup(new CMReportJobSourceInfoBand(design, ESourceTarget.SOURCE, jobInfo.getJobSource(),
				CMReportUtil.formatSection(chapter++, -1, -1), accent));
		// With no target or several, no target band is added and the details take its chapter
		// number.
		if (jobInfo.getJobTargets().size() == 1) {
			design.addGroup(new CMReportJobSourceInfoBand(design, ESourceTarget.TARGET, jobInfo.getJobTargets().get(0),
					CMReportUtil.formatSection(chapter++, -1, -1), accent));
		}
		// Must come after the groups above, since chapter now holds the next free number.
		builder.details(design, params, jobInfo, accent, chapter);
		// The fill below gets no data source, so under JasperReports' default the report would
		// have no pages; ALL_SECTIONS_NO_DETAIL prints every section except the detail.
		design.setWhenNoDataType(WhenNoDataTypeEnum.ALL_SECTIONS_NO_DETAIL);
		params.put("TITLE", jobInfo.getJobTypeName()); //$NON-NLS-1$
		params.put("SUBTITLE", "Report"); //$NON-NLS-1$ //$NON-NLS-2$
		// Compiles the design and fills it from the parameters alone.
		JasperPrint print = JasperFillManager.fillReport(JasperCompileManager.compileReport(design), params);
		// Written before returning, so assertPdf can check the file.
		JasperExportManager.exportReportToPdfFile(print, pdf.getPath());
		return print;
	}

	/** @return the texts printed on the report's pages */
	private static List<String> texts(JasperPrint print) {
		List<String> texts = new ArrayList<String>();
		// Pages hold their elements as a tree, and collect walks into frames to reach the texts
		// inside them.
		for (JRPrintPage page : print.getPages()) {
			collect(page.getElements(), texts);
		}
		return texts;
	}

	private static void collect(List<JRPrintElement> elements, List<String> texts) {
		for (JRPrintElement element : elements) {
			if (element instanceof JRPrintText) {
				// getFullText gives the whole text even where the element was too small to show
				// all of it.
				texts.add(((JRPrintText) element).getFullText());
			} else if (element instanceof JRPrintFrame) {
				collect(((JRPrintFrame) element).getElements(), texts);
			}
		}
	}

	/**
	 * Every result gets IDs 1 and 2, the IDs comparison gave to orders and customers.
	 */
	private static Map<SchemaComparisonResult, List<Long>> resultIDs(SchemaComparisonVersion version) {
		Map<SchemaComparisonResult, List<Long>> ids = new HashMap<SchemaComparisonResult, List<Long>>();
		for (SchemaComparisonResult result : version.getChangeJobResultDetail().getResults()) {
			ids.put(result, Arrays.asList(1L, 2L));
		}
		return ids;
	}

	private static ServerIdentifier server(String alias, String driver, String url) throws Exception {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", driver); //$NON-NLS-1$
		options.setCustomOption("URL", url); //$NON-NLS-1$
		// User name and password come from the backend.db.user and backend.db.password system
		// properties, defaulting to backend.
		options.setCustomOption("UserName", System.getProperty("backend.db.user", "backend")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		options.setCustomOption("Password", System.getProperty("backend.db.password", "backend")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// With nanoTime in the unique identifier, repeated runs in one framework can register the
		// same alias again under a new identifier.
		ServerIdentifier server = new ServerIdentifier("uid-" + alias + System.nanoTime(), alias, EnumServerType.JDBC, options); //$NON-NLS-1$
		ETDatasourceManager.getInstance().getServerManager().addServer(server, null);
		return server;
	}

	private static void execute(ServerIdentifier server, String... statements) throws Exception {
		// One statement runs the SQL in the order given; the first failure stops the rest.
		try (Statement statement = server.getConnection().createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}

	private static ChangeJobDatasourceItem item(ServerIdentifier server) {
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		// Only the unique identifier links the job item to the registered server.
		item.setUniqueIdentifier(server.getUniqueIdentifier());
		return item;
	}

	private static CacheIdentifier cache(String job) {
		CacheIdentifier cache = ChangeJobFactory.eINSTANCE.createCacheIdentifier();
		// nanoTime makes every job name distinct, so the two comparison versions that apply builds
		// do not share a cache.
		cache.setJobName(job + System.nanoTime());
		cache.setProjectName("Sales"); //$NON-NLS-1$
		cache.setCacheName("results"); //$NON-NLS-1$
		cache.setIndexCacheName("results.index"); //$NON-NLS-1$
		return cache;
	}

	private static ObjectRoot table(String schema, String name, String catalog) {
		ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		identifier.setType_(EnumObjectType.TABLE);
		identifier.setCatalog(catalog);
		identifier.setSchema(schema);
		identifier.setName(name);
		return FactoryObjectRoot.create(identifier);
	}
}
