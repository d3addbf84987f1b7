/*
 * Typed references to the views of the password dialog layout. inflate inflates the layout,
 * attaching it to the parent only when asked. It then hands the root and the five views found by
 * id to the constructor, and getRoot returns that root.
 */
package easy.launcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Views of dialog_password.xml. */
class PasswordDialogBinding(
    private val rootView: View,
    @JvmField val title: TextView,
    @JvmField val subtitle: TextView,
    @JvmField val passwordInput: TextView,
    @JvmField val cancelButton: Button,
    @JvmField val confirmButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PasswordDialogBinding {
            val root = inflater.inflate(R.layout.dialog_password, parent, attachToParent)
            // The password field is looked up as an EditText but kept as a TextView, which is
            // enough for the dialog to read its text.
            return PasswordDialogBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.subtitle),
                root.findViewById<EditText>(R.id.password_input), root.findViewById(R.id.cancel_button), root.findViewById(R.id.confirm_button))
        }
    }
}
