package easy.launcher

/** The push display style handed to the ad module's push handler; DEFAULT shows the push as it came. */
class PushConstants private constructor() {
    companion object {
        @JvmField
        val DEFAULT = PushConstants()
    }
}
