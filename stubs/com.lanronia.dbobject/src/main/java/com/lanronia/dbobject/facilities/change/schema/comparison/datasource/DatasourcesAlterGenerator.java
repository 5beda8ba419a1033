/* Stand-in for the maker's database object library (com.lanronia.dbobject): compares the objects of
 * each source population with those of its targets, keeping one result per object in the target's
 * repository and telling the observers of each. A source object is compared with the target object
 * the object comparator pairs it with (by type and name, in the schema it is mapped to); objects
 * only in the source are created (each after those it uses), objects only in the target dropped
 * (each before those it uses), paired objects are the same
 * when their models are alike apart from catalogs and schemas (a view's query compared as the DDL
 * writer writes it in the target's schema) - else they differ (an extended alter). Only the
 * selected types, and those the target supports (all, for a target without a list), are compared.
 * The comparison options that are on and apply (CompareOption.isApplicable) to an object's type
 * and property change how it is compared: IgnoreColumnOrder (columns in any order),
 * IgnoreConstraintNames (keys and checks by their definitions alone), IgnoreTextCase and
 * IgnoreTextWhitespace (in queries and check conditions), IgnoreNameCase (names); a custom option
 * that is on compares the objects of each type it names with properties by those properties alone
 * (a property holding objects of another type, when that type is named).
 * Each result carries the script fragments that make the target like the source, as the alter
 * options ask (AlterOptions: GenerateCreate, GenerateDrop, GenerateAlter, ForceExtendedAlter): a
 * table whose columns alone differ is altered column by column, other differing objects are
 * dropped and created again; a differing table also carries the columns that differ (its
 * modification details). */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbconnection.utils.options.OptionCategory;
