/*
 * Compares two Float values with Float.compareTo and passes a Float through unchanged when
 * resolving, so every value resolves whatever the length. getDefault creates one shared instance
 * on its first call.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

public class FloatFloatDataComparator implements IDataComparable<Float, Float> {

    private static FloatFloatDataComparator comparable = null;

    public synchronized static FloatFloatDataComparator getDefault() {
        if ( comparable == null ) {
            comparable = new FloatFloatDataComparator();
        }
        return comparable;
    }

    @Override
    public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
        return true;
    }

    @Override
    public int compare( Float valueA, Float valueB ) throws UncomparableException {
        if ( !canBeCompared( false ) ) {
            throw new UncomparableException();
        }
        // Float.compareTo places -0.0f below 0.0f and NaN above all numbers, which differs from
        // the < and == operators.
        return valueA.compareTo( valueB );
    }

    @Override
    public boolean canBeResolved( Float rightValue, Integer length ) {
        return true;
    }

    @Override
    public Float formatValue( Float rightValue ) throws UnresolvableException {
        return rightValue;
    }
}
