/*
 * Compares a Double with a Float and converts between them. The outer class takes the Double
 * first; the nested class takes the Float first and reuses the outer compare with swapped
 * arguments and a negated result. A Double resolves to a Float only within the finite float range,
 * while a Float always resolves to a Double.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

public class DoubleFloatDataComparator implements IDataComparable<Double, Float> {

    private static DoubleFloatDataComparator comparable = null;

    public synchronized static DoubleFloatDataComparator getDefault() {
        if ( comparable == null ) {
            comparable = new DoubleFloatDataComparator();
        }
        return comparable;
    }

    public static class FloatDoubleDataComparator implements IDataComparable<Float, Double> {

        private static FloatDoubleDataComparator comparable = null;

        public synchronized static FloatDoubleDataComparator getDefault() {
            if ( comparable == null ) {
                comparable = new FloatDoubleDataComparator();
            }
            return comparable;
        }

        @Override
        public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
            return DoubleFloatDataComparator.getDefault().canBeCompared( allowMixedTypeComparisons );
        }

        @Override
        public int compare( Float valueA, Double valueB ) throws UncomparableException {
            if ( !canBeCompared( false ) ) {
                throw new UncomparableException();
            }
            return 0 - DoubleFloatDataComparator.getDefault().compare( valueB, valueA );
        }

        @Override
        public boolean canBeResolved( Float rightValue, Integer length ) {
            return true;
        }

        @Override
        public Double formatValue( Float rightValue ) throws UnresolvableException {
            // Widening keeps the float's binary value exactly, so 0.1f becomes 0.10000000149011612
            // here, whereas compare reads the same float as 0.1.
            return rightValue.doubleValue();
        }
    }

    @Override
    public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
        return true;
    }

    @Override
    public int compare( Double valueA, Float valueB ) throws UncomparableException {
        if ( !canBeCompared( false ) ) {
            throw new UncomparableException();
        }
        // The Float goes through its shortest decimal text rather than widening, so 0.1d against
        // 0.1f yields 0: 0.1f prints as 0.1, which parses back to 0.1d.
        return valueA.compareTo( new Double(valueB.toString()));
    }

    @Override
    public boolean canBeResolved( Double rightValue, Integer length ) {
        // NaN fails both comparisons and is therefore not resolvable.
        if ( (rightValue <= Float.MAX_VALUE) && (rightValue >= -Float.MAX_VALUE) ) {
            return true;
        }
        return false;
    }

    @Override
    public Float formatValue( Double rightValue ) throws UnresolvableException {
        // Narrowing rounds to the nearest float, so 0.1d becomes 0.1f and a very small magnitude
        // such as 1e-50 becomes 0.0f.
        return rightValue.floatValue();
    }
}
