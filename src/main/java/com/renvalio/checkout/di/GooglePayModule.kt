/*
 * Dagger module that, once per fragment scope, provides a Google Pay PaymentsClient bound to the
 * hosting activity, a shared Gson, and a GooglePayPaymentsUtil built from both. The util does not
 * get the shared Gson as is: it gets a derived copy with different field naming, so the two can
 * serialize the same class differently.
 */
package com.renvalio.checkout.di

import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renvalio.checkout.ui.gpay.GooglePayConstants
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil
import com.renvalio.checkout.ui.nativecheckout.di.FragmentScope
import dagger.Module
import dagger.Provides
import android.app.Activity

@Module
internal object GooglePayModule {

    @FragmentScope
    @Provides
    @JvmName("providesPaymentsClient\$checkout_ui_renvalioRelease")
    internal fun providesPaymentsClient(activity: Activity): PaymentsClient {
        return Wallet.getPaymentsClient(
            activity,
            Wallet.WalletOptions.Builder()
                .setEnvironment(GooglePayConstants.WALLET_ENVIRONMENT)
                .build()
        )
    }

    @FragmentScope
    @Provides
    @JvmName("providesGson\$checkout_ui_renvalioRelease")
    internal fun providesGson(): Gson {
        // With UPPER_CAMEL_CASE, a Kotlin field such as defaultMessage maps to the JSON key
        // DefaultMessage when it has no SerializedName annotation.
        return GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .create()
    }

    @FragmentScope
    @Provides
    @JvmName("providesGooglePayPaymentsUtil\$checkout_ui_renvalioRelease")
    internal fun providesGooglePayPaymentsUtil(
        paymentsClient: PaymentsClient,
        gson: Gson
    ): GooglePayPaymentsUtil {

        // newBuilder copies the shared Gson's settings, then IDENTITY overrides the naming so that
        // field names are used unchanged (apiVersion stays apiVersion). The scoped Gson itself
        // keeps upper camel case.
        return GooglePayPaymentsUtil(
            paymentsClient = paymentsClient,
            gson = gson.newBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create()
        )
    }
}
