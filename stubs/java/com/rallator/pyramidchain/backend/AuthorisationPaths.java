// Part of the backend stand-in (see BackendState): the paths of authorisations, legal persons, licences and company services (issue 11).
package com.rallator.pyramidchain.backend;

final class AuthorisationPaths implements BackendState.Paths {
    private final BackendState state;

    AuthorisationPaths(BackendState state) {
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
