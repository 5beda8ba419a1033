/*
 * Lists the kinds of resource file, each with an int code, a localized display name, a base
 * directory name taken from Messages, and a file extension. getDirectory builds the relative
 * folder path by placing that base directory under a parent folder chosen by the int code, so
 * codes and parent folders must stay in step.
 */
package com.lanronia.change.common.jobs.model;

import java.io.File;

public enum EnumResourceExtension
{
    /**
     * INI passes an empty directory, so getDirectory returns an empty string for it.
     */
    INI(0, Messages.EnumResourceExtension_Version, "", "ini"), //$NON-NLS-1$ //$NON-NLS-2$
    DSD(1, Messages.EnumResourceExtension_DataSource, Messages.EnumResourceExtension_DataSource, "dsd"), //$NON-NLS-1$
    SCO(2, Messages.EnumResourceExtension_SchemaCustomOption, Messages.EnumResourceExtension_Schema, "sco"), //$NON-NLS-1$
    CAJ(3, Messages.EnumResourceExtension_ConfigArchiveJob, Messages.EnumResourceExtension_Config, "caj"), //$NON-NLS-1$
    SAJ(4, Messages.EnumResourceExtension_SchemaArchiveJob, Messages.EnumResourceExtension_Schema, "saj"), //$NON-NLS-1$
    CSO(5, Messages.EnumResourceExtension_ConfigStandard, Messages.EnumResourceExtension_Config, "cso"), //$NON-NLS-1$
    DCJ(6, Messages.EnumResourceExtension_DataComparisonJob, Messages.EnumResourceExtension_Data, "dcj"), //$NON-NLS-1$
    SCJ(7, Messages.EnumResourceExtension_SchemaComparisonJob, Messages.EnumResourceExtension_Schema, "scj"), //$NON-NLS-1$
    CCJ(8, Messages.EnumResourceExtension_ConfigComparisonJob, Messages.EnumResourceExtension_Config, "ccj"); //$NON-NLS-1$

    private final int value;

    private final String name;

    /**
     * Base folder name only; getDirectory adds any parent folder.
     */
    private final String directory;

    private final String extension;

    private EnumResourceExtension(int value, String name, String directory, String extension)
    {
        this.value = value;
        this.name = name;
        this.directory = directory;
        this.extension = extension;
    }

    public int getValue()
    {
        return value;
    }

    public String getName()
    {
        return name;
    }

    public String getDirectory()
    {
        String result;
        // The switch reads the int code rather than the constant: SCO (2) gives the CustomOption
        // message, File.separator, then the Schema message; CSO (5) gives Standard, separator,
        // Config; DCJ (6) falls to default and gives Job, separator, Data.
        switch (value)
        {
            // Codes 0 and 1 (INI and DSD) use the directory with no parent folder.
            case 0: // Fall through.
            case 1:
                result = directory;
                break;
            case 2:
                result = Messages.EnumResourceExtension_CustomOption + File.separator + directory;
                break;
            case 5:
                result = Messages.EnumResourceExtension_Standard + File.separator + directory;
                break;
            // Codes 3, 4, 6, 7 and 8 all fall here and go under the Job folder.
            default:
                result = Messages.EnumResourceExtension_Job + File.separator + directory;
                break;
        }
        return result;
    }

    public String getExtension()
    {
        return extension;
    }
}
