/*
 * Marks a change job as a datasource job; it adds no members to ChangeJob.
 */
package com.lanronia.change.common.jobs.model;

public interface ChangeDatasourceJob extends ChangeJob
{

}
