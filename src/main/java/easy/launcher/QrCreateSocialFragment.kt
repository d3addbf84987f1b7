/*
 * The payload is just the trimmed username, with no prefix, or null when it is blank.
 */
package easy.launcher

class QrCreateSocialFragment : BaseBindingFragment<QrCreateSocialBinding>() {
    override val binding: QrCreateSocialBinding by viewBinding()

    override val title: String?
        get() = if (binding.username.checkRequired("Username")) binding.username.text.trim() else null
}
