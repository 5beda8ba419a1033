package com.lanronia.change.masker.dataset.editor.report;

import com.lanronia.change.export.impl.CSVRow;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.masker.dataset.editor.utils.DatasetUtils;
import com.lanronia.change.masker.ui.model.PublishedDatasourceIdentifier;
import com.lanronia.change.util.TimeFormat;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dt.console.communication.dataobjects.TaskInfo;
import com.lanronia.dt.console.communication.dataobjects.taskchain.TaskChainTaskInstanceInfo;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One-shot iterator over a masking result: each next() returns one CSV row and advances a fixed
 * sequence (overview, source, target, blank line, databases, table heading, one row per task,
 * end). Because iterator() returns this, the rows can be walked only once per instance.
 */
public class DataMaskerResultIterator implements Iterable<CSVRow>, Iterator<CSVRow> {

  /**
   * Declaration order matches the order rows are emitted; each do* method sets the following state
   * before returning.
   */
  private enum State {
    Overview, Source, Target, Newline, Databases, TablesHeading, Tables, End
  }

  private DataMaskerResult result = null;
  private int currentIndex = 0;
  private State state = State.Overview;

  /**
   * Constructs a new DataMaskerResultIterator over the given masking result.
   * 
   * @param res
   */
  public DataMaskerResultIterator(DataMaskerResult res) {
    this.result = res;
  }

  @Override
  public Iterator<CSVRow> iterator() {
    return this;
  }

  @Override
  public boolean hasNext() {
    // Only End stops iteration, so every state before it must move the state forward when its row
    // is produced.
    switch (state) {
    case End:
      return false;

    default:
      return true;
    }
  }

  @Override
  public CSVRow next() {
    switch (state) {
    case Overview:
      return this.doOverview();

    case Source:
      return this.doSource();

    case Target:
      return this.doTarget();

    case Newline:
      return this.doNewline();

    case Databases:
      return this.doDatabases();

    case TablesHeading:
      return this.doTablesHeading();

    case Tables:
      return this.doTables();

    case End:
    default:
      // Once End is reached next() yields null rather than throwing.
      return null;
    }
  }

  /**
   * Gets the overview section as a single CSV row.
   * 
   * @return the overview section as a single row.
   */
  private CSVRow doOverview() {
    CSVRow row = new CSVRow();
    // Long date with short time, unlike the short/short format used for the per-task start times.
    DateFormat format = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT);
    String time = format.format(this.result.getStartTime());

    row.addValue(MessageFormat.format(Messages.DataResultIterator_DS_Name,
        this.result.getJobName()));

    row.addValue(MessageFormat
        .format(Messages.DataMaskerResultIterator_Project, this.result.getProject()));

    row.addValue(MessageFormat.format(Messages.DataResultIterator_Host,
        JasperExporter.getHostName()));

    row.addValue(MessageFormat.format(Messages.DataResultIterator_DS_Time, time));

    row.addValue(MessageFormat.format(Messages.DataResultIterator_DS_Duration,
        TimeFormat.formatElapsed(this.result.getElapsedTime())));

    this.state = State.Source;

