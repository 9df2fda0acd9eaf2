/*
 * Four load-more states, matching the footer helper's four show methods.
 */
package com.lorrodex.loader.helper.state;

public enum LoadMoreState {
    LOADING,
    IDLE,
    NO_MORE,
    ERROR
}
