/*
 * Keeps an editable, in-memory record of which data sources are licensed, grouped by server type,
 * on top of a DatasourceLicensingManager. The constructor copies the manager's descriptors,
 * leaving out JDBC ones, into a set of licensed descriptors per type taken at the start and a
 * working copy of that set. setLicensed edits the working copy and tells listeners how the
 * available count for that type moved. commit hands the working and starting sets back to the
 * manager. The used, total and available counts come from the working sets and the manager's
 * totals.
 */
package com.lanronia.change.common.ui.licensing.datasources.model;

import com.lanronia.change.common.licensing.datasources.DatasourceDescriptor;
import com.lanronia.change.common.licensing.datasources.DatasourceLicensingManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

/**
 * Callers must use canUpdateLicense before setLicensed, because only ids held in idToDescriptorMap
 * have a descriptor to update.
 */
public class EAPDatasourceLicenseModel implements IDatasourceLicenseModel
{

	private static final Logger LOG = Logger.getLogger( "com.lanronia.eap.datasources.model.EAPDatasourceLicenseModel" );

	/**
	 * Holds the registered IDatasourceLicenseModelListener instances, keyed by that interface
	 * class.
	 */
	private EventListenerList listeners = null;
	protected DatasourceLicensingManager manager = null;
	protected List<ServerIdentifier> datasources = null;
	/**
	 * Descriptors that were licensed when the model was built, per server type. This set is read
	 * again by commit, so the model keeps it unchanged after initialization.
	 */
	protected Map<EnumServerType, Set<DatasourceDescriptor>> initialDatasources = null;
	/**
	 * The working copy of licensed descriptors per type. isLicensed, getUsedLicenseCount and
	 * setLicensed all read or write this map instead of the descriptor flags.
	 */
	protected Map<EnumServerType, Set<DatasourceDescriptor>> currentDatasources = null;
	/**
	 * Holds every non-JDBC data source, licensed or not. A missing key is what makes
	 * canUpdateLicense return false.
	 */
	protected Map<ServerIdentifier, DatasourceDescriptor> idToDescriptorMap = null;

	/**
	 * A model class to work in tandem with an instance of LicenseManager.
	 * 
	 * @param manager
	 *            an instance of LicenseManager to work with.
	 */
	public EAPDatasourceLicenseModel( final DatasourceLicensingManager manager )
	{
		// This check only runs with assertions enabled. The manager's getDatasources must also be
		// non-null, which DatasourceLicenseModelFactory checks before it builds this class.
		assert manager != null;
		this.manager = manager;
		listeners = new EventListenerList();
		initializeDatasourceCollections();
	}

	/**
	 * This method is used to initialize all of data source collection objects.
	 */
	protected void initializeDatasourceCollections()
	{
		LOG.debug( "The data source collections have been initialized." );
		idToDescriptorMap = new HashMap<ServerIdentifier, DatasourceDescriptor>();
		initialDatasources = new HashMap<EnumServerType, Set<DatasourceDescriptor>>();
		currentDatasources = new HashMap<EnumServerType, Set<DatasourceDescriptor>>();
		datasources = new ArrayList<ServerIdentifier>();

		// JDBC data sources are skipped entirely, so they appear in no count, no list and no
		// lookup map.
		for ( DatasourceDescriptor descriptor : manager.getDatasources() )
		{
			EnumServerType type = descriptor.getDataSource().getServerType();
			if ( !EnumServerType.JDBC.equals( type ) )
			{
				if ( descriptor.isLicensed() )
				{
					// A type's set is created on its first licensed descriptor, so a type with no
					// licensed sources has no key and its used count reads as 0.
					if ( !initialDatasources.containsKey( type ) )
						initialDatasources.put( type, new HashSet<DatasourceDescriptor>() );
					initialDatasources.get( type ).add( descriptor );
				}
				// Unlicensed descriptors are mapped too, so they can be licensed later through
				// setLicensed.
				idToDescriptorMap.put( descriptor.getDataSource(), descriptor );
				datasources.add( descriptor.getDataSource() );
			}
		}

		// Copy initial data sources into current data sources.
		for ( EnumServerType type : initialDatasources.keySet() )
			currentDatasources.put( type, new HashSet<DatasourceDescriptor>( initialDatasources.get( type ) ) );
	}

	/**
	 * A method to determine which data sources are available for use.
	 * 
	 * @return A List<ServerIdentifier> of data sources that exist for this product.
	 */
	@Override
	public List<ServerIdentifier> getDatasources()
	{
		assert datasources != null;
		return datasources;

	}

	/**
	 * A method to determine how many data sources of the given type can still be licensed.
	 * 
	 * @param type
	 *            the platform to check
	 * @return the number of data sources of that type that can still be licensed
	 */
	@Override
	public int getAvailableLicenseCount( final EnumServerType type )
	{
		int totalLicenses = getLicenseCount( type );

		if ( totalLicenses == (-1) )
		{
			LOG.debug( "Available number of datasources is: UNLIMITED" );
			return -1;
		}
		// Total minus used. For example, 5 licenses with 3 in the working set gives 2. An
		// unlimited type reports Integer.MAX_VALUE from getLicenseCount, so the result is that
		// value minus the used count.
		int availableDataSources = (getLicenseCount( type ) - getUsedLicenseCount( type ));
		LOG.debug( "Available number of datasources is:" + String.valueOf( availableDataSources ) );
		return availableDataSources;
	}

