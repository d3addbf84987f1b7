/*
 * Binds the live scanner layout. inflate builds the view tree and can add it to the parent, then
 * bind looks up the barcode view and throws if it is absent. The root must be a FrameLayout, since
 * bind casts it.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;

/** View binding of the live scanner (fragment_scanner.xml). */
public final class FragmentScannerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final BarcodeView barcodeView;

    private FragmentScannerBinding(FrameLayout rootView, BarcodeView barcodeView) {
        this.rootView = rootView;
        this.barcodeView = barcodeView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentScannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, and the
        // view is then attached by hand. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentScannerBinding bind(View rootView) {
        int id = R.id.barcode_view;
        BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
        if (barcodeView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentScannerBinding((FrameLayout) rootView, barcodeView);
    }
}
