package easy.launcher

interface SetupStepListener {
    fun onActionClick(item: SetupStep, position: Int)

    fun onMoreInfoClick(item: SetupStep, position: Int)
}
