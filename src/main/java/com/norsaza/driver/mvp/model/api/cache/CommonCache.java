/*
 * Declares an empty interface, with no methods or constants.
 */
package com.norsaza.driver.mvp.model.api.cache;

public interface CommonCache {
}
