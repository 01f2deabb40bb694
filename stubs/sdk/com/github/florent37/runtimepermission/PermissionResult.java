// Stand-in for the RuntimePermission library's answer: which permissions were granted or denied.
package com.github.florent37.runtimepermission;

import java.util.Collections;
import java.util.List;

public class PermissionResult {
    private final List<String> accepted;
    private final List<String> denied;

    PermissionResult(List<String> accepted, List<String> denied) {
        this.accepted = Collections.unmodifiableList(accepted);
        this.denied = Collections.unmodifiableList(denied);
    }

    public boolean isAccepted() {
        return denied.isEmpty();
    }

    public List<String> getAccepted() { return accepted; }
    public List<String> getDenied() { return denied; }
}
