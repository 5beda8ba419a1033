/*
 * Compares two scratch PostgreSQL schemas once before all tests and keeps the result, its single
 * table result and that table's container in static fields that every test reads. The tests then
 * pass the overview or the table detail through ExportFactory's exporters and check the CSV and
 * XML text. They also check the flag column of the detail report model, the licence refusal of the
 * PDF report builder, and an HTML export whose file cannot be written. REPORT_PREFERENCES is
 * shared by all tests, so a test that changes a setting restores it. drop removes both schemas
 * after the last test.
 */
package com.lanronia.change.data.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.data.export.report.builder.detail.ColumnRowsModel;
import com.lanronia.change.data.export.report.jobinfo.results.model.TableRowResult;
import com.lanronia.change.data.export.result.detail.DataDetailResults;
import com.lanronia.change.data.export.result.overview.DataComparisonHtmlExport;
import com.lanronia.change.data.export.result.overview.DataComparisonPDFExporter;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.DataComparisonResult;
import com.lanronia.change.data.result.tests.DataComparisonFixture;
import com.lanronia.change.export.ExportFactory;
import com.lanronia.change.export.Exporter;
import com.lanronia.change.export.OutputType;
import com.lanronia.change.report.Activator;
import com.lanronia.change.report.builder.ICMReportBuilder.EOrientation;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.paper.Margins;
import com.lanronia.change.report.paper.PaperSize;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.sf.jasperreports.engine.JasperPrint;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The result of a data comparison between two tables of this machine's PostgreSQL (one changed
 * row, one row only in the source, one only in the target) exported through the exporters the
 * export plug-in contributes: the rows of the table and the overview of the result, as CSV and
 * XML; the reports stop at the refused licence.
 */
public class DataComparisonExportTest {

	/**
	 * A single temporary folder serves the whole class and is deleted after the last test. The CSV
	 * file export writes into its root, and the HTML test aims its output at that root.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/** The report settings: matching values left out of the exports. */
	private static final PreferenceStore REPORT_PREFERENCES = new PreferenceStore();

	/**
	 * Set once by compare and only read by the tests.
	 */
	private static ServerIdentifier server;
	private static String sourceSchema;
	private static String targetSchema;
	private static DataComparisonResult result;
	/**
	 * The container result holding items. It stays null if no container lists that table result,
	 * and if several do, the last one found wins.
	 */
	private static IAtomContainerComparisonResult container;
	private static IAtomComparisonResult items;

	@BeforeClass
	public static void compare() throws Exception {
		DataComparisonFixture.setUp();
		TestRegistry.get();
		// Only when no report plug-in instance exists is an anonymous one created. Its
		// getPreferenceStore answers REPORT_PREFERENCES, the store that the matching-values test
		// changes.
		if (Activator.getDefault() == null) {
			new Activator() {
				@Override
				public IPreferenceStore getPreferenceStore() {
					return REPORT_PREFERENCES;
				}
			};
		}
		server = DataComparisonFixture.postgres("export");
		sourceSchema = DataComparisonFixture.scratchName("export_src");
		targetSchema = DataComparisonFixture.scratchName("export_tgt");
		// Fills the two schemas so the comparison finds one changed row, one row only in the
		// source and one only in the target.
		DataComparisonFixture.itemsTables(server, sourceSchema, targetSchema);
		// Both sides use the same server and the database "backend" and differ only in schema. The
		// job name "Items" reappears at the head of the CSV.
		result = DataComparisonFixture.compare(DataComparisonFixture.job("Items", server, "backend", sourceSchema, server, "backend",
				targetSchema));
		items = DataComparisonFixture.onlyTable(result);
		for (IAtomContainerComparisonResult candidate : result.getAtomContainerResults()) {
			if (candidate.getAtomResults().contains(items)) {
				container = candidate;
			}
		}
	}

	@AfterClass
	public static void drop() throws Exception {
		// CASCADE drops the tables inside the schemas as well, so nothing stays behind on the
		// server.
		DataComparisonFixture.execute(server, "DROP SCHEMA " + sourceSchema + " CASCADE", "DROP SCHEMA " + targetSchema + " CASCADE");
	}

