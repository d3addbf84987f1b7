/*
 * Reads, compares and writes one accessibility property of a View, chosen by kind: screen-reader
 * focusable, pane title, state description or heading. read and write dispatch to the helper for
 * that property, and valuesEqual reports whether two values differ, by the property's value type.
 * The other constructor arguments are stored on inherited fields after super(0).
 */
package easy.launcher;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends FlatBufferTable {
    public final int kind;

    /**
     * kind 0 is focusable, 1 pane title, 2 state description; any other value means heading.
     */
    public ViewPropertyAccessor(int tagKey, Class valueType, int contentChangeType, int minSdkVersion, int kind) {
        super(0);
        this.kind = kind;
        this.tagKey = tagKey;
        this.valueType = valueType;
        this.contentChangeType = contentChangeType;
        this.minSdkVersion = minSdkVersion;
    }

    @Override
    public final Object read(View view) {
        switch (this.kind) {
            case 0:
                return ViewAccessibilityHelper.isScreenReaderFocusable(view);
            case 1:
                return ViewAccessibilityHelper.getPaneTitle(view);
            case 2:
                return TextViewHelper.getStateDescription(view);
            default:
                return ViewAccessibilityHelper.isAccessibilityHeading(view);
        }
    }

    @Override
    public final boolean valuesEqual(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Boolean firstFlag = (Boolean) first;
                Boolean secondFlag = (Boolean) second;
                return ((firstFlag == null || !firstFlag.booleanValue()) ? false : true) != ((secondFlag == null || !secondFlag.booleanValue()) ? false : true);
            }
            case 1: {
                CharSequence firstText = (CharSequence) first;
                CharSequence secondText = (CharSequence) second;
                // TextUtils.equals compares contents and treats two nulls as equal, so only a real
                // change of text returns true.
                return !TextUtils.equals(firstText, secondText);
            }
            case 2: {
                CharSequence firstText = (CharSequence) first;
                CharSequence secondText = (CharSequence) second;
                return !TextUtils.equals(firstText, secondText);
            }
            default: {
                Boolean firstFlag = (Boolean) first;
                Boolean secondFlag = (Boolean) second;
                return ((firstFlag == null || !firstFlag.booleanValue()) ? false : true) != ((secondFlag == null || !secondFlag.booleanValue()) ? false : true);
            }
        }
    }

    @Override
    public final void write(View view, Object value) {
        switch (this.kind) {
            case 0:
                ViewAccessibilityHelper.setScreenReaderFocusable(view, (Boolean) value);
                break;
            case 1:
                ViewAccessibilityHelper.setPaneTitle(view, (CharSequence) value);
                break;
            case 2:
                TextViewHelper.setStateDescription(view, (CharSequence) value);
                break;
            default:
                ViewAccessibilityHelper.setAccessibilityHeading(view, (Boolean) value);
                break;
        }
    }
}
