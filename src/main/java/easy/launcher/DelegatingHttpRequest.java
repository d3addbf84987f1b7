/*
 * Exposes an HttpRequest by forwarding its headers, attributes, coroutine context, method and URL
 * to a wrapped delegate request. Each getter switches on kind, but every branch makes the same
 * delegate call, so all kinds return the delegate's values. Only kind and the delegate are stored
 * by the constructor.
 */
package easy.launcher;

import kotlin.coroutines.CoroutineContext;

public final class DelegatingHttpRequest implements HttpRequest {
	public final int kind;
	public final HttpRequest delegate;

	public DelegatingHttpRequest(io.ktor.client.call.a call, HttpRequest delegate, int kind) {
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public final Headers getHeaders() {
		return switch (kind) {
			case 0 -> this.delegate.getHeaders();
			default -> this.delegate.getHeaders();
		};
	}

	@Override
	public final EventHandler getAttributes() {
		return switch (kind) {
			case 0 -> this.delegate.getAttributes();
			default -> this.delegate.getAttributes();
		};
	}

	@Override
	public final CoroutineContext getCoroutineContext() {
		return switch (kind) {
			case 0 -> this.delegate.getCoroutineContext();
			default -> this.delegate.getCoroutineContext();
		};
	}

	@Override
	public final HttpMethod getMethod() {
		return switch (kind) {
			case 0 -> this.delegate.getMethod();
			default -> this.delegate.getMethod();
		};
	}

	@Override
	public final Url getUrl() {
		return switch (kind) {
			case 0 -> this.delegate.getUrl();
			default -> this.delegate.getUrl();
		};
	}
}
