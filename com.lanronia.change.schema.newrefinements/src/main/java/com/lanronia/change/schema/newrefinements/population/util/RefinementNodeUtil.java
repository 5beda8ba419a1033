package com.lanronia.change.schema.newrefinements.population.util;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.population.internal.type.TypePopulationUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericUtilities;
import com.lanronia.dbobject.generic.ObjectTypeElement;
import com.lanronia.dbobject.generic.utilities.GenericUtilityFactory;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;
import com.lanronia.utils.objectlevel.EnumObjectLevel;
import com.lanronia.utils.objectlevel.ObjectLevel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RefinementNodeUtil {

	private RefinementNodeUtil() {

	}

	/**
	 * Returns null rather than an empty list when no server is given. Callers such as isServerType
	 * treat that as "not a server type".
	 */
	public static List<ObjectTypeElement> getServerTypes(ServerIdentifier server) {
		if (server != null) {
			return GenericUtilityFactory.get(server).getSupportedObjectTypes(GenericUtilities.EnumObjectTypeMode.SERVER_TYPE);
		}
		return null;
	}

	/**
	 * Verify if the type is a server level type.
	 * @param type type to verify
	 * @param server {@link ServerIdentifier}
	 * @return <code>true</code> if the given type is a server level type, <code>false</code> otherwise
	 */
	public static boolean isServerType(ObjectTypeElement type, ServerIdentifier server) {
		List<ObjectTypeElement> serverTypes = getServerTypes(server);
		if (serverTypes != null && serverTypes.contains(type)) {
			return true;
		}
		return false;
	}

	/**
	 * @param type
	 * @param server
	 * @return True if the type is a table or a table dependency type, false otherwise.
	 */
	public static boolean isTableOrDependecyType(EnumObjectType type, ServerIdentifier server) {
		if (type == null) {
			return false;
		}
		// 38 is the table type
		if (type.getType() == 38) {
			return true;
		}

		// Any other type counts as a table dependency when its identifier translator has a parent
		// translator. Having no translator at all gives false.
		Translator translator = FactoryTranslator.create(server, type);
		if (translator != null && translator.getIdentifierTranslator().getParentTranslator() != null) {
			return true;
		}
		return false;
	}

    /**
     * @return True if the type is a database type, false otherwise.
     */
    public static boolean isDatabaseType(EnumObjectType type, ServerIdentifier server) {
        // Only a CATALOG level counts. Note the final flag is true here but false in isSchemaType.
        EnumObjectLevel level = ObjectLevel.getObjectLevel(type, server, true);
        if (level == EnumObjectLevel.CATALOG) {
            return true;
        }
        return false;
    }

    /**
     * @return True if the type is a schema type, false otherwise.
     */
    public static boolean isSchemaType(EnumObjectType type, ServerIdentifier server) {
        EnumObjectLevel level = ObjectLevel.getObjectLevel(type, server, false);
        if (level == EnumObjectLevel.OWNER) {
            return true;
        }
        return false;
    }

    /**
     * Collects the types of TYPE nodes whose scope is ALL, descending into GENERIC nodes unless
     * their scope is NONE. TYPE nodes with SPECIFIC scope are not included. The root itself is
     * never checked. A null tree gives an empty set.
     */
    public static Set<EnumObjectType> getSelectedTypes(RefinementNode tree) {
        Set<EnumObjectType> types = new HashSet<EnumObjectType>();
        if (tree != null) {
            for (RefinementNode node : tree.getChildren()) {
                if (node.getType() == EnumRefinementNodeType.GENERIC) {
                    if (node.getScope() != EnumTreeNodeScope.NONE) {
                        types.addAll(getSelectedTypes(node));
                    }
                } else {
                    if (node.getType() == EnumRefinementNodeType.TYPE && EnumTreeNodeScope.ALL == node.getScope()) {
                        types.add(node.getObjectIdentifier().getType_());
                    }
                }
            }
        }
        return types;
    }
    
    public static boolean isSupportedType(EnumObjectType type, String targetId) {
    	ServerIdentifier targetServer = Utils.getServerIdentifier(targetId);
    	// This only matches when ObjectTypeElement equality compares the wrapped type, because a
    	// new element is built here for the lookup.
    	if (TypePopulationUtils.getObjectTypes(targetServer).contains(new ObjectTypeElement(type))) {
    		return true;
    	}
    	return false;
    }
}
