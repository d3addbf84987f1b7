/*
 * Builds and starts spotlight tours over the launcher's root view. Each entry point configures a
 * SpotlightBuilder with the same colour, duration and root, adds one transition per highlighted
 * view, and starts the tour. A click on the spotlight overlay is handed to the tour. The main tour
 * and the all-apps tour each run once: a boolean in the "spotlight" shared preferences is written
 * before the tour starts. Both record the tour they start in activeSpotlight, and
 * showSpotlightTour stops the stored tour before doing anything else.
 */
package easy.launcher;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolia.core.theme.ThemeAttrs;

import easy.launcher.allapps.view.AllAppsContainerView;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/**
 * Controller class for initializing and managing spotlight tour animations in the launcher activity.
 *
 * <p>This class encapsulates the logic for configuring and running spotlight effects
 * that guide users through key UI elements on the home screen.
 *
 * @see Launcher
 * @see SpotlightTour
 */
public final class SpotlightController {

    /**
     * Holds the tour last started by showSpotlightTour or showAllAppsSpotlight.
     * showSingleSpotlight returns its tour instead of storing it here.
     */
    public SpotlightTour activeSpotlight;

    public final Launcher launcher;
    public final LauncherBinding binding;

    public final int highlightColor;
    public final long animDuration;
    public final float cornerRadius;

    /**
     * Creates a new {@code SpotlightController} instance.
     *
     * @param launcher             The parent {@link Launcher} activity.
     * @param binding              The view binding containing references to the UI components.
     */
    public SpotlightController(Launcher launcher, LauncherBinding binding) {
        this.launcher = launcher;
        this.binding = binding;

        // Alpha (int)(255 * 0.63f) = 160, which is about 63% opacity over the theme's secondary
        // colour.
        this.highlightColor = ColorTools.withAlpha(ThemeAttrs.INSTANCE.getColorSecondary(launcher), (int) (255 * 0.63f));
        // The platform's short animation time is used as the duration for every tour built here.
        this.animDuration = launcher.getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.cornerRadius = launcher.getResources().getDimensionPixelSize(LauncherResources.widget_corner_radius);
    }

    /**
     * Builds one step that moves the spotlight onto view with the given shape spec and a Radius of
     * 80. onComplete is registered as the step's listener through a ConvertingFunction0 wrapper.
     */
    public static TourTransition buildSpotlightAnimation(View view, SpotlightView spotlight, SizeSpec size, Function0 onComplete) {
        TransitionBuilder transitionBuilder = new TransitionBuilder();
        transitionBuilder.setTarget(view);
        transitionBuilder.spotlight = spotlight;
        transitionBuilder.shape = size;
        transitionBuilder.radius = new Radius(80.0F);
        TransitionListeners.setListener(transitionBuilder, new ConvertingFunction0(onComplete, 3));
        return transitionBuilder.build();
    }

    public final void showSpotlightTour(TourAction onComplete) {
        SpotlightTour previous = this.activeSpotlight;
        if (previous != null) {
            previous.stop();
        }

        // A stored true means the tour was already shown, so onComplete runs at once and nothing
        // is built.
        if (launcher.getSharedPreferences("spotlight", 0).getBoolean("launcher", false)) {
            onComplete.invoke();
        } else {
            // The flag is saved before the tour is built or started, so a tour interrupted midway
            // is not offered again.
            launcher.getSharedPreferences("spotlight", 0).edit().putBoolean("launcher", true).apply();

            TourTransition[] transitions = new TourTransition[5];
            SpotlightView spotlightView = new SpotlightView(launcher);
            ShowTourListener tourListener = new ShowTourListener(this, spotlightView, onComplete, 0);
            SpotlightBuilder builder = new SpotlightBuilder(launcher);
            builder.highlightColor = this.highlightColor;
            builder.duration = this.animDuration;
            builder.root = (ViewGroup) binding.getRoot();
            SpotlightCircle circle = new SpotlightCircle(0.0F, 4);
            TourStepListener stepListener = new TourStepListener(this, spotlightView);

            // Intro step starting from the top-left corner
            TransitionBuilder introBuilder = new TransitionBuilder();
            introBuilder.origin = new PointF(0.0F, 0.0F);
            introBuilder.spotlight = spotlightView;
            introBuilder.shape = circle;
            TransitionListeners.setListener(introBuilder, new ConvertingFunction0(stepListener, 4));
            transitions[0] = introBuilder.build();

            View homeView = binding.searchBar;
            // Sizes are read at call time, so the views must already be laid out. A view with zero
            // size produces a zero-sized highlight. The third value here is half the height, while
            // the later steps pass the widget corner radius.
            float homeHeight = homeView.getHeight();
            float homeWidth = homeView.getWidth();
            transitions[1] = buildSpotlightAnimation(homeView, spotlightView,
                    new SizeSpec(homeHeight, homeWidth, homeHeight / 2.0F),
                    new ActionInvoker(this, 3, spotlightView, homeView));

            HomeTourViews tourViews = binding.tourViews;
            View firstView = tourViews.firstView;
            float firstHeight = firstView.getHeight();
            float firstWidth = firstView.getWidth();
            transitions[2] = buildSpotlightAnimation(firstView, spotlightView,
                    new SizeSpec(firstHeight, firstWidth, firstHeight / 2.0F),
                    new ActionInvoker(this, 4, spotlightView, firstView));

            View thirdView = tourViews.thirdView;
            float thirdHeight = thirdView.getHeight();
            float thirdWidth = thirdView.getWidth();
            transitions[3] = buildSpotlightAnimation(thirdView, spotlightView,
                    new SizeSpec(thirdHeight, thirdWidth, cornerRadius),
                    new ActionInvoker(this, 5, spotlightView, thirdView));

            View allApps = tourViews.appDrawer.getAllApps();
            float allAppsHeight = allApps.getHeight();
            float allAppsWidth = allApps.getWidth();
            transitions[4] = buildSpotlightAnimation(allApps, spotlightView,
                    new SizeSpec(allAppsHeight, allAppsWidth, cornerRadius),
                    new ActionInvoker(this, 6, spotlightView, allApps));

            // Steps run in array order: the intro from the top-left, the search bar, the first
            // tour view, the third tour view, then the app drawer's all-apps view.
            builder.transitions = Arrays.copyOf(transitions, 5);
            builder.onCompleteListener = new TourCallback(tourListener);
            SpotlightTour spotlightTour = builder.create();
            spotlightView.setOnClickListener(new TourClickListener(spotlightTour, 2));
            spotlightTour.start();

            // Assigned only after start, so activeSpotlight still refers to the previous tour
            // while this one is being built.
            this.activeSpotlight = spotlightTour;
        }
    }

