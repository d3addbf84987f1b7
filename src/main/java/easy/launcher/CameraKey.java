/*
 * Immutable key that pairs a required lifecycle owner with a required camera id and compares them
 * by value, so it works as a hash key.
 */
package easy.launcher;

public final class CameraKey {

    public final HasLifecycle lifecycleOwner;
    public final CameraId cameraId;

    public CameraKey(HasLifecycle lifecycleOwner, CameraId cameraId) {
        // Nulls are rejected here, so equals and hashCode can dereference both fields.
        if (lifecycleOwner == null) {
            throw new NullPointerException("Null lifecycleOwner");
        }
        this.lifecycleOwner = lifecycleOwner;
        if (cameraId == null) {
            throw new NullPointerException("Null cameraId");
        }
        this.cameraId = cameraId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraKey) {
            CameraKey other = (CameraKey) obj;
            return lifecycleOwner.equals(other.lifecycleOwner)
                    && cameraId.equals(other.cameraId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((h1 ^ 1000003) * 1000003) ^ h2, with int overflow wrapping; equal keys always
        // give equal hashes.
        return (lifecycleOwner.hashCode() ^ 1000003) * 1000003 ^ cameraId.hashCode();
    }

    @Override
    public final String toString() {
        return "Key{"
                + "lifecycleOwner=" + lifecycleOwner
                + ", cameraId=" + cameraId
                + "}";
    }
}
