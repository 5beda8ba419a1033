/*
 * Compares a Float with a Boolean by reading true as 1 and false as 0, and converts between the
 * two. The outer class takes the Float first. The nested class takes the Boolean first, calls the
 * outer compare with the arguments swapped and negates the result. A Float resolves to a Boolean
 * only when it is exactly 0 or 1.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

public class FloatBooleanDataComparator implements IDataComparable<Float, Boolean> {

    private static FloatBooleanDataComparator comparable = null;

    public synchronized static FloatBooleanDataComparator getDefault() {
        if ( comparable == null ) {
            comparable = new FloatBooleanDataComparator();
        }
        return comparable;
    }

    public static class BooleanFloatDataComparator implements IDataComparable<Boolean, Float> {

        private static BooleanFloatDataComparator comparable = null;

        public synchronized static BooleanFloatDataComparator getDefault() {
            if ( comparable == null ) {
                comparable = new BooleanFloatDataComparator();
            }
            return comparable;
        }

        @Override
        public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
            return FloatBooleanDataComparator.getDefault().canBeCompared( allowMixedTypeComparisons );
        }

        @Override
        public int compare( Boolean valueA, Float valueB ) throws UncomparableException {
            if ( !canBeCompared( false ) ) {
                throw new UncomparableException();
            }
            return 0 - FloatBooleanDataComparator.getDefault().compare( valueB, valueA );
        }

        @Override
        public boolean canBeResolved( Boolean rightValue, Integer length ) {
            return true;
        }

        @Override
        public Float formatValue( Boolean rightValue ) throws UnresolvableException {
            // The conditional yields a double, which the Float constructor narrows to exactly 1.0f
            // or 0.0f; a null Boolean throws NullPointerException on unboxing.
            return new Float(rightValue ? 1D : 0D);
        }
    }

    @Override
    public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
        return true;
    }

    @Override
    public int compare( Float valueA, Boolean valueB ) throws UncomparableException {
        if ( !canBeCompared( false ) ) {
            throw new UncomparableException();
        }
        // Float.compareTo orders NaN above every number, so NaN against false or true gives 1, and
        // 0.5f against true gives -1.
        return valueA.compareTo( new Float(valueB? 1: 0) );
    }

    @Override
    public boolean canBeResolved( Float rightValue, Integer length ) {
        // Float.equals compares bit patterns, so -0.0f is rejected along with 0.5f; the check
        // accepts the same two values that formatValue converts.
        if ( !rightValue.equals(new Float(1D)) && ! rightValue.equals(new Float(0D))) {
            return false;
        }
        return true;
    }

    @Override
    public Boolean formatValue( Float rightValue ) throws UnresolvableException {
        if(rightValue.equals(new Float(1D))) {
            return Boolean.TRUE;
        }
        
        if(rightValue.equals(new Float(0D))) {
            return Boolean.FALSE;
        }
        
        throw new UnresolvableException();
    }
}
