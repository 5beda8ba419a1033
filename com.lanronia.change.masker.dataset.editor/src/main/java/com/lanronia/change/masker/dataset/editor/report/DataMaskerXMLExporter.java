/*
 * Builds the masking report as a dom4j XML tree and returns it either as a compact string or as a
 * pretty-printed file. getXMLDocument builds a root carrying job name, host, start time and
 * elapsed time. Under it come source and target children describing each connection and database,
 * then a result element. addResultElements and createNewElement fill that element's Results child
 * with one row per task entry. The tree is rebuilt on every call, so each output reads the current
 * result afresh, and every element and attribute name comes from Messages constants.
 */
package com.lanronia.change.masker.dataset.editor.report;

import com.lanronia.change.export.OutputType;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.masker.dataset.editor.utils.DatasetUtils;
import com.lanronia.change.util.TimeFormat;
import com.lanronia.dt.console.communication.dataobjects.TaskInfo;
import com.lanronia.dt.console.communication.dataobjects.taskchain.TaskChainTaskInstanceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class DataMaskerXMLExporter extends AbstractMaskerExporter {

  /* (non-Javadoc)
   * @see com.lanronia.change.masker.dataset.editor.report.AbstractMaskerExporter#getOutputType()
   */
  @Override
  public OutputType getOutputType() {
    return OutputType.XML;
  }

  /* (non-Javadoc)
   * @see com.lanronia.change.masker.dataset.editor.report.AbstractMaskerExporter#outputToString()
   */
  @Override
  public String outputToString() {
    // asXML gives an unindented serialisation; only outputToFile applies pretty printing.
    return getXMLDocument().asXML();

  }

  /* (non-Javadoc)
   * @see com.lanronia.change.masker.dataset.editor.report.AbstractMaskerExporter#outputToFile(java.lang.String, boolean)
   */
  @Override
  public File outputToFile(String path, boolean generateName) throws IOException {
    // Pretty printing indents nested elements and puts each one on its own line, making the saved
    // file readable.
    OutputFormat format = OutputFormat.createPrettyPrint();
    Document document = getXMLDocument();

    File outputFile = this.getFileFromPath(path, generateName);

    // Closing the writer in finally also closes the file stream it wraps, even when writing the
    // document fails.
    XMLWriter writer = new XMLWriter(new FileOutputStream(outputFile), format);
    try {
      writer.write(document);
    }
    finally {
      writer.close();
    }

    return outputFile;
  }

  /**
   * Requires a result to be set; the assert only fires when assertions are enabled, and otherwise
   * a null result fails at the first getter call with a NullPointerException.
   */
  private Document getXMLDocument() {

    assert this.result != null;

    // Create an XML Document and set the root element.

    Document document = DocumentHelper.createDocument();

    // Default date-time style for the root timestamp, unlike the SHORT/SHORT style used for each
    // result row.
    DateFormat fmt = DateFormat.getDateTimeInstance();

    // Set the Root element
    Element root = document.addElement(Messages.DataMaskerXMLExporter_RootElement);
    root.addAttribute(Messages.DataMaskerXMLExporter_JobId, this.result.getJobName());
    root.addAttribute(Messages.DataMaskerXMLExporter_Host, JasperExporter.getHostName());
    root.addAttribute(Messages.DataMaskerXMLExporter_MaskerTime, fmt.format(this.result
        .getStartTime()));
    root.addAttribute(Messages.DataMaskerXMLExporter_ElapsedTime,
        TimeFormat.formatElapsed(this.result.getElapsedTime()));

    // Set the source element
    Element source = root.addElement(Messages.DataMaskerXMLExporter_SourceElement);

    source.addAttribute(Messages.DataMaskerXMLExporter_Name, this.result.getSourceSystem()
        .getDataSource().getName());

    source.addAttribute(Messages.DataMaskerXMLExporter_Type, Messages.Masked_DataSource_Type);

    source.addAttribute(Messages.DataMaskerXMLExporter_Platform, this.result.getSourceSystem()
        .getServerType().getName());
    source.addAttribute(Messages.DataMaskerXMLExporter_Host, this.result.getSourceSystem()
        .getHostName());
    // Concatenating with an empty string turns the port value into text, since attributes are
    // added as strings.
    source.addAttribute(Messages.DataMaskerXMLExporter_Port, ""
        + this.result.getSourceSystem().getPort());
    source.addAttribute(Messages.DataMaskerXMLExporter_User, this.result.getSourceSystem()
        .getUserName());
    source.addAttribute(Messages.DataMaskerXMLExporter_Protocol, this.result.getSourceSystem()
        .getProtocol());
    source.addAttribute(Messages.DataMaskerXMLExporter_SourceDatabase, this.result
        .getSourceDatabase());

    // Set the target element
    Element target = root.addElement(Messages.DataMaskerXMLExporter_TargetElement);
    target.addAttribute(Messages.DataMaskerXMLExporter_Name, this.result.getTargetSystem().getAlias());
    target.addAttribute(Messages.DataMaskerXMLExporter_Type, Messages.Live_Database_Type);
    target.addAttribute(Messages.DataMaskerXMLExporter_Platform, this.result.getTargetSystem()
        .getServerType().getName());
    target.addAttribute(Messages.DataMaskerXMLExporter_Host, this.result.getTargetSystem()
        .getHostName());
    target.addAttribute(Messages.DataMaskerXMLExporter_Port, ""
        + this.result.getTargetSystem().getPort());
    target.addAttribute(Messages.DataMaskerXMLExporter_User, this.result.getTargetSystem()
        .getUserName());
    target.addAttribute(Messages.DataMaskerXMLExporter_Protocol, this.result.getTargetSystem()
        .getProtocol());
    target.addAttribute(Messages.DataMaskerXMLExporter_TargetDatabase, this.result.getTargetDatabase());

    // Set the rest of the element
    Element maskerResult = root.addElement(Messages.DataMaskerXMLExporter_MaskerResultElement);
    // The table count is taken from the size of the task mapping rather than counted from the
    // result rows added below.
    maskerResult.addAttribute(Messages.DataMaskerXMLExporter_NoTables, ""
        + this.result.getTaskMapping().size());

    addResultElements(maskerResult);

    return document;
  }

  /**
   * getResults is either a list of task entries, each turned into a row, or a single TaskInfo
   * giving one row; any other value leaves the Results element present but empty.
   */
  private void addResultElements(Element maskerResult) {
    Element resultElem;
    Object resultObj;
    resultElem = maskerResult.addElement(Messages.DataMaskerXMLExporter_ResultsElement);

    resultObj = this.result.getResults();

    if (resultObj instanceof ArrayList<?>) {
      ArrayList<?> list = (ArrayList<?>) resultObj;

      for (int i = 0; i < list.size(); i++) {
        createNewElement(resultElem, list.get(i));
      }
    }
    else if (resultObj instanceof TaskInfo) {
      createNewElement(resultElem, resultObj);
    }

  }

  /**
   * Null entries are skipped, but for any other entry a row element is added before the type
   * checks, so an entry of neither expected type still yields an empty row.
   */
  private void createNewElement(Element resultElem, Object obj) {
    if (obj != null) {
      DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT,
          DateFormat.SHORT);

      Element rowElem = resultElem.addElement(Messages.DataMaskerXMLExporter_RowElement);

      // Task chain entries are tested before plain TaskInfo and pass their task instance id to
      // getTaskName, while plain TaskInfo passes an empty string. In both branches the true flag
      // produces the source table name and false the target table name.
      if (obj instanceof TaskChainTaskInstanceInfo) {
        TaskInfo info = ((TaskChainTaskInstanceInfo) obj).getTaskInfo();
        rowElem.addAttribute(
            Messages.DataMaskerXMLExporter_SourceTableName,
            DatasetUtils.getTaskName(info.getTaskId(),
                ((TaskChainTaskInstanceInfo) obj).getTaskInstanceId(), true, this.result
                    .getTaskMapping()));

        rowElem.addAttribute(
            Messages.DataMaskerXMLExporter_TargetTableName,
            DatasetUtils.getTaskName(info.getTaskId(),
                ((TaskChainTaskInstanceInfo) obj).getTaskInstanceId(), false, this.result
                    .getTaskMapping()));
        rowElem.addAttribute(Messages.DataMaskerXMLExporter_Status, info.getStateAsString());
        rowElem.addAttribute(Messages.DataMaskerXMLExporter_StartTime,
            formatter.format(info.getStartTime()));
        // Elapsed time is end minus start in milliseconds. For example, a start of 1000 and an end
        // of 61000 give 60000, which is passed to formatElapsed; both times must be non-null.
        rowElem.addAttribute(
            Messages.DataMaskerXMLExporter_ElapsedTime,
            TimeFormat.formatElapsed(info.getEndTime().getTime()
                - info.getStartTime().getTime()));
      }
      else if (obj instanceof TaskInfo) {
        TaskInfo info = (TaskInfo) obj;
        rowElem.addAttribute(
            Messages.DataMaskerXMLExporter_SourceTableName,
            DatasetUtils.getTaskName(info.getTaskId(), "", true, this.result //$NON-NLS-1$
                .getTaskMapping()));
        rowElem.addAttribute(
            Messages.DataMaskerXMLExporter_TargetTableName,
            DatasetUtils.getTaskName(info.getTaskId(), "", false, this.result //$NON-NLS-1$
                .getTaskMapping()));
        rowElem.addAttribute(Messages.DataMaskerXMLExporter_Status, info.getStateAsString());
        rowElem.addAttribute(Messages.DataMaskerXMLExporter_StartTime,
            formatter.format(info.getStartTime()));
        rowElem.addAttribute(
            Messages.DataMaskerXMLExporter_ElapsedTime,
            TimeFormat.formatElapsed(info.getEndTime().getTime()
                - info.getStartTime().getTime()));
      }
    }
  }
}
