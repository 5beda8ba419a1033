/*
 * Tests ChangeEditorContentDescriptor against the extensions of the test plugin.xml. The editor
 * method builds a ChangeEditor whose site is a dynamic proxy answering only getId; that id is all
 * the descriptor gets to find its extension. The nested public classes are the ones the assertions
 * expect the extension to supply: a job model, an action provider and two selectors, one for
 * ServerIdentifier and one for String. The three tests cover a fully declared editor, links and
 * selectors chosen per item count and type, and editors with a bare extension or none.
 */
package com.lanronia.change.common.editor.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorActionProvider;
import com.lanronia.change.common.editor.page.DefaultEditorFlowValidator;
import com.lanronia.change.common.editor.page.item.EditorSourceLink;
import com.lanronia.change.common.editor.page.item.EnumChangeJobItemCount;
import com.lanronia.change.common.editor.page.item.EnumItemType;
import com.lanronia.change.common.editor.page.notify.NotificationPage;
import com.lanronia.change.common.editor.util.DefaultChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.impl.ChangeDatasourceJobImpl;
import com.lanronia.change.common.jobs.validator.ICrossPlatformItemValidator;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.ServerIdentifier;

import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IEditorSite;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A change editor takes its pages, job model, item selectors and services from the changeEditor
 * extension whose editorId is the editor's own id (see the test plugin.xml).
 */
public class ChangeEditorContentDescriptorTest {

    /** The job model of the test editor. */
    public static class TestJob extends ChangeDatasourceJobImpl {
        /**
         * A public no-argument constructor lets the class be instantiated from the extension.
         */
        public TestJob() {
            super();
        }
    }

    /** Action provider of the test editor: registers a run action. */
    public static class TestActionProvider extends ChangeEditorActionProvider {
        public TestActionProvider() {
            // The id is the one the first test looks up through getActionService; the anonymous
            // subclass adds nothing to Action.
            addAction("com.lanronia.change.editor.action.compare", new Action("Run") { //$NON-NLS-1$
            });
        }
    }

    /** Selector of data sources. */
    public static class ServerSelector implements IEditorItemSelector {
        /**
         * Returns null, which ManyChangeJobItemViewer.addItems treats as nothing chosen; these
         * tests never call it.
         */
        public Object[] getItems() {
            return null;
        }

        public Collection<Class> getSupportedTypes() {
            // Declares ServerIdentifier, the class for which the job's data source items are
            // built, so this selector gets a link.
            return Collections.<Class>singletonList(ServerIdentifier.class);
        }

        public void setProject(String project) {
        }

        public void setItemValidator(ICrossPlatformItemValidator validator) {
        }

        public void setIsSource(boolean isSource) {
        }
    }

    /** Selector of something no item of the job holds. */
    public static class TextSelector extends ServerSelector {
        @Override
        public Collection<Class> getSupportedTypes() {
            // String is a type for which no job item is built, so this selector yields no link and
            // is never returned for String.
            return Collections.<Class>singletonList(String.class);
        }
    }

    @BeforeClass
    public static void registry() {
        // Runs once before all tests, so the registry is in place when descriptors look up
        // extensions.
        TestRegistry.get();
    }

    private static ChangeEditor editor(final String id) {
        // The proxy answers getId with the given id and every other site method with null. A
        // method with a primitive return type would throw NullPointerException on that null, so
        // the descriptor may rely on getId alone.
        final IEditorSite site = (IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(),
                new Class<?>[] { IEditorSite.class }, (proxy, method, args) -> {
                    if (method.getName().equals("getId")) { //$NON-NLS-1$
                        return id;
                    }
                    return null;
                });
        // Only getEditorSite is overridden; the editor is never opened, so no widgets are created.
        return new ChangeEditor() {
            @Override
            public IEditorSite getEditorSite() {
                return site;
            }
        };
    }

