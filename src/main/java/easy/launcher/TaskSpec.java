/*
 * WorkInfoData subtype whose constructor passes id, work spec and tags straight through.
 */
package easy.launcher;

import java.util.Set;
import java.util.UUID;

public final class TaskSpec extends WorkInfoData {
    public TaskSpec(
            UUID id,
            WorkSpec workSpec,
            Set tags) {
        super(id, workSpec, tags);
    }
}
