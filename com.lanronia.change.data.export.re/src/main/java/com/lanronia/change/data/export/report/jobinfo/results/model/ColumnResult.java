package com.lanronia.change.data.export.report.jobinfo.results.model;

/**
 * Represents the data and display properties of a column result at the job info level.
 *
 */
public class ColumnResult
{
    private String source;
    private String target;
    private String sourceValue;
    private String targetValue;
    private boolean matched;
    /**
     * No field has a setter, so every value is fixed once the object is built.
     */
    private final boolean partOfComparisonKey;

    /**
     * @param source
     * @param target
     * @param sourceValue
     * @param targetValue
     * @param matched
     */
    public ColumnResult(String source, String target, String sourceValue, String targetValue, boolean matched, boolean partOfComparisonKey)
    {
        this.source = source;
        this.target = target;
        this.sourceValue = sourceValue;
        this.targetValue = targetValue;
        this.matched = matched;
        this.partOfComparisonKey = partOfComparisonKey;
    }

    /**
     * @return the source
     */
    public String getSource()
    {
        return source;
    }

    /**
     * @return the target
     */
    public String getTarget()
    {
        return target;
    }

    /**
     * @return the sourceValue
     */
    public String getSourceValue()
    {
        return sourceValue;
    }

    /**
     * @return the targetValue
     */
    public String getTargetValue()
    {
        return targetValue;
    }

    /**
     * @return the matched
     */
    public boolean isMatched()
    {
        return matched;
    }

    public boolean isPartOfComparisonKey()
    {
        return partOfComparisonKey;
    }

}
