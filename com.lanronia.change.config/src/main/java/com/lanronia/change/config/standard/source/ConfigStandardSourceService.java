/*
 * Builds the three kinds of configuration standard sources through the EMF factory singleton and
 * derives a display name for any source. Each create method rejects a null argument through the
 * Eclipse Assert, creates the model object and sets its single link: a server identifier string,
 * an archive job version or a nested standard. getStandardSourceName asks the source which types
 * it can adapt to and formats the name from the first supported type.
 */
package com.lanronia.change.config.standard.source;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigNestedStandardSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardArchiveSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardSystemSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.ems.connection.ConnectException;

import org.eclipse.core.runtime.Assert;

/**
 * The Class ConfigStandardSourceService.  
 * 
 */
public final class ConfigStandardSourceService {
   
    /**
     * Instantiates a new config standard source service.
     */
    private ConfigStandardSourceService() {}
    
    /**
     * Creates a new server standard source
     */
    public static ConfigurationStandardSource createStandardSource(String uniqueIdentifier) throws ConnectException {
    					
    	// Assert.isNotNull throws an AssertionFailedException on null, so no source is built
    	// without an identifier.
    	Assert.isNotNull(uniqueIdentifier);
        
        ConfigStandardSystemSource source = ConfigStandardFactory.eINSTANCE.createConfigStandardSystemSource();

        source.setUniqueIdentifier(uniqueIdentifier);
        
        return source;
    } 
    
    
    /**
     * Creates a new archive standard source
     */
    public static ConfigurationStandardSource createArchiveStandardSource(ConfigurationArchiveJobVersion version) {
        			
    	Assert.isNotNull(version);        
               
    	ConfigStandardArchiveSource source = ConfigStandardFactory.eINSTANCE.createConfigStandardArchiveSource();
        source.setArchiveJobVersion(version);
        return source;
    }
    
    /**
     * Creates a new nested standard source
     */
    public static ConfigNestedStandardSource createNestedStandardSource(ConfigurationStandard standard) {
    	Assert.isNotNull(standard);        
    	ConfigNestedStandardSource source = ConfigStandardFactory.eINSTANCE.createConfigNestedStandardSource();
        source.setNestedStandard(standard);
        return source;
    }
    
    /**
     * Gets the standard source name.
     * 
     */
    public static String getStandardSourceName(ConfigurationStandardSource source) {
        // The order of checks matters: a source supporting several types is named by the first
        // match, archive version before server before standard.
        if (source.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class)) {
            String job = ((ConfigurationArchiveJobVersion)source.adapt(ConfigurationArchiveJobVersion.class)).getConfigArchiveJob().getName();
            String versionName = ArchiveUtils.getArchiveJobVersionDisplayName((ConfigurationArchiveJobVersion)source.adapt(ConfigurationArchiveJobVersion.class));
            // Job name and version display name are the two arguments bound into the localized
            // archive label.
            return Messages.bind(Messages.ConfigStandardSourceService_ARCHIVE_JOB__VERSION_LABEL, job, versionName);
        } else if (source.getSupportedTypes().contains(ServerIdentifier.class)) {
            // Server sources are shown by their server alias.
            return ((ServerIdentifier)source.adapt(ServerIdentifier.class)).getAlias();
        } else if (source.getSupportedTypes().contains(ConfigurationStandard.class)) {
            return ((ConfigurationStandard)source.adapt(ConfigurationStandard.class)).getName();
        } else {
            // A source supporting none of the three types has no name, so callers get null.
            return null;
        }
    }
}
