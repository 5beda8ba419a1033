/*
 * Builds the report job info for one batch of comparison result IDs. It reads the comparison job
 * and its source from the version, then for each comparison result in the batch creates a report
 * source for that result's target and a results object whose objects are grouped by type name.
 * These target sources double as lookup keys, so getJobResults works with the sources that
 * getJobTargets returns. The remaining getters read from the version or the comparison job.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.IReportJobResult;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.DefaultSchemaComparisonResults;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.DefaultSchemaObjectComparisonResult;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ISchemaObjectComparisonResult;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchemaCompareJobInfo implements IReportJobInfo {

    private SchemaComparisonVersion             version;
    /**
     * Maps each comparison result to the result IDs chosen for this report; only those IDs are
     * exported, not the whole result.
     */
    private Map<SchemaComparisonResult, List<Long>> resultIDMap;
    /**
     * Keyed by the target source built for each result; two results whose target sources are equal
     * leave only the later one, and target order follows the hash map's iteration order.
     */
    private Map<IReportJobSource, IReportJobResult> jobResults = new HashMap<IReportJobSource, IReportJobResult>();
    private SchemaComparisonJob comparisonJob;
    private IReportJobSource                    jobSource;
    private boolean includeSyncDDL;
    
    public SchemaCompareJobInfo(SchemaComparisonVersion version, Map<SchemaComparisonResult, List<Long>> resultIDMap, boolean includeSyncDDL) {
        this.version = version;
        this.resultIDMap = resultIDMap;
        this.includeSyncDDL = includeSyncDDL;
        // setUpJobInfo is protected and runs from the constructor, so an override runs before a
        // subclass's own field initializers.
        setUpJobInfo();
    }

    protected void setUpJobInfo() {
        comparisonJob = version.getChangeJobResultDetail().getSchemaComparisonJob();
        ChangeJobItem<?> sourceItem = comparisonJob.getSourceItem();
        jobSource = SchemaFactoryReportJobSource.INSTANCE.createJobSource(sourceItem);
        createJobResults();
    }
    
    private void createJobResults() {
        // The autosynchronize flag is read once from the version and passed to every target's
        // results.
        boolean isAutosync = version.getJobSynchronizationType() == EnumSynchronizationType.AUTOMATIC;
        for(SchemaComparisonResult result : resultIDMap.keySet()) {
            List<Long> resultIDs = resultIDMap.get(result);
            IReportJobSource jobSource = SchemaFactoryReportJobSource.INSTANCE.createJobSource(result.getTarget());
            IReportJobResult jobResult = new DefaultSchemaComparisonResults(result, getComparedObjects(result, resultIDs), isAutosync);
            jobResults.put(jobSource, jobResult);
        }
        
    }
    
    /**
     * Groups result IDs by type name and keeps their order within each type; for example, IDs 1,
     * 2, 3 of types TABLE, VIEW, TABLE give TABLE with 1 and 3 and VIEW with 2.
     */
    private Map<String, List<ISchemaObjectComparisonResult>> getComparedObjects(SchemaComparisonResult result, List<Long> resultIDs) {
        Map<String, List<ISchemaObjectComparisonResult>> map = new HashMap<String, List<ISchemaObjectComparisonResult>>();
        for(Long resultID : resultIDs) {
            String type = getTypeName(result, resultID);
            List<ISchemaObjectComparisonResult> list = map.get(type);
            if(list == null) {
                list = new ArrayList<ISchemaObjectComparisonResult>();
                map.put(type, list);
            }
            list.add(new DefaultSchemaObjectComparisonResult(result, resultID, includeSyncDDL));
        }
        return map;
    }
    
    /**
     * The type comes from the source object ID when one is present, otherwise from the target
     * object ID, so an object that exists only on the target is still grouped.
     */
    private String getTypeName(SchemaComparisonResult result, Long resultID) {
        AlterResultInfo info = result.getAlterRepository().getAlterResultInfo(resultID);
        return info.getSourceObjectID() != null ? info.getSourceObjectID().getType_().getName() :
            info.getTargetObjectID().getType_().getName();
    }

    public long getElapsedTimeInMilliseconds() {
        return version.getRunElapsedTime();
    }

    public Date getExecutionTime() {
        return version.getRunDate();
    }
    
    public String getJobHost() {
        return JasperExporter.getHostName();
    }

    public String getJobName() {
        return comparisonJob.getName();
    }

    public String getJobTypeName() {
        return Messages.SchemaCompareJobInfo_SCHEMA_COMPARISON_JOB;
    }

    public String getProject() {
        return comparisonJob.getProject();
    }

    public String getJobNotes() {
        return comparisonJob.getDescription();
    }
    
    /**
     * Expects one of the keys returned by getJobTargets; a source equal to none of them yields
     * null.
     */
    public IReportJobResult getJobResults(IReportJobSource target) {
        return jobResults.get(target);
    }

    public IReportJobSource getJobSource() {
        return jobSource;
    }

    /**
     * Returns a fresh list on each call, so changing it does not alter the stored results.
     */
    public List<IReportJobSource> getJobTargets() {
        return new ArrayList<IReportJobSource>(jobResults.keySet());
    }
    
    public String getVersionName() {
        return ""; //$NON-NLS-1$
    }
}
