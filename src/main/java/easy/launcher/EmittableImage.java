/*
 * A mutable image node for emitting. It holds a modifier chain, an image source, an optional color
 * filter and a content-scale code, and copy produces a new node with the same values.
 */
package easy.launcher;

public final class EmittableImage implements EmittableCopy {
   public ColorFilterSpec colorFilterParams;
   public ImageSource provider;
   /**
    * Starts as the empty modifier rather than null.
    */
   public ModifierChain modifier = EmptyModifier.INSTANCE;
   /**
    * The content-scale code defaults to 1; toString renders it through ContentScaleValue.
    */
   public int contentScale = 1;

   @Override
	public final void setModifier(ModifierChain modifier) {
      this.modifier = modifier;
   }

   @Override
	public final ModifierChain getModifier() {
      return this.modifier;
   }

   @Override
	public final EmittableCopy copy() {
      // The copy is field by field: it shares the same modifier, provider and filter references
      // instead of duplicating them.
      EmittableImage image = new EmittableImage();
      image.modifier = this.modifier;
      image.provider = this.provider;
      image.colorFilterParams = this.colorFilterParams;
      image.contentScale = this.contentScale;
      return image;
   }

   @Override
	public final String toString() {
      StringBuilder builder = new StringBuilder("EmittableImage(modifier=");
      builder.append(this.modifier);
      builder.append(", provider=");
      builder.append(this.provider);
      builder.append(", colorFilterParams=");
      builder.append(this.colorFilterParams);
      builder.append(", contentScale=");
      builder.append(ContentScaleValue.toStringImpl(this.contentScale));
      builder.append(')');
      return builder.toString();
   }
}
