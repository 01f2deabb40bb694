/*
 * Renders an assistant chat reply that carries recommendations. A first bubble holds
 * caller-supplied content, and a second bubble lists one card per retailer, each with a
 * horizontally scrolling row of item cards that ends in a full-menu card. Taps flow back out
 * through two callbacks: onRetailerClicked for the header and the full-menu card, and
 * onProductClicked for the add button on an item card. Each item's d() flag picks both its text
 * colour and whether its add button is active or inert. A fixed sample response is exposed through
 * getSampleResponse.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.privomex.assistant.model.Cuisine
import com.privomex.assistant.model.Recommendations
import com.privomex.assistant.model.RecommendedItem
import com.privomex.assistant.model.RetailerRecommendation
import com.privomex.assistant.model.UserAssistantResponse
import app.theme.JetTheme
import java.util.Locale
import xj.PriceFormatter
import app.pie.resources.DrawableResources
import dj.StringResources

/**
 * The content lambda runs inside the first bubble's ColumnScope, so callers can place several
 * children there directly; both bubbles span the full available width.
 */
@Composable
fun RecommendationsSearchResultMessage(
    onRetailerClicked: (retailer: RetailerRecommendation, index: Int) -> Unit,
    onProductClicked: (retailer: RetailerRecommendation, item: RecommendedItem, index: Int) -> Unit,
    assistantResponse: UserAssistantResponse.RecommendationsSearchResponse,
    content: @Composable ColumnScope.() -> Unit) {

    Column(modifier = Modifier) {

        AssistantMessageBubble(widthFraction = 1f, position = BubblePosition.FIRST) {
            content()
        }

        Spacer(modifier = Modifier.height(8.dp))

        AssistantMessageBubble(widthFraction = 1f, position = BubblePosition.LAST) {
            // Retailers whose g() is empty are dropped before indexing, so the index given to the
            // callbacks counts only kept retailers: with retailers [A with no g() entries, B, C],
            // B gets 0 and C gets 1.
            assistantResponse.d().b().filter { !it.g().isEmpty() }.forEachIndexed { index, retailer ->
                Card(
                    modifier = Modifier.padding(bottom = 12.dp),
                    colors = CardDefaults.cardColors(containerColor = JetTheme.colors.surface)
                ) {
                    Column {
                        RecommendationSearchResultHeader(onRetailerClicked, retailer, index)
                        if (retailer.g().any()) {
                            // The row starts with an 8 dp spacer that insets the first item card,
                            // then holds the item cards in g() order, then the full-menu card as
                            // its last entry.
                            LazyRow {
                                item {
                                    Spacer(modifier = Modifier.width(8.dp))
                                }
                                // i is the item's position within this retailer's g() list and is
                                // passed unchanged to onProductClicked.
                                itemsIndexed(retailer.g()) { i, p -> RecommendationSearchResultProductCard(onProductClicked, retailer, p, i) }
                                item {
                                    RecommendationSearchResultViewFullMenuCard(onRetailerClicked, retailer)
                                }
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }
            }
        }
    }

}

/**
 * Tapping the header reports the retailer with its position among the kept retailers. Only the
 * first two cuisines' a() values are passed, so a retailer with three cuisines shows two, and one
 * with none passes an empty list.
 */
@Composable
private fun RecommendationSearchResultHeader(onRetailerClicked: (retailer: RetailerRecommendation, index: Int) -> Unit, retailer: RetailerRecommendation, index: Int) {
    Column(modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp)) {
        val cuisineNames = retailer.b().take(2).map {it.a()}
        RetailerHeader({ onRetailerClicked(retailer, index) }, retailer.d(), retailer.e(), retailer.h(), retailer.f(), cuisineNames)
    }
}

@Composable
private fun RecommendationSearchResultProductCard(onProductClicked: (retailer: RetailerRecommendation, item: RecommendedItem, index: Int) -> Unit,
                      retailer: RetailerRecommendation, p: RecommendedItem, index: Int) {
    // Any result from d() other than true, including null, selects surfaceVariant, which greys the
    // name and price; the same test below chooses the disabled button.
    val textColor = if (p.d() == true) JetTheme.colors.primary else JetTheme.colors.surfaceVariant
    ElevatedCard(
        modifier = Modifier
            .width(256.dp)
            .padding(8.dp), colors = CardDefaults.cardColors(containerColor = JetTheme.colors.surface)) {
        // The fixed 72 dp height keeps every card in the row the same height, and the text column
        // takes weight 1f so the image and the button keep their own sizes.
        Row(modifier = Modifier.height(72.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            // A null a() is passed on as an empty string, and b() is also the name shown in the
            // text below.
            ItemImage(p.a() ?: "", p.b(), Modifier.padding(8.dp).align(Alignment.CenterVertically))
            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.CenterVertically)
                    .weight(1f)
            ) {
                // The name is capped at 128 dp and two lines with an ellipsis, so a long name
                // cannot push the button out of the card.
                Text(
                    p.b(), modifier = Modifier.width(128.dp), color = textColor, fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis, maxLines = 2, style = JetTheme.typography.title
                )
                // The price from c() is formatted with the UK locale whatever the device locale
                // is.
                Text(
                    text = PriceFormatter.format(p.c(), Locale.UK),
                    color = textColor, style = JetTheme.typography.body
                )
            }
            // Only items whose d() is true get a button wired to onProductClicked; every other
            // item gets DisabledButton, which swallows taps.
            if (p.d() == true) {
                EnabledButton(
                    p, retailer, index, textColor, onProductClicked,
                    Modifier.align(Alignment.CenterVertically).padding(end = 8.dp)
                )
            } else {
                DisabledButton(Modifier.align(Alignment.CenterVertically).padding(end = 8.dp), textColor)
            }
        }
    }
}

/**
 * Both the whole row and the arrow button call onRetailerClicked with index -1, which lets the
 * receiver tell this card apart from a header tap, since a header tap carries a position of 0 or
 * more.
 */
@Composable
private fun RecommendationSearchResultViewFullMenuCard(onRetailerClicked: (retailer: RetailerRecommendation, index: Int) -> Unit,
                       retailer: RetailerRecommendation, ) {
    ElevatedCard(modifier = Modifier
        .width(256.dp)
        .padding(8.dp)
        , colors = CardDefaults.cardColors(containerColor = JetTheme.colors.surface))
    {Row(modifier = Modifier
        .height(72.dp)
        .clickable { onRetailerClicked(retailer, -1) }, horizontalArrangement = Arrangement.SpaceBetween) {
        Text(
            stringResource(StringResources.assistant_view_full_menu), color = JetTheme.colors.primary,
            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp).width(128.dp).weight(1f),
            fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 2, style = JetTheme.typography.title
        )
        IconButton(
            modifier = Modifier.align(Alignment.CenterVertically), onClick = {onRetailerClicked(retailer, -1)}
        ) {
            Icon(painterResource(DrawableResources.ic_pie_arrow_arrow_right), tint = JetTheme.colors.iconTint, contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically))
        }
    }}
}

