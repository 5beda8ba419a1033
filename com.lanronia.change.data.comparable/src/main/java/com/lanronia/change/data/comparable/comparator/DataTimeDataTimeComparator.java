package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.comparable.IDataComparable;

/**
 * Comparator for DataTime values of the same type.
 */
public class DataTimeDataTimeComparator implements IDataComparable<DataTime, DataTime> {
    
    /**
     * Raw-typed delegate that compares the unwrapped values; its own canBeCompared(false) decides
     * whether compare may run.
     */
    private IDataComparable comparator;

    public DataTimeDataTimeComparator(IDataComparable comparator){
        this.comparator = comparator;
    }
    
    @Override
    public boolean canBeCompared(boolean allowMixedTypeComparisons) {
        // Data time values can always be compared.
        return true;
    }

    @Override
    public int compare(DataTime valueA, DataTime valueB) throws Exception {
        // Only the delegate's answer matters here, because this class's canBeCompared always
        // returns true.
        if (!comparator.canBeCompared(false)) {
            throw new UncomparableException();
        }
        
        // Both wrappers are unwrapped with getTime() before the delegate compares them.
        return comparator.compare(valueA.getTime(), valueB.getTime());
    }

    @Override
    public boolean canBeResolved(DataTime rightValue, Integer length) {
        // DataTime can always be resolved.
        return true;
    }

    @Override
    public DataTime formatValue(DataTime rightValue) throws UnresolvableException {
        // Nothing to do here.
        return rightValue;
    }
}
