package easy.launcher;

import java.util.Set;
import java.util.UUID;

/**
 * Abstract holder for a work UUID, its WorkSpec and its tag set, all fixed at construction.
 */
public abstract class WorkInfoData {

    public final Set<String> tags;

    public final UUID uuid;

    public final WorkSpec state;

    public WorkInfoData(UUID uuid, WorkSpec state, Set<String> tags) {
        this.uuid = uuid;
        this.state = state;
        this.tags = tags;
    }
}
