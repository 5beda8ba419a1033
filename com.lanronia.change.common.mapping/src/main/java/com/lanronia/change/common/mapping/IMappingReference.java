package com.lanronia.change.common.mapping;

import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.model.IMappingManager;

/**
 * Base interface for any class that needs reference IMappingManager
 */
public interface IMappingReference {

    /**
     * @return The mapping manager
     */
    IMappingManager<?> getMappingManager();

    /**
     * @return The mapping container
     */
    MappingContainer getMappingContainer();

}
