/*
 * Collects ListenerEntry records for one fixed target, each pairing an Encodable with a handler
 * function and kept in registration order; duplicates are allowed.
 */
package easy.launcher;

import java.util.ArrayList;

import kotlin.Function;

public final class ListenerRegistry {
	public final Object target;
	public final ArrayList entries;

	public ListenerRegistry(Object target) {
		this.target = target;
		this.entries = new ArrayList();
	}

	public final void register(Encodable encodable, Function handler) {
		entries.add(new ListenerEntry(encodable, (Function) handler));
	}
}
