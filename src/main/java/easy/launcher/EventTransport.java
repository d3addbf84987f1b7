/*
 * Value holder for an event transport; its fields are typed Object so the two constructors can
 * fill them with different kinds of values.
 */
package easy.launcher;

import java.util.concurrent.ExecutorService;

public final class EventTransport {
    public final Object config;
    public final Object endpoint;
    public final boolean enabled;
    public final int version;
    public final Object uploader;

    /**
     * Sets version to 1 and stores headers as endpoint; baseUrl is not kept, only passed with
     * headers, 10000 and executor into the uploader.
     */
    public EventTransport(TransportConfig config, String baseUrl, TaggedHolder headers, ExecutorService executor, boolean enabled) {
        this.config = config;
        this.endpoint = headers;
        this.version = 1;
        this.enabled = enabled;
        this.uploader = new com.rudderstack.web.internal.c(baseUrl, headers, 10000, executor);
    }

    public EventTransport(String endpoint, String config, int version, boolean enabled, String uploader) {
        this.config = endpoint;
        this.endpoint = config;
        this.version = version;
        this.enabled = enabled;
        this.uploader = uploader;
    }
}
