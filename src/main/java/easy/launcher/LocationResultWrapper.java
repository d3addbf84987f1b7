/*
 * Wraps one location engine result so it can be compared and hashed by value: equality needs the
 * exact same class and equal results, and the hash and the text both come from the wrapped result.
 */
package easy.launcher;

import com.mapbox.common.location.compat.LocationEngineResult;

import java.util.Objects;

public final class LocationResultWrapper {
    public final LocationEngineResult result;

    public LocationResultWrapper(LocationEngineResult result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LocationResultWrapper.class != o.getClass()) {
            return false;
        }
        return Objects.equals(this.result, ((LocationResultWrapper) o).result);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.result);
    }

    @Override
    public final String toString() {
        // Needs a non-null result, while equals and hashCode accept null.
        return this.result.toString();
    }
}
