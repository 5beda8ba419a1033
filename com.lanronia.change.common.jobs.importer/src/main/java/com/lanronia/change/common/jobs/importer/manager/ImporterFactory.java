package com.lanronia.change.common.jobs.importer.manager;

import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.importer.JobImporterConstants;
import com.lanronia.change.common.jobs.importer.zip.Importer;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Factory for job importer
 */
@SuppressWarnings("restriction")
public final class ImporterFactory {

    /** Logger */
    private static final Logger LOG = Logger.getLogger(ImporterFactory.class);
    
    /** Singleton */
    private static final ImporterFactory INSTANCE = new ImporterFactory();
    
    /** List of registered importers */
    private Map<EnumResourceExtension,IConfigurationElement> importers;
    
    /*
     * Hide the constructor. This class follows the singleton pattern.
     */
    private ImporterFactory() {
        // Nothing to do here since we are lazy-loading the registered importers.
    }
    
    /**
     * @return Instance of this manager, never null
     */
    public static ImporterFactory getInstance() {
        return INSTANCE;
    }
    
    /**
     * Load registered importers
     */
    private void load() {
        // A fresh map is built on each load; once it is non-null, getImporter never reads the
        // registry again.
        importers = new HashMap<>();
        
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = reg.getExtensionPoint(JobImporterConstants.EXT_PT_IMPORTER);
        IExtension[] extensions = extensionPoint.getExtensions();
        
        if(null != extensions) {
            for(IExtension extension : extensions) {
                IConfigurationElement[] elements = extension.getConfigurationElements();
                
                for(IConfigurationElement element :  elements) {
                    if(JobImporterConstants.IMPORTER_ATTRIBUTE_NAME.equals(element.getName())) {
                        // Only "importer" elements are read. Each extensionType child maps one
                        // resource extension to this same element, so one importer class can serve
                        // several extensions.
                        IConfigurationElement[] extensionTypes = element.getChildren(JobImporterConstants.IMPORTER_EXTENSION_TYPE);
                        
                        if(null != extensionTypes) {
                            for(IConfigurationElement extensionType : extensionTypes) {
                                String extensionId =  extensionType.getAttribute(JobImporterConstants.IMPORTER_EXTENSION_ID);
                                // The id is upper-cased to match the enum constant names, so "caj"
                                // becomes CAJ. An id with no matching constant or a missing id is
                                // logged and skipped, and the other types are still read. A later
                                // contribution for the same extension replaces an earlier one.
                                try {
                                    importers.put(EnumResourceExtension.valueOf(extensionId.toUpperCase()), element);
                                } catch (IllegalArgumentException | NullPointerException e) {
                                    LOG.warn("Unknown importer extension type: " + extensionId, e);
                                }
                            }
                            
                        }
                    } 
                }
            }
        }
    }
    
    /**
     * Get the job importer for a given resource extension type
     * @param extension Resource extension type we want to import
     * @return Importer, may be null
     */
    @SuppressWarnings("unchecked")
    public Importer<ImportableIdentifier> getImporter(EnumResourceExtension extension) {
        // The registry is read on the first call only.
        if(null == importers) {
            load();
        }
        
        IConfigurationElement element = importers.get(extension);
        
        if(null != element) {
            try {
                // A new importer instance is created on every call from the class named in the
                // "importer" attribute, so callers never share importer state.
                return (Importer<ImportableIdentifier>) element.createExecutableExtension(JobImporterConstants.IMPORTER_ATTRIBUTE_NAME);
            } catch (CoreException e) {
                // A creation failure is logged and ends in the same null as an extension with no
                // registered importer.
                LOG.warn(e.getLocalizedMessage(), e);
            }
        }
        
        return null;
    }
}
