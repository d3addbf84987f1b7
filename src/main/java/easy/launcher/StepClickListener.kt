/*
 * Receives taps on a welcome step, or its more-info control, with the row's position.
 */
package easy.launcher

interface StepClickListener {
    fun onStepClick(step: WelcomeStep, position: Int)

    fun showMoreInfo(step: WelcomeStep, position: Int)
}
