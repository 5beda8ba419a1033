/*
 * Read-only view of a component's name and type strings.
 */
package com.lanronia.change.masker.sync.algorithm;

public interface IComponentInfo {

    String getName();
    
    String getType();
}
