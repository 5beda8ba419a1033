package com.lanronia.change.config.coreproperties;

/**
 * Describes an object that allows for the customization of scripts for different
 * platforms
 *
 */
public interface IPropertyScriptDescriptor 
{
    /**
     * Gets whether the platform uses the original batch delimiter
     * @return true if the platform uses the original batch delimiter
     */
    boolean useOriginalBatchDelimiter();
    
    /**
     * Completes the script for running on this platform
     * @param script Original script
     * @return Completed script
     */
    String completeScript(String script);
}
