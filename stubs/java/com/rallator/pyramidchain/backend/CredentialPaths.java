// Part of the backend stand-in (see BackendState): the paths of credentials, scanning and records (issue 10).
package com.rallator.pyramidchain.backend;

final class CredentialPaths implements BackendState.Paths {
    private final BackendState state;

    CredentialPaths(BackendState state) {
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
