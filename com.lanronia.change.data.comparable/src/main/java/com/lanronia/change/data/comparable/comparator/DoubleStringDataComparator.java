/*
 * Compares a Double with a String by their text and converts between them: Double to String
 * through Double.toString, String to Double by parsing. The nested class serves the String-first
 * direction and reuses the outer compare with swapped arguments and a negated result. getDefault
 * on each class creates its one shared instance on the first call.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

public class DoubleStringDataComparator implements IDataComparable<Double, String> {

    private static DoubleStringDataComparator comparable = null;

    public synchronized static DoubleStringDataComparator getDefault() {
        if ( comparable == null ) {
            comparable = new DoubleStringDataComparator();
        }
        return comparable;
    }

    public static class StringDoubleDataComparator implements IDataComparable<String, Double> {

        private static StringDoubleDataComparator comparable = null;

        public synchronized static StringDoubleDataComparator getDefault() {
            if ( comparable == null ) {
                comparable = new StringDoubleDataComparator();
            }
            return comparable;
        }

        @Override
        public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
            return DoubleStringDataComparator.getDefault().canBeCompared( allowMixedTypeComparisons );
        }

        @Override
        public int compare( String valueA, Double valueB ) throws UncomparableException {
            if ( !canBeCompared( false ) ) {
                throw new UncomparableException();
            }
            return 0 - DoubleStringDataComparator.getDefault().compare( valueB, valueA );
        }

        @Override
        public boolean canBeResolved( String rightValue, Integer length ) {
            try {
                // Text such as 1e400 parses to Infinity without an exception, so it counts as
                // resolvable.
                Double.parseDouble(rightValue);
            } catch (NumberFormatException e) {
                return false;
            }
            return true;
        }

        @Override
        public Double formatValue( String rightValue ) throws UnresolvableException {
            // canBeResolved runs the same parse, so text it accepts parses here too; other text
            // throws NumberFormatException, not UnresolvableException.
            return Double.parseDouble(rightValue);
        }
    }

    @Override
    public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
        return true;
    }

    @Override
    public int compare( Double valueA, String valueB ) throws UncomparableException {
        if ( !canBeCompared( false ) ) {
            throw new UncomparableException();
        }
        // Ordering is by characters, not numeric value: 10.0 against "9" gives '1' - '9' = -8, so
        // 10.0 sorts below "9".
        return String.valueOf(valueA).compareTo( valueB );
    }

    @Override
    public boolean canBeResolved( Double rightValue, Integer length ) {
        // The length is unboxed and must not be null; 1.5 prints as 1.5, three characters, so a
        // length of 2 rejects it.
        if ( rightValue.toString().length() > length ) {
            return false;
        }
        return true;
    }

    @Override
    public String formatValue( Double rightValue ) throws UnresolvableException {
        return rightValue.toString();
    }
}
