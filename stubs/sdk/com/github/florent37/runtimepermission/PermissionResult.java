// Stand-in for the RuntimePermission library's answer: whether every permission asked for was granted.
package com.github.florent37.runtimepermission;

import java.util.List;

public class PermissionResult {
    private final List<String> denied;

    PermissionResult(List<String> denied) {
        this.denied = denied;
    }

    public boolean isAccepted() {
        return denied.isEmpty();
    }
}
