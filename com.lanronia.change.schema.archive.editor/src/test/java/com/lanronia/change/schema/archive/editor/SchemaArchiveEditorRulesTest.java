/*
 * Tests two rules of the schema archive editor: the flow validator's check on leaving the overview
 * page, and how the export tree selector checks and grays the folders above one chosen table. The
 * editor is an anonymous ChangeEditor that only returns the given job, and each page is a dynamic
 * proxy that answers getId with its id and null to everything else. The tree test builds a real
 * CheckboxTreeViewer over a small tree of Node elements before it runs the selector.
 */
package com.lanronia.change.schema.archive.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.schema.archive.editor.export.TreePathSelector;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.common.datasource.core.support.ETElementTypeEnum;
import com.lanronia.dbobject.generic.DataSource;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.talon.core.model.IETPresentationElement;
import com.lanronia.talon.core.model.tree.IETTreeNode;
import com.lanronia.talon.core.support.IETModelElement;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.editor.IFormPage;
import org.junit.Test;

/** The rules of the schema archive editor's pages. */
public class SchemaArchiveEditorRulesTest {

	/**
	 * An archive job without a data source may stay on, or go back to, the overview page, but may
	 * not move on to its other pages; with a data source it may.
	 */
	@Test
	public void pagesPastTheOverviewNeedTheSourceDataSource() {
		// A newly created job has no source item, and the first three checks rely on that.
		SchemaArchiveJob job = SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob();
		ChangeEditor editor = editor(job);
		SchemaArchiveEditorFlowValidator validator = new SchemaArchiveEditorFlowValidator();
		IFormPage overview = page("com.lanronia.change.common.editor.OverviewPage");
		IFormPage options = page(SchemaArchiveEditorConstants.ARCHIVE_PAGE_ID);

		// Moving forward from the overview page to the options page yields exactly one message,
		// the validator's first one.
		assertEquals(Arrays.asList(Messages.SchemaArchiveEditorFlowValidator_0), validator.validate(editor, overview, options));
		// Going back from the options page to the overview page yields no message, even without a
		// source.
		assertTrue(validator.validate(editor, options, overview).isEmpty());
		// With no current page there is nothing to leave, so the list is empty.
		assertTrue(validator.validate(editor, null, options).isEmpty());

		// Once any data source item is set as the source, the same forward move passes.
		job.setSourceItem(ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem());
		assertTrue(validator.validate(editor, overview, options).isEmpty());
	}

	/**
	 * A table chosen alone in the export tree leaves its type folder and owner gray-checked: each
	 * holds a checked table, but not only checked ones.
	 */
	@Test
	public void foldersAboveAChosenTableAreGrayChecked() {
		// Tree shape: data source, then owner, then table folder, then two tables; folders get a
		// null name, so they have no model element.
		Node root = new Node(null, ETElementTypeEnum.DATASOURCE, null);
		Node owner = new Node(root, ETElementTypeEnum.SCHEMACONTAINER, null);
		Node tables = new Node(owner, ETElementTypeEnum.TABLE, null);
		Node customers = new Node(tables, ETElementTypeEnum.TABLE, "customers");
		new Node(tables, ETElementTypeEnum.TABLE, "orders");
		// CheckboxTreeViewer is an SWT widget and needs a parent Shell; the finally block disposes
		// it even when an assertion fails.
		Shell shell = new Shell(Display.getDefault());
		try {
			CheckboxTreeViewer viewer = new CheckboxTreeViewer(shell);
			viewer.setContentProvider(new ITreeContentProvider() {
				// The input's children are the top elements, so the root itself is not shown and
				// the owner is the first visible item.
				public Object[] getElements(Object input) {
					return getChildren(input);
				}

				public Object[] getChildren(Object parent) {
					return ((Node) parent).getChildren();
				}

				public Object getParent(Object element) {
					return ((Node) element).getParent();
				}

				public boolean hasChildren(Object element) {
					return ((Node) element).hasChildren();
				}
			});
			viewer.setInput(root);
			// Every call on this DataSource proxy returns null.
			DataSource datasource = (DataSource) Proxy.newProxyInstance(DataSource.class.getClassLoader(),
					new Class<?>[] { DataSource.class }, (proxy, method, args) -> null);

			// The selector receives one tree path that holds only the customers node.
			new TreePathSelector(datasource, viewer, root, new TreePath[] { new TreePath(new Object[] { customers }) }).select();

			// Expected pairs of checked and grayed: customers (true, false), tables (true, true),
			// owner (true, true); orders stays unchecked, so no folder is fully checked.
			assertEquals(Arrays.asList(true, false, true, true, true, true),
					Arrays.asList(viewer.getChecked(customers), viewer.getGrayed(customers), viewer.getChecked(tables),
							viewer.getGrayed(tables), viewer.getChecked(owner), viewer.getGrayed(owner)));
		} finally {
			shell.dispose();
		}
	}

	/** An element of the export tree: a folder, or a table when it has a name. */
	private static final class Node implements IETTreeNode {
		private final Node parent;
		private final ETElementTypeEnum type;
		private final IETModelElement model;
		/**
		 * Each child constructor grows this array by one and appends itself, so children keep
		 * their creation order.
		 */
		private IETPresentationElement[] children = new IETPresentationElement[0];

		Node(Node parent, ETElementTypeEnum type, String table) {
			this.parent = parent;
			this.type = type;
			if (table == null) {
				model = null;
			} else {
				// A named node wraps an ObjectRoot identified as a TABLE in schema "S"; its model
				// element is a lambda that returns that object.
				ObjectRoot object = GenericFactory.eINSTANCE.createObjectRoot();
				object.setObjectIdentifier(GenericFactory.eINSTANCE.createObjectIdentifier(EnumObjectType.TABLE, "S", table));
				model = () -> object;
			}
			if (parent != null) {
				parent.children = Arrays.copyOf(parent.children, parent.children.length + 1);
				parent.children[parent.children.length - 1] = this;
			}
		}

		public String getLabel() {
			return getName();
		}

		/**
		 * Every node reports the same name, and the label repeats it.
		 */
		public String getName() {
			return "S";
		}

		public IETPresentationElement[] getChildren() {
			return children;
		}

		public IETPresentationElement getParent() {
			return parent;
		}

		public ETElementTypeEnum getElementType() {
			return type;
		}

		public IETModelElement getModelElement() {
			return model;
		}

		/**
		 * A node has children only after a child was built with it as parent.
		 */
		public boolean hasChildren() {
			return children.length > 0;
		}
	}

	private static ChangeEditor editor(final ChangeJob job) {
		return new ChangeEditor() {
			@Override
			public ChangeJob getChangeJob() {
				return job;
			}
		};
	}

	private static IFormPage page(final String id) {
		return (IFormPage) Proxy.newProxyInstance(IFormPage.class.getClassLoader(), new Class<?>[] { IFormPage.class },
				(proxy, method, args) -> method.getName().equals("getId") ? id : null);
	}
}
