/*
 * A QR create form for plain text. title reads the input through the lazily inflated binding; when
 * the field is blank it flags the field with an error and returns null. binding casts the same
 * lazily inflated instance.
 */
package easy.launcher

class QrCreateTextFragment : BaseBindingFragment<QrCreateTextBinding>() {
    /**
     * The binding is created once on first access and shared by title and binding.
     */
    @JvmField
    val lazyBinding: Lazy<Any?> = lazy { QrCreateTextBinding.inflate(layoutInflater) }

    override val title: String?
        get() {
            val lazyBinding = this.lazyBinding
            // isBlank also rejects input made only of whitespace, such as "   ".
            if ((lazyBinding.value as QrCreateTextBinding).etInput.text.isBlank()) {
                (lazyBinding.value as QrCreateTextBinding).etInput.error = "Text is required"
                return null
            }
            return (lazyBinding.value as QrCreateTextBinding).etInput.text
        }

    override val binding: QrCreateTextBinding
        get() = lazyBinding.value as QrCreateTextBinding
}
