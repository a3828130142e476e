// Part of the backend stand-in (see BackendState): the paths of membership, invoices, earnings, promotion, notices, favourites and settings (issue 14).
package com.rallator.pyramidchain.backend;

final class MemberPaths implements BackendState.Paths {
    private final BackendState state;

    MemberPaths(BackendState state) {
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
