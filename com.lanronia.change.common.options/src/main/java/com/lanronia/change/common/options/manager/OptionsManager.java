/*
 * Lazily builds and caches an options model for a change job, leaving the actual filling of the
 * model to subclasses through populateOptionsModel. The manager registers itself on each model it
 * builds, so value changes flow from the model into notifyValueChanged and then out to its own
 * listeners. Setting the source or targets disposes and rebuilds the cached model, but only once
 * one exists. Validity combines the option's own check with whether the job is editable.
 */
package com.lanronia.change.common.options.manager;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.IOptionListener;

import java.util.LinkedList;
import java.util.List;

public abstract class OptionsManager implements IOptionsManager, IOptionListener{
	protected ChangeJob changeJob = null;
	protected OptionsModel optionsModel = null;
	/**
	 * addListener skips listeners already present, so each is notified once per event.
	 */
	private List<IOptionManagerListener> listeners = new LinkedList<IOptionManagerListener>();
	protected boolean allApplicable;

	public OptionsManager(ChangeJob changeJob) {
		this.changeJob = changeJob;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.options.manager.IOptionsManager#getOptionsModel
	 * ()
	 */
	public OptionsModel getOptionsModel() {
		// After the first build, later calls return the cached model, so populateOptionsModel is
		// not run again until the model is recreated or refreshed.
		if (optionsModel != null) {
			return optionsModel;
		}
		// A job with no model, or with a model whose options are null, gets a freshly built model
		// that is also stored on the job; otherwise the job's model is used as input and the
		// result is only cached here.
		if (changeJob.getOptionsModel() == null || changeJob.getOptionsModel().getOptions() == null) {
			return createOptionsModel();
		}
		optionsModel = populateOptionsModel(changeJob.getOptionsModel());
		optionsModel.addListener(this);
		return optionsModel;
	}

	protected OptionsModel createOptionsModel() {
		optionsModel = populateOptionsModel(null);
		optionsModel.addListener(this);
		changeJob.setOptionsModel(optionsModel);
		return optionsModel;
	}

	/**
	 * Receives null when building from scratch, otherwise the model to fill. The result must not
	 * be null because a listener is added to it right away.
	 */
	protected abstract OptionsModel populateOptionsModel(OptionsModel model);

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.options.manager.IOptionsManager#isApplicable
	 * (com.lanronia.change.common.jobs.model.options.AbstractOption)
	 */
	public boolean isApplicable(AbstractOption option) {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.options.manager.IOptionsManager#allOptionsApplicable
	 * (boolean)
	 */
	public void allOptionsApplicable(boolean allApplicable) {
		this.allApplicable = allApplicable;
		// Listeners get refresh true here, whereas update sends false.
		notifyAllOptionsChanged(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.options.manager.IOptionsManager#isOptionForDisplay
	 * (com.lanronia.change.common.jobs.model.options.AbstractOption)
	 */
	public boolean isOptionForDisplay(AbstractOption option) {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.options.manager.IOptionsManager#isValid
	 * (com.lanronia.change.common.jobs.model.options.AbstractOption)
	 */
	public boolean isValid(AbstractOption option) {
		// For example, an option that reports valid on a job where isCanEdit is false yields
		// false.
		if (option.isValid() && changeJob.isCanEdit()) {
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.options.manager.IOptionsManager#getSource()
	 */
	public ServerIdentifier getSource() {
		// Returns null when the job has no source item.
		return changeJob.getSourceItem() != null ? 
					(ServerIdentifier) changeJob.getSourceItem().adapt(ServerIdentifier.class) : null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.options.manager.IOptionsManager#setSource
	 * (com.lanronia.change.common.jobs.model.ChangeJobItem)
	 */
	public void setSource(ChangeJobItem<?> source) {
		reCreateOptionsModel(optionsModel);
	}

	private void reCreateOptionsModel(OptionsModel optionModel) {
		// Tests the cached field, not the parameter, so nothing happens before a model is first
		// built; the next getOptionsModel call builds one. Removing this listener stops the old
		// model's changes from reaching the manager.
		if (optionsModel != null) {
			optionsModel.dispose();
			optionsModel.removeListener(this);
			optionsModel = createOptionsModel();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.options.manager.IOptionsManager#getTargets
	 * ()
	 */
	public List<ServerIdentifier> getTargets() {
		// Builds a new list on each call, with one entry per target item in the job's order.
		List<ServerIdentifier> targets = new LinkedList<ServerIdentifier>();
		for (ChangeJobItem<?> item : changeJob.getTargetItems()) {
			targets.add((ServerIdentifier) item.adapt(ServerIdentifier.class));
		}
		return targets;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.options.manager.IOptionsManager#setTargets
	 * (java.util.List)
	 */
	public void setTargets(List<ChangeJobItem<?>> targets) {
		reCreateOptionsModel(optionsModel);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.options.manager.IOptionsManager#addListener
	 * (com.lanronia.change.common.options.manager.IOptionManagerListener)
	 */
	public void addListener(IOptionManagerListener listener) {
		if (!listeners.contains(listener)) {
			this.listeners.add(listener);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.options.manager.IOptionsManager#removeListener
	 * (com.lanronia.change.common.options.manager.IOptionManagerListener)
	 */
	public void removeListener(IOptionManagerListener listener) {
		this.listeners.remove(listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.dbconnection.utils.options.IOptionListener#
	 * notifyValueChanged(java.lang.String)
	 */
	public void notifyValueChanged(String optionName) {
		notifyAllOptionChanged(optionName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanronia.change.common.options.manager.IOptionsManager#update()
	 */
	public void update() {
		notifyAllOptionsChanged(false);
	}

	public void refreshModel() {
		// Unlike getOptionsModel, this always repopulates, passing the current cached model (null
		// if none was built), and writes the result back to the job.
		optionsModel = populateOptionsModel(optionsModel);
		optionsModel.addListener(this);
		changeJob.setOptionsModel(optionsModel);
	}

	private void notifyAllOptionChanged(String optionName) {
		// Listeners must not add or remove manager listeners while being notified, as the
		// LinkedList iterator would then throw ConcurrentModificationException.
		for (IOptionManagerListener listener : listeners) {
			listener.notifyOptionChanged(optionName);
		}
	}

	private void notifyAllOptionsChanged(boolean refresh) {
		for (IOptionManagerListener listener : listeners) {
			listener.notifyAllOptionsChanged(refresh);
		}
	}

}
