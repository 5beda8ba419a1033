package com.lanronia.change.explorer.ktable;

import com.lanronia.dbobject.facilities.utils.change.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class acts as a container for the logic, filters, and associated functionality of the
 * Change Explorer filter settings.  Intended to be accessed statically.  
 * All Filter based settings should be accessible via this data/object model.
 */
public final class ChangeExplorerFilter {

	/**
	 * Prevent instantiation
	 */
	private ChangeExplorerFilter(){}

	/**
	 * Job filter group for configuration jobs
	 */
	private static boolean configJobFilter = true;
	
	/**
	 * Job filter group for data jobs
	 */
	private static boolean dataJobFilter = true; 
	
	/**
	 * Job filter group for schema jobs
	 */
	private static boolean schemaJobFilter = true; 	
	
	/**
	 * The Boolean is the initial on/off state. setFilter replaces list entries with new pairs, so
	 * these constants keep their initial values. Read the current state through getLiveFilter, and
	 * use only first() of these constants as the key.
	 */
	public final static Pair<String, Boolean> NAMEFILTER = new Pair<String, Boolean>(com.lanronia.change.explorer.views.Messages.filterString_1, true);
	public final static Pair<String, Boolean> LASTRUNFILTER = new Pair<String, Boolean>(com.lanronia.change.explorer.views.Messages.filterString_2, false);
	public final static Pair<String, Boolean> RESULTFILTER = new Pair<String, Boolean>(com.lanronia.change.explorer.views.Messages.filterString_3, false);
	public final static Pair<String, Boolean> RESOLUTIONFILTER = new Pair<String, Boolean>(com.lanronia.change.explorer.views.Messages.filterString_4, false);
	public final static Pair<String, Boolean> DBMSFILTER = new Pair<String, Boolean>(com.lanronia.change.explorer.views.Messages.filterString_5, true);
	public final static Pair<String, Boolean> VERSIONFILTER = new Pair<String, Boolean>(com.lanronia.change.explorer.views.Messages.filterString_6, false);
	public final static Pair<String, Boolean> OSFILTER = new Pair<String, Boolean>(com.lanronia.change.explorer.views.Messages.filterString_7, false);
	public final static Pair<String, Boolean> PROJECT_FILTER = new Pair<String, Boolean>(com.lanronia.change.explorer.views.Messages.ChangeExplorerFilter_Project, false);

	
	/**
	 * Only four of the eight filters are ever added. getLiveFilter returns null for the other
	 * four, and their state cannot be toggled.
	 */
	public final static List<Pair<String, Boolean>> LIVE_FILTER_LIST = new ArrayList<Pair<String, Boolean>>();
	
	/**
	 * Initializes list of filters that are avaliable.
	 */
	public static void initFilterList() {
		
		// Adds nothing if the list already has entries, so toggled states survive repeated calls.
		if(LIVE_FILTER_LIST.size() > 0) return;
		
		LIVE_FILTER_LIST.add(NAMEFILTER);
		LIVE_FILTER_LIST.add(DBMSFILTER);
		LIVE_FILTER_LIST.add(LASTRUNFILTER);
		LIVE_FILTER_LIST.add(PROJECT_FILTER);
	}
	
	/**
	 * @param String filterName
	 * Sets the filter associated with passed filterName to the inverse of its state.
	 * i.e. filter is turned on if it was off and vice versa.
	 */
	public static void setFilter(final String filterName) {
		
		// The index is tracked by hand so the entry can be replaced at the same position, keeping
		// the display order. An unknown name changes nothing. So does an uninitialised list,
		// because this method does not call initFilterList.
		int filterCounter = 0;
		
		for(final Pair<String, Boolean> pair : LIVE_FILTER_LIST) {
			if(pair.first().equals(filterName)) {
				if(pair.second()) {
					LIVE_FILTER_LIST.remove(filterCounter);
					LIVE_FILTER_LIST.add(filterCounter, new Pair<String, Boolean>(filterName, false));
				}
				else {
					LIVE_FILTER_LIST.remove(filterCounter);
					LIVE_FILTER_LIST.add(filterCounter, new Pair<String, Boolean>(filterName, true));
				}
				// Must return right after the remove/add. Continuing the for-each loop over the
				// changed list would throw ConcurrentModificationException.
				return;
			}
			++filterCounter;
		}
	}
	
