/*
 * Lays out the body of the schema comparison report in a Jasper design. For each job target it
 * adds an overview table group as a chapter, then one section group per compared object type
 * listing that type's objects. When sync DDL is enabled, it adds a further group of per-object DDL
 * diffs. Chapters start at the number passed in and rise by one per target; sections restart at 1
 * for each target and rise per type, so groups are added in chapter-then-section order. The two
 * constructor flags decide whether matching objects are listed and whether diff groups are built.
 */
package com.lanronia.change.schema.export.report.builder.comparison;

import com.lanronia.change.report.builder.AbstractCMReportBuilder;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.CMReportTableGroup;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.report.text.EReportTextStyle;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ESyncAction;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ISchemaComparisonResults;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ISchemaObjectComparisonResult;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JasperDesign;

public class SchemaCompareReportBuilder extends AbstractCMReportBuilder {
    /**
     * When false, objects whose sync action is NONE or RECREATE are left out of the type sections
     * and of the diffs.
     */
    private boolean includeMatchingOption;
    /**
     * Turns on the DDL diff groups and is also passed on to the overview and type table models.
     */
    private boolean includeSyncddl;
    public SchemaCompareReportBuilder(boolean includeMatchingOption, boolean includeSyncddl) {
        this.includeMatchingOption = includeMatchingOption;
        this.includeSyncddl = includeSyncddl;
    }

    protected void fillInDetails(JasperDesign design, Map<String, Object> params, 
                                 IReportJobInfo jobInfo, Color accentColor, 
                                 int nextChapter) throws JRException {
        
        // For example, nextChapter 3 with two targets produces chapters 3 and 4.
        int chapter = nextChapter;
        
        // For each target create an overview of the results 
        for(IReportJobSource target : jobInfo.getJobTargets()) {
            // The job results for every target must be ISchemaComparisonResults, or this cast
            // throws ClassCastException.
            ISchemaComparisonResults results = (ISchemaComparisonResults) jobInfo.getJobResults(target);
            
            String heading = Messages.RESULTS_GRID_TITLE;
            String sourceJobName = jobInfo.getJobSource().getName();
            String targetJobName = target.getName();
            double compareIndex = results.getCompareIndex();
            // The title pattern receives the source name, target name and compare index as
            // arguments 0, 1 and 2.
            heading = MessageFormat.format(heading, sourceJobName, targetJobName, compareIndex);
            
            // Add the target overview model 
            ICMReportTableModel targetOverviewTableModel = new SchemaOverviewResultsTableModel(jobInfo, target, chapter, includeSyncddl);
            // The overview group sits at level 1 with titles prefixed by the chapter number, such
            // as "3 - " followed by the heading or the target name.
            design.addGroup(new CMReportTableGroup(design, 
                                                   params,
                                                   targetOverviewTableModel, 
                                                   chapter + " - " + heading, //$NON-NLS-1$
                                                   chapter + " - " + targetJobName, //$NON-NLS-1$
                                                   1, 
                                                   EReportTextStyle.TEXT,
                                                   true,
                                                   accentColor));
            
            // Section numbering restarts at 1 for each target.
            int section = 1;
            for(String type : results.getComparedTypes()) {

                List<ISchemaObjectComparisonResult> comparedObjectResultsFiltered;
                // Without the matching option, a fresh filtered list is built so the results' own
                // list is never altered.
                if (!includeMatchingOption) {
                    comparedObjectResultsFiltered = new LinkedList<ISchemaObjectComparisonResult>();
                    for (ISchemaObjectComparisonResult comparedObjectResult : results.getComparedObjects(type)) {
                        if (!comparedObjectResult.getSyncAction().equals(ESyncAction.NONE) && 
                            !comparedObjectResult.getSyncAction().equals(ESyncAction.RECREATE)) {
                            comparedObjectResultsFiltered.add(comparedObjectResult);
                        }
                    }
                } else {
                    // With the matching option, the results' list is used as returned, including
                    // objects whose sync action is NONE or RECREATE.
                    comparedObjectResultsFiltered = results.getComparedObjects(type);
                }
                
                // Add a group for the object model to the report design
                SchemaObjectTypeCompareResultsTableModel tableModel = new SchemaObjectTypeCompareResultsTableModel(type,
                        comparedObjectResultsFiltered, jobInfo.getJobSource(), target, chapter, section, includeSyncddl, results.isAutosynchronize());
                
                String sectionHeading = Messages.RESULTS_GRID_TYPE_TITLE;
                sectionHeading = MessageFormat.format(sectionHeading, type, targetJobName);
                
                
                // Type sections are added at level 2, after the chapter's overview group.
                design.addGroup(new CMReportTableGroup(design, 
                                                       params,
                                                       tableModel, 
                                                       CMReportUtil.formatSection(chapter, section, -1) + sectionHeading,
                                                       CMReportUtil.formatSection(chapter, section, -1) + type, 
                                                       2, 
                                                       EReportTextStyle.TEXT,
                                                       true,
                                                       accentColor));
                
                if (includeSyncddl) {

                    SchemaCompareResultModel compareResultModel = new SchemaCompareResultModel();
                    compareResultModel.setSourceName(sourceJobName);
                    compareResultModel.setTargetName(targetJobName);
                    
                    // Add a report row for each object whose sync action is not NONE
                    for(ISchemaObjectComparisonResult objectResult : comparedObjectResultsFiltered) {
                        // Objects with sync action NONE get no diff row even when the matching
                        // option keeps them in the list. RECREATE objects reach this point only
                        // when matching objects are included.
                        if (objectResult.getSyncAction() == ESyncAction.NONE) {
                            continue;
                        }
                        
                        // The design's column width is passed as maxWidth, so each text side of
                        // the diff is half that width minus 40.
                        DDLDiffCMReportTableModel diffTableModel =  new DDLDiffCMReportTableModel(sourceJobName, 
                                                                                                  targetJobName, 
                                                                                                  objectResult,
                                                                                                  design.getColumnWidth());
                        
                        SchemaComparisonReportRow reportRow = new SchemaComparisonReportRow();
                        reportRow.setDiffCMReportTableModel(diffTableModel);
                        reportRow.setObjectComparisonResult(objectResult);
                        compareResultModel.addReportRow(reportRow);
                    }
                    

                    // init runs only after all rows are added. The group is added only when at
                    // least one row exists, so a type with no differing objects gets no DDL diff
                    // group.
                    compareResultModel.init();
                    if (compareResultModel.getReportRowsNumber() > 0) {

                        // Diff groups are added at level 3 in SQL text style, and they also carry
                        // the results' autosynchronize flag.
                        design.addGroup(new SchemaCompareReportGroup(design, 
                                                                 params,
                                                                 compareResultModel, 
                                                                 CMReportUtil.formatSection(chapter, section),
                                                                 CMReportUtil.formatSection(chapter, section), 
                                                                 3, 
                                                                 EReportTextStyle.SQLTEXT,
                                                                 false,
                                                                 accentColor,
                                                                 results.isAutosynchronize()));
                    }
                }
                // Advances per object type, whether or not a diff group was added.
                section++;
            }
            // Advances per target, so the next target's overview becomes the next chapter.
            chapter++;
        }
        
    }

    public String getSubtitle() {
        String reportSubTitle = Messages.SCHEMA_COMPARISON_REPORT;
        return reportSubTitle;
    }

    protected LinkedHashMap<String, String> getAdditionalJobInfoProperties(IReportJobInfo jobInfo) {
        return null;
    }
}
