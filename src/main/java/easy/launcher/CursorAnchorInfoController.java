/*
 * Builds an Android CursorAnchorInfo that describes the caret, composing text, editor bounds and
 * visible lines of a text field, and sends it to the input method through the session handle.
 * Callers store the latest text value, offset mapping, layout and inner and decoration bounds in
 * the public fields, and set the include flags to choose which parts are sent.
 * updateCursorAnchorInfo then reads all of them in one pass. The builder, float array and Matrix
 * are reused across calls, so each call resets them before use.
 */
package easy.launcher;

import android.graphics.Matrix;
import android.os.Build;
import android.view.inputmethod.CursorAnchorInfo;

import androidx.compose.foundation.text.input.internal.CursorAnchorInfoApi33Helper;
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoApi34Helper;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class CursorAnchorInfoController {

    public final Function1 matrixTransform;
    public final ImeSessionHandle inputSession;
    public boolean hasUpdateRequest;
    public boolean needsUpdate;
    public androidx.compose.ui.text.input.d textFieldValue;
    public TextOffsetMapping offsetMapping;
    public androidx.compose.ui.text.i layoutResult;
    public BoundsRect innerTextFieldBounds;
    public BoundsRect decorationBoxBounds;
    public final Object lock;
    public final CursorAnchorInfo.Builder builder;
    public final float[] matrixValues;
    public final Matrix matrix;
    public boolean includeInsertionMarker;
    public boolean includeComposingText;
    public boolean includeEditorBounds;
    public boolean includeVisibleLines;

    public CursorAnchorInfoController(Function1 function1, ImeSessionHandle session) {
        this.matrixTransform = function1;
        this.inputSession = session;
        this.lock = new Object();
        this.builder = new CursorAnchorInfo.Builder();
        this.matrixValues = MatrixUtils.create();
        this.matrix = new Matrix();
    }

    public final void updateCursorAnchorInfo() {
        androidx.compose.foundation.text.input.internal.h session =
                (androidx.compose.foundation.text.input.internal.h) this.inputSession;
        // Nothing is sent unless the session is active and all five cached inputs are set. In that
        // case needsUpdate keeps its value, so a later call can try again.
        if (session.a().isActive(session.a) && this.textFieldValue != null && this.offsetMapping != null
                && this.layoutResult != null && this.innerTextFieldBounds != null
                && this.decorationBoxBounds != null) {
            float[] array = this.matrixValues;
            // The reused array is reset, filled by matrixTransform, then translated by the negated
            // decoration box corner. For example, a box at left 10, top 20 adds a translation of
            // (-10, -20).
            MatrixUtils.reset(array);
            MatrixUtils matrixUtils = new MatrixUtils(array);
            this.matrixTransform.invoke(matrixUtils);
            BoundsRect decorationBounds = this.decorationBoxBounds;
            MatrixUtils.translate(-decorationBounds.left, -decorationBounds.top, 0.0F, array);
            Matrix matrix = this.matrix;
            MatrixMath.setFrom(matrix, array);
            androidx.compose.ui.text.input.d value = this.textFieldValue;
            TextOffsetMapping mapping = this.offsetMapping;
            androidx.compose.ui.text.i layout = this.layoutResult;
            BoundsRect innerBounds = this.innerTextFieldBounds;
            BoundsRect editorBounds = this.decorationBoxBounds;
            boolean insertionMarker = this.includeInsertionMarker;
            boolean composingText = this.includeComposingText;
            boolean editorBoundsInfo = this.includeEditorBounds;
            boolean visibleLines = this.includeVisibleLines;
            CursorAnchorInfo.Builder builder = this.builder;
            // The builder is shared between calls, so reset drops the selection, marker and
            // character bounds left from the previous update.
            builder.reset();
            builder.setMatrix(matrix);
            int selectionStart = TextRangeValue.min(value.b);
            builder.setSelectionRange(selectionStart, TextRangeValue.max(value.b));
            if (insertionMarker && selectionStart >= 0) {
                // Selection offsets refer to the original text but the layout works in transformed
                // offsets, so the start is mapped before any layout lookup.
                int offset = mapping.originalToTransformed(selectionStart);
                BoundsRect cursorRect = layout.c(offset);
                // The high 32 bits of layout.c serve as the width, and the marker x is clamped to
                // 0..width.
                float width = (int) (layout.c >> 32);
                float x = RangesKt.coerceIn(cursorRect.left, 0.0F, width);
                boolean topVisible = IntMath.containsPoint(innerBounds, x, cursorRect.top);
                boolean bottomVisible = IntMath.containsPoint(innerBounds, x, cursorRect.bottom);
                boolean rtl = layout.a(offset) == ResolvedTextDirection.Rtl;
                // 1: visible, 2: invisible, 4: right-to-left
                int flags;
                // Bit 1 is set when either end of the caret lies inside innerBounds, and bit 2
                // when either end lies outside. For example, top inside and bottom clipped gives 1
                // | 2 = 3, and fully inside gives 1.
                if (!topVisible && !bottomVisible) {
                    flags = 0;
                } else {
                    flags = 1;
                }
                if (!topVisible || !bottomVisible) {
                    flags |= 2;
                }
                if (rtl) {
                    flags |= 4;
                }
                float top = cursorRect.top;
                float bottom = cursorRect.bottom;
                builder.setInsertionMarkerLocation(x, top, bottom, bottom, flags);
            }
            if (composingText) {
                // With no composition, start and end both stay -1. The start < end test then skips
                // both this case and an empty composition.
                int end = -1;
                TextRangeValue composition = value.c;
                int start;
                if (composition != null) {
                    start = TextRangeValue.min(composition.packedValue);
                } else {
                    start = -1;
                }
                if (composition != null) {
                    end = TextRangeValue.max(composition.packedValue);
                }
                if (start >= 0 && start < end) {
                    builder.setComposingText(start, value.a.b.subSequence(start, end));
                    int transformedStart = mapping.originalToTransformed(start);
                    int transformedEnd = mapping.originalToTransformed(end);
                    // Each transformed character takes four floats: left, top, right, bottom. For
                    // example, the range 5..8 needs 12 floats, and an original offset that maps to
                    // 7 reads from index (7 - 5) * 4 = 8.
                    float[] bounds = new float[(transformedEnd - transformedStart) * 4];
                    layout.b.a(bounds, BitPacker.packRange(transformedStart, transformedEnd));
                    for (; start < end; start++) {
                        int offset = mapping.originalToTransformed(start);
                        int index = (offset - transformedStart) * 4;
                        float left = bounds[index];
                        float top = bounds[index + 1];
                        float right = bounds[index + 2];
                        float bottom = bounds[index + 3];
                        float innerLeft = innerBounds.left;
                        // Bit 1 needs the character rectangle to overlap innerBounds on both axes
                        // under strict comparisons. Bit 2 is added when its top-left or
                        // bottom-right corner falls outside. A fully clipped character gets 2 and
                        // a partly clipped one gets 3.
                        int flags = (innerLeft < right ? 1 : 0) & (left < innerBounds.right ? 1 : 0)
                                & (innerBounds.top < bottom ? 1 : 0) & (top < innerBounds.bottom ? 1 : 0);
                        if (!IntMath.containsPoint(innerBounds, left, top)
                                || !IntMath.containsPoint(innerBounds, right, bottom)) {
                            flags |= 2;
                        }
                        if (layout.a(offset) == ResolvedTextDirection.Rtl) {
                            flags |= 4;
                        }
                        builder.addCharacterBounds(start, left, top, right, bottom, flags);
                    }
                }
            }
            int sdkInt = Build.VERSION.SDK_INT;
            // CursorAnchorInfo has editor bounds only from API 33 and visible line bounds only
            // from API 34, so each part is gated on both the SDK level and its include flag.
            if (sdkInt >= 33 && editorBoundsInfo) {
                CursorAnchorInfoApi33Helper.setEditorBoundsInfo(builder, editorBounds);
            }
            if (sdkInt >= 34 && visibleLines) {
                CursorAnchorInfoApi34Helper.addVisibleLineBounds(builder, layout, innerBounds);
            }
            CursorAnchorInfo info = builder.build();
            session.a().updateCursorAnchorInfo(session.a, info);
            // needsUpdate is cleared only after the info has been handed to the input method.
            this.needsUpdate = false;
        }
    }
}
