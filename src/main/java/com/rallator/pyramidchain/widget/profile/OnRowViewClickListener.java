/*
 * A single callback through which rows report a click as a string message.
 */
package com.rallator.pyramidchain.widget.profile;

public interface OnRowViewClickListener {
    /**
     * 返回点击Item类型
     */
    void onRowViewClick(String msg);
}
