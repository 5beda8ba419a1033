/* Stand-in for EMF Transaction (org.eclipse.emf.transaction): Maven Central serves only its 2007
 * bundle, which calls Platform.getJobManager(), a method the Eclipse platform of this program no
 * longer has, so no editing domain of it can be created here. This stand-in offers the part of its
 * API the program uses: editing domains registered through the editingDomains extension point,
 * their command stack, and listeners told of the changes each command made. */
package org.eclipse.emf.transaction.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.TransactionalCommandStack;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Editing domain recording the changes each command makes in its resource set and telling its
 * listeners of them when the command has executed.
 */
public class TransactionalEditingDomainImpl extends AdapterFactoryEditingDomain implements TransactionalEditingDomain {

	private final String id;
	private final List<ResourceSetListener> listeners = new CopyOnWriteArrayList<ResourceSetListener>();
	private final Recorder recorder = new Recorder();

	/**
	 * @param id the id under which the domain is registered
	 */
	public TransactionalEditingDomainImpl(String id) {
		super(new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE),
				new CommandStackImpl(), new ResourceSetImpl());
		this.id = id;
		((CommandStackImpl) getCommandStack()).domain = this;
		getResourceSet().eAdapters().add(recorder);
	}

	public String getID() {
		return id;
	}

	public void addResourceSetListener(ResourceSetListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeResourceSetListener(ResourceSetListener listener) {
		listeners.remove(listener);
	}

	/* Tells each listener of the recorded changes that pass its filter. */
	private void commit(List<Notification> changes) {
		for (ResourceSetListener listener : listeners) {
			List<Notification> passed = new ArrayList<Notification>();
			for (Notification change : changes) {
				if (listener.getFilter() == null || listener.getFilter().matches(change)) {
					passed.add(change);
				}
			}
			if (!passed.isEmpty()) {
				listener.resourceSetChanged(new ResourceSetChangeEvent(this, passed));
			}
		}
	}

	/* Records the changes made anywhere in the resource set while a command executes. */
	private static final class Recorder extends EContentAdapter {

		private List<Notification> changes;

		@Override
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			if (changes != null) {
				changes.add(notification);
			}
		}
	}

	private static final class CommandStackImpl extends BasicCommandStack implements TransactionalCommandStack {

		private TransactionalEditingDomainImpl domain;

		@Override
		public void execute(Command command) {
			List<Notification> changes = new ArrayList<Notification>();
			List<Notification> outer = domain.recorder.changes;
			domain.recorder.changes = changes;
			try {
				super.execute(command);
			} finally {
				domain.recorder.changes = outer;
			}
			if (outer != null) {
				outer.addAll(changes);
			} else if (!changes.isEmpty()) {
				domain.commit(changes);
			}
		}
	}

	/**
	 * The registry of shared editing domains.
	 */
	public static final class RegistryImpl implements TransactionalEditingDomain.Registry {

		private static final String EXTENSION_POINT = "org.eclipse.emf.transaction.editingDomains"; //$NON-NLS-1$

		private final Map<String, TransactionalEditingDomain> domains = new HashMap<String, TransactionalEditingDomain>();

		public synchronized TransactionalEditingDomain getEditingDomain(String id) {
			TransactionalEditingDomain domain = domains.get(id);
			if (domain == null && isContributed(id)) {
				domain = new TransactionalEditingDomainImpl(id);
				domains.put(id, domain);
			}
			return domain;
		}

		private static boolean isContributed(String id) {
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			if (registry == null || id == null) {
				return false;
			}
			for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT)) {
				if ("editingDomain".equals(element.getName()) && id.equals(element.getAttribute("id"))) { //$NON-NLS-1$ //$NON-NLS-2$
					return true;
				}
			}
			return false;
		}
	}
}
