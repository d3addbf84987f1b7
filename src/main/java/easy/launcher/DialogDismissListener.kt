package easy.launcher

import android.content.DialogInterface

/** Closes the dialog; the negative button of the settings' choice dialogs. */
class DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
