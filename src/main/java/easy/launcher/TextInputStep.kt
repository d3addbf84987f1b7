package easy.launcher

class TextInputStep : BaseBindingFragment<TextInputStepBinding>() {
    /**
     * The binding is created once on first access and shared by title and binding.
     */
    @JvmField
    val lazyBinding: Lazy<Any?> = lazy(ProxyInvoker(this, 22))

    override val title: String?
        get() {
            val lazyBinding = this.lazyBinding
            if ((lazyBinding.value as TextInputStepBinding).etInput.text.isBlank()) {
                (lazyBinding.value as TextInputStepBinding).etInput.error = "Text is required"
                return null
            }
            return (lazyBinding.value as TextInputStepBinding).etInput.text
        }

    override val binding: ScreenBinding
        get() = lazyBinding.value as TextInputStepBinding
}
