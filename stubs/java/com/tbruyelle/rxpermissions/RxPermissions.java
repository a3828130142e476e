// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions, RxJava 1), which no registry
// serves. request(...) asks Android's permission check; what is not yet granted is requested
// from the user through a headless fragment, and the Observable emits true only when every
// permission ends up granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.unsafeCreate(subscriber -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(p)) missing.add(p);
            }
            if (missing.isEmpty() || Build.VERSION.SDK_INT < 23) {
                emit(subscriber, missing.isEmpty());
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.subscriber = subscriber;
            fragment.toAsk = missing.toArray(new String[0]);
            activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        });
    }

    static void emit(Subscriber<? super Boolean> subscriber, boolean granted) {
        if (subscriber.isUnsubscribed()) return;
        subscriber.onNext(granted);
        subscriber.onCompleted();
    }

    /** Invisible fragment that asks the system for the missing permissions. */
    public static class RequestFragment extends Fragment {
        Subscriber<? super Boolean> subscriber;
        String[] toAsk;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (subscriber == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(toAsk, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            boolean all = names.length > 0;
            for (int r : results) {
                if (r != PackageManager.PERMISSION_GRANTED) all = false;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Subscriber<? super Boolean> s = subscriber;
            subscriber = null;
            emit(s, all);
        }
    }
}
