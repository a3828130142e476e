// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: pull-down refresh callback.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
