package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.math.BigDecimal;

public class DoubleBigDecimalDataComparator implements IDataComparable<Double, BigDecimal> {

    private static DoubleBigDecimalDataComparator comparable = null;

    public synchronized static DoubleBigDecimalDataComparator getDefault() {
        if ( comparable == null ) {
            comparable = new DoubleBigDecimalDataComparator();
        }
        return comparable;
    }

    public static class BigDecimalDoubleDataComparator implements IDataComparable<BigDecimal, Double> {

        private static BigDecimalDoubleDataComparator comparable = null;

        public synchronized static BigDecimalDoubleDataComparator getDefault() {
            if ( comparable == null ) {
                comparable = new BigDecimalDoubleDataComparator();
            }
            return comparable;
        }

        @Override
        public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
            return DoubleBigDecimalDataComparator.getDefault().canBeCompared( allowMixedTypeComparisons );
        }

        @Override
        public int compare( BigDecimal valueA, Double valueB ) throws UncomparableException {
            if ( !canBeCompared( false ) ) {
                throw new UncomparableException();
            }
            // Arguments are swapped and the sign is flipped, so the result keeps this class's
            // argument order.
            return 0 - DoubleBigDecimalDataComparator.getDefault().compare( valueB, valueA );
        }

        @Override
        public boolean canBeResolved( BigDecimal rightValue, Integer length ) {
            // The length argument is not used by this check.
            if ( (rightValue.precision() > new BigDecimal( Double.MAX_VALUE ).precision()) || 
                    (rightValue.precision() > new BigDecimal( Double.MIN_VALUE ).precision()) ) {
                return false;
            }
            return true;
        }

        @Override
        public Double formatValue( BigDecimal rightValue ) throws UnresolvableException {
            // Rounds to the nearest double; magnitudes beyond the double range become infinite.
            return rightValue.doubleValue();
        }
    }

    @Override
    public boolean canBeCompared( boolean allowMixedTypeComparisons ) {
        return true;
    }

    @Override
    public int compare( Double valueA, BigDecimal valueB ) throws UncomparableException {
        if ( !canBeCompared( false ) ) {
            throw new UncomparableException();
        }

        int compareResult;
        try {
            // Going through Double.toString keeps the short decimal form: 0.1 becomes BigDecimal
            // "0.1" and compares equal to new BigDecimal("0.1"). The binary expansion
            // 0.1000000000000000055511151231257827021181583404541015625 would compare greater.
            compareResult = (new BigDecimal( valueA.toString() )).compareTo( valueB );
        } catch ( NumberFormatException nfEx ) {
            // NaN and Infinity print as "NaN" and "Infinity", which BigDecimal rejects, so only
            // those two reach this branch.
            if ( valueA.isNaN() ) {
                // There is no NaN in bigDecimal.
                // We'll just assume NaN is always greater than bigDecimal.
                compareResult = 1;
            } else if ( valueA.isInfinite() ) {
                // There is no Infinite in bigDecimal, either.
                // We find the sign of infinite value here.
                compareResult = (valueA.doubleValue() > 0) ? 1 : -1;
            } else {
                throw new UncomparableException( nfEx );
            }
        }

        return compareResult;
    }

    @Override
    public boolean canBeResolved( Double rightValue, Integer length ) {
        // BigDecimal does not accept NaN or infinite.
        if ( rightValue.isNaN() || rightValue.isInfinite() ) {
            return false;
        }

        // The length is unboxed, so it must not be null. Precision counts the short decimal
        // form that formatValue produces: 0.1 has precision 1.
        if ( new BigDecimal( rightValue.toString() ).precision() > length ) {
            return false;
        }
        return true;
    }

    @Override
    public BigDecimal formatValue( Double rightValue ) throws UnresolvableException {
        // Convert Double value to BigDecimal. A null value becomes an empty string, which fails to parse. If parsing fails, throws an exception.
        try {
            // A null Double is turned into "", which BigDecimal rejects, so it ends up as
            // UnresolvableException.
            String rightValueStr = rightValue == null ? "" : rightValue.toString();
            return new BigDecimal( rightValueStr );
        } catch ( NumberFormatException nfEx ) {
            throw new UnresolvableException( nfEx );
        }
    }

}
