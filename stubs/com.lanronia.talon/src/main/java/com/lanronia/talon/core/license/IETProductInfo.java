/* Stand-in for the maker's platform library (com.lanronia.talon): what the licence manager tells
 * about an activated product. */
package com.lanronia.talon.core.license;

/**
 * An activated product.
 */
public interface IETProductInfo {

    /** @return the product id */
    int getId();
}
