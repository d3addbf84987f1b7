package easy.launcher

/**
 * One page of the welcome wizard: 0 app permissions, 1 enable IME, 2 final, 3 and 4 home role,
 * 5 location, 6 notification, 7 usage stats.
 */
class WelcomePage(val type: Int)
