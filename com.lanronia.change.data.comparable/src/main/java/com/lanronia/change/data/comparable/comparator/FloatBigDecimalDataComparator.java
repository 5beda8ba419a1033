package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.math.BigDecimal;

public class FloatBigDecimalDataComparator implements IDataComparable<Float, BigDecimal> {

    private static FloatBigDecimalDataComparator comparable = null;

    public synchronized static FloatBigDecimalDataComparator getDefault() {
        if ( comparable == null ) {
            comparable = new FloatBigDecimalDataComparator();
        }
        return comparable;
    }

    public static class BigDecimalFloatDataComparator implements IDataComparable<BigDecimal, Float> {

        private static BigDecimalFloatDataComparator comparable = null;

        public synchronized static BigDecimalFloatDataComparator getDefault() {
            if ( comparable == null ) {
                comparable = new BigDecimalFloatDataComparator();
            }
            return comparable;
        }

        @Override
        public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
            return FloatBigDecimalDataComparator.getDefault().canBeCompared( allowMixedTypeComparisons );
        }

        @Override
        public int compare( BigDecimal valueA, Float valueB ) throws UncomparableException {
            if ( !canBeCompared( false ) ) {
                throw new UncomparableException();
            }
            // Arguments are swapped and the sign is flipped, so the result keeps this class's
            // argument order.
            return 0 - FloatBigDecimalDataComparator.getDefault().compare( valueB, valueA );
        }

        @Override
        public boolean canBeResolved( BigDecimal rightValue, Integer length ) {
            // Only magnitude is bounded. Nonzero values smaller than the smallest float pass and
            // round to 0 in formatValue.
            if ( rightValue.compareTo( new BigDecimal( Float.MAX_VALUE ) ) > 0 
                    || rightValue.compareTo( new BigDecimal( -Float.MAX_VALUE ) ) < 0 ) {
                return false;
            }
            return true;
        }

        @Override
        public Float formatValue( BigDecimal rightValue ) throws UnresolvableException {
            // Rounds to the nearest float, losing digits beyond float precision.
            return rightValue.floatValue();
        }
    }

    @Override
    public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
        return true;
    }

    @Override
    public int compare( Float valueA, BigDecimal valueB ) throws UncomparableException {
        if ( !canBeCompared( false ) ) {
            throw new UncomparableException();
        }

        int compareResult;
        try {
            // Float.toString keeps the short decimal form: 0.1f becomes BigDecimal "0.1" and
            // compares equal to new BigDecimal("0.1"), not to the exact
            // 0.100000001490116119384765625.
            compareResult = (new BigDecimal( valueA.toString() )).compareTo( valueB );
        } catch ( NumberFormatException nfEx ) {
            // Only NaN and Infinity fail to parse, because BigDecimal has no such values.
            if ( valueA.isNaN() ) {
                // There is no NaN in bigDecimal.
                // We'll just assume NaN is always greater than bigDecimal.
                compareResult = 1;
            } else if ( valueA.isInfinite() ) {
                // There is no Infinite in bigDecimal, either.
                // We find the sign of infinite value here.
                compareResult = (valueA.floatValue() > 0) ? 1 : -1;
            } else {
                throw new UncomparableException( nfEx );
            }
        }

        return compareResult;
    }

    @Override
    public boolean canBeResolved( Float rightValue, Integer length ) {
        // BigDecimal does not accept NaN or infinite.
        if ( rightValue.isNaN() || rightValue.isInfinite() ) {
            return false;
        }

        // The length is unboxed, so it must not be null. The float is converted the same way as
        // in formatValue: 0.1f has precision 1.
        if ( new BigDecimal( rightValue.toString() ).precision() > length ) {
            return false;
        }
        return true;
    }

    @Override
    public BigDecimal formatValue( Float rightValue ) throws UnresolvableException {
        // Convert Float value to BigDecimal. A null value becomes an empty string, which fails to parse. If parsing fails, throws an exception.
        try {
            // A null Float is turned into "", which BigDecimal rejects, so it ends up as
            // UnresolvableException.
            String rightValueStr = rightValue == null ? "" : rightValue.toString();
            return new BigDecimal( rightValueStr );
        } catch ( NumberFormatException nfEx ) {
            throw new UnresolvableException( nfEx );
        }
    }

}
