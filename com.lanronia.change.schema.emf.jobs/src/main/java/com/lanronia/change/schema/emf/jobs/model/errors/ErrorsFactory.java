package com.lanronia.change.schema.emf.jobs.model.errors;

import com.lanronia.change.schema.emf.jobs.model.errors.impl.ErrorsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The singleton comes from ErrorsFactoryImpl.init(). That returns the factory registered under the
 * package namespace URI, or a new ErrorsFactoryImpl if none is registered or the lookup throws, so
 * eINSTANCE is never null.
 */
public interface ErrorsFactory extends EFactory {
  /**
   * The singleton instance of the factory.
   */
  ErrorsFactory eINSTANCE = ErrorsFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Error</em>'.
   * @return a new object of class '<em>Error</em>'.
   */
  Error createError();

  /**
   * Returns the package supported by this factory.
   * @return the package supported by this factory.
   */
  ErrorsPackage getErrorsPackage();

} //ErrorsFactory
