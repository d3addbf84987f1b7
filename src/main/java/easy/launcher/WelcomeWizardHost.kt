package easy.launcher

/** The activity that holds the welcome wizard's pager. */
interface WelcomeWizardHost
