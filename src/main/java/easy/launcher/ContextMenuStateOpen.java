/*
 * Open state of a context menu holding a packed offset; equality and hashing both go by that
 * offset.
 */
package easy.launcher;

public final class ContextMenuStateOpen extends ContextMenuStatus {
    public final long offset;

    public ContextMenuStateOpen(long offset) {
        this.offset = offset;
        // Clearing the top bit of each 32-bit half before the comparison makes the check match the
        // unspecified-offset constant whatever those two bits hold. An open state therefore never
        // carries that offset.
        if ((offset & 0x7fffffff7fffffffL) == 9205357640488583168L) {
            InlineChecks.fail("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof ContextMenuStateOpen) && OffsetOps.areEqual(this.offset, ((ContextMenuStateOpen) obj).offset);
    }

    public final int hashCode() {
        return Long.hashCode(this.offset);
    }

    public final String toString() {
        return "Open(offset=" + OffsetOps.asString(this.offset) + ')';
    }
}
