/*
 * Mutable holder of editor and keyboard attributes; most fields start at null, false or 0.
 */
package easy.launcher;

import android.util.SparseArray;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.RichInputMethodSubtype;

public final class InputState {

    public String label = null;

    public int inputClass = 0;

    public boolean isAutoCap = false;

    public EditorInfo editorInfo = null;

    public boolean isNumeric = false;

    public boolean isPassword = false;

    public boolean isMultiLine = false;

    public RichInputMethodSubtype subtype = null;

    public boolean isFullscreen = false;

    public int inputFlags = 0;

    public int actionId = 0;

    public boolean isLandscape = false;

    public boolean hasSuggestions = false;

    /**
     * Unlike the other fields, this one starts at 11 rather than 0.
     */
    public int keyboardMode = 11;

    /**
     * The field cannot be reassigned, so one SparseArray lasts for the object's lifetime and only
     * its contents change.
     */
    public final SparseArray touchPoints = new SparseArray<>();

}
