// Part of the backend stand-in (see BackendState): the paths of contracts, web platforms and third-party signing (issue 12).
package com.rallator.pyramidchain.backend;

final class ContractPaths implements BackendState.Paths {
    private final BackendState state;

    ContractPaths(BackendState state) {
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
