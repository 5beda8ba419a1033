/*
 * Static helpers for the schema comparison editor. They detect jobs whose targets run on a
 * different server type than the source, and check that results resolve to a target server. They
 * also load option objects from a project's sco files, build the result filter from the chosen
 * alter types and search text, and collect the instance nodes selected in a result tree. No state
 * is shared between calls apart from the logger.
 */
package com.lanronia.change.schema.comparison.editor.utils;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.EnumResultNodeType;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.common.FactoryResultFilter;
import com.lanronia.dbobject.facilities.change.common.IResultFilter;
import com.lanronia.dbobject.facilities.change.common.filters.CompositeFilter;
import com.lanronia.dbobject.facilities.change.common.filters.EnumResultFilterType;
import com.lanronia.dbobject.facilities.change.common.filters.FilterNamePattern;
import com.lanronia.dbobject.facilities.change.common.filters.FilterResultType;
import com.lanronia.dbobject.facilities.comparison.AlterType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public final class SchemaComparisonUtil {
	private static Logger log = Logger.getLogger(SchemaComparisonUtil.class);
	private SchemaComparisonUtil() {}
	
	/**
	 * Returns true as soon as any target's server type differs from the source's. For example,
	 * source type A with targets A and B gives true. An unresolved source, or no targets, gives
	 * false.
	 */
	public static boolean isCrossPlatformJob(ChangeJob job) {
		ServerIdentifier sourceId = ChangeEMFUtil.getServerId(job.getSourceItem());
		List<ServerIdentifier> targetIds = ChangeEMFUtil.getServerIds(job.getTargetItems());
		if (sourceId != null && targetIds != null && !targetIds.isEmpty()) {
			for (ServerIdentifier targetId : targetIds) {
				if (!sourceId.getServerType().equals(targetId.getServerType())) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * A version is valid only if every result has a target whose server id resolves. A version
	 * with no results counts as valid.
	 */
	public static boolean isValidVersion(SchemaComparisonVersion detail) {
		SchemaComparisonResultDetail resultDetail = detail.getChangeJobResultDetail();
		Iterator iterator = resultDetail.getResults().iterator();
		while (iterator.hasNext()) {
			SchemaComparisonResult result = (SchemaComparisonResult)iterator.next();
			if (!isValidResult(result)) return false;
		}
		return true;
	}
	
	public static boolean isValidResult(SchemaComparisonResult result) {
		if (ChangeEMFUtil.getServerId(result.getTarget()) != null)
			return true;
		return false;
	}
	
	public static List<AbstractOption> getSCOOptions(String projectName) {
		List<AbstractOption> options = new ArrayList<AbstractOption>();
		// A blank project name gives an empty list without touching the workspace.
		if (StringUtils.isBlank(projectName)) {
			return options;
		}
		
		// get currently opened project and its child SCO files
		ProjectsManager pmgr = new ProjectsManager(projectName);
    	// Each file with the sco extension in the current project is loaded as an EMF resource.
    	for (IFile file : pmgr.getFiles(pmgr.getCurrentIProject(), "sco")) {
    		try {
        		Resource resource = ChangeEMFUtil.getResource(file.getLocation().toOSString(), true);
    			// Only top-level contents are checked. Other object types in the file are skipped.
    			for (EObject eo : resource.getContents()) {
    				if (eo instanceof AbstractOption) {
    					options.add((AbstractOption)eo);
    				}
    			}
    		} catch (MalformedXMLException e) {
    			// A malformed file is logged and skipped, and the remaining files are still read.
    			log.error(e.getLocalizedMessage(), e);
    		}
    	}
    	return options;
	}
	
	/**
	 * Returns a one-element collection holding a composite filter, created with the COMPOSITE_AND
	 * type, that contains the alter-type filter and then the name-pattern filter.
	 */
	public static Collection<IResultFilter> createFilters(List<AlterType> filterTypes, String searchText) {
		FilterResultType resultFilter = (FilterResultType)FactoryResultFilter.create(EnumResultFilterType.RESULT_TYPE);
		resultFilter.setResultType(filterTypes);
		
		FilterNamePattern nameFilter = (FilterNamePattern)FactoryResultFilter.create(EnumResultFilterType.NAME_PATTERN);
		nameFilter.setNamePattern(searchText);	
		
		CompositeFilter compFilter = (CompositeFilter)(Object)FactoryResultFilter.create(EnumResultFilterType.COMPOSITE_AND);
		compFilter.addFilter(resultFilter);
		compFilter.addFilter(nameFilter);
		
		Collection<IResultFilter> filters = new ArrayList<IResultFilter>();
		((Collection)filters).add(compFilter);
		return filters;
	}
	
	/**
	 * Walks the tree depth first. A node with scope NONE prunes its whole subtree. Other
	 * non-instance nodes are descended into, and instance nodes are collected. For example, root,
	 * then folder (scope set), then instances a (set) and b (NONE), gives [a].
	 */
	public static List<ResultNode> getSelectedResultNodes(ResultNode rootNode) {
		List<ResultNode> nodes = new ArrayList<ResultNode>();
		for (ResultNode node: rootNode.getChildren()) {
			// The root itself is never collected or checked; only its descendants are.
			if (node.getScope() != EnumTreeNodeScope.NONE) {
				if (node.getNodeType() != EnumResultNodeType.INSTANCE) {
					nodes.addAll(getSelectedResultNodes(node));
				} else {
					nodes.add(node);
				}
			}
		}
		return nodes;
	}
}
