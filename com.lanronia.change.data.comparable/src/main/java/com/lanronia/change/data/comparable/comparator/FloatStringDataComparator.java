/*
 * Compares a Float with a String as text and converts between them: Float to String via
 * Float.toString, String to Float by parsing. The nested class handles the String-first direction
 * by calling the outer compare with the arguments swapped and negating the answer. Each class
 * hands out one instance, created on the first call to its getDefault.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

public class FloatStringDataComparator implements IDataComparable<Float, String> {

    private static FloatStringDataComparator comparable = null;

    public synchronized static FloatStringDataComparator getDefault() {
        if ( comparable == null ) {
            comparable = new FloatStringDataComparator();
        }
        return comparable;
    }

    public static class StringFloatDataComparator implements IDataComparable<String, Float> {

        private static StringFloatDataComparator comparable = null;

        public synchronized static StringFloatDataComparator getDefault() {
            if ( comparable == null ) {
                comparable = new StringFloatDataComparator();
            }
            return comparable;
        }

        @Override
        public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
            return FloatStringDataComparator.getDefault().canBeCompared( allowMixedTypeComparisons );
        }

        @Override
        public int compare( String valueA, Float valueB ) throws UncomparableException {
            if ( !canBeCompared( false ) ) {
                throw new UncomparableException();
            }
            // Negation flips the character difference: "10" against 2.0f calls compare(2.0f,
            // "10"), which gives '2' - '1' = 1, so this returns -1.
            return 0 - FloatStringDataComparator.getDefault().compare( valueB, valueA );
        }

        @Override
        public boolean canBeResolved( String rightValue, Integer length ) {
            try {
                // Text beyond the float range, such as 1e50, parses to Infinity rather than
                // throwing, so it is accepted.
                Float.parseFloat(rightValue);
            } catch (NumberFormatException e) {
                return false;
            }
            return true;
        }

        @Override
        public Float formatValue( String rightValue ) throws UnresolvableException {
            return Float.parseFloat(rightValue);
        }
    }

    @Override
    public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
        return true;
    }

    @Override
    public int compare( Float valueA, String valueB ) throws UncomparableException {
        if ( !canBeCompared( false ) ) {
            throw new UncomparableException();
        }
        return String.valueOf(valueA).compareTo( valueB );
    }

    @Override
    public boolean canBeResolved( Float rightValue, Integer length ) {
        // The length must not be null since it is unboxed; 1.0E10f prints as 1.0E10, six
        // characters, which a length of 5 rejects.
        if ( rightValue.toString().length() > length ) {
            return false;
        }
        return true;
    }

    @Override
    public String formatValue( Float rightValue ) throws UnresolvableException {
        return rightValue.toString();
    }
}
