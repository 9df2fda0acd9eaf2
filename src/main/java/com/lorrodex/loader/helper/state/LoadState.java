/*
 * Four page states, matching the load-state helper's four show methods.
 */
package com.lorrodex.loader.helper.state;

public enum LoadState {
    CONTENT,
    LOADING,
    EMPTY,
    ERROR
}