    return row;
  }

  /**
   * Gets the source system information as a single CSV row.
   * 
   * @return the source system information as a single row.
   */
  private CSVRow doSource() {
    CSVRow row = new CSVRow();

    PublishedDatasourceIdentifier source = this.result.getSourceSystem();

    // The source is a published data source, so its display name comes from the wrapped data
    // source, not from an alias as for the target.
    row.addValue(MessageFormat.format(Messages.DataResultIterator_DS_Source, source
        .getDataSource().getName()));

    row.addValue(MessageFormat.format(Messages.DataResultIterator_DS_Type,
        Messages.Masked_DataSource_Type));

    // The platform pattern takes two arguments: server type and server version.
    row.addValue(MessageFormat.format(Messages.DataResultIterator_DS_Platform,
        source.getServerType(), source.getServerVersion()));

    row.addValue(MessageFormat.format(Messages.DataResultIterator_Host, source.getHostName()));

    row.addValue(MessageFormat.format(Messages.DataResultIterator_DS_Port, source.getPort()));

    row.addValue(MessageFormat.format(Messages.DataResultIterator_DS_User, source.getUserName()));

    row.addValue(MessageFormat
        .format(Messages.DataResultIterator_DS_Protocol, source.getProtocol()));

    this.state = State.Target;

    return row;
  }

  /**
   * Gets the target system information as a single CSV row.
   * 
   * @return the target system information as a single row.
   */
  private CSVRow doTarget() {
    CSVRow row = new CSVRow();

    ServerIdentifier target = this.result.getTargetSystem();

    row.addValue(MessageFormat
        .format(Messages.DataResultIterator_DS_Target, target.getAlias()));

    row.addValue(MessageFormat.format(Messages.DataResultIterator_DS_Type,
        Messages.Live_Database_Type));

    row.addValue(MessageFormat.format(Messages.DataResultIterator_DS_Platform,
        target.getServerType(), target.getServerVersion()));

    row.addValue(MessageFormat.format(Messages.DataResultIterator_Host, target.getHostName()));

    row.addValue(MessageFormat.format(Messages.DataResultIterator_DS_Port, target.getPort()));

    row.addValue(MessageFormat.format(Messages.DataResultIterator_DS_User, target.getUserName()));

    row.addValue(MessageFormat
        .format(Messages.DataResultIterator_DS_Protocol, target.getProtocol()));

    this.state = State.Newline;

    return row;
  }

  /**
   * Creates an empty row to insert a newline in the CSV.
   * 
   * @return the empty row.
   */
  private CSVRow doNewline() {
    CSVRow row = new CSVRow();

    this.state = State.Databases;

    return row;
  }

  /**
   * Gets the masked database information as a single CSV row.
   * 
   * @return the masked database information as a single row.
   */
  private CSVRow doDatabases() {
    CSVRow row = new CSVRow();

    // Three pattern arguments: source database, target database and the number of entries in the
    // task mapping.
    row.addValue(MessageFormat.format(Messages.DataResultIterator_Databases,
        this.result.getSourceDatabase(), this.result.getTargetDatabase(), this.result
            .getTaskMapping().size()));

    this.state = State.TablesHeading;

    return row;
  }

  /**
   * Gets the tables heading as a single CSV row.
   * 
   * @return the tables heading as a single row
   */
  private CSVRow doTablesHeading() {
    CSVRow row = new CSVRow();

    // Column order here must match the value order written by createCSVRow.
    row.addValue(Messages.MaskerIterator_SourceTableName);
    row.addValue(Messages.MaskerIterator_TargetTableName);
    row.addValue(Messages.MaskerIterator_Status);
    row.addValue(Messages.MaskerIterator_StartTime);
    row.addValue(Messages.MaskerIterator_ElapsedTime);

    Object resultObj = this.result.getResults();
    if (resultObj instanceof ArrayList<?> && ((ArrayList<?>) resultObj).isEmpty()) {
      this.state = State.End;
    }
    else {
      this.state = State.Tables;
    }

    return row;
  }

  /**
   * Gets each of the tables, one-by-one, each as a single row. Objects returned by
   * result.getResults() may either be a TaskInfo or an ArrayList of task results.
   * 
   * @return one of the tables.
   */
  private CSVRow doTables() {
    CSVRow row = null;

    if (this.result != null) {
      Object resultObj = this.result.getResults();
      Object nextObj = null;

      // getResults() is either a list of task entries or a single TaskInfo; any other value (a
      // chain run's TaskProgress array) adds no row and ends the rows.
      if (resultObj instanceof ArrayList<?>) {
        nextObj = ((ArrayList<?>) resultObj).get(this.currentIndex);
        row = this.createCSVRow(nextObj);
      }
      else if (resultObj instanceof TaskInfo) {
        row = this.createCSVRow(resultObj);
      }

      // If we have reached the end of the rows, set the state to End;
      // otherwise,
      // we are still in tables

      if (resultObj instanceof ArrayList<?>) {
        // createCSVRow has already advanced currentIndex, so this compares the count of rows
        // emitted with the list size; for a list of 3, the third call leaves currentIndex at 3 and
        // switches to End.
        int size = ((ArrayList<?>) resultObj).size();
        if (size > this.currentIndex) {
          this.state = State.Tables;
        }
        else {
          this.state = State.End;
        }
      }
      else if (resultObj instanceof TaskInfo) {
        // currentIndex is already past 0 here, so a single TaskInfo always yields exactly one
        // table row before End.
        if (this.currentIndex == 0) {
          this.state = State.Tables;
        }
        else {
          this.state = State.End;
        }
      }
      else {
        this.state = State.End;
      }

    }
    return row;
  }

  /**
   * Builds one table row and always advances currentIndex, even when obj matches neither type and
   * the row stays empty.
   */
  private CSVRow createCSVRow(Object obj) {
    CSVRow row = new CSVRow();
    DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT,
        DateFormat.SHORT);

    if (obj instanceof TaskChainTaskInstanceInfo) {
      TaskInfo info = ((TaskChainTaskInstanceInfo) obj).getTaskInfo();

      // true selects the source-table name and false the target-table name, matching the heading
      // order; chain entries pass their instance id.
      row.addValue(DatasetUtils.getTaskName(info.getTaskId(),
          ((TaskChainTaskInstanceInfo) obj).getTaskInstanceId(), true, this.result
              .getTaskMapping()));
      row.addValue(DatasetUtils.getTaskName(info.getTaskId(),
          ((TaskChainTaskInstanceInfo) obj).getTaskInstanceId(), false, this.result
              .getTaskMapping()));
      row.addValue(info.getStateAsString());
      row.addValue(formatter.format(info.getStartTime()));
      // Elapsed time is end minus start in milliseconds, e.g. a 10:00:00 start and a 10:02:30 end
      // gives 150000.
      row.addValue(TimeFormat.formatElapsed(info.getEndTime().getTime()
          - info.getStartTime().getTime()));

    }
    else if (obj instanceof TaskInfo) {
      TaskInfo info = (TaskInfo) obj;
      // A plain TaskInfo has no task instance id, so an empty one is passed.
      row.addValue(DatasetUtils.getTaskName(info.getTaskId(), "", true, this.result
          .getTaskMapping()));
      row.addValue(DatasetUtils.getTaskName(info.getTaskId(), "", false, this.result
          .getTaskMapping()));
      row.addValue(info.getStateAsString());
      row.addValue(formatter.format(info.getStartTime()));
      row.addValue(TimeFormat.formatElapsed(info.getEndTime().getTime()
          - info.getStartTime().getTime()));
    }

    this.currentIndex++;
    return row;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
