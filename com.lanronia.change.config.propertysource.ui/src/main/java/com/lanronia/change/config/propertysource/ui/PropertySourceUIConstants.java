package com.lanronia.change.config.propertysource.ui;

/**
 * This class contains constants used by the Property Source UI
 *
 */
public final class PropertySourceUIConstants {

}
