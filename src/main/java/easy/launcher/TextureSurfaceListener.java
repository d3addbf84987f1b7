/*
 * Listens to a TextureView's surface lifecycle. When the texture becomes available, it applies the
 * stored bufferSize if that is nonzero and wraps the texture in a Surface. A size change reapplies
 * bufferSize, and destruction releases that Surface and clears the field.
 */
package easy.launcher;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import kotlinx.coroutines.CoroutineScope;

public final class TextureSurfaceListener extends CoroutineSurfaceBase implements TextureView.SurfaceTextureListener {
   public long bufferSize;
   public final Matrix transform = new Matrix();
   public Surface surface;

   public TextureSurfaceListener(CoroutineScope scope) {
      super(scope);
      this.bufferSize = 0L;
   }

   @Override
   public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
      // The width and height arguments are ignored, and a zero bufferSize leaves the texture's
      // current buffer size untouched.
      long size = this.bufferSize;
      // The packed size keeps the width in the high 32 bits and the height in the low 32 bits.
      if (!IntSize.isEqual(size, 0L)) {
         // Example: a size of 1080 by 1920 is packed as (1080L << 32) | 1920 and unpacks back to
         // those two ints here.
         surface.setDefaultBufferSize((int)(size >> 32), (int)(size & 4294967295L));
      }
   }

   @Override
   public void onSurfaceTextureUpdated(SurfaceTexture surface) {
   }

   @Override
   public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
      if (this.surface != null) {
         this.surface.release();
         this.surface = null;
      }
      // Returning true tells the TextureView that it may release the SurfaceTexture itself.
      return true;
   }

   @Override
   public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
      long size = this.bufferSize;
      if (!IntSize.isEqual(size, 0L)) {
         surface.setDefaultBufferSize((int)(size >> 32), (int)(size & 4294967295L));
      }

      this.surface = new Surface(surface);
   }
}
