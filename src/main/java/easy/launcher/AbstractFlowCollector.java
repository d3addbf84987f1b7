/*
 * Abstract base that implements the coroutines FlowCollector interface and adds no members.
 */
package easy.launcher;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class AbstractFlowCollector implements FlowCollector {
}
