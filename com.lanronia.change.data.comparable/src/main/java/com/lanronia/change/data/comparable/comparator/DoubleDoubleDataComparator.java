/*
 * Compares two Double values with Double.compareTo and returns a Double unchanged when resolving,
 * so every value resolves whatever the length. getDefault creates one shared instance on its first
 * call.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

public class DoubleDoubleDataComparator implements IDataComparable<Double, Double> {

    private static DoubleDoubleDataComparator comparable = null;

    public synchronized static DoubleDoubleDataComparator getDefault() {
        if ( comparable == null ) {
            comparable = new DoubleDoubleDataComparator();
        }
        return comparable;
    }

    @Override
    public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
        return true;
    }

    @Override
    public int compare( Double valueA, Double valueB ) throws UncomparableException {
        if ( !canBeCompared( false ) ) {
            throw new UncomparableException();
        }
        // Double.compareTo puts -0.0 below 0.0 and NaN above all numbers and equal to itself,
        // unlike the == and < operators.
        return valueA.compareTo( valueB );
    }

    @Override
    public boolean canBeResolved( Double rightValue, Integer length ) {
        return true;
    }

    @Override
    public Double formatValue( Double rightValue ) throws UnresolvableException {
        return rightValue;
    }
}
