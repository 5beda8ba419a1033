/*
 * A node's check scope: all, none, or a mix.
 */
package com.lanronia.change.common.ui.viewers;

public enum EnumTreeNodeScope {
    ALL, NONE, SPECIFIC
}