    @Test
    public void editorContentComesFromTheExtensionWithTheEditorsId() {
        ChangeEditor editor = editor("test.datasourceJobEditor"); //$NON-NLS-1$
        ChangeEditorContentDescriptor descriptor = new ChangeEditorContentDescriptor(editor);

        assertEquals("Test Comparison", descriptor.getEditorTitle()); //$NON-NLS-1$
        // the page whose class cannot be found is left out
        assertEquals(1, descriptor.getEditorPages().size());
        assertTrue(descriptor.getEditorPages().get(0) instanceof NotificationPage);
        assertTrue(descriptor.getActionService().getAction("com.lanronia.change.editor.action.compare") != null); //$NON-NLS-1$
        // no flow validator, mediator or manager declared: the defaults
        assertTrue(descriptor.getFlowValidator() instanceof DefaultEditorFlowValidator);
        // With no mediator declared the result is null, while the validator and manager fall back
        // to defaults.
        assertNull(descriptor.getMediator());
        assertTrue(descriptor.getEditorManager() instanceof DefaultChangeEditorManager);

        ChangeJob job = descriptor.createDefaultChangeJob();
        assertTrue(job instanceof TestJob);
        // items are built for the declared object class (and for classes declaring it directly)
        assertTrue(descriptor.createDefaultChangeJobItem(ServerIdentifier.class) instanceof ChangeJobDatasourceItem);
        // String matches no declared object class, so no item is built; ManyChangeJobItemViewer
        // reports such objects as unsupported.
        assertNull(descriptor.createDefaultChangeJobItem(String.class));
        descriptor.dispose();
    }

    @Test
    public void selectorLinksFollowTheirCountAndTheTypesTheJobAccepts() {
        ChangeEditorContentDescriptor descriptor = new ChangeEditorContentDescriptor(
                editor("test.datasourceJobEditor")); //$NON-NLS-1$
        // Links are filtered against this job, since the job decides which item types it can hold.
        ChangeJob job = descriptor.createDefaultChangeJob();

        // the text selector offers nothing the job can hold; the others show for their count
        List<EditorSourceLink> one = descriptor.createItemSelectorLinks(job, EnumItemType.SOURCE,
                EnumChangeJobItemCount.ONE);
        List<EditorSourceLink> many = descriptor.createItemSelectorLinks(job, EnumItemType.TARGET,
                EnumChangeJobItemCount.MANY);
        // One link each: the text selector's is dropped for both counts, leaving only the data
        // source link.
        assertEquals(1, one.size());
        assertEquals(1, many.size());

        // Looked up by object class. assertSame on the class means a subclass such as TextSelector
        // would fail here, so ServerSelector itself must be chosen.
        IEditorItemSelector selector = descriptor.getEditorItemSelector(job, EnumItemType.TARGET,
                EnumChangeJobItemCount.ONE, ServerIdentifier.class);
        assertSame(ServerSelector.class, selector.getClass());
        // String finds no selector even though TextSelector declares it, since the job can hold no
        // item of that type.
        assertNull(descriptor.getEditorItemSelector(job, EnumItemType.TARGET, EnumChangeJobItemCount.ONE,
                String.class));
    }

    @Test
    public void editorsWithoutContentOrWithoutExtensionGetNone() {
        // An extension exists for this id, so the title resolves, yet there are no pages and the
        // manager is null rather than the default one.
        ChangeEditorContentDescriptor bare = new ChangeEditorContentDescriptor(editor("test.otherEditor")); //$NON-NLS-1$
        assertEquals("Other", bare.getEditorTitle()); //$NON-NLS-1$
        assertTrue(bare.getEditorPages().isEmpty());
        assertNull(bare.getEditorManager());

        // No extension for this id: construction does not throw, but the title and the action
        // service are null.
        ChangeEditorContentDescriptor unknown = new ChangeEditorContentDescriptor(editor("no.such.editor")); //$NON-NLS-1$
        assertNull(unknown.getEditorTitle());
        assertNull(unknown.getActionService());
    }
}
