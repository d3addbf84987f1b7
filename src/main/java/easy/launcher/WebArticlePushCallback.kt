package easy.launcher

/**
 * The web article topic's push style, handed with the push to the ad module's push handler (as
 * PushConstants.DEFAULT is the feature topic's).
 */
object WebArticlePushCallback
