/*
 * Builds the overview table of a schema comparison report: one row per compared object type, taken
 * from the comparison results of one job target. The columns count objects only in the source,
 * matched, different and only in the target, plus sync failures in autosynchronize mode. Row
 * count, column count, headers and cell values are worked out on every call from the results
 * object fetched in the constructor. When the comparison did not end as DONE, or compared no
 * types, the table collapses to one column whose header carries the status or a notice.
 */
package com.lanronia.change.schema.export.report.builder.comparison;

import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ISchemaComparisonResults;

import java.text.MessageFormat;

/**
 * Table model that provides the schema comparison overview data.
 *
 */
public class SchemaOverviewResultsTableModel extends AbstractCMReportTableModel {
  /**
   * Chapter number passed to CMReportUtil.formatSection as the first part of each row's link
   * target.
   */
  private int chapter;
  private ISchemaComparisonResults results;
  /**
   * When false, getLinkToSection returns null for every cell.
   */
  private boolean addLink;

  public SchemaOverviewResultsTableModel( IReportJobInfo jobInfo, IReportJobSource target, int chapter,
      boolean addLink ) {
    this.chapter = chapter;
    // The cast throws ClassCastException if the job's result for this target is not an
    // ISchemaComparisonResults.
    results = (ISchemaComparisonResults) jobInfo.getJobResults( target );
    this.addLink = addLink;
  }

  @Override
  public int getColumnCount() {
    // Example: status DONE, three compared types and autosynchronize on give 6 columns; a status
    // other than DONE, or DONE with no types, gives 1.
    if( comparisonEndedSuccessfully() && getRowCount() > 0 ) {
      if( results.isAutosynchronize() ) {
        return 6; // in autosynchronize mode, add the sync failures column to the tables
      }
      return 5;
    }
    return 1;
  }

  @Override
  public String getColumnName( int columnIndex ) {
    // The first column's header is the status literal when the comparison did not end as DONE, a
    // nothing-to-compare notice when no types were compared, and otherwise the type header.
    if( columnIndex == 0 )
      return !comparisonEndedSuccessfully() ? results.getComparisonStatus().getLiteral() :
          getRowCount() == 0 ? Messages.NOTHING_TO_COMPARE : Messages.TYPE;
    if( columnIndex == 1 )
      return Messages.ONLY_IN_SOURCE;
    if( columnIndex == 2 )
      return Messages.MATCHED;
    if( columnIndex == 3 )
      return Messages.DIFFERENT;
    if( columnIndex == 4 )
      return Messages.ONLY_IN_TARGET;
    if( columnIndex == 5 )
      return Messages.SchemaOverviewResultsTableModel_SYNC_FAILURES;
    // Any index outside 0 to 5 throws, so callers must stay below getColumnCount.
    throw new RuntimeException( MessageFormat.format( Messages.COLUMN_INDEX_ERROR, columnIndex ) );
  }

  @Override
  public ICMReportTableModel.EColumnType getColumnType( int columnIndex ) {
    // Column 0 holds the type name; every other column holds a count.
    return columnIndex == 0 ? ICMReportTableModel.EColumnType.STRING : ICMReportTableModel.EColumnType.INTEGER;
  }

  public String getLinkToSection( int rowIndex, int columnIndex ) {
    if( !addLink ) {
      return null;
    }
    if( columnIndex == 0 && comparisonEndedSuccessfully() && getRowCount() > 0 ) {
      String type = results.getComparedTypes().get( rowIndex );
      // Row 0 in chapter 3 yields the section built from 3, 1 and -1, followed by the type name,
      // so section numbers start at one while rows start at zero.
      return CMReportUtil.formatSection( chapter, rowIndex + 1, -1 ) + type;
    }

    return null;
  }

  public int getRowCount() {
    return results.getComparedTypes().size();

  }

  public Object getValueAt( int rowIndex, int columnIndex ) {
    // Column 0 falls back to an empty string when the comparison did not end as DONE; columns 1 to
    // 5 always look up the type at rowIndex, so they need a valid row.
    if( columnIndex == 0 )
      return comparisonEndedSuccessfully() && getRowCount() != 0 ? results.getComparedTypes().get( rowIndex ) : ""; //$NON-NLS-1$
    if( columnIndex == 1 )
      return results.getOnlyInSourceCount( results.getComparedTypes().get( rowIndex ) );
    if( columnIndex == 2 )
      return results.getMatchedCount( results.getComparedTypes().get( rowIndex ) );
    if( columnIndex == 3 )
      return results.getDidNotMatchCount( results.getComparedTypes().get( rowIndex ) );
    if( columnIndex == 4 )
      return results.getOnlyInTargetCount( results.getComparedTypes().get( rowIndex ) );
    if( columnIndex == 5 ) {
      return results.getSyncFailureCount( results.getComparedTypes().get( rowIndex ) );
    }
    throw new RuntimeException( MessageFormat.format( Messages.COLUMN_INDEX_ERROR, columnIndex ) );
  }

  public boolean isLinkColumn( int columnIndex ) {
    // Unlike getLinkToSection, this checks neither the row count nor addLink, so column 0 is a
    // link column whenever the status is DONE.
    if( columnIndex == 0 && comparisonEndedSuccessfully() ) {
      return true;
    }
    return false;
  }

  /**
   * Only the DONE status counts as success; every other status switches the table to its
   * one-column form.
   */
  private boolean comparisonEndedSuccessfully() {
    if( results.getComparisonStatus() == EnumSchemaComparisonStatus.DONE ) {
      return true;
    }
    return false;
  }

}
