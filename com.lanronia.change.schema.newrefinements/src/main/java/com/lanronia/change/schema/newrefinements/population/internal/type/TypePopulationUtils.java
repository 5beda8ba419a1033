package com.lanronia.change.schema.newrefinements.population.internal.type;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericUtilities;
import com.lanronia.dbobject.generic.ObjectTypeElement;
import com.lanronia.dbobject.generic.utilities.GenericUtilityFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.ListUtils;

//******************************************************************************
/**
 * This class provides the list of object types that can be compared.
 */
public final class TypePopulationUtils{

    //==========================================================================
    /**
     * Constructor
     */
    private TypePopulationUtils(){
        
    }
    
    //==========================================================================
    /**
     * Returns the common object types between the source and the targets.
     * 
     * @param source
     *            the source server
     * @param targets
     *            the target servers
     * @return Collection
     */
    public static Collection<ObjectTypeElement> populateTypes(ServerIdentifier source, List<ServerIdentifier> targets) {
        // With no targets, the source types are returned unchanged. Otherwise the result is the
        // union of source-with-target intersections over non-null targets, narrowed to the
        // cross-platform list when platforms differ, then de-duplicated. For example, source
        // {A,B,C} with targets {A,B} and {B,C} gives {A,B,C}; target {A} alone gives {A}.
        List<ObjectTypeElement> types = new ArrayList<ObjectTypeElement>();
        List<ObjectTypeElement> sourceTypes = getObjectTypes(source);

        if (targets != null && !targets.isEmpty()) {
            for (ServerIdentifier target : targets) {
                // Null targets are skipped; if every target is null the result is empty.
                if (target != null) {
                    List<ObjectTypeElement> intersection = ListUtils.intersection(sourceTypes, getObjectTypes(target));
                    // Each pass appends the current list again together with the new intersection,
                    // so entries repeat; getUniqueList at the end collapses them.
                    types.addAll(ListUtils.union(types, intersection));
                }
            }

            // The filter applies only when some target is on another platform and not every server
            // is InterBase/Firebird. In that case at most views, check constraints, foreign keys,
            // indexes, primary keys, tables and unique keys remain.
            if (isDifferentPlatform(source, targets) && !supportAllCommonTypes(source, targets)) {
                types = ListUtils.intersection(getCrossPlatformSupportedTypes(), types);
            }

        } else {
            // This path skips both the cross-platform filter and getUniqueList.
            return sourceTypes;
        }

        return getUniqueList(types);
    }

    
    //==========================================================================
    /**
     * Returns the object types supported by this server.
     * @param source to get objects.
     * @return List<ObjectTypeElement>.
     */
    public static List<ObjectTypeElement> getObjectTypes( ServerIdentifier source ){
        // Database types are always included; server types are added only when both the
        // server-object compare and archive features are allowed.
        GenericUtilities utilities = GenericUtilityFactory.get(source);
        List<ObjectTypeElement> objs = utilities.getMigrationSupportedObjectTypes(GenericUtilities.EnumObjectTypeMode.DATABASE_TYPE);
        if (EditionManager.isAllowed(EFeature.COMPARE_SERVER_OBJECTS)
                && EditionManager.isAllowed(EFeature.ARCHIVE_SERVER_OBJECTS)) {
            objs.addAll(utilities.getMigrationSupportedObjectTypes(GenericUtilities.EnumObjectTypeMode.SERVER_TYPE));
        }

        // Sorted by plural display name, so the populated types come out in alphabetical display
        // order.
        Collections.sort(objs, new Comparator<ObjectTypeElement>() {
            public int compare(final ObjectTypeElement o1, final ObjectTypeElement o2) {
               return o1.getPluralDisplayName().compareTo(o2.getPluralDisplayName());
            }
        });
        return objs;
    }
    
    //==========================================================================
    /**
     * return true if any target uses a platform different from the source.
     * @param source the source.
     * @param targets the destinations.
     * @return boolean.
     */
    private static boolean isDifferentPlatform( ServerIdentifier source, List<ServerIdentifier> targets ){
        // A missing source or an empty target list counts as a different platform.
        if( source == null || targets == null || targets.isEmpty() ){
            return true;
        }
        for( ServerIdentifier target : targets ){
            if( isDifferentPlatform(source, target) ){
                return true;
            }
        }
        return false;
    }
    
    //==========================================================================
    /**
     * return true if source and target use different platforms.
     * @param source the source.
     * @param target the destination.
     * @return boolean.
     */
    private static boolean isDifferentPlatform( ServerIdentifier source, ServerIdentifier target ){
        // Platforms are compared by server type value only; a null on either side counts as
        // different.
        if( source == null || target == null || source.getServerType().getValue() != target.getServerType().getValue() ){
            return true;
        }
        return false;
    }
    
    //==========================================================================
    /**
     * Returns true if the source and all targets are InterBase/Firebird servers.
     * @param source the source server.
     * @param targets the targets.
     * @return boolean.
     */
    private static boolean supportAllCommonTypes( ServerIdentifier source, List<ServerIdentifier> targets ){
        // A missing source or empty target list returns true, which keeps populateTypes from
        // applying the cross-platform filter.
        if( source == null || targets == null || targets.isEmpty() ){
            return true;
        }
        
        // All common object types are comparable only between InterBase and Firebird.
        if( Utils.isInterBaseFirebird(source) ){
            for( ServerIdentifier target : targets ){
                if( !Utils.isInterBaseFirebird(target) ){
                    return false;
                }
            }
            return true;
        }
        
        return false;
        
    }
    
    //==========================================================================
    /**
     * Returns the common objects types supported by different platforms.
     * @return List<ObjectTypeElement>.
     */
    private static List<ObjectTypeElement> getCrossPlatformSupportedTypes(){
        // ListUtils.intersection matches these by equals, so ObjectTypeElement equality must hold
        // for instances built from the object type alone.
        List<ObjectTypeElement> crossPlatformSupportedTypes = new ArrayList<ObjectTypeElement>();
        crossPlatformSupportedTypes.add(new ObjectTypeElement(EnumObjectType.VIEW));
        crossPlatformSupportedTypes.add(new ObjectTypeElement(EnumObjectType.CHECKCONSTRAINT));
        crossPlatformSupportedTypes.add(new ObjectTypeElement(EnumObjectType.FOREIGNKEY));
        crossPlatformSupportedTypes.add(new ObjectTypeElement(EnumObjectType.INDEX));
        crossPlatformSupportedTypes.add(new ObjectTypeElement(EnumObjectType.PRIMARYKEYINDEX));
        crossPlatformSupportedTypes.add(new ObjectTypeElement(EnumObjectType.TABLE));
        crossPlatformSupportedTypes.add(new ObjectTypeElement(EnumObjectType.UNIQUEKEYINDEX));

        return crossPlatformSupportedTypes;
    }
    
    //====================================================================
    /**
     * Returns the not repeated list of objects.
     * @param list the list to be filtered.
     * @return List<ObjectTypeElement>.
     */
    private static List<ObjectTypeElement> getUniqueList( List<ObjectTypeElement> list ){
        // Keeps the first occurrence of each element in its original order; contains uses equals,
        // so the cost grows quadratically with list size.
        List<ObjectTypeElement> uniqueList = new ArrayList<ObjectTypeElement>();
        for( ObjectTypeElement element : list ){ 
            if( !uniqueList.contains(element) ){
                uniqueList.add(element);
            }
        }
        return uniqueList;        
    }
}
