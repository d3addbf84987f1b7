/*
 * Maps layout ids to their binding classes for data binding. getDataBinder matches the layout id
 * and, for most layouts, checks the root's tag before building the binding, throwing
 * IllegalArgumentException when the tag differs. getLayoutId goes the other way, from a tag to a
 * layout id. The multi-view overload and convertBrIdToString always return null.
 * collectDependencies adds the library's base adapters mapper.
 */
package easy.launcher;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/** The app's layout to binding table, read by DataBindingUtil. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layouts are tested in this order, and the first match returns.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // activity_welcome is tested first here but last in getLayoutId. Since layout ids and tags
        // are all distinct, the order affects only how many tests run.
        if (layoutId == R.layout.activity_welcome) {
            // The tag must name this layout with the _0 suffix. A root with any other tag, or
            // none, throws instead of being bound to the wrong class.
            if ("layout/activity_welcome_0".equals(view.getTag())) {
                return new WelcomeBinding(bindingComponent, view);
            }
            // The message shows the tag that was received, null included, which tells a wrong
            // layout apart from an untagged view.
            throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.feature_search2_item_text) {
            if ("layout/feature_search2_item_text_0".equals(view.getTag())) {
                return new SearchTextItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feature_search2_item_text is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.feature_search2_activity_search) {
            if ("layout/feature_search2_activity_search_0".equals(view.getTag())) {
                return new SearchViewsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feature_search2_activity_search is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.feature_search2_item_action_card) {
            if ("layout/feature_search2_item_action_card_0".equals(view.getTag())) {
                return new ActionCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feature_search2_item_action_card is invalid. Received: " + view.getTag());
        }
        // feature_search2_item_text, section_title_large and news_section_chip all get
        // SearchTextItemBinding, so that class has to work with each of these layouts' views.
        if (layoutId == R.layout.feature_search2_item_section_title_large) {
            if ("layout/feature_search2_item_section_title_large_0".equals(view.getTag())) {
                return new SearchTextItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feature_search2_item_section_title_large is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.feature_search2_item_news_section_chip) {
            if ("layout/feature_search2_item_news_section_chip_0".equals(view.getTag())) {
                return new SearchTextItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feature_search2_item_news_section_chip is invalid. Received: " + view.getTag());
        }
        // The two sponsored links row layouts bind to different holders: LinearHolder for the
        // plain row and GridHolder for the alt one.
        if (layoutId == R.layout.feature_search2_item_sponsored_links_row) {
            if ("layout/feature_search2_item_sponsored_links_row_0".equals(view.getTag())) {
                return new LinearHolder(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feature_search2_item_sponsored_links_row is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.feature_search2_item_sponsored_links_row_alt) {
            if ("layout/feature_search2_item_sponsored_links_row_alt_0".equals(view.getTag())) {
                return new GridHolder(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feature_search2_item_sponsored_links_row_alt is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.feature_search2_item_trending_searches) {
            if ("layout/feature_search2_item_trending_searches_0".equals(view.getTag())) {
                return new TrendingContainerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feature_search2_item_trending_searches is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.feature_search2_item_suggest) {
            if ("layout/feature_search2_item_suggest_0".equals(view.getTag())) {
                return new SuggestItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feature_search2_item_suggest is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.sponsored_post) {
            if ("layout/sponsored_post_0".equals(view.getTag())) {
                return new SponsoredPostBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for sponsored_post is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.feature_search2_activity_search_alt) {
            if ("layout/feature_search2_activity_search_alt_0".equals(view.getTag())) {
                return new ActivitySearchAltBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feature_search2_activity_search_alt is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.activity_web_view) {
            if ("layout/activity_web_view_0".equals(view.getTag())) {
                return new ActivityWebViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + view.getTag());
        }
        // This layout, the category layout and the row layouts below are bound without a tag
        // check, so any view passed with these ids is bound. The offer binding gets no binding
        // component, and its views are looked up by id here.
        if (layoutId == R.layout.activity_eet_cpa_offer) {
            return new CpaOfferItemBinding(null, view, view.findViewById(R.id.appbar), view.findViewById(R.id.progress_bar),
                    view.findViewById(R.id.recycler_view), view.findViewById(R.id.toolbar), view.findViewById(R.id.title));
        }
        // CpaCategoryBinding finds its own views in its constructor.
        if (layoutId == R.layout.layout_eet_cpa_category) {
            return new CpaCategoryBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_eet_cpa_explore_item) {
            if ("layout/layout_eet_cpa_explore_item_0".equals(view.getTag())) {
                return new ExploreOfferBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_eet_cpa_explore_item is invalid. Received: " + view.getTag());
        }
        // Every offer page and explore row layout shares CpaRowBinding, which chooses what to draw
        // from the bound row's type at bind time.
        if (layoutId == R.layout.activity_eet_cpa_offer_item_title || layoutId == R.layout.activity_eet_cpa_offer_item_hero_image
                || layoutId == R.layout.cpa_offer_item_text || layoutId == R.layout.cpa_offer_item_image
                || layoutId == R.layout.cpa_offer_item_button || layoutId == R.layout.layout_eet_cpa_explore_carousel
                || layoutId == R.layout.layout_eet_cpa_explore_categories
                || layoutId == R.layout.layout_eet_cpa_explore_large_cpa_offer || layoutId == R.layout.layout_eet_cpa_carousel_item
                || layoutId == R.layout.layout_eet_cpa_category_item || layoutId == R.layout.layout_space_item) {
            return new CpaRowBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_weather_main_current) {
            if ("layout/activity_weather_main_current_0".equals(view.getTag())) {
                return new WeatherCurrentItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_current is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.activity_weather_main_daily_item) {
            if ("layout/activity_weather_main_daily_item_0".equals(view.getTag())) {
                // DailyWeatherItemBinding clears this tag in its constructor, so the check has to
                // come before construction, as it does here.
                return new DailyWeatherItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_daily_item is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.activity_weather_main_radar) {
            if ("layout/activity_weather_main_radar_0".equals(view.getTag())) {
                return new IntentListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_main_radar is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.activity_weather_map_layer_item) {
            if ("layout/activity_weather_map_layer_item_0".equals(view.getTag())) {
                return new MapLayerItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_weather_map_layer_item is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.all_apps_container) {
            // The layout is a merge: the view is its first child, inflated into AllAppsContainerView.
            return new AllAppsLayoutBinding(null, view, view.findViewById(R.id.all_apps_app_bar), view.findViewById(R.id.all_apps_close),
                    view.findViewById(R.id.all_apps_toolbar), view.findViewById(R.id.launcher_apps_fragment_view));
        }
        if (layoutId == R.layout.weather_card) {
            if ("layout/weather_card_0".equals(view.getTag())) {
                // WeatherCardBinding and ExploreOfferBinding take only the view, so the binding
                // component is not passed to them.
                return new WeatherCardBinding(view);
            }
            throw new IllegalArgumentException("The tag for weather_card is invalid. Received: " + view.getTag());
        }
        // No layout matched, so the call returns null and another mapper from collectDependencies
        // may be asked.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Bindings built from several root views get null for every layout id.
        return null;
    }

    /**
     * Reverse lookup from a root tag to its layout id, used when a view that is already inflated
     * is bound. The CPA and all-apps layouts, which are bound without a tag check, have no entry
     * here, so they resolve only by layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/feature_search2_item_text_0".equals(tag)) {
            return R.layout.feature_search2_item_text;
        }
        if ("layout/feature_search2_activity_search_0".equals(tag)) {
            return R.layout.feature_search2_activity_search;
        }
        if ("layout/feature_search2_item_action_card_0".equals(tag)) {
            return R.layout.feature_search2_item_action_card;
        }
        if ("layout/feature_search2_item_section_title_large_0".equals(tag)) {
            return R.layout.feature_search2_item_section_title_large;
        }
        if ("layout/feature_search2_item_news_section_chip_0".equals(tag)) {
            return R.layout.feature_search2_item_news_section_chip;
        }
        if ("layout/feature_search2_item_sponsored_links_row_0".equals(tag)) {
            return R.layout.feature_search2_item_sponsored_links_row;
        }
        if ("layout/feature_search2_item_sponsored_links_row_alt_0".equals(tag)) {
            return R.layout.feature_search2_item_sponsored_links_row_alt;
        }
        if ("layout/feature_search2_item_trending_searches_0".equals(tag)) {
            return R.layout.feature_search2_item_trending_searches;
        }
        if ("layout/feature_search2_item_suggest_0".equals(tag)) {
            return R.layout.feature_search2_item_suggest;
        }
        if ("layout/sponsored_post_0".equals(tag)) {
            return R.layout.sponsored_post;
        }
        if ("layout/feature_search2_activity_search_alt_0".equals(tag)) {
            return R.layout.feature_search2_activity_search_alt;
        }
        if ("layout/activity_web_view_0".equals(tag)) {
            return R.layout.activity_web_view;
        }
        if ("layout/activity_weather_main_current_0".equals(tag)) {
            return R.layout.activity_weather_main_current;
        }
        if ("layout/activity_weather_main_daily_item_0".equals(tag)) {
            return R.layout.activity_weather_main_daily_item;
        }
        if ("layout/activity_weather_main_radar_0".equals(tag)) {
            return R.layout.activity_weather_main_radar;
        }
        if ("layout/activity_weather_map_layer_item_0".equals(tag)) {
            return R.layout.activity_weather_map_layer_item;
        }
        if ("layout/weather_card_0".equals(tag)) {
            return R.layout.weather_card;
        }
        // activity_welcome is tested last. For example, "layout/weather_card_0" returns at the
        // weather_card test before reaching it, and an unmatched tag, such as null, gives 0.
        return "layout/activity_welcome_0".equals(tag) ? R.layout.activity_welcome : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No variable names are provided; every id gives null.
        return null;
    }

    /**
     * The merged mapper also consults the mappers listed here, and each of them can answer the
     * layouts this one returns null for.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
