// Part of the backend stand-in (see BackendState): the paths of account and security (issue 9: registration, passwords, devices, avatar).
package com.rallator.pyramidchain.backend;

final class AccountPaths implements BackendState.Paths {
    private final BackendState state;

    AccountPaths(BackendState state) {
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
