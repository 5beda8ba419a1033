package com.lanronia.change.common.mapping.ui.component;

import org.eclipse.swt.SWT;

/**
 * Class representing a column to be displayed in a mapping page table
 * 
 */
public class MappingTableColumn {
    /**
     * One table column: header text, relative width, SWT style and the viewer property, which
     * defaults to the name.
     */
    private String name;

    private double width;

    private int style = SWT.NONE;

    private String property;

    /**
     * Constructor
     * 
     * @param name
     *            the name of the table column
     * @param width
     *            the relative width of the column, greater than 0 and at
     *            most 1
     */
    public MappingTableColumn(String name, double width) {
        if (name == null) {
            throw new IllegalArgumentException(
                    Messages.MappingTableColumn_NullColumnName);
        }
        this.name = name;

        // The width must be in (0, 1]. MappingTable multiplies it by 500, so 1 gives a 500 pixel
        // column.
        if (width <= 0 || width > 1) {
            throw new IllegalArgumentException(
                    Messages.MappingTableColumn_InvalidColumnWidth);
        }
        this.width = width;
        this.property = name;
    }

    /**
     * Constructor
     * 
     * @param name
     *            the name of the table column
     * @param width
     *            the relative width of the column, greater than 0 and at
     *            most 1
     * @param style
     *            the style of created column
     */
    public MappingTableColumn(String name, double width, int style) {
        this(name, width);
        this.style = style;
        // The property stays equal to the name; only the four-argument constructor sets a
        // different one.
        this.property = name;
    }

    /**
     * Constructor
     * 
     * @param name
     *            the name of the table column
     * @param property
     *            the property of the table column
     * @param width
     *            the relative width of the column, greater than 0 and at
     *            most 1
     * @param style
     *            the style of created column
     */
    public MappingTableColumn(String name, String property, double width,
            int style) {
        this(name, width, style);
        // Set after the chained constructors have set the property to the name. This lets the
        // header text differ from the property string that cell modifiers test.
        this.property = property;
    }

    public String getName() {
        return name;
    }

    public double getWidth() {
        return width;
    }

    public int getStyle() {
        return style;
    }

    /**
     * 
     * @return the property of this table column
     */
    public String getProperty() {
        return property;
    }
}
