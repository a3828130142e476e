// Part of the backend stand-in (see BackendState): the paths of IM friends and contacts (issue 13).
package com.rallator.pyramidchain.backend;

final class ImPaths implements BackendState.Paths {
    private final BackendState state;

    ImPaths(BackendState state) {
        this.state = state;
    }

    @Override
    public BackendState.Reply answer(BackendState.Request r, BackendState.User user) {
        switch (r.path) {
            default:
                return null;
        }
    }

    @Override
    public void reset() {
    }
}
