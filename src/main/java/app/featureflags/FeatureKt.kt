package app.featureflags

import pv0.z

// Suspends until the feature state reports true, then reads the flag.
suspend fun <T : Feature> T.isSafeEnabled(): Boolean {
  return observeEnabled().z {
    it
  }
    .run {
      // The result still comes from isEnabled, so the local flag and cached value decide it.
      isEnabled()
    }
}
