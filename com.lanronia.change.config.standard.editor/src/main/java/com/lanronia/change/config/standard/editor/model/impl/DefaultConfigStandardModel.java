/*
 * Builds the editor's source list for a standard and shares one connection service and property
 * descriptor among all config sources it creates or accepts. populateStandardSources turns each
 * model source into an editor source by testing its supported types in a fixed order. It then
 * hands the shared descriptor and service to every source that supports IConfigStandardSource, and
 * addStandardSource does the same for sources added later. validateSource adds an archive-type
 * check on top of the parent's validation.
 */
package com.lanronia.change.config.standard.editor.model.impl;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardSystemSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.project.ConfigStandardResourceType;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.descriptor.PropertySourceDescriptorFactory;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.standard.editor.model.AbstractStandardModel;
import com.lanronia.change.config.standard.editor.model.IStandardSource;
import com.lanronia.change.config.standard.editor.model.StandardModelObjectFactory;
import com.lanronia.change.config.standard.editor.model.StandardModelValidationMessage;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Standard model object. Obtains model objects defined by the standard for the
 * purpose of loading the standard editor view
 * 
 */
public class DefaultConfigStandardModel extends AbstractStandardModel {
    /** Property source descriptor: */
    private IPropertySourceDescriptor descriptor = null;

    /** Default connection service: */
    private DefaultConnectionService service = null;

    /**
     * Construct a new DefaultConfigStandardModel
     */
    public DefaultConfigStandardModel() {
        super();
        // The descriptor is created from this service, so the service has to exist first.
        this.service = new DefaultConnectionService();
        this.descriptor = PropertySourceDescriptorFactory.createPropertySourceDescriptor(service);

    }

    @Override
    protected Collection<IStandardSource> populateStandardSources(ConfigurationStandard standard) {
        Collection<IStandardSource> sources = new ArrayList<IStandardSource>();
        // Model sources that match no branch in processSource are left out of the result.
        for (ConfigurationStandardSource source : standard.getSources()) {
            processSource(source, sources);
        }

        // Descriptor and service are handed out in a second pass, after every source has been
        // created.
        for (IStandardSource source : sources) {
            if (source.getSupportedTypes().contains(IConfigStandardSource.class)) {
                source.adapt(IConfigStandardSource.class).initializeProperties(descriptor, service);
            }
        }
        return sources;
    }

    /**
     * Process the standard source provided
     * 
     * @param source
     *        standard source
     * @param sources
     *        sources
     */
    private void processSource(ConfigurationStandardSource source, Collection<IStandardSource> sources) {
        IStandardSource iSource = null;
        // Checks run in order: server system sources, then archive job versions, then nested
        // standards, then static sources. The first match wins, so a source that supports both
        // ServerIdentifier and ConfigurationArchiveJobVersion becomes a system source.
        if (source.getSupportedTypes().contains(ServerIdentifier.class)) {
            // The cast requires any source that supports ServerIdentifier to be a
            // ConfigStandardSystemSource; otherwise it throws ClassCastException.
            iSource = createSystemSource((ConfigStandardSystemSource) source);
        } else if (source.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class)) {
            iSource = StandardModelObjectFactory.createStandardSource(getStandardModelDescriptor(), source, source.adapt(ConfigurationArchiveJobVersion.class));
        } else if (source.getSupportedTypes().contains(ConfigurationStandard.class)) {
            Object object = source.adapt(ConfigurationStandard.class);
            // A nested standard that does not resolve yields no editor source.
            if (object != null) {
                ConfigurationStandard nestedStandard = (ConfigurationStandard) object;
                iSource = StandardModelObjectFactory.createStandardSource(getStandardModelDescriptor(), source, nestedStandard);
            }
        } else if (source.isStatic()) {
            iSource = new DefaultStaticStandardSource(Messages.DefaultConfigStandardModel_StaticStandardSource);
            iSource.init(source, new Object());
        }
        if (iSource != null) {
            sources.add(iSource);
        }
    }

    private IStandardSource createSystemSource(ConfigStandardSystemSource source) {
        return StandardModelObjectFactory.createStandardSource(getStandardModelDescriptor(), source, source.adapt(ServerIdentifier.class));
    }

    @Override
    public void addStandardSource(IStandardSource source) {
        // Sources added later get the same shared descriptor and service as the loaded ones.
        if (source.getSupportedTypes().contains(IConfigStandardSource.class)) {
            source.adapt(IConfigStandardSource.class).initializeProperties(descriptor, service);
        }
        super.addStandardSource(source);
    }

    @Override
    public List<StandardModelValidationMessage> validateSource(IStandardSource source) {
        List<StandardModelValidationMessage> messages = super.validateSource(source);
        // The archive-type check runs only when the parent reported nothing, so the result is
        // either the parent's messages or at most this one error.
        if (messages.isEmpty()) {
            if (source.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class)) {
                ConfigurationArchiveJobVersion archiveJob = source.adapt(ConfigurationArchiveJobVersion.class);
                // An archive job version whose job is not a configuration archive job is rejected
                // with an ERROR message.
                if (!(archiveJob.getConfigArchiveJob().getJobType() == EnumJobType.CONFIG_ARCHIVE_LITERAL)) {
                    messages.add(new StandardModelValidationMessage("WrongArchiveType", //$NON-NLS-1$
                            Messages.DefaultConfigStandardModel_WrongArchiveType, StandardModelValidationMessage.MessageType.ERROR));
                }
            }
        }
        return messages;
    }

    @Override
    public IResourceType getResourceType() {
        return ConfigStandardResourceType.INSTANCE;
    }
}
