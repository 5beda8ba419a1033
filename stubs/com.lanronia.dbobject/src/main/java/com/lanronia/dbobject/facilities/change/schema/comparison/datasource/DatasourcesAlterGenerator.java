/* Stand-in for the maker's database object library (com.lanronia.dbobject): compares the objects of
 * each source population with those of its targets, keeping one result per object in the target's
 * repository and telling the observers of each. A source object is compared with the target object
 * the object comparator pairs it with (by type and name, in the schema it is mapped to); objects
 * only in the source are created, objects only in the target dropped, paired objects are the same
 * when their models are alike apart from catalogs and schemas and, for the types the DDL writer
 * writes (tables, views), their DDL is too - else they differ (an extended alter: the target's is
 * dropped and created again). Only the selected types, and those the target supports (all, for a
 * target without a list), are compared.
 * Each result carries the script fragments that make the target like the source, as the alter
 * options ask (AlterOptions: GenerateCreate, GenerateDrop, GenerateAlter), and a differing table
 * the columns that differ (its modification details). */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.facilities.actions.generic.ObjectDDLWriter;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.change.common.IMapping;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.ModificationDetails;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.forwarders.DependencyForwarderInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.marshaller.SchemaMappingComparator;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DatasourcesAlterGenerator {

	private static final Logger LOG = Logger.getLogger(DatasourcesAlterGenerator.class);

	private static final String ALTER_OPTIONS = "AlterOptions"; //$NON-NLS-1$

	private final Map<AlterDBPopulation, Map<AlterDBPopulation, AlterResultRepository>> populators;
	private final AlterOptionsManager options;
	private final IMapping mapping;
	private SchemaMappingComparator objectComparator;
	private Map<ServerIdentifier, List<ObjectTypeElement>> supportedObjectTypes = Collections.emptyMap();
	private List<EnumObjectType> selectedTypes;
	private final List<Observer> observers = new ArrayList<Observer>();

	/**
	 * @param populators each source population with its targets' populations and the repository
	 *        keeping the results of each target
	 * @param mapping how the source's catalogs and owners map to each target's
	 */
	public DatasourcesAlterGenerator(Map<AlterDBPopulation, Map<AlterDBPopulation, AlterResultRepository>> populators,
			AlterOptionsManager options, IMapping mapping) {
		this.populators = populators;
		this.options = options;
		this.mapping = mapping;
		this.objectComparator = new SchemaMappingComparator(mapping);
	}

	/** @param objectComparator pairs the source's objects with the target's */
	public void setObjectComparator(SchemaMappingComparator objectComparator) {
		this.objectComparator = objectComparator;
	}

	/** @param supportedObjectTypes the object types each target supports */
	public void setSupportedObjectTypes(Map<ServerIdentifier, List<ObjectTypeElement>> supportedObjectTypes) {
		this.supportedObjectTypes = supportedObjectTypes;
	}

	/** @param selectedTypes the object types compared; null for all */
	public void setSelectedTypes(List<EnumObjectType> selectedTypes) {
		this.selectedTypes = selectedTypes;
	}

	/** @param observer told of each object compared, with a DatasourceAlterNotification */
	public void addObserver(Observer observer) {
		observers.add(observer);
	}

	/**
	 * @return one result for each target of each source population, or null when an observer stopped
	 *         the comparison
	 */
	public Collection<DatasourceAlterResult> generateResults() {
		boolean ignoreCase = isOn("IdentifierCompareOptions", "IgnoreNameCase"); //$NON-NLS-1$ //$NON-NLS-2$
		List<DatasourceAlterResult> results = new ArrayList<DatasourceAlterResult>();
		for (Map.Entry<AlterDBPopulation, Map<AlterDBPopulation, AlterResultRepository>> entry : populators.entrySet()) {
			AlterDBPopulation source = entry.getKey();
			List<ObjectRoot> sourceObjects = source.getObjects();
			for (Map.Entry<AlterDBPopulation, AlterResultRepository> targetEntry : entry.getValue().entrySet()) {
				AlterDBPopulation target = targetEntry.getKey();
				AlterResultRepository repository = targetEntry.getValue();
				List<ObjectRoot> targetObjects = new ArrayList<ObjectRoot>();
				for (ObjectRoot object : target.getObjects()) {
					if (isCompared(target, object)) {
						targetObjects.add(object);
					}
				}
				for (ObjectRoot sourceObject : sourceObjects) {
					if (!isCompared(target, sourceObject)) {
						continue;
					}
					ObjectRoot targetObject = pair(sourceObject, targetObjects, target, ignoreCase);
					if (!compare(source, sourceObject, target, targetObject, repository, ignoreCase)) {
						return null;
					}
				}
				for (ObjectRoot targetObject : targetObjects) {
					if (!compare(source, null, target, targetObject, repository, ignoreCase)) {
						return null;
					}
				}
				results.add(new DatasourceAlterResult());
			}
		}
		return results;
	}

	private boolean isCompared(AlterDBPopulation target, ObjectRoot object) {
		EnumObjectType type = object.getObjectIdentifier().getType_();
		if (selectedTypes != null && !selectedTypes.contains(type)) {
			return false;
		}
		List<ObjectTypeElement> supported = supportedObjectTypes.get(target.getServerIdentifier());
		return supported == null || supported.contains(new ObjectTypeElement(type));
	}

	/* The target object paired with the source object, taken from the list; null when there is none. */
	private ObjectRoot pair(ObjectRoot sourceObject, List<ObjectRoot> targetObjects, AlterDBPopulation target,
			boolean ignoreCase) {
		for (Iterator<ObjectRoot> it = targetObjects.iterator(); it.hasNext();) {
			ObjectRoot candidate = it.next();
			if (objectComparator.isSameObject(sourceObject, candidate, target.getServerIdentifier().getUniqueIdentifier(),
					ignoreCase)) {
				it.remove();
				return candidate;
			}
		}
		return null;
	}

	/*
	 * Keeps the result of one object and tells the observers (of an object whose server could not be
	 * read, the error, and no result); false when one of them stops the comparison.
	 */
	private boolean compare(AlterDBPopulation source, ObjectRoot sourceObject, AlterDBPopulation target,
			ObjectRoot targetObject, AlterResultRepository repository, boolean ignoreCase) {
		String errorMessage = null;
		Exception error = null;
		AlterResultInfo result = null;
		List<AlterFragment> fragments = new ArrayList<AlterFragment>();
		try {
			if (targetObject == null) {
				result = new AlterResultInfo(AlterType.CREATE, sourceObject, null);
				if (isOn(ALTER_OPTIONS, "GenerateCreate")) { //$NON-NLS-1$
					add(fragments, create(source, sourceObject, targetIdentifier(sourceObject, target)));
				}
			} else if (sourceObject == null) {
				result = new AlterResultInfo(AlterType.DROP, null, targetObject);
				if (isOn(ALTER_OPTIONS, "GenerateDrop")) { //$NON-NLS-1$
					add(fragments, drop(target, targetObject));
				}
			} else {
				String sourceDDL = create(source, sourceObject, targetObject.getObjectIdentifier());
				String targetDDL = create(target, targetObject, targetObject.getObjectIdentifier());
				boolean same = describe(comparable(sourceObject, ignoreCase)).equals(describe(comparable(targetObject, ignoreCase)))
						&& (sourceDDL == null || targetDDL == null
								|| (ignoreCase ? sourceDDL.equalsIgnoreCase(targetDDL) : sourceDDL.equals(targetDDL)));
				result = new AlterResultInfo(same ? AlterType.NONE : AlterType.EXTENDED, sourceObject, targetObject);
				if (!same) {
					result.setSourceObjectDDL(sourceDDL);
					result.setTargetObjectDDL(targetDDL);
					result.getModificationDetails().addAll(ModificationDetails.compareColumns(sourceDDL, targetDDL));
					if (isOn(ALTER_OPTIONS, "GenerateAlter")) { //$NON-NLS-1$
						add(fragments, drop(target, targetObject));
						add(fragments, sourceDDL);
					}
				}
			}
			result.setResultID(Long.valueOf(repository.getSize() + 1));
			repository.addResult(result, Collections.<DependencyForwarderInfo>emptyList(),
					Collections.<AlterFragment>emptyList(), fragments);
		} catch (SQLException e) {
			LOG.error(e.getLocalizedMessage(), e);
			errorMessage = e.getLocalizedMessage();
			error = e;
			result = null;
		}
		DatasourceAlterNotification notification = new DatasourceAlterNotification(target.getServerIdentifier().getAlias(),
				sourceObject, targetObject, result, errorMessage, error);
		boolean goOn = true;
		for (Observer observer : observers) {
			goOn &= observer.observe(notification, null);
		}
		return goOn;
	}

	private boolean isOn(String category, String option) {
		return Boolean.TRUE.equals(options.getOptionValue(category, option));
	}

	private static void add(List<AlterFragment> fragments, String ddl) {
		if (ddl != null) {
			fragments.add(new AlterFragment(ddl));
		}
	}

	/* The identifier of the source object in the target: in the catalog and schema it is mapped to. */
	private ObjectIdentifier targetIdentifier(ObjectRoot sourceObject, AlterDBPopulation target) {
		ObjectIdentifier id = (ObjectIdentifier) sourceObject.getObjectIdentifier().clone();
		ObjectIdentifier top = id;
		while (top.getParent() != null) {
			top = top.getParent();
		}
		String targetId = target.getServerIdentifier().getUniqueIdentifier();
		String catalog = mapping.getMappedTargetCatalog(top.getCatalog(), top.getSchema(), targetId);
		String schema = mapping.getMappedTargetOwner(top.getCatalog(), top.getSchema(), targetId);
		for (ObjectIdentifier part = id; part != null; part = part.getParent()) {
			part.setCatalog(catalog);
			part.setSchema(schema);
		}
		return id;
	}

	/* The DDL creating the object as its server holds it, named as given; null for a type not written. */
	private static String create(AlterDBPopulation population, ObjectRoot object, ObjectIdentifier as) throws SQLException {
		try {
			return ObjectDDLWriter.create(population.getServerIdentifier(), object, as, true);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/* The DDL dropping the object; null for a type not dropped. */
	private static String drop(AlterDBPopulation population, ObjectRoot object) throws SQLException {
		try {
			return ObjectDDLWriter.drop(population.getServerIdentifier(), object.getObjectIdentifier(), true);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/*
	 * The object's features, and those of the objects it holds in turn, as text: objects whose texts
	 * are the same are alike. (Identifiers naming the same object are equal, so EMF's equality of
	 * models, which keeps the objects it has paired by their equality, would pair an identifier with
	 * another of the same name held elsewhere.)
	 */
	private static String describe(EObject object) {
		StringBuilder text = new StringBuilder(object.eClass().getName()).append('{');
		for (EStructuralFeature feature : object.eClass().getEAllStructuralFeatures()) {
			Object value = object.eGet(feature);
			text.append(feature.getName()).append('=');
			if (value instanceof EObject) {
				text.append(describe((EObject) value));
			} else if (value instanceof Collection) {
				text.append('[');
				for (Object item : (Collection<?>) value) {
					text.append(item instanceof EObject ? describe((EObject) item) : String.valueOf(item)).append(',');
				}
				text.append(']');
			} else {
				text.append(value);
			}
			text.append(';');
		}
		return text.append('}').toString();
	}

	/* A copy without catalogs and schemas (the comparator paired them), with lower-case names when case is ignored. */
	private static ObjectRoot comparable(ObjectRoot object, boolean ignoreCase) {
		ObjectRoot copy = EcoreUtil.copy(object);
		for (TreeIterator<EObject> it = copy.eAllContents(); it.hasNext();) {
			EObject content = it.next();
			if (content instanceof ObjectIdentifier) {
				ObjectIdentifier id = (ObjectIdentifier) content;
				id.setCatalog(null);
				id.setSchema(null);
				if (ignoreCase && id.getName() != null) {
					id.setName(id.getName().toLowerCase(Locale.ROOT));
				}
			}
		}
		return copy;
	}
}