import com.lanronia.dbobject.facilities.actions.generic.ObjectDDLWriter;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.alter.framework.options.compare.CompareOption;
import com.lanronia.dbobject.facilities.alter.framework.options.generic.compare.CompareGenericOption;
import com.lanronia.dbobject.facilities.change.common.IMapping;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.ModificationDetails;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.forwarders.DependencyForwarderInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.marshaller.SchemaMappingComparator;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.facilities.translatorprovider.framework.ObjectPropertiesToObjectTypeMap;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.ObjectTypeElement;
import com.lanronia.dbobject.generic.Table;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;
import com.lanronia.dbobject.translator.properties.EnumTableProperties;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DatasourcesAlterGenerator {

	private static final Logger LOG = Logger.getLogger(DatasourcesAlterGenerator.class);

	private static final String ALTER_OPTIONS = "AlterOptions"; //$NON-NLS-1$

	/** The types of the keys and checks of tables. */
	private static final Set<EnumObjectType> CONSTRAINTS = EnumSet.of(EnumObjectType.PRIMARYKEYINDEX,
			EnumObjectType.FOREIGNKEY, EnumObjectType.UNIQUEKEYINDEX, EnumObjectType.CHECKCONSTRAINT);

	/** The features of objects holding the objects they use and are used by. */
	private static final List<String> DEPENDENCIES = Arrays.asList("uses", "usedBy"); //$NON-NLS-1$ //$NON-NLS-2$

	/** The types of the objects some properties hold (a table's keys). */
	private static final Map<EnumTranslatorProperties, EnumObjectType> HELD_TYPES = new ObjectPropertiesToObjectTypeMap().getMap();

	private final Map<AlterDBPopulation, Map<AlterDBPopulation, AlterResultRepository>> populators;
	private final AlterOptionsManager options;
	private final IMapping mapping;
	private SchemaMappingComparator objectComparator;
	private Map<ServerIdentifier, List<ObjectTypeElement>> supportedObjectTypes = Collections.emptyMap();
	private List<EnumObjectType> selectedTypes;
	private final List<Observer> observers = new ArrayList<Observer>();
	/** The comparison options that are on. */
	private final List<CompareOption> compareOptions = new ArrayList<CompareOption>();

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
		readCompareOptions();
		List<DatasourceAlterResult> results = new ArrayList<DatasourceAlterResult>();
		for (Map.Entry<AlterDBPopulation, Map<AlterDBPopulation, AlterResultRepository>> entry : populators.entrySet()) {
			AlterDBPopulation source = entry.getKey();
			List<ObjectRoot> sourceObjects = source.getObjects();
			// an object named below another (an index below its table) is created after it, and dropped before it
			sourceObjects.sort(Comparator.comparing((ObjectRoot object) -> object.getObjectIdentifier().getParent() != null));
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
				// an object is dropped before those it uses (the target hands them out after them)
				Collections.reverse(targetObjects);
				targetObjects.sort(Comparator.comparing((ObjectRoot object) -> object.getObjectIdentifier().getParent() == null));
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
				result = alter(source, sourceObject, target, targetObject, fragments, ignoreCase);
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

	/*
	 * The result of a source object paired with a target object: the same, or differing (an extended
	 * alter), the fragments that make the target like the source then added to the list given.
	 */
	AlterResultInfo alter(AlterDBPopulation source, ObjectRoot sourceObject, AlterDBPopulation target, ObjectRoot targetObject,
			List<AlterFragment> fragments, boolean ignoreCase) throws SQLException {
		String sourceDDL = create(source, sourceObject, targetObject.getObjectIdentifier());
		String targetDDL = create(target, targetObject, targetObject.getObjectIdentifier());
		ObjectRoot sourceCopy = comparable(sourceObject, sourceDDL, ignoreCase);
		ObjectRoot targetCopy = comparable(targetObject, targetDDL, ignoreCase);
		boolean same = describe(sourceCopy, compareOptions).equals(describe(targetCopy, compareOptions));
		AlterResultInfo result = new AlterResultInfo(same ? AlterType.NONE : AlterType.EXTENDED, sourceObject, targetObject);
		if (!same) {
			result.setSourceObjectDDL(sourceDDL);
			result.setTargetObjectDDL(targetDDL);
			result.getModificationDetails().addAll(ModificationDetails.compareColumns(sourceDDL, targetDDL));
			if (isOn(ALTER_OPTIONS, "GenerateAlter") && !isOn(ALTER_OPTIONS, "ForceExtendedAlter") //$NON-NLS-1$ //$NON-NLS-2$
					&& !result.getModificationDetails().isEmpty() && sourceCopy instanceof Table) {
				((Table) sourceCopy).getColumns().clear();
				((Table) targetCopy).getColumns().clear();
				if (describe(sourceCopy, compareOptions).equals(describe(targetCopy, compareOptions))) {
					add(fragments, ObjectDDLWriter.alter(target.getServerIdentifier(), targetObject.getObjectIdentifier(),
							result.getModificationDetails(), true));
				}
			}
			if (isOn(ALTER_OPTIONS, "GenerateAlter") && fragments.isEmpty()) { //$NON-NLS-1$
				add(fragments, drop(target, targetObject));
				add(fragments, sourceDDL);
			}
		}
		return result;
	}

	/* Keeps the comparison options that are on. */
	void readCompareOptions() {
		compareOptions.clear();
		if (options.getOptions() != null) {
			for (OptionCategory category : options.getOptions().getCategories()) {
				for (Option option : category.getOptions()) {
					if (option instanceof CompareOption && Boolean.TRUE.equals(option.getValue())) {
						compareOptions.add((CompareOption) option);
					}
				}
			}
		}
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
	 * are the same are alike. The objects an object uses or is used by are no part of it: they are
	 * compared themselves. (Identifiers naming the same object are equal, so EMF's equality of
	 * models, which keeps the objects it has paired by their equality, would pair an identifier with
	 * another of the same name held elsewhere.) Of the features the comparison options that are on
	 * compare.
	 */
	private static String describe(EObject object, List<CompareOption> on) {
		return describe(object, null, on);
	}

	/* The text of the object, of an object of that type or held by one (datatypes, key columns...). */
	private static String describe(EObject object, EnumObjectType type, List<CompareOption> on) {
		if (object instanceof ObjectRoot && ((ObjectRoot) object).getObjectIdentifier() != null) {
			type = ((ObjectRoot) object).getObjectIdentifier().getType_();
		}
		StringBuilder text = new StringBuilder(object.eClass().getName()).append('{');
		for (EStructuralFeature feature : object.eClass().getEAllStructuralFeatures()) {
			EnumTranslatorProperties property = object instanceof ObjectRoot ? property(type, feature) : null;
			if (object instanceof ObjectRoot && (DEPENDENCIES.contains(feature.getName()) || !isCompared(on, type, feature, property))) {
				continue;
			}
			Object value = object.eGet(feature);
			text.append(feature.getName()).append('=');
			if (value instanceof EObject) {
				text.append(describe((EObject) value, type, on));
			} else if (value instanceof Collection) {
				List<String> items = new ArrayList<String>();
				for (Object item : (Collection<?>) value) {
					items.add(item instanceof EObject ? describe((EObject) item, type, on) : String.valueOf(item));
				}
				if (isOn(on, "IgnoreColumnOrder", type, property) && property == EnumTableProperties.Columns) { //$NON-NLS-1$
					Collections.sort(items);
				}
				text.append(items);
			} else if (value instanceof String && isText(feature)) {
				String words = isOn(on, "IgnoreTextWhitespace", type, property) ? ((String) value).trim().replaceAll("\\s+", " ") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						: (String) value;
				text.append(isOn(on, "IgnoreTextCase", type, property) ? words.toLowerCase(Locale.ROOT) : words); //$NON-NLS-1$
			} else {
				text.append(value);
			}
			text.append(';');
		}
		return text.append('}').toString();
	}

	/* The property a feature of objects of the type holds (their identifier: their name); null for none. */
	private static EnumTranslatorProperties property(EnumObjectType type, EStructuralFeature feature) {
		String name = feature.getName().equals("objectIdentifier") ? "Name" //$NON-NLS-1$ //$NON-NLS-2$
				: Character.toUpperCase(feature.getName().charAt(0)) + feature.getName().substring(1);
		return type == null ? null : EnumTranslatorProperties.of(type, name);
	}

	/* Whether the feature of an object of the type is compared, as the options that are on ask. */
	private static boolean isCompared(List<CompareOption> on, EnumObjectType type, EStructuralFeature feature,
			EnumTranslatorProperties property) {
		if (feature.getName().equals("objectIdentifier") && CONSTRAINTS.contains(type) //$NON-NLS-1$
				&& isOn(on, "IgnoreConstraintNames", type, property)) { //$NON-NLS-1$
			return false;
		}
		for (CompareOption option : on) {
			if (option instanceof CompareGenericOption && isRestricting(option, type)
					&& (property == null || !names(option, type, property))) {
				return false;
			}
		}
		return true;
	}

	/* Whether the custom option names properties of objects of the type: it compares those alone. */
	private static boolean isRestricting(CompareOption option, EnumObjectType type) {
		for (EnumTranslatorProperties property : EnumTranslatorProperties.of(type)) {
			if (names(option, type, property)) {
				return true;
			}
		}
		return false;
	}

	/* Whether the custom option names the property, or the type of the objects the property holds. */
	private static boolean names(CompareOption option, EnumObjectType type, EnumTranslatorProperties property) {
		EnumObjectType held = HELD_TYPES.get(property);
		return option.isApplicable(type, property) || (held != null && option.isApplicable(held, null));
	}

	/* Whether an option of that name is on and applies to the property of objects of the type. */
	private static boolean isOn(List<CompareOption> on, String name, EnumObjectType type, EnumTranslatorProperties property) {
		for (CompareOption option : on) {
			if (option.getName().equals(name) && option.isApplicable(type, property)) {
				return true;
			}
		}
		return false;
	}

	/* Whether the feature is text of the server's own language (a query, a condition). */
	private static boolean isText(EStructuralFeature feature) {
		return feature.getName().equals("definition") || feature.getName().equals("condition"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/*
	 * A copy without catalogs and schemas (the comparator paired them), a view's query as the DDL
	 * written of it (in the target's schema), with lower-case names and queries when case is ignored.
	 */
	private static ObjectRoot comparable(ObjectRoot object, String ddl, boolean ignoreCase) {
		ObjectRoot copy = EcoreUtil.copy(object);
		EStructuralFeature definition = copy.eClass().getEStructuralFeature("definition"); //$NON-NLS-1$
		if (ddl != null && copy.eGet(definition) != null) {
			copy.eSet(definition, ignoreCase ? ddl.toLowerCase(Locale.ROOT) : ddl);
		}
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
