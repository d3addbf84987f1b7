package easy.launcher;

/**
 * Layout ids of the QR create forms by name, as `StringSpinnerAdapter` looks them up; each is the
 * id aapt gives the layout.
 */
public abstract class QrLayouts {
    public static int qr_content_spinner_item = R.layout.qr_content_spinner_item;
    public static int qr_content_spinner_dropdown_item = R.layout.qr_content_spinner_dropdown_item;
}
