/*
 * Reads every configuration element contributed to the notifier extension point once, at
 * construction, and keeps each element's id and name as an entry in a list. Lookups by id scan
 * that list in registry order and pass the request to the first matching entry, which creates the
 * object named by the matching attribute of its element. An entry's notifier is created once and
 * then cached, while view contributions and defaults are created anew on every request.
 */
package com.lanronia.change.notifications.impl;

import com.lanronia.change.notifications.api.AbstractNotifier;
import com.lanronia.change.notifications.api.INotifier;
import com.lanronia.change.notifications.api.INotifierDefaults;
import com.lanronia.change.notifications.api.INotifierViewerContribution;
import com.lanronia.change.notifications.api.internal.INotifierDescriptor;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class DefaultNotifierDescriptor implements INotifierDescriptor {
    private static final Logger LOG = Logger
            .getLogger(DefaultNotifierDescriptor.class);

    /**
     * Entries in registry order, filled only by loadNotifierExtension from the constructor and
     * never refreshed, so extensions added later are not seen.
     */
    private List<NotifierExtension> notifierExtensionsList;

    /**
     * Holds one configuration element plus its id and name attributes; the element must be set
     * before any of the create methods run.
     */
    private static class NotifierExtension {
        private String id;
        private String name;
        private AbstractNotifier notifier;
        private IConfigurationElement descriptorElement;

        public void setDescriptorElement(IConfigurationElement element) {
            this.descriptorElement = element;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public AbstractNotifier getNotifier() {
            // Created on first request. If creation throws or yields something that is not an
            // AbstractNotifier, the field stays null, null is returned and the next call tries
            // again.
            if (notifier == null) {
                try {
                    Object aux = this.descriptorElement
                            .createExecutableExtension(NotificationConstants.EXT_NOTIFIER_ATTRIBUTE);
                    if (aux != null && aux instanceof AbstractNotifier) {
                        ((AbstractNotifier) aux).init(name, id);
                        notifier = (AbstractNotifier) aux;
                    }
                } catch (CoreException e) {
                    LOG.error(Messages.DefaultNotifierDescriptor_AbstactNotifier);
                }
            }
            return notifier;
        }

        public INotifierViewerContribution getViewContribution() {
            try {
                // No caching here: each call asks the registry for a new instance of the class
                // named by the viewContribution attribute, and a failure is logged at info level
                // and yields null.
                Object aux = this.descriptorElement
                        .createExecutableExtension(NotificationConstants.EXT_VIEWCONTRIBUTION_ATTRIBUTE);
                if (aux != null
                        && aux instanceof INotifierViewerContribution) {
                    return (INotifierViewerContribution) aux;
                }
            } catch (CoreException e) {
                LOG.info(Messages.DefaultNotifierDescriptor_INotifierViewerContribution);
            }
            return null;
        }

        public INotifierDefaults getNotifierDefaults() {
            try {
                // Same pattern as getViewContribution, for the notifierDefaults attribute.
                Object aux = this.descriptorElement
                        .createExecutableExtension(NotificationConstants.EXT_DEFAULTS_ATTRIBUTE);
                if (aux != null && aux instanceof INotifierDefaults) {
                    return (INotifierDefaults) aux;
                }
            } catch (CoreException e) {
                LOG.info(Messages.DefaultNotifierDescriptor_INotifierDefaults);
            }
            return null;
        }
    }

    public DefaultNotifierDescriptor() {
        notifierExtensionsList = new LinkedList<NotifierExtension>();
        // The registry is read here, so the platform must be running when the descriptor is built.
        loadNotifierExtension();
    }

    public INotifierViewerContribution getViewContribution(String notifierId) {
        INotifierViewerContribution ret = null;
        // If ids repeat, the first entry wins; a null or unknown id matches nothing and the method
        // returns null.
        for (NotifierExtension aux : notifierExtensionsList) {
            if (aux.getId().equals(notifierId)) {
                ret = aux.getViewContribution();
                break;
            }
        }
        return ret;
    }

    public INotifierDefaults getNotifierDefaults(String notifierId) {
        INotifierDefaults ret = null;
        for (NotifierExtension aux : notifierExtensionsList) {
            if (aux.getId().equals(notifierId)) {
                ret = aux.getNotifierDefaults();
                break;
            }
        }
        return ret;
    }

    public INotifier getNotifier(String notifierId) {
        INotifier ret = null;
        for (NotifierExtension aux : notifierExtensionsList) {
            if (aux.getId().equals(notifierId)) {
                ret = aux.getNotifier();
                break;
            }
        }
        return ret;
    }

    @Override
    public List<INotifier> getNotifiers() {
        // A new list on each call, with one element per entry in registry order; an entry whose
        // notifier cannot be created contributes null.
        List<INotifier> ret = new LinkedList<INotifier>();
        for (NotifierExtension aux : notifierExtensionsList) {
            ret.add(aux.getNotifier());
        }
        return ret;
    }

    private void loadNotifierExtension() {
        // Clearing first means a second load cannot duplicate entries.
        notifierExtensionsList.clear();
        // Init the registry environment.
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        // Get ExtensionPoint.
        IExtensionPoint ep = reg
                .getExtensionPoint(NotificationConstants.EXT_NOTIFIER);
        if (ep == null) {
            // Without the extension point registered the list stays empty, so every lookup returns
            // null and getNotifiers returns an empty list.
            return;
        }
        // retrieve all extensions of ExtensionPoint and add each
        // configuration element, with its id and name, to the list
        IExtension[] extensions = ep.getExtensions();
        for (IExtension currentExtension : extensions) {
            IConfigurationElement[] elements = currentExtension
                    .getConfigurationElements();
            // Every element becomes an entry whatever its element name; only id and name are read
            // now, and no contributed class is loaded until a lookup asks for it.
            for (IConfigurationElement currentElement : elements) {
                NotifierExtension currentNotifierExtension = new NotifierExtension();
                String name = currentElement
                        .getAttribute(NotificationConstants.EXT_NAME_ATTRIBUTE);
                String id = currentElement
                        .getAttribute(NotificationConstants.EXT_ID_ATTRIBUTE);
                currentNotifierExtension.setId(id);
                currentNotifierExtension.setName(name);
                currentNotifierExtension.setDescriptorElement(currentElement);
                notifierExtensionsList.add(currentNotifierExtension);
            }
        }
    }
}