/**
 * d() is checked again at click time, so the callback fires only for an item whose d() is true,
 * even when a caller uses this button without the test made in the product card.
 */
@Composable
fun EnabledButton(item: RecommendedItem, retailer: RetailerRecommendation, index: Int, color: Color,
                  onProductClicked: (retailer: RetailerRecommendation, item: RecommendedItem, index: Int) -> Unit,
                  modifier: Modifier = Modifier) {
    IconButton(
        modifier = modifier,
        onClick = {
            if (item.d() == true) {
                // index is the item's position within its retailer's row, not across all
                // retailers.
                onProductClicked(retailer, item, index)
            }

        },
    ) {
        Icon(
            painterResource(DrawableResources.ic_pie_functionality_plus), tint = color, contentDescription = "Add",
            modifier = Modifier
                .background(JetTheme.colors.buttonBackground, CircleShape)
                .padding(8.dp)
                .size(32.dp)
        )
    }
}

/**
 * Styled like EnabledButton's icon but drawn at 24 dp instead of 32 dp; when no colour is given,
 * the tint falls back to the current LocalContentColor.
 */
@Composable
fun DisabledButton(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) {
    // Consumes clicks without a ripple so the disabled icon does nothing when tapped
    Icon(
        painterResource(DrawableResources.ic_pie_functionality_plus), tint = color,
        contentDescription = "Disabled", modifier = modifier
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
            .background(JetTheme.colors.buttonBackground, CircleShape)
            .padding(8.dp)
            .size(24.dp)
    )
}


/**
 * Two retailers, each with two cuisines and two items: one item has d() false and one has d()
 * true, so both button states appear, and the first item's long name exercises the two-line
 * ellipsis.
 */
private val sampleResponse = UserAssistantResponse.RecommendationsSearchResponse(
    "Here are your recommendations",
    Recommendations(
        listOf(
            RetailerRecommendation("Burger King", "", "1", "", 1.1, 12,
                listOf(Cuisine("Burgers", "1"), Cuisine("Fast Food", "2")), listOf(RecommendedItem("1", "Item 1 so goooooouuuuuooood", 100.0, "", false),
                    RecommendedItem("2", "Item 2", 200.0, "", true))),
            RetailerRecommendation("Mcdonald's", "", "1", "", 0.0, 0,
                listOf(Cuisine("Burgers", "1"), Cuisine("Fast Food", "2")),
                listOf(RecommendedItem("1", "Big Mac", 100.0, "", false),
                    RecommendedItem("2", "Fries", 200.0, "", true))
                ))))

/**
 * Every call returns the same shared instance rather than building a new response.
 */
fun getSampleResponse(): UserAssistantResponse.RecommendationsSearchResponse{
    return sampleResponse
}
