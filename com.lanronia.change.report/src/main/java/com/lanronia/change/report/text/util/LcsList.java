/*
 * Exposes two lists of strings to the inherited longest-common-subsequence logic through the four
 * size and element overrides; printDiff writes each entry of the inherited diff() to standard
 * output as its type, " >> ", then its value.
 */
package com.lanronia.change.report.text.util;

import java.util.List;

public class LcsList extends LongestCommonSubsequence<String>
{
    private List<String> x;
    private List<String> y;
    
    /**
     * Stores the given lists without copying them, so later changes to them are seen by the
     * accessors.
     */
    public LcsList(List<String> x, List<String> y)
    {
        this.x = x;
        this.y = y;
    }

    @Override
    protected int lengthOfX()
    {
        return x.size();
    }

    @Override
    protected int lengthOfY()
    {
        return y.size();
    }

    @Override
    protected String valueOfX(int index)
    {
        return x.get(index);
    }

    @Override
    protected String valueOfY(int index)
    {
        return y.get(index);
    }
    
    public void printDiff()
    {
        for (DiffEntry<String> entry : diff())
        {
            System.out.println(entry.getType() + " >> " + entry.getValue());
        }
    }
}
