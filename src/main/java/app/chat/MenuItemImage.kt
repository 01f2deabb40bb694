/*
 * Shows a menu item picture loaded asynchronously with Coil inside a Box. The default modifier
 * keeps the height between 54 and 72 dp and clips to the frame shape. The restaurant logo
 * placeholder drawable appears while loading and on failure.
 */
package app.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources2.DrawableIds
import app.theme.JetTheme
import coil.compose.AsyncImage

@Composable
fun MenuItemImage(
    imageSrc: String,
    description: String,
    modifier: Modifier = Modifier
        .defaultMinSize(minHeight = 54.dp)
        .heightIn(max = 72.dp)
        .clip(JetTheme.shapes.imageFrame)
        .wrapContentSize(),
) {
    // A caller-supplied modifier replaces the whole default chain, so the height bounds and frame
    // clipping are lost unless the caller adds them again.
    Box(
        modifier = modifier,
    ) {
        // Both tokens get the same options, matched case-sensitively. A URL with neither token is
        // passed through unchanged.
        AsyncImage(
            // The image URL carries placeholders for the image transformation options
            model = imageSrc.replace(
                oldValue = "{parameters}",
                newValue = "c_fill,q_auto,g_center,f_webp,h_96",
                ignoreCase = false,
            )
                .replace(
                    oldValue = "{transformations}",
                    newValue = "c_fill,q_auto,g_center,f_webp,h_96",
                    ignoreCase = false,
                ),
            contentDescription = description,
            modifier = Modifier
                .fillMaxSize()
                .clip(JetTheme.shapes.imageContent),
            colorFilter = null,
            placeholder = painterResource(id = DrawableIds.iconography_jet_restaurant_logo_placeholder),
            error = painterResource(id = DrawableIds.iconography_jet_restaurant_logo_placeholder),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}
