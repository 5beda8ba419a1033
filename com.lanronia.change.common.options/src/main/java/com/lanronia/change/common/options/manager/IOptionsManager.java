/*
 * Declares how a change job's options are managed: supplying the options model, judging each
 * option's validity, applicability and display, tracking source and target servers, and notifying
 * registered listeners. Source and targets are set as job items but read back as server
 * identifiers.
 */
package com.lanronia.change.common.options.manager;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;

public interface IOptionsManager {
	public abstract OptionsModel getOptionsModel();
	public abstract boolean isValid(AbstractOption option);
	public abstract boolean isApplicable(AbstractOption option);
	public abstract void allOptionsApplicable(boolean allApplicable);
	public abstract boolean isOptionForDisplay(AbstractOption option);
	public abstract void setSource(ChangeJobItem<?> source);
	public abstract ServerIdentifier getSource();
	public abstract void setTargets(List<ChangeJobItem<?>> targets);
	public abstract List<ServerIdentifier> getTargets();
	public abstract void addListener(IOptionManagerListener listener);
	public abstract void removeListener(IOptionManagerListener listener);
	public abstract void update();
	public abstract void refreshModel();

}
