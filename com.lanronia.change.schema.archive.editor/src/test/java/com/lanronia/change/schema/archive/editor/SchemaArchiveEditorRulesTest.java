package com.lanronia.change.schema.archive.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;

import java.lang.reflect.Proxy;
import java.util.Arrays;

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
		SchemaArchiveJob job = SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob();
		ChangeEditor editor = editor(job);
		SchemaArchiveEditorFlowValidator validator = new SchemaArchiveEditorFlowValidator();
		IFormPage overview = page("com.lanronia.change.common.editor.OverviewPage");
		IFormPage options = page(SchemaArchiveEditorConstants.ARCHIVE_PAGE_ID);

		assertEquals(Arrays.asList(Messages.SchemaArchiveEditorFlowValidator_0), validator.validate(editor, overview, options));
		assertTrue(validator.validate(editor, options, overview).isEmpty());
		assertTrue(validator.validate(editor, null, options).isEmpty());

		job.setSourceItem(ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem());
		assertTrue(validator.validate(editor, overview, options).isEmpty());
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
