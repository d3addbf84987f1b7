/*
 * Data binding for four small list item layouts, chosen by an integer variant: an image tile (0),
 * a weather forecast row (1), a letter tile (2) and an icon card (3). The (int, View) constructor
 * maps the inflated views into shared fields, whose meaning depends on the variant, and marks
 * everything dirty. setVariable stores the host, position or item, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the instance lock and pushes only
 * the changed values to the views. onClick sends a click to the host stored for the current
 * variant.
 */
package easy.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvolia.api.weather.model.Weather;
import com.ralvolia.core.theme.ThemeAttrs;
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import easy.launcher.allapps.view.LauncherAppsListFragment;
import easy.launcher.cpa.ui.EetCpaOfferActivity;
import easy.launcher.databinding.LottieBindingAdapters;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class CardBinding extends androidx.databinding.ViewDataBinding implements ClickAware, ClickHandler, ClickCallback {
    /**
     * Root container for variants 0, 2 and 3 (FrameLayout, ConstraintLayout and MaterialCardView
     * in that order); for variant 1 it holds the time TextView.
     */
    public View secondaryView;
    /**
     * Image view for variants 0, 2 and 3 and the summary TextView for variant 1. It is final, so
     * each constructor path must assign it exactly once.
     */
    public final View primaryView;
    /**
     * Pending-change bits, read and written only inside synchronized(this). For variants 0, 2 and
     * 3: 1 is host, 2 is position, 4 is item and 8 is full refresh. For variant 1: 1 is the
     * forecast item and 2 is full refresh. For example, after invalidateAll on variant 0 the value
     * is 8, and setting the item afterwards makes it 12.
     */
    public long dirtyFlags;
    /**
     * Selects the layout: 0 image, 1 forecast, 2 letter, 3 icon. Every method switches on it, and
     * 3 runs through each method's default branch.
     */
    public int layoutVariant;
    /**
     * Bound item (ImageItem, LetterItem or IconItem) for variants 0, 2 and 3; for variant 1 it
     * holds the LottieAnimationView.
     */
    public Object data;
    /**
     * Click host for variants 0, 2 and 3; for variant 1 it holds the precipitation TextView.
     */
    public Object host;
    /**
     * Bound Integer position for variants 0, 2 and 3; for variant 1 it holds the temperature
     * TextView.
     */
    public Object position;
    /**
     * ClickListener created in the constructor for variants 0, 2 and 3; for variant 1 it holds the
     * bound ForecastItem.
     */
    public Object payload;

    /**
     * Every branch does the same check: bindings are pending while any dirty bit is set. The read
     * is synchronized because setVariable and executeBindings change the bits under the same lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        switch (this.layoutVariant) {
            case 0: {
                boolean bl;
                synchronized (this) {
                    bl = this.dirtyFlags != 0L;
                }
                return bl;
            }
            case 1: {
                boolean bl;
                synchronized (this) {
                    bl = this.dirtyFlags != 0L;
                }
                return bl;
            }
            case 2: {
                boolean bl;
                synchronized (this) {
                    bl = this.dirtyFlags != 0L;
                }
                return bl;
            }
        }
        boolean bl;
        synchronized (this) {
            bl = this.dirtyFlags != 0L;
        }
        return bl;
    }

    /**
     * Sets only the variant and primaryView. Unlike the (int, View) constructor, it maps no other
     * views, creates no ClickListener and does not call invalidateAll.
     */
    public CardBinding(BindingComponent component, View root, ImageView imageView, int variant) {
        super(component, root, 0);
        this.layoutVariant = variant;
        this.primaryView = imageView;
    }

    /**
     * Replaces all pending bits with the variant's full-refresh bit (2 for variant 1, 8
     * otherwise), then requests a rebind so executeBindings redraws every view. Overwriting rather
     * than OR-ing loses nothing, because the masks used there (0xc and 3) already include the
     * full-refresh bit.
     */
    @Override
    public final void invalidateAll() {
        switch (this.layoutVariant) {
            case 0: {
                CardBinding cardBinding = this;
                synchronized (cardBinding) {
                    this.dirtyFlags = 8L;
                }
                this.requestRebind();
                return;
            }
            case 1: {
                CardBinding cardBinding = this;
                synchronized (cardBinding) {
                    this.dirtyFlags = 2L;
                }
                this.requestRebind();
                return;
            }
            case 2: {
                CardBinding cardBinding = this;
                synchronized (cardBinding) {
                    this.dirtyFlags = 8L;
                }
                this.requestRebind();
                return;
            }
        }
        CardBinding cardBinding = this;
        synchronized (cardBinding) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never marks anything dirty in any
     * variant.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (this.layoutVariant) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            case 2: {
                return false;
            }
        }
        return false;
    }

    /**
     * Stores a variable by id: 14 is host, 16 is position and 15 is the item, except in variant 1,
     * which accepts only 15 as its ForecastItem. Each accepted id ORs in its dirty bit, notifies
     * observers of that id and requests a rebind. The method returns true for an accepted id and
     * false for any other. A value of the wrong type fails the cast with ClassCastException before
     * anything is stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (this.layoutVariant) {
            case 0: {
                boolean bl = true;
                if (14 == variableId) {
                    this.host = (ActivityContract) variable;
                    CardBinding cardBinding = this;
                    synchronized (cardBinding) {
                        this.dirtyFlags |= 1L;
                    }
                    this.notifyPropertyChanged(14);
                    super.requestRebind();
                    return bl;
                }
                if (16 == variableId) {
                    this.position = (Integer) variable;
                    CardBinding cardBinding = this;
                    synchronized (cardBinding) {
                        this.dirtyFlags |= 2L;
                    }
                    this.notifyPropertyChanged(16);
                    super.requestRebind();
                    return bl;
                }
                // Any id other than 14, 15 or 16 is unknown here, so nothing is stored and no
                // rebind is requested.
                if (15 != variableId) return false;
                this.data = (ImageItem) variable;
                CardBinding cardBinding = this;
                synchronized (cardBinding) {
                    this.dirtyFlags |= 4L;
                }
                this.notifyPropertyChanged(15);
                super.requestRebind();
                return bl;
            }
            case 1: {
                boolean bl = true;
                if (15 != variableId) {
                    bl = false;
                    return bl;
                }
                boolean bl2 = bl;
                this.payload = (ForecastItem) variable;
                CardBinding cardBinding = this;
                synchronized (cardBinding) {
                    this.dirtyFlags |= 1L;
                }
                this.notifyPropertyChanged(15);
                super.requestRebind();
                return bl2;
            }
            case 2: {
                boolean bl = true;
                if (14 == variableId) {
                    this.host = (LetterClickHost) variable;
                    CardBinding cardBinding = this;
                    synchronized (cardBinding) {
                        this.dirtyFlags |= 1L;
                    }
                    this.notifyPropertyChanged(14);
                    super.requestRebind();
                    return bl;
                }
                if (16 == variableId) {
                    this.position = (Integer) variable;
                    CardBinding cardBinding = this;
                    synchronized (cardBinding) {
                        this.dirtyFlags |= 2L;
                    }
                    this.notifyPropertyChanged(16);
                    super.requestRebind();
                    return bl;
                }
                if (15 != variableId) return false;
                this.data = (LetterItem) variable;
                CardBinding cardBinding = this;
                synchronized (cardBinding) {
                    this.dirtyFlags |= 4L;
                }
                this.notifyPropertyChanged(15);
                super.requestRebind();
                return bl;
            }
        }
        boolean bl = true;
        if (14 == variableId) {
            this.host = (ItemClickListener) variable;
            CardBinding cardBinding = this;
            synchronized (cardBinding) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(14);
            super.requestRebind();
            return bl;
        }
        if (16 == variableId) {
            this.position = (Integer) variable;
            CardBinding cardBinding = this;
            synchronized (cardBinding) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(16);
            super.requestRebind();
            return bl;
        }
        if (15 != variableId) return false;
        this.data = (IconItem) variable;
        CardBinding cardBinding = this;
        synchronized (cardBinding) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
        return bl;
    }

    /**
     * Routes a click by variant. Variant 0 opens an image viewer on the host activity, variant 2
     * calls the fragment's onLetterClick, and the default branch passes the view, item and
     * position to the ItemClickListener. In variants 0 and 2 a missing host or item ends the click
     * silently; the default branch needs only the listener and forwards a null item as is.
     */
    @Override
    public void onClick(int viewId, View view) {
        switch (this.layoutVariant) {
            case 0: {
                ActivityContract activityContract = (ActivityContract)this.host;
                Integer itemPosition = (Integer)this.position;
                ImageItem imageItem = (ImageItem)this.data;
                if (activityContract == null) return;
                if (imageItem == null) return;
                itemPosition.intValue();
                // The host must be an EetCpaOfferActivity at run time or this cast fails; that
                // activity also receives the viewer holder below.
                EetCpaOfferActivity host = (EetCpaOfferActivity)activityContract;
                // The viewer is given a one-element list holding only this item's url.
                List imageList = CollectionsKt.listOf(imageItem.url);
                DelegatingCallback delegate = new DelegatingCallback(host, 0);
                ViewerConfig builder = new ViewerConfig(imageList, delegate);
                builder.enabled = true;
                // The clicked view is passed as the source image only when it is an ImageView;
                // otherwise the source stays null.
                builder.sourceImageView = view instanceof ImageView ? (ImageView)view : null;
                ImageViewerHolder holder = new ImageViewerHolder(27, false);
                com.stfalcon.imageviewer.viewer.dialog.a imageViewer = new com.stfalcon.imageviewer.viewer.dialog.a(host, builder);
                holder.viewer = imageViewer;
                if (!imageList.isEmpty()) {
                    imageViewer.c = true;
                    imageViewer.a.show();
                } else {
                    String tag = host.getString(ViewerStrings.library_name);
                    Log.w(tag, "Images list cannot be empty! Viewer ignored.");
                }
                // The activity keeps the holder of the most recently opened viewer, replacing any
                // earlier one.
                host.imageViewer = holder;
                return;
            }
            case 2: {
                LetterClickHost clickHost = (LetterClickHost)this.host;
                Integer itemPosition = (Integer)this.position;
                LetterItem letterItem = (LetterItem)this.data;
                if (clickHost == null) return;
                if (letterItem == null) return;
                itemPosition.intValue();
                ((LauncherAppsListFragment)clickHost).onLetterClick();
                return;
            }
        }
        ItemClickListener listener = (ItemClickListener)this.host;
        Integer itemPosition = (Integer)this.position;
        IconItem item = (IconItem)this.data;
        if (listener == null) return;
        listener.onItemClick(view, item, itemPosition);
    }

    /**
     * Takes and clears the dirty bits in one synchronized step, so changes made while binding stay
     * set for the next pass, then writes only what changed. In variants 0, 2 and 3 the mask 0xc is
     * non-zero for an item change (4) or a full refresh (8). The click listener is attached only
     * on a full refresh (8). Host or position changes alone update no view.
     */
    @Override
    public final void executeBindings() {
        switch (this.layoutVariant) {
            case 0: {
                long flags;
                synchronized (this) {
                    flags = this.dirtyFlags;
                    this.dirtyFlags = 0L;
                }
                ImageItem item = (ImageItem) this.data;
                long itemChanged = 0xcL & flags;
                // With a null item the url stays null and is passed to bindRemoteUri unchanged.
                String url = itemChanged != 0L && item != null ? item.url : null;
                if ((flags & 8L) != 0L) {
                    ((ShapeableImageView) primaryView).setOnClickListener((ClickListener) this.payload);
                }
                if (itemChanged != 0L) {
                    ImageViewBindingAdapters.bindRemoteUri((ShapeableImageView) primaryView, url, null, false, false, null);
                }
                return;
            }
            case 1: {
                long flags;
                synchronized (this) {
                    flags = this.dirtyFlags;
                    this.dirtyFlags = 0L;
                }
                ForecastItem item = (ForecastItem) this.payload;
                // Mask 3 covers a new ForecastItem (1) or a full refresh (2); with neither set,
                // the view updates below are skipped.
                long itemChanged = flags & 3L;
                String description;
                String animationName;
                int popVisibility;
                String timeText;
                String popText;
                String summaryText;
                String tempText;
                if (itemChanged != 0L) {
                    if (item != null) {
                        getRoot().getContext();
                        Double temp = item.forecast.getTemp();
                        // Appends a degree sign to the rounded value: a temp of 21.6 rounds to 22
                        // and shows as 22°, while a null temp shows as -°.
                        String tempFormat = "".concat("%s\u00b0");
                        String roundedTemp;
                        if (temp != null) {
                            roundedTemp = Integer.valueOf(MathKt.roundToInt(temp.doubleValue())).toString();
                        } else {
                            roundedTemp = null;
                        }
                        tempText = String.format(tempFormat, Arrays.copyOf(new Object[]{roundedTemp == null ? "-" : roundedTemp}, 1));
                        getRoot().getContext();
                        Number pop = item.forecast.getPop();
                        if (pop != null) {
                            // A zero or negative chance counts as missing. For example, 0.35
                            // becomes 35 and shows as 35%, while 0.0 leaves popText null, and the
                            // view is then hidden.
                            if (!(pop.doubleValue() > 0.0)) {
                                pop = null;
                            }
                            if (pop != null) {
                                String percent = Integer.valueOf(MathKt.roundToInt(pop.doubleValue() * 100.0)).toString();
                                popText = String.format("%s%%", Arrays.copyOf(new Object[]{percent == null ? "-" : percent}, 1));
                            } else {
                                popText = null;
                            }
                        } else {
                            popText = null;
                        }
                        getRoot().getContext();
                        // dt is in seconds and is multiplied by 1000 for Date; the item's own
                        // dateFormat produces the text.
                        timeText = item.dateFormat.format(new Date(1000 * item.forecast.getDt().longValue()));
                        getRoot().getContext();
                        // Only the first weather entry is used for the description, the animation
                        // name and the summary. An empty list gives an empty description and
                        // summary, and passes a null id and icon to fileNameFor.
                        Weather weather = CollectionsKt.firstOrNull(item.forecast.getWeather());
                        if (weather != null) {
                            description = weather.getDescription();
                        } else {
                            description = null;
                        }
                        // A missing description becomes an empty string here, so a present item
                        // never sets a null content description.
                        if (description == null) {
                            description = "";
                        }
                        getRoot().getContext();
                        Weather iconWeather = CollectionsKt.firstOrNull(item.forecast.getWeather());
                        Map animations = WeatherAnimations.animations;
                        animationName = WeatherAnimations.fileNameFor(iconWeather != null ? iconWeather.getId() : null,
                                iconWeather != null ? iconWeather.getIcon() : null);
                        getRoot().getContext();
                        Weather summaryWeather = CollectionsKt.firstOrNull(item.forecast.getWeather());
                        String summaryDescription;
                        String formatted;
                        if (summaryWeather != null && (summaryDescription = summaryWeather.getDescription()) != null) {
                            // The summary is the same first description passed through
                            // TextUtil.toDisplayText.
                            formatted = TextUtil.toDisplayText(summaryDescription);
                        } else {
                            formatted = null;
                        }
                        summaryText = formatted == null ? "" : formatted;
                    } else {
                        timeText = null;
                        popText = null;
                        description = null;
                        animationName = null;
                        summaryText = null;
                        tempText = null;
                    }
                    int popMissing;
                    if (popText == null) {
                        popMissing = 1;
                    } else {
                        popMissing = 0;
                    }
                    if (itemChanged != 0L) {
                        flags |= popMissing == 0 ? 4L : 8L;
                    }
                    // 8 is View.GONE
                    popVisibility = popMissing != 0 ? 8 : 0;
                } else {
                    // These values are never read, since the same mask 3 check below skips the
                    // view updates.
                    popText = null;
                    tempText = null;
                    timeText = null;
                    summaryText = null;
                    description = null;
                    animationName = null;
                    popVisibility = 0;
                }
                // The views sit in reused fields mapped by the constructor: primaryView is the
                // summary, data the animation, host the precipitation, position the temperature
                // and secondaryView the time.
                if ((flags & 3L) != 0L) {
                    TextBindings.setText((TextView) primaryView, summaryText);
                    LottieBindingAdapters.bindLottieFileName((LottieAnimationView) this.data, animationName);
                    TextBindings.setText((TextView) host, popText);
                    ((TextView) host).setVisibility(popVisibility);
                    TextBindings.setText((TextView) position, tempText);
                    TextBindings.setText((TextView) secondaryView, timeText);
                    // The content description is set only when the build SDK level reported by the
                    // binding library is at least 4.
                    if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                        ((LottieAnimationView) this.data).setContentDescription(description);
                    }
                }
                return;
            }
            case 2: {
                long flags;
                synchronized (this) {
                    flags = this.dirtyFlags;
                    this.dirtyFlags = 0L;
                }
                LetterItem item = (LetterItem) this.data;
                long itemChanged = 0xcL & flags;
                LetterDrawable drawable;
                // A new LetterDrawable is built on each item change or full refresh. It draws the
                // item's label in bold with the theme's on-surface-variant color, on a rectangle
                // filled with the surface-variant color.
                if (itemChanged != 0L && item != null) {
                    Context context = getRoot().getContext();
                    LetterDrawableBuilder builder = LetterDrawable.builder();
                    ThemeAttrs attrs = ThemeAttrs.INSTANCE;
                    builder.textColor = attrs.getColorOnSurfaceVariant(context);
                    builder.bold = true;
                    int colorSurfaceVariant = attrs.getColorSurfaceVariant(context);
                    String label = item.label;
                    builder.shape = new RectShape();
                    builder.color = colorSurfaceVariant;
                    builder.text = label;
                    drawable = new LetterDrawable(builder);
                } else {
                    drawable = null;
                }
                if (itemChanged != 0L) {
                    ((ShapeableImageView) primaryView).setImageDrawable(drawable);
                }
                // The ClickListener on the ConstraintLayout root is attached only on a full
                // refresh (bit 8), not on item changes.
                if ((flags & 8L) != 0L) {
                    ((ConstraintLayout) secondaryView).setOnClickListener((ClickListener) this.payload);
                }
                return;
            }
        }
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Variant 3: the icon is loaded from the item's iconRes through Drawables.getDrawable with
        // the root's context; a null item clears the image.
        IconItem item = (IconItem) this.data;
        long itemChanged = 0xcL & flags;
        Drawable drawable = itemChanged != 0L && item != null ? Drawables.getDrawable(getRoot().getContext(), item.iconRes) : null;
        if (itemChanged != 0L) {
            ((ImageView) primaryView).setImageDrawable(drawable);
        }
        if ((flags & 8L) != 0L) {
            ((MaterialCardView) secondaryView).setOnClickListener((ClickListener) this.payload);
        }
    }

    /**
     * Maps the inflated layout for the variant into the fields, clears the tags on the mapped
     * views, tags the root with this binding and calls invalidateAll so the first executeBindings
     * does a full refresh. The -1 written to dirtyFlags is overwritten by invalidateAll straight
     * after. Variant 1 creates no ClickListener; variants 0, 2 and 3 each create one with a
     * different last argument.
     */
    public CardBinding(int variant, View root) {
        super(null, root, 0);
        this.layoutVariant = variant;
        switch (variant) {
            case 1: {
                // Forecast layout with six bound views: index 0 is the root ConstraintLayout, 1
                // the animation, 2 the time, 3 the summary, 4 the precipitation and 5 the
                // temperature.
                Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, null);
                TextView summaryView = (TextView)bindings[3];
                LottieAnimationView lottieAnimationView = (LottieAnimationView)bindings[1];
                TextView textView = (TextView)bindings[4];
                TextView textView2 = (TextView)bindings[5];
                TextView textView3 = (TextView)bindings[2];
                this.layoutVariant = 1;
                this.primaryView = summaryView;
                this.data = lottieAnimationView;
                this.host = textView;
                this.position = textView2;
                this.secondaryView = textView3;
                this.dirtyFlags = -1L;
                ((TextView)this.primaryView).setTag(null);
                ((LottieAnimationView)this.data).setTag(null);
                ((ConstraintLayout)bindings[0]).setTag(null);
                ((TextView)this.host).setTag(null);
                ((TextView)this.position).setTag(null);
                ((TextView)this.secondaryView).setTag(null);
                this.setRootTag(root);
                this.invalidateAll();
                return;
            }
            case 2: {
                // Letter layout: index 0 is the ConstraintLayout root and index 1 the image.
                Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null);
                ShapeableImageView imageView = (ShapeableImageView)bindings[1];
                this.primaryView = imageView;
                this.dirtyFlags = -1L;
                imageView.setTag(null);
                this.secondaryView = (ConstraintLayout)bindings[0];
                this.secondaryView.setTag(null);
                this.setRootTag(root);
                this.payload = new ClickListener(this, 1, 1);
                this.invalidateAll();
                return;
            }
            case 3: {
                // Icon layout: index 0 is the MaterialCardView root and index 1 the image.
                Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null);
                ImageView imageView = (ImageView)bindings[1];
                this.primaryView = imageView;
                this.dirtyFlags = -1L;
                imageView.setTag(null);
                this.secondaryView = (MaterialCardView)bindings[0];
                this.secondaryView.setTag(null);
                this.setRootTag(root);
                this.payload = new ClickListener(this, 1, 2);
                this.invalidateAll();
                return;
            }
        }
        // every other variant binds the layout of variant 0
        this.layoutVariant = 0;
        // Image layout: index 0 is the FrameLayout root and index 1 the ShapeableImageView.
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null);
        ShapeableImageView imageView = (ShapeableImageView)bindings[1];
        this.primaryView = imageView;
        this.dirtyFlags = -1L;
        imageView.setTag(null);
        this.secondaryView = (FrameLayout)bindings[0];
        this.secondaryView.setTag(null);
        this.setRootTag(root);
        this.payload = new ClickListener(this, 1, 0);
        this.invalidateAll();
    }
}
