// Stand-in for rxlifecycle-android 2.2.2 (com.trello.rxlifecycle2.android), whose AAR targets the
// old support library: the lifecycle events a fragment emits.
package com.trello.rxlifecycle2.android;

public enum FragmentEvent {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
