/*
 * Fills a lazy list with the home feed sections in a fixed order: weather, photo of the day,
 * sponsored posts, offers and headlines. Each section reads the UI model again from the shared
 * home state and is added only when its result is non-null. List sections also need data from a
 * success or loading state. Items get fixed keys or keys built from a prefix and a chunk index,
 * and ad slots from the host sit after or between content groups. Click callbacks are built from
 * the content host, the view model, the repository and the sponsored state.
 */
package easy.launcher.workspace;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay;
import com.ralvolia.core.search.data.model.SponsoredPost;

import easy.launcher.LauncherModuleBlock;
import easy.launcher.AdContent;
import easy.launcher.AdSlotContent;
import easy.launcher.ResultState;
import easy.launcher.ClickableAction;
import easy.launcher.ComposableBridge;
import easy.launcher.DefaultImage;
import easy.launcher.HeadlineSection;
import easy.launcher.ItemContent;
import easy.launcher.LoadingState;
import easy.launcher.NegativeOneUiModel;
import easy.launcher.NewsArticle2;
import easy.launcher.PhotoClickHandler;
import easy.launcher.ResourceStrings;
import easy.launcher.StringFormatter;
import easy.launcher.SuccessState;
import easy.launcher.data.potd.PotdRepository;
import easy.launcher.workspace.viewmodel.WorkspaceViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class WorkspaceContentBuilder implements Function1 {
    /**
     * Holds a NegativeOneUiModel. getValue is called anew before each section rather than once, so
     * each section uses whatever value is current when it is reached.
     */
    public final MutableState $homeState;
    /**
     * Passed only to AdContent and AdSlotContent, so every ad slot in the list is drawn through
     * this host.
     */
    public final NegativeOne $host;
    /**
     * Passed to every click callback except the weather item's second callback and the photo
     * callbacks.
     */
    public final NegativeOne $contentHost;
    public final WorkspaceViewModel $viewModel;
    /**
     * Used only to build the click callback shared by the featured photo and the photo rows.
     */
    public final PotdRepository potdRepository;
    /**
     * Handed to the PhotoClickHandler that every photo item shares.
     */
    public final MutableState $sponsoredState;

    public WorkspaceContentBuilder(MutableState mutableStateHolder, NegativeOne negativeOne, NegativeOne negativeOne2, WorkspaceViewModel workspaceViewModel, PotdRepository potdRepository2, MutableState mutableStateHolder2) {
        this.$homeState = mutableStateHolder;
        this.$host = negativeOne;
        this.$contentHost = negativeOne2;
        this.$viewModel = workspaceViewModel;
        this.potdRepository = potdRepository2;
        this.$sponsoredState = mutableStateHolder2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Items are added directly to this scope in call order, so the order of the blocks below
        // is the on-screen order of the feed.
        LazyListScope dVar = (LazyListScope) obj;
        int stability = NegativeOne.$stable;
        State homeState = this.$homeState;
        ResultState weather = ((NegativeOneUiModel) homeState.getValue()).weather;
        NegativeOne contentHost = this.$contentHost;
        NegativeOne host = this.$host;
        // Weather is added whenever the result is non-null, even when it carries no usable value.
        // Any other state, or null data, falls back to DefaultImage.forestOne, so the card always
        // gets an image.
        if (weather != null) {
            Object fallbackImage = DefaultImage.forestOne;
            Object weatherValue;
            if (weather instanceof SuccessState) {
                weatherValue = ((SuccessState) weather).data;
            } else if (weather instanceof LoadingState) {
                weatherValue = ((LoadingState) weather).data;
            } else {
                weatherValue = null;
            }
            DefaultImage defaultImage = (DefaultImage) (weatherValue != null ? weatherValue : fallbackImage);
            // The weather card's two callbacks come from the content host and the view model. It
            // is followed at once by its own ad slot under key weather_ad_0.
            ComposableBridge.item(dVar, "weather", androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1858542235, true, new ItemContent(defaultImage, 6, new NegativeOne$NegativeOneContent$4$1$1$1$1(contentHost), new NegativeOne$NegativeOneContent$4$1$1$1$2(this.$viewModel))));
            ComposableBridge.item(dVar, "weather_ad_0", androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(272116548, true, new AdContent(host, 6)));
        }
        ResultState potd = ((NegativeOneUiModel) homeState.getValue()).potd;
        if (potd != null) {
            // Data is read from success and loading states alike, so a loading state that still
            // carries a list renders the same as success. Any other state yields null and skips
            // the whole section.
            List list = (List) (potd instanceof SuccessState ? ((SuccessState) potd).data : potd instanceof LoadingState ? ((LoadingState) potd).data : null);
            if (list != null) {
                // Keep only the first photo for each start date
                HashSet<Object> startDates = new HashSet<>();
                ArrayList<Object> distinctPhotos = new ArrayList<>();
                for (Object item : (Iterable) list) {
                    // HashSet.add returns false for a date already seen. For start dates [A, B, A,
                    // C], the photos kept are the first A, then B and C, in list order.
                    if (startDates.add(((PhotoOfTheDay) item).getStartDate())) {
                        distinctPhotos.add(item);
                    }
                }
                // Only an empty input list can leave this empty. Nulling it skips the title,
                // featured item, rows and ad together.
                if (distinctPhotos.isEmpty()) {
                    distinctPhotos = null;
                }
                if (distinctPhotos != null) {
                    // The first distinct photo becomes the featured item and the rest are laid out
                    // in rows of three. For example, 8 distinct photos give one featured photo
                    // plus 7 others, chunked into rows of 3, 3 and 1, with keys built from row
                    // indexes 0, 1 and 2.
                    PhotoOfTheDay photoOfTheDay = (PhotoOfTheDay) CollectionsKt.first(distinctPhotos);
                    List drop = CollectionsKt.drop(distinctPhotos, 1);
                    // One callback instance and one click handler are built once and shared by the
                    // featured item and every row.
                    NegativeOne$NegativeOneContent$4$1$1$4$1 negativeOne$NegativeOneContent$4$1$1$4$1 = new NegativeOne$NegativeOneContent$4$1$1$4$1(this.potdRepository);
                    PhotoClickHandler photoClickHandler = new PhotoClickHandler(8, this.$sponsoredState);
                    ComposableBridge.item(dVar, "potd_title", ResourceStrings.photoOfTheDay);
                    ComposableBridge.item(dVar, "potd_featured", androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(392511778, true, new ItemContent(photoOfTheDay, 4, negativeOne$NegativeOneContent$4$1$1$4$1, photoClickHandler)));
                    int i = 0;
                    for (Object obj2 : CollectionsKt.chunked((Iterable) drop, 3)) {
                        int nextIndex = i + 1;
                        // Guards against the counter wrapping negative past Integer.MAX_VALUE.
                        // Since it counts up from 0 once per row, list-sized inputs never reach
                        // it.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        ComposableBridge.item(dVar, StringFormatter.withPrefix(i, "potd_row_"), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1768855460, true, new ItemContent((List) obj2, 5, negativeOne$NegativeOneContent$4$1$1$4$1, photoClickHandler)));
                        i = nextIndex;
                    }
                    // A single ad follows all photo rows, however many rows there are.
                    ComposableBridge.item(dVar, "potd_ad_0", androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1341001507, true, new AdContent(host, 4)));
                }
            }
        }
        ResultState spoco = ((NegativeOneUiModel) homeState.getValue()).spoco;
        if (spoco != null) {
            List list2 = (List) (spoco instanceof SuccessState ? ((SuccessState) spoco).data : spoco instanceof LoadingState ? ((LoadingState) spoco).data : null);
            if (list2 != null) {
                // Only posts that have a scaled image are shown
                ArrayList<Object> ootb = new ArrayList<>();
                for (Object item : (Iterable) list2) {
                    // A post is dropped when its scaled image string has length zero.
                    if (((SponsoredPost) item).getImageScaled().length() > 0) {
                        ootb.add(item);
                    }
                }
                if (ootb.isEmpty()) {
                    ootb = null;
                }
                if (ootb != null) {
                    // The first callback goes to each rendered post. The second is shared by the
                    // title and the trailing button, which pass it to ClickableAction with 2 and
                    // 3.
                    NegativeOne$NegativeOneContent$4$1$1$7$1 negativeOne$NegativeOneContent$4$1$1$7$1 = new NegativeOne$NegativeOneContent$4$1$1$7$1(contentHost);
                    NegativeOne$NegativeOneContent$4$1$1$7$2 negativeOne$NegativeOneContent$4$1$1$7$2 = new NegativeOne$NegativeOneContent$4$1$1$7$2(contentHost);
                    ComposableBridge.item(dVar, "spoco_title", androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1956360357, true, new ClickableAction(negativeOne$NegativeOneContent$4$1$1$7$2, 2)));
                    // At most 10 posts are shown, in groups of 6. For example, 14 eligible posts
                    // are cut to the first 10 and split into chunks of 6 and 4.
                    List chunked = CollectionsKt.chunked((Iterable) CollectionsKt.take(ootb, 10), 6);
                    int index = 0;
                    for (Object chunk : chunked) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        List list3 = (List) chunk;
                        // A new LauncherModuleBlock is made for each chunk and paired with that
                        // chunk in the key lambda passed to items.
                        LauncherModuleBlock launcherModuleBlock = new LauncherModuleBlock(26);
                        NegativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$1 negativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$1 = NegativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$1.INSTANCE;
                        int size = list3.size();
                        NegativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$2 negativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$2 = new NegativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$2(launcherModuleBlock, list3);
                        NegativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$3 negativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$3 = new NegativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$3(negativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$1, list3);
                        androidx.compose.runtime.internal.ComposableLambda itemContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, new NegativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$4(list3, negativeOne$NegativeOneContent$4$1$1$7$1));
                        LazyListScope listBuilder = dVar;
                        // LazyListScope.items takes a count, a key function, a content-type
                        // function and an item content function. So this adds one lazy item per
                        // post in the chunk, rendered with that chunk's list and the post
                        // callback.
                        listBuilder.items(size, negativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$2, negativeOne$appendSpocoItems$lambda$43$lambda$42$$inlined$items$default$3, (Function4) itemContent);
                        // An ad slot goes between chunks, not after the last one
                        if (index < chunked.size() - 1) {
                            ComposableBridge.item(listBuilder, StringFormatter.withPrefix(index, "spoco_ad_"), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2079443261, true, new AdSlotContent(host, index, 3)));
                        }
                        index = nextIndex;
                    }
                    // The button is added once after all chunks and uses the same callback as the
                    // title.
                    ComposableBridge.item(dVar, "spoco_button", androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1923922748, true, new ClickableAction(negativeOne$NegativeOneContent$4$1$1$7$2, 3)));
                }
            }
        }
        ResultState cpaOffers = ((NegativeOneUiModel) homeState.getValue()).cpaOffers;
        // Offers are not filtered. Any non-null list, even an empty one, adds the games title,
        // games card, offers ad, cash title and offers card, in that order.
        if (cpaOffers != null) {
            List list4 = (List) (cpaOffers instanceof SuccessState ? ((SuccessState) cpaOffers).data : cpaOffers instanceof LoadingState ? ((LoadingState) cpaOffers).data : null);
            if (list4 != null) {
                NegativeOne$NegativeOneContent$4$1$1$8$1 negativeOne$NegativeOneContent$4$1$1$8$1 = new NegativeOne$NegativeOneContent$4$1$1$8$1(contentHost);
                NegativeOne$NegativeOneContent$4$1$1$8$2 negativeOne$NegativeOneContent$4$1$1$8$2 = new NegativeOne$NegativeOneContent$4$1$1$8$2(contentHost);
                ComposableBridge.item(dVar, "games_entry_title", ResourceStrings.gamesRewards);
                ComposableBridge.item(dVar, "games_entry_card", androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-597565566, true, new AdContent(host, 0)));
                ComposableBridge.item(dVar, "cpa_offers_ad", androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2045572413, true, new AdContent(host, 2)));
                ComposableBridge.item(dVar, "cpa_offers_title", ResourceStrings.cashRewards);
                // The whole list goes to one card. Here the second callback is passed before the
                // first, the reverse of the construction order above.
                ComposableBridge.item(dVar, "cpa_offers_card", androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-646618811, true, new ItemContent(list4, 3, negativeOne$NegativeOneContent$4$1$1$8$2, negativeOne$NegativeOneContent$4$1$1$8$1)));
            }
        }
        ResultState news = ((NegativeOneUiModel) homeState.getValue()).news;
        if (news != null) {
            List list5 = (List) (news instanceof SuccessState ? ((SuccessState) news).data : news instanceof LoadingState ? ((LoadingState) news).data : null);
            if (list5 != null) {
                // Only articles that have a non-empty image are shown
                ArrayList<Object> filter = new ArrayList<>();
                for (Object item : (Iterable) list5) {
                    String imageUrl = ((NewsArticle2) item).getImageUrl();
                    // A null URL and an empty URL both drop the article.
                    if (imageUrl != null && imageUrl.length() > 0) {
                        filter.add(item);
                    }
                }
                // An empty result skips the title, every chunk, the ads and the button together.
                if (filter.isEmpty()) {
                    filter = null;
                }
                if (filter != null) {
                    NegativeOne$NegativeOneContent$4$1$1$11$1 negativeOne$NegativeOneContent$4$1$1$11$1 = new NegativeOne$NegativeOneContent$4$1$1$11$1(contentHost);
                    NegativeOne$NegativeOneContent$4$1$1$11$2 negativeOne$NegativeOneContent$4$1$1$11$2 = new NegativeOne$NegativeOneContent$4$1$1$11$2(contentHost);
                    int index = 0;
                    // The title and the trailing button both receive the full filtered list and
                    // the same second callback, told apart by the last argument, 0 or 1.
                    ComposableBridge.item(dVar, "headlines_title", androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1015861729, true, new HeadlineSection(negativeOne$NegativeOneContent$4$1$1$11$2, filter, 0)));
                    // Unlike sponsored posts, headlines are not capped. For example, 13 articles
                    // give chunks of 6, 6 and 1, with ad slots after chunks 0 and 1 only.
                    List chunked2 = CollectionsKt.chunked(filter, 6);
                    for (Object chunk : chunked2) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        List list7 = (List) chunk;
                        // As with sponsored posts, a fresh LauncherModuleBlock is paired with each
                        // chunk for the item keys, but it is built with a different argument.
                        LauncherModuleBlock launcherModuleBlock2 = new LauncherModuleBlock(27);
                        NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$1 negativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$1 = NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$1.INSTANCE;
                        int size2 = list7.size();
                        NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$2 negativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$2 = new NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$2(launcherModuleBlock2, list7);
                        NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$3 negativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$3 = new NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$3(negativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$1, list7);
                        androidx.compose.runtime.internal.ComposableLambda itemContent2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, new NegativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$4(list7, negativeOne$NegativeOneContent$4$1$1$11$1));
                        LazyListScope listBuilder2 = dVar;
                        listBuilder2.items(size2, negativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$2, negativeOne$appendNewsItems$lambda$48$lambda$47$$inlined$items$default$3, (Function4) itemContent2);
                        // An ad slot goes between chunks, not after the last one
                        if (index < chunked2.size() - 1) {
                            ComposableBridge.item(listBuilder2, StringFormatter.withPrefix(index, "headlines_ad_"), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-742737481, true, new AdSlotContent(host, index, 1)));
                        }
                        index = nextIndex;
                    }
                    ComposableBridge.item(dVar, "headlines_button", androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-460626026, true, new HeadlineSection(negativeOne$NegativeOneContent$4$1$1$11$2, filter, 1)));
                }
            }
        }
        // Nothing is returned besides Unit; all output is the items already added to the scope.
        return Unit.INSTANCE;
    }
}
