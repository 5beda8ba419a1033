/*
 * Declares the factory that builds both option model types. Its shared instance comes from the
 * implementation's init, which prefers a factory that is already registered.
 */
package com.lanronia.change.schema.comparison.customoptions.model;

import com.lanronia.change.schema.comparison.customoptions.model.impl.CustomOptionsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface CustomOptionsFactory extends EFactory {
	CustomOptionsFactory eINSTANCE = CustomOptionsFactoryImpl
			.init();

	CustomOption createCustomOption();

	CustomOptionProperty createCustomOptionProperty();

	CustomOptionsPackage getCustomOptionsPackage();

}