	@Test
	public void resultIsExportedToCsvWithTheDifferingRow() throws Exception {
		// The detail export needs both the table result and the container that holds it.
		DataDetailResults detail = new DataDetailResults(items, container);
		Exporter<Object> csv = ExportFactory.INSTANCE.getExporter(OutputType.CSV, detail);
		csv.setInput(detail);

		// Writes into the temporary folder, and the returned File is read back as UTF-8.
		File file = csv.outputToFile(folder.getRoot().getPath(), true);
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);

		// The file name joins the table's position, the database, the source schema and the table,
		// then a run of fourteen digits. The schema name is part of the pattern because it changes
		// with every run.
		assertTrue(file.getName(), file.getName().matches("DataComparisonDetail_0_backend\\." + sourceSchema + "\\.items_\\d{14}\\.csv"));
		assertTrue(text, text.startsWith("Job: Items,"));
		// the changed row: its key and the value that differs (the matching name is left out)
		assertTrue(text, text.contains("Row 1\r\nSource column,Source value,Target column,Target value\r\n"
				+ "id,2,id,2\r\nqty,20,qty,25\r\n\r\n"));
		// the rows only in the source and only in the target
		assertTrue(text, text.contains("Row 2\r\nSource column,Source value,Target column,Target value\r\n"
				+ "id,3,id,\r\nname,plum,name,\r\nqty,30,qty,\r\n"));
		// The row only in the target: each source value is empty and each target value is filled.
		assertTrue(text, text.contains("id,,id,4\r\nname,,name,fig\r\nqty,,qty,40\r\n"));
	}

	@Test
	public void matchingValuesAreExportedWhenTheSettingsSaySo() throws Exception {
		DataDetailResults detail = new DataDetailResults(items, container);
		Exporter<Object> csv = ExportFactory.INSTANCE.getExporter(OutputType.CSV, detail);
		csv.setInput(detail);
		// With this setting true, the changed row also lists its matching name column (pear on
		// both sides) between id and qty.
		REPORT_PREFERENCES.setValue("include.matching.data.fields.database.level", "true");
		try {
			String text = csv.outputToString();
			assertTrue(text, text.contains("id,2,id,2\r\nname,pear,name,pear\r\nqty,20,qty,25\r\n"));
		} finally {
			// Restored in finally, even when the assertion fails, because the store is static and
			// the test order is not fixed.
			REPORT_PREFERENCES.setValue("include.matching.data.fields.database.level", "false");
		}
	}

	/**
	 * The detail report reads a row's flags before its values, as the report fills its fields: the
	 * first row of each record has the flags of that record's first column.
	 */
	@Test
	public void reportRowFlagsAreThoseOfTheirOwnRecord() throws Exception {
		// A row result built by hand for the items table. Taking the compared table's cache
		// handler lets the model read the rows stored by the comparison.
		TableRowResult rows = new TableRowResult("items", "items", 1, 1, 1, 1);
		rows.setSourceNames(items.getSourceColumnNameList().toArray(new String[0]));
		rows.setTargetNames(items.getTargetColumnNameList().toArray(new String[0]));
		rows.setCacheHandler(items.getCacheHandler());
		// Three rows differ: the changed one, the one only in the source and the one only in the
		// target.
		rows.setRowCount(3);
		ColumnRowsModel model = new ColumnRowsModel(false);
		model.setTableRowResult(rows);
		model.resetIterator();
		StringBuilder matched = new StringBuilder();
		// The model yields six report rows per record, 18 in all for three records.
		for (int row = 0; row < model.getRowCount(); row++) {
			// Reads the flag before the value, as the report fills its fields. A "|" after every
			// sixth row marks the end of a record.
			matched.append(model.getAdditionalFieldValueAt(row, 1)).append(row % 6 == 5 ? "|" : " ");
			model.getValueAt(row, 0);
		}
		// Only the first record starts with four true flags. The second and third records are
		// false throughout, so no flags leak from one record into the next.
		assertEquals("true true true true false false|false false false false false false|false false false false false false|",
				matched.toString());
	}

	@Test
	public void overviewIsExportedToCsvAndXml() throws Exception {
		// The overview accepts five output types, in this order.
		assertEquals("[CSV, PDF, HTML, RTF, XML]", String.valueOf(ExportFactory.INSTANCE.getValidOutputTypes(result)));
		Exporter<Object> csv = ExportFactory.INSTANCE.getExporter(OutputType.CSV, result);
		csv.setInput(result);
		String text = csv.outputToString();
		// "25% match" follows from the row counts: 1 matched out of 1 + 1 + 1 + 1 = 4 rows.
		assertTrue(text, text.contains("\r\nbackend." + sourceSchema + " vs backend." + targetSchema + ": Done 25% match\r\n"
				+ "Source,Target,Matched,Not matched,Only in source,Only in target\r\nitems,items,1,1,1,1\r\n"));

		Exporter<Object> xml = ExportFactory.INSTANCE.getExporter(OutputType.XML, result);
		xml.setInput(result);
		String overview = xml.outputToString();
		// unmatchedRows 3 is the different row plus the row only in the source plus the row only
		// in the target.
		assertTrue(overview, overview.contains("<comparisonResult matchedRows=\"1\" unmatchedRows=\"3\">"));
		assertTrue(overview, overview.contains("<detail sourceTable=\"items\" targetTable=\"items\" matched=\"1\" onlyInSource=\"1\""
				+ " onlyInTarget=\"1\" different=\"1\"/>"));

		DataDetailResults detail = new DataDetailResults(items, container);
		Exporter<Object> detailXml = ExportFactory.INSTANCE.getExporter(OutputType.XML, detail);
		detailXml.setInput(detail);
		String rows = detailXml.outputToString();
		// Like the CSV, the detail XML keeps just the key column and the differing column of
		// record 1.
		assertTrue(rows, rows.contains("<record number=\"1\"><column><source name=\"id\" value=\"2\"/><target name=\"id\" value=\"2\"/>"
				+ "</column><column><source name=\"qty\" value=\"20\"/><target name=\"qty\" value=\"25\"/></column></record>"));
	}

	@Test
	public void reportOfTheResultStopsAtTheRefusedLicence() throws Exception {
		// The cast expects the factory to return this exporter class for PDF, which gives the test
		// access to the job info and the report builder.
		DataComparisonPDFExporter pdf = (DataComparisonPDFExporter) ExportFactory.INSTANCE.getExporter(OutputType.PDF, result);
		pdf.setInput(result);
		IReportJobInfo jobInfo = pdf.getJobInfo();
		assertEquals("Items", jobInfo.getJobName());
		try {
			// A4 portrait with default margins and a grey colour; the build is expected to throw
			// before producing any report.
			pdf.getReportBuilder().buildReport(jobInfo.getJobTypeName(), PaperSize.A4, EOrientation.PORTRAIT, new Margins(),
					jobInfo, null, Color.GRAY);
			fail("reporting needs a licence");
		} catch (ETRuntimeException refused) {
			// no product is activated, so no edition allows reports
			assertTrue(refused.getMessage(), refused.getMessage().startsWith("Reporting is only available"));
		}
	}

	@Test
	public void reportThatCannotBeWrittenFailsItsExport() throws Exception {
		// The overridden getJasperPrint returns an empty print, so the export goes straight to
		// writing the file.
		DataComparisonHtmlExport html = new DataComparisonHtmlExport() {
			@Override
			public JasperPrint getJasperPrint() {
				return new JasperPrint();
			}
		};
		html.setInput(result);
		try {
			// onto the folder itself, which cannot be written as a file
			html.outputToFile(folder.getRoot().getPath(), false);
			// Reached only if writing to a directory path did not throw.
			fail("the report was not written, yet its export succeeded");
		} catch (IOException unwritten) {
			// the caller is told
		}
	}
}
