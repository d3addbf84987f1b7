/*
 * Records trace events for a channel and mirrors each one to java.util.logging. The constructor
 * builds a "<description> created" info event stamped with the given long and sends it through
 * addEvent. addEvent turns the event's severity into a log level, appends the event to the events
 * collection under the lock when that collection is non-null, and then logs the description tagged
 * with the channel.
 */
package easy.launcher;

import io.grpc.InternalChannelz$ChannelTrace$Event$Severity;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class ChannelTracer {
    public static final Logger logger = Logger.getLogger(Alignment2.class.getName());
    public final Channel2 channel;
    public final Collection events;
    public final Object lock = new Object();

    public ChannelTracer(Channel2 channel, long j, String str) {
        Preconditions2.checkNotNull(str, "description");
        this.channel = channel;
        this.events = null;
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" created");
        InternalChannelz$ChannelTrace$Event$Severity internalChannelz$ChannelTrace$Event$Severity = InternalChannelz$ChannelTrace$Event$Severity.CT_INFO;
        Preconditions2.checkNotNull(sb.toString(), "description");
        Preconditions2.checkNotNull(internalChannelz$ChannelTrace$Event$Severity, "severity");
        addEvent(new ChannelTraceEvent(sb.toString(), internalChannelz$ChannelTrace$Event$Severity, j, null));
    }

    /**
     * The record is built only when the level is loggable, so the message string is never
     * concatenated for filtered levels; source class and method are set explicitly so handlers
     * report the logger name and "log".
     */
    public static void log(Channel2 channel2, Level level, String str) {
        Logger logger2 = logger;
        if (logger2.isLoggable(level)) {
            LogRecord logRecord = new LogRecord(level, "[" + channel2 + "] " + str);
            logRecord.setLoggerName(logger2.getName());
            logRecord.setSourceClassName(logger2.getName());
            logRecord.setSourceMethodName("log");
            logger2.log(logRecord);
        }
    }

    public final void addEvent(ChannelTraceEvent channelTraceEvent) {
        Level level;
        // Errors log at FINE, warnings at FINER and every other severity, including CT_INFO, at
        // FINEST, so a logger set to FINE shows only error events.
        switch (channelTraceEvent.severity) {
            case CT_ERROR:
                level = Level.FINE;
                break;
            case CT_WARNING:
                level = Level.FINER;
                break;
            default:
                level = Level.FINEST;
                break;
        }
        // Only the collection update is held under the lock; the logging call runs after it is
        // released.
        synchronized (this.lock) {
            Collection collection = this.events;
            if (collection != null) {
                collection.add(channelTraceEvent);
            }
        }
        log(this.channel, level, channelTraceEvent.description);
    }
}
