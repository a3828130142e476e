// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: end-of-list load callback.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
