package com.lanronia.change.dt.emf.model.shared.dt.masker;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Represents the Publisher Masking Rules DataModule publish property.
 */
public interface ColumnMaskingRule extends EObject {
   /**
    * Returns the value of the '<em><b>MSelected Options</b></em>' attribute list.
    * The list contents are of type {@link java.lang.String}.
    *
    * <em>Name Value</em>
    */
   EList<String> getMSelectedOptions();

   /**
    * Returns the value of the '<em><b>MParameter Values</b></em>' attribute list.
    * The list contents are of type {@link java.lang.String}.
    *
    * <em>Parameter Value</em>
    */
   EList<String> getMParameterValues();

   /**
    * Returns the value of the '<em><b>Masking Rule Name</b></em>' attribute.
    */
   String getMaskingRuleName();

   /**
    * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker
    * .ColumnMaskingRule#getMaskingRuleName
    * <em>Masking Rule Name</em>}' attribute.
    */
   void setMaskingRuleName(String value);

} // ColumnMaskingRule
