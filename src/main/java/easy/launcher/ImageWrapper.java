/*
 * Serves two roles depending on the constructor. With an ImageReaderSource it wraps a reader:
 * every reader call is forwarded to the source under one lock, and each acquired image is wrapped
 * with a close handler attached. The no-argument and CaptureSettings constructors instead make a
 * builder that gathers surfaces, options, template type, callbacks, a repeat flag and tags, and
 * produces a CaptureSettings through build. The same fields hold different types in each role and
 * the methods cast them, so a reader method called on a builder, or the reverse, fails with
 * ClassCastException.
 */
package easy.launcher;

import android.util.ArrayMap;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ImageWrapper implements ImageReaderSource {
   /**
    * Reader role: a plain monitor object; builder role: the HashSet of surfaces.
    */
   public final Object lock;
   /**
    * Reader role: the wrapped ImageReaderSource; builder role: the MutableOptions.
    */
   public Object delegate;
   /**
    * Reader role: the count of images handed out by the acquire methods; builder role: the
    * template type, -1 until set.
    */
   public int pendingCount;
   /**
    * Reader role: the source's Surface, released in close; builder role: the ArrayList of capture
    * callbacks.
    */
   public final Object stages;
   /**
    * Reader role: set by markForClose; builder role: the useRepeatingSurface flag.
    */
   public boolean closed;
   /**
    * Reader role: the ImageCloseHandler attached to each acquired image; the builder constructors
    * never set it, so build passes null unless it is assigned directly.
    */
   public Object closeCallback;
   /**
    * Builder role only: the MutableTags holding the tag map.
    */
   public Object options;

   public ImageWrapper(ImageReaderSource source) {
      this.lock = new Object();
      this.pendingCount = 0;
      this.closed = false;
      this.closeCallback = new ImageCloseHandler(this);
      this.delegate = source;
      // This Surface, taken once at construction, is the one close releases.
      this.stages = source.getSurface();
   }

   public ImageWrapper() {
      this.lock = new HashSet();
      this.delegate = MutableOptions.create();
      this.pendingCount = -1;
      this.stages = new ArrayList();
      this.closed = false;
      this.options = MutableTags.create();
   }

   public ImageWrapper(CaptureSettings settings) {
      this.lock = new HashSet();
      this.delegate = MutableOptions.create();
      this.pendingCount = -1;
      this.stages = new ArrayList();
      this.closed = false;
      this.options = MutableTags.create();
      // Surfaces and callbacks are added into this builder's own collections, and the tags are
      // copied into a new map below.
      Set surfaceSet = (Set)this.lock;
      surfaceSet.addAll(settings.surfaces);
      this.delegate = MutableOptions.from(settings.options);
      this.pendingCount = settings.templateType;
      Collection stageList = (Collection)this.stages;
      stageList.addAll(settings.callbacks);
      this.closed = settings.useRepeatingSurface;
      ArrayMap map = new ArrayMap();
      Tags tags = settings.tagBundle;
      Iterator iterator = tags.tagMap.keySet().iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         map.put(key, tags.tagMap.get(key));
      }

      this.options = new MutableTags(map);
   }

   @Override
   public CameraImage acquireLatestImage() {
      synchronized(this.lock) {
         CameraImage image = ((ImageReaderSource)this.delegate).acquireLatestImage();
         ForwardingImage result;
         if (image != null) {
            // Counted before wrapping; a null image is never counted.
            ++this.pendingCount;
            // The close handler is attached so the wrapper learns when this image is closed.
            ForwardingImage wrapped = new SingleCloseImage(image);
            result = wrapped;
            wrapped.addOnImageCloseListener((ImageCloseHandler)this.closeCallback);
         } else {
            result = null;
         }

         return result;
      }
   }

   public void addAllStages(Collection callbacks) {
      Iterator iterator = callbacks.iterator();

      while(iterator.hasNext()) {
         CaptureCallback callback = (CaptureCallback)iterator.next();
         this.addStage(callback);
      }

   }

   @Override
   public int getImageFormat() {
      synchronized(this.lock) {
         return ((ImageReaderSource)this.delegate).getImageFormat();
      }
   }

   @Override
   public void close() {
      synchronized(this.lock) {
         // Releases the Surface captured by the constructor before closing the source.
         Surface surface = (Surface)this.stages;
         if (surface != null) {
            surface.release();
         }

         ((ImageReaderSource)this.delegate).close();
      }
   }

   @Override
   public void clearOnImageAvailableListener() {
      synchronized(this.lock) {
         ((ImageReaderSource)this.delegate).clearOnImageAvailableListener();
      }
   }

   public void addStage(CaptureCallback callback) {
      ArrayList stageList = (ArrayList)this.stages;
      // A linear contains check keeps each callback once; adding the same callback again does
      // nothing.
      if (!stageList.contains(callback)) {
         stageList.add(callback);
      }
   }

   public void applyOptions(OptionConfig config) {
      Set optionSet = config.listOptions();
      Iterator iterator = optionSet.iterator();

      while(iterator.hasNext()) {
         ConfigOption option = (ConfigOption)iterator.next();
         Options current = (MutableOptions)this.delegate;

         try {
            current.retrieveOption(option);
         } catch (IllegalArgumentException e) {
         }

         // Copies the value and the priority from config into this builder's options, once for
         // each option that config lists.
         Object value = config.retrieveOption(option);
         ((MutableOptions)this.delegate).insertOption(option, config.getOptionPriority(option), value);
      }
   }

   public CaptureSettings build() {
      Object option = CaptureSettings.OPTION_KEY;
      HashSet surfaceSet = (HashSet)this.lock;
      // Fresh lists, so later changes to the builder's surfaces or callbacks don't reach the built
      // settings.
      ArrayList surfaces = new ArrayList(surfaceSet);
      Options optionsSnapshot = Options.from((MutableOptions)this.delegate);
      int templateType = this.pendingCount;
      ArrayList stageList = (ArrayList)this.stages;
      ArrayList callbacks = new ArrayList(stageList);
      boolean repeating = this.closed;
      Tags tags = Tags.EMPTY;
      // Tags are copied key by key into a new map for the same reason.
      ArrayMap map = new ArrayMap();
      Tags source = (MutableTags)this.options;
      Iterator iterator = source.tagMap.keySet().iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         map.put(key, source.tagMap.get(key));
      }

      tags = new Tags(map);
      CaptureResultInfo result = (CaptureResultInfo)this.closeCallback;
      return new CaptureSettings(surfaces, optionsSnapshot, templateType, callbacks, repeating, tags, result);
   }

   @Override
   public int getHeight() {
      synchronized(this.lock) {
         return ((ImageReaderSource)this.delegate).getHeight();
      }
   }

   @Override
   public int getWidth() {
      synchronized(this.lock) {
         return ((ImageReaderSource)this.delegate).getWidth();
      }
   }

   public void markForClose() {
      synchronized(this.lock) {
         // The flag is set and the source's listener cleared before the count is checked.
         this.closed = true;
         ((ImageReaderSource)this.delegate).clearOnImageAvailableListener();
         // Closes now only if the count is zero; for example, after two acquires the count is 2
         // and the wrapper stays open here.
         if (this.pendingCount == 0) {
            this.close();
         }
      }
   }

   @Override
   public int getMaxImages() {
      synchronized(this.lock) {
         return ((ImageReaderSource)this.delegate).getMaxImages();
      }
   }

   @Override
   public Surface getSurface() {
      synchronized(this.lock) {
         return ((ImageReaderSource)this.delegate).getSurface();
      }
   }

   @Override
   public CameraImage acquireNextImage() {
      synchronized(this.lock) {
         CameraImage image = ((ImageReaderSource)this.delegate).acquireNextImage();
         ForwardingImage result;
         if (image != null) {
            ++this.pendingCount;
            ForwardingImage wrapped = new SingleCloseImage(image);
            result = wrapped;
            wrapped.addOnImageCloseListener((ImageCloseHandler)this.closeCallback);
         } else {
            result = null;
         }

         return result;
      }
   }

   @Override
   public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
      synchronized(this.lock) {
         ((ImageReaderSource)this.delegate).setOnImageAvailableListener(new MultiCallback(1, this, listener), executor);
      }
   }
}
