/*
 * Renders one bus route as a fixed-size dark card and hands the same Route back to the caller when
 * the card is tapped. The top row shows a color marker, the line name and a bus icon, plus a
 * hospital icon when the line is flagged for hospital service. Below it come the route text and
 * the frequency text. Every field is read through route.line with safe calls, so a Route whose
 * line is null still renders, with empty texts and a null marker color. A preview builds a sample
 * Route and shows the card inside the app theme.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsBus
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.ui.components.LineColorMarker
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme
import com.torvavex.busurbano.ui.theme.colorBlack
import com.torvavex.busurbano.ui.theme.colorWhite
import com.torvavex.busurbano.ui.theme.fonts
import com.torvavex.busurbano.ui.theme.getColor

/**
 * Stateless: all content comes from route, and the only output is onNavigateClick, which defaults
 * to a no-op so the card can be shown without a handler.
 */
@Composable
fun RouteCellView(
    route: Route,
    onNavigateClick: (route: Route) -> Unit = {}
) {

    // clickable comes after padding, so the outer 8 dp margin is outside the tap area, and the
    // size is fixed at 260 by 120 dp, so the card does not grow for long texts.
    Card(
        modifier = Modifier
            .padding(8.dp)
            .width(260.dp)
            .height(120.dp)
            .clickable { onNavigateClick(route) },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorBlack,
    ) {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {

                    // Line name without the "(Rural)" tag
                    val lineString = route.line?.line.orEmpty().replace("(Rural)","")

                    // The color is null when route.line or its color is null, and that null is
                    // passed on to LineColorMarker unchanged.
                    LineColorMarker(
                        color = route.line?.color?.getColor(),
                        modifier = Modifier.padding(top = 4.dp, end = 8.dp),
                    )
                    Text(
                        text = lineString,
                        modifier = Modifier.padding(start = 0.dp),
                        color = colorWhite,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = fonts,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                    // contentDescription reuses the cleaned line name, so accessibility services
                    // announce the line rather than a generic icon label.
                    Icon(
                        imageVector = Icons.Filled.DirectionsBus,
                        contentDescription = lineString ,
                        modifier = Modifier
                            .padding(start = 8.dp, top = 4.dp)
                            .size(30.dp),
                        tint = colorWhite
                    )
                    // The explicit comparison with true is needed because the safe call yields a
                    // nullable Boolean, and a null line or null flag counts as no hospital
                    // service.
                    if (route.line?.hospitalservice == true) {
                        Icon(
                            imageVector = Icons.Filled.LocalHospital,
                            contentDescription = lineString ,
                            modifier = Modifier
                                .padding(start = 8.dp, top = 4.dp)
                                .size(30.dp),
                            tint = colorWhite
                        )
                    }
                }
                Text(
                    text = route.line?.route.orEmpty(),
                    modifier = Modifier.padding(start = 0.dp),
                    color = colorWhite,
                    fontSize = 12.sp,
                    fontFamily = fonts,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                // Frequency is the smallest and lightest text on the card and is empty when the
                // line or its value is null.
                Text(
                    text = route.line?.frecuency.orEmpty(),
                    modifier = Modifier.padding(start = 0.dp),
                    color = colorWhite,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = fonts,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
        }
    }
}

@Preview(
    name = "LightMode",
    showSystemUi = true,
    showBackground = true
)
@Composable
fun RouteCellViewPreview() {
    // Only route, line and color are set, so the frequency text and the hospital icon in the
    // preview depend on whatever Line() starts with.
    val route = Route().apply {
        line = Line().apply {
            route = "A Piringalla - Campus"
            line = "1.1"
            color = "#123123"
        }
    }
    // The theme wrapper lets the preview render the card under the same theme the app uses.
    LucusBusLugoBusTheme {
        RouteCellView(route)
    }
}
