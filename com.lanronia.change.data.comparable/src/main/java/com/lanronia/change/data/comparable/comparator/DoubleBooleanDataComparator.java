/*
 * Compares a Double with a Boolean by treating true as 1.0 and false as 0.0, and converts between
 * the two in both directions. The outer class takes the Double first. The nested class takes the
 * Boolean first, calls the outer compare with the arguments swapped and negates the result. A
 * Double resolves to a Boolean only when it is exactly 0.0 or 1.0.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

public class DoubleBooleanDataComparator implements IDataComparable<Double, Boolean> {

    private static DoubleBooleanDataComparator comparable = null;

    public synchronized static DoubleBooleanDataComparator getDefault() {
        if ( comparable == null ) {
            comparable = new DoubleBooleanDataComparator();
        }
        return comparable;
    }

    public static class BooleanDoubleDataComparator implements IDataComparable<Boolean, Double> {

        private static BooleanDoubleDataComparator comparable = null;

        public synchronized static BooleanDoubleDataComparator getDefault() {
            if ( comparable == null ) {
                comparable = new BooleanDoubleDataComparator();
            }
            return comparable;
        }

        @Override
        public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
            return DoubleBooleanDataComparator.getDefault().canBeCompared( allowMixedTypeComparisons );
        }

        @Override
        public int compare( Boolean valueA, Double valueB ) throws UncomparableException {
            if ( !canBeCompared( false ) ) {
                throw new UncomparableException();
            }
            // Swapping and negating keeps the sign right: true against 0.5 calls compare(0.5,
            // true), which gives -1, so this returns 1.
            return 0 - DoubleBooleanDataComparator.getDefault().compare( valueB, valueA );
        }

        @Override
        public boolean canBeResolved( Boolean rightValue, Integer length ) {
            return true;
        }

        @Override
        public Double formatValue( Boolean rightValue ) throws UnresolvableException {
            return new Double( rightValue ? 1D : 0D );
        }
    }

    @Override
    public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
        return true;
    }

    @Override
    public int compare( Double valueA, Boolean valueB ) throws UncomparableException {
        if ( !canBeCompared( false ) ) {
            throw new UncomparableException();
        }
        // Double.compareTo orders NaN above every number, so NaN against either Boolean gives 1.
        return valueA.compareTo( new Double(valueB? 1: 0) );
    }

    @Override
    public boolean canBeResolved( Double rightValue, Integer length ) {
        // Double.equals compares bit patterns, so -0.0 does not equal 0D and is rejected, as is
        // 0.5.
        if ( !rightValue.equals(0D) && ! rightValue.equals(1D)) {
            return false;
        }
        return true;
    }

    @Override
    public Boolean formatValue( Double rightValue ) throws UnresolvableException {
        if(rightValue.equals(0D)) {
            return Boolean.FALSE;
        }
        
        if(rightValue.equals(1D)) {
            return Boolean.TRUE;
        }
        
        throw new UnresolvableException();
    }
}
