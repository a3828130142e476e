/*
 * Keeps a fixed list of fragments in one container and makes one visible at a time through show
 * and hide transactions. setCurrentFragment is the single entry point: the constructor calls it,
 * and after committing it updates currentIndex and notifies the listener.
 */
package com.rallator.pyramidchain.pyramid;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Switches the fragments of a bottom-tab screen inside one container: the chosen fragment is added
 * on first use and shown, the others are hidden (kept alive). Each switch is reported to the
 * {@link OnTabChangeListener}.
 */
public class FragmentTabAdapter {

    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final int containerId;
    /**
     * -1 until the first switch happens.
     */
    private int currentIndex = -1;
    private OnTabChangeListener onTabChangeListener;

    public FragmentTabAdapter(FragmentActivity activity, List<Fragment> fragments, int containerId, int startIndex) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        // No listener can be set before construction ends, so this first switch is never reported;
        // a start index out of range leaves every fragment unadded.
        if (startIndex >= 0 && startIndex < fragments.size()) {
            setCurrentFragment(startIndex);
        }
    }

    public void setCurrentFragment(int index) {
        if (index >= 0 && index < fragments.size()) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (i == index) {
                    // Adding an already added fragment throws IllegalStateException, hence the
                    // isAdded check; fragments that are not chosen and not yet added are left
                    // alone.
                    if (!fragment.isAdded()) ft.add(containerId, fragment);
                    ft.show(fragment);
                } else if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
            // Does not throw when called after the activity has saved its state, but that switch
            // may then be lost on restore.
            ft.commitAllowingStateLoss();
        }
        currentIndex = index;
        if (onTabChangeListener != null) {
            onTabChangeListener.OnTabChanged(index);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.onTabChangeListener = listener;
    }

    public interface OnTabChangeListener {
        void OnTabChanged(int index);
    }
}
