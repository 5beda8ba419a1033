package com.lanronia.change.notifications.api;

/**
 * Base of the notifiers contributed to the notifier extension point. The descriptor that creates
 * a notifier hands it the name and id of its declaration through {@link #init(String, String)}.
 */
public abstract class AbstractNotifier implements INotifier {

	private String name;

	private String id;

	/**
	 * Sets the name and id the notifier was declared with.
	 * 
	 * @param name
	 *            the declared name
	 * @param id
	 *            the declared id
	 */
	public void init(String name, String id) {
		this.name = name;
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getId() {
		return id;
	}

}
