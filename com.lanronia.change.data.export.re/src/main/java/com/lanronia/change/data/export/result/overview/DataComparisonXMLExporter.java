/*
 * Builds a dom4j XML report of a data comparison result held in the inherited result field, and
 * returns it as a string or writes it to a file. Both outputs go through getXMLDocument, which
 * locks the result while reading it and writes job metadata, the source and target systems and the
 * overall row counts. It then calls addResultElements, which adds one row element per database
 * container that passes canGenerateSubreport. Under each row, addOverviewElements adds one detail
 * element per table, skipping fully matching tables unless the inherited includeMatchingTableLevel
 * flag is set.
 */
package com.lanronia.change.data.export.result.overview;

import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.export.OutputType;
import com.lanronia.change.util.TimeFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class DataComparisonXMLExporter extends
		AbstractComparisonExporter<IDataComparisonResult> {

	@Override
	public OutputType getOutputType() {
		return OutputType.XML;
	}

	@Override
	public String outputToString() {
		// asXML returns the document without the pretty-print formatting that outputToFile
		// applies.
		return getXMLDocument().asXML();
	}

	@Override
	public File outputToFile(String path, boolean generateName)
			throws IOException {
		// Pretty printing adds indentation and line breaks, so the file differs only in whitespace
		// from what outputToString returns.
		OutputFormat format = OutputFormat.createPrettyPrint();
		Document document = getXMLDocument();

		File outputFile = getFileFromPath(path, generateName);

		XMLWriter writer = new XMLWriter(new FileOutputStream(outputFile), format);
		try {
			writer.write(document);
		} finally {
			writer.close();
		}

		return outputFile;
	}

	private Document getXMLDocument() {
		// result must be non-null before any output call; the assert checks this only when
		// assertions are enabled, otherwise the first dereference below throws.
		assert result != null;
		Document document = DocumentHelper.createDocument();
		// The result stays locked for the whole read, and the finally block unlocks it even if a
		// getter or formatter throws, so a failed export never leaves it locked.
		result.setLocked(true);
		try {
			// The default locale's date-time style is used, so the text of the time attribute
			// varies with the machine's locale.
			DateFormat fmt = DateFormat.getDateTimeInstance();
			Element element = document
					.addElement(Messages.DataComparisonXMLExporter_RootElement);
			element.addAttribute(Messages.DataComparisonXMLExporter_JobName,
					result.getComparisonName());
			element.addAttribute(
					Messages.DataComparisonXMLExporter_ComparisonTime,
					fmt.format(result.getComparisonTime()));
			element.addAttribute(Messages.DataComparisonXMLExporter_JobId,
					result.getJobId());
			element.addAttribute(Messages.DataComparisonXMLExporter_ElapsedTime,
					TimeFormat.formatElapsed(result.getElapsedTime()));

			Element source = element
					.addElement(Messages.DataComparisonXMLExporter_SourceElement);
			source.addAttribute(Messages.DataComparisonXMLExporter_Name, result
					.getSourceSystem().getAlias());
			source.addAttribute(Messages.DataComparisonXMLExporter_Type, result
					.getSourceSystem().getServerType().getName());

			Element target = element
					.addElement(Messages.DataComparisonXMLExporter_TargetElement);
			target.addAttribute(Messages.DataComparisonXMLExporter_Name, result.getTargetSystem().getAlias());
			target.addAttribute(Messages.DataComparisonXMLExporter_Type, result
					.getTargetSystem().getServerType().getName());

			Element comparisonResult = element
					.addElement(Messages.DataComparisonXMLExporter_ComparisonResultElement);

			comparisonResult.addAttribute(
					Messages.DataComparisonXMLExporter_MatchedRows,
					Integer.toString(result.getNumberOfRowsMatched()));
			// Unmatched rows are derived as completed minus matched; for example, 120 completed
			// and 100 matched gives 20.
			comparisonResult.addAttribute(
					Messages.DataComparisonXMLExporter_UnmatchedRows, Integer
							.toString(result.getNumberOfRowsCompleted()
									- result.getNumberOfRowsMatched()));

			addResultElements(comparisonResult);
		} finally {
			result.setLocked(false);
		}

		return document;
	}

	/**
	 * Only containers accepted by canGenerateSubreport get a row element; an empty container list
	 * still yields an empty results element.
	 */
	private void addResultElements(Element targetElement) {
		Element results = targetElement
				.addElement(Messages.DataComparisonXMLExporter_ResultsElement);

		List<IAtomContainerComparisonResult> atomContainerComparisonResults = result
				.getAtomContainerResults();

		for (IAtomContainerComparisonResult atomContainer : atomContainerComparisonResults) {
			DatabaseRow row = new DatabaseRow(atomContainer);

			if (canGenerateSubreport(atomContainer)) {
				Element rowElem = results
						.addElement(Messages.DataComparisonXMLExporter_RowElement);

				rowElem.addAttribute(
						Messages.DataComparisonXMLExporter_SourceDatabase,
						row.getSourceName());
				rowElem.addAttribute(
						Messages.DataComparisonXMLExporter_TargetDatabase,
						row.getTargetName());
				rowElem.addAttribute(
						Messages.DataComparisonXMLExporter_Progress,
						row.getProgressLabel());
				rowElem.addAttribute(
						Messages.DataComparisonXMLExporter_ComparisonIndex,
						row.getCompareIndexString());

				addOverviewElements(atomContainer, rowElem);
			}
		}

	}

	private void addOverviewElements(
			IAtomContainerComparisonResult result, Element resutlElement) {
		Element details = resutlElement
				.addElement(Messages.DataComparisonXMLExporter_DetailsElement);

		Iterator<IAtomComparisonResult> it = result.getAtomResults()
				.iterator();
		while (it.hasNext()) {
			IAtomComparisonResult atomComparisonResult = it.next();
			Integer differentRowCount = atomComparisonResult
					.getDifferentRowCount();
			Integer leftOnlyRowCount = atomComparisonResult
					.getLeftOnlyRowCount();
			Integer rightOnlyRowCount = atomComparisonResult
					.getRightOnlyRowCount();
			Integer matchedRowCount = atomComparisonResult.getMatchedRowCount();

			// A table is written when the flag is set or when any of its left-only, right-only or
			// different counts is non-zero; counts of 0, 0 and 0 are skipped, while a left-only
			// count of 3 is kept. The matched count never decides this.
			if (includeMatchingTableLevel || leftOnlyRowCount != 0 || rightOnlyRowCount != 0 || differentRowCount != 0) {
				Element detail = details
						.addElement(Messages.DataComparisonXMLExporter_DetailElement);
				detail.addAttribute(
						Messages.DataComparisonXMLExporter_source_table_name,
						atomComparisonResult.getSourceAtomName());
				detail.addAttribute(
						Messages.DataComparisonXMLExporter_target_table_name,
						atomComparisonResult.getTargetAtomName());
				detail.addAttribute(Messages.DataComparisonXMLExporter_Matched,
						matchedRowCount.toString());
				detail.addAttribute(
						Messages.DataComparisonXMLExporter_OnlyInSource,
						leftOnlyRowCount.toString());
				detail.addAttribute(
						Messages.DataComparisonXMLExporter_OnlyInTarget,
						rightOnlyRowCount.toString());
				detail.addAttribute(
						Messages.DataComparisonXMLExporter_Different,
						differentRowCount.toString());
			}
		}
	}

	/**
	 * Unless matching databases are included, no subreport is generated for a
	 * database whose compare index is 100 or -1, or whose comparison was
	 * cancelled or failed.
	 * 
	 * @return true if a subreport can be generated
	 */
	private boolean canGenerateSubreport(IAtomContainerComparisonResult atomContainerCompResult) {
		Integer compareIndex = atomContainerCompResult.getCompareIndex();
		boolean isCancelled = atomContainerCompResult.isCancelled();
		boolean isFailed = atomContainerCompResult.hasChangeError(true);

		// With includeMatchingDatabaseLevel set, every container is kept; otherwise the same rule
		// coded in DataResultIterator.canGenerateSubreport applies, so the XML and CSV overviews
		// list the same databases only while both copies stay alike.
		if (!includeMatchingDatabaseLevel) {
			if (compareIndex == 100 || compareIndex == -1 || isCancelled
					|| isFailed) {
				return false;
			}
		}
		return true;
	}

}
