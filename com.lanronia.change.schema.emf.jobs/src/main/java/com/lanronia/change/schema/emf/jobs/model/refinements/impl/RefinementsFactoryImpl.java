/*
 * Creates objects of the refinements model in two ways: by classifier ID through the reflective
 * create method, and through builders that assemble an ObjectIdentifier and pick the refinement
 * type. init returns the factory registered for the package namespace URI, or otherwise a new
 * instance. The two enum data types are read from and written to strings here, and unknown
 * literals are rejected. The builders construct RefinementImpl or ObjectSelectionRefinementImpl
 * directly and fill the identifier fields that each kind of refinement needs.
 */
package com.lanronia.change.schema.emf.jobs.model.refinements.impl;

import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.emf.jobs.model.refinements.ObjectSelectionRefinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Collection;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class RefinementsFactoryImpl extends EFactoryImpl implements RefinementsFactory
{
  /**
   * Registry lookup failures are logged and not rethrown, so callers always get a factory.
   */
  public static RefinementsFactory init()
  {
    try
    {
      RefinementsFactory theRefinementsFactory = (RefinementsFactory)EPackage.Registry.INSTANCE
          .getEFactory("http://www.lanronia.com/ChangeManager/5.0/Schema/Refinements");
      if (theRefinementsFactory != null)
        return theRefinementsFactory;
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new RefinementsFactoryImpl();
  }

  public RefinementsFactoryImpl()
  {
    super();
  }

  @Override
  public EObject create(EClass eClass)
  {
    // Only the three model classes can be created here; any other classifier ID throws
    // IllegalArgumentException.
    switch (eClass.getClassifierID())
    {
    case RefinementsPackage.REFINEMENTS_MODEL:
      return createRefinementsModel();
    case RefinementsPackage.REFINEMENT:
      return createRefinement();
    case RefinementsPackage.OBJECT_SELECTION_REFINEMENT:
      return createObjectSelectionRefinement();
    default:
      throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public Object createFromString(EDataType eDataType, String initialValue)
  {
    switch (eDataType.getClassifierID())
    {
    case RefinementsPackage.ENUM_REFINEMENT_TYPE:
      return createEnumRefinementTypeFromString(eDataType, initialValue);
    case RefinementsPackage.ENUM_REFINEMENT_SCOPE:
      return createEnumRefinementScopeFromString(eDataType, initialValue);
    default:
      throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public String convertToString(EDataType eDataType, Object instanceValue)
  {
    switch (eDataType.getClassifierID())
    {
    case RefinementsPackage.ENUM_REFINEMENT_TYPE:
      return convertEnumRefinementTypeToString(eDataType, instanceValue);
    case RefinementsPackage.ENUM_REFINEMENT_SCOPE:
      return convertEnumRefinementScopeToString(eDataType, instanceValue);
    default:
      throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public RefinementsModel createRefinementsModel()
  {
    RefinementsModelImpl refinementsModel = new RefinementsModelImpl();
    return refinementsModel;
  }

  @Override
  public Refinement createRefinement()
  {
    RefinementImpl refinement = new RefinementImpl();
    return refinement;
  }

  @Override
  public ObjectSelectionRefinement createObjectSelectionRefinement()
  {
    ObjectSelectionRefinementImpl objectSelectionRefinement = new ObjectSelectionRefinementImpl();
    return objectSelectionRefinement;
  }

  @Override
  public Refinement createRefinement(EnumRefinementType type)
  {
    RefinementImpl refinement = new RefinementImpl(type);
    return refinement;
  }

  @Override
  public Refinement createRefinement(EnumRefinementType type, ObjectIdentifier objectIdentifier)
  {
    RefinementImpl refinement = new RefinementImpl(type, objectIdentifier);
    return refinement;
  }

  public EnumRefinementType createEnumRefinementTypeFromString(EDataType eDataType, String initialValue)
  {
    // get returns null for an unknown literal, which is turned into an exception naming both the
    // literal and the data type.
    EnumRefinementType result = EnumRefinementType.get(initialValue);
    if (result == null)
      throw new IllegalArgumentException(
          "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertEnumRefinementTypeToString(EDataType eDataType, Object instanceValue)
  {
    // Null converts to null; otherwise the enumerator's own toString is the stored form.
    return instanceValue == null ? null : instanceValue.toString();
  }

  public EnumRefinementScope createEnumRefinementScopeFromString(EDataType eDataType, String initialValue)
  {
    EnumRefinementScope result = EnumRefinementScope.get(initialValue);
    if (result == null)
      throw new IllegalArgumentException(
          "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertEnumRefinementScopeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public EnumObjectType createEnumObjectTypeFromString(EDataType eDataType, String initialValue)
  {
    return EnumObjectType.get(initialValue);
  }

  @Override
  public RefinementsPackage getRefinementsPackage()
  {
    // Casts the package that EMF has attached this factory to.
    return (RefinementsPackage)getEPackage();
  }

  /**
   * Reads the static package instance rather than the package this factory belongs to.
   */
  @Deprecated
  public static RefinementsPackage getPackage()
  {
    return RefinementsPackage.eINSTANCE;
  }

  @Override
  public Refinement createDatabaseRefinement(ObjectIdentifier objectIdentifier)
  {
    // The caller's identifier is stored, not copied, and its catalog is then overwritten with its
    // name, so the change is seen both by the caller and through the refinement; a null argument
    // throws NullPointerException at getName.
    final Refinement refinement = new RefinementImpl(EnumRefinementType.DATABASE, objectIdentifier);
    objectIdentifier.setCatalog(objectIdentifier.getName());
    return refinement;
  }

  @Override
  public Refinement createDatabaseRefinement(String catalog)
  {
    // Only the catalog is set on the new identifier; name, schema and type keep whatever the
    // generic factory gives them.
    final ObjectIdentifier objectIdentifier = GenericFactory.eINSTANCE.createObjectIdentifier();
    objectIdentifier.setCatalog(catalog);
    final Refinement refinement = new RefinementImpl(EnumRefinementType.DATABASE, objectIdentifier);
    return refinement;
  }

  @Override
  public Refinement createObjectInstanceRefinement(ObjectIdentifier objectIdentifier, EnumObjectType ownerType)
  {
    // The owner identifier is derived from the object: same catalog, the object's schema as its
    // name, and the given owner type. For an object in catalog C and schema S this yields an owner
    // named S in catalog C.
    final ObjectIdentifier owner = GenericFactory.eINSTANCE.createObjectIdentifier();
    owner.setCatalog(objectIdentifier.getCatalog());
    owner.setName(objectIdentifier.getSchema());
    owner.setType(ownerType);
    // Passing the owner through the constructor makes it a contained child of the refinement via
    // setOwner.
    Refinement refinement = new RefinementImpl(EnumRefinementType.OBJECTINSTANCE, objectIdentifier, owner);
    return refinement;
  }

  @Override
  public ObjectSelectionRefinement createObjectSelectionRefinement(String catalog, EnumObjectType type, String name,
      Collection<Refinement> includedOwners)
  {
    // The selected objects are described by catalog, object type and name only.
    final ObjectIdentifier objectIdentifier = GenericFactory.eINSTANCE.createObjectIdentifier();
    objectIdentifier.setCatalog(catalog);
    objectIdentifier.setType(type);
    objectIdentifier.setName(name);

    final ObjectSelectionRefinement refinement = new ObjectSelectionRefinementImpl(objectIdentifier);

    if (includedOwners != null)
    {
      for (final Refinement owner : includedOwners)
      {
        // This check only runs when assertions are enabled; without them a refinement of any type
        // is added unchecked.
        assert owner.getType() == EnumRefinementType.OWNER;

        refinement.getAllOwners().add(owner);
      }
    }

    return refinement;
  }

  @Override
  public Refinement createObjectTypeRefinement(EnumObjectType type, String objectType)
  {
    // The object type string is stored as the identifier's name, with no catalog set.
    final ObjectIdentifier objectIdentifier = GenericFactory.eINSTANCE.createObjectIdentifier();
    objectIdentifier.setType(type);
    objectIdentifier.setName(objectType);
    final Refinement refinement = new RefinementImpl(EnumRefinementType.OBJECTTYPE, objectIdentifier);
    return refinement;
  }

  @Override
  public Refinement createOwnerRefinement(ObjectIdentifier owner)
  {
    // The owner identifier becomes the refinement's object identifier, not its owner feature, so
    // owner refinements are compared by this identifier.
    final Refinement refinement = new RefinementImpl(EnumRefinementType.OWNER, owner);
    return refinement;
  }

} // RefinementsFactoryImpl
