/*
 * Finds the nodes of a checkbox tree that match the segments of a set of source tree paths, then
 * checks them and updates their gray states. select() first finds the longest path. findElements
 * then walks every path one depth level at a time and sorts each new segment as a database, owner,
 * type or instance node, putting its matching target node into one of four lists. The viewer is
 * next expanded to a depth set by the platform, the collected nodes are checked, and finally the
 * checked and grayed states are rebuilt from the root upward. The fields index and visitedSegments
 * are never reset, so a second select() call finds no new elements.
 */
package com.lanronia.change.schema.archive.editor.export;

import com.lanronia.change.util.CommonUtils;
import com.lanronia.common.datasource.core.support.ETElementTypeEnum;
import com.lanronia.dbobject.generic.DataSource;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPlatform;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.talon.core.model.IETPresentationElement;
import com.lanronia.talon.core.model.tree.IETTreeNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.TreePath;

/**
 * Checks the nodes of a checkbox tree that correspond to the segments of the
 * given tree paths.
 */
public class TreePathSelector {

	/**
	 * Root of the checkbox tree. findTargetDatabase searches its children, and setGrayedState
	 * starts its pass from it.
	 */
	private IETTreeNode checkedTreeRootNode;
	private TreePath[] paths;
	/**
	 * Segment depth currently being processed.
	 */
	private int index = 0;
	/**
	 * Length of the longest path, set by select(). findElements stops recursing once index reaches
	 * it.
	 */
	private int maxPathSize = 0;
	/**
	 * Segments that have already been sorted. A node shared by several paths, such as a common
	 * database, is handled only once. contains() compares by equals.
	 */
	private List<Object> visitedSegments = new ArrayList<Object>();

	private final CheckboxTreeViewer viewer;

	/**
	 * Target nodes collected by findElements. select() checks them in the order databases, owners,
	 * types, objects.
	 */
	private List<IETPresentationElement> databasesToCheck = new ArrayList<IETPresentationElement>();
	private List<IETPresentationElement> ownersToCheck = new ArrayList<IETPresentationElement>();
	private List<IETPresentationElement> typesToCheck = new ArrayList<IETPresentationElement>();
	private List<IETPresentationElement> objectsToCheck = new ArrayList<IETPresentationElement>();
	/**
	 * Its platform sets how deep the tree is expanded before nodes are checked.
	 */
	private DataSource datasource;

	public TreePathSelector(DataSource datasource, CheckboxTreeViewer viewer, IETTreeNode sourceCheckedTreeRootNode, TreePath[] paths) {
		this.checkedTreeRootNode = sourceCheckedTreeRootNode;
		this.paths = paths;
		this.viewer = viewer;

		this.datasource = datasource;
	}

	public void select() {
		// Finds the largest segment count. For example, paths with 2, 4 and 3 segments give 4, so
		// findElements handles depths 0 to 3.
		for (int i = 0; i < paths.length; i++) {
			int segmentCount = paths[i].getSegmentCount();
			if (segmentCount > maxPathSize) {
				maxPathSize = segmentCount;
			}
		}

		findElements();

		// expand the tree 2 levels for SQL Server and Sybase, 1 level for
		// Oracle and DB2
		if (datasource.getPlatform_() == EnumPlatform.SQL_SERVER || datasource.getPlatform_() == EnumPlatform.SYBASE_ASE) {
			viewer.expandToLevel(2);
		} else if (datasource.getPlatform_() == EnumPlatform.ORACLE || datasource.getPlatform_() == EnumPlatform.DB2LUW) {
			viewer.expandToLevel(1);
		}

		checkAndExpand(databasesToCheck);
		checkAndExpand(ownersToCheck);
		checkAndExpand(typesToCheck);
		checkAndExpand(objectsToCheck);

		// Runs last, so that parent states are derived from every check made above.
		setGrayedState(checkedTreeRootNode);
	}

	/**
	 * Resets the checked and grayed states of the element and its descendants
	 * according to the check states of their children.
	 * 
	 * @param element
	 */
	private void setGrayedState(IETPresentationElement element) {

		IETPresentationElement[] children = element.getChildren();

		// The children are recomputed before their parent, so it reads their states from this
		// pass.
		for (IETPresentationElement child : children) {

			setGrayedState(child);

		}

		// Both flags start true and are cleared while the children are scanned. Some checked and
		// some unchecked children leave both false.
		boolean allchecked = true;
		boolean noneCheched = true;

		for (Object child : children) {
			if (!viewer.getChecked(child)) {
				allchecked = false;
			} else {
				noneCheched = false;
				// A gray-checked child is checked only in part, so its parent is not all checked.
				if (viewer.getGrayed(child)) {
					allchecked = false;
				}
			}
		}

		// Leaf elements keep their own state. With no children both flags would stay true, which
		// setNodeState would read as fully checked.
		if (children.length > 0)
			setNodeState(element, allchecked, noneCheched);

	}

