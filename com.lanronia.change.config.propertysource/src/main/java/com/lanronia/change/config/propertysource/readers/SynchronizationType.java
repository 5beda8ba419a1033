package com.lanronia.change.config.propertysource.readers;

/**
 * 
 * Enumeration containing various synchronization types.
 * Create mean that the executed synchronization is creation of entities without attempt to identify old entities.
 * Sync type means that the extract properties/entities are to be synced against exiting entities.
 * 
 */
public enum SynchronizationType 
{
	/**
	 * Passed unchanged to the syncable source, which decides how each type is carried out.
	 */
	CREATE, SYNC
}
