/* Stand-in for the maker's database object library (com.lanronia.dbobject): compares the objects of
 * a source with those of each target. Objects are matched by type, schema, parent and name (names
 * ignoring case with IdentifierCompareOptions/IgnoreNameCase); matched objects are the same when
 * their models, apart from their catalogs, write out the same (DatasourcesAlterGenerator.describe).
 * Only the types used and supported by both data sources (a data source without a list of supported
 * types supports all) are compared. A result of differing objects carries the DDL of both as
 * their servers hold them (where the DDL writer writes their type), for the reports and views that
 * set them side by side. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.actions.generic.ObjectDDLWriter;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.repository.AlterResultRepository;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DatasourceAlterGenerator {

	private final AlterDBPopulation source;
	private final AlterOptionsManager options;
	private final List<Object[]> targets = new ArrayList<Object[]>();
	private Map<ServerIdentifier, List<ObjectTypeElement>> supportedObjectTypes = Collections.emptyMap();

	public DatasourceAlterGenerator(AlterDBPopulation source, AlterOptionsManager options) {
		this.source = source;
		this.options = options;
	}

	/**
	 * @param repository keeps the results of comparing the source with this target
	 * @param usedTypes the object types compared
	 */
	public void addTarget(AlterDBPopulation target, AlterResultRepository repository, List<EnumObjectType> usedTypes) {
		targets.add(new Object[] { target, repository, usedTypes });
	}

	/** @param supportedObjectTypes the object types each data source supports */
	public void setSupportedObjectTypes(Map<ServerIdentifier, List<ObjectTypeElement>> supportedObjectTypes) {
		this.supportedObjectTypes = supportedObjectTypes;
	}

	/** @return one comparison for each target, in the order they were added */
	@SuppressWarnings("unchecked")
	public List<DatasourceComparison> generateResults() {
		boolean ignoreCase = Boolean.TRUE.equals(options.getOptionValue("IdentifierCompareOptions", "IgnoreNameCase")); //$NON-NLS-1$ //$NON-NLS-2$
		List<DatasourceComparison> comparisons = new ArrayList<DatasourceComparison>();
		for (Object[] entry : targets) {
			AlterDBPopulation target = (AlterDBPopulation) entry[0];
			AlterResultRepository repository = (AlterResultRepository) entry[1];
			List<EnumObjectType> types = new ArrayList<EnumObjectType>();
			for (EnumObjectType type : (List<EnumObjectType>) entry[2]) {
				if (isSupported(source.getServerIdentifier(), type) && isSupported(target.getServerIdentifier(), type)) {
					types.add(type);
				}
			}
			Map<String, ObjectRoot> targetObjects = byKey(target, types, ignoreCase);
			for (Map.Entry<String, ObjectRoot> sourceObject : byKey(source, types, ignoreCase).entrySet()) {
				ObjectRoot targetObject = targetObjects.remove(sourceObject.getKey());
				AlterType type = targetObject == null ? AlterType.CREATE
						: same(sourceObject.getValue(), targetObject, ignoreCase) ? AlterType.NONE : AlterType.RECREATE;
				AlterResultInfo result = new AlterResultInfo(type, sourceObject.getValue(), targetObject);
				if (type == AlterType.RECREATE) {
					result.setSourceObjectDDL(ddl(source, result.getSource()));
					result.setTargetObjectDDL(ddl(target, result.getTarget()));
				}
				repository.add(result);
			}
			for (ObjectRoot targetObject : targetObjects.values()) {
				repository.add(new AlterResultInfo(AlterType.DROP, null, targetObject));
			}
			comparisons.add(new DatasourceComparison(source, target, repository, options));
		}
		return comparisons;
	}

	/* The DDL creating the object on its server; null for a type not written. */
	private static String ddl(AlterDBPopulation population, ObjectRoot object) {
		try {
			return ObjectDDLWriter.create(population.getServerIdentifier(), object, true);
		} catch (IllegalArgumentException | SQLException e) {
			return null;
		}
	}

	private Map<String, ObjectRoot> byKey(AlterDBPopulation population, List<EnumObjectType> types, boolean ignoreCase) {
		Map<String, ObjectRoot> objects = new LinkedHashMap<String, ObjectRoot>();
		for (ObjectRoot object : population.getObjects()) {
			EnumObjectType type = object.getObjectIdentifier().getType_();
			if (types.contains(type)) {
				String key = type + "/" + key(object.getObjectIdentifier()); //$NON-NLS-1$
				objects.put(ignoreCase ? key.toLowerCase(Locale.ROOT) : key, object);
			}
		}
		return objects;
	}

	private static String key(ObjectIdentifier id) {
		return (id.getParent() == null ? "" : key(id.getParent()) + "/") + id.getSchema() + "/" + id.getName(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private boolean isSupported(ServerIdentifier server, EnumObjectType type) {
		List<ObjectTypeElement> supported = supportedObjectTypes.get(server);
		if (supported == null) {
			return true;
		}
		for (ObjectTypeElement element : supported) {
			if (element.getObjectType() == type) {
				return true;
			}
		}
		return false;
	}

	private static boolean same(ObjectRoot sourceObject, ObjectRoot targetObject, boolean ignoreCase) {
		return DatasourcesAlterGenerator.describe(comparable(sourceObject, ignoreCase))
				.equals(DatasourcesAlterGenerator.describe(comparable(targetObject, ignoreCase)));
	}

	/* A copy without catalogs, with lower-case names when case is ignored. */
	private static ObjectRoot comparable(ObjectRoot object, boolean ignoreCase) {
		ObjectRoot copy = EcoreUtil.copy(object);
		for (TreeIterator<EObject> it = copy.eAllContents(); it.hasNext();) {
			EObject content = it.next();
			if (content instanceof ObjectIdentifier) {
				ObjectIdentifier id = (ObjectIdentifier) content;
				id.setCatalog(null);
				if (ignoreCase && id.getName() != null) {
					id.setName(id.getName().toLowerCase(Locale.ROOT));
				}
			}
		}
		return copy;
	}
}
