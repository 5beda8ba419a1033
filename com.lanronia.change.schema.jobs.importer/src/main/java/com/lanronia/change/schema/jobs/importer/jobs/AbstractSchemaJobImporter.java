package com.lanronia.change.schema.jobs.importer.jobs;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.emf.model.MappingFactory;
import com.lanronia.change.common.mapping.emf.model.MappingHint;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;
import com.lanronia.change.schema.emf.jobs.model.refinements.impl.RefinementsFactoryImpl;
import com.lanronia.change.schema.jobs.importer.CMImportListener;
import com.lanronia.change.schema.jobs.importer.utils.SchemaJobImporterUtils;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.CollectionUtils;
import com.lanronia.dbobject.facilities.utils.change.Pair;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;

/**
 * Base class for ISchemaJobImporter implementations.
 */
public abstract class AbstractSchemaJobImporter implements ISchemaJobImporter {

	/* Pattern used to create the magic mapping rule for the database source object */
	private static final String DATABASE_MAPPING_PATTERN = "{0}.Database.{1}";

	/* Pattern used to create the magic mapping rule for the owner/user source object */
	private static final String OWNER_MAPPING_PATTERN = "Database.{0}{1}.{2}";

	/* Pattern used to create the magic mapping rule for the database target object */
	private static final String TARGET_DATABASE_PATTERN = "Database.{0}";

	/** The ChangeJob object being created/populated by this class */
	protected ChangeJob job = null;

	/** The EMF Container resource to which the job is added */
	protected Resource resource = null;

	/** The server type associated with the source data */
	protected EnumServerType type = null;

	/** A collection used to keep track of targets used during mapper population */
	private Map<String, String> targetToCatalogMap = null;

	/** The catalog name associated with the source job */
	private String catalog = null;

	/** The collection of errors encountered in the import */
	protected List<String> errors = new LinkedList<String>();

