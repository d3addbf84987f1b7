/*
 * Wraps a ContentPayload and delegates toString to it, so a null payload makes toString throw.
 */
package easy.launcher;

public final class ValueWrapper3 {
    public final ContentPayload payload;

    public ValueWrapper3(ContentPayload payload) {
        this.payload = payload;
    }

    @Override
    public final String toString() {
        return this.payload.toString();
    }
}
