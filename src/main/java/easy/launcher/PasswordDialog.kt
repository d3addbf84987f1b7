package easy.launcher

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Asks for the hidden apps password. The "mode" argument 0 sets a new password, 1 asks for the
 * stored one. confirmAction gets the dialog and the typed text; cancelAction runs when the dialog is
 * cancelled.
 */
class PasswordDialog : DialogFragment() {
    var binding: PasswordDialogBinding? = null
    var confirmAction: ((PasswordDialog, String) -> Any?)? = null
    var cancelAction: (() -> Any?)? = null

    val mode: Int
        get() = arguments?.getInt("mode", 0) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PasswordDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        if (mode == 0) {
            binding.title.setText(R.string.hidden_apps_set_password_title)
            binding.subtitle.setText(R.string.hidden_apps_set_password_subtitle)
        } else {
            binding.title.setText(R.string.hidden_apps_enter_password_title)
            binding.subtitle.setText(R.string.hidden_apps_enter_password_subtitle)
        }
        binding.confirmButton.setOnClickListener {
            confirmAction?.invoke(this, binding.passwordInput.text.toString())
        }
        binding.cancelButton.setOnClickListener {
            dialog?.cancel()
        }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelAction?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