	/**
	 * Outcomes by flags: all children checked makes the element checked and not gray. Some
	 * children checked makes it gray-checked. No children checked makes an element that is itself
	 * checked (for example a type node from typesToCheck) check its whole subtree, and otherwise
	 * clears its check and gray state.
	 */
	private void setNodeState(Object element, boolean allchecked, boolean noneCheched) {

		if (element == null) {
			return;
		}

		if (allchecked) {
			viewer.setChecked(element, true);
			viewer.setGrayed(element, false);
		} else if (!noneCheched) {
			viewer.setGrayChecked(element, true);
		}

		if (noneCheched) {
			if (viewer.getChecked(element)) {
				viewer.setSubtreeChecked(element, true);
			} else {
				viewer.setGrayChecked(element, false);
			}
		}
	}

	/**
	 * Expanding to level 0 opens only the ancestors, so each node becomes visible before it is
	 * checked.
	 */
	private void checkAndExpand(List<IETPresentationElement> objects) {
		for (Object object : objects) {
			viewer.expandToLevel(object, 0);
			viewer.setChecked(object, true);
		}
	}

	/**
	 * Processes the path segments level by level, from the root down to the
	 * deepest segment.
	 */
	private void findElements() {
		// Recurses once per depth level, so all segments at depth 0 across all paths are handled
		// before any segment at depth 1, and so on.
		if (index >= maxPathSize) {
			return;
		}

		for (int i = 0; i < paths.length; i++) {
			find(paths[i]);
		}

		index++;
		findElements();
	}

	private void find(TreePath path) {
		// Shorter paths simply have nothing left at the deeper levels.
		if (index >= path.getSegmentCount()) {
			return;
		}

		Object segment = path.getSegment(index);
		if (visitedSegments.contains(segment)) {
			return;
		}

		visitedSegments.add(segment);

		if (segment instanceof IETPresentationElement) {

			IETPresentationElement element = (IETPresentationElement) segment;

			boolean isLeaf = index == path.getSegmentCount() - 1;

			// find the database node
			if (element.getElementType() == ETElementTypeEnum.DATABASE && element.getModelElement() != null) {
				databaseSelected(element, isLeaf);
			} // find the owner node
			else if (element.getElementType() == ETElementTypeEnum.USERCONTAINER || element.getElementType() == ETElementTypeEnum.SCHEMACONTAINER) {
				ownerSelected(element, isLeaf);
			} // find the type node
			else if (element.getElementType() != ETElementTypeEnum.DATABASE && element.getElementType() != ETElementTypeEnum.USERCONTAINER && element.getElementType() != ETElementTypeEnum.SCHEMACONTAINER && element.getModelElement() == null) {
				typeSelected(element, isLeaf);
			}// find the instance node
			else if (element.getModelElement() != null) {
				instanceSelected(element, isLeaf);
			}
		}
	}

	/**
	 * Adds the target database whose identifier matches, if one is found.
	 */
	private void databaseSelected(IETPresentationElement sourceDatabaseNode, boolean isLeaf) {
		IETPresentationElement databaseNode = findTargetDatabase(sourceDatabaseNode);

		if (databaseNode != null) {
			databasesToCheck.add(databaseNode);
		}
	}

	/**
	 * Resolves the instance's type folder from its parent, then picks the first child of that
	 * folder whose object identifier matches. Every child is expected to carry ObjectRoot data.
	 */
	private void instanceSelected(IETPresentationElement element, boolean isLeaf) {
		// get the corresponding type node
		IETPresentationElement targetType = findTargetType(element.getParent());

		if (targetType == null) {
			return;
		}

		// choose the instance
		for (IETPresentationElement targetObject : targetType.getChildren()) {
			ObjectRoot sourceObj = (ObjectRoot) targetObject.getModelElement().getData();
			ObjectRoot targetObj = (ObjectRoot) element.getModelElement().getData();

			if (objectIdentifierEquals(sourceObj.getObjectIdentifier(), targetObj.getObjectIdentifier())) {
				objectsToCheck.add(targetObject);
				break;
			}
		}
	}

	/**
	 * Adds the target type folder with the same element type, if one is found.
	 */
	private void typeSelected(IETPresentationElement element, boolean isLeaf) {
		// find the corresponding node
		IETPresentationElement targetTypeNode = findTargetType(element);

		if (targetTypeNode != null) {
			typesToCheck.add(targetTypeNode);
		}
	}

	/**
	 * Adds the target owner node, if one is found.
	 */
	private void ownerSelected(IETPresentationElement sourceOwner, boolean isLeaf) {
		IETPresentationElement targetOwnerNode = findTargetOwner(sourceOwner);
		if (targetOwnerNode != null) {
			ownersToCheck.add(targetOwnerNode);
		}
	}

	/**
	 * Uses the first DATABASE child of the root as the container of the database nodes, then
	 * matches its children to the source database by object identifier. Returns null if either
	 * search fails.
	 */
	private IETPresentationElement findTargetDatabase(IETPresentationElement element) {
		IETPresentationElement databasesNode = null;
		for (IETPresentationElement child : checkedTreeRootNode.getChildren()) {
			if (child.getElementType() == ETElementTypeEnum.DATABASE) {
				databasesNode = child;
				break;
			}
		}

		IETPresentationElement databaseNode = null;
		if (databasesNode != null) {
			for (IETPresentationElement child : databasesNode.getChildren()) {
				ObjectRoot sourceObj = (ObjectRoot) child.getModelElement().getData();
				ObjectRoot targetObj = (ObjectRoot) element.getModelElement().getData();

				if (objectIdentifierEquals(sourceObj.getObjectIdentifier(), targetObj.getObjectIdentifier())) {
					databaseNode = child;
					break;
				}
			}
		}

		return databaseNode;

	}

