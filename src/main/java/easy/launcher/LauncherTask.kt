package easy.launcher

/** A task that the home screen posts, chosen by [kind]: 25 shows the home screen's spotlight tour. */
class LauncherTask(private val launcher: Launcher, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 25) {
            launcher.showLauncherSpotlight()
        }
    }
}
