package com.lanronia.change.dt.emf.model.shared.dt.masker;

import com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskerFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the
 * model.
 */
public interface MaskerFactory extends EFactory {
   /**
    * The singleton instance of the factory.
    */
   MaskerFactory eINSTANCE = MaskerFactoryImpl.init();

   /**
    * Returns a new object of class '<em>Published Data Source</em>'.
    *
    */
   PublishedDataSource createPublishedDataSource();

   /**
    * Returns a new object of class '<em>Published Table Info</em>'.
    *
    */
   PublishedTableInfo createPublishedTableInfo();

   /**
    * Returns a new object of class '<em>Masking Rule</em>'.
    *
    */
   MaskingRule createMaskingRule();

   /**
    * Returns a new object of class '<em>Column Masking Rule</em>'.
    *
    */
   ColumnMaskingRule createColumnMaskingRule();

   /**
    * Returns a new object of class '<em>Masked Column Info</em>'.
    *
    */
   MaskedColumnInfo createMaskedColumnInfo();

   /**
    * Returns a new object of class '<em>Rule Parameter</em>'.
    *
    */
   RuleParameter createRuleParameter();

   /**
    * Returns a new object of class '<em>Constraint Object Model</em>'.
    *
    */
   ConstraintObjectModel createConstraintObjectModel();

   /**
    * Returns a new object of class '<em>Other Data Source</em>'.
    *
    */
   OtherDataSource createOtherDataSource();

   /**
    * Returns a new object of class '<em>Selection List</em>'.
    *
    */
   SelectionList createSelectionList();

   /**
    * Returns the package supported by this factory.
    *
    */
   MaskerPackage getMaskerPackage();

} //MaskerFactory
