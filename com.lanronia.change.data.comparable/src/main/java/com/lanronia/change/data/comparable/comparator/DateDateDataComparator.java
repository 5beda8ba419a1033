/*
 * Orders two java.sql.Date values with Date.compareTo and passes a Date through unchanged when
 * resolving. Both sides have the same type, so every value resolves whatever the length.
 * getDefault creates the shared instance on its first call.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.sql.Date;

public class DateDateDataComparator implements IDataComparable<Date, Date> {

    private static DateDateDataComparator comparable = null;

    public synchronized static DateDateDataComparator getDefault() {
        if ( comparable == null ) {
            comparable = new DateDateDataComparator();
        }
        return comparable;
    }

    @Override
    public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
        return true;
    }

    @Override
    public int compare( Date valueA, Date valueB ) throws UncomparableException {
        // canBeCompared returns true whatever its argument, so this guard does not throw as the
        // class stands.
        if ( !canBeCompared( false ) ) {
            throw new UncomparableException();
        }
        return valueA.compareTo( valueB );
    }

    @Override
    public boolean canBeResolved( Date rightValue, Integer length ) {
        // a java.sql.Date can always be resolved.
        return true;
    }

    @Override
    public Date formatValue( Date rightValue ) throws UnresolvableException {
        // Nothing to do here.
        return rightValue;
    }
}
