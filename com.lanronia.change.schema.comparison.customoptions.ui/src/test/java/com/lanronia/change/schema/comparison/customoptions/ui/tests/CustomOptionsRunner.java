package com.lanronia.change.schema.comparison.customoptions.ui.tests;

import com.lanronia.change.common.options.ui.importer.manager.IImportableCustomOptionInfoManager;
import com.lanronia.change.common.options.ui.importer.manager.ManagerProvider;
import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfo;
import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfoContainer;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionProperty;
import com.lanronia.change.schema.comparison.customoptions.ui.manager.ImportableCustomOptionInfoManager;
import com.lanronia.change.schema.comparison.customoptions.ui.util.CustomOptionUtil;
import com.lanronia.change.schema.comparison.customoptions.ui.wizards.PropertyTreeItem;
import com.lanronia.change.schema.comparison.customoptions.util.CustomOptionSaveService;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.translator.properties.EnumIdentifierProperties;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Display;

/**
 * Runs inside the OSGi framework that CustomOptionsTest starts (this bundle is a fragment of the
 * custom options user interface): a custom option is made from the properties chosen in the new
 * option wizard's tree, saved in a project, exported to a folder and imported from it into another
 * project (twice) by the manager that the custom options wizards find. Answers what was read back.
 */
public class CustomOptionsRunner implements Function<File, Map<String, Object>> {

	public Map<String, Object> apply(File folder) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
		try {
			// the plug-in's images are made on the display of this thread
			Display.getDefault();
			new ProjectsManager("Sales").createCurrentProject(); //$NON-NLS-1$
			new ProjectsManager("Archive").createCurrentProject(); //$NON-NLS-1$

			// the Oracle tree: the names and schemas of tables, and views as a whole
			PropertyTreeItem oracle = (PropertyTreeItem) new PropertyTreeItem(EnumServerType.ORACLE, true).getChildren()[0];
			PropertyTreeItem table = child(oracle, EnumObjectType.TABLE);
			// the table chosen after its name, and the name chosen again
			outcome.put("chosenAgain", describe(CustomOptionUtil.createCustomOption("Twice", "Chosen again", EnumServerType.ORACLE, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					Arrays.asList(child(table, EnumIdentifierProperties.Name), table, child(table, EnumIdentifierProperties.Name)))));
			CustomOption option = CustomOptionUtil.createCustomOption("Names only", "Compares names", EnumServerType.ORACLE, //$NON-NLS-1$ //$NON-NLS-2$
					Arrays.asList(child(table, EnumIdentifierProperties.Name),
							child(table, EnumIdentifierProperties.Schema), child(oracle, EnumObjectType.VIEW)));
			CustomOptionSaveService saveService = new CustomOptionSaveService();
			saveService.save(option, "Sales"); //$NON-NLS-1$
			// as the new option wizard does once it has saved
			new ProjectsManager("Sales").refresh(); //$NON-NLS-1$
			String saved = saveService.getIFile("Sales", "Names only").getLocation().toOSString(); //$NON-NLS-1$ //$NON-NLS-2$
			outcome.put("saved", describe(CustomOptionUtil.getCustomOption(saved))); //$NON-NLS-1$

			IImportableCustomOptionInfoManager manager = null;
			for (IImportableCustomOptionInfoManager contributed : ManagerProvider.getManagers()) {
				if (contributed instanceof ImportableCustomOptionInfoManager) {
					manager = contributed;
				}
			}
			File exported = new File(folder, "exported"); //$NON-NLS-1$
			exported.mkdirs();
			manager.exportCustomOptions(options(manager.getRoot()), exported.getPath(), new NullProgressMonitor(), true);
			outcome.put("exported", Arrays.asList(exported.list())); //$NON-NLS-1$

			Set<IImportableCustomOptionInfo> found = options(manager.getRoot(exported.getPath()));
			manager.importCustomOptions(found, "Archive", new NullProgressMonitor()); //$NON-NLS-1$
			manager.importCustomOptions(found, "Archive", new NullProgressMonitor()); //$NON-NLS-1$
			List<String> imported = new ArrayList<String>();
			for (String file : new TreeSet<String>(Arrays.asList(new ProjectsManager("Archive").getFolder("sco").getLocation().toFile().list()))) { //$NON-NLS-1$ //$NON-NLS-2$
				imported.add(file + " " + describe(CustomOptionUtil.getCustomOption( //$NON-NLS-1$
						new File(new ProjectsManager("Archive").getFolder("sco").getLocation().toFile(), file).getPath()))); //$NON-NLS-1$ //$NON-NLS-2$
			}
			outcome.put("imported", imported); //$NON-NLS-1$
		} catch (Throwable e) {
			StringWriter trace = new StringWriter();
			e.printStackTrace(new PrintWriter(trace));
			outcome.put("error", trace.toString()); //$NON-NLS-1$
		}
		return outcome;
	}

	/** @return the item under the parent standing for the object */
	private static PropertyTreeItem child(PropertyTreeItem parent, Object object) {
		for (Object child : parent.getChildren()) {
			if (((PropertyTreeItem) child).getObject() == object) {
				return (PropertyTreeItem) child;
			}
		}
		throw new IllegalStateException(object + " is not under " + parent.getObject()); //$NON-NLS-1$
	}

	/** @return every option of the containers below the root */
	private static Set<IImportableCustomOptionInfo> options(IImportableCustomOptionInfoContainer root) {
		Set<IImportableCustomOptionInfo> options = new HashSet<IImportableCustomOptionInfo>();
		for (IImportableCustomOptionInfoContainer container : root.getImportableCustomOptionsContainers()) {
			options.addAll(container.getImportableCustomOptions());
		}
		return options;
	}

	/** @return e.g. "Names only (Compares names) server 2: 56[4, 1], 64" */
	private static String describe(CustomOption option) {
		StringBuilder text = new StringBuilder(option.getName()).append(" (").append(option.getDescription()) //$NON-NLS-1$
				.append(") server ").append(option.getServerType()).append(":"); //$NON-NLS-1$ //$NON-NLS-2$
		String separator = " "; //$NON-NLS-1$
		for (CustomOptionProperty property : option.getProperties()) {
			text.append(separator).append(describe(property));
			separator = ", "; //$NON-NLS-1$
		}
		return text.toString();
	}

	private static String describe(CustomOptionProperty property) {
		if (property.getProperties().isEmpty()) {
			return String.valueOf(property.getPropertyID());
		}
		List<String> children = new ArrayList<String>();
		for (CustomOptionProperty child : property.getProperties()) {
			children.add(describe(child));
		}
		return property.getPropertyID() + children.toString();
	}
}
