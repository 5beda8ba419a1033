/*
 * Renders one table's data comparison result as an XML document built with dom4j, returned as a
 * string or written pretty-printed to a file. Both output methods build a fresh document through
 * getXMLDocument. That method locks the container model while it writes the job, source, target
 * and summary attributes. It then streams cached row batches into record elements through
 * addResultDetailElements. Element and attribute names come from Messages, and the inherited
 * includeMatchingOption flag, together with each column's match and key status, decides which
 * columns appear in a record.
 */
package com.lanronia.change.data.export.result.detail;

import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IColumnComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.AtomComparisonResultCacheIterator;
import com.lanronia.change.export.OutputType;
import com.lanronia.change.util.TimeFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * Build an exported xml file for data model result detail.
 */
public class DataResultDetailXMLExporter extends AbstractResultDetailExporter {

    @Override
    public OutputType getOutputType() {
        return OutputType.XML;
    }

    /**
     * Builds the document again on every call and returns it without indentation, unlike the
     * pretty-printed file output.
     */
    @Override
    public String outputToString() {
        return getXMLDocument().asXML();
    }

    /**
     * Resolves the file through getFileFromPath, passing generateName straight through, and
     * returns that same File after writing. The finally block closes the writer even when writing
     * throws, and any IOException still reaches the caller.
     */
    @Override
    public File outputToFile(String path, boolean generateName) throws IOException {
        OutputFormat format = OutputFormat.createPrettyPrint();
        // The document is built before the FileOutputStream opens, and so truncates, the file. A
        // failure while reading the result therefore throws before the file is touched here.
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

    /**
     * Needs the inherited result field to be set. The assert only checks this when assertions are
     * enabled; otherwise a null result fails with a NullPointerException on the next line.
     */
    private Document getXMLDocument() {

        assert result != null;

        Document document = DocumentHelper.createDocument();
        IAtomContainerComparisonResult containerModel = result.getContainerModel();
        // The model stays locked from here until the finally block unlocks it. That block runs on
        // every exit, including an exception thrown part-way through the build, so a failed export
        // does not leave the model locked.
        containerModel.setLocked(true);

        try {
            Element root = document.addElement(Messages.DataResultDetailXMLExporter_RootElement);

            // add tag for whole job result
            DateFormat fmt = DateFormat.getDateTimeInstance();

            // Root attributes carry the comparison time, formatted with the default locale's
            // date-time format, and the elapsed time, formatted by TimeFormat.
            root.addAttribute(Messages.DataResultDetailXMLExporter_JobName, containerModel.getParent()
                    .getComparisonName());
            root.addAttribute(Messages.DataResultDetailXMLExporter_ComparisonTime,
                    fmt.format(containerModel.getParent().getComparisonTime()));
            root.addAttribute(Messages.DataResultDetailXMLExporter_JobId, containerModel.getParent().getJobId());
            root.addAttribute(Messages.DataResultDetailXMLExporter_ElapsedTime,
                    TimeFormat.formatElapsed(containerModel.getParent().getElapsedTime()));

            // add source model info
            Element source = root.addElement(Messages.DataResultDetailXMLExporter_SourceElement);
            // Source and target elements use the same attribute names: the database attribute
            // holds the container name and the table attribute holds the atom name.
            source.addAttribute(Messages.DataResultDetailXMLExporter_Name, containerModel.getParent()
                    .getSourceSystem().getAlias());
            source.addAttribute(Messages.DataResultDetailXMLExporter_DatabaseElement, containerModel.getSourceAtomContainerName());
            source.addAttribute(Messages.DataResultDetailXMLExporter_Owner, result.getModel().getSourceOwnerName());
            source.addAttribute(Messages.DataResultDetailXMLExporter_TableElement, result.getModel().getSourceAtomName());

            // add target model info
            Element target = root.addElement(Messages.DataResultDetailXMLExporter_TargetElement);
            target.addAttribute(Messages.DataResultDetailXMLExporter_Name, containerModel.getParent()
                    .getTargetSystem().getAlias());
            target.addAttribute(Messages.DataResultDetailXMLExporter_DatabaseElement, containerModel.getTargetAtomContainerName());
            target.addAttribute(Messages.DataResultDetailXMLExporter_Owner, result.getModel().getTargetOwnerName());
            target.addAttribute(Messages.DataResultDetailXMLExporter_TableElement, result.getModel().getTargetAtomName());

            // add info for result detail
            Element comparisonResult = root.addElement(Messages.DataResultDetailXMLExporter_ComparisonResultElement);
            // The four row counts are written as text through String.valueOf, so a null count
            // would appear as the text null rather than fail.
            comparisonResult.addAttribute(Messages.DataResultDetailXMLExporter_MatchedValues, String.valueOf(result.getModel()
                    .getMatchedRowCount()));
            comparisonResult.addAttribute(Messages.DataResultDetailXMLExporter_ValuesInSource, String.valueOf(result
                    .getModel().getLeftOnlyRowCount()));
            comparisonResult.addAttribute(Messages.DataResultDetailXMLExporter_ValuesInTarget, String.valueOf(result
                    .getModel().getRightOnlyRowCount()));
            comparisonResult.addAttribute(Messages.DataResultDetailXMLExporter_DifferentValues, String.valueOf(result
                    .getModel().getDifferentRowCount()));
            // Copies the column names into lists so addResultDetailElements can look them up by
            // column position.
            List<String> sourceNames = new ArrayList<>();
            List<String> targetNames = new ArrayList<>();
            for (String name : result.getModel().getSourceColumnNameList()) {
                sourceNames.add(name);
            }
            for (String name : result.getModel().getTargetColumnNameList()) {
                targetNames.add(name);
            }

            // iterate over the records and build the tags for each record
            int resultNo = 1;
            // Record numbers start at 1 and continue across every cache batch rather than
            // restarting in each one.
            Element results = comparisonResult.addElement(Messages.DataResultDetailXMLExporter_RecordsElement);
            AtomComparisonResultCacheIterator iterator = new AtomComparisonResultCacheIterator(result.getModel()
                    .getCacheHandler());
            // Each pass takes one batch of rows. resultNo advances by the batch size because the
            // callee only changes its own copy. For example, batches of 3 and 2 rows are numbered
            // 1 to 3 and 4 to 5.
            while (iterator.hasNext()) {
                Collection<IRowComparisonResult> rows = iterator.next();
                addResultDetailElements(results, rows, resultNo, sourceNames, targetNames);
                resultNo += rows.size();
            }
            return document;
        } finally {
            containerModel.setLocked(false);
        }
    }

    /**
     * resultNo is the number given to the first row of this batch and increases by one per row.
     */
    private void addResultDetailElements(Element parentElement, Collection<IRowComparisonResult> rows, int resultNo,
            List<String> sourceNames, List<String> targetNames) {
        for (IRowComparisonResult row : rows) {
            Element result = parentElement.addElement(Messages.DataResultDetailXMLExporter_RecordElement);
            result.addAttribute(Messages.DataResultDetailXMLExporter_RecordNumber, String.valueOf(resultNo));
            resultNo++;
            int idx = 0;
            for (IColumnComparisonResult column : row.getColumnComparisonResults()) {
                // A column is kept when it differs, when it is part of the comparison key, or when
                // matching columns are requested. With includeMatchingOption false, a matched
                // column outside the key is left out entirely.
                if ((includeMatchingOption && column.isMatched()) || (!column.isMatched())
                        || (column.isPartOfComparisonKey())) {
                    Element columnElement = result.addElement(Messages.DataResultDetailXMLExporter_ColumnElement);

                    Object sourceColumnValueToDisplay = column.getSourceColumnValueToDisplay();
                    Object targetColumnValueToDisplay = column.getTargetColumnValueToDisplay();

                    // This branch is reached only by a differing, non-key column when matches are
                    // excluded. If both of its display values are null, it still gets an empty
                    // column element but no source or target children.
                    if (sourceColumnValueToDisplay == null && targetColumnValueToDisplay == null
                            && !includeMatchingOption && !column.isPartOfComparisonKey()) {
                        // leave the column element without source and target values
                    } else {
                        Element sourceCol = columnElement.addElement(Messages.DataResultDetailXMLExporter_SourceElement);
                        // Names are fetched by column position, so each name list needs at least
                        // as many entries as the row has columns; otherwise get throws
                        // IndexOutOfBoundsException.
                        sourceCol.addAttribute(Messages.DataResultDetailXMLExporter_ColumnName, sourceNames.get(idx));
                        sourceCol.addAttribute(
                                Messages.DataResultDetailXMLExporter_ColumnValue,
                                sourceColumnValueToDisplay != null ? sourceColumnValueToDisplay.toString()
                                        : "");
                        Element targetCol = columnElement.addElement(Messages.DataResultDetailXMLExporter_TargetElement);
                        targetCol.addAttribute(Messages.DataResultDetailXMLExporter_ColumnName, targetNames.get(idx));
                        targetCol.addAttribute(
                                Messages.DataResultDetailXMLExporter_ColumnValue,
                                targetColumnValueToDisplay != null ? targetColumnValueToDisplay.toString()
                                        : "");
                    }
                }
                // keep the index aligned with the column name lists
                idx += 1;
            }
        }
    }
}
