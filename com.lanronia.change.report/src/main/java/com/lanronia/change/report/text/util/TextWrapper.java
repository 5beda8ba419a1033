package com.lanronia.change.report.text.util;

import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.FontMetrics;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class is used to compute where to break text lines
 */
public final class TextWrapper
{
    private TextWrapper()
    {
    }
    
    /**
     * Given a string and a maximum width, return a list of string subsets that can fit within that width.
     *
     * @param text The text to break up
     * @param style EReportTextStyle used to lookup the correct FontMetrics to check the width with.
     * @param maximumWidth maximum width for which to break up text
     * @return A list of text lines that have been broken up based on a maximum width
     */
    public static List<String> breakText(String text, EReportTextStyle style, int maximumWidth)
    {
        FontMetrics fm = EReportTextStyle.getFontMetrics(style);
        
        List<String> lines = new LinkedList<>();

        // Both \r and \n are delimiters, so \r\n counts as one break and empty lines are dropped.
        // Empty text gives an empty list.
        StringTokenizer st = new StringTokenizer(text, "\r\n");
        
        while (st.hasMoreTokens())
        {
            String longLine = st.nextToken();

            if (fm.stringWidth(longLine) <= maximumWidth)
            {
                lines.add(longLine);
            }
        
            else
            {
                // Grows a prefix one character at a time. Once its width exceeds maximumWidth,
                // that prefix less its last character becomes a line and scanning starts again on the rest.
                for (int i = 0; i <= longLine.length(); i++)
                {
                    String shortLine = longLine.substring(0, i);

                    if (fm.stringWidth(shortLine) > maximumWidth)
                    {
                        int cut = Math.max(i - 1, 1);

                        lines.add(shortLine.substring(0, cut));

                        longLine = longLine.substring(cut);

                        // Set to -1 so the loop increment restarts the scan at index 0 of the new
                        // remainder.
                        i = -1;
                    }
                }

                // An empty remainder adds no line.
                if (!"".equals(longLine))
                {
                    lines.add(longLine);
                }
            }
        }

        return lines;
    }

    public static void main( String args[] )
    {
        String s = "C:\\ORACLE\\PRODUCT\\10.1.0\\ORADATA\\ORASID\\CONTROL01.CTL, C:\\ORACLE\\PRODUCT\\10.1.0\\ORADATA\\ORASID\\CONTROL02.CTL, C:\\ORACLE\\PRODUCT\\10.1.0\\ORADATA\\ORASID\\CONTROL03.CTL";

        List<String> l = breakText(s, EReportTextStyle.SQLTEXT, 250);

        System.out.println(l.size());

        for (String ss: l)
        {
            System.out.println(ss);
        }
    }
}
