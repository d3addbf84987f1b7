/*
 * A brush that wraps one prebuilt Shader object.
 */
package easy.launcher;

import android.graphics.Shader;

public final class ShaderBrush extends BrushBase {
   public final Shader shader;

   public ShaderBrush(Shader shader) {
      this.shader = shader;
   }

   @Override
   public final Shader createShader(long size) {
      return this.shader;
   }
}
