package com.lanronia.change.common.ui;

import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field.Store;
import org.apache.lucene.document.StringField;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.junit.Assume;

/**
 * What the UI tests share: a display, the plug-in with a preference store kept in a file (the
 * platform's preference service needs OSGi) and the images of the common registry, jobs as the
 * index hands them out, and a lookup of controls.
 */
public final class UITestSupport {

	private UITestSupport() {
	}

	/** Opens the display on this thread; skips the test where there is none. */
	public static Display display() {
		try {
			return Display.getDefault();
		} catch (SWTError | UnsatisfiedLinkError e) {
			Assume.assumeNoException("needs a display: run the tests under xvfb-run -a", e);
			return null;
		}
	}

	/** The plug-in, started once, with a fresh preference store for each call. */
	public static Activator activator() throws Exception {
		display();
		if (Activator.getDefault() == null) {
			new Activator();
			for (CommonImageRegistry image : CommonImageRegistry.values()) {
				String file = image == CommonImageRegistry.IMG_CHECKED ? "checked.gif" : "unchecked.gif";
				Activator.getDefault().getImageRegistry().put(image.toString(),
						ImageDescriptor.createFromURL(UITestSupport.class.getResource("/icons/" + file)));
			}
		}
		Field store = AbstractUIPlugin.class.getDeclaredField("preferenceStore");
		store.setAccessible(true);
		store.set(Activator.getDefault(), new FileStore(File.createTempFile("uiprefs", ".prefs")));
		return Activator.getDefault();
	}

	/** A change job as the index gives it. */
	public static DefaultChangeJob<?> job(String name, String jobFile) {
		Document document = new Document();
		document.add(new StringField(EnumChangeJobDocumentFields.NAME.toString(), name, Store.YES));
		document.add(new StringField(EnumChangeJobDocumentFields.URI.toString(), new File(jobFile).toURI().toString(), Store.YES));
		DefaultChangeJob<?> job = new DefaultChangeJob<>(document);
		job.init("Data Comparison", "data.comparison", null);
		return job;
	}

	/** The first control of the type in the tree below the parent, depth first. */
	public static <T extends Control> T find(Composite parent, Class<T> type, int style) {
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child) && (child.getStyle() & style) == style) {
				return type.cast(child);
			}
			if (child instanceof Composite) {
				T found = find((Composite) child, type, style);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The plug-in's preference store, kept in a properties file as the platform keeps it: save
	 * writes only the values, not the defaults.
	 */
	public static final class FileStore extends ScopedPreferenceStore {

		private final PreferenceStore file;

		private final File path;

		FileStore(File path) {
			super(InstanceScope.INSTANCE, Activator.PLUGIN_ID);
			this.path = path;
			file = new PreferenceStore(path.getAbsolutePath());
		}

		/** @return the values as a new start of the program reads them from the file */
		public PreferenceStore reload() throws IOException {
			file.save();
			PreferenceStore reloaded = new PreferenceStore(path.getAbsolutePath());
			reloaded.load();
			return reloaded;
		}

		@Override public boolean contains(String name) { return file.contains(name); }
		@Override public boolean getBoolean(String name) { return file.getBoolean(name); }
		@Override public int getInt(String name) { return file.getInt(name); }
		@Override public String getString(String name) { return file.getString(name); }
		@Override public boolean getDefaultBoolean(String name) { return file.getDefaultBoolean(name); }
		@Override public String getDefaultString(String name) { return file.getDefaultString(name); }
		@Override public boolean isDefault(String name) { return file.isDefault(name); }
		@Override public void setDefault(String name, boolean value) { file.setDefault(name, value); }
		@Override public void setDefault(String name, int value) { file.setDefault(name, value); }
		@Override public void setDefault(String name, String value) { file.setDefault(name, value); }
		@Override public void setValue(String name, boolean value) { file.setValue(name, value); }
		@Override public void setValue(String name, int value) { file.setValue(name, value); }
		@Override public void setValue(String name, String value) { file.setValue(name, value); }
		@Override public boolean needsSaving() { return file.needsSaving(); }
	}
}
