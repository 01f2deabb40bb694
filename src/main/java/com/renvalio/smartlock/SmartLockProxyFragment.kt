package com.renvalio.smartlock

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.credentials.Credential
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.channels.Channel

/**
 * A fragment without a view that launches the SmartLock resolutions, so their results come back
 * here and are handed on through channel.
 */
class SmartLockProxyFragment : Fragment() {

    val channel = Channel<Result<Throwable, Credential>>(Channel.UNLIMITED)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE_RESOLUTION) return

        val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
        if (resultCode == Activity.RESULT_OK && credential != null) {
            channel.trySend(Result.Success(credential))
        } else {
            channel.trySend(Result.Error(IllegalStateException("No credential chosen, result code $resultCode")))
        }
    }

    private companion object {
        // The request code SmartLockModule starts the resolutions with.
        const val REQUEST_CODE_RESOLUTION = 10
    }
}
