package com.lanronia.change.common.jobs.model.options;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Automatic Purge Option</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption#getPossibleChoices <em>Possible Choices</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getAutomaticPurgeOption()
 * @model
 * @generated
 */
public interface AutomaticPurgeOption extends AbstractOption {
	/**
	 * Returns the value of the '<em><b>Possible Choices</b></em>' containment reference list.
	 * The list contents are of type {@link com.lanronia.change.common.jobs.model.options.OptionChoice}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Possible Choices</em>' containment reference list.
	 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getAutomaticPurgeOption_PossibleChoices()
	 * @model containment="true"
	 * @generated
	 */
	EList<OptionChoice> getPossibleChoices();

} // AutomaticPurgeOption
