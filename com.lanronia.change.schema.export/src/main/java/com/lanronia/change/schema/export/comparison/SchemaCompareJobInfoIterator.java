/*
 * Splits a stream of comparison result and result ID pairs into job infos, one per batch of at
 * most the configured number of objects, so a large comparison is reported in several parts.
 * hasNext fills the next batch at most once between next calls, and next wraps that batch in a
 * SchemaCompareJobInfo.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.impl.ReportJobInfoIterator;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.preferences.util.PreferencesUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.export.report.builder.comparison.ReportResultsIterator;
import com.lanronia.dbobject.facilities.utils.change.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class SchemaCompareJobInfoIterator extends ReportJobInfoIterator {

    private SchemaComparisonVersion version;
    private ReportResultsIterator iterator;
    private Map<SchemaComparisonResult, List<Long>> resultIDMap;
    private boolean hasNext;
    /**
     * Guards against loading twice: once hasNext has filled a batch, further hasNext calls reuse
     * it until next consumes it.
     */
    private boolean hasNextWasCalled;
    
    public SchemaCompareJobInfoIterator(SchemaComparisonVersion version, ReportResultsIterator iterator) {
        this.version = version;
        this.iterator = iterator;
    }

    public boolean hasNext() {
        if(!hasNextWasCalled) {
            nextResultIDMap();
        }
        hasNextWasCalled = true;
        hasNext = !resultIDMap.isEmpty();
        return hasNext;
    }

    public IReportJobInfo next() {
        if(!hasNextWasCalled) {
            hasNext();
        }
        hasNextWasCalled = false;
        if(hasNext) {
            // The sync DDL preference is read again for each batch.
            boolean includeSyncddl = PreferencesUtil.getIncludeOption("include.sync.ddl");
            return new SchemaCompareJobInfo(version, resultIDMap, includeSyncddl);
        }
        // Reached when the current batch is empty.
        throw new NoSuchElementException();
    }

    private void nextResultIDMap() {
        resultIDMap = new HashMap<SchemaComparisonResult, List<Long>>();
        int index = 0;
        // Only non-null pairs count toward the limit. With a limit of 100 and 250 pairs, the
        // batches hold 100, 100 and 50 IDs, after which an empty map ends the iteration; a limit
        // of zero or less gives an empty first batch.
        int maxNumberOfObjects = PreferencesUtil.getIntValueOption("number.of.objects.for.report");
        while (iterator.hasNext() && index < maxNumberOfObjects) {
            Pair<SchemaComparisonResult, Long> pair = iterator.next();
            if (pair != null) {
                List<Long> resultIDs = resultIDMap.get(pair.first());
                if (resultIDs == null) {
                    resultIDs = new ArrayList<Long>();
                    resultIDMap.put(pair.first(), resultIDs);
                }
                resultIDs.add(pair.second());
                index++;
            }
        }
    }
}
