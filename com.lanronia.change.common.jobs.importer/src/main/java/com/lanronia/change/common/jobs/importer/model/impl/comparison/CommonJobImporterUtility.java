/*
 * Turns a system, given by id or as a loaded bean, into a change job datasource item whose unique
 * identifier is taken from the configured server whose alias equals the system's name.
 */
package com.lanronia.change.common.jobs.importer.model.impl.comparison;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.impl.ChangeJobFactoryImpl;
import com.lanronia.change.persistence.ServiceLocator;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.ems.core.intf.bean.Software;
import com.lanronia.ems.core.intf.bean.SoftwareVersion;

import java.util.Collection;
import java.util.Iterator;

public final class CommonJobImporterUtility {
    private CommonJobImporterUtility() {

    }

    /**
     * Loads the System bean together with its SoftwareVersion and Software classes, then hands the
     * result, null included, to the bean overload.
     */
    public static ChangeJobItem<?> getSystemItem(Integer systemId) {
        com.lanronia.ems.core.intf.bean.System system = ServiceLocator.
                getInstance().getCoreDTOService().getDTO(systemId, true,
                        com.lanronia.ems.core.intf.bean.System.class,
                        SoftwareVersion.class, Software.class);
        return getSystemItem(system);
    }

    /**
     * Retrieves the system item based on the given system's alias
     *
     * @param system the system to be converted
     *
     * @return the change job system item for the given system
     */
    public static ChangeJobItem<?> getSystemItem(com.lanronia.ems.core.intf.bean.System system) {
        Collection<ServerIdentifier> allServers = ETDatasourceManager.
                getInstance().getServerManager().getAllServers();

        ChangeJobDatasourceItem item = ChangeJobFactoryImpl.eINSTANCE
                .createChangeJobDatasourceItem();
        // Set before the search, so a null system or a name matching no alias returns an item that
        // keeps this initial identifier.
        item.setUniqueIdentifier("");

        if (system != null) {
            // The first server whose alias equals the name wins. The system name is the receiver
            // of equals, so it must be non-null.
            for (ServerIdentifier server : allServers) {
                if (system.getName().equals(server.getAlias())) {
                    item.setUniqueIdentifier(server.getUniqueIdentifier());
                    break;
                }
            }
        }
        return item;
    }
}
