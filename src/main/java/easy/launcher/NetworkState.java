/*
 * Immutable value holding four network flags: connected, validated, metered and not roaming.
 * equals, hashCode and toString each draw on all four fields. Two states with the same flags
 * therefore compare equal and print alike.
 */
package easy.launcher;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        // Equal only when all four flags match; any instance that is not a NetworkState, including
        // null, is unequal.
        return this.isConnected == networkState.isConnected && this.isValidated == networkState.isValidated && this.isMetered == networkState.isMetered && this.isNotRoaming == networkState.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Folds the flags with multiplier 31 in declaration order and adds isNotRoaming last. It
        // uses the same fields as equals, so equal states hash alike.
        return Boolean.hashCode(this.isNotRoaming) + DataClassSupport.hashField(DataClassSupport.hashField(Boolean.hashCode(this.isConnected) * 31, 31, this.isValidated), 31, this.isMetered);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isValidated=");
        sb.append(this.isValidated);
        sb.append(", isMetered=");
        sb.append(this.isMetered);
        sb.append(", isNotRoaming=");
        // Example: all flags true prints NetworkState(isConnected=true, isValidated=true,
        // isMetered=true, isNotRoaming=true).
        return DataClassSupport.appendLast(sb, this.isNotRoaming, ')');
    }
}
