// Part of the backend stand-in (see BackendState): the paths of the older versions' paths (pyramid/ V1 and the ui/ screens on base/, issue 15).
package com.rallator.pyramidchain.backend;

final class OlderPaths implements BackendState.Paths {
    private final BackendState state;

    OlderPaths(BackendState state) {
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
