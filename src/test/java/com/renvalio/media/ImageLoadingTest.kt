package com.renvalio.media

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import com.google.firebase.FirebaseApp
import com.jakewharton.picasso.OkHttp3Downloader
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.di.modules.MediaModule
import com.renvalio.imageprovider.CloudinaryImageProvider
import com.renvalio.network.AuthStateProvider
import com.renvalio.transformationsprovider.CloudinaryTransformationsProvider
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * PL19 (image loading): a restaurant's image is asked of the image CDN at the size of its view,
 * with the restaurant's cuisine picture as the CDN's fallback, and lands in the view. The CDN is
 * answered in the test by one small picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageLoadingTest {

    @Test
    fun aRestaurantImageIsFetchedAtItsViewsSizeAndShown() {
        val application = RuntimeEnvironment.getApplication()
        // As the Firebase init provider does when the app's process starts.
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        val component = AppComponent.initAppComponent(
            application, AuthStateProvider.NOOP, TokenUserDetailsProvider { null },
            CountryCode.UK, Environment.LOCAL, Bus(), false, false
        )
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val requested = mutableListOf<String>()
        val cdn = component.baseBaseOkHttpClient().newBuilder().addInterceptor { chain ->
            requested += chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(picture.toResponseBody("image/png".toMediaType())).build()
        }.build()
        val mediaModule = MediaModule()
        // Another graph in this JVM may have set up the Cloudinary SDK already.
        CloudinaryImageProvider.resetCloudinarySdk()
        val provider = mediaModule.providesImageUriProvider(CloudinaryTransformationsProvider(), CountryCode.UK, application, component.networkConfiguration(), false)
        val imageLoader = mediaModule.providesImageLoader(
            Picasso.Builder(application).downloader(OkHttp3Downloader(cdn)).build(),
            provider
        )
        val view = ImageView(application).apply { layout(0, 0, 320, 180) }
        var loaded: Boolean? = null

        imageLoader.loadRestaurantImage(view, 12345, "pizza", null) { loaded = it }
        // Picasso hands its results over in batches after a short delay on the clock that the
        // main looper moves.
        repeat(200) { if (loaded == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) } }

        assertTrue(loaded!!)
        val url = requested.single()
        assertTrue(url, url.contains("/uk/restaurants/12345") && url.contains("d_uk:cuisines:pizza-5.jpg") && url.contains("w_400"))
        assertTrue(view.drawable != null)
    }
}
