/*
 * Collects camera2 capture-request options into a mutable options config.
 */
package easy.launcher;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.Config;

public final class CameraOptionSetter implements OptionsConfigProvider {
    public final MutableOptionsConfig configStore = MutableOptionsConfig.create();

    @Override // easy.launcher.OptionsConfigProvider
    public final LauncherMarker getOptionsConfig() {
        throw null;
    }

    /**
     * Wraps the camera2 key as a config option through CaptureOptionKeys, then stores the value
     * under it in configStore with the given priority.
     */
    public final void setCaptureRequestOption(CaptureRequest.Key key, Object value, Config.OptionPriority priority) {
        ConfigKey configKey = CaptureOptionKeys.createOption(key);
        this.configStore.insertOption(configKey, priority, value);
    }
}