    /**
     * Runs the all-apps tour the first time the list is opened: the lookup at the list's side
     * (ActionInvoker 1), then the button back home (ActionInvoker 2). The "all_apps" flag keeps it
     * from showing again.
     */
    public final void showAllAppsSpotlight(AllAppsContainerView container, View searchView) {
        // Same once-only rule as the main tour, under the "all_apps" key. Here there is no
        // callback to run when the tour is skipped.
        if (launcher.getSharedPreferences("spotlight", 0).getBoolean("all_apps", false)) return;
        launcher.getSharedPreferences("spotlight", 0).edit().putBoolean("all_apps", true).apply();
        SpotlightView spotlightView = new SpotlightView(launcher);
        SpotlightBuilder builder = new SpotlightBuilder(launcher);
        builder.highlightColor = this.highlightColor;
        builder.duration = this.animDuration;
        builder.root = (ViewGroup) binding.getRoot();
        View close = container.getAllAppsClose();
        builder.transitions = new TourTransition[] {
                buildSpotlightAnimation(searchView, spotlightView,
                        new SizeSpec(searchView.getHeight(), searchView.getWidth(), cornerRadius),
                        new ActionInvoker(spotlightView, 1, searchView, this)),
                buildSpotlightAnimation(close, spotlightView,
                        new SizeSpec(close.getHeight(), close.getWidth(), close.getHeight() / 2.0F),
                        new ActionInvoker(spotlightView, 2, container, this)),
        };
        // The completion listener receives an empty action, so nothing beyond ShowTourListener's
        // own work follows this tour.
        builder.onCompleteListener = new TourCallback(new ShowTourListener(this, spotlightView, () -> { }, 0));
        SpotlightTour spotlightTour = builder.create();
        spotlightView.setOnClickListener(new TourClickListener(spotlightTour, 2));
        spotlightTour.start();
        this.activeSpotlight = spotlightTour;
    }

    /**
     * Runs a one-step tour on an overlay supplied by the caller, with an intro transition from the
     * top-left. onDismiss becomes the completion listener, and the returned tour is not stored, so
     * the caller is responsible for stopping it.
     */
    public final SpotlightTour showSingleSpotlight(SpotlightView spotlightView, Function0 onDismiss) {
        SpotlightBuilder spotlightBuilder = new SpotlightBuilder(launcher);
        spotlightBuilder.highlightColor = highlightColor;
        spotlightBuilder.duration = animDuration;
        spotlightBuilder.root = (ViewGroup) binding.getRoot();
        SpotlightCircle circle = new SpotlightCircle(0.0F, 4);
        TourStepListener stepListener = new TourStepListener(spotlightView, this, 0);
        TourTransition[] transitions = new TourTransition[1];
        TransitionBuilder transitionBuilder = new TransitionBuilder();
        transitionBuilder.origin = new PointF(0.0F, 0.0F);
        transitionBuilder.spotlight = spotlightView;
        transitionBuilder.shape = circle;
        TransitionListeners.setListener(transitionBuilder, new ConvertingFunction0(stepListener, 4));
        transitions[0] = transitionBuilder.build();
        spotlightBuilder.transitions = Arrays.copyOf(transitions, 1);
        spotlightBuilder.onCompleteListener = new SingleTourCallback(onDismiss);
        SpotlightTour spotlightTour = spotlightBuilder.create();
        // Clicks use TourClickListener kind 0 here, where the multi-step tours pass 2.
        spotlightView.setOnClickListener(new TourClickListener(spotlightTour, 0));
        spotlightTour.start();
        return spotlightTour;
    }
}
