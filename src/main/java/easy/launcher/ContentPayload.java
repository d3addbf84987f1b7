/*
 * Gives access to a content item's clip data, flags, source and ContentInfo.
 */
package easy.launcher;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    ClipData getClipData();
    int getFlags();
    ContentInfo getContentInfo();
    int getSource();
}
