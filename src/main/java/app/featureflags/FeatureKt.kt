package app.featureflags

import kotlinx.coroutines.flow.first

// Suspends until the feature state reports true, then reads the flag.
suspend fun <T : Feature> T.isSafeEnabled(): Boolean {
  return observeEnabled().first {
    it
  }
    .run {
      // The result still comes from isEnabled, so the local flag and cached value decide it.
      isEnabled()
    }
}
