// Stand-in for the RuntimePermission library: asks the system for permissions through a headless
// fragment and hands the answer to the callback; permissions already granted are answered at once.
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.github.florent37.runtimepermission.callbacks.ResponseCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RuntimePermission {
    private static final String FRAGMENT_TAG = "com.github.florent37.runtimepermission.PermissionFragment";

    private final Fragment fragment;
    private final List<String> permissions;

    private RuntimePermission(Fragment fragment, List<String> permissions) {
        this.fragment = fragment;
        this.permissions = permissions;
    }

    /**
     * With no permissions named, this stub finds none missing and answers accepted at once. The
     * library instead asks for every permission declared in the app's manifest.
     */
    public static RuntimePermission askPermission(Fragment fragment, String... permissions) {
        return new RuntimePermission(fragment, Arrays.asList(permissions.clone()));
    }

    public void ask(ResponseCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResponse(new PermissionResult(new ArrayList<>()));
            return;
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        PermissionFragment request = new PermissionFragment();
        request.permissions = missing.toArray(new String[0]);
        request.callback = callback;
        manager.beginTransaction().add(request, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /** Asks once when resumed, answers the callback and takes itself away. */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 23;
        String[] permissions;
        ResponseCallback callback;
        private boolean asked;

        @Override
        public void onResume() {
            super.onResume();
            if (!asked && permissions != null) {
                asked = true;
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(names[i]);
                }
            }
            callback.onResponse(new PermissionResult(denied));
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
