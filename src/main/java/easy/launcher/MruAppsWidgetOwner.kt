package easy.launcher

/** The widget that a most-used app's item (MruAppItemBinding) hands its taps and long presses to. */
interface MruAppsWidgetOwner
