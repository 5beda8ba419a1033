/*
 * Compares a DataTime holding a Timestamp against a bare Timestamp, and unwraps the DataTime into
 * its Timestamp when a value must be resolved. One shared instance comes from getDefault, created
 * on the first call; the class keeps no other state.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.comparable.IDataComparable;

import java.sql.Timestamp;

public class DataTimeTimestampDataComparator implements IDataComparable<DataTime<Timestamp>, Timestamp> {

    private static DataTimeTimestampDataComparator comparable = null;

    /**
     * Synchronized so that concurrent first calls cannot create two instances; every later call
     * returns the same object.
     */
    public synchronized static DataTimeTimestampDataComparator getDefault() {
        if ( comparable == null ) {
            comparable = new DataTimeTimestampDataComparator();
        }
        return comparable;
    }

    @Override
    public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
        // Data time values can always be compared.
        return true;
    }

    @Override
    public boolean canBeResolved( DataTime<Timestamp> rightValue, Integer length ) {
        // DataTime can always be resolved.
        return true;
    }

    @Override
    public int compare( DataTime<Timestamp> valueA, Timestamp valueB ) throws Exception {
        if ( !canBeCompared( false ) ) {
            throw new UncomparableException();
        }
        return valueA.getTime().compareTo( valueB );
    }

    @Override
    public Timestamp formatValue( DataTime<Timestamp> rightValue ) throws UnresolvableException {
        return rightValue.getTime();
    }
}