	/**
	 * Under a database parent, resolves the target database first and matches owners by
	 * identifier. Under a data source parent, it matches a SCHEMACONTAINER by name among the
	 * children of the source owner's own parent. Any other parent gives null.
	 */
	private IETPresentationElement findTargetOwner(IETPresentationElement sourceOwner) {
		IETPresentationElement targetOwnerNode = null;
		if (sourceOwner.getParent().getElementType() == ETElementTypeEnum.DATABASE) {
			IETPresentationElement sourceDatabaseNode = sourceOwner.getParent();
			IETPresentationElement targetDatabaseNode = findTargetDatabase(sourceDatabaseNode);
			if (targetDatabaseNode == null) {
				return targetOwnerNode;
			}
			for (IETPresentationElement target : targetDatabaseNode.getChildren()) {
				ObjectRoot sourceObj = (ObjectRoot) sourceOwner.getModelElement().getData();
				ObjectRoot targetObj = (ObjectRoot) target.getModelElement().getData();
				if (objectIdentifierEquals(sourceObj.getObjectIdentifier(), targetObj.getObjectIdentifier())) {
					targetOwnerNode = target;
					break;
				}
			}
		} else if (sourceOwner.getParent().getElementType() == ETElementTypeEnum.DATASOURCE) {
			for (IETPresentationElement target : sourceOwner.getParent().getChildren()) {
				if (target.getElementType() == ETElementTypeEnum.SCHEMACONTAINER && sourceOwner.getName().equals(target.getName())) {
					targetOwnerNode = target;
					break;
				}
			}
		}

		return targetOwnerNode;
	}

	/**
	 * Type folders carry no model element, so they are matched only by element type: the first
	 * child of the resolved parent with the same type. The schema-container and data-source
	 * branches search the children of the element's own parent.
	 */
	private IETPresentationElement findTargetType(IETPresentationElement element) {
		IETPresentationElement targetTypeNode = null;

		if (element.getParent().getElementType() == ETElementTypeEnum.DATABASE) {
			IETPresentationElement targetDatabase = findTargetDatabase(element.getParent());
			if (targetDatabase == null) {
				return targetTypeNode;
			}

			for (IETPresentationElement targetType : targetDatabase.getChildren()) {
				if (targetType.getElementType() == element.getElementType()) {
					targetTypeNode = targetType;
					break;
				}
			}
		} else if (element.getParent().getElementType() == ETElementTypeEnum.USERCONTAINER) {
			IETPresentationElement targetOwner = findTargetOwner(element.getParent());
			if (targetOwner == null) {
				return targetTypeNode;
			}

			for (IETPresentationElement targetType : targetOwner.getChildren()) {
				if (targetType.getElementType() == element.getElementType()) {
					targetTypeNode = targetType;
					break;
				}
			}
		} else if (element.getParent().getElementType() == ETElementTypeEnum.SCHEMACONTAINER) {

			for (IETPresentationElement targetType : element.getParent().getChildren()) {
				if (targetType.getElementType() == element.getElementType()) {
					targetTypeNode = targetType;
					break;
				}
			}
		} else if (element.getParent().getElementType() == ETElementTypeEnum.DATASOURCE) {
			for (IETPresentationElement targetType : element.getParent().getChildren()) {
				if (targetType.getElementType() == element.getElementType()) {
					targetTypeNode = targetType;
					break;
				}
			}
		}

		return targetTypeNode;
	}

	/**
	 * Compares two object identifiers; the catalog is ignored for catalog
	 * objects.
	 */
	private boolean objectIdentifierEquals(ObjectIdentifier obj1, ObjectIdentifier obj2) {
		// Two null identifiers count as equal, and exactly one null counts as unequal.
		if (obj1 == null && obj2 == null)
		// we count this scenario as equal
		{
			return true;
		}
		if (obj1 != null && obj2 != null) {
			if (CommonUtils.equals(obj1.getName(), obj2.getName())) {
				if (CommonUtils.equals(obj1.getSchema(), obj2.getSchema())) {
					if (CommonUtils.equals(obj1.getSpecific(), obj2.getSpecific())) {
						if (CommonUtils.equals(obj1.getType_(), obj2.getType_())) {
							if (CommonUtils.equals(obj1.getVersion(), obj2.getVersion())) {
								// Types are already known to be equal at this point, so testing
								// obj1 alone for CATALOG covers both identifiers. For example, two
								// catalogs named alike with different catalog values still match.
								if (obj1.getType_() == EnumObjectType.CATALOG || CommonUtils.equals(obj1.getCatalog(), obj2.getCatalog())) {
									return true;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}
}
