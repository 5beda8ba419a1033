/*
 * Group node for non-database sources that rebuilds its flat-file and XML subfolders from a source
 * list. initializeWithSources finds the existing FlatFileDatasourcesTreeObject and
 * XMLDatasourcesTreeObject children and empties them. It then adds one FlatfileTreeObject per
 * source under the matching folder, each holding one ColumnTreeObject per column. The folder
 * children must already exist, because this method never creates them.
 */
package com.lanronia.change.masker.ui.model;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;
import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.datasources.model.FlatFileDatasourcesTreeObject;
import com.lanronia.change.masker.datasources.model.ITreeNode;
import com.lanronia.change.masker.datasources.model.XMLDatasourcesTreeObject;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Image;

public class OtherDatasourcesTreeObject extends AbstractTreeNode {

	public OtherDatasourcesTreeObject() {
		super();
	}

	public OtherDatasourcesTreeObject(Object userObject) {
		super();
		setUserObject(userObject);
	}

	public Image getImage() {
		return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_OTHER_DATASOURCE_FOLDER);
	}
	
	public void initializeWithSources(EList<IDataSource> sources) {
		XMLDatasourcesTreeObject xmlParent = null;
		FlatFileDatasourcesTreeObject ffParent = null;
		ITreeNode[] childObjs = this.getChildren();
		// If several children share a folder type, all of them are cleared but the last one
		// becomes the target.
		if (childObjs != null) {
			for (int i = 0; i < childObjs.length; i++) {
				if (childObjs[i] instanceof FlatFileDatasourcesTreeObject) {
					ffParent = (FlatFileDatasourcesTreeObject) childObjs[i];
					ffParent.removeAll();
				} else if (childObjs[i] instanceof XMLDatasourcesTreeObject) {
					xmlParent = (XMLDatasourcesTreeObject) childObjs[i];
					xmlParent.removeAll();
				}

			}
		}

		// A null source list still leaves both folders emptied.
		if (sources != null) {
			for (int i = 0; i < sources.size(); i++) {
				IDataSource src = sources.get(i);
				// Sources of any other type are dropped without notice, as are sources whose
				// folder is missing. For example, a flat-file source is skipped when no
				// FlatFileDatasourcesTreeObject child exists.
				if ((src instanceof FlatFileModelInstanceTreeObject) && (ffParent != null)) {
					FlatfileTreeObject treeObj = new FlatfileTreeObject(src);
					EList<ColumnInfo> cols = ((FlatFileModelInstanceTreeObject)src).getColumnInfos();
					if(cols != null) {
						for(int j=0;j<cols.size();j++) {
							treeObj.addChild(new ColumnTreeObject(cols.get(j)));
						}
					}
					ffParent.addChild(treeObj);
				} else if ((src instanceof XMLModelInstanceTreeObject) && (xmlParent != null)) {
					// XML sources are also wrapped in FlatfileTreeObject, which labels them
					// through XMLModelInstanceTreeObject.getName.
					FlatfileTreeObject treeObj = new FlatfileTreeObject(src);
					EList<ColumnInfo> cols = ((XMLModelInstanceTreeObject)src).getColumnInfos();
					if(cols != null) {
						for(int j=0;j<cols.size();j++) {
							treeObj.addChild(new ColumnTreeObject(cols.get(j)));
						}
					}
					xmlParent.addChild(treeObj);
				}
			}
		}
		
	}

}
