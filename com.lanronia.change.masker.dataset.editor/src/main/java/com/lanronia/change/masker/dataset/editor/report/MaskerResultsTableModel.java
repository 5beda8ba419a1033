/*
 * Supplies a one-row, three-column summary table for a masking job's results page: source
 * database, target database and the number of tables from the task mapping. The results are read
 * once in the constructor from the job's first target, and the chapter number is kept to build
 * link sections.
 */
package com.lanronia.change.masker.dataset.editor.report;

import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;

/**
 * The table model for the Datamasker Results Overview page
 */
class MaskerResultsTableModel extends AbstractCMReportTableModel {

    private DataMaskerResult results;
    private int chapter;
    private final IReportJobInfo jobInfo;

    /**
     * Expects at least one job target whose results are a DataMaskerResult; otherwise get(0) or
     * the cast throws.
     */
    public MaskerResultsTableModel(IReportJobInfo jobInfo, int pageInfo) {
        this.jobInfo = jobInfo;
        this.results = (DataMaskerResult) jobInfo
                .getJobResults(jobInfo.getJobTargets().get(0)); 
        this.chapter = pageInfo;
    }

    @Override
    public int getColumnCount() {
        // Source, target and number of tables
        return 3;
    }

    @Override
    public String getColumnFieldName(int columnIndex) {
        // Field names prefix the job source or target name with Source_ or Target_ so the two stay
        // distinct, while the count column reuses its display name.
        switch (columnIndex) {
            case 0:
                return new StringBuilder("Source_").append(jobInfo.getJobSource().getName()).toString(); //$NON-NLS-1$
            case 1:
            	assert(jobInfo.getJobTargets().size() == 1);
                return new StringBuilder("Target_").append(jobInfo.getJobTargets().get(0).getName()).toString(); //$NON-NLS-1$
            case 2:
            default:
                return this.getColumnName(columnIndex);
        }
    }

    @Override
    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:
            	return jobInfo.getJobSource().getName();
            case 1:
            	assert(jobInfo.getJobTargets().size() == 1);
            	return jobInfo.getJobTargets().get(0).getName();
            case 2:
                return Messages.Number_OfTables_Extracted;
            default:
                return ""; //$NON-NLS-1$
        }
    }

    @Override
    public ICMReportTableModel.EColumnType getColumnType(int columnIndex) {
        return ICMReportTableModel.EColumnType.STRING;
    }

    @Override
    public String getLinkToSection(int rowIndex, int columnIndex) {
        String sectionName = this.results.getSourceDatabase() + " - " //$NON-NLS-1$
                + this.results.getTargetDatabase();
        // Every link cell points to the same section, built from the chapter number and the source
        // and target database names joined by " - ".
        return CMReportUtil.formatSection(this.chapter, 1, -1) + sectionName;
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                return this.results.getSourceDatabase();
            case 1:
                return this.results.getTargetDatabase();
            case 2:
                // Returned as a string to match the STRING type that getColumnType reports for
                // every column.
                return "" + this.results.getTaskMapping().size(); //$NON-NLS-1$
            default:
                return ""; //$NON-NLS-1$
        }
    }

    @Override
    public boolean isLinkColumn(int column) {
        // Only the source and target columns link to the section; the table count column is plain
        // text.
        if (column == 0 || column == 1) {
            return true;
        }
        return false;
    }

    @Override
    public double getColumnWidth(int columnIndex) {
        switch (columnIndex) {
            // Index 2 falls through to the case below and shares its width of 50; all other
            // columns keep the parent's width.
            case 2:

            case 3:
                return 50;
            default:
                return super.getColumnWidth(columnIndex);
        }
    }

}
