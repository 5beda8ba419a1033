/*
 * Lets callers read and replace a node's list of masked column infos without knowing the node
 * type.
 */
package com.lanronia.change.masker.ui.model;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;

import java.util.List;

public interface IPublishedDataSource {
	public void setMaskedColumnInfos(List<MaskedColumnInfo> columnInfo);
	public List<MaskedColumnInfo> getMaskedColumnInfos();
}
