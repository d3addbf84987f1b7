package easy.launcher

/** Follows the device's position (LocationUpdater). */
interface LocationObserver
