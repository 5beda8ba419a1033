/*
 * Maps each constant to an image file under the bundle's icons folder and loads the files into a
 * JFace ImageRegistry, keyed by the constant's name. initializeRegistry fills whatever registry it
 * is given, and getImage reads from the Activator's registry with the same key. getImage only
 * finds an image if initializeRegistry was first called with that same registry and the file was
 * found in the bundle.
 */
package com.lanronia.change.schema.jobs;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public enum SchemaJobsImageRegistry
{
    /**
     * The same file backs this constant and ICON_SCHEMA_COMPARISON_JOBS_NODE. Each constant still
     * gets its own registry key, because the key is the constant's name, not the file name.
     */
    ICON_SCHEMA_COMPARISON_JOBS_TITLE("SchemaComparisonJob.gif"),
    ICON_ROOT_NODE("ExplorerRootNode.png"),
    ICON_SCHEMA_COMPARISON_JOBS_NODE("SchemaComparisonJob.gif"),
    ICON_SCHEMA_COMPARISON_RESULT_NODE("SchemaComparisonResultsNode.png"),
    ICON_ARCHIVE_ROOT_NODE("ArchiveExplorerRootNode.gif"),
    ICON_ARCHIVE_JOB_NODE("ArchiveExplorerRootNode.gif"),
    ICON_SCHEMA_MIGRATION_JOBS_NODE("SchemaMigrationJobNode.gif"),
    ICON_SCHEMA_MIGRATION_ROOT_NODE("SchemaMigrationRootNode.gif"),
    ICON_SCHEMA("Schema.png"),
    ICON_SCHEMA_ARCHIVE("ArchiveExplorerJobNode.gif");
    
    private static final String GLOBAL_DIR = "icons/";
    
    private String fileName;
    
    private SchemaJobsImageRegistry(String fileName)
    {
        this.fileName = fileName;
    }
    
    public static void initializeRegistry(
        ImageRegistry registry,
        Bundle bundle)
    {
        for (SchemaJobsImageRegistry value : SchemaJobsImageRegistry
            .values())
        {
            // toString is not overridden here, so the key is the constant name, for example
            // "ICON_SCHEMA". getImage must use the same key.
            registerImage(
                registry,
                value.toString(),
                value.fileName,
                bundle);
        }
    }
    
    private static void registerImage(
        ImageRegistry registry,
        String key,
        String fileName,
        Bundle bundle)
    {
        try
        {
            IPath path = new Path(GLOBAL_DIR + fileName);
            URL url = FileLocator
                .find(bundle, path, null);
            
            // FileLocator.find returns null when the path is not in the bundle. The key is then
            // never registered, and getImage returns null for that constant.
            if (url != null)
            {
                ImageDescriptor desc = ImageDescriptor
                    .createFromURL(url);
                
                registry.put(key, desc);
            }
        }
        catch (Exception e)
        {
            
        }
    }
    
    public static Image getImage(
        SchemaJobsImageRegistry key)
    {
        // ImageRegistry creates the Image from the stored descriptor on first lookup and keeps
        // ownership of it, so callers must not dispose the result.
        return Activator.getDefault()
            .getImageRegistry().get(key.toString());
    }
}
