package com.lanronia.change.common.jobs.model.options;

import com.lanronia.dbconnection.utils.options.IOptionListener;
import com.lanronia.dbconnection.utils.options.Option;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Legacy Option</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.LegacyOption#getTboltOption <em>Tbolt Option</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getLegacyOption()
 * @model
 * @generated
 */
public interface LegacyOption extends AbstractOption, IOptionListener {
	/**
	 * Returns the value of the '<em><b>Tbolt Option</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tbolt Option</em>' attribute.
	 * @see #setTboltOption(Option)
	 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getLegacyOption_TboltOption()
	 * @model
	 * @generated
	 */
	Option getTboltOption();

	/**
	 * Sets the value of the '{@link com.lanronia.change.common.jobs.model.options.LegacyOption#getTboltOption <em>Tbolt Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Tbolt Option</em>' attribute.
	 * @see #getTboltOption()
	 * @generated
	 */
	void setTboltOption(Option value);

} // LegacyOption
