/*
 * Option type for DDL generation that adds nothing to AbstractOption.
 */
package com.lanronia.change.common.jobs.model;

import com.lanronia.change.common.jobs.model.options.AbstractOption;

public interface GenerateDDLOption extends AbstractOption
{
}
