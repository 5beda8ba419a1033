/*
 * Tree node for a published database table, whose children are DatabaseTableColumnTreeObject nodes
 * built from MaskedColumnInfo lists. The masked state, icon and column list are derived from those
 * children. Name, description and properties come from the user object and the parent data source.
 * Different methods cast the user object to different types (PublishedTableInfo, IFile,
 * AbstractDataSource), so each method holds only for the matching user object.
 */
package com.lanronia.change.masker.ui.model;

import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.IBaseDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.IDataModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.datasources.model.ITreeNode;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.swt.graphics.Image;

public class DatabaseTableTreeObject extends AbstractTreeNode implements IPublishedDataSource {
	/**
	 * Cache for getDataSourceModel, filled on first successful load.
	 */
	private PublishedDataSource model = null;

	public DatabaseTableTreeObject() {
		super();
	}
	
	public DatabaseTableTreeObject(Object userObject) {
		super();
		setUserObject(userObject);
	}

	public Image getImage() {
		if(isMasked()) {
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_MASKED_TABLE);
		} else {
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_TABLE);
		}
	}
	
	/**
	 * The table counts as masked as soon as any child column is. For example, with three columns
	 * where the second is masked, the loop stops at index 1 and returns true.
	 */
	public boolean isMasked() {
		boolean retVal = false;
		ITreeNode[] children = getChildren();
		if(children != null && children.length > 0) {
			for(int i=0;i<children.length;i++) {
				// Every child must be a DatabaseTableColumnTreeObject, or this cast throws.
				DatabaseTableColumnTreeObject column = (DatabaseTableColumnTreeObject)children[i];
				if(column.isMasked()) {
					retVal = true;
					break;
				}
			}
		}
		return retVal;
	}
	
	/**
	 * Returns the columns' user objects in child order. With no children it returns null rather
	 * than an empty list.
	 */
	public List<MaskedColumnInfo> getMaskedColumnInfos() {
		ITreeNode[] children = getChildren();
		List<MaskedColumnInfo> list = new ArrayList<MaskedColumnInfo>();
		if(children != null && children.length > 0) {
			for(int i=0;i<children.length;i++) {
				DatabaseTableColumnTreeObject column = (DatabaseTableColumnTreeObject)children[i];
				list.add((MaskedColumnInfo)column.getUserObject());
			}
			return list;
		}
		return null;
	}

	/**
	 * Replaces all existing children. Each column node gets a ColumnMaskerTreeObject child only
	 * when its info has masking rules. A null or empty list leaves no children, so a later
	 * getMaskedColumnInfos returns null.
	 */
	public void setMaskedColumnInfos(List<MaskedColumnInfo> columnInfo) {
		removeAll();
		if(columnInfo != null && columnInfo.size() > 0) {
			for(int i=0;i<columnInfo.size();i++) {
				MaskedColumnInfo maskInfo = columnInfo.get(i);
				DatabaseTableColumnTreeObject ffColumn = new DatabaseTableColumnTreeObject(maskInfo);
				ColumnMaskingRule maskRules = maskInfo.getMMaskingRules();
				if(maskRules != null) {
					ColumnMaskerTreeObject mto = new ColumnMaskerTreeObject(maskRules);
					ffColumn.addChild(mto);
				}
				addChild(ffColumn);
			}
		}
	}

	public String getDescription() {
		// Requires the user object to be a PublishedTableInfo.
		return ((PublishedTableInfo)getUserObject()).getMTable().getTableRemarks();
	}

	public String getName() {
		return ((PublishedTableInfo)getUserObject()).getMTable().getTableName();
	}

	// Adds this table's catalog, name and schema to the parent data source's properties.
	public EMap<String, String> getProperties() {
		// The parent node must implement IBaseDataSource; the table keys are written into the map
		// the parent returns.
		IBaseDataSource dataSource = (IBaseDataSource)getParent();
		EMap<String,String> props = dataSource.getProperties();
		PublishedTableInfo tinfo = (PublishedTableInfo)getUserObject();
		String catalog = tinfo.getMTable().getTableCatalog();
		if (catalog != null) {
			props.put("SOURCEDATABASE", catalog);
		}
		props.put("TABLENAME", tinfo.getMTable().getTableName());
		// A null schema is stored as an empty OWNER value, while a null catalog leaves
		// SOURCEDATABASE unset.
		props.put("OWNER", tinfo.getMTable().getTableSchema()==null?"":tinfo.getMTable().getTableSchema());
		return props;
	}

	/**
	 * These setters ignore their arguments; name, description and properties are read from the
	 * user object and parent instead.
	 */
	public void setDescription(String description) {
	}

	public void setName(String name) {
	}

	public void setProperties(Properties properties) {
	}
	
	public boolean isConfigured() {
		return true;
	}

	/**
	 * Loads and caches only when the user object is an IFile. A null load result is retried on the
	 * next call, and a cached model is never refreshed if the user object later changes.
	 */
	public PublishedDataSource getDataSourceModel() {
		if(model == null) {
			Object obj = getUserObject();
			if(obj instanceof IFile) {
				model = MaskerUtils.getPublishedDataSource((IFile)obj);
			}
		}
		return model;
	}

	public IFile getResourceFile() {
		Object obj = getUserObject();
		if(obj instanceof IFile) {
			return (IFile)obj;
		}
		return null;
	}
	
	/**
	 * Searches the parent first, then the grandparent. A table under a group node under a data
	 * model therefore returns the grandparent. A null parent throws.
	 */
	public IDataModel getParentDataModel() {
		ITreeNode obj = getParent();
		if(obj instanceof IDataModel) {
			return (IDataModel)obj;
		} else {
			ITreeNode parent = obj.getParent();
			if(parent instanceof IDataModel) {
				return (IDataModel)parent;
			}
		}
		return null;
	}

	public String getKeyTag() {
		return ((AbstractDataSource)getUserObject()).getKeyTag();
	}

	@Override
	public String getDisplayText() {
		// Reloads from the IFile on every call instead of using the cached model. It falls back to
		// toString when loading returns null, and a null user object throws.
		Object obj = getUserObject();
		if(obj instanceof IFile) {
			PublishedDataSource ds = MaskerUtils.getPublishedDataSource((IFile)obj);
			if(ds != null) {
				return ds.getName();			
			}
		} else if(obj instanceof PublishedDataSource) {
			return ((PublishedDataSource)obj).getName();
		}
		return obj.toString();
	}
}
