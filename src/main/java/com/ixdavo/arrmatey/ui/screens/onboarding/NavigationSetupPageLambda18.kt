/*
 * Packs four unrelated callback bodies behind one Function1, so one instance can act as lazy-list
 * content, a draw-modifier body or a zoom-state factory. Each instance holds three captured values
 * and a Boolean. invoke reads the Boolean first, then casts the captures and its argument to the
 * types the chosen arity expects. The secondary constructors fix the arity and the capture order,
 * so arities 0 and 1 can be reached only through the primary constructor. A capture or argument of
 * the wrong type makes invoke throw ClassCastException.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.ui.screens.BazarrScreenWantedListItems2
import com.ixdavo.arrmatey.ui.screens.dashboard.DashboardDiscoverFeedSectionItems3
import com.ixdavo.arrmatey.ui.screens.requests.IssuesListItemsDefault2
import com.ixdavo.arrmatey.ui.screens.requests.IssuesListLambda3
import com.patrykandpatrick.vico.compose.cartesian.`AutoScrollCondition$Companion$$ExternalSyntheticLambda0`
import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState

// Several unrelated lambdas share this class; [arity] selects which body runs.
class NavigationSetupPageLambda18(
    private val arity: Int,
    private val capture0: Any?,
    private val capture1: Any?,
    private val capture2: Any?,
    private val capture3: Boolean,
) : Function1<Any?, Any?> {
    /**
     * Builds an arity-2 instance with the arguments reordered: onOpenItem goes into capture2 and
     * showPoster into capture3, which is the slot every branch reads as its flag.
     */
    constructor(
        items: List<*>,
        selectedWidgets: DiscoverCategory,
        showPoster: Boolean,
        onOpenItem: MutableState<*>,
    ) : this(
        2,
        items,
        selectedWidgets,
        onOpenItem,
        showPoster,
    )

    /**
     * Builds an arity-3 instance, so invoke takes the else branch. The three scroll values fill
     * capture0 to capture2 in order, and reverseLayout becomes the shared flag.
     */
    constructor(
        reverseLayout: Boolean,
        speed: `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`,
        mutationPriority: `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`,
        motionDurationScale: `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`,
    ) : this(
        3,
        speed,
        mutationPriority,
        motionDurationScale,
        reverseLayout,
    )

    override fun invoke(p0: Any?): Any? {
        // Read once for all branches, and each branch gives it its own meaning: a tab flag, a
        // mirror switch, a poster flag or the first zoom-state argument.
        val shouldFlip = capture3
        when (arity) {
            0 -> {
                val items = capture0 as List<*>
                val tabPreferences = capture1 as TabPreferences
                val updateTabs = capture2 as (TabPreferences) -> Unit
                val lazyListScope = p0 as LazyListScope
                val tabKey = NavigationSetupPageLambda4(0)
                // The same list is passed twice. The flag is forwarded unchanged to the per-item
                // content.
                val content = NavigationSetupPageItemsIndexedDefault3(
                    tabPreferences,
                    items,
                    items,
                    updateTabs,
                    shouldFlip,
                )
                // Emits one lazy item per list entry, so an empty list emits nothing. Key and
                // content type come from helpers bound to that same list, and each item composable
                // forwards its scope and index to content.
                lazyListScope.items(
                    count = items.size,
                    key = IssuesListItemsDefault2(tabKey, items, 26),
                    contentType = BazarrScreenWantedListItems2(items, 25),
                    itemContent = { index: Int ->
                        content.invoke(this, index)
                    },
                )
                return Unit
            }

            1 -> {
                val shouldDraw = capture0 as () -> Boolean
                val image = capture1 as ImageBitmap
                val filter = capture2 as BlendModeColorFilter
                val drawScope = p0 as ContentDrawScope
                // The content is drawn first so the image overlays it. shouldDraw is evaluated on
                // every draw pass, so a change in its result hides or shows the overlay without
                // rebuilding the modifier.
                drawScope.drawContent()
                if (shouldDraw()) {
                    if (shouldFlip) {
                        // Mirror the image horizontally around the center
                        val center = drawScope.center
                        drawScope.withTransform({
                            // Pivoting on the center keeps the image in place: on a 100px-wide
                            // area, x=10 maps to 90 and x=50 stays at 50.
                            scale(-1f, 1f, center)
                        }) {
                            drawImage(image, colorFilter = filter)
                        }
                    } else {
                        drawScope.drawImage(image, colorFilter = filter)
                    }
                }
                return Unit
            }

            2 -> {
                val episodes = capture0 as List<*>
                val networking = capture1 as DiscoverCategory
                val selected = capture2 as MutableState<*>
                val lazyListScope = p0 as LazyListScope
                // Separate instances are used for key and content type. Each is wrapped together
                // with the episode list, so lookups index the same list that supplies the count.
                val episodeKey = IssuesListLambda3(8)
                val episodeContentType = IssuesListLambda3(9)
                val content = DashboardDiscoverFeedSectionItems3(
                    episodes,
                    networking,
                    shouldFlip,
                    selected,
                )
                lazyListScope.items(
                    count = episodes.size,
                    key = IssuesListItemsDefault2(episodeKey, episodes, 14),
                    contentType = IssuesListItemsDefault2(episodeContentType, episodes, 15),
                    itemContent = { index: Int ->
                        content.invoke(this, index)
                    },
                )
                return Unit
            }

            else -> {
                val speed = capture0 as `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`
                val mutatePriority = capture1 as `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`
                val motionDuration = capture2 as `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`
                // The argument must be a Pair whose first element is any Number (an Int 2 becomes
                // 2.0f) and whose second element is a Boolean. Anything else throws.
                val keepPlaying = p0 as Pair<*, *>
                val zoomState = (keepPlaying.first as Number).toFloat()
                val allowMs = keepPlaying.second as Boolean
                // The flag goes first, then the three captured values, then the unpacked pair. A
                // new state object is returned on every call, unlike the other branches, which
                // return Unit.
                val viewPortClone = VicoZoomState(
                    shouldFlip,
                    speed,
                    mutatePriority,
                    motionDuration,
                    zoomState,
                    allowMs,
                )
                return viewPortClone
            }
        }
    }
}