	/**
	 * Constructor
	 * @param job The ChangeJob instance being populated
	 * @param resource The container used to store the ChangeJob and associated objects
	 */
	public AbstractSchemaJobImporter(ChangeJob job, Resource resource) {
		// Checked only when assertions are enabled.
		assert(job != null);
		assert(resource != null);

		this.job = job;
		this.resource = resource;
		this.targetToCatalogMap = new HashMap<String, String>();
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter#getChangeJob()
	 */
	public ChangeJob getChangeJob() {
		return job;
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter#init(java.lang.String, java.lang.String)
	 */
	public void init(String jobName, String description) {
		job.setName(jobName);
		job.setDescription(description);
		job.setCreationDate(new Date());

		// Index 0 keeps the job the first object in the resource, ahead of identifiers added
		// later.
		resource.getContents().add(0, job); // Add the job before anything else...
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter#setSource(java.lang.String, java.lang.String, java.lang.String, java.lang.Integer, com.lanronia.change.schema.jobs.importer.CMImportListener)
	 */
	public void setSource(String uniqueId, String catalog, String archiveJob, Integer versionNumber, CMImportListener listener) {
		ChangeJobItem<?> item = SchemaJobImporterUtils.getJobItem(uniqueId, archiveJob, versionNumber, listener);
		if (item == null) {
			errors.add(NLS.bind(Messages.AbstractSchemaJobImporter_Couldntfinddatasource, uniqueId));
			return;
		}

		// Store the resolved data source item
		job.setSourceItem(item);

		// If the catalog was set add a database refinement as a magic hint for server support
		if (catalog != null) {
			Refinement refine = RefinementsFactoryImpl.eINSTANCE.createRefinement();
			
			// Setup the object identifier...
			ObjectIdentifier objectIdentifier = GenericFactory.eINSTANCE.createObjectIdentifier();
			objectIdentifier.setName(catalog);
			objectIdentifier.setCatalog(catalog);
			objectIdentifier.setType_(EnumObjectType.DATABASE);
			refine.setObjectIdentifier(objectIdentifier);

			// Set the refinement scope and type
			refine.setScope(EnumRefinementScope.SPECIFIC);
			refine.setType(EnumRefinementType.DATABASE);

			addRefinement(EnumRefinementType.DATABASE, refine);
		}

		// Store the catalog information for later use
		this.catalog = catalog;
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter#addTarget(java.lang.String, java.lang.String, java.lang.String, java.lang.Integer, com.lanronia.change.schema.jobs.importer.CMImportListener)
	 */
	public void addTarget(String uniqueId, String catalog, String archiveName, Integer archiveVersion, CMImportListener listener) {
		ChangeJobItem<?> item = SchemaJobImporterUtils.getJobItem(uniqueId, archiveName, archiveVersion, listener);

		if (item == null) {
			errors.add(NLS.bind(Messages.AbstractSchemaJobImporter_Couldntfinddatasource, uniqueId));
			return;
		}

		// Store the resolved data source item
		if (job.isValidTargetItem(item))
			job.getTargetItems().add(item);

		// Store the catalog associated with the target
		targetToCatalogMap.put(uniqueId, catalog);
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter#setServerType(java.lang.String)
	 */
	public void setServerType(String serverType) {
		type = SchemaJobImporterUtils.resolveServerType(serverType);
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter#createUserRefinement(java.lang.String, java.lang.String, java.lang.String[], java.lang.String[])
	 */
	public void createUserRefinement(String refinementType, String refinementScope, String[] identifierProperties, String[] ownerProperties) {
		// If this is a database refinement then skip it!
		if (refinementType != null && 
			!refinementType.equals(EnumRefinementType.DATABASE.getName())) {

			// Database refinements come only from the catalog passed to setSource. A null type is
			// skipped as well.
			Refinement refinement = createRefinement(refinementType, refinementScope, identifierProperties, ownerProperties);
			addRefinement(refinement.getType(), refinement);
		}
	}

	/**
	 * Sets up the object identifier for the owner information using synthetic object identifiers.
	 * Nothing is done if neither the owner name nor the owner type is provided, or if the refinement
	 * has no object identifier for the owner to belong to.
	 * @param refinement The refinement to modify
	 * @param ownerName The name of the owner
	 * @param ownerType The type of the owner
	 */
	protected void createOwnerIdentifier(Refinement refinement, String ownerName, String ownerType) {
		// Are we providing any owner information at all, and is there an object for it to own? If
		// not then don't bother...
		if ((ownerName == null && ownerType == null) || refinement.getObjectIdentifier() == null)
			return;

		// Add a synthetic identifier to represent the explicit owner in the refinement
		ObjectIdentifier objectIdentifier = GenericFactory.eINSTANCE.createObjectIdentifier();

		objectIdentifier.setName(ownerName);
		objectIdentifier.setCatalog(this.catalog);
		// Requires the refinement to carry an object identifier already; createRefinement builds
		// it before calling here, unless no identifier property was given.
		objectIdentifier.setSchema(refinement.getObjectIdentifier().getSchema());
		
		objectIdentifier.setType_(EnumObjectType.get(ownerType));

		// Assign to the parent
		refinement.getObjectIdentifier().setParent(objectIdentifier);
		// The synthetic parent is added to the resource contents so it is stored with the job
		// along with the refinement that refers to it.
		resource.getContents().add(objectIdentifier);
				
		// Create a second object identifier of the appropriate type
		ObjectIdentifier owner = GenericFactory.eINSTANCE.createObjectIdentifier();

		// Resolve the value and type of the owner object and construct an identifier
		owner.setName(refinement.getObjectIdentifier().getSchema());

		// Without a source catalog the owner uses the schema as its catalog.
		String catalog = this.catalog;
		if (catalog == null || catalog.length() == 0)
			catalog = refinement.getObjectIdentifier().getSchema();

		owner.setCatalog(catalog);

		// The type of the object here depends on the server type...
		if ((this.type == null || this.type == EnumServerType.SYBASE)) {           
		   // A null server type is handled like Sybase: owners are users, otherwise schemas.
		   owner.setType_(EnumObjectType.USER);
		} else {
			owner.setType_(EnumObjectType.SCHEMA);
		}
		
		// Assign the value in the refinement
		refinement.setOwner(owner);
	}

	/**
	 * Sets up the object identifier on the refinement from the provided properties.
	 * @param refinement
	 * @param identifierName
	 * @param identifierCatalog
	 * @param identifierType
	 * @param identifierSchema
	 */
	protected void createIdentifier(Refinement refinement, String identifierName, String identifierCatalog, String identifierType, String identifierSchema) {
		// If none of the parameters are specified then leave the refinement unchanged
		if (identifierName == null && identifierCatalog == null &&
				identifierType == null && identifierSchema == null)
			return;

		// Create a new object identifier as appropriate
		ObjectIdentifier objectIdentifier = GenericFactory.eINSTANCE.createObjectIdentifier();

		objectIdentifier.setName(identifierName);
		objectIdentifier.setCatalog(identifierCatalog);
		objectIdentifier.setSchema(identifierSchema);

		// Test the refinement type
		boolean isUserType = refinement.getType().equals(EnumRefinementType.OWNER);

		if (identifierType != null && identifierType.length() > 0) {
			// Convert the type name to an actual enum
			EnumObjectType enumType = EnumObjectType.getByName(identifierType);
			// An unknown name goes through getSpecialObjectType and can still leave the type null.
			if (enumType == null) {
				// Add any special type mapping logic here
				enumType = getSpecialObjectType(identifierType);
			}

			objectIdentifier.setType_(enumType);
			processSpecialTypeName(objectIdentifier);
		} else if (isUserType) { // No type information specified ... guess based on server type
			// Only owner refinements without an explicit type get a guessed type and a database
			// parent.
			if ((this.type == null || this.type.equals(EnumServerType.SYBASE))) {           
			   objectIdentifier.setType_(EnumObjectType.USER);
			} else {
				objectIdentifier.setType_(EnumObjectType.SCHEMA);
			}

			setupDatabaseReference(objectIdentifier);
		}

		refinement.setObjectIdentifier(objectIdentifier);
		
		// Also add the synthetic owner identifier for instance refinements
		if (refinement.getType() == EnumRefinementType.OBJECTINSTANCE) {
			// Instance refinements also get an owner, plus an owner hint under the selection
			// refinement for their object type.
			createInstanceOwner(refinement, identifierSchema);
		}
	}

	protected void createInstanceOwner(Refinement refinement, String identifierSchema) {
		// Resolve the value and type of the owner object and construct an identifier
		ObjectIdentifier owner = GenericFactory.eINSTANCE.createObjectIdentifier();

		owner.setName(identifierSchema);

		if ((this.type == null || this.type.equals(EnumServerType.SYBASE)))
		   owner.setType_(EnumObjectType.USER);
		else
			owner.setType_(EnumObjectType.SCHEMA);

		// Unlike createOwnerIdentifier, there is no fallback to the schema when the catalog is
		// missing.
		owner.setCatalog(this.catalog);

		// Assign the value in the refinement
		refinement.setOwner(owner);

		// Add an owner refinement to the selection refinement for the object type
		if (catalog != null || identifierSchema != null) {
			// Create/resolve an owner refinement for the provided catalog and schema
			Refinement ownerRefinement = createOwnerRefinement(catalog, identifierSchema); 

			// Append the owner refinement to the appropriate selection refinement
			EnumObjectType objectType = refinement.getObjectIdentifier().getType_();
			// Returns null when no selection hint has this object type.
			ObjectSelectionRefinement selectionRefinement = resolveSelectionRefinement(objectType);

			// Add the hint to the selection refinement
			if (selectionRefinement != null)
				selectionRefinement.getIncludedOwners().add(ownerRefinement);
		}
	}

	/**
	 * Locates the selection refinement for the provided object type
	 * @param type
	 * @return
	 */
	private ObjectSelectionRefinement resolveSelectionRefinement(EnumObjectType type) {
		// Loop through the list of selection refinements and try to locate a match
		RefinementsModel model = getRefinementsModel();
		for (Refinement s : model.getSelectionHints()) {
			if (s.getObjectIdentifier() != null && s.getObjectIdentifier().getType_() == type)
				return (ObjectSelectionRefinement)s;
		}

		return null;
	}

	/**
	 * Creates an ownership refinement for the provided catalog and schema, or returns the
	 * existing one
	 * @param catalog The catalog (refers to a database)
	 * @param owner The owner of an object
	 * @return 
	 */
	private Refinement createOwnerRefinement(String catalog, String owner) {
		RefinementsModel model = getRefinementsModel();
		for (Refinement r : model.getOwnerHints()) {
			ObjectIdentifier identifier = r.getObjectIdentifier();
			if (identifier == null)
				continue;

			// A hint matches when catalog and name are both equal, with null matching only null. A
			// match is reused, so repeated instances under one owner share one owner hint.
			if (!(((catalog != null && catalog.equals(identifier.getCatalog())) || (catalog == null && identifier.getCatalog() == null)) &&
				    (((owner != null) && owner.equals(identifier.getName())) || (owner == null && identifier.getName() == null)))) {
				continue;
			}

			// Found a match!
			return r;
		}

		// Create a new owner refinement
		Refinement ownerRef = createRefinement(EnumRefinementType.OWNER.getName(), EnumRefinementScope.SPECIFIC.getName(), new String[] { owner, catalog, null, null }, new String[2] );
		// Add it to the appropriate collection
		addRefinement(ownerRef.getType(), ownerRef);

		return ownerRef;
	}
	
	/**
	 * If possible identify a database reference by which to place the object. Otherwise set
	 * any other appropriate object hierarchy value
	 * @param objectIdentifier The object identifier to be updated with parent object information
	 */
	private void setupDatabaseReference(ObjectIdentifier objectIdentifier) {
		// No database parent reference for DB2 or Oracle
		if (type != null &&
			(type.equals(EnumServerType.DB2) || (type.equals(EnumServerType.ORACLE))))
			return;

		// Reached only for server types other than DB2 and Oracle; an empty catalog leaves the
		// identifier without a parent.
		String catalog = objectIdentifier.getCatalog();
		if (catalog == null || catalog.length() == 0)
			return;

		RefinementsModel model = getRefinementsModel();
		if (model == null)
			return;

		// Only create a parent ref if a database refinement exists for the catalog
		for (Refinement r : model.getDatabaseHints()) {
			// The first database hint with the same catalog becomes the parent. With no match, no
			// parent is set.
			if (r.getObjectIdentifier() == null ||
			    !catalog.equals(r.getObjectIdentifier().getCatalog()))
				continue;

			// Found the appropriate refinement for the catalog... now assign it as the parent on the object
			objectIdentifier.setParent(r.getObjectIdentifier());
			break;
		}
	}

	/**
	 * Attempts to translate a special type name (i.e. node groups, users) into the
	 * appropriate values for the object identifier.
	 * @param objectIdentifier
	 */
	private void processSpecialTypeName(ObjectIdentifier objectIdentifier) {
		// Runs after the type is set. For SYSTEMCONFIGURATION, which CONFIGURATIONPARAMETER maps
		// to, the name is replaced with the config parameters label.
		EnumObjectType type = objectIdentifier.getType_();	
		if (type != null && type.equals(EnumServerType.DB2)) {
			switch (type.getValue()) {
				case 24:
					objectIdentifier.setName(Messages.AbstractSchemaJobImporter_NodeGroupsLabel);
					break;
				case 41: 
					objectIdentifier.setType_(EnumObjectType.STRUCTUREDTYPE);
					objectIdentifier.setName(Messages.AbstractSchemaJobImporter_StructuredTypesLabel);
					break;
				case 42:
					objectIdentifier.setType_(EnumObjectType.LOGIN);
					objectIdentifier.setName(Messages.AbstractSchemaJobImporter_UsersLabel);
					break;
				case 79:
					objectIdentifier.setName(Messages.AbstractSchemaJobImporter_UserDefinedTypesLabel);
					break;
			}
		} else if (type == EnumObjectType.STOREDOUTLINE && this.type == EnumServerType.ORACLE) {
			if (objectIdentifier.getType_() == EnumObjectType.STOREDOUTLINE)
				objectIdentifier.setName(Messages.AbstractSchemaJobImporter_OutlinesLabel);
		} else if (type == EnumObjectType.SYSTEMCONFIGURATION) {
			// Label system configuration parameters
			objectIdentifier.setName(Messages.AbstractSchemaJobImporter_ConfigParametersLabel);
		}
	}

	/**
	 * Attempts to translate a special type name into the
	 * appropriate enum value for the object identifier.
	 * @param objectype
	 */
	private EnumObjectType getSpecialObjectType(String objectype) {
		// Exact, case-sensitive match; any other name returns null.
		if (objectype.equals("CONFIGURATIONPARAMETER")) //$NON-NLS-1$
			return EnumObjectType.SYSTEMCONFIGURATION;

		return null;
	}

	/**
	 * Constructs a single refinement from the provided values
	 * @param refinementType
	 * @param refinementScope
	 * @param identifierProperties
	 * @param ownerProperties
	 * @return
	 */
	private Refinement createRefinement(String refinementType, String refinementScope, String[] identifierProperties, String[] ownerProperties) {
		// Create the appropriate refinement object depending on the refinement type
		Refinement result = RefinementsFactoryImpl.eINSTANCE.createRefinement();

		// Set the refinement type before we create the object identifier because it depends on it
		if (refinementType != null && refinementType.length() > 0) {
			EnumRefinementType type = EnumRefinementType.get(refinementType);

			if (type == EnumRefinementType.OBJECTSELECTION) {
				// The subclass is needed so selection hints can later be cast to
				// ObjectSelectionRefinement and take included owners.
				result = RefinementsFactory.eINSTANCE.createObjectSelectionRefinement();
			}

			// The type is set before createIdentifier, which reads it to choose the owner handling
			// and whether an instance owner is made.
			result.setType(type);
		}
		
		// Instance and type refinements always use the ALL scope
		if (result.getType() == EnumRefinementType.OBJECTINSTANCE ||
			result.getType() == EnumRefinementType.OBJECTTYPE) {
			// A scope passed in is ignored for these two types.
			result.setScope(EnumRefinementScope.ALL);
		} else {
			// A null or empty scope leaves the refinement's default scope.
			if (refinementScope != null && refinementScope.length() > 0) {
				EnumRefinementScope typeScope = EnumRefinementScope.get(refinementScope);
				result.setScope(typeScope);
			}
		}

		// Construct the appropriate object identifier
		createIdentifier(result, identifierProperties[0], identifierProperties[1], identifierProperties[2], identifierProperties[3]); 

		// Construct the appropriate owner identifier
		createOwnerIdentifier(result, ownerProperties[0], ownerProperties[1]);

		return result;
	}

	/**
	 * Adds the refinement to the appropriate underlying refinement list
	 * @param type
	 * @param refinement
	 */
	private void addRefinement(EnumRefinementType type, Refinement refinement) {
		RefinementsModel model = getRefinementsModel();
		switch (type) {
		// Clear the matching "all" refinements before adding a specific one
		case OWNER:
			// A specific owner, type, instance or database hint first clears the matching "all"
			// refinement. Other types are added without clearing.
			SchemaJobImporterUtils.clearForType(EnumRefinementType.ALL_OWNERS, model.getOwnerHints(), model.getOwnerExclusions());
			break;
		case OBJECTTYPE:
			SchemaJobImporterUtils.clearForType(EnumRefinementType.ALL_TYPES, model.getTypeHints(), model.getTypeExclusions());
			break;
		case OBJECTINSTANCE:
			SchemaJobImporterUtils.clearForType(EnumRefinementType.ALL_INSTANCES, model.getInstanceHints(), model.getInstanceExclusions());
			break;
		case DATABASE:
			SchemaJobImporterUtils.clearForType(EnumRefinementType.ALL_DATABASES, model.getDatabaseHints(), model.getDatabaseExclusions());
			break;
		}
		// Update the object cache and then add the refinement
		SchemaJobImporterUtils.updateIdentifierCache(refinement, model.getObjectCache());
		// The identifier cache is updated before the hint is added.
		model.addHint(type, refinement);
	}

	/**
	 * Supplies the model that every refinement is added to and searched.
	 */
	protected abstract RefinementsModel getRefinementsModel();
	
	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter#addMappingSpecification(java.lang.String, java.util.List, java.util.Map, com.lanronia.change.schema.jobs.importer.CMImportListener)
	 */
	public void addMappingSpecification(String target, List<Pair<List<String>, List<String>>> hints, Map<String, String> options, CMImportListener listener) {
		// Construct a new mapping specification
		ServerIdentifier sid = null;
		MappingSpecification spec = MappingFactory.eINSTANCE.createMappingSpecification();

		// Get the associated server identifier
		ChangeJobItem<?> item = SchemaJobImporterUtils.getJobItem(target, null, null, listener);
		// Resolved without an archive or version. If it does not resolve, the target id stays
		// unset but the specification is still added.
		if (item != null)
			sid = (ServerIdentifier) item.adapt(ServerIdentifier.class);
		if (sid != null)
			spec.setTargetId(sid.getUniqueIdentifier());

		// No database mapping rule for DB2 or Oracle
		if (!(type == null || type.equals(EnumServerType.DB2) || type.equals(EnumServerType.ORACLE)))
			addDBMappingRule(spec, target);

		// Now construct the mapping rules from the passed in collection
		if (hints != null) {
			for (Pair<List<String>, List<String>> hint : hints) {
				MappingHint hintObj = MappingFactory.eINSTANCE.createMappingHint();

				List<String> sourcePaths = hint.first();
				List<String> targetPaths = hint.second();

				populateHint(hintObj, target, sourcePaths, targetPaths);

				spec.getMappingHints().add(hintObj);
			}
		}

		// Now add in the mapping options from the passed in map...
		for (String key : options.keySet()) {
			String value = options.get(key);

			// Keys must parse as integers or NumberFormatException is thrown. A value counts as
			// true only for "true", ignoring case. Unlike hints, options must not be null.
			spec.getOptions().put(Integer.valueOf(key), Boolean.valueOf(value));
		}

		// Finally add it to the mapping container
		getMappingContainer().getMappingSpecifications().add(spec);
	}

	private void populateHint(MappingHint hint, String target, List<String> sourcePaths, List<String> targetPaths) {
		// Add the source hints
		for (String source : sourcePaths) {
			// The renamed path is what goes into the owner pattern below.
			source = formatUser(source);

			// Catalog and owner references are not used for DB2 or Oracle
			if (!(type == null || type.equals(EnumServerType.DB2) || type.equals(EnumServerType.ORACLE))) {
				hint.getSourcePath().add(Messages.bind(DATABASE_MAPPING_PATTERN, catalog, catalog)); // Reference to catalog folder
				// Each source path adds two entries, the catalog folder and then the owning
				// folder. With catalog "db1" and source "User.dbo" they are "db1.Database.db1" and
				// "Database.db1db1.Schema.dbo".
				hint.getSourcePath().add(Messages.bind(OWNER_MAPPING_PATTERN, new Object[] { catalog, catalog, source })); // Reference to owning folder
			} else {
				hint.getSourcePath().add(source);
			}
		}

		// Add the target hints...
		for (String targetPath : targetPaths) {
			targetPath = formatUser(targetPath);

			if (!(type == null || type.equals(EnumServerType.DB2) || type.equals(EnumServerType.ORACLE))) {
				String path = Messages.bind(DATABASE_MAPPING_PATTERN, target, target); // Reference to catalog

				hint.getTargetPaths().add(CollectionUtils.createLinkedList(path));
				// Each target path also yields two single-element lists. Both are built from the
				// target id rather than from a catalog.
				path = Messages.bind(OWNER_MAPPING_PATTERN, new Object[] { target, target, targetPath });
				hint.getTargetPaths().add(CollectionUtils.createLinkedList(path));
			} else {
				hint.getTargetPaths().add(CollectionUtils.createLinkedList(targetPath));
			}
		}
	}

	/*
	 * Format the user path values for better mapping support and some such...
	 */
	private String formatUser(String user) {
		// Only for a known server type other than DB2 and Oracle, the first "User" becomes
		// "Schema", so "User.dbo" gives "Schema.dbo".
		if (!(type == null || type.equals(EnumServerType.DB2) || type.equals(EnumServerType.ORACLE))) {
			// Go from a user to a schema here
			return user.replaceFirst("User", "Schema"); //$NON-NLS-1$ //$NON-NLS-2$
		} 
		
		return user;
	}

	/*
	 * Adds the mapping rule from the source database to the target's catalog
	 */
	private void addDBMappingRule(MappingSpecification specification, String value) {
		// The map is created in the constructor and never reassigned, so this check always passes.
		if (targetToCatalogMap != null) {
			String targetDB = targetToCatalogMap.get(value); 

			MappingHint hint = MappingFactory.eINSTANCE.createMappingHint();

			// Maps the source catalog folder to the database named by the catalog given to
			// addTarget for this target id. With source catalog "db1" and target catalog "db2"
			// this gives "db1.Database.db1" to "Database.db2".
			String source = Messages.bind(DATABASE_MAPPING_PATTERN, catalog, catalog);
			hint.getSourcePath().add(source);

			String target = Messages.bind(TARGET_DATABASE_PATTERN, targetDB);
			hint.getTargetPaths().add(CollectionUtils.createLinkedList(target));

			specification.getMappingHints().add(hint);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter#getErrors()
	 */
	public List<String> getErrors() {
		// Returns the live list, so callers see errors added later.
		return errors;
	}
	
	/**
	 * Receives each mapping specification built by addMappingSpecification.
	 */
	protected abstract MappingContainer getMappingContainer();
}
