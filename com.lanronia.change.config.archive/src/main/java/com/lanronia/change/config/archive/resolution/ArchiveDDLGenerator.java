/*
 * Builds create synchronizations for a set of archived property results. Each result is paired
 * with an empty result for the same property, and the pairs are synced on one source. getTarget
 * returns that same source, so source and target are one server. Each synchronization the reader
 * returns is paired with ComparisonOperator.EQUALS.
 */
package com.lanronia.change.config.archive.resolution;

import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.internal.DefaultConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.readers.DefaultSystemSourceReader;
import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.propertysource.readers.SynchronizationType;
import com.lanronia.change.config.propertysource.resolution.IDDLGenerator;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.utils.change.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Generates create synchronizations for archived property results by syncing them against empty
 * results on the same source.
 */
public class ArchiveDDLGenerator implements IDDLGenerator {

  private IPropertySourceDescriptor descriptor = null;
  private DefaultConnectionService service = null;
  /**
   * These are the results to archive; generatePropertySync iterates over them, so null here would
   * throw there.
   */
  private Set<IConfigurationPropertyResult> results = null;
  private ServerIdentifier source = null;

  public ArchiveDDLGenerator(
      ServerIdentifier source,
      IPropertySourceDescriptor descriptor,
      DefaultConnectionService service,
      Set<IConfigurationPropertyResult> results) {
    this.descriptor = descriptor;
    this.service = service;
    this.results = results;
    this.source = source;
  }

  @Override
  public List<Pair<IPropertyResultSynchronization, ComparisonOperator>> generatePropertySync() {

    List<Pair<IPropertyResultSynchronization, ComparisonOperator>> syncs =
        new ArrayList<Pair<IPropertyResultSynchronization, ComparisonOperator>>();

    List<IConfigurationPropertyResult> sourceResults = new ArrayList<IConfigurationPropertyResult>();
    List<IConfigurationPropertyResult> targetResults = new ArrayList<IConfigurationPropertyResult>();

    // For each result, the source list gets the result and the target list gets its empty
    // counterpart at the same index, which keeps the two lists aligned. A null entry is added as
    // null to both lists.
    for (IConfigurationPropertyResult result : results) {
      IConfigurationPropertyResult targetResult = createEmptyResult(result);
      sourceResults.add(result);
      targetResults.add(targetResult);
    }
    // do synchronization
    if (!sourceResults.isEmpty() && !targetResults.isEmpty()) {
      ISourceReader reader = new DefaultSystemSourceReader(getSource(), descriptor, service);
      List<IPropertyResultSynchronization> resultSyncs =
          reader.sync(sourceResults, targetResults, SynchronizationType.CREATE);
      for (IPropertyResultSynchronization sync : resultSyncs) {
        syncs.add(new Pair<IPropertyResultSynchronization, ComparisonOperator>(
            sync,
            ComparisonOperator.EQUALS));
      }
      return syncs;
    }
    return syncs;
  }

  private IConfigurationPropertyResult createEmptyResult(IConfigurationPropertyResult result) {
    if (result == null) return null;
    IConfigurationProperty configProperty = result.getConfigurationProperty();
    // The empty result keeps the same configuration property, so the reader can match it to its
    // source result, with false and an empty string as its other arguments.
    IConfigurationPropertyResult emptyResult =
        new DefaultConfigurationPropertyResult(configProperty, false, ""); // $NON-NLS-1$
    return emptyResult;
  }

  public String getName() {
    return source.getAlias();
  }

  public ServerIdentifier getSource() {
    return source;
  }

  /**
   * Returns the source itself, so the sync runs within one server.
   */
  @Override
  public ServerIdentifier getTarget() {
    return source;
  }
}
