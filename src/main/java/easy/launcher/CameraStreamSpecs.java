/*
 * Maps stream use-case constants to the capture types each may serve, and answers whether a
 * capture type or a stream-sharing set fits a use case. Both tables are filled in static
 * initializers only on SDK 33 and above, so on older devices they stay empty and
 * isSupportedCombination returns false. withStreamUseCase writes a use case into a config under
 * STREAM_USE_CASE_KEY. isCaptureTypeAllowed does not use the tables and decides from a config's
 * flag and mode options alone.
 */
package easy.launcher;

import android.os.Build;

import androidx.camera.core.impl.UseCaseConfigFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds defined camera stream specifications and associated utility methods
 */
public abstract class CameraStreamSpecs {

    /**
     * These ids are the keys of both maps below.
     */
    public static final long STREAM_USE_CASE_PREVIEW = 0x1;
    public static final long STREAM_USE_CASE_STILL_CAPTURE = 0x2;
    public static final long STREAM_USE_CASE_RECORD = 0x3;
    public static final long STREAM_USE_CASE_VIDEO_CALL = 0x4;

    /** Stream use case assigned to each use case */
    public static final ConfigKey STREAM_USE_CASE_KEY = new ConfigKey(
            "camera2.streamSpec.streamUseCase", long.class, null);

    /**
     * Each use case maps to the capture types that a single, unshared stream of that use case may
     * carry.
     */
    public static final HashMap<Long, Set<UseCaseConfigFactory.CaptureType>>
            CAPTURE_TYPES_BY_USE_CASE = new HashMap<>();
    static {
        if (Build.VERSION.SDK_INT >= 33) {
            HashSet<UseCaseConfigFactory.CaptureType> videoCallTypes = new HashSet<>();
            videoCallTypes.add(UseCaseConfigFactory.CaptureType.PREVIEW);
            videoCallTypes.add(UseCaseConfigFactory.CaptureType.METERING_REPEATING);
            CAPTURE_TYPES_BY_USE_CASE.put(STREAM_USE_CASE_VIDEO_CALL, videoCallTypes);

            HashSet<UseCaseConfigFactory.CaptureType> previewTypes = new HashSet<>();
            previewTypes.add(UseCaseConfigFactory.CaptureType.PREVIEW);
            previewTypes.add(UseCaseConfigFactory.CaptureType.METERING_REPEATING);
            previewTypes.add(UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS);
            CAPTURE_TYPES_BY_USE_CASE.put(STREAM_USE_CASE_PREVIEW, previewTypes);

            HashSet<UseCaseConfigFactory.CaptureType> stillCaptureTypes = new HashSet<>();
            stillCaptureTypes.add(UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE);
            CAPTURE_TYPES_BY_USE_CASE.put(STREAM_USE_CASE_STILL_CAPTURE, stillCaptureTypes);

            HashSet<UseCaseConfigFactory.CaptureType> videoRecordTypes = new HashSet<>();
            videoRecordTypes.add(UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE);
            CAPTURE_TYPES_BY_USE_CASE.put(STREAM_USE_CASE_RECORD, videoRecordTypes);
        }
    }

    /**
     * These sets must be matched exactly by a STREAM_SHARING capture; only VIDEO_CALL and RECORD
     * have entries, so sharing with PREVIEW or STILL_CAPTURE is never supported.
     */
    public static final HashMap<Long, Set<UseCaseConfigFactory.CaptureType>>
            STREAM_SHARING_TYPES = new HashMap<>();
    static {
        if (Build.VERSION.SDK_INT >= 33) {
            HashSet<UseCaseConfigFactory.CaptureType> videoCallSharingTypes = new HashSet<>();
            videoCallSharingTypes.add(UseCaseConfigFactory.CaptureType.PREVIEW);
            videoCallSharingTypes.add(UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE);
            videoCallSharingTypes.add(UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE);
            STREAM_SHARING_TYPES.put(STREAM_USE_CASE_VIDEO_CALL, videoCallSharingTypes);

            HashSet<UseCaseConfigFactory.CaptureType> videoRecordSharingTypes = new HashSet<>();
            videoRecordSharingTypes.add(UseCaseConfigFactory.CaptureType.PREVIEW);
            videoRecordSharingTypes.add(UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE);
            STREAM_SHARING_TYPES.put(STREAM_USE_CASE_RECORD, videoRecordSharingTypes);
        }
    }

    /** Returns a new UseCaseConfig with the stream use case added. */
    public static UseCaseConfig withStreamUseCase(UseCaseConfig config, long streamUseCase) {
        // Callers must handle a null result; an absent option, or a different stored value, leads
        // to the insert below.
        if (config.containsOption(STREAM_USE_CASE_KEY)
                && (long) config.retrieveOption(STREAM_USE_CASE_KEY) == streamUseCase) {
            // Null means the config already holds this stream use case
            return null;
        }

        final MutableConfig mutableConfig = MutableConfig.from(config);
        // The new value replaces any different value already stored under the key.
        mutableConfig.insertOption(STREAM_USE_CASE_KEY, streamUseCase);
        return new UseCaseConfig(mutableConfig, 8);
    }

    public static boolean isSupportedCombination(UseCaseConfigFactory.CaptureType captureType,
            long streamUseCase, List<UseCaseConfigFactory.CaptureType> captureTypes) {
        // Below SDK 33 every combination is rejected, which matches the empty maps.
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }

        // A sharing stream is valid only when captureTypes has the same size as the sharing set
        // and each element is in it; e.g. RECORD with [VIDEO_CAPTURE, PREVIEW] passes, while
        // [PREVIEW] fails the size check.
        if (captureType == UseCaseConfigFactory.CaptureType.STREAM_SHARING) {
            if (!STREAM_SHARING_TYPES.containsKey(streamUseCase)) {
                return false;
            }

            Set<UseCaseConfigFactory.CaptureType> validSharingTypes =
                    STREAM_SHARING_TYPES.get(streamUseCase);
            if (captureTypes.size() != validSharingTypes.size()) {
                return false;
            }

            for (UseCaseConfigFactory.CaptureType captureType2 : captureTypes) {
                if (!validSharingTypes.contains(captureType2)) {
                    return false;
                }
            }

            return true;
        }

        // Other capture types need a map entry that contains them; e.g. IMAGE_ANALYSIS passes for
        // PREVIEW but fails for VIDEO_CALL.
        return CAPTURE_TYPES_BY_USE_CASE.containsKey(streamUseCase)
                && CAPTURE_TYPES_BY_USE_CASE.get(streamUseCase).contains(captureType);
    }

    /**
     * Returns whether the given capture type is allowed or not for the use case.
     */
    public static boolean isCaptureTypeAllowed(ConfigOptions config,
            UseCaseConfigFactory.CaptureType captureType) {
        // A true FLAG_OPTION disallows every capture type; when the option is absent it counts as
        // false.
        boolean enableStreamUseCase = (Boolean) config.retrieveOption(UseCaseConfigInfo.FLAG_OPTION, Boolean.FALSE);
        if (enableStreamUseCase) {
            return false;
        }

        // Without a MODE option no capture type is allowed.
        if (!config.containsOption(CaptureOptions.MODE)) {
            return false;
        }

        int sessionType = (Integer) config.retrieveOption(CaptureOptions.MODE);

        boolean result;
        // Only IMAGE_CAPTURE can pass, and only when MODE is 2; every other capture type gives
        // false.
        switch (captureType) {
            case IMAGE_CAPTURE:
                result = sessionType == 2;
                break;
            default:
                result = false;
                break;
        }

        return result;
    }
}
