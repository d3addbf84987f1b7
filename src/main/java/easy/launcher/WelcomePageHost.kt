package easy.launcher

/** The activity that hosts the welcome pages' fragments. */
interface WelcomePageHost
