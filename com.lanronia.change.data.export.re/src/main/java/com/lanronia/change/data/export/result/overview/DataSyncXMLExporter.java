/*
 * Builds a dom4j XML report of a data sync result, and returns it as a string or writes it
 * pretty-printed to a file. getXMLDocument locks the result and writes job metadata, the source
 * and target systems, and the total rows moved and error count. addResultElements then adds a row
 * element for each container that is not cancelled, and addOverviewElements adds a detail element
 * per table. Element and attribute names reuse the comparison exporter's message keys, so the
 * layout mirrors that report with sync counts in place of match counts.
 */
package com.lanronia.change.data.export.result.overview;

import com.lanronia.change.data.result.sync.IAtomContainerSyncResult;
import com.lanronia.change.data.result.sync.IAtomSyncResult;
import com.lanronia.change.data.result.sync.IDataSyncResult;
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

public class DataSyncXMLExporter extends
		AbstractComparisonExporter<IDataSyncResult> {

	@Override
	public OutputType getOutputType() {
		return OutputType.XML;
	}

	@Override
	public String outputToString() {
		return getXMLDocument().asXML();
	}

	@Override
	public File outputToFile(String path, boolean generateName)
			throws IOException {
		OutputFormat format = OutputFormat.createPrettyPrint();
		Document document = getXMLDocument();

		File outputFile = getFileFromPath(path, generateName);

		// Closing in finally runs even when write throws, and the IOException still reaches the
		// caller.
		XMLWriter writer = new XMLWriter(new FileOutputStream(outputFile), format);
		try {
			writer.write(document);
		} finally {
			writer.close();
		}

		return outputFile;
	}

	private Document getXMLDocument() {
		assert result != null;
		Document document = DocumentHelper.createDocument();
		// Unlocking sits in the finally block, so a getter that throws never leaves the result
		// locked.
		result.setLocked(true);
		try {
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
			target.addAttribute(Messages.DataComparisonXMLExporter_Name,
					result.getTargetSystem().getAlias());
			target.addAttribute(Messages.DataComparisonXMLExporter_Type, result
					.getTargetSystem().getServerType().getName());

			Element syncResult = element
					.addElement(Messages.DataComparisonXMLExporter_ComparisonResultElement);

			// The job-level rows moved value comes from the number of rows completed for the whole
			// result.
			syncResult.addAttribute(Messages.DataSyncXMLExporter_RowsMoved,
					Integer.toString(result.getNumberOfRowsCompleted()));
			// The job-level error count is the size of the result's change-error list.
			syncResult.addAttribute(Messages.DataSyncXMLExporter_ErrorCount,
					Integer.toString(result.getChangeErrors(true).size()));

			addResultElements(syncResult);
		} finally {
			result.setLocked(false);
		}

		return document;
	}

	/**
	 * Unlike the comparison export, rows carry no compare index attribute, and change errors do
	 * not drop a container.
	 */
	private void addResultElements(Element targetElement) {
		Element results = targetElement
				.addElement(Messages.DataComparisonXMLExporter_ResultsElement);

		List<IAtomContainerSyncResult> atomContainerComparisonResults = result
				.getAtomContainerResults();

		for (IAtomContainerSyncResult atomContainer : atomContainerComparisonResults) {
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

				addOverviewElements(atomContainer, rowElem);
			}
		}

	}

	private void addOverviewElements(IAtomContainerSyncResult result,
			Element resutlElement) {
		Element details = resutlElement
				.addElement(Messages.DataComparisonXMLExporter_DetailsElement);

		// No zero-difference filter applies here, so every table gets a detail element whatever
		// its counts.
		Iterator<IAtomSyncResult> it = result.getAtomResults().iterator();
		while (it.hasNext()) {
			IAtomSyncResult atomSyncResult = it.next();
			Integer rowsMoved = atomSyncResult.getRowsMoved();
			Integer errorCount = atomSyncResult.getChangeErrors(true).size();

			Element detail = details
					.addElement(Messages.DataComparisonXMLExporter_DetailElement);
			detail.addAttribute(
					Messages.DataComparisonXMLExporter_source_table_name,
					atomSyncResult.getSourceAtomName());
			detail.addAttribute(
					Messages.DataComparisonXMLExporter_target_table_name,
					atomSyncResult.getTargetAtomName());
			detail.addAttribute(Messages.DataSyncXMLExporter_RowsMoved,
					rowsMoved.toString());
			detail.addAttribute(Messages.DataSyncXMLExporter_ErrorCount,
					errorCount.toString());

		}
	}

	/**
	 * A subreport can be generated if the running process is not cancelled.
	 * 
	 * @return true if a subreport can be generated
	 */
	private boolean canGenerateSubreport(
			IAtomContainerSyncResult atomContainerSyncResult) {
		// Only cancellation filters containers here, so a container with change errors still gets
		// a row unless it was cancelled.
		boolean isCancelled = atomContainerSyncResult.isCancelled();

		return !isCancelled;
	}

}
