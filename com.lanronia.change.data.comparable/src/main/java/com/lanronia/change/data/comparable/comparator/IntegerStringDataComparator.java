package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

/**
 * A data comparator used for comparing Integer and String objects. This class should be used
 * for persisted Integer values and their corresponding representative String values. In this
 * context, the String parameters are treated not like numbers, but as textual strings; that is,
 * the logic of this class assumes lexicographical ordering.
 * 
 * <p>If you wish to compare Integer properties against String properties meant to be treated as
 * a number, consider converting one of the properties.
 */
public class IntegerStringDataComparator
    implements IDataComparable<Integer, String>
{
    
    /*
     * A static instance of this class, to minimize instantiations.
     */
    private static IntegerStringDataComparator comparable = null;
    
    /**
     * Obtains an instance of IntegerStringDataComparator.
     */
    synchronized public static IntegerStringDataComparator getDefault()
    {
        // Created lazily on the first call. The method is synchronized, so concurrent first calls
        // cannot create two instances.
        if(comparable == null)
        {
            comparable = new IntegerStringDataComparator();
        }
        
        return comparable;
    }
     
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeCompared(boolean)
     */
    public boolean canBeCompared(boolean allowMixedTypeComparisons)
    {
        return true;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#compare(java.lang.Object,java.lang.Object)
     */
    public int compare(Integer valueA, String valueB)
        throws UncomparableException
    {
        if(!canBeCompared(false))
        {
            throw new UncomparableException();
        }
        
        // Compares text, not numbers. For example, 10 against "9" is negative because '1' sorts
        // before '9'. The result is a character difference, not only -1, 0 or 1.
        return valueA.toString().compareTo(valueB);
    }

    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
     */
    public boolean canBeResolved(Integer rightValue, Integer length)
    {
        // The length counts the minus sign. For example, -42 needs a length of at least 3.
        if(rightValue.toString().length() <= length.intValue())
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
     */
    public String formatValue(Integer rightValue) throws UnresolvableException
    {
        return rightValue.toString();
    }

    /**
     * Inner class for comparing String to Integer objects. Depending on the direction
     * of the matchup (i.e. IntegerStringDataComparator vs. StringIntegerDataComparator),
     * the logic for several of the methods is reversed by calling the compare()
     * method of the inverse class. 
     */
    public static class StringIntegerDataComparator
        implements IDataComparable<String, Integer>
    {
        /*
         * A static instance of this class, to minimize instantiations.
         */
        private static StringIntegerDataComparator comparable = null;
        
        /**
         * Obtains an instance of StringIntegerDataComparator.
         */
        synchronized public static StringIntegerDataComparator getDefault()
        {
            if(comparable == null)
            {
                comparable = new StringIntegerDataComparator();
            }
            
            return comparable;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeCompared(boolean)
         */

        public boolean canBeCompared(boolean allowMixedTypeComparisons)
        {
            // Delegates to the inverse class so both directions always agree on comparability.
            return IntegerStringDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#compare(java.lang.Object,java.lang.Object)
         */

        public int compare(String valueA, Integer valueB)
            throws UncomparableException
        {
            if(!canBeCompared(false))
            {
                throw new UncomparableException();
            }
            
            // Swaps the arguments and negates the result. For example, "9" against 10 gives
            // -("10".compareTo("9")), which is 8.
            return 0 - IntegerStringDataComparator.getDefault().compare(valueB, valueA);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
         */

        public boolean canBeResolved(String rightValue, Integer length)
        {    
            try
            {    
                // parseInt accepts an optional leading sign. It rejects empty text, null, spaces
                // and anything outside the int range, such as "2147483648". The length argument is
                // not used.
                Integer.parseInt(rightValue);
            }
            catch(NumberFormatException e)
            {
                return false;
            }
            
            return true;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
         */
        public Integer formatValue(String rightValue) throws UnresolvableException
        {
            // Bad input throws NumberFormatException rather than UnresolvableException, so callers
            // check canBeResolved() first.
            return Integer.parseInt(rightValue);
        }
    }
}
