/*
 * Runs a data-sync job over a table and column mapping model and hands that model to a new
 * DataSyncAlgorithm each time an algorithm is requested. isValid adds license checks to the
 * inherited ones. The auto-sync feature is always required, and the masking feature is also
 * required once any column asks for a masking rule other than NONE. The mapping is set once in the
 * constructor and is read by both the algorithm factory and the masking check.
 */
package com.lanronia.change.masker.sync.algorithm;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.masker.sync.algorithm.mapping.IColumnMapping;
import com.lanronia.change.masker.sync.algorithm.mapping.IMappingModel;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.comparison.framework.impl.AbstractChangeComparator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DataSyncExecutor extends AbstractChangeComparator<Object>  {

    private IMappingModel mapping = null;
    
    public DataSyncExecutor(ChangeJob job, IMappingModel modelMapping, IProgressMonitor monitor) {
        super(job, monitor);
        assert modelMapping != null;
        this.mapping = modelMapping;
    }

    protected int getComparisonType() {
        return 2;
    }

    @SuppressWarnings("unchecked")
    public IComparisonAlgorithm<Object> getComparisonAlgorithm() {
        // A fresh algorithm is built on each call, sharing this executor's mapping, comparison
        // callback and monitor.
        return new DataSyncAlgorithm(getComparison(),
                                     this.mapping,
                                     comparisonCallback, 
                                     this.monitor);
    }
    
    @Override
    public List<Status> isValid() {
        // The inherited statuses are copied into a new list so the license errors below can be
        // appended.
        List<Status> statuses = new ArrayList<Status>(super.isValid());

        if (!EditionManager.isAllowed(EFeature.DATA_AUTO_SYNC))
            statuses.add(new Status(IStatus.ERROR,
                    "com.lanronia.change.masker.sync",
                    -1,
                    Messages.DataSyncExecutor_InvalidLicenseLevel,
                    null));
        
        // The masking license matters only when the mapping actually masks some column.
        if (isMaskerJob() && !EditionManager.isAllowed(EFeature.DATA_MASKING)){
            statuses.add( new Status(IStatus.ERROR, 
                                     "com.lanronia.change.masker.sync", 
                                     -1, 
                                     Messages.DataSyncExecutor_InvalidLicenseLevelForMasking,
                                     null));
        }
                        
        return statuses;
    }

    /**
     * Scans every column of every table and returns true at the first masking type other than
     * NONE, so USE_DEFAULT also counts as masking. For example, with two tables whose first has
     * only NONE columns and whose second has one SHUFFLE column, the result is true. A null
     * mapping or an empty table list gives false.
     */
    private boolean isMaskerJob() {
        if (this.mapping == null)
            return false;

        List<ITableMapping> tableMappings = this.mapping.getTableMappings();
        for (ITableMapping aux : tableMappings) {
            List<IColumnMapping> columnMapping = aux.getColumnMapping();
            for (IColumnMapping columnMapping2 : columnMapping) {
                MaskingRuleType maskingType = columnMapping2.getMaskingType();
                if (!maskingType.equals(MaskingRuleType.NONE))
                    return true;
            }
        }
        return false;
    }
    
}
