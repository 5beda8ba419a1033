package com.lanronia.change.report.text.util;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JTextArea;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyledDocument;
import javax.swing.text.View;

/**
 * Single class that will do text measurements for the report.
 */
public final class TextBlockMeasurer extends JTextArea 
{
    private static final long serialVersionUID = 2381495762203242371L;

    private static TextBlockMeasurer singleton = null;
    
    /**
     * Creates one shared instance on first use. Synchronized so concurrent first calls get the
     * same one. sizeText changes that instance's text, font and size, so every caller shares this
     * state.
     */
    public static synchronized TextBlockMeasurer getDefault()
    {
        if (singleton == null)
        {
            singleton = new TextBlockMeasurer();
        }

        return singleton;
    }

    /**
     * Only used internally to provide the methods that are needed to measure text.
     */
    private TextBlockMeasurer()
    {
        super();

        StyledDocument document = new DefaultStyledDocument();
        
        setDocument(document);
        // Wrapping at word boundaries makes the measured height count every wrapped line at the
        // given width.
        setLineWrap(true);
        setWrapStyleWord(true);
        setDropTarget(null);
    }
    
    /**
     * Lays out the text with the given font at the given width and returns its preferred height.
     *
     * @param text the text to measure
     * @param f the font to measure the text with
     * @param maxWidth the width to wrap the text at
     * @return the preferred height of the text, or 0 if it could not be measured
     */
    public int sizeText(String text, Font f, int maxWidth)
    {
        super.setText(text);
        super.setFont(f);
        
        setSize(maxWidth, 0);  // NOTE: This is necessary in order for width to be set correctly.
    
        int width = getWidth();
        
        /*
         * If the preferred width is 0 we should assume we haven't been rendered yet. In
         * that case we can't get any measuring so we set this one to be the max width.
         */
        if (width == 0)
        {
            width = maxWidth;
        }
        
        View v = getUI().getRootView(this);
        
        try
        {
            // The height is unbounded so the root view lays out all wrapped lines at this width.
            // Only its Y span is read back.
            v.setSize(width, Integer.MAX_VALUE);
            
            int preferredHeight = (int)v.getPreferredSpan(View.Y_AXIS);

            setPreferredSize(new Dimension(width, preferredHeight));
        }
        
        /*
         * Laying out some strings can throw an ArrayIndexOutOfBoundsException or
         * NullPointerException; those are swallowed and reported as a height of 0.
         */
        catch (ArrayIndexOutOfBoundsException e)
        {
            return 0;
        }
        catch (NullPointerException e)
        {
            return 0;
        }

        // This is the height stored by setPreferredSize above.
        return getPreferredSize().height;
    }
}
