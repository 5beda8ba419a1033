/*
 * A change job item typed on ServerIdentifier that adds a settable string unique identifier.
 */
package com.lanronia.change.common.jobs.model;

import com.lanronia.dbconnection.ServerIdentifier;

public interface ChangeJobDatasourceItem extends ChangeJobItem<ServerIdentifier>
{
    String getUniqueIdentifier();

    void setUniqueIdentifier(String value);
}
