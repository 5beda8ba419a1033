/*
 * Drives script generation over the generators a subclass supplies. Each generator's property
 * synchronizations become one script, built by a DefaultScriptBuilder bound to that generator's
 * target and handed to the callback. The callback gets a start notice, one notice per script, then
 * a completion notice.
 */
package com.lanronia.change.config.propertysource.resolution;

import com.lanronia.change.common.resolution.scriptgen.IDDLGenCallback;
import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbobject.facilities.utils.change.Pair;

import java.util.List;
import java.util.Set;

/**
 * Abstract default implementation of the {@linkplain IDDLGenManager} interface.
 */
public abstract class AbstractDDLGenManager implements IDDLGenManager
{
	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.resolution.IDDLGenManager#generateScripts(com.lanronia.change.common.resolution.scriptgen.IDDLGenCallback)
	 */
	@Override
	public void generateScripts(IDDLGenCallback callback)
	{
		assert(callback != null);
		boolean hasSyncableProperties = false;
		callback.notifyGenerationStarted();
		for (IDDLGenerator generator : getDDLGenerators())
		{
			//do not generate a script if the server is either interbase or firebird
            EnumServerType targetServerType = (generator.getTarget() != null) ?
            		generator.getTarget().getServerType() : null;
            // Generators targeting Interbase or Firebird are skipped entirely, so they yield no
            // script and cannot set hasSyncableProperties.
            if (targetServerType == EnumServerType.INTERBASE ||
                targetServerType == EnumServerType.FIREBIRD)
            	continue;

			List<Pair<IPropertyResultSynchronization, ComparisonOperator>> syncPair = generator.generatePropertySync();
			// The flag only ever turns on. If the first generator returns two pairs and the second
			// returns none, it stays true.
			hasSyncableProperties |= !syncPair.isEmpty();
			IScriptBuilder builder = new DefaultScriptBuilder(generator.getTarget());
            callback.notifyScriptGenerated(generator.getTarget(), builder.generateName(), builder.generateScript(generator.getName(), syncPair));
		}
		// Completion always reports success. The no-differences message is sent only when no
		// processed generator returned any pair, including when none ran.
		callback.notifyGenerationComplete(true, hasSyncableProperties ? null : Messages.AbstractDDLGenManager_NoDifferentProperties);
	}

	/**
	 * Returns the {@linkplain IDDLGenerator} instances to use
	 * @return the set of available generators
	 */
	protected abstract Set<IDDLGenerator> getDDLGenerators();
}