	/**
	 * Method to get the number of data sources of a given type that are currently licensed.
	 * 
	 * @param type
	 *            the platform to check
	 * @return the number of used licenses of the given platform type
	 */
	@Override
	public int getUsedLicenseCount( final EnumServerType type )
	{
		if ( currentDatasources.containsKey( type ) )
		{
			return currentDatasources.get( type ).size();
		}
		return 0;
	}

	@Override
	public boolean isLicensed( final ServerIdentifier datasource )
	{
		// The answer comes from membership in the working set, not from the descriptor's own flag.
		// An unknown id gives a null descriptor, which no set contains, so the result is false.
		DatasourceDescriptor descriptor = idToDescriptorMap.get( datasource );
		EnumServerType type = datasource.getServerType();
		if ( currentDatasources.containsKey( type ) )
		{
			return currentDatasources.get( type ).contains( descriptor );
		}
		return false;

	}

	@Override
	public void setLicensed( final ServerIdentifier datasource, final boolean licensed )
	{

		DatasourceDescriptor descriptor = idToDescriptorMap.get( datasource );
		// The shared descriptor object is changed at once, before commit, so the manager's copy
		// sees the new flag right away.
		descriptor.setLicensed( licensed );

		// The available count is read before the set changes, so the event carries before and
		// after values. For example, with 5 total and 3 used, licensing a new source fires old 2
		// and new 1. Adding a descriptor that is already in the set keeps the size the same, so
		// old and new are equal, but the event still fires.
		int oldAvailable = getAvailableLicenseCount( datasource.getServerType() );

		EnumServerType type = datasource.getServerType();
		if ( licensed )
		{
			LOG.debug( new StringBuilder( "The " ).append( datasource ).append( "has been licensed." ).toString() );
			if ( !currentDatasources.containsKey( type ) )
			{
				currentDatasources.put( type, new HashSet<DatasourceDescriptor>() );
			}

			currentDatasources.get( type ).add( descriptor );
		}
		else
		{
			LOG.debug( new StringBuilder( "The " ).append( datasource ).append( "has been unlicensed." ).toString() );
			if ( currentDatasources.containsKey( type ) )
			{
				currentDatasources.get( type ).remove( descriptor );
			}
		}
		fireAvailableLicensesChangedEvent( oldAvailable, getAvailableLicenseCount( datasource.getServerType() ),
				getLicenseCount( datasource.getServerType() ) );

	}

	@Override
	public boolean canUpdateLicense( final ServerIdentifier datasource )
	{
		// Only non-JDBC data sources found in the manager at construction can be changed.
		if ( idToDescriptorMap.get( datasource ) != null )
		{
			return true;
		}
		return false;
	}

	@Override
	public void commit()
	{

		// Map of the changes that need to be passed to LicenseManager.
		Map<ServerIdentifier, DatasourceDescriptor> changeToDescriptorMap = new HashMap<ServerIdentifier, DatasourceDescriptor>();

		// Only platforms the manager reports as licensed are sent on. The map ends up with every
		// descriptor that was licensed at the start or is licensed now. Unlicensed ones therefore
		// reach the manager too, carrying the flag that setLicensed wrote.
		for ( EnumServerType type : getLicensedPlatforms() )
		{
			if ( currentDatasources.containsKey( type ) )
			{
				for ( DatasourceDescriptor descriptor : currentDatasources.get( type ) )
				{
					changeToDescriptorMap.put( descriptor.getDataSource(), descriptor );
				}
			}
			if ( initialDatasources.containsKey( type ) )
			{
				for ( DatasourceDescriptor descriptor : initialDatasources.get( type ) )
				{
					if ( !changeToDescriptorMap.containsKey( descriptor.getDataSource() ) )
					{
						changeToDescriptorMap.put( descriptor.getDataSource(), descriptor );
					}
				}
			}
		}

		onLicensedDatasourceUpdate( changeToDescriptorMap );
	}

	@Override
	public int getLicenseCount( final EnumServerType type )
	{

		int licenseCount = 0;
		// The manager's -1 for a type becomes Integer.MAX_VALUE. For example, 5 stays 5 and -1
		// becomes 2147483647.
		int typeCount = manager.getTotalLicenseCount( type );
		if ( typeCount == (-1) )
		{
			licenseCount = Integer.MAX_VALUE;
		}
		else
		{
			licenseCount = typeCount;
		}
		return licenseCount;
	}

	/**
	 * This is the single point where changes go to the manager, and a subclass can override it.
	 */
	protected void onLicensedDatasourceUpdate(
			final Map<ServerIdentifier, DatasourceDescriptor> changeToDescriptorMap )
	{
		manager.onLicensedDatasourceUpdate( changeToDescriptorMap );
	}

	@Override
	public List<EnumServerType> getLicensedPlatforms()
	{
		return manager.getLicensedPlatforms();
	}

	protected void fireAvailableLicensesChangedEvent( final int oldValue, final int newValue,
			final int total )
	{
		// EventListenerList.getListeners returns an array that may be empty, and each listener is
		// called in turn on the calling thread.
		IDatasourceLicenseModelListener[] listenerArray = listeners
				.getListeners( IDatasourceLicenseModelListener.class );

		if ( listenerArray != null )
		{
			for ( IDatasourceLicenseModelListener listener : listenerArray )
			{
				listener.availableLicensesChanged( this, oldValue, newValue, total );
			}
		}
	}

	@Override
	public void addDatasourceLicenseModelListener( final IDatasourceLicenseModelListener listener )
	{
		listeners.add( IDatasourceLicenseModelListener.class, listener );
	}

	@Override
	public void removeDatasourceLicenseModelListener( final IDatasourceLicenseModelListener listener )
	{
		listeners.remove( IDatasourceLicenseModelListener.class, listener );
	}

}