	/**	 
	 * @param Pair<String, Boolean> filter
	 * @return int id of the supplied Filter.  Returns -1 if ID is not found.
	 */
	public static int getFilterId(final Pair<String, Boolean> filter) {
		
		initFilterList();
		
		/*
		 * Linear search to look for filter in current FilterList.
		 * If found, return its index, else return -1.
		 */
		for(final Pair<String, Boolean> pair : LIVE_FILTER_LIST){
			// Names are compared by reference, so a match needs the same String instance as the
			// list entry, not just equal text.
			if(pair.first() == filter.first()) {
				return LIVE_FILTER_LIST.indexOf(pair);			
			}
		}
		return -1;
	}
	
	/**
	 * @param Pair<String, Boolean> filter
	 * @return returns in-memory (live) version of passed filter
	 * or null if it is not found.
	 */
	public static Pair<String, Boolean> getLiveFilter (final Pair<String, Boolean> filter) {
		
		initFilterList();
		
		/*
		 * Linear search to look for filter in current FilterList.
		 * If found, return it, else, if not found, return null.
		 */
		for(final Pair<String, Boolean> pair : LIVE_FILTER_LIST){
			// Reference comparison of names, as in getFilterId. Returns null for a filter that is
			// not in the list.
			if(pair.first() == filter.first()) {
				return pair;			
			}
		}
		return null;
	}
	
	/**
	 * @return int total number of turned on filters
	 */
	public static int getNumberOfFiltersTurnedOn() {
		
		int numberOfFiltersOn = 0;
		
		if(LIVE_FILTER_LIST.size() == 0) {
			initFilterList();
		}

		for(final Pair<String, Boolean> pair: LIVE_FILTER_LIST) {
			//If filter is turned on, count it.
			if(pair.second()) {
				numberOfFiltersOn++;
			}
		}	
		return numberOfFiltersOn;
	}
	
	/**
	 * @return true if the specified filter is on
	 */
	public static boolean getJobFilter(final String jobFilterName){
		// Any name other than the three job filter types gives false. A null name throws
		// NullPointerException.
		if (jobFilterName.equals(com.lanronia.change.explorer.views.Messages.JobFilterType_0)){
			return isConfigJobFilter();
		}else if (jobFilterName.equals(com.lanronia.change.explorer.views.Messages.JobFilterType_1)){
			return isDataJobFilter();
		}else if (jobFilterName.equals(com.lanronia.change.explorer.views.Messages.JobFilterType_2)){
			return isSchemaJobFilter();
		}
		return false;
	}

	/**
	 * @param congigJobFilter the configJobFilter to set
	 */
	public static void setConfigJobFilter(boolean congigJobFilter) {
		configJobFilter = congigJobFilter;
	}

	/**
	 * @return the configJobFilter
	 */
	public static boolean isConfigJobFilter() {
		return configJobFilter;
	}

	/**
	 * @param dataJobFilter the dataJobFilter to set
	 */
	public static void setDataJobFilter(boolean dataJobFilter) {
		ChangeExplorerFilter.dataJobFilter = dataJobFilter;
	}

	/**
	 * @return the dataJobFilter
	 */
	public static boolean isDataJobFilter() {
		return dataJobFilter;
	}

	/**
	 * @param schemaJobFilter the schemaJobFilter to set
	 */
	public static void setSchemaJobFilter(boolean schemaJobFilter) {
		ChangeExplorerFilter.schemaJobFilter = schemaJobFilter;
	}

	/**
	 * @return the schemaJobFilter
	 */
	public static boolean isSchemaJobFilter() {
		return schemaJobFilter;
	}
}
