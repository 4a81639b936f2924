package app.dialog2

import com.google.android.gms.ads.VideoController

/**
 * The native ad's video lifecycle callbacks; the defaults do nothing.
 */
class VideoStateCallback : VideoController.VideoLifecycleCallbacks()
