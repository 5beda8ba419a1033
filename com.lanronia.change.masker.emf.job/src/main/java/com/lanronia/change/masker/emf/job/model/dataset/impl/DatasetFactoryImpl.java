/*
 * Builds the objects of the dataset model for EMF: create maps a class's classifier ID to a new
 * instance, and createFromString and convertToString turn the EnumDatasetOptions data type into
 * text and back. init looks up the factory registered for the package namespace, so callers share
 * one instance when it exists. createDataSetJob returns a bare job whose collections are made on
 * first access, while createNewDataSetJob also sets the job type and fills an entry for each
 * dataset option. Every switch throws IllegalArgumentException for a classifier it does not
 * handle.
 */
package com.lanronia.change.masker.emf.job.model.dataset.impl;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobColumnInfoItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobXMLDataSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetFactory;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;
import com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails;
import com.lanronia.change.masker.emf.job.model.dataset.EnumDatasetOptions;
import com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DatasetFactoryImpl extends EFactoryImpl implements DatasetFactory {
  /**
   * Creates the default factory implementation.
   */
  public static DatasetFactory init() {
    // A factory registered under the package namespace is returned so all callers share it. A
    // lookup failure is logged, and a new unregistered factory is used instead.
    try {
      // The cast is inside the try, so a registered factory that is not a DatasetFactory is logged
      // like any other failure and a new instance is returned.
      DatasetFactory theDatasetFactory = (DatasetFactory) EPackage.Registry.INSTANCE
          .getEFactory("com/lanronia/change/masker/emf/job/model/dataset"); 
      if (theDatasetFactory != null) {
        return theDatasetFactory;
      }
    } catch (Exception exception) {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new DatasetFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   */
  public DatasetFactoryImpl() {
    super();
  }

  @Override
  public EObject create(EClass eClass) {
    // Classifier IDs 0 to 6 must match the class order in DatasetPackage. ID 7 is the
    // EnumDatasetOptions data type, which is handled by createFromString and convertToString.
    switch (eClass.getClassifierID()) {
    // Example: an EClass whose classifier ID is DATA_SET_JOB gets a DataSetJobImpl with no job
    // type and no options entries, not the filled job that createNewDataSetJob builds.
    case DatasetPackage.DATA_SET_JOB:
      return createDataSetJob();
    case DatasetPackage.CHANGE_JOB_PUBLISHED_SOURCE_ITEM:
      return createChangeJobPublishedSourceItem();
    case DatasetPackage.CHANGE_JOB_FF_DATA_SOURCE_ITEM:
      return createChangeJobFFDataSourceItem();
    case DatasetPackage.CHANGE_JOB_COLUMN_INFO_ITEM:
      return createChangeJobColumnInfoItem();
    case DatasetPackage.CHANGE_JOB_XML_DATA_SOURCE_ITEM:
      return createChangeJobXMLDataSourceItem();
    case DatasetPackage.EXPORTED_PUBLISHED_SOURCE:
      return createExportedPublishedSource();
    case DatasetPackage.DATASOURCE_DETAILS:
      return createDatasourceDetails();
    // Any other ID, including that of the enum data type, is rejected here.
    default:
      throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public Object createFromString(EDataType eDataType, String initialValue) {
    switch (eDataType.getClassifierID()) {
    // Only the enum data type can be converted; passing the ID of one of the seven classes lands
    // in default and throws.
    case DatasetPackage.ENUM_DATASET_OPTIONS:
      return createEnumDatasetOptionsFromString(eDataType, initialValue);
    default:
      throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public String convertToString(EDataType eDataType, Object instanceValue) {
    switch (eDataType.getClassifierID()) {
    case DatasetPackage.ENUM_DATASET_OPTIONS:
      return convertEnumDatasetOptionsToString(eDataType, instanceValue);
    default:
      throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public DataSetJob createDataSetJob() {
    // The mappings list and options map stay null until their getters first run, so eIsSet reports
    // both as unset on this job.
    DataSetJobImpl dataSetJob = new DataSetJobImpl();
    return dataSetJob;
  }

  @Override
  public ChangeJobPublishedSourceItem createChangeJobPublishedSourceItem() {
    ChangeJobPublishedSourceItemImpl changeJobPublishedSourceItem = new ChangeJobPublishedSourceItemImpl();
    return changeJobPublishedSourceItem;
  }

  @Override
  public ChangeJobFFDataSourceItem createChangeJobFFDataSourceItem() {
    ChangeJobFFDataSourceItemImpl changeJobFFDataSourceItem = new ChangeJobFFDataSourceItemImpl();
    return changeJobFFDataSourceItem;
  }

  @Override
  public ChangeJobColumnInfoItem createChangeJobColumnInfoItem() {
    ChangeJobColumnInfoItemImpl changeJobColumnInfoItem = new ChangeJobColumnInfoItemImpl();
    return changeJobColumnInfoItem;
  }

  @Override
  public ChangeJobXMLDataSourceItem createChangeJobXMLDataSourceItem() {
    ChangeJobXMLDataSourceItemImpl changeJobXMLDataSourceItem = new ChangeJobXMLDataSourceItemImpl();
    return changeJobXMLDataSourceItem;
  }

  @Override
  public ExportedPublishedSource createExportedPublishedSource() {
    ExportedPublishedSourceImpl exportedPublishedSource = new ExportedPublishedSourceImpl();
    return exportedPublishedSource;
  }

  @Override
  public DatasourceDetails createDatasourceDetails() {
    DatasourceDetailsImpl datasourceDetails = new DatasourceDetailsImpl();
    return datasourceDetails;
  }

  @Override
  public DataSetJob createNewDataSetJob() {
    DataSetJobImpl dataSetJob = new DataSetJobImpl();
    dataSetJob.setJobType(EnumJobType.MASKER_EXTRACT_LITERAL);
    // options with values 0 to 4 start disabled; all others use their default value
    for (EnumDatasetOptions option : EnumDatasetOptions.VALUES) {
      // The switch tests getValue, but the map is keyed by getKey. Both must stay aligned in
      // EnumDatasetOptions.
      switch (option.getValue()) {
      case 0:
        // The first put creates the options map through the lazy getter. EcoreEMap put replaces
        // the value of a key already present, so two options sharing a key would leave only the
        // later value. Example: an option with value 3 stores false even if its default is true,
        // while one with value 5 stores its default.
        dataSetJob.getDatasetOptions().put(option.getKey(), false);
        break;
      case 1:
        dataSetJob.getDatasetOptions().put(option.getKey(), false);
        break;
      case 2:
        dataSetJob.getDatasetOptions().put(option.getKey(), false);
        break;
      case 3:
        dataSetJob.getDatasetOptions().put(option.getKey(), false);
        break;
      case 4:
        dataSetJob.getDatasetOptions().put(option.getKey(), false);
        break;
      default:
        // Values outside 0 to 4, negatives included, take the enum's own default.
        dataSetJob.getDatasetOptions().put(option.getKey(), option.getDefaultValue());
        break;
      }
    }
    // The job is returned with no container, so placing it in a resource is left to the caller.
    return dataSetJob;
  }

  public EnumDatasetOptions createEnumDatasetOptionsFromString(EDataType eDataType, String initialValue) {
    // An unknown string raises IllegalArgumentException rather than returning null.
    EnumDatasetOptions result = EnumDatasetOptions.get(initialValue);
    // A null result means no literal matched, so the message names both the rejected string and
    // the data type.
    if (result == null)
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
          + eDataType.getName() + "'");
    return result;
  }

  public String convertEnumDatasetOptionsToString(EDataType eDataType, Object instanceValue) {
    // A null value stays null. Otherwise the enum's string form is produced for
    // createEnumDatasetOptionsFromString to read back.
    return instanceValue == null ? null : instanceValue.toString();
  }

  @Override
  public DatasetPackage getDatasetPackage() {
    // The cast assumes the EPackage set on this factory is a DatasetPackage; it reads that package
    // rather than DatasetPackage.eINSTANCE.
    return (DatasetPackage) getEPackage();
  }

  /**
   * Static access to the package; getDatasetPackage gives the same package through this factory
   * instance.
   */
  @Deprecated
  public static DatasetPackage getPackage() {
    // Reading eINSTANCE initializes the package if that has not already happened.
    return DatasetPackage.eINSTANCE;
  }

}
