// Stand-in for AndPermission 2.x (com.yanzhenjie.permission), which no registry serves.
// with(...).[runtime().]permission(...).onGranted(..).onDenied(..).start() asks Android's
// permission check; what is not yet granted is requested from the user through a headless
// fragment when the context is an Activity, and onGranted/onDenied run as Android answers.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AndPermission {
    private AndPermission() {
    }

    public static Option with(Context context) {
        return new Option(context);
    }

    public static final class Option {
        private final Context context;

        Option(Context context) {
            this.context = context;
        }

        public Option runtime() {
            return this;
        }

        public Request permission(String... permissions) {
            return new Request(context, permissions);
        }
    }

    public static final class Request {
        private final Context context;
        private final String[] permissions;
        private Action granted;
        private Action denied;

        Request(Context context, String[] permissions) {
            this.context = context;
            this.permissions = permissions;
        }

        public Request onGranted(Action action) {
            granted = action;
            return this;
        }

        public Request onDenied(Action action) {
            denied = action;
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            Activity activity = findActivity(context);
            // A context with no Activity behind it gets its missing permissions straight as denied
            // in this stub, unlike AndPermission, which asks for them through its own transparent
            // activity.
            if (missing.isEmpty() || activity == null || Build.VERSION.SDK_INT < 23) {
                deliver(missing);
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            fragment.toAsk = missing.toArray(new String[0]);
            activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }

        void deliver(List<String> deniedList) {
            if (deniedList.isEmpty()) {
                if (granted != null) granted.onAction(Arrays.asList(permissions));
            } else if (denied != null) {
                denied.onAction(deniedList);
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Invisible fragment that asks the system for the missing permissions. */
    public static class RequestFragment extends Fragment {
        Request request;
        String[] toAsk;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (request == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(toAsk, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> deniedList = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) deniedList.add(names[i]);
            }
            if (names.length == 0) deniedList.addAll(Arrays.asList(toAsk));
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Request r = request;
            request = null;
            r.deliver(deniedList);
        }
    }
}
