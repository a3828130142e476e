/*
 * Declares a callback with one method that takes a single String.
 */
package com.rallator.pyramidchain.pyramid.base.widget.profile;

public interface OnRowViewClickListener {
    public void onRowViewClick(String s);
}
