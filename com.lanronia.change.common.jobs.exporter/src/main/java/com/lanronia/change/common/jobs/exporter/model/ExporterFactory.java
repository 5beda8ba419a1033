/*
 * Singleton that maps resource extensions to exporters contributed through the Eclipse extension
 * registry. On the first getExporter call it reads the extension point once into a map from
 * extension to configuration element. Every later call uses that map to instantiate a new exporter
 * from the matching element. Callers that want one exporter per extension, such as
 * AbstractExporter, must keep the instance they get.
 */
package com.lanronia.change.common.jobs.exporter.model;

import static com.lanronia.change.common.jobs.exporter.ExporterConstants.EXPORTER_ATTRIBUTE_NAME;
import static com.lanronia.change.common.jobs.exporter.ExporterConstants.EXPORTER_EXTENSION_ID;
import static com.lanronia.change.common.jobs.exporter.ExporterConstants.EXPORTER_EXTENSION_TYPE;
import static com.lanronia.change.common.jobs.exporter.ExporterConstants.EXT_PT_EXPORTER;

import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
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

public final class ExporterFactory {

    private static final Logger LOG = Logger.getLogger(ExporterFactory.class);

    private static final ExporterFactory INSTANCE = new ExporterFactory();

    /**
     * Stays null until the first getExporter call triggers load; after that it is never rebuilt.
     */
    private Map<EnumResourceExtension, IConfigurationElement> exporters;

    private ExporterFactory() {
        // no code
    }

    public static ExporterFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Each call creates a new instance from the element's exporter class attribute. The result is
     * null when no element is registered for the extension or when creation throws CoreException,
     * which is logged.
     */
    public Exporter<ImportableIdentifier> getExporter(EnumResourceExtension extension) {
        if (exporters == null) {
            load();
        }

        IConfigurationElement element = exporters.get(extension);

        if (element != null) {
            try {
                @SuppressWarnings("unchecked")
                Exporter<ImportableIdentifier> exporter = (Exporter<ImportableIdentifier>) element
                    .createExecutableExtension(EXPORTER_ATTRIBUTE_NAME);
                return exporter;
            } catch (CoreException e) {
                LOG.warn(e.getLocalizedMessage(), e);
            }
        }

        return null;
    }

    /**
     * Maps each extensionId, upper-cased to match the enum constant names, to its exporter
     * element. One element may serve several extensions, and a later contribution for the same id
     * replaces an earlier one. An id that names no constant, or a missing id, is logged and
     * skipped, and the other types are still read.
     */
    private void load() {
        exporters = new HashMap<>();
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IExtensionPoint point = reg.getExtensionPoint(EXT_PT_EXPORTER);
        IExtension[] extensions = point.getExtensions();

        if (extensions != null) {
            for (IExtension extension : extensions) {
                for (IConfigurationElement element : extension.getConfigurationElements()) {
                    // Only configuration elements named exporter are read; any other element under
                    // the extension point is ignored.
                    if (EXPORTER_ATTRIBUTE_NAME.equals(element.getName())) {

                        // The extensionType children decide which extensions this one exporter
                        // element handles.
                        IConfigurationElement[] extensionTypes = element
                            .getChildren(EXPORTER_EXTENSION_TYPE);
                        if (extensionTypes != null) {
                            for (IConfigurationElement extensionType : extensionTypes) {
                                String extensionId = extensionType
                                    .getAttribute(EXPORTER_EXTENSION_ID);
                                try {
                                    exporters.put(EnumResourceExtension.valueOf(extensionId.toUpperCase()),
                                        element);
                                } catch (IllegalArgumentException | NullPointerException e) {
                                    LOG.warn("Unknown exporter extension type: " + extensionId, e); //$NON-NLS-1$
                                }
                            }
                        }
                    }
                }
            }

        }
    }

}
