/* Stand-in for the maker's database object library (com.lanronia.dbobject): compares the objects of
 * a source with those of each target. Objects are matched by type, schema, parent and name (names
 * ignoring case with IdentifierCompareOptions/IgnoreNameCase); matched objects are compared as the
 * schema comparison compares them (DatasourcesAlterGenerator.alter): a result of differing objects
 * (an extended alter) carries the DDL of both, for the reports and views that set them side by
 * side, and the fragments of its script as those that run after it (a table whose columns alone
 * differ altered column by column). Only the types used and supported by both data sources (a data
 * source without a list of supported types supports all) are compared; a paired object whose DDL
 * cannot be read is logged and left out. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.EnumAlterFragmentOrder;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.util.RepositoryUtil;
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

import org.apache.log4j.Logger;

public class DatasourceAlterGenerator {

	private static final Logger LOG = Logger.getLogger(DatasourceAlterGenerator.class);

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
		DatasourcesAlterGenerator comparison = new DatasourcesAlterGenerator(Collections.emptyMap(), options, null);
		comparison.readCompareOptions();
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
				if (targetObject == null) {
					repository.add(new AlterResultInfo(AlterType.CREATE, sourceObject.getValue(), null));
					continue;
				}
				List<AlterFragment> fragments = new ArrayList<AlterFragment>();
				try {
					AlterResultInfo result = comparison.alter(source, sourceObject.getValue(), target, targetObject, fragments, ignoreCase);
					RepositoryUtil.linkFragments(fragments, EnumAlterFragmentOrder.AFTER, result);
					repository.add(result);
				} catch (SQLException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
			for (ObjectRoot targetObject : targetObjects.values()) {
				repository.add(new AlterResultInfo(AlterType.DROP, null, targetObject));
			}
			comparisons.add(new DatasourceComparison(source, target, repository, options));
		}
		return comparisons;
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
}
