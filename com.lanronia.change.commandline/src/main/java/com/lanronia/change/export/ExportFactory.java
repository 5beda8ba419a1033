package com.lanronia.change.export;

import com.lanronia.change.logging.loggers.LoggersService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Finds the exporters contributed to the exporter extension point. Each contribution names its
 * class, the output type it writes and the type of input it accepts (a class or interface name);
 * an exporter serves every input that is an instance of that type.
 */
public final class ExportFactory {
	private static final Logger LOG = LoggersService.createLogger(ExportFactory.class);

	public static final String EXT_EXPORTER = "com.lanronia.change.commandline.exporter"; //$NON-NLS-1$
	private static final String ATTR_CLASS = "class"; //$NON-NLS-1$
	private static final String ATTR_OUTPUT_TYPE = "outputType"; //$NON-NLS-1$
	private static final String ATTR_INPUT_TYPE = "inputType"; //$NON-NLS-1$

	/** The singular instance. */
	public static final ExportFactory INSTANCE = new ExportFactory();

	private ExportFactory() {
	}

	/**
	 * Creates a new exporter of the given type for the input.
	 * 
	 * @return the first contributed exporter writing that type for inputs of the input's type, or
	 *         null when there is none
	 */
	@SuppressWarnings("unchecked")
	public Exporter<Object> getExporter(OutputType type, Object input) {
		for (IConfigurationElement element : getMatchingElements(input)) {
			if (type.name().equals(element.getAttribute(ATTR_OUTPUT_TYPE))) {
				try {
					return (Exporter<Object>) element.createExecutableExtension(ATTR_CLASS);
				} catch (CoreException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		}
		return null;
	}

	/**
	 * @return the output types some exporter writes for the input, in the order of OutputType
	 */
	public List<OutputType> getValidOutputTypes(Object input) {
		Set<String> names = new HashSet<String>();
		for (IConfigurationElement element : getMatchingElements(input)) {
			names.add(element.getAttribute(ATTR_OUTPUT_TYPE));
		}
		List<OutputType> types = new ArrayList<OutputType>();
		for (OutputType type : OutputType.values()) {
			if (names.contains(type.name())) {
				types.add(type);
			}
		}
		return types;
	}

	private List<IConfigurationElement> getMatchingElements(Object input) {
		List<IConfigurationElement> matching = new ArrayList<IConfigurationElement>();
		if (input == null) {
			return matching;
		}
		Set<String> inputTypes = getTypeNames(input.getClass());
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXT_EXPORTER)) {
			if (inputTypes.contains(element.getAttribute(ATTR_INPUT_TYPE))) {
				matching.add(element);
			}
		}
		return matching;
	}

	/**
	 * @return the names of the class, its superclasses and every interface they implement
	 */
	private Set<String> getTypeNames(Class<?> type) {
		Set<String> names = new HashSet<String>();
		LinkedList<Class<?>> pending = new LinkedList<Class<?>>();
		pending.add(type);
		while (!pending.isEmpty()) {
			Class<?> current = pending.removeFirst();
			if (current != null && names.add(current.getName())) {
				pending.add(current.getSuperclass());
				for (Class<?> implemented : current.getInterfaces()) {
					pending.add(implemented);
				}
			}
		}
		return names;
	}
}
