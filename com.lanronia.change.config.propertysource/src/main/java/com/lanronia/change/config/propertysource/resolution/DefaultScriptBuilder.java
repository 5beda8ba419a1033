package com.lanronia.change.config.propertysource.resolution;

import com.lanronia.change.common.resolution.scriptgen.transactionformaters.ITransactionFormater;
import com.lanronia.change.common.resolution.scriptgen.transactionformaters.TransactionFormatterFactory;
import com.lanronia.change.common.resolution.utils.ResolutionUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.utils.change.Pair;

import java.util.Date;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * Default implementation of the {@linkplain IScriptBuilder} interface.
 * Properties whose operator is not <code>EQUALS</code> must be handled manually
 * by the end user, so their synchronization information is generated as commented.
 */
public class DefaultScriptBuilder implements IScriptBuilder 
{
	private ServerIdentifier identifier = null;
	/**
	 * Captured once in the constructor, so the script header and the file name always carry the
	 * same timestamp.
	 */
	private Date date = null;
	
	/**
	 * Constructor 
	 * @param identifier the {@linkplain ServerIdentifier} used to generate the script
	 */
	public DefaultScriptBuilder(ServerIdentifier identifier)
	{
		assert(identifier != null);
		this.identifier = identifier;
		this.date = new Date();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.resolution.IScriptBuilder#generateScript(java.lang.String, java.util.List)
	 */
	@Override
	public String generateScript(String source, List<Pair<IPropertyResultSynchronization, ComparisonOperator>> sync) 
	{
		EnumServerType serverType = identifier.getServerType();
		ITransactionFormater formatter = TransactionFormatterFactory.createFormatter(serverType);
		StringBuffer sb = new StringBuffer(ResolutionUtil.generateHeader(date, source, identifier.getAlias()));
		// Sybase and SQL Server scripts get no transaction wrapper. This check must match the one
		// after the loop so begin and end always pair.
		if (serverType != EnumServerType.SYBASE && serverType != EnumServerType.SQLSERVER) 
		{
			sb.append(formatter.getBeginTransactionScript());
		}
		// one description line plus the synchronization information per property
		for(Pair<IPropertyResultSynchronization, ComparisonOperator> syncPair : sync)
		{
			IPropertyResultSynchronization syncObj = syncPair.first();
			// Every synchronization must have a source result, since its property supplies the
			// description line.
			IConfigurationProperty sourceProperty = syncObj.getSourceResult().getConfigurationProperty();
			sb.append(NLS.bind(Messages.DefaultScriptBuilder_PropertyDescripton,
					sourceProperty.getDisplayName(),
					sourceProperty.getSourceDisplayName()));
			//property can be generated, so emit the actual value
			if (syncPair.second() == ComparisonOperator.EQUALS) {
				sb.append(syncObj.getSyncronizationInformation()).
				append("\n"); //$NON-NLS-1$
			}
			//property must be merged manually, so we comment the actual value
			else {
				// Properties whose operator is not EQUALS are emitted behind a SQL line-comment
				// marker, so a DBA has to merge them by hand.
				sb.append("-- ").append(syncObj.getSyncronizationInformation()). //$NON-NLS-1$
				append("\n"); //$NON-NLS-1$
			}
		}
		if (serverType != EnumServerType.SYBASE && serverType != EnumServerType.SQLSERVER) 
		{
			sb.append(formatter.getEndTransactionScript());
		}
		return sb.toString();
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.resolution.IScriptBuilder#generateName()
	 */
	@Override
	public String generateName() 
	{
		// Uses the same date as the script header, so name and content stay consistent.
		return ResolutionUtil.generateFileName(date, identifier.getAlias());
	}
}
