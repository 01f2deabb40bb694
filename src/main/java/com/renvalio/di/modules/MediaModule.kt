/*
 * Supplies the app-scoped image loader and the image provider it uses: Picasso drives loading,
 * while the provider reads local assets during UI tests and uses Cloudinary otherwise.
 */
package com.renvalio.di.modules

import android.app.Application
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.di.AppScope
import com.renvalio.di.RunningUiTest
import com.renvalio.imageprovider.CloudinaryImageProvider
import com.renvalio.imageprovider.ImageProvider
import com.renvalio.imageprovider.LocalImageProvider
import com.renvalio.media.ImageLoader
import com.renvalio.media.PicassoImageLoader
import com.renvalio.transformationsprovider.CloudinaryTransformationsProvider
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides

@Module
class MediaModule {

    @AppScope
    @Provides
    fun providesImageLoader(picasso: Picasso, imageProvider: ImageProvider): ImageLoader {
        return PicassoImageLoader(picasso, imageProvider)
    }

    @AppScope
    @Provides
    fun providesImageUriProvider(transformationsProvider: CloudinaryTransformationsProvider,
                                 countryCode: CountryCode, application: Application,
                                 networkConfiguration: NetworkConfiguration, @RunningUiTest isRunningUiRests: Boolean): ImageProvider {
        // Under UI tests the provider reads from the application's assets with the country code;
        // otherwise the Cloudinary provider is built with the transformations provider, app and
        // network configuration. Both bindings are app-scoped, so the choice is made once.
        return if (isRunningUiRests) {
            LocalImageProvider(countryCode, application.assets)
        } else {
            CloudinaryImageProvider(transformationsProvider, countryCode, application, networkConfiguration)
        }
    }
}
