/*
 * Gives the DDL generation framework of AbstractDDLGenManager exactly one generator. The
 * constructor stores the source, the archived property results, the descriptor and the connection
 * service. getDDLGenerators wraps them in a single ArchiveDDLGenerator, which turns the results
 * into create synchronizations.
 */
package com.lanronia.change.config.archive.resolution;

import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.resolution.AbstractDDLGenManager;
import com.lanronia.change.config.propertysource.resolution.IDDLGenerator;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.HashSet;
import java.util.Set;

/**
 * This AbstractDDLGenManager sub class handles the generation of the appropriate collection of
 * generators
 *
 */
public class ArchiveDDLGenManager extends AbstractDDLGenManager {

  /**
   * The set is stored as given, not copied, and the generator later iterates this same set.
   */
  private Set<IConfigurationPropertyResult> results = null;
  private IPropertySourceDescriptor descriptor = null;
  private DefaultConnectionService service = null;
  private ServerIdentifier source = null;

  public ArchiveDDLGenManager(
      ServerIdentifier source,
      Set<IConfigurationPropertyResult> results,
      IPropertySourceDescriptor descriptor,
      DefaultConnectionService service) {
    this.results = results;
    this.descriptor = descriptor;
    this.service = service;
    this.source = source;
  }

  @Override
  protected Set<IDDLGenerator> getDDLGenerators() {
    // Each call builds a new set, so each call yields a fresh generator that holds the same state.
    Set<IDDLGenerator> generators = new HashSet<IDDLGenerator>();
    generators.add(new ArchiveDDLGenerator(source, descriptor, service, results));
    return generators;
  }
}
