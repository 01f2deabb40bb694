/*
 * Request body for a password change: Gson writes the tenant, the current password and the new
 * password under the keys shown. The class has no getters, and the constructor checks no argument.
 */
package com.renvalio.api.data.consumer;

import com.google.gson.annotations.SerializedName;

public class ChangePassword {

    @SerializedName("Tenant")
    private final String tenant;
    @SerializedName("CurrentPassword")
    private final String currentPassword;
    @SerializedName("NewPassword")
    private final String newPassword;

    public ChangePassword(String tenant, String currentPassword, String newPassword) {
        this.tenant = tenant;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
