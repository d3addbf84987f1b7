package easy.launcher

/** A screen that takes its list rows' callbacks (the host handed to an EntityAdapter). */
interface ChooserContract
